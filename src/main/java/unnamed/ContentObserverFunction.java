/*
 * Function that ignores the value of its input and returns a new ContentObserverHandle for the
 * stored resolver, URI and change callback, so each call yields a separate handle.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import java.util.function.Function;

public final class ContentObserverFunction implements Function {
    public final ContentResolver resolver;
    public final Uri uri;
    public final Runnable onChange;

    public ContentObserverFunction(ContentResolver contentResolver, Uri uri, Runnable runnable) {
        this.resolver = contentResolver;
        this.uri = uri;
        this.onChange = runnable;
    }

    @Override
    public final Object apply(Object obj) {
        // The cast still runs, so a non-null argument that is not a Uri throws ClassCastException
        // before any handle is made.
        Uri it = (Uri) obj;
        return new ContentObserverHandle(this.resolver, this.uri, onChange);
    }
}
