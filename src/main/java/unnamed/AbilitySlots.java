package unnamed;

import net.minecraft.avit.Ability;
import net.minecraft.avit.AbilityList;

/**
 * The scroll list of AbilitiesScreen: one row per ability of AbilityList with its name and
 * whether the player has it locked, enabled or disabled.
 */
public class AbilitySlots extends ScrollableList
{
    private final AbilitiesScreen screen;

    public AbilitySlots(AbilitiesScreen screen)
    {
        super(screen.mc, screen.width, screen.height, 32, screen.height - 64, 24);
        this.screen = screen;
    }

    @Override
    protected int getSize()
    {
        return this.screen.getSize();
    }

    @Override
    protected void elementClicked(int index, boolean doubleClick)
    {
        this.screen.onAbilitySelected(index);
    }

    @Override
    protected boolean isSelected(int index)
    {
        return index == this.screen.getSelectedAbility();
    }

    @Override
    protected void drawBackground()
    {
    }

    @Override
    protected void drawSlot(int index, int x, int y, int slotHeight, Tessellator tessellator)
    {
        Ability ability = AbilityList.abilityList.get(index);
        String state;
        if (!ability.isUnlocked())
        {
            state = "Locked";
        }
        else if (this.screen.mc.player != null && this.screen.mc.player.abilities.isEnabled(ability))
        {
            state = "Enabled";
        }
        else
        {
            state = "Disabled";
        }
        this.screen.drawString(this.screen.fontRenderer, Translator.getInstance().translateKey(ability.getName()), x + 2, y + 1, 0xFFFFFF);
        this.screen.drawString(this.screen.fontRenderer, state, x + 2, y + 12, ability.isUnlocked() ? 0x808080 : 0x505050);
    }

    /**
     * Asks for the ability at index to be enabled (mode 0) or disabled (mode 1). A locked
     * ability, or no player, changes nothing.
     */
    public void switchAbility(int index, int mode)
    {
        if (index < 0 || index >= AbilityList.abilityList.size() || this.screen.mc.player == null)
        {
            return;
        }
        if (AbilityList.abilityList.get(index).isUnlocked())
        {
            this.screen.mc.player.sendAbilityChange(index, mode == 0);
        }
    }
}
