// Stand-in for the host game's ghast model; no boxes of its own.
package unnamed;

public class GhastModel extends ModelBase
{
}
