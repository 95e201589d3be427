/*
 * Loads each MD3 file once into a shared cache keyed by path, parsing the header and surfaces from
 * a little-endian buffer. Each frame it sets the entity's place, facing and death tilt, lets a
 * subclass hook add a transform, then scales the mesh from pixels to blocks and draws triangles
 * blended between two frames. A file that is absent or fails to parse is cached as null, so it is
 * never read again.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Map;

import org.lwjgl.opengl.GL11;

/**
 * Draws a mob from an MD3 (Quake III) model instead of a box model: the file next to the
 * entity's skin, with the skin's ".png" replaced by ".md3". Frames play at 10 a second, blended
 * between ticks. Without the model or the skin nothing is drawn.
 */
public class MD3Renderer extends LivingEntityRenderer
{
    private static final Map<String, Md3Model> models = new HashMap<String, Md3Model>();

    public MD3Renderer(ModelBase model, float shadowSize)
    {
        super(model, shadowSize);
    }

    @Override
    public void doRender(Entity2 entity2, double x, double y, double z, float yaw, float partialTicks)
    {
        Entity entity = (Entity)entity2;
        if (!OwnTextureRenderer.hasResource(entity.texture))
        {
            return;
        }
        Md3Model model = getModel(entity.texture.substring(0, entity.texture.lastIndexOf('.')) + ".md3");
        if (model == null)
        {
            return;
        }
        this.loadTexture(entity.texture);
        // Half a frame per tick. Example: ticksExisted 7 and partialTicks 0.4 give time 3.7; with
        // 4 frames, frame 3 is drawn 0.7 of the way toward frame 0, the wrap made by the modulo in
        // the render call.
        float time = (entity.ticksExisted + partialTicks) * 0.5F;
        int frame = (int)time % model.frames;
        GL11.glPushMatrix();
        GL11.glTranslatef((float)x, (float)y, (float)z);
        GL11.glRotatef(180.0F - yaw, 0.0F, 1.0F, 0.0F);
        // A dying entity tips onto its side, reaching 90 degrees about Z after 20 ticks and
        // staying there.
        if (entity.deathTime > 0)
        {
            GL11.glRotatef(Math.min(1.0F, (entity.deathTime + partialTicks) / 20.0F) * 90.0F, 0.0F, 0.0F, 1.0F);
        }
        // The hook runs after the translation and rotations but before the pixel scale, so any
        // scale it applies grows the model about the entity's origin in block units.
        this.preRenderModel(entity, partialTicks);
        // MD3 is Z-up and measured in pixels (1/16 block).
        GL11.glScalef(0.0625F, 0.0625F, 0.0625F);
        GL11.glRotatef(-90.0F, 1.0F, 0.0F, 0.0F);
        model.render(frame, (frame + 1) % model.frames, time - (int)time);
        GL11.glPopMatrix();
    }

    /**
     * Called with the model's place and facing set, before it is scaled and drawn.
     */
    protected void preRenderModel(Entity entity, float partialTicks)
    {
    }

    /**
     * Loads at most once per path: a missing resource or an IOException stores null, and because
     * the check is containsKey and not a null test, later calls return that null without opening
     * the resource again.
     */
    private static Md3Model getModel(String path)
    {
        if (!models.containsKey(path))
        {
            Md3Model model = null;
            InputStream stream = MD3Renderer.class.getResourceAsStream(path);
            if (stream != null)
            {
                try
                {
                    model = Md3Model.read(readAll(stream));
                }
                catch (IOException e)
                {
                    System.out.println("Bad MD3 model " + path + ": " + e.getMessage());
                }
            }
            models.put(path, model);
        }
        return models.get(path);
    }

