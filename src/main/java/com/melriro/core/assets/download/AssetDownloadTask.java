/*
 * Downloads a list of URL-to-file pairs one after another on a background thread and reports the
 * outcome to a listener. Each KeyValue's key is the source URL and its value is the local output
 * path. doInBackground walks the pairs in order and publishes a percentage before each one. It
 * stops at the first failure and returns that Throwable, or null if every pair finished.
 * onPostExecute then sends null to onDownloadSuccessful and anything else to onFailure.
 */
package com.melriro.core.assets.download;

import android.os.AsyncTask;

import com.payu.crashlogger.request.KeyValue;
import com.melriro.core.sdk.logs.LogDispatcher;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Objects;

public class AssetDownloadTask extends AsyncTask<Void, Integer, Throwable> {
    public static final String TAG = AssetDownloadTask.class.getSimpleName();

    /**
     * onPostExecute calls this, so it must be set before the task finishes.
     */
    public DownloadListener listener;
    public KeyValue[] requests;

    public AssetDownloadTask(DownloadListener listener, KeyValue... requests) {
        this.listener = listener;
        this.requests = requests;
    }

    /**
     * Copies the URL's response body into the output path and throws IOException if the connection
     * or the write fails.
     */
    public final void downloadFile(String url, String output) throws IOException {
        int count;
        URL url2 = new URL(url);
        URLConnection conection = url2.openConnection();
        conection.connect();
        conection.getContentLength();

        // Make sure the target directory exists
        new File(output).getParentFile().mkdirs();

        InputStream input = new BufferedInputStream(url2.openStream(), 8192);

        OutputStream instream = new FileOutputStream(output);

        byte data[] = new byte[1024];

        // read returns -1 at end of stream, and it can fill less than the 1024-byte buffer, so
        // only count bytes are written each time.
        while ((count = input.read(data)) != -1) {
            instream.write(data, 0, count);
        }

        instream.flush();
        instream.close();
        input.close();
    }

    @Override
    public Throwable doInBackground(Void... arg0) {
        Throwable throwable = null;
        for(int i = 0; i < requests.length; i++){
            // Progress is sent before each download, so it counts finished items: with 4 requests
            // it sends 0, 25, 50 and 75, and 100 is never sent.
            publishProgress( i * 100 / requests.length);

            KeyValue request = requests[i];

            try {

                LogDispatcher.debug(TAG, "downloadFile file start [" + request.value + "]");
                downloadFile(request.key, request.value);
                LogDispatcher.debug(TAG, "downloadFile file finish");

            } catch (Throwable throwable1) {
                throwable = throwable1;
                LogDispatcher.error(TAG, "doInBackground downloadFile error", throwable);
                break;
            }
        }
        // Null also results when requests is empty, which is then reported as success.
        return throwable;
    }

    /**
     * After completing background task
     **/
    @Override
    public void onPostExecute(Throwable throwable) {
        if (throwable == null) {
            LogDispatcher.debug(TAG, "onPostExecute success");
            listener.onDownloadSuccessful();

        } else {
            LogDispatcher.error(TAG, "onPostExecute failure", throwable);
            listener.onFailure(throwable);
        }
    }

    @Override
    public void onProgressUpdate(Integer... values) {
        // Only the first value is read because publishProgress sends one integer per call.
        int progress = values[0];
        LogDispatcher.verbose(TAG, "onProgressUpdate progress " + progress );
        Objects.requireNonNull(listener);
    }

}
