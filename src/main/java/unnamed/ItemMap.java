/*
 * Keeps the saved data behind map items and redraws a map's colour grid around the entity holding
 * it. Records live in the world's data store under "map_" plus an id, and the item stack's damage
 * value holds that id. When no record exists, a fresh id is taken from the world's "map" counter
 * and a new record is registered. onUpdate runs only for non-remote worlds: it fetches or creates
 * the record on every call, refreshes player markers for players, and redraws colours only while
 * the item is held. onCreated gives a new map centred on the crafting player.
 */
package unnamed;

public class ItemMap extends Items
{

    /**
     * Maps never stack. The id is passed straight to the item base class.
     */
    protected ItemMap(int id)
    {
        super(id);
        setMaxStackSize(1);
    }

    /**
     * Unlike createMapData, a new record made here keeps default centre, scale and dimension and
     * is not marked dirty. Its key comes from a new unique id, not from mapId.
     */
    public static MapItemData getMapData(short mapId, WorldServer2 world)
    {
        String key = "map_" + mapId;
        MapItemData mapData = (MapItemData)world.loadData(MapItemData.class, key);
        if(mapData == null)
        {
            int newId = world.getUniqueDataId("map");
            key = "map_" + newId;
            mapData = new MapItemData(key);
            world.setData(key, mapData);
        }
        return mapData;
    }

    /**
     * A missing record gets a new id, which is written back into the stack so later calls find the
     * same record. The new map is centred on the world spawn at scale 3 in the current dimension
     * and marked dirty.
     */
    public MapItemData createMapData(ItemStack itemstack, WorldServer2 world)
    {
        String key = "map_" + itemstack.getItemDamage();
        MapItemData mapData = (MapItemData)world.loadData(MapItemData.class, key);
        if(mapData == null)
        {
            itemstack.setItemDamage(world.getUniqueDataId("map"));
            key = "map_" + itemstack.getItemDamage();
            mapData = new MapItemData(key);
            mapData.xCenter = world.getWorldInfo().getSpawnX();
            mapData.zCenter = world.getWorldInfo().getSpawnZ();
            mapData.scale = 3;
            mapData.dimension = (byte)world.dimension.dimension;
            mapData.markDirty();
            world.setData(key, mapData);
        }
        return mapData;
    }
    
