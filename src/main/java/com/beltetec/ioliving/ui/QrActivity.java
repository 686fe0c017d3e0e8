/*
 * Shows a camera preview and runs frame analysis inside an activity. onCreate inflates the layout,
 * stores the containers and preview view, attaches click handlers to three buttons, and asks for
 * camera permission. It then requests the camera provider future and registers a listener on the
 * main thread. bindCamera builds a preview use case and an analysis use case, picks a camera by
 * the lensFacing field, binds both to this activity's lifecycle, and finally routes the preview
 * into previewView. The lifecycle overrides only log and delegate.
 */
package com.beltetec.ioliving.ui;

import unnamed.AnalysisSettings;
import androidx.camera.core.impl.Config;
import unnamed.ImageOutputConfigs;
import unnamed.LensFacingFilter;
import unnamed.OptionBundle;
import unnamed.PreviewSettings;

import C1.H_2;
import C1.J_2;

import com.google.common.util.concurrent.ListenableFuture;

import unnamed.BuilderCompat;

import unnamed.TargetConfigKeys;

import unnamed.CameraProviderHandle;


import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Trace;
import android.util.Log;
import android.util.Size;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.camera.view.PreviewView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.concurrent.Executor;

import unnamed.AnalysisConfigBuilder;
import unnamed.ConfigBuilder;


import unnamed.ArgumentChecks;
import unnamed.Camera2Config;

import unnamed.AnalysisUseCase;
import unnamed.AnalyzerHost;
import unnamed.PreviewUseCase;
import unnamed.CameraChooser;
import unnamed.CameraConfig;
import unnamed.CoroutineContextElement;
import unnamed.ForwardingLambda;
import unnamed.ScannerOptions;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fields are public and mutable: onCreate fills the views and the provider future, while
 * bindCamera reads lensFacing and previewView.
 */
public final class QrActivity extends AppCompatActivity implements CoroutineContextElement {
    public LinearLayout firstContainer;

    public LinearLayout secondContainer;

    public ListenableFuture cameraProviderFuture;

    public PreviewView previewView;

    public ImageButton previewViewButton;

    /**
     * Starts at 1; bindCamera rejects -1 and passes any other value to LensFacingFilter.
     */
    public int lensFacing = 1;

    public static final int DEFAULT_FLAG = 0;

    public boolean pendingFlag = false;

