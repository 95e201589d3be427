package unnamed;

/**
 * The root node of a template: the pattern text of a part, or null for a compound, whose text is
 * that of its children.
 */
public final class TemplateNode
{
    private final String pattern;

    TemplateNode(String pattern)
    {
        this.pattern = pattern;
    }

    public String getPattern()
    {
        return this.pattern;
    }
}
