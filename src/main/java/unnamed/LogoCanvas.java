/*
 * Shows one image loaded from the classpath, horizontally centred 32 pixels below the top of a
 * canvas whose preferred and minimum sizes are both 100 by 100 pixels.
 */
package unnamed;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

class LogoCanvas extends Canvas
{
  private static final long serialVersionUID = 1L;
  private BufferedImage logoImage;
  
  public LogoCanvas()
  {
    try
    {
      this.logoImage = ImageIO.read(LogoCanvas.class.getResource("/gui/logo.png"));
    }
    catch (IOException e) {}
    int size = 100;
    setPreferredSize(new Dimension(size, size));
    setMinimumSize(new Dimension(size, size));
  }
  
  @Override
  public void paint(Graphics graphics)
  {
    super.paint(graphics);
    graphics.drawImage(this.logoImage, getWidth() / 2 - this.logoImage.getWidth() / 2, 32, null);
  }
}
