/*
 * Streams an HTTP download into updata.apk in the app's files folder, using external storage when
 * available, and reports progress on the given ProgressDialog. Any status other than 200 throws
 * IOException. Finally blocks always disconnect the connection and close both streams.
 */
package com.alsavo.yrjwash.tools;

import android.app.ProgressDialog;
import android.content.Context;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the app's update. Runs on a worker thread.
 */
public class DownLoadManager {

    /**
     * Downloads url into the app's files folder (external when there is one), showing the bytes
     * received in pd.
     *
     * @return the downloaded file
     */
    public static File getFileFromServer(String url, ProgressDialog pd) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(5000);
        try {
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("download failed: " + conn.getResponseCode());
            }
            // getContentLength is -1 when the server sends no length.
            pd.setMax(conn.getContentLength());
            Context context = pd.getContext();
            File dir = context.getExternalFilesDir(null);
            if (dir == null) {
                dir = context.getFilesDir();
            }
            // A fixed name means each download overwrites the previous one.
            File file = new File(dir, "updata.apk");
            InputStream is = new BufferedInputStream(conn.getInputStream());
            FileOutputStream fos = new FileOutputStream(file);
            try {
                // Reads 1 KB at a time and counts bytes, so a 2 MB file ends at progress 2097152,
                // matching the max.
                byte[] buffer = new byte[1024];
                int len;
                int total = 0;
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    total += len;
                    pd.setProgress(total);
                }
            } finally {
                fos.close();
                is.close();
            }
            return file;
        } finally {
            conn.disconnect();
        }
    }
}
