/*
 * Drives the main card-making screen under Robolectric against the test server. It covers saving a
 * card through the name dialog and what the server then holds, the popup that follows a save,
 * sharing, the four-step tutorial overlay, the set picker with its types and stages, and the
 * drawer entries. Most tests make a fresh user, log in and click views, then check either view
 * state in the activity or records read back through the API client. saveAs, pickSet and tapSet
 * are the shared steps. premiumUser sets the premium flag on the server before the login, so the
 * session starts as a paid one.
 */
package com.obrezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obrezo.Activities.GalleryActivity;
import com.obrezo.Activities.HistoryActivity;
import com.obrezo.Activities.LoginActivity;
import com.obrezo.Activities.MainActivity;
import com.obrezo.Activities.MyProfileActivity;
import com.obrezo.Pojo.HistoryPojo;
import com.obrezo.Utils.Shared_PrefrenceTCG;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class MainScreenTest extends AppTestBase {

    /**
     * Shared save step: clicks the save entry, fills the name dialog's input and presses its
     * positive button. The dialog is returned so callers can still inspect it.
     */
    private static AlertDialog saveAs(MainActivity main, String name) {
        click(main, R.id.ll_save);
        // The name dialog is found as the latest dialog shown, so nothing else may open a dialog
        // between the click and this lookup; a dialog of another type would fail the cast.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input)).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        later(0);
        return dialog;
    }

    @Test
    public void saveRendersUploadsAndRegistersTheCard() throws Exception {
        String email = newUser("gus");
        MainActivity main = login(email);
        String id = Shared_PrefrenceTCG.getInstance(main).getUserid();
        saveAs(main, "mycard");
        // The upload finishes on a background thread and its result reaches the main thread later,
        // so the toast is polled for rather than checked at once.
        waitFor(() -> "Save card successfully".equals(ShadowToast.getTextOfLatestToast()));
        // The name typed into the dialog becomes the file name, with a .png suffix, under TCG in
        // external storage.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "TCG/mycard.png").exists());
        // The user's sticker list is read straight from the server, which shows the card was
        // registered there and not only written to disk.
        HistoryPojo history = api().getstickers(json("userId", id)).execute().body();
        assertEquals(1, history.getData().getSticker().size());
        String link = history.getData().getSticker().get(0).getCardLink();
        // Passing link as the message shows the actual link when this fails. It must point at the
        // test server and carry the transformation segment in its path.
        assertTrue(link, link.startsWith(server.url()) && link.contains("/upload/q_5/e_blur:50/"));
        // Saving alone does not publish: the gallery's "new" list stays empty until the popup's
        // upload button is pressed below.
        assertEquals(0, api().getgallery(json("userId", id, "skip", "0", "type", "new")).execute().body().getData().getSticker().size());

        // The follow-up popup is looked up only after later(3000); looking it up sooner would find
        // the name dialog instead.
        later(3000);
        AlertDialog popup = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        popup.findViewById(R.id.btn_upload).performClick();
        // execute() throws a checked IOException, so the condition wraps any failure in a
        // RuntimeException.
        waitFor(() -> {
            try {
                return api().getgallery(json("userId", id, "skip", "0", "type", "new")).execute().body().getData().getSticker().size() == 1;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // Publishing from the popup also closes it.
        assertFalse(popup.isShowing());
    }

    @Test
    public void saveWithoutANameUploadsNothing() throws Exception {
        MainActivity main = login(newUser("hal"));
        String id = Shared_PrefrenceTCG.getInstance(main).getUserid();
        // A name made only of spaces is treated as no name. After later(4000) the progress overlay
        // is gone and the server holds no sticker for the user.
        saveAs(main, "  ");
        later(4000);
        assertEquals(View.GONE, main.findViewById(R.id.simpleProgressBarr).getVisibility());
        assertEquals(0, api().getstickers(json("userId", id)).execute().body().getData().getSticker().size());
    }

    @Test
    public void failedUploadTakesTheProgressOverlayDown() throws Exception {
        MainActivity main = login(newUser("hugo"));
        // With the server stopped the upload cannot complete. The finally block restarts it, so
        // later tests get a server even when an assertion here fails.
        server.stop();
        try {
            saveAs(main, "lost");
            waitFor(() -> main.findViewById(R.id.simpleProgressBarr).getVisibility() == View.GONE);
            assertEquals("Upload Unsuccessful", ShadowToast.getTextOfLatestToast());
        } finally {
            startServer();
        }
    }

    @Test
    public void cardTheServerRefusesIsReportedUnsaved() throws Exception {
        // The user id is written straight into preferences, with no login, and the activity is
        // built directly. The server refuses a card for this id, and the app must report the
        // failure and take the overlay down.
        Shared_PrefrenceTCG.getInstance(RuntimeEnvironment.getApplication()).setUserid("0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        saveAs(main, "orphan");
        waitFor(() -> "Upload Unsuccessful".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, main.findViewById(R.id.simpleProgressBarr).getVisibility());
    }

    @Test
    public void eseriesSaveOffersItsPopupAfterASetChangeAndKeepsItsButtonsWhenTheWriteFails() throws Exception {
        MainActivity main = premiumUser("eli");
        // The set at row 3 is picked before the first save.
        pickSet(main, 3);
        saveAs(main, "quick");
        // The set is changed right after the save. The popup must still come up after the delay
        // and keep its upload button.
        pickSet(main, 2);
        later(3000);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_upload));

        pickSet(main, 3);
        // "two/parts" puts a path separator into the file name, which this test expects to make
        // the write fail. The add-name button must then still be visible.
        saveAs(main, "two/parts");
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_addcardname).getVisibility());
    }

    @Test
    public void savePopupOpensSharesAndCancels() throws Exception {
        MainActivity main = login(newUser("ivy"));
        saveAs(main, "popcard");
        waitFor(() -> "Save card successfully".equals(ShadowToast.getTextOfLatestToast()));
        later(3000);
        AlertDialog popup = (AlertDialog) ShadowDialog.getLatestDialog();
        // Open starts a GET_CONTENT intent; share starts a chooser and closes the popup.
        popup.findViewById(R.id.btn_open).performClick();
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(main).getNextStartedActivity().getAction());
        popup.findViewById(R.id.btn_share).performClick();
        assertShared(shadowOf(main).getNextStartedActivity());
        assertFalse(popup.isShowing());
        // The first popup was closed by share, so ShowSaveDialog is called directly to get a fresh
        // one for the cancel check.
        main.ShowSaveDialog("x");
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        again.findViewById(R.id.btn_cancel).performClick();
        assertFalse(again.isShowing());
    }

    /**
     * Shared by the popup's share and the drawer's share: the chooser must wrap a send intent of
     * type image/png that carries a stream extra.
     */
    private static void assertShared(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void shareSendsTheRenderedCard() throws Exception {
        MainActivity main = login(newUser("jon"));
        // Sharing from the main screen needs no save first.
        click(main, R.id.ll_share);
        assertShared(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void tutorialStepsThroughFourOverlaysAndReturnsFromTheDrawer() throws Exception {
        MainActivity main = login(newUser("kim"));
        // Parallel arrays: steps[i] is the overlay shown at step i and next[i] is the button that
        // dismisses it. Each click must hide its own overlay, and the next overlay must then be
        // visible.
        int[] steps = {R.id.rel_trans1, R.id.rel_trans2, R.id.rel_trans3, R.id.rel_trans4};
        int[] next = {R.id.rl_nextstep, R.id.rl_nextstep2, R.id.rl_nextstep3, R.id.rl_nextstep4};
        for (int i = 0; i < 4; i++) {
            assertEquals(View.VISIBLE, main.findViewById(steps[i]).getVisibility());
            click(main, next[i]);
            assertEquals(View.GONE, main.findViewById(steps[i]).getVisibility());
        }
        // Finishing the last step stores isFirstRun as false in the "tcg" preferences. The
        // drawer's tutorial entry still reopens the first overlay.
        assertFalse(main.getSharedPreferences("tcg", 0).getBoolean("isFirstRun", true));
        click(main, R.id.ll_tutorial);
        assertEquals(View.VISIBLE, main.findViewById(R.id.rel_trans1).getVisibility());
    }

    /** Opens the set picker and taps the set at the given row. */
    private static void pickSet(MainActivity main, int row) {
        click(main, R.id.iv_down_arrow);
        // Checking the title first makes the step fail at once if the arrow did not open the
        // picker.
        assertEquals("Select Set", title(main));
        tapSet(main, row);
    }

    private static void tapSet(MainActivity main, int row) {
        RecyclerView sets = main.findViewById(R.id.recyclerview_selectstate);
        // The list is measured and laid out at 1080x1920 by hand. findViewHolderForAdapterPosition
        // gives null for a row that has not been laid out, and the click below would then throw.
        sets.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        sets.layout(0, 0, 1080, 1920);
        sets.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.iv_selectstate_one).performClick();
        later(0);
    }

    private static String title(MainActivity main) {
        return ((TextView) main.findViewById(R.id.tv_basic_text)).getText().toString();
    }

    /**
     * Returns the tag of the first visible fragment, or null when none is visible. The tests
     * compare it with tags such as cardmakerbasic.
     */
    private static String visibleMaker(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) return fragment.getTag();
        }
        return null;
    }

    /** A user whom the server holds as premium (set by this test, as a purchase would). */
    private static MainActivity premiumUser(String name) throws Exception {
        String email = newUser(name);
        // Logs in through the API with the same password the tests use for new users, only to
        // learn the server's id for the user.
        String id = api().login(json("email", email, "password", "secret1", "type", "standard")).execute().body().getData().getUser().getId();
        api().updatepremium(json("userId", id, "IsPremium", 1, "promoCode", "")).execute();
        return login(email);
    }

    @Test
    public void setPickerOpensAndBacksOut() throws Exception {
        MainActivity main = premiumUser("lou");
        pickSet(main, 2);
        click(main, R.id.iv_down_arrow);
        // While the picker is open, save is disabled. Backing out restores the Neo title,
        // re-enables save and shows the Neo maker again.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("selectSetFragment").isVisible());
        assertFalse(main.findViewById(R.id.ll_save).isEnabled());
        click(main, R.id.back);
        assertEquals("Neo", title(main));
        assertTrue(main.findViewById(R.id.ll_save).isEnabled());
        assertEquals("cardmakerneo", visibleMaker(main));
    }

    @Test
    public void backingOutOfThePickerKeepsTheSetsTypeAndStage() throws Exception {
        MainActivity main = premiumUser("pia");
        // Mega is picked first, then Rainbow. Backing out of the picker must keep Rainbow's state:
        // type disabled and dimmed to 0.5 alpha, stage enabled. Backing out after Ancient keeps
        // both disabled.
        pickSet(main, 5);
        pickSet(main, 1);
        click(main, R.id.iv_down_arrow);
        click(main, R.id.back);
        assertFalse(main.findViewById(R.id.select_type).isEnabled());
        assertEquals(0.5f, main.findViewById(R.id.iv_selecttype).getAlpha(), 0f);
        assertTrue(main.findViewById(R.id.ll_stage).isEnabled());
        pickSet(main, 4);
        click(main, R.id.iv_down_arrow);
        click(main, R.id.back);
        assertFalse(main.findViewById(R.id.select_type).isEnabled());
        assertFalse(main.findViewById(R.id.ll_stage).isEnabled());
    }

    @Test
    public void premiumSetsAskUnpaidUsersToBuy() throws Exception {
        MainActivity main = login(newUser("max"));
        // For an unpaid user, row 1 brings up a purchase offer with a price instead of opening the
        // set.
        pickSet(main, 1);
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(offer.findViewById(R.id.tv_price));
        // Accepting the offer leaves the user unpaid and the picker still open. Row 0, Basic,
        // remains free to open.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        later(0);
        assertEquals("Select Set", title(main));
        assertEquals("0", Shared_PrefrenceTCG.getInstance(main).getIsprem());
        tapSet(main, 0);
        assertEquals("Basic", title(main));
        assertEquals("cardmakerbasic", visibleMaker(main));
    }

    @Test
    public void eachSetOffersItsTypesAndStages() throws Exception {
        MainActivity main = premiumUser("ned");
        pickSet(main, 1);
        assertEquals("Rainbow", title(main));
        assertEquals("cardmakerrainbow", visibleMaker(main));
        assertFalse(main.findViewById(R.id.select_type).isEnabled());
        assertTrue(main.findViewById(R.id.ll_stage).isEnabled());

        pickSet(main, 4);
        assertEquals("cardmakerancient", visibleMaker(main));
        assertFalse(main.findViewById(R.id.select_type).isEnabled());
        assertFalse(main.findViewById(R.id.ll_stage).isEnabled());

        pickSet(main, 5);
        assertEquals("cardmakermega", visibleMaker(main));
        // Mega shows the rl_text9 and rl_text10 type rows and the third stage row, and hides the
        // first stage row. Picking a type closes the type dropdown.
        for (int row : new int[]{R.id.rl_text9, R.id.rl_text10, R.id.rl_text3_stage}) {
            assertEquals(View.VISIBLE, main.findViewById(row).getVisibility());
        }
        assertEquals(View.GONE, main.findViewById(R.id.rl_text1_stage).getVisibility());
        click(main, R.id.select_type);
        click(main, R.id.rl_text9);
        assertEquals(View.GONE, main.findViewById(R.id.type_dropdown).getVisibility());
        click(main, R.id.ll_stage);
        click(main, R.id.rl_text3_stage);

        // New resets to Basic with a single fragment left and restores Basic's rows. Neo later
        // shows rl_text7 but not Mega's rl_text9.
        click(main, R.id.ll_new);
        assertEquals("Basic", title(main));
        assertEquals("cardmakerbasic", visibleMaker(main));
        assertEquals(1, main.getSupportFragmentManager().getFragments().size());
        assertEquals(View.GONE, main.findViewById(R.id.rl_text9).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_text1_stage).getVisibility());

        pickSet(main, 2);
        assertEquals("Neo", title(main));
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_text7).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rl_text9).getVisibility());
    }

    @Test
    public void drawerOpensRatingGalleryHistoryProfileAndLogsOut() throws Exception {
        MainActivity main = login(newUser("ora"));
        click(main, R.id.ll_rateApp);
        // The rate entry starts a view intent at the app's store page.
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.obrezo", rate.getDataString());
        click(main, R.id.ll_gallery);
        assertEquals(GalleryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main, R.id.ll_history);
        assertEquals(HistoryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main, R.id.ll_profile);
        assertEquals(MyProfileActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Logout is only awaited, because its activity start comes later rather than during the
        // click. It must open the login screen and leave the stored user id empty.
        click(main, R.id.ll_logout);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", Shared_PrefrenceTCG.getInstance(main).getUserid());
    }
}
