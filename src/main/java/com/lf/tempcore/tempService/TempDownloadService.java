/*
 * Downloads a file over HTTP on the IntentService's worker thread, then hands it to the package
 * installer. onHandleIntent reads the target path and the source address from the intent extras,
 * creates the parent folders and streams the response body into the file. It starts the installer
 * only after a 200 answer and a complete copy; any IOException is logged and ends the call without
 * opening anything.
 */
package com.lf.tempcore.tempService;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;

import com.lf.tempcore.tempModule.tempDebuger.Debug;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * downloads the update APK at extra "url" to extra "savePath", then opens the package installer
 */
public class TempDownloadService extends IntentService {

    public TempDownloadService() {
        // The name labels the worker thread, which handles queued intents one at a time.
        super("TempDownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        File file = new File(intent.getStringExtra("savePath"));
        // The mkdirs result is ignored: if the folders cannot be made, the FileOutputStream below
        // throws and the IOException branch logs it.
        file.getParentFile().mkdirs();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(intent.getStringExtra("url")).openConnection();
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            Debug.error("download failed: " + e);
            return;
        }
        // FLAG_ACTIVITY_NEW_TASK is needed because a service has no activity task to start into.
        startActivity(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
