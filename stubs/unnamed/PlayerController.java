// Stand-in for the host game's player controller (the survival one); the modification's key hooks do nothing here.
package unnamed;

import net.minecraft.client.Minecraft;

public class PlayerController
{
    protected Minecraft minecraft;
    public boolean active = false;

    public PlayerController(Minecraft minecraft)
    {
        this.minecraft = minecraft;
    }

    public void onUpdate(PlayerEntity player)
    {
    }

    public boolean isCreativeMode()
    {
        return false;
    }

    public void setWorld(WorldServer2 world)
    {
    }

    public void onStop()
    {
    }

    public void setCreativeInventoryItem(int index, int data, int mode)
    {
    }

    public void spawnHumanMob()
    {
    }

    public void loadLocation()
    {
    }

    public void saveLocation()
    {
    }
}
