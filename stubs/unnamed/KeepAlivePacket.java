// Stand-in for the host game's keep-alive packet (no payload).
package unnamed;

public class KeepAlivePacket extends Packet
{
    @Override
    public void handle(PacketHandler handler)
    {
        handler.handleKeepAlive(this);
    }
}
