/*
 * Each instance is a two-argument callback, and its stored variant byte picks one of two
 * behaviours. With variant 2 it is the composable content of the temperature screen. It builds a
 * location/group/item path from the activity's selection, remembers a fixed sequence of callbacks
 * bound to the activity, and passes them with enable flags and texts to
 * AppComposables.temperatureScreen. With any other variant it handles a submission from the chart
 * screen: it validates a copy of the view model's chart item, queues an upload keyed by a SHA-256
 * digest, and moves the view model's state to INVALID, EXPIRED or UPLOADING. Exceptions from
 * either path leave through rethrow.
 */
package unnamed;

import android.app.Application;

import com.beltetec.ioliving.ui.TemperatureActivityCompose;
import com.beltetec.ioliving.ui.TemperatureChartActivityCompose;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelKt;

import kotlin.collections.ArraysKt;
import kotlin.text.Charsets;
import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.Job;

/**
 * Implements Function2 so it can be passed wherever a two-argument Kotlin function is expected;
 * what the two arguments mean depends on variant.
 */
public final class ComposeLambda implements Function2 {

    /**
     * Selects the branch in invoke: only 2 has its own case, and every other value, including 0,
     * runs the chart submission branch.
     */
    public final byte variant;

    /**
     * Cast to TemperatureActivityCompose when variant is 2 and to TemperatureChartActivityCompose
     * otherwise, so a mismatched variant and target fail with ClassCastException only when invoke
     * runs.
     */
    public final Object target;

    /**
     * Read as the locked state that disables the screen's actions in variant 2, and copied into
     * the chart item's accepted field in the submission branch.
     */
    public final boolean flag;

    /**
     * A Ref.ObjectRef holding the title for variant 2; otherwise the MutableState that is cleared
     * at the start of a submission.
     */
    public final Object argument;

    public ComposeLambda(Object source, boolean flag, Object argument, byte variant) {
        this.variant = variant;
        this.target = source;
        this.flag = flag;
        this.argument = argument;
    }

    /**
     * Same as the four-argument constructor; the extra int is not stored and has no effect.
     */
    public ComposeLambda(Object target, boolean flag, Object argument, int unusedFlags, byte variant) {
        this.variant = variant;
        this.target = target;
        this.flag = flag;
        this.argument = argument;
    }

