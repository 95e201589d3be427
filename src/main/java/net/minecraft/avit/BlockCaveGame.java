package net.minecraft.avit;

import unnamed.Block;
import unnamed.Material;

/**
 * A plain block of the earliest versions (cave game and pre-classic grass, cobblestone and
 * planks): only its texture sets it apart.
 */
public class BlockCaveGame extends Block
{
    public BlockCaveGame(int id, int texture, Material material)
    {
        super(id, texture, material);
    }
}
