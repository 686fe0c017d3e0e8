package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.beltetec.ioliving.instant.R;
import com.beltetec.ioliving.ui.TemperatureChartActivityCompose;

import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * caseId 0 wraps a copy of itself with caseId 1 inside ri6.a. Any other caseId draws the chart
 * screen.
 */
public final class TemperatureChartScreen implements oq1
{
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
    public final Object h(Object composerArg, Object changedArg) {
        ds4 unit = ds4.a;
        switch (this.caseId) {
            case 0:
                {
                    rr1 composer = (rr1) composerArg;
                    int changed = (Integer) changedArg;
                    int stability = TemperatureChartActivityCompose.composeStability;
                    // (changed & 3) == 2 is the only case that goes to S. Values 0, 1 and 3 draw.
                    if (composer.P(changed & 1, (changed & 3) != 2)) {
                        ri6.a(gm6.d(-1748669428, new TemperatureChartScreen(this.chartActivity, this.points, this.minValue,
                                this.maxValue, this.dateRange, this.startTime, (byte) 1), composer), composer, 6);
                    } else {
                        composer.S();
                    }
                    return unit;
                }
            default:
                {
                    rr1 composer = (rr1) composerArg;
                    int changed = (Integer) changedArg;
                    int stability = TemperatureChartActivityCompose.composeStability;
                    if (composer.P(changed & 1, (changed & 3) != 2)) {
                        Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
                        String unavailableText = mk6.c(R.string.temperature_unavailable, composer);
                        Object rememberedPoints = composer.M();
                        rr2 empty = cm0.a;
                        if (rememberedPoints == empty) {
                            // Seeded from points only on the pass that creates it. A different
                            // points list on later passes does not replace it.
                            rememberedPoints = zi6.b(this.points);
                            composer.i0(rememberedPoints);
                        }
                        av2 pointsState = (av2) rememberedPoints;
                        Object rememberedDialog = composer.M();
                        if (rememberedDialog == empty) {
                            rememberedDialog = zi6.b(Boolean.FALSE);
                            composer.i0(rememberedDialog);
                        }
                        av2 showDialog = (av2) rememberedDialog;
                        Object rememberedSelection = composer.M();
                        if (rememberedSelection == empty) {
                            rememberedSelection = zi6.b(null);
                            composer.i0(rememberedSelection);
                        }
                        av2 selectedEntry = (av2) rememberedSelection;
                        TemperatureChartActivityCompose activity = this.chartActivity;
                        c64 uploadStatus = yi6.b(activity.getViewModel().uploadStatus, composer);
                        boolean uploading;
                        // Derived once per pass. This one value drives the top bar, the content
                        // and the progress indicator below.
                        if (((UploadStatus) uploadStatus.getValue()).state == UploadState.UPLOADING) {
                            uploading = true;
                        } else {
                            uploading = false;
                        }
                        Object rememberedStartEffect = composer.M();
                        if (rememberedStartEffect == empty) {
                            rememberedStartEffect = new j3(showDialog, null, (byte) 19);
                            composer.i0(rememberedStartEffect);
                        }
                        // Keyed on unit. The next effect is keyed on viewModel, and its block is
                        // rebuilt when activity changes.
                        hf5.d((oq1) rememberedStartEffect, composer, unit);
                        TemperatureChartViewModel viewModel = activity.getViewModel();
                        boolean activityChanged = composer.i(activity);
                        Object rememberedViewModelEffect = composer.M();
                        if (activityChanged || rememberedViewModelEffect == empty) {
                            rememberedViewModelEffect = new vf4(activity, showDialog, null, (byte) 1);
                            composer.i0(rememberedViewModelEffect);
                        }
                        hf5.d((oq1) rememberedViewModelEffect, composer, viewModel);
                        WeakHashMap insetsHolders = m25.w;
                        cs4 insets = d21.c(composer).l;
                        of2 contentInsets = new of2(insets, 15);
                        k96.a(null, gm6.d(-62021944, new rf4(activity, uploading, (byte) 0), composer), null, null, null, 0, 0L,
                                0L, contentInsets,
                                gm6.d(-926908771, new sf4(context, activity, this.minValue, this.maxValue, this.dateRange,
                                        this.startTime, unavailableText, uploading, pointsState, selectedEntry), composer),
                                composer, 805306416, 253);
                        if ((Boolean) showDialog.getValue()) {
                            // Each arm passes its own key to X and closes with q(false). Keep that
                            // pairing in both arms when editing either one.
                            composer.X(-939332516);
                            // Uses | rather than ||, so both the i and the g check run on every
                            // pass. Short-circuiting would skip the g call whenever the i check is
                            // true.
                            boolean inputsChanged = composer.i(activity) | composer.g(uploadStatus);
                            Object rememberedConfirm = composer.M();
                            if (inputsChanged || rememberedConfirm == empty) {
                                rememberedConfirm = new rs(activity, showDialog, uploadStatus, (byte) 24);
                                composer.i0(rememberedConfirm);
                            }
                            UploadDialog.show((yp1) rememberedConfirm, composer, 0);
                            composer.q(false);
                        } else {
                            composer.X(-939000010);
                            composer.q(false);
                        }
                        // The pending-upload dialog is shown only for QUEUED or INTERRUPTED.
                        if (((UploadStatus) uploadStatus.getValue()).state != UploadState.QUEUED
                                && ((UploadStatus) uploadStatus.getValue()).state != UploadState.INTERRUPTED) {
                            composer.X(-938392906);
                            composer.q(false);
                        } else {
                            composer.X(-938826317);
                            boolean inputsChanged = composer.i(activity) | composer.g(uploadStatus);
                            Object rememberedConfirm = composer.M();
                            if (inputsChanged || rememberedConfirm == empty) {
                                rememberedConfirm = new fu3(activity, uploadStatus, (byte) 5);
                                composer.i0(rememberedConfirm);
                            }
                            PendingUploadDialog.show((yp1) rememberedConfirm, composer, 0);
                            composer.q(false);
                        }
                        // Progress is shown only while the state is UPLOADING.
                        if (uploading) {
                            composer.X(-938356357);
                            activity.showUploadProgress(0, composer);
                            composer.q(false);
                        } else {
                            composer.X(-938299658);
                            composer.q(false);
                        }
                    } else {
                        composer.S();
                    }
                    return unit;
                }
        }
    }
}
