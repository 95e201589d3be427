/*
 * Holds a player's name and score, with a lower-case copy of the name made once for prefix
 * matching.
 */
package unnamed;

public class PlayerScore
{

    public PlayerScore(String name, int score)
    {
        this.name = name;
        nameinLowerCase = name.toLowerCase();
        this.score = score;
    }

    public boolean nameStartsWith(String prefix)
    {
        // Case-insensitive only when prefix is already lower case, since only the stored name is
        // lowered.
        return nameinLowerCase.startsWith(prefix);
    }

    public final String name;
    private final String nameinLowerCase;
    public int responseTime;
    public int score;
}
