/*
 * Composes the temperature chart screen, with caseId choosing between an outer wrapper and the
 * screen body. Case 0 passes ComposeRunner.render a remembered copy of this object with caseId 1,
 * so the body runs inside that wrapper. The body remembers the point list, a dialog flag and a
 * selection, and follows the view model's upload state. It then launches two effects, lays out a
 * scaffold with an rf4 lambda and a TemperatureChartBody, and finally adds the upload dialog, the
 * pending-upload dialog and the progress indicator as the current state requires.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.beltetec.ioliving.instant.R;
import com.beltetec.ioliving.ui.TemperatureChartActivityCompose;

import java.util.ArrayList;
import java.util.WeakHashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TemperatureChartScreen implements Function2
{
    /**
     * 0 selects the wrapper and any other value selects the body; case 0 builds its copy with 1.
     */
    public final byte caseId;
    public final TemperatureChartActivityCompose chartActivity;
    public final ArrayList points;
    public final float minValue;
    public final float maxValue;
    public final LoggerItem dateRange;
    public final Long startTime;

    public TemperatureChartScreen(TemperatureChartActivityCompose chartActivity, ArrayList points, float minValue, float maxValue,
            LoggerItem dateRange, Long startTime, byte caseId) {
        this.caseId = caseId;
        this.chartActivity = chartActivity;
        this.points = points;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.dateRange = dateRange;
        this.startTime = startTime;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        switch (this.caseId) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    int stability = TemperatureChartActivityCompose.NO_FLAGS;
                    // The second argument is false only when changed & 3 equals 2, as with changed
                    // 2 or 6. Changed 0 or 3 gives true.
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // The copy carries the same field values, and the fixed key keeps the
                        // wrapped lambda across recompositions.
                        ComposeRunner.render(ComposableLambdas.rememberLambda(-1748669428, new TemperatureChartScreen(this.chartActivity, this.points, this.minValue,
                                this.maxValue, this.dateRange, this.startTime, (byte) 1), composer), composer, 6);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    int stability = TemperatureChartActivityCompose.NO_FLAGS;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                        String unavailableText = StringResources.stringResource(R.string.temperature_unavailable, composer);
                        // pointsState is seeded from points only on the first composition. Later
                        // compositions keep the remembered state, so changes to the list must go
                        // through pointsState.
                        Object rememberedPoints = composer.rememberedValue();
                        EmptyComposerSlot empty = EmptyComposerSlot.EMPTY;
                        if (rememberedPoints == empty) {
                            rememberedPoints = StateUtils.createCompleted(this.points);
                            composer.updateRememberedValue(rememberedPoints);
                        }
                        MutableState pointsState = (MutableState) rememberedPoints;
                        // The dialog flag starts false and the selected entry starts null. All
                        // three states sit in positional slots, so their order must stay as it is.
                        Object rememberedDialog = composer.rememberedValue();
                        if (rememberedDialog == empty) {
                            rememberedDialog = StateUtils.createCompleted(Boolean.FALSE);
                            composer.updateRememberedValue(rememberedDialog);
                        }
                        MutableState showDialog = (MutableState) rememberedDialog;
                        Object rememberedSelection = composer.rememberedValue();
                        if (rememberedSelection == empty) {
                            rememberedSelection = StateUtils.createCompleted(null);
                            composer.updateRememberedValue(rememberedSelection);
                        }
                        MutableState selectedEntry = (MutableState) rememberedSelection;
                        TemperatureChartActivityCompose activity = this.chartActivity;
                        // uploadStatus follows uiStateFlow. uploading is true only for status
                        // UPLOADING, and it feeds both the rf4 lambda and the progress indicator.
                        MutableState uploadStatus = StateCollectors.collectAsState(activity.getViewModel().uiStateFlow, composer);
                        boolean uploading;
                        if (((SubmissionState) uploadStatus.getValue()).status == SubmissionStatus.UPLOADING) {
                            uploading = true;
                        } else {
                            uploading = false;
                        }
                        Object rememberedStartEffect = composer.rememberedValue();
                        if (rememberedStartEffect == empty) {
                            // Passed Unit as its key argument and given showDialog, this effect is
                            // built once and reused.
                            rememberedStartEffect = new j3(showDialog, null, (byte) 19);
                            composer.updateRememberedValue(rememberedStartEffect);
                        }
                        EffectHandler.launchedEffect((Function2) rememberedStartEffect, composer, unit);
                        SubmissionViewModel viewModel = activity.getViewModel();
                        // The second effect is rebuilt whenever the activity instance changes, and
                        // it receives viewModel as its key argument.
                        boolean activityChanged = composer.changedInstance(activity);
                        Object rememberedViewModelEffect = composer.rememberedValue();
                        if (activityChanged || rememberedViewModelEffect == empty) {
                            rememberedViewModelEffect = new vf4(activity, showDialog, null, (byte) 1);
                            composer.updateRememberedValue(rememberedViewModelEffect);
                        }
                        EffectHandler.launchedEffect((Function2) rememberedViewModelEffect, composer, viewModel);
                        WeakHashMap insetsHolders = WindowInsetsHolder.viewMap;
                        ValueItem insets = WindowInsetsAccess.current(composer).navigationBars;
                        of2 contentInsets = new of2(insets, 15);
                        ScreenScaffold.layout(null, ComposableLambdas.rememberLambda(-62021944, new rf4(activity, uploading, (byte) 0), composer), null, null, null, 0, 0L,
                                0L, contentInsets,
                                ComposableLambdas.rememberLambda(-926908771, new TemperatureChartBody(context, activity, this.minValue, this.maxValue, this.dateRange,
                                        this.startTime, unavailableText, uploading, pointsState, selectedEntry), composer),
                                composer, 805306416, 253);
                        // Each conditional opens a replace group with its own key in both
                        // branches, even the empty ones, so the group structure stays consistent
                        // whichever branch runs.
                        if ((Boolean) showDialog.getValue()) {
                            composer.startReplaceGroup(-939332516);
                            // The non-short-circuit | makes both changed calls run every time,
                            // which keeps their slots in order. The confirm action is rebuilt when
                            // either input changes.
                            boolean inputsChanged = composer.changedInstance(activity) | composer.changed(uploadStatus);
                            Object rememberedConfirm = composer.rememberedValue();
                            if (inputsChanged || rememberedConfirm == empty) {
                                rememberedConfirm = new DispatchTask3(activity, showDialog, uploadStatus, (byte) 24);
                                composer.updateRememberedValue(rememberedConfirm);
                            }
                            UploadDialog.show((Function0) rememberedConfirm, composer, 0);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-939000010);
                            composer.endGroup(false);
                        }
                        // The pending-upload dialog appears only for QUEUED or INTERRUPTED; any
                        // other status opens an empty group.
                        if (((SubmissionState) uploadStatus.getValue()).status != SubmissionStatus.QUEUED
                                && ((SubmissionState) uploadStatus.getValue()).status != SubmissionStatus.INTERRUPTED) {
                            composer.startReplaceGroup(-938392906);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-938826317);
                            boolean inputsChanged = composer.changedInstance(activity) | composer.changed(uploadStatus);
                            Object rememberedConfirm = composer.rememberedValue();
                            if (inputsChanged || rememberedConfirm == empty) {
                                rememberedConfirm = new fu3(activity, uploadStatus, (byte) 5);
                                composer.updateRememberedValue(rememberedConfirm);
                            }
                            PendingUploadDialog.show((Function0) rememberedConfirm, composer, 0);
                            composer.endGroup(false);
                        }
                        // The progress indicator is composed after the scaffold and the dialogs
                        // whenever the status is UPLOADING.
                        if (uploading) {
                            composer.startReplaceGroup(-938356357);
                            activity.ProgressIndicator(0, composer);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-938299658);
                            composer.endGroup(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
