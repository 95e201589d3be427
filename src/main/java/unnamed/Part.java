package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A leaf template: a name and a pattern text.
 */
public class Part extends Template
{
    private final String name;
    private final TemplateNode root;

    public Part(String name, String pattern)
    {
        this.name = name;
        this.root = new TemplateNode(pattern);
    }

    @Override
    public TemplateNode getRoot()
    {
        return this.root;
    }

    @Override
    public String getName()
    {
        return this.name;
    }

    @Override
    public Map<?, ?> getParams()
    {
        return Collections.emptyMap();
    }

    @Override
    public List<Template> getChildren()
    {
        return Collections.emptyList();
    }
}
