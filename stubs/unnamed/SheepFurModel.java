// Stand-in for the host game's sheep's wool layer model; no boxes of its own.
package unnamed;

public class SheepFurModel extends BaseModel
{
}
