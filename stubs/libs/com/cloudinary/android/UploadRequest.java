/*
 * dispatch returns the request id at once, while a new thread reads the whole file, sends it
 * through post and hands the outcome back to the main looper.
 */
package com.cloudinary.android;

import android.os.Handler;
import android.os.Looper;

import com.cloudinary.android.callback.ErrorInfo;
import com.cloudinary.android.callback.UploadCallback;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.UUID;

/**
 * REPLACEMENT, not the real Cloudinary SDK: the served SDK queues uploads as Android JobScheduler jobs (through android-job), which Robolectric, the app's host here, never runs. dispatch() posts the file as the "file" part of a multipart form and reports to the
 * callback on the main thread: onStart, onProgress, then onSuccess with the answer's fields
 * (secure_url among them) or onError.
 */
public class UploadRequest {
    private final MediaManager manager;
    private final String filePath;
    private UploadCallback callback;

    UploadRequest(MediaManager manager, String filePath) {
        this.manager = manager;
        this.filePath = filePath;
    }

    public UploadRequest callback(UploadCallback callback) {
        this.callback = callback;
        return this;
    }

    public String dispatch() {
        String requestId = UUID.randomUUID().toString();
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> callback.onStart(requestId));
        new Thread(() -> {
            try {
                byte[] file = Files.readAllBytes(new File(filePath).toPath());
                Map result = post(file);
                main.post(() -> {
                    // Progress is reported only once, after the whole upload, with both counts
                    // equal to the file size; the Cloudinary SDK reports progress as bytes are
                    // sent.
                    callback.onProgress(requestId, file.length, file.length);
                    callback.onSuccess(requestId, result);
                });
            } catch (Exception e) {
                main.post(() -> callback.onError(requestId, new ErrorInfo(String.valueOf(e))));
            }
        }).start();
        return requestId;
    }

    private Map post(byte[] file) throws Exception {
        String boundary = "----upload" + UUID.randomUUID();
        HttpURLConnection connection = (HttpURLConnection) new URL(manager.uploadUrl()).openConnection();
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\""
                    + new File(filePath).getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n")
                    .getBytes(StandardCharsets.UTF_8));
            out.write(file);
            out.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        }
        if (connection.getResponseCode() != 200) {
            throw new IllegalStateException("Upload failed: HTTP " + connection.getResponseCode());
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            in.transferTo(body);
        }
        return new Gson().fromJson(body.toString("UTF-8"), Map.class);
    }
}
