/*
 * Reports the phone's current status to the server in the background. The report covers the
 * username, an id, app package and version, network type, uptimes, device make, model and name, OS
 * release, locale, charging state and battery level. doInBackground builds the JSON body, POSTs it
 * without a token header, and returns whether a 2xx reply came back. No caller callback is
 * involved.
 */
package com.beltetec.ioliving.serverComms;

import android.bluetooth.BluetoothAdapter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import com.beltetec.ioliving.data.DataHandler;

import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.OutputStream;
import java.net.URL;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public class SendStatusTask extends AsyncTask<Void, Void, Boolean> {

    public final long mPhoneId;
    public final boolean mIsCharging;
    public final int mNetworkType;
    /**
     * Stored as a float although the constructor takes an int; for example, 87 becomes 87.0.
     */
    public final float mBatteryPercentage;
    public final DataHandler mDataHandler;

    /**
     * Callers pass battery percentage before network type, the reverse of the field order; both
     * are ints, so the compiler cannot catch a swapped pair.
     */
    public SendStatusTask(Long mac, boolean isCharging, int batteryPercentage, int networkType, DataHandler aDataHandler) {

        mPhoneId = mac;
        mIsCharging = isCharging;
        mBatteryPercentage = batteryPercentage;
        mNetworkType = networkType;
        mDataHandler = aDataHandler;
    }

    @Override
    public Boolean doInBackground(Void... params) {
        boolean returnValue = false;
        String appPackage = "com.beltetec.ioliving.instant";
        String appVersion = "1.14";
        BluetoothAdapter myDevice = BluetoothAdapter.getDefaultAdapter();
        String name = "";
        // Any failure reading the adapter name, including a null adapter, leaves device_name
        // empty.
        try {
            name = myDevice.getName();
        } catch (Exception e) {

        }

        // Taken from the DataHandler when the task runs, not when it is built.
        String email = mDataHandler.getUsername();
        String version = Build.MODEL;
        String manor = Build.MANUFACTURER;
        String androidVer = Build.VERSION.RELEASE;
        // Rounded seconds since boot, counting deep sleep; for example, 3,601,500 ms is 3601.5 s
        // and rounds to 3602.
        int systemUptime = (int) Math.round(SystemClock.elapsedRealtime() / 1000.0);
        int appUptime = -1;
        // A start time of zero or less is treated as unknown and sent as -1. Otherwise, a start
        // 90,400 ms ago gives 90.4 s, which rounds to 90.
        if (mDataHandler.getStartTime() > 0) {
            appUptime = (int) Math.round((System.currentTimeMillis() - mDataHandler.getStartTime()) / 1000.0);
        }

        JSONObject postdata = new JSONObject();
        // Put failures are ignored, so a field can be missing while the report is still sent.
        try {
            postdata.put("email", email);
            postdata.put("id", mPhoneId);
            postdata.put("package", appPackage);
            postdata.put("version", appVersion);
            postdata.put("network", mNetworkType);
            postdata.put("system_uptime", systemUptime);
            postdata.put("app_uptime", appUptime);
            postdata.put("manufacturer", manor);
            postdata.put("model", version);
            postdata.put("device_name", name);
            postdata.put("os", androidVer);
            // A full language tag such as en-US, not just the language code.
            postdata.put("language", Locale.getDefault().toLanguageTag());
            postdata.put("charging", mIsCharging);
            postdata.put("battery", mBatteryPercentage);
        } catch (Exception ignored) {
        }
        HttpsURLConnection urlConnection = null;
        try {
            URL url = new URL("https://www.service.example/api/consumer/mobile_app_status.php");
            urlConnection = (HttpsURLConnection) url.openConnection();

            urlConnection.setReadTimeout(10000);
            urlConnection.setConnectTimeout(15000); // milliseconds
            urlConnection.setDoOutput(true);
            urlConnection.setRequestProperty("Content-Type", "application/json");
            urlConnection.setUseCaches(false);
            urlConnection.setRequestProperty("Accept", "application/json");
            urlConnection.setRequestProperty("Connection", "close");
            urlConnection.setChunkedStreamingMode(0);

            OutputStream os = new BufferedOutputStream(
                    urlConnection.getOutputStream());
            os.write(postdata.toString().getBytes());
            os.flush();
            os.close();
            final int responseCode = urlConnection.getResponseCode();
            int http_content_length = urlConnection.getContentLength();
            Log.d("SendStatusTask", "Content length: " + http_content_length);
            // Only 2xx returns true; 403, 404 and every other code return false.
            if (responseCode >= HttpsURLConnection.HTTP_OK && responseCode < HttpsURLConnection.HTTP_MULT_CHOICE) {
                returnValue = true;
            } else {
                if (responseCode == HttpsURLConnection.HTTP_FORBIDDEN) {
                    returnValue = false;
                } else {
                    if (responseCode == HttpsURLConnection.HTTP_NOT_FOUND) {
                        returnValue = false;
                    } else {
                        returnValue = false;
                    }
                }
                return returnValue;
            }

            return returnValue;
        } catch (FileNotFoundException e) {
            // Both exception handlers fall through to the final false.
            Log.d("SendStatusTask", "FileNotFoundException:" + e);
        } catch (Exception e) {
            Log.d("SendStatusTask", "Something went wrong:" + e);
        } finally {
            // Disconnect runs on the return paths inside the try as well as after an exception.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return false;
    }

}
