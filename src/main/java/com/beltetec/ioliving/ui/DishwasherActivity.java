/*
 * Runs a one-device BLE capture flow. The Next button requests permissions or asks for Bluetooth
 * to be enabled, and the result callbacks start a scan plus a 200 ms progress ticker.
 * onDeviceFound locks onto the first close, matching advertiser and passes each packet to
 * handlePacket. handlePacket collects distinct packets by number and, once the advertised count is
 * reached, stops scanning, builds temperatureSamples and charts them. Next then becomes an accept
 * action that uploads the samples through UploadCallback; if the ticker reaches 100 first, the
 * scan ends with a retry prompt.
 */
package com.beltetec.ioliving.ui;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.beltetec.ioliving.instant.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.text.CharsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import no.nordicsemi.android.support.v18.scanner.ScanRecord;
import no.nordicsemi.android.support.v18.scanner.ScanResult;

import com.google.gson.JsonObject;

import com.beltetec.ioliving.catcherComms.BleScanner;

import com.beltetec.ioliving.data.ApiServiceFactory;
import com.beltetec.ioliving.data.MeasurementCodec;
import com.beltetec.ioliving.data.ScannedDevice;
import com.beltetec.ioliving.data.TemperatureMeasurement;
import com.beltetec.ioliving.data.TemperatureMeasurementKt;
import com.beltetec.ioliving.data.TemperatureSample;

import retrofit2.Call;

/**
 * Screen that scans BLE advertisements of a dishwasher sensor, charts the received
 * temperature measurements and uploads them.
 */
public final class DishwasherActivity extends AppCompatActivity implements BleScanner.BleScanCallback {

    /**
     * Distinct packets of the current scan, at most one per packet number; cleared when a scan is
     * requested and replaced by a copy sorted by packet number once the set is complete.
     */
    private List packets = new ArrayList();
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the activity; it schedules progressRunnable.
     */
    private final Handler handler = new Handler();
    /**
     * Scan progress from 0 to 100, raised by one on every 200 ms tick; reaching 100 ends the scan
     * as a timeout.
     */
    private float progress;
    private final ProgressRunnable progressRunnable = new ProgressRunnable();
    TextView mTextTitle;
    private TextView mTextSelectedDevice;
    private ImageView mGuideImage;
    private Button mButtonNext;
    private Button mButtonReject;
    private Button mButtonCancel;
    private ProgressBar mProgressBarDeterminate;
    private com.github.mikephil.charting.charts.LineChart mChart;
    private BleScanner bleScanner;
    /**
     * First advertiser that passed the filters in onDeviceFound; once set, packets from any other
     * address are dropped, and its address feeds the displayed id and the upload.
     */
    private ScannedDevice selectedDevice;
    /**
     * Samples generated from the sorted packets; null until a full set has arrived, and read by
     * uploadMeasurements.
     */
    private List temperatureSamples;
    private ActivityResultLauncher enableBluetoothLauncher;
    private final ActivityResultLauncher permissionsLauncher;

    public static final Companion companion = new Companion(null);

