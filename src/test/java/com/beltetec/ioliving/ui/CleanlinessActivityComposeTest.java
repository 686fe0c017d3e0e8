package com.beltetec.ioliving.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import com.beltetec.ioliving.catcherComms.UartService;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import stubs.devices.EtiProbe;
import stubs.devices.Lumitester;
import stubs.server.BackendServer;
import stubs.start.StartApp;
import unnamed.ActivityVM;
import unnamed.Composition;
import unnamed.DataHandler;

/** Cleanliness: a Lumitester's reading for the chosen surface is shown and saved, or typed by hand. */
@RunWith(RobolectricTestRunner.class)
public class CleanlinessActivityComposeTest {
    @After
    public void appStopped() throws Exception {
        StartApp.forgetApp();
    }

    @Test
    public void aSavedReadingIsNotCarriedIntoTheNextTestWhoseFailedReadingIsTypedByHand() throws Exception {
        BackendServer server = BackendServer.start();
        Lumitester lumitester = new Lumitester("C4:64:E3:10:20:30", "Lumitester Smart");
        CleanlinessActivityCompose screen = connected(server, lumitester);
        Composition composition = StartApp.composition(screen);
        lumitester.measure(1234);
        idle(30);
        assertNotNull(StartApp.screen(screen), composition.find("Result: 1234 RLU"));
        composition.click("Save");
        idle(30);
        // The form's own Save, composed after the screen.
        JsonObject result = saved(server, composition);
        assertNotNull(StartApp.screen(screen), composition.find("The result is saved."));
        assertEquals(0xC464E3102030L, result.get("deviceUid").getAsLong());
        assertEquals(1005, result.get("category").getAsInt());
        assertEquals(1234, result.get("value").getAsInt());
        assertEquals(42, result.get("user").getAsInt());
        int uploads = server.received("sync_instant_v2.php").size();
        // The next test finds the Lumitester again and, paired now, connects to it at once.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(lumitester.device));
        composition.click("Try again");
        idle(5);
        composition.click("Start");
        idle(5);
        lumitester.advertise(-60);
        idle(100);
        composition.click("Connect");
        idle(40);
        lumitester.received.clear();
        // A frame whose length does not match its bytes gets no reply.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(screen).sendBroadcast(
                new android.content.Intent("com.nordicsemi.nrfUART.ACTION_DATA_AVAILABLE").putExtra(
                        "com.nordicsemi.nrfUART.EXTRA_DATA", new byte[] {(byte) 0xA5, 0, 9, 0x06, 0x01, 0, 4}));
        idle(2);
        assertEquals(0, lumitester.received.size());
        lumitester.sampleMissing();
        idle(5);
        assertNotNull(StartApp.screen(screen), composition.find("The Lumitester has no swab in it."));
        // Each well-formed frame is answered with 0x0000: 0xA5, length 4, command 0, sum 4.
        assertArrayEquals(new byte[] {(byte) 0xA5, 0, 4, 0, 0, 0, 4}, lumitester.received.get(0));
        lumitester.deviceError();
        idle(5);
        assertNotNull(StartApp.screen(screen), composition.find("The Lumitester stopped while reading."));
        assertEquals(java.util.Arrays.asList(0, 0), lumitester.receivedCommands());
        // The reading is typed by hand instead, in an empty field, and saved without the Lumitester's id.
        composition.click("Manual input");
        idle(5);
        assertEquals(StartApp.screen(screen), "", composition.find("RLU").value);
        composition.find("RLU").type("250");
        idle(2);
        composition.click("Save");
        idle(5);
        result = saved(server, composition);
        assertEquals(0, result.get("deviceUid").getAsLong());
        assertEquals(250, result.get("value").getAsInt());
        // Only the typed result went up: the saved reading was not sent again.
        assertEquals(uploads + 1, server.received("sync_instant_v2.php").size());
    }

    @Test
    public void aDisconnectWhileConnectingIsReportedWithTryAgain() throws Exception {
        CleanlinessActivityCompose screen = connected(BackendServer.start(), new Lumitester("C4:64:E3:10:20:31", "Lumitester Smart"));
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(screen)
                .sendBroadcast(new android.content.Intent("com.nordicsemi.nrfUART.ACTION_GATT_DISCONNECTED"));
        idle(5);
        Composition composition = StartApp.composition(screen);
        assertNotNull(StartApp.screen(screen), composition.find("Try again"));
        assertNotNull(StartApp.screen(screen), composition.find(screen.getString(com.beltetec.ioliving.instant.R.string.cleanliness_error_connecting)));
    }

    @Test
    public void withNoLumitesterNearTheScanEndsInNoneFoundAndTheChoiceIsKeptForTheNextTest() throws Exception {
        CleanlinessActivityCompose screen = found(BackendServer.start(), null);
        Composition composition = StartApp.composition(screen);
        assertNotNull(StartApp.screen(screen), composition.find("No Lumitester was found."));
        composition.click("Try again");
        idle(5);
        assertNotNull(StartApp.screen(screen), composition.find("Test the cleanliness of a surface with the Lumitester."));
        // The next opening starts from the place, category and subcategory chosen here.
        CleanlinessActivityCompose next = Robolectric.buildActivity(CleanlinessActivityCompose.class, screen.getIntent()).setup().get();
        idle(20);
        assertNotNull(StartApp.screen(next), StartApp.composition(next).find("\u25CF Cutting board"));
    }

    @Test
    public void withoutBluetoothPermissionsStartAsksOnceThenPointsToTheAppSettings() throws Exception {
        CleanlinessActivityCompose screen = opened(BackendServer.start());
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.BLUETOOTH_SCAN,
                android.Manifest.permission.BLUETOOTH_CONNECT);
        Composition composition = StartApp.composition(screen);
        composition.click("Start");
        idle(5);
        assertEquals(android.Manifest.permission.BLUETOOTH_SCAN, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        // Refused once: Android asks no more, so the next Start points to the settings page.
        composition.click("Start");
        idle(5);
        assertNotNull(StartApp.screen(screen), composition.find("Permissions not granted."));
        composition.click("Open settings");
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(screen).getNextStartedActivity().getAction());
    }

    @Test
    public void aStaleBondIsRemovedAndTheLumitesterIsPairedAgain() throws Exception {
        Lumitester lumitester = new Lumitester("C4:64:E3:10:20:32", "Lumitester Smart");
        // The phone still holds a bond that the Lumitester has lost: its connections fail with 133.
        shadowOf(lumitester.device).setCreatedBond(true);
        shadowOf(lumitester.device).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(lumitester.device));
        lumitester.failConnections(133);
        CleanlinessActivityCompose screen = found(BackendServer.start(), lumitester);
        Composition composition = StartApp.composition(screen);
        composition.click("Connect");
        idle(50);
        // After three retries the bond is removed and the Lumitester looked for again.
        assertEquals(BluetoothDevice.BOND_NONE, lumitester.device.getBondState());
        assertNotNull(StartApp.screen(screen), composition.find("Looking for the Lumitester\u2026"));
        assertEquals(0, ((unnamed.CategoryUiState) screen.getViewModel().uiState.getValue()).devices.size());
        // The phone's Bluetooth announces the lost bond: the screen asks to pair again.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.emptySet());
        bondState(lumitester, BluetoothDevice.BOND_NONE);
        lumitester.failConnections(0);
        lumitester.advertise(-60);
        idle(5);
        assertNotNull(StartApp.screen(screen), composition.find("The Lumitester could not be paired."));
        shadowOf(lumitester.device).setCreatedBond(true);
        composition.click("Pair");
        bondState(lumitester, BluetoothDevice.BOND_BONDING);
        bondState(lumitester, BluetoothDevice.BOND_BONDED);
        idle(5);
        composition.click("Connect");
        idle(40);
        lumitester.measure(321);
        idle(30);
        assertNotNull(StartApp.screen(screen), composition.find("Result: 321 RLU"));
    }

    /** Saves the open form; the upload worker sends the stored result (the server stand-in is shared by the run's tests). */
    private static JsonObject saved(BackendServer server, Composition composition) throws Exception {
        int uploads = server.received("sync_instant_v2.php").size();
        composition.clickLast("Save");
        for (int i = 0; i < 200 && server.received("sync_instant_v2.php").size() == uploads; i++) {
            idle(1);
        }
        List<?> sent = server.received("sync_instant_v2.php");
        return ((JsonObject) sent.get(sent.size() - 1)).getAsJsonArray("measurements").get(0).getAsJsonObject();
    }

    /** The phone's Bluetooth: the Lumitester's bond changes and is announced. */
    private static void bondState(Lumitester lumitester, int state) throws Exception {
        shadowOf(lumitester.device).setBondState(state);
        RuntimeEnvironment.getApplication().sendBroadcast(new android.content.Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, lumitester.device).putExtra(BluetoothDevice.EXTRA_BOND_STATE, state));
        idle(5);
    }

    /** Opens the screen from the home screen, picks the wash room's cutting board and pairs and connects the Lumitester. */
    private static CleanlinessActivityCompose connected(BackendServer server, Lumitester lumitester) throws Exception {
        CleanlinessActivityCompose screen = found(server, lumitester);
        Composition composition = StartApp.composition(screen);
        composition.click("Connect");
        idle(40);
        composition.click("Pair");
        shadowOf(lumitester.device).setBondState(BluetoothDevice.BOND_BONDED);
        idle(30);
        return screen;
    }

    /** Opens the screen from the home screen, picks the wash room's cutting board and looks for the Lumitester (null: none near). */
    private static CleanlinessActivityCompose found(BackendServer server, Lumitester lumitester) throws Exception {
        CleanlinessActivityCompose screen = opened(server);
        StartApp.composition(screen).click("Start");
        idle(5);
        if (lumitester != null) {
            lumitester.advertise(-60);
        }
        idle(100);
        return screen;
    }

    /** Opens the screen from the home screen and picks the wash room's cutting board. */
    private static CleanlinessActivityCompose opened(BackendServer server) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The app's singletons outlive a test: an earlier test's token and expired session may be in them.
        DataHandler.instance = null;
        ActivityVM.instance.o(null);
        app.getSharedPreferences("settings", 0).edit().putString("authtoken", server.register(482913)).commit();
        // The phone is online, with Bluetooth on.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        EtiProbe.phoneBluetoothOn(app);
        UartService service = Robolectric.buildService(UartService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, UartService.class), service.onBind(null));
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        Activity home = Robolectric.buildActivity(SelectionActivityCompose.class).setup().get();
        idle(40);
        StartApp.composition(home).click("Cleanliness");
        CleanlinessActivityCompose screen = Robolectric.buildActivity(CleanlinessActivityCompose.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        idle(20);
        Composition composition = StartApp.composition(screen);
        composition.click("Wash room");
        idle(5);
        composition.click("Surfaces");
        idle(5);
        composition.click("Cutting board");
        composition.click("Mikko Salo");
        idle(5);
        return screen;
    }

    private static void idle(int times) throws Exception {
        for (int i = 0; i < times; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
