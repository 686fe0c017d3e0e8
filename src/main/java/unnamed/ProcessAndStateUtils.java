/*
 * Static helpers of two kinds: process lookup through ActivityManager, and reads of a StateEntry's
 * property map that decide its description text and whether an indicator shows.
 * getCurrentProcessInfo looks for its pid among the results of getProcessesWithSameUid and
 * otherwise builds details from the process name. getStateDescription draws on the label, check
 * state, selection, progress and current item in that order. Each step fills only an empty title,
 * except the current-item step, which overwrites it. shouldShowIndicator combines that description
 * with hasActiveState, getFirstItem and the labels.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import com.beltetec.ioliving.instant.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public abstract class ProcessAndStateUtils {
    /**
     * Tests only whether the ENABLED key is present in the resolved map, so an ENABLED entry with
     * any value counts as enabled.
     */
    public static final boolean isNotEnabled(StateEntry _this) {
        return !_this.resolve().values.containsKey(StateKeys.ENABLED);
    }

    /**
     * Returns details for every running process that shares this app's uid. A missing
     * ActivityManager or a null process list gives an empty result.
     */
    public static ArrayList getProcessesWithSameUid(Context context) {
        context.getClass();
        int myUid = context.getApplicationInfo().uid;
        String myProcess = context.getApplicationInfo().processName;
        Object systemService = context.getSystemService("activity");
        ActivityManager activityManager = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
        List runningAppProcesses = null;
        if (activityManager != null) {
            runningAppProcesses = activityManager.getRunningAppProcesses();
        }
        if (runningAppProcesses == null) {
            runningAppProcesses = EmptyList.INSTANCE;
        }
        List runningAppProcessInfos = runningAppProcesses;
        ArrayList sameUidProcesses = new ArrayList();
        for (Object o : CollectionUtils.copyList(runningAppProcessInfos)) {
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = (ActivityManager.RunningAppProcessInfo) o;
            if (runningAppProcessInfo.uid == myUid) {
                sameUidProcesses.add(o);
            }
        }
        Iterable processesWithSameUid = sameUidProcesses;
        ArrayList details = new ArrayList(CollectionsKt.collectionSizeOrDefault(sameUidProcesses, 10));
        for (Object item : processesWithSameUid) {
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = (ActivityManager.RunningAppProcessInfo) item;
            // A process with a null name throws NullPointerException here. The last flag is true
            // when the name equals the app's configured processName.
            details.add(new ProcessDetails(Objects.requireNonNull(runningAppProcessInfo.processName), runningAppProcessInfo.pid, runningAppProcessInfo.importance, Intrinsics.areEqual(runningAppProcessInfo.processName, myProcess)));
        }
        return details;
    }

    /**
     * True when a check state is set, or when SELECTED holds a Boolean and the value's code is not
     * 4. For example, SELECTED=false with no value still returns true, because only presence is
     * tested.
     */
    public static final boolean hasActiveState(StateEntry _this) {
        MutableState stateValue;
        CheckState checkState = (CheckState) _this.properties.values.get(StateKeys.CHECK_STATE);
        ArrayMap2 values = _this.properties.values;
        Object object = values.get(StateKeys.VALUE);
        if (object == null) {
            object = null;
        }
        stateValue = (MutableState) object;
        boolean isCheckable = checkState != null;
        boolean bl = stateValue != null && stateValue.code == 4;
        Object object2 = values.get(StateKeys.SELECTED);
        if (object2 == null) {
            object2 = null;
        }
        boolean isSelectable = (Boolean) object2 != null && !bl;
        return isSelectable || isCheckable;
    }

    public static final String getStateDescription(StateEntry _this, Resources res) {
        Object title = _this.properties.values.get(StateKeys.LABEL);
        String emptyDescription = null;
        ArrayMap2 values = _this.properties.values;
        Object object = values.get(StateKeys.CHECK_STATE);
        CheckState checkState = (CheckState) (object == null ? null : object);
        Object object1 = values.get(StateKeys.VALUE);
        MutableState stateValue = (MutableState) (object1 == null ? null : object1);
        if (checkState != null) {
            // Ordinals 0 and 1 give the on and off strings only when the value's code is 2.
            // Ordinal 2 fills any empty title. Any other ordinal goes through AppLog.unreachable
            // and returns null.
            int ordinal = checkState.ordinal();
            if (ordinal == 0) {
                if (stateValue != null && stateValue.code == 2 && title == null) {
                    title = res.getString(R.string.state_on);
                }
            } else if (ordinal == 1) {
                if (stateValue != null && stateValue.code == 2 && title == null) {
                    title = res.getString(R.string.state_off);
                }
            } else if (ordinal == 2) {
                if (title == null) {
                    title = res.getString(R.string.indeterminate);
                }
            } else {
                AppLog.unreachable();
                return null;
            }
        }
        Object object2 = values.get(StateKeys.SELECTED);
        Boolean bl = (Boolean) (object2 == null ? null : object2);
        if (bl != null) {
            boolean bl2 = bl;
            // Code 4 suppresses the selected and not-selected text, which matches hasActiveState.
            boolean skipSelection = stateValue != null && stateValue.code == 4;
            if (!skipSelection && title == null) {
                title = bl2 ? res.getString(R.string.selected) : res.getString(R.string.not_selected);
            }
        }
        Object object3 = values.get(StateKeys.PROGRESS);
        ProgressState progress = (ProgressState) (object3 == null ? null : object3);
        if (progress != null) {
            // Any progress state other than IN_PROGRESS formats template_percent with the value 0.
            if (progress != ProgressState.IN_PROGRESS) {
                if (title == null) {
                    title = res.getString(R.string.template_percent, Integer.valueOf(0));
                }
            } else if (title == null) {
                title = res.getString(R.string.in_progress);
            }
        }
        // When CURRENT_ITEM is present, the title is replaced. A copy of the entry, constructed
        // with true as its second argument, is resolved. The result is the state_empty string only
        // when labels, items and the current item are all null or empty there; otherwise it is
        // null.
        if (values.containsKey(StateKeys.CURRENT_ITEM)) {
            ArrayMap2 resolved = new StateEntry(_this.id, true, _this.options, _this.properties).resolve().values;
            Object labelsValue = resolved.get(StateKeys.LABELS);
            Collection labels = (Collection) (labelsValue == null ? null : labelsValue);
            if (labels == null || labels.isEmpty()) {
                Object itemsValue = resolved.get(StateKeys.ITEMS);
                Collection items = (Collection) (itemsValue == null ? null : itemsValue);
                if (items == null || items.isEmpty()) {
                    Object currentValue = resolved.get(StateKeys.CURRENT_ITEM);
                    CharSequence current = (CharSequence) (currentValue == null ? null : currentValue);
                    if (current == null || current.length() == 0) {
                        emptyDescription = res.getString(R.string.state_empty);
                    }
                }
            }
            title = emptyDescription;
        }
        return (String) title;
    }

    /**
     * Prefers CURRENT_ITEM and falls back to the first element of ITEMS. Returns null when both
     * are absent or the list is empty.
     */
    public static final Item getFirstItem(StateEntry _this) {
        Item item = (Item) _this.properties.values.get(StateKeys.CURRENT_ITEM);
        List list = (List) _this.properties.values.get(StateKeys.ITEMS);
        Item itemFromList = list != null ? (Item) CollectionsKt.firstOrNull(list) : null;
        return item != null ? item : itemFromList;
    }

    /**
     * When this pid is not found, it builds details with importance 0 and the current-process flag
     * set to false.
     */
    public static ProcessDetails getCurrentProcessInfo(Context context) {
        context.getClass();
        int myPid = android.os.Process.myPid();
        List processes = getProcessesWithSameUid(context);
        Object object = null;
        for (Object element : processes) {
            ProcessDetails details = (ProcessDetails) element;
            if (details.pid == myPid) {
                object = element;
                break;
            }
        }
        ProcessDetails processDetails = (ProcessDetails) object;
        if (processDetails == null) {
            String processName;
            // Above API 33, the platform call returns the name directly. Older versions try
            // Application.getProcessName and then a cached name, and use an empty string if both
            // are null.
            if (Build.VERSION.SDK_INT > 33) {
                processName = android.os.Process.myProcessName();
                processName.getClass();
            } else {
                processName = Application.getProcessName();
                if (processName == null) {
                    // ProcessNameCache.cachedName is shared static state. It is filled only while
                    // it is null, and it stays null if the second lookup also returns null.
                    processName = ProcessNameCache.cachedName;
                    if (processName == null) {
                        processName = Application.getProcessName();
                        ProcessNameCache.cachedName = processName;
                    }
                    if (processName == null) {
                        processName = "";
                    }
                }
            }
            return new ProcessDetails(processName, myPid, 0, false);
        }
        return processDetails;
    }

    /**
     * Never shown when StateChecks.isHidden is true. Otherwise it is shown when visible, or when
     * expanded and there is some content: a first label, an item, a description or an active
     * state.
     */
    public static final boolean shouldShowIndicator(StateEntry _this, Resources res) {
        List list = (List) _this.properties.values.get(StateKeys.LABELS);
        boolean labels = (list != null ? (String) CollectionsKt.firstOrNull(list) : null) != null;
        boolean anyContent = labels || getFirstItem(_this) != null || getStateDescription(_this, res) != null || hasActiveState(_this);
        return !StateChecks.isHidden(_this) && (_this.properties.visible || (_this.isExpanded() && anyContent));
    }
}
