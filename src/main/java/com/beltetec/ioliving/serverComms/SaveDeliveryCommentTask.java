/*
 * Posts a comment and an acceptance flag for one entry to the server on a background thread. The
 * entry is identified by device uid, timestamp and an index sent as dbId. doInBackground sends the
 * JSON body with the caller's permanent token and turns the reply into a boolean. On a failed
 * reply, SaveDeliveryCommentError fires on the worker thread with the HTTP code; on most
 * exceptions it fires with 1 and a message. Unless the task is cancelled, onPostExecute then calls
 * SaveDeliveryCommentCompleted with the result on the main thread.
 */
package com.beltetec.ioliving.serverComms;

import android.os.AsyncTask;
import android.util.Log;

import com.beltetec.ioliving.helper.SaveDeliveryCommentCallback;

import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.OutputStream;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public class SaveDeliveryCommentTask extends AsyncTask<Void, Void, Boolean> {

    public final SaveDeliveryCommentCallback saveDeliveryCommentCallback;
    public final String mAuthToken;
    public final long mIndex;
    public final long mTimestamp;
    public final long mDeviceId;
    public final String mComment;
    public final boolean mAcceptance;

    public SaveDeliveryCommentTask(String aAuthToken, long aIndex, long aTimestamp, long aDeviceUid, String aComment, boolean aAcceptance, SaveDeliveryCommentCallback aCallback) {
        mAuthToken = aAuthToken;
        mIndex = aIndex;
        mTimestamp = aTimestamp;
        mDeviceId = aDeviceUid;
        mComment = aComment;
        saveDeliveryCommentCallback = aCallback;
        mAcceptance = aAcceptance;
    }

    @Override
    public Boolean doInBackground(Void... params) {
        Log.v("SaveDeliveryCommentTask", "doInBackground()");
        boolean returnValue = false;


        JSONObject postdata = new JSONObject();
        // A failed put is only logged; the request is still sent with the fields added so far.
        try {
            postdata.put("deviceUid", mDeviceId);
            postdata.put("timestamp", mTimestamp);
            postdata.put("dbId", mIndex);
            postdata.put("comment", mComment);
            postdata.put("acceptance", mAcceptance);
        } catch (Exception e) {
            Log.e("SaveDeliveryCommentTask", e.toString());
        }

        HttpsURLConnection urlConnection = null;
        try {
            Log.i("SaveDeliveryCommentTask", "WWW save_delivery_comment.php start");
            URL url;
            url = new URL("https://www.service.example/api/consumer/save_delivery_comment.php");
            urlConnection = (HttpsURLConnection) url.openConnection();

            urlConnection.setReadTimeout(10000);
            urlConnection.setConnectTimeout(10000); // milliseconds
            urlConnection.setDoOutput(true);
            urlConnection.setRequestProperty("Content-Type", "application/json");
            urlConnection.setUseCaches(false);
            urlConnection.setRequestProperty("Accept", "application/json");
            urlConnection.setRequestProperty("permanent-token", mAuthToken);
            urlConnection.setRequestProperty("Connection", "close");
            urlConnection.setChunkedStreamingMode(0);

            OutputStream os = new BufferedOutputStream(urlConnection.getOutputStream());
            // The inner finally closes the stream even when write or flush throws, before the
            // outer catch reports the error.
            try {
                os.write(postdata.toString().getBytes());

                os.flush();
            } finally {
                os.close();
            }

            // Has no further effect here: getOutputStream already opened the connection, and
            // connect is ignored on an open connection.
            urlConnection.connect();
            final int responseCode = urlConnection.getResponseCode();
            // Only 200 to 299 count as saved; HTTP_MULT_CHOICE is 300.
            if (responseCode >= HttpsURLConnection.HTTP_OK && responseCode < HttpsURLConnection.HTTP_MULT_CHOICE) {
                Log.v("SaveDeliveryCommentTask", "200 OK response received");
                returnValue = true;
            } else {
                // A 403 and every other code take the same action: an error callback with the raw
                // code and an empty message, followed later by Completed(false).
                if (responseCode == HttpsURLConnection.HTTP_FORBIDDEN) {
                    returnValue = false;
                    saveDeliveryCommentCallback.SaveDeliveryCommentError(responseCode, "");
                } else {
                    returnValue = false;
                    saveDeliveryCommentCallback.SaveDeliveryCommentError(responseCode, "");
                }
            }

            Log.i("SaveDeliveryCommentTask", "WWW save_delivery_comment.php stop");
        } catch (FileNotFoundException e) {
            // This path calls no error callback, so the caller sees only Completed(false).
            Log.d("SaveDeliveryCommentTask", "FileNotFoundException:" + e.toString());
        } catch (Exception e) {
            Log.d("SaveDeliveryCommentTask", "Something went wrong:" + e.toString());
            // Code 1 is not an HTTP status; it marks any exception here, including a failure to
            // connect. Completed(false) still follows.
            saveDeliveryCommentCallback.SaveDeliveryCommentError(1, "Unable to contact server");

        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return returnValue;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public void onPostExecute(final Boolean success) {
        // Fires for every run that is not cancelled, success or not, after any error callback
        // already sent from doInBackground.
        saveDeliveryCommentCallback.SaveDeliveryCommentCompleted(success);
    }

    @Override
    public void onCancelled() {
        super.onCancelled();
    }

    /**
     * Both onCancelled forms send no callback, and AsyncTask skips onPostExecute after
     * cancellation, so a cancelled save reports nothing to the caller.
     */
    @Override
    public void onCancelled(Boolean aBoolean) {

    }

    @Override
    public void onProgressUpdate(Void... values) {

    }
}
