// Stand-in for the host game's foliage colours: fixed colours for the leaf variants and a blend by
// climate for plain leaves.
package unnamed;

public class FoliageColor
{
    public static int getFirstVariantColor()
    {
        return 0x619961;
    }

    public static int getSecondVariantColor()
    {
        return 0x80A755;
    }

    public static int getDefaultColor()
    {
        return 0x48B518;
    }

    /** Dry and hot is olive, cold is blue-green, warm and wet is deep green. */
    public static int getBiomeColor(double temperature, double humidity)
    {
        double wet = humidity * temperature;
        int r = (int)(0x60 + (0xBF - 0x60) * temperature * (1.0D - wet) - 0x40 * wet);
        int g = (int)(0xA0 + 0x20 * temperature - 0x10 * wet);
        int b = (int)(0x70 - 0x50 * temperature);
        r = Math.max(0, Math.min(255, r));
        g = Math.max(0, Math.min(255, g));
        b = Math.max(0, Math.min(255, b));
        return r << 16 | g << 8 | b;
    }
}
