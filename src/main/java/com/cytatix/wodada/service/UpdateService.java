/*
 * Downloads one file over HTTP for a bound client. onBind stores the URL, and the client registers
 * a callback with addCallback and then calls start. start runs download on a new thread, which
 * streams the response into update.apk and reports each new percentage. It reports 100 at the end
 * and stops the service. addCallback must come before start, because download calls the callback
 * directly.
 */
package com.cytatix.wodada.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;

import com.cytatix.wodada.util.ICallbackResult;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载新版本: started and bound with the extra "download_url". The binder's start()
 * downloads the file of download_url into the app's download folder and hands the progress
 * (an Integer, 0-100) to the callback.
 */
public class UpdateService extends Service {

    private String downloadUrl;
    private ICallbackResult callback;
    private final DownloadBinder binder = new DownloadBinder();

    public class DownloadBinder extends Binder {

        /**
         * 设置下载回调函数
         */
        public void addCallback(ICallbackResult callback) {
            // A later call replaces the callback. A download already running uses whichever
            // callback is set when it reports.
            UpdateService.this.callback = callback;
        }

        /**
         * 开始下载
         */
        public void start() {
            // Each call starts its own thread, and all of them write the same file.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    download();
                }
            }).start();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The URL comes only from the binding intent, so start must follow a bind that carried
        // download_url.
        downloadUrl = intent.getStringExtra("download_url");
        return binder;
    }

    private void download() {
        // Each download overwrites update.apk in the app's external download folder.
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        File apkFile = new File(dir, "update.apk");
        HttpURLConnection connection = null;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            connection = (HttpURLConnection) new URL(downloadUrl).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            // getContentLength returns -1 when the server sends no length, which keeps the
            // progress at 0 below.
            int length = connection.getContentLength();
            is = connection.getInputStream();
            fos = new FileOutputStream(apkFile);
            byte[] buffer = new byte[8192];
            int count = 0;
            int lastProgress = -1;
            int len;
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                count += len;
                // count * 100L uses long arithmetic so that large files do not overflow int. For
                // example, 5,000,000 bytes of 20,000,000 gives 25.
                int progress = length > 0 ? (int) (count * 100L / length) : 0;
                // The callback gets each new percentage once.
                if (progress != lastProgress) {
                    lastProgress = progress;
                    callback.OnBackResult(progress);
                }
            }
            fos.close();
            is.close();
            connection.disconnect();
            // Without a content length the progress stays 0 until the end.
            if (lastProgress != 100) {
                callback.OnBackResult(100);
            }
        } catch (IOException e) {
            // After an I/O failure no 100 is reported, so the client sees the progress stop short
            // of 100.
            e.printStackTrace();
        } finally {
            closeQuietly(fos);
            closeQuietly(is);
            if (connection != null) {
                connection.disconnect();
            }
        }
        // Reached after success and failure alike, so the service always stops itself once a
        // download ends.
        stopSelf();
    }

    private static void closeQuietly(Closeable c) {
        // Streams that were never opened are null and skipped. Close errors are swallowed so that
        // the remaining cleanup still runs.
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }
}
