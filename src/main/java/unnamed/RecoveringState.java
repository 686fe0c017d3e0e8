package unnamed;

import java.util.Objects;

/** The selected device is still bonded or connected to the phone and has to be recovered first. */
public final class RecoveringState implements RecoveryState {
    public final String address;
    public final boolean bonded;
    public final boolean connected;

    public RecoveringState(String address, boolean bonded, boolean connected) {
        this.address = address;
        this.bonded = bonded;
        this.connected = connected;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RecoveringState && Objects.equals(address, ((RecoveringState) other).address)
                && bonded == ((RecoveringState) other).bonded && connected == ((RecoveringState) other).connected;
    }

    @Override
    public int hashCode() {
        return (address.hashCode() * 31 + Boolean.hashCode(bonded)) * 31 + Boolean.hashCode(connected);
    }
}
