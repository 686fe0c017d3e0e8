package unnamed;

import java.util.Objects;

/** The recovery of the device failed for the reason; it stays so until the bond and link are gone. */
public final class FailedState implements RecoveryState {
    public final String address;
    public final RecoveryReason reason;

    public FailedState(String address, RecoveryReason reason) {
        this.address = address;
        this.reason = reason;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FailedState && Objects.equals(address, ((FailedState) other).address)
                && reason == ((FailedState) other).reason;
    }

    @Override
    public int hashCode() {
        return address.hashCode() * 31 + reason.hashCode();
    }
}
