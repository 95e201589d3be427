// Stand-in for the host game's world listener on the client: plays the world's sounds, records and event sounds.
// Render updates and particles are the host renderer's; with no world drawing they do nothing here.
package unnamed;

import net.minecraft.client.Minecraft;

public class WorldClientListener implements WorldAccessor
{
    private final Minecraft minecraft;

    public WorldClientListener(Minecraft minecraft)
    {
        this.minecraft = minecraft;
    }

    @Override
    public void markBlockNeedsUpdate(int x, int y, int z)
    {
    }

    @Override
    public void markBlockRangeForRenderUpdate(int minX, int minY, int minZ, int maxX, int maxY, int maxZ)
    {
    }

    @Override
    public void playSound(String name, double x, double y, double z, float volume, float pitch)
    {
        this.minecraft.sndManager.playSound3D(name, (float)x, (float)y, (float)z, volume, pitch);
    }

    /** A record starts at the block; a null name stops it. */
    @Override
    public void playRecord(String record, int x, int y, int z)
    {
        this.minecraft.sndManager.playStreaming(record, x + 0.5F, y + 0.5F, z + 0.5F, 1.0F, 1.0F);
    }

    @Override
    public void spawnParticleAt(String name, double x, double y, double z, double motionX, double motionY, double motionZ)
    {
    }

    @Override
    public void onEntityAdded(Entity2 entity)
    {
    }

    @Override
    public void onEntityRemoved(Entity2 entity)
    {
    }

    @Override
    public void updateAllRenderers()
    {
    }

    @Override
    public void onTileEntityChanged(int x, int y, int z, TileEntity tileEntity)
    {
    }

    @Override
    public void wakeUpAllPlayers()
    {
    }

    /** Event sounds by id, as the world's callers send them: dispenser click, failed click and shot, fire put out, cave ambience. */
    @Override
    public void playSoundAt(PlayerEntity player, int type, int x, int y, int z, int data)
    {
        String name = null;
        float pitch = 1.0F;
        if (type == 1000)
        {
            name = "random.click";
        }
        else if (type == 1001)
        {
            name = "random.click";
            pitch = 1.2F;
        }
        else if (type == 1002)
        {
            name = "random.bow";
        }
        else if (type == 1004)
        {
            name = "random.fizz";
        }
        else if (type == 2002)
        {
            name = "ambient.cave.cave";
        }
        if (name != null)
        {
            this.minecraft.sndManager.playSound3D(name, x + 0.5F, y + 0.5F, z + 0.5F, 1.0F, pitch);
        }
    }
}
