package net.minecraft.avit.gen;

import java.util.Random;

import unnamed.Block;
import unnamed.DungeonFeature;
import unnamed.Feature;
import unnamed.GlassHutFeature;
import unnamed.GoldTowerGenerator;
import unnamed.MapGenCaves;
import unnamed.MultiStructureFeature;
import unnamed.NoiseGeneratorOctaves;
import unnamed.OreFeature;
import unnamed.OreGenerator;
import unnamed.PixelArtGenerator;
import unnamed.PlantFeature;
import unnamed.RuinFeature;
import unnamed.TowerRuinFeature;
import unnamed.WorldServer2;

/**
 * The classic finite maps. What each mode adds: 0 flat ground (rd), 1 hills (0.0.3a), 2 water
 * (0.0.12a), 3 trees with the 0.0.14a sand, gravel and leaves, 4 caves (0.0.14a_08), 5 the later
 * sand, gravel and leaves (0.0.15a), 7 flowers and mushrooms (0.0.22a), 9 underground lava (0.30),
 * 10 early Indev's alpha grass. The flag (survival test on) adds coal, iron and gold; dimension -1
 * is the lava hell. The modification's structures follow the same steps: pixel art always, tower
 * ruins to mode 2, small structures in 3 and 4, ruins from 5, glass huts from 6 (0.0.19a), gold
 * figures from 7, brick pyramids from 8.
 */
public class ChunkProviderGenerateClassic extends FiniteMapGenerator
{
    protected final int mode;
    private final boolean ores;
    private final boolean hell;

    public ChunkProviderGenerateClassic(WorldServer2 world, long seed, boolean ores, int mode, int dimension)
    {
        super(world, seed, world.dimension.width, world.dimension.depth);
        this.mode = mode;
        this.ores = ores;
        this.hell = dimension == -1;
        if (mode == 3 || mode == 4)
        {
            this.sandId = Block.sand14a.blockId;
            this.gravelId = Block.gravel14a.blockId;
            this.leavesId = Block.leaves14a.blockId;
        }
        if (mode < 2)
        {
            this.liquidId = 0;
        }
        if (mode == 10)
        {
            this.topId = Block.grassAlpha.blockId;
        }
        if (this.hell)
        {
            this.topId = Block.blockDirt.blockId;
            this.liquidId = Block.lavaCalmClassic.blockId;
        }
        if (mode >= 4)
        {
            MapGenCaves caves = new MapGenCaves();
            caves.setAlphaMode(mode == 10);
            this.caves = caves;
        }
    }

    @Override
    protected void generateMap(Random random)
    {
        NoiseGeneratorOctaves land = new NoiseGeneratorOctaves(random, 8);
        NoiseGeneratorOctaves hills = new NoiseGeneratorOctaves(random, 8);
        NoiseGeneratorOctaves select = new NoiseGeneratorOctaves(random, 6);
        NoiseGeneratorOctaves shore = new NoiseGeneratorOctaves(random, 8);
        int flat = this.mapHeight * 2 / 3;
        for (int x = 0; x < this.mapWidth; ++x)
        {
            for (int z = 0; z < this.mapDepth; ++z)
            {
                int ground = flat;
                if (this.mode >= 1)
                {
                    double h = noise(land, x * 0.4D, z * 0.4D) * 16.0D;
                    if (noise(select, x * 0.5D, z * 0.5D) > 0.0D)
                    {
                        h += Math.abs(noise(hills, x, z)) * 14.0D;
                    }
                    ground = (this.mode == 1 ? flat - 4 : this.waterLevel) + (int)h;
                }
                boolean beach = this.mode >= 2 && noise(shore, x, z) > -0.1D;
                this.layColumn(x, z, ground, beach, this.mode >= 2 && noise(shore, z, x) > 0.3D, random);
            }
        }
    }

    @Override
    protected void populateMap(int x0, int z0)
    {
        int height = this.mapHeight;
        if (this.ores)
        {
            this.scatter(new OreFeature(Block.blockOreCoal.blockId, 16), x0, z0, 12, height);
            this.scatter(new OreFeature(Block.blockOreIron.blockId, 8), x0, z0, 8, this.waterLevel);
            this.scatter(new OreFeature(Block.blockOreGold.blockId, 8), x0, z0, 2, this.waterLevel / 2);
        }
        if (this.mode >= 9)
        {
            this.scatter(new OreGenerator(Block.lavaCalmClassic.blockId), x0, z0, this.rand.nextInt(8) == 0 ? 1 : 0, this.waterLevel / 2);
        }
        if (this.mode >= 3 && !this.hell)
        {
            this.plantTrees(x0, z0, this.rand.nextInt(3));
        }
        if (this.mode >= 7 && !this.hell)
        {
            this.scatter(new PlantFeature(Block.blockDandelion.blockId), x0, z0, 1, height);
            this.scatter(new PlantFeature(Block.blockRose.blockId), x0, z0, this.rand.nextInt(2), height);
            this.scatter(new PlantFeature(Block.blockBrownMushroom.blockId), x0, z0, this.rand.nextInt(2), this.waterLevel);
            this.scatter(new PlantFeature(Block.blockRedMushroom.blockId), x0, z0, this.rand.nextInt(4) == 0 ? 1 : 0, this.waterLevel);
        }
        if (this.modFeatures())
        {
            this.populateStructures(x0, z0);
        }
    }

    /**
     * Besides the edge rule, a structure's chest must lie inside the map: a tower ruin's stands 26
     * east, 19 up and 21 south of its corner; a brick pyramid's stands height / 4 - 24 (or one
     * more) above its base, which the pyramid's own scan lowers for the open cells beside it,
     * counted here the same way.
     */
    @Override
    protected boolean canPlace(Feature feature, int x, int z)
    {
        if (!super.canPlace(feature, x, z))
        {
            return false;
        }
        int y = this.worldObj.getChunkHeightValue(x, z);
        if (feature instanceof TowerRuinFeature)
        {
            return this.inMap(x + 26, z + 21) && y + 19 < this.mapHeight;
        }
        if (!(feature instanceof DungeonFeature))
        {
            return true;
        }
        int size = this.mapHeight / 4;
        int chestY = y + size - 24;
        for (int yb = -8; yb < size + 8; ++yb)
        {
            boolean near = yb % size / 2 == 0;
            chestY -= (near && this.isOpen(x + size, y - yb, z) || this.isOpen(x, y - yb, z - size) ? 1 : 0) + (near && this.isOpen(x, y - yb, z + size) || this.isOpen(x - size, y - yb, z) ? 1 : 0);
        }
        return chestY >= 0;
    }

    private boolean isOpen(int x, int y, int z)
    {
        return !this.worldObj.getBlockMaterial(x, y, z).blocksMovement();
    }

    private void populateStructures(int x0, int z0)
    {
        this.onSurface(new PixelArtGenerator(), x0, z0, 30);
        if (this.mode <= 2)
        {
            this.onSurface(new TowerRuinFeature(), x0, z0, 30);
        }
        if (this.mode == 3 || this.mode == 4)
        {
            this.onSurface(new MultiStructureFeature(), x0, z0, 20);
        }
        if (this.mode >= 5)
        {
            this.onSurface(new RuinFeature(), x0, z0, 30);
        }
        if (this.mode >= 6)
        {
            this.onSurface(new GlassHutFeature(), x0, z0, 20);
        }
        if (this.mode >= 7)
        {
            this.onSurface(new GoldTowerGenerator(), x0, z0, 40);
        }
        if (this.mode >= 8)
        {
            this.onSurface(new DungeonFeature(), x0, z0, 40);
        }
    }
}