    /**
     * Returns at once when the map belongs to another dimension. Each pixel covers a square of
     * 2^scale blocks per side, and pixel 64 is the map centre. Only pixels in a disc around the
     * entity are redrawn, and each column's changed row span is passed to updateArea.
     */
    public void updateMapColors(WorldServer2 world, Entity2 entity, MapItemData mapData)
    {
        if(world.dimension.dimension != mapData.dimension)
        {
            return;
        }
    	
        int mapWidth = 128;
        int mapHeight = 128;
        
        int sizeFactor = 1 << mapData.scale;
        int centerX = mapData.xCenter;
        int centerZ = mapData.zCenter;
        // Integer division truncates toward zero. Example: centre 0, posX 100, scale 3 gives
        // floor(100) / 8 = 12, plus 64, so pixel 76.
        int entityMapX = MathHelper.floor(entity.posX - centerX) / sizeFactor + mapWidth / 2;
        int entityMapZ = MathHelper.floor(entity.posZ - centerZ) / sizeFactor + mapHeight / 2;
        // At scale 3 this is 16 pixels, which is 128 blocks either way.
        int renderRadius = 128 / sizeFactor;
        
        // Hell maps draw half that radius.
        if(world.dimension.isHell)
        {
            renderRadius /= 2;
        }
        
        // Each call advances the phase, so every column in range is redrawn once per 16 calls.
        mapData.tick++;
        
        for(int mapPosX = entityMapX - renderRadius + 1; mapPosX < entityMapX + renderRadius; mapPosX++)
        {
            // only one of every 16 columns is refreshed per tick
            if((mapPosX & 15) != (mapData.tick & 15))
            {
                continue;
            }
            
            // previousHeight carries the height of the pixel before this one in the column and
            // drives the slope shading.
            int minChangedZ = 255;
            int maxChangedZ = 0;
            double previousHeight = 0.0D;
            
            for(int mapPosZ = entityMapZ - renderRadius - 1; mapPosZ < entityMapZ + renderRadius; mapPosZ++)
            {
                // Row -1 is allowed through only to seed previousHeight. The mapPosZ < 0 test
                // further down keeps it from being written.
                if(mapPosX < 0 || mapPosZ < -1 || mapPosX >= mapWidth || mapPosZ >= mapHeight)
                {
                    continue;
                }
                
                int dx = mapPosX - entityMapX;
                int dz = mapPosZ - entityMapZ;
                // Pixels within two of the radius are drawn in a checkerboard, which dithers the
                // disc's edge.
                boolean nearEdge = dx * dx + dz * dz > (renderRadius - 2) * (renderRadius - 2);
                
                // World coordinate of the pixel's corner. Example: centre 0, scale 3, pixel 76
                // gives (0 + 76 - 64) * 8 = 96.
                int absX = (centerX / sizeFactor + mapPosX - mapWidth / 2) * sizeFactor;
                int absZ = (centerZ / sizeFactor + mapPosZ - mapHeight / 2) * sizeFactor;
                int avg4 = 0;
                int avg5 = 0;
                int avg6 = 0;
                int depth = 0;
                double averageHeight = 0.0D;
                
                // Sample counts per block id. The most common id picks the pixel's colour.
                int blocks[] = new int[256];
                // absX and absZ are multiples of sizeFactor, so the sampled square stays inside
                // this one chunk while scale is at most 4.
                Chunk chunk = world.getChunkFromBlockCoords(absX, absZ);
                // Sampling adds 0 to sizeFactor - 1 to these offsets.
                int xWithinChunk = absX & 15;
                int zWithinChunk = absZ & 15;
                
                if(world.dimension.isHell)
                {
                    // pseudo-random dirt/stone pattern instead of sampling the terrain
                    int hash = absX + absZ * 231871;
                    if((hash * hash * 31287121 + hash * 11 >> 20 & 1) == 0)
                    {
                        blocks[Block.blockDirt.blockId] += 10;
                    }
                    else
                    {
                        blocks[Block.blockStone.blockId] += 10;
                    }
                    // Every hell pixel reports height 100. Once previousHeight also holds 100, the
                    // slope term is zero and the checkerboard term alone (±0.2) never passes ±0.6.
                    averageHeight = 100D;
                }
                else
                {
                    // Samples every block column in the pixel's square. Heights are added with
                    // weight 1 / sizeFactor² and top ids are counted.
                    for(int samplePosX = 0; samplePosX < sizeFactor; samplePosX++)
                    {
                        for(int samplePosZ = 0; samplePosZ < sizeFactor; samplePosZ++)
                        {
                            // height is one above the height map value. Columns with height of 1
                            // or less count as empty.
                            int height = chunk.getHeightValue(samplePosX + xWithinChunk, samplePosZ + zWithinChunk) + 1;
                            int topBlockId = 0;
                            
                            if(height > 1)
                            {
                                // walk down past empty blocks and blocks without a map color
                                boolean found;
                                // Each failing pass lowers height by one until a block with a
                                // map colour is found.
                                do
                                {
                                    found = true;
                                    topBlockId = chunk.getBlockID(samplePosX + xWithinChunk, height - 1, samplePosZ + zWithinChunk);
                                    if(topBlockId == 0)
                                    {
                                        found = false;
                                    }
                                    else if(height > 0 && topBlockId > 0 && Block.blockList[topBlockId].material.mapColor == Material.air)
                                    {
                                        found = false;
                                    }
                                    if(!found)
                                    {
                                        height--;
                                        topBlockId = chunk.getBlockID(samplePosX + xWithinChunk, height - 1, samplePosZ + zWithinChunk);
                                    }
                                }
                                while(!found);
                                
                                // count how deep the liquid goes below the top block
                                if(topBlockId != 0 && Block.blockList[topBlockId].material.isLiquid())
                                {
                                    int depthY = height - 1;
                                    int liquidId;
                                    
                                    do
                                    {
                                        // The post-decrement reads at depthY and then steps down.
                                        // The first non-liquid block read, or air, is still
                                        // counted. Example: two water blocks over sand read water,
                                        // water, sand, giving depth 3.
                                        liquidId = chunk.getBlockID(samplePosX + xWithinChunk, depthY--, samplePosZ + zWithinChunk);
                                        depth++;
                                    }
                                    while(depthY > 0 && liquidId != 0 && Block.blockList[liquidId].material.isLiquid());
                                }
                            }
                            
                            averageHeight += height / (double) (sizeFactor * sizeFactor);
                            blocks[topBlockId]++;
                        }
                    }
                }
                
                // Truncating average liquid depth per sample.
                depth /= sizeFactor * sizeFactor;
                avg4 /= sizeFactor * sizeFactor;
                avg5 /= sizeFactor * sizeFactor;
                avg6 /= sizeFactor * sizeFactor;
                
                int maxCount = 0;
                int dominantBlockId = 0;
                
                // Only a strictly larger count replaces the winner, so ties keep the lower id. If
                // id 0 wins, baseColor stays 0.
                for(int candidate = 0; candidate < 256; candidate++)
                {
                    if(blocks[candidate] > maxCount)
                    {
                        dominantBlockId = candidate;
                        maxCount = blocks[candidate];
                    }
                }
                
                // Height change from the previous pixel, damped by sizeFactor + 4, plus a ±0.2
                // checkerboard. Example at scale 3: a rise of 2 gives 8 / 12 ≈ 0.67, so 0.87
                // (shade 2) or 0.47 (shade 1) depending on parity.
                double deltaHeight = (averageHeight - previousHeight) * 4D / (double) (sizeFactor + 4) + ((mapPosX + mapPosZ & 1) - 0.5D) * 0.40000000000000002D;
                int shadeFactor = 1;
                if(deltaHeight > 0.59999999999999998D)
                {
                    shadeFactor = 2;
                }
                if(deltaHeight < -0.59999999999999998D)
                {
                    shadeFactor = 0;
                }
                
                int baseColor = 0;
                
                if(dominantBlockId > 0)
                {
                    Material mapColor = Block.blockList[dominantBlockId].material.mapColor;
                    if(mapColor == Material.water)
                    {
                        // Water ignores slope and is shaded by depth. Depth 3 on an even pixel
                        // gives 0.3 and shade 2. Depth 6 on an odd pixel gives 0.8 and shade 1.
                        // Depth 8 on an odd pixel gives 1.0 and shade 0.
                        double waterShade = depth * 0.10000000000000001D + (mapPosX + mapPosZ & 1) * 0.20000000000000001D;
                        shadeFactor = 1;
                        if(waterShade < 0.5D)
                        {
                            shadeFactor = 2;
                        }
                        if(waterShade > 0.90000000000000002D)
                        {
                            shadeFactor = 0;
                        }
                    }
                    baseColor = mapColor.colorIndex;
                }
                
                // This runs before the skip below, so skipped pixels still feed the next pixel's
                // slope.
                previousHeight = averageHeight;
                // Only rows 0 and up that are strictly inside the radius are written, and dithered
                // edge pixels of even parity are left alone.
                if(mapPosZ < 0 || dx * dx + dz * dz >= renderRadius * renderRadius || nearEdge && (mapPosX + mapPosZ & 1) == 0)
                {
                    continue;
                }
                
                byte oldColor = mapData.colors[mapPosX + mapPosZ * mapWidth];
                // Each byte packs the material colour index times four plus a shade from 0 to 2.
                byte newColor = (byte)(baseColor * 4 + shadeFactor);
                if(oldColor != newColor)
                {
                    // minChangedZ and maxChangedZ track the lowest and highest changed rows.
                    // If they stay at 255 and 0, no row is marked dirty.
                    if(minChangedZ > mapPosZ)
                    {
                        minChangedZ = mapPosZ;
                    }
                    if(maxChangedZ < mapPosZ)
                    {
                        maxChangedZ = mapPosZ;
                    }
                    mapData.colors[mapPosX + mapPosZ * mapWidth] = newColor;
                }
            }
            
            // mapPosX is still this column, so one span per column is reported.
            if(minChangedZ <= maxChangedZ)
            {
                mapData.updateArea(mapPosX, minChangedZ, maxChangedZ);
            }
        }
    }

