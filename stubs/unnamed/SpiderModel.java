// Stand-in for the host game's spider model; no boxes of its own.
package unnamed;

public class SpiderModel extends ModelBase
{
}
