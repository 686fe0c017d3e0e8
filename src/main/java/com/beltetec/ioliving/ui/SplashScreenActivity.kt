/*
 * Runs the splash screen. onCreate stamps a start time, clears DataHandler data and selected keys
 * in the "settings" preferences, registers the QR-scan launcher, builds the LoginTask view model
 * and asks for any missing location or Bluetooth permissions. Each onResume reads the stored auth
 * token and checks connectivity. Without a token it shows the Next/Login buttons when online, or
 * hides them behind a progress bar while a retry task is posted. With a token and a network it
 * opens SelectionActivityCompose in a cleared task. The state field keeps a second QR scan from
 * starting while one is open.
 */
package com.beltetec.ioliving.ui

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.beltetec.ioliving.instant.R
import com.beltetec.ioliving.data.DataHandler
import com.beltetec.ioliving.data.showToast
import com.beltetec.ioliving.dialog.DialogClickListener
import com.beltetec.ioliving.listener.ButtonClickListener
import com.beltetec.ioliving.network.NetworkRetryTask
import kotlin.jvm.internal.Ref
import unnamed.AppViewModelFactory
import unnamed.LoginTask

/**
 * Implementing OnRequestPermissionsResultCallback routes the results of
 * ActivityCompat.requestPermissions calls made here into onRequestPermissionsResult.
 */
class SplashScreenActivity : AppCompatActivity(), ActivityCompat.OnRequestPermissionsResultCallback {

    lateinit var viewModel: LoginTask
    /**
     * Holds one of the STATE_ constants. launchQrScanner moves it from STATE_IDLE to
     * STATE_QR_SCAN, and the scan callback and the logged-in branch of onResume set it back to
     * STATE_IDLE.
     */
    var state = STATE_IDLE
    lateinit var progressBar: ProgressBar
    lateinit var statusText: TextView
    lateinit var nextButton: Button
    lateinit var loginButton: Button
    lateinit var dataHandler: DataHandler
    /**
     * Reloaded from the "settings" preferences on every onResume. An empty value means no login is
     * stored.
     */
    var authToken: String = ""


    companion object {
        private const val STATE_IDLE = 0
        private const val STATE_QR_SCAN = 1
        private const val STATE_LOGIN = 2

        private const val BUTTON_CLICK_EVENT_NEXT = 0
        private const val BUTTON_CLICK_EVENT_LOGIN = 1
        private const val DIALOG_CLICK_EVENT_PERMISSION_DENIED = 2

        /**
         * Results are told apart by code. PERMISSION_REQUEST_CODE is the startup batch, checked
         * per permission. PERMISSION_REQUEST_CODE_CAMERA is checked only on its first result and
         * leads to the scanner on success.
         */
        private const val PERMISSION_REQUEST_CODE = 0
        private const val PERMISSION_REQUEST_CODE_CAMERA = 101

        private const val AUTH_TOKEN_PREF_NAME = "authtoken"
    }


