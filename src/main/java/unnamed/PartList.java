package unnamed;

import java.util.AbstractList;
import java.util.List;

/**
 * A live view of a builder's parts, in the order they were added.
 */
final class PartList extends AbstractList<Part>
{
    private final List<Part> parts;

    PartList(RecipeBuilder builder)
    {
        this.parts = RecipeBuilder.getParts(builder);
    }

    @Override
    public Part get(int index)
    {
        return this.parts.get(index);
    }

    @Override
    public int size()
    {
        return this.parts.size();
    }
}
