/*
 * Runs a weighing screen. It fills spinners for user, device, category, subcategory and reason
 * from the shared DataHandler, and preselects earlier choices saved in the "settings" preferences.
 * It then either polls a Bluetooth LE scale once a second or takes a typed weight. The poll loop
 * is the handler posting timedTask, which calls refreshValues; that reads the latest advertised
 * data for mDeviceIdLong through getWeight and shows weight, price and CO2. StartScan and StopScan
 * start and stop the scan, the Bluetooth state receiver and the loop together. Saving runs
 * SyncWeightDataTask, whose result comes back through SyncCompleted, and GetDataTask rebuilds the
 * lists through getDataCompleted.
 */
package com.beltetec.ioliving.ui;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.beltetec.ioliving.catcherComms.CatcherCommsController;
import com.beltetec.ioliving.data.CompanyMember;
import com.beltetec.ioliving.data.DataHandler;
import com.beltetec.ioliving.data.FoodWasteCategory;
import com.beltetec.ioliving.data.FoodWasteReason;
import com.beltetec.ioliving.data.FoodWasteSubCategory;
import com.beltetec.ioliving.data.IolivingDynamicFrame;
import com.beltetec.ioliving.data.ManufacturerSpecificData;
import com.beltetec.ioliving.data.ScaleDevice;
import com.beltetec.ioliving.helper.GetDataCallback;
import com.beltetec.ioliving.helper.SaveTareCallback;
import com.beltetec.ioliving.helper.SyncWeightCallback;
import com.beltetec.ioliving.instant.R;
import com.beltetec.ioliving.serverComms.GetDataTask;
import com.beltetec.ioliving.serverComms.SaveTareTask;
import com.beltetec.ioliving.serverComms.SyncWeightDataTask;

import java.util.ArrayList;

/**
 * Serves as the one listener for every spinner and as the callback for the sync, data refresh and
 * tare-save tasks, so spinner changes and task results all update the fields of this single
 * instance.
 */
public class WeightActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener, SyncWeightCallback, GetDataCallback, SaveTareCallback {

    /**
     * Shared singleton set in onCreate; it supplies devices, members, categories, reasons, scan
     * times and the latest advertised data, all looked up by device id.
     */
    public DataHandler mDataHandler;
    public CatcherCommsController mCatcherCommsController;

    /**
     * Filled by the update*List methods. A spinner position indexes straight into its list, so
     * each list must keep the same order as the string list its adapter was built from.
     */
    public ArrayList mUserList, mDevicesList, mCategoryList, mReasonList;

    /**
     * Set from preferences in onCreate and later overwritten by onItemSelected or
     * updateDeviceList; 0 is the default when nothing was saved.
     */
    public long mDeviceIdLong;
    public int mUserId, mCategoryId, mSubCategoryId, mReasonId;
    /**
     * Name of the chosen member; it is assigned only when the user spinner reports a selection and
     * is then passed to the sync task.
     */
    public String mPersonnel;

    public Spinner mSpinnerUserSelection, mSpinnerDeviceSelection, mSpinnerCategorySelection, mSpinnerSubCategorySelection, mSpinnerReasonSelection;

    /**
     * Per-kilogram factors of the chosen subcategory; refreshValues multiplies them by the weight
     * and leaves the text blank when a factor is not positive.
     */
    public double mCategoryPrice, mCategoryCo2Impact;

    /**
     * True while the chosen device lacks the Bluetooth flag and the weight is typed in; it blocks
     * scanning in onResume, picks the weight source in syncData and hides the tare menu item.
     */
    public boolean mManualEdit = false;
    /**
     * Starts true and is only ever ANDed with the results of updateDeviceList and
     * updateCategoryList, so once either list is found empty it stays false for this instance;
     * while false, onResume does not start scanning.
     */
    public boolean mHasAccess = true;

    /**
     * Raw reading subtracted before scaling in getWeight; loaded from the chosen ScaleDevice, and
     * replaced by the current raw reading when the tare menu item is used.
     */
    public double mCalibrationTare = 0d;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.v("WeightActivity", "onCreate()");
        super.onCreate(savedInstanceState);

