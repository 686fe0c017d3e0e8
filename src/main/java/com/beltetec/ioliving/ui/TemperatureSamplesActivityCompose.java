/*
 * Hosts a samples screen in Compose. onCreate loads the activity session and makes the window draw
 * edge to edge, with light status bar icons unless night mode is on. It then sets a TextHandler
 * bound to this activity as the content. The view model is a lazily created HistoryViewModel built
 * from two SamplesViewModelSource instances.
 */
package com.beltetec.ioliving.ui;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.lifecycle.ViewModelLazy;

import unnamed.ActivitySession;
import unnamed.ComposableBlock;
import unnamed.ComposeViewSetup;
import unnamed.DecorViewWrapper;
import unnamed.HistoryViewModel;
import unnamed.HostContext;
import unnamed.InsetsControllerApi30;
import unnamed.InsetsControllerApi35;
import unnamed.LegacyInsetsController;
import kotlin.jvm.internal.Reflection;
import unnamed.SamplesViewModelSource;
import unnamed.SessionStore;
import unnamed.TextHandler;

public final class TemperatureSamplesActivityCompose extends HostContext {
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(HistoryViewModel.class), new SamplesViewModelSource(this, (byte) 1), new SamplesViewModelSource(this, (byte) 0));
    public static final int NO_FLAGS = 0;
    /** The session the screen was opened in; an expired registration of it shows its dialog. */
    public ActivitySession activitySession;
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Loaded before setComposeContent runs, so the field is already set when content is
        // composed.
        activitySession = SessionStore.loadSession(this);

        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        DecorViewWrapper insetsTarget = new DecorViewWrapper(decorView);
        int sdkInt = Build.VERSION.SDK_INT;
        // Light status bar icons unless the night mode is on
        (sdkInt >= 35 ? new InsetsControllerApi35(window, insetsTarget) : sdkInt >= 30 ? new InsetsControllerApi30(window, insetsTarget) : new LegacyInsetsController(window, insetsTarget))
                .setAppearanceLightStatusBars((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES);

        // Unlike the chart screen, this one leaves the status bar colour unchanged and sets only
        // the icon appearance.
        ComposeViewSetup.setComposeContent(this, new ComposableBlock(126748831, true, new TextHandler(this, (byte) 22)));
    }
}
