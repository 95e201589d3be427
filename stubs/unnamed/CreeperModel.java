// Stand-in for the host game's creeper model; no boxes of its own.
package unnamed;

public class CreeperModel extends ModelBase
{
}
