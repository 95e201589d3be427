// Stand-in for the host game's achievement list, with the modification's own achievements.
package unnamed;

/**
 * Each entry is a plain Achievement sharing id -1, with no name, position or parent, unlike the
 * game, where each has its own.
 */
public class AchievementList
{
    public static final Achievement buildWorkBench = new Achievement();
    public static final Achievement buildPickaxe = new Achievement();
    public static final Achievement buildFurnace = new Achievement();
    public static final Achievement acquireIron = new Achievement();
    public static final Achievement buildHoe = new Achievement();
    public static final Achievement makeBread = new Achievement();
    public static final Achievement bakeCake = new Achievement();
    public static final Achievement buildBetterPickaxe = new Achievement();
    public static final Achievement onARail = new Achievement();
    public static final Achievement buildSword = new Achievement();
    public static final Achievement killEnemy = new Achievement();
    public static final Achievement diamonds = new Achievement();
    public static final Achievement overKill = new Achievement();
    public static final Achievement portalGun = new Achievement();
    public static final Achievement achievementTier1 = new Achievement();
    public static final Achievement achievementTier2 = new Achievement();
    public static final Achievement clickBlock = new Achievement();
}
