/*
 * Robolectric tests of the tasks screen's web view. open() registers a phone on the stub backend,
 * stores its token and builds the activity. Because Robolectric's web view loads nothing, each
 * test drives the shadow's WebViewClient or WebChromeClient directly. request() fakes a main-frame
 * request, and Chooser stands for a page's image input. The checks cover the first URL and its
 * permanent-token header, the offline fallback page, the token staying on https on the first host,
 * and the camera photo handed back to a file chooser.
 */
package com.beltetec.ioliving.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;

import com.beltetec.ioliving.instant.R;

import java.io.File;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import stubs.server.BackendServer;
import stubs.start.StartApp;
import unnamed.DataHandler;

/** The tasks screen: the company's task web page, signed in by the phone's permanent token. */
@RunWith(RobolectricTestRunner.class)
public class TaskActivityComposeTest {
    /**
     * The URL the screen is expected to load first; its host is the only one that receives the
     * token.
     */
    static final String PAGE = "https://www.service.example/account/do_login_permanent.php?kitchenhelper_tasks&version=2";

    @Test
    public void loadsTheTaskPageWithThePermanentToken() throws Exception {
        TaskActivityCompose tasks = open();
        ShadowWebView page = shadowOf(tasks.webView);
        assertEquals(StartApp.screen(tasks), PAGE, page.getLastLoadedUrl());
        // The extra header must carry exactly the session's token.
        assertEquals(tasks.activitySession.token, page.getLastAdditionalHttpHeaders().get("permanent-token"));
        // Robolectric's web view fetches nothing: the load it was given, made as a browser makes it, opens the company's tasks.
        HttpURLConnection load = (HttpURLConnection) new URL(page.getLastLoadedUrl()).openConnection();
        // Copies every recorded extra header, permanent-token included, onto the real request.
        page.getLastAdditionalHttpHeaders().forEach(load::setRequestProperty);
        // A 200 response that contains the task text shows the stub backend accepted the token the
        // web view was given.
        assertEquals(200, load.getResponseCode());
        assertTrue(new String(load.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("Clean the slicer"));
    }

    @Test
    public void aFailedLoadShowsTheFallbackPage() throws Exception {
        TaskActivityCompose tasks = open();
        // A bare error carrying only the code and description that a failed DNS lookup reports.
        WebResourceError error = new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        };
        // Invokes the client's callback as the web view would after a failed main-frame load.
        shadowOf(tasks.webView).getWebViewClient().onReceivedError(tasks.webView, request(PAGE), error);
        // The client must switch to the bundled offline page and show the network toast.
        assertEquals("file:///android_asset/tasks_offline.html", shadowOf(tasks.webView).getLastLoadedUrl());
        assertEquals(tasks.getString(R.string.network_error_web_page), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePermanentTokenGoesToTheFirstHostOnly() throws Exception {
        TaskActivityCompose tasks = open();
        ShadowWebView page = shadowOf(tasks.webView);
        WebViewClient client = page.getWebViewClient();
        client.onPageStarted(tasks.webView, PAGE, null);
        // A page of another host that starts later doesn't take the token.
        client.onPageStarted(tasks.webView, "https://help.example/tasks", null);
        client.shouldOverrideUrlLoading(tasks.webView, request("https://help.example/tasks"));
        // A link to another host is loaded with no extra headers at all.
        assertEquals("https://help.example/tasks", page.getLastLoadedUrl());
        assertNull(page.getLastAdditionalHttpHeaders());
        client.shouldOverrideUrlLoading(tasks.webView, request("https://www.service.example/tasks/12"));
        // A link back to the first host over https sends the token again.
        assertEquals(tasks.activitySession.token, page.getLastAdditionalHttpHeaders().get("permanent-token"));
        // Not over plain http, though, even to that host.
        client.shouldOverrideUrlLoading(tasks.webView, request("http://www.service.example/tasks/12"));
        // Plain http to the same host gets no headers.
        assertNull(page.getLastAdditionalHttpHeaders());
    }

    @Test
    public void aFileChooserRequestIsAnsweredWithACameraPhotoSharedByTheFileProvider() throws Exception {
        TaskActivityCompose tasks = open();
        // A one-element array lets the lambda store the chooser's answer.
        Uri[][] answer = new Uri[1][];
        // Returning true means the screen keeps the callback and will answer it after the camera
        // returns.
        assertTrue(shadowOf(tasks.webView).getWebChromeClient().onShowFileChooser(tasks.webView, value -> answer[0] = value, new Chooser()));
        Intent camera = shadowOf(tasks).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // EXTRA_OUTPUT is the content Uri the camera is told to write to.
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.beltetec.ioliving.instant.fileprovider", photo.getAuthority());
        // RESULT_OK with no data is enough, because the photo location was already handed out.
        shadowOf(tasks).receiveResult(camera, Activity.RESULT_OK, null);
        // The callback must receive exactly that one Uri.
        assertArrayEquals(new Uri[] {photo}, answer[0]);
        File pictures = tasks.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        // The Uri shares the photo file made for the camera to write.
        assertTrue(new File(pictures, photo.getLastPathSegment()).isFile());
    }

    /** The page's chooser of an image input. */
    private static final class Chooser extends WebChromeClient.FileChooserParams {
        /**
         * A single-file open that accepts only images and allows capture.
         */
        public int getMode() { return MODE_OPEN; }
        public String[] getAcceptTypes() { return new String[] {"image/*"}; }
        public boolean isCaptureEnabled() { return true; }
        public CharSequence getTitle() { return null; }
        public String getFilenameHint() { return null; }
        public Intent createIntent() { return null; }
    }

    private static TaskActivityCompose open() throws Exception {
        // Drops the shared data holder so the screen reads this test's token rather than one from
        // an earlier test.
        DataHandler.instance = null;
        String token = BackendServer.start().register(482913);
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("settings", 0).edit().putString("authtoken", token).commit();
        // Built from an explicit intent for the screen.
        TaskActivityCompose tasks = Robolectric.buildActivity(TaskActivityCompose.class,
                new Intent(app, TaskActivityCompose.class)).setup().get();
        // Runs posted main-looper work so the first page load has been issued before the tests
        // inspect it.
        shadowOf(Looper.getMainLooper()).idle();
        return tasks;
    }

    /** A main-frame request of the page for url. */
    private static WebResourceRequest request(String url) {
        // The proxy answers getUrl with the parsed url and every other method with Boolean.TRUE,
        // so isForMainFrame reads true; only boolean methods besides getUrl can be called on it.
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(), new Class<?>[] {WebResourceRequest.class},
                (proxy, method, args) -> method.getName().equals("getUrl") ? Uri.parse(url) : Boolean.TRUE);
    }
}
