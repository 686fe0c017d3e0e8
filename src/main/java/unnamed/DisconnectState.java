package unnamed;

import java.util.Objects;

/** The device is being associated through the companion device manager before its bond can be removed. */
public final class DisconnectState implements RecoveryState {
    public final String address;

    public DisconnectState(String address) {
        this.address = address;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DisconnectState && Objects.equals(address, ((DisconnectState) other).address);
    }

    @Override
    public int hashCode() {
        return address.hashCode();
    }
}
