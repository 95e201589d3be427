/*
 * An AWT canvas whose preferred and minimum sizes are both fixed to a square of the given side.
 */
package unnamed;

import java.awt.Canvas;
import java.awt.Dimension;

class FixedSizeCanvas extends Canvas
{
	private static final long serialVersionUID = 1L;
		
	public FixedSizeCanvas(int size)
	{
		super();
		setPreferredSize(new Dimension(size,size));
		setMinimumSize(new Dimension(size,size));
	}
}
