package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A leaf template: a name and a pattern text. Product adds children to the same shape.
 */
public class Part extends Template
{
    private final String name;
    private final TemplateNode root;

    public Part(String name, String pattern)
    {
        this(name, new TemplateNode(pattern));
    }

    Part(String name, TemplateNode root)
    {
        this.name = name;
        this.root = root;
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
