/*
 * Drives a weight-entry screen. On creation it checks the stored session, then loads the last
 * chosen user, scale device, waste category, subcategory and reason from the "settings"
 * preferences into state that the Compose content observes. It then checks those choices against
 * the lists held by the shared data handler. The ids it settles on are copied back into the plain
 * int and long fields. If the cached scale-device data is more than sixty seconds old, a view
 * model is asked to load with this activity as listener, and the listener callbacks post work to
 * the UI thread.
 */
package com.beltetec.ioliving.ui;

import android.app.ActionBar;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import unnamed.ActivityRunnable;
import unnamed.AppViewModelFactory;
import unnamed.BaseActivity;
import unnamed.ChannelOption;
import unnamed.ComposableBlock;
import kotlin.reflect.KClass;
import kotlin.collections.CollectionsKt;
import unnamed.ComposeViewSetup;
import unnamed.ContentBlock;
import unnamed.DataHandler;
import kotlin.collections.EmptyList;
import unnamed.ErrorReporter;
import unnamed.FoodWasteCategory;
import unnamed.FoodWasteSubcategory;
import unnamed.LogSource;
import unnamed.MutableState;
import kotlin.jvm.internal.Reflection;
import unnamed.Reason;
import unnamed.ScaleDevice;
import unnamed.SessionStore;
import unnamed.StateUtils;
import kotlin.text.StringsKt;
import unnamed.HomeLoadListener;
import unnamed.WeightUiState;
import unnamed.HomeViewModel;
import unnamed.ActivitySession;
import unnamed.ModelProvider;

