package unnamed;

/** Stand-in for Compose UI's TextUnit sp (renamed: DimensionUnits.e/sp/toSp = en6.e): the packed sp value. */
public final class DimensionUnits {
    private DimensionUnits() {
    }

    /** As Compose packs it: the unit (sp, 1) in the high word, the float's bits in the low. */
    public static long sp(int value) {
        return (1L << 32) | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }
}
