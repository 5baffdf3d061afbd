package com.obrezo;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import androidx.core.content.FileProvider;

import com.obrezo.Activities.LoginActivity;
import com.obrezo.Activities.MainActivity;
import com.obrezo.Api.ApiClient;
import com.obrezo.Api.ApiInterface;
import com.obrezo.server.ReplacementServer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric against a replacement server started for each test class, the
 * way a user would reach each screen: from LoginActivity, the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static ReplacementServer server;
    protected static int users;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ReplacementServer(0);
        server.start();
        System.setProperty("obrezo.server.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void grantPermissions() throws Exception {
        // FileProvider keeps the storage root of the first test that used it; each test has its own.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    protected static ApiInterface api() {
        return ApiClient.getClient().create(ApiInterface.class);
    }

    protected static RequestBody json(Object... pairs) throws Exception {
        JSONObject obj = new JSONObject();
        for (int i = 0; i < pairs.length; i += 2) obj.put((String) pairs[i], pairs[i + 1]);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());
    }

    /** A new user on the server, signed up with email; returns the email. Its password is "secret1". */
    protected static String newUser(String name) throws Exception {
        String email = name + (++users) + "@mail.com";
        api().signup(json("email", email, "userName", name + users, "firstName", name, "lastName", "Tester",
                "password", "secret1", "type", "standard")).execute();
        return email;
    }

    /** Runs the main looper until the condition holds (server replies arrive on it). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static LoginActivity start() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** The activity that the given one started, started in its turn. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Logs in through the login screen with email and password, and returns the main screen. */
    protected static MainActivity login(String email) {
        LoginActivity login = start();
        type(login, R.id.et_email, email);
        type(login, R.id.et_pass, "secret1");
        click(login, R.id.tv_login);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login, MainActivity.class);
    }
}
