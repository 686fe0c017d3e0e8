/*
 * Handles an uncaught thread exception by taking h0 from the owner's X, passing it to fy5.l, then
 * calling its h0.b with the throwable and this handler's tag; calls on one handler run one at a
 * time.
 */
package unnamed;

public final class CrashLogHandler implements Thread.UncaughtExceptionHandler {
    public final px5 owner;
    public final String tag;

    public CrashLogHandler(px5 taskQueue, String str) {
        this.owner = taskQueue;
        this.tag = str;
    }

    @Override
    public final synchronized void uncaughtException(Thread thread, Throwable th) {
        ft5 serviceLogger = ((fy5) this.owner.X).h0;
        fy5.l(serviceLogger);
        serviceLogger.h0.b(th, this.tag);
    }
}
