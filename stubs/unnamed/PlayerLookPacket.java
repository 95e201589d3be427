// Stand-in for the host game's player look packet: yaw, pitch and ground flag.
package unnamed;

public class PlayerLookPacket extends PlayerMovePacket
{
    public PlayerLookPacket(float yaw, float pitch, boolean onGround)
    {
        super(onGround);
        this.rotating = true;
        this.yaw = yaw;
        this.pitch = pitch;
    }
}
