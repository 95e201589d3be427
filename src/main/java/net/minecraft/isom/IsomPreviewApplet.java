/*
 * Puts a PreviewCanvas in an applet, filling the whole area through the BorderLayout centre, and
 * passes the applet's start and stop calls on to the canvas.
 */
package net.minecraft.isom;

import java.applet.Applet;
import java.awt.BorderLayout;

import unnamed.PreviewCanvas;

public class IsomPreviewApplet extends Applet {
	
	private static final long serialVersionUID = 1L;
	private PreviewCanvas canvas = new PreviewCanvas();

	public IsomPreviewApplet() {
		setLayout(new BorderLayout());
		add(canvas, "Center");
	}

	@Override
	public void start() {
		canvas.start();
	}

	@Override
	public void stop() {
		canvas.stop();
	}
}
