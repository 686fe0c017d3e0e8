package unnamed;

import android.os.Binder;

import com.beltetec.ioliving.catcherComms.UartService;

/**
 * Local binder of UartService: the bound screen reaches the service through it.
 */
public final class UartBinder extends Binder {
    public final UartService service;

    public UartBinder(UartService service) {
        this.service = service;
    }
}
