/*
 * Opens the history screen through the real app after creating cards with the API, then checks the
 * grid, the enlarged card, sharing and deleting. history() uploads one image per card, marks the
 * first public and the rest private, and returns only once the grid holds exactly that many cards.
 * row() lays the grid out tall enough to bind the rows the tests read.
 */
package com.obrezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrezo.Activities.HistoryActivity;
import com.obrezo.Activities.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** History, opened from the main screen's drawer, with cards the user saved. */
public class HistoryTest extends AppTestBase {

    private static HistoryActivity history(String email, int cards) throws Exception {
        // The API login gives the id that postSticker needs; the app login below uses the same
        // email.
        String id = api().login(json("email", email, "password", "secret1", "type", "standard")).execute().body().getData().getUser().getId();
        for (int i = 0; i < cards; i++) {
            // Each card gets its own uploaded image, and the mix of public and private shows that
            // history lists both.
            api().postSticker(json("userId", id, "cardLink", GalleryTest.uploadedCard(), "type", i == 0 ? "public" : "private")).execute();
        }
        MainActivity main = login(email);
        click(main, R.id.ll_history);
        HistoryActivity a = next(main, HistoryActivity.class);
        // The grid's adapter may not exist yet, so it is checked for null before its count is
        // read.
        waitFor(() -> grid(a).getAdapter() != null && grid(a).getAdapter().getItemCount() == cards);
        return a;
    }

    private static RecyclerView grid(HistoryActivity a) {
        return a.findViewById(R.id.recyclerview_history);
    }

    private static View row(HistoryActivity a, int position) {
        RecyclerView grid = grid(a);
        // Robolectric lays nothing out on its own; a 1080 by 1920 pass binds holders for the
        // visible rows, and without it the lookup returns null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsOwnCardsInAGridAndEnlargesOne() throws Exception {
        // A card from another user exists first, so the exact count of 3 shows that only the
        // user's own cards are listed.
        api().postSticker(json("userId", "someone else", "cardLink", "x", "type", "public")).execute();
        HistoryActivity a = history(newUser("hana"), 3);
        assertEquals(2, ((GridLayoutManager) grid(a).getLayoutManager()).getSpanCount());
        row(a, 1).findViewById(R.id.iv_historycard_one).performClick();
        AlertDialog enlarged = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(enlarged.isShowing());
        // Unlike in the gallery, the enlarged card here has no flag button.
        assertEquals(View.GONE, enlarged.findViewById(R.id.iv_flag).getVisibility());
        enlarged.findViewById(R.id.iv_cross).performClick();
        click(a, R.id.iv_back_history);
        // The back button finishes the activity.
        assertTrue(a.isFinishing());
    }

    @Test
    public void sharesACard() throws Exception {
        HistoryActivity a = history(newUser("ivo"), 1);
        row(a, 0).findViewById(R.id.iv_share).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("image/png", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
    }

    @Test
    public void deletesACardFromTheListAndTheServer() throws Exception {
        String email = newUser("jade");
        HistoryActivity a = history(email, 2);
        row(a, 0).findViewById(R.id.iv_delete).performClick();
        // The row leaves the list at once, without waiting for the server.
        assertEquals(1, grid(a).getAdapter().getItemCount());
        String id = api().login(json("email", email, "password", "secret1", "type", "standard")).execute().body().getData().getUser().getId();
        // The server is polled until one card remains; any checked exception from the call is
        // rethrown unchecked to fit the polling lambda.
        waitFor(() -> {
            try {
                return api().getstickers(json("userId", id)).execute().body().getData().getSticker().size() == 1;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }
}
