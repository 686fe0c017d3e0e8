package com.beltetec.ioliving.serverComms;

import android.os.AsyncTask;
import android.util.Log;

import com.beltetec.ioliving.helper.SyncSampleCallback;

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
 * Posts the phone's measurements and reports the outcome through the callback. The task returns
 * true only when a 2xx reply parses as JSON.
 */
public class SyncDataTask extends AsyncTask<JSONArray, Void, Boolean> {
  // The name of the class to use as a tag when logging.
  private final static String TAG = SyncDataTask.class.getSimpleName();

  // An authentication token for this request.
  public final String mAuthToken;

  // The id of the phone.
  public final long mPhoneId;

  // A callback handler to pass results to.
  public final SyncSampleCallback mCallBack;

  // The lot number; -1 when not set.
  public int mLotNumber;

  public SyncDataTask(String authToken, long phoneId, SyncSampleCallback caller) {
    // -1 marks the lot number as unset. Nothing in this class reads or changes it.
    this.mLotNumber = -1;
    this.mAuthToken = authToken;
    this.mPhoneId = phoneId;
    this.mCallBack = caller;
  }

  @Override
  public Boolean doInBackground(JSONArray... params) {
    boolean returnValue = false;

    // Create the JSON object that contains the measurements data and some additional information.
    JSONObject requestJson = new JSONObject();

    // A failure while building the request is only logged, and the request is still sent with
    // whatever fields were added.
    try {
      requestJson.put("id", mPhoneId);
      requestJson.put("currentTime", System.currentTimeMillis());

      // Only the first array passed to execute is sent. Calling execute with no arguments throws
      // here, and the outer catch only logs it.
      JSONArray measurements = params[0];
      requestJson.put("measurements", measurements);
    } catch (Exception e) {
      Log.e(TAG, e.toString());
    }

    HttpsURLConnection urlConnection = null;
    try {
      // Open a URL connection to the transaction URL.
      URL url = new URL("https://www.sync-server.example/api/consumer/sync_instant_v2.php");
      urlConnection = ((HttpsURLConnection) url.openConnection());

      // Set up the connection.
      urlConnection.setReadTimeout(15000);
      urlConnection.setConnectTimeout(10000);
      urlConnection.setDoOutput(true);
      urlConnection.setRequestProperty("Content-Type", "application/json");
      urlConnection.setUseCaches (false);
      urlConnection.setRequestProperty("Accept","application/json");
      urlConnection.setRequestProperty("permanent-token", mAuthToken);
      urlConnection.setRequestProperty("Connection", "close");
      // A chunk length of 0 uses the platform's default chunk size, so the body length need not be
      // known in advance.
      urlConnection.setChunkedStreamingMode(0);

      // Create the output stream writer and write the JSON object.
      OutputStream out = new BufferedOutputStream(urlConnection.getOutputStream());
      byte[] data = requestJson.toString().getBytes();
      out.write(data);
      out.flush();
      out.close();

      // Check the response code.
      int httpResponseCode = urlConnection.getResponseCode();
      // This is -1 when the reply has no Content-Length, as with chunked replies. It is only
      // logged.
      int length = urlConnection.getContentLength();

      Log.d(TAG, "Content length: " + length);
      if (httpResponseCode >= 200 && httpResponseCode < 300) {
        InputStream in = new BufferedInputStream(urlConnection.getInputStream());

        try {
          // With the "\\A" delimiter, next() returns the whole body as one token. An empty body
          // throws a NoSuchElementException, which the outer catch handles.
          JSONObject finalResult = new JSONObject(new Scanner(in).useDelimiter("\\A").next());
          handleGetDataResponse(finalResult);
          returnValue = true;
        } catch (JSONException e) {
          // An exception occurred during parsing of the JSON response.
          Log.e(TAG, "JSONException: " + e.toString());
          e.printStackTrace();
          returnValue = false;
        } finally {
          in.close();
        }

      } else if (httpResponseCode == 403) {

        // Access was refused for this user.
        returnValue = false;
      } else {
        // An error occurred. Unable to sync data.
        returnValue = false;
      }

    } catch (FileNotFoundException e) {
      // There is no data on the server
      Log.d(TAG, "FileNotFoundException:" + e.toString());
    } catch(Exception e) {
      Log.d(TAG, "Something went wrong:" + e.toString());
    } finally {
      if (urlConnection != null) {
        urlConnection.disconnect();
      }
    }

    return returnValue;
  }

  /**
   * Handle the get data JSON response.
   *
   * @param json  The JSON object from the server.
   * @throws JSONException  This will be thrown if there is an error parsing the JSON object.
   */
  public final void handleGetDataResponse(final JSONObject json) throws JSONException {
    Log.v(TAG, "handleGetDataResponse()");

    // A 2xx reply can still carry an "error" field, and its value is passed on. Otherwise 0 is
    // passed. A non-integer value throws, and the caller handles it.
    if (json.has("error")) {
      mCallBack.SyncCompleted(json.getInt("error"));
    } else {
      mCallBack.SyncCompleted(0);
    }
  }

  @Override
  public void onPostExecute(final Boolean success) {
    if (!success) {
      mCallBack.SyncError(0);
    }
  }

  @Override
  public void onCancelled() {

  }
}
