// Stand-in for the host game's achievement: a statistic that counts as unlocked once above 0.
package unnamed;

public class Achievement extends StatBase
{
    public Achievement()
    {
        super(-1, COUNT);
    }
}
