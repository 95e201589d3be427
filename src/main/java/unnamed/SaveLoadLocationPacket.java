/*
 * Sends a type byte and a load-or-save flag, two bytes in all, and passes the received packet to
 * the handler's save/load location method. The one-argument constructor leaves loadSave false.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class SaveLoadLocationPacket extends Packet {
	public byte type;
	public boolean loadSave;

	public SaveLoadLocationPacket() {
	}

	public SaveLoadLocationPacket(byte type) {
		this.type = type;
	}

	public SaveLoadLocationPacket(boolean loadSave, byte type) {
		this.loadSave = loadSave;
		this.type = type;
	}

	@Override
	public void readData(DataInputStream stream) throws IOException {
		// The order must match writeData: type first, then the flag.
		this.type = stream.readByte();
		this.loadSave = stream.readBoolean();
	}

	@Override
	public void writeData(DataOutputStream stream) throws IOException {
		stream.writeByte(this.type);
		stream.writeBoolean(this.loadSave);
	}

	@Override
	public void handle(PacketHandler handler) {
		handler.handleSaveLoadLocation(this);
	}

	@Override
	public int getPacketSize() {
		return 2;
	}
}
