package net.minecraft.avit;

import java.util.ArrayList;
import java.util.Random;

import unnamed.AxisAlignedBB;
import unnamed.Block;
import unnamed.BlockAccess;
import unnamed.Material;
import unnamed.WorldServer2;

/**
 * Iron bars and glass panes: a post 1/8 thick in the middle of the cell that reaches out to each
 * side where it meets an opaque block, another pane of its kind or glass. The edge texture shows
 * on the top and bottom. Only panes built with canDrop drop themselves.
 */
public class BlockPane extends Block
{
    private final int edgeTexture;
    private final boolean canDrop;

    public BlockPane(int id, int texture, int edgeTexture, Material material, boolean canDrop)
    {
        super(id, texture, material);
        this.edgeTexture = edgeTexture;
        this.canDrop = canDrop;
    }

    @Override
    public int getTextureIndex(int side)
    {
        return side <= 1 ? this.edgeTexture : this.textureIndex;
    }

    @Override
    public int quantityDropped(Random random, int version)
    {
        return this.canDrop ? 1 : 0;
    }

    @Override
    public boolean isOpaque()
    {
        return false;
    }

    @Override
    public boolean renderAsNormalBlock()
    {
        return false;
    }

    private boolean connectsTo(int id)
    {
        return Block.opaqueFlags[id] || id == this.blockId || id == Block.blockGlass.blockId;
    }

    @Override
    public void addCollisionBoxesToList(WorldServer2 world, int x, int y, int z, AxisAlignedBB entityBox, ArrayList<AxisAlignedBB> list)
    {
        boolean north = this.connectsTo(world.getBlockId(x, y, z - 1));
        boolean south = this.connectsTo(world.getBlockId(x, y, z + 1));
        boolean west = this.connectsTo(world.getBlockId(x - 1, y, z));
        boolean east = this.connectsTo(world.getBlockId(x + 1, y, z));
        // One box along z and one along x, each from the middle to every connected side; an
        // unconnected pane keeps its post.
        if (north || south || !(west || east))
        {
            this.setBlockBounds(0.4375F, 0.0F, north ? 0.0F : 0.4375F, 0.5625F, 1.0F, south ? 1.0F : 0.5625F);
            super.addCollisionBoxesToList(world, x, y, z, entityBox, list);
        }
        if (west || east)
        {
            this.setBlockBounds(west ? 0.0F : 0.4375F, 0.0F, 0.4375F, east ? 1.0F : 0.5625F, 1.0F, 0.5625F);
            super.addCollisionBoxesToList(world, x, y, z, entityBox, list);
        }
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }

    @Override
    public void setBlockBoundsBasedOnState(BlockAccess access, int x, int y, int z)
    {
        boolean north = this.connectsTo(access.getBlockId(x, y, z - 1));
        boolean south = this.connectsTo(access.getBlockId(x, y, z + 1));
        boolean west = this.connectsTo(access.getBlockId(x - 1, y, z));
        boolean east = this.connectsTo(access.getBlockId(x + 1, y, z));
        float minX = west ? 0.0F : 0.4375F;
        float maxX = east ? 1.0F : 0.5625F;
        float minZ = north ? 0.0F : 0.4375F;
        float maxZ = south ? 1.0F : 0.5625F;
        this.setBlockBounds(minX, 0.0F, minZ, maxX, 1.0F, maxZ);
    }
}
