/*
 * Saved state of one map: its centre, dimension, a scale clamped to 0-4 and a 128x128 colour array
 * indexed x + z * 128. At run time it also keeps a PlayerMarker for each player seen with the map,
 * and updateVisiblePlayers rebuilds decorations from those markers. updateArea widens each
 * marker's changed range for one column. updateFromPacket applies byte packets that either write a
 * colour column or replace the decoration list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapItemData extends WorldSavedData
{
    public int xCenter;
    public int zCenter;
    public byte dimension;
    public byte scale;
    public byte[] colors = new byte[16384];
    /**
     * Read by updateVisiblePlayers for the rotation in some dimensions; it is not advanced in this
     * class.
     */
    public int tick;
    /**
     * playerMarkers and playerMarkerByEntity are added to and removed from together; the map gives
     * lookup by player, and the list gives the iteration order.
     */
    public List<PlayerMarker> playerMarkers = new ArrayList<>();
    private Map<PlayerEntity, PlayerMarker> playerMarkerByEntity = new HashMap<>();
    public List<MapDecoration> decorations = new ArrayList<>();

    public MapItemData(String name)
    {
        super(name);
    }

    @Override
    public void readFromNBT(NBTTagCompound nbt)
    {
        dimension = nbt.getByte("dimension");
        xCenter = nbt.getInteger("xCenter");
        zCenter = nbt.getInteger("zCenter");
        scale = nbt.getByte("scale");

        if (scale < 0)
        {
            scale = 0;
        }

        if (scale > 4)
        {
            scale = 4;
        }

        short width = nbt.getShort("width");
        short height = nbt.getShort("height");

        // Arrays of other sizes are centred. Width 64 gives xOffset 32, so stored column 0 lands
        // at x 32; width 256 gives -64, so the outer 64 columns on each side are dropped.
        if (width == 128 && height == 128)
        {
            colors = nbt.getByteArray("colors");
        }
        else
        {
            byte[] storedColors = nbt.getByteArray("colors");
            colors = new byte[16384];
            int xOffset = (128 - width) / 2;
            int zOffset = (128 - height) / 2;

            for (int row = 0; row < height; ++row)
            {
                int z = row + zOffset;

                if (z >= 0 && z < 128)
                {
                    for (int column = 0; column < width; ++column)
                    {
                        int x = column + xOffset;

                        if (x >= 0 && x < 128)
                        {
                            colors[x + z * 128] = storedColors[column + row * width];
                        }
                    }
                }
            }
        }
    }

    @Override
    public void writeToNBT(NBTTagCompound nbt)
    {
        nbt.setByte("dimension", dimension);
        nbt.setInteger("xCenter", xCenter);
        nbt.setInteger("zCenter", zCenter);
        nbt.setByte("scale", scale);
        // Always saved as 128x128, so a resized map loads through the direct path next time.
        nbt.setShort("width", (short)128);
        nbt.setShort("height", (short)128);
        nbt.setByteArray("colors", colors);
    }

    public void updateVisiblePlayers(PlayerEntity entityPlayer, ItemStack mapStack)
    {
        // A player is registered once; later calls only refresh the decorations.
        if (!playerMarkerByEntity.containsKey(entityPlayer))
        {
            PlayerMarker marker = new PlayerMarker(this, entityPlayer);
            playerMarkerByEntity.put(entityPlayer, marker);
            playerMarkers.add(marker);
        }

        decorations.clear();

        for (int i = 0; i < playerMarkers.size(); ++i)
        {
            PlayerMarker marker = playerMarkers.get(i);

            // Dead players, and players no longer carrying this map, lose their marker; --i
            // revisits the index that the removal shifted into.
            if (!marker.player.isDead && marker.player.inventory.hasItemStack(mapStack))
            {
                // Offset from the centre in map pixels, divided by 2^scale: at scale 2, a player
                // 100 blocks east of the centre gives relX 25.
                float relX = (float)(marker.player.posX - xCenter) / (float)(1 << scale);
                float relZ = (float)(marker.player.posZ - zCenter) / (float)(1 << scale);
                byte halfWidth = 64;
                byte halfHeight = 64;

                // Players more than 64 pixels from the centre on either axis get no decoration but
                // keep their marker.
                if (relX >= -halfWidth && relZ >= -halfHeight && relX <= halfWidth && relZ <= halfHeight)
                {
                    byte type = 0;
                    // Marker positions are in half-pixel units: relX 10 becomes 20. The far edge's
                    // 128 is kept at 127, so it does not wrap to the near edge.
                    byte x = (byte)Math.min(127, (int)((double)(relX * 2.0F) + 0.5D));
                    byte z = (byte)Math.min(127, (int)((double)(relZ * 2.0F) + 0.5D));
                    // Yaw becomes one of 16 steps: 90 degrees gives 4.0 + 0.5, which truncates to
                    // 4.
                    byte rotation = (byte)((int)((double)(marker.player.rotationYaw * 16.0F / 360.0F) + 0.5D));

                    // In these dimensions the marker turns erratically over time instead of following the player
                    if (dimension % 3 > 0)
                    {
                        // Ticks 0-9 share one step, so the computed rotation stays the same within
                        // each run of 10 ticks.
                        int step = tick / 10;
                        rotation = (byte)(step * step * 34187121 + step * 121 >> 15 & 15);
                    }

                    // A player in another dimension keeps the marker but is not drawn.
                    if (marker.player.entityDimension == dimension)
                    {
                        decorations.add(new MapDecoration(this, type, x, z, rotation));
                    }
                }
            }
            else
            {
                playerMarkerByEntity.remove(marker.player);
                playerMarkers.remove(marker);
                --i;
            }
        }
    }

    public void updateArea(int x, int minZ, int maxZ)
    {
        super.markDirty();

        // Column x's range is widened, never narrowed, for every marker; a negative bound counts
        // as unset and is simply replaced.
        for (int i = 0; i < playerMarkers.size(); ++i)
        {
            PlayerMarker marker = playerMarkers.get(i);

            if (marker.minArea[x] < 0 || marker.minArea[x] > minZ)
            {
                marker.minArea[x] = minZ;
            }

            if (marker.maxArea[x] < 0 || marker.maxArea[x] < maxZ)
            {
                marker.maxArea[x] = maxZ;
            }
        }
    }

    public void updateFromPacket(byte[] data)
    {
        if (data.length == 0)
        {
            return;
        }

        // Type 0 writes a colour column: data[1] is x, data[2] the starting z, and the remaining
        // bytes are colours going down. {0, 5, 120, then ten bytes} writes only the 8 that fit, at
        // z 120-127.
        if (data[0] == 0 && data.length >= 3)
        {
            int x = data[1] & 255;
            int z = data[2] & 255;

            if (x < 128)
            {
                for (int i = 0; i < data.length - 3 && i + z < 128; ++i)
                {
                    colors[(i + z) * 128 + x] = data[i + 3];
                }
            }

            markDirty();
        }
        else if (data[0] == 1)
        {
            // Type 1 replaces every decoration with 3-byte records whose first byte packs the type
            // in its low 4 bits and the rotation above them, so 35 gives type 3, rotation 2. A
            // trailing partial record is ignored.
            decorations.clear();

            for (int i = 0; i < (data.length - 1) / 3; ++i)
            {
                byte type = (byte)(data[i * 3 + 1] % 16);
                byte x = data[i * 3 + 2];
                byte z = data[i * 3 + 3];
                byte rotation = (byte)(data[i * 3 + 1] / 16);
                decorations.add(new MapDecoration(this, type, x, z, rotation));
            }
        }
    }
}
