/*
 * Copies the six fields of a measurement session into Long fields; a field holding a non-Long
 * value throws ClassCastException, and null is copied as null.
 */
package unnamed;

public final class LongSixTuple {
    public final Long first;
    public final Long second;
    public final Long third;
    public final Long fourth;
    public final Long fifth;
    public final Long sixth;

    public LongSixTuple(final MeasurementSession measurementSession) {
        this.first = (Long) measurementSession.first;
        this.second = (Long) measurementSession.second;
        this.third = (Long) measurementSession.third;
        this.fourth = (Long) measurementSession.fourth;
        this.fifth = (Long) measurementSession.fifth;
        this.sixth = (Long) measurementSession.sixth;
    }
}
