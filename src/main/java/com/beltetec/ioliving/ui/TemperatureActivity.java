/*
 * Lets the user pick a probe device, a user, a sample place and a food category and subcategory,
 * shows the probe's live temperature against the subcategory's limits, and hands the reading to
 * DisplayMessageActivity. Selections are loaded from DataHandler, restored from the "settings"
 * SharedPreferences, written back when a spinner changes, and chained so that a place change
 * reloads categories and a category change reloads subcategories. When mDeviceType is 2, readings
 * come through ThermaLib scan and connect callbacks; otherwise they come through
 * CatcherCommsController LE scanning. In both cases a Handler task redraws the reading once per
 * second from DataHandler. onResume starts scanning, onPause stops it, and a Bluetooth state
 * receiver restarts scanning when the adapter turns back on.
 */
package com.beltetec.ioliving.ui;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.beltetec.ioliving.catcherComms.CatcherCommsController;
import com.beltetec.ioliving.data.CompanyMember;
import com.beltetec.ioliving.data.DataHandler;
import com.beltetec.ioliving.data.FoodCategory;
import com.beltetec.ioliving.data.FoodSubCategory;
import com.beltetec.ioliving.data.InstantDevice;
import com.beltetec.ioliving.data.SamplePlace;
import com.beltetec.ioliving.helper.GetDataCallback;
import com.beltetec.ioliving.instant.R;
import com.beltetec.ioliving.serverComms.GetDataTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import uk.co.galnorio.thermalib.Device;
import uk.co.galnorio.thermalib.Sensor;
import uk.co.galnorio.thermalib.ThermaLib;
import uk.co.galnorio.thermalib.ThermaLibException;

/**
 * Acts as the listener for all five spinners, as the GetDataCallback for the background refresh
 * started in onResume, and as a touch listener that hides the soft keyboard.
 */
public class TemperatureActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener, GetDataCallback, View.OnTouchListener {
    private final String TAG = "TemperatureActivity";

    /**
     * Created in onCreate only after the device-list check passes. It runs the LE scan for every
     * device type except 2.
     */
    public CatcherCommsController mCatcherCommsController;

    /**
     * All five are bound in onCreate. onItemSelected tells them apart by view id, so each
     * spinner's id must match one of its cases.
     */
    public Spinner
            mSpinnerUserSelection,
            mSpinnerPlaceSelection,
            mSpinnerDeviceSelection,
            mSpinnerCategorySelection,
            mSpinnerSubCategorySelection;

    public DataHandler mDataHandler;
    /**
     * Restored from settings, defaulting to 0. A spinner selection overwrites them, and so does
     * the auto-pick when a list has exactly one entry.
     */
    public int mPlaceId, mUserId, mCategoryId, mSubCategoryId;
    /**
     * Min and max start from settings and are replaced on subcategory selection.
     * mCurrentTemperature is set by refreshTemperature. mBatteryLevel comes from the ThermaLib
     * battery callback or from DataHandler in syncData.
     */
    public double mMinTemperature, mMaxTemperature, mCurrentTemperature, mBatteryLevel;
    /**
     * These are raw lists whose elements are cast where used. A spinner position is used directly
     * as an index, which works because each adapter is built in the same order as its list.
     */
    public ArrayList mDevicesList, mUserList, mPlaceList;
    /**
     * For ThermaLib devices this is compared with addressToLong of the device identifier, so it
     * holds the address digits read as hex.
     */
    public long mDeviceIdLong;
    /**
     * All three flags must be true, together with a fresh reading, before refreshTemperature
     * enables the sync button.
     */
    public boolean mPlaceAvailable = false;
    public boolean mDeviceAvailable = false;
    public boolean mCategoryAvailable = false;
    /**
     * Stays -1 until a device is taken from the list. The value 2 switches startBluetoothScanning
     * to ThermaLib and makes syncData keep the callback-supplied battery level.
     */
    public int mDeviceType = -1;

    public ThermaLib mThermaLib;
    public Device mDeviceEti;
    /**
     * Returned by registerCallbacks in onResume and kept so onPause can deregister exactly that
     * registration.
     */
    public Object mThermaLibCallbackHandle;

