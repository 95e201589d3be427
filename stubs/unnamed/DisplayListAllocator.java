// Stand-in for the host game's display list allocator.
package unnamed;

import org.lwjgl.opengl.GL11;

public class DisplayListAllocator
{
    public static int allocate(int count)
    {
        return GL11.glGenLists(count);
    }
}
