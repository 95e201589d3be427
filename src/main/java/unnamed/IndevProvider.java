/*
 * Configures Indev-era worlds from the source dimension, choosing a fixed biome, a chunk
 * generator, a light table, sky, fog and sun behaviour, the spawn point and a starter house.
 * createBiomeSource reads the dimension field that subclasses set in their constructors. setWorld
 * derives version, island mode, floating mode, height and water level, which createChunkProvider
 * and the spawn search read later. createSpawnStructure builds around the stored spawn point, so
 * it relies on the spawn having been chosen first.
 */
package unnamed;

import net.minecraft.avit.gen.ChunkProviderGenerateClassic;
import net.minecraft.avit.gen.ChunkProviderGenerateIndev;
import net.minecraft.avit.gen.ChunkProviderGenerateIndevFloating;

public class IndevProvider extends WorldProvider {

    /**
     * 0 for source dimensions before INDEV211 and 1 from then on; handed to the Indev generators.
     */
    private int version;
    private boolean islandGen;
    private boolean floatingGen;
    /**
     * Only ever assigned false, so the under-fog horizon and surface-world checks both report
     * false.
     */
    private boolean waterFog;

    @Override
    public void createBiomeSource() {
        Biome indevBiome = Biome.indevLate;
        // Thresholds are tested from oldest up, so the first bound the source falls under wins:
        // one below INDEV130 gets indevRana even though it is also below INDEV131. Sources from
        // INDEV205 on keep indevLate.
        if (Dimension2.getSourceDimension(providerDimension) < Dimension2.INDEV130.id) {
            indevBiome = Biome.indevRana;
        } else if (Dimension2.getSourceDimension(providerDimension) < Dimension2.INDEV131.id) {
            indevBiome = Biome.indevSteve;
        } else if (Dimension2.getSourceDimension(providerDimension) < Dimension2.INDEV205.id) {
            indevBiome = Biome.indevHumans;
        }
        waterFog = false;
        // Dimension 1 replaces the era choice with the sky biome, whatever the source dimension.
        boolean sky = dimension == 1;
        if (sky) {
            indevBiome = Biome.skyIndev;
        }
        biomeSource = new FixedBiomeSource(indevBiome, 1.0D, 0.0D);
    }

    @Override
    public void setWorld(WorldServer2 worldIn) {
        super.setWorld(worldIn);
        version = Dimension2.getSourceDimension(providerDimension) < Dimension2.INDEV211.id ? 0 : 1;
        islandGen = world.getWorldInfo().getIslandMode();
        floatingGen = dimension == 1;
        // Floating worlds take shift 7, others 6; waterLevel is half of height as it stands after
        // this update, so the two lines keep this order.
        updateHeightShift(floatingGen ? 7 : 6);
        waterLevel = height / 2;
    }

    @Override
    protected void generateLightBrightnessTable() {
        // Sources more than two past INDEV1223 use the parent table; older ones build their own
        // 16-entry curve below.
        if (Dimension2.getSourceDimension(providerDimension) > Dimension2.INDEV1223.id + 2) {
            super.generateLightBrightnessTable();
        } else {
            for (int i = 0; i <= 15; ++i) {
                // darkness falls from 2.0 at level 0 to 1.0 at level 8 and 0.125 at level 15.
                // Level 8 gives 0.15 and level 15 about 1.01.
                float darkness = 1.0F - (i - 8) / 8.0F;
                if (darkness < 0.1F) {
                    darkness = 0.1F;
                }
                // Below level 8 the values stay under 0.15: level 4 has darkness 1.5, giving (-0.5
                // / 5.5 * 0.9 + 0.1) * 1.5, about 0.027.
                this.lightBrightnessTable[i] = ((1.0F - darkness) / (darkness * 3.0F + 1.0F) * 0.9F + 0.1F) * 1.5F;
            }
        }
    }

    @Override
    public ChunkGenerator createChunkProvider() {
        // Floating mode is tested before the version, so a floating world gets the floating
        // generator even for sources below INDEV106; the literal 3 and both flags pass through
        // unchanged.
        if (floatingGen) {
            return new ChunkProviderGenerateIndevFloating(world, world.getSeed(), version, width, depth, 3, dimension, islandGen, floatingGen);
        }
        // Sources before INDEV106 use the classic generator, with true and 10 as its fixed
        // settings.
        if (Dimension2.getSourceDimension(providerDimension) < Dimension2.INDEV106.id) {
            return new ChunkProviderGenerateClassic(world, world.getSeed(), true, 10, dimension);
        }
        return new ChunkProviderGenerateIndev(world, world.getSeed(), version, width, depth, 3, dimension, islandGen, floatingGen);
    }