    /**
     * Set to 0 when stopped or failed, and to 1 after startBluetoothScanning starts an LE scan or
     * an enable request. It becomes 2 after onScanComplete requests a ThermaLib connection and 3
     * once that device reports connected. The ThermaLib branch of startBluetoothScanning leaves it
     * unchanged.
     */
    public int mBluetoothScanState = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.v(TAG, "onCreate()");
        super.onCreate(savedInstanceState);
        // Request fine location permission if not set
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // When a rationale is due, a dialog that cannot be dismissed by tapping outside
            // explains why, and its OK button issues the request. Otherwise the request is made
            // directly. Either way the request is asynchronous and onCreate carries on without
            // waiting.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                final Activity activity = TemperatureActivity.this;
                AlertDialog alertDialog = new AlertDialog.Builder(TemperatureActivity.this, R.style.AlertDialogStyle).create();
                alertDialog.setTitle(getResources().getString(R.string.alert_no_permission_title_location));
                alertDialog.setMessage(getResources().getString(R.string.alert_no_permission_text_location));
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getResources().getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(activity,
                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                123);
                    }
                });
                alertDialog.show();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 123);
            }
        }

        mDataHandler = DataHandler.getInstance(this);
        // With no devices there is nothing to measure, so the login screen is opened with a
        // cleared task and this screen finishes. The return comes before setContentView, so none
        // of the view setup below runs.
        if (mDataHandler.getInstantDeviceList().size() == 0) {
            Intent intent = new Intent(this, LoginActivityCompose.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            return;
        }
        setContentView(R.layout.content_temperature);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mCatcherCommsController = new CatcherCommsController(mDataHandler, this);
        SharedPreferences settings = getSharedPreferences("settings", Context.MODE_PRIVATE);
        // Device type is passed as -1 here because it is unknown until updateDeviceList reads the
        // device list, which may call setDevice again with the real type.
        mDeviceIdLong = settings.getLong("temperatureDeviceId", 0);
        mDataHandler.setDevice(mDeviceIdLong, -1);
        mUserId = settings.getInt("userId", 0);
        mPlaceId = settings.getInt("samplePlaceId", 0);
        mCategoryId = settings.getInt("temperatureCategoryId", 0);
        mSubCategoryId = settings.getInt("temperatureSubCategoryId", 0);
        // The limits are stored as floats and widened to double. When they were never saved, both
        // are 0, and refreshTemperature then skips range colouring.
        mMinTemperature = settings.getFloat("categoryMin", 0);
        mMaxTemperature = settings.getFloat("categoryMax", 0);

        LinearLayout linearLayout = findViewById(R.id.temperatureDisplay);
        // Kept hidden until refreshTemperature first runs and makes it visible.
        linearLayout.setVisibility(View.INVISIBLE);
        TextView textView = findViewById(R.id.minTemperatureTextView);
        // For example, 4.0 becomes "4.0" on one line and the degree sign with C on the next.
        // String.format uses the default locale, so some locales show a decimal comma.
        textView.setText(String.format("%.1f", mMinTemperature) + "\n\u00B0C");
        textView= findViewById(R.id.maxTemperatureTextView);
        textView.setText(String.format("%.1f", mMaxTemperature) + "\n\u00B0C");

        mSpinnerUserSelection = findViewById(R.id.userSelectionSpinner);
        mSpinnerPlaceSelection = findViewById(R.id.placeSelectionSpinner);
        mSpinnerDeviceSelection = findViewById(R.id.deviceSelectionSpinner);
        mSpinnerCategorySelection = findViewById(R.id.categorySelectionSpinner);
        mSpinnerSubCategorySelection = findViewById(R.id.subCategorySelectionSpinner);

        mDevicesList = new ArrayList<InstantDevice>();
        // Devices are loaded first, then users, then places. A single place auto-selects and
        // cascades into the category and subcategory lists.
        updateDeviceList();
        updateUserList();
        updatePlaceList();

        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackButton();
            }
        };
        // Passing this activity as the lifecycle owner ties the callback to the activity, so it is
        // dropped automatically when the activity is destroyed.
        this.getOnBackPressedDispatcher().addCallback(this, callback);
        mThermaLib = ThermaLib.instance(this);
        // Limits ThermaLib to transport id 1, the same id that both startScanForDevices calls
        // pass.
        List<Integer> transports = Collections.singletonList(1);
        mThermaLib.setSupportedTransports(transports);
    }

    /**
     * Back always goes to SelectionActivityCompose, and finish() keeps this screen off the back
     * stack.
     */
    private void handleBackButton() {
        Log.v(TAG, "handleBackButton()");
        Intent intent = new Intent(this, SelectionActivityCompose.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onResume() {
        Log.v(TAG, "onResume()");
        super.onResume();
        // Callbacks are registered here and removed in onPause, so ThermaLib events reach this
        // screen only while it is in the foreground.
        mThermaLibCallbackHandle = mThermaLib.registerCallbacks(mThermalibCallbacks, "TemperatureActivity");

        startBluetoothScanning();

        // GetDataTask reports back through getDataCompleted or getDataError, which rebuild or keep
        // the lists.
        if (mDataHandler.timeToRefreshData()) {
            GetDataTask getDataTask = new GetDataTask(mDataHandler, this);
            getDataTask.execute((Void) null);
        }

        TextView textViewMinTemperature = findViewById(R.id.minTemperatureTextView);
        TextView textViewMaxTemperature = findViewById(R.id.maxTemperatureTextView);
        LinearLayout spinnerDisplay = findViewById(R.id.spinnerDisplayFood);
        spinnerDisplay.setVisibility(View.VISIBLE);
        textViewMinTemperature.setVisibility(View.VISIBLE);
        textViewMaxTemperature.setVisibility(View.VISIBLE);

        TextView currentTemperatureTextView = findViewById(R.id.currentTemperatureTextView);
        // Shows the stale-reading placeholder until refreshTemperature finds a scan time within
        // the last minute.
        currentTemperatureTextView.setText(getString(R.string.text_old_temperature));
        // Asks DataHandler to drop the broadcast data it holds for the selected device, after
        // scanning has been restarted above.
        mDataHandler.deleteBroadcastData(mDeviceIdLong);
    }

    @Override
    public void onPause() {
        Log.v(TAG, "onPause()");
        super.onPause();
        // The null check and the reset stop a second deregister if onPause runs again without an
        // onResume in between.
        if (mThermaLibCallbackHandle != null) {
            mThermaLib.deregisterCallbacks(mThermaLibCallbackHandle);
            mThermaLibCallbackHandle = null;
        }
        // Also stops the once-per-second redraw and unregisters the Bluetooth state receiver.
        stopBluetoothScanning();
    }

    @Override
    public void onDestroy() {
        Log.v(TAG, "onDestroy()");
        super.onDestroy();
        // The receiver is registered only while scanning, so it may already be gone. The
        // IllegalArgumentException that unregisterReceiver throws in that case is ignored.
        try {
            unregisterReceiver(mReceiver);
        } catch (IllegalArgumentException ignore) {
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Log.v(TAG, "onCreateOptionsMenu()");
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.temperature_menu, menu);
        return true;
    }

    /**
     * Registered by startBluetoothScanning and by itself, and unregistered by
     * stopBluetoothScanning, onDestroy and its own STATE_ON branch.
     */
    public final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();

            // Only adapter state changes are handled; any other action falls through silently.
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                final TextView textError = findViewById(R.id.textViewError);
                final LinearLayout deviceSelectionLayout = findViewById(R.id.deviceSelectionLayout);
                final LinearLayout foodSelectionLayout = findViewById(R.id.spinnerDisplayFood);
                final LinearLayout temperatureLayout = findViewById(R.id.temperatureDisplay);
                final LinearLayout errorLayout = findViewById(R.id.errorDisplay);

                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                        Log.d(TAG, "STATE_OFF");
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        Log.d(TAG, "STATE_TURNING_OFF");

                        // Hides the selection and temperature panels and shows only the error
                        // panel while Bluetooth goes down.
                        deviceSelectionLayout.setVisibility(View.INVISIBLE);
                        foodSelectionLayout.setVisibility(View.INVISIBLE);
                        temperatureLayout.setVisibility(View.INVISIBLE);
                        errorLayout.setVisibility(View.VISIBLE);

                        textError.setText(getResources().getString(R.string.no_bluetooth_error));

                        // stopBluetoothScanning unregisters this receiver, so it is registered
                        // again right after. Without that, the later STATE_ON broadcast would
                        // never arrive and scanning would not resume.
                        stopBluetoothScanning();
                        registerReceiver(mReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
                        break;
                    case BluetoothAdapter.STATE_ON:
                        Log.d(TAG, "STATE_ON");

                        deviceSelectionLayout.setVisibility(View.VISIBLE);
                        foodSelectionLayout.setVisibility(View.VISIBLE);
                        temperatureLayout.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.INVISIBLE);

                        // Unregistered before startBluetoothScanning because that method registers
                        // the receiver again on its successful path.
                        try {
                            unregisterReceiver(mReceiver);
                        } catch (IllegalArgumentException ignore) {
                        }
                        startBluetoothScanning();
                        break;
                    case BluetoothAdapter.STATE_TURNING_ON:
                        Log.d(TAG, "STATE_TURNING_ON");
                        break;
                    default:
                        Log.d(TAG, "STATE something else");
                        break;
                }
            }
        }
    };

    /**
     * Created during construction on the main thread, so timedTask and everything it touches run
     * on the UI thread.
     */
    public final Handler handler = new Handler();
    /**
     * Redraws and then reposts itself every 1000 ms. The loop ends only when
     * stopBluetoothScanning, or startBluetoothScanning before reposting, removes timedTask from
     * the handler.
     */
    public final Runnable timedTask = new Runnable() {
        @Override
        public void run() {
            TemperatureActivity.this.refreshTemperature();
            handler.postDelayed(timedTask, 1000);
        }
    };

    /**
     * Called once per second by timedTask. Each call first restores the temperature and selection
     * panels and hides the error panel.
     */
    public final void refreshTemperature() {
        Log.v(TAG, "refreshTemperature()");
        LinearLayout temperatureDisplay = findViewById(R.id.temperatureDisplay);
        temperatureDisplay.setVisibility(View.VISIBLE);
        LinearLayout textViewError = findViewById(R.id.errorDisplay);
        textViewError.setVisibility(View.INVISIBLE);

        TextView textViewMinTemperature = findViewById(R.id.minTemperatureTextView);
        TextView textViewMaxTemperature = findViewById(R.id.maxTemperatureTextView);
        LinearLayout spinnerDisplay = findViewById(R.id.spinnerDisplayFood);
        spinnerDisplay.setVisibility(View.VISIBLE);
        textViewMinTemperature.setVisibility(View.VISIBLE);
        textViewMaxTemperature.setVisibility(View.VISIBLE);

        // A scan time of 0 means none is recorded. For example, a scan at 100000 with now at
        // 170000 gives 70000, which exceeds 60000, so the reading counts as old and sync is
        // disabled.
        long broadcastTimestamp = mDataHandler.getScanTime(mDeviceIdLong);
        long currentTimestamp = System.currentTimeMillis();
        long maxAgeTime = 60000;
        if ((broadcastTimestamp == 0) || (currentTimestamp - broadcastTimestamp > maxAgeTime)) {
            TextView textView = findViewById(R.id.currentTemperatureTextView);
            textView.setText(getString(R.string.text_old_temperature));
            textView.setBackgroundResource(R.drawable.wait_box);
            Button button = findViewById(R.id.syncButton);
            button.setEnabled(false);
            return;
        }

        mCurrentTemperature = mDataHandler.getLatestTemperature();
        TextView textView = findViewById(R.id.currentTemperatureTextView);
        // DataHandler's -1000 value is handled as "no reading yet": the no-temperature text is
        // shown and sync stays disabled.
        if (mCurrentTemperature == -1000) {
            textView.setText(getString(R.string.text_no_temperature));
            textView.setBackgroundResource(R.drawable.wait_box);
            Button button = findViewById(R.id.syncButton);
            button.setEnabled(false);
            return;
        }
        textView.setText(String.format("%.1f", mCurrentTemperature));
        textView.setBackgroundResource(R.drawable.ready_box);
        // Colouring applies only when min is below max. With min 0 and max 5, a reading of 6.2
        // gets high_box and -1.0 gets low_box. With both limits at 0, the box stays ready_box.
        if (mMinTemperature < mMaxTemperature) {
            if (mCurrentTemperature < mMinTemperature) {
                textView.setBackgroundResource(R.drawable.low_box);
            }
            if (mCurrentTemperature > mMaxTemperature) {
                textView.setBackgroundResource(R.drawable.high_box);
            }
        }
        Button button = findViewById(R.id.syncButton);
        // The button needs a place, a device and a category all available, on top of the fresh
        // reading checked above.
        button.setEnabled(mPlaceAvailable && mDeviceAvailable && mCategoryAvailable);
    }

    /**
     * Takes a View so the layout can bind it as a click handler. It sends the last value drawn by
     * refreshTemperature, the limits, the device, the user and a readable
     * place/category/subcategory path to DisplayMessageActivity.
     */
    public void syncData(View view) {
        Log.v(TAG, "syncData()");
        Intent intent = new Intent(this, DisplayMessageActivity.class);
        intent.putExtra("com.beltetec.instant.temperature", mCurrentTemperature);
        intent.putExtra("com.beltetec.instant.mintemperature", mMinTemperature);
        intent.putExtra("com.beltetec.instant.maxtemperature", mMaxTemperature);
        // Unlike the colouring in refreshTemperature, this check ignores whether min is below max.
        // With both limits at 0, a reading of 3.0 is sent as a deviation.
        intent.putExtra("com.beltetec.instant.deviation", (mCurrentTemperature < mMinTemperature || mCurrentTemperature > mMaxTemperature)); // false = ok
        intent.putExtra("com.beltetec.instant.device", mDeviceIdLong);
        // Type 2 devices keep the level set by onBatteryLevelReceived. All other types read it
        // from DataHandler for the selected device.
        if (mDeviceType != 2) {
            mBatteryLevel = mDataHandler.getLatestBatteryLevel(mDeviceIdLong);
        }
        intent.putExtra("com.beltetec.instant.battery", mBatteryLevel);
        intent.putExtra("com.beltetec.instant.timestamp", System.currentTimeMillis());
        intent.putExtra("com.beltetec.instant.subcategory", mSubCategoryId);
        // Builds a path such as "Kitchen/Fridge/Dairy". Each part is appended only when its id is
        // found, so a missing place or category leaves a shorter path.
        String categoryName = "";
        for (int i = 0; i < mPlaceList.size(); i++) {
            if (((SamplePlace) mPlaceList.get(i)).id == mPlaceId) {
                categoryName = ((SamplePlace) mPlaceList.get(i)).name + "/";
            }
        }

        // Categories are fetched again for the current place, and the subcategory is looked up
        // inside the matching category's own list.
        ArrayList<FoodCategory> categorylist = mDataHandler.getInstantCategoryList(mPlaceId);
        for (int i = 0; i < categorylist.size(); i++) {
            if (categorylist.get(i).id == mCategoryId) {
                categoryName = categoryName + categorylist.get(i).name + "/";
                for (int j = 0; j < categorylist.get(i).subCategories.size(); j++) {
                    if (((FoodSubCategory) categorylist.get(i).subCategories.get(j)).id == mSubCategoryId) {
                        categoryName = categoryName + ((FoodSubCategory) categorylist.get(i).subCategories.get(j)).name;
                    }
                }
            }
        }
        intent.putExtra("com.beltetec.instant.categoryname", categoryName);
        intent.putExtra("com.beltetec.instant.user", mUserId);
        startActivity(intent);
    }

    /**
     * Bound from the layout. It simply closes the screen.
     */
    public void closeError(View view) {
        Log.v(TAG, "closeError()");
        finish();
    }

    private void updateUserList() {
        Log.v(TAG, "updateUserList()");
        mUserList = mDataHandler.getMemberList();
        // A null or empty member list leaves the user spinner untouched and unbound.
        if ((mUserList == null) || (mUserList.size() == 0)) {
            return;
        }

        // Stays -1 when the stored user id is not in the list, and the spinner then keeps its
        // initial position.
        int listSelect = -1;
        mSpinnerUserSelection.setVisibility(View.VISIBLE);
        mSpinnerUserSelection.setOnItemSelectedListener(this);

        List<String> memberNames = new ArrayList<String>();
        for (int i = 0; i < mUserList.size(); i++) {
            memberNames.add(((CompanyMember) mUserList.get(i)).name);
            if (((CompanyMember) mUserList.get(i)).id == mUserId) {
                listSelect = i;
            }
        }

        @SuppressLint("ResourceType")
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, memberNames);
        dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        mSpinnerUserSelection.setAdapter(dataAdapter);
        if (listSelect != -1) {
            mSpinnerUserSelection.setSelection(listSelect);
        }
    }

    /**
     * Three cases: with no places, the spinners are hidden behind an error. With one place, it is
     * auto-selected and categories cascade from it. With several, a spinner is shown and its
     * selection drives updateCategoryList through onItemSelected.
     */
    private void updatePlaceList() {
        Log.v(TAG, "updatePlaceList()");
        // The argument 1 is passed unchanged to DataHandler to choose which places are returned.
        mPlaceList = mDataHandler.getSamplePlaceList(1);
        TextView textViewError = findViewById(R.id.textViewErrorCategories);
        // This branch leaves mCategoryAvailable as it was; sync stays disabled because
        // mPlaceAvailable is false.
        if (mPlaceList.size() == 0) {
            textViewError.setText(getString(R.string.error_no_food_categories));
            textViewError.setVisibility(View.VISIBLE);
            mSpinnerUserSelection.setVisibility(View.GONE);
            mSpinnerPlaceSelection.setVisibility(View.GONE);
            mSpinnerCategorySelection.setVisibility(View.GONE);
            mSpinnerSubCategorySelection.setVisibility(View.GONE);
            mPlaceAvailable = false;
        } else if (mPlaceList.size() == 1) {
            mPlaceId = ((SamplePlace) mPlaceList.get(0)).id;
            updateCategoryList();
            mSpinnerPlaceSelection.setVisibility(View.GONE);
            mPlaceAvailable = true;
        } else {
            textViewError.setVisibility(View.GONE);
            int listSelect = -1;
            mSpinnerPlaceSelection.setVisibility(View.VISIBLE);
            mSpinnerPlaceSelection.setOnItemSelectedListener(this);

            List<String> placeNames = new ArrayList<String>();
            for (int i = 0; i < mPlaceList.size(); i++) {
                placeNames.add(((SamplePlace) mPlaceList.get(i)).name);
                if (((SamplePlace) mPlaceList.get(i)).id == mPlaceId) {
                    listSelect = i;
                }
            }
            @SuppressLint("ResourceType")
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, placeNames);
            dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
            mSpinnerPlaceSelection.setAdapter(dataAdapter);
            if (listSelect != -1) {
                mSpinnerPlaceSelection.setSelection(listSelect);
            }
            mPlaceAvailable = true;
        }
    }

    /**
     * Loads the categories for mPlaceId, so the caller must set the place first. It follows the
     * same zero, one or many pattern as the place list.
     */
    private void updateCategoryList() {
        Log.v(TAG, "updateCategoryList()");
        ArrayList<FoodCategory> categorylist = mDataHandler.getInstantCategoryList(mPlaceId);
        TextView textViewError = findViewById(R.id.textViewErrorCategories);

        if (categorylist.size() == 0) {
            textViewError.setText(getString(R.string.error_no_food_categories));
            textViewError.setVisibility(View.VISIBLE);
            mSpinnerCategorySelection.setVisibility(View.GONE);
            mSpinnerSubCategorySelection.setVisibility(View.GONE);
            mCategoryAvailable = false;
        } else if (categorylist.size() == 1) {
            mCategoryId = categorylist.get(0).id;
            mCategoryAvailable = true;
            updateSubcategoryList();
            mSpinnerCategorySelection.setVisibility(View.GONE);
        } else {
            textViewError.setVisibility(View.GONE);
            int listSelect = -1;
            mSpinnerCategorySelection.setVisibility(View.VISIBLE);
            mSpinnerCategorySelection.setOnItemSelectedListener(this);

            List<String> categoryNames = new ArrayList<String>();
            for (int i = 0; i < categorylist.size(); i++) {
                categoryNames.add(categorylist.get(i).name);
                if (categorylist.get(i).id == mCategoryId) {
                    listSelect = i;
                }
            }
            @SuppressLint("ResourceType")
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, categoryNames);
            dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
            mSpinnerCategorySelection.setAdapter(dataAdapter);
            if (listSelect != -1) {
                mSpinnerCategorySelection.setSelection(listSelect);
            }
            mCategoryAvailable = true;
        }
    }

    /**
     * Loads the subcategories for mCategoryId. Unlike the other lists, a single entry is still
     * shown in a spinner, so onItemSelected runs for it and sets the min and max limits.
     */
    private void updateSubcategoryList() {
        Log.v(TAG, "updateSubcategoryList()");
        ArrayList<FoodSubCategory> categorylist = mDataHandler.getInstantSubcategoryList(mCategoryId);
        TextView textViewError = findViewById(R.id.textViewErrorCategories);

        // An empty list marks the category as unavailable, which keeps the sync button disabled.
        if (categorylist.size() == 0) {
            textViewError.setText(getString(R.string.error_no_food_categories));
            textViewError.setVisibility(View.VISIBLE);
            mSpinnerSubCategorySelection.setVisibility(View.GONE);
            mCategoryAvailable = false;
        } else {
            textViewError.setVisibility(View.GONE);
            // If the stored subcategory id is not found, the spinner stays at its initial
            // position.
            int listSelect = -1;
            mSpinnerSubCategorySelection.setVisibility(View.VISIBLE);
            mSpinnerSubCategorySelection.setOnItemSelectedListener(this);

            List<String> categoryNames = new ArrayList<String>();
            for (int i = 0; i < categorylist.size(); i++) {
                categoryNames.add(categorylist.get(i).name);
                if (categorylist.get(i).id == mSubCategoryId) {
                    listSelect = i;
                }
            }
            @SuppressLint("ResourceType")
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, categoryNames);
            dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
            mSpinnerSubCategorySelection.setAdapter(dataAdapter);
            if (listSelect != -1) {
                mSpinnerSubCategorySelection.setSelection(listSelect);
            }
            mCategoryAvailable = true;
        }
    }

    /**
     * With no devices, an error is shown. With one device, its id and type are applied directly,
     * with no spinner and nothing saved to settings. With several, a spinner of nicknames is shown
     * and onItemSelected applies the choice.
     */
    public final void updateDeviceList() {
        Log.v(TAG, "updateDeviceList()");
        mDevicesList = mDataHandler.getInstantDeviceList();

        if (mDevicesList.size() == 0) {
            TextView textView = findViewById(R.id.textViewError);
            textView.setText(getString(R.string.error_no_temperature_devices));
            LinearLayout linearLayout = findViewById(R.id.errorDisplay);
            linearLayout.setVisibility(View.VISIBLE);
            linearLayout = findViewById(R.id.spinnerDisplay);
            linearLayout.setVisibility(View.INVISIBLE);
            mDeviceAvailable = false;
        } else if (mDevicesList.size() == 1) {
            mDeviceIdLong = ((InstantDevice) mDevicesList.get(0)).id;
            mDeviceType = ((InstantDevice) mDevicesList.get(0)).type;
            // Passes the real device type, replacing the -1 given in onCreate.
            mDataHandler.setDevice(mDeviceIdLong, mDeviceType);
            mDeviceAvailable = true;
        } else {
            int listSelect = -1;
            mSpinnerDeviceSelection.setVisibility(View.VISIBLE);
            mSpinnerDeviceSelection.setOnItemSelectedListener(this);

            List<String> deviceNames = new ArrayList<>();
            for (int i = 0; i < mDevicesList.size(); i++) {
                deviceNames.add(((InstantDevice) mDevicesList.get(i)).nickname);
                if (((InstantDevice) mDevicesList.get(i)).id == mDeviceIdLong) {
                    listSelect = i;
                }
            }

            @SuppressLint("ResourceType")
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, deviceNames);
            dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
            mSpinnerDeviceSelection.setAdapter(dataAdapter);
            // Restores the device saved in settings. If it is absent, the spinner keeps its
            // initial position.
            if (listSelect != -1) {
                mSpinnerDeviceSelection.setSelection(listSelect);
            }
            mDeviceAvailable = true;
        }
    }

    /**
     * Returning false leaves the touch unconsumed, so the view still handles it normally after the
     * keyboard is hidden.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Log.v(TAG, "onTouch()");
        // hide the input method when clicking outside an input field
        InputMethodManager inputManager = (InputMethodManager) getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        v.getId();
        return false;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        Log.v(TAG, "onItemSelected()");

        // Each branch saves its choice with apply(), which writes in the background. onCreate
        // reads these same keys back on the next start.
        SharedPreferences settings = getSharedPreferences("settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        switch (parent.getId()) {
            // A device change shows the waiting text and updates DataHandler with the new id and
            // type. startBluetoothScanning then restarts, and its branch depends on the new
            // mDeviceType.
            case R.id.deviceSelectionSpinner:
                Log.v(TAG, "onItemSelected - deviceSelectionSpinner");
                mDeviceIdLong = ((InstantDevice) mDevicesList.get(pos)).id;
                editor.putLong("temperatureDeviceId", mDeviceIdLong);
                editor.apply();
                TextView currentTemperatureTextView = findViewById(R.id.currentTemperatureTextView);
                currentTemperatureTextView.setText(getString(R.string.text_wait_temperature));
                currentTemperatureTextView.setBackgroundResource(R.drawable.wait_box);
                mDeviceType = ((InstantDevice) mDevicesList.get(pos)).type;
                mDataHandler.setDevice(mDeviceIdLong, mDeviceType);
                startBluetoothScanning();
                break;
            case R.id.userSelectionSpinner:
                Log.v(TAG, "onItemSelected - userSelectionSpinner");
                mUserId = ((CompanyMember) mUserList.get(pos)).id;
                editor.putInt("userId", mUserId);
                editor.apply();
                break;
            case R.id.placeSelectionSpinner:
                Log.v(TAG, "onItemSelected - placeSelectionSpinner");
                // Changing the place rebuilds the category list, which can in turn cascade into
                // subcategories.
                mPlaceId = ((SamplePlace) mPlaceList.get(pos)).id;
                editor.putInt("samplePlaceId", mPlaceId);
                editor.apply();
                updateCategoryList();
                break;
            case R.id.categorySelectionSpinner:
                Log.v(TAG, "onItemSelected - categorySelectionSpinner");
                // The list is fetched again so pos can be mapped to an id. This relies on
                // DataHandler returning the same order used when the spinner adapter was built.
                ArrayList<FoodCategory> categorylist = mDataHandler.getInstantCategoryList(mPlaceId);
                mCategoryId = categorylist.get(pos).id;
                editor.putInt("temperatureCategoryId", mCategoryId);
                editor.apply();

                updateSubcategoryList();
                break;
            case R.id.subCategorySelectionSpinner:
                Log.v(TAG, "onItemSelected - subCategorySelectionSpinner");
                // Sets the limits in memory and on screen. Only the subcategory id is written to
                // settings here.
                ArrayList<FoodSubCategory> subCategorylist = mDataHandler.getInstantSubcategoryList(mCategoryId);
                mSubCategoryId = subCategorylist.get(pos).id;
                mMinTemperature = subCategorylist.get(pos).minTemperature;
                mMaxTemperature = subCategorylist.get(pos).maxTemperature;
                TextView textView = findViewById(R.id.minTemperatureTextView);
                textView.setText(String.format("%.1f", mMinTemperature) + "\n\u00B0C");
                textView= findViewById(R.id.maxTemperatureTextView);
                textView.setText(String.format("%.1f", mMaxTemperature) + "\n\u00B0C");
                editor.putInt("temperatureSubCategoryId", mSubCategoryId);
                editor.apply();
                break;
            default:
                // Reached only for a spinner whose id matches none of the cases above.
                Log.e("Instant", "Unknown item listened: " + parent.getId());
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Log.v(TAG, "onOptionsItemSelected()");
        // Handle item selection
        switch (item.getItemId()) {
            // Logout clears the token in DataHandler and stores an empty token. It then reopens
            // login with a cleared task so back cannot return here.
            case R.id.action_logout:
                mDataHandler.setAuthToken(null);
                SharedPreferences settings = getSharedPreferences("settings", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putString("authtoken", "");
                editor.apply();
                Intent intent = new Intent(this, LoginActivityCompose.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Called by GetDataTask after a refresh. If the refresh leaves no devices, the screen exits.
     * Otherwise the lists are rebuilt with places first, then devices, then users.
     */
    @Override
    public void getDataCompleted(Boolean dataOk) {
        Log.v(TAG, "getDataCompleted(" + dataOk + ")");
        if (dataOk) {
            if (mDataHandler.getInstantDeviceList().size() == 0) {
                handleBackButton();
                return;
            }
            // runOnUiThread makes the view updates run on the main thread, whichever thread
            // delivers this callback.
            runOnUiThread(() -> {
                updatePlaceList();
                updateDeviceList();
                updateUserList();
            });
        }
    }

    /**
     * Only logs the error, so the lists already on screen stay in use.
     */
    @Override
    public void getDataError(int statusCode) {
        Log.v(TAG, "GetDataError()");
    }

    /**
     * Returns false when the adapter is missing or off, or, on API 30 and below, when the GPS
     * provider is off. Otherwise it returns true.
     */
    public final boolean startBluetoothScanning() {
        Log.v(TAG, "startBluetoothScanning()");

        // For type 2, any LE scan in state 1 is stopped first, then a ThermaLib scan starts whose
        // results arrive in onScanComplete. The panels are shown immediately, and the scan state
        // is left as it was.
        if (mDeviceType == 2) {
            if (mBluetoothScanState == 1) {
                stopBluetoothScanning();
                mBluetoothScanState = 0;
            }
            mThermaLib.startScanForDevices(1, 5);
            LinearLayout deviceSelectionLayout = findViewById(R.id.deviceSelectionLayout);
            LinearLayout foodSelectionLayout = findViewById(R.id.spinnerDisplayFood);
            LinearLayout temperatureLayout = findViewById(R.id.temperatureDisplay);
            LinearLayout errorLayout = findViewById(R.id.errorDisplay);

            deviceSelectionLayout.setVisibility(View.VISIBLE);
            foodSelectionLayout.setVisibility(View.VISIBLE);
            temperatureLayout.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.INVISIBLE);

            return true;
        }
        else {
        // Drops a connected ThermaLib device before switching to LE scanning, for example after
        // the selected device type changes.
        if ((mBluetoothScanState == 3) && (mDeviceEti != null)) {
            if (mDeviceEti.isConnected()) {
                Log.v(TAG, "mDeviceEti.requestDisconnection()");
                mDeviceEti.requestDisconnection();
            }
        }
        // A scan already in state 1 is left running, so the receiver is not registered twice and
        // the redraw loop is not restarted.
        if (mBluetoothScanState == 1) {
            return true;
        }
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter bluetoothAdapter = null;
        if (bluetoothManager != null) {
            bluetoothAdapter = bluetoothManager.getAdapter();
        }
        // The toast is the only feedback here; the panels are left as they are.
        if ((bluetoothAdapter == null) || (bluetoothAdapter.getState() != BluetoothAdapter.STATE_ON)) {
            // Device does not support Bluetooth or it is disabled
            Toast.makeText(TemperatureActivity.this, getString(R.string.no_bluetooth_error), Toast.LENGTH_LONG).show();
            mBluetoothScanState = 0;
            return false;
        }
        // On API level 30 and below, BLE scan results also need location services on. A failed
        // provider query is logged and treated as disabled.
        if (Build.VERSION.SDK_INT <= 30) {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            boolean gps_enabled = false;
            try {
                gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            } catch (Exception ex) {
                Log.e(TAG, "GPS_PROVIDER exception");
            }
            if (!gps_enabled) {
                mBluetoothScanState = 0;

                LinearLayout deviceSelectionLayout = findViewById(R.id.deviceSelectionLayout);
                LinearLayout foodSelectionLayout = findViewById(R.id.spinnerDisplayFood);
                LinearLayout temperatureLayout = findViewById(R.id.temperatureDisplay);
                LinearLayout errorLayout = findViewById(R.id.errorDisplay);

                deviceSelectionLayout.setVisibility(View.INVISIBLE);
                foodSelectionLayout.setVisibility(View.INVISIBLE);
                temperatureLayout.setVisibility(View.INVISIBLE);
                errorLayout.setVisibility(View.VISIBLE);

                TextView textError = findViewById(R.id.textViewError);
                textError.setText(getResources().getString(R.string.no_gps_location_error));
                return false;
            }
        }

        IntentFilter state_filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Registered before scanning starts so that the adapter turning off is caught and shown as
        // an error.
        registerReceiver(mReceiver, state_filter);
        // If the adapter is disabled, the user is asked to enable it. Otherwise the LE scan
        // starts, and the redraw loop is removed and posted again so only one loop runs.
        if (!bluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, 100);
        } else {
            mCatcherCommsController.startScanLe();
            handler.removeCallbacks(timedTask);
            handler.post(timedTask);
        }
        // State 1 is set on both paths, including when only the enable request was sent.
        mBluetoothScanState = 1;
        return true;
        }
    }

    /**
     * Disconnects a connected ThermaLib device and stops the LE scan, but only while the adapter
     * is on. It also halts the redraw loop, unregisters the receiver (ignoring one that is not
     * registered) and resets the state to 0.
     */
    public final void stopBluetoothScanning() {
        Log.v(TAG, "stopBluetoothScanning()");
        if ((mBluetoothScanState == 3) && (mDeviceEti != null)) {
            if (mDeviceEti.isConnected()) {
                Log.v(TAG, "mDeviceEti.requestDisconnection()");
                mDeviceEti.requestDisconnection();
            }
        }
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter bluetoothAdapter = null;
        if (bluetoothManager != null) {
            bluetoothAdapter = bluetoothManager.getAdapter();
        }
        // Stopping the LE scan is skipped when there is no adapter or it is off.
        if ((bluetoothAdapter == null) || (bluetoothAdapter.getState() != BluetoothAdapter.STATE_ON)) {
            // Device does not support Bluetooth or it is disabled
        } else {
            mCatcherCommsController.stopScanLe();
        }
        handler.removeCallbacks(timedTask);
        try {
            unregisterReceiver(mReceiver);
        } catch (IllegalArgumentException ignore) {
        }
        mBluetoothScanState = 0;
    }

    /**
     * Joins the colon-separated parts and parses them as hex. For example, "00:1A:2B:3C:4D:5E"
     * becomes "001A2B3C4D5E", which is 112394521950. A part that is not hex makes Long.parseLong
     * throw NumberFormatException.
     */
    private long addressToLong(String address)
    {
        Log.v(TAG, "addressToLong()");
        String[] oneCatcherIdCharArray = address.split(":");
        String oneCatcherIdString = "";
        for (String oneCatcherIdChar : oneCatcherIdCharArray) {
            oneCatcherIdString += oneCatcherIdChar;
        }
        return Long.parseLong(oneCatcherIdString, 16);
    }

    /**
     * Receives ThermaLib events while registered between onResume and onPause. Only the update,
     * connection-state, battery and scan-complete callbacks add behaviour; the others just call
     * the base class.
     */
    public final ThermaLib.ClientCallbacks mThermalibCallbacks =
            new ThermaLib.ClientCallbacksBase() {
                @Override
                public void onDeviceUpdated(Device eventDevice, long updateTimestamp) {
                    Log.v(TAG, "onDeviceUpdated()");
                    super.onDeviceUpdated(eventDevice, updateTimestamp);

                    List<Sensor> sensorList = eventDevice.getSensors();
                    // Only devices with exactly one sensor are read. The value is stored under the
                    // address-derived id and stamped with the current time, so
                    // refreshTemperature's one-minute freshness check sees it as new.
                    if (sensorList.size() == 1) {
                        Sensor sensor = eventDevice.getSensor(0);

                        float temperature = sensor.getReading();
                        mDataHandler.setLatestTemperature(addressToLong(eventDevice.getIdentifier()), temperature);
                        mDataHandler.updateBroadcastData(eventDevice.getIdentifier(), System.currentTimeMillis(), null, eventDevice.getRssi());
                        Log.v(TAG, "Temperature: " + temperature);
                    }
                }

                // Delegates to ClientCallbacksBase without adding behaviour, as do the other plain
                // overrides below.
                @Override
                public void onNewDevice(Device neededAttentionDevice, long timestampMillis) {
                    super.onNewDevice(neededAttentionDevice, timestampMillis);
                }

                @Override
                public void onDeviceReady(Device newDevice, long timestampMillis) {
                    super.onDeviceReady(newDevice, timestampMillis);
                }

                @Override
                public void onDeviceDeleted(String deviceIdentifier, int transport) {
                    super.onDeviceDeleted(deviceIdentifier, transport);
                }

                @Override
                public void onDeviceConnectionStateChanged(Device eventDevice,
                                                           Device.ConnectionState newState,
                                                           long timestampMillis) {
                    super.onDeviceConnectionStateChanged(eventDevice, newState, timestampMillis);
                    // Once connected, the state becomes 3 and the redraw loop is posted so the
                    // reading appears without waiting for another scan.
                    if (newState == Device.ConnectionState.CONNECTED) {
                        mBluetoothScanState = 3;
                        handler.post(timedTask);
                    }
                    // Forgetting the device makes later disconnect checks in
                    // startBluetoothScanning and stopBluetoothScanning skip it.
                    if (newState == Device.ConnectionState.DISCONNECTED) {
                        mDeviceEti = null;
                    }
                }

                // This overload, which carries a ScanResult, only delegates; the matching logic
                // lives in the two-argument overload below.
                @Override
                public void onScanComplete(int transport,
                                           ThermaLib.ScanResult scanResult,
                                           int numFound,
                                           @Nullable String errorMessage) {
                    super.onScanComplete(transport, scanResult, numFound, errorMessage);
                }

                @Override
                public void onDeviceNotificationReceived(Device eventDevice,
                                                         int notificationCode,
                                                         byte[] commandBytes,
                                                         long timestampMillis) {
                    super.onDeviceNotificationReceived(eventDevice, notificationCode, commandBytes, timestampMillis);
                }

                @Override
                public void onRefreshComplete(Device eventDevice, boolean wasManualRefresh, long updateTimestamp) {
                    super.onRefreshComplete(eventDevice, wasManualRefresh, updateTimestamp);
                }

                @Override
                public void onBatteryLevelReceived(Device eventDevice,
                                                   int batteryLevelPercentage,
                                                   long timestampMillis) {
                    super.onBatteryLevelReceived(eventDevice, batteryLevelPercentage, timestampMillis);
                    // Stored for syncData, which uses it as is for type 2 devices.
                    mBatteryLevel = batteryLevelPercentage;
                }

                @Override
                public void onMessage(Device eventDevice, String message, long timestampMillis) {
                    super.onMessage(eventDevice, message, timestampMillis);
                }


                @Override
                public void onRequestServiceComplete(int transport,
                                                     boolean grantedAccess,
                                                     @Nullable String errorMessage,
                                                     String userRequestID) {
                    super.onRequestServiceComplete(transport, grantedAccess, errorMessage, userRequestID);
                }

                // Looks for the device whose address maps to mDeviceIdLong and stops at the first
                // match. A connected match goes straight to state 3 and the redraw loop. Otherwise
                // a connection is requested and the state moves to 2 until
                // onDeviceConnectionStateChanged reports it connected.
                @Override
                public void onScanComplete(int errorCode, int devicesFound) {
                    Log.v(TAG, "onScanComplete(" + errorCode + ", " + devicesFound + ")");
                    super.onScanComplete(errorCode, devicesFound);
                    List<Device> deviceList = mThermaLib.getDeviceList();
                    for (Device oneDevice : deviceList) {
                        String oneDeviceAddress = oneDevice.getIdentifier();
                        if (addressToLong(oneDeviceAddress) == mDeviceIdLong) {
                            // Stop scanning and start logging
                            oneDevice.getConnectionState();
                            oneDevice.getRssi();
                            try {
                                mDeviceEti = oneDevice;
                                if (oneDevice.isConnected()) {
                                    mBluetoothScanState = 3;
                                    handler.post(timedTask);
                                }
                                else {
                                    oneDevice.requestConnection(5);
                                    mBluetoothScanState = 2;
                                }
                                break;
                            } catch (ThermaLibException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                    // With no match and no error, the scan starts again, so scanning repeats until
                    // the device is found. A non-zero error code ends the cycle.
                    if ((mBluetoothScanState != 2) && (mBluetoothScanState != 3) && errorCode == 0) {
                        mThermaLib.startScanForDevices(1, 5);
                    }
                }

                // Unexpected disconnections only delegate. The scan state is left unchanged here,
                // and only a DISCONNECTED state change clears mDeviceEti.
                @Override
                public void onUnexpectedDeviceDisconnection(Device device, long timestamp)
                {
                    super.onUnexpectedDeviceDisconnection(device, timestamp);
                }

                @Override
                public void onUnexpectedDeviceDisconnection(Device device,
                                                            @Nullable String exception,
                                                            ThermaLib.ClientCallbacks.DeviceDisconnectionReason reason,
                                                            long timestamp)
                {
                    super.onUnexpectedDeviceDisconnection(device, exception, reason, timestamp);
                }

                // The remaining overrides, down to the RSSI update, only delegate to the base
                // class and keep no state on this screen.
                @Override
                public void onRemoteSettingsReceived(Device device) {
                    super.onRemoteSettingsReceived(device);
                }

                @Override
                public void onDeviceAccessRequestComplete(Device device,
                                                          boolean accessGranted,
                                                          String errorMessage) {
                    super.onDeviceAccessRequestComplete(device, accessGranted, errorMessage);
                }

                @Override
                public void onDeviceRevokeRequestComplete(Device device,
                                                          boolean revokeAccessSuccessful,
                                                          String errorMessage) {
                    super.onDeviceRevokeRequestComplete(device, revokeAccessSuccessful, errorMessage);
                }

                @Override
                public void onRssiUpdated(Device eventDevice, int rssiValue) {
                    super.onRssiUpdated(eventDevice, rssiValue);
                }
            };

}
