/*
 * Chooses the main coroutine dispatcher once, at class load, from the
 * kotlinx.coroutines.main.delay system property.
 */
package unnamed;

public abstract class MainDispatchers {
    public static final MainDispatcherBase mainDispatcher;

    static {
        boolean z;
        int i = SystemPropertyHolder.a;
        String str;
        try {
            str = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException unused) {
            str = null;
        }
        // Only a value that parses as true, in any letter case, clears the flag; an unset
        // property, one blocked by SecurityException, or a value such as "yes" keeps it set and
        // selects FALLBACK.
        if (str != null) {
            z = !Boolean.parseBoolean(str);
        } else {
            z = true;
        }
        MainDispatcherBase dispatcher;
        // When the flag is cleared, xl2.a is used if non-null, and FALLBACK otherwise.
        if (z) {
            dispatcher = DefaultMainDispatcher.FALLBACK;
        } else {
            bz0 defaultDispatcher = b51.a;
            uv1 mainCoroutineDispatcher = xl2.a;
            dispatcher = mainCoroutineDispatcher;
            uv1 immediateDispatcher = mainCoroutineDispatcher != null ? mainCoroutineDispatcher.h0 : null;
            if (dispatcher == null) {
                dispatcher = DefaultMainDispatcher.FALLBACK;
            }
        }
        mainDispatcher = dispatcher;
    }
}
