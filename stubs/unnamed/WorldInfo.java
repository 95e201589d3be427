// Stand-in for the host game's level data: seed, time, name, spawn, weather and the modification's
// world settings, with the version id in one field; reads and writes itself as NBT.
package unnamed;

public class WorldInfo
{
    private long seed;
    private long worldTime;
    private String worldName;
    private int spawnX;
    private int spawnY;
    private int spawnZ;
    private int width = 256;
    private int depth = 256;
    private boolean isFinite;
    private boolean islandMode;
    private int heightShift;
    private long skyOverrideColor;
    private long cloudOverrideColor;
    /** The version id, read by getDimension. */
    private int dimension;
    private boolean raining;
    private int rainTime;
    private boolean thundering;
    private int thunderTime;
    private boolean doModFeatures;
    private boolean originalStarterItems;
    private boolean linearMode;
    private boolean snowCovered;
    /** 0 survival, 1 creative, 2 hardcore. */
    private int gamemode;
    private boolean allowFlying;
    private NBTTagCompound playerTag;

    public WorldInfo(long seed, String worldName)
    {
        this.seed = seed;
        this.worldName = worldName;
    }

    public WorldInfo(WorldInfo info)
    {
        this.seed = info.seed;
        this.worldTime = info.worldTime;
        this.worldName = info.worldName;
        this.spawnX = info.spawnX;
        this.spawnY = info.spawnY;
        this.spawnZ = info.spawnZ;
        this.width = info.width;
        this.depth = info.depth;
        this.isFinite = info.isFinite;
        this.islandMode = info.islandMode;
        this.heightShift = info.heightShift;
        this.skyOverrideColor = info.skyOverrideColor;
        this.cloudOverrideColor = info.cloudOverrideColor;
        this.dimension = info.dimension;
        this.raining = info.raining;
        this.rainTime = info.rainTime;
        this.thundering = info.thundering;
        this.thunderTime = info.thunderTime;
        this.doModFeatures = info.doModFeatures;
        this.originalStarterItems = info.originalStarterItems;
        this.linearMode = info.linearMode;
        this.snowCovered = info.snowCovered;
        this.gamemode = info.gamemode;
        this.allowFlying = info.allowFlying;
        this.playerTag = info.playerTag;
    }

    public WorldInfo(NBTTagCompound tag)
    {
        this.seed = tag.getLong("RandomSeed");
        this.worldTime = tag.getLong("Time");
        this.worldName = tag.getString("LevelName");
        this.spawnX = tag.getInteger("SpawnX");
        this.spawnY = tag.getInteger("SpawnY");
        this.spawnZ = tag.getInteger("SpawnZ");
        this.width = tag.getInteger("Width");
        this.depth = tag.getInteger("Depth");
        this.isFinite = tag.getBoolean("Finite");
        this.islandMode = tag.getBoolean("Island");
        this.heightShift = tag.getInteger("HeightShift");
        this.skyOverrideColor = tag.getLong("SkyColor");
        this.cloudOverrideColor = tag.getLong("CloudColor");
        // The version id is read from the Dimension key here, whereas the host game's level data
        // keeps it under a key named version.
        this.dimension = tag.getInteger("Dimension");
        this.raining = tag.getBoolean("raining");
        this.rainTime = tag.getInteger("rainTime");
        this.thundering = tag.getBoolean("thundering");
        this.thunderTime = tag.getInteger("thunderTime");
        this.doModFeatures = tag.getBoolean("ModFeatures");
        this.originalStarterItems = tag.getBoolean("OriginalStarterItems");
        this.linearMode = tag.getBoolean("LinearMode");
        this.snowCovered = tag.getBoolean("SnowCovered");
        this.gamemode = tag.getInteger("GameType");
        this.allowFlying = tag.getBoolean("AllowFlying");
        if (tag.hasKey("Player"))
        {
            this.playerTag = tag.getCompoundTag("Player");
        }
    }

