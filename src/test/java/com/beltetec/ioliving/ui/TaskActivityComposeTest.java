package com.beltetec.ioliving.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import stubs.server.BackendServer;
import stubs.start.StartApp;
import unnamed.DataHandler;

/** The tasks screen: the company's task web page, signed in by the phone's permanent token. */
@RunWith(RobolectricTestRunner.class)
public class TaskActivityComposeTest {
    @Test
    public void loadsTheTaskPageWithThePermanentToken() throws Exception {
        DataHandler.instance = null;
        String token = BackendServer.start().register(482913);
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("settings", 0).edit().putString("authtoken", token).commit();
        TaskActivityCompose tasks = Robolectric.buildActivity(TaskActivityCompose.class,
                new Intent(app, TaskActivityCompose.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowWebView page = shadowOf(tasks.webView);
        assertEquals(StartApp.screen(tasks), "https://www.service.example/account/do_login_permanent.php?kitchenhelper_tasks&version=2",
                page.getLastLoadedUrl());
        assertEquals(token, page.getLastAdditionalHttpHeaders().get("permanent-token"));
    }
}
