// Stand-in for the host game's player position-and-look packet.
package unnamed;

public class PlayerPositionLookPacket extends PlayerMovePacket
{
    public PlayerPositionLookPacket(double x, double minY, double y, double z, float yaw, float pitch, boolean onGround)
    {
        super(onGround);
        this.moving = true;
        this.rotating = true;
        this.xPosition = x;
        this.yPosition = minY;
        this.stance = y;
        this.zPosition = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }
}
