// Stand-in for the host game's vertex batcher: collects quads and draws them in GL immediate mode.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class Tessellator
{
    public static final Tessellator instance = new Tessellator();
    private final List<double[]> vertices = new ArrayList<double[]>();
    private boolean hasColor;
    private int color;
    private boolean hasNormal;
    private float normalX;
    private float normalY;
    private float normalZ;

    public void startDrawingQuads()
    {
        this.vertices.clear();
        this.hasColor = false;
        this.hasNormal = false;
    }

    public void setColorOpaque(int rgb)
    {
        this.hasColor = true;
        this.color = rgb;
    }

    public void setNormal(float x, float y, float z)
    {
        this.hasNormal = true;
        this.normalX = x;
        this.normalY = y;
        this.normalZ = z;
    }

    public void addVertexWithUV(double x, double y, double z, double u, double v)
    {
        this.vertices.add(new double[] {x, y, z, u, v});
    }

    public void draw()
    {
        GL11.glBegin(GL11.GL_QUADS);
        // Only the last color and normal set before draw reach GL, once for the whole batch,
        // whereas the host game's batcher stores them per vertex.
        if (this.hasColor)
        {
            GL11.glColor3ub((byte)(this.color >> 16), (byte)(this.color >> 8), (byte)this.color);
        }
        if (this.hasNormal)
        {
            GL11.glNormal3f(this.normalX, this.normalY, this.normalZ);
        }
        for (double[] vertex : this.vertices)
        {
            GL11.glTexCoord2d(vertex[3], vertex[4]);
            GL11.glVertex3d(vertex[0], vertex[1], vertex[2]);
        }
        GL11.glEnd();
        this.vertices.clear();
    }
}
