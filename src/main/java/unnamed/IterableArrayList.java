/*
 * A list of Templates filled once from the given source when it is constructed; it also keeps a
 * reference to that source.
 */
package unnamed;

import java.util.ArrayList;

final class IterableArrayList extends ArrayList<Template> {
	private static final long serialVersionUID = 1L;
	final Iterable<Template> source;

	IterableArrayList(Iterable<Template> source) {
		this.source = source;

		for (Template template : this.source) {
			this.add(template);
		}
	}
}
