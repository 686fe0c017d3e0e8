/*
 * Builds size-related modifiers. Most helpers chain a new MinSizeModifier, SizeModifier or
 * WrapContentModifier onto the given modifier with then. The exceptions are
 * sizeConstraintsWithDefaults, which chains onto ModifierCompanion.INSTANCE, and width, which
 * takes no receiver. The helpers whose names end in WithDefaults, and requiredSizeIn, also take an
 * int mask whose bits swap chosen arguments for Float.NaN or a fixed default. A few
 * WrapContentModifier instances are built once in static fields so they can be reused instead of
 * allocated on each call.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class SizeModifiers {
    public static final Color2 horizontalFill = new Color2(FillDirection.Horizontal);
    public static final Color2 verticalFill = new Color2(FillDirection.Vertical);
    public static final Color2 bothFill = new Color2(FillDirection.Both);
    public static final WrapContentModifier verticalWrap = new WrapContentModifier(FillDirection.Vertical, new TextHandler(Alignments.CenterVertically, (byte) 27), Alignments.CenterVertically);
    public static final WrapContentModifier horizontalWrap = new WrapContentModifier(FillDirection.Vertical, new TextHandler(Alignments.Top, (byte) 27), Alignments.Top);

    static {
        new WrapContentModifier(FillDirection.Both, new TextHandler(Alignments.Center, (byte) 28), Alignments.Center);
        new WrapContentModifier(FillDirection.Both, new TextHandler(Alignments.TopStart, (byte) 28), Alignments.TopStart);
    }

    public static final Modifier sizeConstraints(Modifier modifier, float f, float f2) {
        return modifier.then(new MinSizeModifier(f, f2));
    }

    public static Modifier sizeConstraintsWithDefaults(float f, float f2, int mask) {
        // Bit 1 of mask replaces f and bit 2 replaces f2 with NaN. Mask 3 therefore chains
        // MinSizeModifier(NaN, NaN) onto the companion modifier.
        float first = (mask & 1) != 0 ? Float.NaN : f;
        float second = (mask & 2) != 0 ? Float.NaN : f2;
        return sizeConstraints(ModifierCompanion.INSTANCE, first, second);
    }

    public static final Modifier height(Modifier modifier, float f) {
        // f goes into the second and fourth slots, with 0 in the first and third. minHeight
        // differs only by putting NaN in the fourth slot.
        return modifier.then(new SizeModifier(0.0f, f, 0.0f, f, 5));
    }

    public static Modifier minHeight(Modifier modifier, float f) {
        return modifier.then(new SizeModifier(0.0f, f, 0.0f, Float.NaN, 5));
    }

    public static Modifier requiredSizeIn(Modifier modifier, float f, float f2, float f3, float f4, int mask) {
        // f is always passed through, while bits 2, 4 and 8 of mask replace f2, f3 and f4 with
        // NaN. Mask 6 yields SizeModifier(f, NaN, NaN, f4, false).
        float second = (mask & 2) != 0 ? Float.NaN : f2;
        float third = (mask & 4) != 0 ? Float.NaN : f3;
        float fourth = (mask & 8) != 0 ? Float.NaN : f4;
        return modifier.then(new SizeModifier(f, second, third, fourth, false));
    }

    public static final Modifier square(Modifier modifier, float f) {
        // square repeats f in all four slots and size repeats the pair (f, f2) twice. Both, like
        // sizeIn, pass true where requiredSizeIn passes false.
        return modifier.then(new SizeModifier(f, f, f, f, true));
    }

    public static final Modifier size(Modifier modifier, float f, float f2) {
        return modifier.then(new SizeModifier(f, f2, f, f2, true));
    }

    public static final Modifier sizeIn(Modifier modifier, float f, float f2, float f3, float f4) {
        return modifier.then(new SizeModifier(f, f2, f3, f4, true));
    }

    public static Modifier sizeInWithDefaults(Modifier modifier, float f, float f2, int mask) {
        // The second bound is 48 unless bit 2 of mask is set, in which case it is NaN, and the
        // fourth is always NaN. Mask 0 gives sizeIn(f, 48, f2, NaN).
        return sizeIn(modifier, f, (mask & 2) != 0 ? Float.NaN : 48.0f, f2, Float.NaN);
    }

    public static final Modifier width(float f) {
        // Returns the SizeModifier itself rather than chaining it, with f in the first and third
        // slots.
        return new SizeModifier(f, 0.0f, f, 0.0f, 10);
    }

    public static Modifier wrapContentHeight(Modifier modifier) {
        WrapContentModifier wrapModifier;
        // Alignment is fixed at CenterVertically, so the shared verticalWrap instance is what gets
        // chained onto modifier.
        Alignment alignment = Alignments.CenterVertically;
        if (Intrinsics.areEqual(alignment, alignment)) {
            wrapModifier = verticalWrap;
        } else if (Intrinsics.areEqual(alignment, Alignments.Top)) {
            wrapModifier = horizontalWrap;
        } else {
            wrapModifier = new WrapContentModifier(FillDirection.Vertical, new TextHandler(alignment, (byte) 27), alignment);
        }
        return modifier.then(wrapModifier);
    }
}
