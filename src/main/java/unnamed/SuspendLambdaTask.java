/*
 * Runs one of three coroutine bodies, chosen by a byte label. Label 0 passes an
 * UpdatePolicyManager to App.routeActivity for the current activity. Label 5 switches a
 * CleanlinessActivityCompose screen to the place state when a flag is set. Label 10 fetches the
 * delivery device list over HTTPS using a session token. A caller builds an instance with a label,
 * receiver and argument; invoke then calls create to copy those into a fresh instance bound to the
 * given continuation and runs its invokeSuspend, which switches on the same label. Any label other
 * than 0, 5 or 10 makes each of invoke, create and invokeSuspend throw IllegalArgumentException.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.hardware.camera2.CaptureRequest;
import android.util.Log;

import com.beltetec.ioliving.App;
import com.beltetec.ioliving.ui.CleanlinessActivityCompose;
import com.beltetec.ioliving.ui.SplashScreenActivityCompose;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.lang.ref.Reference;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import javax.net.ssl.HttpsURLConnection;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function1;
import org.json.JSONArray;
import org.json.JSONObject;

import sun.misc.Unsafe;
import kotlin.Unit;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;
import kotlin.coroutines.ContinuationInterceptor;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import kotlin.Triple;
import kotlin.Result;

/**
 * Uses arity 2 so an instance can serve as a coroutine block taking (scope, continuation), and the
 * label fixed at construction decides how receiver and argument are cast.
 */
