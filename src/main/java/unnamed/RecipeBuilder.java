package unnamed;

import java.util.LinkedList;
import java.util.List;
import java.util.function.Supplier;

/**
 * Collects parts in insertion order. Each get() builds a new compound.
 */
public final class RecipeBuilder implements Supplier {
	/**
	 * {@link LinkedList} of Parts
	 */
	private final List<Part> parts = new LinkedList<Part>();

	/**
	 * This Method adds Parts to the recipeBuilder.
	 */
	public RecipeBuilder addPart(Part part) {
		this.parts.add(part);
		return this;
	}

	/**
	 * This Method builds a compound from the added Parts.
	 * 
	 * @return The created compound.
	 */
	public Product build() {
		return TextFactory.createCompound(new PartList(this));
	}
	
	@Override
	public Template get(){
		return this.build();
	}

	/**
	 * @param builder The RecipeBuilder to operate upon.
	 * @return The List containing the RecipeBuilders Parts.
	 */
	static List<Part> getParts(final RecipeBuilder builder) {
		// Returns the builder's own list rather than a copy, so changes made through it affect
		// this builder.
		return builder.parts;
	}

}
