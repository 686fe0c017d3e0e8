/*
 * Runs one of two coroutine bodies chosen by kind, and each returns its result directly from
 * invokeSuspend without suspending. Kind 0 posts a list of ids as JSON through the Controller's
 * connection factory, authenticated with the session token, then parses the reply into a
 * DeviceList2 wrapped in a FetchResult. Kind 1 hands a DispatchTask3 to a Repository update and
 * maps the returned SyncResponse to a ConfirmationState. invoke builds a fresh copy through create
 * and runs that copy, so the owner, session and second argument given to the constructor carry
 * over to each run.
 */
package unnamed;

import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Objects;

import javax.net.ssl.HttpsURLConnection;

import kotlin.collections.EmptyList;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;
import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.Unit;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class FetchDeviceDetails extends SuspendLambda implements Function2<Object, Object, Object> {
    // Selects which of the three bodies this instance runs.
    public final byte kind;
    /**
     * Session used by both kinds: kind 0 reads its token for the auth header, and kind 1 passes it
     * to the repository along with the task.
     */
    public final Object firstArg;
    /**
     * Kind 0 casts this to an ArrayList of ids and kind 1 casts it to a String, so the
     * Serializable given to the constructor must match the kind.
     */
    public final Object secondArg;
    /**
     * Holds a Controller for kind 0 and a Repository for kind 1; create and invokeSuspend cast it
     * to that type.
     */
    public Object owner;

    public FetchDeviceDetails(Object owner, ActivitySession accountRef, Serializable serializable, Continuation continuation, byte b) {
        // Arity 2 matches the two arguments taken by Function2.invoke.
        super(2, continuation);
        this.kind = b;
        this.owner = owner;
        this.firstArg = accountRef;
        this.secondArg = serializable;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0: {
                CoroutineScope scope = (CoroutineScope) obj;
                Continuation typed = (Continuation) obj2;
                // The work runs on a new instance from create, with Unit as the successful resume
                // value, rather than on this instance.
                return ((FetchDeviceDetails) this.create(scope, typed)).invokeSuspend(unit);
            }
            case 1 : {
                CoroutineScope scope = (CoroutineScope) obj;
                Continuation consumed = (Continuation) obj2;
                return ((FetchDeviceDetails) this.create(scope, consumed)).invokeSuspend(unit);
            }

            // Any kind other than 0 or 1 reaches create, which throws IllegalArgumentException.
            default : {
                CoroutineScope scope = (CoroutineScope) obj;
                Continuation typed = (Continuation) obj2;
                return ((FetchDeviceDetails) this.create(scope, typed)).invokeSuspend(unit);
            }
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.kind;
        Object second = this.secondArg;
        Object first = this.firstArg;
        switch (i) {
            case 0 :
                // Copies the owner and both arguments together with the new continuation; the
                // casts throw ClassCastException if the stored values do not match the kind.
                return new FetchDeviceDetails((Controller) this.owner, (ActivitySession) first, (ArrayList) second, continuation, (byte) 0);
            case 1 :
                return new FetchDeviceDetails((Repository) this.owner, (ActivitySession) first, (String) second, continuation, (byte) 1);
            default:
                throw new IllegalArgumentException("Unknown FetchDeviceDetails kind " + i);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;

        switch (i) {
            case 0 : {
                FetchResult result;
                // Rethrows if the resume value is a failed Result; the Unit passed from invoke
                // goes through.
                ResultKt.throwOnFailure(obj);
                Controller controller = (Controller) this.owner;
                ActivitySession profileId = (ActivitySession) this.firstArg;
                String authToken = profileId.token;
                ArrayList ids = (ArrayList) this.secondArg;
                EmptyList emptyList = EmptyList.INSTANCE;
                Log.d("GetDeviceDetailsViewModel", "fetchDeviceData()");
                HttpURLConnection connection = null;
                try {
                    JSONObject requestJson = new JSONObject();
                    JSONArray idsArray = new JSONArray(ids);
                    requestJson.put("ids", idsArray);
                    URL url = new URL("https://www.vendor" +
                            ".example/api/consumer/get_device_details.php");
                    connection = (HttpsURLConnection) controller.connectionFactory.open(url);
                    // Timeouts are in milliseconds: 10 s to read and 15 s to connect.
                    connection.setReadTimeout(10000);
                    connection.setConnectTimeout(15000);
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("X-AUTH-TOKEN", authToken);
                    connection.setUseCaches(false);
                    connection.setRequestProperty("Accept", "application/json");
                    connection.setRequestProperty("Connection", "close");
                    // A chunk length of 0 selects the default chunk size, so the body is streamed
                    // in chunks rather than sent with a fixed length.
                    connection.setChunkedStreamingMode(0);

                    BufferedOutputStream outputStream = new
                            BufferedOutputStream(connection.getOutputStream());
                    try {
                        String requestBody = requestJson.toString();
                        requestBody.getClass();
                        Log.d("GetDeviceDetailsViewModel", "Sending JSON request: " + requestBody);
                        byte[] requestBytes = requestBody.getBytes(Charsets.UTF_8);
                        requestBytes.getClass();
                        outputStream.write(requestBytes);
                        outputStream.flush();
                    } catch (Throwable localTaskThrowable) {
                        Throwable localTaskOuterThrowable = localTaskThrowable;
                        try {
                            throw localTaskThrowable;
                        } catch (Throwable localTaskInnerThrowable) {
                            CloseableKt.closeFinally(outputStream, localTaskOuterThrowable);
                            throw localTaskInnerThrowable;
                        }
                    }
                    outputStream.close();

                    // Reading the status can throw IOException, and the outer catch turns that
                    // into NO_INTERNET.
                    int responseCode = connection.getResponseCode();
                    // Only codes 200 to 299 are parsed. For example, a 204 with an empty body
                    // reads as an empty string, JSONObject then throws, and the result becomes
                    // SERVER_ERROR with code -1.
                    if (200 <= responseCode && responseCode < 300) {
                        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                        String jsonResponse;
                        try {
                            StringBuilder stringBuilder = new StringBuilder();
                            stringBuilder.append(TextStreamsKt.readText(reader));
                            jsonResponse = stringBuilder.toString();
                        } catch (Throwable throwable) {
                            try {
                                throw throwable;
                            } catch (Throwable throwable2) {
                                CloseableKt.closeFinally(reader, throwable);
                                throw throwable2;
                            }
                        }
                        reader.close();

                        Log.d("GetDeviceDetailsViewModel", "Received JSON response: " + jsonResponse);
                        JSONObject responseJson = new JSONObject(jsonResponse);
                        // deviceDatasets is required; if it is missing, JSONException is thrown
                        // and caught below as SERVER_ERROR.
                        JSONArray datasetsArray = responseJson.getJSONArray("deviceDatasets");

                        ArrayList deviceDatasets = new ArrayList<>();
                        int datasetCount = datasetsArray.length();
                        for (int i2 = 0; i2 < datasetCount; i2++) {
                            JSONObject datasetJson = datasetsArray.getJSONObject(i2);

                            // Fallback for datasets that have no conversion key: id 0, type
                            // default, and an empty table.
                            Conversion conversion = new Conversion(0, new ConversionFunction("default", new LinkedHashMap()));
                            if (datasetJson.has("conversion")) {
                                JSONObject conversionJson = datasetJson.getJSONObject("conversion");
                                // Once conversion is present, conversion_function, its type and
                                // the conversion id are all required; only table is optional.
                                JSONObject conversionFunctionJson = conversionJson.getJSONObject("conversion_function");
                                LinkedHashMap<String, Double> tableMap = new LinkedHashMap<>();
                                if (conversionFunctionJson.has("table")) {
                                    JSONObject tableJson = conversionFunctionJson.getJSONObject("table");
                                    // Copies each table entry in the order keys() yields them; for
                                    // example, lo: 0.5 and hi: 2 become lo to 0.5 and hi to 2.0. A
                                    // value that is not numeric makes getDouble throw.
                                    Iterator<String> keys = tableJson.keys();
                                    while (keys.hasNext()) {
                                        String key = keys.next();
                                        tableMap.put(key, tableJson.getDouble(key));
                                    }
                                }
                                conversion = new Conversion(conversionJson.getInt("id"), new ConversionFunction(Objects.requireNonNull(conversionFunctionJson.getString("type")), tableMap));
                            }
                            // id, name, supports and commands are required on each dataset; one
                            // bad entry fails the whole response instead of being skipped.
                            long id = datasetJson.getLong("id");
                            String conversionName = datasetJson.getString("name");
                            conversionName.getClass();

                            ArrayList supports = new ArrayList<>();
                            JSONArray supportsJson = datasetJson.getJSONArray("supports");
                            int supportsCount = supportsJson.length();
                            for (int i3 = 0; i3 < supportsCount; i3++) {
                                // Each element must convert to int, or getInt throws and the whole
                                // fetch fails.
                                supports.add(supportsJson.getInt(i3));
                            }

                            ArrayList commands = new ArrayList<>();
                            JSONArray commandsJson = datasetJson.getJSONArray("commands");
                            int commandsCount = commandsJson.length();
                            for (int i4 = 0; i4 < commandsCount; i4++) {
                                commands.add(commandsJson.getInt(i4));
                            }

                            deviceDatasets.add(new DeviceDataset(id, conversionName, supports, commands, conversion));
                        }

                        DeviceList2 deviceList = new DeviceList2(deviceDatasets);
                        result = new FetchResult(true, deviceList, responseCode, null);
                    } else {
                        // For a non-2xx code, the failed result keeps the HTTP code and an empty
                        // list and has no error type.
                        Log.e("GetDeviceDetailsViewModel", "Error: HTTP response code " + responseCode);
                        result = new FetchResult(false, new DeviceList2(emptyList), responseCode, null);
                    }
                    return result;
                } catch (Exception exception) {
                    Log.e("GetDeviceDetailsViewModel", "Error in fetchDeviceData: " + exception.getMessage(), exception);
                    // Any exception gives code -1. IOException, from connecting, timeouts or
                    // stream errors, maps to NO_INTERNET; anything else, such as JSONException,
                    // maps to SERVER_ERROR.
                    result = new FetchResult(false, new DeviceList2(emptyList), -1, exception instanceof IOException ? ErrorType.NO_INTERNET : ErrorType.SERVER_ERROR);
                    return result;
                } finally {
                    // The finally block also runs after the returns above, so disconnect follows
                    // success, an HTTP failure and an exception alike.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
            case 1 : {
                ConfirmationState variant;
                ResultKt.throwOnFailure(obj);
                Repository recentGetDeviceDetailsViewModelMessage = (Repository) this.owner;
                ActivitySession getDeviceDetailsIntent = (ActivitySession) this.firstArg;
                String recentGetDeviceDetailsViewModelMessage2 = (String) this.secondArg;
                // Builds a kind-15 DispatchTask3 from the repository, the String argument and the
                // session, then passes it with the session to update, whose result must be a
                // SyncResponse or null.
                DispatchTask3 getDetailsCategoryQuery = new DispatchTask3(recentGetDeviceDetailsViewModelMessage, recentGetDeviceDetailsViewModelMessage2, getDeviceDetailsIntent, (byte) 15);
                SyncResponse record = (SyncResponse) recentGetDeviceDetailsViewModelMessage.update(getDeviceDetailsIntent, getDetailsCategoryQuery);
                // Checks run in order: no record gives EXPIRED, stage 2 gives COMPLETE before
                // state is looked at, and state 3 gives LOCAL_ONLY.
                if (record == null) {
                    variant = ConfirmationState.EXPIRED;
                } else {
                    int state = record.stage;
                    if (state == 2) {
                        variant = ConfirmationState.COMPLETE;
                    } else {
                        int v = record.state;
                        if (v == 3) {
                            variant = ConfirmationState.LOCAL_ONLY;
                        } else if (v != 0 || record.attempts <= 0) {
                            variant = ConfirmationState.WAITING;
                        } else if (state == 0) {
                            variant = ConfirmationState.LOCAL_ONLY;
                        } else {
                            int responseCode = record.lastCode;
                            variant = (200 <= responseCode && responseCode < 300) ? ConfirmationState.WAITING : ConfirmationState.LOCAL_ONLY;
                        }
                    }
                }
                return variant;
            }

            default:
                throw new IllegalArgumentException("Unknown FetchDeviceDetails kind " + i);
        }
    }
}
