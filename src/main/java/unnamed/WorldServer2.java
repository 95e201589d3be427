/*
 * Runs one server-side world: block storage through a chunk provider, loaded entities and tile
 * entities, queued block ticks, a lighting update queue, weather and world time. The constructors
 * build or load the WorldInfo, bind the WorldProvider to this world, create the chunk provider and
 * then derive sky light and weather strength from the stored state. Each game tick, tick() runs
 * weather, sleep skipping, mob spawning, chunk unloading, the time step with a periodic save, due
 * scheduled ticks and random ticks in chunks near players. tickUpdates() separately updates
 * weather entities, entities and tile entities. Block writes go to chunks and are then announced
 * to every registered WorldAccessor and to the six neighbouring blocks.
 */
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
 * Coordinates are block coordinates. A column belongs to chunk (x >> 4, z >> 4) and sits at local
 * (x & 0xF, z & 0xF) inside it, and valid heights run from 0 up to dimension.height exclusive.
 * Reads use the fixed absolute bounds, while writes use the border bounds, which shrink to
 * 0..width and 0..depth for finite worlds.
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
     * The sorted set gives the run order and the hash set gives fast duplicate checks. Entries are
     * always added to and removed from both together, and tickScheduledUpdates throws
     * IllegalStateException if their sizes ever differ.
     */
    private TreeSet<ScheduledTick> scheduledTicks = new TreeSet<ScheduledTick>();
    private Set<ScheduledTick> scheduledTickSet = new HashSet<ScheduledTick>();
    
    /** All tile entities in currently loaded chunks  */
    public List<TileEntity> tileEntities = new ArrayList<TileEntity>();
    
    /**
     * Tile entities registered while tileEntities is being iterated wait here until the end of
     * tickUpdates. getTileEntity also searches this list, so a pending entry can be found before
     * it is merged.
     */
    private List<TileEntity> addedTileEntityList = new ArrayList<TileEntity>();
    /**
     * Tile entities queued by markTileEntityForDespawn, which are taken out of tileEntities only
     * after the tile entity scan in tickUpdates has finished.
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
    /**
     * Each random pick in tickChunks advances updateSeed to updateSeed * 3 + randomIncrement, with
     * int overflow wrapping. Coordinates are then cut from the bits of updateSeed >> 2.
     */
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
     * getSkyColor reads this value, and any value above zero blends the sky toward a flash colour.
     */
    public int lightningFlash = 0;
    
    /** When set, neighbour change notifications are suppressed. */
    public boolean blockUpdatesDisabled = false;
    
    /** Time this world was created, in milliseconds */
    private long creationTime = System.currentTimeMillis();
    
    /** Number of ticks between automatic saves */
    protected int saveInterval = 1000;
    
    /**
     * tick() tries to spawn hostile mobs near sleeping players only when this is 2 or more.
     */
    public int difficulty;
    
    /**
     * Shared by weather timers, block ticks, snow and lightning chances, and the snow-cover roll
     * in the constructor. Field initialisers run before constructor bodies, so this is already set
     * there.
     */
    public Random random = new Random();
    
    /**
     * Set by the save-loading constructor when the save handler returned no WorldInfo.
     */
    public boolean isNewWorld = false;
    
    /** the provider for this Worlds */
    public final WorldProvider dimension;

    /**
     * Listeners that receive block, render, sound, particle, entity and sleep notifications. Every
     * broadcast loop visits them in the order they were registered.
     */
    protected List<WorldAccessor> worldAccessors = new ArrayList<WorldAccessor>();
    
    /** Handles chunk operations and caching */
    protected ChunkGenerator chunkProvider;
    
    protected final ISaveHandler saveHandler;

    /** holds information about a world (time, spawn point, seed, ...) */
    protected WorldInfo worldInfo;

    /**
     * True only while findSpawnLocation is running inside the provider.
     */
    public boolean generatingSpawn;

    /**
     * Cached by updateSleepState and cleared by wakeAllPlayers. areAllPlayersAsleep still checks
     * each player before it reports true.
     */
    private boolean allPlayersAsleep;
    
    /** Named saved data of this world */
    public MapStorage mapStorage;

    /** True while the tile entity list is being iterated */
    private boolean scanningTileEntities;

    /**
     * Nesting count for processLightingUpdates. A call made when it is already 50 returns false
     * without processing anything.
     */
    private int lightingProcessDepth = 0;

    /**
     * A static counter, so one count is shared by every world instance. It tracks nested
     * updateLightingArea calls, and a call that raises it to exactly 50 queues nothing.
     */
    static int lightingDepth = 0;

    /**
     * A reused result list. Each call to getEntitiesWithinAABBExcluding clears it, so a list a
     * caller kept from an earlier call changes under it.
     */
    private List<Entity2> collectedEntities = new ArrayList<Entity2>();

    /**
     * When set, neighbour change notifications and sleep skipping are both turned off.
     */
    public boolean isRemote = false;

    /** Whether saving is enabled */
    public boolean saveLevel = true;

    protected IntHashMap entitiesById = new IntHashMap();
    /**
     * tick() uses this for creature spawning and for spawning near sleeping players.
     */
    protected WorldMobSpawner spawnerAnimals = new WorldMobSpawner();

	@Override
	public BiomeSource getBiomeSource() {
		return dimension.biomeSource;
	}
    
    /**
     * Builds a fresh WorldInfo from the seed and name and takes its dimension id from wp. The
     * provider is linked to this world before createChunkProvider runs, because that method reads
     * dimension and asks it for a generator.
     */
    public WorldServer2(ISaveHandler saveHandler, String worldName, WorldProvider provider, long seed, WorldProperties wp) {
        this.saveHandler = saveHandler;
        this.worldInfo = new WorldInfo(seed, worldName);
        this.dimension = provider;
        this.mapStorage = new MapStorage(this.saveHandler);
        this.worldInfo.setDimension(wp.dimensionSelected);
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
        if (worldInfo == null){
            this.worldInfo = new WorldInfo(world.worldInfo);
            // The copied info starts with zeroed rain and thunder timers, so the first
            // updateWeather rolls new timers for this dimension.
            resetWeather();
            this.worldInfo.setDimension(dimensionId);
            genWorldInfo = true;
        }
        this.mapStorage = new MapStorage(this.saveHandler);
        this.dimension = provider;
        provider.setWorld(this);
        this.chunkProvider = createChunkProvider();
        // A spawn point is searched for only when the info was freshly copied here.
        if (genWorldInfo) 
        	findSpawnLocation();
        updateSkylightSubtracted();
        initWeatherState();
    }

    /**
     * Passes a null provider, so the dimension comes from the saved info when one exists and from
     * wp otherwise.
     */
    public WorldServer2(ISaveHandler saveHandler, String worldName, long seed, WorldProperties wp) {
        this(saveHandler, worldName, seed, (WorldProvider) null, wp);
    }

    /**
     * Loads WorldInfo from the save handler. The provider is chosen in this order: the explicit
     * provider, then the saved dimension, then the selection in wp. World settings from wp are
     * applied only when nothing was saved.
     */
    public WorldServer2(ISaveHandler saveHandler, String worldName, long seed, WorldProvider provider, WorldProperties wp) {
        this.saveHandler = saveHandler;
        this.mapStorage = new MapStorage(saveHandler);
        this.worldInfo = saveHandler.getWorldInfo();
        this.isNewWorld = worldInfo == null;
        // dimensionId stays 0 unless wp chooses it. So a new WorldInfo created with an explicit
        // provider records dimension 0.
        int dimensionId = 0;
        if (provider != null) {
            this.dimension = provider;
        } else if (worldInfo != null) {
            this.dimension = WorldProvider.createProvider(worldInfo.getDimension());
        } else {
            // A negative selection, -3 + type, picks a random version of that type.
            if (wp.dimensionSelected <= -1) {
                // If chooseRandomDimension returns r, a selection of -3 gives r, -2 gives r + 1
                // and -1 gives r + 2.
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
            // A new world is snow-covered with a one in four chance, and only when dimensionId is
            // a multiple of 3 and lies from Dimension2.A104.id up to, but not including,
            // Dimension2.A120.id.
            worldInfo.setSnowCovered(dimensionId % 3 == 0 && dimensionId >= Dimension2.A104.id && dimensionId < Dimension2.A120.id && random.nextInt(4) == 0);
        } else {
            newWorld = false;
            // A loaded info keeps all its saved settings and only takes the name passed here.
            worldInfo.setWorldName(worldName);
        }
        System.out.println("Loading DIM ID " + worldInfo.getDimension());
        this.dimension.setWorld(this);
        this.chunkProvider = createChunkProvider();
        // Only a world whose info did not exist in the save gets a spawn point set by the
        // provider.
        if (newWorld) {
            setSpawnLocation();
        }
        updateSkylightSubtracted();
        initWeatherState();
    }

    /**
     * Needs saveHandler and dimension to be assigned already. The server provider combines the
     * save's chunk loader for this dimension with the dimension's own generator.
     */
    protected ChunkGenerator createChunkProvider() {
    	ChunkLoader chunkLoader = saveHandler.getChunkLoader(dimension);
        return new ChunkProviderServer(this, chunkLoader, dimension.createChunkProvider());
    }

    protected void findSpawnLocation()
    {
        this.generatingSpawn = true;
        dimension.findInitialSpawnLocation();
        this.generatingSpawn = false;
    }
    
    public void setSpawnLocation() {
        dimension.setSpawnLocation();
    }
    
    /**
     * Returns the id of the lowest block above the water level that has air above it
     */
    public int getSurfaceBlockId(int x, int z) {
        int y = dimension.waterLevel;

        while (!isAirBlock(x, y + 1, z)) y++;
        return getBlockId(x, y, z);
    }
    
    public void onWorldUpdate() {
    }
    
    /**
     * Saved player data is applied once and then removed from WorldInfo, so a later call takes the
     * else branch and only sets the player's dimension. When a level is being imported, the player
     * is lifted one block and announced as removed instead of being spawned. Any exception is
     * printed rather than thrown.
     */
    public void placePlayer(PlayerEntity player) {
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

    /**
     * Does nothing unless saving is enabled and the provider can save. It writes world data,
     * players and map storage before the chunks, and progress may be null.
     */
    public void saveWorld(boolean saveAll, ProgressUpdate progress) {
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
        saveWorldData();
        this.saveHandler.savePlayers(this.worldInfo, this.players);
        this.mapStorage.saveAllData();
    }

    /**
     * Returns true at once when the provider cannot save. World data, players and map storage are
     * flushed only when paramInt is 0, and the chunks are always saved without the save-all flag.
     */
    public boolean saveChunks(int paramInt) {
        if (!this.chunkProvider.canSave()) {
            return true;
        }
		if (paramInt == 0)
            flushSaveData();
        return this.chunkProvider.saveChunks(false, (ProgressUpdate) null);
    }

    /**
     * Finite worlds limit writes to 0 inclusive up to width or depth exclusive. Infinite worlds
     * use plus or minus 32000000. Only the write methods use these border getters.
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

	/**
	 * The fixed absolute limits used by the read methods whatever the finite setting is.
	 */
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
        // Returns 0 outside the absolute x and z range and outside 0 <= y < height. Otherwise the
        // block is read from the provided chunk. Example: x = -1 gives chunk -1 through the
        // arithmetic shift and local x 15.
        return (x < getAbsWidthMin()) || (z < getAbsDepthMin()) || (x >= getAbsWidthMax()) || (z > getAbsDepthMax()) ? 0 : y < 0 ? 0 : y >= dimension.height ? 0 : getChunkFromChunkCoords(x >> 4, z >> 4).getBlockID(x & 0xF, y, z & 0xF);
    }

	public boolean isAirBlock(int x, int y, int z) {
        return getBlockId(x, y, z) == 0;
    }

    /**
     * Only y is range-checked here. For any y inside the height, the answer is whether the chunk
     * holding the column is loaded.
     */
    public boolean isBlockLoaded(int x, int y, int z) {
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
        // Returns false when the y range lies wholly outside the world. Both chunk ranges are
        // inclusive, so x1 = -8 and x2 = 8 check chunks -1 and 0.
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

    public boolean setBlockAndMetadata(int x, int y, int z, int blockId, int meta) {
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
        // Id 0 maps to air. Any other id is dereferenced in Block.blockList, so it must name a
        // registered block.
        return blockId == 0 ? Material.air : Block.blockList[blockId].material;
    }

	@Override
	public int getBlockMetadata(int x, int y, int z) {
		// Uses the same bounds as getBlockId and returns 0 wherever that returns 0.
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
    public void setBlockMetadataWithNotify(int x, int y, int z, int meta) {
        // Nothing is notified when setBlockMetadata refuses the position.
        if (setBlockMetadata(x, y, z, meta)) {
            int blockId = getBlockId(x, y, z);
            if (Block.needsNotifyFlags[(blockId & 0xFF)])
                onBlockChanged(x, y, z, blockId);
           else
                notifyNeighborsOfBlockChange(x, y, z, blockId);
        } 
    }

    /**
     * Reports true whenever the position is inside the border and height, whether or not the
     * stored value changed.
     */
    public boolean setBlockMetadata(int x, int y, int z, int meta) {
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

    /**
     * Listeners and neighbours are told only when setBlock returns true, so a refused write causes
     * no notification.
     */
    public boolean setBlockAndUpdate(int x, int y, int z, int blockId) {
        if (setBlock(x, y, z, blockId)) {
            onBlockChanged(x, y, z, blockId);
            return true;
        } 
        return false;
    }

    @Override
    public boolean setBlockWithNotify(int x, int y, int z, int blockId, int meta) {
        if (setBlockAndMetadata(x, y, z, blockId, meta)) {
            onBlockChanged(x, y, z, blockId);
            return true;
        } 
        return false;
    }

    /**
     * Forwards the position to every registered accessor.
     */
    public void markBlockNeedsUpdate(int x, int y, int z) {
        for (int i = 0; i < this.worldAccessors.size(); i++)
            worldAccessors.get(i).markBlockNeedsUpdate(x, y, z);
    }

    protected void onBlockChanged(int x, int y, int z, int blockId) {
        markBlockNeedsUpdate(x, y, z);
        notifyNeighborsOfBlockChange(x, y, z, blockId);
    }

    /**
     * Swaps the two heights so the range passed on always has y1 <= y2.
     */
    public void markBlocksDirtyVertical(int x, int z, int y1, int y2) {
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

    /**
     * Notifies in a fixed order: -x, +x, -y, +y, -z, +z. Each neighbour receives the id of the
     * block that changed.
     */
    public void notifyNeighborsOfBlockChange(int x, int y, int z, int blockId) {
    	notifyBlockOfNeighborChange(x - 1, y, z, blockId);
        notifyBlockOfNeighborChange(x + 1, y, z, blockId);
        notifyBlockOfNeighborChange(x, y - 1, z, blockId);
        notifyBlockOfNeighborChange(x, y + 1, z, blockId);
        notifyBlockOfNeighborChange(x, y, z - 1, blockId);
        notifyBlockOfNeighborChange(x, y, z + 1, blockId);
    }

    /**
     * Skipped entirely when blockUpdatesDisabled or isRemote is set. The null check skips ids that
     * have no Block in blockList.
     */
    private void notifyBlockOfNeighborChange(int x, int y, int z, int neighborId) {
        if ((!blockUpdatesDisabled) && (!isRemote)) {
            Block block = Block.blockList[getBlockId(x, y, z)];
            if (block != null) {
                block.onNeighborBlockChange(this, x, y, z, neighborId);
            }
        }
    }

    public boolean canBlockSeeSky(int x, int y, int z) {
        return getChunkFromChunkCoords(x >> 4, z >> 4).canBlockSeeTheSky(x & 0xF, y, z & 0xF);
    }

    /**
     * Below the world it returns 0, and above the world it reads the top layer. It passes 0 as the
     * subtracted sky light, so the value is not dimmed by time of day.
     */
    public int getRawLightValue(int x, int y, int z) {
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
     * Outside the absolute bounds the light is full, 15. The listed slab, farmland and stair ids
     * take the brightest of the block above and the four horizontal neighbours. Those reads pass
     * false, so they never recurse again, and the block below is never sampled.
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
        // skylightSubtracted dims stored sky light for the current time of day.
        return chunk.getBlockLightValue(x, y, z, this.skylightSubtracted);
    }

    /**
     * Positions above the world count as exposed. Positions below it, outside the bounds or in an
     * unloaded chunk count as not exposed.
     */
    public boolean isBlockExposed(int x, int y, int z) {
        if ((x < getAbsWidthMin()) || (z < getAbsDepthMin()) || (x >= getAbsWidthMax()) || (z > getAbsDepthMax()))
            return false;
        if (y < 0)
            return false;
		if (y >= dimension.height)
            return true;
		if (!isChunkLoaded(x >> 4, z >> 4))
            return false;
		Chunk chunk = getChunkFromChunkCoords(x >> 4, z >> 4);
        x &= 0xF;
        z &= 0xF;
        return chunk.canBlockSeeTheSky(x, y, z);
    }

    /**
     * Returns 0 outside the bounds or in an unloaded chunk, instead of loading anything.
     */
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
        if ((dimension.hasNoSky) && (material == BlockMaterial.SKY)) {
            return;
		}
        if (!isBlockLoaded(x, y, z)) {
            return;
		}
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
		// Queues a one-block area only when the stored light differs. Example: for SKY, an exposed
		// block storing 12 has its expected value raised to 15 above, which differs, so an update
		// is queued.
		if (getSavedLightValue(material, x, y, z) != lightValue) {
            updateLightingArea(material, x, y, z, x, y, z);
		}
    }
    
    /**
     * y is clamped into the world first. Outside the x and z bounds it returns the material's
     * default light, and for an unloaded chunk it returns 0.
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
    	// Positions outside the bounds, outside the height or in an unloaded chunk are ignored
    	// silently. A stored value is followed by a block update notice to every accessor.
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
        // light indexes the dimension's brightness table, so the table must cover every level from
        // 0 to 15.
        return dimension.lightBrightnessTable[light];
    }

	@Override
	public float getBrightness(int x, int y, int z) {
		return dimension.lightBrightnessTable[getLightValue(x, y, z)];
	}

	/**
	 * Daytime means less than 4 levels are taken off full sky light.
	 */
	public boolean isDaytime() {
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
        // The start block is tested first. It needs a nonzero id, and canCollideCheck must accept
        // its metadata and the liquid flag. When blocks without a bounding box are ignored, that
        // box must also be present.
        if (((!ignoreBlocksWithoutBoundingBox) || (startBlock == null) || (startBlock.getBoundingBox(this, x, y, z) != null)) && (startBlockId > 0) && (startBlock.canCollideCheck(meta, hitLiquid))) {
            MovingObjectPosition hit = startBlock.collisionRayTrace(this, x, y, z, start, end);
            if (hit != null) {
                return hit;
            }
        }
        // The post-decrement test lets the loop run for stepsLeft values 200 down to 0, which is
        // 201 block steps. After that the trace gives up and returns null.
        int stepsLeft = 200;
        while (stepsLeft-- >= 0) {
            if ((Double.isNaN(start.xCoord)) || (Double.isNaN(start.yCoord)) || (Double.isNaN(start.zCoord))) {
                return null;
            }
            // The end block was already tested when the previous step entered it, so reaching it
            // without a hit means nothing was struck.
            if ((x == endX) && (y == endY) && (z == endZ)) {
                return null;
            }
            // For each axis, the next grid plane in the direction of travel is found. An axis
            // whose block coordinate already matches the end block does not move.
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
                // Each fraction is the part of the remaining segment from start to end that lies
                // before that axis's next plane.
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
            Vec3 blockCorner = Vec3.createVector(start.xCoord, start.yCoord, start.zCoord);
            x = (int)(blockCorner.xCoord = MathHelper.floor(start.xCoord));
            // For a negative direction the crossed plane lies on the low edge of the block just
            // left, so floor returns that block and stepping back one enters the new one. Example:
            // moving -x onto the plane x = 5.0 floors to 5, and x becomes 4.
            if (side == 5) {
                x--;
                blockCorner.xCoord += 1.0D;
            }
            y = (int)(blockCorner.yCoord = MathHelper.floor(start.yCoord));
            if (side == 1) {
                y--;
                blockCorner.yCoord += 1.0D;
            }
            z = (int)(blockCorner.zCoord = MathHelper.floor(start.zCoord));
            if (side == 3) {
                z--;
                blockCorner.zCoord += 1.0D;
            }
            int blockId = getBlockId(x, y, z);
            meta = getBlockMetadata(x, y, z);
            Block block = Block.blockList[blockId];
            // The new block is skipped when it is air, when it rejects the collision check, or
            // when boxless blocks are ignored and it has no box.
            if (((ignoreBlocksWithoutBoundingBox) && (block != null) && (block.getBoundingBox(this, x, y, z) == null)) || (blockId <= 0) || (!block.canCollideCheck(meta, hitLiquid))) {
                continue;
            }
            // Tests the entered block against the start point just advanced onto its face.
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
	
	public void playRecord(String record, int x, int y, int z) {
		for (int i = 0; i < this.worldAccessors.size(); i++)
			this.worldAccessors.get(i).playRecord(record, x, y, z);
	}

	public void spawnParticleAt(String name, double x, double y, double z, double dx, double dy, double dz) {
		for (int i = 0; i < this.worldAccessors.size(); i++)
			this.worldAccessors.get(i).spawnParticleAt(name, x, y, z, dx, dy, dz);
	}
	
	/**
     * Adds an entity to the list of weather effects.
     */
    public boolean addWeatherEffect(Entity2 entity) {
        // Always succeeds. tickUpdates then updates these entities and drops the dead ones.
        weatherEntities.add(entity);
        return true;
    }
	
	/**
     * Called when an entity is spawned in the world. This includes players
     */
	public boolean spawnEntity(Entity2 entity) {
		// Players are accepted even in an unloaded chunk, which getChunkFromChunkCoords then
		// provides. Other entities need their chunk loaded, or nothing is added and false is
		// returned.
		int chunkX = MathHelper.floor(entity.posX / 16.0D);
		int chunkZ = MathHelper.floor(entity.posZ / 16.0D);
		int isPlayer = 0;
		if ((entity instanceof PlayerEntity)) {
			isPlayer = 1;
		}
		if ((isPlayer != 0) || (isChunkLoaded(chunkX, chunkZ))) {
			if ((entity instanceof PlayerEntity)) {
				PlayerEntity player = (PlayerEntity) entity;
				players.add(player);
				// Adding a player changes who may be awake, so the sleep state is recomputed.
				updateSleepState();
			}
			getChunkFromChunkCoords(chunkX, chunkZ).addEntity(entity);
			loadedEntities.add(entity);
			onEntityAdded(entity);
			return true;
		}
		return false;
	}
	
	protected void onEntityAdded(Entity2 entity) {
		for (int i = 0; i < this.worldAccessors.size(); i++)
			this.worldAccessors.get(i).onEntityAdded(entity);
	}

	protected void onEntityRemoved(Entity2 entity) {
		for (int i = 0; i < this.worldAccessors.size(); i++) {	
			this.worldAccessors.get(i).onEntityRemoved(entity);
		}
	}

	/**
	 * Breaks mount links both ways and marks the entity dead. The entity leaves loadedEntities and
	 * its chunk only later, when tickUpdates or removeDeadEntities sees isDead. Players, however,
	 * leave the players list at once.
	 */
	public void removeEntity(Entity2 entity) {
		if (entity.riddenByEntity != null)
			entity.riddenByEntity.mountEntity((Entity2) null);
		if (entity.ridingEntity != null)
			entity.mountEntity((Entity2) null);
		entity.setDead();
		if ((entity instanceof PlayerEntity)) {
			players.remove((PlayerEntity) entity);
			updateSleepState();
		}
	}

	public void addWorldAccessor(WorldAccessor worldAccessor) {
		worldAccessors.add(worldAccessor);
	}

	public void removeWorldAccessor(WorldAccessor worldAccessor) {
		worldAccessors.remove(worldAccessor);
	}

	/**
	 * Shared result list, cleared at the start of every getCollidingBoundingBoxes call.
	 */
	private ArrayList<AxisAlignedBB> collidingBoxes = new ArrayList<AxisAlignedBB>();

	/**
	 * The + 1 upper bounds are exclusive: a box from minX 0.3 to maxX 0.9 scans x 0 only. A column
	 * is scanned only if its chunk is loaded, checked at water level. The scan also covers the
	 * layer one block below minY.
	 */
	public List<AxisAlignedBB> getCollidingBoundingBoxes(Entity2 entity, AxisAlignedBB box) {
		collidingBoxes.clear();
		int minX = MathHelper.floor(box.minX);
		int maxX = MathHelper.floor(box.maxX + 1.0D);
		int minY = MathHelper.floor(box.minY);
		int maxY = MathHelper.floor(box.maxY + 1.0D);
		int minZ = MathHelper.floor(box.minZ);
		int maxZ = MathHelper.floor(box.maxZ + 1.0D);
		for (int x = minX; x < maxX; x++) {
			for (int z = minZ; z < maxZ; z++) {
				if (isBlockLoaded(x, dimension.waterLevel, z)) {
					for (int y = minY - 1; y < maxY; y++) {
						Block block = Block.blockList[getBlockId(x, y, z)];
						if (block != null)
							block.addCollisionBoxesToList(this, x, y, z, box, collidingBoxes);
					}
				}
			}
		}
		double margin = 0.25D;
		// Nearby entities are searched with a 0.25 margin. Each one adds its own collision box and
		// the box this entity reports against it, provided the box intersects the query.
		List<Entity2> entities = getEntitiesWithinAABBExcluding(entity, box.expand(margin, margin, margin));
		for (int i = 0; i < entities.size(); i++) {
			AxisAlignedBB collisionBox = entities.get(i).getCollisionBoundingBox();
			if ((collisionBox != null) && (collisionBox.intersectsWith(box)))
				collidingBoxes.add(collisionBox);
			collisionBox = entity.getCollisionBox(entities.get(i));
			if ((collisionBox != null) && (collisionBox.intersectsWith(box))) {
				collidingBoxes.add(collisionBox);
			}
		}
		return collidingBoxes;
	}
	
	public int calculateSkylightSubtracted(float partialTicks) {
		return dimension.calculateSkylightSubtracted(partialTicks);
	}

	/**
	 * Brightness is cos(angle * 2pi) * 2 + 0.5, clamped to 0..1. Angle 0 gives 2.5, so 1, and
	 * angle 0.25 gives 0.5. The sky colour is unpacked from 0xRRGGBB and scaled by it. Rain then
	 * blends toward 60% of its weighted grey, thunder toward 20%, and a lightning flash toward a
	 * pale blue.
	 */
	public Vec3 getSkyColor(Entity2 entity, float partialTicks) {
		float celestialAngle = getCelestialAngle(partialTicks);
		float brightness = MathHelper.cos(celestialAngle * 3.1415927F * 2.0F) * 2.0F + 0.5F;
		
		if (brightness < 0.0F) {
			brightness = 0.0F;
		}

		if (brightness > 1.0F) {
			brightness = 1.0F;
		}

		int x = MathHelper.floor(entity.posX);
		int z = MathHelper.floor(entity.posZ);
		int color = dimension.getSkyColor(x, z);
		
		float red = 0.0F;
		float green = 0.0F;
		float blue = 0.0F;

		float f10 = 0.0F;

		red = (color >> 16 & 0xFF) / 255.0F;
		green = (color >> 8 & 0xFF) / 255.0F;
		blue = (color & 0xFF) / 255.0F;

		red *= brightness;
		green *= brightness;
		blue *= brightness;
		float rain = getRainStrength(partialTicks);

		if (rain > 0.0F) {
			f10 = (red * 0.3F + green * 0.59F + blue * 0.11F) * 0.6F;
			// Full rain gives weight 0.25, so the final colour is 75% grey and 25% sky colour.
			float weight = 1.0F - rain * 0.75F;
			red = red * weight + f10 * (1.0F - weight);
			green = green * weight + f10 * (1.0F - weight);
			blue = blue * weight + f10 * (1.0F - weight);
		}

		f10 = getThunderStrength(partialTicks);

		if (f10 > 0.0F) {
			float grey = (red * 0.3F + green * 0.59F + blue * 0.11F) * 0.2F;
			float weight = 1.0F - f10 * 0.75F;
			red = red * weight + grey * (1.0F - weight);
			green = green * weight + grey * (1.0F - weight);
			blue = blue * weight + grey * (1.0F - weight);
		}

		// During a flash the sky moves toward (0.8, 0.8, 1.0) with weight min(lightningFlash -
		// partialTicks, 1) * 0.45, so at most 45%.
		if (lightningFlash > 0) {
			float flash = lightningFlash - partialTicks;

			if (flash > 1.0F) {
				flash = 1.0F;
			}

			flash *= 0.45F;
			red = red * (1.0F - flash) + 0.8F * flash;
			green = green * (1.0F - flash) + 0.8F * flash;
			blue = blue * (1.0F - flash) + 1.0F * flash;
		}
		return Vec3.createVector(red, green, blue);
	}

	public float getCelestialAngle(float partialTicks) {
		return dimension.getSunAngle(worldInfo.getWorldTime(), partialTicks);
	}

	/**
	 * Clouds blend more strongly in rain than the sky does: at full rain only 5% of the original
	 * colour is kept. Scaling by brightness keeps at least 10% of red and green, and 15% of blue,
	 * at night.
	 */
	public Vec3 getCloudColor(float partialTicks) {
		float celestialAngle = getCelestialAngle(partialTicks);
		float brightness = MathHelper.cos(celestialAngle * 3.1415927F * 2.0F) * 2.0F + 0.5F;
		if (brightness < 0.0F) 
			brightness = 0.0F;
		if (brightness > 1.0F) 
			brightness = 1.0F;
		float red = 0.0F;
		float green = 0.0F;
		float blue = 0.0F;

		float f9 = 0.0F;

		red = (dimension.getCloudColor(partialTicks) >> 16 & 0xFFL) / 255.0F;
		green = (dimension.getCloudColor(partialTicks) >> 8 & 0xFFL) / 255.0F;
		blue = (dimension.getCloudColor(partialTicks) & 0xFFL) / 255.0F;

		float rain = getRainStrength(partialTicks);
		if (rain > 0.0F) {
			f9 = (red * 0.3F + green * 0.59F + blue * 0.11F) * 0.6F;
			float weight = 1.0F - rain * 0.95F;
			red = red * weight + f9 * (1.0F - weight);
			green = green * weight + f9 * (1.0F - weight);
			blue = blue * weight + f9 * (1.0F - weight);
		}
		red *= brightness * 0.9F + 0.1F;
		green *= brightness * 0.9F + 0.1F;
		blue *= brightness * 0.85F + 0.15F;
		f9 = getThunderStrength(partialTicks);
		if (f9 > 0.0F) {
			float grey = (red * 0.3F + green * 0.59F + blue * 0.11F) * 0.2F;
			float weight = 1.0F - f9 * 0.95F;
			red = red * weight + grey * (1.0F - weight);
			green = green * weight + grey * (1.0F - weight);
			blue = blue * weight + grey * (1.0F - weight);
		}
		return Vec3.createVector(red, green, blue);
	}

	public Vec3 getFogColor(float partialTicks) {
		float celestialAngle = getCelestialAngle(partialTicks);
		return dimension.getFogColor(celestialAngle, partialTicks);
	}

	/**
	 * Scans down from the top layer and returns one above the first solid or liquid block. Layer 0
	 * is never checked, so a column empty down to layer 1 returns -1.
	 */
	public int getPrecipitationHeight(int x, int z) {
		Chunk chunk = getChunkFromBlockCoords(x, z);
		int y = dimension.height - 1;
		x &= 15;
		z &= 15;
		while (y > 0) {
			int blockId = chunk.getBlockID(x, y, z);
			Material material = blockId == 0 ? Material.air : Block.blockList[blockId].material;
			if ((material.isSolid()) || (material.isLiquid()))
				return y + 1;
			y--;
		}
		return -1;
	}

	/**
	 * Example: at angle 0.5, cos(pi) = -1, so 1 - (-2 + 0.75) = 2.25, which clamps to 1 and
	 * returns the maximum of 0.5. Full day gives 0.
	 */
	public float getStarBrightness(float partialTicks) {
		float celestialAngle = getCelestialAngle(partialTicks);
		float brightness = 1.0F - (MathHelper.cos(celestialAngle * 3.1415927F * 2.0F) * 2.0F + 0.75F);
		if (brightness < 0.0F) 
			brightness = 0.0F;
		if (brightness > 1.0F)
			brightness = 1.0F;
		return brightness * brightness * 0.5F;
	}

	/**
	 * The whole 8-block cube around the position must be loaded, otherwise the request is dropped.
	 * In immediate mode the block ticks now if it still has the given id. Otherwise the entry is
	 * queued at tickDelay plus the world time plus the block's own delay, and an equal entry
	 * already queued is kept instead.
	 */
	public void scheduleBlockUpdate(int x, int y, int z, int blockId, int tickDelay) {
		ScheduledTick nextTickEntry = new ScheduledTick(x, y, z, blockId);
    	int range = 8;
		if (isUpdatingTicks) {
            if (isAreaLoaded(nextTickEntry.x - range, nextTickEntry.y - range, nextTickEntry.z - range, nextTickEntry.x + range, nextTickEntry.y + range, nextTickEntry.z + range)) {
                int currentBlockId = getBlockId(nextTickEntry.x, nextTickEntry.y, nextTickEntry.z);
                if ((currentBlockId == nextTickEntry.blockId) && (currentBlockId > 0)) {
                    Block.blockList[currentBlockId].updateTick(this, nextTickEntry.x, nextTickEntry.y, nextTickEntry.z, random);
                }
            }
        } else if (isAreaLoaded(x - range, y - range, z - range, x + range, y + range, z + range)) {
            if (blockId > 0) {
                // Only a positive id reaches blockList here, and entries for id 0 keep the default
                // due time of ScheduledTick.
                nextTickEntry.setScheduledTime(tickDelay + worldInfo.getWorldTime() + Block.blockList[blockId].getTickDelay(this.dimension.providerDimension));
            }
            if (!scheduledTickSet.contains(nextTickEntry)) {
                scheduledTickSet.add(nextTickEntry);
                scheduledTicks.add(nextTickEntry);
            }
        }
    }

	/**
	 * Runs in a fixed order: weather entities, queued unloads, entity updates, tile entity
	 * updates, then deferred tile entity removals and additions. A queued entity is taken out of
	 * its chunk only if it was added to a chunk that is still loaded.
	 */
	public void tickUpdates() {
		if (dimension.doUpdateWeather()) {
			for (int i = 0; i < weatherEntities.size(); i++) {
				Entity2 entity = weatherEntities.get(i);
				entity.onUpdate();
				if (entity.isDead) {
					// Stepping i back after a removal keeps the next entity from being skipped.
					weatherEntities.remove(i--);
				}
			}
		}
		loadedEntities.removeAll(unloadedEntities);
		for (int i = 0; i < unloadedEntities.size(); i++) {
			Entity2 entity = unloadedEntities.get(i);
			int chunkX = entity.chunkX;
			int chunkZ = entity.chunkZ;
			if ((entity.addedToChunk) && (isChunkLoaded(chunkX, chunkZ))) {
				getChunkFromChunkCoords(chunkX, chunkZ).removeEntity(entity);
			}
		}
		for (int i = 0; i < unloadedEntities.size(); i++) {
			onEntityRemoved(unloadedEntities.get(i));
		}
		unloadedEntities.clear();
		for (int i = 0; i < loadedEntities.size(); i++) {
			Entity2 entity = loadedEntities.get(i);
			// A rider whose mount is alive and points back at it is skipped here, since the mount
			// updates it in updateEntityWithForce. A broken link is cleared on both sides and the
			// rider is then updated on its own.
			if (entity.ridingEntity != null) {
				if ((entity.ridingEntity.isDead) || (entity.ridingEntity.riddenByEntity != entity)) {
					entity.ridingEntity.riddenByEntity = null;
					entity.ridingEntity = null;
				} else {
					continue;
				}
			}
			if (!entity.isDead) {
				updateEntity(entity);
			}

			// Entities that died during their update are taken out of their chunk and the list in
			// the same pass and announced as removed.
			if (entity.isDead) {
				int chunkX = entity.chunkX;
				int chunkZ = entity.chunkZ;
				if ((entity.addedToChunk) && (isChunkLoaded(chunkX, chunkZ))) {
					getChunkFromChunkCoords(chunkX, chunkZ).removeEntity(entity);
				}
				loadedEntities.remove(i--);
				onEntityRemoved(entity);
			}
		}
		// While this flag is set, setTileEntity, addTileEntity and removeTileEntity defer their
		// work. Changing tileEntities directly would break the running iterator with a
		// ConcurrentModificationException.
		scanningTileEntities = true;
		Iterator<TileEntity> iterator = tileEntities.iterator();

		while (iterator.hasNext()) {
			TileEntity tileEntity = iterator.next();
			if ((!tileEntity.isInvalid()) && (tileEntity.worldObj != null) && (isBlockLoaded(tileEntity.xCoord, tileEntity.yCoord, tileEntity.zCoord))) {
				tileEntity.updateEntity();
			}
			// Invalid tile entities, including ones invalidated during their own update, leave
			// both the list and their chunk.
			if (tileEntity.isInvalid()) {
				iterator.remove();
				Chunk chunk = getChunkFromChunkCoords(tileEntity.xCoord >> 4, tileEntity.zCoord >> 4);
				if (chunk != null) {
					chunk.removeChunkBlockTileEntity(tileEntity.xCoord & 0xF, tileEntity.yCoord, tileEntity.zCoord & 0xF);
				}
			}
		}
		scanningTileEntities = false;
		if (!tileEntityRemoval.isEmpty()) {
			tileEntities.removeAll(tileEntityRemoval);
			tileEntityRemoval.clear();
		}
		if (!addedTileEntityList.isEmpty()) {
			// Pending entries that stayed valid are added once, set into their chunk and marked
			// for update. Entries invalidated meanwhile are simply dropped.
			for (TileEntity tileEntity : addedTileEntityList) {
				if (!tileEntity.isInvalid()) {
					if (!tileEntities.contains(tileEntity)) {
						tileEntities.add(tileEntity);
					}
					Chunk chunk = getChunkFromChunkCoords(tileEntity.xCoord >> 4, tileEntity.zCoord >> 4);
					if (chunk != null) {
						chunk.setChunkBlockTileEntity(tileEntity.xCoord & 0xF, tileEntity.yCoord, tileEntity.zCoord & 0xF, tileEntity);
					}

					markBlockNeedsUpdate(tileEntity.xCoord, tileEntity.yCoord, tileEntity.zCoord);
				}
			}
			addedTileEntityList.clear();
		}
	}

	/**
	 * During the tile entity scan the collection is deferred. Otherwise it is appended directly,
	 * without setting anything into chunks.
	 */
	public void addTileEntity(Collection<TileEntity> newTileEntities) {
		if (scanningTileEntities)
			addedTileEntityList.addAll(newTileEntities);
		else
			tileEntities.addAll(newTileEntities);
	}

	public void updateEntity(Entity2 entity) {
		updateEntityWithForce(entity, true);
	}

	/**
	 * With doUpdate false, no onUpdate runs and the loaded check is skipped; only previous
	 * values, NaN repair and chunk membership are handled. With true, the 32-block horizontal
	 * radius around the entity must be loaded, or nothing happens at all.
	 */
	public void updateEntityWithForce(Entity2 entity, boolean doUpdate) {
		int x = MathHelper.floor(entity.posX);
		int z = MathHelper.floor(entity.posZ);
		int range = 32;
		// The loaded check covers a 32-block radius horizontally and the full height, from 0 to
		// dimension.height.
		if ((!doUpdate) || (isAreaLoaded(x - range, 0, z - range, x + range, dimension.height, z + range))) {
			// The previous values are recorded before the update, so the NaN and infinity checks
			// below restore the values from before this tick.
			entity.prevPosX = entity.posX;
			entity.prevPosY = entity.posY;
			entity.prevPosZ = entity.posZ;
			entity.prevRotationYaw = entity.rotationYaw;
			entity.prevRotationPitch = entity.rotationPitch;
			// Only entities already listed in a chunk move. A rider runs updateRidden instead of
			// onUpdate.
			if ((doUpdate) && (entity.addedToChunk)) {
				if (entity.ridingEntity != null) {
					entity.updateRidden();
				} else {
					entity.onUpdate();
				}
			}
			if ((Double.isNaN(entity.posX)) || (Double.isInfinite(entity.posX))) {
				entity.posX = entity.prevPosX;
			}

			if ((Double.isNaN(entity.posY)) || (Double.isInfinite(entity.posY))) {
				entity.posY = entity.prevPosY;
			}

			if ((Double.isNaN(entity.posZ)) || (Double.isInfinite(entity.posZ))) {
				entity.posZ = entity.prevPosZ;
			}

			if ((Double.isNaN(entity.rotationPitch)) || (Double.isInfinite(entity.rotationPitch))) {
				entity.rotationPitch = entity.prevRotationPitch;
			}

			if ((Double.isNaN(entity.rotationYaw)) || (Double.isInfinite(entity.rotationYaw))) {
				entity.rotationYaw = entity.prevRotationYaw;
			}

			int chunkX = MathHelper.floor(entity.posX / 16.0D);
			int chunkY = MathHelper.floor(entity.posY / 16.0D);
			int chunkZ = MathHelper.floor(entity.posZ / 16.0D);
			// The entity is re-registered when it is not in a chunk list or when its 16-block cell
			// (x, y and z) changed. If the target chunk is not loaded, addedToChunk is cleared and the
			// entity stays out of every chunk.
			if ((!entity.addedToChunk) || (entity.chunkX != chunkX) || (entity.chunkY != chunkY) || (entity.chunkZ != chunkZ)) {
				// The old chunk entry is removed at the old vertical index entity.chunkY, and only
				// if that chunk is still loaded.
				if ((entity.addedToChunk) && (isChunkLoaded(entity.chunkX, entity.chunkZ))) {
					getChunkFromChunkCoords(entity.chunkX, entity.chunkZ).removeEntityAtIndex(entity, entity.chunkY);
				}

				if (isChunkLoaded(chunkX, chunkZ)) {
					entity.addedToChunk = true;
					getChunkFromChunkCoords(chunkX, chunkZ).addEntity(entity);
				} else {
					entity.addedToChunk = false;
				}
			}
			// The rider is updated right after its mount, so it follows the mount's new position
			// in the same tick. A rider that is dead or no longer points back is unlinked instead.
			if ((doUpdate) && (entity.addedToChunk) && (entity.riddenByEntity != null)) {
				if ((!entity.riddenByEntity.isDead) && (entity.riddenByEntity.ridingEntity == entity)) {
					updateEntity(entity.riddenByEntity);
				} else {
					entity.riddenByEntity.ridingEntity = null;
					entity.riddenByEntity = null;
				}
			}
		}
	}

	/**
	 * Returns true if no live collidable entity intersects the box.
	 */
	public boolean checkNoEntityCollision(AxisAlignedBB box) {
		// A null exclusion means every entity in the box is considered.
		List<Entity2> entities = getEntitiesWithinAABBExcluding((Entity2) null, box);

		for (int i = 0; i < entities.size(); i++) {
			Entity2 entity = entities.get(i);
			if ((!entity.isDead) && (entity.preventEntitySpawning)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns true if any liquid block is inside the box.
	 */
	public boolean isAnyLiquid(AxisAlignedBB box) {
		// Block chunks are not checked for loading here. Negative minimums are widened by one more
		// block: minX -0.5 floors to -1 and becomes -2.
		int minX = MathHelper.floor(box.minX);
		int maxX = MathHelper.floor(box.maxX + 1.0D);
		int minY = MathHelper.floor(box.minY);
		int maxY = MathHelper.floor(box.maxY + 1.0D);
		int minZ = MathHelper.floor(box.minZ);
		int maxZ = MathHelper.floor(box.maxZ + 1.0D);
		if (box.minX < 0.0D) {
			minX--;
		}

		if (box.minY < 0.0D) {
			minY--;
		}

		if (box.minZ < 0.0D) {
			minZ--;
		}

		for (int x = minX; x < maxX; x++)
			for (int y = minY; y < maxY; y++)
				for (int z = minZ; z < maxZ; z++) {
					Block block = Block.blockList[getBlockId(x, y, z)];
					if (block != null && block.material.isLiquid()) {
						return true;
					}
				}
		return false;
	}

	/**
	 * Returns false without scanning unless the whole range is loaded. Fire and both lava ids
	 * count.
	 */
	public boolean containsFire(AxisAlignedBB box) {
		int minX = MathHelper.floor(box.minX);
		int maxX = MathHelper.floor(box.maxX + 1.0D);
		int minY = MathHelper.floor(box.minY);
		int maxY = MathHelper.floor(box.maxY + 1.0D);
		int minZ = MathHelper.floor(box.minZ);
		int maxZ = MathHelper.floor(box.maxZ + 1.0D);
		if (isAreaLoaded(minX, minY, minZ, maxX, maxY, maxZ)) {
			for (int x = minX; x < maxX; x++)
				for (int y = minY; y < maxY; y++)
					for (int z = minZ; z < maxZ; z++) {
						int blockId = getBlockId(x, y, z);
						if ((blockId == Block.blockFire.blockId) || (blockId == Block.blockLavaMoving.blockId) || (blockId == Block.blockLavaStill.blockId)) {
							return true;
						}
					}
		}
		return false;
	}

	/**
	 * Accelerates entity movements in liquids
	 * 
	 * @param box
	 *            The collision box to test
	 * @param material
	 *            The material type to move against
	 * @param entity
	 *            The entity being moved
	 */
	public boolean handleMaterialAcceleration(AxisAlignedBB box, Material material, Entity2 entity) {
		// Each matching block counts when the integer upper bound maxY reaches its liquid surface,
		// y + 1 minus the fluid height share of its metadata. Flow vectors from all such blocks
		// are summed, and if the sum is nonzero the entity's motion gets its normalised direction
		// times 0.014.
		int minX = MathHelper.floor(box.minX);
		int maxX = MathHelper.floor(box.maxX + 1.0D);
		int minY = MathHelper.floor(box.minY);
		int maxY = MathHelper.floor(box.maxY + 1.0D);
		int minZ = MathHelper.floor(box.minZ);
		int maxZ = MathHelper.floor(box.maxZ + 1.0D);
		if (!isAreaLoaded(minX, minY, minZ, maxX, maxY, maxZ)) {
			return false;
		}
		boolean inMaterial = false;
		Vec3 flow = Vec3.createVector(0.0D, 0.0D, 0.0D);
		for (int x = minX; x < maxX; x++)
			for (int y = minY; y < maxY; y++)
				for (int z = minZ; z < maxZ; z++) {
					Block block = Block.blockList[getBlockId(x, y, z)];
					if ((block == null) || (block.material != material))
						continue;
					double surface = y + 1 - LiquidHelper.getFluidHeightPercent(getBlockMetadata(x, y, z));
					if (maxY >= surface) {
						inMaterial = true;
						block.velocityToAddToEntity(this, x, y, z, entity, flow);
					}
				}

		if (flow.lengthVector() > 0.0D) {
			flow = flow.normalize();
			double strength = 0.014D;
			entity.motionX += flow.xCoord * strength;
			entity.motionY += flow.yCoord * strength;
			entity.motionZ += flow.zCoord * strength;
		}
		return inMaterial;
	}

	/**
	 * Checks if the specified material is in the block range of the bounding
	 * box. Args: boundingBox, material
	 * 
	 * @param box
	 * @param material
	 */
	public boolean isMaterialInBoundingBox(AxisAlignedBB box, Material material) {
		// Any block of the material anywhere in the covered block range gives true, whatever its
		// fluid level.
		int minX = MathHelper.floor(box.minX);
		int maxX = MathHelper.floor(box.maxX + 1.0D);
		int minY = MathHelper.floor(box.minY);
		int maxY = MathHelper.floor(box.maxY + 1.0D);
		int minZ = MathHelper.floor(box.minZ);
		int maxZ = MathHelper.floor(box.maxZ + 1.0D);
		for (int x = minX; x < maxX; x++)
			for (int y = minY; y < maxY; y++)
				for (int z = minZ; z < maxZ; z++) {
					Block block = Block.blockList[getBlockId(x, y, z)];
					if ((block != null) && (block.material == material))
						return true;
				}
		return false;
	}

	public boolean isAABBInMaterial(AxisAlignedBB box, Material material) {
		int minX = MathHelper.floor(box.minX);
		int maxX = MathHelper.floor(box.maxX + 1.0D);
		int minY = MathHelper.floor(box.minY);
		int maxY = MathHelper.floor(box.maxY + 1.0D);
		int minZ = MathHelper.floor(box.minZ);
		int maxZ = MathHelper.floor(box.maxZ + 1.0D);
		for (int x = minX; x < maxX; x++)
			for (int y = minY; y < maxY; y++)
				for (int z = minZ; z < maxZ; z++) {
					Block block = Block.blockList[getBlockId(x, y, z)];
					if ((block != null) && (block.material == material)) {
						int meta = getBlockMetadata(x, y, z);
						double surface = y + 1;
						// Metadata below 8 lowers the surface by meta / 8 of a block, so meta 4
						// puts it at y + 0.5; 8 and above count as a full block. The result is
						// true when any surface is at or above box.minY.
						if (meta < 8) {
							surface = y + 1 - meta / 8.0D;
						}
						if (surface >= box.minY)
							return true;
					}
				}
		return false;
	}

	public Explosion createExplosion(Entity2 exploder, double x, double y, double z, float power) {
		return createExplosion(exploder, x, y, z, power, false);
	}

	/**
	 * The blast effects run before finishExplosion, and the finished Explosion is returned to the
	 * caller.
	 */
	public Explosion createExplosion(Entity2 exploder, double x, double y, double z, float power, boolean fire) {
		Explosion explosion = new Explosion(this, exploder, x, y, z, power);
		explosion.fire = fire;
		explosion.applyBlastEffects();
		explosion.finishExplosion(true);
		return explosion;
	}

	/**
	 * Returns a float value (0 - 1) indicating the fraction of sample points
	 * in the bounding box that have a clear line to the given position
	 * 
	 * @param target
	 *            The position to trace to
	 * @param box
	 *            The box to sample
	 */
	public float getBlockDensity(Vec3 target, AxisAlignedBB box) {
		// Each axis is sampled from 0 to 1 in steps of 1 / (2 * size + 1). Example: a box 0.6 by
		// 1.8 by 0.6 gives 3 by 5 by 3 = 45 samples; x steps of about 0.4545 give 0, 0.45 and
		// 0.91. The 0 sample always runs, so total is never 0.
		double stepX = 1.0D / ((box.maxX - box.minX) * 2.0D + 1.0D);
		double stepY = 1.0D / ((box.maxY - box.minY) * 2.0D + 1.0D);
		double stepZ = 1.0D / ((box.maxZ - box.minZ) * 2.0D + 1.0D);
		int visible = 0;
		int total = 0;
		for (float fracX = 0.0F; fracX <= 1.0F; fracX = (float) (fracX + stepX))
			for (float fracY = 0.0F; fracY <= 1.0F; fracY = (float) (fracY + stepY))
				for (float fracZ = 0.0F; fracZ <= 1.0F; fracZ = (float) (fracZ + stepZ)) {
					double x = box.minX + (box.maxX - box.minX) * fracX;
					double y = box.minY + (box.maxY - box.minY) * fracY;
					double z = box.minZ + (box.maxZ - box.minZ) * fracZ;
					// A sample counts as visible when the ray from it to target hits no block.
					// rayTraceBlocks advances its start vector, so each sample uses a fresh
					// vector.
					if (rayTraceBlocks(Vec3.createVector(x, y, z), target) == null) {
						visible++;
					}
					total++;
				}

		return (float) visible / total;
	}

	/**
	 * Attempts to extinguish a fire on the given side of a block
	 * 
	 * @param player
	 *            The player that caused this event
	 * @param x
	 *            The x coord of block that was hit
	 * @param y
	 *            The y coord of block that was hit
	 * @param z
	 *            The z coord of block that was hit
	 * @param side
	 *            The side of the block that was hit
	 */
	public void extinguishFire(PlayerEntity player, int x, int y, int z, int side) {
		// Side codes 0 to 5 step to the neighbour below, above, -z, +z, -x and +x, the same face
		// codes rayTraceBlocks reports.
		if (side == 0) {
			y--;
		}
		if (side == 1) {
			y++;
		}
		if (side == 2) {
			z--;
		}
		if (side == 3) {
			z++;
		}
		if (side == 4) {
			x--;
		}
		if (side == 5) {
			x++;
		}
		// Only fire is removed, and setting it to 0 also notifies neighbours.
		if (getBlockId(x, y, z) == Block.blockFire.blockId) {
			playSoundAtPosition(player, 1004, x, y, z, 0);
			setBlockAndUpdate(x, y, z, 0);
		}
	}

	/**
	 * Returns the first match in load order, not the closest one. Subclasses match too, through
	 * isAssignableFrom.
	 */
	public Entity2 findFirstEntityOfType(Class<? extends PlayerEntity> entityClass) {
		for (int i = 0; i < loadedEntities.size(); i++) {
			Entity2 entity = loadedEntities.get(i);
			if (entityClass.isAssignableFrom(entity.getClass())) {
				return entity;
			}
		}
		return null;
	}

	public String getEntityDebugInfo() {
		return "All: " + loadedEntities.size();
	}

	public final String getPendingUpdatesDebugInfo() {
		return ". TU: " + scheduledTickSet.size() + ". L: " + lightingUpdates.size();
	}

	public String getChunkProviderName() {
		return chunkProvider.makeString();
	}

	/**
	 * Positions above the world give null. When the chunk has nothing stored, entries still
	 * waiting in addedTileEntityList are searched, so a tile entity added during the scan is found
	 * at once.
	 */
	@Override
	public TileEntity getTileEntity(int x, int y, int z) {
		if (y >= dimension.height)
			return null;
		Chunk chunk = getChunkFromChunkCoords(x >> 4, z >> 4);
		if (chunk == null) {
			return null;
		}
		TileEntity tileEntity = chunk.getChunkBlockTileEntity(x & 0xF, y, z & 0xF);
		if (tileEntity == null) {
			for (TileEntity pending : addedTileEntityList) {
				if ((!pending.isInvalid()) && (pending.xCoord == x) && (pending.yCoord == y) && (pending.zCoord == z)) {
					return pending;
				}
			}
		}
		return tileEntity;
	}
	
	/**
	 * Null or invalid tile entities are ignored. During the scan the coordinates are stamped and
	 * the entity is deferred. Otherwise it goes straight into the list and the chunk, without
	 * setting its coordinates.
	 */
	public void setTileEntity(int x, int y, int z, TileEntity tileEntity) {
		if ((tileEntity == null) || (tileEntity.isInvalid())) {
			return;
		}
		if (scanningTileEntities) {
			tileEntity.xCoord = x;
			tileEntity.yCoord = y;
			tileEntity.zCoord = z;
			addedTileEntityList.add(tileEntity);
		} else {
			tileEntities.add(tileEntity);
			Chunk chunk = getChunkFromChunkCoords(x >> 4, z >> 4);
			if (chunk != null)
				chunk.setChunkBlockTileEntity(x & 0xF, y, z & 0xF, tileEntity);
		}
	}
	
	/**
	 * During the scan the tile entity is only invalidated, and the scan loop then takes it out of
	 * tileEntities and its chunk. Outside the scan it is removed right away, and the chunk entry
	 * is cleared even when no tile entity was found.
	 */
	public void removeTileEntity(int x, int y, int z) {
		TileEntity tileEntity = getTileEntity(x, y, z);
		if ((tileEntity != null) && (scanningTileEntities)) {
			tileEntity.invalidate();
			addedTileEntityList.remove(tileEntity);
		} else {
			if (tileEntity != null) {
				addedTileEntityList.remove(tileEntity);
				tileEntities.remove(tileEntity);
			}
			Chunk chunk = getChunkFromChunkCoords(x >> 4, z >> 4);
			if (chunk != null)
				chunk.removeChunkBlockTileEntity(x & 0xF, y, z & 0xF);
		}
	}

	public void markTileEntityForDespawn(TileEntity tileEntity) {
		tileEntityRemoval.add(tileEntity);
	}

	/**
	 * Solidity here is the block's own isOpaque result. Empty ids give false.
	 */
	@Override
	public boolean isBlockSolid(int x, int y, int z) {
		Block block = Block.blockList[getBlockId(x, y, z)];
		if (block == null) {
			return false;
		}
		return block.isOpaque();
	}

	@Override
	public boolean isBlockNormalCube(int x, int y, int z) {
		Block block = Block.blockList[getBlockId(x, y, z)];
		if (block == null) {
			return false;
		}
		// A normal cube needs an opaque material and must render as a normal block.
		return (block.material.isOpaque()) && (block.renderAsNormalBlock());
	}

	public void saveAllChunks(ProgressUpdate progress) {
		saveWorld(true, progress);
	}

	/**
	 * Runs up to 500 pending lighting updates.
	 * 
	 * @return true if updates remain afterwards
	 */
	public boolean processLightingUpdates() {
		if (lightingProcessDepth >= 50) {
			return false;
		}
		// The depth is restored in finally, so an exception from a LightUpdate cannot leave the
		// counter raised.
		lightingProcessDepth += 1;
		int remaining = 500;
		try {
			while (lightingUpdates.size() > 0) {
				// Pre-decrementing from 500 processes at most 499 updates per call. If exactly 499
				// were queued, the loop empties the list and returns false. With 500 queued, one
				// is left and the call returns true.
				if (--remaining <= 0) {
					return true;
				}
				// Updates are taken from the end of the list, so the newest queued area runs
				// first.
				lightingUpdates.remove(lightingUpdates.size() - 1).updateLighting(this);
			}
			
			return false;
		} finally {
			lightingProcessDepth -= 1;
		}
	}

	/**
	 * Queues a lighting update for the given area, merging it into one of
	 * the last queued updates where possible.
	 * 
	 * @param material
	 *            Light type
	 * @param minX
	 *            x min
	 * @param minY
	 *            y min
	 * @param minZ
	 *            z min
	 * @param maxX
	 *            x max
	 * @param maxY
	 *            y max
	 * @param maxZ
	 *            z max
	 */
	public void updateLightingArea(BlockMaterial material, int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
		updateLightingArea(material, minX, minY, minZ, maxX, maxY, maxZ, true);
	}

	/**
	 * Queues a lighting update for the given area.
	 * 
	 * @param material
	 *            Light type
	 * @param minX
	 *            x min
	 * @param minY
	 *            y min
	 * @param minZ
	 *            z min
	 * @param maxX
	 *            x max
	 * @param maxY
	 *            y max
	 * @param maxZ
	 *            z max
	 * @param merge
	 *            whether to try merging into one of the last five queued updates
	 */
	public void updateLightingArea(BlockMaterial material, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, boolean merge) {
		// SKY updates are dropped in dimensions without sky. The centre column of the area must be
		// loaded and its chunk must not be empty. Otherwise nothing is queued.
		if ((dimension.hasNoSky) && (material == BlockMaterial.SKY)) {
			return;
		}
		lightingDepth += 1;
		try {
			// The finally block still lowers the counter when returning here, so only calls nested
			// at that depth are skipped.
			if (lightingDepth == 50) 
				return;
			int centerX = (maxX + minX) / 2;
			int centerZ = (maxZ + minZ) / 2;
			if (!isBlockLoaded(centerX, dimension.waterLevel, centerZ)) {
				return;
			}
			if (getChunkFromBlockCoords(centerX, centerZ).isEmpty()) {
				return;
			}
			int queued = lightingUpdates.size();
			// Only the last five queued updates, or fewer if fewer exist, of the same light type
			// are offered the new area through tryMerge.
			if (merge) {
				int tries = 5;
				if (tries > queued)
					tries = queued;
				for (int n = 0; n < tries; n++) {
					LightUpdate lightUpdate = lightingUpdates.get(lightingUpdates.size() - n - 1);
					if ((lightUpdate.lightType == material) && (lightUpdate.tryMerge(minX, minY, minZ, maxX, maxY, maxZ))) {
						return;
					}
				}
			}
			lightingUpdates.add(new LightUpdate(material, minX, minY, minZ, maxX, maxY, maxZ));
			int limit = 1000000;
			// Past one million queued entries, the whole queue is discarded instead of growing
			// further.
			if (lightingUpdates.size() > limit) {
				System.out.println("More than " + limit + " updates, aborting lighting updates");
				lightingUpdates.clear();
			}
		} finally {
			lightingDepth -= 1;
		}
	}

	/**
	 * Unlike tick(), this does not notify renderers when the value changes.
	 */
	public void updateSkylightSubtracted() {
		int subtracted = calculateSkylightSubtracted(1.0F);
		if (subtracted != skylightSubtracted) {
			skylightSubtracted = subtracted;
		}
	}

	private boolean spawnHostile = true;
	private boolean spawnPeaceful = true;

	/**
	 * first boolean for hostile mobs and second for peaceful mobs
	 */
	public void setSpawnFlags(boolean hostile, boolean peaceful) {
		spawnHostile = hostile;
		spawnPeaceful = peaceful;
	}

	/**
	 * Weather comes first, so sleep skipping and sky light use this tick's strengths. The save
	 * check and the time step follow, and scheduled ticks and chunk ticks run last, against the
	 * new world time.
	 */
	public void tick() {
		updateWeather();

		if (areAllPlayersAsleep()) {
			boolean spawned = false;
			if ((spawnHostile) && (difficulty >= 2)) {
				// When hostile spawning is on and difficulty is at least 2, a successful spawn
				// near sleepers cancels the night skip for this tick.
				spawned = spawnerAnimals.spawnNearEntities(this, players);
			}

			if (!spawned) {
				// Jumps to the next multiple of 24000 strictly after now: time 30000 becomes
				// 48000, and time 24000 also becomes 48000. Waking everyone then clears the
				// weather.
				long time = worldInfo.getWorldTime() + 24000L;
				worldInfo.setWorldTime(time - time % 24000L);
				wakeAllPlayers();
			}
		}
		spawnerAnimals.spawnCreatures(this, spawnHostile, spawnPeaceful);
		chunkProvider.unloadQueuedChunks();
		int subtracted = calculateSkylightSubtracted(1.0F);
		// Every renderer is refreshed only when the sky light level actually changes.
		if (subtracted != skylightSubtracted) {
			skylightSubtracted = subtracted;
			for (int i = 0; i < worldAccessors.size(); i++) {
				worldAccessors.get(i).updateAllRenderers();
			}
		}
		long nextTime = worldInfo.getWorldTime() + 1L;
		// The save happens when the next time is a multiple of saveInterval, and it runs before
		// the new time is stored.
		if (nextTime % saveInterval == 0L) {
			saveWorld(false, (ProgressUpdate) null);
		}

		worldInfo.setWorldTime(nextTime);
		tickScheduledUpdates(false);
		tickChunks();
	}

	/**
	 * Thunder strength is restored only when it is also raining, so a saved thunder flag without
	 * rain starts at 0.
	 */
	private void initWeatherState() {
		if (worldInfo.isRaining()) {
			rainStrength = 1.0F;
			if (worldInfo.isThundering()) {
				thunderStrength = 1.0F;
			}
		}
	}
	
	/**
	 * Nothing changes in dimensions without sky or without weather updates. A timer that reaches 0
	 * from a positive value flips its flag. A timer already at 0 or below is re-rolled: thunder
	 * gets 3600..15599 ticks while thundering and 12000..179999 otherwise, and rain gets
	 * 12000..23999 while raining and 12000..179999 otherwise.
	 */
	protected void updateWeather() {
        if (!dimension.hasNoSky && dimension.doUpdateWeather()) {
            if (lightningTimer > 0) {
                --lightningTimer;
            }
            int thunderTime = worldInfo.getThunderTime();
            if (thunderTime <= 0) {
                if (worldInfo.isThundering()) {
                    worldInfo.setThunderTime(random.nextInt(12000) + 3600);
                } else {
                    worldInfo.setThunderTime(random.nextInt(168000) + 12000);
                }
            } else {
                --thunderTime;
                worldInfo.setThunderTime(thunderTime);
                if (thunderTime <= 0) {
                    worldInfo.setThundering(!worldInfo.isThundering());
                }
            }
            int rainTime = worldInfo.getRainTime();
            if (rainTime <= 0) {
                if (worldInfo.isRaining()) {
                    worldInfo.setRainTime(random.nextInt(12000) + 12000);
                } else {
                    worldInfo.setRainTime(random.nextInt(168000) + 12000);
                }
            } else {
                --rainTime;
                worldInfo.setRainTime(rainTime);
                if (rainTime <= 0) {
                    worldInfo.setRaining(!worldInfo.isRaining());
                }
            }
            // Strengths move 0.01 per tick, so going from 0 to 1 takes 100 ticks. The previous
            // values let readers interpolate with partialTicks.
            prevRainStrength = rainStrength;
            if (worldInfo.isRaining()) {
                rainStrength = (float)(rainStrength + 0.01);
            } else {
                rainStrength = (float)(rainStrength - 0.01);
            }
            if (rainStrength < 0.0F) {
                rainStrength = 0.0F;
            }
            if (rainStrength > 1.0F) {
                rainStrength = 1.0F;
            }
            prevThunderStrength = thunderStrength;
            if (worldInfo.isThundering()) {
                thunderStrength = (float)(thunderStrength + 0.01);
            } else {
                thunderStrength = (float)(thunderStrength - 0.01);
            }
            if (thunderStrength < 0.0F) {
                thunderStrength = 0.0F;
            }
            if (thunderStrength > 1.0F) {
                thunderStrength = 1.0F;
            }
        }
    }
	
	/**
	 * Zero timers make the next updateWeather roll fresh durations.
	 */
	private void resetWeather() {
		worldInfo.setRainTime(0);
		worldInfo.setRaining(false);
		worldInfo.setThunderTime(0);
		worldInfo.setThundering(false);
	}

	/**
	 * Chunk coordinates within 9 chunks of any player, rebuilt each tick. The set merges
	 * overlapping areas, so each chunk is ticked once.
	 */
	private Set<ChunkCoordIntPair> activeChunks = new HashSet<ChunkCoordIntPair>();
    /**
     * Ticks left until an ambient event may happen. It starts at a random 0..11999.
     */
    private int ambientTickCountdown = random.nextInt(12000);

	/**
	 * For each active chunk this may run one ambient event, may strike lightning, may place snow
	 * or ice, and always runs 80 random block ticks. Each player contributes a 19 by 19 chunk
	 * area.
	 */
	protected void tickChunks() {
		activeChunks.clear();
		for (int i = 0; i < players.size(); i++) {
			PlayerEntity player = players.get(i);
			int chunkX = MathHelper.floor(player.posX / 16.0D);
			int chunkZ = MathHelper.floor(player.posZ / 16.0D);
			int radius = 9;

			for (int dx = -radius; dx <= radius; dx++)
				for (int dz = -radius; dz <= radius; dz++) {
					activeChunks.add(new ChunkCoordIntPair(dx + chunkX, dz + chunkZ));
				}
		}
		// Ambient events happen only when the world's dimension id is at least Dimension2.A103.id.
		// The countdown drops once per tick, not once per chunk.
		int ambientTicks = getWorldDimension() >= Dimension2.A103.id ? 1 : 0;
		if (ambientTicks != 0 && ambientTickCountdown > 0)
			ambientTickCountdown--;
        for (ChunkCoordIntPair pair : activeChunks) {
			int blockX = pair.chunkX * 16;
			int blockZ = pair.chunkZ * 16;
			Chunk chunk = getChunkFromChunkCoords(pair.chunkX, pair.chunkZ);
			
			// ambient event in a dark air block near a player: sound, and with mod features torches around it burn out
			if (ambientTicks != 0 && ambientTickCountdown == 0) {
				updateSeed = updateSeed * 3 + randomIncrement;
				int tickBlockSelect = updateSeed >> 2;
				// x and z come from two 4-bit fields of the shifted seed. y is masked with height
				// - 1, which keeps it below height when the height is a power of two.
				int x = tickBlockSelect & 0xf;
                int z = tickBlockSelect >> 8 & 0xf;
                int y = tickBlockSelect >> 16 & dimension.height - 1;
				int blockId = chunk.getBlockID(x, y, z);
				x += blockX;
				z += blockZ;
                // The picked block must be air, with raw light at most a random 0..7 and no
                // saved sky light. The closest player within 8 blocks must be more than 2 blocks
                // away (squared distance above 4).
                if (blockId == 0 && getRawLightValue(x, y, z) <= random.nextInt(8) && getSavedLightValue(BlockMaterial.SKY, x, y, z) <= 0) {
                    PlayerEntity player = getClosestPlayer(x + 0.5D, y + 0.5D, z + 0.5D, 8D);
                    if (player != null && player.getDistanceSq(x + 0.5D, y + 0.5D, z + 0.5D) > 4D) {
                        playSoundAtPosition(player, 2002, x, y, z, 0);
                        if (getWorldInfo().doModFeatures()) {
							for (int dx = -12; dx < 12; dx++) {
                                for (int dy = -12; dy < 12; dy++) {
                                    for (int dz = -12; dz < 12; dz++) {
                                        if (getBlockId(x + dx, y + dy, z + dz) == Block.blockTorch.blockId) {
                                        	setBlockAndUpdate(x + dx, y + dy, z + dz, Block.torchWoodBurnt.blockId);
                                        }
                                    }
                                }
                            }
                        }
                        // The countdown is reset only after an event fires. A rejected pick leaves
                        // it at 0, so the next chunk and later ticks keep trying.
                        ambientTickCountdown = random.nextInt(12000) + 6000;
                    }
                }
            }
            
            // Has a 1 in 100000 chance per active chunk per tick, and only while both isRaining
            // and isThundering hold. lightningTimer is set to 2 after a strike.
            if (dimension.doUpdateWeather() && random.nextInt(100000) == 0 && isRaining() && isThundering()) {
				updateSeed = updateSeed * 3 + randomIncrement;
				int seedBits = updateSeed >> 2;
				int x = blockX + (seedBits & 0xf);
				seedBits >>= 8;
				int z = blockZ + (seedBits & 0xf);
				int y = getPrecipitationHeight(x, z);
				if (canLightningStrikeAt(x, y, z)) {
					addWeatherEffect(new DamageSource(this, x, y, z));
					lightningTimer = 2;
				}
			}
            
            // getSnowSpeedRate must be positive, since Random.nextInt throws
            // IllegalArgumentException otherwise. The checks on y skip columns with no surface
            // (-1) or a solid top layer (height), and the surface block light must be below 10.
            if (random.nextInt(dimension.getSnowSpeedRate()) == 0) {
				updateSeed = updateSeed * 3 + randomIncrement;
				int seedBits = updateSeed >> 2;
				int localX = seedBits & 0xF;
				int localZ = seedBits >> 8 & 0xF;
				int y = getPrecipitationHeight(localX + blockX, localZ + blockZ);
				if ((getWorldInfo().getIsSnowCovered() || getBiomeSource().getBiomeAt(localX + blockX, localZ + blockZ).getEnableSnow()) &&
					y >= 0 && y < dimension.height && chunk.getSavedLightValue(BlockMaterial.BLOCK, localX, y, localZ) < 10) {
                    
					// A surface that passed the y >= 0 test is at least 2, since
					// getPrecipitationHeight returns either -1 or a value of 2 or more. So y - 1
					// always stays inside the chunk.
					int belowId = chunk.getBlockID(localX, y - 1, localZ);
                    int blockId = chunk.getBlockID(localX, y, localZ);
                    
                    // Snow needs an empty block above a solid block that is not ice. Outside
                    // snow-covered worlds it also needs rain.
                    if (((getWorldInfo().getIsSnowCovered() || isRaining())) && blockId == 0 && Block.blockSnowLayer.canPlaceBlockAt(this, localX + blockX, y, localZ + blockZ) && belowId != 0 && belowId != Block.blockIce.blockId && Block.blockList[belowId].material.isSolid()) {
                        setBlockAndUpdate(localX + blockX, y, localZ + blockZ, Block.blockSnowLayer.blockId);
                    }
                    
                    // Still water with metadata 0 under the surface freezes, whether or not snow
                    // was placed and whether or not it is raining.
                    if (belowId == Block.blockWaterStill.blockId && chunk.getBlockMetadata(localX, y - 1, localZ) == 0) {
						setBlockAndUpdate(localX + blockX, y - 1, localZ + blockZ, Block.blockIce.blockId);
                    }
				}
			}
            
            // Eighty random ticks per active chunk per tick. y is the absolute value of the upper
            // bits modulo the height, and the block id is read straight from chunk.blocks through
            // the dimension's shifts, masked to 0..255.
            for (int i = 0; i < 80; i++) {
                updateSeed = updateSeed * 3 + randomIncrement;
                int tickBlockPosCoord = updateSeed >> 2;
                int tickBlockX = tickBlockPosCoord & 0xf;
                int tickBlockZ = tickBlockPosCoord >> 8 & 0xf;
                int tickBlockY = MathHelper.abs(tickBlockPosCoord >> 16) % dimension.height;
                int blockId = chunk.blocks[tickBlockX << dimension.xShift | tickBlockZ << dimension.zShift | tickBlockY] & 0xFF;
                if (Block.randomTickFlags[blockId])
                	Block.blockList[blockId].updateTick(this, tickBlockX + blockX, tickBlockY, tickBlockZ + blockZ, random);
            }
		}
	}

	/**
	 * Runs up to 1000 due scheduled block updates
	 * 
	 * @param force
	 *            Whether to run updates that are not yet due
	 * @return Whether scheduled updates remain
	 */
	public boolean tickScheduledUpdates(boolean force) {
		int count = scheduledTicks.size();
		if (count != scheduledTickSet.size()) {
			throw new IllegalStateException("TickNextTick list out of synch");
		}
		if (count > 1000) {
			// At most 1000 entries run per call.
			count = 1000;
		}
		for (int i = 0; i < count; i++) {
			ScheduledTick scheduledTick = scheduledTicks.first();
			// With force true, entries run whatever their due time. Otherwise the loop
			// stops at the first entry, in the set's order, that is not yet due.
			if ((!force) && (scheduledTick.scheduledTime > worldInfo.getWorldTime())) {
				break;
			}
			// The entry is removed from both sets before its block ticks, so updateTick can
			// schedule the same position again without being taken for a duplicate.
			scheduledTicks.remove(scheduledTick);

			scheduledTickSet.remove(scheduledTick);
			
			int range = 8;
			// If the 8-block cube around the entry is not loaded, the entry is dropped, not
			// requeued.
			if (isAreaLoaded(scheduledTick.x - range, scheduledTick.y - range, scheduledTick.z - range, scheduledTick.x + range, scheduledTick.y + range, scheduledTick.z + range)) {
				int blockId = getBlockId(scheduledTick.x, scheduledTick.y, scheduledTick.z);
				if ((blockId == scheduledTick.blockId) && (blockId > 0)) {
					Block.blockList[blockId].updateTick(this, scheduledTick.x, scheduledTick.y, scheduledTick.z, random);
				}
			}
		}
		return scheduledTicks.size() != 0;
	}
	
	/**
	 * Samples 1000 positions around the given point, each axis offset by the difference of two
	 * 0..15 rolls, so offsets run from -15 to 15 and cluster near 0. Animation ticks get a
	 * separate, freshly created Random.
	 */
	public void randomlyTickBlocks(int xCoord, int yCoord, int zCoord) {
        int tickBase = 16;
        Random rand = new Random();
        for (int i = 0; i < 1000; i++) {
            int x = xCoord + random.nextInt(tickBase) - random.nextInt(tickBase);
            int y = yCoord + random.nextInt(tickBase) - random.nextInt(tickBase);
            int z = zCoord + random.nextInt(tickBase) - random.nextInt(tickBase);
            int blockId = getBlockId(x, y, z);
            if (blockId > 0) {
                Block.blockList[blockId].animateTick(this, x, y, z, rand);
            }
        }
    }

	public List<Entity2> getEntitiesWithinAABBExcluding(Entity2 exclude, AxisAlignedBB box) {
		collectedEntities.clear();
		// The chunk range is widened by 2 blocks on each side, so entities listed in a
		// neighbouring chunk are found. Only loaded chunks are searched, and the shared result
		// list is returned.
		int minChunkX = MathHelper.floor((box.minX - 2.0D) / 16.0D);
		int maxChunkX = MathHelper.floor((box.maxX + 2.0D) / 16.0D);
		int minChunkZ = MathHelper.floor((box.minZ - 2.0D) / 16.0D);
		int maxChunkZ = MathHelper.floor((box.maxZ + 2.0D) / 16.0D);
		for (int chunkX = minChunkX; chunkX <= maxChunkX; chunkX++) {
			for (int chunkZ = minChunkZ; chunkZ <= maxChunkZ; chunkZ++) {
				if (isChunkLoaded(chunkX, chunkZ))
					getChunkFromChunkCoords(chunkX, chunkZ).getEntitiesWithinAABBForEntity(exclude, box, collectedEntities);
			}
		}
		return collectedEntities;
	}

	/**
	 * Unlike getEntitiesWithinAABBExcluding, each call returns its own new list.
	 */
	public List<Entity2> getEntitiesOfClassInBox(Class<?> entityClass, AxisAlignedBB box) {
		int minChunkX = MathHelper.floor((box.minX - 2.0D) / 16.0D);
		int maxChunkX = MathHelper.floor((box.maxX + 2.0D) / 16.0D);
		int minChunkZ = MathHelper.floor((box.minZ - 2.0D) / 16.0D);
		int maxChunkZ = MathHelper.floor((box.maxZ + 2.0D) / 16.0D);
		ArrayList entities = new ArrayList();
		for (int chunkX = minChunkX; chunkX <= maxChunkX; chunkX++) {
			for (int chunkZ = minChunkZ; chunkZ <= maxChunkZ; chunkZ++) {
				if (isChunkLoaded(chunkX, chunkZ)) {
					getChunkFromChunkCoords(chunkX, chunkZ).getEntitiesOfTypeWithinAABB(entityClass, box, entities);
				}
			}
		}
		return entities;
	}

	public List<Entity2> getLoadedEntityList() {
		return loadedEntities;
	}

	public void markTileEntityChanged(int x, int y, int z, TileEntity tileEntity) {
		// The chunk is flagged as modified only when loaded, but accessors are told about the
		// change in any case.
		if (isBlockLoaded(x, y, z)) {
			getChunkFromBlockCoords(x, z).setChunkModified();
		}
		for (int i = 0; i < worldAccessors.size(); i++) {
			worldAccessors.get(i).onTileEntityChanged(x, y, z, tileEntity);
		}
	}

	public int countEntitiesOfClass(Class<?> entityClass) {
		int count = 0;
		for (int i = 0; i < loadedEntities.size(); i++) {
			if (entityClass.isAssignableFrom(loadedEntities.get(i).getClass()))
				count++;
		}
		return count;
	}

	/**
	 * Entities are listed and announced to accessors but not added to any chunk here.
	 */
	public void addLoadedEntities(List<Entity2> entities) {
		loadedEntities.addAll(entities);
		for (int i = 0; i < entities.size(); i++)
			onEntityAdded(entities.get(i));
	}

	/**
	 * Queued entities leave the world at the next tickUpdates or removeDeadEntities.
	 */
	public void addUnloadedEntities(List<Entity2> entities) {
		unloadedEntities.addAll(entities);
	}

	/**
	 * Unloads queued chunks until the chunk provider reports none are left
	 */
	public void unloadOldChunks() {
		// Keeps unloading while the provider reports that queued chunks remain.
		while (chunkProvider.unloadQueuedChunks()) {}
	}

	/**
	 * Checks if the given block can be placed at the given position.
	 * 
	 * @param blockId
	 *            The block ID trying to be placed
	 * @param x
	 *            X position
	 * @param y
	 *            Y position
	 * @param z
	 *            Z position
	 * @param skipEntityCheck
	 *            whether to skip the entity collision check
	 * @param side
	 *            Block side
	 * @return true if the block can be placed there
	 */
	public boolean canPlaceBlockAt(int blockId, int x, int y, int z, boolean skipEntityCheck, int side) {
		// blockId must name a registered block, since blockList is indexed and dereferenced
		// before the > 0 test. skipEntityCheck skips the entity check.
		int existingId = getBlockId(x, y, z);
		Block existingBlock = Block.blockList[existingId];
		Block block = Block.blockList[blockId];
		AxisAlignedBB box = block.getBoundingBox(this, x, y, z);
		if (skipEntityCheck) {
			box = null;
		}
		// Placement fails when a live entity that blocks spawning is inside the new block's box.
		if ((box != null) && (!checkNoEntityCollision(box))) {
			return false;
		}
		// liquids, fire and snow layers can be replaced
		if ((existingBlock instanceof LiquidHelper) || ((existingBlock instanceof BlockFluidClassic)) || (existingBlock == Block.blockFire) || (existingBlock == Block.blockSnowLayer)) {
			existingBlock = null;
		}
		// Placement also requires an empty or replaceable position and the block's own side check.
		return (blockId > 0) && (existingBlock == null) && (block.canPlaceBlockOnSide(this, x, y, z, side));
	}

	/**
	 * Finds a path from one entity to another within a cached region around the first one.
	 * 
	 * @param entity
	 * @param target
	 * @param distance
	 */
	public PathEntity findPath(Entity2 entity, Entity2 target, float distance) {
		int entityX = MathHelper.floor(entity.posX);
		int entityY = MathHelper.floor(entity.posY);
		int entityZ = MathHelper.floor(entity.posZ);
		// The cached region reaches 16 blocks beyond the search distance in every direction around
		// the entity.
		int radius = (int) (distance + 16.0F);
		ChunkCache cache = new ChunkCache(this, entityX - radius, entityY - radius, entityZ - radius, entityX + radius, entityY + radius, entityZ + radius);
		return new PathFinder(cache).createEntityPathTo(entity, target, distance);
	}

	/**
	 * Finds a path from an entity to a block position within a cached region around the entity.
	 * 
	 * @param entity
	 * @param x
	 * @param y
	 * @param z
	 * @param distance
	 */
	public PathEntity findPathToPosition(Entity2 entity, int x, int y, int z, float distance) {
		int entityX = MathHelper.floor(entity.posX);
		int entityY = MathHelper.floor(entity.posY);
		int entityZ = MathHelper.floor(entity.posZ);
		// Pathing to a position caches a smaller margin, 8 blocks beyond the distance.
		int radius = (int) (distance + 8.0F);
		ChunkCache cache = new ChunkCache(this, entityX - radius, entityY - radius, entityZ - radius, entityX + radius, entityY + radius, entityZ + radius);
		return new PathFinder(cache).createPathToPosition(entity, x, y, z, distance);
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
		// Asks the neighbours below, above, at -z, +z, -x and +x in turn with side codes 0 to 5,
		// and stops at the first true.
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
		// A normal cube relays power by recursing into isBlockIndirectlyPowered for its own
		// position. Any other block answers through canProvidePowerToSide.
		if (isBlockNormalCube(x, y, z))
			return isBlockIndirectlyPowered(x, y, z);
		int blockId = getBlockId(x, y, z);
		if (blockId == 0)
			return false;
		return Block.blockList[blockId].canProvidePowerToSide(this, x, y, z, side);
	}

	public PlayerEntity getClosestPlayerToEntity(Entity2 entity, double distance) {
		return getClosestPlayer(entity.posX, entity.posY, entity.posZ, distance);
	}

	/**
	 * A negative distance means no limit. Otherwise the squared distance must be strictly below
	 * distance squared. -1 marks that nothing has been found yet.
	 */
	public PlayerEntity getClosestPlayer(double x, double y, double z, double distance) {
		double closestDistanceSq = -1.0D;
		PlayerEntity closestPlayer = null;
		for (int i = 0; i < players.size(); i++) {
			PlayerEntity player = players.get(i);
			double distanceSq = player.getDistanceSq(x, y, z);
			if (((distance < 0.0D) || (distanceSq < distance * distance)) && ((closestDistanceSq == -1.0D) || (distanceSq < closestDistanceSq))) {
				closestDistanceSq = distanceSq;
				closestPlayer = player;
			}
		}
		return closestPlayer;
	}
	
	/**
	 * Returns the closest EntityHerobrine within the given distance of the entity.
	 * 
	 * @param entity
	 *            The entity to search from.
	 * @param distance
	 *            The maximum distance to check.
	 */
	public Entity2 getClosestCreatureToEntity(Entity2 entity, double distance) {
		return getClosestCreature(entity.posX, entity.posY, entity.posZ, distance, false);
	}

	/**
	 * Returns the closest loaded entity within the given distance.
	 * 
	 * @param x
	 *            x coord
	 * @param y
	 *            y coord
	 * @param z
	 *            z coord
	 * @param distance
	 *            Maximum distance; negative for no limit.
	 * @param  all True to accept any entity, false to accept only EntityHerobrine.
	 */
	public Entity2 getClosestCreature(double x, double y, double z, double distance, boolean all) {
		double closestDistanceSq = -1.0D;
		Entity2 closestEntity = null;
		for (int i = 0; i < loadedEntities.size(); i++) {
			Entity2 entity = loadedEntities.get(i);
			double distanceSq = entity.getDistanceSq(x, y, z);
			// With all false, only EntityHerobrine instances are considered, and players are
			// searched only as part of loadedEntities.
			if (((distance < 0.0D) || (distanceSq < distance * distance)) && ((closestDistanceSq == -1.0D) || (distanceSq < closestDistanceSq)) && (all || entity instanceof EntityHerobrine)) {
				closestDistanceSq = distanceSq;
				closestEntity = entity;
			}
		}
		return closestEntity;
	}

	public PlayerEntity getClosestPlayerXZ(double x, double z, double distance) {
		double closestDistanceSq = -1.0D;
		PlayerEntity closestPlayer = null;
		for (int i = 0; i < players.size(); i++) {
			PlayerEntity player = players.get(i);
			// Passing the player's own y makes the distance purely horizontal.
			double distanceSq = player.getDistanceSq(x, player.posY, z);
			if (((distance < 0.0D) || (distanceSq < distance * distance)) && ((closestDistanceSq == -1.0D) || (distanceSq < closestDistanceSq))) {
				closestDistanceSq = distanceSq;
				closestPlayer = player;
			}
		}
		return closestPlayer;
	}

	/**
	 * Finds a player by name.
	 * 
	 * @param  name username
	 * @return the found player
	 */
	public PlayerEntity getPlayerForName(String name) {
		for (int i = 0; i < this.players.size(); i++) {
			// The match is case-sensitive; name must not be null, since equals is called on
			// it.
			if (name.equals(this.players.get(i).playerName)) {
				return this.players.get(i);
			}
		}
		return null;
	}

	public void setChunkData(int x, int y, int z, int sizeX, int sizeY, int sizeZ, byte[] data) {

		// The box is split across chunks in x-then-z order, and y is clamped to [0, height). offset is
		// the running offset into data returned by each chunk, so that order must match how data
		// is laid out. Example: x 10 with sizeX 20 writes local x 10 up to 16 in chunk 0 and 0 up
		// to 14 in chunk 1, upper ends exclusive.
		int minChunkX = x >> 4;
		int minChunkZ = z >> 4;
		// The maximum chunk comes from the last covered block, x + sizeX - 1, so a box ending
		// exactly on a chunk edge does not reach into the next chunk.
		int maxChunkX = x + sizeX - 1 >> 4;
		int maxChunkZ = z + sizeZ - 1 >> 4;
		int offset = 0;
		int startY = y;
		int endY = y + sizeY;
		if (y < 0) {
			startY = 0;
		}
		if (endY > dimension.height) {
			endY = dimension.height;
		}
		for (int chunkX = minChunkX; chunkX <= maxChunkX; chunkX++) {
			int startX = x - chunkX * 16;
			int endX = x + sizeX - chunkX * 16;
			if (startX < 0) {
				startX = 0;
			}
			if (endX > 16) {
				endX = 16;
			}
			for (int chunkZ = minChunkZ; chunkZ <= maxChunkZ; chunkZ++) {
				int startZ = z - chunkZ * 16;
				int endZ = z + sizeZ - chunkZ * 16;
				if (startZ < 0) {
					startZ = 0;
				}
				if (endZ > 16) {
					endZ = 16;
				}
				// Each chunk writes its part and returns the offset where the next chunk's data
				// begins.
				offset = getChunkFromChunkCoords(chunkX, chunkZ).setChunkData(data, startX, startY, startZ, endX, endY, endZ, offset);
				markBlockRangeForRenderUpdate(chunkX * 16 + startX, startY, chunkZ * 16 + startZ, chunkX * 16 + endX, endY, chunkZ * 16 + endZ);
			}
		}
	}

	public void tickChunkProvider() {
	}

	public void saveWorldData() {
		saveHandler.flush();
	}

	public void setWorldTime(long time) {
		worldInfo.setWorldTime(time);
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

	public void setSpawnPoint(BlockPos pos) {
		worldInfo.setSpawnPosition(pos.posX, pos.posY, pos.posZ);
	}

	/**
	 * Loads the chunks around the entity and adds it to the loaded entities
	 */
	public void loadChunksAndAddEntity(Entity2 entity) {
		// Providing the 5 by 5 chunks around the entity loads them. The entity is listed once,
		// without being added to a chunk or announced to accessors.
		int centerChunkX = MathHelper.floor(entity.posX / 16.0D);
		int centerChunkZ = MathHelper.floor(entity.posZ / 16.0D);
		int radius = 2;
		for (int chunkX = centerChunkX - radius; chunkX <= centerChunkX + radius; chunkX++)
			for (int chunkZ = centerChunkZ - radius; chunkZ <= centerChunkZ + radius; chunkZ++)
				getChunkFromChunkCoords(chunkX, chunkZ);
		if (!loadedEntities.contains(entity)) {
			loadedEntities.add(entity);
		}
	}

	/**
	 * Called when checking if a certain block can be mined or not.
	 */
	public boolean canMineBlock(PlayerEntity player, int x, int y, int z) {
		return true;
	}

	public void sendTrackedEntityStatusUpdatePacket(Entity2 entity, byte status) {
	}

	/**
	 * Clears queued unloads and dead entities the same way tickUpdates does, but without updating
	 * any entity.
	 */
	public void removeDeadEntities() {
		loadedEntities.removeAll(unloadedEntities);
		for (int i = 0; i < unloadedEntities.size(); i++) {
			Entity2 entity = unloadedEntities.get(i);
			int chunkX = entity.chunkX;
			int chunkZ = entity.chunkZ;
			if ((entity.addedToChunk) && (isChunkLoaded(chunkX, chunkZ))) {
				getChunkFromChunkCoords(chunkX, chunkZ).removeEntity(entity);
			}
		}
		for (int i = 0; i < unloadedEntities.size(); i++)
			onEntityRemoved(unloadedEntities.get(i));
		unloadedEntities.clear();
		for (int i = 0; i < loadedEntities.size(); i++) {
			Entity2 entity = loadedEntities.get(i);
			if (entity.ridingEntity != null) {
				if ((entity.ridingEntity.isDead) || (entity.ridingEntity.riddenByEntity != entity)) {
					entity.ridingEntity.riddenByEntity = null;
					entity.ridingEntity = null;
				} else {
					continue;
				}
			}
			if (entity.isDead) {
				int chunkX = entity.chunkX;
				int chunkZ = entity.chunkZ;
				if ((entity.addedToChunk) && (isChunkLoaded(chunkX, chunkZ))) {
					getChunkFromChunkCoords(chunkX, chunkZ).removeEntity(entity);
				}
				loadedEntities.remove(i--);
				onEntityRemoved(entity);
			}
		}
	}

	public ChunkGenerator getChunkProvider() {
		return chunkProvider;
	}

	public void sendBlockEvent(int x, int y, int z, int eventId, int eventParam) {
		int blockId = getBlockId(x, y, z);
		// Only positive ids reach the block's event handler.
		if (blockId > 0)
			Block.blockList[blockId].onBlockEventReceived(this, x, y, z, eventId, eventParam);
	}

	public WorldInfo getWorldInfo() {
		return worldInfo;
	}

	/**
	 * An empty world never counts as asleep. Otherwise one waking player is enough to clear the
	 * flag.
	 */
	public void updateSleepState() {
		allPlayersAsleep = !players.isEmpty();
		for (PlayerEntity player : players) {
			if (!player.isSleeping()) {
				allPlayersAsleep = false;
				break;
			}
		}
	}
    
    /**
     * Also resets rain and thunder, so sleeping through the night clears the weather.
     */
    protected void wakeAllPlayers() {
        allPlayersAsleep = false;
        for (int i = 0; i < worldAccessors.size(); i++)
            worldAccessors.get(i).wakeUpAllPlayers();

        for (int i = 0; i < players.size(); i++) {
            PlayerEntity player = players.get(i);
            if (player.isSleeping()) {
                player.wakeUp(false, false, true);
                player.travelSky();
            }
        }
        resetWeather();
    }

	/**
	 * Needs the cached flag, a non-remote world and every player's sleep to be complete. The
	 * do-while returns true once the iterator runs out, and false at the first player whose sleep
	 * is not complete.
	 */
	public boolean areAllPlayersAsleep() {
		if ((allPlayersAsleep) && (!isRemote)) {
			Iterator<PlayerEntity> iterator = players.iterator();

			do {
				if (!iterator.hasNext())
					return true;
			}
			while (iterator.next().isSleepComplete());
			return false;
		}

		return false;
	}
	
	public float getThunderStrength(float partialTicks) {
        // Thunder is scaled by rain strength, so it reads 0 whenever rain strength is 0.
        return (prevThunderStrength + (thunderStrength - prevThunderStrength) * partialTicks) * getRainStrength(partialTicks);
    }

	public float getRainStrength(float partialTicks) {
		return this.prevRainStrength + (this.rainStrength - this.prevRainStrength) * partialTicks;
	}

	public void setRainStrength(float strength) {
		this.prevRainStrength = strength;
		this.rainStrength = strength;
	}

	public boolean isThundering() {
		// Thundering means an effective thunder strength above 0.9, and raining means a rain
		// strength above 0.2.
		return getThunderStrength(1.0F) > 0.9D;
	}

	public boolean isRaining() {
		return getRainStrength(1.0F) > 0.2D;
	}

	/**
	 * A strike needs rain, a view of the sky, no solid or liquid surface above y, and a biome that
	 * allows lightning and is not a snow biome.
	 */
	public boolean canLightningStrikeAt(int x, int y, int z) {
		if (!isRaining())
			return false;

		if (!canBlockSeeSky(x, y, z)) {
			return false;
		}

		if (getPrecipitationHeight(x, z) > y) {
			return false;
		}
		Biome biome = getBiomeSource().getBiomeAt(x, z);
		return (biome.getEnableSnow()) ? false : biome.canSpawnLightningBolt();
	}

	public void setData(String name, WorldSavedData data) {
		mapStorage.setData(name, data);
	}

	/**
	 * Find the data with the given name.
	 */
	public WorldSavedData loadData(Class<?> type, String name) {
		return mapStorage.loadData(type, name);
	}

	public int getUniqueDataId(String key) {
		return mapStorage.getUniqueDataId(key);
	}

	public void playSoundAtPositionNoSource(int type, int x, int y, int z, int data) {
		playSoundAtPosition((PlayerEntity) null, type, x, y, z, data);
	}

	public void playSoundAtPosition(PlayerEntity player, int type, int x, int y, int z, int data) {
		for (int i = 0; i < worldAccessors.size(); i++)
			worldAccessors.get(i).playSoundAt(player, type, x, y, z, data);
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