    /**
     * Remote worlds do nothing. Because createMapData runs on every call, a stack with no stored
     * data gets an id and a spawn-centred record on its first update.
     */
    @Override
    public void onUpdate(ItemStack itemstack, WorldServer2 world, Entity2 entity, int slot, boolean isHeld)
    {
        if(world.isRemote)
        {
            return;
        }
        
        MapItemData mapData = createMapData(itemstack, world);
        if(entity instanceof PlayerEntity)
        {
            PlayerEntity player = (PlayerEntity)entity;
            mapData.updateVisiblePlayers(player, itemstack);
        }
        if(isHeld)
        {
            updateMapColors(world, entity, mapData);
        }
    }

    /**
     * Always takes a new id, and centres the map on the crafting player's floored position rather
     * than the spawn.
     */
    @Override
    public void onCreated(ItemStack itemstack, WorldServer2 world, PlayerEntity player)
    {
        itemstack.setItemDamage(world.getUniqueDataId("map"));
        String key = "map_" + itemstack.getItemDamage();
        MapItemData mapData = new MapItemData(key);
        world.setData(key, mapData);
        mapData.xCenter = MathHelper.floor(player.posX);
        mapData.zCenter = MathHelper.floor(player.posZ);
        mapData.scale = 3;
        mapData.dimension = (byte)world.dimension.dimension;
        mapData.markDirty();
    }
}
