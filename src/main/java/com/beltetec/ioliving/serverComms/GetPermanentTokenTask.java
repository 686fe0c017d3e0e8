/*
 * Exchanges a user's credentials for a permanent token on a background thread. doInBackground
 * builds a JSON body with the credentials, an app id and details of the phone, and POSTs it. On a
 * 2xx reply it takes the token from the permanent-token response header. The token and the error
 * code are kept in fields, so onPostExecute on the main thread can report one of them; cancelling
 * reports status 0.
 */
package com.beltetec.ioliving.serverComms;

import android.bluetooth.BluetoothAdapter;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.beltetec.ioliving.helper.GetPermanentTokenCallback;

import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.OutputStream;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public class GetPermanentTokenTask extends AsyncTask<Void, Void, Boolean> {

    public final String mEmail;
    public final String mPassword;
    public final Long mPhoneId;
    public final GetPermanentTokenCallback mCallBack;
    /**
     * Error code for the caller. It is 0 by default, 2 for a 403, and 1 for any other non-2xx
     * reply or any exception other than FileNotFoundException, which leaves it at 0.
     */
    public int mNetworkResponseStatus = 0;
    /**
     * Stays null if a 2xx reply lacks the header, so the success callback can receive null; it is
     * set to empty on failure.
     */
    public String mPermanentToken;

    public GetPermanentTokenTask(String email, String password, Long mac, GetPermanentTokenCallback caller) {
        mEmail = email;
        mPassword = password;
        mPhoneId = mac;
        mCallBack = caller;
    }

    @Override
    public Boolean doInBackground(Void... params) {
        // Sent as one string: the package name and the app version separated by a space.
        String appVersion = "com.beltetec.ioliving.instant 1.14";

        BluetoothAdapter myDevice = BluetoothAdapter.getDefaultAdapter();
        String name = "";
        // getName can fail, for instance on a null adapter when the device has no Bluetooth; the
        // name is then sent empty.
        try {
            name = myDevice.getName();
        } catch (Exception e) {
        }

        String version = Build.MODEL;
        String manor = Build.MANUFACTURER;
        String androidVer = Build.VERSION.RELEASE;

        JSONObject postdata = new JSONObject();
        // A failed put is ignored, and the request goes out without that field.
        try {
            postdata.put("username", mEmail);
            postdata.put("password", mPassword);
            postdata.put("app_id", mPhoneId);
            postdata.put("version", appVersion);
            postdata.put("manufacturer", manor);
            postdata.put("model", version);
            postdata.put("name", name);
            postdata.put("android", androidVer);
        } catch (Exception ignored) {
        }

        HttpsURLConnection urlConnection = null;
        OutputStream os = null;
        try {
            URL url = new URL("https://www.service.example/api/consumer/get_permanent_token.php");
            urlConnection = (HttpsURLConnection) url.openConnection();

            urlConnection.setReadTimeout(10000);
            urlConnection.setConnectTimeout(15000); // milliseconds
            urlConnection.setDoOutput(true);
            urlConnection.setRequestProperty("Content-Type", "application/json");
            urlConnection.setUseCaches(false);
            urlConnection.setRequestProperty("Accept", "application/json");
            urlConnection.setRequestProperty("Connection", "close");
            // A chunk length of 0 selects the default size, so the body streams without a
            // Content-Length header.
            urlConnection.setChunkedStreamingMode(0);

            os = new BufferedOutputStream(urlConnection.getOutputStream());
            os.write(postdata.toString().getBytes());

            os.flush();
            os.close();

            // Reading the code sends the completed request and waits for the reply, bounded by the
            // 10-second read timeout.
            final int responseCode = urlConnection.getResponseCode();
            int http_content_length = urlConnection.getContentLength();
            Log.d("GetPermanentTokenTask", "Content length: " + http_content_length);
            if (responseCode >= HttpsURLConnection.HTTP_OK && responseCode < HttpsURLConnection.HTTP_MULT_CHOICE) {
                if (urlConnection.getHeaderField("permanent-token") != null) {
                    mPermanentToken = urlConnection.getHeaderField("permanent-token");
                }

            } else {
                // Example: 403 gives status 2; 404, 500 or any other non-2xx code gives 1.
                if (responseCode == HttpsURLConnection.HTTP_FORBIDDEN) {
                    mNetworkResponseStatus = 2;
                } else {
                    if (responseCode == HttpsURLConnection.HTTP_NOT_FOUND) {
                        mNetworkResponseStatus = 1;
                    } else {
                        mNetworkResponseStatus = 1;
                    }
                }
                return false;
            }

            return true;
        } catch (FileNotFoundException e) {
            Log.d("GetPermanentTokenTask", "FileNotFoundException:" + e);
        } catch (Exception e) {
            Log.d("GetPermanentTokenTask", "Something went wrong:" + e);
            mNetworkResponseStatus = 1;
        } finally {
            // Closes the stream on every path, covering exceptions thrown before the close above;
            // errors from this close are swallowed.
            if (os != null) {
                try {
                    os.close();
                } catch (Exception ignored) {
                }
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return false;
    }

    @Override
    public void onPostExecute(final Boolean success) {
        if (success) {
            mCallBack.GetPermanentTokenCompleted(mPermanentToken);
        } else {
            // Left as an empty string after any failure.
            mPermanentToken = "";
            mCallBack.GetPermanentTokenError(mNetworkResponseStatus);
        }
    }

    @Override
    public void onCancelled() {
        // Cancellation is reported as status 0, the same code a FileNotFoundException yields.
        mCallBack.GetPermanentTokenError(0);
    }

}