        // Fine location is needed for Bluetooth LE scan results on many platform versions. The
        // request is asynchronous, so onCreate carries on building the screen without waiting for
        // the answer.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            // No rationale needed, ask directly
            if(!(ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION))){
                // prompt for permission
                ActivityCompat.requestPermissions(this,
                        new String[]{ Manifest.permission.ACCESS_FINE_LOCATION},123);

            }
            else{ // explain why the permission is needed before asking again
                // Closing the dialog by an outside touch is blocked, so the user has to press OK,
                // which then makes the same permission request as the direct path.
                AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.AlertDialogStyle).create();
                alertDialog.setTitle(getResources().getString(R.string.alert_no_permission_title_location));
                alertDialog.setMessage(getResources().getString(R.string.alert_no_permission_text_location));
                alertDialog.setCanceledOnTouchOutside(false);

                // The activity is kept in a local because inside the anonymous listener "this"
                // refers to the listener, not the activity.
                Activity activity = this;
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getResources().getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(activity,
                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},123);
                    }
                });
                alertDialog.show();
            }
        }

        // Set up application common data handler
        mDataHandler = DataHandler.getInstance(this);

        // With no scale devices there is nothing to weigh. Returning before setContentView means
        // none of the views below exist for this instance, so nothing after this point may run.
        if (mDataHandler.getScaleDeviceList(false).size() == 0) {
            // Nothing to do, return to login
            Intent loginActivity = new Intent(this, LoginActivityCompose.class);
            // Clearing the task makes login the only activity left, so back from login cannot
            // return to this screen.
            loginActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(loginActivity);
            finish();

            return;
        }

        setContentView(R.layout.content_weight_activity);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Keeps the display awake while the live reading updates every second.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Prepare BLE communication controller
        mCatcherCommsController = new CatcherCommsController(mDataHandler, this);

        // Restore any selection the user had made
        SharedPreferences prefs = getSharedPreferences("settings", Context.MODE_PRIVATE);
        mDeviceIdLong = prefs.getLong("weightDeviceId", 0);
        mUserId = prefs.getInt("userId", 0);
        mCategoryId = prefs.getInt("weightCategoryId", 0);
        mSubCategoryId = prefs.getInt("weightSubCategoryId", 0);
        mReasonId = prefs.getInt("reasonId", 0);

        mSpinnerUserSelection = findViewById(R.id.userSelectionSpinner);
        mSpinnerDeviceSelection = findViewById(R.id.deviceSelectionSpinner);
        mSpinnerCategorySelection = findViewById(R.id.categorySelectionSpinner);
        mSpinnerSubCategorySelection = findViewById(R.id.subCategorySelectionSpinner);
        mSpinnerReasonSelection = findViewById(R.id.reasonSelectionSpinner);
        // Disable individual spinners to be activated based on available data
        mSpinnerUserSelection.setVisibility(View.GONE);
        mSpinnerDeviceSelection.setVisibility(View.GONE);
        mSpinnerCategorySelection.setVisibility(View.GONE);
        mSpinnerSubCategorySelection.setVisibility(View.GONE);
        // The reason spinner is visible from the start, even when updateReasonList finds no
        // reasons, since that method only ever makes it visible.
        mSpinnerReasonSelection.setVisibility(View.VISIBLE);

        LinearLayout weightDisplay = findViewById(R.id.weightDisplay);

        // The device list is built first because, with a single device, it sets mDeviceIdLong,
        // mCalibrationTare and manual mode before anything reads them. The && short-circuits, so
        // if devices fail, updateCategoryList is skipped and its error text does not replace the
        // device error.
        mHasAccess = mHasAccess && updateDeviceList();
        updateUserList();
        mHasAccess = mHasAccess && updateCategoryList();
        updateReasonList();
        // The update methods already hide the weight display when they fail; this sets it once
        // more to match the combined result.
        if (mHasAccess) {
            weightDisplay.setVisibility(View.VISIBLE);
        } else {
            weightDisplay.setVisibility(View.GONE);
        }

        EditText manualWeightInput = findViewById(R.id.editTextManualWeight);

        manualWeightInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d("WeightActivity", "beforeTextChanged()");
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d("WeightActivity", "onTextChanged()");
            }
            public void afterTextChanged(Editable s) {
                Log.d("WeightActivity", "afterTextChanged()");

                Button syncButton = findViewById(R.id.syncWeightButton);
                try {
                    // Saving is enabled only for non-empty text that parses as a number not below
                    // zero; for example "2.5" enables it, "-1" fails the comparison and "abc"
                    // throws and is caught, both disabling it.
                    syncButton.setEnabled((s.length() > 0) && (Double.parseDouble(manualWeightInput.getText().toString()) >= 0));
                } catch (NumberFormatException e) {
                    syncButton.setEnabled(false);
                }
            }
        });

        OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                // Application specific back button handling
                handleBackButton();
            }
        };
        // Registering with the activity as lifecycle owner removes the callback when the activity
        // is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);

        Intent appLinkIntent = getIntent();
        String appLinkAction = appLinkIntent.getAction();
        Uri appLinkData = appLinkIntent.getData();
    }

    /**
     * Starts the selection screen and finishes this one, so this activity does not stay in the
     * back stack; getDataCompleted also leaves through here when no devices remain.
     */
    private void handleBackButton() {
        // We always want android back click to take user to Selection
        Intent selection = new Intent(this, SelectionActivityCompose.class);
        startActivity(selection);
        finish();
    }

    @Override
    public void onResume() {
        Log.v("WeightActivity", "onResume()");
        super.onResume();

        BluetoothManager btManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter btAdapter = null;
        if (btManager != null) {
            btAdapter = btManager.getAdapter();
        }
        // A missing or switched-off adapter only gets a toast. When Bluetooth is on, scanning
        // starts unless manual entry is active or access was lost.
        if (btAdapter == null || btAdapter.getState() != BluetoothAdapter.STATE_ON) {
            Toast.makeText(this, getString(R.string.no_bluetooth_error), Toast.LENGTH_LONG).show();
        } else {
            if (!mManualEdit && mHasAccess) {
                StartScan();
            }
        }

        // Server data is refreshed only when the data handler says it is due; the task reports
        // back through getDataCompleted, which rebuilds the spinners.
        if(mDataHandler.timeToRefreshData()){
            GetDataTask mGetDataTask  = new GetDataTask(mDataHandler, this);
            mGetDataTask.execute((Void) null);
        }
    }

    /**
     * Registers the state receiver before checking whether the adapter is enabled. If it is off,
     * the enable request is shown, and a later STATE_ON broadcast to the receiver starts the scan
     * and the poll loop.
     */
    public final void StartScan() {
        BluetoothManager btManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter btAdapter = null;
        if (btManager != null) {
            btAdapter = btManager.getAdapter();
        }
        // Ensures Bluetooth is available on the device and it is enabled. If not,
        // displays a dialog requesting user permission to enable Bluetooth.
        if (btAdapter == null) {
            // Without an adapter, neither the receiver nor the loop is set up, and StopScan later
            // ignores the failed unregister.
            return;
        }

        // Register for system Bluetooth events
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        this.registerReceiver(mReceiver, filter);
        if (!btAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, 100);
        } else {
            mCatcherCommsController.startScanLe();
            // The first refresh runs on the next pass of the main thread and each run reposts
            // itself, so the loop continues until StopScan or STATE_TURNING_OFF removes it.
            handler.post(timedTask);
        }
    }

    @Override
    public void onPause() {
        Log.v("WeightActivity", "onPause()");
        super.onPause();
        // Scanning, polling and the receiver are tied to the time the screen is in front; onResume
        // starts them again.
        StopScan();
    }

    public final void StopScan() {
        BluetoothManager btManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter btAdapter = null;
        if (btManager != null) {
            btAdapter = btManager.getAdapter();
        }
        // stopScanLe is called only while the adapter is on, but the poll loop and the receiver
        // are removed whatever the adapter state.
        if (btAdapter != null && btAdapter.getState() == BluetoothAdapter.STATE_ON) {
            mCatcherCommsController.stopScanLe();
        }
        handler.removeCallbacks(timedTask);

        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
        // for example after StartScan returned early or when StopScan already ran, so the
        // exception is swallowed.
        try {
            unregisterReceiver(mReceiver);
        } catch (IllegalArgumentException ignored) { }
    }

    @Override
    public void onDestroy() {
        Log.v("WeightActivity", "onDestroy()");
        super.onDestroy();

        // Repeats the unregister done in StopScan; since onPause has normally run first, the usual
        // result is the ignored exception.
        try {
            unregisterReceiver(mReceiver);
        } catch (IllegalArgumentException ignored) { }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Log.v("WeightActivity", "onCreateOptionsMenu()");

        // Whether the tare item is visible is decided in onPrepareOptionsMenu, not here.
        getMenuInflater().inflate(R.menu.weight_menu, menu);

        return true;
    }

    /**
     * Registered by StartScan. Turning off stops the loop and the scan and shows the Bluetooth
     * error; turning on restores the panels and restarts the scan and the loop.
     */
    public final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The filter admits only ACTION_STATE_CHANGED, so a null action is treated as
            // impossible.
            if(action == null){
                throw new AssertionError();
            }
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // ERROR is the fallback when the extra is missing, and it ends in the default
                // branch.
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                TextView textError = findViewById(R.id.textViewError);
                LinearLayout spinnerDisplay = findViewById(R.id.spinnerDisplay);
                LinearLayout weightDisplay = findViewById(R.id.weightDisplay);
                LinearLayout errorDisplay = findViewById(R.id.errorDisplay);

                switch(state){
                    case BluetoothAdapter.STATE_OFF:
                        Log.d("WeightActivity", "STATE_OFF");
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        Log.d("WeightActivity", "STATE_TURNING_OFF");
                        // The loop is stopped first because refreshValues makes the spinner panel
                        // visible and hides the error panel on every tick, which would cover the
                        // error shown below.
                        handler.removeCallbacks(timedTask);
                        spinnerDisplay.setVisibility(View.INVISIBLE);
                        weightDisplay.setVisibility(View.INVISIBLE);
                        errorDisplay.setVisibility(View.VISIBLE);
                        textError.setText(getResources().getString(R.string.no_bluetooth_error));

                        mCatcherCommsController.stopScanLe();
                        break;
                    case BluetoothAdapter.STATE_ON:
                        Log.d("WeightActivity", "STATE_ON");

                        spinnerDisplay.setVisibility(View.VISIBLE);
                        weightDisplay.setVisibility(View.VISIBLE);
                        errorDisplay.setVisibility(View.INVISIBLE);

                        mCatcherCommsController.startScanLe();
                        // Removing before posting keeps a single refresh chain when the loop was
                        // already running.
                        handler.removeCallbacks(timedTask);
                        handler.post(timedTask);
                        break;
                    case BluetoothAdapter.STATE_TURNING_ON:
                        Log.d("WeightActivity", "STATE_TURNING_ON");
                        break;
                    default:
                        Log.d("WeightActivity", "STATE something else");
                }
            }
        }
    };

    /**
     * Created on the main thread while the activity is constructed, so timedTask runs on the UI
     * thread and may touch views.
     */
    public final Handler handler = new Handler();

    /**
     * Calls refreshValues, then posts itself again 1000 ms later.
     */
    public final Runnable timedTask = new Runnable(){
        public void run() {
            refreshValues();
            handler.postDelayed(timedTask, 1000);
        }
    };

    /**
     * Chooses one of four displays from the device's last scan time and latest data: stale or
     * missing data, empty data, an invalid weight, or a valid weight with its price and CO2.
     */
    public final void refreshValues() {
        Log.v("WeightActivity", "refreshValues()");

        // When access has been lost the scan is stopped, but the rest of this pass still updates
        // the views.
        if (!mHasAccess) {
            StopScan();
        }

        LinearLayout spinnerDisplay = findViewById(R.id.spinnerDisplay);
        LinearLayout errorDisplay = findViewById(R.id.errorDisplay);

        // The error panel is hidden on every tick, which is why the Bluetooth-off path stops this
        // loop before showing its error.
        spinnerDisplay.setVisibility(View.VISIBLE);
        errorDisplay.setVisibility(View.INVISIBLE);

        long scanTimeLong = mDataHandler.getScanTime(mDeviceIdLong);
        long currentTimeLong = System.currentTimeMillis();

        TextView weighText = findViewById(R.id.currentWeightTextView);
        TextView priceText = findViewById(R.id.currentPriceTextView);
        TextView co2Text = findViewById(R.id.currentCo2TextView);

        Button saveButton = findViewById(R.id.syncWeightButton);

        // Show that no data if there is no scan time or it is too old
        if(scanTimeLong == 0 || (currentTimeLong - scanTimeLong) > (3 * 60 * 1000)) {
            // Data older than 180000 ms counts as stale. For example, a scan 200 s ago shows the
            // old-weight text and disables saving, while one 100 s ago goes on to read the data.
            weighText.setText(getString(R.string.text_old_weight));
            weighText.setBackgroundResource(R.drawable.wait_box);
            priceText.setText(getString(R.string.text_old_weight));
            priceText.setBackgroundResource(R.drawable.wait_box);
            co2Text.setText(getString(R.string.text_old_weight));
            co2Text.setBackgroundResource(R.drawable.wait_box);
            saveButton.setEnabled(false);

        } else {
            ManufacturerSpecificData manufacturerSpecificData = mDataHandler.getManufacturerSpecificData(mDeviceIdLong);

            if (manufacturerSpecificData.isEmpty()) {
                // No weight data received yet
                weighText.setText(getString(R.string.text_no_weight));
                weighText.setBackgroundResource(R.drawable.wait_box);
                priceText.setText(getString(R.string.text_no_weight));
                priceText.setBackgroundResource(R.drawable.wait_box);
                co2Text.setText(getString(R.string.text_no_weight));
                co2Text.setBackgroundResource(R.drawable.wait_box);
                saveButton.setEnabled(false);
            } else {
                // getWeight returns -1000 when the frame id does not match or the device has no
                // calibration. In that case the weight text already on screen stays, and only the
                // box style and the button change.
                double weight = getWeight();
                if (weight != -1000d) {
                    // Three decimals match the rounding in getWeight. String.format uses the
                    // default locale, so the decimal separator follows the device settings.
                    weighText.setText(String.format("%.3f", weight) + " kg");
                    // Zero and negative readings disable saving and blank the price and CO2 texts,
                    // so only a positive live weight can be saved.
                    if (weight > 0) {
                        // Show calculated impact variables
                        if (mCategoryPrice > 0) {
                            // Price is the per-kilogram factor times the weight, shown with two
                            // decimals; for example 4.50 per kg times 0.250 kg gives 1.125, shown
                            // as "1.13 €".
                            priceText.setText(String.format("%.2f", (mCategoryPrice * weight)) + " " + "\u20AC");
                        } else {
                            priceText.setText("");
                        }
                        if (mCategoryCo2Impact > 0) {
                            // CO2 is shown without decimals; for example a factor of 2.5 and 0.250
                            // kg give 0.625, shown as "1 kg CO₂e".
                            co2Text.setText(String.format("%.0f", (mCategoryCo2Impact * weight)) + " " + "kg CO\u2082e");
                        } else {
                            co2Text.setText("");
                        }
                        weighText.setBackgroundResource(R.drawable.ready_box);
                        saveButton.setEnabled(true);
                    } else {
                        weighText.setBackgroundResource(R.drawable.wait_box);
                        saveButton.setEnabled(false);
                        priceText.setText("");
                        co2Text.setText("");
                    }
                } else {
                    weighText.setBackgroundResource(R.drawable.wait_box);
                    saveButton.setEnabled(false);
                }
            }
        }
    }

    public void syncData(View view) {
        if(!checkNetwork()){
            AlertDialog.Builder disconnectedDialog = new AlertDialog.Builder(this, R.style.AlertDialogStyle);

            disconnectedDialog.setMessage(R.string.dialog_no_network)
                    .setPositiveButton(R.string.action_ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Nothing to do
                        }
                    });

            disconnectedDialog.setIcon(android.R.drawable.ic_dialog_alert).show();
        } else {
            Button syncButton = findViewById(R.id.syncWeightButton);
            // Disabled before the upload so a second tap cannot start another task while one runs;
            // SyncCompleted enables it again. The early return for empty manual input leaves it
            // disabled until the text watcher sees new text.
            syncButton.setEnabled(false);

            EditText manualWeight = findViewById(R.id.editTextManualWeight);

            double weight;

            if (mManualEdit) {
                if (manualWeight.getText().toString().length() == 0) {
                    return;
                } else {
                    weight = Double.parseDouble(manualWeight.getText().toString());
                }
            } else {
                // A -1000 result from getWeight is caught by the weight < 0 check below, so an
                // invalid reading shows the limit toast instead of uploading.
                weight = getWeight();
            }

            // The accepted range is 0 to 1000000 inclusive; for example 12.5 is uploaded, while
            // -1000 or 1000001 shows the limit toast and clears the manual field.
            if ((weight < 0) || (weight > 1000000)) {
                Toast toast;
                toast = Toast.makeText(this, R.string.error_weight_limit, Toast.LENGTH_LONG);
                toast.show();
                manualWeight.setText("");
            } else {
                // The task gets the current device, subcategory, member name and reason at this
                // moment; its result comes back through SyncCompleted.
                SyncWeightDataTask mSyncDataTask = new SyncWeightDataTask(mDataHandler, mDeviceIdLong, mSubCategoryId, mPersonnel, weight, mReasonId, this);
                mSyncDataTask.execute((Void) null);
            }
        }
    }

    /**
     * Shown by SyncCompleted after a failed upload; the OK button only closes the dialog.
     */
    private void showDialogNetworkProblem() {
        AlertDialog.Builder disconnectedDialog = new AlertDialog.Builder(this, R.style.AlertDialogStyle);

        disconnectedDialog.setMessage(R.string.error_no_network)
                .setPositiveButton(R.string.action_ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Nothing to do
                    }
                });

        disconnectedDialog.setIcon(android.R.drawable.ic_dialog_alert).show();
    }

    /**
     * Cannot be cancelled, so the user has to press OK to acknowledge the save.
     */
    private void showDialogSaveSuccessful() {
        AlertDialog.Builder disconnectedDialog = new AlertDialog.Builder(this, R.style.AlertDialogStyle);

        disconnectedDialog.setMessage(getString(R.string.dialog_weight_save_successful))
                .setCancelable(false)
                .setPositiveButton(R.string.action_ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Nothing to do
                    }
                });

        disconnectedDialog.setIcon(android.R.drawable.ic_dialog_alert).show();
    }

    /**
     * Finishes the activity outright, unlike back, which goes to the selection screen.
     */
    public void closeError(View view) {
        finish();
    }

    /**
     * Builds a name list parallel to mUserList and preselects the member whose id matches the
     * restored mUserId. With a null or empty list the spinner stays hidden and gets no listener.
     */
    private void updateUserList() {
        Log.v("WeightActivity", "updateUserList");
        mUserList = mDataHandler.getMemberList();
        if (mUserList != null && mUserList.size() > 0) {
            mSpinnerUserSelection.setVisibility(View.VISIBLE);
            // Attaching the on selected listener to spinner
            mSpinnerUserSelection.setOnItemSelectedListener(this);

            int desiredSelection = -1;
            // Creating list for Spinner data
            ArrayList<String> userListString = new ArrayList<>();
            for (int i = 0; i < mUserList.size(); i++) {
                userListString.add(((CompanyMember)mUserList.get(i)).name);
                // If several members share the id, the last match wins because the loop keeps
                // overwriting desiredSelection.
                if (((CompanyMember)mUserList.get(i)).id == mUserId) {
                    desiredSelection = i;
                }
            }

            // Creating adapter for spinner
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, userListString);
            // Drop down layout style - list view with radio button
            dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
            // attaching data adapter to spinner
            mSpinnerUserSelection.setAdapter(dataAdapter);

            // With no match the spinner stays on its first entry. A Spinner reports its first
            // selection to onItemSelected after layout, so mUserId and mPersonnel are set even if
            // the user never touches it.
            if (desiredSelection != -1) {
                mSpinnerUserSelection.setSelection(desiredSelection);
            }
        }
    }

    /**
     * Returns false and shows the no-categories error when the list is empty. Otherwise it fills
     * the category spinner, and that spinner's selection event builds the subcategory spinner in
     * onItemSelected.
     */
    public final boolean updateCategoryList() {
        Log.v("WeightActivity", "updateCategoryList");
        mCategoryList = mDataHandler.getFoodWasteCategoryList();
        if (mCategoryList.size() == 0) {
            TextView error = findViewById(R.id.textViewError);
            error.setText(getString(R.string.error_no_food_waste_categories));

            LinearLayout errorLayout = findViewById(R.id.errorDisplay);
            errorLayout.setVisibility(View.VISIBLE);

            LinearLayout spinnerDisplay = findViewById(R.id.spinnerDisplay);
            spinnerDisplay.setVisibility(View.INVISIBLE);
            LinearLayout weightDisplay = findViewById(R.id.weightDisplay);
            weightDisplay.setVisibility(View.GONE);
            return false;
        } else {
            mSpinnerCategorySelection.setVisibility(View.VISIBLE);
            // Attaching the on selected listener to spinner
            mSpinnerCategorySelection.setOnItemSelectedListener(this);

            int desiredSelection = -1;
            // Creating list for Spinner data
            ArrayList<String> categoryListString = new ArrayList<String>();
            for (int i = 0; i < mCategoryList.size(); i++) {
                categoryListString.add(((FoodWasteCategory) mCategoryList.get(i)).name);
                if (((FoodWasteCategory) mCategoryList.get(i)).id == mCategoryId) {
                    desiredSelection = i;
                }
            }

            // Creating adapter for spinner
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, categoryListString);
            // Drop down layout style - list view with radio button
            dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
            // attaching data adapter to spinner
            mSpinnerCategorySelection.setAdapter(dataAdapter);

            if (desiredSelection != -1) {
                mSpinnerCategorySelection.setSelection(desiredSelection);
            }
            return true;
        }
    }

    /**
     * Unlike the device and category lists, an empty reason list is not an error and does not
     * change mHasAccess.
     */
    public final void updateReasonList() {
        Log.v("WeightActivity", "updateReasonList");
        mReasonList = mDataHandler.getReasonList();
        if (mReasonList.size() == 0) {
            // No reason list to show
        } else {
            mSpinnerReasonSelection.setVisibility(View.VISIBLE);
            // Attaching the on selected listener to spinner
            mSpinnerReasonSelection.setOnItemSelectedListener(this);

            int desiredSelection = -1;

            // Creating list for Spinner data
            ArrayList<String> reasonListString = new ArrayList<>();
            for (int i = 0; i < mReasonList.size(); i++) {
                reasonListString.add(((FoodWasteReason) mReasonList.get(i)).name);
                if (((FoodWasteReason) mReasonList.get(i)).id == mReasonId) {
                    desiredSelection = i;
                }
            }

            // Creating adapter for spinner
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, reasonListString);
            // Drop down layout style - list view with radio button
            dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
            // attaching data adapter to spinner
            mSpinnerReasonSelection.setAdapter(dataAdapter);

            if (desiredSelection != -1) {
                mSpinnerReasonSelection.setSelection(desiredSelection);
            }
        }
    }

    /**
     * With one device no spinner is shown: its id and tare are taken directly, and manual entry is
     * switched on if it lacks the Bluetooth flag. With several devices the spinner is filled, and
     * the restored id picks the entry; onItemSelected then sets the mode.
     */
    public final boolean updateDeviceList() {
        Log.v("WeightActivity", "updateDeviceList");
        mDevicesList = mDataHandler.getScaleDeviceList(false);
        if (mDevicesList.size() == 0) {
            TextView error = findViewById(R.id.textViewError);
            error.setText(getString(R.string.error_no_weight_devices));

            LinearLayout errorLayout = findViewById(R.id.errorDisplay);
            errorLayout.setVisibility(View.VISIBLE);

            LinearLayout spinnerDisplay = findViewById(R.id.spinnerDisplay);
            spinnerDisplay.setVisibility(View.INVISIBLE);
            LinearLayout weightDisplay = findViewById(R.id.weightDisplay);
            weightDisplay.setVisibility(View.GONE);
            return false;
        } else {
            if (mDevicesList.size() == 1) {

                // Replaces the id restored from preferences, so a single device is used whatever
                // was saved.
                mDeviceIdLong = ((ScaleDevice) mDevicesList.get(0)).id;
                mCalibrationTare = ((ScaleDevice) mDevicesList.get(0)).tare;

                if (!((ScaleDevice) mDevicesList.get(0)).btDevice) {
                    // StopScan is skipped when manual mode is already on, because each place that
                    // turns manual mode on has already stopped the scan.
                    if (!mManualEdit) {
                        StopScan();
                    }
                    TextView btWeight = findViewById(R.id.currentWeightTextView);
                    btWeight.setVisibility(View.GONE);
                    EditText manualWeight = findViewById(R.id.editTextManualWeight);
                    manualWeight.setVisibility(View.VISIBLE);
                    manualWeight.requestFocus();
                    mManualEdit = true;
                }
            } else {
                mSpinnerDeviceSelection.setVisibility(View.VISIBLE);
                // Attaching the on selected listener to spinner
                mSpinnerDeviceSelection.setOnItemSelectedListener(this);

                int desiredSelection = -1;
                // Creating list for Spinner data
                ArrayList<String> deviceListString = new ArrayList<String>();
                for (int i = 0; i < mDevicesList.size(); i++) {
                    deviceListString.add(((ScaleDevice) mDevicesList.get(i)).nickname);
                    // A match also loads that device's tare. With no match the tare keeps its
                    // earlier value until onItemSelected loads it for a Bluetooth device.
                    if (((ScaleDevice) mDevicesList.get(i)).id == mDeviceIdLong) {
                        desiredSelection = i;
                        mCalibrationTare = ((ScaleDevice) mDevicesList.get(i)).tare;
                    }
                }

                // Creating adapter for spinner
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, deviceListString);
                // Drop down layout style - list view with radio button
                dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                // attaching data adapter to spinner
                mSpinnerDeviceSelection.setAdapter(dataAdapter);

                if (desiredSelection != -1) {
                    mSpinnerDeviceSelection.setSelection(desiredSelection);
                }
            }
            return true;
        }
    }

    /**
     * One listener for all five spinners, chosen by view id. A category change rebuilds the
     * subcategory spinner, whose own selection event then sets the price and CO2 factors; a device
     * change switches between live and manual modes.
     */
    @Override
    public void onItemSelected(AdapterView<?> spinner, View container, int position, long id) {
        // On selecting a spinner item
        SharedPreferences prefs = getSharedPreferences("settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        switch (spinner.getId()) {
            case R.id.userSelectionSpinner:
                // mPersonnel is set only here, so it stays null until this spinner reports a
                // selection.
                mUserId = ((CompanyMember)mUserList.get(position)).id;
                mPersonnel = ((CompanyMember)mUserList.get(position)).name;
                editor.putInt("userId", mUserId);
                editor.apply();
                break;
            case R.id.categorySelectionSpinner:
                // Creating list for Spinner data
                int desiredSelection = -1;
                mSpinnerSubCategorySelection.setVisibility(View.VISIBLE);
                // Attaching the on selected listener to spinner
                mSpinnerSubCategorySelection.setOnItemSelectedListener(this);

                ArrayList<String> subCategoryListString = new ArrayList<String>();

                // Rebuilding the adapter resets the subcategory spinner. The restored
                // mSubCategoryId preselects its entry only when it belongs to this category;
                // otherwise the first subcategory shows.
                for (int i = 0; i < ((FoodWasteCategory) mCategoryList.get(position)).subCategories.size(); i++) {
                    subCategoryListString.add(((FoodWasteSubCategory) ((FoodWasteCategory) mCategoryList.get(position)).subCategories.get(i)).name);
                    if (((FoodWasteSubCategory) ((FoodWasteCategory) mCategoryList.get(position)).subCategories.get(i)).id == mSubCategoryId) {
                        desiredSelection = i;
                    }
                }
                // Creating adapter for spinner
                ArrayAdapter<String> subCategoryDataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, subCategoryListString);
                // Drop down layout style - list view with radio button
                subCategoryDataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                // attaching data adapter to spinner
                mSpinnerSubCategorySelection.setAdapter(subCategoryDataAdapter);
                if (desiredSelection != -1) {
                    mSpinnerSubCategorySelection.setSelection(desiredSelection);
                }
                mCategoryId = ((FoodWasteCategory) mCategoryList.get(position)).id;
                editor.putInt("weightCategoryId", mCategoryId);
                editor.apply();
                break;
            case R.id.subCategorySelectionSpinner:
                // The category index is read from the category spinner because the subcategory
                // list belongs to whichever category is selected now.
                int mainCategorySelectionInt = mSpinnerCategorySelection.getSelectedItemPosition();
                int selectedCategoryInt = (mSpinnerSubCategorySelection).getSelectedItemPosition();
                mSubCategoryId = ((FoodWasteSubCategory) ((FoodWasteCategory) mCategoryList.get(mainCategorySelectionInt)).subCategories.get(selectedCategoryInt)).id;
                // These factors feed the price and CO2 texts on the next refresh tick.
                mCategoryPrice = ((FoodWasteSubCategory) ((FoodWasteCategory) mCategoryList.get(mainCategorySelectionInt)).subCategories.get(selectedCategoryInt)).price;
                mCategoryCo2Impact = ((FoodWasteSubCategory) ((FoodWasteCategory) mCategoryList.get(mainCategorySelectionInt)).subCategories.get(selectedCategoryInt)).co2_impact;
                editor.putInt("weightSubCategoryId", mSubCategoryId);
                editor.apply();
                break;
            case R.id.reasonSelectionSpinner:
                mReasonId = ((FoodWasteReason)mReasonList.get(mSpinnerReasonSelection.getSelectedItemPosition())).id;
                break;
            case R.id.deviceSelectionSpinner:
                mDeviceIdLong = ((ScaleDevice) mDevicesList.get(position)).id;
                editor.putLong("weightDeviceId", mDeviceIdLong);
                editor.apply();

                // A device without the Bluetooth flag switches to typed entry: the scan stops
                // unless manual mode is already on, the live reading is hidden, the field is
                // cleared, and saving stays off until the text watcher accepts a value.
                if (!((ScaleDevice) mDevicesList.get(position)).btDevice) {
                    if (!mManualEdit) {
                        StopScan();
                    }
                    TextView btWeight = findViewById(R.id.currentWeightTextView);
                    btWeight.setVisibility(View.GONE);
                    EditText manualWeight = findViewById(R.id.editTextManualWeight);
                    manualWeight.setVisibility(View.VISIBLE);
                    manualWeight.requestFocus();
                    manualWeight.setText("");
                    Button saveButton = findViewById(R.id.syncWeightButton);
                    saveButton.setEnabled(false);
                    mManualEdit = true;
                } else {
                    // Coming back from manual mode restarts scanning only while access holds; if
                    // the screen was already in live mode, the running scan is left as it is.
                    if (mManualEdit) {
                        if (mHasAccess) {
                            StartScan();
                        }
                    }
                    TextView btWeight = findViewById(R.id.currentWeightTextView);
                    btWeight.setVisibility(View.VISIBLE);
                    EditText manualWeight = findViewById(R.id.editTextManualWeight);
                    manualWeight.clearFocus();
                    manualWeight.setVisibility(View.GONE);
                    manualWeight.setText("");
                    // Keeps the soft keyboard hidden now that nothing needs to be typed.
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                    // Each Bluetooth device has its own tare, loaded on every switch so getWeight
                    // subtracts the right offset.
                    mCalibrationTare = ((ScaleDevice) mDevicesList.get(position)).tare;
                    mManualEdit = false;
                }
                break;
            default:
                // Log error but continue anyway
                Log.e("Instant", "Unknown item listened: " + spinner.getId());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
        // If no selection is made, we just leave the values as they are
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Clears the token both in memory and in the saved settings, then opens login in a
            // cleared task so back cannot return here.
            case R.id.action_logout:
                // Select logout
                mDataHandler.setAuthToken(null);
                // Save settings
                SharedPreferences prefs = getSharedPreferences("settings", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();

                editor.putString("authtoken", "");
                editor.apply();

                Intent newIntent = new Intent(this, LoginActivityCompose.class);
                newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(newIntent);
                finish();

                return true;
            case R.id.action_tare:
                // Select tare
                ManufacturerSpecificData manufacturerSpecificData = mDataHandler.getManufacturerSpecificData(mDeviceIdLong);
                // Only frames with the same id that getWeight decodes are used. The current raw
                // reading becomes the new tare, is stored in the data handler and is sent to the
                // server; other frames leave the tare unchanged and still return true.
                if (manufacturerSpecificData.getFrameId() == 9) {
                    IolivingDynamicFrame dynamicFrame = new IolivingDynamicFrame(manufacturerSpecificData.getData());
                    mCalibrationTare = (float) dynamicFrame.getVoltage1();
                    mDataHandler.setScaleDeviceTare(mDeviceIdLong, mCalibrationTare);
                    SaveTareTask mSyncDataTask = new SaveTareTask(mDataHandler.getAuthToken(), mDeviceIdLong, mCalibrationTare, this);
                    mSyncDataTask.execute((Void) null);
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        Log.v("WeightActivity", "onPrepareOptionsMenu()");

        // Hidden in manual mode because tare takes its value from a live reading; the platform
        // calls this each time before the menu is shown.
        MenuItem item = menu.findItem(R.id.action_tare);
        item.setVisible(!mManualEdit);

        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Returns true only when there is an active network that reports it is connected; the detailed
     * state is logged to help diagnose problems.
     */
    private boolean checkNetwork(){
        Log.d("WeightActivity", "checkNetwork()");
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = null;
        if (connMgr != null) {
            networkInfo = connMgr.getActiveNetworkInfo();
        }

        if(networkInfo != null){
            NetworkInfo.DetailedState detailed = networkInfo.getDetailedState();
            Log.w("WeightActivity", "DetailedState: "+detailed.toString());
        }

        if (networkInfo == null || !networkInfo.isConnected()) {
            Log.e("WeightActivity", "checkNetwork() no network");
            return false;
        }
        return true;
    }

    // Returns -1000 when no valid weight is available
    public final double getWeight() {
        ManufacturerSpecificData manufacturerSpecificData = mDataHandler.getManufacturerSpecificData(mDeviceIdLong);
        if (manufacturerSpecificData.isEmpty()) {
            return -1000d;
        } else {
            if (manufacturerSpecificData.getFrameId() == 9) {
                IolivingDynamicFrame dynamicFrame = new IolivingDynamicFrame(manufacturerSpecificData.getData());
                double rawWeight = dynamicFrame.getVoltage1();
                double calibrationSlope = mDataHandler.getScaleDeviceSlope(mDeviceIdLong);
                // A slope of zero or less means the device is uncalibrated, which is reported as
                // the -1000 value.
                if (calibrationSlope > 0d) {
                    // Weight is (raw minus tare) times slope; for example raw 1.250, tare 0.250
                    // and slope 2.0 give 2.000 kg.
                    double weight = (rawWeight - mCalibrationTare) * calibrationSlope;
                    // Values inside ±0.001 are snapped to exactly 0, so small noise around an
                    // empty scale shows as 0.000 rather than -0.000 and cannot be saved.
                    if (-0.001d < weight && weight < 0.001d) {
                        weight = 0d;
                    }
                    // Rounds to three decimals by scaling: 1.23456 becomes Math.round(1234.56) =
                    // 1235, then 1.235.
                    return Math.round(weight * 1000d) / 1000d;
                } else {
                    // Not calibrated
                    return -1000d;
                }
            } else {
                return -1000d;
            }
        }
    }

    /**
     * The result is ignored; the tare was already applied locally before the task started.
     */
    @Override
    public void SaveTareCompleted(boolean success) {
        // we could print out a message...
    }


    @Override
    public void SyncCompleted(final boolean success) {
        // All dialog and view work is posted with runOnUiThread, so it runs on the main thread
        // whatever thread the task reports from. A finishing activity skips it so no dialog is
        // shown on a closing window.
        runOnUiThread(new Runnable() {
            public void run()
            {
                if(isFinishing()) return;

                if(success){
                    showDialogSaveSuccessful();
                    EditText manualWeight = findViewById(R.id.editTextManualWeight);
                    manualWeight.setText("");
                }
                else{
                    showDialogNetworkProblem();
                }

                Button saveButton = findViewById(R.id.syncWeightButton);
                // After a successful save in manual mode the button stays off. The cleared text
                // field re-enables it through the text watcher once a new weight is typed.
                if (!mManualEdit || !success) {
                    saveButton.setEnabled(true);
                }
            }
        });
    }

    /**
     * Method that is run when the application communication is completed
     *
     * @param success Boolean, whether the communication was successful or not.
     */
    @Override
    public void getDataCompleted(Boolean success) {
        Log.d("WeightActivity", "GetDataCompleted("+success+")");
        // A failed refresh changes nothing on screen.
        if(success){
            if(mDataHandler.getScaleDeviceList(false).size() == 0) {
                // No devices left, leave this view
                handleBackButton();
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Same order as in onCreate, run on the UI thread because the lists
                        // rebuild views. Because mHasAccess is only ever ANDed, a refresh that
                        // brings back devices or categories does not restore access.
                        mHasAccess = mHasAccess && updateDeviceList();
                        updateUserList();
                        mHasAccess = mHasAccess && updateCategoryList();
                        updateReasonList();
                    }
                });
            }
        }
    }

    /**
     * Errors from the refresh task are ignored, and the previous lists stay on screen.
     */
    @Override
    public void getDataError(int statusCode) {
    }

}
