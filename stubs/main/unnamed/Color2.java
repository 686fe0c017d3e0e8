package unnamed;

/** Stand-in for Compose foundation's FillElement (renamed: Color2 in SizeModifiers): fillMaxWidth/Height/Size; nothing is measured. */
public final class Color2 implements Modifier {
    final FillDirection direction;

    public Color2(FillDirection direction) {
        this.direction = direction;
    }
}