    /**
     * Expects onCreate to have set previewView, otherwise it throws after the camera is already
     * bound; the provider argument does the actual binding.
     */
    public final void bindCamera(CameraProviderHandle provider) {

            // Initialize CameraX use cases.
            ConfigBuilder previewConfigBuilder = new ConfigBuilder((byte) 3);
            Config.Option option = TargetConfigKeys.TARGET_NAME;
            previewConfigBuilder.config.insertOption(option, "Preview");
            // The builder's options are copied into a bundle and validated before the use case is
            // built, so an invalid combination fails here rather than at bind time.
            PreviewSettings previewConfig = new PreviewSettings(OptionBundle.from(previewConfigBuilder.config));
            ImageOutputConfigs.validate(previewConfig);
            PreviewUseCase previewUseCase = new PreviewUseCase(previewConfig);
            previewUseCase.setting = PreviewUseCase.DEFAULT_SETTING;

            AnalysisConfigBuilder analysisConfigBuilder = new AnalysisConfigBuilder((byte) 2);
            // Analysis frames target 1280 by 720; the preview config sets only a target name, not
            // a size.
            Size targetResolution = new Size(1280, 720);
            option = ImageOutputConfigs.TARGET_SIZE;
            analysisConfigBuilder.config.insertOption(option, targetResolution);
            option = AnalysisSettings.STRATEGY;
            Integer optionValue = 0;
            analysisConfigBuilder.config.insertOption(option, optionValue);
            AnalysisSettings analysisConfig = new AnalysisSettings(OptionBundle.from(analysisConfigBuilder.config));
            ImageOutputConfigs.validate(analysisConfig);
            AnalysisUseCase imageAnalysisUseCase = new AnalysisUseCase(analysisConfig);

            ScannerOptions imageAnalysisRunner = new ScannerOptions(256);
            Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
            // The analyzer runs on the shared AsyncTask thread pool, not the main thread.
            J_2 analyzer = new J_2(0, QrActivity.this, imageAnalysisRunner);

            // The use case lock is taken before the host lock, so the callback and executor are
            // replaced together while no other caller can change the analyzer.
            synchronized (imageAnalysisUseCase.lock) {
                AnalyzerHost abstractAnalyzer = imageAnalysisUseCase.analyzerHost;
                ForwardingLambda wrappedAnalyzer = new ForwardingLambda(analyzer, (byte) 1);
                synchronized (abstractAnalyzer.lock) {
                    abstractAnalyzer.callback = wrappedAnalyzer;
                    abstractAnalyzer.executor = executor;
                }

                // The use case is activated only when no analyzer was set before; a repeat call
                // just swaps the analyzer.
                if (imageAnalysisUseCase.analyzer == null) {
                    imageAnalysisUseCase.activate();
                }

                imageAnalysisUseCase.analyzer = analyzer;
            }

            // Read once, so the -1 check and the filter always see the same value even if the
            // field changes meanwhile.
            int lensFacing = this.lensFacing;

            LinkedHashSet<LensFacingFilter> cameraSelectorBuilder = new LinkedHashSet<>();

            // Throws with this message when lensFacing is -1.
            ArgumentChecks.require("The specified lens facing is invalid.", lensFacing != -1);
            cameraSelectorBuilder.add(new LensFacingFilter(lensFacing));

            CameraChooser cameraSelector = new CameraChooser(cameraSelectorBuilder);

            // Analysis comes first and preview second; copyOf with length 2 passes a new array of
            // the same two use cases.
            Object[] useCases = {imageAnalysisUseCase, previewUseCase};

            // The trace section is closed in finally, so it also ends when the bind call throws.
            Trace.beginSection("CX:bindToLifecycle");
            try {
                provider.bind(QrActivity.this, cameraSelector, Arrays.copyOf(useCases, 2));
            } finally {
                Trace.endSection();
            }

            // The Kotlin uninitialized-property exception names "previewViewThumbnail", and the
            // thrown null is never reached.
            PreviewView previewView = this.previewView;
            if (previewView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("previewViewThumbnail");
                throw null;
            }
            // The surface provider is attached only after binding succeeds, so a failed bind
            // leaves the preview unconnected.
            previewUseCase.setSurfaceProvider(previewView.getSurfaceProvider());


    }

    @Override
    public final CameraConfig getCameraXConfig() {
        // Supplies the default Camera2 configuration for camera initialization.
        return Camera2Config.defaultConfig();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Log.v("QrActivity", "onCreate()");
        super.onCreate(savedInstanceState);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
        }

        setContentView(2131558431);

        firstContainer = findViewById(2131362113);
        secondContainer = findViewById(2131362114);
        previewView = findViewById(2131362250);
        previewViewButton = findViewById(2131362249);

        // Guards the button before a listener is attached; the same H_2 type serves all three
        // buttons, told apart by the index 0, 1 or 2.
        if (previewViewButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("previewViewButton");
            throw null;
        }
        previewViewButton.setOnClickListener(new H_2(this, 0));

        Button firstButton = findViewById(2131361919);
        Button secondButton = findViewById(2131361920);

        // Set click listeners for buttons
        firstButton.setOnClickListener(new H_2(this, 1));
        secondButton.setOnClickListener(new H_2(this, 2));

        String[] permissions =  new String[]{"android.permission.CAMERA"};

        // The request is asynchronous, so the provider future below is requested without waiting
        // for the user's answer.
        ActivityCompat.requestPermissions(this, permissions, 123);

        cameraProviderFuture = BuilderCompat.a(this);


        // The listener runs on the main executor once the future completes.
        this.cameraProviderFuture.addListener(new C1.I_2(this, 0), ContextCompat.getMainExecutor(this));

        if (this.previewView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("previewViewThumbnail");
            throw null;
        }
        // Neither onCreate nor bindCamera makes the preview visible again.
        this.previewView.setVisibility(View.INVISIBLE);

    }

    @Override
    public final void onDestroy() {
        Log.v("QrActivity", "onDestroy()");
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        Log.v("QrActivity", "onPause()");
        super.onPause();
    }

    @Override
    public final void onResume() {
        Log.v("QrActivity", "onResume()");
        super.onResume();
    }

}
