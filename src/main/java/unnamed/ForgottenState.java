package unnamed;

import java.util.Objects;

/** The device is neither bonded nor connected any more: the phone has forgotten it. */
public final class ForgottenState implements RecoveryState {
    public final String address;

    public ForgottenState(String address) {
        this.address = address;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ForgottenState && Objects.equals(address, ((ForgottenState) other).address);
    }

    @Override
    public int hashCode() {
        return address.hashCode();
    }
}
