/*
 * Scans over Bluetooth LE for a probe by advertised name, then starts and binds UartService and
 * shows incoming readings through a local broadcast receiver. onCreate sets up edge-to-edge bars,
 * the layout, the shared data handler and the scanner. onStart registers the receiver for two UART
 * actions and starts scanning; onStop undoes both. onDeviceFound stops the scan, keeps the device
 * and starts and binds the service, whose connection object takes over from there. Scanning is
 * restarted after a granted permission request with code 124, or after activity result 1 returns
 * RESULT_OK.
 */
package com.beltetec.ioliving.ui;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.beltetec.ioliving.catcherComms.UartService;
import com.beltetec.ioliving.instant.R;

import unnamed.BarStyle;
import unnamed.BarStyleLambda;
import unnamed.BleActivity;
import unnamed.BleScanner;
import unnamed.DataHandler;
import unnamed.EdgeApplier;
import unnamed.EdgeConfig;
import unnamed.EdgeOverlayView;
import unnamed.EdgeToEdgeStrategy;
import unnamed.EdgeToEdgeStrategy30;
import unnamed.EdgeToEdgeStrategy35;
import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ScanCallbackListener;
import unnamed.TypedBroadcastReceiver;
import unnamed.UartServiceConnection;
import unnamed.WindowSetupRunnable;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

