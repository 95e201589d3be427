// Stand-in for the host game's maths helpers.
package unnamed;

public class MathHelper
{
    /**
     * Computes the exact sine with Math.sin, unlike the host game's helper, which reads a
     * precomputed table, so results can differ slightly; cos below does the same.
     */
    public static float sin(float value)
    {
        return (float)Math.sin(value);
    }

    public static float cos(float value)
    {
        return (float)Math.cos(value);
    }

    public static float sqrt(double value)
    {
        return (float)Math.sqrt(value);
    }

    public static float sqrt(float value)
    {
        return (float)Math.sqrt(value);
    }

    public static int floor(double value)
    {
        int i = (int)value;
        return value < i ? i - 1 : i;
    }

    public static int abs(int value)
    {
        return value >= 0 ? value : -value;
    }

    public static float abs(float value)
    {
        return value >= 0.0F ? value : -value;
    }

    public static double absMax(double a, double b)
    {
        a = Math.abs(a);
        b = Math.abs(b);
        return a > b ? a : b;
    }

    public static boolean isNullOrEmpty(String s)
    {
        return s == null || s.length() == 0;
    }
}
