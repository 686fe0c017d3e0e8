package unnamed;

/** Bluetooth is on and may be read: token is the adapter's name, sent as the device name. */
public final class Available extends AccountState {
    public final String token;

    public Available(String token) {
        this.token = token;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Available && ((Available) other).token.equals(token);
    }

    @Override
    public int hashCode() {
        return token.hashCode();
    }
}
