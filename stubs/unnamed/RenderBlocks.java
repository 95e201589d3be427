// Stand-in for the host game's block renderer, as far as the title screen uses it: a block drawn as a unit cube
// around the origin with its side textures from the bound terrain atlas.
package unnamed;

public class RenderBlocks
{
    public boolean renderAllFaces;

    /** The six faces (bottom, top, north, south, west, east): four corners each, counter-clockwise from outside. */
    private static final int[][] FACES = {
        {-1, -1, -1, 1, -1, -1, 1, -1, 1, -1, -1, 1},
        {-1, 1, -1, -1, 1, 1, 1, 1, 1, 1, 1, -1},
        {-1, -1, -1, -1, 1, -1, 1, 1, -1, 1, -1, -1},
        {-1, -1, 1, 1, -1, 1, 1, 1, 1, -1, 1, 1},
        {-1, -1, -1, -1, -1, 1, -1, 1, 1, -1, 1, -1},
        {1, -1, -1, 1, 1, -1, 1, 1, 1, 1, -1, 1}};
    private static final int[][] NORMALS = {{0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}, {-1, 0, 0}, {1, 0, 0}};

    public void renderBlockWithMeta(Block block, int meta, float brightness)
    {
        Tessellator tessellator = Tessellator.instance;
        int shade = (int)(Math.min(1.0F, brightness) * 255.0F);
        for (int side = 0; side < 6; side++)
        {
            int texture = block.getBlockTextureFromSideAndMetadata(side, meta);
            double minU = (texture & 15) / 16.0D;
            double minV = (texture >> 4) / 16.0D;
            int[] corners = FACES[side];
            tessellator.startDrawingQuads();
            tessellator.setColorOpaque(shade << 16 | shade << 8 | shade);
            tessellator.setNormal(NORMALS[side][0], NORMALS[side][1], NORMALS[side][2]);
            for (int i = 0; i < 12; i += 3)
            {
                // Texture axes: x and z on top and bottom, the horizontal axis and -y on the sides.
                int a = side >= 4 ? corners[i + 2] : corners[i];
                int b = side < 2 ? corners[i + 2] : -corners[i + 1];
                tessellator.addVertexWithUV(corners[i] * 0.5D, corners[i + 1] * 0.5D, corners[i + 2] * 0.5D, minU + (a + 1) / 32.0D, minV + (b + 1) / 32.0D);
            }
            tessellator.draw();
        }
    }

    public void renderBlockAsItem(Block block, float brightness)
    {
        this.renderBlockWithMeta(block, 0, brightness);
    }
}
