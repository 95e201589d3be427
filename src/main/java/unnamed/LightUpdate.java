/*
 * Holds a pending lighting recalculation for one light type over an inclusive box of block
 * coordinates. updateLighting recomputes each cell in loaded, non-empty columns from its own
 * emission and its six neighbours' saved light. It writes any change and passes a value one lower
 * to neighbouring cells through the world. tryMerge lets a caller fold a nearby box into this one
 * instead of keeping a separate one, growing the bounds only when the added volume is tiny.
 */
package unnamed;

public class LightUpdate {

	/**
	 * Selects which light map is read and written; updateLighting distinguishes the SKY and BLOCK
	 * values.
	 */
	public final BlockMaterial lightType;
    /**
     * Bounds are inclusive. updateLighting clamps Y to the world height, and tryMerge may widen
     * all six bounds.
     */
    public int minX;
    public int minY;
    public int minZ;
    public int maxX;
    public int maxY;
    public int maxZ;

    public LightUpdate(BlockMaterial type, int x1, int y1, int z1, int x2, int y2, int z2) {
        lightType = type;
        minX = x1;
        minY = y1;
        minZ = z1;
        maxX = x2;
        maxY = y2;
        maxZ = z2;
    }

    public void updateLighting(WorldServer2 world) {
        // Cells are counted inclusively, and the box is refused if it holds more than one 16 by 16
        // column of the dimension's height. With height 128 that limit is 32768 cells.
        if ((maxX - minX + 1) * (maxY - minY + 1) * (maxZ - minZ + 1) > world.dimension.height * 16 * 16) {
            System.out.println("Light too large, skipping!");
            return;
        }
        int cacheX = 0;
        int cacheZ = 0;
        int dummy = 0;
        boolean cachedColumnLoaded = false;
        for (int x = minX; x <= maxX; x++) {
        	for (int z = minZ; z <= maxZ; z++) {
	            int chunkX = x >> 4;
	            int chunkZ = z >> 4;
	            dummy = 0;
	            boolean columnLoaded;
	            if (dummy != 0 && chunkX == cacheX && chunkZ == cacheZ) {
	            	columnLoaded = cachedColumnLoaded;
	            }
	            else {
	                // A column is processed only if its chunk is loaded and not empty; otherwise
	                // the whole column is skipped.
	                columnLoaded = world.isBoxLoaded(x, 0, z, 1);
	                if (columnLoaded && world.getChunkFromChunkCoords(x >> 4, z >> 4).isEmpty()) columnLoaded = false;
	                cachedColumnLoaded = columnLoaded;
	                cacheX = chunkX;
	                cacheZ = chunkZ;
	            }
	            if (columnLoaded) {
	            	// Clamping rewrites the fields themselves, so the stored box stays inside the
	            	// world after this call.
	            	if (minY < 0) minY = 0;
	                if (maxY >= world.dimension.height) maxY = world.dimension.height - 1;
	                for (int y = minY; y <= maxY; y++) {
	                    int oldLight = world.getSavedLightValue(lightType, x, y, z);
	                    int blkId = world.getBlockId(x, y, z);
	                    int blkOpacity = Block.lightOpacity[blkId];
	                    // Opacity is raised to at least 1 so that light falls by at least one
	                    // level for each block it passes through.
	                    if (blkOpacity == 0) {
	                        blkOpacity = 1;
	                	}
	                    int emission = 0;
	                    if (lightType == BlockMaterial.SKY) {
	                        if (world.isBlockExposed(x, y, z)) emission = 15; //Block is exposed, maximum intensity
	                    }
	                    else if (lightType == BlockMaterial.BLOCK) {
	                        emission = Block.lightValue[blkId]; //Check if block emits light
	                    }
	                    int newLight;
	                    // Fully opaque blocks that emit nothing become dark without consulting
	                    // their neighbours.
	                    if (blkOpacity >= 15 && emission == 0) {
	                        newLight = 0;
	                    }
	                    else {
	                        int maxVal = world.getSavedLightValue(lightType, x - 1, y, z);
	                        int value = world.getSavedLightValue(lightType, x + 1, y, z);
	                        if (value > maxVal) maxVal = value;
	                        value = world.getSavedLightValue(lightType, x, y - 1, z);
	                        if (value > maxVal) maxVal = value;
	                        value = world.getSavedLightValue(lightType, x, y + 1, z);
	                        if (value > maxVal) maxVal = value;
	                        value = world.getSavedLightValue(lightType, x, y, z - 1);
	                        if (value > maxVal) maxVal = value;
	                        value = world.getSavedLightValue(lightType, x, y, z + 1);
	                        if (value > maxVal) maxVal = value;
	                        // The result is the brightest neighbour minus opacity, floored at 0
	                        // and then raised to the block's own emission. With neighbours up to
	                        // 12 and opacity 1, the result is 11; a block emitting 14 keeps 14.
	                        int finalLight = maxVal - blkOpacity;
	                        if (finalLight < 0) finalLight = 0;
	                        if (emission > finalLight) finalLight = emission;
	                        newLight = finalLight;
	                    }
	                    if (oldLight != newLight) {
	                        world.setLightValue(lightType, x, y, z, newLight);
	                        // Neighbours are updated with a value one lower than the new light,
	                        // never below 0.
	                        int adjustVal = newLight - 1;
	                        if (adjustVal < 0) adjustVal = 0;
	                        world.updateLightByType(lightType, x - 1, y, z, adjustVal);
	                        world.updateLightByType(lightType, x, y - 1, z, adjustVal);
	                        world.updateLightByType(lightType, x, y, z - 1, adjustVal);
	                        // Lower-side neighbours are always updated; an upper-side neighbour is
	                        // updated only once the coordinate plus one has reached the box's
	                        // maximum on that axis.
	                        if (x + 1 >= maxX) world.updateLightByType(lightType, x + 1, y, z, adjustVal);
	                        if (y + 1 >= maxY) world.updateLightByType(lightType, x, y + 1, z, adjustVal);
	                        if (z + 1 >= maxZ) world.updateLightByType(lightType, x, y, z + 1, adjustVal);
	                    }
	                }
	            }
            }
        }
    }

