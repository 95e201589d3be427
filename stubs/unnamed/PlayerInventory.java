// Stand-in for the host game's local player (the one the client controls in single player): input-driven, with
// the client hooks ClientPlayer overrides.
package unnamed;

import net.minecraft.avit.AbilityList;
import net.minecraft.client.Minecraft;

public class PlayerInventory extends PlayerEntity
{
    protected Minecraft mc;

    public PlayerInventory(Minecraft minecraft, WorldServer2 world, BlockRegistry session, int dimension)
    {
        super(world);
        this.mc = minecraft;
        this.playerName = session != null && session.username != null ? session.username : "Player";
    }

    /** Movement comes from the game's movement input, read into moveForward, moveStrafing and isJumping, not from an AI. */
    @Override
    protected void updateAI()
    {
        this.moveStrafing = this.mc.movementInput.moveStrafe;
        this.moveForward = this.mc.movementInput.moveForward;
        this.isJumping = this.mc.movementInput.jump;
    }

    /** The time portal: its cooldown runs down, and a pending travel takes the player to the portal's version. */
    @Override
    public void onLivingUpdate()
    {
        if (this.timePortalCooldown > 0)
        {
            this.timePortalCooldown--;
        }
        if (this.timeTravelPending)
        {
            this.timeTravelPending = false;
            this.inTimePortal = false;
            this.timePortalCooldown = 20;
            this.mc.travelToVersion(this.timePortalDimension);
            return;
        }
        super.onLivingUpdate();
    }

    @Override
    public void respawnPlayer()
    {
        this.mc.respawn();
    }

    /** Single player: the switch applies to this player's own abilities. */
    @Override
    public void sendAbilityChange(int abilityId, boolean enabled)
    {
        this.abilities.setEnabled(AbilityList.abilityList.get(abilityId), enabled);
    }

    @Override
    public void refreshPlayer()
    {
    }

    @Override
    public void addStat(StatBase stat, int amount)
    {
        if (stat != null && this.mc != null && this.mc.statFileWriter != null)
        {
            this.mc.statFileWriter.addStat(stat, amount);
        }
    }

    /** The crafting table opens its 3x3 grid in a container screen. */
    @Override
    public void displayWorkbenchGui(int x, int y, int z)
    {
        this.openContainer = new ContainerCraftingTable(this.inventory, this.worldObj, x, y, z);
        this.mc.displayGuiScreen(new ContainerScreen(this.openContainer, this.inventory, Translator.getInstance().translateKey("container.crafting")));
    }

    public void sendChatMessage(String message)
    {
    }

    public void closeScreen()
    {
        this.openContainer.onContainerClosed(this);
        this.syncContainer();
    }

    /** Health set from outside; a drop shows as a hurt. */
    public void setHealth(int health)
    {
        if (health < this.health)
        {
            this.hurtTime = 10;
        }
        this.health = health;
    }

    public void mountEntity(Mountable mountable, int flag)
    {
        this.mountEntity(mountable);
    }
}
