// Stand-in for the host game's cow model; no boxes of its own.
package unnamed;

public class CowModel extends BaseModel
{
}
