/*
 * Drives the login screen through sign-up, email login, Facebook and Google sign-in, guest mode,
 * logout and the privacy policy. Sign-up and login share one activity: the SignupLayout tap swaps
 * in the sign-up form, and a successful sign-up swaps the login form back, which the tests detect
 * by whether tv_login or tv_signup is present. Social sign-in is simulated by answering the
 * started sign-in screen with an intent of profile extras. The account kind saved in the
 * preferences tells email logins from Google logins. Robolectric shadows supply the checks on
 * dialogs, toasts, logs and started activities.
 */
package com.obrezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obrezo.Activities.LoginActivity;
import com.obrezo.Activities.MainActivity;
import com.obrezo.Activities.Privacy;
import com.obrezo.Utils.Shared_PrefrenceTCG;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestBase {

    /**
     * Types all six sign-up fields, so each call overwrites every value the previous attempt left.
     */
    private static void fillSignup(Activity a, String first, String last, String user, String email, String pass, String confirm) {
        type(a, R.id.et_firstname, first);
        type(a, R.id.et_lastname, last);
        type(a, R.id.et_username, user);
        type(a, R.id.et_email, email);
        type(a, R.id.et_pass, pass);
        type(a, R.id.et__confirmpass, confirm);
    }

    /**
     * Returns the error set on the field, or null when the field has none.
     */
    private static String error(Activity a, int id) {
        CharSequence e = ((TextView) a.findViewById(id)).getError();
        return e == null ? null : e.toString();
    }

    @Test
    public void signUpWithEmailThenLogIn() {
        LoginActivity a = start();
        click(a, R.id.SignupLayout);
        // The email mixes upper case with a hyphenated domain and is still accepted.
        fillSignup(a, "Ann", "Lee", "annlee", "ann.lee@Mail-2.example.com", "pw123", "pw123");
        click(a, R.id.tv_signup);
        waitFor(() -> "Signed up successfully, Please login".equals(ShadowToast.getTextOfLatestToast()));
        // A successful sign-up returns to the login form.
        assertNotNull(a.findViewById(R.id.tv_login));
        // No log line may contain the password.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains("pw123")));

        type(a, R.id.et_email, "ann.lee@Mail-2.example.com");
        type(a, R.id.et_pass, "pw123");
        click(a, R.id.tv_login);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        MainActivity main = next(a, MainActivity.class);
        assertEquals("annlee", Shared_PrefrenceTCG.getInstance(main).getUsername());
        // An email account is stored with the kind "normal".
        assertEquals("normal", Shared_PrefrenceTCG.getInstance(main).getFbemail());
        // Registered users see the history entry in the drawer.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_history).getVisibility());
    }

    @Test
    public void signUpChecksEachFieldInTurn() throws Exception {
        LoginActivity a = start();
        click(a, R.id.SignupLayout);
        // A first name of a single space counts as empty.
        fillSignup(a, " ", "Lee", "bo", "bo@mail.com", "a", "a");
        click(a, R.id.tv_signup);
        assertEquals("First Name can't be empty", error(a, R.id.et_firstname));
        // Fields are fixed one at a time, so each attempt shows the next failing check.
        fillSignup(a, "Bo", "Lee", "bo", "bo@mail", "a", "a");
        click(a, R.id.tv_signup);
        assertEquals("Enter Valid email address", error(a, R.id.et_email));
        fillSignup(a, "Bo", "Lee", "bo", "bo@mail.com", "a", "b");
        click(a, R.id.tv_signup);
        assertEquals("Password does not Match", error(a, R.id.et__confirmpass));
        // None of these failures shows a toast.
        assertNull(ShadowToast.getTextOfLatestToast());

        String taken = newUser("taken");
        // An already registered email passes the local checks, and the server's refusal appears as
        // a dialog.
        fillSignup(a, "Bo", "Lee", "bo", taken, "a", "a");
        click(a, R.id.tv_signup);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        String email = newUser("cat");
        LoginActivity a = start();
        type(a, R.id.et_email, email);
        type(a, R.id.et_pass, "wrong");
        click(a, R.id.tv_login);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The message is searched for in all of the dialog's texts, whatever its layout.
        assertTrue(shownTexts(dialog.getWindow().getDecorView()).contains("Incorrect Email or Password"));
        assertNotNull(dialog.findViewById(R.id.confirm_button));
        // A refused login starts no screen.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /**
     * Walks the view tree depth first and collects the text of each TextView, buttons included,
     * one per line.
     */
    static String shownTexts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.append(shownTexts(group.getChildAt(i)));
        }
        return out.toString();
    }

    /** Taps a sign-in button and answers the sign-in screen it starts as the service would. */
    private static void signIn(LoginActivity a, int button, Intent answer) {
        click(a, button);
        // The button starts the sign-in screen for a result, and that request is kept. The extra
        // getNextStartedActivity call also drains the same start from the plain queue, so later
        // peeks see only the screen opened afterwards.
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).getNextStartedActivity();
        // Delivers RESULT_OK with the answer's extras as the result of that request.
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, answer);
    }

    @Test
    public void facebookNewAccountSignsUpThenLogsIn() {
        LoginActivity a = start();
        Intent answer = new Intent().putExtra("id", "fb777").putExtra("first_name", "Dee")
                .putExtra("last_name", "Fox").putExtra("email", "dee@mail.com");
        signIn(a, R.id.fbSignin, answer);
        // An unknown account opens the sign-up form prefilled from the answer.
        waitFor(() -> a.findViewById(R.id.tv_signup) != null);
        assertEquals("Dee", ((TextView) a.findViewById(R.id.et_firstname)).getText().toString());
        assertEquals("dee@mail.com", ((TextView) a.findViewById(R.id.et_email)).getText().toString());
        // The email taken from the provider cannot be edited.
        assertFalse(a.findViewById(R.id.et_email).isEnabled());
        type(a, R.id.et_username, "deefox");
        click(a, R.id.tv_signup);
        waitFor(() -> a.findViewById(R.id.tv_login) != null);

        // The same answer now matches a registered account, so it logs in.
        signIn(a, R.id.fbSignin, answer);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        next(a, MainActivity.class);
    }

    @Test
    public void googleNewAccountSignsUpThenLogsIn() {
        LoginActivity a = start();
        // Google's answer uses the givenName and familyName keys.
        Intent answer = new Intent().putExtra("email", "eve@mail.com").putExtra("givenName", "Eve")
                .putExtra("familyName", "Gale");
        signIn(a, R.id.googlesignin, answer);
        waitFor(() -> a.findViewById(R.id.tv_signup) != null);
        assertEquals("Gale", ((TextView) a.findViewById(R.id.et_lastname)).getText().toString());
        type(a, R.id.et_username, "evegale");
        click(a, R.id.tv_signup);
        waitFor(() -> a.findViewById(R.id.tv_login) != null);

        signIn(a, R.id.googlesignin, answer);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        MainActivity main = next(a, MainActivity.class);
        // Google accounts are stored with the kind "gg".
        assertEquals("gg", Shared_PrefrenceTCG.getInstance(main).getFbemail());
    }

    @Test
    public void guestGetsNoSaveAndNoHistory() {
        LoginActivity a = start();
        click(a, R.id.loginGuest);
        MainActivity main = next(a, MainActivity.class);
        assertFalse(main.findViewById(R.id.ll_save).isEnabled());
        assertEquals(View.GONE, main.findViewById(R.id.ll_history).getVisibility());
        // Save stays disabled after the down arrow and back, and after starting a new card.
        click(main, R.id.iv_down_arrow);
        click(main, R.id.back);
        assertFalse(main.findViewById(R.id.ll_save).isEnabled());
        click(main, R.id.ll_new);
        assertFalse(main.findViewById(R.id.ll_save).isEnabled());
    }

    @Test
    public void guestLogsOutToTheLoginScreen() {
        LoginActivity a = start();
        click(a, R.id.loginGuest);
        MainActivity main = next(a, MainActivity.class);
        click(main, R.id.ll_logout);
        // Logout starts the login screen after asynchronous work, so the test waits for it.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        next(main, LoginActivity.class);
    }

    @Test
    public void privacyPolicyOpensFromLoginSignupAndDrawer() throws Exception {
        LoginActivity a = start();
        click(a, R.id.tv_hyperlink);
        Privacy privacy = next(a, Privacy.class);
        // The hyperlink opens the Privacy screen, and its web view loads the policy page.
        assertEquals("https://app.example/privacy", shadowOf((android.webkit.WebView) privacy.findViewById(R.id.webview_privacy)).getLastLoadedUrl());
        // The sign-up form has its own hyperlink, which opens the same screen.
        click(a, R.id.SignupLayout);
        click(a, R.id.tv_hyperlink);
        next(a, Privacy.class);

        MainActivity main = login(newUser("fay"));
        click(main, R.id.ll_privacyPolicy);
        // The drawer entry starts an activity with the policy address in a privacy_policy extra, a
        // different address from the login screen's.
        assertEquals("https://cardmaker.example/privacy", shadowOf(main).getNextStartedActivity().getStringExtra("privacy_policy"));
    }
}
