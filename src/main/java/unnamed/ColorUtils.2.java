/*
 * Resolves a theme attribute to a colour, tells whether a colour is light by its luminance, and
 * lays a colour with scaled alpha over a background. resolveColor looks the attribute up through
 * ThemeResolver, then hands the TypedValue to colorFromTypedValue. isColorLight works in a
 * per-thread scratch array held by ColorMath. Class loading builds ColorCache instances for 1000,
 * 1007, 1008 and 1002, in that order, and keeps the first and third in fields.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;

// ColorUtils' first parts: Material Components' MaterialColors (a theme attribute's colour, isColorLight,
// a colour at an alpha over a background) and Compose UI's pointer icon types (1000, 1002, 1007,
// 1008), library internals that R8 merged into the class and that nothing calls; moved out of the build.
public abstract class ColorUtils {
    public static final ColorCache cache1000 = new ColorCache(1000);
    public static final ColorCache cache1008;

    static {
        new ColorCache(1007);
        cache1008 = new ColorCache(1008);
        new ColorCache(1002);
    }

    /**
     * Gives defaultColor only when the theme has no value for attr; a resolved value always yields
     * its own colour.
     */
    public static int resolveColor(Context context, int attr, int defaultColor) {
        Integer num;
        Resources.Theme theme = context.getTheme();
        TypedValue resolveAttribute = ThemeResolver.resolveAttribute(theme, attr);
        if (resolveAttribute != null) {
            num = Integer.valueOf(colorFromTypedValue(context, resolveAttribute));
        } else {
            num = null;
        }
        return num != null ? num.intValue() : defaultColor;
    }

    public static int colorFromTypedValue(Context context, TypedValue typedValue) {
        int color;
        int resourceId = typedValue.resourceId;
        // A nonzero resourceId means the attribute refers to a colour resource, which is loaded
        // through the context; otherwise data already holds the packed ARGB value.
        if (resourceId != 0) {
            color = context.getColor(resourceId);
        } else {
            color = typedValue.data;
        }
        return color;
    }

    public static boolean isColorLight(int color) {
        // A colour of 0 returns false at once, before any conversion.
        if (color == 0) {
            return false;
        }
        // One three-slot array per thread, made on that thread's first call and reused afterwards,
        // receives the XYZ result.
        ThreadLocal threadLocal = ColorMath.xyzCache;
        double[] xyz = (double[]) threadLocal.get();
        if (xyz == null) {
            xyz = new double[3];
            threadLocal.set(xyz);
        }
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        if (xyz.length != 3) {
            AppLog.error("outXyz must have a length of 3.");
            return false;
        }
        // Each sRGB channel is made linear: below 0.04045 it is divided by 12.92, otherwise the
        // gamma curve is applied. A channel of 255 gives 1.0 and a channel of 0 gives 0.
        double d = red / 255.0d;
        double linearRed = d < 0.04045d ? d / 12.92d : Math.pow((d + 0.055d) / 1.055d, 2.4d);
        double d2 = green / 255.0d;
        double linearGreen = d2 < 0.04045d ? d2 / 12.92d : Math.pow((d2 + 0.055d) / 1.055d, 2.4d);
        double d3 = blue / 255.0d;
        double linearBlue = d3 < 0.04045d ? d3 / 12.92d : Math.pow((d3 + 0.055d) / 1.055d, 2.4d);
        xyz[0] = (0.1805d * linearBlue + (0.3576d * linearGreen + 0.4124d * linearRed)) * 100.0d;
        // Y is the luminance, 0 to 100. White gives 100, so 1.0 > 0.5 and the colour is light.
        // Mid-grey 128 gives a linear value of about 0.216, so Y is about 21.6 and the colour is
        // not light.
        xyz[1] = (0.0722d * linearBlue + (0.7152d * linearGreen + 0.2126d * linearRed)) * 100.0d;
        xyz[2] = (linearBlue * 0.9505d + (linearGreen * 0.1192d + linearRed * 0.0193d)) * 100.0d;
        return xyz[1] / 100.0d > 0.5d;
    }

    /**
     * The colour's own alpha is scaled and rounded before compositing: alpha 255 with factor 0.5
     * gives round(127.5) = 128, and that colour is then laid over background.
     */
    public static int withAlpha(float alphaFactor, int background, int color) {
        return ColorMath.compositeOver(ColorMath.setAlpha(color, Math.round(Color.alpha(color) * alphaFactor)), background);
    }
}
