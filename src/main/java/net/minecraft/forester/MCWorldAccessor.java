package net.minecraft.forester;

/**
 * The world as a tree generator sees it: block ids and metadata to read, blocks to write.
 */
public interface MCWorldAccessor
{
    int getBlockId(int x, int y, int z);

    int getBlockMetadata(int x, int y, int z);

    boolean setBlock(int x, int y, int z, int id);

    boolean setBlockWithNotify(int x, int y, int z, int id, int meta);
}
