// Stand-in for the host game's chat message base, passed to PacketHandler.handleChatMessageBase.
package unnamed;

public class ChatMessageBase
{
}
