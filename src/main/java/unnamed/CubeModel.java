/*
 * Builds a single cube model by hand: eight corner vertices spanning -2 to 2 on each axis, and six
 * quads that all sample the same inset region of one atlas tile chosen by textureIndex. Rendering
 * only draws that cube at the given scale and ignores every animation input.
 */
package unnamed;

public class CubeModel extends BaseModel {
	private ModelRenderer cube;

	public CubeModel(int textureIndex) {
		this.cube = new ModelRenderer(0, 0);

		// Corners mix x, y, z at -2 with hard-coded 2, so each edge is 4 units long and the cube
		// is centred on the origin.
		float x = -2.0F;
		float y = -2.0F;
		float z = -2.0F;
		this.cube.vertices = new TexturedVertex[8];
		this.cube.quads = new TexturedQuad[6];
		TexturedVertex corner0 = new TexturedVertex(x + 0.0F, y + 0.0F, z + 0.0F, 0.0F, 0.0F);
		TexturedVertex corner1 = new TexturedVertex(2.0F, y + 0.0F, z + 0.0F, 0.0F, 8.0F);
		TexturedVertex corner2 = new TexturedVertex(2.0F, 2.0F, z + 0.0F, 8.0F, 8.0F);
		TexturedVertex corner3 = new TexturedVertex(x + 0.0F, 2.0F, z + 0.0F, 8.0F, 0.0F);
		TexturedVertex corner4 = new TexturedVertex(x + 0.0F, y + 0.0F, 2.0F, 0.0F, 0.0F);
		TexturedVertex corner5 = new TexturedVertex(2.0F, y + 0.0F, 2.0F, 0.0F, 8.0F);
		TexturedVertex corner6 = new TexturedVertex(2.0F, 2.0F, 2.0F, 8.0F, 8.0F);
		TexturedVertex corner7 = new TexturedVertex(x + 0.0F, 2.0F, 2.0F, 8.0F, 0.0F);
		this.cube.vertices[0] = corner0;
		this.cube.vertices[1] = corner1;
		this.cube.vertices[2] = corner2;
		this.cube.vertices[3] = corner3;
		this.cube.vertices[4] = corner4;
		this.cube.vertices[5] = corner5;
		this.cube.vertices[6] = corner6;
		this.cube.vertices[7] = corner7;
		// Texture coordinates of the tile in a 32x32 atlas, inset by a quarter tile
		float insetU = 0.25F;
		float insetV = 0.25F;
		// The tile column is textureIndex % 32 and the row is textureIndex / 32. For index 33 that
		// is column 1, row 1, so texU1 = (1 + 0.75) / 32 and texU2 = (1 + 0.25) / 32; the first
		// pair is the larger edge, and only the middle half of the tile is used.
		float texU1 = ((textureIndex % 32) + (1.0F - insetU)) / 32.0F;
		float texV1 = ((textureIndex / 32) + (1.0F - insetV)) / 32.0F;
		float texU2 = ((textureIndex % 32) + insetU) / 32.0F;
		float texV2 = ((textureIndex / 32) + insetV) / 32.0F;
		// Each face reuses four of the eight shared corners and gets the identical texture
		// rectangle, so every face shows the same part of the tile.
		this.cube.quads[0] = new TexturedQuad(new TexturedVertex[] {corner5, corner1, corner2, corner6}, texU1, texV1, texU2, texV2);
		this.cube.quads[1] = new TexturedQuad(new TexturedVertex[] {corner0, corner4, corner7, corner3}, texU1, texV1, texU2, texV2);
		this.cube.quads[2] = new TexturedQuad(new TexturedVertex[] {corner5, corner4, corner0, corner1}, texU1, texV1, texU2, texV2);
		this.cube.quads[3] = new TexturedQuad(new TexturedVertex[] {corner2, corner3, corner7, corner6}, texU1, texV1, texU2, texV2);
		this.cube.quads[4] = new TexturedQuad(new TexturedVertex[] {corner1, corner0, corner3, corner2}, texU1, texV1, texU2, texV2);
		this.cube.quads[5] = new TexturedQuad(new TexturedVertex[] {corner4, corner5, corner6, corner7}, texU1, texV1, texU2, texV2);
	}

	@Override
	public void render(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		this.cube.render(scale);
	}
}
