package unnamed;

public final class StreamId {

    public final int idValue;

    public StreamId(int idValue) {
        this.idValue = idValue;
    }

    public static String label(int idValue) {
        // The label joins the id with "Stream-".
        return FragmentEffectUtils.concatIntAndString(idValue, "Stream-");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof StreamId)
            return (idValue == ((StreamId) obj).idValue);

        return false;
    }

    @Override
    public final String toString() {
        return label(idValue);
    }

    /**
     * Hash and equals depend only on idValue, so both stay consistent.
     */
    @Override
    public final int hashCode() { return Integer.hashCode(idValue); }
}
