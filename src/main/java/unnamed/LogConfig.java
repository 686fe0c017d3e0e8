/*
 * Gives implementers a shared DEFAULT bound to SingletonHolder.defaultInstance.
 */
package unnamed;

public interface LogConfig {
    public static final SingletonHolder DEFAULT = SingletonHolder.defaultInstance;
}
