package com.beltetec.ioliving.serverComms;

import android.os.AsyncTask;
import android.util.Log;

import com.beltetec.ioliving.data.DataHandler;
import com.beltetec.ioliving.helper.SyncWeightCallback;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Locale;
import java.util.Scanner;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

/**
 * Sends one weight reading. The result reaches the callback in onPostExecute on the main thread.
 */
public class SyncWeightDataTask extends AsyncTask<Void, Void, Boolean> {
  // Keep a copy of the weight device unique id.
  public final long mDeviceId;

  // Keep a copy of the authorisation token.
  public final String mAuthToken;

  // Keep a copy of the personnel id.
  public final String mPersonnel;

  // Keep a copy of the sub category.
  public final int mSubCategory;

  // Keep a copy of the weight.
  public final double mWeight;

  // Keep a copy of the reason.
  public final int mReason;

  // Keep a local copy of the call back interface.
  public final SyncWeightCallback mCallBack;

  /**
   * Base constructor.
   * @param caller A call back interface.
   */
  public SyncWeightDataTask(DataHandler dataHandler, long deviceId, int subCategory, String personnel, double weight, int reason, SyncWeightCallback caller) {
    this.mCallBack = caller;
    // The token is read once here, so later token changes do not affect this task.
    this.mAuthToken = dataHandler.getAuthToken();
    this.mDeviceId = deviceId;
    this.mSubCategory = subCategory;
    this.mPersonnel = personnel;
    this.mWeight = weight;
    this.mReason = reason;
  }

  @Override
  public Boolean doInBackground(Void... v) {
    boolean returnValue = false;

    // Create the JSON object that contains the measurements data and some additional information.
    JSONObject sendJson = new JSONObject();

    // A NaN or infinite weight makes put throw, which leaves "value", "personnel" and "reason"
    // out. The request is still sent.
    try {
      // Add the device id, sub category, weight, personnel id and reason to the JSON object.
      sendJson.put("deviceUid", mDeviceId);
      sendJson.put("category", mSubCategory);
      sendJson.put("value", mWeight);
      // With a null personnel, put removes the "personnel" key instead of storing null.
      sendJson.put("personnel", mPersonnel);
      sendJson.put("reason", mReason);

    } catch (Exception e) {
      // An error occurred creating the JSON object.
      Log.d("SyncWeightDataTask", "JSON exception:" + e.toString());
    }

    HttpsURLConnection urlConnection = null;
    try {
      // Open a URL connection to the transaction URL.
      URL url = new URL("https://www.sync-server.example/api/consumer/sync_weight_scale.php");
      urlConnection = ((HttpsURLConnection) url.openConnection());

      // Set up the connection.
      urlConnection.setReadTimeout(10000 /* milliseconds */);
      urlConnection.setConnectTimeout(15000 /* milliseconds */);
      urlConnection.setDoOutput(true);
      urlConnection.setRequestProperty("Content-Type", "application/json");
      urlConnection.setUseCaches(false);
      urlConnection.setRequestProperty("Accept", "application/json");
      urlConnection.setRequestProperty("permanent-token", this.mAuthToken);
      urlConnection.setRequestProperty("Connection", "close");
      // The device language, such as "en", is sent with the request.
      urlConnection.setRequestProperty("Accept-Language", Locale.getDefault().getLanguage());
      urlConnection.setChunkedStreamingMode(0);

      // Create the output stream writer and write the JSON object.
      OutputStream out = new BufferedOutputStream(urlConnection.getOutputStream());
      byte[] data = sendJson.toString().getBytes();
      out.write(data);
      out.flush();
      out.close();

      // Check the response code.
      int HttpResult = urlConnection.getResponseCode();
      int length = urlConnection.getContentLength();
      Log.d("SyncWeightDataTask", "Content length: " + length);

      // Any 2xx reply counts as success, and its body is never read.
      if (HttpResult >= 200 && HttpResult < 300) {
        returnValue = true;
      } else if (HttpResult == 403) {
        // A 403 reply gives false without reading its body.
        returnValue = false;
      } else {
        // Error responses carry their body on the error stream.
        InputStream in = new BufferedInputStream(urlConnection.getErrorStream());
        try {
          // An empty or non-JSON error body throws here. The catch below logs it, and the result
          // stays false.
          JSONObject finalResult = new JSONObject(new Scanner(in).useDelimiter("\\A").next());

          Log.e("SyncWeightDataTask", finalResult.toString());
          returnValue = false;
        } finally {
          in.close();
        }
      }
    } catch (FileNotFoundException e) {
      // There is no data on the server
      Log.d("SyncWeightDataTask", "FileNotFoundException:" + e.toString());
    } catch(Exception e) {
      // Something went wrong !!!
      Log.d("SyncWeightDataTask", "Something went wrong:" + e.toString());
    } finally {
      // Close the connection.
      if (urlConnection != null) {
        urlConnection.disconnect();
      }
    }

    return returnValue;
  }

  @Override
  public void onCancelled() {

  }

  /**
   * Send the result to the call back handler.
   * @param success True if the sync was successful; false otherwise.
   */
  @Override
  public void onPostExecute(final Boolean success) {
    // success is never null, because doInBackground returns a primitive boolean.
    mCallBack.SyncCompleted(success);
  }
}
