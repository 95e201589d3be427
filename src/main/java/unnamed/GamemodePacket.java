/*
 * Sends a single gamemode ID byte, reading and writing exactly that byte, and routes the received
 * packet to the handler's gamemode change method.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class GamemodePacket extends Packet {
	public byte gamemodeID;

	public GamemodePacket() {
	}

	public GamemodePacket(byte gamemodeID) {
		this.gamemodeID = gamemodeID;
	}

	@Override
	public void readData(DataInputStream stream) throws IOException {
		this.gamemodeID = stream.readByte();
	}

	@Override
	public void writeData(DataOutputStream stream) throws IOException {
		stream.writeByte(this.gamemodeID);
	}

	@Override
	public void handle(PacketHandler handler) {
		handler.handleGamemodeChange(this);
	}

	@Override
	public int getPacketSize() {
		// Matches the one byte that writeData writes.
		return 1;
	}
}
