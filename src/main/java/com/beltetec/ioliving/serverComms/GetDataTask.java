/*
 * Fetches the account's reference data from the server on a background thread and loads it into a
 * DataHandler. doInBackground sends a GET carrying the handler's permanent token, reads the whole
 * 2xx body as one JSON object and hands it to handleGetDataResponse. That method copies each known
 * section into the handler and then calls getDataCompleted. Those callbacks, and the 403 error,
 * fire on the worker thread. Other failures make doInBackground return false, so onPostExecute
 * reports error 0 on the main thread, and onCancelled reports nothing.
 */
package com.beltetec.ioliving.serverComms;

import android.os.AsyncTask;
import android.util.Log;

import com.beltetec.ioliving.data.DataHandler;
import com.beltetec.ioliving.helper.GetDataCallback;

import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Locale;
import java.util.Scanner;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class GetDataTask extends AsyncTask<Void, Void, Boolean> {
    /**
     * Receives results on two threads: completion and 403 from the worker thread, and error 0 from
     * onPostExecute on the main thread.
     */
    public final GetDataCallback mCallBack;
    /**
     * Source of the auth token and destination of every parsed section; its refresh time is
     * stamped whenever a 2xx body parses as JSON.
     */
    public final DataHandler mDataHandler;

    public GetDataTask(DataHandler aDataHandler, GetDataCallback aCaller) {
         mDataHandler = aDataHandler;
        mCallBack = aCaller;
    }

    @Override
    public Boolean doInBackground(Void... ignored) {
        InputStream in = null;
        HttpsURLConnection urlConnection = null;
        try {
            Log.i("GetDataTask", "WWW get_sample.php start");
            URL url;
            url = new URL("https://www.service.example/api/consumer/get_sample_v2.php");
            urlConnection = (HttpsURLConnection) url.openConnection();

            urlConnection.setReadTimeout(10000);
            urlConnection.setConnectTimeout(15000); // milliseconds
            urlConnection.setUseCaches(false);
            urlConnection.setRequestProperty("Accept", "application/json");
            // The token is read from the handler when the task runs, not when it is constructed.
            urlConnection.setRequestProperty("permanent-token", mDataHandler.getAuthToken());
            urlConnection.setRequestProperty("Connection", "close");
            urlConnection.setRequestProperty("Accept-Language", Locale.getDefault().getLanguage());


            urlConnection.connect();

            int responseCode=urlConnection.getResponseCode();

            // Accepts 200 through 299; HTTP_MULT_CHOICE is 300, so any 3xx code counts as failure.
            if (responseCode >= HttpsURLConnection.HTTP_OK && responseCode < HttpsURLConnection.HTTP_MULT_CHOICE) {
                in = new BufferedInputStream(urlConnection.getInputStream());

                JSONObject finalResult = null;
                try {
                    // The \\A delimiter makes Scanner return the whole body as one token. An empty
                    // body makes next() throw, which falls to the outer catch and reports an error.
                    finalResult = new JSONObject(new Scanner(in).useDelimiter("\\A").next());
                    handleGetDataResponse(finalResult);
                } catch (JSONException e) {
                    Log.e("GetDataTask", "JSONException: " + e.toString());
                    e.printStackTrace();
                    // A body that is not valid JSON ends as error 0 without stamping the refresh
                    // time.
                    return Boolean.valueOf(false);
                }
            } else {
                // 403 is reported with its code on this worker thread. Other non-2xx codes report
                // error 0 through onPostExecute.
                if (responseCode == HttpsURLConnection.HTTP_FORBIDDEN) {
                    mCallBack.getDataError(HttpsURLConnection.HTTP_FORBIDDEN);
                } else {
                    return Boolean.valueOf(false);
                }
            }

            Log.i("GetDataTask", "WWW get_sample.php stop");
        } catch (FileNotFoundException e) {
            Log.w("GetDataTask", "FileNotFoundException:" + e.toString());
            return Boolean.valueOf(false);
        } catch (Exception e) {
            Log.w("GetDataTask", "Something went wrong:" + e.toString());
            return Boolean.valueOf(false);
        } finally {
            // Runs on every return above, including the early false ones, so the stream and the
            // connection are released on each path.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    Log.w("GetDataTask", "IOException:" + e.toString());
                }
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        // Reaching here means the response was handled or a 403 was reported.
        return Boolean.valueOf(true);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public void onPostExecute(final Boolean success) {
        // A true result means handleGetDataResponse or the 403 branch has already reported, so
        // only false needs a callback here.
        if (!success) {
            mCallBack.getDataError(0);
        }
    }

    @Override
    public void onCancelled() {

    }


    /**
     * Runs on the worker thread, called from doInBackground. Each key present in the response is
     * passed to its setter, and a missing key calls no setter.
     */
    public final void handleGetDataResponse(JSONObject aResult) {
        Log.v("GetDataTask", "handleGetDataResponse");

        // Set true as soon as a known key is present, even if that key's setter then throws. For
        // example, {"members": []} alone yields true, while {} yields false.
        boolean responseParsingResult = false;
        // Stamped before any key is checked, so even a response with no known keys updates the
        // refresh time.
        mDataHandler.setDataRefreshTime();

        try {
            if (aResult.has("instant_devices")) {
                responseParsingResult = true;
                mDataHandler.setInstantDevices(aResult.getJSONArray("instant_devices"));
            }

            if (aResult.has("sample_places")) {
                responseParsingResult = true;
                mDataHandler.setSamplePlaces(aResult.getJSONArray("sample_places"));
            }

            if (aResult.has("scale_devices")) {
                responseParsingResult = true;
                mDataHandler.setScaleDevices(aResult.getJSONArray("scale_devices"));
            }

            if (aResult.has("food_waste_categories")) {
                responseParsingResult = true;
                mDataHandler.setFoodWasteCategories(aResult.getJSONArray("food_waste_categories"));
            }

            if (aResult.has("members")) {
                responseParsingResult = true;
                mDataHandler.setMembers(aResult.getJSONArray("members"));
            }

            if (aResult.has("reasons")) {
                responseParsingResult = true;
                mDataHandler.setReasons(aResult.getJSONArray("reasons"));
            }

            if (aResult.has("route")) {
                responseParsingResult = true;
                mDataHandler.setRoutePlaces(aResult.getJSONObject("route"));
            }

        } catch (JSONException e) {
            // A failure stops the remaining keys; sections set before it stay applied and the flag
            // keeps its value.
            Log.e("GetDataTask", "Something went wrong");
        } catch (Exception e) {
            Log.e("GetDataTask", "Something went wrong");
        }
        // Reached after every parse attempt, complete or partial, with the flag showing whether
        // any key was found.
        mCallBack.getDataCompleted(responseParsingResult);
    }
}