    @Override
    public boolean isValidSpawnPoint(int x, int z) {
        return world.getSurfaceBlockId(x, z) == Block.blockSand.blockId;
    }

    @Override
    public Vec3 getFogColor(float angle, float partialTicks) {
        // Brightness is cos(2π * angle) * 2 + 0.5 clamped to 0..1: angle 0 gives 2.5, clamped to
        // 1; angle 0.25 gives 0.5; angle 0.5 gives -1.5, clamped to 0. The fog is that grey level.
        float brightness = MathHelper.cos(angle * (float) Math.PI * 2.0F) * 2.0F + 0.5F;
        if (brightness < 0f) {
            brightness = 0f;
        }
        if (brightness > 1f) {
            brightness = 1f;
        }
        return Vec3.createVector(brightness, brightness, brightness);
    }

    @Override
    public int getSkyColor(int x, int z) {
        // Stored values 0 and -1 both mean no override; any other value is narrowed to int and
        // used as the sky color, else the default light blue is returned.
        if (world.getWorldInfo().getSkyOverrideColor() != 0 && world.getWorldInfo().getSkyOverrideColor() != -1) {
            return (int)world.getWorldInfo().getSkyOverrideColor();
        }
        return 0x99CCFF;
    }

    @Override
    public float[] calcSunriseColors(float angle, float partialTicks) {
        // Returns null instead of a color array, so no sunrise tint is computed here.
        return null;
    }

    @Override
    public boolean doRenderUnderFogHorizon() {
        return waterFog;
    }

    @Override
    public boolean isSurfaceWorld() {
        return waterFog;
    }

    @Override
    public float getCloudHeight() {
        // Clouds sit two blocks above the world height.
        return height + 2;
    }

    @Override
    public boolean doRenderSunAndMoon() {
        // Sun and moon render only for sources more than two past INDEV130.
        return Dimension2.getSourceDimension(providerDimension) > Dimension2.INDEV130.id + 2;
    }

    @Override
    public float getSunAngle(long time, float partialTicks) {
        // Before INDEV211 the angle stays 1.0. From INDEV211 on, a sky brightness above 15 pins it
        // at 0, otherwise it is (time + partialTicks) / 24000 - 0.15, so time 6000 gives 0.25 -
        // 0.15 = 0.10. The value is not wrapped into 0..1.
        return Dimension2.getSourceDimension(providerDimension) >= Dimension2.INDEV211.id ? skyBrightness > 15 ? 0.0F : (time + partialTicks) / 24000f - 0.15F : 1.0F;
    }

    @Override
    public boolean doRenderFogHorizon() {
        return true;
    }

    @Override
    public boolean doUpdateWeather() {
        return false;
    }

    @Override
    public float getFogDensity() {
        // Fog density is 0.3 for sources more than two past INDEV206, else 0.01.
        return Dimension2.getSourceDimension(providerDimension) > Dimension2.INDEV206.id + 2 ? 0.3f : 0.01f;
    }

    @Override
    public void findInitialSpawnLocation() {
        // Runs the same search as setSpawnLocation in place of the parent's initial search.
        setSpawnLocation();
    }

    /**
     * Steps down from the world height while the cell below is id 0 or air, returning one above
     * the highest occupied cell, or 0 for an empty column; a top block at y 40 returns 41.
     */
    private int getFirstUncoveredBlock(int x, int z) {
        int height = this.height;
        while ((world.getBlockId(x, height - 1, z) == 0 || world.getBlockMaterial(x, height - 1, z) == Material.air) && height > 0) {
            height--;
        }
        return height;
    }

