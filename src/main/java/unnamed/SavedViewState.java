/*
 * A plain mutable holder that groups views, flags, helper objects, a Bundle, three ints and a byte
 * mode; it has no methods, so callers set and read its fields directly.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class SavedViewState {
    public View contentView;
    public boolean isFocused;
    public boolean isBound;
    public boolean isVisible;
    public boolean isAttached;
    public boolean isRecycled;
    public fh adapterHolder;
    public jq0 animator;
    public bh2 scrollHelper;
    public dp2 layoutHelper;
    public View footerView;
    public Bundle savedBundle;
    public int spanCount;
    public int startIndex;
    public int endIndex;
    public byte mode;
}
