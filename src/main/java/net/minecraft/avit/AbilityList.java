package net.minecraft.avit;

import java.util.ArrayList;
import java.util.List;

/**
 * Every ability, indexed by its id in abilityList. The list must be declared before the
 * constants, which add themselves to it while the class initialises.
 */
public class AbilityList
{
    public static final List<Ability> abilityList = new ArrayList<Ability>();
    public static final Ability ladderSneaking = register("ability.ladderSneaking");
    public static final Ability earlyBetaCrits = register("ability.earlyBetaCrits");
    public static final Ability classicJump = register("ability.classicJump");
    public static final Ability doubleLadder = register("ability.doubleLadder");
    public static final Ability sneaking = register("ability.sneaking");

    private static Ability register(String name)
    {
        Ability ability = new Ability(abilityList.size(), name);
        abilityList.add(ability);
        return ability;
    }
}
