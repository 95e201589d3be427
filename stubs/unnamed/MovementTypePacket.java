// Stand-in for the host game's movement-input packet: strafe, forward, jump and sneak flags, pitch and yaw.
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MovementTypePacket extends Packet
{
    public float strafe;
    public float forward;
    public boolean jumping;
    public boolean sneaking;
    public float pitch;
    public float yaw;

    public MovementTypePacket(float strafe, float forward, boolean jumping, boolean sneaking, float pitch, float yaw)
    {
        this.strafe = strafe;
        this.forward = forward;
        this.jumping = jumping;
        this.sneaking = sneaking;
        this.pitch = pitch;
        this.yaw = yaw;
    }

    @Override
    public void readData(DataInputStream stream) throws IOException
    {
        this.strafe = stream.readFloat();
        this.forward = stream.readFloat();
        this.pitch = stream.readFloat();
        this.yaw = stream.readFloat();
        this.jumping = stream.readBoolean();
        this.sneaking = stream.readBoolean();
    }

    @Override
    public void writeData(DataOutputStream stream) throws IOException
    {
        stream.writeFloat(this.strafe);
        stream.writeFloat(this.forward);
        stream.writeFloat(this.pitch);
        stream.writeFloat(this.yaw);
        stream.writeBoolean(this.jumping);
        stream.writeBoolean(this.sneaking);
    }

    @Override
    public void handle(PacketHandler handler)
    {
        handler.handleMovementTypePacket(this);
    }

    @Override
    public int getPacketSize()
    {
        return 18;
    }
}
