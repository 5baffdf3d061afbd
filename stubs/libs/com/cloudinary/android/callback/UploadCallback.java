package com.cloudinary.android.callback;

import java.util.Map;

/** REPLACEMENT, not the real Cloudinary SDK: the served SDK queues uploads as Android JobScheduler jobs (through android-job), which Robolectric, the app's host here, never runs. */
public interface UploadCallback {
    void onStart(String requestId);

    void onProgress(String requestId, long bytes, long totalBytes);

    void onSuccess(String requestId, Map resultData);

    void onError(String requestId, ErrorInfo error);

    void onReschedule(String requestId, ErrorInfo error);
}