public final class SuspendLambdaTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Final, and create copies it unchanged, so every instance derived from this one runs the same
     * body.
     */
    public final byte stateLabel;
    public final Object argument;
    /**
     * Non-final because the (argument, continuation, label) constructor never assigns it, leaving
     * it null there.
     */
    public Object receiver;

    public SuspendLambdaTask(Continuation continuation, Object receiver, Object argument, byte label) {
        super(2, continuation);
        this.stateLabel = label;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Sets only the argument; receiver stays null, yet create reads receiver for every handled
     * label.
     */
    public SuspendLambdaTask(Object argument, Continuation continuation, byte label) {
        super(2, continuation);
        this.stateLabel = label;
        this.argument = argument;
    }

    public SuspendLambdaTask(Object receiver, Object argument, Continuation continuation, byte label) {
        super(2, continuation);
        this.stateLabel = label;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object input, Object continuation) {
        // Each case ignores this instance's own continuation and starts a new copy from create,
        // passing Unit as the initial result so that throwOnFailure passes.
        byte label = this.stateLabel;
        Unit unit = Unit.INSTANCE;
        switch (label) {
            case 0:
                {
                    CoroutineScope scope = (CoroutineScope) input;
                    ((SuspendLambdaTask) create(scope, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 5:
                {
                    CoroutineScope scope = (CoroutineScope) input;
                    ((SuspendLambdaTask) create(scope, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 10:
                {
                    CoroutineScope scope = (CoroutineScope) input;
                    return ((SuspendLambdaTask) create(scope, (Continuation) continuation)).invokeSuspend(unit);
                }
            default: throw new IllegalArgumentException("Unknown SuspendLambdaTask label " + label);
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The incoming scope value is not stored; only receiver and argument are carried over,
        // cast to the types their label's body expects, so a wrongly typed receiver fails here
        // with ClassCastException.
        byte label = this.stateLabel;
        Object argument = this.argument;
        switch (label) {
            case 0:
                return new SuspendLambdaTask((App) this.receiver, (UpdatePolicyManager) argument, continuation, (byte) 0);
            case 5:
                return new SuspendLambdaTask((CleanlinessActivityCompose) this.receiver, (MutableState) argument, continuation, (byte) 5);
            case 10:
                return new SuspendLambdaTask((DeliveryDevicesViewModel) this.receiver, (ActivitySession) argument, continuation, (byte) 10);
            default: throw new IllegalArgumentException("Unknown SuspendLambdaTask label " + label);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte label = this.stateLabel;
        switch (label) {
            case 0:
                {
                    // Rethrows if result holds a failure; with Unit it simply continues.
                    ResultKt.throwOnFailure(result);
                    App app = (App) this.receiver;
                    // Routing is skipped without error when no activity reference is recorded or
                    // the referenced activity has already been cleared.
                    Reference activityRef = app.currentActivityRef;
                    if (activityRef != null) {
                        Activity activity = (Activity) activityRef.get();
                        if (activity != null) {
                            app.routeActivity(activity, (UpdatePolicyManager) this.argument);
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    CleanlinessActivityCompose activity = (CleanlinessActivityCompose) this.receiver;
                    ResultKt.throwOnFailure(result);
                    MutableState requested = (MutableState) this.argument;
                    int stable = CleanlinessActivityCompose.stability;
                    // Only a true flag changes anything: the place view becomes visible, the
                    // screen state moves to PLACE and the view model's confirmation flag resets to
                    // false; a false flag leaves all three untouched.
                    if ((Boolean) requested.getValue()) {
                        activity.placeVisible.setValue(Boolean.TRUE);
                        ActivityState state = ActivityState.PLACE;
                        activity.activityState.setValue(state);
                        activity.getViewModel().confirmationState.setValue(Boolean.FALSE);
                    }
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    ResultKt.throwOnFailure(result);
                    DeliveryDevicesViewModel viewModel = (DeliveryDevicesViewModel) this.receiver;
                    String token = ((ActivitySession) this.argument).token;
                    EmptyList emptyList = EmptyList.INSTANCE;
                    Log.d("GetDeliveryDevicesViewModel", "fetchDeliveryDevices()");
                    // Declared outside the try so that the finally block can disconnect it on
                    // every exit, including the early non-2xx return.
                    HttpsURLConnection connection = null;
                    try {
                        URL url = new URL("https://www.service.example/api/consumer/get_delivery_devices.php");
                        connection = (HttpsURLConnection) viewModel.connectionOpener.open(url);
                        // Read timeout is 10 s and connect timeout 15 s; a timeout throws and is
                        // reported by the catch below with code -1.
                        connection.setReadTimeout(10000);
                        connection.setConnectTimeout(15000);
                        connection.setDoOutput(false);
                        connection.setRequestMethod("GET");
                        // The session token travels in a request header, and no request body is
                        // sent.
                        connection.setRequestProperty("permanent-token", token);
                        connection.setRequestProperty("Accept", "application/json");
                        connection.setRequestProperty("Connection", "close");
                        int responseCode = connection.getResponseCode();
                        // Any code outside 200–299 returns (false, empty list, code) without
                        // reading the body; for example, a 404 returns (false, DeviceList(empty),
                        // 404).
                        if (200 > responseCode || responseCode >= 300) {
                            Log.e("GetDeliveryDevicesViewModel", "Error: HTTP response code " + responseCode);
                            Integer code = responseCode;
                            return new Triple(Boolean.FALSE, new DeviceList(emptyList), code);
                        }
                        InputStream inputStream = connection.getInputStream();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                        String body;
                        try {
                            StringBuilder builder = new StringBuilder();
                            // Each response line goes to a collector that appends into builder; on
                            // error the reader is closed with that error attached and rethrown to
                            // the outer catch.
                            TextStreamsKt.forEachLine(reader, new LineCollector(builder, (byte) 0));
                            body = builder.toString();
                        } catch (Throwable t) {
                            CloseableKt.closeFinally(reader, t);
                            throw t;
                        }
                        reader.close();
                        Log.d("GetDeliveryDevicesViewModel", "Received JSON response: ".concat(body));
                        // Expects a JSON object whose devices array holds entries with id,
                        // nickname and type; a missing key throws, so one bad entry discards the
                        // whole list and the result carries code -1.
                        JSONArray devices = new JSONObject(body).getJSONArray("devices");
                        ArrayList list = new ArrayList<>();
                        int length = devices.length();
                        for (int index = 0; index < length; index++) {
                            JSONObject device = devices.getJSONObject(index);
                            long id = device.getLong("id");
                            String nickname = device.getString("nickname");
                            int type = device.getInt("type");
                            // The constructor takes type, id, nickname, an order that differs from
                            // the order the fields are read.
                            list.add(new DeliveryDevice(type, id, nickname));
                        }
                        Integer code = responseCode;
                        return new Triple(Boolean.TRUE, new DeviceList(list), code);
                    } catch (Exception e) {
                        Log.e("GetDeliveryDevicesViewModel", "Error in fetchDeliveryDevices: " + e.getMessage(), e);
                        Integer code = -1;
                        return new Triple(Boolean.FALSE, new DeviceList(emptyList), code);
                    } finally {
                        if (connection != null) {
                            connection.disconnect();
                        }
                    }
                }
            default: throw new IllegalArgumentException("Unknown SuspendLambdaTask label " + label);
        }
    }
}
