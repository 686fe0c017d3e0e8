/*
 * Hosts the Compose QR screen and supplies a camera configuration through getCameraXConfig, built
 * from a camera factory, a surface manager, a use-case config and a boolean flag option. onCreate
 * creates a single-thread executor, sets a fitted window with a surface-colored status bar and
 * sets the content; onDestroy shuts the executor down.
 */
package com.beltetec.ioliving.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.beltetec.ioliving.instant.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.CameraConfig;
import unnamed.CameraFactoryOption;
import unnamed.ComposableBlock;
import unnamed.ComposeViewSetup;
import unnamed.CoroutineContextElement;
import unnamed.HostContext;
import unnamed.ImmutableOptions;
import unnamed.LegacyInsetsController;
import unnamed.MutableOptions;
import kotlin.jvm.internal.Intrinsics;
import unnamed.OptionsBuilder;
import unnamed.QrScreenLambda;
import unnamed.SurfaceManagerOption;
import unnamed.UseCaseConfigOption;
import unnamed.DecorViewWrapper;
import androidx.core.view.WindowCompat;
import unnamed.InsetsControllerApi30;
import unnamed.InsetsControllerApi35;

public final class QrActivityCompose extends HostContext implements CoroutineContextElement {
   public static final int $stable;
   /**
    * Null until onCreate; onDestroy checks for this, so a destroy without a create skips the
    * shutdown.
    */
   public ExecutorService cameraExecutor;

   static {
      $stable = 0;
   }

   @Override
   public final CameraConfig getCameraXConfig() {
      CameraFactoryOption cameraFactory = new CameraFactoryOption();
      // The builder's options are a mutable container; ImmutableOptions.from below turns them into
      // the fixed set the returned CameraConfig holds.
      MutableOptions options = (MutableOptions)new OptionsBuilder((byte)12).options;
      options.insert(CameraConfig.OPTION_CAMERA_FACTORY, cameraFactory);
      SurfaceManagerOption surfaceManager = new SurfaceManagerOption();
      options.insert(CameraConfig.OPTION_SURFACE_MANAGER, surfaceManager);
      UseCaseConfigOption useCaseConfig = new UseCaseConfigOption();
      options.insert(CameraConfig.OPTION_USE_CASE_CONFIG, useCaseConfig);
      options.insert(CameraConfig.OPTION_CONFIG_FLAG, Boolean.TRUE);
      return new CameraConfig(ImmutableOptions.from(options));
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // A single thread runs queued camera tasks one at a time, in the order they are submitted.
      this.cameraExecutor = Executors.newSingleThreadExecutor();
      // Unlike edge-to-edge screens, the content here is laid out inside the system bars.
      WindowCompat.setDecorFitsSystemWindows(this.getWindow(), true);
      this.getWindow().setStatusBarColor(this.getColor(R.color.ui_surface));
      Window window = this.getWindow();
      View decorView = this.getWindow().getDecorView();
      DecorViewWrapper keyboardController = new DecorViewWrapper(decorView);
      int sdk = Build.VERSION.SDK_INT;
      // Dark status bar icons unless the night UI mode is active
      (sdk >= 35 ? new InsetsControllerApi35(window, keyboardController)
            : sdk >= 30 ? new InsetsControllerApi30(window, keyboardController)
            : new LegacyInsetsController(window, keyboardController))
            .setAppearanceLightStatusBars((this.getResources().getConfiguration().uiMode & 0x30) != 32);
      QrScreenLambda content = new QrScreenLambda(this, (byte)0);
      ComposeViewSetup.setComposeContent(this, new ComposableBlock(1070879223, true, content));
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      if (this.cameraExecutor != null) {
         ExecutorService executor = this.cameraExecutor;
         if (executor != null) {
            // shutdown lets already queued tasks finish but rejects new ones.
            executor.shutdown();
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("cameraExecutor");
            throw null;
         }
      }
   }
}