    private static ByteBuffer readAll(InputStream stream) throws IOException
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try
        {
            int n;
            // Stops when read returns 0 or -1; the finally closes the stream even if read throws.
            while ((n = stream.read(buffer)) > 0)
            {
                out.write(buffer, 0, n);
            }
        }
        finally
        {
            stream.close();
        }
        // MD3 data is little-endian, so the byte order is set before any getInt, getShort or
        // getFloat.
        return ByteBuffer.wrap(out.toByteArray()).order(ByteOrder.LITTLE_ENDIAN);
    }

    /**
     * The surfaces of an MD3 file: triangles, texture coordinates and each frame's vertices.
     */
    static final class Md3Model
    {
        /**
         * Indexed by surface: triangles holds three vertex indexes per triangle, uvs two floats
         * per vertex, and vertices[frame] three coordinates per vertex, every surface using the
         * model's frame count.
         */
        final int frames;
        final int[][] triangles;
        final float[][] uvs;
        final float[][][] vertices;

        private Md3Model(int frames, int surfaces)
        {
            this.frames = frames;
            this.triangles = new int[surfaces][];
            this.uvs = new float[surfaces][];
            this.vertices = new float[surfaces][][];
        }

        static Md3Model read(ByteBuffer data) throws IOException
        {
            try
            {
                // The first int must equal a fixed magic value; any other file is refused before
                // its offsets are used.
                if (data.getInt(0) != 0x33504449)
                {
                    throw new IOException("not IDP3");
                }
                // Header fields: frame count at byte 76, surface count at 84, offset of the first
                // surface at 100.
                int frames = data.getInt(76);
                int surfaceCount = data.getInt(84);
                if (frames < 1)
                {
                    throw new IOException("no frames");
                }
                Md3Model model = new Md3Model(frames, surfaceCount);
                int surface = data.getInt(100);
                for (int s = 0; s < surfaceCount; ++s)
                {
                    // Surface fields are read relative to the surface start, and the triangle, UV
                    // and vertex offsets at 88, 96 and 100 are added to that start.
                    int surfaceFrames = data.getInt(surface + 72);
                    int vertCount = data.getInt(surface + 80);
                    int triCount = data.getInt(surface + 84);
                    int ofsTriangles = surface + data.getInt(surface + 88);
                    int ofsUv = surface + data.getInt(surface + 96);
                    int ofsVerts = surface + data.getInt(surface + 100);
                    int[] triangles = new int[triCount * 3];
                    for (int i = 0; i < triangles.length; ++i)
                    {
                        triangles[i] = data.getInt(ofsTriangles + i * 4);
                        // Checked here so render can index uvs and vertices with any triangle
                        // entry without going out of bounds.
                        if (triangles[i] < 0 || triangles[i] >= vertCount)
                        {
                            throw new IOException("vertex index out of range");
                        }
                    }
                    float[] uv = new float[vertCount * 2];
                    for (int i = 0; i < uv.length; ++i)
                    {
                        uv[i] = data.getFloat(ofsUv + i * 4);
                    }
                    float[][] verts = new float[frames][vertCount * 3];
                    for (int f = 0; f < frames; ++f)
                    {
                        // A surface with fewer frames repeats its last one.
                        int base = ofsVerts + Math.min(f, surfaceFrames - 1) * vertCount * 8;
                        for (int v = 0; v < vertCount; ++v)
                        {
                            for (int axis = 0; axis < 3; ++axis)
                            {
                                // Each vertex takes 8 bytes; its three shorts are divided by 64
                                // and the last two bytes are not read. Example: a stored 1024
                                // becomes 16.0.
                                verts[f][v * 3 + axis] = data.getShort(base + v * 8 + axis * 2) / 64.0F;
                            }
                        }
                    }
                    model.triangles[s] = triangles;
                    model.uvs[s] = uv;
                    model.vertices[s] = verts;
                    // The int at 104 is this surface's length, so the next surface starts right
                    // after it.
                    surface += data.getInt(surface + 104);
                }
                return model;
            }
            catch (IndexOutOfBoundsException e)
            {
                // Absolute ByteBuffer reads past the limit throw IndexOutOfBoundsException;
                // turning it into an IOException makes getModel log it and cache null.
                throw new IOException("truncated");
            }
        }

        /**
         * Draws every surface between two frames, blend 0 giving the first.
         */
        void render(int frame, int next, float blend)
        {
            GL11.glBegin(GL11.GL_TRIANGLES);
            for (int s = 0; s < this.triangles.length; ++s)
            {
                float[] a = this.vertices[s][frame];
                float[] b = this.vertices[s][next];
                for (int index : this.triangles[s])
                {
                    GL11.glTexCoord2f(this.uvs[s][index * 2], this.uvs[s][index * 2 + 1]);
                    int i = index * 3;
                    GL11.glVertex3f(a[i] + (b[i] - a[i]) * blend, a[i + 1] + (b[i + 1] - a[i + 1]) * blend, a[i + 2] + (b[i + 2] - a[i + 2]) * blend);
                }
            }
            GL11.glEnd();
        }
    }
}
