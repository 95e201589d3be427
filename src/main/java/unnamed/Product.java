package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A compound template: its text is that of its children in order.
 */
public final class Product extends Part
{
    private static final TemplateNode ROOT = new TemplateNode(null);
    private final List<Template> children;

    Product(String name, List<Template> children)
    {
        super(name, ROOT);
        this.children = Collections.unmodifiableList(children);
    }

    @Override
    public List<Template> getChildren()
    {
        return this.children;
    }
}
