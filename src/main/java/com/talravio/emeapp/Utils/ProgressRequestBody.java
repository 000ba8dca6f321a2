/*
 * Streams a file into an OkHttp request body in 2048-byte chunks and reports progress through
 * UploadCallbacks; each callback is posted to the main looper, so it can update views whatever
 * thread writes the body.
 */
package com.talravio.emeapp.Utils;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * An image file as a request body that reports, on the main thread, the percentage sent so far.
 */
public class ProgressRequestBody extends RequestBody {

    private static final int BUFFER_SIZE = 2048;

    private final File file;
    private final UploadCallbacks listener;

    public ProgressRequestBody(File file, UploadCallbacks listener) {
        this.file = file;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("image/*");
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(@NonNull BufferedSink sink) throws IOException {
        long fileLength = file.length();
        byte[] buffer = new byte[BUFFER_SIZE];
        long uploaded = 0;
        Handler handler = new Handler(Looper.getMainLooper());
        try (FileInputStream in = new FileInputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                uploaded += read;
                // Integer division in long: with a 5000-byte file, the first chunk gives 100 ×
                // 2048 / 5000 = 40. A zero length counts as 100 instead of dividing by zero.
                final int percentage = fileLength > 0 ? (int) (100 * uploaded / fileLength) : 100;
                handler.post(() -> listener.onProgressUpdate(percentage));
            }
        } catch (IOException e) {
            // Read failures of the file and write failures of the sink both land here; onError is
            // posted, the exception is rethrown so the call fails, and onFinish is not sent.
            handler.post(listener::onError);
            throw e;
        }
        handler.post(listener::onFinish);
    }

    public interface UploadCallbacks {
        void onProgressUpdate(int percentage);

        void onError();

        void onFinish();
    }
}
