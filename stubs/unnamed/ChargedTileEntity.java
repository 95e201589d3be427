// Stand-in for the host game's record player tile entity: the inserted record's item id.
package unnamed;

public class ChargedTileEntity extends TileEntity
{
    public int charge;

    @Override
    public void readFromNBT(NBTTagCompound tag)
    {
        super.readFromNBT(tag);
        this.charge = tag.getInteger("Record");
    }

    @Override
    public void writeToNBT(NBTTagCompound tag)
    {
        super.writeToNBT(tag);
        if (this.charge > 0)
        {
            tag.setInteger("Record", this.charge);
        }
    }
}