    /**
     * Always returns Unit when it completes. Any Throwable is passed to rethrow unchanged rather
     * than wrapped, including the checked exceptions that JSONObject.put and
     * MessageDigest.getInstance can raise.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        try {
            Unit unit = Unit.INSTANCE;
            switch (this.variant) {
                case 2: {
                    TemperatureActivityCompose activity = (TemperatureActivityCompose) this.target;
                    Ref.ObjectRef titleHolder = (Ref.ObjectRef) this.argument;
                    // Here first is the composer and second is the changed bit mask handed in by
                    // the compose runtime.
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    // When the low two bits of changed equal 2 (for example changed = 2 or 6), the
                    // second argument is false; if the composer then reports nothing to do, the
                    // body is skipped and its group closed. Any other value forces a full run.
                    if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        composer.skipToGroupEnd();
                        return unit;
                    }
                    TemperatureUiState uiState = activity.getUiState();

                    // Build "location/group/item" from the current selection.
                    String path = "";
                    Iterator locationIterator = activity.placeList.iterator();
                    while (locationIterator.hasNext()) {
                        SampleCategory location = (SampleCategory) locationIterator.next();
                        // Only the first location with a matching id is used. If none matches, the
                        // path stays empty and the group and item names are still appended.
                        if (location.id == activity.samplePlaceId) {
                            path = location.name + "/";
                            break;
                        }
                    }
                    // A null group list leaves the path at the location, e.g. "Kitchen/". A
                    // matched group with no matching item keeps a trailing slash, e.g.
                    // "Kitchen/Dairy/", and a full match gives "Kitchen/Dairy/Milk".
                    ArrayList groups = activity.dataHandler.getSampleCategories(activity.samplePlaceId);
                    if (groups != null) {
                        Iterator groupIterator = groups.iterator();
                        while (groupIterator.hasNext()) {
                            FoodCategory group = (FoodCategory) groupIterator.next();
                            if (group.categoryId == activity.temperatureCategoryId) {
                                path = path + group.categoryName + "/";
                                Iterator itemIterator = group.subCategories.iterator();
                                while (itemIterator.hasNext()) {
                                    InstantSubcategory item = (InstantSubcategory) itemIterator.next();
                                    if (item.id == activity.temperatureSubCategoryId) {
                                        path = path + item.name;
                                        break;
                                    }
                                }
                                // Stops after the first matching group, whether or not an item
                                // matched.
                                break;
                            }
                        }
                    }
                    String title = (String) titleHolder.element;

                    // Each callback is remembered and only recreated when the activity instance changes.
                    EmptyComposerSlot empty = EmptyComposerSlot.EMPTY;
                    boolean activityChanged = composer.changedInstance(activity);
                    // rememberedValue reads slots by call position, so these remember blocks must
                    // run in the same order on every composition. Inserting, removing or
                    // reordering one makes later reads receive another block's callback, and the
                    // Function0/Function1 casts can then fail.
                    Object remembered = composer.rememberedValue();
                    if (activityChanged || remembered == empty) {
                        // TemperatureCallback instances (bytes 5 to 11) are used as one-argument
                        // Function1 callbacks, while TemperatureActionTask instances are used as
                        // no-argument Function0 callbacks; each gets the activity and its own
                        // byte.
                        remembered = new TemperatureCallback(activity, (byte) 5);
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 argCallback5 = (Function1) remembered;
                    activityChanged = composer.changedInstance(activity);
                    remembered = composer.rememberedValue();
                    if (activityChanged || remembered == empty) {
                        remembered = new TemperatureActionTask(activity, (byte) 19);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 callback19 = (Function0) remembered;
                    activityChanged = composer.changedInstance(activity);
                    remembered = composer.rememberedValue();
                    if (activityChanged || remembered == empty) {
                        remembered = new TemperatureActionTask(activity, (byte) 20);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 callback20 = (Function0) remembered;
                    activityChanged = composer.changedInstance(activity);
                    remembered = composer.rememberedValue();
                    if (activityChanged || remembered == empty) {
                        remembered = new TemperatureCallback(activity, (byte) 6);
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 argCallback6 = (Function1) remembered;
                    activityChanged = composer.changedInstance(activity);
                    remembered = composer.rememberedValue();
                    if (activityChanged || remembered == empty) {
                        remembered = new TemperatureCallback(activity, (byte) 7);
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 argCallback7 = (Function1) remembered;
                    activityChanged = composer.changedInstance(activity);
                    remembered = composer.rememberedValue();
                    if (activityChanged || remembered == empty) {
                        remembered = new TemperatureCallback(activity, (byte) 8);
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 argCallback8 = (Function1) remembered;
                    activityChanged = composer.changedInstance(activity);
                    remembered = composer.rememberedValue();
                    if (activityChanged || remembered == empty) {
                        remembered = new TemperatureCallback(activity, (byte) 9);
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 argCallback9 = (Function1) remembered;
                    activityChanged = composer.changedInstance(activity);
                    remembered = composer.rememberedValue();
                    if (activityChanged || remembered == empty) {
                        remembered = new TemperatureCallback(activity, (byte) 10);
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 argCallback10 = (Function1) remembered;
                    activityChanged = composer.changedInstance(activity);
                    remembered = composer.rememberedValue();
                    if (activityChanged || remembered == empty) {
                        remembered = new TemperatureCallback(activity, (byte) 11);
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 argCallback11 = (Function1) remembered;
                    activityChanged = composer.changedInstance(activity);
                    remembered = composer.rememberedValue();
                    if (activityChanged || remembered == empty) {
                        remembered = new TemperatureActionTask(activity, (byte) 22);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 callback22 = (Function0) remembered;
                    activityChanged = composer.changedInstance(activity);
                    remembered = composer.rememberedValue();
                    if (activityChanged || remembered == empty) {
                        remembered = new TemperatureActionTask(activity, (byte) 9);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 callback9 = (Function0) remembered;
                    // The primary action is enabled only while the blocking-dialog flag is set and
                    // the screen is not locked. For example, dialog visible with flag false gives
                    // true, and flag true always gives false.
                    boolean primaryAvailable = activity.getBlockingDialogVisible();
                    boolean locked = this.flag;
                    boolean primaryEnabled = primaryAvailable && !locked;
                    activityChanged = composer.changedInstance(activity);
                    remembered = composer.rememberedValue();
                    if (activityChanged || remembered == empty) {
                        remembered = new TemperatureActionTask(activity, (byte) 10);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 callback10 = (Function0) remembered;
                    activityChanged = composer.changedInstance(activity);
                    remembered = composer.rememberedValue();
                    if (activityChanged || remembered == empty) {
                        remembered = new TemperatureActionTask(activity, (byte) 11);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 callback11 = (Function0) remembered;
                    activityChanged = composer.changedInstance(activity);
                    remembered = composer.rememberedValue();
                    if (activityChanged || remembered == empty) {
                        remembered = new TemperatureActionTask(activity, (byte) 13);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 callback13 = (Function0) remembered;
                    // The secondary and option enables follow the same rule, using the Bluetooth
                    // prompt state and the scan error state.
                    boolean secondaryEnabled = activity.getBluetoothPromptVisible() && !locked;
                    // Both texts are read from the activity's state holders on each composition
                    // and passed through unchanged.
                    String primaryText = (String) activity.bluetoothPromptText.getValue();
                    String secondaryText = (String) activity.bluetoothErrorText.getValue();
                    activityChanged = composer.changedInstance(activity);
                    remembered = composer.rememberedValue();
                    if (activityChanged || remembered == empty) {
                        remembered = new TemperatureActionTask(activity, (byte) 14);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 callback14 = (Function0) remembered;
                    activityChanged = composer.changedInstance(activity);
                    remembered = composer.rememberedValue();
                    if (activityChanged || remembered == empty) {
                        remembered = new TemperatureActionTask(activity, (byte) 15);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 callback15 = (Function0) remembered;
                    activityChanged = composer.changedInstance(activity);
                    remembered = composer.rememberedValue();
                    if (activityChanged || remembered == empty) {
                        remembered = new TemperatureActionTask(activity, (byte) 16);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 callback16 = (Function0) remembered;
                    boolean optionEnabled = (Boolean) activity.scanErrorVisible.getValue() && !locked;
                    activityChanged = composer.changedInstance(activity);
                    remembered = composer.rememberedValue();
                    if (activityChanged || remembered == empty) {
                        remembered = new TemperatureActionTask(activity, (byte) 17);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 callback17 = (Function0) remembered;
                    activityChanged = composer.changedInstance(activity);
                    remembered = composer.rememberedValue();
                    if (activityChanged || remembered == empty) {
                        remembered = new TemperatureActionTask(activity, (byte) 18);
                        composer.updateRememberedValue(remembered);
                    }
                    // The last argument is 0, and the block remembered last (byte 18) is passed
                    // straight from remembered. Argument order must match temperatureScreen's
                    // parameters exactly, because many neighbours share the Function0 type and a
                    // swap would still compile.
                    AppComposables.temperatureScreen(uiState, locked, path, title, argCallback5, callback19, callback20,
                            argCallback6, argCallback7, argCallback8, argCallback9, argCallback10, argCallback11,
                            callback22, callback9, primaryEnabled, callback10, callback11, callback13,
                            secondaryEnabled, primaryText, secondaryText, callback14, callback15, callback16,
                            optionEnabled, callback17, (Function0) remembered, composer, 0);
                    return unit;
                }
                default: {
                    TemperatureChartActivityCompose chartActivity = (TemperatureChartActivityCompose) this.target;
                    MutableState stateHolder = (MutableState) this.argument;
                    // Here first is the comment text and second is the person number entered for
                    // the submission.
                    String comment = (String) first;
                    int person = (Integer) second;
                    // The state holder is cleared before any check, so it is reset even when the
                    // submission is then dropped.
                    stateHolder.setValue(null);
                    SubmissionViewModel viewModel = chartActivity.getViewModel();
                    SavedStateHandle savedStateHandle = viewModel.savedStateHandle;
                    UploadRepository repository = viewModel.repository;
                    // Submits only when the status is IDLE. Any other status, or a null chartItem,
                    // leaves everything unchanged apart from the cleared state holder.
                    if (((SubmissionState) viewModel.uiStateFlow.getValue()).status == SubmissionStatus.IDLE) {
                        LoggerItem chartItem = viewModel.chartItem;
                        if (chartItem != null) {
                            // A fresh id for each attempt tags every state update this call makes.
                            String uuid = UUID.randomUUID().toString();
                            // Works on a copy, so the view model's item keeps its old accepted and
                            // comment values unless an upload is actually queued.
                            LoggerItem copyChartItem = SubmissionViewModel.copyChartItem(chartItem);
                            copyChartItem.accepted = this.flag;
                            copyChartItem.comment = comment;
                            boolean valid = PacketChecker.isComplete(copyChartItem);
                            SubmissionStatus invalid = SubmissionStatus.INVALID;
                            // INVALID has two causes: the item fails PacketChecker.isComplete, or
                            // its measurement history encodes to an empty string.
                            if (!valid) {
                                viewModel.updateState(invalid, uuid, 0);
                            } else if (ComposeViewUtils.encodeHistory(copyChartItem.batteryLevel, copyChartItem.temperatureMeasurements,
                                    copyChartItem.lastMeasurementTimestamp, copyChartItem.measurementInterval, copyChartItem.trackingStarted,
                                    copyChartItem.trackingStopped).length() == 0) {
                                viewModel.updateState(invalid, uuid, 0);
                            } else {
                                ActivitySession activitySession = (ActivitySession) repository.session;
                                Application application = (Application) repository.application;
                                String uploadId;
                                // Outside the current session nothing is sent and uploadId stays
                                // null, which ends in EXPIRED below.
                                if (SessionStore.isCurrentSession(application, activitySession)) {
                                    Repository client = repository.client;
                                    String address = copyChartItem.address;
                                    String history;
                                    // Completeness and the history are checked again here, and the
                                    // address must parse with LongParser. Any failure at this
                                    // point gives a null uploadId and therefore EXPIRED rather
                                    // than INVALID.
                                    if (PacketChecker.isComplete(copyChartItem) && LongParser.parse(address) != null
                                            && (history = ComposeViewUtils.encodeHistory(copyChartItem.batteryLevel,
                                                    copyChartItem.temperatureMeasurements, copyChartItem.lastMeasurementTimestamp,
                                                    copyChartItem.measurementInterval, copyChartItem.trackingStarted,
                                                    copyChartItem.trackingStopped)).length() != 0) {
                                        // The digest below is computed over exactly this string,
                                        // so changing any key, value or insertion order changes
                                        // digestText.
                                        String jsonObject = new JSONObject()
                                                .put("owner", Repository.ownerKey(activitySession))
                                                .put("address", address).put("payload", history)
                                                .put("newest", copyChartItem.lastMeasurementTimestamp).put("start", copyChartItem.trackingStarted)
                                                .put("stop", copyChartItem.trackingStopped)
                                                .put("accepted", copyChartItem.accepted)
                                                .put("comment", copyChartItem.comment).put("person", person)
                                                .toString();
                                        // SHA-256 over the UTF-8 bytes yields 32 bytes. Each byte
                                        // is turned into text by the ResultConverter and joined
                                        // with no separator, prefix or suffix; the -1 limit means
                                        // nothing is truncated.
                                        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                                        byte[] bytes = jsonObject.getBytes(Charsets.UTF_8);
                                        byte[] digest = messageDigest.digest(bytes);
                                        String digestText = ArraysKt.joinToString(digest, "", "", "", -1, "...", new ResultConverter((byte) 14));
                                        // The result of client.update is used as the upload id,
                                        // and only a non-null id schedules work through
                                        // UploadScheduler.
                                        uploadId = (String) client.update(activitySession,
                                                new SubmissionTask(client, digestText, activitySession, copyChartItem, history, person));
                                    } else {
                                        uploadId = null;
                                    }
                                    if (uploadId != null) {
                                        UploadScheduler.schedule(application);
                                    }
                                } else {
                                    uploadId = null;
                                }
                                if (uploadId == null) {
                                    viewModel.updateState(SubmissionStatus.EXPIRED, uuid, 0);
                                } else {
                                    // The copy replaces the view model's item only after an upload
                                    // id was obtained. It is saved once with its current dataSend
                                    // value and once more after dataSend is cleared.
                                    viewModel.chartItem = copyChartItem;
                                    viewModel.saveChartItem();
                                    copyChartItem.dataSend = false;
                                    viewModel.saveChartItem();
                                    // Both keys go into SavedStateHandle so they can be restored
                                    // with the view model. The deadline is now plus
                                    // confirmationTimeout, e.g. 1,000,000 + 30,000 = 1,030,000 ms.
                                    savedStateHandle.set("queuedUploadId", uploadId);
                                    savedStateHandle.set("confirmationDeadline", System.currentTimeMillis() + viewModel.confirmationTimeout);
                                    viewModel.updateState(SubmissionStatus.UPLOADING, uuid, 0);
                                    // Any earlier upload job is cancelled before the new one is
                                    // launched, so uploadJob only ever tracks the latest job
                                    // started here.
                                    Job uploadJob = viewModel.uploadJob;
                                    if (uploadJob != null) {
                                        uploadJob.cancel(null);
                                    }
                                    viewModel.uploadJob = CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null,
                                            new SuspendBlock(viewModel, uuid, uploadId, null, (byte) 2), 3);
                                }
                            }
                        }
                    }
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw rethrow(...), so the compiler
        // treats that branch as ending.
        throw (T) thrown;
    }
}
