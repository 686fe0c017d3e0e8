/*
 * Hosts a task screen built in Compose, with a WebView, a file chooser and a camera capture path.
 * onCreate restores any pending camera photo URI, draws edge to edge with a transparent status
 * bar, sets the content and installs a back-press callback; onSaveInstanceState writes the URI
 * back. TaskScaffold places a spacer the height of the status bar above the top app bar to make up
 * for the edge-to-edge window. NetworkErrorContent shows a full-size error view with a retry
 * action. launchCamera creates a JPEG file, shares it through FileProvider and starts the camera,
 * or cancels the pending file chooser callback when the file cannot be made.
 */
package com.beltetec.ioliving.ui;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.core.content.FileProvider;

import com.beltetec.ioliving.instant.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.WeakHashMap;

import unnamed.ActivityResultListener;
import unnamed.ActivitySession;
import unnamed.Alignments;
import unnamed.Arrangements;
import unnamed.BackPressCallback;
import unnamed.Backgrounds;
import unnamed.BasicShapes;
import unnamed.ColorAndTextUtils;
import unnamed.LongValue;
import unnamed.ComposableLambdas;
import unnamed.ComposeNodeFactory;
import unnamed.ComposeViewSetup;
import unnamed.EmptyComposerSlot;
import unnamed.ContentCallback;
import unnamed.DataHandler;
import unnamed.DecorViewWrapper;
import unnamed.ErrorReporter;
import unnamed.ErrorViews;
import unnamed.HostContext;
import unnamed.InsetsControllerApi30;
import unnamed.InsetsControllerApi35;
import unnamed.InsetsModifiers;
import unnamed.LegacyInsetsController;
import unnamed.LogSource;
import unnamed.ModifierCompanion;
import unnamed.StateUtils;
import unnamed.MutableState;
import unnamed.NodeConstructor;
import unnamed.RecomposeBlock;
import unnamed.RequestTracker;
import unnamed.ResultContract;
import unnamed.RetryAction;
import unnamed.SessionStore;
import unnamed.SizeModifiers;
import unnamed.StringResources;
import unnamed.TaskActivityContent;
import unnamed.TaskTopBarContent;
import unnamed.TaskTopBarParts;
import unnamed.ThemeColors;
import unnamed.TopBarActions;
import unnamed.TopBarColors;
import unnamed.TopBarDefaults;
import unnamed.TopBarWindowInsets;
import unnamed.TopBars;
import unnamed.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import unnamed.ComposableBlock;
import unnamed.Modifier;
import unnamed.Spacer;
import unnamed.KeyedPair;
import unnamed.ThemeDefaults;
import unnamed.WindowInsetsAccess;
import unnamed.WindowInsetsHolder;
import unnamed.Updater;
import unnamed.ModifierMaterializer;
import unnamed.CompositionLocalMap;
import unnamed.Color2;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.view.WindowCompat;

public final class TaskActivityCompose extends HostContext {
    public static final int DEFAULT_INT = 0;
    /**
     * Content URI of the file handed to the camera; kept across recreation through the saved
     * instance state.
     */
    public Uri cameraPhotoUri;
    public ActivitySession activitySession;
    public DataHandler dataHandler;
    public WebView webView;
    /**
     * Pending file chooser callback; launchCamera answers it with null and clears it when no photo
     * file can be created.
     */
    public ValueCallback filePathCallback;
    public final ActivityResultLauncher fileChooserLauncher;
    public final ActivityResultLauncher cameraLauncher;

