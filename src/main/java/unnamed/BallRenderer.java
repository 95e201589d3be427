/*
 * Compiles a smooth, outward-facing sphere of radius 0.5 (32 slices, 32 stacks), with the grass
 * texture bound, into one OpenGL display list. Each draw replays that list with blending off and
 * lighting on, then switches them back. compileBall must run before renderBall, because sphereID
 * is set only there.
 */
package unnamed;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.GLU;
import org.lwjgl.util.glu.Sphere;

public class BallRenderer {
	private Minecraft mc;
    private int sphereID;


	public BallRenderer(Minecraft minecraft) {
		mc = minecraft;
	}
	
	// Builds a display list with a textured sphere
	public void compileBall() {
        Sphere sphere = new Sphere();

        sphere.setDrawStyle(GLU.GLU_FILL);
        sphere.setNormals(GLU.GLU_SMOOTH);
        sphere.setOrientation(GLU.GLU_OUTSIDE);

        sphereID = GL11.glGenLists(1);
        // GL_COMPILE records the following calls into the list instead of running them now.
        GL11.glNewList(sphereID, GL11.GL_COMPILE);
        mc.renderEngine.bindTexture(mc.renderEngine.getTexture("/terrain/grass.png"));
        sphere.draw(0.5f, 32, 32);

        GL11.glEndList();
    }
    
    public void renderBall() {
    	GL11.glDisable(GL11.GL_BLEND);
    	GL11.glColor4f(1.0f, 1.0f, 1.0f, 0.5f);
        GLStack.enableLighting();
    	
    	GL11.glCallList(sphereID);
    		
    	// Afterwards blending is switched on and lighting off, whatever the caller had before.
    	GL11.glEnable(GL11.GL_BLEND);
    	GLStack.disableLighting();
    }
}
