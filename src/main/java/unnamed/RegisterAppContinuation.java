/*
 * Runs one of two coroutine jobs chosen by the variant byte. Variant 1 posts the app's
 * registration details and device data as JSON over HTTPS and turns the reply into a
 * PermanentTokenResult. Every other variant gets an AppDatabase from a supplier and hands it, with
 * a session and a list, to SessionStore.runIfCurrentSession. invoke first calls create to copy the
 * four argument fields into a fresh instance, then runs invokeSuspend on that copy. Any throwable
 * is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.beltetec.ioliving.App;
import com.beltetec.ioliving.data.AppDatabase;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.URL;
import java.util.ArrayList;

import javax.net.ssl.HttpsURLConnection;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import org.json.JSONObject;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class RegisterAppContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The only value tested is 1; every other value takes the session-store branch in both create
     * and invokeSuspend.
     */
    public final byte variant;
    /**
     * For variant 1 these four hold the Long app id, the Integer code, the LoginTask and the
     * String device name. For every other variant they hold the App, a Function0 that yields the
     * AppDatabase, the ActivitySession and the ArrayList.
     */
    public Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;


    @Override
    public final Object invoke(Object scope, Object continuation) {
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation completion = (Continuation) continuation;
        switch (this.variant) {
            case 0:
                ((RegisterAppContinuation) create(coroutineScope, completion)).invokeSuspend(unit);
                return unit;
            case 1:
                return ((RegisterAppContinuation) create(coroutineScope, completion)).invokeSuspend(unit);
            case 2:
                ((RegisterAppContinuation) create(coroutineScope, completion)).invokeSuspend(unit);
                return unit;
            default:
                ((RegisterAppContinuation) create(coroutineScope, completion)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        switch (this.variant) {
            case 1:
                return new RegisterAppContinuation((Long) this.first, (Integer) second, (LoginTask) third, (String) fourth, continuation, (byte) 1);
            default:
                return new RegisterAppContinuation((App) this.first, (Function0) second, (ActivitySession) third, (ArrayList) fourth, continuation, (byte) 2);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            Unit unit = Unit.INSTANCE;
            Object fourth = this.fourth;
            Object third = this.third;
            Object second = this.second;
            switch (this.variant) {
                case 1:
                    LoginTask client = (LoginTask) third;
                    String deviceName = (String) fourth;
                    // If the resumed result carries a failure, it is thrown here before any work
                    // starts.
                    ResultKt.throwOnFailure(result);
                    Long appId = (Long) this.first;
                    Integer code = (Integer) second;
                    // A null code skips the network entirely and falls through to the status-2
                    // failure below.
                    if (code != null) {
                        int intValue = code.intValue();
                        long longValue = appId.longValue();
                        Context context = client.context;
                        String packageName = context.getPackageName();
                        // getPackageInfo sits outside the inner try. A lookup failure therefore
                        // reaches the outer catch and is rethrown rather than turned into a
                        // result.
                        String versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
                        String model = Build.MODEL;
                        String manufacturer = Build.MANUFACTURER;
                        String release = Build.VERSION.RELEASE;
                        JSONObject request = new JSONObject();
                        request.put("code", intValue);
                        request.put("app_id", longValue);
                        request.put("app_package", packageName);
                        request.put("app_version", versionName);
                        request.put("device_manufacturer", manufacturer);
                        request.put("device_model", model);
                        request.put("device_name", deviceName);
                        request.put("android_version", release);
                        // Used only to label the log line after the response.
                        AuthType authType = AuthType.CODE;
                        new JSONObject();
                        HttpsURLConnection httpsURLConnection = null;
                        // From here on, any exception becomes a status-1 result instead of
                        // propagating.
                        try {
                            URL url = new URL("https://www.app-backend.example/api/consumer/register_app.php");
                            httpsURLConnection = (HttpsURLConnection) client.connectionFactory.open(url);
                            // Allows 10 seconds for reading and 15 seconds for connecting.
                            httpsURLConnection.setReadTimeout(10000);
                            httpsURLConnection.setConnectTimeout(15000);
                            httpsURLConnection.setDoOutput(true);
                            httpsURLConnection.setRequestProperty("Content-Type", "application/json");
                            httpsURLConnection.setUseCaches(false);
                            httpsURLConnection.setRequestProperty("Accept", "application/json");
                            httpsURLConnection.setRequestProperty("Connection", "close");
                            // A chunk length of 0 selects the default chunk size, so the body is
                            // streamed without a Content-Length header.
                            httpsURLConnection.setChunkedStreamingMode(0);
                            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(httpsURLConnection.getOutputStream());
                            try {
                                byte[] bytes = request.toString().getBytes(Charsets.UTF_8);
                                bufferedOutputStream.write(bytes);
                                bufferedOutputStream.flush();
                            } catch (Throwable error) {
                                // On a write failure, closeFinally closes the stream and attaches
                                // any close error to the original one before that original is
                                // rethrown.
                                try {
                                    throw error;
                                } catch (Throwable rethrown) {
                                    CloseableKt.closeFinally(bufferedOutputStream, error);
                                    throw rethrown;
                                }
                            }
                            bufferedOutputStream.close();
                            // Reading the code here completes the request. The two log lines that
                            // follow only record it.
                            int responseCode = httpsURLConnection.getResponseCode();
                            Log.d("GetPermanentTokenViewModel", "HTTP Response Code (" + authType.name() + " auth): " + responseCode);
                            Log.d("GetPermanentTokenViewModel", "Content length: " + httpsURLConnection.getContentLength());
                            // For any 2xx reply, the token comes from the permanent-token header
                            // and the body is read in full as UTF-8.
                            if (200 <= responseCode && responseCode < 300) {
                                String headerField = httpsURLConnection.getHeaderField("permanent-token");
                                InputStream inputStream = httpsURLConnection.getInputStream();
                                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, Charsets.UTF_8), 8192);
                                String body;
                                try {
                                    body = TextStreamsKt.readText(bufferedReader);
                                } catch (Throwable error) {
                                    try {
                                        throw error;
                                    } catch (Throwable rethrown) {
                                        CloseableKt.closeFinally(bufferedReader, error);
                                        throw rethrown;
                                    }
                                }
                                bufferedReader.close();
                                String contentType = httpsURLConnection.getContentType();
                                // A missing content type is treated as empty, so the match below
                                // fails and only a warning is logged.
                                if (contentType == null) {
                                    contentType = "";
                                }
                                String companyName = null;
                                String name = null;
                                // The match ignores case and looks for a substring, so
                                // "Application/JSON; charset=utf-8" also counts. optString returns
                                // an empty string for a missing key.
                                if (StringsKt.contains(contentType, "application/json", true)) {
                                    JSONObject response = new JSONObject(body);
                                    companyName = response.optString("company_name");
                                    name = response.optString("name");
                                } else {
                                    Log.w("GetPermanentTokenViewModel", "Unexpected content type: ".concat(contentType));
                                }
                                httpsURLConnection.disconnect();
                                // Even a 2xx reply fails with status 2 when the token header is
                                // missing or blank. On success, companyName and name stay null if
                                // the body was not JSON.
                                return (headerField == null || StringsKt.isBlank(headerField)) ? new PermanentTokenResult(false, null, 2, null, null) : new PermanentTokenResult(true, headerField, 0, companyName, name);
                            } else if (responseCode == 403) {
                                httpsURLConnection.disconnect();
                                return new PermanentTokenResult(false, null, 2, null, null);
                            } else if (responseCode == 404) {
                                httpsURLConnection.disconnect();
                                return new PermanentTokenResult(false, null, 1, null, null);
                            } else {
                                httpsURLConnection.disconnect();
                                return new PermanentTokenResult(false, null, 1, null, null);
                            }
                        } catch (FileNotFoundException e) {
                            Log.d("GetPermanentTokenViewModel", "FileNotFoundException: " + e);
                            if (httpsURLConnection != null) httpsURLConnection.disconnect();
                            return new PermanentTokenResult(false, null, 1, null, null);
                        } catch (Exception e) {
                            Log.d("GetPermanentTokenViewModel", "Something went wrong: " + e);
                            if (httpsURLConnection != null) httpsURLConnection.disconnect();
                            return new PermanentTokenResult(false, null, 1, null, null);
                        }
                    }
                    return new PermanentTokenResult(false, null, 2, null, null);
                default:
                    ResultKt.throwOnFailure(result);
                    App app = (App) this.first;
                    AppDatabase appDatabase = (AppDatabase) ((Function0) second).invoke();
                    ActivitySession accountRef = (ActivitySession) third;
                    ArrayList list = (ArrayList) fourth;
                    // The database comes from calling the supplier. The DispatchTask3 is built
                    // with selector 18 and holds the database, the session and the list, and it is
                    // passed to runIfCurrentSession with the app and the session.
                    SessionStore.runIfCurrentSession(app, accountRef, new DispatchTask3(appDatabase, accountRef, list, (byte) 18));
                    return unit;
            }
        } catch (Throwable throwable) {
            // The original throwable is thrown as it is, without being wrapped, even when it is
            // checked.
            throw sneakyThrow(throwable);
        }
    }

    public RegisterAppContinuation(Object first, Object second, Object third, Serializable fourth, Continuation continuation, byte variant) {
        // The arity of 2 matches the two Function2 arguments, the scope and the continuation.
        super(2, continuation);
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no ClassCastException can occur. The method never
        // returns, and its return type lets callers write throw.
        throw (T) thrown;
    }
}