public final class WeightActivityCompose extends BaseActivity
        implements HomeLoadListener {
    public ActivitySession activitySession;
    public DataHandler data;

    /**
     * Backing state read by the Compose content; it starts with empty lists, no selections and an
     * empty weight text, and setState replaces it whole rather than changing it in place.
     */
    public final MutableState stateHolder = StateUtils.createCompleted(
            new WeightUiState(EmptyList.INSTANCE, EmptyList.INSTANCE,
                    EmptyList.INSTANCE, EmptyList.INSTANCE,
                    null, null, null, null, null, ""));

    /**
     * Last selected ids, read from preferences in onCreate and rewritten at the end of
     * refreshState; 0 stands for no selection.
     */
    public long weightDeviceId;
    public int userId;
    public int weightCategoryId;
    public int weightSubCategoryId;
    public int reasonId;

    public static final int NONE = 0;

    public final WeightUiState getState() {
        return (WeightUiState) stateHolder.getValue();
    }

    public final void setState(WeightUiState state) {
        stateHolder.setValue(state);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activitySession = SessionStore.loadSession(this);
        // Setup stops here when the session is invalid, because ensureSession has already called
        // finish.
        if (!ensureSession()) return;
        data = DataHandler.Companion.getInstance(this);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        int sdkInt = Build.VERSION.SDK_INT;
        // Light status bar icons unless night mode is active
        new WindowInsetsControllerCompat(window, decorView)
                .setAppearanceLightStatusBars((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES);
        getWindow().setStatusBarColor(getColor(android.R.color.transparent));
        ActionBar tb = getActionBar();
        if (tb != null) { tb.setDisplayHomeAsUpEnabled(false); }
        // Each id defaults to 0 when it was never saved; refreshState treats an id that matches no
        // entry as absent and falls back to the first entry of that list.
        SharedPreferences prefs = getSharedPreferences("settings", 0);
        weightDeviceId = prefs.getLong("weightDeviceId", 0L);
        userId = prefs.getInt("userId", 0);
        weightCategoryId = prefs.getInt("weightCategoryId", 0);
        weightSubCategoryId = prefs.getInt("weightSubCategoryId", 0);
        reasonId = prefs.getInt("reasonId", 0);
        // Seeds the state with the stored ids before refreshState runs, so the checks against the
        // lists prefer these saved selections over the first entries.
        setState(WeightUiState.copy(getState(),
                null, null, null, null,
                userId, weightDeviceId,
                weightCategoryId, weightSubCategoryId, reasonId, null, 1551));
        String dateString = "" + new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(new Date());
        refreshState();
        ContentBlock content = new ContentBlock(this, dateString, prefs, (byte) 0);
        ComposeViewSetup.setComposeContent(this, new ComposableBlock(1932356709, true, content));
        // Refresh from the server when the cached data is older than a minute
        if (System.currentTimeMillis() / 1000L - data.scaleDevicesUpdatedAt > 60L) {
            AppViewModelFactory factory = new AppViewModelFactory(Objects.requireNonNull(getApplication()), (byte) 1);
            ModelProvider provider = new ModelProvider(getViewModelStore(), factory, getDefaultViewModelCreationExtras());
            KClass viewModelClass = Reflection.getOrCreateKotlinClass(HomeViewModel.class);
            String qualifiedName = viewModelClass.getQualifiedName();
            if (qualifiedName != null) {
                // The key has the same form as the default view-model key, so this lookup shares
                // one instance with any other default lookup of this class in the activity's
                // store.
                HomeViewModel vm = (HomeViewModel) provider.get(viewModelClass,
                        "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName);
                HomeViewModel.load(vm, data, this);
                return;
            }
            // Reached only when the class has no qualified name, which Kotlin reflection reports
            // for local and anonymous classes.
            Intrinsics.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
        }
    }

    /**
     * Returns true when the session has a non-blank token and is still the current one. Otherwise
     * the activity finishes. If storage also has no token, it first opens the splash screen in a
     * fresh task, marking it to reopen weighing when the launch was a view of the expected https
     * path.
     */
    public final boolean ensureSession() {
        if (StringsKt.isBlank(activitySession.token) || !SessionStore.isCurrentSession(this, activitySession)) {
            // A fresh load may still hold a token after the in-memory copy went stale; then the
            // activity only finishes and does not open the splash screen.
            if (StringsKt.isBlank(SessionStore.loadSession(this).token)) {
                Intent requestIntent = getIntent();
                Intent intent = new Intent(this, SplashScreenActivityCompose.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                Uri data = requestIntent.getData();
                if (null != data && Objects.equals(requestIntent.getAction(), Intent.ACTION_VIEW)) {
                    if (Objects.equals(data.getScheme(), "https") && Objects.equals(data.getHost(), "metos.ioliving.com") && Objects.equals(data.getPath(), "/food_waste_amount.php")) {
                        // Port -1 means the URI names no port, so only the https default port is
                        // accepted, and links that carry user info before the host are not marked.
                        if ((data.getPort() == -1 || data.getPort() == 443) && data.getUserInfo() == null)
                            intent.putExtra("open_weight_after_registration", true);
                    }
                }
                startActivity(intent);
            }
            finish();
            return false;
        }
        return true;
    }

    /**
     * Rebuilds the state from the data handler's current lists, keeping each selection that still
     * exists and otherwise falling back to the first entry. Example: if the saved category id is 7
     * but the categories have ids 3 and 5, category 3 is chosen and its first subcategory replaces
     * the saved one.
     */
    public final void refreshState() {
        WeightUiState state = getState();
        List<ChannelOption> members = data.getMembers();
        List<ScaleDevice> scaleDevices = data.getManualScaleDevices();
        // Copies the lists, so later changes to the handler's collections do not alter the lists
        // handed to the state.
        List<FoodWasteCategory> categories = new ArrayList<>(data.foodWasteCategories);
        List<Reason> reasonsList = new ArrayList<>(data.reasons);
        Long currentDeviceId = state.selectedDeviceId;
        // With no saved device id the predicate never matches, so the first manual device is used.
        ScaleDevice selectedDevice = firstOrNull(scaleDevices, it -> currentDeviceId != null && it.id == currentDeviceId);
        if (selectedDevice == null) selectedDevice = firstOrNull(scaleDevices);
        FoodWasteCategory selectedCategory = firstOrNull(categories,
                it -> state.selectedCategoryId != null && it.id == state.selectedCategoryId);
        if (selectedCategory == null && !categories.isEmpty()) selectedCategory = firstOrNull(categories);
        // Subcategories are searched only inside the chosen category, so a saved subcategory from
        // another category is dropped.
        FoodWasteSubcategory selectedSC = selectedCategory != null ? firstOrNull(selectedCategory.subCategories, sCat -> state.selectedSubCategoryId != null && sCat.id == state.selectedSubCategoryId) : null;
        if (selectedSC == null && selectedCategory != null) selectedSC = firstOrNull(selectedCategory.subCategories);
        ChannelOption selectedMember = firstOrNull(members, s -> state.selectedUserId != null && s.id == state.selectedUserId);
        if (selectedMember == null) selectedMember = firstOrNull(members);
        Integer finalUserId = selectedMember != null ? selectedMember.id : null;
        Reason currentReason = firstOrNull(reasonsList, r -> state.selectedReasonId != null && r.id == state.selectedReasonId);
        if (currentReason == null && !reasonsList.isEmpty()) currentReason = firstOrNull(reasonsList);

        // A reason with id 0 counts as no reason, so finalReasonId becomes null rather than 0.
        currentReason = (currentReason != null && currentReason.id != 0) ? currentReason : null;

        Integer finalReasonId = currentReason != null ? currentReason.id : null;
        ScaleDevice finalSelectedDevice = selectedDevice;
        FoodWasteCategory finalSelectedCategory = selectedCategory;
        FoodWasteSubcategory finalSelectedSC = selectedSC;
        // An active device keeps its weight text only while it is still the selected one
        String finalWeightText = (finalSelectedDevice != null && finalSelectedDevice.enabled)
                ? (currentDeviceId == null || finalSelectedDevice.id != currentDeviceId || !state.isSelectedDeviceActive() ? "" : state.weightText)
                : state.weightText;
        // Ids of 0 are stored as null, so the state never holds a 0 selection; a device list whose
        // only entry has id 0 leaves no device selected.
        setState(WeightUiState.copy(state,
                members, scaleDevices, categories, reasonsList,
                finalUserId,
                finalSelectedDevice != null && finalSelectedDevice.id != 0 ? finalSelectedDevice.id : null,
                finalSelectedCategory != null && finalSelectedCategory.id != 0 ? finalSelectedCategory.id : null,
                finalSelectedSC != null && finalSelectedSC.id != 0 ? finalSelectedSC.id : null,
                finalReasonId,
                finalWeightText, 1024));
        // Copies the settled selections into the fields, turning null into 0.
        userId = getState().selectedUserId != null ? getState().selectedUserId : 0;
        weightDeviceId = getState().selectedDeviceId != null ? getState().selectedDeviceId : 0L;
        weightCategoryId = getState().selectedCategoryId != null ? getState().selectedCategoryId : 0;
        weightSubCategoryId = getState().selectedSubCategoryId != null ? getState().selectedSubCategoryId : 0;
        reasonId = getState().selectedReasonId != null ? getState().selectedReasonId : 0;
    }

    /**
     * Returns null for an empty list.
     */
    private static <T> T firstOrNull(List<T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    /**
     * A linear scan that returns the first match, or null when the list is empty or nothing
     * matches.
     */
    private static <T> T firstOrNull(List<T> list, java.util.function.Predicate<T> predicate) {
        for (T item : list) {
            if (predicate.test(item)) return item;
        }
        return null;
    }

    @Override
    public final void onRefreshed(boolean userAdded) {
        if (userAdded) runOnUiThread(new ActivityRunnable(this, (byte) 1));
    }

    @Override
    public final void onErrorStatus(int statusCode) {
        ErrorReporter.logError(this, 3003, LogSource.NETWORK, null, "statusCode=" + statusCode, null, 40);
        if (statusCode == 403) {
            runOnUiThread(new ActivityRunnable(this, (byte) 0));
        }
    }
}
