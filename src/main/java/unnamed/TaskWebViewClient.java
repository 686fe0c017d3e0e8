/*
 * Drives the task web view. It records the host of the first http or https page started, adds a
 * permanent-token header to https navigations back to that host, reports every load error, and
 * loads a bundled asset page when the main frame fails. A main-frame HTTP 403 instead publishes
 * the activity's session through SessionStore.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.beltetec.ioliving.ui.TaskActivityCompose;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * WebViewClient for task webview.
 */
public final class TaskWebViewClient extends WebViewClient {
    public final String token;
    public final String fallbackAsset;
    public final Function1 errorReporter;
    public final TaskActivityCompose activity;
    /**
     * Set at most once, from the first started page with an http or https scheme and a host, and
     * never cleared.
     */
    private String tokenHost;

    public TaskWebViewClient(String fallbackAsset, TaskActivityCompose activity, String token, Function1 errorReporter) {
        super();
        Objects.requireNonNull(fallbackAsset);
        this.activity = activity;
        this.token = token;
        this.fallbackAsset = fallbackAsset;
        this.errorReporter = errorReporter;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Later page starts, including ones on other hosts, leave the recorded host unchanged.
        if (this.tokenHost == null && url != null) {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            String host = uri.getHost();
            if (host != null && ("https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme))) {
                this.tokenHost = host;
            }
        }
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // The reporter sees errors for all requests, subresources included, while only main-frame
        // failures trigger the fallback.
        this.errorReporter.invoke(error);

        if (request != null && request.isForMainFrame() && view != null) {
            // Points at the named file in the app's bundled assets; fallbackAsset was checked for
            // null in the constructor.
            String fallbackUrl = "file:///android_asset/" + this.fallbackAsset;
            view.loadUrl(fallbackUrl);
        }
    }

    @Override
    public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);

        if (request != null && request.isForMainFrame() && errorResponse != null) {
            int statusCode = errorResponse.getStatusCode();
            if (statusCode == 403) {
                SessionStore store = SessionStore.INSTANCE;
                TaskActivityCompose activity = this.activity;

                // Throws if the activity's session was never initialized.
                ActivitySession ref = activity.activitySession;
                if (ref == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activitySession");
                    throw null;
                }
                SessionStore.publishSession(activity, ref);
            }
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Returning false lets the WebView itself handle a request this method cannot inspect.
        if (request == null) {
            return false;
        }

        Uri uri = request.getUrl();
        if (uri == null) {
            return false;
        }

        String url = uri.toString();
        if (url == null) {
            return false;
        }

        if (view != null) {
            String host = uri.getHost();
            String scheme = uri.getScheme();
            // The token header is added only when the host equals tokenHost (ignoring case) and
            // the scheme is https. Every other URL loads without the header.
            boolean sameHost = host != null && this.tokenHost != null && host.equalsIgnoreCase(this.tokenHost)
                    && "https".equalsIgnoreCase(scheme);
            if (sameHost) {
                Map<String, String> headers = Collections.singletonMap("permanent-token", this.token);
                view.loadUrl(url, headers);
            } else {
                view.loadUrl(url);
            }
        }

        // Returning true tells the WebView that this client took over the load, which was made
        // above through loadUrl.
        return true;
    }
}
