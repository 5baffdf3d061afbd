package com.cloudinary.android.callback;

/** REPLACEMENT, not the real Cloudinary SDK: the served SDK queues uploads as Android JobScheduler jobs (through android-job), which Robolectric, the app's host here, never runs. */
public class ErrorInfo {
    private final String description;

    public ErrorInfo(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
