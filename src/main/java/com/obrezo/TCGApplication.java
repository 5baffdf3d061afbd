package com.obrezo;

import android.app.Application;

import com.cloudinary.android.MediaManager;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.obrezo.Api.ApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Sets up, before any screen, what the screens use: Fresco for the SimpleDraweeView rows, and
 * Cloudinary's MediaManager for the card uploads, which go to the app's server (the setting
 * "obrezo.server.url").
 */
public class TCGApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Fresco.initialize(this);
        String server = System.getProperty("obrezo.server.url", ApiClient.BASE_URL);
        Map<String, Object> config = new HashMap<>();
        config.put("cloud_name", "tcg");
        config.put("upload_prefix", server.replaceAll("/+$", ""));
        MediaManager.init(this, config);
    }
}
