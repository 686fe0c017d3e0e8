package unnamed;

import androidx.activity.OnBackPressedCallback;

import com.beltetec.ioliving.ui.TaskActivityCompose;

/** Back on the tasks screen: back in the page's history first, out of the screen from its first page. */
public final class BackPressCallback extends OnBackPressedCallback {
    public final TaskActivityCompose activity;
    public final byte kind;

    public BackPressCallback(TaskActivityCompose activity, boolean unused, byte kind) {
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        if (activity.webView != null && activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            activity.finish();
        }
    }
}
