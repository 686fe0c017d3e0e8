/*
 * Saves a tare value for one device on the server on a background thread and reports the outcome
 * as a single boolean. doInBackground POSTs the device id and the tare with the caller's permanent
 * token. Any 2xx reply is success, and every other outcome, including exceptions, leaves the
 * result false. onPostExecute passes that boolean to SaveTareCompleted on the main thread;
 * cancelling reports nothing.
 */
package com.beltetec.ioliving.serverComms;

import android.os.AsyncTask;
import android.util.Log;

import com.beltetec.ioliving.helper.SaveTareCallback;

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

public class SaveTareTask extends AsyncTask<Void, Void, Boolean> {
    public final SaveTareCallback mCallBack;

    public final String mAuthToken;
    public final long mDeviceId;
    public final double mTare;

    public SaveTareTask(String authToken, long deviceId, double tare, SaveTareCallback caller) {
        mCallBack = caller;
        mAuthToken = authToken;
        mDeviceId = deviceId;
        mTare = tare;
    }

    @Override
    public Boolean doInBackground(Void... params) {
        InputStream in;
        // Starts false, so every exit except the 2xx branch reports failure.
        boolean returnValue = false;
        JSONObject postdata = new JSONObject();
        try {
            postdata.put("deviceUid", mDeviceId);
            // org.json rejects a NaN or infinite tare with a JSONException; the error is logged
            // and the body is sent with only deviceUid.
            postdata.put("tare", mTare);

        } catch (Exception e) {
            Log.d("SaveTareTask", "JSON exception:" + e.toString());
        }

        HttpsURLConnection urlConnection = null;
        try {
            URL url = new URL("https://www.service.example/api/consumer/save_tare.php");
            urlConnection = (HttpsURLConnection) url.openConnection();

            urlConnection.setReadTimeout(10000);
            urlConnection.setConnectTimeout(15000); // milliseconds
            urlConnection.setDoOutput(true);
            urlConnection.setRequestProperty("Content-Type", "application/json");
            urlConnection.setUseCaches(false);
            urlConnection.setRequestProperty("Accept", "application/json");
            urlConnection.setRequestProperty("permanent-token", mAuthToken);
            urlConnection.setRequestProperty("Connection", "close");
            // Sends the bare language code, for example fr for a French default locale.
            urlConnection.setRequestProperty("Accept-Language", Locale.getDefault().getLanguage());
            urlConnection.setChunkedStreamingMode(0);

            OutputStream os = new BufferedOutputStream(urlConnection.getOutputStream());
            os.write(postdata.toString().getBytes());

            os.flush();
            os.close();
            // The request is sent once the body stream is closed and the code is read.
            final int responseCode = urlConnection.getResponseCode();
            int http_content_length = urlConnection.getContentLength();
            Log.d("SaveTareTask", "Content length: " + http_content_length);
            if (responseCode >= HttpsURLConnection.HTTP_OK && responseCode < HttpsURLConnection.HTTP_MULT_CHOICE) {
                returnValue = true;
            } else {
                // A 403 reports false without reading the error body.
                if (responseCode == HttpsURLConnection.HTTP_FORBIDDEN) {
                    returnValue = false;
                } else { // some other error
                    in = new BufferedInputStream(urlConnection.getErrorStream());
                    // Reads the whole error body with the \\A delimiter only to log it. A missing
                    // or non-JSON error body throws into the generic catch, which leaves the
                    // result false.
                    JSONObject finalResult = new JSONObject(new Scanner(in).useDelimiter("\\A").next());
                    Log.e("SaveTareTask", finalResult.toString());
                    returnValue = false;
                }
            }

        } catch (FileNotFoundException e) {
            Log.d("SaveTareTask", "FileNotFoundException:" + e.toString());
        } catch (Exception e) {

            Log.d("SaveTareTask", "Something went wrong:" + e.toString());
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return returnValue;
    }

    @Override
    public void onPostExecute(final Boolean success) {
        mCallBack.SaveTareCompleted(success);
    }

    @Override
    public void onCancelled() {

    }
}
