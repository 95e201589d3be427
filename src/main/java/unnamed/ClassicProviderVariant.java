/*
 * ClassicProvider unchanged: declares no members, so every behavior comes from the parent class.
 */
package unnamed;

public class ClassicProviderVariant extends ClassicProvider
{
}
