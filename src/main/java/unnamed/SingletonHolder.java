/*
 * Holds two eagerly created shared instances: a SingletonHolder and a UnitRegistry.
 */
package unnamed;

public final class SingletonHolder {
    public static final SingletonHolder defaultInstance = new SingletonHolder();
    public static final UnitRegistry secondInstance = new UnitRegistry();
}
