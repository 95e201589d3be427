// Stand-in for the host game's player position packet: x, bounding-box bottom, y, z and ground flag.
package unnamed;

public class PlayerPositionPacket extends PlayerMovePacket
{
    public PlayerPositionPacket(double x, double minY, double y, double z, boolean onGround)
    {
        super(onGround);
        this.moving = true;
        this.xPosition = x;
        this.yPosition = minY;
        this.stance = y;
        this.zPosition = z;
    }
}
