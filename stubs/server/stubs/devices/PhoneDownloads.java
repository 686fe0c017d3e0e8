/*
 * Stand-in for the phone's download service behind DownloadManager: Robolectric's DownloadManager
 * only records the requests the app enqueues. finish() does the service's part for one of them:
 * fetches its URL, stores the body at the request's destination, marks it successful and
 * broadcasts DOWNLOAD_COMPLETE with its id.
 */
package stubs.devices;

import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.robolectric.shadows.ShadowDownloadManager;

public final class PhoneDownloads {

    private PhoneDownloads() {
    }

    /** Downloads request id as the service would; returns the stored file. */
    public static File finish(Context context, long id) throws Exception {
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(context.getSystemService(DownloadManager.class)).getRequest(id));
        byte[] body;
        try (InputStream in = new URL(request.getUri().toString()).openStream()) {
            body = in.readAllBytes();
        }
        File file = new File(request.getDestination().getPath());
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), body);
        request.setTotalSize(body.length);
        request.setBytesSoFar(body.length);
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        context.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        return file;
    }
}
