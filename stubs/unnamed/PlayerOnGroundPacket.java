// Stand-in for the host game's player ground-flag packet (the move packet with neither position nor look).
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class PlayerOnGroundPacket extends PlayerMovePacket
{
    public PlayerOnGroundPacket(boolean onGround)
    {
        super(onGround);
    }

    @Override
    public void handle(PacketHandler handler)
    {
        handler.handlePlayerOnGround(this);
    }
}
