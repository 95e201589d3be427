/*
 * Serializes one player ability state as a fixed four-byte payload, written and read field for
 * field in the same order, and hands itself to the packet handler's handleSetAbility for dispatch.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * One ability toggle of the player: the ability id as a short, then enabled and unlocked.
 */
public class SetAbilityPacket extends Packet
{
    public int abilityId;
    public boolean enabled;
    public boolean unlocked;

    /**
     * The empty constructor leaves every field at its default for readData to fill.
     */
    public SetAbilityPacket()
    {
    }

    public SetAbilityPacket(int abilityId, boolean enabled, boolean unlocked)
    {
        this.abilityId = abilityId;
        this.enabled = enabled;
        this.unlocked = unlocked;
    }

    @Override
    public void readData(DataInputStream stream) throws IOException
    {
        // readShort sign-extends, so an id outside the short range does not survive the trip:
        // 40000 is written as its low 16 bits and read back as -25536.
        this.abilityId = stream.readShort();
        this.enabled = stream.readBoolean();
        this.unlocked = stream.readBoolean();
    }

    @Override
    public void writeData(DataOutputStream stream) throws IOException
    {
        stream.writeShort(this.abilityId);
        stream.writeBoolean(this.enabled);
        stream.writeBoolean(this.unlocked);
    }

    @Override
    public void handle(PacketHandler handler)
    {
        handler.handleSetAbility(this);
    }

    @Override
    public int getPacketSize()
    {
        // Two bytes for the short id plus one byte for each of the two booleans.
        return 4;
    }
}
