// Stand-in for the host game's map player marker: the tracked player and, per map column, the
// dirty row range still to send (negative = unset).
package unnamed;

import java.util.Arrays;

public class PlayerMarker
{
    public final PlayerEntity player;
    public int[] minArea = new int[128];
    public int[] maxArea = new int[128];

    public PlayerMarker(MapItemData data, PlayerEntity player)
    {
        this.player = player;
        Arrays.fill(this.minArea, -1);
        Arrays.fill(this.maxArea, -1);
    }
}
