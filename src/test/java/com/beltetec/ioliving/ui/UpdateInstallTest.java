/*
 * Tests how the home screen applies the server's update policy, using a local BackendServer on
 * which each test publishes a release and withdraws it in a finally block. open resets
 * DataHandler, stores a registered token, allows package installs, gives the installed package the
 * vendor signature, and waits until the home screen shows its tiles and an expected text. In the
 * forced-update tests, Download is clicked and PhoneDownloads finishes the download into the app's
 * Download folder. The file is then marked as vendor-signed before the looper runs. The checks
 * either start the installer with a content URI or store a refusal reason in ErrorReporter's
 * storage. The recommended test moves the reminder deadline in the updates preferences and pauses
 * and resumes the screen.
 */
package com.beltetec.ioliving.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Environment;
import android.os.Looper;

import com.beltetec.ioliving.instant.R;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSigningInfo;
import org.robolectric.shadows.ShadowToast;

import stubs.devices.PhoneDownloads;
import stubs.server.BackendServer;
import stubs.start.StartApp;
import unnamed.CacheRecord;
import unnamed.DataHandler;
import unnamed.ErrorReporter;
import unnamed.UpdateStatus;

/** The update policy on the home screen: the recommended reminder, the forced update's download, its checks and the installer. */
@RunWith(RobolectricTestRunner.class)
public class UpdateInstallTest {
    /**
     * Every release in this class is published and withdrawn under this product name.
     */
    private static final String PRODUCT = "com.example.monitor.instant";
    // The vendor's signing certificate, which the installed app and its updates carry.
    private static final Signature VENDOR = new Signature("3082016a30820113a003020102020101");

    @After
    public void forget() throws Exception {
        StartApp.forgetApp();
    }

