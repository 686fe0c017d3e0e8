/*
 * Holds one chiller cycle's three limits as an immutable value compared field by field.
 */
package unnamed;

/** A blast chiller's cycle: chilled from startTemp down to endTemp within maxMinutes. */
public final class BlastChillingSettings {
    public final double startTemp;
    public final double endTemp;
    public final int maxMinutes;

    public BlastChillingSettings(double startTemp, double endTemp, int maxMinutes) {
        this.startTemp = startTemp;
        this.endTemp = endTemp;
        this.maxMinutes = maxMinutes;
    }

    @Override
    public boolean equals(Object other) {
        // null and objects of other types are never equal.
        if (!(other instanceof BlastChillingSettings)) {
            return false;
        }
        BlastChillingSettings settings = (BlastChillingSettings) other;
        // Doubles are compared with ==, so 3.0, -18.0, 90 equals another 3.0, -18.0, 90, but 90
        // minutes against 91 does not.
        return startTemp == settings.startTemp && endTemp == settings.endTemp && maxMinutes == settings.maxMinutes;
    }

    @Override
    public int hashCode() {
        return (Double.hashCode(startTemp) * 31 + Double.hashCode(endTemp)) * 31 + maxMinutes;
    }
}
