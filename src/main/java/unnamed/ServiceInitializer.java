/*
 * Loading this class registers a ProviderFactory, wrapped in a FactoryAdapter, under a freshly
 * created key in the shared Registry.
 */
package unnamed;

public abstract class ServiceInitializer {
    public static volatile SharedInstance instance;

    static {
        Registry registry = Registry.INSTANCE;
        RegistryKey key = RegistryKey.create();
        ProviderFactory elementMirrors = new ProviderFactory((byte) 4);
        registry.entries.register(key, new FactoryAdapter(elementMirrors, (byte) 1));
    }
}
