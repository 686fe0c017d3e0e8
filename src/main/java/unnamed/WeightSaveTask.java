/*
 * Action for the weight screen with two modes. The save mode checks the session, then rebuilds the
 * UI state from the data handler's current lists and validates the weight and selections. It then
 * either reports bad input, sends a no-network event, or starts a background coroutine that syncs
 * the weight record. The other mode moves to the selection screen and finishes this one, unless
 * the activity is already finishing or destroyed. Every path that does not throw returns Unit.
 */
package unnamed;

import android.content.Intent;

import com.beltetec.ioliving.instant.R;
import com.beltetec.ioliving.ui.SelectionActivityCompose;
import com.beltetec.ioliving.ui.WeightActivityCompose;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class WeightSaveTask implements Function0 {

    /* 0 saves the entered weight, anything else returns to the selection screen */
    public final byte kind;

    public final WeightActivityCompose activity;

    public WeightSaveTask(WeightActivityCompose weightActivityCompose, byte b) {
        this.kind = b;
        this.activity = weightActivityCompose;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                int i = WeightActivityCompose.NONE;
                WeightActivityCompose activity = this.activity;
                // Nothing happens unless ensureSession() succeeds; the method still returns Unit.
                if (activity.ensureSession()) {
                    WeightUiState current = activity.getState();
                    DataHandler fw = activity.data;
                    // Each read of the late-initialised data property is checked, and an unset
                    // property throws before any state is built.
                    if (fw == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("data");
                        throw null;
                    }
                    ArrayList list = fw.getMembers();
                    DataHandler fw2 = activity.data;
                    if (fw2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("data");
                        throw null;
                    }
                    ArrayList list2 = fw2.getManualScaleDevices();
                    DataHandler fw3 = activity.data;
                    if (fw3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("data");
                        throw null;
                    }
                    // Waste categories and reasons are copied into new lists, while members and
                    // scale devices are passed as returned.
                    ArrayList list3 = new ArrayList(fw3.foodWasteCategories);
                    DataHandler fw4 = activity.data;
                    if (fw4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("data");
                        throw null;
                    }
                    WeightUiState s = WeightUiState.copy(current, list, list2, list3, new ArrayList(fw4.reasons), null, null,
                            null, null, null, null, 2032);
                    Double parseWeight = s.parseWeight();
                    // Example: a null parsed weight shows the weight-limit message, while a valid
                    // weight with an incomplete selection shows the other toast. Both cases log
                    // error 6001 and refresh the screen state instead of saving.
                    if (parseWeight == null || !s.isSelectionComplete()) {
                        Object reporter = ErrorReporter.INSTANCE;
                        ErrorReporter.logError(activity, 6001, LogSource.APP, null, "Invalid weight input or configuration selection", null, 40);
                        PreferenceMigrator.showToast(activity, activity.getString(parseWeight == null ? R.string.error_weight_limit : R.string.toast_sync_failed_weight));
                        activity.refreshState();
                    } else if (PreferenceMigrator.isNetworkAvailable(activity, "WeightActivityCompose")) {
                        // The timestamp is in whole seconds because integer division truncates;
                        // for example 12 345 ms becomes 12.
                        final long currentTimeMillis = System.currentTimeMillis() / 1000;
                        // The view model is obtained through the activity's own store and creation
                        // extras, keyed by the default key prefix joined to the class's qualified
                        // name.
                        AppViewModelFactory factory = new AppViewModelFactory(Objects.requireNonNull(activity.getApplication()), (byte) 7);
                        ViewModelStore store = activity.getViewModelStore();
                        CreationExtras extras = activity.getDefaultViewModelCreationExtras();
                        ModelProvider provider = new ModelProvider(store, factory, extras);
                        KClass reference = Reflection.getOrCreateKotlinClass(AppComponents.class);
                        String qualifiedName = reference.getQualifiedName();
                        // A class without a qualified name cannot form the key, so this throws an
                        // IllegalArgumentException.
                        if (qualifiedName == null) {
                            Intrinsics.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
                            return null;
                        }
                        final AppComponents appComponents = (AppComponents) provider.get(reference, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
                        long longValue = s.selectedDeviceId;
                        int intValue = s.selectedSubCategoryId;
                        // Finds the selected user by id. With no selected id or no match, user
                        // stays null and the name below becomes empty.
                        Iterator it = s.users.iterator();
                        ChannelOption next = null;
                        while (it.hasNext()) {
                            ChannelOption candidate = (ChannelOption) it.next();
                            Integer selectedUserId = s.selectedUserId;
                            if (selectedUserId != null && candidate.id == selectedUserId.intValue()) {
                                next = candidate;
                                break;
                            }
                        }
                        final double doubleValue = parseWeight.doubleValue();
                        ChannelOption user = next;
                        final String name = user != null && user.name != null ? user.name : "";
                        // With no reasons the reason id is 0; otherwise selectedReasonId must be
                        // non-null because it is unboxed here.
                        final int intValue2 = s.reasons.isEmpty() ? 0 : s.selectedReasonId.intValue();
                        final ActivitySession activitySession = activity.activitySession;
                        // activitySession is late-initialised; if it is unset, this throws before
                        // any sync starts.
                        if (activitySession != null) {
                            WeightInputHandler onFinished = new WeightInputHandler(activity, (byte) 0);
                            CoroutineScope scope = ViewModelKt.getViewModelScope(appComponents);
                            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                            // The sync runs in the view model's scope on the IO dispatcher, with
                            // the handler for completion. The validated values are captured as
                            // final locals, so later state changes do not affect it.
                            CoroutineLauncher.launch(scope, Dispatchers.getIO(), null, new SyncWeightDataCoroutine(appComponents, activitySession, longValue, intValue, doubleValue, currentTimeMillis, name, intValue2, onFinished), 2);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("activitySession");
                            throw null;
                        }
                    } else {
                        Object reporter = ErrorReporter.INSTANCE;
                        ErrorReporter.logError(activity, 3001, LogSource.NETWORK, null, "WeightActivityCompose trySave network unavailable", null, 40);
                        ActivityVM channel = ActivityVM.instance;
                        NoNetworkEvent event = new NoNetworkEvent();
                        ActivityVM.instance.o(event);
                    }
                }
                return unit;
            default:
                int i2 = WeightActivityCompose.NONE;
                WeightActivityCompose activity2 = this.activity;
                // The check makes a call after finishing or destruction do nothing, so navigation
                // cannot start twice.
                if (!activity2.isFinishing() && !activity2.isDestroyed()) {
                    Intent intent = new Intent(activity2, SelectionActivityCompose.class);
                    intent.setFlags(603979776);
                    activity2.startActivity(intent);
                    // finish() runs after startActivity, so this screen closes once the selection
                    // screen has been requested.
                    activity2.finish();
                }
                return unit;
        }
    }
}
