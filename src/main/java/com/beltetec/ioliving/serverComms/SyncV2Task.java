package com.beltetec.ioliving.serverComms;

import android.os.AsyncTask;
import android.util.Log;

import com.beltetec.ioliving.helper.SyncV2Callback;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Scanner;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts per-device datasets. The outcome is reported only through the callback, which runs on the
 * worker thread. doInBackground always returns true.
 */
public class SyncV2Task extends AsyncTask<JSONArray, Void, Boolean> {
  // The name of the class to use as a tag when logging.
  private final static String TAG = SyncV2Task.class.getSimpleName();

  // The id of the phone.
  public final long phoneId;

  // A callback handler to pass results to.
  public final SyncV2Callback syncV2Callback;

  public SyncV2Task(final long aPhoneId, final SyncV2Callback callback) {
    phoneId = aPhoneId;
    syncV2Callback = callback;
  }

  @Override
  public void onPreExecute() {
    super.onPreExecute();
  }

  @Override
  public Boolean doInBackground(final JSONArray... params) {
    Log.v(TAG, "doInBackground()");
    // Create the JSON object that contains the measurements data and some additional information.
    JSONObject requestJson = new JSONObject();

    try {
      requestJson.put("id", phoneId);
      // Here the timestamp field is "gatewayTime", not "currentTime".
      requestJson.put("gatewayTime", System.currentTimeMillis());

      // Only the first array is sent. With no arguments this throws, and the catch below only logs
      // it.
      JSONArray devicesDatasets = params[0];
      requestJson.put("deviceDatasets", devicesDatasets);
    } catch (Exception e) {
      Log.e(TAG, e.toString());
    }

    HttpsURLConnection urlConnection = null;
    try {
      try {
        Log.i(TAG, "WWW sync_v2.php start");
        // Open a URL connection to the transaction URL.
        URL url = new URL("https://www.sync-server.example/api/external/sync_v2.php");
        urlConnection = ((HttpsURLConnection) url.openConnection());

        // Set up the connection.
        urlConnection.setReadTimeout(60000);
        urlConnection.setConnectTimeout(60000);
        urlConnection.setDoOutput(true);
        urlConnection.setRequestProperty("Content-Type", "application/json");
        urlConnection.setUseCaches(false);
        urlConnection.setRequestProperty("Accept", "application/json");
        urlConnection.setRequestProperty("Connection", "close");
        urlConnection.setChunkedStreamingMode(0);

        // Create the output stream writer and write the JSON object.
        OutputStream out = new BufferedOutputStream(urlConnection.getOutputStream());
        byte[] data = requestJson.toString().getBytes();
        out.write(data);
        out.flush();
        out.close();

        // Check the response code.
        urlConnection.connect();
        int httpResponseCode = urlConnection.getResponseCode();

        if (httpResponseCode >= 200 && httpResponseCode < 300) {
          InputStream in = new BufferedInputStream(urlConnection.getInputStream());

          try {
            JSONObject finalResult = new JSONObject(new Scanner(in).useDelimiter("\\A").next());
            Log.v(TAG, "200 OK response received with json: " + finalResult.toString());
            // The reply's content is not used, and any 2xx reply is reported as 200.
            handleMeasurementsSyncResponse(finalResult);
          } catch (JSONException e) {
            // An exception occurred during parsing of the JSON response.
            Log.e(TAG, "JSONException: " + e.toString());
            // A reply that is not JSON is logged and reported as an error.
            e.printStackTrace();
            syncV2Callback.SyncError(0, "");
          } finally {
            try {
              in.close();
            } catch (Exception closeException) {
              Log.d(TAG, "Close failed:" + closeException.toString());
            }
          }
        } else if (httpResponseCode == 403) {

          // Access was refused for this user.
          syncV2Callback.SyncError(0, "");
        } else {
          // An error occurred. Unable to sync data.
          syncV2Callback.SyncError(0, "");
        }

        Log.i(TAG, "WWW sync_v2.php stop");
      } catch (FileNotFoundException e) {
        // These are expected exceptions, most likely to occur when no Internet connection is available
        Log.d(TAG, "FileNotFoundException:" + e.toString());
      } catch (Exception e) {
        // These are expected exceptions, most likely to occur when no Internet connection is available
        Log.d(TAG, "Something went wrong:" + e.toString());
        // Code 1 separates failures to reach the server from the code 0 used for HTTP errors.
        syncV2Callback.SyncError(1, "Unable to contact server");
      }
    }finally {
      if (urlConnection != null) {
        urlConnection.disconnect();
      }
    }

    // onPostExecute ignores this value.
    return true;
  }

  @Override
  public void onProgressUpdate(Void... values) {
  }

  @Override
  public void onPostExecute(final Boolean aBoolean) {
  }

  @Override
  public void onCancelled(final Boolean aBoolean) {
  }

  @Override
  public void onCancelled() {
    super.onCancelled();
  }

  public final void handleMeasurementsSyncResponse(final JSONObject finalResult) {
    Log.v(TAG, "handleMeasurementsSyncResponse()");
    syncV2Callback.SyncCompleted(200, "");
  }
}
