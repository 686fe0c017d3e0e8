/*
 * Fetches sample measurements as JSON over HTTPS. fetchSampleMeasurements builds the URL, gets a
 * connection from the client function, sets timeouts and headers, and parses the body when the
 * status is 2xx. Any other status becomes a HistoryHttpException carrying the HTTP code, plus the
 * body's error_code when that can be parsed. readResponseBody picks the matching stream, gunzips
 * it when the server says gzip, and returns its text, or an empty string. The connection is
 * disconnected in finally, on success and on failure.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;
import kotlin.jvm.functions.Function1;

public final class SampleMeasurementsClient {
    public Function1 client;

    public JSONObject fetchSampleMeasurements(String permanentToken, Long placeId) throws IOException, JSONException, HistoryHttpException {
        // A null placeId adds no query. For example, placeId 42 appends ?place_id=42.
        String query = placeId != null ? "?place_id=" + placeId : "";
        // The client function turns the URL into a connection; if its result is not an
        // HttpsURLConnection, the cast throws.
        HttpsURLConnection connection = (HttpsURLConnection) this.client.invoke(new URL("https://api.measurements.example/api/consumer/get_sample_measurements.php".concat(query)));
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(15000);
            connection.setUseCaches(false);
            // Redirects are not followed, so a 3xx status falls into the error branch.
            connection.setInstanceFollowRedirects(false);
            connection.setRequestProperty("permanent-token", permanentToken);
            connection.setRequestProperty("Accept", "application/json");
            // Asking for gzip is why readResponseBody checks Content-Encoding before reading.
            connection.setRequestProperty("Accept-Encoding", "gzip");
            int code = connection.getResponseCode();
            if (200 <= code && code < 300) {
                return new JSONObject(SampleMeasurementsClient.readResponseBody(code, connection));
            }
            else {
                Object result;
                // Any failure here, such as an empty, non-JSON or error_code-less body, becomes a
                // Result.Failure, which leaves errorCode null; the exception is still thrown with
                // the HTTP code.
                try {
                    result = new JSONObject(SampleMeasurementsClient.readResponseBody(code, connection)).getInt("error_code");
                } catch (Throwable e) {
                    result = ResultKt.createFailure(e);
                }
                Integer errorCode = (Integer) (result instanceof Result.Failure ? null : result);
                throw new HistoryHttpException(code, errorCode);
            }
        }
        finally {
            // Runs whether the body was parsed or an exception is leaving the method.
            connection.disconnect();
        }
    }

    public static final String readResponseBody(int responseCode, HttpsURLConnection connection) throws IOException {
        InputStream inputStream;
        // Uses the same 2xx range as the caller, so success bodies come from the input stream and
        // the others from the error stream.
        if (200 <= responseCode && responseCode < 300) {
            inputStream = connection.getInputStream();
        } else {
            inputStream = connection.getErrorStream();
        }
        String body = "";
        String text = null;
        // getErrorStream can return null when the server sent no error body; the method then
        // returns the empty string.
        if (inputStream != null) {
            try {
                String contentEncoding = connection.getContentEncoding();
                InputStream stream = contentEncoding != null && contentEncoding.equalsIgnoreCase("gzip")
                        ? new GZIPInputStream(inputStream) : inputStream;
                BufferedReader reader = new BufferedReader(new InputStreamReader(stream, Charsets.UTF_8), 8192);
                try {
                    text = TextStreamsKt.readText(reader);
                } catch (Throwable e) {
                    // Closes the reader with the read failure attached, then rethrows that
                    // failure.
                    CloseableKt.closeFinally(reader, e);
                    throw e;
                }
                reader.close();
            } catch (Throwable e) {
                CloseableKt.closeFinally(inputStream, e);
                throw e;
            }
            inputStream.close();
        }

        if (text != null) {
            body = text;
        }

        return body;
    }
}
