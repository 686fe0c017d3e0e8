/*
 * Shows a temperature chart for a logger item passed in the launching intent. onCreate reads the
 * item and works on a copy kept in the view model. It rejects incomplete, non-finite or empty data
 * with a toast and finish, fills in missing tracking start and stop times, and saves the item. It
 * then filters samples to the tracking window, takes min and max over all samples, makes the
 * window edge to edge and sets TemperatureChartScreen as the Compose content. The four other
 * methods follow the composer's restart-group pattern: they compare parameters, skip when nothing
 * changed, remember callbacks keyed on parameters and register a scope so the composer can rerun
 * them with the same arguments.
 */
package com.beltetec.ioliving.ui;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.Window;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.beltetec.ioliving.instant.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import unnamed.CallbackAdapter;
import unnamed.ChannelOption;
import unnamed.ChartFunction;
import unnamed.ComposableBlock;
import unnamed.CollectionErrors;
import kotlin.collections.CollectionsKt;
import unnamed.AlertDialog;
import unnamed.ComposeContentLambda3;
import unnamed.Composer;
import unnamed.ComposeViewSetup;
import unnamed.ComposeViewUtils;
import kotlin.jvm.functions.Function2;
import unnamed.DialogProperties;
import unnamed.DataHandler;
import androidx.core.view.WindowCompat;
import unnamed.EmptyComposerSlot;
import unnamed.ErrorReporter;
import unnamed.HostContext;
import unnamed.IndicatorComposables;
import unnamed.IndicatorDefaults;
import unnamed.LegacyInsetsController;
import unnamed.ListCallback;
import unnamed.LogSource;
import unnamed.LoggerItem;
import unnamed.LongParser;
import unnamed.DecorViewWrapper;
import unnamed.MaxTimeContent;
import unnamed.MutableState;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PacketChecker;
import unnamed.PreferenceMigrator;
import unnamed.ProgressIndicatorScope;
import kotlin.jvm.internal.Reflection;
import unnamed.RejectCallback;
import unnamed.RejectCommentContent;
import unnamed.RejectCommentScope;
import unnamed.RequestTracker;
import unnamed.Sample;
import unnamed.SaveableUtils;
import unnamed.SizeModifiers;
import unnamed.StateUtils;
import unnamed.StringResources;
import unnamed.SubmissionViewModel;
import unnamed.TemperatureChartBinder;
import unnamed.TemperatureChartScope;
import unnamed.TemperatureChartScreen;
import unnamed.TrackingTimeCallback;
import unnamed.TransportManager;
import kotlin.jvm.functions.Function1;
import unnamed.ErrorViews;
import unnamed.ViewModelSource;
import unnamed.WeightModifier;
import unnamed.ComposableLambdas;
import unnamed.Modifier;
import unnamed.InsetsControllerApi30;
import unnamed.InsetsControllerApi35;

