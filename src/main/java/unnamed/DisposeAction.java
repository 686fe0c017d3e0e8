/*
 * A single dispose callback serves many kinds of target: the type byte picks which cleanup run
 * performs on target. The byte must match the runtime class of target, or the cast fails. Each
 * branch releases one resource, such as a result launcher, a popup window view, an action mode, a
 * camera session or layout listeners, or it clears a reference or sets a flag.
 */
package unnamed;

import android.view.ActionMode;
import android.view.View;

import com.beltetec.ioliving.instant.R;
import androidx.activity.result.ActivityResultLauncher;

public final class DisposeAction implements DisposeCallback {

  public final byte type;

  public final Object target;

  public DisposeAction(Object obj, byte b) {
    this.type = b;
    this.target = obj;
  }

  @Override
  public final void run() {
    // Bytes 0 to 9 each have their own branch, and any other byte marks a CancelFlag as cancelled.
    switch (this.type) {
      case 0:
        {
          ActivityResultLauncher launcher = ((LauncherHolder) this.target).launcher;
          if (launcher != null) {
            launcher.unregister();
            return;
          } else {
            // A launcher that was never set is reported through AppLog.fail instead of being
            // skipped without notice.
            AppLog.fail("Launcher has not been initialized");
            return;
          }
        }
      case 1:
        ChannelOwner channelScaffold = (ChannelOwner) this.target;
        // The owner is dismissed first, and its state is released afterwards.
        channelScaffold.dismiss();
        GlitchFootprint channelState = channelScaffold.state;
        channelState.release();
        return;
      case 2:
        OverlayView channelCallbackView = (OverlayView) this.target;
        channelCallbackView.disposeComposition();
        // The composition is disposed and the lifecycle tag cleared before the view leaves the
        // window manager; removeViewImmediate removes it synchronously.
        channelCallbackView.setTag(R.id.view_tree_lifecycle_owner, null);
        channelCallbackView.windowManager.removeViewImmediate(channelCallbackView);
        return;
      case 3:
        {
          ActionModeHost toolbarHost = (ActionModeHost) this.target;
          ToolbarCallback callback = toolbarHost.callback;
          PendingJob job = callback.job;
          // The pending job is cancelled before the callback resets, and actionMode is set to null
          // after finish, so a later dispose does not finish the same mode twice.
          if (job != null) {
            job.cancel();
          }
          callback.reset();
          ActionMode actionMode = toolbarHost.actionMode;
          if (actionMode != null) {
            actionMode.finish();
          }
          toolbarHost.actionMode = null;
          return;
        }
      case 4:
        // Only a session present at dispose time is closed; a null state value makes this branch a
        // no-op.
        CameraSession value = (CameraSession) ((CameraHolder) this.target).state.getValue();
        if (value != null) {
          value.close();
          return;
        }
        return;
      case 5:
        ((DisposableWrapper) this.target).handle.dispose();
        return;
      case 6:
        ((SnapshotObserver) this.target).stop();
        return;
      case 7:
        {
          LayoutListener listener = (LayoutListener) this.target;
          final View view = listener.view;
          // The global layout listener is removed only while registered is set, and the flag is
          // cleared so a repeat run skips it; the attach-state listener is removed every time.
          if (listener.registered) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
            listener.registered = false;
          }
          view.removeOnAttachStateChangeListener(listener);
          return;
        }
      case 8:
        ((NodeRef) this.target).current = null;
        return;
      case 9:
        RequestHost host = (RequestHost) this.target;
        RequestState request = host.request;
        if (request != null) {
          // The request is marked inactive before the host drops it, so any code still holding the
          // request sees that it has ended.
          request.active = false;
        }
        host.request = null;
        return;
      default:
        ((CancelFlag) this.target).cancelled = true;
        return;
    }
  }
}
