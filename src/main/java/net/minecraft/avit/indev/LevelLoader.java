package net.minecraft.avit.indev;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

import net.minecraft.avit.WorldProperties;
import net.minecraft.client.Minecraft;
import unnamed.Chunk;
import unnamed.Dimension2;
import unnamed.NBTTagCompound;
import unnamed.WorldServer2;

/**
 * Imports an Indev .mclevel file (gzip NBT; its "Map" holds Width, Length, Height and the Blocks
 * array indexed (y * Length + z) * Width + x) as a new finite world of that size. The generators
 * ask provideChunk first, so every chunk inside the level comes from the file.
 */
public class LevelLoader
{
    /**
     * True while the imported world is being started; WorldServer2.placePlayer then leaves the
     * player out of the world, and the import spawns it once the world stands.
     */
    public static boolean IMPORTING_LEVEL = false;
    private static byte[] levelBlocks;
    private static int levelWidth;
    private static int levelLength;
    private static int levelHeight;
    private static WorldServer2 levelWorld;

    public static void importLevel(Minecraft mc, File file) throws IOException
    {
        DataInputStream input = new DataInputStream(new BufferedInputStream(new GZIPInputStream(new FileInputStream(file))));
        NBTTagCompound map;
        try
        {
            map = NBTTagCompound.readRoot(input).getCompoundTag("Map");
        }
        finally
        {
            input.close();
        }
        levelWidth = map.getShort("Width");
        levelLength = map.getShort("Length");
        levelHeight = map.getShort("Height");
        levelBlocks = map.getByteArray("Blocks");
        if (levelBlocks.length < levelWidth * levelLength * levelHeight)
        {
            throw new IOException("Level blocks do not fill " + levelWidth + "x" + levelLength + "x" + levelHeight);
        }
        levelWorld = null;
        String name = file.getName().substring(0, file.getName().length() - ".mclevel".length());
        IMPORTING_LEVEL = true;
        try
        {
            mc.playerController = mc.chooseController(0);
            mc.startWorld(name, name, file.lastModified(), new WorldProperties(Dimension2.INDEV223.id, 0, false, true, levelWidth, levelLength, false, false, false));
        }
        finally
        {
            IMPORTING_LEVEL = false;
        }
        mc.world.spawnEntity(mc.player);
    }

    /**
     * The chunk of the imported level at chunkX, chunkZ, or null outside it or for another world.
     * The first world asking during the import becomes the level's world.
     */
    public static Chunk provideChunk(WorldServer2 world, int chunkX, int chunkZ)
    {
        if (levelBlocks == null || (levelWorld != world && !(IMPORTING_LEVEL && levelWorld == null)))
        {
            return null;
        }
        if (chunkX < 0 || chunkZ < 0 || chunkX * 16 >= levelWidth || chunkZ * 16 >= levelLength)
        {
            return null;
        }
        levelWorld = world;
        int height = Math.min(world.dimension.height, levelHeight);
        byte[] blocks = new byte[16 * 16 * world.dimension.height];
        Chunk chunk = new Chunk(world, blocks, chunkX, chunkZ);
        for (int x = 0; x < 16 && chunkX * 16 + x < levelWidth; ++x)
        {
            for (int z = 0; z < 16 && chunkZ * 16 + z < levelLength; ++z)
            {
                for (int y = 0; y < height; ++y)
                {
                    blocks[x << world.dimension.xShift | z << world.dimension.zShift | y] = levelBlocks[(y * levelLength + chunkZ * 16 + z) * levelWidth + chunkX * 16 + x];
                }
            }
        }
        chunk.generateSkylightMap();
        return chunk;
    }
}
