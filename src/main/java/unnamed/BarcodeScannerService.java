/*
 * Binder interface with one call that creates a scanner from options and a callback.
 */
package unnamed;

import android.os.IInterface;

public interface BarcodeScannerService extends IInterface {
    qe5 newBarcodeScanner(mz1 options, ld5 callback);
}
