/*
 * Exercises the profile screen reached from the main screen's drawer: editing the first and last
 * names and saving them to the server, changing the password with its field checks, the disabled
 * password row for Google sign-in accounts, and the promo code and restore actions. profile logs
 * in, opens the screen and waits until the username text is filled, so tests never read fields
 * before the profile arrives. answer and ok act on whichever dialog was shown last, so each must
 * follow the click that opens that dialog.
 */
package com.obrezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.obrezo.Activities.LoginActivity;
import com.obrezo.Activities.MainActivity;
import com.obrezo.Activities.MyProfileActivity;
import com.obrezo.Utils.Shared_PrefrenceTCG;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The profile, opened from the main screen's drawer. */
public class ProfileTest extends AppTestBase {

    private static MyProfileActivity profile(String email) {
        MainActivity main = login(email);
        click(main, R.id.ll_profile);
        MyProfileActivity a = next(main, MyProfileActivity.class);
        waitFor(() -> !text(a, R.id.tv_username).isEmpty());
        return a;
    }

    private static String text(MyProfileActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void answer(int id, String typed) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(id)).setText(typed);
    }

    private static void ok() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        later(0);
    }

    @Test
    public void showsAndUpdatesTheNames() throws Exception {
        String email = newUser("kai");
        MyProfileActivity a = profile(email);
        assertEquals("kai", text(a, R.id.tv_firstname));
        assertEquals("Tester", text(a, R.id.tv_lastname));
        assertEquals(email, text(a, R.id.tv_email));
        // Tapping a name opens an input dialog; the update row then sends both edits. The last
        // name is checked by reading it back from the server.
        click(a, R.id.tv_firstname);
        answer(R.id.input, "Kaito");
        ok();
        click(a, R.id.tv_lastname);
        answer(R.id.input, "Mori");
        ok();
        click(a, R.id.rel_update);
        waitFor(() -> "Updated Successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Mori", api().getprofile(json("userId", Shared_PrefrenceTCG.getInstance(a).getUserid()))
                .execute().body().getData().getUser().getLastName());
        // Back starts the main screen as a new activity.
        click(a, R.id.iv_back_profile);
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changesThePasswordAfterItsChecks() throws Exception {
        String email = newUser("lia");
        MyProfileActivity a = profile(email);
        click(a, R.id.rl_change_password);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // With an empty new password, the error is set on that field. A mismatched confirmation
        // sets its error on the confirm field. The dialog stays open until both checks pass.
        ok();
        assertEquals("Enter valid password", ((TextView) dialog.findViewById(R.id.et_newpass)).getError().toString());
        answer(R.id.et_newpass, "newpw1");
        answer(R.id.et_newpass_confirm, "other");
        ok();
        assertEquals("Password does not Match", ((TextView) dialog.findViewById(R.id.et_newpass_confirm)).getError().toString());
        answer(R.id.et_newpass_confirm, "newpw1");
        ok();
        assertFalse(dialog.isShowing());
        waitFor(() -> "Updated Successfully".equals(ShadowToast.getTextOfLatestToast()));

        // The old password must now be refused, with status 0, and a fresh login with the new one
        // must reach the main screen.
        assertEquals("0", api().login(json("email", email, "password", "secret1", "type", "standard")).execute().body().getStatus().toString());
        LoginActivity login = start();
        type(login, R.id.et_email, email);
        type(login, R.id.et_pass, "newpw1");
        click(login, R.id.tv_login);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        next(login, MainActivity.class);
    }

    @Test
    public void socialUsersCannotChangeThePassword() throws Exception {
        LoginActivity a = start();
        // The account is created on the server as a google account before the sign-in button is
        // pressed.
        api().signup(json("email", "gwen@mail.com", "userName", "gwen", "firstName", "Gwen", "lastName", "G", "type", "google")).execute();
        a.findViewById(R.id.googlesignin).performClick();
        android.content.Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        // Removes the sign-in request from the plain started-activity queue as well, so the wait
        // below ends only on the activity started after sign-in.
        shadowOf(a).getNextStartedActivity();
        // The sign-in result is fed back carrying only the email extra.
        shadowOf(a).receiveResult(request, android.app.Activity.RESULT_OK, new android.content.Intent().putExtra("email", "gwen@mail.com"));
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        MainActivity main = next(a, MainActivity.class);
        click(main, R.id.ll_profile);
        MyProfileActivity profile = next(main, MyProfileActivity.class);
        assertFalse(profile.findViewById(R.id.rl_change_password).isEnabled());
    }

    @Test
    public void promoCodeIsRefusedAndRestoreFindsNothing() throws Exception {
        MyProfileActivity a = profile(newUser("mia"));
        click(a, R.id.add_promo_code);
        answer(R.id.input, "FREE2024");
        // The input keeps only six characters: "FREE2024" becomes "FREE20".
        assertEquals("FREE20", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.input)).getText().toString());
        ok();
        // The refusal appears in a dialog that is not an AlertDialog, so the wait is for that kind
        // of dialog to become the latest one.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && !(ShadowDialog.getLatestDialog() instanceof AlertDialog));
        assertTrue(LoginTest.shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Invalid promo code"));
        assertEquals("0", Shared_PrefrenceTCG.getInstance(a).getIsprem());

        // Restore reports success even though billing finds nothing owned, and the user stays
        // unpaid.
        click(a, R.id.restore);
        assertEquals("Restore successful", ShadowToast.getTextOfLatestToast());
        assertEquals("0", Shared_PrefrenceTCG.getInstance(a).getIsprem());
    }
}