    /**
     * Both launchers are registered during construction, as the Activity Result API requires
     * before the activity starts; each result goes to an ActivityResultListener chosen by its byte
     * tag.
     */
    public TaskActivityCompose() {
        ResultContract chooserContract = new ResultContract((byte) 1);
        this.fileChooserLauncher = registerForResult(new ActivityResultListener(this, (byte) 0), chooserContract);
        ResultContract cameraContract = new ResultContract((byte) 4);
        this.cameraLauncher = registerForResult(new ActivityResultListener(this, (byte) 1), cameraContract);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activitySession = SessionStore.loadSession(this);
        String string;
        Uri uri;
        // The URI is restored only when a saved bundle carries it, so a fresh start and a save
        // with no pending photo both leave it null.
        if (savedInstanceState != null && (string = savedInstanceState.getString("camera_photo_uri")) != null) {
            uri = Uri.parse(string);
        } else {
            uri = null;
        }
        this.cameraPhotoUri = uri;
        // Content draws behind the system bars; TaskScaffold's spacer keeps the top bar below the
        // status bar.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        DecorViewWrapper wrapper = new DecorViewWrapper(decorView);
        int sdkInt = Build.VERSION.SDK_INT;
        // Light status bar icons unless night mode is active
        (sdkInt >= 35 ? new InsetsControllerApi35(window, wrapper)
                : sdkInt >= 30 ? new InsetsControllerApi30(window, wrapper) : new LegacyInsetsController(window, wrapper))
                .setAppearanceLightStatusBars((getResources().getConfiguration().uiMode & 48) != 32);
        getWindow().setStatusBarColor(getColor(android.R.color.transparent));
        this.dataHandler = DataHandler.Companion.getInstance(this);
        TaskActivityContent content = new TaskActivityContent(this, (byte) 0);
        ComposeViewSetup.setComposeContent(this, new ComposableBlock(2018937087, true, content));
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, false, (byte) 6));
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        Uri uri = this.cameraPhotoUri;
        // A null string is stored when no photo is pending, which onCreate reads back as no URI.
        bundle.putString("camera_photo_uri", uri != null ? uri.toString() : null);
        super.onSaveInstanceState(bundle);
    }

    /**
     * Composable error view for a failed page load. Each argument adds either a changed flag or an
     * unchanged flag in its own bit slot of dirty, and shouldExecute decides whether the body
     * runs.
     */
    public final void NetworkErrorContent(String url, Function1 onRetry, Function1 onFinish, Composer composer, int changed) {
        composer.startRestartGroup(-1903023075);
        // Compose change flags for each argument
        int dirty = changed
                | (composer.changed("https://www.service.example/account/do_login_permanent.php?kitchenhelper_tasks&version=2") ? 4 : 2)
                | (composer.changed(url) ? 32 : 16) | (composer.changedInstance(onRetry) ? 256 : 128)
                | (composer.changedInstance(onFinish) ? 2048 : 1024) | (composer.changedInstance(this) ? 16384 : 8192);
        // When every argument reports unchanged, the masked dirty is 2|16|128|1024|8192 = 9362, so
        // the body may be skipped and the previous output kept.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            String message = StringResources.stringResource(R.string.network_error_web_page, composer);
            Color2 content = SizeModifiers.bothFill;
            // The remembered retry action is rebuilt when url, onRetry, onFinish or the first
            // tracked value changed, or when the message, context or activity instance differ. For
            // example, a changed url puts 32 in the 0x70 slot.
            boolean invalid = (dirty & 0x70) == 32
                    | ((dirty & 0x380) == 256 | composer.changed(message) | composer.changedInstance(context) | composer.changedInstance(this))
                    | (dirty & 0x1c00) == 2048 | (dirty & 0xe) == 4;
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == EmptyComposerSlot.EMPTY) {
                RetryAction retryAction = new RetryAction(onRetry, this, url, context, message, onFinish, (byte) 2);
                composer.updateRememberedValue(retryAction);
                remembered = retryAction;
            }
            // The error view fills the whole available size, with the remembered action as its
            // callback.
            ErrorViews.errorView((Function1) remembered, content, null, composer, 48, 4);
        } else {
            composer.skipToGroupEnd();
        }
        // When recomposition is possible, a RecomposeBlock re-invokes this function with the same
        // arguments and the original flags.
        RequestTracker requestTracker = composer.endRestartGroup();
        if (requestTracker != null) {
            requestTracker.listener = new RecomposeBlock(this, url, onRetry, onFinish, changed, (byte) 5);
        }
    }

    /**
     * Top of a task screen: a column holding a spacer the height of the status bar and a top app
     * bar in the app bar and status bar text colors.
     */
    public final void TaskScaffold(String title, Function0 onFinish, Function0 onRetry, Composer composer, int changed) {
        composer.startRestartGroup(1746967084);
        // onRetry is always treated as a default argument
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changedInstance(onFinish) ? 32 : 16) | 0x180;
        Function0 retry;
        // 0x180 always sets 128, so with title (2) and onFinish (16) unchanged the masked dirty is
        // 146 and the body may be skipped. Only in that case is the caller's onRetry kept as
        // retry.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Object remembered = composer.rememberedValue();
            EmptyComposerSlot empty = EmptyComposerSlot.EMPTY;
            // First composition creates the retry callback and a false flag state once, and later
            // passes reuse both; while the body runs, the caller's onRetry is not used.
            if (remembered == empty) {
                remembered = new ContentCallback((byte) 15);
                composer.updateRememberedValue(remembered);
            }
            retry = (Function0) remembered;
            Object rememberedState = composer.rememberedValue();
            if (rememberedState == empty) {
                rememberedState = StateUtils.createCompleted(Boolean.FALSE);
                composer.updateRememberedValue(rememberedState);
            }
            MutableState state = (MutableState) rememberedState;
            long barColor = ColorAndTextUtils.getComposeColor(R.color.app_bar_background_color, composer);
            long textColor = ColorAndTextUtils.getComposeColor(R.color.status_bar_text, composer);
            KeyedPair policy = ThemeDefaults.rememberKeyedPair(Arrangements.Top, Alignments.Start, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Modifier materialized = ModifierMaterializer.materialize(composer, modifier);
            NodeConstructor constructor = ComposeNodeFactory.constructor;
            // Emit the column layout node
            composer.startReusableNode();
            // In insert mode a new layout node is created, otherwise the existing one is reused.
            // The Updater calls then apply the measure policy, locals, key hash and modifier, and
            // endGroup(true) closes the node.
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(ComposeNodeFactory.setMeasurePolicy, composer, policy);
            Updater.set(ComposeNodeFactory.setLocalMap, composer, locals);
            Integer keyHashValue = keyHash;
            Updater.set(ComposeNodeFactory.setCompositeKeyHash, composer, keyHashValue);
            Updater.init(composer, ComposeNodeFactory.applyCompositeKeyHash);
            Updater.set(ComposeNodeFactory.setModifier, composer, materialized);
            WeakHashMap viewMap = WindowInsetsHolder.viewMap;
            // Status bar sized spacer above the top bar
            Spacer.spacer(Backgrounds.background(
                    InsetsModifiers.windowInsetsTopHeight(modifier, WindowInsetsAccess.current(composer).statusBars).then(SizeModifiers.horizontalFill),
                    ThemeColors.backgroundColor(0L, composer, 1), BasicShapes.RECTANGLE), composer, 0);
            TopBarWindowInsets insets = new TopBarWindowInsets();
            long unspecified;
            // Container and title colors come from resources; the other two color slots stay
            // unspecified.
            TopBarColors colors = TopBarDefaults.colors(barColor, unspecified = LongValue.UNSPECIFIED, textColor, unspecified, composer, 34);
            // The navigation icon wraps onFinish, and the actions block receives the retry
            // callback, the flag state and the title.
            ComposableBlock navigationIcon = ComposableLambdas.rememberLambda(-328401732, new TopBarActions(onFinish, (byte) 7), composer);
            ComposableBlock actions = ComposableLambdas.rememberLambda(513532901, new TaskTopBarContent(retry, state, title, (byte) 0), composer);
            TopBars.topAppBar(TaskTopBarParts.TITLE, null, navigationIcon, actions, 0.0F, insets, colors, composer, 3462, 146);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
            retry = onRetry;
        }
        RequestTracker requestTracker = composer.endRestartGroup();
        if (requestTracker != null) {
            // Recomposition passes retry, which is the remembered callback whenever the body ran.
            requestTracker.listener = new RecomposeBlock(this, title, onFinish, retry, changed, (byte) 6);
        }
    }

    public final File createImageFile() throws IOException {
        // Locale.US keeps the timestamp in ASCII digits whatever the device locale.
        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Throws NullPointerException when no external pictures directory is available.
        Objects.requireNonNull(storageDir);
        // createTempFile adds a unique part between prefix and suffix, so two calls in the same
        // second still get distinct files.
        return File.createTempFile("JPEG_" + timestamp + "_", ".jpg", storageDir);
    }

    public final void launchCamera() {
        File file;
        try {
            file = createImageFile();
        } catch (IOException error) {
            // Only the exception class name is reported with code 5005; the full trace goes to
            // Logcat.
            String simpleName = error.getClass().getSimpleName();
            ErrorReporter.logError(this, 5005, LogSource.SYSTEM, null, simpleName, null, 40);
            Log.e("TaskActivityCompose", "createImageFile", error);
            file = null;
        }
        // With no file, the pending chooser callback gets null, which ends the WebView's file
        // request. It is then cleared so a later request starts fresh.
        if (file == null) {
            ValueCallback callback = this.filePathCallback;
            if (callback != null) {
                callback.onReceiveValue(null);
            }
            this.filePathCallback = null;
            return;
        }
        // The authority is the package name plus .fileprovider. The content URI is stored before
        // launch so it survives recreation while the camera runs.
        Uri uriForFile = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        this.cameraPhotoUri = uriForFile;
        this.cameraLauncher.launch(uriForFile);
    }
}
