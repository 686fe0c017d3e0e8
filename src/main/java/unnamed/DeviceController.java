/*
 * Contract for a controller that is started with a callback, registers items and receives string
 * messages.
 */
package unnamed;

import java.util.Set;

public interface DeviceController {
   boolean isActive();

   Set getItems();

   boolean isBusy();

   void register(Registrar registrar, Set items);

   Feature[] getFeatures();

   int getVersion();

   String getName();

   boolean isVisible();

   void handleMessage(String message);

   void setListener(ControllerListener listener);

   void start(StartCallback callback);

   void reset();
}
