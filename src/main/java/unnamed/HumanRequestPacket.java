/*
 * A request with no payload: reading and writing consume nothing, the size is zero, and receiving
 * it only calls the handler's human request method.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class HumanRequestPacket extends Packet {

	@Override
	public void readData(DataInputStream stream) throws IOException {
	}

	@Override
	public void writeData(DataOutputStream stream) throws IOException {
	}

	@Override
	public void handle(PacketHandler handler) {
		handler.handleRequestHuman(this);
	}

	@Override
	public int getPacketSize() {
		return 0;
	}
}
