// Stand-in for the host game's packet of this name; the client never receives one here, so it carries no payload.
package unnamed;

public class WorldHeaderPacket extends Packet
{
    @Override
    public void handle(PacketHandler handler)
    {
        handler.handleWorldHeader(this);
    }
}
