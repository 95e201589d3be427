// Stand-in for the host game's sheep, with its fleece colour.
package unnamed;

import java.util.Random;

public class EntitySheep extends AnimalEntity
{
    private int fleeceColor;

    public EntitySheep(WorldServer2 world)
    {
        super(world);
        this.setSize(0.9F, 1.3F);
    }

    public void setFleeceColor(int color)
    {
        this.fleeceColor = color & 15;
    }

    /** White only before coloured wool (BETA12); later one in five is black, grey, light grey or brown. */
    public static int getRandomFleeceColor(int dimension, Random random)
    {
        if (dimension < Dimension2.BETA12.id)
        {
            return 0;
        }
        int roll = random.nextInt(20);
        return roll == 0 ? 15 : roll == 1 ? 7 : roll == 2 ? 8 : roll == 3 ? 12 : 0;
    }

    @Override
    public void writeCustomNBT(NBTTagCompound tag)
    {
        super.writeCustomNBT(tag);
        tag.setByte("Color", (byte) this.fleeceColor);
    }

    @Override
    public void readCustomNBT(NBTTagCompound tag)
    {
        super.readCustomNBT(tag);
        this.fleeceColor = tag.getByte("Color") & 15;
    }
}
