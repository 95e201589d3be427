// Stand-in for the host game's sheep body model (the shorn sheep); no boxes of its own.
package unnamed;

public class SheepWoolModel extends BaseModel
{
}
