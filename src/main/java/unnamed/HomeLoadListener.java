package unnamed;

/** What a screen hears from the reference-data fetch (HomeViewModel.load). */
public interface HomeLoadListener {
    /** The fetch ended; true when the data was parsed into the DataHandler. */
    void onRefreshed(boolean success);

    /** The server answered with a non-2xx status; 403 means the registration is no longer valid. */
    void onErrorStatus(int statusCode);
}