public final class TemperatureChartActivityCompose extends HostContext {
    /**
     * Holds the SubmissionViewModel; getViewModel reads it through getValue and casts, so every
     * caller in onCreate works on the same instance.
     */
    public final TransportManager viewModel = new TransportManager(Reflection.getOrCreateKotlinClass(SubmissionViewModel.class), new ViewModelSource(this, (byte) 1), new ViewModelSource(this, (byte) 0), new ViewModelSource(this, (byte) 2), (byte) 16);
    /**
     * Assigned in onCreate before any read; the reads below throw Kotlin's uninitialized-property
     * exception if it is still null.
     */
    public DataHandler dataHandler;
    public ArrayList cachedItems;
    /**
     * Place type returned by the data handler for the item's parsed address, or for null when the
     * address is empty.
     */
    public int sensorIndex;
    public static final int NO_FLAGS = 0;
    public final SubmissionViewModel getViewModel() {
        return (SubmissionViewModel) viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        Parcelable parcelableExtra;
        // From release 33 the typed overload is used; older releases take the untyped extra and
        // keep it only if it is a LoggerItem, so a wrong type becomes null instead of failing the
        // cast.
        if (Build.VERSION.SDK_INT >= 33) {
            parcelableExtra = getIntent().getParcelableExtra("EXTRA_LOGGER_ITEM", LoggerItem.class);
        } else {
            Parcelable raw = getIntent().getParcelableExtra("EXTRA_LOGGER_ITEM");
            parcelableExtra = raw instanceof LoggerItem ? (LoggerItem) raw : null;
        }

        LoggerItem item = (LoggerItem) parcelableExtra;
        // finish does not end onCreate, so the return is needed to stop work on a null item.
        if (item == null) {
            ErrorReporter.logError(this, 6001, LogSource.APP, null, "LoggerItem missing in TemperatureChartActivity", null, 40);
            finish();
            return;
        }

        SubmissionViewModel vm = getViewModel();

        // A copy already held by the view model is kept rather than replaced by the intent's item;
        // that copy, not the intent's item, is changed and saved below.
        LoggerItem chartItem = vm.chartItem;
        if (chartItem == null) {
            chartItem = SubmissionViewModel.copyChartItem(item);
            vm.chartItem = chartItem;
        }

        if (!PacketChecker.isComplete(chartItem)) {
            String text = getString(R.string.toast_not_all_packets_received);
            PreferenceMigrator.showToast(this, text);
            finish();
            return;
        }

        // Zero means not set; the stop time becomes the current time in whole seconds, e.g. 5999
        // ms gives 5.
        if (chartItem.trackingStopped == 0L) {
            chartItem.trackingStopped = System.currentTimeMillis() / 1000L;
        }

        DataHandler handler = DataHandler.Companion.getInstance(this);
        dataHandler = handler;

        getSharedPreferences("LocalUserRepository", 0);

        DataHandler handlerForMembers = dataHandler;
        // The throw only ends this branch for Java's flow analysis, since the intrinsic call above
        // always throws.
        if (handlerForMembers == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataHandler");
            throw null;
        }
        cachedItems = handlerForMembers.getMembers();

        String addressRaw = chartItem.address;
        Long macAddress = null;
        // An empty address yields a null address, which is passed on to getPlaceTypeById as is.
        String macAddressString = addressRaw.length() > 0 ? addressRaw : null;
        if (macAddressString != null) {
            macAddress = LongParser.parse(macAddressString);
        }

        DataHandler handlerForPlace = dataHandler;
        if (handlerForPlace == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataHandler");
            throw null;
        }
        sensorIndex = handlerForPlace.getPlaceTypeById(macAddress);

        List<Sample> measurements = ComposeViewUtils.convertHistory(this, chartItem.temperatureMeasurements, chartItem.measurementInterval, 0L, chartItem.lastPacketTimeStamp, chartItem.conversionId, chartItem.lastMeasurementTimestamp);
        // A single sample that is NaN or infinite aborts the whole screen, not just that sample.
        Iterator it = measurements.iterator();
        while (it.hasNext()) {
            // Infinite or NaN values mean the temperature could not be read
            if (!(Math.abs(((Sample) it.next()).value) <= Float.MAX_VALUE)) {
                String text = getString(R.string.temperature_unavailable);
                PreferenceMigrator.showToast(this, text);
                finish();
                return;
            }
        }

        // Earliest measurement by timestamp; on ties the first one wins
        Iterator<Sample> earliestIterator = measurements.iterator();
        Sample first = null;
        if (earliestIterator.hasNext()) {
            first = earliestIterator.next();
            long earliest = first.timestamp;
            while (earliestIterator.hasNext()) {
                Sample candidate = earliestIterator.next();
                if (earliest > candidate.timestamp) {
                    first = candidate;
                    earliest = candidate.timestamp;
                }
            }
        }
        // Null only for an empty list, which the next check rejects, so the timestamp is non-null
        // past that point.
        Long firstMeasurementTimestamp = first != null ? Long.valueOf(first.timestamp) : null;

        // Emptiness is tested after the earliest-sample search, which leaves first null on an
        // empty list instead of failing.
        if (measurements.isEmpty()) {
            String text = getString(R.string.toast_no_measurements);
            PreferenceMigrator.showToast(this, text);
            finish();
            return;
        }

        // An unset start takes the earliest sample's timestamp; e.g. samples at 300, 100 and 200
        // give 100.
        if (chartItem.trackingStarted == 0L) {
            long startTs = firstMeasurementTimestamp != null ? firstMeasurementTimestamp.longValue() : 0L;
            chartItem.trackingStarted = startTs;
        }

        // Called only after both tracking times have been filled in, so the saved item carries
        // their final values.
        vm.saveChartItem();

        long trackingStarted = chartItem.trackingStarted;
        // Keeps samples at or after the tracking start; e.g. start 150 with samples at 100, 200
        // and 300 keeps 200 and 300.
        ArrayList<Sample> filteredMeasurements = new ArrayList<>();
        for (Sample s : measurements) {
            if (s.timestamp >= trackingStarted) {
                filteredMeasurements.add(s);
            }
        }

        // Min and max are taken over all measurements, not the filtered list, and each seeds from
        // the first value; e.g. values 21.5, 19.0 and 23.2 give 19.0 and 23.2.
        Iterator<Sample> minIterator = measurements.iterator();
        if (!minIterator.hasNext()) {
            CollectionErrors.throwEmpty();
            return;
        }
        float minValue = minIterator.next().value;
        while (minIterator.hasNext()) {
            minValue = Math.min(minValue, minIterator.next().value);
        }

        Iterator<Sample> maxIterator = measurements.iterator();
        if (!maxIterator.hasNext()) {
            CollectionErrors.throwEmpty();
            return;
        }
        float maxValue = maxIterator.next().value;
        while (maxIterator.hasNext()) {
            maxValue = Math.max(maxValue, maxIterator.next().value);
        }

        // Lets content draw behind the system bars, which is why the status bar is made
        // transparent below.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        DecorViewWrapper insetsTarget = new DecorViewWrapper(decorView);
        // The insets controller class is chosen by release: 35 and up, 30 to 34, or older.
        int sdkInt = Build.VERSION.SDK_INT;
        // Light status bar icons unless the night mode is on
        (sdkInt >= 35 ? new InsetsControllerApi35(window, insetsTarget) : sdkInt >= 30 ? new InsetsControllerApi30(window, insetsTarget) : new LegacyInsetsController(window, insetsTarget))
                .setAppearanceLightStatusBars((getResources().getConfiguration().uiMode & 0x30) != 0x20);
        getWindow().setStatusBarColor(getColor(android.R.color.transparent));

        // The screen receives the filtered samples, the min and max of all samples, the saved item
        // and the earliest timestamp, which may precede the filtered range.
        ComposeViewSetup.setComposeContent(this, new ComposableBlock(44830857, true, new TemperatureChartScreen(this, filteredMeasurements, minValue, maxValue, chartItem, firstMeasurementTimestamp, (byte) 0)));
    }

