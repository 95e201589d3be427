package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

import net.minecraft.avit.BlockFluidClassic;
import net.minecraft.avit.WorldProperties;
import net.minecraft.avit.indev.LevelLoader;
import net.minecraft.avit.mob.EntityHerobrine;
import net.minecraft.forester.MCWorldAccessor;

/**
 * A world on a chunk provider: blocks and light, entities, tile entities, scheduled and random
 * block ticks, a lighting queue, weather and saving.
 */
public class WorldServer2 implements BlockAccess, MCWorldAccessor {
	
	private static final int WORLD_SAVE_TIMER = 1000;
	
	public static final int WORLD_VERSION_VANILLA = 19132;
	public static final int WORLD_VERSION = 19135;
	
	/** When set, scheduled block updates run immediately instead of being queued. */
	public boolean isUpdatingTicks = false;

    /** Pending lighting updates. */
    private List<LightUpdate> lightingUpdates = new ArrayList<LightUpdate>();
    
    /** All entities loaded in this world. */
    public List<Entity2> loadedEntities = new ArrayList<Entity2>();
    
    /** Entities to unload when next flush is called. */
    private List<Entity2> unloadedEntities = new ArrayList<Entity2>();

    /**
     * scheduledTicks is the ordered queue and scheduledTickSet the membership index for the same
     * entries. Every add and every remove must touch both, because tickScheduledUpdates throws
     * IllegalStateException as soon as their sizes differ.
     */
    private TreeSet<ScheduledTick> scheduledTicks = new TreeSet<ScheduledTick>();
    private Set<ScheduledTick> scheduledTickSet = new HashSet<ScheduledTick>();
    
    /** All tile entities in currently loaded chunks  */
    public List<TileEntity> tileEntities = new ArrayList<TileEntity>();
    
    /**
     * Tile entities added while tileEntities is being scanned; merged at the end of tickUpdates.
     */
    private List<TileEntity> addedTileEntityList = new ArrayList<TileEntity>();
    /**
     * Tile entities taken out of tileEntities after the next scan.
     */
    private List<TileEntity> tileEntityRemoval = new ArrayList<TileEntity>();
    
    /** Players in this world. */
    public List<PlayerEntity> players = new ArrayList<PlayerEntity>();
    
    /** Weather effects such as lightning. */
    public List<Entity2> weatherEntities = new ArrayList<Entity2>();

    public long cloudColor = 16777215L;

    /** How much light is subtracted from full daylight. */
    public int skylightSubtracted = 0;

    /** Linear congruential generator state for random block updates. */
    protected int updateSeed = new Random().nextInt();
    protected final int randomIncrement = 1013904223;

    /** Rain strength of the previous tick */
    protected float prevRainStrength;
    
    /** Current rain strength, from 0 to 1 */
    protected float rainStrength;
    
    /** Thunder strength of the previous tick */
    protected float prevThunderStrength;
    
    /** Current thunder strength, from 0 to 1 */
    protected float thunderStrength;
    
    /** Set after a lightning strike and counted down each weather update */
    protected int lightningTimer = 0;
    
    /**
     * While above zero, getSkyColor blends the sky toward a bright bluish white.
     */
    public int lightningFlash = 0;
    
    /** When set, neighbour change notifications are suppressed. */
    public boolean blockUpdatesDisabled = false;
    
    /** Time this world was created, in milliseconds */
    private long creationTime = System.currentTimeMillis();
    
    /** Number of ticks between automatic saves */
    protected int saveInterval = 1000;
    
    /**
     * Sleep spawning needs a difficulty of at least 2 and hostile spawning enabled.
     */
    public int difficulty;
    
    /**
     * Also used by field initialisers and the loading constructor, so it must be declared before
     * them.
     */
    public Random random = new Random();
    
    public boolean isNewWorld = false;
    
    /** the provider for this Worlds */
    public final WorldProvider dimension;

    /**
     * Every block, light, sound, particle and entity event is passed to each accessor in list
     * order.
     */
    protected List<WorldAccessor> worldAccessors = new ArrayList<WorldAccessor>();
    
    /** Handles chunk operations and caching */
    protected ChunkGenerator chunkProvider;
    
    protected final ISaveHandler saveHandler;

    /** holds information about a world (time, spawn point, seed, ...) */
    protected WorldInfo worldInfo;

    /**
     * True only while findSpawnLocation runs.
     */
    public boolean generatingSpawn;

    /**
     * Cached by updateSleepState; areAllPlayersAsleep also requires every player to be fully
     * asleep.
     */
    private boolean allPlayersAsleep;
    
    /** Named saved data of this world */
    public MapStorage mapStorage;

    /** True while the tile entity list is being iterated */
    private boolean scanningTileEntities;

    /**
     * Limits nesting of processLightingUpdates to 50 calls.
     */
    private int nestedTickDepth = 0;

    static int lightingDepth = 0;

    /**
     * Shared result buffer of getEntitiesWithinAABBExcluding, cleared on every call.
     */
    private List<Entity2> collectedEntities = new ArrayList<Entity2>();

    public boolean isRemote = false;

    /** Whether saving is enabled */
    public boolean saveLevel = true;

    protected IntHashMap entitiesById = new IntHashMap();
    protected WorldMobSpawner spawnerAnimals = new WorldMobSpawner();

	@Override
	public BiomeSource getWorldProvider() {
		return dimension.biomeSource;
	}
    
    /**
     * Builds a new WorldInfo from seed and name, without reading the save handler's info.
     */
    public WorldServer2(ISaveHandler saveHandler, String worldName, WorldProvider provider, long seed, WorldProperties wp) {
        this.saveHandler = saveHandler;
        this.worldInfo = new WorldInfo(seed, worldName);
        this.dimension = provider;
        this.mapStorage = new MapStorage(this.saveHandler);
        this.worldInfo.setDimension(wp.dimensionSelected);
        // dimension must be bound before createChunkProvider, which reads dimension and
        // saveHandler. Skylight and weather come last because they read the provider and
        // worldInfo.
        provider.setWorld(this);
        this.chunkProvider = createChunkProvider();
        updateSkylightSubtracted();
        initWeatherState();
    }
    
    /**
     * Shares creationTime and saveHandler with world; dimensionId becomes the dimension of
     * the copied info.
     */
    public WorldServer2(WorldServer2 world, int dimensionId, WorldProvider provider) {
    	this.creationTime = world.creationTime;
        this.saveHandler = world.saveHandler;
        boolean genWorldInfo = false;
        // worldInfo has no initialiser, so this is always null here. The info is therefore always
        // copied, its weather cleared, and a spawn searched.
        if (worldInfo == null){
            this.worldInfo = new WorldInfo(world.worldInfo);
            // resetWeather works on worldInfo, so it must follow the copy.
            resetWeather();
            this.worldInfo.setDimension(dimensionId);
            genWorldInfo = true;
        }
        this.mapStorage = new MapStorage(this.saveHandler);
        this.dimension = provider;
        provider.setWorld(this);
        this.chunkProvider = createChunkProvider();
        if (genWorldInfo) 
        	findSpawnLocation();
        updateSkylightSubtracted();
        initWeatherState();
    }

    public WorldServer2(ISaveHandler saveHandler, String worldName, long seed, WorldProperties wp) {
        // A null provider lets the next constructor take the dimension from the saved info or from
        // wp.
        this(saveHandler, worldName, seed, (WorldProvider) null, wp);
    }

    public WorldServer2(ISaveHandler saveHandler, String worldName, long seed, WorldProvider provider, WorldProperties wp) {
        this.saveHandler = saveHandler;
        this.mapStorage = new MapStorage(saveHandler);
        // A missing saved WorldInfo marks the world as new; it is then set up from wp.
        this.worldInfo = saveHandler.getWorldInfo();
        this.isNewWorld = worldInfo == null;
        // dimensionId stays 0 unless it is chosen below, so a new world given a provider records
        // dimension 0.
        int dimensionId = 0;
        if (provider != null) {
            this.dimension = provider;
        } else if (worldInfo != null) {
            this.dimension = WorldProvider.createProvider(worldInfo.getDimension());
        } else {
            // A negative selection, -3 + type, picks a random version of that type.
            if (wp.dimensionSelected <= -1) {
                dimensionId = chooseRandomDimension() + wp.dimensionSelected + 3;
            } else {
                dimensionId = wp.dimensionSelected;
            }
            this.dimension = WorldProvider.createProvider(dimensionId);
        }
        boolean newWorld = this.isNewWorld;
        if (worldInfo == null) {
            worldInfo = new WorldInfo(seed, worldName);
            worldInfo.setDimension(dimensionId);
            worldInfo.setIslandMode(wp.islandMode);
            worldInfo.setIsFinite(wp.isFinite);
            worldInfo.setGamemode(wp.gamemode);
            worldInfo.setWorldBounds(wp.width, wp.depth);
            worldInfo.setDoModFeatures(wp.modFeatures);
            worldInfo.setOriginalStarterItems(wp.originalStarterItems);
            worldInfo.setLinearMode(wp.linearMode);
            worldInfo.setAllowFlying(true);
            // random is a field, initialised before the constructor body runs. Snow cover is only
            // possible for new worlds whose dimension id is a multiple of 3 in [A104.id, A120.id),
            // with one chance in four.
            worldInfo.setSnowCovered(dimensionId % 3 == 0 && dimensionId >= Dimension2.A104.id && dimensionId < Dimension2.A120.id && random.nextInt(4) == 0);
        } else {
            // A loaded world keeps its saved settings apart from the name, and its spawn is never
            // reset.
            newWorld = false;
            worldInfo.setWorldName(worldName);
        }
        System.out.println("Loading DIM ID " + worldInfo.getDimension());
        this.dimension.setWorld(this);
        this.chunkProvider = createChunkProvider();
        if (newWorld) {
            setSpawnLocation();
        }
        updateSkylightSubtracted();
        initWeatherState();
    }

    protected ChunkGenerator createChunkProvider() {
    	// Reads saveHandler and dimension, so both must be assigned before this is called.
    	ChunkLoader chunkLoader = saveHandler.getChunkLoader(dimension);
        return new ChunkProviderServer(this, chunkLoader, dimension.createChunkProvider());
    }

    protected void findSpawnLocation()
    {
        // The flag is set only around the provider's spawn search.
        this.generatingSpawn = true;
        dimension.getInitialSpawnLocation();
        this.generatingSpawn = false;
    }
    
    public void setSpawnLocation() {
        dimension.setSpawnLocation();
    }
    
    /**
     * Returns the id of the lowest block above the water level that has air above it
     */
    public int getHeightValue(int x, int z) {
        // The loop ends by height - 1 at the latest, because getBlockId reports air at and above
        // the height. If the block above waterLevel is air, the block at waterLevel itself is
        // returned.
        int y = dimension.waterLevel;

        while (!isAirBlock(x, y + 1, z)) y++;
        return getBlockId(x, y, z);
    }
    
    public void onWorldUpdate() {
    }
    