    lateinit var qrScanLauncher: ActivityResultLauncher<Intent>
    val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
    }
    /**
     * Each call builds a new main-looper Handler, a new IntRef counter starting at 0 and a new
     * NetworkRetryTask. The task therefore runs on the UI thread and gets a mutable counter it
     * shares by reference.
     */
    fun scheduleNetworkRetry() {
        val mainHandler = Handler(Looper.getMainLooper())
        val retryCounter = Ref.IntRef()
        val networkCheckRunnable = NetworkRetryTask(this, mainHandler, retryCounter)

        mainHandler.removeCallbacks(networkCheckRunnable)
        mainHandler.post(networkCheckRunnable)
    }

    /**
     * Calls made while not idle are ignored. A second tap during a scan finds STATE_QR_SCAN and
     * launches nothing until the result callback resets the state.
     */
    fun launchQrScanner() {
        if (state == STATE_IDLE)
        {
            state = STATE_QR_SCAN
            val intent = Intent(this, QrActivityCompose::class.java)
            qrScanLauncher.launch(intent)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // permissions[i] is paired with grantResults[i], and one dialog is built per denied
            // entry. If both Bluetooth permissions are denied, two dialogs are shown.
            for (i in permissions.indices) {
                val permission = permissions[i]
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    Log.d("SplashScreenActivity", "Permission granted: $permission")
                } else {
                    Log.d("SplashScreenActivity", "Permission denied: $permission")
                    val dialog = AlertDialog.Builder(this)
                        .setTitle(getString(R.string.dialog_title_permission_missing))
                        .setMessage(getString(R.string.dialog_message_permission_required))
                        .setPositiveButton(getString(R.string.dialog_button_ok),
                            DialogClickListener(this, DIALOG_CLICK_EVENT_PERMISSION_DENIED, this)
                        )
                        .setCancelable(false)
                        .create()
                    // Together with setCancelable(false), this leaves the OK button, handled by
                    // DialogClickListener with DIALOG_CLICK_EVENT_PERMISSION_DENIED, as the only
                    // way to close the dialog.
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.show()
                }
            }
        }

        // An empty grantResults counts as a denial here and shows the toast instead of opening the
        // scanner.
        if (requestCode == PERMISSION_REQUEST_CODE_CAMERA)
        {
            // Check if the camera permission was granted
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchQrScanner()
            }
            else{
                val texterror = getString(R.string.lbl_cameraperm_false)
                showToast(this, texterror)
            }
        }
    }
    /**
     * Returns true only when the active network reports a Wi-Fi, cellular or Ethernet transport,
     * checked in that order. It returns false when there is no active network (null capabilities)
     * or when none of the three transports is present.
     */
    fun checkNetwork() : Boolean {
        Log.d("SplashScreenActivity", "checkNetwork()")
        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        if (capabilities != null) {
            when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    Log.d("SplashScreenActivity", "Network is WIFI")
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    Log.d("SplashScreenActivity", "Network is CELLULAR")
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                    Log.d("SplashScreenActivity", "Network is ETHERNET")
                }
                else -> {
                    Log.e("SplashScreenActivity", "checkNetwork() no network")
                    return false
                }
            }
            return true
        }
        else{
            Log.e("SplashScreenActivity", "checkNetwork() no network")
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("SplashScreenActivity", "onCreate")

        supportActionBar?.hide()
        setContentView(R.layout.newactivity_splash_screen)

        nextButton = findViewById(R.id.btnNext)
        nextButton.setOnClickListener(ButtonClickListener(BUTTON_CLICK_EVENT_NEXT, this))
        loginButton = findViewById(R.id.btnLogin)
        loginButton.setOnClickListener(ButtonClickListener(BUTTON_CLICK_EVENT_LOGIN, this))
        progressBar = findViewById(R.id.timerProgress)
        statusText = findViewById(R.id.imageText)

        //---initialize the global time
        dataHandler = DataHandler.getInstance(this)
        Log.v("DataHandler", "setStartTime()")
        val startTime = System.currentTimeMillis()
        // The start time is written with commit, which is synchronous, before clearData runs.
        val dataEditor = dataHandler.mEditor
        dataEditor.putLong("start_time", startTime)
        dataEditor.commit()
        dataHandler.clearData()

        //clear preferences
        val preferences = getSharedPreferences("settings", Context.MODE_PRIVATE)
        val editor = preferences.edit()
        editor.remove("temperatureDeviceId")
        editor.remove("userId")
        editor.remove("samplePlaceId")
        editor.remove("temperatureCategoryId")
        editor.remove("temperatureSubCategoryId")
        editor.remove("categoryMin")
        editor.remove("categoryMax")
        editor.apply()


        // Registered in onCreate, which still precedes STARTED. A successful scan's "result" extra
        // is only logged here, and state returns to STATE_IDLE.
        qrScanLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        { result ->
            state = STATE_IDLE
            if (result.resultCode == RESULT_OK) {
                val resultString = result.data?.getStringExtra("result")
                Log.d("SelectionActivity", "QR result is $resultString")
            }
        }

        // The Application and the value 3 are passed to AppViewModelFactory. ViewModelProvider
        // keeps the same LoginTask for this activity across configuration changes.
        val factory = AppViewModelFactory(this.application, 3)
        viewModel = ViewModelProvider(this, factory)[LoginTask::class.java]



        // Location is always requested. BLUETOOTH_CONNECT and BLUETOOTH_SCAN are runtime
        // permissions only from Android 12 (S), so they are added only at that level or above.
        val permissionsToRequest = arrayListOf(
            Manifest.permission.ACCESS_FINE_LOCATION
        )


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
        {
            permissionsToRequest.add( Manifest.permission.BLUETOOTH_CONNECT )
            permissionsToRequest.add(Manifest.permission.BLUETOOTH_SCAN)
        }


        // This local function reads permissionsToRequest from onCreate. If location is granted on
        // an Android 12 device without Bluetooth permissions, only the two Bluetooth permissions
        // are requested.
        fun checkPermissions() {
            Log.d("SplashScreenActivity", "checkPermissions")

            val permissionsNeeded = permissionsToRequest.filter {
                ContextCompat.checkSelfPermission(
                    this,
                    it
                ) != PackageManager.PERMISSION_GRANTED
            }

            if (permissionsNeeded.isNotEmpty()) {
                ActivityCompat.requestPermissions(
                        this,
                        permissionsNeeded.toTypedArray(),
                        PERMISSION_REQUEST_CODE
                    )
            } else {
                Log.d(
                    "SplashScreenActivity",
                    "Permissions granted, proceeding with activity setup"
                )
                // The version label is filled only when nothing had to be requested. A launch that
                // shows the permission prompt leaves it unset on this path.
                val versionTextView: TextView = findViewById(R.id.versionTextView)
                versionTextView.text = "v1.16.7"
            }
        }

        checkPermissions()
    }

    override fun onResume() {
        super.onResume()
        Log.d("SplashScreenActivity", "onResume")
        val preferences = getSharedPreferences("settings", Context.MODE_PRIVATE)
        // With "" as the default, a missing key gives an empty token, which selects the
        // not-logged-in branch.
        authToken = preferences.getString(AUTH_TOKEN_PREF_NAME, "").toString()
        if (authToken.isEmpty())
        {
            // While offline, both buttons are hidden so nothing can proceed until the posted retry
            // task runs.
            if (!checkNetwork()) {
                nextButton.visibility = View.INVISIBLE
                loginButton.visibility = View.INVISIBLE
                progressBar.visibility = View.VISIBLE
                scheduleNetworkRetry()
            }
          else{
              // In STATE_LOGIN the button and progress visibility are left as they are.
              if (state != STATE_LOGIN) {
                  nextButton.visibility = View.VISIBLE
                  loginButton.visibility = View.VISIBLE
                  progressBar.visibility = View.INVISIBLE
              }
            }
        }
        else// login done already. show selection
        {
            // With a stored token but no network, the views are left unchanged and only a retry is
            // scheduled.
            if (!checkNetwork()) {
                scheduleNetworkRetry()
            }
            else {
                state = STATE_IDLE
                val intent = Intent(this@SplashScreenActivity, SelectionActivityCompose::class.java)
                // CLEAR_TASK together with NEW_TASK removes this splash screen from the task, so
                // Back from the selection screen does not return here.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            }
        }
    }



}
