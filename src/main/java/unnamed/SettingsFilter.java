package unnamed;

import java.util.Objects;

/**
 * A cleanliness result as it is about to be saved: the RLU reading (limit) and the chosen
 * subcategory's maximum. A result can be saved once it has a reading; above the maximum it needs a
 * comment.
 */
public final class SettingsFilter {
    public final Integer limit;
    public final Integer maximum;

    public SettingsFilter(Integer limit, Integer maximum) {
        this.limit = limit;
        this.maximum = maximum;
    }

    public boolean isAboveLimit() {
        return limit != null && maximum != null && limit > maximum;
    }

    public boolean isActive() {
        return limit != null;
    }

    public boolean requiresValue() {
        return isAboveLimit();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SettingsFilter && Objects.equals(limit, ((SettingsFilter) other).limit)
                && Objects.equals(maximum, ((SettingsFilter) other).maximum);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(limit) * 31 + Objects.hashCode(maximum);
    }
}
