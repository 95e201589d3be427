// Stand-in for the host game's player position-and-look packet.
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class PlayerPositionLookPacket extends PlayerMovePacket
{
    public PlayerPositionLookPacket(double x, double minY, double y, double z, float yaw, float pitch, boolean onGround)
    {
        super(onGround);
        this.xPosition = x;
        this.yPosition = minY;
        this.stance = y;
        this.zPosition = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    @Override
    public void readData(DataInputStream stream) throws IOException
    {
        this.xPosition = stream.readDouble();
        this.yPosition = stream.readDouble();
        this.stance = stream.readDouble();
        this.zPosition = stream.readDouble();
        this.yaw = stream.readFloat();
        this.pitch = stream.readFloat();
        super.readData(stream);
    }

    @Override
    public void writeData(DataOutputStream stream) throws IOException
    {
        stream.writeDouble(this.xPosition);
        stream.writeDouble(this.yPosition);
        stream.writeDouble(this.stance);
        stream.writeDouble(this.zPosition);
        stream.writeFloat(this.yaw);
        stream.writeFloat(this.pitch);
        super.writeData(stream);
    }

    @Override
    public int getPacketSize()
    {
        return 41;
    }
}
