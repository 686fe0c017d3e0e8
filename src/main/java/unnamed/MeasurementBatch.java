package unnamed;

import java.util.ArrayList;

/**
 * One place's answer of get_sample_measurements: the place, the start of the period the answer covers
 * (seconds, "since") and the samples in it.
 */
public final class MeasurementBatch {
    public final TemperaturePlaceRow place;
    public final long coverageStartSeconds;
    public final ArrayList measurements;

    public MeasurementBatch(TemperaturePlaceRow place, long coverageStartSeconds, ArrayList measurements) {
        this.place = place;
        this.coverageStartSeconds = coverageStartSeconds;
        this.measurements = measurements;
    }
}
