/*
 * Insets implementation over a platform WindowInsets that computes the stable insets once and
 * caches them. The copy constructor carries the cache over, so a copy does not read the platform
 * again. The two consume methods wrap the platform's consumed insets through i25.g, and isConsumed
 * defers to the platform.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsImpl extends BaseWindowInsetsImpl {
  public InsetsValue stableInsets = null;

  public WindowInsetsImpl(i25 windowInsetsCompat, WindowInsets windowInsets) {
    super(windowInsetsCompat, windowInsets);
  }

  public WindowInsetsImpl(i25 windowInsetsCompat, WindowInsetsImpl windowInsetsCompatImpl) {
    super(windowInsetsCompat, windowInsetsCompatImpl);
    this.stableInsets = windowInsetsCompatImpl.stableInsets;
  }

  @Override
  public i25 consumeStableInsets() {
    return i25.g(null, platformInsets.consumeStableInsets());
  }

  @Override
  public i25 consumeSystemWindowInsets() {
    return i25.g(null, platformInsets.consumeSystemWindowInsets());
  }

  @Override
  public final InsetsValue getStableInsets() {
    // The first call reads the four stable insets in left, top, right, bottom order; later calls,
    // and copies, return the cached value.
    if (this.stableInsets == null) {
      WindowInsets windowInsets = this.platformInsets;
      this.stableInsets = InsetsValue.of(
          windowInsets.getStableInsetLeft(), windowInsets.getStableInsetTop(), windowInsets.getStableInsetRight(), windowInsets.getStableInsetBottom());
    }
    return this.stableInsets;
  }

  @Override
  public boolean isConsumed() {
    return platformInsets.isConsumed();
  }
}