public final class OilQualityActivity extends BleActivity implements ScanCallbackListener {
   public final String logTag = "OilQualityAct";
   public BleScanner scanner;
   public UartService uartService;
   public DataHandler mDataHandler;
   /**
    * Read only in onDestroy, to decide whether unbindService must be called.
    */
   public boolean isServiceBound;
   /** The FOM330 the scan found; UartService connects to it once bound. */
   public BluetoothDevice probe;
   /** Shows the reading (TypedBroadcastReceiver kind 2). */
   public TextView valueTemp;
   /**
    * Passed to bindService in onDeviceFound and to unbindService in onDestroy.
    */
   public final UartServiceConnection uartServiceConnection = new UartServiceConnection(this, (byte)1);
   /**
    * Registered in onStart and unregistered in onStop, so readings arrive only while the activity
    * is started.
    */
   public final TypedBroadcastReceiver uartBroadcastReceiver = new TypedBroadcastReceiver(this, (byte)2);

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Both status bar colors are 0, while the navigation bar uses the default light and dark
      // scrims.
      BarStyle statusBarStyle = new BarStyle(0, 0, new BarStyleLambda((byte)25));
      BarStyle navigationBarStyle = new BarStyle(EdgeConfig.DEFAULT_LIGHT_SCRIM, EdgeConfig.DEFAULT_DARK_SCRIM, new BarStyleLambda((byte)25));
      View decorView = this.getWindow().getDecorView();
      // The strategy is chosen once by SDK level and cached in a static field; for example SDK 33
      // gets EdgeToEdgeStrategy30, SDK 35 gets EdgeToEdgeStrategy35 and SDK 29 the base class.
      EdgeToEdgeStrategy strategy = EdgeConfig.cachedStrategy;
      if (strategy == null) {
         int sdk = Build.VERSION.SDK_INT;
         if (sdk >= 35) {
            strategy = new EdgeToEdgeStrategy35();
         } else if (sdk >= 30) {
            strategy = new EdgeToEdgeStrategy30();
         } else {
            strategy = new EdgeToEdgeStrategy();
         }
         EdgeConfig.cachedStrategy = strategy;
      }
      EdgeApplier applier = strategy;
      WindowSetupRunnable setup = new WindowSetupRunnable(applier, statusBarStyle, navigationBarStyle, this, decorView, (byte)1);
      ViewGroup group = (ViewGroup)decorView;
      // Add the hidden overlay view only if the decor view does not carry one yet
      int index = 0;
      // For example, with three untagged children the index reaches 3 and the overlay is appended
      // as the fourth child; a child tagged with an EdgeApplier ends the loop without adding
      // anything.
      while (true) {
         if (index >= group.getChildCount()) {
            Context context = group.getContext();
            View overlay = new EdgeOverlayView(setup, context);
            overlay.setTag(applier);
            overlay.setVisibility(View.GONE);
            overlay.setWillNotDraw(true);
            group.addView(overlay);
            break;
         }
         View child = group.getChildAt(index);
         if (child == null) {
            throw new IndexOutOfBoundsException();
         }
         if (child.getTag() instanceof EdgeApplier) {
            break;
         }
         index++;
      }
      // Applies the bar styles after the overlay check, then the strategy configures the window
      // before the layout is set.
      setup.run();
      Window window = this.getWindow();
      applier.configureWindow(window);
      this.setContentView(R.layout.activity_oil_quality);
      this.valueTemp = this.findViewById(R.id.valueTemp);
      this.mDataHandler = DataHandler.Companion.getInstance(this);
      Object scannerCompanion = BleScanner.Companion;
      DataHandler handler = this.mDataHandler;
      if (handler == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mDataHandler");
         throw null;
      }
      // Built after mDataHandler is set, because the scanner takes the handler; this activity
      // serves as both the context and the scan listener.
      this.scanner = new BleScanner(this, handler, this, false);
   }

   @Override
   public final void onStart() {
      super.onStart();
      // Only the services-discovered and data-available actions reach uartBroadcastReceiver.
      IntentFilter filter = new IntentFilter();
      filter.addAction("com.nordicsemi.nrfUART.ACTION_GATT_SERVICES_DISCOVERED");
      filter.addAction("com.nordicsemi.nrfUART.ACTION_DATA_AVAILABLE");
      LocalBroadcastManager.getInstance(this).registerReceiver(this.uartBroadcastReceiver, filter);
      BleScanner bleScanner = this.scanner;
      if (bleScanner != null) {
         BleScanner.startScanWithDefaults(bleScanner, this, "FOM330", false, 12);
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("scanner");
         throw null;
      }
   }

   @Override
   public final void onStop() {
      super.onStop();
      LocalBroadcastManager.getInstance(this).unregisterReceiver(this.uartBroadcastReceiver);
      BleScanner bleScanner = this.scanner;
      if (bleScanner != null) {
         // Stopping in onStop keeps the scan from running while the activity is not visible.
         bleScanner.stopScan();
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("scanner");
         throw null;
      }
   }

   @Override
   public final void onDestroy() {
      if (this.isServiceBound) {
         // Unbinding alone does not stop UartService, because onDeviceFound also started it with
         // startService.
         this.unbindService(this.uartServiceConnection);
      }

      super.onDestroy();
   }

   /**
    * No-op; only failures and found devices need handling on this screen.
    */
   @Override
   public final void onScanStarted() {
   }

   @Override
   public final void onDeviceSeen(BluetoothDevice device, boolean isBonded) {
   }

   @Override
   public final void onScanStopped() {
   }

   @Override
   public final void onScanFailed(int errorCode) {
      // Only logs the code, so scanning stays off until onStart or a permission or activity result
      // starts it again.
      Log.e(this.logTag, "Scan failed: " + errorCode);
   }

   @Override
   public final void onScanCompleted() {
   }

   @Override
   public final void onDeviceFound(BluetoothDevice device, ScanResult scanRecord) {
      BleScanner bleScanner = this.scanner;
      if (bleScanner != null) {
         // Stops at the first matching device before the service is started.
         bleScanner.stopScan();
         Log.i(this.logTag, "Probe found: " + device.getAddress());
         this.probe = device;
         Intent uartService = new Intent(this, UartService.class);
         this.startService(uartService);
         // Flag 1 is Context.BIND_AUTO_CREATE; the service connects to probe once bound.
         this.bindService(uartService, this.uartServiceConnection, 1);
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("scanner");
         throw null;
      }
   }

   @Override
   public final void onBluetoothDisabled() {
      throw new NotImplementedError("An operation is not implemented: Not yet implemented");
   }

   @Override
   public final void onScanCancelled() {
      throw new NotImplementedError("An operation is not implemented: Not yet implemented");
   }

   @Override
   public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      // Every result must be 0 (PERMISSION_GRANTED). An empty result array (interrupted request)
      // leaves scanning off.
      if (requestCode == 124) {
         if (grantResults.length == 0) {
            return;
         }
         for (int result : grantResults) {
            if (result != 0) {
               return;
            }
         }
         // Runs only when every requested permission was granted.
         BleScanner bleScanner = this.scanner;
         if (bleScanner != null) {
            BleScanner.startScanWithDefaults(bleScanner, this, "FOM330", false, 12);
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("scanner");
            throw null;
         }
      }
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // -1 is Activity.RESULT_OK; any other result for request 1 leaves scanning off.
      if (requestCode == 1 && resultCode == -1) {
         BleScanner bleScanner = this.scanner;
         if (bleScanner != null) {
            BleScanner.startScanWithDefaults(bleScanner, this, "FOM330", false, 12);
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("scanner");
            throw null;
         }
      }
   }
}
