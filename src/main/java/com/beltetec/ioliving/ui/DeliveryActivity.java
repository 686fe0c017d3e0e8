/*
 * Drives a step-by-step delivery check screen. It finds a nearby device by Bluetooth scan, or
 * takes one from the DEVICE_ID_KEY intent extra, then connects and reads its measurements through
 * BtScanner. It syncs them to the server with SyncV2Task, shows a chart the user accepts or
 * rejects, and sends a comment with SaveDeliveryCommentTask. The integer mPhase is the shared
 * state: changePhase sets it and starts each step's work, while refreshUi rebuilds the visible
 * views from it. Button handlers and the scanner, sync and save callbacks move between phases, and
 * most callbacks act only while the screen is still in the phase they belong to. A main-thread
 * Handler runs a progress tick and a 20-second stop timer during the scan.
 */
package com.beltetec.ioliving.ui;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltetec.ioliving.catcherComms.BtScanner;
import com.beltetec.ioliving.data.BroadcastData;
import com.beltetec.ioliving.data.DataHandler;
import com.beltetec.ioliving.data.RouteMarker;
import com.beltetec.ioliving.helper.BtScannerCallback;
import com.beltetec.ioliving.helper.SaveDeliveryCommentCallback;
import com.beltetec.ioliving.helper.SyncV2Callback;
import com.beltetec.ioliving.instant.R;
import com.beltetec.ioliving.serverComms.SaveDeliveryCommentTask;
import com.beltetec.ioliving.serverComms.SyncV2Task;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DeliveryActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener, View.OnTouchListener,
		SyncV2Callback, SaveDeliveryCommentCallback, BtScannerCallback{

	// <editor-fold defaultstate="collapsed" desc="Class variables">
	public int mPhase = 0;
	// 15 No network
	// 14 Everything done, click OK

	public DataHandler mDataHandler;
	/**
	 * Created in onCreate before any changePhase call, because both the scan and the connect in
	 * phase 4 go through it.
	 */
	public BtScanner mCatcherCommsController;
	public long mDeviceId;
	public TextView mTextTitle;
	public TextView mTextDeliverySelectedDevice;
	public TextView mTextPlaceHolder;
	public EditText mComment;
	public ProgressBar mProgressBarIndeterminate;
	public ProgressBar mProgressBarDeterminate;
	/**
	 * Scan progress from 0 to about 100. It is reset in StartBluetoothScanning, raised by
	 * runnableScanProgress, and rounded by refreshUi in phase 1.
	 */
	public float mProgressBarPercentage;
	public RecyclerView mDeviceListView;
	public DeliveryDeviceAdapter mAdapter;
	/**
	 * Raw list of BroadcastData that the device list shows. It is built empty in onCreate and
	 * replaced in phase 3, and it stays null when a device id came in the intent.
	 */
	public ArrayList mDataset;
	public ImageView mGuideImage;
	public Button mButtonNext;
	public Button mButtonReject;
	public Button mButtonCancel;

	public Spinner mSpinnerFromSelection;
	public Spinner mSpinnerToSelection;
	public LinearLayout mSpinnerLayout;
	/**
	 * RouteMarker ids, not spinner positions; onItemSelected maps a position to the id.
	 */
	public int mSelectedOriginMarker;
	public int mSelectedDestinationMarker;
	public WebView mWebView;

	/**
	 * Attempt counts reported by onConnectionAttempt and shown in phase 4; changePhase(4) zeroes
	 * only the counter.
	 */
	public int mConnectionAttemptCounter;
	public int mMaxConnectionAttempts;
	public int mReadProgress;
	/**
	 * Time in whole seconds of the last phase 5 redraw, used by onReadProgress to throttle
	 * refreshes.
	 */
	public long mLastProgressRefresh;
	/**
	 * Last measurement id reported by onMeasurementsRead. It is sent with the comment, and
	 * deleteMeasurements is given it after a successful save.
	 */
	public long mLastIndex;
	/**
	 * Milliseconds since epoch at which the read finished, sent with the comment.
	 */
	public long mDeliveryTimestamp;
	/**
	 * Set true by Next on the chart and false by Reject, then sent with the comment in phase 11.
	 */
	public boolean mDeliveryAcceptance = true;

	/**
	 * Set to 1 only after StartBluetoothScanning has started the scan and posted its timers, and
	 * reset to 0 by StopBluetoothScanning or a failed start.
	 */
	public int mBluetoothScanState = 0;
	// 0 - not started
	// 1 - in progress
	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="Activity overrides & base functionality">
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// With a device id extra, the scan and list steps are skipped and the flow goes straight
		// to connecting. Without one, it sets up the device list and route spinners and waits in
		// phase 0 for the user. The location permission is asked for only in the scan case.
		Log.v("DeliveryActivity", "onCreate()");
		super.onCreate(savedInstanceState);

		// Get device id parameter (if any)
		boolean paramFound = false;
		if (getIntent().hasExtra("DEVICE_ID_KEY")) {
			mDeviceId = getIntent().getLongExtra("DEVICE_ID_KEY", 0);
			paramFound = true;
		}

		// If no id parameter, request permissions if needed
		if (!paramFound) {
			// The rationale dialog's OK button requests the same permission, so both branches end
			// in one system permission request.
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
				if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
					AlertDialog alertDialog = new AlertDialog.Builder(DeliveryActivity.this, R.style.AlertDialogStyle).create();
					alertDialog.setTitle(getResources().getString(R.string.alert_no_permission_title_location));
					alertDialog.setMessage(getResources().getString(R.string.alert_no_permission_text_location));
					alertDialog.setCanceledOnTouchOutside(false);
					final Activity activity = this;
					alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getResources().getString(android.R.string.ok),
							(dialog, which) -> ActivityCompat.requestPermissions(activity,
									new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
									123));
					alertDialog.show();
				} else {
					ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
							123);
				}
			}
		}

		// Init data handler and BLE & UI
		mDataHandler = DataHandler.getInstance(this);
		setContentView(R.layout.content_delivery);

		mCatcherCommsController = new BtScanner(this, mDataHandler);
		mTextTitle = findViewById(R.id.textViewDeliveryTitle);
		mTextDeliverySelectedDevice = findViewById(R.id.textViewDeliverySelectedDevice);
		mTextPlaceHolder = findViewById(R.id.textViewPlaceHolder);
		mDeviceListView = findViewById(R.id.recyclerViewDeviceList);
		mGuideImage = findViewById(R.id.imageViewDeliveryGuide);

		mProgressBarIndeterminate = findViewById(R.id.progressBarDeliveryIndeterminate);
		mProgressBarDeterminate = findViewById(R.id.progressBarDeliveryDeterminate);
		mButtonNext = findViewById(R.id.buttonDeliveryNext);
		mButtonReject = findViewById(R.id.buttonDeliveryReject);

		mButtonCancel = findViewById(R.id.buttonDeliveryCancel);

		mSpinnerLayout = findViewById(R.id.deliverySpinnerLayout);
		mSpinnerFromSelection = findViewById(R.id.spinnerDeliveryFromSelection);
		mSpinnerToSelection = findViewById(R.id.spinnerDeliveryToSelection);

		mWebView = findViewById(R.id.webViewDelivery);
		// A WebViewClient keeps the chart's page loads inside this WebView, and JavaScript is
		// enabled for that page.
		mWebView.setWebViewClient(new WebViewClient());
		mWebView.getSettings().setJavaScriptEnabled(true);

		mComment = findViewById(R.id.editTextTextDeliveryComment);

		RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);

		if (!paramFound) {
			// Init data sets, layout manager & adapter
			mDataset = new ArrayList<>();
			mAdapter = new DeliveryDeviceAdapter(mDataset);

			// Set layout manager and adapter
			mDeviceListView.setLayoutManager(mLayoutManager);
			mDeviceListView.setAdapter(mAdapter);
			// The listener reads the mDataset field at click time, so it sees the list that
			// changePhase(3) installs later, not the empty one created here.
			mDeviceListView.addOnItemTouchListener(new RecyclerItemClickListener(getBaseContext(), mDeviceListView,
					new RecyclerItemClickListener.OnItemClickListener() {
						@Override
						public void onItemClick(View view, int position) {
							mDeviceId = ((BroadcastData) mDataset.get(position)).deviceId;
							changePhase(4);
						}
						@Override
						public void onLongItemClick(View view, int position) {
						}
					}));

			//Load origins to spinner
			ArrayList<String> listOrigin = new ArrayList<>();
			// Names are added in getOrigins order, so a spinner position equals the index that
			// onItemSelected uses to find the RouteMarker. The destination list below follows the
			// same rule.
			for (int i = 0; i < mDataHandler.getOrigins().size(); i++) {
				listOrigin.add(((RouteMarker) mDataHandler.getOrigins().get(i)).name);
			}
			Log.v("DeliveryActivity", "List size: " + listOrigin.size());
			ArrayAdapter<String> dataAdapterOrigin = new ArrayAdapter<>(this, R.layout.spinner_item, listOrigin);
			dataAdapterOrigin.setDropDownViewResource(R.layout.spinner_dropdown_item);
			mSpinnerFromSelection.setAdapter(dataAdapterOrigin);

			//Load destinations to spinner
			ArrayList<String> listDestination = new ArrayList<>();
			for (int i = 0; i < mDataHandler.getDestinations().size(); i++) {
				listDestination.add(((RouteMarker) mDataHandler.getDestinations().get(i)).name);
			}
			Log.v("DeliveryActivity", "List size: " + listDestination.size());
			ArrayAdapter<String> dataAdapterDestination = new ArrayAdapter<>(this, R.layout.spinner_item, listDestination);
			dataAdapterDestination.setDropDownViewResource(R.layout.spinner_dropdown_item);
			mSpinnerToSelection.setAdapter(dataAdapterDestination);
		} else {
			// Starts the connection right away; onResume later calls refreshUi again and draws the
			// same phase 4 screen.
			changePhase(4);
		}

		// Setup Back button handling
		final OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
			@Override
			public void handleOnBackPressed() {
				handleBackButton();
			}
		};
		// Replaces the default back behaviour, so back always goes to the selection screen instead
		// of the previous activity.
		this.getOnBackPressedDispatcher().addCallback(this, callback);

		mDataHandler.checkDeliveryFeature();
	}

	/**
	 * Shared by back and Cancel. It opens SelectionActivityCompose and finishes this activity, and
	 * onDestroy then stops any running scan.
	 */
	private void handleBackButton() {
		Log.v("DeliveryActivity", "handleBackButton()");
		Intent intent = new Intent(this, SelectionActivityCompose.class);
		startActivity(intent);
		finish();
	}

	@Override
	public void onResume() {
		Log.v("DeliveryActivity", "onResume()");
		super.onResume();
		// Redraws whatever phase is current, for example after returning from the permission
		// dialog.
		refreshUi();
	}

	@Override
	public void onPause() {
		Log.v("DeliveryActivity", "onPause()");
		super.onPause();
	}

	@Override
	public void onDestroy() {
		Log.v("DeliveryActivity", "onDestroy()");
		super.onDestroy();
		// Clears the pending scan timers and the receiver, so runnables posted to the handler do
		// not keep calling refreshUi after the activity is gone.
		StopBluetoothScanning();
	}

	/**
	 * Every phase starts from the same hidden baseline, and only the views a case turns on are
	 * shown. A phase with no case, such as 12, keeps the title and indeterminate bar from before.
	 */
	private void refreshUi() {
		Log.v("DeliveryActivity", "refreshUi() " + mPhase);
		// Hide all by default to use less logic in case states
		mTextDeliverySelectedDevice.setVisibility(View.GONE);
		mSpinnerLayout.setVisibility(View.GONE);
		mProgressBarDeterminate.setVisibility(View.GONE);
		mGuideImage.setVisibility(View.GONE);
		mButtonNext.setVisibility(View.GONE);
		mButtonReject.setVisibility(View.GONE);
		mDeviceListView.setVisibility(View.GONE);
		mWebView.setVisibility(View.GONE);
		mComment.setVisibility(View.GONE);
		mTextPlaceHolder.setVisibility(View.GONE);
		mButtonNext.setText(R.string.action_next);
		mButtonCancel.setVisibility(View.GONE);

		// mProgressBarIndeterminate is not in the baseline above, so each case sets its visibility
		// itself.
		switch (mPhase)
		{
			case 15:
				mTextTitle.setText(R.string.text_error_no_network);
				mProgressBarIndeterminate.setVisibility(View.GONE);
				mButtonNext.setText(android.R.string.ok);
				mButtonNext.setVisibility(View.VISIBLE);
				break;
			case 0:
				mTextTitle.setText(R.string.delivery_text_welcome);
				mGuideImage.setImageDrawable(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.device_close_by));
				mGuideImage.setVisibility(View.VISIBLE);
				mProgressBarIndeterminate.setVisibility(View.GONE);
				mButtonNext.setVisibility(View.VISIBLE);
				mButtonCancel.setVisibility(View.VISIBLE);
				break;
			case 1:
				mTextTitle.setText(R.string.text_please_wait_scanning);
				mProgressBarDeterminate.setVisibility(View.VISIBLE);
				// The float percentage is rounded for the bar; for example, 37.6 shows as 38.
				mProgressBarDeterminate.setProgress(Math.round(mProgressBarPercentage));
				mProgressBarIndeterminate.setVisibility(View.GONE);
				mDeviceListView.setVisibility(View.VISIBLE);
				mButtonCancel.setVisibility(View.VISIBLE);
				break;
			case 2:
				mTextTitle.setText(R.string.text_error_no_device);
				mProgressBarIndeterminate.setVisibility(View.GONE);
				mButtonNext.setText(R.string.action_try_again);
				mButtonNext.setVisibility(View.VISIBLE);
				mButtonCancel.setVisibility(View.VISIBLE);
				break;
			case 3:
				mTextTitle.setText(R.string.delivery_text_select_device);
				mDeviceListView.setVisibility(View.VISIBLE);
				mProgressBarIndeterminate.setVisibility(View.GONE);
				mButtonNext.setVisibility(View.GONE);
				mButtonCancel.setVisibility(View.VISIBLE);
				break;
			case 4:
				mTextTitle.setText(R.string.text_please_wait_connecting);
				// idToString shows only the last four hex digits of the id. The connections text
				// takes the attempt counter and maximum from onConnectionAttempt.
				mTextDeliverySelectedDevice.setText(getResources().getString(R.string.delivery_text_device_id, idToString(mDeviceId)));
				mTextPlaceHolder.setText(getResources().getString(R.string.delivery_text_connections, mConnectionAttemptCounter, mMaxConnectionAttempts));
				mTextPlaceHolder.setVisibility(View.VISIBLE);
				mTextDeliverySelectedDevice.setVisibility(View.VISIBLE);
				mProgressBarIndeterminate.setVisibility(View.VISIBLE);
				mButtonCancel.setVisibility(View.VISIBLE);
				break;
			case 5:
				mTextTitle.setText(R.string.text_please_wait_reading);
				mTextDeliverySelectedDevice.setText(getResources().getString(R.string.delivery_text_device_id, idToString(mDeviceId)));
				// mReadProgress comes from onReadProgress and is shown here only at the throttled
				// redraws.
				mTextPlaceHolder.setText(getResources().getString(R.string.delivery_text_progress, mReadProgress));
				mTextPlaceHolder.setVisibility(View.VISIBLE);
				mTextDeliverySelectedDevice.setVisibility(View.VISIBLE);
				mProgressBarIndeterminate.setVisibility(View.VISIBLE);
				mButtonCancel.setVisibility(View.VISIBLE);
				break;
			case 6:
				mTextTitle.setText(R.string.delivery_text_bt_connection_error);
				mTextDeliverySelectedDevice.setText(getResources().getString(R.string.delivery_text_device_id, idToString(mDeviceId)));
				mTextDeliverySelectedDevice.setVisibility(View.VISIBLE);
				mProgressBarIndeterminate.setVisibility(View.GONE);
				mButtonNext.setText(android.R.string.ok);
				mButtonNext.setVisibility(View.VISIBLE);
				break;
			case 7:
				mTextTitle.setText(R.string.text_bt_read_error);
				mTextDeliverySelectedDevice.setText(getResources().getString(R.string.delivery_text_device_id, idToString(mDeviceId)));
				mTextDeliverySelectedDevice.setVisibility(View.VISIBLE);
				mProgressBarIndeterminate.setVisibility(View.GONE);
				mButtonNext.setText(android.R.string.ok);
				mButtonNext.setVisibility(View.VISIBLE);
				break;
			case 8:
				mTextTitle.setText(R.string.delivery_text_choose_route);
				mTextDeliverySelectedDevice.setText(getResources().getString(R.string.delivery_text_device_id, idToString(mDeviceId)));
				mTextDeliverySelectedDevice.setVisibility(View.VISIBLE);
				mSpinnerLayout.setVisibility(View.VISIBLE);
				mProgressBarIndeterminate.setVisibility(View.GONE);
				mButtonNext.setVisibility(View.VISIBLE);
				mButtonCancel.setVisibility(View.VISIBLE);
				break;
			case 9:
				mTextTitle.setText(R.string.text_saving);
				mProgressBarIndeterminate.setVisibility(View.VISIBLE);
				mButtonCancel.setVisibility(View.VISIBLE);
				break;
			case 10:
				mTextTitle.setText(R.string.delivery_text_chart_title);
				mTextDeliverySelectedDevice.setText(getResources().getString(R.string.delivery_text_device_id, idToString(mDeviceId)));
				mTextDeliverySelectedDevice.setVisibility(View.VISIBLE);
				mWebView.setVisibility(View.VISIBLE);
				// The chart request carries the auth token as a header, with the device id
				// appended in decimal. Each refreshUi in this phase, including one from onResume,
				// reloads the page.
				Map<String, String> headers = new HashMap<>();
				headers.put("permanent-token", mDataHandler.getAuthToken());
				mWebView.loadUrl("https://www.vendor.example/account/delivery_chart.php?id=" + mDeviceId, headers);
				mProgressBarIndeterminate.setVisibility(View.GONE);
				mButtonNext.setText(R.string.action_accept);
				mButtonReject.setVisibility(View.VISIBLE);
				mButtonNext.setVisibility(View.VISIBLE);
				mButtonCancel.setVisibility(View.VISIBLE);
				break;
			case 11:
				mTextTitle.setText(R.string.delivery_text_comment);
				mTextDeliverySelectedDevice.setText(getResources().getString(R.string.delivery_text_device_id, idToString(mDeviceId)));
				mTextDeliverySelectedDevice.setVisibility(View.VISIBLE);
				mComment.setVisibility(View.VISIBLE);
				mProgressBarIndeterminate.setVisibility(View.GONE);
				mButtonNext.setVisibility(View.VISIBLE);
				mButtonCancel.setVisibility(View.VISIBLE);
				break;
			case 13:
				mTextTitle.setText(R.string.text_save_error);
				mProgressBarIndeterminate.setVisibility(View.GONE);
				mButtonNext.setText(android.R.string.ok);
				mButtonNext.setVisibility(View.VISIBLE);
				break;
			case 14:
				mTextTitle.setText(R.string.delivery_text_completed);
				mGuideImage.setImageDrawable(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.device_off));
				mGuideImage.setVisibility(View.VISIBLE);
				mProgressBarIndeterminate.setVisibility(View.GONE);
				mButtonNext.setText(android.R.string.ok);
				mButtonNext.setVisibility(View.VISIBLE);
				break;
			case 16:
				mTextTitle.setText(R.string.delivery_text_error_place_missing);
				mProgressBarIndeterminate.setVisibility(View.GONE);
				mButtonNext.setText(android.R.string.ok);
				mButtonNext.setVisibility(View.VISIBLE);
				break;
			default:
				break;
		}
	}

	/**
	 * Next has a different meaning per phase. It starts or retries the scan, confirms a device,
	 * closes the screen from error and end phases, accepts the chart, or sends the comment.
	 */
	public void onClickNext(View view) {
		switch (mPhase)
		{
			case 0:
			case 2:
				// Moves to phase 1 only when the scan really started; on failure the screen stays
				// and StartBluetoothScanning has already shown a toast.
				if (StartBluetoothScanning())
					changePhase(1);
				break;
			case 3:
				changePhase(4);
				break;
			case 6:
			case 7:
			case 13:
			case 14:
			case 15:
			case 16:
				finish();
				break;
			case 8:
				changePhase(9);
				break;
			case 10:
				mDeliveryAcceptance = true;
				changePhase(11);
				break;
			case 11:
				String comment = mComment.getText().toString();
				// Combines the measurement id and time recorded in onMeasurementsRead with the
				// accept or reject choice. Its result comes back through
				// SaveDeliveryCommentCompleted.
				SaveDeliveryCommentTask saveDeliveryCommentDataTask = new SaveDeliveryCommentTask(mDataHandler.getAuthToken(), mLastIndex, mDeliveryTimestamp, mDeviceId, comment, mDeliveryAcceptance, this);
				saveDeliveryCommentDataTask.execute();
				// Phase 12 has no case in changePhase or refreshUi, so the comment screen stays
				// visible until SaveDeliveryCommentCompleted moves to 13 or 14.
				changePhase(12);
				break;
			default:
				break;
		}
	}

	/**
	 * Marks the delivery as rejected and goes to the comment step; the comment is sent from there
	 * by Next.
	 */
	public void onClickReject(View view) {
		mDeliveryAcceptance = false;
		changePhase(11);
	}

	public void onClickCancel(View view) {
		handleBackButton();
	}

	/**
	 * Sets mPhase and starts the work of the new phase: it fills the device list for 3, connects
	 * for 4, and checks the network and starts the sync for 9. Callers that must redraw without a
	 * phase change call refreshUi directly.
	 */
	private void changePhase(int aPhase) {
		Log.v("DeliveryActivity", "changePhase(" + aPhase + ")");
		// Re-entering the current phase does nothing, so the connect or sync work of phases 4 and
		// 9 is never started twice in a row.
		if (aPhase == mPhase)
			return;

		// Hides the soft keyboard on every phase change, for example when leaving the comment
		// field.
		View view = this.getCurrentFocus();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}

		mPhase = aPhase;
		switch (aPhase) {
			case 5:
			case 6:
			case 7:
			case 8:
			case 10:
			case 11:
			case 13:
			case 14:
			case 16:
				refreshUi();
				break;
			case 1:
			case 2:
				refreshUi();
				break;
			case 3:
				// Same arguments as the count in runnableStopScan, which chooses phase 3 only when
				// that count is at least one.
				mDataset = mDataHandler.getDeliveryDevices(-65, 20000L);

				// Specify an adapter
				mAdapter = new DeliveryDeviceAdapter(mDataset);
				mDeviceListView.setAdapter(mAdapter);
				mAdapter.notifyDataSetChanged();

				refreshUi();
				break;
			case 4:
				// Both counters restart before connecting. The device id is passed in the form
				// that mDataHandler.idToString gives, not the short form shown on screen.
				mReadProgress = 0;
				mConnectionAttemptCounter = 0;
				mCatcherCommsController.connectToDevice(mDataHandler.idToString(mDeviceId), this, 0);
				refreshUi();
				break;
			case 9:
				// Without a network, mPhase is set straight to 15, bypassing this method, and the
				// dialog is only informational; the OK button on the phase 15 screen then finishes
				// the activity.
				if (!checkNetwork()) {
					new AlertDialog.Builder(this, R.style.AlertDialogStyle)
							.setMessage(R.string.dialog_no_network)
							.setPositiveButton(R.string.action_ok, (dialog, which) -> {
								//Nothing happens.
							})
							.setIcon(android.R.drawable.ic_dialog_alert)
							.show();
					// Moves to the no network phase so the screen offers a way to continue.
					mPhase = 15;
					refreshUi();
					return;
				}
				// Unique phone id for server comms
				String android_id = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID).toUpperCase();
				BigInteger val = new BigInteger(android_id, 16);
				long phoneId = val.longValue();

				// Sync data
				SyncV2Task syncDataTask = new SyncV2Task(phoneId, this);
				// The result arrives through SyncCompleted or SyncError.
				syncDataTask.execute(mDataHandler.generateSyncv2Json());
				break;
		}
	}

	public void syncData(View v) {
		Log.v("DeliveryActivity", "syncData()");
	}

	public void closeError(View v) {
		Log.v("DeliveryActivity", "closeError()");
		// Closes the screen without going to the selection activity.
		finish();
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		Log.v("DeliveryActivity", "onItemSelected()");
		SharedPreferences appPreferences = getSharedPreferences("settings", Context.MODE_PRIVATE);
		SharedPreferences.Editor prefEditor = appPreferences.edit();

		if(parent.getId() == (R.id.spinnerDeliveryFromSelection)) {
			Log.v("DeliveryActivity", "onItemSelected - spinnerDeliveryFromSelection");
			mSelectedOriginMarker = ((RouteMarker) mDataHandler.getOrigins().get(position)).id;
		}else if(parent.getId() == (R.id.spinnerDeliveryToSelection)){
			Log.v("DeliveryActivity", "onItemSelected - spinnerDeliveryToSelection");
			mSelectedDestinationMarker = ((RouteMarker) mDataHandler.getDestinations().get(position)).id;
		}else{
			Log.e("DeliveryActivity", "Unknown item listened: " + parent.getId());
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Hides the keyboard, then returns false so the touched view still handles the event
		// normally.
		Log.v("DeliveryActivity", "onTouch()");
		InputMethodManager imm = (InputMethodManager)getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		v.getId();
		return false;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.v("DeliveryActivity", "onActivityResult()");
		super.onActivityResult(requestCode, resultCode, data);
	}

	// <editor-fold defaultstate="collapsed" desc="Helper functions">
	private boolean checkNetwork() {
		// Returns true only when an active network exists and reports itself connected; a missing
		// ConnectivityManager counts as no network. The detailed state is only logged.
		Log.d("DeliveryActivity", "checkNetwork()");
		NetworkInfo networkInfo;
		ConnectivityManager connMgr = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connMgr != null) {
			networkInfo = connMgr.getActiveNetworkInfo();
		} else {
			networkInfo = null;
		}

		if (networkInfo != null) {
			NetworkInfo.DetailedState state = networkInfo.getDetailedState();
			Log.w("DeliveryActivity", "DetailedState: " + state.toString());
		}
		if (networkInfo != null && networkInfo.isConnected()) {
			return true;
		}
		Log.e("DeliveryActivity", "checkNetwork() no network");
		return false;
	}

	/**
	 * Returns true when a scan is running, whether newly started or already started, and false
	 * when Bluetooth is off or the scan could not start. In both false cases the user is told by a
	 * toast.
	 */
	private boolean StartBluetoothScanning() {
		Log.v("DeliveryActivity", "StartBluetoothScanning()");
		// A second call during a scan must not register the receiver or post the timers again.
		if (mBluetoothScanState == 1) {
			// Already enabled
			return true;
		}

		BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
		BluetoothAdapter bluetoothAdapter = null;
		if (bluetoothManager != null) {
			bluetoothAdapter = bluetoothManager.getAdapter();
		}
		if (bluetoothAdapter != null && (bluetoothAdapter.getState() == BluetoothAdapter.STATE_ON)) {
			IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
			// Registered before the scan starts, so adapter on and off changes during the scan
			// reach mReceiver.
			registerReceiver(mReceiver, filter);
			if (!bluetoothAdapter.isEnabled()) {
		  		Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);

				try {
					startActivityForResult(enableBtIntent, 100);
				} catch (SecurityException e) {
				}
				return false;
			}

			mProgressBarPercentage = 0;
			// Drops any earlier stop timer so only the one posted below can end this scan.
			handler.removeCallbacks(runnableStopScan);

			if (!mCatcherCommsController.startScan(this)) {
				// Undoes the registration above, so a failed start leaves no receiver behind.
				unregisterReceiver(mReceiver);
				Toast.makeText(this, getString(R.string.no_bluetooth_error), Toast.LENGTH_LONG).show();
				return false;
			}
			// The stop timer fires after 20000 ms, and the progress tick starts 200 ms from now
			// and re-posts itself.
			handler.postDelayed(runnableStopScan, 20000L);
			handler.postDelayed(runnableScanProgress, 200);
			// Set only once the scan has started and its stop and progress callbacks are pending.
			mBluetoothScanState = 1;

			return true;
		}
		Toast.makeText(this, getString(R.string.no_bluetooth_error), Toast.LENGTH_LONG).show();
		mBluetoothScanState = 0;
		return false;
	}

	/**
	 * Can be called whether or not a scan is running, for example from onDestroy. It stops the
	 * scanner only while the adapter is on, always cancels both timers, and resets the scan state.
	 */
	private void StopBluetoothScanning() {
		Log.v("DeliveryActivity", "StopBluetoothScanning()");
		BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
		BluetoothAdapter bluetoothAdapter = null;
		if (bluetoothManager != null) {
			bluetoothAdapter = bluetoothManager.getAdapter();
		}
		if ((bluetoothAdapter != null) && (bluetoothAdapter.getState() == BluetoothAdapter.STATE_ON)) {
			mCatcherCommsController.stopScan();
		}
		handler.removeCallbacks(runnableStopScan);
		handler.removeCallbacks(runnableScanProgress);

		// unregisterReceiver throws IllegalArgumentException when mReceiver is not registered,
		// which is caught so this method can run in any state.
		try {
			unregisterReceiver(mReceiver);
		} catch (IllegalArgumentException e) {
		}
		mBluetoothScanState = 0;
	}
	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="Bluetooth handling">
	// Receives bond state and adapter state changes
	public final BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			Log.v("DeliveryActivity", "BroadcastReceiver");
			String action = intent.getAction();

			// Intents without an action are ignored.
			if ((action == null)) {
				return;
			}

			if (action.equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
				BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
				try {
					String name = device.getName();
					String address = device.getAddress();
					Log.v("DeliveryActivity", "device.getBondState() " + device.getBondState());
					if (device.getBondState() == BluetoothDevice.BOND_NONE) {
						Log.v("DeliveryActivity", "Device " + name + " (" + address + ") not bonded");
			    	}
					if (device.getBondState() == BluetoothDevice.BOND_BONDING) {
						Log.v("DeliveryActivity", "Device " + name + " (" + address + ") trying to bond");
					}
					if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
						Log.v("DeliveryActivity", "Device " + name + " (" + address + ") bonded");
					}
				} catch (SecurityException exc) {
					// ignore exception
				}
			}

			if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
				// A missing state extra gives BluetoothAdapter.ERROR, which falls to the default
				// log line.
				final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
				TextView errorTextView = ((TextView)findViewById(R.id.textViewError));
				LinearLayout normalLayout = ((LinearLayout)findViewById(R.id.spinnerDisplayFood));
				LinearLayout smalllayout = ((LinearLayout)findViewById(R.id.temperatureDisplay));
				LinearLayout errorLayout = ((LinearLayout)findViewById(R.id.errorDisplay));
				switch (state) {
				case BluetoothAdapter.STATE_OFF: 		Log.d("DeliveryActivity", "STATE_OFF"); break;
				// StopBluetoothScanning unregisters mReceiver, so it is registered again right
				// after; otherwise the later STATE_ON change would not arrive.
				case BluetoothAdapter.STATE_TURNING_OFF: 	Log.d("DeliveryActivity", "STATE_TURNING_OFF"); normalLayout.setVisibility(View.INVISIBLE); smalllayout.setVisibility(View.INVISIBLE); errorLayout.setVisibility(View.VISIBLE); errorTextView.setText(getResources().getString(R.string.no_bluetooth_error)); StopBluetoothScanning(); registerReceiver(mReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)); break;
				// Unregistering first keeps a single registration, because StartBluetoothScanning
				// registers mReceiver again. The scan state is 0 after the earlier stop, so the
				// restart runs fully.
				case BluetoothAdapter.STATE_ON: 		Log.d("DeliveryActivity", "STATE_ON"); normalLayout.setVisibility(View.VISIBLE); smalllayout.setVisibility(View.VISIBLE); errorLayout.setVisibility(View.INVISIBLE); try { unregisterReceiver(mReceiver); } catch (IllegalArgumentException e) { } StartBluetoothScanning(); break;
				case BluetoothAdapter.STATE_TURNING_ON: Log.d("DeliveryActivity", "STATE_TURNING_ON"); break;
				default:						Log.d("DeliveryActivity", "STATE something else"); break;
				}
			}
		}
	};
	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="Runnable handlers">
	public final Handler handler = new Handler();

	/**
	 * Posted 20000 ms after a scan starts. It stops scanning and chooses the next phase from how
	 * many delivery devices were found.
	 */
	public final Runnable runnableStopScan = new Runnable() {
		@Override
		public void run() {
			StopBluetoothScanning();

			// Count found devices
			int deviceCount = mDataHandler.getDeliveryDevices(-65, 20000L).size();
			// Zero devices leads to the retry screen and one or more to the device list, so
			// exactly one of these branches runs.
			if (deviceCount == 0) {
				changePhase(2);
			}
			if (deviceCount >= 1) {
				changePhase(3);
			}
		}
	};

	public final Runnable runnableScanProgress = new Runnable() {
		@Override
		public void run() {
			Log.v("DeliveryActivity", "runnableScanProgress" + mProgressBarPercentage);
			// Adds just under one percent per tick, so about 100 ticks of 200 ms bring the bar
			// near 100 over roughly the same 20 seconds as the stop timer.
			mProgressBarPercentage += 0.9999999776482582;
			// Stops re-posting once the bar reaches 100; StopBluetoothScanning also cancels it
			// earlier.
			if (mProgressBarPercentage < 100)
				handler.postDelayed(runnableScanProgress, 200);
			refreshUi();
		}
	};
	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="callback functions">
	public final String idToString(long id) {
		// Pads the id to 12 lowercase hex digits and keeps the last four, in upper case. For
		// example, 0x1A2B3C4D5E6F gives "1a2b3c4d5e6f" and then "5E6F". An id needing more than 12
		// digits, including any negative id, returns an empty string.
		String idString = String.format(Locale.US, "%012x", id);
		String tempString = "";
		int length = idString.length();

		if (length == 12) {
			tempString = idString.substring(length-4, 12);
		}
		return tempString.toUpperCase(Locale.getDefault());
	}

	@Override
	public void SyncCompleted(final int response, final String errorMessage) {
		// Measurements are marked as synced only on a 200 response, but any completed sync moves
		// on to the chart.
		if (response == 200) {
			mDataHandler.updateSyncedMeasurements();
		}
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// runOnUiThread is used in this and the other callbacks so that phase changes and
				// view updates run on the UI thread, whatever thread the callback arrives on.
				changePhase(10);
			}
		});
	}

	@Override
	public void SyncError(final int error, final String errorMessage) {
		// Any sync error ends at the save error screen, whose OK button closes the activity.
		Log.v("DeliveryActivity", "SyncError(" + error +", " + errorMessage + ")");
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				changePhase(13);
			}
		});
	}

	@Override
	public void onMeasurementsRead(final String currentDeviceMac, final int status, long lastMeasurementId) {
		Log.v("DeliveryActivity", "onMeasurementsRead(" + currentDeviceMac +", " + status + ", " + lastMeasurementId + ")");
		// The id and time are stored before the phase check, so they are updated even when the
		// result is not acted on.
		mLastIndex = lastMeasurementId;
		mDeliveryTimestamp = System.currentTimeMillis();
		// Only a read that finishes while the reading screen is shown starts the sync.
		if (mPhase == 5) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (status == 0)
						changePhase(9);
					else
						changePhase(9);
				}
			});
		}
	}

	@Override
	public void onMeasurementReadError(int error) {
		// Read errors are acted on only while reading and connection errors only while connecting,
		// so a late error cannot replace a screen that has already moved on.
		if (mPhase == 5) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					changePhase(7);
				}
			});
		}
	}

	@Override
	public  void onConnectionError(int error) {
		if (mPhase == 4) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					changePhase(6);
				}
			});
		}
	}

	@Override
	public  void onGenericError() {
		// Unlike the callbacks around it, this one changes the phase to the connection error
		// screen whatever the current phase is.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				changePhase(6);
			}
		});
	}

	@Override
	public void onConnectionStatusChange(int status) {
		Log.v("DeliveryActivity", "onConnectionStatusChange(" + status + ")");
		// Only status 8 while connecting moves the flow to reading. Seeding mLastProgressRefresh
		// here starts the throttle used by onReadProgress.
		if ((mPhase == 4) && (status == 8)) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					mLastProgressRefresh = System.currentTimeMillis()/1000;
					changePhase(5);
				}
			});
		}
	}

	@Override
	public void onConnectionAttempt(int attempt, int max) {
		Log.v("DeliveryActivity", "onConnectionAttempt(" + attempt + "/" + max + ")");
		if (mPhase == 4) {
			// The counts are stored before the hop to the UI thread, and the phase 4 text reads
			// them when refreshUi runs.
			mMaxConnectionAttempts = max;
			mConnectionAttemptCounter = attempt;
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					refreshUi();
				}
			});
		}
	}

	@Override
	public void onReadProgress(int progress) {
		Log.v("DeliveryActivity", "onReadProgress(" + progress + ")");
		if (mPhase == 5) {
			// Every progress value is stored, but the screen is redrawn only when the current
			// second is more than one past the last redraw. For example, with a last redraw at
			// second 100, the next is at second 102.
			mReadProgress = progress;
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if ((System.currentTimeMillis()/1000) > (mLastProgressRefresh + 1)) {
						mLastProgressRefresh = System.currentTimeMillis()/1000;
						refreshUi();
					}
				}
			});
		}
	}

	@Override
	public void onCommandWritten() {
	}

	@Override
	public void SaveDeliveryCommentCompleted(boolean success) {
		Log.v("DeliveryActivity", "SaveDeliveryCommentCompleted");
		// Acts only while the comment is still being sent, so a late reply after the user has left
		// that phase is ignored.
		if (mPhase == 12) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (success) {
						// Deletes the local measurements using the id recorded when the read
						// finished, and only after the server confirmed the save.
						mDataHandler.deleteMeasurements(mLastIndex);
						changePhase(14);
					} else {
						changePhase(13);
					}
				}
			});
		}
	}

	@Override
	public void SaveDeliveryCommentError(int response, String error) {
		Log.v("DeliveryActivity", "SaveDeliveryCommentError(" + response + ", " + error + ")");
	}
	// </editor-fold>
}
