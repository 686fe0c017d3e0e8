package unnamed;

/**
 * What a registration or login request gave: the token on success, else the error code the screen
 * shows (2 refused, 1 any other failure); company and user name come with a registration.
 */
public final class PermanentTokenResult {
    public final boolean success;
    public final String token;
    public final int error;
    public final String companyName;
    public final String name;

    public PermanentTokenResult(boolean success, String token, int error, String companyName, String name) {
        this.success = success;
        this.token = token;
        this.error = error;
        this.companyName = companyName;
        this.name = name;
    }
}
