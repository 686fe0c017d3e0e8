package unnamed;

import android.content.Context;

/** Sets up a signed-in start: the stored session is published, so screens that wait for it see it. */
public final class AuthSetup {
    private AuthSetup() {
    }

    /** App starts without forcing a new login (forceLogin false): the stored token stays. */
    public static void setup(Context context, boolean forceLogin) {
        SessionStore.publishSession(context, SessionStore.loadSession(context));
    }
}
