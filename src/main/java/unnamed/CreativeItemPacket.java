/*
 * Carries an item ID and a one-byte type as a fixed payload, an int followed by a byte. On
 * receipt, it goes to the handler's creative item request method.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class CreativeItemPacket extends Packet {
	public int itemID;
	public byte type;

	public CreativeItemPacket() {
	}

	public CreativeItemPacket(int itemID, byte type) {
		this.itemID = itemID;
		this.type = type;
	}

	@Override
	public void readData(DataInputStream stream) throws IOException {
		this.itemID = stream.readInt();
		this.type = stream.readByte();
	}

	@Override
	public void writeData(DataOutputStream stream) throws IOException {
		stream.writeInt(this.itemID);
		stream.writeByte(this.type);
	}

	@Override
	public void handle(PacketHandler handler) {
		handler.handleRequestCreativeItem(this);
	}

	@Override
	public int getPacketSize() {
		// Four bytes for the int itemID plus one for the type byte.
		return 5;
	}
}
