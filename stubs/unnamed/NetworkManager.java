// Stand-in for the host game's connection: queues sent packets and hands received ones to the handler. There is
// no server and no socket, so nothing is ever received and the sent packets go nowhere.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class NetworkManager
{
    private final List<Packet> sendQueue = new ArrayList<Packet>();
    private final List<Packet> readQueue = new ArrayList<Packet>();
    private final Thread writeThread = new Thread("Client write thread");
    private boolean running = true;

    public void addToSendQueue(Packet packet)
    {
        if (this.running)
        {
            this.sendQueue.add(packet);
        }
    }

    /** Hands the received packets to the handler; the queued sent packets are written (dropped: no peer). */
    public void processReadPackets(PacketHandler handler)
    {
        for (Packet packet : this.readQueue)
        {
            packet.handle(handler);
        }
        this.readQueue.clear();
        this.sendQueue.clear();
    }

    public void networkShutdown(String reason, Object[] args)
    {
        this.running = false;
        this.sendQueue.clear();
        this.readQueue.clear();
    }

    static boolean isRunning(NetworkManager manager)
    {
        return manager.running;
    }

    static Thread getWriteThread(NetworkManager manager)
    {
        return manager.writeThread;
    }
}
