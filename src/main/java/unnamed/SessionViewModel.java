/*
 * Checks the stored token against the server on a background thread and reports the outcome on the
 * main thread. fetchSession reads the token from the data handler and queues the request on the
 * view model's executor. It parses a successful body into the data handler, then posts a result
 * code to the callback. onCleared shuts that executor down.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.ViewModel;

import java.io.InputStream;
import java.net.URL;
import java.util.Locale;
import java.util.Scanner;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * The signed-in session. fetchSession checks the stored token with the server by reading the
 * account's data (get_sample_v2.php) into the data handler; the callback gets, on the main thread,
 * null when the session holds, 2 when the server refuses the token (403) and 1 on any other failure.
 */
public final class SessionViewModel extends ViewModel {
    /**
     * A single thread runs fetches one at a time, in the order they were submitted.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void fetchSession(SessionViewModel viewModel, DataHandler dataHandler, Function1 callback) {
        // The token is read on the calling thread, before the work is queued.
        String token = dataHandler.getAuthToken();
        viewModel.executor.execute(() -> {
            // Starts at 1, so an exception, an unparsable body, or any non-2xx code other than 403
            // all report 1.
            Integer error = 1;
            HttpsURLConnection connection = null;
            try {
                connection = (HttpsURLConnection) new URL("https://api.vendor.example/api/consumer/get_sample_v2.php").openConnection();
                connection.setReadTimeout(10000);
                connection.setConnectTimeout(15000);
                connection.setRequestProperty("Accept", "application/json");
                connection.setRequestProperty("permanent-token", token);
                connection.setRequestProperty("Accept-Language", Locale.getDefault().getLanguage());
                int responseCode = connection.getResponseCode();
                if (responseCode >= 200 && responseCode < 300) {
                    try (InputStream in = connection.getInputStream()) {
                        // The \A delimiter makes next() return the whole body as one token; an
                        // empty body throws and is reported as 1.
                        JSONObject data = new JSONObject(new Scanner(in).useDelimiter("\\A").next());
                        HomeConfigurationParser.parseHomeConfiguration(dataHandler, data);
                    }
                    // Reached only after parsing succeeds, so null also means the data handler was
                    // updated.
                    error = null;
                } else if (responseCode == 403) {
                    error = 2;
                }
            } catch (Exception e) {
                Log.w("SessionViewModel", "fetchSession failed: " + e);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            Integer result = error;
            // result is an effectively final copy for the lambda. The callback runs on the main
            // thread whether the fetch succeeded or not.
            new Handler(Looper.getMainLooper()).post(() -> callback.invoke(result));
        });
    }

    @Override
    public void onCleared() {
        executor.shutdown();
    }
}
