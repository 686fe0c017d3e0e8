package com.beltetec.ioliving.ui;

import A.a0_2;
import A.c_2;
import A.d0_2;
import A.h0_2;
import A.s0_2;
import A.v0_2;

import C1.H_2;
import C1.J_2;

import D.b_2;

import D0.K_2;

import E.k_2;

import Q.d_2;

import Z.l_2;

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

import g.I_2;
import g.h;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.concurrent.Executor;

import q.a_2;

import r.i;

import w2.C6;
import w2.D6;
import w2.G4_2;
import w2.k6;

import y.C_2;
import y.F_2;
import y.Z_2;
import y.k0_2;
import y.p_2;
import y.s_2;
import y.t_2;
import y.u_2;

public final class QrActivity extends h implements t_2 {
    public LinearLayout firstContainer;

    public LinearLayout secondContainer;

    public b_2 cameraProviderFuture;

    public PreviewView previewView;

    public ImageButton previewViewButton;

    public int lensFacing = 1;

    public static final int DEFAULT_FLAG = 0;

    public boolean pendingFlag = false;

    public final void bindCamera(d_2 provider) {

            // Initialize CameraX use cases.
            a_2 previewConfigBuilder = new a_2(3);
            c_2 option = k_2.D;
            previewConfigBuilder.b.m(option, "Preview");
            v0_2 previewConfig = new v0_2(s0_2.b(previewConfigBuilder.b));
            d0_2.u(previewConfig);
            Z_2 previewUseCase = new Z_2(previewConfig);
            previewUseCase.p = Z_2.w;

            a_2 analysisConfigBuilder = new a_2(2);
            Size targetResolution = new Size(1280, 720);
            option = d0_2.l;
            analysisConfigBuilder.b.m(option, targetResolution);
            option = a0_2.W;
            Integer optionValue = 0;
            analysisConfigBuilder.b.m(option, optionValue);
            a0_2 analysisConfig = new a0_2(s0_2.b(analysisConfigBuilder.b));
            d0_2.u(analysisConfig);
            C_2 imageAnalysisUseCase = new C_2(analysisConfig);

            h4.b_2 imageAnalysisRunner = new h4.b_2(256);
            Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
            J_2 analyzer = new J_2(0, QrActivity.this, imageAnalysisRunner);

            // Two locks are nested, the use case's p outside and the analyzer's m0 inside. Any
            // other code taking both must use the same order, or the threads can deadlock.
            synchronized (imageAnalysisUseCase.p) {
                F_2 abstractAnalyzer = imageAnalysisUseCase.o;
                v.c_2 wrappedAnalyzer = new v.c_2(1, analyzer);
                synchronized (abstractAnalyzer.m0) {
                    abstractAnalyzer.V = wrappedAnalyzer;
                    abstractAnalyzer.b0 = executor;
                }

                // m() runs only when no analyzer was set before. It must come before q is
                // assigned, or the check would always see a non-null value and skip it.
                if (imageAnalysisUseCase.q == null) {
                    imageAnalysisUseCase.m();
                }

                imageAnalysisUseCase.q = analyzer;
            }

            // lensFacing is read once, so the check and the selector always use the same value.
            int lensFacing = this.lensFacing;

            LinkedHashSet<h0_2> cameraSelectorBuilder = new LinkedHashSet<>();

            // -1 is rejected before it can reach the selector set. Any other value is accepted
            // here.
            C6.f("The specified lens facing is invalid.", lensFacing != -1);
            cameraSelectorBuilder.add(new h0_2(lensFacing));

            p_2 cameraSelector = new p_2(cameraSelectorBuilder);

            // Both use cases are bound in a single call. copyOf with length 2 passes exactly these
            // two.
            k0_2[] useCases = {imageAnalysisUseCase, previewUseCase};

            // The trace section is closed in finally, so it also ends when the mode check or the
            // bind call throws.
            Trace.beginSection(D6.d("CX:bindToLifecycle"));
            try {
                // Concurrent camera mode (2) does not allow binding a single camera.
                int operatingMode = 0;
                s_2 cameraX = provider.d;
                if (cameraX != null) {
                    i cameraFactory = cameraX.f;
                    if (cameraFactory == null) {
                        throw new IllegalStateException("CameraX not initialized yet.");
                    }
                    operatingMode = cameraFactory.b.e;
                }

                if (operatingMode == 2) {
                    throw new UnsupportedOperationException(
                            "bindToLifecycle for single camera is not supported in concurrent camera mode, call unbindAll() first");
                }

                d_2.b(provider, 1);

                provider.c(QrActivity.this, cameraSelector, Arrays.copyOf(useCases, 2));
            } finally {
                Trace.endSection();
            }

            PreviewView previewView = this.previewView;
            if (previewView == null) {
                D4.h.g("previewViewThumbnail");
                throw null;
            }
            // The surface provider is attached only after binding has succeeded. If previewView is
            // null, this path always throws.
            previewUseCase.C(previewView.getSurfaceProvider());


    }

    @Override
    public final u_2 getCameraXConfig() {
        return k6.a();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Log.v("QrActivity", "onCreate()");
        super.onCreate(savedInstanceState);

        I_2 actionBar = x();
        // The p flag makes g(false) run only once for this action bar.
        if (actionBar != null && !actionBar.p) {
            actionBar.p = true;
            actionBar.g(false);
        }

        setContentView(2131558431);

        firstContainer = findViewById(2131362113);
        secondContainer = findViewById(2131362114);
        previewView = findViewById(2131362250);
        previewViewButton = findViewById(2131362249);

        if (previewViewButton == null) {
            D4.h.g("previewViewButton");
            throw null;
        }
        previewViewButton.setOnClickListener(new H_2(this, 0));

        Button firstButton = findViewById(2131361919);
        Button secondButton = findViewById(2131361920);

        // Set click listeners for buttons
        firstButton.setOnClickListener(new H_2(this, 1));
        secondButton.setOnClickListener(new H_2(this, 2));

        String[] permissions =  new String[]{"android.permission.CAMERA"};

        // The camera permission request uses request code 123. Camera setup below does not wait
        // for its result.
        j0.h.i(this, permissions, 123);

        d_2 sharedProvider = d_2.g;

        l_2 initFuture;

        // The init future is created lazily under sharedProvider.a, so only one is ever created.
        // Later activities reuse sharedProvider.b.
        synchronized (sharedProvider.a) {
            initFuture = sharedProvider.b;
            if (initFuture == null) {
                s_2 cameraX = new s_2(this);
                J_2 initializer = new J_2(5, sharedProvider, cameraX);
                initFuture = G4_2.a(initializer);
                sharedProvider.b = initFuture;
            }
        }

        K_2 providerFunction = new K_2(1, this);
        C1.c_2 providerMapper = new C1.c_2(11, providerFunction);
        C.a_2 mappingExecutor = i3.b_2.a();

        cameraProviderFuture = D.i.f(initFuture, new T3.c_2(11, providerMapper), mappingExecutor);


        // The listener runs on the executor taken from this activity, not on the mapping executor.
        this.cameraProviderFuture.a(new C1.I_2(this, 0), j0.h.c(this));

        if (this.previewView == null) {
            D4.h.g("previewViewThumbnail");
            throw null;
        }
        // The preview starts invisible even though camera setup is already under way.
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
