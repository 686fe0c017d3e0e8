package unnamed;

public abstract class EnumSwitchMapHolder {
    public static final int[] $SwitchMap$unnamed$StateKind;

    static {
        // Maps enum ordinals to switch case labels; missing constants are skipped.
        int[] iArr = new int[StateKind.values().length];
        try {
            // Ordinal 0 maps to case 1 and ordinal 1 to case 2; others stay 0.
            iArr[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$StateKind = iArr;
    }
}
