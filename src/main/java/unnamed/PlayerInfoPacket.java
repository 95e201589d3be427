/*
 * Carries one player-list entry, with name, connection flag, ping and score read in the same order
 * they are written. Names are read with a limit of 16, and any non-zero flag byte counts as
 * connected.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class PlayerInfoPacket extends Packet {
	public String playerName;
	public boolean isConnected;
	public int ping;
	public int score;

	@Override
	public void readData(DataInputStream stream) throws IOException {
		this.playerName = this.readString(stream, 16);
		this.isConnected = stream.readByte()!=0;
		// Ping travels as a signed 16-bit short, so only values from -32768 to 32767 come back
		// unchanged.
		this.ping = stream.readShort();
		this.score = stream.readInt();
	}

	@Override
	public void writeData(DataOutputStream stream) throws IOException {
		this.writeString(this.playerName, stream);
		stream.writeByte(this.isConnected ? 1 : 0);
		stream.writeShort(this.ping);
		stream.writeInt(this.score);
	}

	@Override
	public void handle(PacketHandler handler) {
		handler.handlePlayerInfo(this);
	}

	@Override
	public int getPacketSize() {
		// Name length plus 2, then 1, 2 and 4 bytes for the flag, ping and score.
		return this.playerName.length() + 2 + 1 + 2 + 4;
	}
}
