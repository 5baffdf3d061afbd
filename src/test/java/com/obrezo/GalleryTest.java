/*
 * Drives the gallery through the real app against a test server. Helpers create users and their
 * cards through the API, log in, open the gallery from the drawer, and lay out its lists at a
 * fixed size so rows can be read. The tests cover the new, top and my tabs, the paging the app
 * does as a list scrolls, ratings through the star dialog, and flagging and sharing from the
 * enlarged card. Paging is measured by counting the app's logged listing requests of each type, so
 * those checks depend on the app logging its request body under the myselection tag.
 */
package com.obrezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cloudinary.android.MediaManager;
import com.cloudinary.android.callback.ErrorInfo;
import com.cloudinary.android.callback.UploadCallback;
import com.obrezo.Activities.GalleryActivity;
import com.obrezo.Activities.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Base64;
import java.util.Map;

/** The gallery, opened from the main screen's drawer, with cards that several users saved. */
public class GalleryTest extends AppTestBase {

    /** Cards saved by a new user: public ones, then one private; returns that user's id. */
    static String cardsOf(String name, int publicCards) throws Exception {
        // The user is created first, and the API login with the shared test password then gives
        // the id that every postSticker call needs.
        String email = newUser(name);
        String id = api().login(json("email", email, "password", "secret1", "type", "standard")).execute().body().getData().getUser().getId();
        for (int i = 0; i < publicCards; i++) {
            // Each public card gets its own link built from the name and index, so name "neu" with
            // 9 cards gives links neu0.png to neu8.png.
            api().postSticker(json("userId", id, "cardLink", server.url() + "card/" + name + i + ".png", "type", "public")).execute();
        }
        // One private card follows the public ones, so a user made with n public cards owns n + 1
        // cards in all; the my tab tests rely on this count.
        api().postSticker(json("userId", id, "cardLink", server.url() + "card/" + name + "-private.png", "type", "private")).execute();
        // The email is returned rather than the id, because login and gallery() sign in by email.
        return email;
    }

