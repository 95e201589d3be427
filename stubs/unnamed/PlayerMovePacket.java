// Stand-in for the host game's player movement packet base: position, look and ground flag; subclasses fill a part.
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class PlayerMovePacket extends Packet
{
    public double xPosition;
    public double yPosition;
    public double zPosition;
    public double stance;
    public float yaw;
    public float pitch;
    public boolean onGround;

    public PlayerMovePacket(boolean onGround)
    {
        this.onGround = onGround;
    }

    @Override
    public void readData(DataInputStream stream) throws IOException
    {
        this.onGround = stream.read() != 0;
    }

    @Override
    public void writeData(DataOutputStream stream) throws IOException
    {
        stream.write(this.onGround ? 1 : 0);
    }

    @Override
    public void handle(PacketHandler handler)
    {
        handler.handlePlayerPosition(this);
    }

    @Override
    public int getPacketSize()
    {
        return 1;
    }
}
