/*
 * Keeps a ThermalState registry; register stores a SizeProvider under key 1 that wraps the given
 * option in a ComposableBlock driven by a StateUpdater.
 */
package unnamed;

public final class Registrar {
   public final ThermalState registry = new ThermalState((byte)6);

   /**
    * The registry field is initialized before the constructor body runs, so attach already sees
    * it.
    */
   public Registrar(Callback navigator) {
      navigator.attach(this);
   }

    public static void register(Registrar registrar, ComposableBlock option) {
        ThermalState registry = registrar.registry;
        Object sizeProvider = SizeProvider.DEFAULT;
        ResultConverter converter = new ResultConverter((byte) 5);
        StateUpdater updater = new StateUpdater(option, (byte) 2);
        ComposableBlock interval = new ComposableBlock(-857469575, true, updater);
        registry.put(1, new SizeProvider(null, converter, interval, (byte) 27));
    }
}
