package unnamed;

public class BlockCharged extends BlockContainer
{
  protected BlockCharged(int id, int texture)
  {
    super(id, texture, Material.wood);
  }
  
  public int getTextureIndex(int side)
  {
    // The texture index, one higher when side is 1.
    return this.textureIndex + (side == 1 ? 1 : 0);
  }
  
  public boolean onBlockActivated(WorldServer2 world, int x, int y, int z, PlayerEntity player)
  {
    // Metadata 0 returns false without ejecting.
    if (world.getBlockMetadata(x, y, z) == 0) return false;
    ejectRecord(world, x, y, z);
    return true;
  }
  
  public void insertRecord(WorldServer2 world, int x, int y, int z, int recordId)
  {
    if (!world.isRemote)
    {
      ChargedTileEntity tileEntity = (ChargedTileEntity)world.getTileEntity(x, y, z);
      tileEntity.record = recordId;
      tileEntity.markDirty();
      world.setBlockMetadataWithNotify(x, y, z, 1);
    }
  }
  
  /**
   * Runs only when not remote. The stored record is used as the item id of the single dropped
   * stack. The record is zeroed before the drop, so a second call drops nothing.
   */
  public void ejectRecord(WorldServer2 world, int x, int y, int z)
  {
    if (!world.isRemote)
    {
      ChargedTileEntity tileEntity = (ChargedTileEntity)world.getTileEntity(x, y, z);
      int record = tileEntity.record;
      
      if (record != 0)
      {
        world.playSoundAtPositionNoSource(1005, x, y, z, 0);
        world.playRecord((String)null, x, y, z);
        tileEntity.record = 0;
        tileEntity.markDirty();
        world.setBlockMetadataWithNotify(x, y, z, 0);
        float spread = 0.7F;
        // With spread = 0.7 the drop lands 0.15 to 0.85 across x and z and 0.66 to 1.36 above y.
        double offsetX = world.random.nextFloat() * spread + (1.0F - spread) * 0.5D;
        double offsetY = world.random.nextFloat() * spread + (1.0F - spread) * 0.2D + 0.6D;
        double offsetZ = world.random.nextFloat() * spread + (1.0F - spread) * 0.5D;
        EntityItem item = new EntityItem(world, x + offsetX, y + offsetY, z + offsetZ, new ItemStack(record, 1, 0));
        item.pickupDelay = 10;
        world.spawnEntity(item);
      }
    }
  }
  
  @Override
  public void onBlockRemoved(WorldServer2 world, int x, int y, int z)
  {
    // The record is ejected before the superclass handler runs, so it drops when the block goes.
    ejectRecord(world, x, y, z);
    super.onBlockRemoved(world, x, y, z);
  }
  
  @Override
  public void dropBlockAsItemWithChance(WorldServer2 world, int x, int y, int z, int meta, float chance)
  {
    // Drops happen only when not remote.
    if (!world.isRemote) super.dropBlockAsItemWithChance(world, x, y, z, meta, chance);
  }
  
  @Override
  protected TileEntity createTileEntity()
  {
    return new ChargedTileEntity();
  }
}
