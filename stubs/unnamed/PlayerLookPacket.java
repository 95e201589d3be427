// Stand-in for the host game's player look packet: yaw, pitch and ground flag.
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class PlayerLookPacket extends PlayerMovePacket
{
    public PlayerLookPacket(float yaw, float pitch, boolean onGround)
    {
        super(onGround);
        this.yaw = yaw;
        this.pitch = pitch;
    }

    @Override
    public void readData(DataInputStream stream) throws IOException
    {
        this.yaw = stream.readFloat();
        this.pitch = stream.readFloat();
        super.readData(stream);
    }

    @Override
    public void writeData(DataOutputStream stream) throws IOException
    {
        stream.writeFloat(this.yaw);
        stream.writeFloat(this.pitch);
        super.writeData(stream);
    }

    @Override
    public int getPacketSize()
    {
        return 9;
    }
}