    @Override
    public void setSpawnLocation() {
        // attempts counts every column tried across all rejections and is never reset, so the
        // 1,000,000 cap bounds the whole search.
        int attempts = 0;
        int width = this.width;
        int depth = this.depth;
        // Infinite worlds search as if the map were 128 by 128. Width and depth must be at least
        // 2, since Random.nextInt throws for a bound of 0.
        if (!world.getWorldInfo().getIsFinite()) {
            width = 128;
            depth = 128;
        }
        label:
        while (true) {
            int spawnX = 0;
            int spawnZ = 0;
            int spawnY = 0;
            // pick random columns until one rises above the water level
            while (spawnY <= waterLevel) {
                attempts++;
                // Columns come from the middle half of each axis: with width 128, x runs from 32
                // to 95.
                spawnX = world.random.nextInt(width / 2) + width / 4;
                spawnZ = world.random.nextInt(depth / 2) + depth / 4;
                // spawnY lands two cells above the top block; the inner loop repeats while that is
                // at or below waterLevel.
                spawnY = getFirstUncoveredBlock(spawnX, spawnZ) + 1;
                // At the cap the spawn goes 100 above the world height at the last column tried,
                // through setSpawnPoint rather than the world-info setters used below.
                if (attempts == 1000000) {
                    world.setSpawnPoint(new BlockPos(spawnX, height + 100, spawnZ));
                    return;
                }
            }
            // reject spots with liquid nearby, from the top block (at spawnY - 2) up
            for (int x = spawnX - 3; x <= spawnX + 3; ++x) {
                for (int y = spawnY - 2; y <= spawnY; ++y) {
                    // z starts at spawnZ - 5 but ends at spawnZ + 3, so the box reaches further
                    // toward negative z; any liquid restarts the outer loop with a fresh column.
                    for (int z = spawnZ - 3 - 2; z <= spawnZ + 3; ++z) {
                        if (world.getBlockMaterial(x, y, z).isLiquid()) {
                            continue label;
                        }
                    }
                }
            }
            world.getWorldInfo().setSpawnX(spawnX);
            world.getWorldInfo().setSpawnY(spawnY);
            world.getWorldInfo().setSpawnZ(spawnZ);
            return;
        }
    }

