package net.minecraft.avit.gen;

import unnamed.WorldServer2;

/**
 * The first infinite terrain: low 2-D hills of alpha grass over dirt and stone, no caves, ores
 * or trees; mossy ruins and dry hollows.
 */
public class ChunkProviderGenerateInfdev227 extends InfdevChunkGenerator
{
    public ChunkProviderGenerateInfdev227(WorldServer2 world, long seed)
    {
        super(world, seed);
        this.density3D = false;
        this.hillHeight = 0.5D;
        this.ruins = true;
    }
}
