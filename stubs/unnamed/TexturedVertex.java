// Stand-in for the host game's model vertex: a position and texture coordinates.
package unnamed;

public class TexturedVertex
{
    public Vec3 position;
    public float u;
    public float v;

    public TexturedVertex(float x, float y, float z, float u, float v)
    {
        this(Vec3.createVector(x, y, z), u, v);
    }

    private TexturedVertex(Vec3 position, float u, float v)
    {
        this.position = position;
        this.u = u;
        this.v = v;
    }

    /** The same position with other texture coordinates. */
    public TexturedVertex setTexturePosition(float u, float v)
    {
        return new TexturedVertex(this.position, u, v);
    }
}
