package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class TextFactory
{
    private TextFactory()
    {
    }

    /**
     * A compound of the one template, under its name.
     */
    static Product createCompound(Template template)
    {
        return new Product(template.getName(), Collections.singletonList(template));
    }

    /**
     * A compound of the parts as they are now; later parts do not join it.
     */
    static Product createCompound(PartList parts)
    {
        return new Product("compound", new ArrayList<Template>(parts));
    }
}
