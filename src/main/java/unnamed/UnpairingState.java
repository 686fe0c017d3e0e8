package unnamed;

import java.util.Objects;

/** The bond is being removed through the companion device manager. */
public final class UnpairingState implements RecoveryState {
    public final String address;

    public UnpairingState(String address) {
        this.address = address;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UnpairingState && Objects.equals(address, ((UnpairingState) other).address);
    }

    @Override
    public int hashCode() {
        return address.hashCode();
    }
}