    /**
     * Both launchers are registered during construction because AndroidX requires
     * registerForActivityResult before the activity is started; each result either starts the scan
     * or finishes the activity.
     */
    public DishwasherActivity() {
        this.enableBluetoothLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onEnableResult(this, (ActivityResult) result));
        this.permissionsLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                result -> onPermissionsResult(this, (Map) result));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dishwasher);

        // Extended BLE advertising is required
        if (!this.supportsExtendedAdvertising(this)) {
            String message = this.getString(R.string.feature_not_supported);
            showMessage(message);
            // finish() does not stop this method, so the view setup below still runs before the
            // activity closes.
            this.finish();
        }

        View view = this.findViewById(R.id.textViewDishwasherTitle);
        this.mTextTitle = (TextView) view;
        view = this.findViewById(R.id.textViewDishwasherSelectedDevice);
        this.mTextSelectedDevice = (TextView) view;
        view = this.findViewById(R.id.imageViewDishwasherGuide);
        this.mGuideImage = (ImageView) view;
        view = this.findViewById(R.id.buttonDishwasherNext);
        this.mButtonNext = (Button) view;
        view = this.findViewById(R.id.buttonDishwasherReject);
        this.mButtonReject = (Button) view;
        view = this.findViewById(R.id.buttonDishwasherCancel);
        this.mButtonCancel = (Button) view;
        view = this.findViewById(R.id.progressBarDishwasherDeterminate);
        this.mProgressBarDeterminate = (ProgressBar) view;
        view = this.findViewById(R.id.chartDishwasher);
        this.mChart = (com.github.mikephil.charting.charts.LineChart) view;
        ((Button)this.mButtonNext).setOnClickListener(clicked
                -> onNextClicked(this, clicked));
        ((Button)this.mButtonReject).setOnClickListener(clicked
                -> onRejectClicked(this, clicked));
        ((Button)this.mButtonCancel).setOnClickListener(clicked
                -> onCancelClicked(this, clicked));
        // Next keeps its layout label here, so its first press is treated as a scan request; only
        // the accept label selects upload.
        this.mTextTitle.setText(R.string.delivery_text_welcome);
        ((ImageView)this.mGuideImage).setImageDrawable(ContextCompat.getDrawable(this.getApplicationContext(), R.drawable.device_close_by));
        // Initialize BleScanner
        this.bleScanner = new BleScanner((Context) this, (BleScanner.BleScanCallback) this);

    }

    /**
     * On API 31 and later the runtime scan, connect and fine-location permissions are requested;
     * earlier versions only ask the user to turn Bluetooth on. Both result callbacks start the
     * scan, so Next never starts it directly.
     */
    private void requestBlePermissions() {
        if (Build.VERSION.SDK_INT >= 31) {
            this.permissionsLauncher.launch(new String[]{"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT", "android.permission.ACCESS_FINE_LOCATION"});
        } else {
            Intent enableBtIntent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
            this.enableBluetoothLauncher.launch(enableBtIntent);
        }
    }

    /**
     * Plots the samples with the timestamp as x, which AxisTimeFormatter reads as seconds, and the
     * temperature as y; touch, zoom, legend and right axis are disabled, so the chart is a static
     * picture.
     */
    private final void showTemperatureChart(List temperatureSamples) {
        List entries;
        ArrayList entryList;
        this.mChart.setVisibility(View.VISIBLE);
        this.mChart.getDescription().setText("");
        // Entries are sorted by timestamp because LineChart expects ascending x values;
        // collectionSizeOrDefault only presizes the list.
        entries = (List)CollectionsKt.sortedWith(temperatureSamples, (java.util.Comparator)(new TemperatureComparator()));
        entryList = new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10));
        Iterator iterator = entries.iterator();

        while(iterator.hasNext()) {
            TemperatureSample sample = (TemperatureSample)iterator.next();
            entryList.add(new Entry(sample.getTimeStamp(), sample.getTemperature()));
        }

        LineDataSet dataSet = new LineDataSet((List)entryList, "Temperature Over Time");
        dataSet.setColor(Color.RED);
        dataSet.setDrawValues(true);
        dataSet.setDrawCircles(false);
        dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        dataSet.setCubicIntensity(0.2F);
        LineData lineData = new LineData(dataSet);
        this.mChart.setData(lineData);
        this.mChart.getDescription().setEnabled(false);
        this.mChart.getLegend().setEnabled(false);
        this.mChart.getAxisRight().setEnabled(false);
        this.mChart.setTouchEnabled(false);
        this.mChart.setPinchZoom(false);
        this.mChart.setScaleEnabled(false);
        this.mChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        this.mChart.getXAxis().setValueFormatter((ValueFormatter)(new DishwasherActivity.AxisTimeFormatter()));
        // Left-axis labels step by at least 0.5 temperature units.
        this.mChart.getAxisLeft().setGranularity(0.5F);
        this.mChart.invalidate();
    }

    /**
     * Decodes one packet that already lacks the two leading manufacturer bytes. Bytes 0-1 hold the
     * interval and bytes 2-3 the time since the last measurement, both high byte first. Byte 4 is
     * the battery level, and byte 5 carries the packet number in its high nibble and the count in
     * its low nibble; the payload follows. Data shorter than this six-byte header is ignored.
     */
    private final void handlePacket(byte[] data) {
        if (data.length < 6) {
            return;
        }

        // Bytes 0x01, 0x2C give 256 + 44 = 300; masking with 0xFF stops sign extension for bytes
        // above 0x7F.
        int measurementInterval = (data[0] & 0xFF) << 8 | data[1] & 0xFF; // (2 bytes)
        int timeSinceLastMeasurement = (data[2] & 0xFF) << 8 | data[3] & 0xFF; // (2 bytes)
        int batteryLevel = data[4] & 0xFF; // (1 byte)

        // the following is (1 byte) in length and split into 4 bits per variable
        byte header = data[5];
        // Header 0x23 gives packet number 2 and a count nibble of 3; the mask also drops the sign
        // bits that the shift keeps for negative bytes.
        int broadcastPacketNumber = (header >> 4) & 0x0F; // First 4 bits
        int totalNumberOfPackets = header & 0x0F; // Last 4 bits

        // Empty when data is exactly six bytes long.
        byte[] measurementDataPayload = Arrays.copyOfRange(data, 6, data.length);

        TemperatureMeasurement foundValue = null;

        // Linear search for a stored packet with the same number; a repeated broadcast of a known
        // number is skipped entirely, including the log below.
        Iterator iterator = this.packets.iterator();
        while(iterator.hasNext()) {
            TemperatureMeasurement packet = (TemperatureMeasurement)iterator.next();
            if (packet.getPacketNumber() == broadcastPacketNumber) {
                foundValue = packet;
                break;
            }
        }

        TemperatureMeasurement blePacket = foundValue;
        if (blePacket == null) {
            TemperatureMeasurement bp = new TemperatureMeasurement(broadcastPacketNumber, measurementDataPayload);
            this.packets.add(bp);
            // Completion needs totalNumberOfPackets + 1 distinct packet numbers: with a count
            // nibble of 3, the fourth distinct number completes the set. Four-bit fields limit a
            // set to 16 packets.
            if (this.packets.size() == totalNumberOfPackets + 1) {
                // Stopping the scan and the ticker first keeps the timeout branch from overwriting
                // this result screen.
                this.bleScanner.stopScan();
                this.handler.removeCallbacks((Runnable)this.progressRunnable);
                this.mProgressBarDeterminate.setVisibility(View.GONE);
                this.mButtonCancel.setVisibility(View.GONE);
                this.mButtonReject.setVisibility(View.VISIBLE);
                this.mTextTitle.setText(this.getResources().getString(R.string.delivery_text_chart_title));
                this.mTextSelectedDevice.setVisibility(View.VISIBLE);
                TextView deviceText = this.mTextSelectedDevice;
                Resources resources = this.getResources();
                int deviceIdRes = R.string.delivery_text_device_id;
                Object[] formatArgs = new Object[1];
                // Device address without colons, in groups of four characters
                String deviceId = null;
                // Address AA:BB:CC:DD:EE:FF becomes AABBCCDDEEFF and then AABB CCDD EEFF; without
                // a selected device the format argument stays null.
                ScannedDevice device = this.selectedDevice;
                if (device != null) {
                    String address = device.getAddress();
                    if (address != null) {
                        String strippedAddress = StringsKt.replace(address, ":", "", false);
                        if (strippedAddress != null) {
                            List<String> chunks = StringsKt.chunked(strippedAddress, 4);
                            if (chunks != null) {
                                deviceId = String.join(" ", chunks);
                            }
                        }
                    }
                }

                formatArgs[0] = deviceId;
                deviceText.setText((CharSequence)resources.getString(deviceIdRes, formatArgs));
                this.mButtonNext.setText(this.getString(R.string.action_accept_measurements));
                this.mButtonNext.setVisibility(View.VISIBLE);
                // Packets arrive in any order, so they are sorted by number before samples are
                // built; the interval and the time since the last measurement come from the packet
                // that completed the set.
                this.packets = CollectionsKt.toMutableList((Collection)CollectionsKt.sortedWith(this.packets, (java.util.Comparator)(new PacketComparator())));
                this.temperatureSamples = TemperatureMeasurementKt.generateTemperatureSamples(this.packets, timeSinceLastMeasurement, measurementInterval, 0L, 0L);
                this.showTemperatureChart(this.temperatureSamples);
            }

            String tag = "DishwasherActivity";
            String message = "Measurement Interval: " + measurementInterval + ", Time Since Last Measurement: " + timeSinceLastMeasurement + ", Battery Level: " + batteryLevel + ", Broadcast Packet Number: " + broadcastPacketNumber + ", Total Number of Packets: " + totalNumberOfPackets;
            Log.d(tag, message);
        }

    }

    /**
     * Keeps only the hex digits and parses them as one base-16 number masked to 48 bits, so
     * AA:BB:CC:DD:EE:FF gives 0xAABBCCDDEEFF. A string with no hex digits, or one too large for a
     * long, throws NumberFormatException.
     */
    private final long parseMacAddress(String macAddress) {
        String cleanMac = (new Regex("[^a-fA-F0-9]")).replace((CharSequence)macAddress, "");
        return Long.parseLong(cleanMac, CharsKt.checkRadix(16)) & 0xFFFFFFFFFFFFL;
    }

    /**
     * Returns false when the Bluetooth service or adapter is missing or the API level is below 26;
     * the SDK_INT test runs before isLeExtendedAdvertisingSupported, which needs API 26.
     */
    private final boolean supportsExtendedAdvertising(Context context) {
        Object service = context.getSystemService("bluetooth");
        BluetoothManager manager = service instanceof BluetoothManager ? (BluetoothManager)service : null;
        BluetoothAdapter bluetoothAdapter = manager != null ? manager.getAdapter() : null;
        return bluetoothAdapter != null && Build.VERSION.SDK_INT >= 26 ? bluetoothAdapter.isLeExtendedAdvertisingSupported() : false;
    }

    /**
     * The button label selects the mode. The accept label, set only after a full packet set has
     * been charted, triggers the upload; any other label, such as the initial one or Try again,
     * restarts capture.
     */
    private static final void onNextClicked(DishwasherActivity this$0, View view) {
        if (Intrinsics.areEqual(this$0.mButtonNext.getText(), this$0.getString(R.string.action_accept_measurements))) {
            this$0.mTextTitle.setText(this$0.getString(R.string.text_saving));
            // On success SaveCompletedAction toasts and finishes the activity; on failure
            // UploadCallback replaces this title with the save-error text.
            this$0.uploadMeasurements( new SaveCompletedAction(this$0));
        } else {
            // The launch is asynchronous, so the view changes below happen before the scan starts
            // in the result callback.
            this$0.requestBlePermissions();
            this$0.mButtonNext.setVisibility(View.GONE);
            this$0.progress = 0.0F;
            // Clearing packets resets completion counting; selectedDevice is kept, so a retry only
            // accepts the device chosen earlier.
            this$0.packets.clear();
            this$0.mProgressBarDeterminate.setProgress((int)this$0.progress);
            this$0.mProgressBarDeterminate.setVisibility(View.VISIBLE);
            this$0.mGuideImage.setVisibility(View.GONE);
            this$0.mTextTitle.setText(this$0.getString(R.string.text_please_wait_scanning));
        }
    }

    private static final void onRejectClicked(DishwasherActivity this$0, View view) {
        this$0.finish();
    }

    private static final void onCancelClicked(DishwasherActivity this$0, View view) {
        this$0.finish();
    }

    /**
     * A result code of -1 is Activity.RESULT_OK. The ticker is posted together with the scan, so
     * the 100-tick, roughly 20-second timeout starts at the same moment.
     */
    private static final void onEnableResult(DishwasherActivity this$0, ActivityResult result) {
        if (result.getResultCode() == -1) {
            this$0.bleScanner.startScan(this$0, null);
            this$0.handler.postDelayed((Runnable)this$0.progressRunnable, 200L);
        } else {
            String message = this$0.getString(R.string.permissions_not_granted);
            this$0.showMessage(message);
            this$0.finish();
        }

    }

    /**
     * Scans only when every requested permission was granted, and an empty result map counts as
     * granted; any denial shows a toast and finishes the activity.
     */
    private static final void onPermissionsResult(DishwasherActivity this$0, Map permissions) {
        Set entries = permissions.entrySet();
        boolean allGranted;
        if (entries instanceof Collection && entries.isEmpty()) {
            allGranted = true;
        } else {
            Iterator iterator = entries.iterator();

            while(true) {
                if (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry)iterator.next();
                    if ((Boolean) entry.getValue()) {
                        continue;
                    }

                    allGranted = false;
                    break;
                }

                allGranted = true;
                break;
            }
        }

        if (allGranted) {
            this$0.bleScanner.startScan(this$0, null);
            this$0.handler.postDelayed((Runnable)this$0.progressRunnable, 200L);
        } else {
            String message = this$0.getString(R.string.permissions_not_granted);
            this$0.showMessage(message);
            this$0.finish();
        }

    }

    /**
     * Converts the selected address to a 48-bit number, encodes it with temperatureSamples and
     * sends the request asynchronously; UploadCallback then runs onSuccess or sets the error
     * title. Without a selected address, checkNotNull throws before any request is made.
     */
    private final void uploadMeasurements(Function0 onSuccess) {
        ScannedDevice device = this.selectedDevice;
        Long macNumber = null;
        if (device != null) {
            String address = device.getAddress();
            if (address != null) {
                macNumber = this.parseMacAddress(address);
            }
        }

        Intrinsics.checkNotNull(macNumber);
        long hubMacNumber = (long)macNumber;

        // Prepare the API request
        JsonObject request = MeasurementCodec.encode(hubMacNumber, this.temperatureSamples);
        Call call = ApiServiceFactory.INSTANCE.create().sendTemperatureDataB64(request);
        call.enqueue(new UploadCallback(onSuccess, this));
    }

    /**
     * Accepts an advertisement only when its RSSI is -60 or more and its data for company id 414
     * is at least 8 bytes long. That length leaves the six-byte header after two bytes are cut.
     * Bytes are signed, so values of 0x80 and above count as negative and fail the at-least-61
     * test. The first matching address becomes selectedDevice, and a value above 61 selects a
     * device without delivering a packet.
     */
    @Override
    public void onDeviceFound(BluetoothDevice device, ScanResult result) {
        // Only consider devices whose signal strength is at least -60 dBm
        if (result.getRssi() >= -60) {
            ScanRecord scanRecord = result.getScanRecord();
            if (scanRecord != null) {
                byte[] manufacturerData = scanRecord.getManufacturerSpecificData(414);
                if (manufacturerData != null && manufacturerData.length >= 8) {
                    // the second byte of the manufacturer data must be at least 61
                    if (manufacturerData[1] >= 61) {
                        if (this.selectedDevice == null) {
                            String address = device.getAddress();
                            this.selectedDevice = new ScannedDevice(address, null, 2, null);
                        } else {
                            ScannedDevice current = this.selectedDevice;
                            if (!Intrinsics.areEqual(current.getAddress(), device.getAddress())) {
                                return;
                            }
                        }

                        if (manufacturerData[1] == 61) {
                            this.handlePacket(Arrays.copyOfRange(manufacturerData, 2, manufacturerData.length));
                        }

                    }
                }
            }
        }

    }

    /**
     * Scan failures and scan end trigger nothing; only the progress ticker ends an unsuccessful
     * scan.
     */
    @Override
    public void onScanFailed(int errorCode) {
    }

    @Override
    public void onScanFinished(){

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the scan and removing the ticker keeps later callbacks from updating the views
        // of a destroyed activity.
        this.bleScanner.stopScan();
        this.handler.removeCallbacks((Runnable)this.progressRunnable);
    }

    /**
     * Posts the toast to the UI thread so callers on any thread can use it; it is package-private
     * so that SaveCompletedAction and UploadCallback can call it.
     */
    final void showMessage(String message) {
        this.runOnUiThread(() -> showToast(this, message));
    }

    private static final void showToast(DishwasherActivity this$0, String $message) {
        Toast.makeText((Context)this$0, $message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Has no members; the constructor taking a marker argument only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Truncates the x value to whole seconds, multiplies by 1000 to get milliseconds and formats
     * hours and minutes in the default time zone and locale.
     */
    public static final class AxisTimeFormatter extends ValueFormatter {
        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            long timestampMillis = (long)value * 1000L;
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
            String formatted = sdf.format(new Date(timestampMillis));
            return formatted;
        }
    }

    /**
     * Each run adds one to progress and updates the bar, rescheduling itself every 200 ms until
     * progress reaches 100. At 100, about 20 s after the scan started, it stops the scan and shows
     * Try again, so the next Next press restarts capture.
     */
    private final class ProgressRunnable implements Runnable {
        @Override
        public void run() {
            StringBuilder builder = new StringBuilder();
            builder = builder.append("runnableScanProgress");
            DishwasherActivity activity = DishwasherActivity.this;
            String message = builder.append(activity.progress).toString();
            Log.v("DishwasherActivity", message);
            activity = DishwasherActivity.this;
            activity.progress += 1.0F;
            DishwasherActivity.this.mProgressBarDeterminate.setProgress(MathKt.roundToInt(DishwasherActivity.this.progress));
            if (DishwasherActivity.this.progress < 100.0F) {
                DishwasherActivity.this.handler.postDelayed((Runnable)this, 200L);
            } else {
                DishwasherActivity.this.bleScanner.stopScan();
                DishwasherActivity.this.handler.removeCallbacks((Runnable)this);
                DishwasherActivity.this.mProgressBarDeterminate.setVisibility(View.GONE);
                DishwasherActivity.this.mTextTitle.setText(DishwasherActivity.this.getString(R.string.text_error_no_device));
                DishwasherActivity.this.mButtonNext.setText(DishwasherActivity.this.getString(R.string.action_try_again));
                DishwasherActivity.this.mButtonNext.setVisibility(View.VISIBLE);
            }

        }
    }

}
