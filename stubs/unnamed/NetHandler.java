// Stand-in for the host game's client connection handler: sends through the network manager and handles what it
// receives with the packet handler's defaults.
package unnamed;

public class NetHandler extends PacketHandler
{
    private final NetworkManager netManager;

    public NetHandler(NetworkManager netManager)
    {
        this.netManager = netManager;
    }

    @Override
    public boolean handlePacket()
    {
        return false;
    }

    public void addToSendQueue(Packet packet)
    {
        this.netManager.addToSendQueue(packet);
    }

    public void processReadPackets()
    {
        this.netManager.processReadPackets(this);
    }
}
