// Stand-in for the host game's record player tile entity: the inserted record's item id.
package unnamed;

public class ChargedTileEntity extends TileEntity
{
    public int record;

    @Override
    public void readFromNBT(NBTTagCompound tag)
    {
        super.readFromNBT(tag);
        this.record = tag.getInteger("Record");
    }

    @Override
    public void writeToNBT(NBTTagCompound tag)
    {
        super.writeToNBT(tag);
        if (this.record > 0)
        {
            tag.setInteger("Record", this.record);
        }
    }
}
