/*
 * Tests the food-waste weighing screen in Robolectric against a local BackendServer.
 * signedInOnline stores a registered token and reports internet on the active network, and the
 * screen is then built and driven through its Composition. The screen's choices come from
 * DataHandler. One test writes its own JSON into it, and DataHandler.instance is cleared around
 * tests that touch it. Saves are checked by counting what the server's sync_weight_scale_v2.php
 * handler received before and after. Other tests cover input checks done on the phone, app-link
 * routing with and without a token, and the home screen passing the registration flag on to
 * weighing.
 */
package com.beltetec.ioliving.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;

import com.beltetec.ioliving.instant.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendServer;
import stubs.start.StartApp;
import unnamed.Composition;
import unnamed.DataHandler;

/** Food-waste weighing: the choices come from the company's data, the weight is saved to the server. */
@RunWith(RobolectricTestRunner.class)
public class WeightActivityComposeTest {
    @Test
    public void savesTheChosenWasteToTheServerThenClosesToTheHomeScreen() throws Exception {
        BackendServer server = BackendServer.start();
        Application app = signedInOnline(server);
        WeightActivityCompose screen = Robolectric.buildActivity(WeightActivityCompose.class,
                new Intent(app, WeightActivityCompose.class)).setup().get();
        Composition composition = StartApp.composition(screen);
        // Waits for the categories to appear: up to 100 rounds of 100 ms looper time and 20 ms
        // sleep, then goes on regardless.
        for (int i = 0; i < 100 && composition.find("Plate waste") == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // One tap each for category, person and reason. The saved JSON below carries the ids they
        // map to, 221 for the category and 52 for the reason.
        composition.click("Plate waste");
        composition.click("Mikko Salo");
        composition.click("Expired");
        composition.find("Weight (kg)").type("2.5");
        // Drains the main looper so the typed text is taken in before Save is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        // Counted before saving, so the new request is found at index sent.
        int sent = server.received("sync_weight_scale_v2.php").size();
        composition.click("Save");
        // Waits for any toast, success or failure, for up to 100 rounds.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals(StartApp.screen(screen), screen.getString(R.string.dialog_weight_save_successful), ShadowToast.getTextOfLatestToast());
        // The saved weight is cleared from the form.
        assertEquals("", composition.find("Weight (kg)").value);
        List<JsonElement> received = server.received("sync_weight_scale_v2.php");
        assertEquals(sent + 1, received.size());
        // The request body is a JSON array, and its first element is this weighing.
        JsonObject weight = received.get(sent).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(221, weight.get("category").getAsInt());
        // A delta of 0 means the weight must arrive as exactly 2.5.
        assertEquals(2.5, weight.get("weight").getAsDouble(), 0);
        assertEquals("Mikko Salo", weight.get("personnel").getAsString());
        assertEquals(52, weight.get("reason").getAsInt());
        composition.click("Close");
        // Close starts the home screen activity.
        assertEquals(SelectionActivityCompose.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWeighingTheServerRefusesShowsTheErrorAndKeepsTheWeight() throws Exception {
        BackendServer server = BackendServer.start();
        Application app = signedInOnline(server);
        // The phone's fresh data names a scale the company no longer has: the server answers {"error":1}.
        DataHandler.instance = null;
        DataHandler data = DataHandler.Companion.getInstance(app);
        data.setScaleDevices(new JSONArray("[{\"id\":6,\"nickname\":\"Old scale\",\"manual\":true}]"));
        data.setFoodWasteCategories(new JSONArray("[{\"id\":22,\"name\":\"Plate waste\",\"subcategories\":"
                + "[{\"id\":221,\"name\":\"Lunch\",\"price\":4.0,\"co2_impact\":2.0}]}]"));
        WeightActivityCompose screen = Robolectric.buildActivity(WeightActivityCompose.class,
                new Intent(app, WeightActivityCompose.class)).setup().get();
        Composition composition = StartApp.composition(screen);
        composition.find("Weight (kg)").type("2.5");
        shadowOf(Looper.getMainLooper()).idle();
        composition.click("Save");
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // Reset before the assertions, so the replaced data is dropped even if one of them fails.
        DataHandler.instance = null;
        assertEquals(StartApp.screen(screen), screen.getString(R.string.toast_sync_failed_weight), ShadowToast.getTextOfLatestToast());
        // After the refusal, the typed weight stays in the field.
        assertEquals("2.5", composition.find("Weight (kg)").value);
        // The refusal is also logged under errors in the error_manager preferences, with code 200.
        assertTrue(app.getSharedPreferences("error_manager", 0).getString("errors", "").contains("Weight save failed code=200"));
    }

    @Test
    public void aWeightOverTheLimitIsRefusedOnThePhoneAndACommaIsADecimalPoint() throws Exception {
        BackendServer server = BackendServer.start();
        Application app = signedInOnline(server);
        DataHandler.instance = null;
        WeightActivityCompose screen = Robolectric.buildActivity(WeightActivityCompose.class,
                new Intent(app, WeightActivityCompose.class)).setup().get();
        Composition composition = StartApp.composition(screen);
        // Nothing polls for the toast after Save, so the 250 kg refusal must show at once, without
        // waiting for any server reply.
        composition.find("Weight (kg)").type("250");
        shadowOf(Looper.getMainLooper()).idle();
        composition.click("Save");
        assertEquals(screen.getString(R.string.error_weight_limit), ShadowToast.getTextOfLatestToast());
        // The refused value stays in the field.
        assertEquals("250", composition.find("Weight (kg)").value);
        // Typing 2,5 is stored as 2.5, with the comma taken as the decimal point.
        composition.find("Weight (kg)").type("2,5");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2.5", composition.find("Weight (kg)").value);
        DataHandler.instance = null;
    }

    @Test
    public void theAppLinkOpensTheWeighingScreenOrWithNoTokenTheLauncherToWeighAfterRegistration() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // No token has been stored yet in this test, so the screen hands the link to the splash
        // screen and finishes.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://metos.ioliving.com/food_waste_amount.php"));
        // Only create() runs, which is enough for the screen to start the splash screen and
        // finish.
        WeightActivityCompose screen = Robolectric.buildActivity(WeightActivityCompose.class, link).create().get();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SplashScreenActivityCompose.class.getName(), next.getComponent().getClassName());
        // This extra carries the link's request on, so weighing opens once the phone is
        // registered.
        assertTrue(next.getBooleanExtra("open_weight_after_registration", false));
        assertTrue(screen.isFinishing());

        // Registered, the link opens the weighing screen itself: the manifest's filter takes it there.
        app.getSharedPreferences("settings", 0).edit().putString("authtoken", BackendServer.start().register(482913)).commit();
        // BROWSABLE and the package limit resolution to this app's activities that accept browser
        // links.
        link.addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.getPackageName());
        assertEquals(WeightActivityCompose.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        screen = Robolectric.buildActivity(WeightActivityCompose.class, link).setup().get();
        assertFalse(screen.isFinishing());
        // With a token, the screen stays open with an empty weight field.
        assertEquals("", StartApp.composition(screen).find("Weight (kg)").value);
    }

    @Test
    public void onceRegisteredTheHomeScreenGoesOnToTheWeighingTheLinkAskedFor() throws Exception {
        BackendServer server = BackendServer.start();
        Application app = signedInOnline(server);
        DataHandler.instance = null;
        // The launcher hands the link's request on to the home screen once the phone is registered.
        SelectionActivityCompose home = Robolectric.buildActivity(SelectionActivityCompose.class,
                new Intent(app, SelectionActivityCompose.class).putExtra("open_weight_after_registration", true)).setup().get();
        Intent next = null;
        // Polls for a started activity for up to 100 rounds. If none starts, next stays null and
        // the assertion below fails.
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            next = shadowOf(home).getNextStartedActivity();
        }
        DataHandler.instance = null;
        assertEquals(StartApp.screen(home), WeightActivityCompose.class.getName(), next.getComponent().getClassName());
    }

    /** The app signed in to the server stand-in's first company, on a phone with internet. */
    private static Application signedInOnline(BackendServer server) {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("settings", 0).edit().putString("authtoken", server.register(482913)).commit();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Adds INTERNET to a new capabilities object and sets it on the active network, so the app
        // sees the phone as online.
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        return app;
    }
}
