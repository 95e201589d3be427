// Stand-in for the host game's four-legged model (the pig's); the stand-in keeps no boxes of its own.
package unnamed;

public class BaseModel extends ModelBase
{
    public BaseModel()
    {
    }

    public BaseModel(float scale)
    {
    }
}
