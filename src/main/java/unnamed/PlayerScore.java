package unnamed;

public class PlayerScore
{

    public PlayerScore(String s, int i)
    {
        name = s;
        // Lowercased once here. nameStartsWith matches only if the prefix is also lowercase.
        nameinLowerCase = s.toLowerCase();
        score = i;
    }

    public boolean nameStartsWith(String s)
    {
        return nameinLowerCase.startsWith(s);
    }

    public final String name;
    private final String nameinLowerCase;
    public int responseTime;
    public int score;
}
