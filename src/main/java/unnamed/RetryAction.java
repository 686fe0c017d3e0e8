package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebView;

import com.beltetec.ioliving.ui.TaskActivityCompose;

import java.util.Collections;

import kotlin.jvm.functions.Function1;

/**
 * Makes the tasks screen's web view (kind 2): the tasks page, signed in with the permanent token,
 * its file chooser going to onFileChooser and its load errors to onError; when the page can't be
 * loaded the client shows the fallback page, and the message tells the user why.
 */
public final class RetryAction implements Function1 {
    public static final String FALLBACK_ASSET = "tasks_offline.html";
    public final Function1 onFileChooser;
    public final TaskActivityCompose activity;
    public final String token;
    public final Context context;
    public final String message;
    public final Function1 onError;
    public final byte kind;

    public RetryAction(Function1 onFileChooser, TaskActivityCompose activity, String token, Context context, String message,
            Function1 onError, byte kind) {
        this.onFileChooser = onFileChooser;
        this.activity = activity;
        this.token = token;
        this.context = context;
        this.message = message;
        this.onError = onError;
        this.kind = kind;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public Object invoke(Object viewContext) {
        WebView webView = new WebView((Context) viewContext);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new TaskWebViewClient(FALLBACK_ASSET, activity, token, (Function1) error -> {
            PreferenceMigrator.showToast(context, message);
            return onError.invoke(error);
        }));
        webView.setWebChromeClient(new FileChooserChromeClient(onFileChooser));
        activity.webView = webView;
        webView.loadUrl("https://www.service.example/account/do_login_permanent.php?kitchenhelper_tasks&version=2",
                Collections.singletonMap("permanent-token", token));
        return webView;
    }
}
