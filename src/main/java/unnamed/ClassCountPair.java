/*
 * Holds a Class object together with an int count in two mutable public fields.
 */
package unnamed;

public class ClassCountPair
{
    public Class<?> type;
    public int count;

    public ClassCountPair(Class<?> type, int count)
    {
        this.type = type;
        this.count = count;
    }
}
