package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A compound template: its text is that of its children in order.
 */
public final class Product extends Template
{
    private static final TemplateNode ROOT = new TemplateNode(null);
    private final String name;
    private final List<Template> children;

    Product(String name, List<Template> children)
    {
        this.name = name;
        this.children = Collections.unmodifiableList(children);
    }

    @Override
    public TemplateNode getRoot()
    {
        return ROOT;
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
        return this.children;
    }
}