    @Test
    public void aForcedUpdateIsDownloadedCheckedAndHandedToTheInstaller() throws Exception {
        BackendServer server = BackendServer.start();
        // The same number, 180, is what withdrawRelease takes in the finally block to remove this
        // release.
        server.publishRelease(PRODUCT, "2.7.0", 180, 180, false);
        try {
            SelectionActivityCompose home = open(server, "Update required").get();
            StartApp.composition(home).click("Download");
            // Completes the download the click started, found by the id the screen holds, and
            // returns the stored file.
            File stored = PhoneDownloads.finish(home, home.downloadId);
            // The signature is registered before the looper runs, so the checks that follow the
            // download see the vendor certificate.
            signedByTheVendor(stored);
            shadowOf(Looper.getMainLooper()).idle();
            Intent install = shadowOf(home).getNextStartedActivity();
            assertEquals(StartApp.screen(home), Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The FileProvider's name for the app's Download folder (res/xml/file_paths.xml).
            assertEquals("content://com.beltetec.ioliving.instant.fileprovider/downloads/update.apk", install.getData().toString());
            // The installer needs read permission to open a content URI that belongs to this app.
            assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            // The stored file is update.apk in the app's external Download folder, the same file
            // the content URI names.
            assertEquals(new File(home.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk"), stored);
        } finally {
            server.withdrawRelease(PRODUCT, 180);
        }
    }

    @Test
    public void aRecommendedUpdateRemindsOnlyAfterTheRemindLaterDate() throws Exception {
        BackendServer server = BackendServer.start();
        server.publishRelease(PRODUCT, "2.7.0", 181, 150, true);
        try {
            Application app = RuntimeEnvironment.getApplication();
            SharedPreferences updates = app.getSharedPreferences("updates", 0);
            // A deadline one hour ahead should keep the recommended prompt hidden at first.
            updates.edit().putLong("recommended_reminder_until", System.currentTimeMillis() + 3600_000L).commit();
            ActivityController<SelectionActivityCompose> controller = open(server, "\"Tasks\"");
            SelectionActivityCompose home = controller.get();
            // The tiles and the policy come back by two requests: wait for the recommended policy too.
            StartApp.until("the recommended policy from the server on the home screen",
                    () -> home.getUpdateInfo().status == UpdateStatus.INTERRUPTIVE && (Boolean) home.remindEnabled.getValue());
            // The policy has arrived (see the wait above), yet the prompt is not shown while the
            // deadline is in the future.
            assertFalse(StartApp.screen(home), StartApp.screen(home).contains("Update recommended"));
            // Moves the deadline 1 ms into the past. After pause and resume, the screen shows the
            // prompt.
            updates.edit().putLong("recommended_reminder_until", System.currentTimeMillis() - 1).commit();
            controller.pause().resume();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(StartApp.screen(home), StartApp.screen(home).contains("Update recommended"));
            StartApp.composition(home).click("Remind me later");
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(StartApp.screen(home), StartApp.screen(home).contains("Update recommended"));
            // Remind me later stores a new deadline. Measured from now, it must be more than 23
            // and at most 24 hours ahead, which leaves room for the time the test takes after the
            // click.
            long until = updates.getLong("recommended_reminder_until", 0) - System.currentTimeMillis();
            assertTrue(until > 23 * 3600_000L && until <= 24 * 3600_000L);
        } finally {
            server.withdrawRelease(PRODUCT, 181);
        }
    }

    @Test
    public void aDamagedFileOrAnotherAppsPackageIsRefusedWithItsReason() throws Exception {
        BackendServer server = BackendServer.start();
        // A wrong upload: the release's APK is another app's.
        server.publishRelease(PRODUCT, "2.7.0", 182, 182, false, "com.example.other");
        try {
            SelectionActivityCompose home = open(server, "Update required").get();
            // An update.apk left from an earlier download, one byte damaged.
            byte[] apk;
            // Reads the release's own APK from the URL in the policy, so the cached copy differs
            // from the expected file only in the flipped bit.
            try (InputStream in = new URL(home.getUpdateInfo().apk.url).openStream()) {
                apk = in.readAllBytes();
            }
            // Flips the lowest bit of the middle byte, and a single changed bit is enough to
            // change the SHA-256 digest.
            apk[apk.length / 2] ^= 1;
            File cached = new File(home.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
            cached.getParentFile().mkdirs();
            Files.write(cached.toPath(), apk);
            // Emptied so that the first entry refusal() reads comes from this download.
            ErrorReporter.STORAGE.entries.clear();
            StartApp.composition(home).click("Download");
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("SHA-256 mismatch", refusal());
            // The damaged cached file is deleted after the mismatch, and a toast reports the
            // failed download.
            assertFalse(cached.exists());
            assertEquals(home.getString(R.string.download_failed_message), ShadowToast.getTextOfLatestToast());

            // Downloaded whole, it is still not this app.
            StartApp.composition(home).click("Download");
            // This time the download completes and the vendor signature is set, so the refusal
            // recorded is the package name, since the release carries com.example.other.
            signedByTheVendor(PhoneDownloads.finish(home, home.downloadId));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("package name mismatch", refusal());
            // No installer is started after the refusal, and the forced prompt stays on screen.
            assertNull(shadowOf(home).getNextStartedActivity());
            assertTrue(StartApp.screen(home), StartApp.screen(home).contains("Update required"));
        } finally {
            server.withdrawRelease(PRODUCT, 182);
        }
    }

    private static String refusal() {
        // Takes the extra text of the first entry in ErrorReporter's storage. iterator().next()
        // throws NoSuchElementException when the storage is empty.
        return ((CacheRecord) ErrorReporter.STORAGE.entries.values().iterator().next()).extra;
    }

    /**
     * Robolectric's package manager reads an archive's manifest but keeps none of its signatures
     * (SigningInfo is a shadow that holds only what is set): the phone is told that the vendor's
     * certificate signs the stored file, as it signs the installed app.
     */
    private static void signedByTheVendor(File apk) {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // Reads the archive's package info from the file, adds the vendor signing, and registers
        // it for that path so later archive lookups return it.
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), 0);
        archive.signingInfo = vendorSigning();
        shadowOf(pm).setPackageArchiveInfo(apk.getPath(), archive);
    }

    private static SigningInfo vendorSigning() {
        // The SigningInfo is built through Robolectric and holds only what setSignatures stores,
        // here the single vendor certificate.
        SigningInfo signing = Shadow.newInstanceOf(SigningInfo.class);
        ((ShadowSigningInfo) Shadow.extract(signing)).setSignatures(new Signature[] {VENDOR});
        return signing;
    }

    /** Signs the phone in, lets the app install updates and opens the home screen until it shows the text. */
    private static ActivityController<SelectionActivityCompose> open(BackendServer server, String shown) throws Exception {
        // Cleared so that no DataHandler instance from an earlier test is reused by the screen.
        DataHandler.instance = null;
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("settings", 0).edit().putString("authtoken", server.register(482913)).commit();
        // Reports that the app may request package installs.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // The installed package gets the same certificate the updates are given, so the two
        // signatures can match.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signingInfo = vendorSigning();
        ActivityController<SelectionActivityCompose> controller = Robolectric.buildActivity(SelectionActivityCompose.class,
                new Intent(app, SelectionActivityCompose.class)).setup();
        // Waits for both the expected text and the Tasks tile, since the tiles and the policy
        // arrive by separate requests.
        StartApp.until("the home screen's tiles and " + shown,
                () -> StartApp.screen(controller.get()).contains(shown) && StartApp.screen(controller.get()).contains("\"Tasks\""));
        return controller;
    }
}
