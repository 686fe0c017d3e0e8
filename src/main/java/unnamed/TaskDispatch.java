/*
 * Packs one of several deferred UI actions into a single Function0. invoke switches on kind and
 * casts first and second to whatever that branch needs, so each kind must be constructed with
 * matching argument types or the casts throw ClassCastException. Handled branches return Unit, and
 * an unlisted kind throws IllegalArgumentException. The branches migrate stored preferences for
 * two activities, forward a state value to a callback, reload a data handler's configuration when
 * its account changes, and run fallback or settings-opening callbacks. The rest guard a tag key
 * change and finish the splash screen's permanent-token exchange.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.accessibility.AccessibilityManager;

import androidx.work.impl.WorkDatabase;

import com.beltetec.ioliving.ui.BlastChillingActivityCompose;
import com.beltetec.ioliving.ui.BlastChillingEventDetailsActivityCompose;
import com.beltetec.ioliving.ui.SelectionActivityCompose;
import com.beltetec.ioliving.ui.SplashScreenActivityCompose;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.ranges.IntProgressionIterator;

public final class TaskDispatch implements Function0 {
    /**
     * Branch selector read only by invoke, while first and second carry that branch's two inputs,
     * untyped.
     */
    public final byte kind;
    public final Object first;
    public final Object second;

    public TaskDispatch(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 8: {
                BlastChillingActivityCompose blastChillingActivityCompose = (BlastChillingActivityCompose) this.first;
                MutableState mutableBooleanState = (MutableState) this.second;
                int flags = BlastChillingActivityCompose.DEFAULT_FLAGS;
                // getClass on the preferences, and later on the payload, throws
                // NullPointerException on null, so a missing value fails here rather than inside
                // migrate.
                SharedPreferences sharedPreferences = blastChillingActivityCompose.getSharedPreferences("settings", 0);
                sharedPreferences.getClass();
                DataHandler dataHandler = blastChillingActivityCompose.dataHandler;
                // dataHandler is a late-initialised property, so reaching this branch before it is
                // set throws instead of passing null on.
                if (dataHandler == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dataHandler");
                    throw null;
                }
                // The state must hold a UiPayload whose content is an ActivitySession. The state
                // is cleared only after migrate returns, so an exception from migrate leaves it
                // set.
                UiPayload uiPayload = (UiPayload) mutableBooleanState.getValue();
                uiPayload.getClass();
                PreferenceMigrator.migrate(blastChillingActivityCompose, sharedPreferences, dataHandler, (ActivitySession) uiPayload.content);
                mutableBooleanState.setValue(null);
                return unit;
            }
            case 9: {
                // Same sequence as kind 8, for the event-details activity.
                BlastChillingEventDetailsActivityCompose blastChillingEventDetailsActivityCompose = (BlastChillingEventDetailsActivityCompose) this.first;
                MutableState mutableBooleanState = (MutableState) this.second;
                int flags = BlastChillingEventDetailsActivityCompose.$stable;
                SharedPreferences sharedPreferences = blastChillingEventDetailsActivityCompose.getSharedPreferences("settings", 0);
                sharedPreferences.getClass();
                DataHandler dataHandler = blastChillingEventDetailsActivityCompose.dataHandler;
                if (dataHandler == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dataHandler");
                    throw null;
                }
                UiPayload uiPayload = (UiPayload) mutableBooleanState.getValue();
                uiPayload.getClass();
                PreferenceMigrator.migrate(blastChillingEventDetailsActivityCompose, sharedPreferences, dataHandler, (ActivitySession) uiPayload.content);
                mutableBooleanState.setValue(null);
                return unit;
            }
            case 16: {
                ((Function1) this.first).invoke(((MutableState) this.second).getValue());
                return unit;
            }
            case 18: {
                DataHandler dataHandler = (DataHandler) this.first;
                ActivitySession accountRef = (ActivitySession) this.second;
                EmptyList emptyList = EmptyList.INSTANCE;
                // Nothing happens when the handler already holds an equal account. Otherwise every
                // cached collection is cleared and namedPlaces and deliveryDevices reset to the
                // empty list before the new account is recorded, so a failed reload leaves them
                // empty rather than holding the previous account's entries.
                if (!Intrinsics.areEqual(dataHandler.account, accountRef)) {
                    dataHandler.instantDevices.clear();
                    dataHandler.samplePlaces.clear();
                    dataHandler.scaleDevices.clear();
                    dataHandler.foodWasteCategories.clear();
                    dataHandler.blastChillingCategories.clear();
                    dataHandler.members.clear();
                    dataHandler.reasons.clear();
                    dataHandler.routeOrigins.clear();
                    dataHandler.routeDestinations.clear();
                    dataHandler.places.clear();
                    dataHandler.namedPlaces = emptyList;
                    dataHandler.deliveryDevices = emptyList;
                    dataHandler.active = false;
                    dataHandler.account = accountRef;
                    SharedPreferences preferences = dataHandler.preferences;
                    preferences.getClass();
                    String owner = accountRef.token;
                    JSONObject configuration = null;
                    // A blank token skips loading and leaves the caches empty. The saved
                    // configuration is used only if its owner equals the token; a missing entry, a
                    // different owner, or JSON that fails to parse (caught and turned into a
                    // Failure) all give null.
                    if (!StringsKt.isBlank(owner)) {
                        Object result;
                        try {
                            Object found = null;
                            String string = preferences.getString("registered_home_configuration", null);
                            if (string != null) {
                                JSONObject jsonObject = new JSONObject(string);
                                if (Intrinsics.areEqual(jsonObject.getString("owner"), owner)) {
                                    found = jsonObject;
                                }
                            }
                            result = found;
                        } catch (Throwable e) {
                            result = new Failure(e);
                        }
                        if (result instanceof Failure) {
                            result = null;
                        }
                        configuration = (JSONObject) result;
                    }
                    if (configuration != null) {
                        // sample and delivery are both optional, and each is applied only when
                        // present, independently of the other.
                        JSONObject sample = configuration.optJSONObject("sample");
                        if (sample != null) {
                            HomeConfigurationParser.parseHomeConfiguration(dataHandler, sample);
                        }
                        JSONArray delivery = configuration.optJSONArray("delivery");
                        if (delivery != null) {
                            Object result;
                            try {
                                // Builds one DeliveryDevice per array entry. Any bad entry throws,
                                // so the whole list is replaced by a Failure rather than kept
                                // partial. For example, [{id:7,nickname:A,type:1},{id:8}] fails on
                                // the second entry's missing nickname, and deliveryDevices ends up
                                // empty.
                                IntRange range = RangesKt.until(0, delivery.length());
                                ArrayList deliveryDevices = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
                                result = deliveryDevices;
                                Iterator iterator = range.iterator();
                                while (((IntProgressionIterator) iterator).hasNext()) {
                                    JSONObject device = delivery.getJSONObject(((IntProgressionIterator) iterator).nextInt());
                                    long id = device.getLong("id");
                                    String nickname = device.getString("nickname");
                                    nickname.getClass();
                                    int type = device.getInt("type");
                                    deliveryDevices.add(new DeliveryDevice(type, id, nickname));
                                }
                            } catch (Throwable e) {
                                result = new Failure(e);
                            }
                            // Only this assignment publishes the list, so entries added before a
                            // failure are discarded.
                            dataHandler.deliveryDevices = (List) (!(result instanceof Failure) ? result : emptyList);
                        }
                    }
                }
                return unit;
            }
            case 21: {
                Function0 primary = (Function0) this.first;
                Function0 fallback = (Function0) this.second;
                // primary wins when present. If it is null, fallback must be non-null, since it is
                // invoked without a check.
                if (primary != null) {
                    primary.invoke();
                } else {
                    fallback.invoke();
                }
                return unit;
            }
            case 22: {
                Function0 callback = (Function0) this.first;
                Activity activity = (Activity) this.second;
                // callback runs even when activity is null. The app-details settings screen opens
                // only when there is an activity, addressed by a package: URI built from its
                // package name.
                callback.invoke();
                if (activity != null) {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    Uri fromParts = Uri.fromParts("package", activity.getPackageName(), null);
                    intent.setData(fromParts);
                    activity.startActivity(intent);
                }
                return unit;
            }
            case 23: {
                String newKey = (String) this.first;
                MutableState keyState = (MutableState) this.second;
                String currentKey = ((TagKey) keyState.getValue()).key;
                // PrimaryNotEditable and PrimaryEditable are always accepted. SecondaryEditable is
                // accepted only when the current key is already SecondaryEditable, and anything
                // else leaves the state unchanged. For example, a current PrimaryEditable with a
                // new SecondaryEditable is ignored.
                if ((newKey.equals("PrimaryNotEditable") || newKey.equals("PrimaryEditable")) ? true : newKey.equals("SecondaryEditable") ? currentKey.equals("SecondaryEditable") : false) {
                    keyState.setValue(new TagKey(newKey));
                }
                return unit;
            }
            case 25: {
                PermanentTokenResult response = (PermanentTokenResult) this.first;
                SplashScreenActivityCompose splashScreenActivityCompose = (SplashScreenActivityCompose) this.second;
                // A failed response only reports its error. A successful one stores the company
                // name first, then handles the token.
                if (response.success) {
                    String companyName = response.companyName;
                    // The company name is skipped when it is null or when the activity is
                    // finishing or destroyed. commit writes synchronously, so the name is stored
                    // before the token step starts.
                    if (!splashScreenActivityCompose.isFinishing() && !splashScreenActivityCompose.isDestroyed() && companyName != null) {
                        DataHandler dataHandler = splashScreenActivityCompose.dataHandler;
                        if (dataHandler == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mDataHandler");
                            throw null;
                        }
                        Log.v("DataHandler", "setCompanyName()");
                        SharedPreferences.Editor editor = dataHandler.editor;
                        editor.putString("company_name", companyName);
                        editor.commit();
                    }
                    String authToken = response.token;
                    // A null token throws NullPointerException here, before the liveness check.
                    authToken.getClass();
                    if (!splashScreenActivityCompose.isFinishing() && !splashScreenActivityCompose.isDestroyed()) {
                        Log.v("SplashScreenActivityCompose", "GetPermanentTokenCompleted()");
                        // A blank token logs a network error and hands off to a SplashAction on
                        // the UI thread instead of navigating.
                        if (!StringsKt.isBlank(authToken)) {
                            splashScreenActivityCompose.cancelPendingTimeout();
                            splashScreenActivityCompose.lastStatusCode = null;
                            splashScreenActivityCompose.pendingStatusCode = null;
                            // Under SessionStore.lock, the version bump, the committed preference
                            // write and publishing that version to tokenState happen as one step.
                            // Anyone reading tokenState therefore sees a version whose token is
                            // already saved.
                            synchronized (SessionStore.lock) {
                                if (StringsKt.isBlank(authToken)) {
                                    throw new IllegalArgumentException("Failed requirement.");
                                }
                                SessionStore.sessionVersion += 1L;
                                SharedPreferences sharedPreferences = splashScreenActivityCompose.getSharedPreferences("settings", 0);
                                sharedPreferences.getClass();
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                // registered_home_configuration is the key kind 18 reads, and it
                                // is removed in the same commit that stores the new token.
                                edit.remove("registered_home_configuration");
                                edit.putString("authtoken", authToken);
                                edit.commit();
                                MutableStateFlow tokenState = SessionStore.tokenState;
                                Long sessionVersion = SessionStore.sessionVersion;
                                tokenState.getClass();
                                tokenState.setValue(sessionVersion);
                            }
                            // The activity fields are updated after the lock is released, and then
                            // the selection screen is started. open_weight_after_registration is
                            // carried over only when the current intent set it to true.
                            splashScreenActivityCompose.authToken = authToken;
                            splashScreenActivityCompose.setLoading(false);
                            splashScreenActivityCompose.loginState = 0;
                            Intent intent = new Intent(splashScreenActivityCompose, SelectionActivityCompose.class);
                            if (splashScreenActivityCompose.getIntent().getBooleanExtra("open_weight_after_registration", false)) {
                                intent.putExtra("open_weight_after_registration", true);
                            }
                            intent.setFlags(268468224);
                            splashScreenActivityCompose.startActivity(intent);
                        } else {
                            Object reporter = ErrorReporter.INSTANCE;
                            ErrorReporter.logError(splashScreenActivityCompose, 3005, LogSource.NETWORK, null, null, null, 56);
                            splashScreenActivityCompose.runOnUiThread(new SplashAction(splashScreenActivityCompose, (byte) 3));
                        }
                    }
                } else {
                    splashScreenActivityCompose.showTokenError(response.error);
                }
                return unit;
            }
            default:
                // Kinds with no branch here are accepted by the constructor and fail only when
                // invoke runs.
                throw new IllegalArgumentException("Unknown task kind " + this.kind);
        }
    }
}
