/*
 * IllegalArgumentException subtype whose constructor is package-private, so only code in this
 * package can create one.
 */
package unnamed;

public class ProviderException extends IllegalArgumentException {
	private static final long serialVersionUID = 1L;

	ProviderException(String msg) {
		super(msg);
	}
}