    public boolean tryMerge(int x1, int y1, int z1, int x2, int y2, int z2) {
        // A box already inside this one needs no change.
        if (x1 >= minX && y1 >= minY && z1 >= minZ && x2 <= maxX && y2 <= maxY && z2 <= maxZ) {
            return true;
        }
        // Otherwise the box may reach at most one block past each face of this one to be
        // considered for merging.
        int margin = 1;
        if (x1 >= minX - margin && y1 >= minY - margin && z1 >= minZ - margin && x2 <= maxX + margin && y2 <= maxY + margin && z2 <= maxZ + margin) {
            int oldX = maxX - minX;
            int oldY = maxY - minY;
            int oldZ = maxZ - minZ;
            // The incoming box is widened to cover this one, which gives the union.
            if (x1 > minX) x1 = minX;
            if (y1 > minY) y1 = minY;
            if (z1 > minZ) z1 = minZ;
            if (x2 < maxX) x2 = maxX;
            if (y2 < maxY) y2 = maxY;
            if (z2 < maxZ) z2 = maxZ;
            int newX = x2 - x1;
            int newY = y2 - y1;
            int newZ = z2 - z1;
            // Volumes use extents of max minus min rather than cell counts, so a box that is flat
            // on any axis has volume 0.
            int oldVolume = oldX * oldY * oldZ;
            // Merges only if the union adds at most 2 to that volume. Take a box of 0..0 by 0..0
            // by 0..5, with volume 0. Adding x from -1 gives extents 1, 0, 5, still volume 0, so
            // it merges. A 0..10 cube has volume 1000; extending x to 11 gives 1100, so it is
            // refused.
            if (newX * newY * newZ - oldVolume <= 2) {
                minX = x1;
                minY = y1;
                minZ = z1;
                maxX = x2;
                maxY = y2;
                maxZ = z2;
                return true;
            }
        }
        return false;
    }
    
}
