/*
 * Draws the selection screen as a two-argument composable lambda whose byte variant picks what it
 * emits. The host variant creates the screen's dialog states once, starts an effect that receives
 * them all, and renders a variant-0 copy of itself for the main panel. It then shows each dialog
 * whose state or activity field is set. Variant 0 reads the activity's observable fields and
 * passes them, with three callbacks, to SelectionPanel.show. Every state and callback lives in a
 * composer slot read in a fixed order, created when the slot is empty and, for callbacks, rebuilt
 * when their inputs change.
 */
package unnamed;

import com.beltetec.ioliving.instant.R;
import com.beltetec.ioliving.ui.SelectionActivityCompose;

import java.util.List;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * The byte is fixed per instance, so one class serves both as the main panel and as the host that
 * wraps it, and both variants share the same activity and owner reference.
 */
public final class SelectionScreenContent implements Function2 {
    public final byte variant;
    public final SelectionActivityCompose activity;
    /**
     * Variant 0 reads this reference's element on every run and casts it to String for the panel's
     * owner name.
     */
    public final Ref.ObjectRef owner;

    public SelectionScreenContent(SelectionActivityCompose activity, Ref.ObjectRef owner, byte variant) {
        this.variant = variant;
        this.activity = activity;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        byte variant = this.variant;
        // The composer returns this marker for a slot that holds nothing yet, and comparing
        // against it by identity tells a first run from a later one.
        EmptyComposerSlot sentinel = EmptyComposerSlot.EMPTY;
        Unit unit = Unit.INSTANCE;
        Ref.ObjectRef owner = this.owner;
        // Variant 0 draws the selection panel; any other variant hosts it and adds the screen's dialogs.
        switch (variant) {
            case 0:
                {
                    SelectionActivityCompose activity = this.activity;
                    // sessionValid is read twice: once as the online flag, and once inside the
                    // install condition.
                    MutableState onlineState = activity.sessionValid;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    int seed = SelectionActivityCompose.DEFAULT_INT;
                    // The body runs only if shouldExecute allows it. Its second argument is false
                    // only when the low two bits of flags equal 2; for example, flags 6 gives 6 &
                    // 3 = 2.
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        String title = (String) activity.companyName.getValue();
                        List items = activity.getCategories();
                        boolean isLoading = (Boolean) activity.loadingHome.getValue();
                        boolean isRefreshing = (Boolean) activity.offlineMode.getValue();
                        boolean online = (Boolean) onlineState.getValue();
                        // All three reads must hold: an update is required, sessionValid is true,
                        // and the update is not blocking.
                        boolean canInstall = (Boolean) activity.updateRequired.getValue() && (Boolean) onlineState.getValue() && !activity.getUpdateInfo().isBlocking();
                        // An invalid session hides the progress even while a download is running.
                        boolean showDownloadProgress = (Boolean) activity.downloadInProgress.getValue() && activity.isSessionValid();
                        int progress = activity.downloadProgress.getIntValue();
                        Object ownerNameObj = owner.element;
                        // Throws NullPointerException if the owner reference holds null, before
                        // any slot is read.
                        ownerNameObj.getClass();
                        String ownerName = (String) ownerNameObj;
                        // Each callback is cached in its own slot and rebuilt only on the first
                        // run or when a different activity instance arrives, so the panel receives
                        // the same lambda objects across recompositions.
                        boolean changedActivity = composer.changedInstance(activity);
                        Object dismissSlot = composer.rememberedValue();
                        if (changedActivity || dismissSlot == sentinel) {
                            dismissSlot = new SelectionActionSupplier(activity, (byte) 5);
                            composer.updateRememberedValue(dismissSlot);
                        }
                        Function0 onDismiss = (Function0) dismissSlot;
                        boolean changedActivity1 = composer.changedInstance(activity);
                        Object confirmSlot = composer.rememberedValue();
                        if (changedActivity1 || confirmSlot == sentinel) {
                            confirmSlot = new SelectionActionSupplier(activity, (byte) 6);
                            composer.updateRememberedValue(confirmSlot);
                        }
                        Function0 onConfirm = (Function0) confirmSlot;
                        boolean changedActivity2 = composer.changedInstance(activity);
                        Object eventSlot = composer.rememberedValue();
                        if (changedActivity2 || eventSlot == sentinel) {
                            eventSlot = new SelectionEventHandler(activity, (byte) 0);
                            composer.updateRememberedValue(eventSlot);
                        }
                        // Hands every value and the three cached callbacks to the panel in one
                        // call; the trailing 0 is passed as its flags argument.
                        SelectionPanel.show(title, items, isLoading, isRefreshing, online, canInstall, showDownloadProgress, progress, ownerName, onDismiss, onConfirm, (Function1) eventSlot, composer, 0);
                    } else {
                        // On this path no slot is read and the previously emitted panel stays in
                        // place.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    int seed = SelectionActivityCompose.DEFAULT_INT;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        // The nine states below are created once each, with no activity check, so
                        // they survive a change of activity instance. They start as null or false.
                        // Their slots are read in this exact order on every run, so reordering or
                        // skipping a read would pair a value with the wrong slot.
                        Object payloadSlot = composer.rememberedValue();
                        String dismissText = null;
                        if (payloadSlot == sentinel) {
                            payloadSlot = StateUtils.createCompleted(null);
                            composer.updateRememberedValue(payloadSlot);
                        }
                        MutableState payloadState = (MutableState) payloadSlot;
                        Object showDialogSlot = composer.rememberedValue();
                        if (showDialogSlot == sentinel) {
                            showDialogSlot = StateUtils.createCompleted(Boolean.FALSE);
                            composer.updateRememberedValue(showDialogSlot);
                        }
                        MutableState showDialogState = (MutableState) showDialogSlot;
                        Object messageSlot = composer.rememberedValue();
                        if (messageSlot == sentinel) {
                            messageSlot = StateUtils.createCompleted(null);
                            composer.updateRememberedValue(messageSlot);
                        }
                        MutableState messageState = (MutableState) messageSlot;
                        // Starts null, and the update dialog further down is shown only once this
                        // holds a callback.
                        Object downloadCallbackSlot = composer.rememberedValue();
                        if (downloadCallbackSlot == sentinel) {
                            downloadCallbackSlot = StateUtils.createCompleted(null);
                            composer.updateRememberedValue(downloadCallbackSlot);
                        }
                        MutableState downloadCallbackState = (MutableState) downloadCallbackSlot;
                        // Two separate stalled flags drive two dialogs: this one the mobile-data
                        // message, the next one the Wi-Fi message.
                        Object stalledSlot = composer.rememberedValue();
                        if (stalledSlot == sentinel) {
                            stalledSlot = StateUtils.createCompleted(Boolean.FALSE);
                            composer.updateRememberedValue(stalledSlot);
                        }
                        MutableState stalledState = (MutableState) stalledSlot;
                        Object stalledWifiSlot = composer.rememberedValue();
                        if (stalledWifiSlot == sentinel) {
                            stalledWifiSlot = StateUtils.createCompleted(Boolean.FALSE);
                            composer.updateRememberedValue(stalledWifiSlot);
                        }
                        MutableState stalledWifiState = (MutableState) stalledWifiSlot;
                        Object dismissSlot = composer.rememberedValue();
                        if (dismissSlot == sentinel) {
                            dismissSlot = StateUtils.createCompleted(null);
                            composer.updateRememberedValue(dismissSlot);
                        }
                        // Passed to the effect and to the mobile stall dialog's settings action,
                        // and read nowhere else in this method.
                        MutableState dismissState = (MutableState) dismissSlot;
                        Object obsoleteSlot = composer.rememberedValue();
                        if (obsoleteSlot == sentinel) {
                            obsoleteSlot = StateUtils.createCompleted(Boolean.FALSE);
                            composer.updateRememberedValue(obsoleteSlot);
                        }
                        MutableState obsoleteState = (MutableState) obsoleteSlot;
                        Object confirmSlot = composer.rememberedValue();
                        if (confirmSlot == sentinel) {
                            confirmSlot = StateUtils.createCompleted(Boolean.FALSE);
                            composer.updateRememberedValue(confirmSlot);
                        }
                        MutableState confirmState = (MutableState) confirmSlot;
                        SelectionActivityCompose activity = this.activity;
                        // The effect block captures every state, so it is rebuilt when the
                        // activity instance changes. Both branches bind downloadCallbackRef and
                        // stalledRef to the same states, so later code reads them either way.
                        boolean changedActivity = composer.changedInstance(activity);
                        Object launched = composer.rememberedValue();
                        MutableState downloadCallbackRef;
                        MutableState stalledRef;
                        if (!changedActivity && launched != sentinel) {
                            downloadCallbackRef = downloadCallbackState;
                            stalledRef = stalledState;
                        } else {
                            SelectionLaunchLambda launchLambda = new SelectionLaunchLambda(activity, payloadState, showDialogState, messageState, downloadCallbackRef = downloadCallbackState, obsoleteState, dismissState, stalledRef = stalledState, stalledWifiState, confirmState, null);
                            composer.updateRememberedValue(launchLambda);
                            launched = launchLambda;
                        }
                        // Receives the remembered block with Unit as its key, so the same key is
                        // given on every run.
                        EffectHandler.launchedEffect((Function2) launched, composer, unit);
                        // Renders the main panel through a variant-0 instance that shares this
                        // activity and owner, wrapped by rememberLambda under a fixed integer key.
                        ComposeRunner.render(ComposableLambdas.rememberLambda(-1575701904, new SelectionScreenContent(activity, owner, (byte) 0), composer), composer, 6);
                        // Each dialog below opens a replace group whose key differs between the
                        // shown and hidden branches. Toggling a dialog therefore replaces its own
                        // group instead of shifting the slots read by later dialogs.
                        if ((UiPayload) payloadState.getValue() != null) {
                            composer.startReplaceGroup(-118137622);
                            boolean changed1 = composer.changedInstance(activity);
                            Object action = composer.rememberedValue();
                            if (changed1 || action == sentinel) {
                                // Shown while payloadState is non-null; the info dialog's action
                                // receives payloadState and is rebuilt when the activity changes.
                                action = new SelectionActivityAction(activity, payloadState, (byte) 3);
                                composer.updateRememberedValue(action);
                            }
                            AlertDialog.info((Function0) action, composer, 0);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-117665771);
                            composer.endGroup(false);
                        }
                        // Shown while confirmState is true; the confirmation action receives
                        // confirmState, and false and 6 are passed as they stand.
                        if ((Boolean) confirmState.getValue()) {
                            composer.startReplaceGroup(-117621038);
                            boolean changed1 = composer.changedInstance(activity);
                            Object action = composer.rememberedValue();
                            if (changed1 || action == sentinel) {
                                action = new SelectionActivityAction(activity, confirmState, (byte) 4);
                                composer.updateRememberedValue(action);
                            }
                            AlertDialog.confirmation(false, (Function0) action, composer, 6);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-117341387);
                            composer.endGroup(false);
                        }
                        // homeError holds the no-internet dialog's three callbacks, in the order
                        // retry, Wi-Fi settings and continue offline; null hides the dialog.
                        Triple dialog = (Triple) activity.homeError.getValue();
                        if (dialog == null) {
                            composer.startReplaceGroup(-117269933);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-117269932);
                            Function0 onRetry = (Function0) dialog.getFirst();
                            Function0 onWifi = (Function0) dialog.getSecond();
                            Function0 onOffline = (Function0) dialog.getThird();
                            String noInternetTitle = StringResources.stringResource(R.string.dialog_no_internet_title, composer);
                            String noInternetMessage = StringResources.stringResource(R.string.dialog_no_internet_msg, composer);
                            String tryAgainText = StringResources.stringResource(R.string.dialog_button_try_again, composer);
                            String wifiText = StringResources.stringResource(R.string.dialog_button_wifi_settings, composer);
                            String offlineText = StringResources.stringResource(R.string.dialog_button_continue_offline, composer);
                            // Each wrapper is rebuilt when the activity or its own callback
                            // changes. The non-short-circuit | makes both changed calls run on
                            // every pass, which keeps the slot reads in step.
                            boolean retryChanged = composer.changedInstance(activity) | composer.changed(onRetry);
                            Object retrySlot = composer.rememberedValue();
                            if (retryChanged || retrySlot == sentinel) {
                                retrySlot = new OfflineAction(activity, onRetry, (byte) 0);
                                composer.updateRememberedValue(retrySlot);
                            }
                            Function0 onRetryAction = (Function0) retrySlot;
                            boolean wifiChanged = composer.changedInstance(activity) | composer.changed(onWifi);
                            Object wifiSlot = composer.rememberedValue();
                            if (wifiChanged || wifiSlot == sentinel) {
                                wifiSlot = new OfflineAction(activity, onWifi, (byte) 1);
                                composer.updateRememberedValue(wifiSlot);
                            }
                            Function0 onWifiAction = (Function0) wifiSlot;
                            boolean offlineChanged = composer.changedInstance(activity) | composer.changed(onOffline);
                            Object offlineSlot = composer.rememberedValue();
                            if (offlineChanged || offlineSlot == sentinel) {
                                offlineSlot = new OfflineAction(activity, onOffline, (byte) 2);
                                composer.updateRememberedValue(offlineSlot);
                            }
                            // tryAgainText pairs with onRetryAction, wifiText with onWifiAction
                            // and offlineText with the offline slot. In the second pair the action
                            // comes before its label.
                            AlertDialog.show(noInternetTitle, noInternetMessage, tryAgainText, onRetryAction, onWifiAction, wifiText, offlineText, (Function0) offlineSlot, 0L, 0L, 0L, false, false, null, composer, 0, 48, 14080);
                            composer.endGroup(false);
                        }
                        // Shown while showDialogState is true. The close action depends only on
                        // that state, so it is remembered once without an activity check.
                        if ((Boolean) showDialogState.getValue()) {
                            composer.startReplaceGroup(-115866066);
                            boolean changed1 = composer.changedInstance(activity);
                            Object choiceSlot = composer.rememberedValue();
                            if (changed1 || choiceSlot == sentinel) {
                                choiceSlot = new SelectionActivityAction(activity, showDialogState, (byte) 5);
                                composer.updateRememberedValue(choiceSlot);
                            }
                            Function0 onChoice = (Function0) choiceSlot;
                            Object closeSlot = composer.rememberedValue();
                            if (closeSlot == sentinel) {
                                closeSlot = new DismissAction(showDialogState, (byte) 20);
                                composer.updateRememberedValue(closeSlot);
                            }
                            AlertDialog.choice(onChoice, (Function0) closeSlot, composer, 48);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-115459563);
                            composer.endGroup(false);
                        }
                        // The update dialog needs three things at once: isSessionValid, a message
                        // and a download callback. If any is missing, only an empty group is
                        // emitted.
                        String message = (String) messageState.getValue();
                        Function0 downloadAction = (Function0) downloadCallbackRef.getValue();
                        // Both branches below set this to the download label, and the policy
                        // dialog later reuses it as its primary label when an artifact exists.
                        int resId;
                        if (activity.isSessionValid() && message != null && downloadAction != null) {
                            composer.startReplaceGroup(-115191692);
                            String remindLaterText;
                            // An obsolete update drops the remind-later label to null, switches to
                            // the obsolete title and passes false as the enabled flag.
                            if ((Boolean) obsoleteState.getValue()) {
                                composer.startReplaceGroup(-115184656);
                                composer.endGroup(false);
                                remindLaterText = null;
                            } else {
                                remindLaterText = StringResources.resolveString(composer, -115170333, R.string.action_remind_later, composer, false);
                            }
                            String updateTitle = ((Boolean) obsoleteState.getValue()).booleanValue()
                                    ? StringResources.resolveString(composer, -973538622, R.string.dialog_update_obsolete_title, composer, false)
                                    : StringResources.resolveString(composer, -973535332, R.string.title_update_available, composer, false);
                            String downloadText = StringResources.stringResource(R.string.button_download, composer);
                            boolean enabled = !(Boolean) obsoleteState.getValue();
                            // The download action wraps the callback with the activity and the
                            // message, callback and obsolete states. It is rebuilt if the callback
                            // or the activity changes. Both branches bind messageAlias and
                            // downloadAlias to the same states.
                            boolean actionChanged = composer.changed(downloadAction) | composer.changedInstance(activity);
                            Object downloadSlot = composer.rememberedValue();
                            MutableState messageAlias;
                            MutableState downloadAlias;
                            if (!actionChanged && downloadSlot != sentinel) {
                                messageAlias = messageState;
                                downloadAlias = downloadCallbackRef;
                            } else {
                                MutableState obsoleteAlias;
                                DownloadAction downloadLambda = new DownloadAction(downloadAction, activity, messageAlias = messageState, downloadAlias = downloadCallbackRef, obsoleteAlias = obsoleteState);
                                obsoleteState = obsoleteAlias;
                                composer.updateRememberedValue(downloadLambda);
                                downloadSlot = downloadLambda;
                            }
                            Function0 onDownload = (Function0) downloadSlot;
                            boolean changed2 = composer.changedInstance(activity);
                            Object downloadDismissSlot = composer.rememberedValue();
                            if (changed2 || downloadDismissSlot == sentinel) {
                                // The dismiss action gets the same states but not the callback, so
                                // only an activity change rebuilds it.
                                DownloadAction dismissLambda = new DownloadAction(activity, obsoleteState, messageAlias, downloadAlias, (byte) 6);
                                composer.updateRememberedValue(dismissLambda);
                                downloadDismissSlot = dismissLambda;
                            }
                            Function0 onDownloadDismiss = (Function0) downloadDismissSlot;
                            resId = R.string.button_download;
                            AlertDialog.show(updateTitle, message, downloadText, onDownload, onDownloadDismiss, remindLaterText, null, null, 0L, 0L, 0L, enabled, false, null, composer, 0, 0, 14272);
                            composer.endGroup(false);
                        } else {
                            resId = R.string.button_download;
                            composer.startReplaceGroup(-113468619);
                            composer.endGroup(false);
                        }
                        // Mobile-data stall dialog with settings and manual-download buttons; the
                        // settings action also receives dismissState alongside stalledRef.
                        if (activity.isSessionValid() && (Boolean) stalledRef.getValue()) {
                            composer.startReplaceGroup(-113303854);
                            String title = StringResources.stringResource(R.string.dialog_download_stalled_title, composer);
                            String text = StringResources.stringResource(R.string.dialog_download_stalled_mobile_msg, composer);
                            String settingsText = StringResources.stringResource(R.string.action_open_wifi_settings, composer);
                            String manualText = StringResources.stringResource(R.string.action_open_manual_download, composer);
                            boolean changed2 = composer.changedInstance(activity);
                            Object settingsSlot = composer.rememberedValue();
                            if (changed2 || settingsSlot == sentinel) {
                                settingsSlot = new DispatchTask3(activity, dismissState, stalledRef, (byte) 21);
                                composer.updateRememberedValue(settingsSlot);
                            }
                            Function0 onSettings = (Function0) settingsSlot;
                            boolean changed3 = composer.changedInstance(activity);
                            Object manualSlot = composer.rememberedValue();
                            if (changed3 || manualSlot == sentinel) {
                                manualSlot = new SelectionActivityAction(activity, stalledRef, (byte) 0);
                                composer.updateRememberedValue(manualSlot);
                            }
                            AlertDialog.show(title, text, settingsText, onSettings, (Function0) manualSlot, manualText, null, null, 0L, 0L, 0L, false, false, null, composer, 0, 48, 14272);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-112303019);
                            composer.endGroup(false);
                        }
                        // Wi-Fi stall dialog: only a manual-download label is given, and both
                        // actions are built from stalledWifiState with different variant bytes.
                        if (activity.isSessionValid() && (Boolean) stalledWifiState.getValue()) {
                            composer.startReplaceGroup(-112151119);
                            String title = StringResources.stringResource(R.string.dialog_download_stalled_title, composer);
                            String text = StringResources.stringResource(R.string.dialog_download_stalled_wifi_msg, composer);
                            String manualText = StringResources.stringResource(R.string.action_open_manual_download, composer);
                            boolean changed2 = composer.changedInstance(activity);
                            Object manualSlot = composer.rememberedValue();
                            if (changed2 || manualSlot == sentinel) {
                                manualSlot = new SelectionActivityAction(activity, stalledWifiState, (byte) 1);
                                composer.updateRememberedValue(manualSlot);
                            }
                            Function0 onManual = (Function0) manualSlot;
                            boolean changed3 = composer.changedInstance(activity);
                            Object closeSlot = composer.rememberedValue();
                            if (changed3 || closeSlot == sentinel) {
                                closeSlot = new SelectionActivityAction(activity, stalledWifiState, (byte) 2);
                                composer.updateRememberedValue(closeSlot);
                            }
                            AlertDialog.show(title, text, manualText, onManual, (Function0) closeSlot, null, null, null, 0L, 0L, 0L, false, false, null, composer, 196608, 48, 14272);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-111303083);
                            composer.endGroup(false);
                        }
                        // These four strings come from activity.getString instead of
                        // stringResource, so they are read from the activity on every run and take
                        // no composer slot.
                        if (activity.isSessionValid() && (Boolean) activity.installPrompt.getValue()) {
                            composer.startReplaceGroup(-111172666);
                            String failedTitle = activity.getString(R.string.download_failed_title);
                            failedTitle.getClass();
                            String failedMessage = activity.getString(R.string.download_failed_message);
                            failedMessage.getClass();
                            String retryLabel = activity.getString(R.string.action_retry);
                            retryLabel.getClass();
                            String cancelLabel = activity.getString(R.string.action_cancel);
                            boolean changed2 = composer.changedInstance(activity);
                            Object retrySlot = composer.rememberedValue();
                            if (changed2 || retrySlot == sentinel) {
                                retrySlot = new SelectionActionSupplier(activity, (byte) 1);
                                composer.updateRememberedValue(retrySlot);
                            }
                            Function0 onRetry = (Function0) retrySlot;
                            boolean changed3 = composer.changedInstance(activity);
                            Object cancelSlot = composer.rememberedValue();
                            if (changed3 || cancelSlot == sentinel) {
                                cancelSlot = new SelectionActionSupplier(activity, (byte) 2);
                                composer.updateRememberedValue(cancelSlot);
                            }
                            AlertDialog.show(failedTitle, failedMessage, retryLabel, onRetry, (Function0) cancelSlot, cancelLabel, null, null, 0L, 0L, 0L, false, false, null, composer, 0, 0, 16320);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-109883531);
                            composer.endGroup(false);
                        }
                        if (activity.isSessionValid() && (Boolean) activity.showUpdateDialog.getValue()) {
                            composer.startReplaceGroup(-109651496);
                            UpdateInfo updateInfo = activity.getUpdateInfo();
                            UpdateSource source = updateInfo.source;
                            UpdateStatus status = updateInfo.status;
                            String artifactUrl;
                            boolean hasArtifact;
                            // An artifact counts only outside the Play store. Store "play_store"
                            // always gives false, and any other store needs a non-null, non-blank
                            // artifactUrl, so a URL of spaces also gives false.
                            if (!Intrinsics.areEqual(source.store, "play_store") && (artifactUrl = source.artifactUrl) != null && !StringsKt.isBlank(artifactUrl)) {
                                hasArtifact = true;
                            } else {
                                hasArtifact = false;
                            }
                            // The title follows the status ordinal: 2 gives the recommended title,
                            // 3 the blocking title, and any other value the generic
                            // update-available title.
                            int ordinal = status.ordinal();
                            String policyTitle;
                            int titleKey;
                            int titleRes;
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    policyTitle = StringResources.resolveString(composer, -973357124, R.string.title_update_available, composer, false);
                                } else {
                                    titleKey = -973364094;
                                    titleRes = R.string.policy_update_blocking_title;
                                    policyTitle = StringResources.resolveString(composer, titleKey, titleRes, composer, false);
                                }
                            } else {
                                titleKey = -973359835;
                                titleRes = R.string.policy_update_recommended_title;
                                policyTitle = StringResources.resolveString(composer, titleKey, titleRes, composer, false);
                            }
                            int messageKey;
                            int messageRes;
                            // Order matters here: blocking without an artifact is tested first,
                            // then blocking, then INTERRUPTIVE, with the passive message as the
                            // fallback. A blocking update never reaches the INTERRUPTIVE test.
                            if (updateInfo.isBlocking() && !hasArtifact) {
                                messageKey = -973351097;
                                messageRes = R.string.policy_update_blocked_no_artifact;
                            } else if (updateInfo.isBlocking()) {
                                messageKey = -973347132;
                                messageRes = R.string.policy_update_blocking_message;
                            } else if (status == UpdateStatus.INTERRUPTIVE) {
                                messageKey = -973342265;
                                messageRes = R.string.policy_update_recommended_message;
                            } else {
                                messageKey = -973339485;
                                messageRes = R.string.policy_update_passive_message;
                            }
                            String policyMessage = StringResources.resolveString(composer, messageKey, messageRes, composer, false);
                            String targetVersion = updateInfo.targetVersion;
                            String fullMessage;
                            // With a target version v, the message becomes policyMessage, a blank
                            // line, then the target-version string formatted with v. Without one,
                            // policyMessage alone is used.
                            if (targetVersion == null) {
                                composer.startReplaceGroup(-108622080);
                                composer.endGroup(false);
                                fullMessage = null;
                            } else {
                                composer.startReplaceGroup(-108622079);
                                fullMessage = policyMessage + "\n\n" + StringResources.stringResource(R.string.policy_update_target_version, new Object[]{targetVersion}, composer);
                                composer.endGroup(false);
                            }
                            if (fullMessage == null) {
                                fullMessage = policyMessage;
                            }
                            int retryKey;
                            // With an artifact, the primary label reuses resId, which is still the
                            // download label set above. Otherwise resId becomes the policy retry
                            // label.
                            if (hasArtifact) {
                                retryKey = -108304515;
                            } else {
                                retryKey = -108211143;
                                resId = R.string.policy_action_retry;
                            }
                            String retryText = StringResources.resolveString(composer, retryKey, resId, composer, false);
                            int settingsKey;
                            int settingsRes;
                            // The second label is network settings when blocked without an
                            // artifact, none when blocking with one, and remind-later otherwise.
                            // In the middle case dismissText keeps its initial null.
                            if (updateInfo.isBlocking() && !hasArtifact) {
                                settingsKey = -973314876;
                                settingsRes = R.string.policy_action_network_settings;
                                dismissText = StringResources.resolveString(composer, settingsKey, settingsRes, composer, false);
                            } else if (updateInfo.isBlocking()) {
                                composer.startReplaceGroup(-107891472);
                                composer.endGroup(false);
                            } else {
                                settingsKey = -973310471;
                                settingsRes = R.string.action_remind_later;
                                dismissText = StringResources.resolveString(composer, settingsKey, settingsRes, composer, false);
                            }
                            // Only non-blocking updates pass true in this flag position.
                            boolean dismissible = !updateInfo.isBlocking();
                            // The primary action is rebuilt when hasArtifact, the activity or
                            // updateInfo changes; because of |, all three checks are evaluated.
                            boolean primaryChanged = composer.changedBoolean(hasArtifact) | composer.changedInstance(activity) | composer.changed(updateInfo);
                            Object primarySlot = composer.rememberedValue();
                            if (primaryChanged || primarySlot == sentinel) {
                                primarySlot = new PermissionAction(hasArtifact, activity, updateInfo);
                                composer.updateRememberedValue(primarySlot);
                            }
                            Function0 onPrimary = (Function0) primarySlot;
                            boolean secondaryChanged = composer.changed(updateInfo) | composer.changedInstance(activity);
                            Object secondarySlot = composer.rememberedValue();
                            if (secondaryChanged || secondarySlot == sentinel) {
                                // The secondary action depends only on updateInfo and the
                                // activity, so hasArtifact changes do not rebuild it.
                                secondarySlot = new PolicyAction(updateInfo, activity, (byte) 0);
                                composer.updateRememberedValue(secondarySlot);
                            }
                            AlertDialog.show(policyTitle, fullMessage, retryText, onPrimary, (Function0) secondarySlot, dismissText, null, null, 0L, 0L, 0L, dismissible, false, null, composer, 0, 0, 14272);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-106302411);
                            composer.endGroup(false);
                        }
                    } else {
                        // Skipping keeps every dialog and the panel as last emitted, with no state
                        // read.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
