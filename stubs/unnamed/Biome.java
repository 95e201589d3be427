// Stand-in for the host game's biome: surface blocks, snow and rain, sky colour, trees and spawn
// lists, plus the climate lookup; the modification's fixed per-version biomes are plain entries.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Biome
{
    public static final Biome rainforest = new Biome(false, true);
    public static final Biome swamp = new Biome(false, true);
    public static final Biome seasonalForest = new Biome(false, true);
    public static final Biome forest = new Biome(false, true);
    public static final Biome taiga = new Biome(true, true);
    public static final Biome desert = new Biome(false, false).setSurface(Block.blockSand.blockId, Block.blockSand.blockId);
    public static final Biome plains = new Biome(false, true);
    public static final Biome iceDesert = new Biome(true, false).setSurface(Block.blockSand.blockId, Block.blockSand.blockId);
    public static final Biome tundra = new Biome(true, true);
    public static final Biome classic = new Biome(false, false);
    public static final Biome classicST024 = new Biome(false, false);
    public static final Biome classicST026 = new Biome(false, false);
    public static final Biome classicST030 = new Biome(false, false);
    public static final Biome indevRana = new Biome(false, false);
    public static final Biome indevSteve = new Biome(false, false);
    public static final Biome indevHumans = new Biome(false, false);
    public static final Biome indevLate = new Biome(false, false);
    public static final Biome skyIndev = new Biome(false, false);
    public static final Biome skyInfdev = new Biome(false, false);
    public static final Biome skyAlpha = new Biome(false, false);
    /**
     * The nether biomes here keep the overworld's spider and skeleton monsters. The game's nether
     * lists ghasts and zombie pigmen instead.
     */
    public static final Biome hellClassic = new Biome(false, false).setSurface(Block.blockNetherrack.blockId, Block.blockNetherrack.blockId).setNoSpawns();
    public static final Biome hellInfdev = new Biome(false, false).setSurface(Block.blockNetherrack.blockId, Block.blockNetherrack.blockId).setNoSpawns();
    public static final Biome hellAlpha = new Biome(false, false).setSurface(Block.blockNetherrack.blockId, Block.blockNetherrack.blockId).setNoSpawns();

    public byte topBlock = (byte)Block.blockGrass.blockId;
    public byte fillerBlock = (byte)Block.blockDirt.blockId;
    private final boolean enableSnow;
    private final boolean enableRain;
    private List<ClassCountPair> monsters = new ArrayList<ClassCountPair>();
    private List<ClassCountPair> creatures = new ArrayList<ClassCountPair>();

    private Biome(boolean enableSnow, boolean enableRain)
    {
        this.enableSnow = enableSnow;
        this.enableRain = enableRain;
        // Each biome gets only spiders and skeletons as monsters and sheep as creatures. The
        // game's lists also include zombies, creepers, pigs, cows and chickens.
        this.monsters.add(new ClassCountPair(EntitySpider.class, 10));
        this.monsters.add(new ClassCountPair(EntitySkeleton.class, 10));
        this.creatures.add(new ClassCountPair(EntitySheep.class, 12));
    }

    private Biome setSurface(int top, int filler)
    {
        this.topBlock = (byte)top;
        this.fillerBlock = (byte)filler;
        return this;
    }

    private Biome setNoSpawns()
    {
        this.creatures.clear();
        return this;
    }

    /**
     * Climate to biome: cold is tundra or taiga, dry is desert or plains, wet and mild is swamp,
     * and forests grow denser with heat and humidity. The dimension does not change the table.
     */
    public static Biome getBiomeFromLookup(double temperature, double humidity, int dimension)
    {
        double h = humidity * temperature;
        if (temperature < 0.1D)
        {
            // The game sends every temperature below 0.1 to tundra. This stub gives ice desert
            // when humidity times temperature is under 0.02, and it returns plains where the game
            // picks savanna or shrubland.
            return h < 0.02D ? iceDesert : tundra;
        }
        if (h < 0.2D)
        {
            return temperature < 0.5D ? tundra : temperature < 0.95D ? plains : desert;
        }
        if (h > 0.5D && temperature < 0.7D)
        {
            return swamp;
        }
        if (temperature < 0.5D)
        {
            return taiga;
        }
        if (temperature < 0.97D)
        {
            return h < 0.35D ? plains : forest;
        }
        return h < 0.45D ? plains : h < 0.9D ? seasonalForest : rainforest;
    }

    public boolean getEnableSnow()
    {
        return this.enableSnow;
    }

    public boolean canSpawnLightningBolt()
    {
        return this.enableRain;
    }

    /** Bluer and darker for cold, paler for hot. */
    public int getSkyColorByTemp(float temperature)
    {
        // The game derives the sky colour from hue, saturation and brightness. This stub blends
        // red and green linearly, for example from 100,150 at t = 0 to 150,190 at t = 1, with blue
        // fixed at 255.
        float t = Math.max(0.0F, Math.min(1.0F, temperature / 3.0F + 0.5F));
        int r = (int)(100 + 50 * t);
        int g = (int)(150 + 40 * t);
        return r << 16 | g << 8 | 255;
    }

    /** Taiga grows conifers, every other biome the small tree. */
    public Feature getRandomTreeGenerator(Random random)
    {
        if (this == taiga)
        {
            return random.nextInt(3) == 0 ? new TreeGenerator() : new TreeGenerator2();
        }
        return new BigTreeGenerator();
    }

    public List<ClassCountPair> getSpawnableCreatures(EnumCreatureType type)
    {
        return type == EnumCreatureType.monster ? this.monsters : this.creatures;
    }
}
