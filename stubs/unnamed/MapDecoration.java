// Stand-in for the host game's map icon: type, position (-128..127 around the centre) and
// rotation in sixteenths of a turn.
package unnamed;

public class MapDecoration
{
    public byte type;
    public byte x;
    public byte z;
    public byte rotation;

    public MapDecoration(MapItemData data, byte type, byte x, byte z, byte rotation)
    {
        this.type = type;
        this.x = x;
        this.z = z;
        this.rotation = rotation;
    }
}