    public NBTTagCompound getNBTTagCompound()
    {
        // No LastPlayed or SizeOnDisk entries are written here, though the host game's level data
        // records both on save.
        NBTTagCompound tag = new NBTTagCompound();
        tag.setLong("RandomSeed", this.seed);
        tag.setLong("Time", this.worldTime);
        tag.setString("LevelName", this.worldName);
        tag.setInteger("SpawnX", this.spawnX);
        tag.setInteger("SpawnY", this.spawnY);
        tag.setInteger("SpawnZ", this.spawnZ);
        tag.setInteger("Width", this.width);
        tag.setInteger("Depth", this.depth);
        tag.setBoolean("Finite", this.isFinite);
        tag.setBoolean("Island", this.islandMode);
        tag.setInteger("HeightShift", this.heightShift);
        tag.setLong("SkyColor", this.skyOverrideColor);
        tag.setLong("CloudColor", this.cloudOverrideColor);
        tag.setInteger("Dimension", this.dimension);
        tag.setBoolean("raining", this.raining);
        tag.setInteger("rainTime", this.rainTime);
        tag.setBoolean("thundering", this.thundering);
        tag.setInteger("thunderTime", this.thunderTime);
        tag.setBoolean("ModFeatures", this.doModFeatures);
        tag.setBoolean("OriginalStarterItems", this.originalStarterItems);
        tag.setBoolean("LinearMode", this.linearMode);
        tag.setBoolean("SnowCovered", this.snowCovered);
        tag.setInteger("GameType", this.gamemode);
        tag.setBoolean("AllowFlying", this.allowFlying);
        if (this.playerTag != null)
        {
            tag.setCompoundTag("Player", this.playerTag);
        }
        return tag;
    }

    public long getSeed()
    {
        return this.seed;
    }

    public long getWorldTime()
    {
        return this.worldTime;
    }

    public void setWorldTime(long time)
    {
        this.worldTime = time;
    }

    public String getWorldName()
    {
        return this.worldName;
    }

    public void setWorldName(String name)
    {
        this.worldName = name;
    }

    public int getSpawnX()
    {
        return this.spawnX;
    }

    public int getSpawnY()
    {
        return this.spawnY;
    }

    public int getSpawnZ()
    {
        return this.spawnZ;
    }

    public void setSpawnX(int x)
    {
        this.spawnX = x;
    }

    public void setSpawnY(int y)
    {
        this.spawnY = y;
    }

    public void setSpawnZ(int z)
    {
        this.spawnZ = z;
    }

    public void setSpawnPosition(int x, int y, int z)
    {
        this.spawnX = x;
        this.spawnY = y;
        this.spawnZ = z;
    }

    public int getWidth()
    {
        return this.width;
    }

    public int getDepth()
    {
        return this.depth;
    }

    public void setWorldBounds(int width, int depth)
    {
        this.width = width;
        this.depth = depth;
    }

    public boolean getIsFinite()
    {
        return this.isFinite;
    }

    public void setIsFinite(boolean finite)
    {
        this.isFinite = finite;
    }

    public boolean getIslandMode()
    {
        return this.islandMode;
    }

    public void setIslandMode(boolean island)
    {
        this.islandMode = island;
    }

    public int getHeightShift()
    {
        return this.heightShift;
    }

    public long getSkyOverrideColor()
    {
        return this.skyOverrideColor;
    }

    public long getCloudOverrideColor()
    {
        return this.cloudOverrideColor;
    }

    public int getDimension()
    {
        return this.dimension;
    }

    public void setDimension(int dimension)
    {
        this.dimension = dimension;
    }

    public boolean isRaining()
    {
        return this.raining;
    }

    public void setRaining(boolean raining)
    {
        this.raining = raining;
    }

    public int getRainTime()
    {
        return this.rainTime;
    }

    public void setRainTime(int time)
    {
        this.rainTime = time;
    }

    public boolean isThundering()
    {
        return this.thundering;
    }

    public void setThundering(boolean thundering)
    {
        this.thundering = thundering;
    }

    public int getThunderTime()
    {
        return this.thunderTime;
    }

    public void setThunderTime(int time)
    {
        this.thunderTime = time;
    }

    public boolean doModFeatures()
    {
        return this.doModFeatures;
    }

    public void setDoModFeatures(boolean modFeatures)
    {
        this.doModFeatures = modFeatures;
    }

    public void setOriginalStarterItems(boolean original)
    {
        this.originalStarterItems = original;
    }

    public void setLinearMode(boolean linear)
    {
        this.linearMode = linear;
    }

    public boolean getIsSnowCovered()
    {
        return this.snowCovered;
    }

    public void setSnowCovered(boolean snow)
    {
        this.snowCovered = snow;
    }

    public void setGamemode(int gamemode)
    {
        this.gamemode = gamemode;
    }

    public boolean getIsSurvivalWorld()
    {
        return this.gamemode != 1;
    }

    public boolean getIsHardcoreWorld()
    {
        return this.gamemode == 2;
    }

    public void setAllowFlying(boolean allow)
    {
        this.allowFlying = allow;
    }

    public NBTTagCompound getPlayerNBTTagCompound()
    {
        return this.playerTag;
    }

    public void setPlayerNBTTagCompound(NBTTagCompound tag)
    {
        this.playerTag = tag;
    }
}
