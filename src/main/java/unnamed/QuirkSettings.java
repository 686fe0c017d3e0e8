/*
 * Immutable settings that decide whether a quirk, identified by its Class, is active. Explicit
 * enable and disable sets override a global flag that applies only to quirks the device reports.
 * Equality, hashing and toString are by value over the flag and both sets.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public final class QuirkSettings {
    public final boolean enabledWhenDeviceHasQuirk;
    public final Set forceDisabledQuirks;
    public final Set forceEnabledQuirks;

    public QuirkSettings(boolean enabledWhenDeviceHasQuirk, HashSet forceEnabled, HashSet forceDisabled) {
        this.enabledWhenDeviceHasQuirk = enabledWhenDeviceHasQuirk;
        // A null set becomes the shared empty set. A non-null set is copied, so later changes to
        // the caller's set have no effect here.
        this.forceEnabledQuirks = forceEnabled == null ? Collections.EMPTY_SET : new HashSet<>(forceEnabled);
        this.forceDisabledQuirks = forceDisabled == null ? Collections.EMPTY_SET : new HashSet<>(forceDisabled);
    }

    public final boolean a(Class quirk, boolean deviceHasQuirk) {
        // Force-enable wins even if the quirk is also force-disabled. Otherwise a force-disabled
        // quirk is off. Otherwise the quirk is active only when both the global flag and
        // deviceHasQuirk are true.
        return this.forceEnabledQuirks.contains(quirk) || (!this.forceDisabledQuirks.contains(quirk) && this.enabledWhenDeviceHasQuirk && deviceHasQuirk);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof QuirkSettings)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        QuirkSettings other = (QuirkSettings) obj;
        return this.enabledWhenDeviceHasQuirk == other.enabledWhenDeviceHasQuirk && Objects.equals(this.forceEnabledQuirks, other.forceEnabledQuirks) && Objects.equals(this.forceDisabledQuirks, other.forceDisabledQuirks);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Boolean.valueOf(this.enabledWhenDeviceHasQuirk), this.forceEnabledQuirks, this.forceDisabledQuirks);
    }

    @Override
    public final String toString() {
        return "QuirkSettings{enabledWhenDeviceHasQuirk=" + this.enabledWhenDeviceHasQuirk + ", forceEnabledQuirks=" + this.forceEnabledQuirks + ", forceDisabledQuirks=" + this.forceDisabledQuirks + "}";
    }
}
