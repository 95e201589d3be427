/*
 * An unchecked Error type that carries no message or cause.
 */
package unnamed;

public class GenerationAbortError extends Error {
	private static final long serialVersionUID = 1L;

	public GenerationAbortError() {
		super();
	}
}