    @Override
    public void createSpawnStructure() {
        // Sources before INDEV125 get no structure at all.
        if (Dimension2.getSourceDimension(providerDimension) < Dimension2.INDEV125.id) return;
        Block[] starterBlocks = new Block[]{Block.blockStone, Block.grassAlpha, Block.cobblestone, Block.blockWood, Block.blockSapling, Block.blockBedrock, Block.blockSand, Block.blockGravel, Block.blockOreGold, Block.blockOreIron, Block.blockOreCoal, Block.blockLog, Block.leavesAlpha, Block.blockSponge, Block.blockGlass, Block.blockDandelion, Block.blockRose, Block.blockBrownMushroom, Block.blockRedMushroom,
                Block.blockGoldAlpha, Block.blockSteelAlpha, Block.blockSlabStone, Block.brickClassic, Block.blockTNT, Block.blockBookshelf, Block.blockMossyCobblestone, Block.blockObsidian, Block.blockTorch, Block.blockWaterMoving, Block.blockLavaMoving, Block.blockChest};
        // Block updates stay off while the house is placed and are switched back on at the end of
        // the method.
        world.blockUpdatesDisabled = true;
        // Sources more than two past INDEV211 build walls and roof from wood, older ones from
        // mossy cobblestone.
        int topBlockId = Dimension2.getSourceDimension(providerDimension) > Dimension2.INDEV211.id + 2 ? Block.blockWood.blockId : Block.blockMossyCobblestone.blockId;
        int posX = world.getSpawnPoint().posX;
        // The house is centred one block above the spawn and spans 7 by 5 by 7 cells: x and z
        // within 3 of the centre, y from posY - 2 to posY + 2.
        int posY = world.getSpawnPoint().posY + 1;
        int posZ = world.getSpawnPoint().posZ;
        for (int x = posX - 3; x <= posX + 3; ++x) {
            for (int y = posY - 2; y <= posY + 2; ++y) {
                for (int z = posZ - 3; z <= posZ + 3; ++z) {
                    int id = y < posY - 1 ? Block.blockObsidian.blockId : 0;
                    // Shell cells override the interior choice: those below posY - 1 get stone or
                    // mossy cobblestone, those from posY - 1 up get topBlockId, and interior cells
                    // stay air.
                    if (x == posX - 3 || z == posZ - 3 || x == posX + 3 || z == posZ + 3 || y == posY - 2 || y == posY + 2) {
                        id = Dimension2.getSourceDimension(providerDimension) > Dimension2.INDEV211.id + 2 ? Block.blockStone.blockId : Block.blockMossyCobblestone.blockId;
                        if (y >= posY - 1) {
                            id = topBlockId;
                        }
                    }
                    // Opens a two-high doorway in the middle of the negative-z wall, at posY - 1
                    // and posY.
                    if (z == posZ - 3 && x == posX && y >= posY - 1 && y <= posY) {
                        id = 0;
                    }
                    world.setBlockAndUpdate(x, y, z, id);
                }
            }
        }
        // Two torches stand inside, two cells either side of the centre at posY.
        world.setBlockAndUpdate(posX - 3 + 1, posY, posZ, Block.blockTorch.blockId);
        world.setBlockAndUpdate(posX + 3 - 1, posY, posZ, Block.blockTorch.blockId);
        // Chests are stocked only when the raw provider dimension, not the source dimension, is
        // below INDEV130.
        if (providerDimension < Dimension2.INDEV130.id) {
            world.setBlockAndUpdate(posX - 2, posY - 1, posZ - 2, Block.blockChest.blockId);
            // Each cast reads the tile entity at the cell just set to a chest, so placement must
            // come first. The chests at posX + 2 with z - 2 and z - 1 sit side by side, as do
            // those at posX - 1 and posX with z + 2.
            IInventory toolChest = (IInventory)world.getTileEntity(posX - 2, posY - 1, posZ - 2);
            world.setBlockAndUpdate(posX + 2, posY - 1, posZ - 2, Block.blockChest.blockId);
            IInventory chestRight = (IInventory)world.getTileEntity(posX + 2, posY - 1, posZ - 2);
            world.setBlockAndUpdate(posX + 2, posY - 1, posZ - 1, Block.blockChest.blockId);
            IInventory chestRight2 = (IInventory)world.getTileEntity(posX + 2, posY - 1, posZ - 1);
            world.setBlockAndUpdate(posX - 1, posY - 1, posZ + 2, Block.blockChest.blockId);
            IInventory chestLeft = (IInventory)world.getTileEntity(posX - 1, posY - 1, posZ + 2);
            world.setBlockAndUpdate(posX, posY - 1, posZ + 2, Block.blockChest.blockId);
            IInventory chestLeft2 = (IInventory)world.getTileEntity(posX, posY - 1, posZ + 2);
            world.setBlockAndUpdate(posX + 2, posY - 1, posZ + 1, Block.blockChest.blockId);
            IInventory chestFront = (IInventory)world.getTileEntity(posX + 2, posY - 1, posZ + 1);
            int slot = 0;
            // Walks item ids 256 to 1023 in order, giving each existing item one full stack until
            // all 27 slots are used.
            for (int itemId = 256; itemId < 1024 && slot < 27; ++itemId) {
                if (Items.itemsList[itemId] != null) {
                    int maxStack = Items.itemsList[itemId].getMaxStackSize();
                    int stackId = itemId;
                    // Flint and steel is swapped for an era variant: the early one before
                    // INDEV125, the mid one before INDEV223, otherwise kept as is.
                    if (itemId == Items.flintAndSteel.itemId) {
                        if (providerDimension < Dimension2.INDEV125.id) {
                            stackId = Items.flintAndSteelEarlyIndev.itemId;
                        } else if (providerDimension < Dimension2.INDEV223.id) {
                            stackId = Items.flintAndSteelMidIndev.itemId;
                        }
                    }
                    toolChest.setInventorySlotContents(slot++, new ItemStack(stackId, maxStack, 0));
                }
            }
            // Both TNT chests get 27 full stacks; the second takes a copy, so no stack object is
            // shared between the chests.
            for (int index = 0; index < 27; ++index) {
                int tntId = Block.blockTNT.blockId;
                ItemStack stack = new ItemStack(tntId, Items.itemsList[tntId].getMaxStackSize(), 0);
                chestLeft.setInventorySlotContents(index, stack);
                chestLeft2.setInventorySlotContents(index, stack.copy());
            }
            // The 31 starter blocks fill chestRight's 27 slots and then the first four slots of
            // chestRight2.
            for (int index = 0; index < starterBlocks.length && index < 54; ++index) {
                ItemStack stack = new ItemStack(starterBlocks[index], Items.itemsList[starterBlocks[index].blockId].getMaxStackSize());
                if (index >= 27) {
                    chestRight2.setInventorySlotContents(index - 27, stack);
                } else {
                    chestRight.setInventorySlotContents(index, stack);
                }
            }
            for (int index = 0; index < 15 && index < 54; ++index) {
                // Fifteen full cloth stacks with damage values 0 to 14, one per slot.
                chestFront.setInventorySlotContents(index, new ItemStack(Block.clothClassic.blockId, Items.itemsList[Block.clothClassic.blockId].getMaxStackSize(), index));
            }
        }
        world.blockUpdatesDisabled = false;
    }

    @Override
    public final int calculateSkylightSubtracted(float partialTicks) { 
    	return super.calculateSkylightSubtracted(partialTicks); 
    }

    @Override
    public String getBuildingTerrainText() {
        return "Reading...";
    }

    @Override
    public String getSimulatingWorldText() {
        return "Calculating light..";
    }
}
