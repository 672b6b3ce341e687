/*
 * Drives TempDownloadService.onHandleIntent against a local HttpServer: the body must land at
 * savePath and an installer activity must open with the file URI and the APK type, while a 404
 * download must open nothing.
 */
package com.lf.tempcore.tempService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TempDownloadServiceTest {

    @Test
    public void theApkLandsAtTheSavePathAndTheInstallerOpensOnlyAfterASuccessfulDownload() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // HttpServer matches contexts by path prefix, so /app.apk.missing also reaches this
        // handler, which answers 404 to any path but the exact one while still sending a body.
        server.createContext("/app.apk", exchange -> {
            byte[] body = "APK".getBytes("UTF-8");
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/app.apk") ? 200 : 404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            File file = new File(app.getCacheDir(), "apk/update.apk");
            Intent intent = new Intent().putExtra("url", base + "/app.apk").putExtra("savePath", file.getPath());
            TempDownloadService service = Robolectric.buildIntentService(TempDownloadService.class, intent).create().get();
            // Called directly on the test thread, so the download has finished before the
            // assertions run.
            service.onHandleIntent(intent);
            assertEquals("APK", new String(Files.readAllBytes(file.toPath()), "UTF-8"));
            // getNextStartedActivity removes the intent it returns, so the later assertNull only
            // sees activities started by the failed download.
            Intent installer = shadowOf(app).getNextStartedActivity();
            assertEquals(Uri.fromFile(file), installer.getData());
            assertEquals("application/vnd.android.package-archive", installer.getType());

            service.onHandleIntent(intent.putExtra("url", base + "/app.apk.missing"));
            assertNull(shadowOf(app).getNextStartedActivity());
        } finally {
            server.stop(0);
        }
    }
}
