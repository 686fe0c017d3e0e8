/*
 * Holds one shared PoolSerializer, built once at class load, as a static field.
 */
package unnamed;

public abstract class AppCoroutineScopeHolder {
    // ==== CONSTANTS ====
    public static final PoolSerializer appScope = new PoolSerializer(new ScopeFactory((byte) 12), (byte) 0);
}
