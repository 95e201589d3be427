package net.minecraft.avit;

import java.util.HashSet;
import java.util.Set;

import unnamed.Entity2;
import unnamed.NBTTagCompound;
import unnamed.NBTTagList;

/**
 * The abilities one entity has unlocked and, of those, the ones it has switched on. Saved as the
 * player's "Abilities" list: one compound per ability with Id, Unlocked and Enabled.
 */
public class EntityAbilities
{
    private final Entity2 entity;
    private final Set<Ability> unlocked = new HashSet<Ability>();
    private final Set<Ability> enabled = new HashSet<Ability>();

    public EntityAbilities(Entity2 entity)
    {
        this.entity = entity;
    }

    public boolean isUnlocked(Ability ability)
    {
        return this.unlocked.contains(ability);
    }

    public boolean isEnabled(Ability ability)
    {
        return this.enabled.contains(ability);
    }

    /** Unlocking happens once; the entity is told the first time. */
    public void unlockAbility(Ability ability)
    {
        if (this.unlocked.add(ability))
        {
            ability.setUnlocked(true);
            this.entity.alertOfAbility(ability);
        }
    }

    /**
     * Switches an unlocked ability on or off, then lets the entity recompute the behaviour that
     * depends on it. A locked ability stays off.
     */
    public void setEnabled(Ability ability, boolean enabled)
    {
        if (enabled && this.unlocked.contains(ability))
        {
            this.enabled.add(ability);
        }
        else
        {
            this.enabled.remove(ability);
        }
        this.entity.reloadSettings();
    }

    /** Also sets the shared unlocked flag of every ability the list names. */
    public void readFromNBT(NBTTagList list)
    {
        this.unlocked.clear();
        this.enabled.clear();
        for (int i = 0; i < list.tagCount(); ++i)
        {
            NBTTagCompound tag = (NBTTagCompound) list.tagAt(i);
            int id = tag.getByte("Id") & 255;
            // Ids of abilities this build does not know are skipped.
            if (id < AbilityList.abilityList.size())
            {
                Ability ability = AbilityList.abilityList.get(id);
                boolean isUnlocked = tag.getBoolean("Unlocked");
                ability.setUnlocked(isUnlocked);
                if (isUnlocked)
                {
                    this.unlocked.add(ability);
                    if (tag.getBoolean("Enabled"))
                    {
                        this.enabled.add(ability);
                    }
                }
            }
        }
        this.entity.reloadSettings();
    }

    /** Writes every ability, so the list is never empty. */
    public NBTTagList writeToNBT(NBTTagList list)
    {
        for (Ability ability : AbilityList.abilityList)
        {
            NBTTagCompound tag = new NBTTagCompound();
            tag.setByte("Id", (byte) ability.id);
            tag.setBoolean("Unlocked", this.unlocked.contains(ability));
            tag.setBoolean("Enabled", this.enabled.contains(ability));
            list.appendTag(tag);
        }
        return list;
    }
}