    /** A card image on the server, uploaded as the app uploads a saved card; returns its link. */
    static String uploadedCard() throws Exception {
        // The fixed base64 payload is written to the app's cache directory as card.png, so the
        // uploader reads it from a real path.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(Base64.getDecoder().decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg=="));
        }
        // A one-element array lets the anonymous callback hand the link back, since it cannot
        // assign a local variable.
        String[] link = new String[1];
        MediaManager.get().upload(png.getPath()).callback(new UploadCallback() {
            public void onStart(String requestId) {
            }

            public void onProgress(String requestId, long bytes, long totalBytes) {
            }

            // Only success records anything; errors and reschedules leave link[0] null, so the
            // wait below keeps polling.
            public void onSuccess(String requestId, Map resultData) {
                link[0] = (String) resultData.get("secure_url");
            }

            public void onError(String requestId, ErrorInfo error) {
            }

            public void onReschedule(String requestId, ErrorInfo error) {
            }
        }).dispatch();
        // The upload is dispatched asynchronously, so the link is read only after the callback has
        // set it.
        waitFor(() -> link[0] != null);
        return link[0];
    }

    /**
     * Logs in through the app, taps the drawer's gallery entry and returns the activity that tap
     * started.
     */
    private static GalleryActivity gallery(String email) {
        MainActivity main = login(email);
        click(main, R.id.ll_gallery);
        return next(main, GalleryActivity.class);
    }

    /**
     * Robolectric does no layout pass by itself, so the list is measured and laid out at 1080 by
     * 600; only then does it create and bind view holders for the rows that fit.
     */
    private static RecyclerView list(Activity a, int id) {
        RecyclerView list = a.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 600);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling alone does not bind the row, so a second layout pass follows; without it
        // findViewHolderForAdapterPosition returns null for a row outside the laid-out range.
        list.scrollToPosition(position);
        list.layout(0, 0, 1080, 600);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String owner(RecyclerView list, int position) {
        // The owner label is read from the bound row, so a position that is not laid out fails
        // here.
        return ((TextView) row(list, position).findViewById(R.id.tv_gallerytext)).getText().toString();
    }

    @Test
    public void newListsPublicCardsNewestFirstAndPagesOnScroll() throws Exception {
        cardsOf("old", 3);
        cardsOf("neu", 9);
        // The expected count comes from the server itself: the first two pages of the new listing,
        // skip 0 and 1, fetched with an empty user id.
        int total = 0;
        for (int page = 0; page < 2; page++) {
            total += api().getgallery(json("userId", "", "skip", String.valueOf(page), "type", "new")).execute().body().getData().getSticker().size();
        }
        int expected = total;
        GalleryActivity a = gallery(newUser("viewer"));
        // At least ten cards must have arrived before the list is laid out and its first row read.
        waitFor(() -> ((RecyclerView) a.findViewById(R.id.recyclerview)).getAdapter().getItemCount() >= 10);
        RecyclerView list = list(a, R.id.recyclerview);
        // The list is newest first, so the top row belongs to the neu user, who was created after
        // old.
        assertEquals("neu" + (users - 1), owner(list, 0));
        list.scrollBy(0, 10000);
        nudge(list);
        // Scrolling to the end must send exactly one more new request, the second.
        assertEquals(2, requests("new"));
        waitFor(() -> list.getAdapter().getItemCount() == expected);
        // Position 11 is the last of the 12 public cards: 9 from neu at 0 to 8, then 3 from old at
        // 9 to 11. Private cards are not listed, so this row belongs to old.
        assertEquals("old" + (users - 2), owner(list, 8 + 3));
        list.scrollBy(0, 10000);
        // Another scroll after everything has loaded sends a third request.
        assertEquals(3, requests("new"));
        // Fifty rounds of advancing the scheduler and sleeping give that third request time to
        // finish before the next scroll.
        for (int i = 0; i < 50; i++) {
            later(10);
            Thread.sleep(10);
        }
        nudge(list);
        // The count must still be three, so the nudge after the last answer sends no fourth
        // request.
        assertEquals(3, requests("new"));
    }

    @Test
    public void myListingPagesOnScrollOneRequestAtATime() throws Exception {
        // Eleven public cards plus the private one give 12 own cards, more than the 10 the first
        // wait expects.
        GalleryActivity a = gallery(cardsOf("many", 11));
        click(a, R.id.tab_my);
        waitFor(() -> ((RecyclerView) a.findViewById(R.id.recyclerview_toplistting)).getAdapter().getItemCount() == 10);
        RecyclerView my = list(a, R.id.recyclerview_toplistting);
        my.scrollBy(0, 10000);
        nudge(my);
        // The scroll and nudge together must send exactly one further my request, not one per
        // scroll event.
        assertEquals(2, requests("my"));
        waitFor(() -> my.getAdapter().getItemCount() == 12);
    }

    /** Scrolls the list a little up and back, as the last moves of a fling do. */
    private static void nudge(RecyclerView list) {
        // Ten pixels up and then down fire the list's scroll callbacks again without moving it
        // from where it stopped.
        list.scrollBy(0, -10);
        list.scrollBy(0, 10);
    }

    /** How many listing requests of the given type the app has sent. */
    private static long requests(String type) {
        // Counts log lines under the myselection tag whose text holds the JSON pair
        // "type":"<type>", so new and my requests are told apart by that field.
        return ShadowLog.getLogsForTag("myselection").stream().filter(log -> log.msg.contains("\"type\":\"" + type + "\"")).count();
    }

    @Test
    public void topOrdersByAverageRatingAndMyShowsOwnCards() throws Exception {
        String email = cardsOf("top", 3);
        // Logging both users in through the API gives the ids needed to post a rating.
        String rater = api().login(json("email", newUser("rater"), "password", "secret1", "type", "standard")).execute().body().getData().getUser().getId();
        String owner = api().login(json("email", email, "password", "secret1", "type", "standard")).execute().body().getData().getUser().getId();
        // Another user rates the fourth card the server lists for the owner at 5.0, so that card
        // has the highest average.
        String best = api().getstickers(json("userId", owner)).execute().body().getData().getSticker().get(3).getId();
        api().rating(json("userId", rater, "stickerId", best, "rating", "5.0")).execute();

        GalleryActivity a = gallery(email);
        click(a, R.id.tab_top);
        waitFor(() -> ((RecyclerView) a.findViewById(R.id.recyclerview_toplistting)).getAdapter().getItemCount() > 0);
        RecyclerView top = list(a, R.id.recyclerview_toplistting);
        // The top tab's first row must show that 5.0 average.
        assertEquals(5f, ((RatingBar) row(top, 0).findViewById(R.id.rating)).getRating(), 0.01);

        click(a, R.id.tab_my);
        // The my tab lists all 4 of the owner's cards, the private one included.
        waitFor(() -> ((RecyclerView) a.findViewById(R.id.recyclerview_toplistting)).getAdapter().getItemCount() == 4);
        // The rating star is hidden on the user's own cards.
        assertEquals(View.GONE, row(list(a, R.id.recyclerview_toplistting), 0).findViewById(R.id.rl_ratingstar).getVisibility());
    }

    @Test
    public void ratingShowsTheEarlierRatingAndChangesTheAverage() throws Exception {
        // There is only one public card from another user, so row 0 is the card being rated.
        cardsOf("rated", 1);
        GalleryActivity a = gallery(newUser("critic"));
        waitFor(() -> ((RecyclerView) a.findViewById(R.id.recyclerview)).getAdapter().getItemCount() > 0);
        RecyclerView list = list(a, R.id.recyclerview);
        row(list, 0).findViewById(R.id.rl_ratingstar).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        RatingBar bar = dialog.findViewById(R.id.ratingg);
        // The critic has not rated yet, so the dialog opens at 0.
        assertEquals(0f, bar.getRating(), 0.01);
        bar.setRating(3.5f);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // With a single rating, the shown average equals it: 3.5.
        waitFor(() -> ((RatingBar) row(list, 0).findViewById(R.id.rating)).getRating() == 3.5f);

        row(list, 0).findViewById(R.id.rl_ratingstar).performClick();
        // Waiting for a dialog other than the first makes sure the reopened one is the one read.
        waitFor(() -> ShadowDialog.getLatestDialog() != dialog);
        // The dialog now opens at the critic's earlier 3.5.
        assertEquals(3.5f, ((RatingBar) ShadowDialog.getLatestDialog().findViewById(R.id.ratingg)).getRating(), 0.01);
    }

    @Test
    public void enlargedCardIsFlaggedUnflaggedAndShared() throws Exception {
        String owner = api().login(json("email", newUser("flagged"), "password", "secret1", "type", "standard")).execute().body().getData().getUser().getId();
        // This card links to an image that was actually uploaded, not to a made-up server path as
        // in cardsOf.
        api().postSticker(json("userId", owner, "cardLink", uploadedCard(), "type", "public")).execute();
        GalleryActivity a = gallery(newUser("judge"));
        waitFor(() -> ((RecyclerView) a.findViewById(R.id.recyclerview)).getAdapter().getItemCount() > 0);
        RecyclerView list = list(a, R.id.recyclerview);
        row(list, 0).findViewById(R.id.iv_gallerycard_one).performClick();
        AlertDialog enlarged = (AlertDialog) ShadowDialog.getLatestDialog();
        enlarged.findViewById(R.id.iv_flag).performClick();
        waitFor(() -> "Reported Successfully".equals(ShadowToast.getTextOfLatestToast()));
        // After the report, the flag icon switches to its reported form.
        assertEquals(View.VISIBLE, enlarged.findViewById(R.id.iv_flag_reported).getVisibility());
        enlarged.findViewById(R.id.iv_cross).performClick();
        // The cross closes the enlarged dialog.
        assertFalse(enlarged.isShowing());

        row(list, 0).findViewById(R.id.iv_gallerycard_one).performClick();
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        // Reopening shows the card still reported, so the state outlives the dialog.
        assertEquals(View.VISIBLE, again.findViewById(R.id.iv_flag_reported).getVisibility());
        again.findViewById(R.id.iv_flag_reported).performClick();
        // Tapping the reported flag withdraws the report and brings the plain flag back.
        waitFor(() -> again.findViewById(R.id.iv_flag).getVisibility() == View.VISIBLE);

        again.findViewById(R.id.iv_sharee).performClick();
        // The share intent is started after asynchronous work, so the test waits for it.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent, whose stream extra must be a content URI under the
        // app's provider authority.
        Uri shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(shared.toString().startsWith("content://com.obrezo.provider/"));
    }
}
