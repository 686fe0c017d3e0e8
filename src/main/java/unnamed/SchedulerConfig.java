/*
 * Holds a clock and a per-priority table of backoff bounds, and computes retry delays from them.
 */
package unnamed;

import java.util.HashMap;

public final class SchedulerConfig {

    public SchedulerConfig(Clock clock, HashMap values) {
        this.clock = clock;
        this.values = values;
    }

    public final long computeNextDelay(Priority priority, long timestamp, int numAttempt) {
        long timeElapsed = timestamp - this.clock.getTime();
        BackoffValue backoffValue = (BackoffValue) this.values.get(priority);
        // The delay is 3 to the power numAttempt minus 1, times minDelay, times a factor of at
        // least 1; it is then raised to timeElapsed and capped at maxDelay. With minDelay 30000
        // and numAttempt 2, ln 10000 over ln 30000 is below 1, so the delay is 90000 unless
        // timeElapsed is larger or maxDelay smaller.
        return Math.min(Math.max((long) (Math.pow(3.0d, numAttempt - 1) * ((double) backoffValue.minDelay) * Math.max(1.0d, Math.log(10000.0d) / Math.log((double) ((backoffValue.minDelay > 1 ? backoffValue.minDelay : 2) * (numAttempt - 1))))), timeElapsed), backoffValue.maxDelay);
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SchedulerConfig)) {
            return false;
        }
        SchedulerConfig schedulerConfig = (SchedulerConfig) obj;
        return this.clock.equals(schedulerConfig.clock) && this.values.equals(schedulerConfig.values);
    }

    public final int hashCode() {
        return this.values.hashCode() ^ ((this.clock.hashCode() ^ 1000003) * 1000003);
    }

    public final String toString() {
        return "SchedulerConfig{clock=" + this.clock + ", values=" + this.values + "}";
    }

    public final Clock clock;
    public final HashMap values;
}
