/*
 * Builds one shared PoolSerializer during class initialization from the DispatcherHolder
 * singleton, with kind 0.
 */
package unnamed;

public abstract class DefaultPoolHolder {
    public static final PoolSerializer defaultPool;
    static {
        DispatcherHolder dispatcher = DispatcherHolder.INSTANCE;
        defaultPool = new PoolSerializer(dispatcher, (byte) 0);
    }
}
