/*
 * Defines the base block type and, through its static fields, the registry of every block declared
 * here. Each constant is built at class initialization in textual order. Its constructor claims a
 * slot in the 256-entry blockList and fills the per-id arrays, and chained setters then adjust
 * hardness, resistance, light, sound and name. The static block at the end gives each registered
 * id an item form and calls StatList.init. Instances supply default behavior that subclasses
 * override: full-cube bounds, ray tracing against those bounds, drop rolls, mining speed, texture
 * lookup, and a set of empty event hooks.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.avit.BlockCactusAlpha;
import net.minecraft.avit.BlockCaveGame;
import net.minecraft.avit.BlockChair;
import net.minecraft.avit.BlockChestTrap;
import net.minecraft.avit.BlockClothClassic;
import net.minecraft.avit.BlockCloud;
import net.minecraft.avit.BlockCobblestone;
import net.minecraft.avit.BlockCoral;
import net.minecraft.avit.BlockDoorInfdev;
import net.minecraft.avit.BlockFlowingInfdev;
import net.minecraft.avit.BlockFluidClassic;
import net.minecraft.avit.BlockFurnaceAlpha;
import net.minecraft.avit.BlockGear;
import net.minecraft.avit.BlockGlass19a;
import net.minecraft.avit.BlockGrassAlpha;
import net.minecraft.avit.BlockLantern;
import net.minecraft.avit.BlockLeaves14a;
import net.minecraft.avit.BlockLeavesAlpha;
import net.minecraft.avit.BlockLeavesBerry;
import net.minecraft.avit.BlockLeavesCaveGame;
import net.minecraft.avit.BlockLeavesSky;
import net.minecraft.avit.BlockMushroomCap;
import net.minecraft.avit.BlockOreStorageAlpha;
import net.minecraft.avit.BlockPane;
import net.minecraft.avit.BlockSandClassic;
import net.minecraft.avit.BlockSignInfdev;
import net.minecraft.avit.BlockSilverfish;
import net.minecraft.avit.BlockSpike;
import net.minecraft.avit.BlockSpikeStone;
import net.minecraft.avit.BlockStationaryClassic;
import net.minecraft.avit.BlockStationaryInfdev;
import net.minecraft.avit.BlockStoneBrick;
import net.minecraft.avit.BlockTable;
import net.minecraft.avit.BlockTeleporter;
import net.minecraft.avit.BlockTeleporterRock;
import net.minecraft.avit.BlockTimePortal;
import net.minecraft.avit.BlockTorchIndev;
import net.minecraft.avit.ItemBlockCobblestone;
import net.minecraft.avit.ItemBlockCoral;
import net.minecraft.avit.ItemClothClassic;
import net.minecraft.avit.ItemMushroomBrown;
import net.minecraft.avit.ItemMushroomRed;
import net.minecraft.client.Minecraft;

public class Block {

    protected static Random random = new Random();
    /**
     * soundStone and soundStonePlain are built from identical arguments but are separate objects.
     * The constructor assigns soundStone to every block, so a block that never calls setStepSound
     * keeps it.
     */
    public static final StepSound soundStone = new StepSound("stone", 1.0F, 1.0F, "stone", 1.0F, 1.0F);
    public static final StepSound soundWood = new StepSound("wood", 1.0F, 1.0F, "wood", 1.0F, 1.0F);
    public static final StepSound soundGravel = new StepSound("gravel", 1.0F, 1.0F, "gravel", 1.0F, 1.0F);
    public static final StepSound soundGrass = new StepSound("grass", 1.0F, 1.0F, "grass", 0.6F, 1.0F);
    public static final StepSound soundStonePlain = new StepSound("stone", 1.0F, 1.0F, "stone", 1.0F, 1.0F);
    public static final StepSound soundMetal = new StepSound("stone", 1.0F, 1.5F, "stone", 1.0F, 2.0F);
    /**
     * Glass and sand sounds are built from StepSound subclasses, so anything they override applies
     * only to blocks given these two constants.
     */
    public static final StepSound soundGlass = new StepSoundGlass("stone", 1.0F, 1.0F, "stone", 1.0F, 2.0F);
    public static final StepSound soundCloth = new StepSound("cloth", 1.0F, 1.0F, "grass", 0.7F, 1.2F);
    public static final StepSound soundSand = new StepSoundSand("sand", 1.0F, 1.0F, "gravel", 1.0F, 1.0F);
    /**
     * These per-id arrays must be declared above the first block constant. Static initializers run
     * in textual order, and the constructor writes into them; declared lower down, they would
     * still be null when the first block is built, and it would throw a NullPointerException.
     */
    public static final Block[] blockList = new Block[256];
    /**
     * Only setRandomTicking writes this array, so every id stays false unless its chain calls that
     * setter with true.
     */
    public static final boolean[] randomTickFlags = new boolean[256];
    /**
     * Filled once in the constructor from isOpaque(). setTransparent changes only the instance
     * flag opaqueCube and leaves this entry alone.
     */
    public static final boolean[] opaqueFlags = new boolean[256];
    public static final boolean[] flammableFlags = new boolean[256];
    /**
     * Defaults to 255 for opaque blocks and 0 otherwise. setLightOpacity, called later in a chain,
     * overwrites that default.
     */
    public static final int[] lightOpacity = new int[256];
    /**
     * The constructor sets this to the inverse of the material's isOpaque(). The static block then
     * forces id 0 to true.
     */
    public static final boolean[] solidRenderFlags = new boolean[256];
    /**
     * Light emission per id, stored as an int from setLightValue (0 to 15 for inputs from 0 to 1).
     * Ids that never call that setter keep 0.
     */
    public static final int[] lightValue = new int[256];
    /**
     * Set to true by setRequiresSelfNotify. No shown code reads it.
     */
    public static final boolean[] needsNotifyFlags = new boolean[256];
    /**
     * Only the three-argument constructor assigns this. Blocks built with the two-argument
     * constructor keep 0 unless their subclass sets it.
     */
    public int textureIndex;
    public final int blockId;
    /**
     * A negative value makes getPlayerRelativeHardness return 0, so the block cannot be mined.
     */
    protected float hardness;
    /**
     * Stored on a scale where setBlastResistance multiplies by 3 and getExplosionResistance
     * divides by 5. setHardness only raises it, to at least five times the hardness.
     */
    protected float resistance;
    protected boolean renderFullBlock = true;
    /**
     * Instance-level opacity flag, cleared by setTransparent and read through isOpaqueCubeFlag. It
     * is separate from opaqueFlags.
     */
    protected boolean opaqueCube = true;
    /**
     * Bounds are in block-local units, where 0 to 1 on every axis is a full cube. Collision,
     * selection, face culling and ray tracing all read them. The constructor starts with the full
     * cube.
     */
    public double minX;
    public double minY;
    public double minZ;
    public double maxX;
    public double maxY;
    public double maxZ;
    public StepSound stepSound;
    public float lightOpacityFactor;
    public final Material material;
    /**
     * Every block starts at 0.6 in the constructor. Nothing shown here changes it afterwards.
     */
    public float slipperiness;
    /**
     * Holds "tile." plus the name given to setUnlocalizedName. It stays null for blocks whose
     * chain never calls that setter.
     */
    private String unlocalizedName;
    /**
     * Setter order matters because setHardness only raises resistance while setBlastResistance
     * overwrites it. Here setHardness(1.5) lifts resistance to 7.5, then setBlastResistance(10)
     * sets it to 30, so getExplosionResistance returns 6.0. A block that only sets hardness, such
     * as dirt at 0.5, ends with resistance 2.5 and explosion resistance 0.5.
     */
    public static final Block blockStone = (new BlockStone(1, 1)).setHardness(1.5F).setBlastResistance(10.0F).setStepSound(soundStonePlain).setUnlocalizedName("stone");
    /**
     * The cast is needed because every setter returns Block; the chain itself returns the same
     * object the constructor built.
     */
    public static final BlockGrass blockGrass = (BlockGrass) (new BlockGrass(2)).setHardness(0.6F).setStepSound(soundGrass).setUnlocalizedName("grass");
    public static final Block blockDirt = (new BlockDirt(3, 2)).setHardness(0.5F).setStepSound(soundGravel).setUnlocalizedName("dirt");
    public static final BlockCobblestone cobblestone = (BlockCobblestone) (new BlockCobblestone(4, 16, Material.rock)).setHardness(2.0F).setBlastResistance(10.0F).setStepSound(soundStonePlain).setUnlocalizedName("stonebrick");
    public static final Block blockWood = (new Block(5, 4, Material.wood)).setHardness(2.0F).setBlastResistance(5.0F).setStepSound(soundWood).setUnlocalizedName("wood").setRequiresSelfNotify();
    public static final Block blockSapling = (new BlockSapling(6, 15)).setHardness(0.0F).setStepSound(soundGrass).setUnlocalizedName("sapling").setRequiresSelfNotify();
    /**
     * setUnbreakable sets hardness to -1, which leaves resistance at 0. The blast value then sets
     * resistance to 18,000,000, so getExplosionResistance gives 3,600,000.
     */
    public static final Block blockBedrock = (new Block(7, 17, Material.rock)).setUnbreakable().setBlastResistance(6000000.0F).setStepSound(soundStonePlain).setUnlocalizedName("bedrock").setTransparent();
    /**
     * Fluid constants call setLightOpacity after construction, so the value passed (3 for water,
     * 255 or 0 for lava here) replaces the constructor's isOpaque-based default.
     */
    public static final Block blockWaterMoving =  (new BlockFlowingFluid(8, Material.water)).setHardness(100.0F).setLightOpacity(3).setUnlocalizedName("water").setTransparent().setRequiresSelfNotify();
    public static final Block blockWaterStill = (new SpreadingBlock(9, Material.water)).setHardness(100.0F).setLightOpacity(3).setUnlocalizedName("water").setTransparent().setRequiresSelfNotify();
    /**
     * setLightValue(1.0F) stores 15 for lava, the highest value this setter yields for inputs up
     * to 1.
     */
    public static final Block blockLavaMoving = (new BlockFlowingFluid(10, Material.lava)).setHardness(0.0F).setLightValue(1.0F).setLightOpacity(255).setUnlocalizedName("lava").setTransparent().setRequiresSelfNotify();
    public static final Block blockLavaStill = (new SpreadingBlock(11, Material.lava)).setHardness(100.0F).setLightValue(1.0F).setLightOpacity(255).setUnlocalizedName("lava").setTransparent().setRequiresSelfNotify();
    public static final Block blockSand = (new BlockSand(12, 18)).setHardness(0.5F).setStepSound(soundSand).setUnlocalizedName("sand");
    public static final Block blockGravel = (new BlockGravel(13, 19)).setHardness(0.6F).setStepSound(soundGravel).setUnlocalizedName("gravel");
    public static final Block blockOreGold = (new BlockOre(14, 32)).setHardness(3.0F).setBlastResistance(5.0F).setStepSound(soundStonePlain).setUnlocalizedName("oreGold");
    public static final Block blockOreIron = (new BlockOre(15, 33)).setHardness(3.0F).setBlastResistance(5.0F).setStepSound(soundStonePlain).setUnlocalizedName("oreIron");
    public static final Block blockOreCoal = (new BlockOre(16, 34)).setHardness(3.0F).setBlastResistance(5.0F).setStepSound(soundStonePlain).setUnlocalizedName("oreCoal");
    public static final Block blockLog = (new BlockLog(17)).setHardness(2.0F).setStepSound(soundWood).setUnlocalizedName("log").setRequiresSelfNotify();
    public static final LeavesBlock blockLeaves = (LeavesBlock) (new LeavesBlock(18, 52)).setHardness(0.2F).setLightOpacity(1).setStepSound(soundGrass).setUnlocalizedName("leaves").setTransparent().setRequiresSelfNotify();
    public static final Block blockSponge = (new BlockSponge(19)).setHardness(0.6F).setStepSound(soundGrass).setUnlocalizedName("sponge");
    public static final Block blockGlass = (new BlockGlass(20, 49, Material.glass, false)).setHardness(0.3F).setStepSound(soundGlass).setUnlocalizedName("glass");
    public static final Block blockOreLapis = (new BlockOre(21, 160)).setHardness(3.0F).setBlastResistance(5.0F).setStepSound(soundStonePlain).setUnlocalizedName("oreLapis");
    public static final Block blockLapis = (new Block(22, 144, Material.rock)).setHardness(3.0F).setBlastResistance(5.0F).setStepSound(soundStonePlain).setUnlocalizedName("blockLapis");
    public static final Block blockDispenser = (new BlockDispenser(23)).setHardness(3.5F).setStepSound(soundStonePlain).setUnlocalizedName("dispenser").setRequiresSelfNotify();
    public static final Block blockSandstone = (new BlockSandstone(24)).setStepSound(soundStonePlain).setHardness(0.8F).setUnlocalizedName("sandStone");
    public static final Block blockNoteBlock = (new BlockNote(25)).setHardness(0.8F).setUnlocalizedName("musicBlock").setRequiresSelfNotify();
    public static final Block blockBed = (new BlockBed(26)).setHardness(0.2F).setUnlocalizedName("bed").setTransparent().setRequiresSelfNotify();
    public static final Block blockGoldenRail = (new BlockRail(27, 179, true)).setHardness(0.7F).setStepSound(soundMetal).setUnlocalizedName("goldenRail").setRequiresSelfNotify();
    public static final Block blockDetectorRail = (new BlockDetectorRail(28, 195)).setHardness(0.7F).setStepSound(soundMetal).setUnlocalizedName("detectorRail").setRequiresSelfNotify();
    public static final Block blockStickyPiston = (new BlockPiston(29, 106, true)).setUnlocalizedName("pistonStickyBase").setRequiresSelfNotify();
    public static final Block blockWeb = (new BlockWeb(30, 11)).setLightOpacity(1).setHardness(4.0F).setUnlocalizedName("web");
    public static final BlockTallGrass blockTallGrass = (BlockTallGrass) (new BlockTallGrass(31, 39)).setHardness(0.0F).setStepSound(soundGrass).setUnlocalizedName("tallgrass");
    public static final BlockDeadBush blockDeadBush = (BlockDeadBush) (new BlockDeadBush(32, 55)).setHardness(0.0F).setStepSound(soundGrass).setUnlocalizedName("deadbush");
    public static final Block blockPiston = (new BlockPiston(33, 107, false)).setUnlocalizedName("pistonBase").setRequiresSelfNotify();
    public static final BlockPistonHead blockPistonHead = (BlockPistonHead) (new BlockPistonHead(34, 107)).setRequiresSelfNotify();
    public static final Block blockWool = (new BlockWool()).setHardness(0.8F).setStepSound(soundCloth).setUnlocalizedName("cloth").setRequiresSelfNotify();
    public static final BlockPistonExtension blockPistonExtension = new BlockPistonExtension(36);
    public static final BlockFlower2 blockDandelion = (BlockFlower2) (new BlockFlower2(37, 13)).setHardness(0.0F).setStepSound(soundGrass).setUnlocalizedName("flower");
    public static final BlockFlower2 blockRose = (BlockFlower2) (new BlockFlower2(38, 12)).setHardness(0.0F).setStepSound(soundGrass).setUnlocalizedName("rose");
    /**
     * 0.125 scales to 1.875, which the int cast truncates to a stored light value of 1.
     */
    public static final BlockFlower2 blockBrownMushroom = (BlockFlower2) (new BlockMushroom(39, 29)).setHardness(0.0F).setStepSound(soundGrass).setLightValue(0.125F).setUnlocalizedName("mushroom");
    public static final BlockFlower2 blockRedMushroom = (BlockFlower2) (new BlockMushroom(40, 28)).setHardness(0.0F).setStepSound(soundGrass).setUnlocalizedName("mushroom");
    public static final Block blockGoldStorage = (new BlockMetal(41, 23)).setHardness(3.0F).setBlastResistance(10.0F).setStepSound(soundMetal).setUnlocalizedName("blockGold");
    public static final Block blockIronStorage = (new BlockMetal(42, 22)).setHardness(5.0F).setBlastResistance(10.0F).setStepSound(soundMetal).setUnlocalizedName("blockIron");
    public static final Block blockDoubleSlabStone = (new BlockSlab(43, true)).setHardness(2.0F).setBlastResistance(10.0F).setStepSound(soundStonePlain).setUnlocalizedName("stoneSlab");
    public static final Block blockSlabStone = (new BlockSlab(44, false)).setHardness(2.0F).setBlastResistance(10.0F).setStepSound(soundStonePlain).setUnlocalizedName("stoneSlab");
    public static final Block blockBrick = (new Block(45, 7, Material.rock)).setHardness(2.0F).setBlastResistance(10.0F).setStepSound(soundStonePlain).setUnlocalizedName("brick");
    public static final Block blockTNT = (new TntBlock(46, 8)).setHardness(0.0F).setStepSound(soundGrass).setUnlocalizedName("tnt");
    public static final Block blockBookshelf = (new BlockBookshelf(47, 35)).setHardness(1.5F).setStepSound(soundWood).setUnlocalizedName("bookshelf");
    public static final Block blockMossyCobblestone = (new Block(48, 36, Material.rock)).setHardness(2.0F).setBlastResistance(10.0F).setStepSound(soundStonePlain).setUnlocalizedName("stoneMoss");
    public static final Block blockObsidian = (new BlockObsidian(49, 37)).setHardness(10.0F).setBlastResistance(2000.0F).setStepSound(soundStonePlain).setUnlocalizedName("obsidian");
    /**
     * 0.9375 scales to 14.0625, so the torch stores light value 14.
     */
    public static final Block blockTorch = (new BlockTorch(50, 80)).setHardness(0.0F).setLightValue(0.9375F).setStepSound(soundWood).setUnlocalizedName("torch").setRequiresSelfNotify();
    public static final BlockFire blockFire = (BlockFire) (new BlockFire(51, 31)).setHardness(0.0F).setLightValue(1.0F).setStepSound(soundWood).setUnlocalizedName("fire").setTransparent().setRequiresSelfNotify();
    public static final Block blockMobSpawner = (new BlockMobSpawner(52, 65)).setHardness(5.0F).setStepSound(soundMetal).setUnlocalizedName("mobSpawner").setTransparent();
    /**
     * Stair constants take an earlier block constant as an argument. The referenced constant must
     * be declared above, or this line would read it while it is still null.
     */
    public static final Block blockStairsWood = (new BlockStairs(53, blockWood)).setUnlocalizedName("stairsWood").setRequiresSelfNotify();
    public static final Block blockChest = (new BlockChest(54)).setHardness(2.5F).setStepSound(soundWood).setUnlocalizedName("chest").setRequiresSelfNotify();
    public static final Block blockRedstoneWire = (new RedstoneWire(55, 350)).setHardness(0.0F).setStepSound(soundStone).setUnlocalizedName("redstoneDust").setTransparent().setRequiresSelfNotify();
    public static final Block blockOreDiamond = (new BlockOre(56, 50)).setHardness(3.0F).setBlastResistance(5.0F).setStepSound(soundStonePlain).setUnlocalizedName("oreDiamond");
    public static final Block blockDiamondStorage = (new BlockMetal(57, 24)).setHardness(5.0F).setBlastResistance(10.0F).setStepSound(soundMetal).setUnlocalizedName("blockDiamond");
    public static final Block blockCraftingTable = (new BlockCraftingTable(58)).setHardness(2.5F).setStepSound(soundWood).setUnlocalizedName("workbench");
    public static final Block blockCrops = (new BlockCrops(59, 88)).setHardness(0.0F).setStepSound(soundGrass).setUnlocalizedName("crops").setTransparent().setRequiresSelfNotify();
    public static final Block blockFarmland = (new BlockFarmland(60)).setHardness(0.6F).setStepSound(soundGravel).setUnlocalizedName("farmland");
    public static final Block blockFurnaceIdle = (new BlockFurnace(61, false)).setHardness(3.5F).setStepSound(soundStonePlain).setUnlocalizedName("furnace").setRequiresSelfNotify();
    public static final Block blockFurnaceBurning = (new BlockFurnace(62, true)).setHardness(3.5F).setStepSound(soundStonePlain).setLightValue(0.875F).setUnlocalizedName("furnace").setRequiresSelfNotify();
    public static final Block blockSignStanding = (new BlockSign(63, TileEntitySign.class, true)).setHardness(1.0F).setStepSound(soundWood).setUnlocalizedName("sign").setTransparent().setRequiresSelfNotify();
    public static final Block blockDoorWood = (new BlockDoor(64, Material.wood, 168)).setHardness(3.0F).setStepSound(soundWood).setUnlocalizedName("doorWood").setTransparent().setRequiresSelfNotify();
    public static final Block blockLadder = (new BlockLadder(65, 83)).setHardness(0.4F).setStepSound(soundWood).setUnlocalizedName("ladder").setRequiresSelfNotify();
    public static final Block blockRail = (new BlockRail(66, 128, false)).setHardness(0.7F).setStepSound(soundMetal).setUnlocalizedName("rail").setRequiresSelfNotify();
    public static final Block blockStairsStone = (new BlockStairs(67, 0, cobblestone)).setUnlocalizedName("stairsStone").setRequiresSelfNotify();
    public static final Block blockSignWall = (new BlockSign(68, TileEntitySign.class, false)).setHardness(1.0F).setStepSound(soundWood).setUnlocalizedName("sign").setTransparent().setRequiresSelfNotify();
    public static final Block blockLever = (new BlockLever(69, 96)).setHardness(0.5F).setStepSound(soundWood).setUnlocalizedName("lever").setRequiresSelfNotify();
    public static final Block blockPressurePlateStone = (new BlockPressurePlate(70, blockStone.textureIndex, PressurePlateSensitivity.stone, Material.rock)).setHardness(0.5F).setStepSound(soundStonePlain).setUnlocalizedName("pressurePlate").setRequiresSelfNotify();
    public static final Block blockDoorIron = (new BlockDoor(71, Material.iron, 168)).setHardness(5.0F).setStepSound(soundMetal).setUnlocalizedName("doorIron").setTransparent().setRequiresSelfNotify();
    public static final Block blockPressurePlateWood = (new BlockPressurePlate(72, blockWood.textureIndex, PressurePlateSensitivity.wood, Material.wood)).setHardness(0.5F).setStepSound(soundWood).setUnlocalizedName("pressurePlate").setRequiresSelfNotify();
    public static final Block blockOreRedstone = (new RedstoneTorchBlock(73, 51, false)).setHardness(3.0F).setBlastResistance(5.0F).setStepSound(soundStonePlain).setUnlocalizedName("oreRedstone").setRequiresSelfNotify();
    /**
     * 0.625 scales to 9.375, so the glowing variant stores light value 9.
     */
    public static final Block blockOreRedstoneGlowing = (new RedstoneTorchBlock(74, 51, true)).setLightValue(0.625F).setHardness(3.0F).setBlastResistance(5.0F).setStepSound(soundStonePlain).setUnlocalizedName("oreRedstone").setRequiresSelfNotify();
    public static final Block blockRedstoneTorchIdle = (new BlockRedstoneRepeater(75, 115, false)).setHardness(0.0F).setStepSound(soundWood).setUnlocalizedName("notGate").setRequiresSelfNotify();
    public static final Block blockRedstoneTorchActive = (new BlockRedstoneRepeater(76, 99, true)).setHardness(0.0F).setLightValue(0.5F).setStepSound(soundWood).setUnlocalizedName("notGate").setRequiresSelfNotify();
    public static final Block blockButtonStone = (new BlockButton(77, blockStone.textureIndex)).setHardness(0.5F).setStepSound(soundStonePlain).setUnlocalizedName("button").setRequiresSelfNotify();
    public static final Block blockSnowLayer = (new BlockSnow(78, 66)).setHardness(0.1F).setStepSound(soundCloth).setUnlocalizedName("snow");
    public static final Block blockIce = (new BlockIce(79, 67)).setHardness(0.5F).setLightOpacity(3).setStepSound(soundGlass).setUnlocalizedName("ice");
    public static final Block blockSnowBlock = (new FragileBlock(80, 66)).setHardness(0.2F).setStepSound(soundCloth).setUnlocalizedName("snow");
    public static final Block blockCactus = (new BlockCactus(81, 70)).setHardness(0.4F).setStepSound(soundCloth).setUnlocalizedName("cactus");
    public static final Block blockClay = (new BlockClay(82, 72)).setHardness(0.6F).setStepSound(soundGravel).setUnlocalizedName("clay");
    public static final Block blockReed = (new BlockReed(83, 73)).setHardness(0.0F).setStepSound(soundGrass).setUnlocalizedName("reeds").setTransparent();
    public static final Block blockJukebox = (new BlockCharged(84, 74)).setHardness(2.0F).setBlastResistance(10.0F).setStepSound(soundStonePlain).setUnlocalizedName("jukebox").setRequiresSelfNotify();
    public static final Block blockFence = (new BlockFence(85, 4)).setHardness(2.0F).setBlastResistance(5.0F).setStepSound(soundWood).setUnlocalizedName("fence").setRequiresSelfNotify();
    public static final Block blockPumpkin = (new BlockPumpkin(86, 102, false)).setHardness(1.0F).setStepSound(soundWood).setUnlocalizedName("pumpkin").setRequiresSelfNotify();
    public static final Block blockNetherrack = (new BlockNetherrack(87, 103)).setHardness(0.4F).setStepSound(soundStonePlain).setUnlocalizedName("hellrock");
    public static final Block blockSoulSand = (new BlockSoulSand(88, 104)).setHardness(0.5F).setStepSound(soundSand).setUnlocalizedName("hellsand");
    public static final Block blockGlowstone = (new BlockGlowstone(89, 105, Material.rock)).setHardness(0.3F).setStepSound(soundGlass).setLightValue(1.0F).setUnlocalizedName("lightgem");
    /**
     * setHardness(-1.0F) has the same effect as setUnbreakable: resistance stays at its initial 0,
     * and getPlayerRelativeHardness returns 0.
     */
    public static final BlockPortal blockPortal = (BlockPortal) (new BlockPortal(90, 14)).setHardness(-1.0F).setStepSound(soundGlass).setLightValue(0.75F).setUnlocalizedName("portal");
    public static final Block blockLitPumpkin = (new BlockPumpkin(91, 102, true)).setHardness(1.0F).setStepSound(soundWood).setLightValue(1.0F).setUnlocalizedName("litpumpkin").setRequiresSelfNotify();
    public static final Block blockCake = (new BlockCake(92, 121)).setHardness(0.5F).setStepSound(soundCloth).setUnlocalizedName("cake").setTransparent().setRequiresSelfNotify();
    public static final Block blockRepeaterIdle = (new BlockDiode(93, false)).setHardness(0.0F).setStepSound(soundWood).setUnlocalizedName("diode").setTransparent().setRequiresSelfNotify();
    public static final Block blockRepeaterActive = (new BlockDiode(94, true)).setHardness(0.0F).setLightValue(0.625F).setStepSound(soundWood).setUnlocalizedName("diode").setTransparent().setRequiresSelfNotify();
    /**
     * Together with chestTrap, this is one of the two constants here that enable random ticking.
     */
    public static final Block blockLockedChest = (new BlockLockedChest(95)).setHardness(2.5F).setLightValue(0.25F).setStepSound(soundWood).setUnlocalizedName("lockedchest").setRandomTicking(true).setRequiresSelfNotify();
    public static final Block blockTrapdoor = (new BlockTrapdoor(96, Material.wood)).setHardness(3.0F).setStepSound(soundWood).setUnlocalizedName("trapdoor").setTransparent().setRequiresSelfNotify();
    public static final BlockGrassAlpha grassAlpha = (BlockGrassAlpha) (new BlockGrassAlpha(97)).setHardness(0.6F).setStepSound(soundGrass).setUnlocalizedName("grassAlpha");
    public static final BlockLeavesAlpha leavesAlpha = (BlockLeavesAlpha) (new BlockLeavesAlpha(98, 76)).setHardness(0.2F).setLightOpacity(1).setStepSound(soundGrass).setUnlocalizedName("leavesAlpha").setTransparent().setRequiresSelfNotify();
    public static final Block timePortal = (new BlockTimePortal(99, 30)).setHardness(-1.0F).setStepSound(soundGlass).setLightValue(0.75F).setUnlocalizedName("timePortal").setTransparent();
    public static final Block grassCG = (new BlockCaveGame(100, 353, Material.grass)).setHardness(0.6F).setStepSound(soundGrass).setUnlocalizedName("grassCG");
    public static final Block cobblestoneCG = (new BlockCaveGame(101, 259, Material.rock)).setHardness(0.6F).setStepSound(soundStonePlain).setUnlocalizedName("cobblestoneCG");
    public static final Block planksRDA = (new BlockCaveGame(102, 199, Material.wood)).setHardness(2.0F).setBlastResistance(5.0F).setStepSound(soundWood).setUnlocalizedName("woodRDA").setRequiresSelfNotify();
    public static final Block planksRDB = (new BlockCaveGame(103, 200, Material.wood)).setHardness(2.0F).setBlastResistance(5.0F).setStepSound(soundWood).setUnlocalizedName("woodRDB").setRequiresSelfNotify();
    public static final Block cobblestoneRD = (new BlockCaveGame(104, 258, Material.rock)).setHardness(0.6F).setStepSound(soundStonePlain).setUnlocalizedName("cobblestoneRD");
    public static final Block oreGreenspark = (new BlockOre(105, 322)).setHardness(3.0F).setBlastResistance(5.0F).setStepSound(soundStonePlain).setUnlocalizedName("oreGreenspark");
    public static final Block oreRuby = (new BlockOre(106, 356)).setHardness(3.0F).setBlastResistance(5.0F).setStepSound(soundStonePlain).setUnlocalizedName("oreRuby");
    public static final Block oreSteel = (new BlockOre(107, 320)).setHardness(3.0F).setBlastResistance(5.0F).setStepSound(soundStonePlain).setUnlocalizedName("oreSteel");
    public static final Block oreClassicGold = (new BlockOre(108, 257)).setHardness(3.0F).setBlastResistance(5.0F).setStepSound(soundStonePlain).setUnlocalizedName("oreClassicGold");
    public static final Block sand14a = (new BlockSandClassic(109, 274)).setHardness(0.5F).setStepSound(soundSand).setUnlocalizedName("sand14a");
    public static final Block gravel14a = (new BlockSandClassic(110, 275)).setHardness(0.6F).setStepSound(soundGravel).setUnlocalizedName("gravel14a");
    public static final BlockLeaves14a leaves14a = (BlockLeaves14a) (new BlockLeaves14a(111, 278)).setHardness(0.2F).setLightOpacity(1).setStepSound(soundGrass).setUnlocalizedName("leaves14a").setTransparent().setRequiresSelfNotify();
    public static final Block torchWoodIndev = (new BlockTorchIndev(112, 196)).setHardness(0.0F).setLightValue(1.0F).setStepSound(soundWood).setUnlocalizedName("torchIndev").setRequiresSelfNotify();
    public static final Block torchWoodBurnt = (new BlockTorch(113, 78)).setHardness(0.0F).setLightValue(0.0F).setStepSound(soundWood).setUnlocalizedName("torchBurnt").setRequiresSelfNotify();
    public static final Block spike = (new BlockSpike(114)).setHardness(1.5F).setBlastResistance(10.0F).setStepSound(soundStonePlain).setUnlocalizedName("spike");
    public static final Block spikeStone = (new BlockSpikeStone(115, 219)).setHardness(1.5F).setBlastResistance(10.0F).setStepSound(soundStonePlain).setUnlocalizedName("spikeStone");
    public static final Block smoothSpikestone = (new BlockSpikeStone(116, 218)).setHardness(1.5F).setBlastResistance(10.0F).setStepSound(soundStonePlain).setUnlocalizedName("smoothSpikestone");
    public static final Block smoothSpikestoneMossy = (new BlockSpikeStone(117, 217)).setHardness(1.5F).setBlastResistance(10.0F).setStepSound(soundStonePlain).setUnlocalizedName("smoothSpikestoneMossy");
    public static final Block clothClassic = (new BlockClothClassic(118, 288)).setHardness(0.8F).setStepSound(soundCloth).setUnlocalizedName("clothClassic").setRequiresSelfNotify();
    public static final Block brickClassic = (new Block(121, 198, Material.rock)).setHardness(2.0F).setBlastResistance(10.0F).setStepSound(soundStonePlain).setUnlocalizedName("brickClassic");
    public static final Block cactusAlpha = (new BlockCactusAlpha(122, 235)).setHardness(0.4F).setStepSound(soundCloth).setUnlocalizedName("cactusAlpha");
    public static final Block blockGoldClassic = (new Block(123, 256, Material.iron)).setHardness(0.4F).setStepSound(soundMetal).setUnlocalizedName("blockGoldClassic");
    public static final Block blockGoldAlpha = (new BlockOreStorageAlpha(124, 358)).setHardness(3.0F).setBlastResistance(10.0F).setStepSound(soundMetal).setUnlocalizedName("blockGoldAlpha");
    public static final Block blockSteelAlpha = (new BlockOreStorageAlpha(125, 357)).setHardness(5.0F).setBlastResistance(10.0F).setStepSound(soundMetal).setUnlocalizedName("blockIronAlpha");
    public static final Block blockDiamondAlpha = (new BlockOreStorageAlpha(126, 359)).setHardness(5.0F).setBlastResistance(10.0F).setStepSound(soundMetal).setUnlocalizedName("blockDiamondAlpha");
    public static final Block doorWoodInfdev = (new BlockDoorInfdev(127, Material.wood, 264)).setHardness(3.0F).setStepSound(soundWood).setUnlocalizedName("doorWoodInfdev").setTransparent().setRequiresSelfNotify();
    public static final Block doorSteelInfdev = (new BlockDoorInfdev(128, Material.iron, 264)).setHardness(5.0F).setStepSound(soundMetal).setUnlocalizedName("doorIronInfdev").setTransparent().setRequiresSelfNotify();
    public static final Block stoneOvenIdleAlpha = (new BlockFurnaceAlpha(129, false)).setHardness(3.5F).setStepSound(soundStonePlain).setUnlocalizedName("furnaceAlpha").setRequiresSelfNotify();
    public static final Block stoneOvenActiveAlpha = (new BlockFurnaceAlpha(130, true)).setHardness(3.5F).setStepSound(soundStonePlain).setLightValue(0.875F).setUnlocalizedName("furnaceAlpha").setRequiresSelfNotify();
    public static final Block waterClassic = (new BlockFluidClassic(131, Material.water)).setHardness(0.0F).setLightValue(0.0F).setLightOpacity(3).setUnlocalizedName("water").setTransparent().setRequiresSelfNotify();
    public static final Block waterCalmClassic = (new BlockStationaryClassic(132, Material.water)).setHardness(0.0F).setLightValue(0.0F).setLightOpacity(3).setUnlocalizedName("water").setTransparent().setRequiresSelfNotify();
    public static final Block lavaClassic = (new BlockFluidClassic(133, Material.lava)).setHardness(0.0F).setLightValue(1.0F).setLightOpacity(0).setUnlocalizedName("lava").setTransparent().setRequiresSelfNotify();
    public static final Block lavaCalmClassic = (new BlockStationaryClassic(134, Material.lava)).setHardness(0.0F).setLightValue(1.0F).setLightOpacity(0).setUnlocalizedName("lava").setTransparent().setRequiresSelfNotify();
    public static final Block glass19a = (new BlockGlass19a(135, 267, Material.glass, false)).setHardness(0.3F).setStepSound(soundGlass).setUnlocalizedName("glass19a");
    public static final Block lavaLS = (new BlockFluidClassic(136, Material.lava)).setHardness(0.0F).setLightValue(1.0F).setLightOpacity(0).setUnlocalizedName("lava").setTransparent().setRequiresSelfNotify();
    public static final Block lavaCalmLS = (new BlockStationaryClassic(137, Material.lava)).setHardness(0.0F).setLightValue(1.0F).setLightOpacity(0).setUnlocalizedName("lava").setTransparent().setRequiresSelfNotify();
    /**
     * Neither this chain nor the next calls setUnlocalizedName, so getUnlocalizedName returns null
     * for both blocks.
     */
    public static final Block teleporterRock = (new BlockTeleporterRock(138, 155, Material.rock)).setHardness(10F).setBlastResistance(15F).setStepSound(soundStonePlain).setRequiresSelfNotify();
    public static final Block teleporter = (new BlockTeleporter(139, Material.rock)).setHardness(10F).setBlastResistance(15F).setStepSound(soundStonePlain).setLightOpacity(255).setLightValue(1F).setRequiresSelfNotify();
    public static final Block cloud = (new BlockCloud(140, 280, Material.cloud)).setHardness(0.2F).setBlastResistance(1.0F).setStepSound(soundCloth).setLightOpacity(3).setUnlocalizedName("cloud").setRequiresSelfNotify();
    public static final Block waterMovingInfdev =  (new BlockFlowingInfdev(141, Material.water)).setHardness(100.0F).setLightOpacity(3).setUnlocalizedName("water").setTransparent().setRequiresSelfNotify();
    public static final Block waterStillInfdev = (new BlockStationaryInfdev(142, Material.water)).setHardness(100.0F).setLightOpacity(3).setUnlocalizedName("water").setTransparent().setRequiresSelfNotify();
    public static final Block lavaMovingInfdev = (new BlockFlowingInfdev(143, Material.lava)).setHardness(0.0F).setLightValue(1.0F).setLightOpacity(255).setUnlocalizedName("lava").setTransparent().setRequiresSelfNotify();
    public static final Block lavaStillInfdev = (new BlockStationaryInfdev(144, Material.lava)).setHardness(100.0F).setLightValue(1.0F).setLightOpacity(255).setUnlocalizedName("lava").setTransparent().setRequiresSelfNotify();
    public static final Block oreHellGreenspark = (new BlockOre(145, 354)).setHardness(3.0F).setBlastResistance(5.0F).setStepSound(soundStonePlain).setUnlocalizedName("oreGreenspark");
    public static final Block oreHellGold = (new BlockOre(146, 386)).setHardness(3.0F).setBlastResistance(5.0F).setStepSound(soundStonePlain).setUnlocalizedName("oreGold");
    public static final Block cryingObsidian = (new RespawnBlock(147, 226)).setHardness(10.0F).setBlastResistance(2000.0F).setStepSound(soundStonePlain).setUnlocalizedName("cryingObsidian");
    /**
     * setHardness(0.3) first lifts resistance to 1.5. setBlastResistance(1.0) then overwrites it
     * with 3.0, so explosion resistance is 0.6.
     */
    public static final BlockCoral coral = (BlockCoral)(new BlockCoral(149, Material.coral)).setLightValue(0.75F).setLightOpacity(1).setHardness(0.3F).setBlastResistance(1.0F).setStepSound(soundGrass).setUnlocalizedName("coral");
    public static final Block cobbleBricks = (new Block(150, 281, Material.rock)).setHardness(2F).setBlastResistance(15F).setStepSound(soundStonePlain).setUnlocalizedName("cobbleBricks");
    public static final Block cobbleBricksSmooth = (new Block(151, 282, Material.rock)).setHardness(2F).setBlastResistance(15F).setStepSound(soundStonePlain).setUnlocalizedName("cobbleBricksSmooth");
    public static final Block signPostInfdev = (new BlockSignInfdev(152, TileEntitySign.class, true)).setHardness(1.0F).setStepSound(soundWood).setUnlocalizedName("signInfdev").setTransparent().setRequiresSelfNotify();
    public static final Block mobSpawnerIndev = (new BlockMobSpawner(153, 204)).setHardness(5.0F).setStepSound(soundMetal).setUnlocalizedName("mobSpawnerIndev").setTransparent();
    public static final Block chestTrap = (new BlockChestTrap(154)).setHardness(2.5F).setLightValue(0.25F).setStepSound(soundWood).setUnlocalizedName("chestTrap").setRandomTicking(true).setRequiresSelfNotify();
    public static final Block gear = (new BlockGear(155, 125)).setStepSound(soundMetal).setHardness(0.5F).setUnlocalizedName("gear").setTransparent().setRequiresSelfNotify();
    public static final BlockLeavesCaveGame leavesCG = (BlockLeavesCaveGame)(new BlockLeavesCaveGame(156, 406)).setHardness(0.2F).setLightOpacity(1).setStepSound(soundGrass).setUnlocalizedName("leavesCG").setTransparent().setRequiresSelfNotify();
    public static final Block oreCGSteel = (new BlockOre(157, 330)).setHardness(3.0F).setBlastResistance(5.0F).setStepSound(soundStonePlain).setUnlocalizedName("oreSteel");
    public static final Block grassHellCG = (new BlockCaveGame(158, 412, Material.grass)).setHardness(0.6F).setStepSound(soundGrass).setUnlocalizedName("grassHellCG");
    /**
     * 0.91 scales to 13.65, so the lantern stores light value 13.
     */
    public static final Block lantern = (new BlockLantern(159)).setHardness(0.4F).setStepSound(soundWood).setUnlocalizedName("lantern").setLightValue(0.91F);
    public static final Block brickAlpha = (new Block(160, 197, Material.rock)).setHardness(2.0F).setBlastResistance(10.0F).setStepSound(soundStonePlain).setUnlocalizedName("brickAlpha");
    public static final Block stairCompactCobblestoneAlpha = (new BlockStairs(161, 81, 1, cobblestone)).setUnlocalizedName("stairsStoneAlpha").setRequiresSelfNotify();
    public static final Block stoneBrick = (new BlockStoneBrick(162)).setHardness(1.5F).setBlastResistance(10.0F).setStepSound(soundStonePlain).setUnlocalizedName("stonebricksmooth");
    public static final Block fenceIron = (new BlockPane(163, 159, 159, Material.iron, true)).setHardness(5.0F).setBlastResistance(10.0F).setStepSound(soundMetal).setUnlocalizedName("fenceIron");
    public static final Block thinGlass = (new BlockPane(164, 49, 158, Material.glass, false)).setHardness(0.3F).setStepSound(soundGlass).setUnlocalizedName("thinGlass");
    public static final Block stairsBrick = (new BlockStairs(165, blockBrick)).setUnlocalizedName("stairsBrick").setRequiresSelfNotify();
    public static final Block stairsStoneBrickSmooth = (new BlockStairs(166, stoneBrick)).setUnlocalizedName("stairsStoneBrickSmooth").setRequiresSelfNotify();
    public static final Block silverfish = (new BlockSilverfish(167)).setHardness(0.75F).setUnlocalizedName("silverfish");
    public static final BlockLeavesBerry leavesBerry = (BlockLeavesBerry)(new BlockLeavesBerry(168, 310)).setHardness(0.2F).setLightOpacity(1).setStepSound(soundGrass).setUnlocalizedName("leavesBerry").setTransparent().setRequiresSelfNotify();
    public static final Block table = (new BlockTable(169, Material.wood)).setHardness(2.0F).setBlastResistance(2.0F).setStepSound(soundWood).setUnlocalizedName("table");
    public static final Block chair = (new BlockChair(170, Material.wood)).setHardness(2.0F).setBlastResistance(2.0F).setStepSound(soundWood).setUnlocalizedName("chair");
    public static final BlockLeavesSky leavesSky = (BlockLeavesSky)(new BlockLeavesSky(171, 342)).setHardness(0.2F).setLightOpacity(1).setStepSound(soundGrass).setUnlocalizedName("leavesSky").setTransparent().setRequiresSelfNotify();
    public static final Block mushroomCapBrown = (new BlockMushroomCap(172, Material.wood, 469, 0)).setHardness(0.2F).setStepSound(soundWood).setUnlocalizedName("mushroom").setRequiresSelfNotify();
    public static final Block mushroomCapRed = (new BlockMushroomCap(173, Material.wood, 469, 1)).setHardness(0.2F).setStepSound(soundWood).setUnlocalizedName("mushroom").setRequiresSelfNotify();

    /**
     * Registers the block in blockList before anything else. A slot that is already taken raises
     * IllegalArgumentException, and an id outside 0 to 255 fails on the array index. Because the
     * object is published in blockList at this point, later lookups by id reach it even though the
     * subclass constructor has not finished yet.
     */
    protected Block(int id, Material material) {
        if (blockList[id] != null) {
            throw new IllegalArgumentException(new StringBuilder().append("Slot ").append(id).append(" is already occupied by ").append(blockList[id]).append(" when adding ").append(this).toString());
        } else {
            this.stepSound = soundStone;
            this.lightOpacityFactor = 1.0F;
            this.slipperiness = 0.6F;
            this.material = material;
            blockList[id] = this;
            this.blockId = id;
            this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
            // isOpaque() is a virtual call made from the base constructor. A subclass override
            // therefore runs before the subclass's own fields are initialized, and must not depend
            // on them.
            opaqueFlags[id] = this.isOpaque();
            lightOpacity[id] = this.isOpaque() ? 255 : 0;
            // This depends only on the material's isOpaque(), not on the block's own isOpaque()
            // used on the lines above.
            solidRenderFlags[id] = !material.isOpaque();
            flammableFlags[id] = false;
        }
    }
    
    /**
     * Marks this id in needsNotifyFlags and returns this, so it can end a setter chain.
     */
    protected Block setRequiresSelfNotify() {
        needsNotifyFlags[blockId] = true;
        return this;
    }
    
    // Called for blocks that received a default item form during registration
    protected void onPostRegister() {}

    /**
     * The delegated constructor registers the block first. textureIndex is still 0 during that
     * step, including inside any isOpaque override it calls.
     */
    protected Block(int id, int textureIndex, Material material) {
        this(id, material);
        this.textureIndex = textureIndex;
    }

    protected Block setStepSound(StepSound stepSound) {
        this.stepSound = stepSound;
        return this;
    }

    /**
     * Writes straight into the shared array, replacing the 255 or 0 the constructor stored.
     * Calling it before the constructor has run is impossible, so the override always sticks.
     */
    protected Block setLightOpacity(int opacity) {
        lightOpacity[this.blockId] = opacity;
        return this;
    }

    /**
     * Scales a 0 to 1 level by 15 and truncates. For example, 0.5 gives 7.5, which is stored as 7.
     * Inputs above 1 would produce values above 15, since nothing clamps them.
     */
    protected Block setLightValue(float lightLevel) {
        lightValue[this.blockId] = (int)(15.0F * lightLevel);
        return this;
    }

    /**
     * Overwrites resistance unconditionally, dropping any floor setHardness applied earlier. The
     * factor of 3 here and the division by 5 in getExplosionResistance combine to 0.6 times the
     * argument; 10 becomes 6.
     */
    protected Block setBlastResistance(float blastResistance) {
        this.resistance = blastResistance * 3.0F;
        return this;
    }

    public boolean renderAsNormalBlock() {
        return true;
    }

    public int getRenderType() {
        return 0;
    }

    /**
     * Resistance becomes at least five times the hardness, which makes getExplosionResistance at
     * least equal to hardness. A negative hardness never raises it, because resistance is never
     * below 0 before this comparison.
     */
    protected Block setHardness(float hardness) {
        this.hardness = hardness;
        if (this.resistance < hardness * 5.0F) {
            this.resistance = hardness * 5.0F;
        }
        return this;
    }

    /**
     * Goes through setHardness, so the resistance floor logic runs but changes nothing for -1.
     */
    protected Block setUnbreakable() {
        this.setHardness(-1.0F);
        return this;
    }

    public float getHardness() {
        return this.hardness;
    }

    protected Block setRandomTicking(boolean randomTicking) {
        // The flag is stored in randomTickFlags at this block's id.
        randomTickFlags[this.blockId] = randomTicking;
        return this;
    }

    /**
     * Stores the float arguments in double fields without checking that each min is below its max.
     * Subclasses call it to shrink the shape, and setBlockBoundsBasedOnState can change it per
     * position.
     */
    public void setBlockBounds(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    /**
     * Passes this block's own light value from the per-id array to the access object's
     * getLuminance. A block that emits light can therefore brighten its own rendering beyond the
     * surrounding light level.
     */
    public float getBlockBrightness(BlockAccess blockAccess, int x, int y, int z) {
        return blockAccess.getLuminance(x, y, z, lightValue[this.blockId]);
    }

    /**
     * Side numbering is 0 for bottom (minY), 1 for top (maxY), 2 and 3 for the minZ and maxZ
     * faces, and 4 and 5 for the minX and maxX faces. If the block's own bounds stop short of that
     * face, the face is drawn regardless of the neighbor. Otherwise it is drawn only when
     * isBlockSolid reports false at the given coordinates. For example, a block with maxY 0.5
     * always draws side 1.
     */
    public boolean shouldSideBeRendered(BlockAccess blockAccess, int x, int y, int z, int side) {
        return side == 0 && this.minY > 0.0D ? true : (side == 1 && this.maxY < 1.0D ? true : (side == 2 && this.minZ > 0.0D ? true : (side == 3 && this.maxZ < 1.0D ? true : (side == 4 && this.minX > 0.0D ? true : (side == 5 && this.maxX < 1.0D ? true : !blockAccess.isBlockSolid(x, y, z))))));
    }

    /**
     * Ignores the side and checks the material solidity of whatever block is at the given
     * coordinates.
     */
    public boolean isSolidSide(BlockAccess blockAccess, int x, int y, int z, int side) {
        return blockAccess.getBlockMaterial(x, y, z).isSolid();
    }

    /**
     * Texture lookup chains from position to metadata to side to the stored textureIndex, so a
     * subclass can override whichever level it needs. The base version returns textureIndex for
     * every side and metadata.
     */
    public int getBlockTexture(BlockAccess blockAccess, int x, int y, int z, int side) {
        return this.getBlockTextureFromSideAndMetadata(side, blockAccess.getBlockMetadata(x, y, z));
    }

    public int getBlockTextureFromSideAndMetadata(int side, int meta) {
        return this.getTextureIndex(side);
    }

    public int getTextureIndex(int side) {
        return this.textureIndex;
    }

    /**
     * When the dimension reports full selection hitboxes, the outline is the whole unit cube
     * whatever the bounds. Otherwise it follows the current bounds, offset to the block's
     * position.
     */
    public AxisAlignedBB getSelectedBoundingBox(WorldServer2 world, int x, int y, int z) {
        return world.dimension.hasFullSelectionHitboxes() ? AxisAlignedBB.getBoundingBox(x, y, z, x + 1.0D, y + 1.0D, z + 1.0D) : AxisAlignedBB.getBoundingBox(x + this.minX, y + this.minY, z + this.minZ, x + this.maxX, y + this.maxY, z + this.maxZ);
    }

    /**
     * Adds the block's box only when it exists and intersects the entity's box. A subclass whose
     * getBoundingBox returns null therefore adds nothing and has no collision.
     */
    public void addCollisionBoxesToList(WorldServer2 world, int x, int y, int z, AxisAlignedBB entityBox, ArrayList<AxisAlignedBB> list) {
        AxisAlignedBB blockBox = this.getBoundingBox(world, x, y, z);
        if (blockBox != null && entityBox.intersectsWith(blockBox)) {
            list.add(blockBox);
        }

    }

    /**
     * Builds a box from the current bounds offset by the block's position. With default bounds at
     * (2, 64, 3), it spans (2, 64, 3) to (3, 65, 4).
     */
    public AxisAlignedBB getBoundingBox(WorldServer2 world, int x, int y, int z) {
        return AxisAlignedBB.getBoundingBox(x + this.minX, y + this.minY, z + this.minZ, x + this.maxX, y + this.maxY, z + this.maxZ);
    }

    /**
     * The constructor reads this once to fill opaqueFlags and the default light opacity. Changing
     * the result later has no effect on those arrays.
     */
    public boolean isOpaque() {
        return true;
    }

    /**
     * Ignores the metadata and the hit-liquid flag, so in the base class this comes down to
     * isCollidable(), which returns true.
     */
    public boolean canCollideCheck(int meta, boolean hitLiquid) {
        return this.isCollidable();
    }

    public boolean isCollidable() {
        return true;
    }

    /**
     * These hooks do nothing in the base class. Subclasses override the ones they need; the base
     * methods shown here call none of them.
     */
    public void updateTick(WorldServer2 world, int x, int y, int z, Random random) {
    }

    public void animateTick(WorldServer2 world, int x, int y, int z, Random random) {
    }

    public void onBlockDestroyedByPlayer(WorldServer2 world, int x, int y, int z, int meta) {
    }

    public void onNeighborBlockChange(WorldServer2 world, int x, int y, int z, int neighborId) {
    }

    /**
     * The version argument is ignored here and the rate is always 10. Subclasses can vary it per
     * version.
     */
    public int tickRate(int version) {
        return 10;
    }

    public void onBlockAdded(WorldServer2 world, int x, int y, int z) {
    }

    public void onBlockRemoved(WorldServer2 world, int x, int y, int z) {
    }

    /**
     * One drop per harvest in the base class. dropBlockAsItemWithChance makes one chance roll for
     * each unit counted here.
     */
    public int quantityDropped(Random random, int version) {
        return 1;
    }

    /**
     * Drops the block's own id. dropBlockAsItemWithChance skips any id of 0 or less, so an
     * override returning 0 drops nothing.
     */
    public int idDropped(int meta, Random random, int version) {
        return this.blockId;
    }

    public float getPlayerRelativeHardness(PlayerEntity player) {
        if(player.entityDimension < Dimension2.INDEV211.id) {

        }
        // Unbreakable blocks (negative hardness) give 0. If the player cannot harvest the block,
        // the result is 1 / hardness / 100; otherwise it is the damage modifier / hardness / 30.
        // With hardness 1.5 and a modifier of 1, this gives about 0.0222 with a suitable tool and
        // about 0.0067 without. With hardness 0, the float division yields infinity for a positive
        // numerator.
        return this.hardness < 0.0F ? 0.0F : (!player.canHarvest(this) ? 1.0F / this.hardness / 100.0F : player.getDamageModifier(this) / this.hardness / 30.0F);
    }

    /**
     * Delegates with chance 1.0. world.random.nextFloat() returns values below 1, so every roll
     * passes.
     */
    public void dropBlockAsItem(WorldServer2 world, int x, int y, int z, int meta) {
        this.dropBlockAsItemWithChance(world, x, y, z, meta, 1.0F);
    }

    /**
     * Only runs when the world is not remote. The quantity is read once, and each unit then gets
     * its own roll: with chance 0.5 and a quantity of 3, anywhere from 0 to 3 items can spawn.
     * Metadata feeds both idDropped and damageDropped, which become the stack's id and damage
     * value, with a count of 1 per stack.
     */
    public void dropBlockAsItemWithChance(WorldServer2 world, int x, int y, int z, int meta, float chance) {
        if (!world.isRemote) {
            int quantityDropped = this.quantityDropped(world.random, world.dimension.providerDimension);

            for(int drop = 0; drop < quantityDropped; ++drop) {
                if (world.random.nextFloat() <= chance) {
                    int idDropped = this.idDropped(meta, world.random, world.dimension.providerDimension);
                    if (idDropped > 0) {
                        this.spawnAsEntity(world, x, y, z, new ItemStack(idDropped, 1, this.damageDropped(meta, world.dimension.providerDimension)));
                    }
                }
            }
        }

    }

    /**
     * Each offset is a random 0 to 0.7 plus 0.15, placing the item between 0.15 and 0.85 inside
     * the block on every axis so it does not appear on an edge. The pickup delay of 10 is set
     * before the entity is spawned into the world.
     */
    protected void spawnAsEntity(WorldServer2 world, int x, int y, int z, ItemStack stack) {
        if (!world.isRemote) {
            float spread = 0.7F;
            double offsetX = (double)(world.random.nextFloat() * spread) + (double)(1.0F - spread) * 0.5D;
            double offsetY = (double)(world.random.nextFloat() * spread) + (double)(1.0F - spread) * 0.5D;
            double offsetZ = (double)(world.random.nextFloat() * spread) + (double)(1.0F - spread) * 0.5D;
            EntityItem entityItem = new EntityItem(world, x + offsetX, y + offsetY, z + offsetZ, stack);
            entityItem.pickupDelay = 10;
            world.spawnEntity(entityItem);
        }

    }

    protected int damageDropped(int meta, int version) {
        return 0;
    }

    /**
     * Divides the stored resistance by 5. The entity argument is ignored here.
     */
    public float getExplosionResistance(Entity2 entity) {
        return this.resistance / 5.0F;
    }

    /**
     * Returns null when the segment misses the bounds. Otherwise it returns a MovingObjectPosition
     * with the face number (same numbering as shouldSideBeRendered) and the hit point in world
     * coordinates.
     */
    public MovingObjectPosition collisionRayTrace(WorldServer2 world, int x, int y, int z, Vec3 start, Vec3 end) {
        // setBlockBoundsBasedOnState runs before the bounds are read, so the test below uses minX..maxZ as
        // they stand after that call.
        this.setBlockBoundsBasedOnState(world, x, y, z);
        // Shifting both ends by minus the block position lets the planes be compared directly with
        // the block-local bounds.
        Vec3 relStart = start.addVector((double)(-x), (double)(-y), (double)(-z));
        Vec3 relEnd = end.addVector((double)(-x), (double)(-y), (double)(-z));
        // Each call finds where the segment crosses one of the six bound planes. A null result is
        // treated as a miss by the isVecInside checks below.
        Vec3 hitMinX = relStart.getIntermediateWithXValue(relEnd, this.minX);
        Vec3 hitMaxX = relStart.getIntermediateWithXValue(relEnd, this.maxX);
        Vec3 hitMinY = relStart.getIntermediateWithYValue(relEnd, this.minY);
        Vec3 hitMaxY = relStart.getIntermediateWithYValue(relEnd, this.maxY);
        Vec3 hitMinZ = relStart.getIntermediateWithZValue(relEnd, this.minZ);
        Vec3 hitMaxZ = relStart.getIntermediateWithZValue(relEnd, this.maxZ);
        // A crossing counts only if it falls inside that face's rectangle, which is checked on the
        // two axes perpendicular to the plane.
        if (!this.isVecInsideYZ(hitMinX)) {
            hitMinX = null;
        }

        if (!this.isVecInsideYZ(hitMaxX)) {
            hitMaxX = null;
        }

        if (!this.isVecInsideXZ(hitMinY)) {
            hitMinY = null;
        }

        if (!this.isVecInsideXZ(hitMaxY)) {
            hitMaxY = null;
        }

        if (!this.isVecInsideXY(hitMinZ)) {
            hitMinZ = null;
        }

        if (!this.isVecInsideXY(hitMaxZ)) {
            hitMaxZ = null;
        }

        // Pick the face hit closest to the ray start
        Vec3 result = null;
        // The comparisons use a strict less-than, so on equal distances the face checked earlier
        // keeps the hit. The checking order is minX, maxX, minY, maxY, minZ, maxZ.
        if (hitMinX != null && (result == null || relStart.distanceTo(hitMinX) < relStart.distanceTo(result))) {
            result = hitMinX;
        }

        if (hitMaxX != null && (result == null || relStart.distanceTo(hitMaxX) < relStart.distanceTo(result))) {
            result = hitMaxX;
        }

        if (hitMinY != null && (result == null || relStart.distanceTo(hitMinY) < relStart.distanceTo(result))) {
            result = hitMinY;
        }

        if (hitMaxY != null && (result == null || relStart.distanceTo(hitMaxY) < relStart.distanceTo(result))) {
            result = hitMaxY;
        }

        if (hitMinZ != null && (result == null || relStart.distanceTo(hitMinZ) < relStart.distanceTo(result))) {
            result = hitMinZ;
        }

        if (hitMaxZ != null && (result == null || relStart.distanceTo(hitMaxZ) < relStart.distanceTo(result))) {
            result = hitMaxZ;
        }

        if (result == null) {
            return null;
        } else {
            // Identity comparisons map the chosen vector back to its face. Example: with a full
            // cube and a segment from local (0.5, 2, 0.5) to (0.5, -1, 0.5), maxY is hit at
            // distance 1 and minY at distance 2, so side 1 is reported.
            int side = -1;
            if (result == hitMinX) {
                side = 4;
            }

            if (result == hitMaxX) {
                side = 5;
            }

            if (result == hitMinY) {
                side = 0;
            }

            if (result == hitMaxY) {
                side = 1;
            }

            if (result == hitMinZ) {
                side = 2;
            }

            if (result == hitMaxZ) {
                side = 3;
            }

            // The local hit point is shifted back by the block position to give world coordinates.
            return new MovingObjectPosition(x, y, z, side, result.addVector(x, y, z));
        }
    }

    /**
     * A null vector counts as outside, so a plane the segment never crosses drops out. Edges are
     * inclusive on both ends of each range.
     */
    protected boolean isVecInsideYZ(Vec3 vec) {
        return vec == null ? false : (vec.yCoord >= this.minY && vec.yCoord <= this.maxY && vec.zCoord >= this.minZ && vec.zCoord <= this.maxZ);
    }

    protected boolean isVecInsideXZ(Vec3 vec) {
        return vec == null ? false : (vec.xCoord >= this.minX && vec.xCoord <= this.maxX && vec.zCoord >= this.minZ && vec.zCoord <= this.maxZ);
    }

    protected boolean isVecInsideXY(Vec3 vec) {
        return vec == null ? false : (vec.xCoord >= this.minX && vec.xCoord <= this.maxX && vec.yCoord >= this.minY && vec.yCoord <= this.maxY);
    }

    public void onBlockDestroyedByExplosion(WorldServer2 world, int x, int y, int z) {
    }

    public int getRenderBlockPass() {
        return 0;
    }

    /**
     * Ignores the side and defers to canPlaceBlockAt.
     */
    public boolean canPlaceBlockOnSide(WorldServer2 world, int x, int y, int z, int side) {
        return this.canPlaceBlockAt(world, x, y, z);
    }

    /**
     * Placement is allowed on id 0 or on a block whose material is replaceable. Any other nonzero
     * id must have an entry in blockList, or the lookup throws a NullPointerException.
     */
    public boolean canPlaceBlockAt(WorldServer2 world, int x, int y, int z) {
        int blockIdAt = world.getBlockId(x, y, z);
        return blockIdAt == 0 || blockList[blockIdAt].material.isReplaceable();
    }

    public boolean onBlockActivated(WorldServer2 world, int x, int y, int z, PlayerEntity player) {
        return false;
    }

    public void onEntityWalking(WorldServer2 world, int x, int y, int z, Entity2 entity) {
    }

    public void onNeighborRemoved(WorldServer2 world, int x, int y, int z, int neighborId) {
    }

    public void onBlockClicked(WorldServer2 world, int x, int y, int z, PlayerEntity entity) {
    }

    public void velocityToAddToEntity(WorldServer2 world, int x, int y, int z, Entity2 entity, Vec3 hitPos) {
    }

    public void setBlockBoundsBasedOnState(BlockAccess blockAccess, int x, int y, int z) {
    }

    /**
     * Returns the same constant for every metadata value, and colorMultiplier below does the same
     * for every position. Subclasses override these to vary color.
     */
    public int getRenderColor(int meta) {
        return 16777215;
    }

    public int colorMultiplier(BlockAccess blockAccess, int x, int y, int z) {
        return 16777215;
    }

    public boolean canProvidePowerToSide(BlockAccess blockAccess, int x, int y, int z, int side) {
        return false;
    }

    public boolean canProvidePower() {
        return false;
    }

    public void onEntityCollidedWithBlock(WorldServer2 world, int x, int y, int z, Entity2 entity) {
    }

    public boolean isProvidingPowerToSide(WorldServer2 world, int x, int y, int z, int side) {
        return false;
    }

    public void onBlockPreDestroy() {
    }

    /**
     * Records the mining statistic for this id before dropping items with chance 1.0.
     */
    public void harvestBlock(WorldServer2 world, PlayerEntity player, int x, int y, int z, int meta) {
        player.addStat(StatList.mineBlockStats[this.blockId], 1);
        this.dropBlockAsItem(world, x, y, z, meta);
    }

    public boolean canBlockStay(WorldServer2 world, int x, int y, int z) {
        return true;
    }

    public void onBlockPlacedBy(WorldServer2 world, int x, int y, int z, Entity entity) {
    }

    /**
     * Prefixes "tile.", so "stone" is stored as "tile.stone". Returns this for chaining.
     */
    public Block setUnlocalizedName(String name) {
        this.unlocalizedName = "tile." + name;
        return this;
    }

    /**
     * Appends ".name" to the stored key, so the lookup key for stone is "tile.stone.name".
     */
    public String getLocalizedName() {
        return Translator.getInstance().translateKey(this.getUnlocalizedName() + ".name");
    }

    public String getUnlocalizedName() {
        return this.unlocalizedName;
    }

    public void onBlockEventReceived(WorldServer2 world, int x, int y, int z, int eventId, int eventParam) {
    }

    /**
     * Reports the instance flag that setTransparent clears, not the opaqueFlags entry.
     */
    public boolean isOpaqueCubeFlag() {
        return this.opaqueCube;
    }

    protected Block setTransparent() {
        this.opaqueCube = false;
        return this;
    }

    /**
     * Map color comes entirely from the material.
     */
    public int getMapColor() {
        return this.material.getMapColor();
    }

    public boolean onBlockSmelt(WorldServer2 world, double x, double y, double z) {
        return false;
    }

    /**
     * Gives 1.0 when the old-shading switch is on and 0.5 otherwise, read fresh on every call.
     */
    public float getBottomFaceBrightness() {
        return Minecraft.getOldShading() ? 1.0F : 0.5F;
    }

    /**
     * Defaults to 0 for every version.
     */
    public long getTickDelay(int version) {
        return 0L;
    }

    static {
        // Runs after all static fields above, so every block constant exists here. These blocks
        // receive specific item classes first; each item is built with blockId - 256 and stored at
        // index blockId.
        Items.itemsList[blockWool.blockId] = (new ItemClothBlock(blockWool.blockId - 256)).setUnlocalizedName("cloth");
        Items.itemsList[blockLog.blockId] = (new ItemMultiTextured(blockLog.blockId - 256)).setUnlocalizedName("log");
        Items.itemsList[blockSlabStone.blockId] = (new ItemSlab(blockSlabStone.blockId - 256)).setUnlocalizedName("stoneSlab");
        Items.itemsList[blockSapling.blockId] = (new ItemSapling(blockSapling.blockId - 256)).setUnlocalizedName("sapling");
        Items.itemsList[blockLeaves.blockId] = (new ItemLeaves(blockLeaves.blockId - 256)).setUnlocalizedName("leaves");
        Items.itemsList[blockPiston.blockId] = new ItemPiston(blockPiston.blockId - 256);
        Items.itemsList[blockStickyPiston.blockId] = new ItemPiston(blockStickyPiston.blockId - 256);
        Items.itemsList[clothClassic.blockId] = (new ItemClothClassic(clothClassic.blockId - 256)).setUnlocalizedName("clothClassic");
        Items.itemsList[blockBrownMushroom.blockId] = (new ItemMushroomBrown(blockBrownMushroom.blockId - 256)).setUnlocalizedName("mushroom");
        Items.itemsList[blockRedMushroom.blockId] = (new ItemMushroomRed(blockRedMushroom.blockId - 256)).setUnlocalizedName("mushroom");
        Items.itemsList[coral.blockId] = (new ItemBlockCoral(coral.blockId - 256)).setUnlocalizedName("coral");
        Items.itemsList[cobblestone.blockId] = (new ItemBlockCobblestone(cobblestone.blockId - 256)).setUnlocalizedName("stoneBrick");
        // Every other registered block gets a plain item form
        for (int id = 0; id < 256; ++id) {
            // Only slots holding a block and still lacking an item are filled, so the blocks given
            // items above keep them and are not passed to onPostRegister. Ids with no block stay
            // null and are skipped.
            if (blockList[id] != null && Items.itemsList[id] == null) {
                // Uses the same id - 256 convention as the specific items above.
                Items.itemsList[id] = new ItemBlock(id - 256);
                // Called only for blocks that received a default item in this loop.
                blockList[id].onPostRegister();
            }
        }
        // Id 0 has no entry built in this class, so the constructor never set its flag. It is
        // forced to true here.
        solidRenderFlags[0] = true;
        // Runs last, after every block constant and every item form above is in place.
        StatList.init();
    }
}
