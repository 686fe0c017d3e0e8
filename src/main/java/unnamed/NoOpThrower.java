/*
 * Singleton BiAction whose accept always throws. Its static block also builds a record spec from
 * SpecRecord, layered with tags 2 and 3 over a MatchRecord.
 */
package unnamed;

public final class NoOpThrower implements BiAction {

    // ==== CONSTANTS ====
    public static final NoOpThrower INSTANCE;

    static {
        INSTANCE = new NoOpThrower();

        Class<SpecRecord> recordType = SpecRecord.class;
        Class<SpecRecord> recordType2 = SpecRecord.class;
        HashHelpers.build(HashHelpers.annotate(SpecRecord.class,
                HashHelpers.withTag(HashHelpers.annotate(recordType2,
                        HashHelpers.withTag(HashHelpers.annotate(recordType, new MatchRecord(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object modelClass, Object key) {
        // Every call throws the exception from HashHelpers.unsupported for the first argument. The
        // key is ignored.
        throw HashHelpers.unsupported(modelClass);
    }
}
