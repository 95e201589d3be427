/*
 * One box-shaped model part. addBox builds its 8 corners and 6 textured faces. On the first
 * render, renderReversed or applyTransform call, the faces are compiled into a GL display list,
 * and each render call then draws that list under the part's offset and rotation. The scale passed
 * on that first call is baked into the list, while later scales only change how far the part is
 * translated. addBox must run before the first of those calls, because compiling reads the quads.
 * applyTransform applies the same translation and rotations as render but draws nothing and leaves
 * the matrix changed, so parts drawn afterwards sit in this part's frame.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class ModelRenderer {
	/**
	 * Each addBox call replaces both arrays, so a renderer holds one box at a time.
	 */
	public TexturedVertex[] vertices;
	public TexturedQuad[] quads;
	private int textureOffsetX;
	private int textureOffsetY;
	/**
	 * Offsets are in model units and are multiplied by the render scale before translating.
	 */
	public float offsetX;
	public float offsetY;
	public float offsetZ;
	/**
	 * Rotations are in radians and are turned into degrees for glRotatef at 57.295776 per radian.
	 */
	public float rotateX;
	public float rotateY;
	public float rotateZ;
	/**
	 * Once this is true the list is never rebuilt, so calling addBox after the first render does
	 * not change what is drawn.
	 */
	private boolean compiled = false;
	private int displayList = 0;
	/**
	 * Only addBox reads this, so it must be set before the box is added.
	 */
	public boolean mirror = false;
	public boolean showModel = true;
	public boolean hidden = false;
	
	public ModelRenderer(int textureOffsetX, int textureOffsetY) {
		this.textureOffsetX = textureOffsetX;
		this.textureOffsetY = textureOffsetY;
	}
	
	public void addBox(float x, float y, float z, int width, int height, int depth) {
		this.addBox(x, y, z, width, height, depth, 0.0F);
	}
	
	/**
	 * scale grows the box outward on every side; a box at x = -4 with width 8 and scale 0.5 spans
	 * -4.5 to 4.5.
	 */
	public void addBox(float x, float y, float z, int width, int height, int depth, float scale) {
		this.vertices = new TexturedVertex[8];
		this.quads = new TexturedQuad[6];
		float maxX = x + width;
		float maxY = y + height;
		float maxZ = z + depth;
		x -= scale;
		y -= scale;
		z -= scale;
		maxX += scale;
		maxY += scale;
		maxZ += scale;
		// Mirroring swaps the X extremes; the faces' vertex order is flipped at the end of this
		// method to match.
		if(this.mirror) {
			float swap = maxX;
			maxX = x;
			x = swap;
		}
		
		TexturedVertex corner0 = new TexturedVertex(x, y, z, 0.0F, 0.0F);
		TexturedVertex corner1 = new TexturedVertex(maxX, y, z, 0.0F, 8.0F);
		TexturedVertex corner2 = new TexturedVertex(maxX, maxY, z, 8.0F, 8.0F);
		TexturedVertex corner3 = new TexturedVertex(x, maxY, z, 8.0F, 0.0F);
		TexturedVertex corner4 = new TexturedVertex(x, y, maxZ, 0.0F, 0.0F);
		TexturedVertex corner5 = new TexturedVertex(maxX, y, maxZ, 0.0F, 8.0F);
		TexturedVertex corner6 = new TexturedVertex(maxX, maxY, maxZ, 8.0F, 8.0F);
		TexturedVertex corner7 = new TexturedVertex(x, maxY, maxZ, 8.0F, 0.0F);
		this.vertices[0] = corner0;
		this.vertices[1] = corner1;
		this.vertices[2] = corner2;
		this.vertices[3] = corner3;
		this.vertices[4] = corner4;
		this.vertices[5] = corner5;
		this.vertices[6] = corner6;
		this.vertices[7] = corner7;
		// The six faces use a texture net 2*(depth+width) wide and depth+height tall from the
		// offset. For example, width 8, height 12 and depth 4 at (16,16) cover u 16..40 and v
		// 16..32, with the top and bottom faces in the first depth rows.
		this.quads[0] = new TexturedQuad(new TexturedVertex[]{corner5, corner1, corner2, corner6}, this.textureOffsetX + depth + width, this.textureOffsetY + depth, this.textureOffsetX + depth + width + depth, this.textureOffsetY + depth + height);
		this.quads[1] = new TexturedQuad(new TexturedVertex[]{corner0, corner4, corner7, corner3}, this.textureOffsetX + 0, this.textureOffsetY + depth, this.textureOffsetX + depth, this.textureOffsetY + depth + height);
		this.quads[2] = new TexturedQuad(new TexturedVertex[]{corner5, corner4, corner0, corner1}, this.textureOffsetX + depth, this.textureOffsetY + 0, this.textureOffsetX + depth + width, this.textureOffsetY + depth);
		this.quads[3] = new TexturedQuad(new TexturedVertex[]{corner2, corner3, corner7, corner6}, this.textureOffsetX + depth + width, this.textureOffsetY + 0, this.textureOffsetX + depth + width + width, this.textureOffsetY + depth);
		this.quads[4] = new TexturedQuad(new TexturedVertex[]{corner1, corner0, corner3, corner2}, this.textureOffsetX + depth, this.textureOffsetY + depth, this.textureOffsetX + depth + width, this.textureOffsetY + depth + height);
		this.quads[5] = new TexturedQuad(new TexturedVertex[]{corner4, corner5, corner6, corner7}, this.textureOffsetX + depth + width + depth, this.textureOffsetY + depth, this.textureOffsetX + depth + width + depth + width, this.textureOffsetY + depth + height);
		if(this.mirror) {
			for(int quad = 0; quad < this.quads.length; ++quad) {
				this.quads[quad].flipVertices();
			}
		}
		
	}
	
	public void setPosition(float offsetX, float offsetY, float offsetZ) {
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.offsetZ = offsetZ;
	}
	
	public void render(float scale) {
		if(!this.hidden) {
			if(this.showModel) {
				if(!this.compiled) {
					this.compileDisplayList(scale);
				}
				
				// Without rotation, the translation is applied and then undone by hand, which
				// avoids a matrix push and pop.
				if(this.rotateX == 0.0F && this.rotateY == 0.0F && this.rotateZ == 0.0F) {
					if(this.offsetX == 0.0F && this.offsetY == 0.0F && this.offsetZ == 0.0F) {
						GL11.glCallList(this.displayList);
					} else {
						GL11.glTranslatef(this.offsetX * scale, this.offsetY * scale, this.offsetZ * scale);
						GL11.glCallList(this.displayList);
						GL11.glTranslatef(-this.offsetX * scale, -this.offsetY * scale, -this.offsetZ * scale);
					}
				} else {
					GL11.glPushMatrix();
					GL11.glTranslatef(this.offsetX * scale, this.offsetY * scale, this.offsetZ * scale);
					// GL applies the last rotation given to the vertices first, so the part is
					// turned about X, then Y, then Z.
					if(this.rotateZ != 0.0F) {
						GL11.glRotatef(this.rotateZ * 57.295776F, 0.0F, 0.0F, 1.0F);
					}
					
					if(this.rotateY != 0.0F) {
						GL11.glRotatef(this.rotateY * 57.295776F, 0.0F, 1.0F, 0.0F);
					}
					
					if(this.rotateX != 0.0F) {
						GL11.glRotatef(this.rotateX * 57.295776F, 1.0F, 0.0F, 0.0F);
					}
					
					GL11.glCallList(this.displayList);
					GL11.glPopMatrix();
				}
			}
		}
	}
	
	/**
	 * Always pushes the matrix. The rotations are given as Y, X, Z, so the vertices turn about Z
	 * first, then X, then Y.
	 */
	public void renderReversed(float scale) {
		if(!this.hidden) {
			if(this.showModel) {
				if(!this.compiled) {
					this.compileDisplayList(scale);
				}
				
				GL11.glPushMatrix();
				GL11.glTranslatef(this.offsetX * scale, this.offsetY * scale, this.offsetZ * scale);
				if(this.rotateY != 0.0F) {
					GL11.glRotatef(this.rotateY * 57.295776F, 0.0F, 1.0F, 0.0F);
				}
				
				if(this.rotateX != 0.0F) {
					GL11.glRotatef(this.rotateX * 57.295776F, 1.0F, 0.0F, 0.0F);
				}
				
				if(this.rotateZ != 0.0F) {
					GL11.glRotatef(this.rotateZ * 57.295776F, 0.0F, 0.0F, 1.0F);
				}
				
				GL11.glCallList(this.displayList);
				GL11.glPopMatrix();
			}
		}
	}
	
	/**
	 * Does not push, pop or draw, so the caller must save and restore the matrix around it. It
	 * still compiles the list if that has not happened yet.
	 */
	public void applyTransform(float scale) {
		if(!this.hidden) {
			if(this.showModel) {
				if(!this.compiled) {
					this.compileDisplayList(scale);
				}
				
				if(this.rotateX == 0.0F && this.rotateY == 0.0F && this.rotateZ == 0.0F) {
					if(this.offsetX != 0.0F || this.offsetY != 0.0F || this.offsetZ != 0.0F) {
						GL11.glTranslatef(this.offsetX * scale, this.offsetY * scale, this.offsetZ * scale);
					}
				} else {
					GL11.glTranslatef(this.offsetX * scale, this.offsetY * scale, this.offsetZ * scale);
					if(this.rotateZ != 0.0F) {
						GL11.glRotatef(this.rotateZ * 57.295776F, 0.0F, 0.0F, 1.0F);
					}
					
					if(this.rotateY != 0.0F) {
						GL11.glRotatef(this.rotateY * 57.295776F, 0.0F, 1.0F, 0.0F);
					}
					
					if(this.rotateX != 0.0F) {
						GL11.glRotatef(this.rotateX * 57.295776F, 1.0F, 0.0F, 0.0F);
					}
				}
				
			}
		}
	}
	
	/**
	 * Allocates one list id and records every quad at this scale; later scales do not change the
	 * geometry inside.
	 */
	private void compileDisplayList(float scale) {
		this.displayList = DisplayListAllocator.allocate(1);
		GL11.glNewList(this.displayList, GL11.GL_COMPILE);
		Tessellator tessellator = Tessellator.instance;
		
		for(int quad = 0; quad < this.quads.length; ++quad) {
			this.quads[quad].draw(tessellator, scale);
		}
		
		GL11.glEndList();
		this.compiled = true;
	}
}
