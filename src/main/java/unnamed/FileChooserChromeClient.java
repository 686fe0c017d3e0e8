/*
 * Routes WebView file-chooser requests to a handler, which receives the ValueCallback and returns
 * whether it took the request.
 */
package unnamed;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import kotlin.jvm.functions.Function1;

public final class FileChooserChromeClient extends WebChromeClient {
    public final Function1 handler;

    public FileChooserChromeClient(Function1 handler) {
        this.handler = handler;
    }

    @Override
    public final boolean onShowFileChooser(
            WebView webView,
            ValueCallback<Uri[]> callback,
            FileChooserParams params) {

        callback.getClass();
        params.getClass();
        // A true result means the handler must later deliver through the callback; a null result
        // throws on unboxing.
        return (Boolean) this.handler.invoke(callback);
    }
}