    public final void RejectCommentDialog(final List channels, final Function2 onConfirm, final Function0 onDismiss, Composer composer, final int changed) {
        composer.startRestartGroup(-1934090294);

        // Each parameter gets a bit pair in the changed mask: channels sets 4 if changed, else 2;
        // onConfirm sets 32, else 16. The caller's own bits are kept.
        int newChanged = changed | (composer.changedInstance(channels) ? 4 : 2) | (composer.changedInstance(onConfirm) ? 32 : 16);

        // Mask 147 covers bits 1, 2, 16 and 128. The value 146 means channels and onConfirm are
        // unchanged, 128 came from the caller and bit 1 is clear; only then is false passed as the
        // second argument to shouldExecute.
        if (!composer.shouldExecute(newChanged & 1, (147 & newChanged) != 146)) {
            composer.skipToGroupEnd();
        } else {
            Object[] emptyAny = new Object[0];
            Object rememberedValue = composer.rememberedValue();
            // The initializer for the saveable selected state is created once and stays in this
            // slot for all later recompositions.
            if (rememberedValue == EmptyComposerSlot.EMPTY) {
                rememberedValue = new CallbackAdapter((byte) 20);
                composer.updateRememberedValue(rememberedValue);
            }

            MutableState selected = (MutableState) SaveableUtils.c(emptyAny, (Function0) rememberedValue, composer, 48);

            boolean channelsChanged = composer.changed(channels);
            Object rememberedNames = composer.rememberedValue();
            // The names list is rebuilt only when channels changes or on first composition, with
            // one name per ChannelOption in list order.
            if (channelsChanged || rememberedNames == EmptyComposerSlot.EMPTY) {
                ArrayList nl = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(channels, 10));
                rememberedNames = nl;
                for (Object c : channels) {
                    nl.add(((ChannelOption) c).name);
                }
                composer.updateRememberedValue(rememberedNames);
            }
            List names = (List) rememberedNames;

            Object[] emptyAny2 = new Object[0];
            boolean keyChanged = composer.changedInstance(names);
            Object remembered2 = composer.rememberedValue();
            // A new initializer is remembered when the names list instance changes, so it always
            // wraps the current names.
            if (keyChanged || remembered2 == EmptyComposerSlot.EMPTY) {
                remembered2 = new ListCallback(names, (byte) 15);
                composer.updateRememberedValue(remembered2);
            }
            MutableState selectedInitialized = (MutableState) SaveableUtils.c(emptyAny2, (Function0) remembered2, composer, 0);

            String title = StringResources.stringResource(R.string.title_reject_comment, composer);
            String ok = StringResources.stringResource(android.R.string.ok, composer);
            String cancel = StringResources.stringResource(android.R.string.cancel, composer);

            // The confirm callback is rebuilt when channels, either state, or onConfirm changes;
            // onConfirm is tested through its 32 bit rather than by instance.
            boolean keyChanged2 =
                    composer.changedInstance(channels) | composer.changed(selectedInitialized) | ((newChanged & 112) == 32) | composer.changed(selected);

            Object remembered3 = composer.rememberedValue();
            if (keyChanged2 || remembered3 == EmptyComposerSlot.EMPTY) {
                remembered3 = new RejectCallback(channels, onConfirm, selectedInitialized, selected, (byte) 7);
                composer.updateRememberedValue(remembered3);
            }

            MutableState selectedFinal = selectedInitialized;
            Function0 onConfirmClick = (Function0) remembered3;

            MutableState selectedForBody = selected;
            List namesForBody = names;

            // The dialog text is empty; its body is the remembered lambda built from
            // RejectCommentContent, which receives both states and the names.
            AlertDialog.show(title, "", ok, onConfirmClick, onDismiss, cancel, null, null, 0L, 0L, 0L, true, false, ComposableLambdas.rememberLambda(-847006656, new RejectCommentContent(selectedForBody, namesForBody, selectedFinal), composer), composer, 24624, 3120, 6080);
        }

