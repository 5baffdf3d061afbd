package com.cloudinary.android;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * REPLACEMENT, not the real Cloudinary SDK: the served SDK queues uploads as Android JobScheduler jobs (through android-job), which Robolectric, the app's host here, never runs. This one uploads at once on a background thread, to Cloudinary's upload API at
 * "upload_prefix"/v1_1/"cloud_name"/image/upload as configured by init.
 */
public class MediaManager {
    private static MediaManager instance;
    final Map<String, Object> config;

    private MediaManager(Map<String, Object> config) {
        this.config = new HashMap<>(config);
    }

    public static void init(Context context, Map config) {
        instance = new MediaManager(config);
    }

    public static MediaManager get() {
        if (instance == null) {
            throw new IllegalStateException("Must call init() before accessing Cloudinary.");
        }
        return instance;
    }

    public UploadRequest upload(String filePath) {
        return new UploadRequest(this, filePath);
    }

    String uploadUrl() {
        Object prefix = config.containsKey("upload_prefix") ? config.get("upload_prefix") : "https://api.cloudinary.com";
        return prefix + "/v1_1/" + config.get("cloud_name") + "/image/upload";
    }
}