    public void placePlayer(PlayerEntity player) {
        // Saved player NBT is applied once and then cleared, so a later call does not reapply it.
        // While importing a level, the player is raised one block and reported removed instead of
        // spawned, so it joins neither players nor loadedEntities. Any exception is printed and
        // swallowed.
        try {
            NBTTagCompound playerTag = worldInfo.getPlayerNBTTagCompound();

            if (playerTag != null) {
                player.readEntityFromNBT(playerTag);
                worldInfo.setPlayerNBTTagCompound((NBTTagCompound)null);
            } else {
                worldInfo.setDimension(worldInfo.getDimension());
                player.entityDimension = worldInfo.getDimension();
            }
            if (LevelLoader.IMPORTING_LEVEL) {
                player.setPosition(player.posX, player.posY + 1.0D, player.posZ);
                onEntityRemoved(player);
            } else {
                spawnEntity(player);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void saveWorld(boolean saveAll, ProgressUpdate progress) {
        // Nothing is written when saveLevel is false or the provider cannot save. World info,
        // players and map data are written before chunks.
        if (this.saveLevel && this.chunkProvider.canSave()) {
            if (progress != null) {
                progress.displayProgressMessage("Saving level");
            }

            flushSaveData();

            if (progress != null) {
                progress.displayLoadingString("Saving chunks");
            }
            this.chunkProvider.saveChunks(saveAll, progress);
        }
    }

    private void flushSaveData() {
        // Flushes the save handler first, then writes world info with players, then map data.
        saveWorldData();
        this.saveHandler.savePlayers(this.worldInfo, this.players);
        this.mapStorage.saveAllData();
    }

    public boolean saveChunks(int paramInt) {
        // Reports success when the provider cannot save. World data is flushed only when paramInt
        // is 0.
        if (!this.chunkProvider.canSave()) {
            return true;
        }
		if (paramInt == 0)
            flushSaveData();
        return this.chunkProvider.saveChunks(false, (ProgressUpdate) null);
    }

    /**
     * Writes use these border limits while reads use the fixed ±32000000 limits. So in a finite
     * world a read just outside the border still reaches a chunk, while a write there returns
     * false.
     */
    public int getBorderWidthMin() {
        return getWorldInfo().getIsFinite() ? 0 : -32000000;
    }

    public int getBorderWidthMax() {
        return getWorldInfo().getIsFinite() ? getWorldInfo().getWidth() : 32000000;
    }

    public int getBorderDepthMin() {
        return getWorldInfo().getIsFinite() ? 0 : -32000000;
    }

    public int getBorderDepthMax() {
        return getWorldInfo().getIsFinite() ? getWorldInfo().getDepth() : 32000000;
    }

	public int getAbsWidthMin() {
		return -32000000;
	}

	public int getAbsWidthMax() {
		return 32000000;
	}

	public int getAbsDepthMin() {
		return -32000000;
	}

	public int getAbsDepthMax() {
		return 32000000;
	}

	@Override
	public int getBlockId(int x, int y, int z) {
        // Reads return 0 (air) outside x in [-32000000, 32000000), z in [-32000000, 32000000] and
        // y in [0, height). Shifting floors negative values: x = -1 lies in chunk -1 at local x
        // 15.
        return (x < getAbsWidthMin()) || (z < getAbsDepthMin()) || (x >= getAbsWidthMax()) || (z > getAbsDepthMax()) ? 0 : y < 0 ? 0 : y >= dimension.height ? 0 : getChunkFromChunkCoords(x >> 4, z >> 4).getBlockID(x & 0xF, y, z & 0xF);
    }

	public boolean isAirBlock(int x, int y, int z) {
        return getBlockId(x, y, z) == 0;
    }

    public boolean isBlockLoaded(int x, int y, int z) {
        // Only y is range checked; x and z go straight to the chunk test.
        return (y < 0) || (y >= dimension.height) ? false : isChunkLoaded(x >> 4, z >> 4);
    }

    public boolean isBoxLoaded(int x, int y, int z, int radius) {
        return isAreaLoaded(x - radius, y - radius, z - radius, x + radius, y + radius, z + radius);
    }

    /**
     * Returns whether all chunks of the given area are loaded by the chunk provider.
     * 
     * @param x1 The block x minimum
     * @param y1 The block y minimum
     * @param z1 The block z minimum
     * @param x2 The block x maximum
     * @param y2 The block y maximum
     * @param z2 The block z maximum
     */
    public boolean isAreaLoaded(int x1, int y1, int z1, int x2, int y2, int z2) {
        // Only the vertical range is checked in blocks; horizontally, whole chunk columns are
        // tested. Example: x1 -1 and x2 16 test chunk columns -1, 0 and 1.
        if ((y2 < 0) || (y1 >= dimension.height)) {
            return false;
        }
		int minChunkX = x1 >> 4;
        int minChunkZ = z1 >> 4;
		int maxChunkX = x2 >> 4;
        int maxChunkZ = z2 >> 4;
        for (int chunkX = minChunkX; chunkX <= maxChunkX; chunkX++)
            for (int chunkZ = minChunkZ; chunkZ <= maxChunkZ; chunkZ++)
                if (!isChunkLoaded(chunkX, chunkZ)) {
                    return false;
                }
        return true;
    }

    public boolean isChunkLoaded(int chunkX, int chunkZ) {
        return this.chunkProvider.chunkExists(chunkX, chunkZ);
    }

    public Chunk getChunkFromBlockCoords(int x, int z) {
        return getChunkFromChunkCoords(x >> 4, z >> 4);
    }

    public Chunk getChunkFromChunkCoords(int chunkX, int chunkZ) {
        return this.chunkProvider.provideChunk(chunkX, chunkZ);
    }

    public boolean setBlockMetadata(int x, int y, int z, int blockId, int meta) {
        // x and z must stay below the maximum. With width and depth 256, writes accept x and z
        // 0..255.
        if ((x >= getBorderWidthMin()) && (z >= getBorderDepthMin()) && (x < getBorderWidthMax()) && (z < getBorderDepthMax())) {
            if (y < 0)
                return false;
            if (y >= dimension.height)
                return false;
            Chunk chunk = getChunkFromChunkCoords(x >> 4, z >> 4);
            return chunk.setBlockIDWithMetadata(x & 0xF, y, z & 0xF, blockId, meta);
        }
        return false;
    }

    @Override
    public boolean setBlock(int x, int y, int z, int blockId) {
        if ((x >= getBorderWidthMin()) && (z >= getBorderDepthMin()) && (x < getBorderWidthMax()) && (z < getBorderDepthMax())) {
            if (y < 0)
                return false;
            if (y >= dimension.height)
                return false;
            Chunk chunk = getChunkFromChunkCoords(x >> 4, z >> 4);
            return chunk.setBlockID(x & 0xF, y, z & 0xF, blockId);
        }
        return false;
    }

    @Override
    public Material getBlockMaterial(int x, int y, int z) {
        int blockId = getBlockId(x, y, z);
        return blockId == 0 ? Material.air : Block.blockList[blockId].material;
    }

	@Override
	public int getBlockMetadata(int x, int y, int z) {
		if ((x < getAbsWidthMin()) || (z < getAbsDepthMin()) || (x >= getAbsWidthMax()) || (z > getAbsDepthMax())) {
            return 0;
        }
        if (y < 0) {
            return 0;
        }
        if (y >= dimension.height) {
            return 0;
        }
        Chunk chunk = getChunkFromChunkCoords(x >> 4, z >> 4);

        x &= 0xF;
        z &= 0xF;
        return chunk.getBlockMetadata(x, y, z);
    }

    /**
     * meta is stored as metadata, but the notification passes the block id found at the
     * position. Blocks flagged in needsNotifyFlags are also marked for update; all others only
     * notify their neighbours.
     */
    public void breakBlock(int x, int y, int z, int meta) {
        if (setBlockRaw(x, y, z, meta)) {
            int blockId = getBlockId(x, y, z);
            if (Block.needsNotifyFlags[(blockId & 0xFF)])
                onBlockChanged(x, y, z, blockId);
           else
                notifyNeighborsOfBlockChange(x, y, z, blockId);
        } 
    }

    /**
     * This writes metadata through chunk.setBlockMetadata. It returns true for any position in
     * bounds, whether or not the value changed.
     */
    public boolean setBlockRaw(int x, int y, int z, int meta) {
        if ((x >= getBorderWidthMin()) && (z >= getBorderDepthMin()) && (x < getBorderWidthMax()) && (z < getBorderDepthMax())) {
            if (y < 0)
                return false;
            if (y >= dimension.height)
                return false;
            Chunk chunk = getChunkFromChunkCoords(x >> 4, z >> 4);
            chunk.setBlockMetadata(x & 0xF, y, z & 0xF, meta);
            return true;
        }
        return false;
    }

    public boolean setBlockAndUpdate(int x, int y, int z, int blockId) {
        // Neighbours are notified only when setBlock reports a change.
        if (setBlock(x, y, z, blockId)) {
            onBlockChanged(x, y, z, blockId);
            return true;
        } 
        return false;
    }

    @Override
    public boolean setBlockWithNotify(int x, int y, int z, int blockId, int meta) {
        if (setBlockMetadata(x, y, z, blockId, meta)) {
            onBlockChanged(x, y, z, blockId);
            return true;
        } 
        return false;
    }

    public void markBlockNeedsUpdate(int x, int y, int z) {
        for (int i = 0; i < this.worldAccessors.size(); i++)
            worldAccessors.get(i).markBlockNeedsUpdate(x, y, z);
    }

    protected void onBlockChanged(int x, int y, int z, int blockId) {
        markBlockNeedsUpdate(x, y, z);
        notifyNeighborsOfBlockChange(x, y, z, blockId);
    }

    public void markBlocksDirtyVertical(int x, int z, int y1, int y2) {
        // Swapping makes the range run from low to high.
        if (y1 > y2) {
            int i = y2;
            y2 = y1;
            y1 = i;
        }

        markBlockRangeForRenderUpdate(x, y1, z, x, y2, z);
    }

    public void markBlockForRenderUpdate(int x, int y, int z)
    {
        for (int i = 0; i < this.worldAccessors.size(); i++)
            this.worldAccessors.get(i).markBlockRangeForRenderUpdate(x, y, z, x, y, z);
    }

    public void markBlockRangeForRenderUpdate(int x1, int y1, int z1, int x2, int y2, int z2) {
        for (int i = 0; i < this.worldAccessors.size(); i++)
            this.worldAccessors.get(i).markBlockRangeForRenderUpdate(x1, y1, z1, x2, y2, z2);
    }

    public void notifyNeighborsOfBlockChange(int x, int y, int z, int blockId) {
    	// Neighbours are told in the order -x, +x, -y, +y, -z, +z.
    	notifyBlockOfNeighborChange(x - 1, y, z, blockId);
        notifyBlockOfNeighborChange(x + 1, y, z, blockId);
        notifyBlockOfNeighborChange(x, y - 1, z, blockId);
        notifyBlockOfNeighborChange(x, y + 1, z, blockId);
        notifyBlockOfNeighborChange(x, y, z - 1, blockId);
        notifyBlockOfNeighborChange(x, y, z + 1, blockId);
    }

    private void notifyBlockOfNeighborChange(int x, int y, int z, int neighborId) {
        // Skipped while blockUpdatesDisabled or isRemote is set, and for ids with no Block.
        if ((!blockUpdatesDisabled) && (!isRemote)) {
            Block block = Block.blockList[getBlockId(x, y, z)];
            if (block != null) {
                block.onNeighborRemoved(this, x, y, z, neighborId);
            }
        }
    }

    public boolean canBlockSeeSky(int x, int y, int z) {
        return getChunkFromChunkCoords(x >> 4, z >> 4).canBlockSeeTheSky(x & 0xF, y, z & 0xF);
    }

    public int getSkylightRaw(int x, int y, int z) {
        // Below 0 reads 0, and above the top reads the top layer, with nothing subtracted for time
        // of day.
        if (y < 0)
            return 0;
        if (y >= dimension.height) {
            y = dimension.height - 1;
        }
        return getChunkFromChunkCoords(x >> 4, z >> 4).getBlockLightValue(x & 0xF, y, z & 0xF, 0);
    }

    public int getLightValue(int x, int y, int z) {
        return getLightValueExt(x, y, z, true);
    }

    /**
     * Outside the absolute bounds, light is full (15). The five listed blocks take the brightest
     * of the block above and the four horizontal neighbours, never the one below; those lookups
     * pass false, so they do not recurse. Below y 0 light is 0, and above the top it is read from
     * the top layer.
     */
    public int getLightValueExt(int x, int y, int z, boolean useNeighborLight) {
        if ((x < getAbsWidthMin()) || (z < getAbsDepthMin()) || (x >= getAbsWidthMax()) || (z > getAbsDepthMax())) {
            return 15;
        }
        if (useNeighborLight) {
            int blockId = getBlockId(x, y, z);
            // slabs, farmland and stairs take the brightest light of their neighbours
            if ((blockId == Block.blockSlabStone.blockId) || (blockId == Block.blockFarmland.blockId) || (blockId == Block.blockStairsStone.blockId) || (blockId == Block.stairCompactCobblestoneAlpha.blockId) || (blockId == Block.blockStairsWood.blockId))
            {
                int light = getLightValueExt(x, y + 1, z, false);
                int lightPosX = getLightValueExt(x + 1, y, z, false);
                int lightNegX = getLightValueExt(x - 1, y, z, false);
                int lightPosZ = getLightValueExt(x, y, z + 1, false);
                int lightNegZ = getLightValueExt(x, y, z - 1, false);
                if (lightPosX > light) {
                    light = lightPosX;
                }
				if (lightNegX > light) {
                    light = lightNegX;
                }
				if (lightPosZ > light) {
                    light = lightPosZ;
                }
				if (lightNegZ > light) {
                    light = lightNegZ;
                }
				return light;
            }
        }
        if (y < 0) {
            return 0;
        }
		if (y >= dimension.height)
            y = this.dimension.height - 1;
        Chunk chunk = getChunkFromChunkCoords(x >> 4, z >> 4);
        x &= 15;
        z &= 15;
        return chunk.getBlockLightValue(x, y, z, this.skylightSubtracted);
    }

    public boolean isBlockExposed(int x, int y, int z) {
        if ((x < getAbsWidthMin()) || (z < getAbsDepthMin()) || (x >= getAbsWidthMax()) || (z > getAbsDepthMax()))
            return false;
        if (y < 0)
            return false;
		// At or above the height counts as exposed; below 0 or in an unloaded chunk it does not.
		if (y >= dimension.height)
            return true;
		if (!isChunkLoaded(x >> 4, z >> 4))
            return false;
		Chunk chunk = getChunkFromChunkCoords(x >> 4, z >> 4);
        x &= 0xF;
        z &= 0xF;
        return chunk.canBlockSeeTheSky(x, y, z);
    }

    public int getChunkHeightValue(int x, int z) {
        if ((x < getAbsWidthMin()) || (z < getAbsDepthMin()) || (x >= getAbsWidthMax()) || (z > getAbsDepthMax()))
            return 0;
        if (!isChunkLoaded(x >> 4, z >> 4)) {
            return 0;
        }
		Chunk chunk = getChunkFromChunkCoords(x >> 4, z >> 4);
        return chunk.getHeightValue(x & 0xF, z & 0xF);
    }

    /**
     * Queues a lighting update if the stored light of the given type differs from the given level.
     * Sky light is full for blocks that see the sky, block light is at least the block's own light value.
     * 
     * @param material  The light type to check
     * @param x         Block x coord
     * @param y         Block y coord
     * @param z         Block z coord
     * @param lightValue Expected light level
     */
    public void updateLightByType(BlockMaterial material, int x, int y, int z, int lightValue) {
        if ((dimension.hasSkyLight) && (material == BlockMaterial.SKY)) {
            return;
		}
        if (!isBlockLoaded(x, y, z)) {
            return;
		}
		// Example for block light: a block emitting 14, checked with lightValue 10, expects 14.
		// Only a mismatch with the stored value queues a one-block area.
		if (material == BlockMaterial.SKY) {
            if (isBlockExposed(x, y, z)) {
                lightValue = 15;
			}
        } else if (material == BlockMaterial.BLOCK) {
            int i = getBlockId(x, y, z);
            if ((Block.lightValue[i] > lightValue)) {
                lightValue = Block.lightValue[i];
			}
        }
		if (getSavedLightValue(material, x, y, z) != lightValue) {
            updateLightingArea(material, x, y, z, x, y, z);
		}
    }
    
    /**
     * y is clamped first, so the y part of the next test can never be true. Only x or z outside
     * the absolute bounds select the material's default, while an unloaded chunk gives 0.
     */
    public int getSavedLightValue(BlockMaterial material, int x, int y, int z) {
    	if (y < 0) y = 0;
	    if (y >= dimension.height) {
	        y = dimension.height - 1;
	    }
	    if ((y < 0 || y >= dimension.height) || (x < getAbsWidthMin()) || (z < getAbsDepthMin()) || (x >= getAbsWidthMax()) || (z > getAbsDepthMax())) {
	        return material.defaultLightValue;
	    }
	    int cx = x >> 4;
	    int cz = z >> 4;
	    if (!isChunkLoaded(cx, cz)) {
	        return 0;
	    }
	    Chunk chunk = getChunkFromChunkCoords(cx, cz);
	    return chunk.getSavedLightValue(material, x & 0x0F, y, z & 0x0F);
	}
    
    /**
     * Sets the light of the given type in a specified block to the given value.
     * 
     * @param material
     * @param x
     * @param y
     * @param z
     * @param lightValue
     */
    public void setLightValue(BlockMaterial material, int x, int y, int z, int lightValue) {
    	// Writes out of range or into an unloaded chunk are ignored without notice. Each accepted
    	// write notifies every accessor.
    	if ((x < getAbsWidthMin()) || (z < getAbsDepthMin()) || (x >= getAbsWidthMax()) || (z > getAbsDepthMax())) {
            return;
        } else if ((y < 0) || (y >= dimension.height)) {
            return;
        } else if (!isChunkLoaded(x >> 4, z >> 4)) {
            return;
        }
        Chunk chunk = getChunkFromChunkCoords(x >> 4, z >> 4);
        chunk.setLightValue(material, x & 0xF, y, z & 0xF, lightValue);
        for (int i = 0; i < worldAccessors.size(); i++) {
            worldAccessors.get(i).markBlockNeedsUpdate(x, y, z);
        }
    }

    @Override
    public float getLuminance(int x, int y, int z, int minLight) {
        int light = getLightValue(x, y, z);
        // minLight is a floor for the light level before the brightness lookup.
        if (light < minLight) {
            light = minLight;
        }
        return dimension.lightBrightnessTable[light];
    }

	@Override
	public float getBrightness(int x, int y, int z) {
		return dimension.lightBrightnessTable[getLightValue(x, y, z)];
	}

	public boolean isDaytime() {
        // Day means less than 4 light subtracted from full daylight.
        return skylightSubtracted < 4;
    }

	public MovingObjectPosition rayTraceBlocks(Vec3 start, Vec3 end) {
		return rayTraceBlocks(start, end, false, false);
	}

	public MovingObjectPosition rayTraceBlocks(Vec3 start, Vec3 end, boolean hitLiquid) {
		return rayTraceBlocks(start, end, hitLiquid, false);
	}

	/**
	 * start is advanced in place along the ray, so a caller that still needs the start point
	 * must pass a copy. NaN in either end returns null before any block is read.
	 */
	public MovingObjectPosition rayTraceBlocks(Vec3 start, Vec3 end, boolean hitLiquid, boolean ignoreBlocksWithoutBoundingBox) {
        if ((Double.isNaN(start.xCoord)) || (Double.isNaN(start.yCoord)) || (Double.isNaN(start.zCoord))) {
            return null;
        }
        if ((Double.isNaN(end.xCoord)) || (Double.isNaN(end.yCoord)) || (Double.isNaN(end.zCoord))) {
            return null;
        }
        int endX;
        endX = MathHelper.floor(end.xCoord);
        int endY = MathHelper.floor(end.yCoord);
        int endZ = MathHelper.floor(end.zCoord);
        int x = MathHelper.floor(start.xCoord);
        int y = MathHelper.floor(start.yCoord);
        int z = MathHelper.floor(start.zCoord);
        int startBlockId = getBlockId(x, y, z);
        int meta = getBlockMetadata(x, y, z);
        Block startBlock = Block.blockList[startBlockId];
        if (((!ignoreBlocksWithoutBoundingBox) || (startBlock == null) || (startBlock.getBoundingBox(this, x, y, z) != null)) && (startBlockId > 0) && (startBlock.canConnectRedstone(meta, hitLiquid))) {
            MovingObjectPosition hit = startBlock.collisionRayTrace(this, x, y, z, start, end);
            if (hit != null) {
                return hit;
            }
        }
        // The counter starts at 200 and is tested before it is decremented, so at most 201 block
        // boundaries are crossed before the trace gives up with null.
        int stepsLeft = 200;
        while (stepsLeft-- >= 0) {
            if ((Double.isNaN(start.xCoord)) || (Double.isNaN(start.yCoord)) || (Double.isNaN(start.zCoord))) {
                return null;
            }
            if ((x == endX) && (y == endY) && (z == endZ)) {
                return null;
            }
            int movesX = 1;
            int movesY = 1;
            int movesZ = 1;
            double nextX = 999.0D;
            double nextY = 999.0D;
            double nextZ = 999.0D;
            if (endX > x) {
                nextX = x + 1.0D;
            } else if (endX < x) {
                nextX = x + 0.0D;
            } else {
                movesX = 0;
            }
            if (endY > y) {
                nextY = y + 1.0D;
            } else if (endY < y) {
                nextY = y + 0.0D;
            } else {
                movesY = 0;
            }
			if (endZ > z) {
                nextZ = z + 1.0D;
            } else if (endZ < z) {
                nextZ = z + 0.0D;
            } else {
                movesZ = 0;
            }
			double fractionX = 999.0D;
            double fractionY = 999.0D;
            double fractionZ = 999.0D;
            double dx = end.xCoord - start.xCoord;
            double dy = end.yCoord - start.yCoord;
            double dz = end.zCoord - start.zCoord;
            if (movesX != 0) {
                fractionX = (nextX - start.xCoord) / dx;
            }
            if (movesY != 0) {
                fractionY = (nextY - start.yCoord) / dy;
            }
            if (movesZ != 0) {
                fractionZ = (nextZ - start.zCoord) / dz;
            }
            // side is the face of the next block the ray enters: 0/1 for y, 2/3 for z and 4/5 for x,
            // with the even code when moving in the positive direction. The axis whose plane is
            // reached first (smallest fractionX, fractionY or fractionZ) wins, and 999 keeps an axis
            // without movement from ever winning.
            int side;
            if ((fractionX < fractionY) && (fractionX < fractionZ)) {
                if (endX > x) 
                    side = 4; 
                else 
                    side = 5;
                start.xCoord = nextX;
                start.yCoord += dy * fractionX;
                start.zCoord += dz * fractionX;
            } else if (fractionY < fractionZ) {
                if (endY > y)
                    side = 0;
                else 
                    side = 1;
                start.xCoord += dx * fractionY;
                start.yCoord = nextY;
                start.zCoord += dz * fractionY;
            } else {
                if (endZ > z)
                    side = 2;
                else
                    side = 3;
                start.xCoord += dx * fractionZ;
                start.yCoord += dy * fractionZ;
                start.zCoord = nextZ;
            }
            Vec3 localVec32 = Vec3.createVector(start.xCoord, start.yCoord, start.zCoord);
            x = (int)(localVec32.xCoord = MathHelper.floor(start.xCoord));
            // For a negative direction the crossed plane lies on the low edge of the block just
            // left, so floor returns that block and stepping back one enters the new one. Example:
            // moving -x onto the plane x = 5.0 floors to 5, and x becomes 4.
            if (side == 5) {
                x--;
                localVec32.xCoord += 1.0D;
            }
            y = (int)(localVec32.yCoord = MathHelper.floor(start.yCoord));
            if (side == 1) {
                y--;
                localVec32.yCoord += 1.0D;
            }
            z = (int)(localVec32.zCoord = MathHelper.floor(start.zCoord));
            if (side == 3) {
                z--;
                localVec32.zCoord += 1.0D;
            }
            int blockId = getBlockId(x, y, z);
            meta = getBlockMetadata(x, y, z);
            Block block = Block.blockList[blockId];
            if (((ignoreBlocksWithoutBoundingBox) && (block != null) && (block.getBoundingBox(this, x, y, z) == null)) || (blockId <= 0) || (!block.canConnectRedstone(meta, hitLiquid))) {
                continue;
            }
            MovingObjectPosition hit = block.collisionRayTrace(this, x, y, z, start, end);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }
	
	public void playSound(Entity2 entity, String name, float volume, float pitch) {
		for (int i = 0; i < this.worldAccessors.size(); i++)
			this.worldAccessors.get(i).playSound(name, entity.posX, entity.posY - entity.yOffset, entity.posZ, volume, pitch);
	}

	public void playSound(double x, double y, double z, String name, float volume, float pitch) {
		for (int i = 0; i < this.worldAccessors.size(); i++)
			this.worldAccessors.get(i).playSound(name, x, y, z, volume, pitch);
	}
	
	public void spawnParticle(String record, int x, int y, int z) {
		for (int i = 0; i < this.worldAccessors.size(); i++)
			this.worldAccessors.get(i).spawnParticle(record, x, y, z);
	}

	public void spawnParticleAt(String name, double x, double y, double z, double dx, double dy, double dz) {
		for (int i = 0; i < this.worldAccessors.size(); i++)
			this.worldAccessors.get(i).spawnParticleAt(name, x, y, z, dx, dy, dz);
	}
	
	/**
     * Adds an entity to the list of weather effects.
     */
    public boolean addWeatherEffect(Entity2 paramEntity2) {
        // Always true. Weather entities are not in loadedEntities and tick only when the dimension
        // updates weather.
        weatherEntities.add(paramEntity2);
        return true;
    }
	
	/**
     * Called when an entity is spawned in the world. This includes players
     */
	public boolean spawnEntity(Entity2 paramEntity) {
		// Chunk indices are floor(pos / 16), e.g. posX -0.5 falls in chunk -1. Players are always
		// accepted and attached to their chunk even when it is not loaded; other entities get
		// false when their chunk is not loaded.
		int i = MathHelper.floor(paramEntity.posX / 16.0D);
		int j = MathHelper.floor(paramEntity.posZ / 16.0D);
		int i1 = 0;
		if ((paramEntity instanceof PlayerEntity)) {
			i1 = 1;
		}
		if ((i1 != 0) || (isChunkLoaded(i, j))) {
			if ((paramEntity instanceof PlayerEntity)) {
				PlayerEntity localEntityPlayer = (PlayerEntity) paramEntity;
				players.add(localEntityPlayer);
				updateSleepState();
			}
			getChunkFromChunkCoords(i, j).addEntity(paramEntity);
			loadedEntities.add(paramEntity);
			onEntityAdded(paramEntity);
			return true;
		}
		return false;
	}
	
	protected void onEntityAdded(Entity2 paramEntity) {
		for (int i = 0; i < this.worldAccessors.size(); i++)
			((WorldAccessor)this.worldAccessors.get(i)).onEntityAdded(paramEntity);
	}

	protected void onEntityRemoved(Entity2 paramEntity) {
		for (int i = 0; i < this.worldAccessors.size(); i++) {	
			((WorldAccessor)this.worldAccessors.get(i)).onEntityRemoved(paramEntity);
		}
	}

	/**
	 * Only players leave a list here. Other entities are only marked dead; the next tickUpdates or
	 * removeDeadEntities takes them out of loadedEntities and their chunk.
	 */
	public void removeEntity(Entity2 paramEntity) {
		if (paramEntity.ridingEntity != null)
			paramEntity.ridingEntity.mountEntity((Entity2) null);
		if (paramEntity.riddenByEntity != null)
			paramEntity.mountEntity((Entity2) null);
		paramEntity.setDead();
		if ((paramEntity instanceof PlayerEntity)) {
			players.remove((PlayerEntity) paramEntity);
			updateSleepState();
		}
	}

	public void addWorldAccessor(WorldAccessor paramIWorldAccess) {
		worldAccessors.add(paramIWorldAccess);
	}

	public void removeWorldAccessor(WorldAccessor paramIWorldAccess) {
		worldAccessors.remove(paramIWorldAccess);
	}

	/**
	 * Shared result buffer of getCollidingBoundingBoxes, cleared on every call.
	 */
	private ArrayList<AxisAlignedBB> collidingBoxes = new ArrayList<AxisAlignedBB>();

	/**
	 * Returns a shared list that the next call clears, so callers that keep it must copy it. A
	 * column is scanned only when its chunk is loaded, tested at waterLevel height. The y scan
	 * starts one layer below the box, and upper ends are floor(max + 1), exclusive: minY 64.0 and
	 * maxY 65.8 scan y 63 to 65.
	 */
	public List<AxisAlignedBB> getCollidingBoundingBoxes(Entity2 paramEntity, AxisAlignedBB paramAxisAlignedBB) {
		collidingBoxes.clear();
		int i = MathHelper.floor(paramAxisAlignedBB.minX);
		int j = MathHelper.floor(paramAxisAlignedBB.maxX + 1.0D);
		int k = MathHelper.floor(paramAxisAlignedBB.minY);
		int l = MathHelper.floor(paramAxisAlignedBB.maxY + 1.0D);
		int i1 = MathHelper.floor(paramAxisAlignedBB.minZ);
		int j1 = MathHelper.floor(paramAxisAlignedBB.maxZ + 1.0D);
		for (int k1 = i; k1 < j; k1++) {
			for (int l1 = i1; l1 < j1; l1++) {
				if (isBlockLoaded(k1, dimension.waterLevel, l1)) {
					for (int i2 = k - 1; i2 < l; i2++) {
						Block localBlock = Block.blockList[getBlockId(k1, i2, l1)];
						if (localBlock != null)
							localBlock.addCollisionBoxesToList(this, k1, i2, l1, paramAxisAlignedBB, collidingBoxes);
					}
				}
			}
		}
		double d1 = 0.25D;
		// Nearby entities are looked up within the box grown by 0.25. For each one, both its own
		// collision box and this entity's collision box against it are added, each only if it
		// intersects the box.
		List<Entity2> localList = getEntitiesWithinAABBExcluding(paramEntity, paramAxisAlignedBB.expand(d1, d1, d1));
		for (int j2 = 0; j2 < localList.size(); j2++) {
			AxisAlignedBB localAxisAlignedBB = ((Entity2) localList.get(j2)).getCollisionBoundingBox();
			if ((localAxisAlignedBB != null) && (localAxisAlignedBB.intersectsWith(paramAxisAlignedBB)))
				collidingBoxes.add(localAxisAlignedBB);
			localAxisAlignedBB = paramEntity.getCollisionBox((Entity2) localList.get(j2));
			if ((localAxisAlignedBB != null) && (localAxisAlignedBB.intersectsWith(paramAxisAlignedBB))) {
				collidingBoxes.add(localAxisAlignedBB);
			}
		}
		return collidingBoxes;
	}
	
	public int calculateSkylightSubtracted(float f) {
		return dimension.calculateSkylightSubtracted(f);
	}

	public Vec3 getSkyColor(Entity2 paramEntity, float paramFloat) {
		float f1 = getCelestialAngle(paramFloat);
		// The brightness factor is clamped to 0..1: celestial angle 0 gives 1, 0.25 gives 0.5, and
		// 0.5 gives 0.
		float f2 = MathHelper.cos(f1 * 3.1415927F * 2.0F) * 2.0F + 0.5F;
		
		if (f2 < 0.0F) {
			f2 = 0.0F;
		}

		if (f2 > 1.0F) {
			f2 = 1.0F;
		}

		int l = MathHelper.floor(paramEntity.posX);
		int i1 = MathHelper.floor(paramEntity.posZ);
		int j1 = dimension.getSkyColor(l, i1);
		
		float f7 = 0.0F;
		float f8 = 0.0F;
		float f9 = 0.0F;

		float f10 = 0.0F;

		f7 = (j1 >> 16 & 0xFF) / 255.0F;
		f8 = (j1 >> 8 & 0xFF) / 255.0F;
		f9 = (j1 & 0xFF) / 255.0F;

		f7 *= f2;
		f8 *= f2;
		f9 *= f2;
		float f11 = getRainStrength(paramFloat);

		// Rain pulls the colour toward 0.6 times its grey value (weights 0.3, 0.59, 0.11), by up
		// to 75%; full rain keeps 25% of the colour.
		if (f11 > 0.0F) {
			f10 = (f7 * 0.3F + f8 * 0.59F + f9 * 0.11F) * 0.6F;
			float f12 = 1.0F - f11 * 0.75F;
			f7 = f7 * f12 + f10 * (1.0F - f12);
			f8 = f8 * f12 + f10 * (1.0F - f12);
			f9 = f9 * f12 + f10 * (1.0F - f12);
		}

		f10 = getThunderStrength(paramFloat);

		// Thunder strength already includes rain strength, so this darkening only happens while it
		// rains. It pulls toward 0.2 times the grey.
		if (f10 > 0.0F) {
			float tmpFloat = (f7 * 0.3F + f8 * 0.59F + f9 * 0.11F) * 0.2F;
			float tmpFloat1 = 1.0F - f10 * 0.75F;
			f7 = f7 * tmpFloat1 + tmpFloat * (1.0F - tmpFloat1);
			f8 = f8 * tmpFloat1 + tmpFloat * (1.0F - tmpFloat1);
			f9 = f9 * tmpFloat1 + tmpFloat * (1.0F - tmpFloat1);
		}

		// During a flash the sky moves toward (0.8, 0.8, 1.0) with weight min(lightningFlash -
		// paramFloat, 1) * 0.45, so at most 45%.
		if (lightningFlash > 0) {
			float tmpFloat = lightningFlash - paramFloat;

			if (tmpFloat > 1.0F) {
				tmpFloat = 1.0F;
			}

			tmpFloat *= 0.45F;
			f7 = f7 * (1.0F - tmpFloat) + 0.8F * tmpFloat;
			f8 = f8 * (1.0F - tmpFloat) + 0.8F * tmpFloat;
			f9 = f9 * (1.0F - tmpFloat) + 1.0F * tmpFloat;
		}
		return Vec3.createVector(f7, f8, f9);
	}

	public float getCelestialAngle(float paramFloat) {
		return dimension.getSunAngle(worldInfo.getWorldTime(), paramFloat);
	}

	public Vec3 getCloudColor(float paramFloat) {
		float f1 = getCelestialAngle(paramFloat);
		float f2 = MathHelper.cos(f1 * 3.1415927F * 2.0F) * 2.0F + 0.5F;
		if (f2 < 0.0F) 
			f2 = 0.0F;
		if (f2 > 1.0F) 
			f2 = 1.0F;
		float f6 = 0.0F;
		float f7 = 0.0F;
		float f8 = 0.0F;

		float f9 = 0.0F;

		f6 = (dimension.getCloudColor(paramFloat) >> 16 & 0xFFL) / 255.0F;
		f7 = (dimension.getCloudColor(paramFloat) >> 8 & 0xFFL) / 255.0F;
		f8 = (dimension.getCloudColor(paramFloat) & 0xFFL) / 255.0F;

		float f10 = getRainStrength(paramFloat);
		if (f10 > 0.0F) {
			f9 = (f6 * 0.3F + f7 * 0.59F + f8 * 0.11F) * 0.6F;
			// Clouds blend harder than the sky: full rain keeps only 5% of their colour.
			float f11 = 1.0F - f10 * 0.95F;
			f6 = f6 * f11 + f9 * (1.0F - f11);
			f7 = f7 * f11 + f9 * (1.0F - f11);
			f8 = f8 * f11 + f9 * (1.0F - f11);
		}
		// At night (factor 0), clouds keep 10% of red and green and 15% of blue.
		f6 *= f2 * 0.9F + 0.1F;
		f7 *= f2 * 0.9F + 0.1F;
		f8 *= f2 * 0.85F + 0.15F;
		f9 = getThunderStrength(paramFloat);
		if (f9 > 0.0F) {
			float f11 = (f6 * 0.3F + f7 * 0.59F + f8 * 0.11F) * 0.2F;
			float f12 = 1.0F - f9 * 0.95F;
			f6 = f6 * f12 + f11 * (1.0F - f12);
			f7 = f7 * f12 + f11 * (1.0F - f12);
			f8 = f8 * f12 + f11 * (1.0F - f12);
		}
		return Vec3.createVector(f6, f7, f8);
	}

	public Vec3 getFogColor(float paramFloat) {
		float f2 = getCelestialAngle(paramFloat);
		return dimension.getFogColor(f2, paramFloat);
	}

	public int getPrecipitationHeight(int paramInt1, int paramInt2) {
		Chunk localChunk = getChunkFromBlockCoords(paramInt1, paramInt2);
		// Scans from the top layer down to y 1 and returns one above the first solid or liquid
		// block. It returns -1 when none is found, never examines y 0, and returns the height
		// itself when the top layer is solid.
		int i = dimension.height - 1;
		paramInt1 &= 15;
		paramInt2 &= 15;
		while (i > 0) {
			int j = localChunk.getBlockID(paramInt1, i, paramInt2);
			Material localMaterial = j == 0 ? Material.air : Block.blockList[j].material;
			if ((localMaterial.isSolid()) || (localMaterial.isLiquid()))
				return i + 1;
			i--;
		}
		return -1;
	}

	public float getStarBrightness(float paramFloat) {
		float f1 = getCelestialAngle(paramFloat);
		// Example: angle 0.5 gives 1 - (-2 + 0.75) = 2.25, clamped to 1, so the result is 0.5;
		// angle 0 clamps to 0. Star brightness never exceeds 0.5.
		float f2 = 1.0F - (MathHelper.cos(f1 * 3.1415927F * 2.0F) * 2.0F + 0.75F);
		if (f2 < 0.0F) 
			f2 = 0.0F;
		if (f2 > 1.0F)
			f2 = 1.0F;
		return f2 * f2 * 0.5F;
	}

	/**
	 * When isUpdatingTicks is set, the update runs at once and tickDelay is ignored. It runs only
	 * if the area is loaded and the block still has blockId.
	 */
	public void scheduleBlockUpdate(int x, int y, int z, int blockId, int tickDelay) {
		ScheduledTick nextTickEntry = new ScheduledTick(x, y, z, blockId);
    	// The 17-block cube (8 each way) must be loaded; otherwise the request is dropped, not
    	// deferred.
    	int range = 8;
		if (isUpdatingTicks) {
            if (isAreaLoaded(nextTickEntry.x - range, nextTickEntry.y - range, nextTickEntry.z - range, nextTickEntry.x + range, nextTickEntry.y + range, nextTickEntry.z + range)) {
                int k = getBlockId(nextTickEntry.x, nextTickEntry.y, nextTickEntry.z);
                if ((k == nextTickEntry.blockId) && (k > 0)) {
                    Block.blockList[k].updateTick(this, nextTickEntry.x, nextTickEntry.y, nextTickEntry.z, random);
                }
            }
        } else if (isAreaLoaded(x - range, y - range, z - range, x + range, y + range, z + range)) {
            if (blockId > 0) {
                // The due time adds the block's own delay for this dimension to tickDelay. With
                // blockId 0 or less, the entry keeps the time given by its constructor.
                nextTickEntry.setScheduledTime(tickDelay + worldInfo.getWorldTime() + Block.blockList[blockId].getTickDelay(this.dimension.providerDimension));
            }
            // An equal entry already queued wins, so scheduling again never moves an earlier due
            // time.
            if (!scheduledTickSet.contains(nextTickEntry)) {
                scheduledTickSet.add(nextTickEntry);
                scheduledTicks.add(nextTickEntry);
            }
        }
    }

	public void tickUpdates() {
		// Order per call: weather entities, queued unloads, entity ticks, the tile entity scan,
		// deferred tile entity removals, then deferred additions.
		if (dimension.doUpdateWeather()) {
			for (int i = 0; i < weatherEntities.size(); i++) {
				Entity2 localObject = (Entity2) weatherEntities.get(i);
				localObject.onUpdate();
				if (localObject.isDead) {
					weatherEntities.remove(i--);
				}
			}
		}
		// Queued unloads leave loadedEntities and, when registered, their chunk before accessors
		// are told.
		loadedEntities.removeAll(unloadedEntities);
		for (int i = 0; i < unloadedEntities.size(); i++) {
			Entity2 localObject = (Entity2) unloadedEntities.get(i);
			int j = localObject.chunkX;
			int k = localObject.chunkZ;
			if ((localObject.isImmune) && (isChunkLoaded(j, k))) {
				getChunkFromChunkCoords(j, k).removeEntity(localObject);
			}
		}
		for (int i = 0; i < unloadedEntities.size(); i++) {
			onEntityRemoved((Entity2) unloadedEntities.get(i));
		}
		unloadedEntities.clear();
		for (int i = 0; i < loadedEntities.size(); i++) {
			Entity2 localObject = (Entity2) loadedEntities.get(i);
			// An entity whose mount link is intact is skipped here; its mount updates it in
			// updateEntityWithForce, so it follows the mount's new position. A broken link (dead
			// mount, or a mount carrying something else) is cleared on both sides, and the entity
			// then ticks on its own.
			if (localObject.riddenByEntity != null) {
				if ((localObject.riddenByEntity.isDead) || (localObject.riddenByEntity.ridingEntity != localObject)) {
					localObject.riddenByEntity.ridingEntity = null;
					localObject.riddenByEntity = null;
				} else {
					continue;
				}
			}
			if (!localObject.isDead) {
				updateEntity((Entity2) localObject);
			}

			if (localObject.isDead) {
				int j = localObject.chunkX;
				int k = localObject.chunkZ;
				if ((localObject.isImmune) && (isChunkLoaded(j, k))) {
					getChunkFromChunkCoords(j, k).removeEntity((Entity2) localObject);
				}
				// Decrementing i keeps the loop on the entry that shifted into this slot.
				loadedEntities.remove(i--);
				onEntityRemoved((Entity2) localObject);
			}
		}
		// While this flag is set, addTileEntity, setTileEntity and removeTileEntity queue or
		// invalidate instead of changing tileEntities. This keeps the iterator below from failing
		// with ConcurrentModificationException.
		scanningTileEntities = true;
		Iterator<TileEntity> localIterator = tileEntities.iterator();

		while (localIterator.hasNext()) {
			TileEntity localTileEntity = (TileEntity) localIterator.next();
			if ((!localTileEntity.isInvalid()) && (localTileEntity.worldObj != null) && (isBlockLoaded(localTileEntity.xCoord, localTileEntity.yCoord, localTileEntity.zCoord))) {
				localTileEntity.updateEntity();
			}
			if (localTileEntity.isInvalid()) {
				localIterator.remove();
				Chunk localChunk = getChunkFromChunkCoords(localTileEntity.xCoord >> 4, localTileEntity.zCoord >> 4);
				if (localChunk != null) {
					localChunk.removeChunkBlockTileEntity(localTileEntity.xCoord & 0xF, localTileEntity.yCoord, localTileEntity.zCoord & 0xF);
				}
			}
		}
		scanningTileEntities = false;
		// Removals are applied before additions, so a valid tile entity that is both marked for
		// despawn and pending addition ends up in tileEntities.
		if (!tileEntityRemoval.isEmpty()) {
			tileEntities.removeAll(tileEntityRemoval);
			tileEntityRemoval.clear();
		}
		if (!addedTileEntityList.isEmpty()) {
			for (TileEntity localTileEntity : addedTileEntityList) {
				// Invalid entries are dropped and duplicates skipped; each remaining one is placed
				// in its chunk and marked for update.
				if (!localTileEntity.isInvalid()) {
					if (!tileEntities.contains(localTileEntity)) {
						tileEntities.add(localTileEntity);
					}
					Chunk localChunk = getChunkFromChunkCoords(localTileEntity.xCoord >> 4, localTileEntity.zCoord >> 4);
					if (localChunk != null) {
						localChunk.setChunkBlockTileEntity(localTileEntity.xCoord & 0xF, localTileEntity.yCoord, localTileEntity.zCoord & 0xF, localTileEntity);
					}

					markBlockNeedsUpdate(localTileEntity.xCoord, localTileEntity.yCoord, localTileEntity.zCoord);
				}
			}
			addedTileEntityList.clear();
		}
	}

	public void addTileEntity(Collection<TileEntity> paramCollection) {
		// During a scan the collection is only queued; it joins at the end of tickUpdates.
		if (scanningTileEntities)
			addedTileEntityList.addAll(paramCollection);
		else
			tileEntities.addAll(paramCollection);
	}

	public void updateEntity(Entity2 paramEntity) {
		updateEntityWithForce(paramEntity, true);
	}

	/**
	 * With paramBoolean false, no onUpdate runs and the loaded check is skipped; only previous
	 * values, NaN repair and chunk membership are handled. With true, the 32-block horizontal
	 * radius around the entity must be loaded, or nothing happens at all.
	 */
	public void updateEntityWithForce(Entity2 paramEntity, boolean paramBoolean) {
		int i = MathHelper.floor(paramEntity.posX);
		int j = MathHelper.floor(paramEntity.posZ);
		int k = 32;
		if ((!paramBoolean) || (isAreaLoaded(i - k, 0, j - k, i + k, dimension.height, j + k))) {
			paramEntity.prevPosX = paramEntity.posX;
			paramEntity.prevPosY = paramEntity.posY;
			paramEntity.prevPosZ = paramEntity.posZ;
			paramEntity.prevRotationYaw = paramEntity.rotationYaw;
			paramEntity.prevRotationPitch = paramEntity.rotationPitch;
			if ((paramBoolean) && (paramEntity.isImmune)) {
				if (paramEntity.riddenByEntity != null) {
					paramEntity.updateRidden();
				} else {
					paramEntity.onUpdate();
				}
			}
			// A NaN or infinite coordinate or angle left by onUpdate is reset to its value from
			// before this tick, before chunk coordinates are derived from it.
			if ((Double.isNaN(paramEntity.posX)) || (Double.isInfinite(paramEntity.posX))) {
				paramEntity.posX = paramEntity.prevPosX;
			}

			if ((Double.isNaN(paramEntity.posY)) || (Double.isInfinite(paramEntity.posY))) {
				paramEntity.posY = paramEntity.prevPosY;
			}

			if ((Double.isNaN(paramEntity.posZ)) || (Double.isInfinite(paramEntity.posZ))) {
				paramEntity.posZ = paramEntity.prevPosZ;
			}

			if ((Double.isNaN(paramEntity.rotationPitch)) || (Double.isInfinite(paramEntity.rotationPitch))) {
				paramEntity.rotationPitch = paramEntity.prevRotationPitch;
			}

			if ((Double.isNaN(paramEntity.rotationYaw)) || (Double.isInfinite(paramEntity.rotationYaw))) {
				paramEntity.rotationYaw = paramEntity.prevRotationYaw;
			}

			int m = MathHelper.floor(paramEntity.posX / 16.0D);
			int n = MathHelper.floor(paramEntity.posY / 16.0D);
			int i1 = MathHelper.floor(paramEntity.posZ / 16.0D);
			// The entity is re-registered when it is not in a chunk list or when its 16-block cell
			// (x, y and z) changed. If the target chunk is not loaded, isImmune is cleared and the
			// entity stays out of every chunk.
			if ((!paramEntity.isImmune) || (paramEntity.chunkX != m) || (paramEntity.chunkY != n) || (paramEntity.chunkZ != i1)) {
				if ((paramEntity.isImmune) && (isChunkLoaded(paramEntity.chunkX, paramEntity.chunkZ))) {
					getChunkFromChunkCoords(paramEntity.chunkX, paramEntity.chunkZ).removeEntityAtIndex(paramEntity, paramEntity.chunkY);
				}

				if (isChunkLoaded(m, i1)) {
					paramEntity.isImmune = true;
					getChunkFromChunkCoords(m, i1).addEntity(paramEntity);
				} else {
					paramEntity.isImmune = false;
				}
			}
			// The rider is updated after its mount, so it uses the mount's position from this
			// tick. A dead rider, or one riding something else, is detached on both sides.
			if ((paramBoolean) && (paramEntity.isImmune) && (paramEntity.ridingEntity != null)) {
				if ((!paramEntity.ridingEntity.isDead) && (paramEntity.ridingEntity.riddenByEntity == paramEntity)) {
					updateEntity(paramEntity.ridingEntity);
				} else {
					paramEntity.ridingEntity.riddenByEntity = null;
					paramEntity.ridingEntity = null;
				}
			}
		}
	}

	/**
	 * Returns true if no live collidable entity intersects the box.
	 */
	public boolean getCollidingBlockBoundingBoxes(AxisAlignedBB paramAxisAlignedBB) {
		List<Entity2> localList = getEntitiesWithinAABBExcluding((Entity2) null, paramAxisAlignedBB);

		for (int i = 0; i < localList.size(); i++) {
			Entity2 localEntity = (Entity2) localList.get(i);
			if ((!localEntity.isDead) && (localEntity.pushedFlag)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns true if any liquid block is inside the box.
	 */
	public boolean checkNoEntityCollision(AxisAlignedBB paramAxisAlignedBB) {
		int i = MathHelper.floor(paramAxisAlignedBB.minX);
		int j = MathHelper.floor(paramAxisAlignedBB.maxX + 1.0D);
		int k = MathHelper.floor(paramAxisAlignedBB.minY);
		int l = MathHelper.floor(paramAxisAlignedBB.maxY + 1.0D);
		int i1 = MathHelper.floor(paramAxisAlignedBB.minZ);
		int j1 = MathHelper.floor(paramAxisAlignedBB.maxZ + 1.0D);
		// A negative minimum lowers the start index by one more: minX -0.5 floors to -1, and the
		// scan starts at -2.
		if (paramAxisAlignedBB.minX < 0.0D) {
			i--;
		}

		if (paramAxisAlignedBB.minY < 0.0D) {
			k--;
		}

		if (paramAxisAlignedBB.minZ < 0.0D) {
			i1--;
		}

		for (int k1 = i; k1 < j; k1++)
			for (int l1 = k; l1 < l; l1++)
				for (int i2 = i1; i2 < j1; i2++) {
					Block localBlock = Block.blockList[getBlockId(k1, l1, i2)];
					if (localBlock != null && localBlock.material.isLiquid()) {
						return true;
					}
				}
		return false;
	}

	public boolean containsFire(AxisAlignedBB paramAxisAlignedBB) {
		int i = MathHelper.floor(paramAxisAlignedBB.minX);
		int j = MathHelper.floor(paramAxisAlignedBB.maxX + 1.0D);
		int k = MathHelper.floor(paramAxisAlignedBB.minY);
		int l = MathHelper.floor(paramAxisAlignedBB.maxY + 1.0D);
		int i1 = MathHelper.floor(paramAxisAlignedBB.minZ);
		int j1 = MathHelper.floor(paramAxisAlignedBB.maxZ + 1.0D);
		// Reports false when any chunk of the area is not loaded.
		if (isAreaLoaded(i, k, i1, j, l, j1)) {
			for (int k1 = i; k1 < j; k1++)
				for (int l1 = k; l1 < l; l1++)
					for (int i2 = i1; i2 < j1; i2++) {
						int i3 = getBlockId(k1, l1, i2);
						if ((i3 == Block.blockFire.blockId) || (i3 == Block.blockLavaMoving.blockId) || (i3 == Block.blockLavaStill.blockId)) {
							return true;
						}
					}
		}
		return false;
	}

	/**
	 * Accelerates entity movements in liquids
	 * 
	 * @param paramAxisAlignedBB
	 *            The collision box to test
	 * @param paramMaterial
	 *            The material type to move against
	 * @param paramEntity
	 *            The entity being moved
	 */
	public boolean handleMaterialAcceleration(AxisAlignedBB paramAxisAlignedBB, Material paramMaterial, Entity2 paramEntity) {
		int i = MathHelper.floor(paramAxisAlignedBB.minX);
		int j = MathHelper.floor(paramAxisAlignedBB.maxX + 1.0D);
		int k = MathHelper.floor(paramAxisAlignedBB.minY);
		int l = MathHelper.floor(paramAxisAlignedBB.maxY + 1.0D);
		int i1 = MathHelper.floor(paramAxisAlignedBB.minZ);
		int j1 = MathHelper.floor(paramAxisAlignedBB.maxZ + 1.0D);
		// Returns false without pushing when the area is not fully loaded.
		if (!isAreaLoaded(i, k, i1, j, l, j1)) {
			return false;
		}
		boolean bool1 = false;
		Vec3 localVec3 = Vec3.createVector(0.0D, 0.0D, 0.0D);
		for (int k1 = i; k1 < j; k1++)
			for (int l1 = k; l1 < l; l1++)
				for (int i2 = i1; i2 < j1; i2++) {
					Block localBlock = Block.blockList[getBlockId(k1, l1, i2)];
					if ((localBlock == null) || (localBlock.material != paramMaterial))
						continue;
					double d1 = l1 + 1 - LiquidHelper.getFluidHeightPercent(getBlockMetadata(k1, l1, i2));
					if (l >= d1) {
						bool1 = true;
						localBlock.onEntityCollision(this, k1, l1, i2, paramEntity, localVec3);
					}
				}

		// The summed flow is normalised and scaled to 0.014, so the push does not grow with the
		// number of fluid blocks.
		if (localVec3.lengthVector() > 0.0D) {
			localVec3 = localVec3.normalize();
			double d2 = 0.014D;
			paramEntity.motionX += localVec3.xCoord * d2;
			paramEntity.motionY += localVec3.yCoord * d2;
			paramEntity.motionZ += localVec3.zCoord * d2;
		}
		return bool1;
	}

	/**
	 * Checks if the specified material is in the block range of the bounding
	 * box. Args: boundingBox, material
	 * 
	 * @param paramAxisAlignedBB
	 * @param paramMaterial
	 */
	public boolean isMaterialInBoundingBox(AxisAlignedBB paramAxisAlignedBB, Material paramMaterial) {
		int i = MathHelper.floor(paramAxisAlignedBB.minX);
		int j = MathHelper.floor(paramAxisAlignedBB.maxX + 1.0D);
		int k = MathHelper.floor(paramAxisAlignedBB.minY);
		int l = MathHelper.floor(paramAxisAlignedBB.maxY + 1.0D);
		int i1 = MathHelper.floor(paramAxisAlignedBB.minZ);
		int j1 = MathHelper.floor(paramAxisAlignedBB.maxZ + 1.0D);
		for (int k1 = i; k1 < j; k1++)
			for (int l1 = k; l1 < l; l1++)
				for (int i2 = i1; i2 < j1; i2++) {
					Block localBlock = Block.blockList[getBlockId(k1, l1, i2)];
					if ((localBlock != null) && (localBlock.material == paramMaterial))
						return true;
				}
		return false;
	}

	public boolean isAABBInMaterial(AxisAlignedBB paramAxisAlignedBB, Material paramMaterial) {
		int i = MathHelper.floor(paramAxisAlignedBB.minX);
		int j = MathHelper.floor(paramAxisAlignedBB.maxX + 1.0D);
		int k = MathHelper.floor(paramAxisAlignedBB.minY);
		int l = MathHelper.floor(paramAxisAlignedBB.maxY + 1.0D);
		int i1 = MathHelper.floor(paramAxisAlignedBB.minZ);
		int j1 = MathHelper.floor(paramAxisAlignedBB.maxZ + 1.0D);
		for (int k1 = i; k1 < j; k1++)
			for (int l1 = k; l1 < l; l1++)
				for (int i2 = i1; i2 < j1; i2++) {
					Block localBlock = Block.blockList[getBlockId(k1, l1, i2)];
					if ((localBlock != null) && (localBlock.material == paramMaterial)) {
						int i3 = getBlockMetadata(k1, l1, i2);
						double d1 = l1 + 1;
						// Metadata below 8 lowers the surface by meta / 8 of a block, so meta 4
						// puts it at l1 + 0.5; 8 and above count as a full block. The result is
						// true when any surface is at or above minY.
						if (i3 < 8) {
							d1 = l1 + 1 - i3 / 8.0D;
						}
						if (d1 >= paramAxisAlignedBB.minY)
							return true;
					}
				}
		return false;
	}

	public Explosion createExplosion(Entity2 paramEntity, double paramDouble1, double paramDouble2, double paramDouble3, float paramFloat) {
		return createExplosion(paramEntity, paramDouble1, paramDouble2, paramDouble3, paramFloat, false);
	}

	public Explosion createExplosion(Entity2 paramEntity, double paramDouble1, double paramDouble2, double paramDouble3, float paramFloat, boolean paramBoolean) {
		Explosion localExplosion = new Explosion(this, paramEntity, paramDouble1, paramDouble2, paramDouble3, paramFloat);
		localExplosion.fire = paramBoolean;
		// Both explosion phases run immediately.
		localExplosion.applyBlastEffects();
		localExplosion.finishExplosion(true);
		return localExplosion;
	}

	/**
	 * Returns a float value (0 - 1) indicating the fraction of sample points
	 * in the bounding box that have a clear line to the given position
	 * 
	 * @param paramVec3
	 *            The position to trace to
	 * @param paramAxisAlignedBB
	 *            The box to sample
	 */
	public float getBlockDensity(Vec3 paramVec3, AxisAlignedBB paramAxisAlignedBB) {
		// Each axis is sampled from 0 to 1 in steps of 1 / (2 * size + 1). Example: a box 0.6 by
		// 1.8 by 0.6 gives 3 by 5 by 3 = 45 samples; x steps of about 0.4545 give 0, 0.45 and
		// 0.91. The 0 sample always runs, so j is never 0.
		double d1 = 1.0D / ((paramAxisAlignedBB.maxX - paramAxisAlignedBB.minX) * 2.0D + 1.0D);
		double d2 = 1.0D / ((paramAxisAlignedBB.maxY - paramAxisAlignedBB.minY) * 2.0D + 1.0D);
		double d3 = 1.0D / ((paramAxisAlignedBB.maxZ - paramAxisAlignedBB.minZ) * 2.0D + 1.0D);
		int i = 0;
		int j = 0;
		for (float f1 = 0.0F; f1 <= 1.0F; f1 = (float) (f1 + d1))
			for (float f2 = 0.0F; f2 <= 1.0F; f2 = (float) (f2 + d2))
				for (float f3 = 0.0F; f3 <= 1.0F; f3 = (float) (f3 + d3)) {
					double d4 = paramAxisAlignedBB.minX + (paramAxisAlignedBB.maxX - paramAxisAlignedBB.minX) * f1;
					double d5 = paramAxisAlignedBB.minY + (paramAxisAlignedBB.maxY - paramAxisAlignedBB.minY) * f2;
					double d6 = paramAxisAlignedBB.minZ + (paramAxisAlignedBB.maxZ - paramAxisAlignedBB.minZ) * f3;
					// Each ray gets a new start vector because rayTraceBlocks moves its start
					// point.
					if (rayTraceBlocks(Vec3.createVector(d4, d5, d6), paramVec3) == null) {
						i++;
					}
					j++;
				}

		return (float) i / j;
	}

	/**
	 * Attempts to extinguish a fire on the given side of a block
	 * 
	 * @param paramEntityPlayer
	 *            The player that caused this event
	 * @param paramInt1
	 *            The x coord of block that was hit
	 * @param paramInt2
	 *            The y coord of block that was hit
	 * @param paramInt3
	 *            The z coord of block that was hit
	 * @param paramInt4
	 *            The side of the block that was hit
	 */
	public void playAuxSFX(PlayerEntity paramEntityPlayer, int paramInt1, int paramInt2, int paramInt3, int paramInt4) {
		// Steps to the neighbour on the given side (0 -y, 1 +y, 2 -z, 3 +z, 4 -x, 5 +x); any other
		// value keeps the position. Fire found there is removed with a sound.
		if (paramInt4 == 0) {
			paramInt2--;
		}
		if (paramInt4 == 1) {
			paramInt2++;
		}
		if (paramInt4 == 2) {
			paramInt3--;
		}
		if (paramInt4 == 3) {
			paramInt3++;
		}
		if (paramInt4 == 4) {
			paramInt1--;
		}
		if (paramInt4 == 5) {
			paramInt1++;
		}
		if (getBlockId(paramInt1, paramInt2, paramInt3) == Block.blockFire.blockId) {
			playSoundAtPosition(paramEntityPlayer, 1004, paramInt1, paramInt2, paramInt3, 0);
			setBlockAndUpdate(paramInt1, paramInt2, paramInt3, 0);
		}
	}

	public Entity2 findFirstEntityOfType(Class<? extends PlayerEntity> paramClass) {
		// Returns the first match in loadedEntities order, or null.
		for (int i = 0; i < loadedEntities.size(); i++) {
			Entity2 localEntity = (Entity2) loadedEntities.get(i);
			if (paramClass.isAssignableFrom(localEntity.getClass())) {
				return localEntity;
			}
		}
		return null;
	}

	public String getEntityDebugInfo() {
		return "All: " + loadedEntities.size();
	}

	public final String debugSkylightUpdates() {
		return ". TU: " + scheduledTickSet.size() + ". L: " + lightingUpdates.size();
	}

	public String getChunkProviderName() {
		return chunkProvider.makeString();
	}

	@Override
	public TileEntity getTileEntity(int x, int y, int z) {
		// y at or above the height gives null; y below 0 is not checked.
		if (y >= dimension.height)
			return null;
		Chunk localChunk = getChunkFromChunkCoords(x >> 4, z >> 4);
		if (localChunk == null) {
			return null;
		}
		TileEntity localTileEntity = localChunk.getChunkBlockTileEntity(x & 0xF, y, z & 0xF);
		// Falls back to pending additions, so a tile entity set during a scan is found at once.
		if (localTileEntity == null) {
			for (TileEntity localTileEntity1 : addedTileEntityList) {
				if ((!localTileEntity1.isInvalid()) && (localTileEntity1.xCoord == x) && (localTileEntity1.yCoord == y) && (localTileEntity1.zCoord == z)) {
					return localTileEntity1;
				}
			}
		}
		return localTileEntity;
	}
	
	public void setTileEntity(int x, int y, int z, TileEntity paramTileEntity) {
		// Null or invalid tile entities are ignored. During a scan the coordinates are written
		// into the tile entity and it is queued. Otherwise it joins tileEntities and its chunk
		// directly, with its own coordinates left as they are and no duplicate check.
		if ((paramTileEntity == null) || (paramTileEntity.isInvalid())) {
			return;
		}
		if (scanningTileEntities) {
			paramTileEntity.xCoord = x;
			paramTileEntity.yCoord = y;
			paramTileEntity.zCoord = z;
			addedTileEntityList.add(paramTileEntity);
		} else {
			tileEntities.add(paramTileEntity);
			Chunk localChunk = getChunkFromChunkCoords(x >> 4, z >> 4);
			if (localChunk != null)
				localChunk.setChunkBlockTileEntity(x & 0xF, y, z & 0xF, paramTileEntity);
		}
	}
	
	public void removeTileEntity(int x, int y, int z) {
		TileEntity localTileEntity = getTileEntity(x, y, z);
		// During a scan the tile entity is only invalidated; the running loop then drops it from
		// tileEntities and from its chunk.
		if ((localTileEntity != null) && (scanningTileEntities)) {
			localTileEntity.invalidate();
			addedTileEntityList.remove(localTileEntity);
		} else {
			if (localTileEntity != null) {
				addedTileEntityList.remove(localTileEntity);
				tileEntities.remove(localTileEntity);
			}
			Chunk localChunk = getChunkFromChunkCoords(x >> 4, z >> 4);
			if (localChunk != null)
				localChunk.removeChunkBlockTileEntity(x & 0xF, y, z & 0xF);
		}
	}

	public void markTileEntityForDespawn(TileEntity paramTileEntity) {
		// Taken out of tileEntities at the end of the next tickUpdates; its chunk entry is not
		// touched.
		tileEntityRemoval.add(paramTileEntity);
	}

	@Override
	public boolean isBlockSolid(int x, int y, int z) {
		Block block = Block.blockList[getBlockId(x, y, z)];
		if (block == null) {
			return false;
		}
		return block.isOpaque();
	}

	@Override
	public boolean isBlockNormalCube(int i, int j, int k) {
		Block localBlock = Block.blockList[getBlockId(i, j, k)];
		if (localBlock == null) {
			return false;
		}
		return (localBlock.material.isOpaque()) && (localBlock.renderAsNormalBlock());
	}

	public void saveAllChunks(ProgressUpdate paramIProgressUpdate) {
		saveWorld(true, paramIProgressUpdate);
	}

	/**
	 * Runs up to 500 pending lighting updates.
	 * 
	 * @return true if updates remain afterwards
	 */
	public boolean processLightingUpdates() {
		// Once 50 calls are nested, this returns false at once, even if updates are still queued.
		if (nestedTickDepth >= 50) {
			return false;
		}
		nestedTickDepth += 1;
		// Updates are taken from the end of the list, newest first. The counter is decremented
		// before each one, so at most 499 run per call; 500 or more queued updates return true
		// with the rest left in the list.
		int str5 = 500;
		try {
			while (lightingUpdates.size() > 0) {
				if (--str5 <= 0) {
					return true;
				}
				((LightUpdate) lightingUpdates.remove(lightingUpdates.size() - 1)).updateLighting(this);
			}
			
			return false;
		} finally {
			nestedTickDepth -= 1;
		}
	}

	/**
	 * Queues a lighting update for the given area, merging it into one of
	 * the last queued updates where possible.
	 * 
	 * @param paramBlockMaterial
	 *            Light type
	 * @param paramInt1
	 *            x min
	 * @param paramInt2
	 *            y min
	 * @param paramInt3
	 *            z min
	 * @param paramInt4
	 *            x max
	 * @param paramInt5
	 *            y max
	 * @param paramInt6
	 *            z max
	 */
	public void updateLightingArea(BlockMaterial paramBlockMaterial, int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6) {
		updateLightingArea(paramBlockMaterial, paramInt1, paramInt2, paramInt3, paramInt4, paramInt5, paramInt6, true);
	}

	/**
	 * Queues a lighting update for the given area.
	 * 
	 * @param material
	 *            Light type
	 * @param paramInt1
	 *            x min
	 * @param paramInt2
	 *            y min
	 * @param paramInt3
	 *            z min
	 * @param paramInt4
	 *            x max
	 * @param paramInt5
	 *            y max
	 * @param paramInt6
	 *            z max
	 * @param paramBoolean
	 *            whether to try merging into one of the last five queued updates
	 */
	public void updateLightingArea(BlockMaterial material, int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, boolean paramBoolean) {
		if ((dimension.hasSkyLight) && (material == BlockMaterial.SKY)) {
			return;
		}
		// lightingDepth is static, so nesting is counted across all worlds. A request arriving at
		// exactly depth 50 is dropped, and the finally block keeps the counter balanced on every
		// early return.
		lightingDepth += 1;
		try {
			if (lightingDepth == 50) 
				return;
			// The centre column decides the whole request: if its chunk is not loaded or is empty,
			// nothing is queued. Integer halving rounds toward zero, e.g. (-3 + 0) / 2 = -1.
			int i = (paramInt4 + paramInt1) / 2;
			int j = (paramInt6 + paramInt3) / 2;
			if (!isBlockLoaded(i, dimension.waterLevel, j)) {
				return;
			}
			if (getChunkFromBlockCoords(i, j).isEmpty()) {
				return;
			}
			int k = lightingUpdates.size();
			// Only the last five queued updates of the same light type are tried for merging, so
			// the cost of the check does not grow with the queue.
			if (paramBoolean) {
				int m = 5;
				if (m > k)
					m = k;
				for (int n = 0; n < m; n++) {
					LightUpdate localLightUpdate = (LightUpdate) lightingUpdates.get(lightingUpdates.size() - n - 1);
					if ((localLightUpdate.lightType == material) && (localLightUpdate.tryMerge(paramInt1, paramInt2, paramInt3, paramInt4, paramInt5, paramInt6))) {
						return;
					}
				}
			}
			lightingUpdates.add(new LightUpdate(material, paramInt1, paramInt2, paramInt3, paramInt4, paramInt5, paramInt6));
			int n = 1000000;
			// Past one million entries the whole queue is discarded, including every update queued
			// earlier.
			if (lightingUpdates.size() > 1000000) {
				System.out.println("More than " + n + " updates, aborting lighting updates");
				lightingUpdates.clear();
			}
		} finally {
			lightingDepth -= 1;
		}
	}

	public void updateSkylightSubtracted() {
		// A partial tick of 1.0 gives the value for the current tick.
		int i = calculateSkylightSubtracted(1.0F);
		if (i != skylightSubtracted) {
			skylightSubtracted = i;
		}
	}

	/**
	 * Set by setSpawnFlags and passed to every spawning pass.
	 */
	private boolean spawnHostile = true;
	private boolean spawnPeaceful = true;

	/**
	 * first boolean for hostile mobs and second for peaceful mobs
	 */
	public void setSpawnFlags(boolean paramBoolean1, boolean paramBoolean2) {
		spawnHostile = paramBoolean1;
		spawnPeaceful = paramBoolean2;
	}

	public void tick() {
		updateWeather();

		if (areAllPlayersAsleep()) {
			boolean bool = false;
			if ((spawnHostile) && (difficulty >= 2)) {
				bool = spawnerAnimals.spawnNearEntities(this, players);
			}

			if (!bool) {
				// Sleeping jumps to the next multiple of 24000 ticks, e.g. time 30500 becomes
				// 54500 - 6500 = 48000. When sleep spawning returns true, the night is not skipped
				// and the players stay asleep.
				long l = worldInfo.getWorldTime() + 24000L;
				worldInfo.setWorldTime(l - l % 24000L);
				wakeAllPlayers();
			}
		}
		spawnerAnimals.spawnCreatures(this, spawnHostile, spawnPeaceful);
		chunkProvider.unloadQueuedChunks();
		int j = calculateSkylightSubtracted(1.0F);
		if (j != skylightSubtracted) {
			skylightSubtracted = j;
			for (int i = 0; i < worldAccessors.size(); i++) {
				((WorldAccessor) worldAccessors.get(i)).updateAllRenderers();
			}
		}
		// The save test uses the time one tick ahead but runs before that time is stored, so the
		// save writes the previous time. With saveInterval 1000, the save happens on the tick from
		// 999 to 1000 and records 999.
		long l = worldInfo.getWorldTime() + 1L;
		if (l % saveInterval == 0L) {
			saveWorld(false, (ProgressUpdate) null);
		}

		worldInfo.setWorldTime(l);
		tickScheduledUpdates(false);
		tickChunks();
	}

	private void initWeatherState() {
		// Thunder starts at full strength only when rain does too.
		if (worldInfo.isRaining()) {
			rainStrength = 1.0F;
			if (worldInfo.isThundering()) {
				thunderStrength = 1.0F;
			}
		}
	}
	
	protected void updateWeather() {
        if (!dimension.hasSkyLight && dimension.doUpdateWeather()) {
            if (lightningTimer > 0) {
                --lightningTimer;
            }
            // A timer at 0 or less draws a fresh duration for the current state. Counting down to
            // 0 flips the state, and the next tick draws the new state's duration. Thunder lasts
            // 3600..15599 ticks, and calm spells last 12000..179999.
            int i = worldInfo.getThunderTime();
            if (i <= 0) {
                if (worldInfo.isThundering()) {
                    worldInfo.setThunderTime(random.nextInt(12000) + 3600);
                } else {
                    worldInfo.setThunderTime(random.nextInt(168000) + 12000);
                }
            } else {
                --i;
                worldInfo.setThunderTime(i);
                if (i <= 0) {
                    worldInfo.setThundering(!worldInfo.isThundering());
                }
            }
            // Rain lasts 12000..23999 ticks, and dry spells last 12000..179999.
            int j = worldInfo.getRainTime();
            if (j <= 0) {
                if (worldInfo.isRaining()) {
                    worldInfo.setRainTime(random.nextInt(12000) + 12000);
                } else {
                    worldInfo.setRainTime(random.nextInt(168000) + 12000);
                }
            } else {
                --j;
                worldInfo.setRainTime(j);
                if (j <= 0) {
                    worldInfo.setRaining(!worldInfo.isRaining());
                }
            }
            // Strengths move 0.01 per tick, so 0 to 1 takes about 100 ticks. The prev values keep
            // the last tick for interpolation.
            prevRainStrength = rainStrength;
            if (worldInfo.isRaining()) {
                rainStrength = (float)((double)rainStrength + 0.01);
            } else {
                rainStrength = (float)((double)rainStrength - 0.01);
            }
            if (rainStrength < 0.0F) {
                rainStrength = 0.0F;
            }
            if (rainStrength > 1.0F) {
                rainStrength = 1.0F;
            }
            prevThunderStrength = thunderStrength;
            if (worldInfo.isThundering()) {
                thunderStrength = (float)((double)thunderStrength + 0.01);
            } else {
                thunderStrength = (float)((double)thunderStrength - 0.01);
            }
            if (thunderStrength < 0.0F) {
                thunderStrength = 0.0F;
            }
            if (thunderStrength > 1.0F) {
                thunderStrength = 1.0F;
            }
        }
    }
	
	private void resetWeather() {
		// Zero timers make the next updateWeather draw new durations.
		worldInfo.setRainTime(0);
		worldInfo.setRaining(false);
		worldInfo.setThunderTime(0);
		worldInfo.setThundering(false);
	}

	private Set<ChunkCoordIntPair> activeChunks = new HashSet<ChunkCoordIntPair>();
    /**
     * Field initialisers run in textual order, so this must stay after the declaration of random.
     */
    private int ambientTickCountdown = random.nextInt(12000);

	/**
	 * Collects the active chunks, then runs ambient events, lightning, snow and random block ticks
	 * for each of them.
	 */
	protected void tickChunks() {
		activeChunks.clear();
		// Each player activates a 19 by 19 chunk square (radius 9). The set merges overlaps, so a
		// chunk near several players is still ticked once.
		for (int localChunkCoordIntPair = 0; localChunkCoordIntPair < players.size(); localChunkCoordIntPair++) {
			PlayerEntity localEntityPlayer = (PlayerEntity) players.get(localChunkCoordIntPair);
			int k = MathHelper.floor(localEntityPlayer.posX / 16.0D);
			int l = MathHelper.floor(localEntityPlayer.posZ / 16.0D);
			int m = 9;

			for (int n = -m; n <= m; n++)
				for (int i1 = -m; i1 <= m; i1++) {
					activeChunks.add(new ChunkCoordIntPair(n + k, i1 + l));
				}
		}
		// Ambient events only happen in dimensions with an id of at least A103.id. The countdown
		// drops once per tick, not once per chunk. While it is 0, every active chunk tries an
		// event until one fires and restarts it at 6000..17999 ticks.
		int ambientTicks = getWorldDimension() >= Dimension2.A103.id ? 1 : 0;
		if (ambientTicks != 0 && ambientTickCountdown > 0)
			ambientTickCountdown--;
        for (ChunkCoordIntPair pair : activeChunks) {
			int j = pair.chunkX * 16;
			int k = pair.chunkZ * 16;
			Chunk localChunk = getChunkFromChunkCoords(pair.chunkX, pair.chunkZ);
			
			// ambient event in a dark air block near a player: sound, and with mod features torches around it burn out
			if (ambientTicks != 0 && ambientTickCountdown == 0) {
				// Each use advances the shared generator as seed * 3 + 1013904223, with int
				// overflow wrapping. The masks then take x and z from separate bit groups.
				// Example: seed 0 gives 1013904223; >> 2 gives 253476055, so x = 7 and z =
				// (253476055 >> 8) & 15 = 12.
				updateSeed = updateSeed * 3 + 1013904223;
				int tickBlockSelect = updateSeed >> 2;
				int i4 = tickBlockSelect & 0xf;
                int i5 = tickBlockSelect >> 8 & 0xf;
                // The mask keeps y within 0..height - 1 only when the dimension height is a power
                // of two.
                int i6 = tickBlockSelect >> 16 & dimension.height - 1;
				int i7 = localChunk.getBlockID(i4, i6, i5);
				i4 += j;
				i5 += k;
                // The picked block must be air, with raw sky light at most a random 0..7 and no
                // saved sky light. The closest player within 8 blocks must be more than 2 blocks
                // away (squared distance above 4).
                if (i7 == 0 && getSkylightRaw(i4, i6, i5) <= random.nextInt(8) && getSavedLightValue(BlockMaterial.SKY, i4, i6, i5) <= 0) {
                    PlayerEntity entityplayer = getClosestPlayer((double)i4 + 0.5D, (double)i6 + 0.5D, (double)i5 + 0.5D, 8D);
                    if (entityplayer != null && entityplayer.getDistanceSq((double)i4 + 0.5D, (double)i6 + 0.5D, (double)i5 + 0.5D) > 4D) {
                        playSoundAtPosition(entityplayer, 2002, i4, i6, i5, 0);
                        if (getWorldInfo().doModFeatures()) {
							// Covers 24 positions per axis (-12 to 11), 13824 blocks in all, and
							// replaces every wooden torch found.
							for (int i8 = -12; i8 < 12; i8++) {
                                for (int i9 = -12; i9 < 12; i9++) {
                                    for (int i10 = -12; i10 < 12; i10++) {
                                        if (getBlockId(i4 + i8, i6 + i9, i5 + i10) == Block.blockTorch.blockId) {
                                        	setBlockAndUpdate(i4 + i8, i6 + i9, i5 + i10, Block.torchWoodBurnt.blockId);
                                        }
                                    }
                                }
                            }
                        }
                        ambientTickCountdown = random.nextInt(12000) + 6000;
                    }
                }
            }
            
            // One chance in 100000 per active chunk per tick, only while raining and thundering.
            // The strike lands at the precipitation height of a column picked by the generator.
            if (dimension.doUpdateWeather() && random.nextInt(100000) == 0 && isRaining() && isThundering()) {
				updateSeed = updateSeed * 3 + 1013904223;
				int i21 = updateSeed >> 2;
				int i20 = j + (i21 & 0xf);
				i21 >>= 8;
				int i13 = k + (i21 & 0xf);
				int k4 = getPrecipitationHeight(i20, i13);
				if (canLightningStrikeAt(i20, k4, i13)) {
					addWeatherEffect(new DamageSource(this, i20, k4, i13));
					lightningTimer = 2;
				}
			}
            
            // getSnowSpeedRate must be positive, since Random.nextInt throws
            // IllegalArgumentException otherwise. The checks on i4 skip columns with no surface
            // (-1) or a solid top layer (height), and the surface block light must be below 10.
            if (random.nextInt(dimension.getSnowSpeedRate()) == 0) {
				updateSeed = updateSeed * 3 + 1013904223;
				int i21 = updateSeed >> 2;
				int i2 = i21 & 0xF;
				int i3 = i21 >> 8 & 0xF;
				int i4 = getPrecipitationHeight(i2 + j, i3 + k);
				if ((getWorldInfo().getIsSnowCovered() || getWorldProvider().getBiomeAt(i2 + j, i3 + k).getEnableSnow()) &&
					i4 >= 0 && i4 < dimension.height && localChunk.getSavedLightValue(BlockMaterial.BLOCK, i2, i4, i3) < 10) {
                    
					int i5 = localChunk.getBlockID(i2, i4 - 1, i3);
                    int i6 = localChunk.getBlockID(i2, i4, i3);
                    
                    // A snow layer goes only on air above a solid block that is not ice, and only
                    // in a snow-covered world or while raining.
                    if (((getWorldInfo().getIsSnowCovered() || isRaining())) && i6 == 0 && Block.blockSnowLayer.canPlaceBlockAt(this, i2 + j, i4, i3 + k) && i5 != 0 && i5 != Block.blockIce.blockId && Block.blockList[i5].material.isSolid()) {
                        setBlockAndUpdate(i2 + j, i4, i3 + k, Block.blockSnowLayer.blockId);
                    }
                    
                    // Still water with metadata 0 at the surface freezes whether or not it rains.
                    if (i5 == Block.blockWaterStill.blockId && localChunk.getBlockMetadata(i2, i4 - 1, i3) == 0) {
						setBlockAndUpdate(i2 + j, i4 - 1, i3 + k, Block.blockIce.blockId);
                    }
				}
			}
            
            // 80 random block ticks per active chunk per tick.
            for (int i3 = 0; i3 < 80; i3++) {
                updateSeed = updateSeed * 3 + 1013904223;
                int tickBlockPosCoord = updateSeed >> 2;
                int tickBlockX = tickBlockPosCoord & 0xf;
                int tickBlockZ = tickBlockPosCoord >> 8 & 0xf;
                // Here y is a remainder, so any height works. Example with a height of 128:
                // 253476055 >> 16 = 3867, and 3867 % 128 = 27.
                int tickBlockY = (int) (MathHelper.abs(tickBlockPosCoord >> 16) % dimension.height);
                // The index packs x and z with the dimension's shift amounts and keeps y in the
                // low bits, so those shifts must match the chunk's block array layout. & 0xFF
                // reads the stored byte as an unsigned id 0..255.
                int i9 = localChunk.blocks[tickBlockX << dimension.xShift | tickBlockZ << dimension.yShift | tickBlockY] & 0xFF;
                if (Block.noDropFlags[i9])
                	Block.blockList[i9].updateTick(this, tickBlockX + j, tickBlockY, tickBlockZ + k, random);
            }
		}
	}

	/**
	 * Runs up to 1000 due scheduled block updates
	 * 
	 * @param paramBoolean
	 *            Whether to run updates that are not yet due
	 * @return Whether scheduled updates remain
	 */
	public boolean tickScheduledUpdates(boolean paramBoolean) {
		// The loop bound is taken from the size at the start and capped at 1000, so first() is
		// never called on an empty set. Each entry leaves both sets before its tick runs, so
		// updateTick may schedule the same position again. An entry whose area is not loaded, or
		// whose block changed, is discarded.
		int i = scheduledTicks.size();
		if (i != scheduledTickSet.size()) {
			throw new IllegalStateException("TickNextTick list out of synch");
		}
		if (i > 1000) {
			i = 1000;
		}
		for (int j = 0; j < i; j++) {
			ScheduledTick localScheduledTick = (ScheduledTick) scheduledTicks.first();
			// With paramBoolean true, entries run whatever their due time. Otherwise the loop
			// stops at the first entry, in the set's order, that is not yet due.
			if ((!paramBoolean) && (localScheduledTick.scheduledTime > worldInfo.getWorldTime())) {
				break;
			}
			scheduledTicks.remove(localScheduledTick);

			scheduledTickSet.remove(localScheduledTick);
			
			int range = 8;
			if (isAreaLoaded(localScheduledTick.x - range, localScheduledTick.y - range, localScheduledTick.z - range, localScheduledTick.x + range, localScheduledTick.y + range, localScheduledTick.z + range)) {
				int k = getBlockId(localScheduledTick.x, localScheduledTick.y, localScheduledTick.z);
				if ((k == localScheduledTick.blockId) && (k > 0)) {
					Block.blockList[k].updateTick(this, localScheduledTick.x, localScheduledTick.y, localScheduledTick.z, random);
				}
			}
		}
		return scheduledTicks.size() != 0;
	}
	
	public void randomlyTickBlocks(int xCoord, int yCoord, int zCoord) {
        int tickBase = 16;
        Random localRandom = new Random();
        for (int i1 = 0; i1 < 1000; i1++) {
            // Each offset is the difference of two draws from 0..15, giving -15..15 with values
            // near the centre most likely. Positions use the field random, while animateTick gets
            // a fresh Random.
            int i2 = xCoord + random.nextInt(tickBase) - random.nextInt(tickBase);
            int i3 = yCoord + random.nextInt(tickBase) - random.nextInt(tickBase);
            int i4 = zCoord + random.nextInt(tickBase) - random.nextInt(tickBase);
            int i5 = getBlockId(i2, i3, i4);
            if (i5 > 0) {
                Block.blockList[i5].animateTick(this, i2, i3, i4, localRandom);
            }
        }
    }

	public List<Entity2> getEntitiesWithinAABBExcluding(Entity2 exclude, AxisAlignedBB paramAxisAlignedBB) {
		collectedEntities.clear();
		// The chunk range is widened by 2 blocks on each side: minX 15.0 and maxX 17.0 cover
		// chunks 0 and 1 (13 / 16 and 19 / 16). The same collectedEntities list is returned every
		// time and cleared at the start of the next call.
		int i = MathHelper.floor((paramAxisAlignedBB.minX - 2.0D) / 16.0D);
		int j = MathHelper.floor((paramAxisAlignedBB.maxX + 2.0D) / 16.0D);
		int k = MathHelper.floor((paramAxisAlignedBB.minZ - 2.0D) / 16.0D);
		int l = MathHelper.floor((paramAxisAlignedBB.maxZ + 2.0D) / 16.0D);
		for (int i1 = i; i1 <= j; i1++) {
			for (int j1 = k; j1 <= l; j1++) {
				if (isChunkLoaded(i1, j1))
					getChunkFromChunkCoords(i1, j1).getEntitiesWithinAABBForEntity(exclude, paramAxisAlignedBB, collectedEntities);
			}
		}
		return collectedEntities;
	}

	public List<Entity2> getEntitiesOfClassInBox(Class<?> paramClass, AxisAlignedBB paramAxisAlignedBB) {
		int i = MathHelper.floor((paramAxisAlignedBB.minX - 2.0D) / 16.0D);
		int j = MathHelper.floor((paramAxisAlignedBB.maxX + 2.0D) / 16.0D);
		int k = MathHelper.floor((paramAxisAlignedBB.minZ - 2.0D) / 16.0D);
		int l = MathHelper.floor((paramAxisAlignedBB.maxZ + 2.0D) / 16.0D);
		// A new list is built on every call.
		ArrayList localArrayList = new ArrayList();
		for (int i1 = i; i1 <= j; i1++) {
			for (int j1 = k; j1 <= l; j1++) {
				if (isChunkLoaded(i1, j1)) {
					getChunkFromChunkCoords(i1, j1).getEntitiesOfTypeWithinAABB(paramClass, paramAxisAlignedBB, localArrayList);
				}
			}
		}
		return localArrayList;
	}

	public List<Entity2> getLoadedEntityList() {
		return loadedEntities;
	}

	public void updateEntityAfterChunkLoad(int paramInt1, int paramInt2, int paramInt3, TileEntity paramTileEntity) {
		if (isBlockLoaded(paramInt1, paramInt2, paramInt3)) {
			getChunkFromBlockCoords(paramInt1, paramInt3).setChunkModified();
		}
		// Accessors are notified even when the block is not loaded.
		for (int i = 0; i < worldAccessors.size(); i++) {
			((WorldAccessor) worldAccessors.get(i)).onTileEntityChanged(paramInt1, paramInt2, paramInt3, paramTileEntity);
		}
	}

	public int countEntitiesOfClass(Class<?> paramClass) {
		int i = 0;
		for (int j = 0; j < loadedEntities.size(); j++) {
			if (paramClass.isAssignableFrom(((Entity2) loadedEntities.get(j)).getClass()))
				i++;
		}
		return i;
	}

	public void addLoadedEntities(List<Entity2> paramList) {
		// Accessors hear of every entity, but no chunk list is changed.
		loadedEntities.addAll(paramList);
		for (int i = 0; i < paramList.size(); i++)
			onEntityAdded((Entity2) paramList.get(i));
	}

	public void addUnloadedEntities(List<Entity2> paramList) {
		// Processed by the next tickUpdates or removeDeadEntities.
		unloadedEntities.addAll(paramList);
	}

	/**
	 * Unloads queued chunks until the chunk provider reports none are left
	 */
	public void unloadOldChunks() {
		while (chunkProvider.unloadQueuedChunks()) {}
	}

	/**
	 * Checks if the given block can be placed at the given position.
	 * 
	 * @param paramInt1
	 *            The block ID trying to be placed
	 * @param paramInt2
	 *            X position
	 * @param paramInt3
	 *            Y position
	 * @param paramInt4
	 *            Z position
	 * @param paramBoolean
	 *            whether to skip the entity collision check
	 * @param paramInt5
	 *            Block side
	 * @return true if the block can be placed there
	 */
	public boolean canPlaceBlockAt(int paramInt1, int paramInt2, int paramInt3, int paramInt4, boolean paramBoolean, int paramInt5) {
		// paramInt1 must name a registered block, since blockList is indexed and dereferenced
		// before the > 0 test. paramBoolean skips the entity check.
		int i = getBlockId(paramInt2, paramInt3, paramInt4);
		Block localObject1 = Block.blockList[i];
		Block localObject2 = Block.blockList[paramInt1];
		AxisAlignedBB localAxisAlignedBB = localObject2.getBoundingBox(this, paramInt2, paramInt3, paramInt4);
		if (paramBoolean) {
			localAxisAlignedBB = null;
		}
		if ((localAxisAlignedBB != null) && (!getCollidingBlockBoundingBoxes(localAxisAlignedBB))) {
			return false;
		}
		// liquids, fire and snow layers can be replaced
		if ((localObject1 instanceof LiquidHelper) || ((localObject1 instanceof BlockFluidClassic)) || (localObject1 == Block.blockFire) || (localObject1 == Block.blockSnowLayer)) {
			localObject1 = null;
		}
		return (paramInt1 > 0) && (localObject1 == null) && (localObject2.canPlaceBlockOnSide(this, paramInt2, paramInt3, paramInt4, paramInt5));
	}

	/**
	 * Finds a path from one entity to another within a cached region around the first one.
	 * 
	 * @param paramEntity1
	 * @param paramEntity2
	 * @param paramFloat
	 */
	public PathEntity findPath(Entity2 paramEntity1, Entity2 paramEntity2, float paramFloat) {
		int i = MathHelper.floor(paramEntity1.posX);
		int j = MathHelper.floor(paramEntity1.posY);
		int k = MathHelper.floor(paramEntity1.posZ);
		// The cache radius is the distance plus 16, truncated: 16.0 gives 32, a cube 65 blocks
		// wide.
		int l = (int) (paramFloat + 16.0F);
		ChunkCache localChunkCache = new ChunkCache(this, i - l, j - l, k - l, i + l, j + l, k + l);
		return new PathFinder(localChunkCache).createEntityPathTo(paramEntity1, paramEntity2, paramFloat);
	}

	/**
	 * Finds a path from an entity to a block position within a cached region around the entity.
	 * 
	 * @param paramEntity
	 * @param paramInt1
	 * @param paramInt2
	 * @param paramInt3
	 * @param paramFloat
	 */
	public PathEntity findPathToPosition(Entity2 paramEntity, int paramInt1, int paramInt2, int paramInt3, float paramFloat) {
		int i = MathHelper.floor(paramEntity.posX);
		int j = MathHelper.floor(paramEntity.posY);
		int k = MathHelper.floor(paramEntity.posZ);
		// The cache radius is the distance plus 8, truncated.
		int l = (int) (paramFloat + 8.0F);
		ChunkCache localChunkCache = new ChunkCache(this, i - l, j - l, k - l, i + l, j + l, k + l);
		return new PathFinder(localChunkCache).createPathToPosition(paramEntity, paramInt1, paramInt2, paramInt3, paramFloat);
	}

	/**
	 * Returns whether any neighbour of the block provides strong power towards it
	 * 
	 * @param x
	 *            Block x position
	 * @param y
	 *            Block y position
	 * @param z
	 *            Block z position
	 */
	public boolean isBlockIndirectlyPowered(int x, int y, int z) {
		// The neighbours below, above, -z, +z, -x and +x are passed side codes 0 to 5.
		return isProvidingStrongPowerTo(x, y - 1, z, 0) ? true : isProvidingStrongPowerTo(x, y + 1, z, 1) ? true : isProvidingStrongPowerTo(x, y, z - 1, 2) ? true : isProvidingStrongPowerTo(x, y, z + 1, 3) ? true : isProvidingStrongPowerTo(x - 1, y, z, 4) ? true : isProvidingStrongPowerTo(x + 1, y, z, 5);
	}

	/**
	 * Returns whether the current block is providing power to the given side
	 * 
	 * @param x
	 *            Block x position
	 * @param y
	 *            Block y position
	 * @param z
	 *            Block z position
	 * @param side
	 *            The side of the provided block
	 */
	public boolean isProvidingStrongPowerTo(int x, int y, int z, int side) {
		int type = getBlockId(x, y, z);
		if (type == 0)
			return false;
		return Block.blockList[type].isProvidingPowerToSide(this, x, y, z, side);
	}

	/**
	 * Is there a neighbor block on one side of the given block that is
	 * supplying weak power
	 * 
	 * @param x
	 *            Block x position
	 * @param y
	 *            Block y position
	 * @param z
	 *            Block z position
	 */
	public boolean isBlockGettingPowered(int x, int y, int z) {
		return isProvidingWeakPowerTo(x, y - 1, z, 0) ? true : isProvidingWeakPowerTo(x, y + 1, z, 1) ? true : isProvidingWeakPowerTo(x, y, z - 1, 2) ? true : isProvidingWeakPowerTo(x, y, z + 1, 3) ? true : isProvidingWeakPowerTo(x - 1, y, z, 4) ? true : isProvidingWeakPowerTo(x + 1, y, z, 5);
	}

	/**
	 * Returns whether the given block is supplying weak power; a normal cube
	 * passes on the strong power it receives
	 * 
	 * @param x
	 *            Block x position
	 * @param y
	 *            Block y position
	 * @param z
	 *            Block z position
	 * @param side
	 *            The side of the provided block
	 */
	public boolean isProvidingWeakPowerTo(int x, int y, int z, int side) {
		// A normal cube passes power on whenever it is itself strongly powered, whatever the side.
		// Strong power checks do not recurse, so this stops after one level.
		if (isBlockNormalCube(x, y, z))
			return isBlockIndirectlyPowered(x, y, z);
		int l = getBlockId(x, y, z);
		if (l == 0)
			return false;
		return Block.blockList[l].canProvidePowerToSide((BlockAccess) this, x, y, z, side);
	}

	public PlayerEntity getClosestPlayerToEntity(Entity2 paramEntity, double paramDouble) {
		return getClosestPlayer(paramEntity.posX, paramEntity.posY, paramEntity.posZ, paramDouble);
	}

	public PlayerEntity getClosestPlayer(double paramDouble1, double paramDouble2, double paramDouble3, double paramDouble4) {
		double d1 = -1.0D;
		PlayerEntity localEntityPlayer = null;
		for (int i = 0; i < players.size(); i++) {
			PlayerEntity localEntityPlayer1 = players.get(i);
			double d2 = localEntityPlayer1.getDistanceSq(paramDouble1, paramDouble2, paramDouble3);
			// A negative distance means no limit. -1 marks "no match yet", since squared distances
			// are never negative; on ties the earlier player is kept.
			if (((paramDouble4 < 0.0D) || (d2 < paramDouble4 * paramDouble4)) && ((d1 == -1.0D) || (d2 < d1))) {
				d1 = d2;
				localEntityPlayer = localEntityPlayer1;
			}
		}
		return localEntityPlayer;
	}
	
	/**
	 * Returns the closest EntityHerobrine within the given distance of the entity.
	 * 
	 * @param paramEntity1
	 *            The entity to search from.
	 * @param paramDouble
	 *            The maximum distance to check.
	 */
	public Entity2 getClosestCreatureToEntity(Entity2 paramEntity1, double paramDouble) {
		return getClosestCreature(paramEntity1.posX, paramEntity1.posY, paramEntity1.posZ, paramDouble, false);
	}

	/**
	 * Returns the closest loaded entity within the given distance.
	 * 
	 * @param paramDouble1
	 *            x coord
	 * @param paramDouble2
	 *            y coord
	 * @param paramDouble3
	 *            z coord
	 * @param paramDouble4
	 *            Maximum distance; negative for no limit.
	 * @param  all True to accept any entity, false to accept only EntityHerobrine.
	 */
	public Entity2 getClosestCreature(double paramDouble1, double paramDouble2, double paramDouble3, double paramDouble4, boolean all) {
		double d1 = -1.0D;
		Entity2 localEntity = null;
		for (int i = 0; i < loadedEntities.size(); i++) {
			Entity2 localEntity1 = (Entity2) loadedEntities.get(i);
			double d2 = localEntity1.getDistanceSq(paramDouble1, paramDouble2, paramDouble3);
			if (((paramDouble4 < 0.0D) || (d2 < paramDouble4 * paramDouble4)) && ((d1 == -1.0D) || (d2 < d1)) && (all || localEntity1 instanceof EntityHerobrine)) {
				d1 = d2;
				localEntity = localEntity1;
			}
		}
		return localEntity;
	}

	public PlayerEntity func_48456_a(double paramDouble1, double paramDouble2, double paramDouble3) {
		double d1 = -1.0D;
		PlayerEntity localEntityPlayer = null;
		for (int i = 0; i < players.size(); i++) {
			PlayerEntity localEntityPlayer1 = players.get(i);
			// Each player's own posY is used, so only horizontal distance counts. The arguments
			// are x, z and a maximum distance.
			double d2 = localEntityPlayer1.getDistanceSq(paramDouble1, localEntityPlayer1.posY, paramDouble2);
			if (((paramDouble3 < 0.0D) || (d2 < paramDouble3 * paramDouble3)) && ((d1 == -1.0D) || (d2 < d1))) {
				d1 = d2;
				localEntityPlayer = localEntityPlayer1;
			}
		}
		return localEntityPlayer;
	}

	/**
	 * Finds a player by name.
	 * 
	 * @param  paramString username
	 * @return the found player
	 */
	public PlayerEntity getPlayerForName(String paramString) {
		for (int i = 0; i < this.players.size(); i++) {
			// The match is case-sensitive; paramString must not be null, since equals is called on
			// it.
			if (paramString.equals(((PlayerEntity) this.players.get(i)).playerName)) {
				return (PlayerEntity) this.players.get(i);
			}
		}
		return null;
	}

	public void setChunkData(int x, int y, int z, int sizeX, int sizeY, int sizeZ, byte[] data) {

		// The box is split across chunks in x-then-z order, and y is clamped to [0, height). l1 is
		// the running offset into data returned by each chunk, so that order must match how data
		// is laid out. Example: x 10 with sizeX 20 writes local x 10 up to 16 in chunk 0 and 0 up
		// to 14 in chunk 1, upper ends exclusive.
		int l = x >> 4;
		int i1 = z >> 4;
		int j1 = x + sizeX - 1 >> 4;
		int k1 = z + sizeZ - 1 >> 4;
		int l1 = 0;
		int i2 = y;
		int j2 = y + sizeY;
		if (y < 0) {
			i2 = 0;
		}
		if (j2 > dimension.height) {
			j2 = dimension.height;
		}
		for (int k2 = l; k2 <= j1; k2++) {
			int l2 = x - k2 * 16;
			int i3 = x + sizeX - k2 * 16;
			if (l2 < 0) {
				l2 = 0;
			}
			if (i3 > 16) {
				i3 = 16;
			}
			for (int j3 = i1; j3 <= k1; j3++) {
				int k3 = z - j3 * 16;
				int l3 = z + sizeZ - j3 * 16;
				if (k3 < 0) {
					k3 = 0;
				}
				if (l3 > 16) {
					l3 = 16;
				}
				l1 = getChunkFromChunkCoords(k2, j3).setChunkData(data, l2, i2, k3, i3, j2, l3, l1);
				markBlockRangeForRenderUpdate(k2 * 16 + l2, i2, j3 * 16 + k3, k2 * 16 + i3, j2, j3 * 16 + l3);
			}
		}
	}

	public void tickChunkProvider() {
	}

	public void saveWorldData() {
		saveHandler.flush();
	}

	public void setWorldTime(long paramLong) {
		worldInfo.setWorldTime(paramLong);
	}

	public long getSeed() {
		return worldInfo.getSeed();
	}

	public long getWorldTime() {
		return worldInfo.getWorldTime();
	}

	public BlockPos getSpawnPoint() {
		return new BlockPos(worldInfo.getSpawnX(), worldInfo.getSpawnY(), worldInfo.getSpawnZ());
	}

	public void setSpawnPoint(BlockPos paramChunkCoordinates) {
		worldInfo.setSpawnPosition(paramChunkCoordinates.posX, paramChunkCoordinates.posY, paramChunkCoordinates.posZ);
	}

	/**
	 * Loads the chunks around the entity and adds it to the loaded entities
	 */
	public void updateEntityAfterMove(Entity2 paramEntity) {
		int i = MathHelper.floor(paramEntity.posX / 16.0D);
		int j = MathHelper.floor(paramEntity.posZ / 16.0D);
		// Requests a 5 by 5 chunk square (radius 2), then adds the entity to loadedEntities once,
		// without notifying accessors or placing it in a chunk.
		int k = 2;
		for (int i1 = i - k; i1 <= i + k; i1++)
			for (int j1 = j - k; j1 <= j + k; j1++)
				getChunkFromChunkCoords(i1, j1);
		if (!loadedEntities.contains(paramEntity)) {
			loadedEntities.add(paramEntity);
		}
	}

	/**
	 * Called when checking if a certain block can be mined or not.
	 */
	public boolean canMineBlock(PlayerEntity paramEntityPlayer, int x, int y, int z) {
		return true;
	}

	public void sendTrackedEntityStatusUpdatePacket(Entity2 paramEntity, byte paramByte) {
	}

	public void removeDeadEntities() {
		// Same cleanup as tickUpdates but without ticking anything. A rider with an intact link is
		// skipped even when dead, and is removed once the link breaks.
		loadedEntities.removeAll(unloadedEntities);
		for (int i = 0; i < unloadedEntities.size(); i++) {
			Entity2 localEntity = (Entity2) unloadedEntities.get(i);
			int j = localEntity.chunkX;
			int k = localEntity.chunkZ;
			if ((localEntity.isImmune) && (isChunkLoaded(j, k))) {
				getChunkFromChunkCoords(j, k).removeEntity(localEntity);
			}
		}
		for (int i = 0; i < unloadedEntities.size(); i++)
			onEntityRemoved((Entity2) unloadedEntities.get(i));
		unloadedEntities.clear();
		for (int i = 0; i < loadedEntities.size(); i++) {
			Entity2 localEntity = (Entity2) loadedEntities.get(i);
			if (localEntity.riddenByEntity != null) {
				if ((localEntity.riddenByEntity.isDead) || (localEntity.riddenByEntity.ridingEntity != localEntity)) {
					localEntity.riddenByEntity.ridingEntity = null;
					localEntity.riddenByEntity = null;
				} else {
					continue;
				}
			}
			if (localEntity.isDead) {
				int j = localEntity.chunkX;
				int k = localEntity.chunkZ;
				if ((localEntity.isImmune) && (isChunkLoaded(j, k))) {
					getChunkFromChunkCoords(j, k).removeEntity(localEntity);
				}
				loadedEntities.remove(i--);
				onEntityRemoved(localEntity);
			}
		}
	}

	public ChunkGenerator getChunkProvider() {
		return chunkProvider;
	}

	public void playAuxSFXAtEntity(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5) {
		int i = getBlockId(paramInt1, paramInt2, paramInt3);
		// Air is ignored; any other block gets the event.
		if (i > 0)
			Block.blockList[i].onBlockEventReceived(this, paramInt1, paramInt2, paramInt3, paramInt4, paramInt5);
	}

	public WorldInfo getWorldInfo() {
		return worldInfo;
	}

	public void updateSleepState() {
		// An empty players list counts as not all asleep.
		allPlayersAsleep = !players.isEmpty();
		for (PlayerEntity localEntityPlayer : players) {
			if (!localEntityPlayer.isSleeping()) {
				allPlayersAsleep = false;
				break;
			}
		}
	}
    
    protected void wakeAllPlayers() {
        allPlayersAsleep = false;
        for (int i = 0; i < worldAccessors.size(); i++)
            ((WorldAccessor)worldAccessors.get(i)).wakeUpAllPlayers();

        for (int i = 0; i < players.size(); i++) {
            PlayerEntity j = players.get(i);
            if (j.isSleeping()) {
                j.wakeUp(false, false, true);
                j.travelSky();
            }
        }
        // Weather is cleared last, so the next updateWeather draws a fresh rain and thunder cycle.
        resetWeather();
    }

	public boolean areAllPlayersAsleep() {
		// True only when every player is fully asleep; the first player who is not ends the check
		// with false. Never true on a remote world.
		if ((allPlayersAsleep) && (!isRemote)) {
			Iterator<PlayerEntity> localIterator = players.iterator();

			do {
				if (!localIterator.hasNext())
					return true;
			}
			while (localIterator.next().isSleepComplete());
			return false;
		}

		return false;
	}
	
	public float getThunderStrength(float paramFloat) {
        // Multiplying by rain means thunder needs rain: thunder 1 with rain 0.5 gives 0.5, below
        // the 0.9 that isThundering requires.
        return (prevThunderStrength + (thunderStrength - prevThunderStrength) * paramFloat) * getRainStrength(paramFloat);
    }

	public float getRainStrength(float paramFloat) {
		return this.prevRainStrength + (this.rainStrength - this.prevRainStrength) * paramFloat;
	}

	public void setRainStrength(float str) {
		// Setting both values makes interpolation return a flat strength.
		this.prevRainStrength = str;
		this.rainStrength = str;
	}

	public boolean isThundering() {
		return getThunderStrength(1.0F) > 0.9D;
	}

	public boolean isRaining() {
		return getRainStrength(1.0F) > 0.2D;
	}

	public boolean canLightningStrikeAt(int x, int y, int z) {
		if (!isRaining())
			return false;

		if (!canBlockSeeSky(x, y, z)) {
			return false;
		}

		// A strike needs y at or above the precipitation height; biomes with snow never get
		// lightning.
		if (getPrecipitationHeight(x, z) > y) {
			return false;
		}
		Biome localBiomeGenBase = getWorldProvider().getBiomeAt(x, z);
		return (localBiomeGenBase.getEnableSnow()) ? false : localBiomeGenBase.canSpawnLightningBolt();
	}

	public void setData(String paramString, WorldSavedData paramWorldSavedData) {
		mapStorage.setData(paramString, paramWorldSavedData);
	}

	/**
	 * Find the data with the given name.
	 */
	public WorldSavedData loadData(Class<?> paramClass, String paramString) {
		return mapStorage.loadData(paramClass, paramString);
	}

	public int getUniqueDataId(String paramString) {
		return mapStorage.getUniqueDataId(paramString);
	}

	public void playSoundAtPositionNoSource(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5) {
		// The source player may be null; it is passed on unchanged to accessors.
		playSoundAtPosition((PlayerEntity) null, paramInt1, paramInt2, paramInt3, paramInt4, paramInt5);
	}

	public void playSoundAtPosition(PlayerEntity entityplayer, int x, int y, int z, int soundType, int paramInt5) {
		for (int i = 0; i < worldAccessors.size(); i++)
			((WorldAccessor) worldAccessors.get(i)).playSoundAt(entityplayer, x, y, z, soundType, paramInt5);
	}

	public int chooseRandomDimension() {
		return Dimension2.chooseRandomDimension(random);
	}

	public boolean isSurvivalWorld() {
		return getWorldInfo().getIsSurvivalWorld();
	}

	@Override
	public int getWorldDimension() {
		return dimension.providerDimension;
	}
}
