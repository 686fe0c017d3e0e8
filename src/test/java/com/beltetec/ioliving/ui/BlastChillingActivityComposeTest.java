package com.beltetec.ioliving.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.BackendServer;
import stubs.start.StartApp;
import unnamed.ActivityVM;
import unnamed.DataHandler;

/** Blast chilling: the list shows the company's events from the server and a card opens that event's details. */
@RunWith(RobolectricTestRunner.class)
public class BlastChillingActivityComposeTest {
    @Test
    public void listsTheServedEventsAndOpensOne() throws Exception {
        BackendServer server = BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // The app's singletons outlive a test: an earlier test's token and expired session may be in them.
        DataHandler.instance = null;
        ActivityVM.instance.o(null);
        app.getSharedPreferences("settings", 0).edit().putString("authtoken", server.register(482913)).commit();

        Activity list = open(new Intent(app, BlastChillingActivityCompose.class));
        String shown = StartApp.screen(list);
        assertTrue(shown, shown.contains("Beef stew") && shown.contains("Rice"));
        StartApp.composition(list).click("Beef stew");
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(7001, next.getIntExtra("event_id", 0));

        String details = StartApp.screen(open(next));
        assertTrue(details, details.contains("B-1207") && details.contains("get_blast_chilling_chart.php?id=7001&"));
    }

    private static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return activity;
    }
}
