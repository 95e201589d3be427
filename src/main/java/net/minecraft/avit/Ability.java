package net.minecraft.avit;

/**
 * One old-version behaviour a player can switch on once it is unlocked. The unlocked flag is
 * shared: it tells the abilities screen whether the local player has ever unlocked it.
 */
public class Ability
{
    public final int id;
    private final String name;
    private boolean unlocked;

    Ability(int id, String name)
    {
        this.id = id;
        this.name = name;
    }

    /** The translation key of the ability's name. */
    public String getName()
    {
        return this.name;
    }

    public boolean isUnlocked()
    {
        return this.unlocked;
    }

    void setUnlocked(boolean unlocked)
    {
        this.unlocked = unlocked;
    }
}
