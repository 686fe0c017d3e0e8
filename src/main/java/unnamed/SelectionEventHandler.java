/*
 * One Function1 class stands for several callbacks of the selection activity, picked by a mode
 * byte at construction. Mode 0 opens a category for a device event, and modes 1 and 2 handle
 * update-check results. Mode 3 tests whether a session is still current, and the remaining mode
 * handles the delivery device fetch. Every mode except 3 returns Unit; mode 3 returns a Boolean.
 */
package unnamed;

import android.content.Context;

import com.beltetec.ioliving.instant.R;
import com.beltetec.ioliving.ui.SelectionActivityCompose;

import java.util.ArrayList;
import java.util.List;
import androidx.lifecycle.Lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionEventHandler implements Function1 {

    public final byte mode;
    public final SelectionActivityCompose compose;

    public SelectionEventHandler(SelectionActivityCompose selectionActivityCompose, byte mode) {
        this.mode = mode;
        this.compose = selectionActivityCompose;
    }

    @Override
    public final Object invoke(Object o) {
        byte mode = this.mode;
        boolean result = true;
        SelectionActivityCompose compose = this.compose;
        Unit instance = Unit.INSTANCE;
        Object o2 = null;
        // The mode selects which of the activity's callbacks this instance stands for.
        switch (mode) {
            case 0: {
                DeviceEvent deviceEvent = (DeviceEvent) o;
                int stable = SelectionActivityCompose.DEFAULT_INT;
                // getClass on the event throws at once when it is null.
                deviceEvent.getClass();
                compose.openCategory(deviceEvent);
                return instance;
            }
            case 1: {
                ResultWrapper resultWrapper = (ResultWrapper) o;
                int stable = SelectionActivityCompose.DEFAULT_INT;
                // A failed result shows the error toast. The value is then used as UpdateInfo only
                // when it is not a Failure, so a failure is never applied.
                if (ResultWrapper.exceptionOf(resultWrapper.value) != null) {
                    String string = compose.getString(R.string.toast_error_checking_updates);
                    string.getClass();
                    PreferenceMigrator.showToast(compose, string);
                }
                Object value = resultWrapper.value;
                UpdateInfo updateInfo = (UpdateInfo) (!(value instanceof Failure) ? value : o2);
                if (updateInfo != null) {
                    SelectionActivityCompose.applyUpdateInfo(compose, updateInfo, false, false, 12);
                }
                return instance;
            }
            case 2: {
                ResultWrapper resultWrapper = (ResultWrapper) o;
                int stable = SelectionActivityCompose.DEFAULT_INT;
                // Mode 2 does all its work only while the activity is at least resumed; otherwise
                // the result is dropped without any toast.
                if (compose.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    if (ResultWrapper.exceptionOf(resultWrapper.value) != null) {
                        String string = compose.getString(R.string.toast_error_checking_updates);
                        string.getClass();
                        PreferenceMigrator.showToast(compose, string);
                    }
                    Object value = resultWrapper.value;
                    UpdateInfo updateInfo = (UpdateInfo) (!(value instanceof Failure) ? value : o2);
                    if (updateInfo != null) {
                        SelectionActivityCompose.applyUpdateInfo(compose, updateInfo, false, false, 12);
                        // Only a NONE status adds the up-to-date toast, after the update info has
                        // been applied.
                        if (updateInfo.status == UpdateStatus.NONE) {
                            // The version string is split on dots, and each of the three parts
                            // defaults to an empty string. So "2.6.3" fills the message with 2, 6
                            // and 3, and a shorter version still formats.
                            List parts = StringUtil.split("2.6.3", new char[] { '.' });
                            String s = (String) ListUtil.getOrNull(0, parts);
                            String s2 = s == null ? "" : s;
                            String s3 = (String) ListUtil.getOrNull(1, parts);
                            String s4 = s3 == null ? "" : s3;
                            String s5 = (String) ListUtil.getOrNull(2, parts);
                            String string = compose.getString(R.string.toast_app_up_to_date, s2, s4,
                                    s5 != null ? s5 : "");
                            string.getClass();
                            PreferenceMigrator.showToast(compose, string);
                        }
                    }
                }
                return instance;
            }
            case 3: {
                ActivitySession session = (ActivitySession) o;
                int stable = SelectionActivityCompose.DEFAULT_INT;
                session.getClass();
                ActivitySession activitySession = compose.activitySession;
                if (activitySession == null) {
                    // An activity session that was never set throws here instead of being compared
                    // against null.
                    Intrinsics.throwUninitializedProperty("activitySession");
                    throw null;
                }
                // The result is true only when the session equals the activity's own and
                // SessionStore still treats it as current for this activity.
                if (session.equals(activitySession)) {
                    SessionStore store = SessionStore.INSTANCE;
                    if (!SessionStore.isCurrentSession(compose, session)) {
                        result = false;
                    }
                } else {
                    result = false;
                }
                // The boolean is autoboxed to a Boolean as the Function1 result.
                return result;
            }
            default: {
                DeviceFetchResult deviceFetchResult = (DeviceFetchResult) o;
                int stable = SelectionActivityCompose.DEFAULT_INT;
                deviceFetchResult.getClass();
                boolean success = deviceFetchResult.success;
                if (success) {
                    DataHandler dataHandler = compose.dataHandler;
                    if (dataHandler == null) {
                        Intrinsics.throwUninitializedProperty("mDataHandler");
                        throw null;
                    }
                    List items = ((DeviceList) deviceFetchResult.data).items;
                    ActivitySession activitySession = compose.activitySession;
                    if (activitySession == null) {
                        Intrinsics.throwUninitializedProperty("activitySession");
                        throw null;
                    }
                    SessionStore store = SessionStore.INSTANCE;
                    Context appContext = dataHandler.context;
                    appContext.getClass();
                    // On success the device list is handed to a task that SessionStore runs only
                    // if the activity's session is still current.
                    SessionStore.runIfCurrentSession(appContext, activitySession,
                            new DispatchTask3(dataHandler, items, activitySession, (byte) 6));
                } else {
                    Object reporter = ErrorReporter.INSTANCE;
                    // On failure the message joins a fixed prefix with the fetch error and is
                    // logged as a network error with code 3002.
                    String message = StringConcat.of(deviceFetchResult.error, "Failed to fetch delivery devices: ");
                    ErrorReporter.logError(compose, 3002, LogSource.NETWORK, null, message, null, 40);
                }
                // These steps run after both outcomes, so the loading flag is cleared and the
                // categories are rebuilt even when the fetch failed.
                compose.setHomeLoading(false);
                ArrayList list = compose.collectCategories();
                compose.categories.setValue(list);
                // Emptiness is read after the categories state has received the new list.
                boolean empty = compose.getCategories().isEmpty();
                compose.homeListEmpty.setValue(empty);
                compose.openPendingWeight();
                return instance;
            }
        }
    }
}
