/*
 * Keeps two observable flags, screen reader and touch exploration, and refreshes both from
 * AccessibilityObserver each time the accessibility manager reports that its services changed.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;

public final class AccessibilityStateTracker implements AccessibilityManager.AccessibilityServicesStateChangeListener {
    public final MutableState screenReaderEnabled;
    public final MutableState touchExplorationEnabled;

    public AccessibilityStateTracker(AccessibilityObserver observer) {
        Boolean bool = Boolean.FALSE;
        // Both flags start false, so anything that reads them before the first change callback
        // sees false, even if a service is already on.
        this.screenReaderEnabled = StateUtils.createCompleted(bool);
        this.touchExplorationEnabled = StateUtils.createCompleted(bool);
    }

    @Override
    public final void onAccessibilityServicesStateChanged(AccessibilityManager accessibilityManager) {
        boolean screenReaderEnabled = AccessibilityObserver.isScreenReaderEnabled(accessibilityManager);
        this.screenReaderEnabled.setValue(screenReaderEnabled);
        boolean touchExplorationEnabled = AccessibilityObserver.isTouchExplorationEnabled(accessibilityManager);
        this.touchExplorationEnabled.setValue(touchExplorationEnabled);
    }
}
