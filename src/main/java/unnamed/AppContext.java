/*
 * Lazily creates one process-wide AppContext with double-checked locking on the class object; the
 * volatile field lets threads that skip the lock see a fully built instance.
 */
package unnamed;

public final class AppContext extends Base {
    public static volatile AppContext instance;
    public static final Companion Companion = new Companion((byte)0);
    public final EventBus eventBus = new EventBus();

    public static AppContext getInstance() {
        if (instance != null) {
            return instance;
        } else {
            synchronized(AppContext.class) {
                if (instance == null) {
                    instance = new AppContext();
                }

            }

            return instance;
        }
    }
}
