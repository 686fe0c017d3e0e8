/*
 * Shows one measurement passed in through intent extras and lets the user add a comment, which is
 * required when the deviation flag is set. Saving builds a TemperatureRecord and stores it through
 * DataHandler. If a network is connected, it then sends DataHandler.generateJson() through a
 * SyncDataTask that reports back to SyncCompleted. Result 0 or 1 deletes the stored samples and
 * shows a dialog. Result -1 keeps them and shows the offline dialog. When there is no network, the
 * record stays stored and the offline dialog closes the screen.
 */
package com.beltetec.ioliving.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.beltetec.ioliving.data.DataHandler;
import com.beltetec.ioliving.helper.SyncSampleCallback;
import com.beltetec.ioliving.instant.R;
import com.beltetec.ioliving.serverComms.SyncDataTask;

import java.math.BigInteger;

import unnamed.TemperatureRecord;

public class DisplayMessageActivity extends AppCompatActivity implements SyncSampleCallback {

    DataHandler mDataHandler;
    String mAuthToken;

    double mTemperature;
    boolean mDeviation;
    int mCategory;
    int mUser;
    long mDeviceUid;
    double mBatteryLevel;
    long mTimestamp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_message);

        // Get data handler
        mDataHandler = DataHandler.getInstance(this);

        // Get the Intent that started this activity and extract the measurement data
        Intent intent = getIntent();
        // Missing numeric extras fall back to 0 or false, while a missing timestamp falls back to
        // the time this screen was created.
        mTemperature = intent.getDoubleExtra("com.beltetec.instant.temperature", 0.0);
        double mMinTemperature = intent.getDoubleExtra("com.beltetec.instant.mintemperature", 0.0);
        double mMaxTemperature = intent.getDoubleExtra("com.beltetec.instant.maxtemperature", 0.0);
        mDeviation = intent.getBooleanExtra("com.beltetec.instant.deviation", false);
        mCategory = intent.getIntExtra("com.beltetec.instant.subcategory", 0);
        String categoryName = intent.getStringExtra("com.beltetec.instant.categoryname");
        mUser = intent.getIntExtra("com.beltetec.instant.user", 0);
        mDeviceUid = intent.getLongExtra("com.beltetec.instant.device", 0);
        mBatteryLevel = intent.getDoubleExtra("com.beltetec.instant.battery", 0.0);
        mTimestamp = intent.getLongExtra("com.beltetec.instant.timestamp", System.currentTimeMillis());

        SharedPreferences preferences = getSharedPreferences ("settings", MODE_PRIVATE);
        // If no token is stored, the empty string is still passed to SyncDataTask unchanged.
        mAuthToken = preferences.getString("authtoken", "");

        TextView textView = (TextView) findViewById(R.id.textViewCategory);
        textView.setText(categoryName);
        textView = (TextView) findViewById(R.id.textViewTemperature);
        // Formatting uses the default locale and rounds half up. For example, 4.25 prints as "4.3
        // °C", or "4,3 °C" where the comma is the decimal separator.
        textView.setText(String.format("%.1f", mTemperature) + " \u00B0C");
        textView = (TextView) findViewById(R.id.textViewTemperatureLimits);
        textView.setText(getResources().getString(R.string.temperature_limits_text, mMinTemperature, mMaxTemperature));

        if (mDeviation) {
            // If deviation, then display warning and request user to comment measurement
            textView = (TextView) findViewById(R.id.textViewDeviation);
            textView.setVisibility(View.VISIBLE);
        }

        EditText editTextComment = (EditText) findViewById(R.id.commentEditText);
        editTextComment.requestFocus();

    }

    public void goBack(View view)
    {
        finish();
    }

    // Validates form, saves measurement to DB and transmits data to server
    public void syncData(View view) {
        EditText mCommentView = (EditText)findViewById(R.id.commentEditText);

        // Cancel sync if comment required but none entered
        if (mDeviation && mCommentView.length() == 0) {
            mCommentView.setError(getString(R.string.error_field_required));
        } else {

            Button syncButton = (Button) findViewById(R.id.buttonSave);
            // The button stays disabled until one of the dialog methods re-enables it. The offline
            // path leaves it disabled and finishes instead.
            syncButton.setEnabled(false);
            TextView tv = (TextView) findViewById(R.id.textViewSaveStatus);
            tv.setText(getString(R.string.text_status_saving));

            TemperatureRecord meas = new TemperatureRecord();
            meas.deviceId = mDeviceUid;
            meas.timestamp = mTimestamp;
            meas.type = 1; // Measuring temperature
            meas.temperature = mTemperature;
            meas.subCategoryId = mCategory;
            meas.note = mCommentView.getText().toString();
            meas.userId = mUser;
            meas.batteryLevel = mBatteryLevel;

            // Save data to DB
            mDataHandler.setSampleMeasurement(meas);

            boolean isNetworkAvailable = checkNetwork();
            if (!isNetworkAvailable) {
                // If no network available show dialog for further action
                new AlertDialog.Builder(this, R.style.AlertDialogStyle)
                        .setMessage(R.string.dialog_temperature_saved_offline)
                        .setPositiveButton(R.string.action_ok, (DialogInterface.OnClickListener) (dialog, id) -> finish())
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
                return;
            }

            // Get UID
            String uid = Settings.Secure.getString(getApplicationContext().getContentResolver(),Settings.Secure.ANDROID_ID).toUpperCase();
            // ANDROID_ID is a hex string, so it is parsed in base 16 and longValue keeps the low
            // 64 bits. For example, "00FF" gives 255.
            long uidLong = new BigInteger(uid, 16).longValue();

            // Start SyncDataTask
            SyncDataTask mSyncDataTask = new SyncDataTask(mAuthToken, uidLong, this);
            // The JSON is produced here on the calling thread from everything DataHandler
            // currently holds, and is then handed to execute.
            mSyncDataTask.execute(mDataHandler.generateJson());
        }
    }

    private void showDialogNetworkProblem()
    {
        // Unlike the other two dialogs, this one stays cancelable. Dismissing it without OK leaves
        // the screen open with the button enabled again for another try.
        new AlertDialog.Builder(this, R.style.AlertDialogStyle)
                .setMessage(R.string.dialog_temperature_saved_offline)
                .setPositiveButton(R.string.action_ok, (DialogInterface.OnClickListener) (dialog, id) -> finish())
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
        Button syncButton = (Button) findViewById(R.id.buttonSave);
        syncButton.setEnabled(true);
        TextView tv = (TextView) findViewById(R.id.textViewSaveStatus);
        tv.setText("");
    }

    private void showDialogSaveSuccessful()
    {
        new AlertDialog.Builder(this, R.style.AlertDialogStyle)
                .setMessage(getString(R.string.dialog_temperature_save_successful))
                .setCancelable(false)
                .setPositiveButton(R.string.action_ok, (DialogInterface.OnClickListener) (dialog, id) -> finish())
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
        Button syncButton = (Button) findViewById(R.id.buttonSave);
        syncButton.setEnabled(true);
        TextView tv = (TextView) findViewById(R.id.textViewSaveStatus);
        tv.setText("");
    }

    private void showDialogUnknownCategory()
    {
        new AlertDialog.Builder(this, R.style.AlertDialogStyle)
                .setMessage(getString(R.string.error_unknown_category))
                .setCancelable(false)
                .setPositiveButton(R.string.action_ok, (DialogInterface.OnClickListener) (dialog, id) -> finish())
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
        Button syncButton = (Button) findViewById(R.id.buttonSave);
        syncButton.setEnabled(true);
        TextView tv = (TextView) findViewById(R.id.textViewSaveStatus);
        tv.setText("");
    }

    private boolean checkNetwork() {
        Log.d("DisplayMessageActivity", "checkNetwork()");

        ConnectivityManager connMgr = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        NetworkInfo.DetailedState dstate;
        if (networkInfo != null) {
            dstate = networkInfo.getDetailedState();
            Log.e("DisplayMessageActivity", "DetailedState: " + dstate);
        }
        // A network that exists but is not connected, or no active network at all, counts as
        // offline.
        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        } else {
            // Error internet
            Log.e("DisplayMessageActivity", "checkNetwork() no network");
            return false;
        }
    }

    @Override
    public void SyncCompleted(int result) {
        // The switch runs through runOnUiThread, so the dialogs and views are touched on the UI
        // thread whatever thread SyncCompleted is called on.
        runOnUiThread(() -> {
            switch (result) {
                // Only -1 keeps the stored samples for a later attempt. Any code other than -1, 0
                // or 1 does nothing, and the button stays disabled.
                case -1:
                    // Network problem
                    showDialogNetworkProblem();
                    break;
                case 0:
                    // Sync ok
                    // Remove samples that has been transmitted to server
                    mDataHandler.deleteSampleMeasurements();
                    showDialogSaveSuccessful();
                    break;
                // Code 1 deletes the stored samples without sending them, so the record cannot be
                // sent later.
                case 1:
                    // Unknown category, sample will not be transmitted
                    mDataHandler.deleteSampleMeasurements();
                    showDialogUnknownCategory();
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public void SyncError(int result) {
    }
}
