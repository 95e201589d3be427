// Stand-in for the host game's GL helpers: attribute push/pop and the standard lighting for items and models.
package unnamed;

import java.nio.FloatBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class GLStack
{
    public static void push()
    {
        GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);
    }

    public static void pop()
    {
        GL11.glPopAttrib();
    }

    /** Two fixed white lights from above, lighting models by their normals. */
    public static void enableLighting()
    {
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_LIGHT0);
        GL11.glEnable(GL11.GL_LIGHT1);
        GL11.glEnable(GL11.GL_COLOR_MATERIAL);
        GL11.glColorMaterial(GL11.GL_FRONT_AND_BACK, GL11.GL_AMBIENT_AND_DIFFUSE);
        light(GL11.GL_LIGHT0, 0.2F, 1.0F, -0.7F);
        light(GL11.GL_LIGHT1, -0.2F, 1.0F, 0.7F);
        GL11.glShadeModel(GL11.GL_FLAT);
        GL11.glLightModel(GL11.GL_LIGHT_MODEL_AMBIENT, buffer(0.4F, 0.4F, 0.4F, 1.0F));
    }

    private static void light(int light, float x, float y, float z)
    {
        GL11.glLight(light, GL11.GL_POSITION, buffer(x, y, z, 0.0F));
        GL11.glLight(light, GL11.GL_DIFFUSE, buffer(0.6F, 0.6F, 0.6F, 1.0F));
        GL11.glLight(light, GL11.GL_AMBIENT, buffer(0.0F, 0.0F, 0.0F, 1.0F));
    }

    private static FloatBuffer buffer(float a, float b, float c, float d)
    {
        FloatBuffer buffer = BufferUtils.createFloatBuffer(4);
        buffer.put(a).put(b).put(c).put(d).flip();
        return buffer;
    }

    public static void disableLighting()
    {
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_LIGHT0);
        GL11.glDisable(GL11.GL_LIGHT1);
        GL11.glDisable(GL11.GL_COLOR_MATERIAL);
    }

    /** The same lights turned for items lying flat in the GUI. */
    public static void enableGUIStandardItemLighting()
    {
        GL11.glPushMatrix();
        GL11.glRotatef(-30.0F, 0.0F, 1.0F, 0.0F);
        GL11.glRotatef(165.0F, 1.0F, 0.0F, 0.0F);
        enableLighting();
        GL11.glPopMatrix();
    }
}
