package unnamed;

import com.beltetec.ioliving.ui.LoggerDeviceActivityCompose;

/**
 * Tells the logger screen that its device details could not be fetched: offline, or else a server
 * error (the instance itself is that event).
 */
public final class UiUpdateRunnable implements Runnable {
    public final byte kind;
    public final int code;
    public final LoggerDeviceActivityCompose activity;
    public final ErrorType error;

    public UiUpdateRunnable(byte kind, int code, LoggerDeviceActivityCompose activity, ErrorType error) {
        this.kind = kind;
        this.code = code;
        this.activity = activity;
        this.error = error;
    }

    @Override
    public final void run() {
        ActivityVM.instance.o(error == ErrorType.NO_INTERNET ? NoOpTask.INSTANCE : this);
    }
}