        // A null scope means nothing needs to rerun; otherwise the listener reruns this method
        // with the original changed value, not the widened one.
        RequestTracker scope = composer.endRestartGroup();
        if (scope != null) {
            scope.listener = new RejectCommentScope(this, channels, onConfirm, onDismiss, changed, (byte) 8);
        }
    }

    public final void ProgressIndicator(int changed, Composer composer) {
        composer.startRestartGroup(293757901);
        // Only bit 1 of changed is looked at, since this method takes no other parameters.
        int forced = changed & 1;
        if (!composer.shouldExecute(forced, forced != 0)) {
            composer.skipToGroupEnd();
        } else {
            Object remembered = composer.rememberedValue();
            // The callback passed to the indicator is created once and reused on every later
            // composition.
            if (remembered == EmptyComposerSlot.EMPTY) {
                remembered = new CallbackAdapter((byte) 19);
                composer.updateRememberedValue(remembered);
            }
            IndicatorComposables.progressIndicator((Function0) remembered, new DialogProperties(4, false, false), IndicatorDefaults.style, composer, 438);
        }
        RequestTracker scope = composer.endRestartGroup();
        if (scope != null) {
            scope.listener = new ProgressIndicatorScope(this, changed);
        }
    }

    public final void TrackingTimeDialog(final long j, final long j2, final Function2 onConfirm, final Function0 onDismiss, Composer composer, final int changed) {
        composer.startRestartGroup(-1030726358);

        // Bit pairs per parameter: j sets 4 or 2, j2 sets 32 or 16, onConfirm sets 256 or 128.
        int newChanged = changed | (composer.changed(j) ? 4 : 2) | (composer.changed(j2) ? 32 : 16) | (composer.changedInstance(onConfirm) ? 256 : 128);

        // Mask 1171 covers bits 1, 2, 16, 128 and 1024, and 1170 is every unchanged bit plus 1024
        // with bit 1 clear; e.g. a call with nothing changed and the caller's 1024 bit set passes
        // false to shouldExecute.
        if (!composer.shouldExecute(newChanged & 1, (newChanged & 1171) != 1170)) {
            composer.skipToGroupEnd();
        } else {
            MutableState endDateState;
            MutableState beginDateState;
            Object remembered = composer.rememberedValue();
            EmptyComposerSlot empty = EmptyComposerSlot.EMPTY;
            // Both date text states start empty and are remembered once; they are not keyed on j
            // or j2, so new bounds keep the typed text.
            if (remembered == empty) {
                remembered = StateUtils.createCompleted("");
                composer.updateRememberedValue(remembered);
            }
            beginDateState = (MutableState) remembered;

            Object remembered2 = composer.rememberedValue();
            if (remembered2 == empty) {
                remembered2 = StateUtils.createCompleted("");
                composer.updateRememberedValue(remembered2);
            }
            endDateState = (MutableState) remembered2;

            String title = StringResources.stringResource(R.string.dialog_title_tracking_time, composer);
            String ok = StringResources.stringResource(R.string.button_ok, composer);
            String cancel = StringResources.stringResource(R.string.button_cancel, composer);

            // The confirm callback is rebuilt when j, j2 or onConfirm carries its changed bit (4,
            // 32 or 256 within masks 14, 112 and 896).
            boolean keyChanged = ((newChanged & 14) == 4) | ((newChanged & 112) == 32) | ((newChanged & 896) == 256);
            Object remembered3 = composer.rememberedValue();
            if (keyChanged || remembered3 == empty) {
                remembered3 = new TrackingTimeCallback(j, j2, onConfirm, beginDateState, endDateState);
                composer.updateRememberedValue(remembered3);
            }
            AlertDialog.show(title, "", ok, (Function0) remembered3, onDismiss, cancel, null, null, 0L, 0L, 0L, true, false, ComposableLambdas.rememberLambda(656472052, new MaxTimeContent(j, j2, beginDateState, endDateState, (byte) 0), composer), composer, 24624, 3120, 6080);
        }

        RequestTracker scope = composer.endRestartGroup();
        if (scope != null) {
            // Reruns this method with the same bounds, callbacks and original changed value.
            scope.listener = new ComposeContentLambda3(this, j, j2, onConfirm, onDismiss, changed);
        }
    }

    public final void TemperatureChart(final List measurements, final float f, final float f2, final String channel, final float f3, final float f4, final int color, Composer composer, final int changed) {
        composer.startRestartGroup(-2040871247);

        // Bits 2 and 4 are left to the caller; each parameter then takes the next pair, from
        // measurements at 32/16 up to color at 8388608/4194304.
        int newChanged = changed | (composer.changedInstance(measurements) ? 32 : 16) | (composer.changed(f) ? 256 : 128)
                | (composer.changed(f2) ? 2048 : 1024) | (composer.changed(channel) ? 16384 : 8192)
                | (composer.changed(f3) ? 131072 : 65536) | (composer.changed(f4) ? 1048576 : 524288)
                | (composer.changed(color) ? 8388608 : 4194304);

        // Mask 4793491 is every unchanged bit from 2 through 4194304 plus bit 1, and 4793490 is
        // the same value with bit 1 clear, so false is passed to shouldExecute only when no
        // parameter changed and bit 1 is clear.
        if (!composer.shouldExecute(newChanged & 1, (4793491 & newChanged) != 4793490)) {
            composer.skipToGroupEnd();
        } else {
            // Reads the composition's local Context, which is also a key for rebuilding the binder
            // below.
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Fills the width and takes a weight of 1 with fill set, so the chart takes the
            // leftover space of its parent.
            Modifier modifier = SizeModifiers.horizontalFill.then(new WeightModifier(1.0f, true));

            Object remembered = composer.rememberedValue();
            // The factory function is created once, so changes to the parameters never replace it.
            if (remembered == EmptyComposerSlot.EMPTY) {
                remembered = new ChartFunction((byte) 28);
                composer.updateRememberedValue(remembered);
            }
            Function1 factory = (Function1) remembered;

            // Measurements and the context are compared by instance. The others are compared
            // through their changed bits: channel in 57344, color in 29360128, f2 in 7168, f in
            // 896, f4 in 3670016 and f3 in 458752.
            boolean keyChanged = composer.changedInstance(measurements)
                    | composer.changedInstance(context)
                    | ((newChanged & 57344) == 16384)
                    | ((newChanged & 29360128) == 8388608)
                    | ((newChanged & 7168) == 2048)
                    | ((newChanged & 896) == 256)
                    | ((newChanged & 3670016) == 1048576)
                    | ((newChanged & 458752) == 131072);

            Object remembered2 = composer.rememberedValue();
            if (keyChanged || remembered2 == EmptyComposerSlot.EMPTY) {
                // The binder takes f2 before f and f4 before f3, unlike this method's own
                // parameter order.
                remembered2 = new TemperatureChartBinder(measurements, context, channel, color, f2, f, f4, f3);
                composer.updateRememberedValue(remembered2);
            }
            // Receives the factory, the modifier and the binder as its third argument.
            ErrorViews.errorView(factory, modifier, (Function1) remembered2, composer, 6, 0);
        }

        RequestTracker scope = composer.endRestartGroup();
        if (scope != null) {
            // Reruns this method with all the original arguments and the caller's changed value.
            scope.listener = new TemperatureChartScope(this, measurements, f, f2, channel, f3, f4, color, changed);
        }
    }
}
