// Stand-in for the host game's wolf model; no boxes of its own.
package unnamed;

public class WolfModel extends ModelBase
{
}
