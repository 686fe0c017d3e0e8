package unnamed;

/** The switch map of the reset dialog's target (1 place, 2 category), as the compiler makes it for a switch on an enum. */
public final class StateOrdinalMap {
    public static final int[] $SwitchMap$unnamed$ActivityState;

    static {
        int[] map = new int[ActivityState.values().length];
        map[ActivityState.PLACE.ordinal()] = 1;
        map[ActivityState.CATEGORY.ordinal()] = 2;
        $SwitchMap$unnamed$ActivityState = map;
    }

    private StateOrdinalMap() {
    }
}
