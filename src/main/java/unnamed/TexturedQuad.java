/*
 * Quad of textured vertices that can assign texture coordinates, reverse its vertex order and draw
 * itself with a face normal through a Tessellator.
 */
package unnamed;

public class TexturedQuad {
	public TexturedVertex[] vertices;
	public int vertexCount = 0;
	private boolean invertNormal = false;

	public TexturedQuad(TexturedVertex[] vertices) {
		this.vertices = vertices;
		this.vertexCount = vertices.length;
	}

	public TexturedQuad(TexturedVertex[] vertices, int u2, int v1, int u1, int v2) {
		this(vertices);
		// Pixel coordinates on a 64 by 32 texture become fractions, each shifted by a tenth of a
		// texel (0.0015625 × 64 = 0.1); e.g. u1 = 8 gives 0.125 − 0.0015625 = 0.1234375.
		float uInset = 0.0015625F;
		float vInset = 0.003125F;
		// Corners go (u1,v1), (u2,v1), (u2,v2), (u1,v2), so the array needs at least four
		// vertices.
		vertices[0] = vertices[0].setTexturePosition(u1 / 64.0F - uInset, v1 / 32.0F + vInset);
		vertices[1] = vertices[1].setTexturePosition(u2 / 64.0F + uInset, v1 / 32.0F + vInset);
		vertices[2] = vertices[2].setTexturePosition(u2 / 64.0F + uInset, v2 / 32.0F - vInset);
		vertices[3] = vertices[3].setTexturePosition(u1 / 64.0F - uInset, v2 / 32.0F - vInset);
	}

	public TexturedQuad(TexturedVertex[] vertices, float u2, float v1, float u1, float v2) {
		this(vertices);
		vertices[0] = vertices[0].setTexturePosition(u1, v1);
		vertices[1] = vertices[1].setTexturePosition(u2, v1);
		vertices[2] = vertices[2].setTexturePosition(u2, v2);
		vertices[3] = vertices[3].setTexturePosition(u1, v2);
	}

	public void flipVertices() {
		// Reversing the order reverses the winding, which flips the normal that draw computes.
		TexturedVertex[] reversed = new TexturedVertex[this.vertices.length];

		for (int i = 0; i < this.vertices.length; i++) {
			reversed[i] = this.vertices[this.vertices.length - i - 1];
		}

		this.vertices = reversed;
	}

	public void draw(Tessellator tessellator, float scale) {
		Vec3 edge1 = vertices[1].position.subtract(vertices[0].position);
		// The normal is a normalised cross product of two edges meeting at vertex 1, so its sign
		// follows vertex order.
		Vec3 normal = vertices[1].position.subtract(vertices[2].position).crossProduct(edge1).normalize();
		tessellator.startDrawingQuads();

		if (invertNormal) {
			tessellator.setNormal(-(float)normal.xCoord, -(float)normal.yCoord, -(float)normal.zCoord);
		} else {
			tessellator.setNormal((float) normal.xCoord, (float) normal.yCoord, (float) normal.zCoord);
		}

		// Only the first four vertices are emitted, whatever vertexCount holds.
		for (int i = 0; i < 4; ++i) {
			TexturedVertex vertex = vertices[i];
			tessellator.addVertexWithUV((float) vertex.position.xCoord * scale, (float) vertex.position.yCoord * scale, (float) vertex.position.zCoord * scale, vertex.u, vertex.v);
		}

		tessellator.draw();
	}
}
