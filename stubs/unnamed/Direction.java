// Stand-in for the host game's direction table: for a facing 0-3 (south, west, north, east), the
// direction index of the opposite side.
package unnamed;

public class Direction
{
    public static final int[] facingSides = {2, 3, 0, 1};
}
