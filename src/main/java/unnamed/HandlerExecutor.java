/*
 * Executor that posts each runnable to an Android Handler. Mode 0, from a plain Handler, throws
 * RejectedExecutionException when post fails; mode 1, from an AppHandler, ignores the result of
 * post.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class HandlerExecutor implements Executor {
  public final byte mode;
  public final Handler handler;

  public HandlerExecutor(Handler handler) {
    this.mode = 0;
    handler.getClass();
    this.handler = handler;
  }

  public HandlerExecutor(AppHandler handler) {
    this.mode = 1;
    this.handler = handler;
  }

  @Override
  public final void execute(Runnable runnable) {
    switch (this.mode) {
      case 0:
        runnable.getClass();
        if (this.handler.post(runnable))
          return;
        // Handler.post returns false when its looper is exiting.
        throw new RejectedExecutionException(this.handler + " is shutting down");
      default:
        handler.post(runnable);
    }
  }
}
