// Stand-in for the host game's player movement packet base: position, look and ground flag; subclasses say which parts they carry.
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
    /** Whether the packet carries the position, and the look. */
    protected boolean moving;
    protected boolean rotating;

    public PlayerMovePacket(boolean onGround)
    {
        this.onGround = onGround;
    }

    @Override
    public void readData(DataInputStream stream) throws IOException
    {
        if (this.moving)
        {
            this.xPosition = stream.readDouble();
            this.yPosition = stream.readDouble();
            this.stance = stream.readDouble();
            this.zPosition = stream.readDouble();
        }
        if (this.rotating)
        {
            this.yaw = stream.readFloat();
            this.pitch = stream.readFloat();
        }
        this.onGround = stream.read() != 0;
    }

    @Override
    public void writeData(DataOutputStream stream) throws IOException
    {
        if (this.moving)
        {
            stream.writeDouble(this.xPosition);
            stream.writeDouble(this.yPosition);
            stream.writeDouble(this.stance);
            stream.writeDouble(this.zPosition);
        }
        if (this.rotating)
        {
            stream.writeFloat(this.yaw);
            stream.writeFloat(this.pitch);
        }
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
        return 1 + (this.moving ? 32 : 0) + (this.rotating ? 8 : 0);
    }
}
