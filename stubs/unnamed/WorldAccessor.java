// Stand-in for the host game's world listener (renderer and sound): told of block, entity, sound and
// particle events.
package unnamed;

public interface WorldAccessor
{
    void markBlockNeedsUpdate(int x, int y, int z);

    void markBlockRangeForRenderUpdate(int x1, int y1, int z1, int x2, int y2, int z2);

    void playSound(String name, double x, double y, double z, float volume, float pitch);

    /** Aux sound ids 1000-1005 and 2000-2002. */
    void playSoundAt(PlayerEntity player, int type, int x, int y, int z, int data);

    /** The record call: a record name starts playing at the position, null stops it. */
    void playRecord(String name, int x, int y, int z);

    void spawnParticleAt(String name, double x, double y, double z, double dx, double dy, double dz);

    void onEntityAdded(Entity2 entity);

    void onEntityRemoved(Entity2 entity);

    void onTileEntityChanged(int x, int y, int z, TileEntity te);

    void updateAllRenderers();

    void wakeUpAllPlayers();
}
