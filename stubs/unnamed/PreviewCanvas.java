// Stand-in for the host game's isometric save-preview canvas: an AWT component the applet starts and stops;
// the stand-in draws an empty canvas.
package unnamed;

import java.awt.Canvas;

public class PreviewCanvas extends Canvas
{
    private static final long serialVersionUID = 1L;

    public void start()
    {
    }

    public void stop()
    {
    }
}
