/*
 * Drives each set's card maker the way a premium user would. open() signs up a new user, makes the
 * account premium through the API and logs in through the screens. For rows other than 0 it also
 * picks the set, then leaves the activity in main and the maker's root view in card. The other
 * helpers read or tap views under card, press dialog buttons and drain the main looper. Every test
 * calls open() first. everySetRendersAndSharesItsCard calls it once per set, so each pass gets a
 * new user and a new activity.
 */
package com.obrezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obrezo.Activities.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;

/** Each set's card maker, reached from the main screen by a premium user. */
public class CardMakerTest extends AppTestBase {
    /**
     * Both fields are null until open() sets them. Every id lookup in the helpers goes through
     * card.
     */
    private MainActivity main;
    private View card;

    /** Logs in a premium user and opens the set at the picker's row (0 Basic … 5 Mega). */
    private void open(int row) throws Exception {
        String email = newUser("maker");
        // The user id is only known after a login, so this API login runs just to read it.
        // updatepremium with IsPremium 1 and an empty promoCode then marks the account premium
        // before the screen login.
        String id = api().login(json("email", email, "password", "secret1", "type", "standard")).execute().body().getData().getUser().getId();
        api().updatepremium(json("userId", id, "IsPremium", 1, "promoCode", "")).execute();
        main = login(email);
        // Row 0 is the set the maker opens on, so the picker is opened only for the other rows.
        if (row > 0) {
            click(main, R.id.iv_down_arrow);
            RecyclerView sets = main.findViewById(R.id.recyclerview_selectstate);
            // A RecyclerView makes no view holders until it is measured and laid out. Without
            // this, findViewHolderForAdapterPosition returns null.
            layout(sets);
            // The tap goes to the row's thumbnail view, iv_selectstate_one, not to the row itself.
            sets.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.iv_selectstate_one).performClick();
            // later(0) runs the tasks queued on the main looper, letting the set change finish
            // before the container is read.
            later(0);
        }
        // Whichever maker now fills containerMain; card becomes its root view.
        Fragment maker = main.getSupportFragmentManager().findFragmentById(R.id.containerMain);
        card = maker.getView();
    }

    /**
     * Measures at an exact 1080 by 1920 and lays out at that size, enough for a list to bind its
     * visible rows.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private String text(int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    /** Taps the view, types into the dialog that opens, and confirms it. */
    private void edit(int id, String typed) {
        // The tap shows a dialog. getLatestDialog returns the last one shown, and its text field
        // has id input.
        card.findViewById(id).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.input);
        // The field comes prefilled from the label, so it is emptied before typing.
        input.setText("");
        // Typed one character at a time, as a keyboard would, so input filters and text watchers
        // see each keystroke. A length cap drops the characters past it.
        for (char c : typed.toCharArray()) {
            input.append(String.valueOf(c));
        }
        // The positive button runs the listener that copies the field onto the card; later(0) then
        // drains the looper.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        later(0);
    }

    /** The fields every maker edits through its own dialog listeners, with their rules. */
    private void editsEveryField(boolean information) {
        // 23 characters are typed and 16 are kept: "Pikachu the Brav".
        edit(R.id.tv_cardname, "Pikachu the Brave Mouse");
        assertEquals("Pikachu the Brav", text(R.id.tv_cardname));
        // Only three digits are accepted, so 1200 becomes 120, and the label adds " HP".
        edit(R.id.iv_addhp, "1200");
        assertEquals("120 HP", text(R.id.tv_hpp));
        edit(R.id.tv_skill1, "Thunder");
        assertEquals("Thunder", text(R.id.tv_skill1));
        edit(R.id.tv_skill1_skill2, "Quick Attack");
        assertEquals("Quick Attack", text(R.id.tv_skill1_skill2));
        edit(R.id.tv_skill_desc, "Flip a coin.");
        assertEquals("Flip a coin.", text(R.id.tv_skill_desc));
        edit(R.id.tv_skill_desc_skill2, "Draw a card.");
        assertEquals("Draw a card.", text(R.id.tv_skill_desc_skill2));
        // Damage also takes three digits: 30 fits, while 1200 on the second attack is cut to 120.
        edit(R.id.iv_addicon2, "30");
        assertEquals("30", text(R.id.tv_hpdamage1));
        edit(R.id.iv_addicon2_skill2, "1200");
        assertEquals("120", text(R.id.tv_hpdamage2));
        // A digit gets an x prefix, so 2 shows x2. Confirming an empty field then blanks the
        // label.
        edit(R.id.tv_skill1_weakness, "2");
        assertEquals("x2", text(R.id.tv_skill1_weakness));
        edit(R.id.tv_skill1_weakness, "");
        assertEquals("", text(R.id.tv_skill1_weakness));
        // Retreat cost gets a leading minus, so 30 shows -30.
        edit(R.id.tv_skill1_retret, "30");
        assertEquals("-30", text(R.id.tv_skill1_retret));
        edit(R.id.iv_addicon_illus, "Alex Sample");
        assertEquals("Alex Sample", text(R.id.tv_illustrator));
        // Six digits are split after the third, so 123456 shows 123/456.
        edit(R.id.tv_bottom2, "123456");
        assertEquals("123/456", text(R.id.tv_bottom2));
        deletesTheSlash();
        // Rainbow passes false, and its information label is left alone here.
        if (information) {
            edit(R.id.tv_addInformation, "Evolves from Pichu");
            assertEquals("Evolves from Pichu", text(R.id.tv_addInformation));
        }
    }

    /** Types a set number's first three digits, which bring the slash, then deletes the slash. */
    private void deletesTheSlash() {
        card.findViewById(R.id.tv_bottom2).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.input);
        input.setText("");
        input.append("1");
        input.append("2");
        input.append("3");
        assertEquals("123/", input.getText().toString());
        // Deleting the slash must stick: the field keeps 123 rather than adding the slash back.
        input.getText().delete(3, 4);
        assertEquals("123", input.getText().toString());
        // Cancel closes the dialog without copying, so the label keeps 123/456 from the earlier
        // edit.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    }

    @Test
    public void basicEditsEveryField() throws Exception {
        open(0);
        editsEveryField(true);
    }

    /**
     * Row 2 is Neo, checked with the same field rules as Basic (row 0) and Mega (row 5).
     */
    @Test
    public void neoEditsEveryField() throws Exception {
        open(2);
        editsEveryField(true);
    }

    @Test
    public void megaEditsEveryField() throws Exception {
        open(5);
        editsEveryField(true);
    }

    @Test
    public void rainbowEditsEveryFieldAndAThirdAttack() throws Exception {
        // Row 1 adds a third attack, with its own name, description, damage and energy row.
        open(1);
        editsEveryField(false);
        edit(R.id.tv_skill1_skill3, "GX Blast");
        assertEquals("GX Blast", text(R.id.tv_skill1_skill3));
        edit(R.id.tv_skill_desc_skill3, "Once per game.");
        assertEquals("Once per game.", text(R.id.tv_skill_desc_skill3));
        edit(R.id.iv_addicon2_skill3, "200");
        assertEquals("200", text(R.id.tv_hpdamage3));
        // iv_addicon_skill3 opens the energy picker, and icon3 adds one icon to rv_skill3.
        card.findViewById(R.id.iv_addicon_skill3).performClick();
        card.findViewById(R.id.icon3).performClick();
        assertEquals(1, ((RecyclerView) card.findViewById(R.id.rv_skill3)).getAdapter().getItemCount());
    }

    @Test
    public void eseriesEditsItsFields() throws Exception {
        // Row 3 is the Eseries maker, which formats damage and the x-prefixed value its own way.
        open(3);
        edit(R.id.tv_cardname, "Eevee");
        assertEquals("Eevee", text(R.id.tv_cardname));
        edit(R.id.iv_addicon2, "30");
        // Eseries damage gets a trailing × sign, so 30 shows 30×.
        assertEquals("30×", text(R.id.tv_hpdamage1));
        // Reopening and pressing OK without typing must still show 30×, not 30××.
        card.findViewById(R.id.iv_addicon2).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("30×", text(R.id.tv_hpdamage1));
        // The Eseries listener keeps input that already starts with x as typed, so x2 stays x2
        // rather than becoming xx2.
        edit(R.id.tv_skill1_weakness, "x2");
        assertEquals("x2", text(R.id.tv_skill1_weakness));

        // Each of the two attack rows gets four icons, each by opening the picker and tapping
        // icon5. The retreat row then gets one.
        for (int row : new int[]{R.id.iv_addicon, R.id.iv_addicon_skill2}) {
            for (int i = 0; i < 4; i++) {
                card.findViewById(row).performClick();
                card.findViewById(R.id.icon5).performClick();
            }
        }
        card.findViewById(R.id.iv_addicon_retreat).performClick();
        card.findViewById(R.id.icon5).performClick();
        // Only the second attack row and the retreat row are counted.
        assertEquals(4, count(R.id.rv_skill2));
        assertEquals(1, count(R.id.rv_retreat));
    }

    /**
     * Counts the adapter's items, not laid-out views, so no layout() is needed first.
     */
    private int count(int list) {
        return ((RecyclerView) card.findViewById(list)).getAdapter().getItemCount();
    }

    /**
     * Shared picker checks. An attack row takes four icons and refuses a fifth. The retreat and
     * second-attack rows take their own picks. A single-icon slot can be set and then emptied.
     */
    private void energyRowsHoldFourIcons() {
        for (int i = 0; i < 4; i++) {
            card.findViewById(R.id.iv_addicon).performClick();
            // The picker shows while the row has fewer than four icons.
            assertEquals(View.VISIBLE, card.findViewById(R.id.rel_energydialog).getVisibility());
            card.findViewById(R.id.icon1).performClick();
        }
        assertEquals(4, count(R.id.rv_skill1));
        // A fifth tap leaves the picker hidden and shows an alert instead, whose message is read
        // from android.R.id.message.
        card.findViewById(R.id.iv_addicon).performClick();
        assertEquals(View.GONE, card.findViewById(R.id.rel_energydialog).getVisibility());
        assertEquals("You can select upto 4", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        card.findViewById(R.id.iv_addicon_retreat).performClick();
        card.findViewById(R.id.icon_metal).performClick();
        assertEquals(1, count(R.id.rv_retreat));

        card.findViewById(R.id.iv_addicon_skill2).performClick();
        // Choosing ability on the second attack shows the skill_ability2 view.
        card.findViewById(R.id.ability).performClick();
        assertEquals(View.VISIBLE, card.findViewById(R.id.skill_ability2).getVisibility());

        card.findViewById(R.id.iv_icon1_weakness).performClick();
        card.findViewById(R.id.icon_fairy).performClick();
        assertNotNull(((ImageView) card.findViewById(R.id.iv_icon1_weakness)).getDrawable());
        card.findViewById(R.id.iv_icon1_weakness).performClick();
        // rl_delete swaps the slot's icon for a ColorDrawable of colour 0, fully transparent,
        // rather than leaving it without a drawable.
        card.findViewById(R.id.rl_delete).performClick();
        assertEquals(0, ((ColorDrawable) ((ImageView) card.findViewById(R.id.iv_icon1_weakness)).getDrawable()).getColor());
    }

    @Test
    public void energyIconsAreAddedReplacedAndDeleted() throws Exception {
        open(0);
        energyRowsHoldFourIcons();
        // Tapping an icon already in the row opens a dialog to replace or delete it.
        RecyclerView row = card.findViewById(R.id.rv_skill1);
        // Laid out again before each lookup, since holders are made only at layout and the list
        // changes in between.
        layout(row);
        row.findViewHolderForAdapterPosition(0).itemView.performClick();
        Dialog replace = ShadowDialog.getLatestDialog();
        // Picking icon2 replaces the first icon in place, so the count stays 4.
        replace.findViewById(R.id.icon2).performClick();
        assertEquals(4, count(R.id.rv_skill1));
        layout(row);
        row.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Deleting that icon leaves three.
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_delete).performClick();
        assertEquals(3, count(R.id.rv_skill1));
    }

    @Test
    public void typeIconAndRarityArePicked() throws Exception {
        open(0);
        ImageView type = card.findViewById(R.id.iv_cardType);
        type.performClick();
        assertEquals(View.VISIBLE, card.findViewById(R.id.rl_main_dropdown).getVisibility());
        RecyclerView types = card.findViewById(R.id.rv_dropdown);
        layout(types);
        // The type dropdown lists 18 types. Position 1 is fire, and picking it sets the type icon
        // and hides the dropdown.
        assertEquals(18, types.getAdapter().getItemCount());
        types.findViewHolderForAdapterPosition(1).itemView.performClick();
        // getCreatedFromResId reports which drawable resource an image was loaded from.
        assertEquals(R.drawable.fire_icon, shadowOf(type.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, card.findViewById(R.id.rl_main_dropdown).getVisibility());

        ImageView rarity = card.findViewById(R.id.iv_bottom2);
        rarity.performClick();
        // The rarity dialog's iv_diamond sets the rarity icon to the diamond drawable.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_diamond).performClick();
        assertEquals(R.drawable.diamond, shadowOf(rarity.getDrawable()).getCreatedFromResId());
    }

    /**
     * Native graphics, so bitmaps encode to real PNG bytes and image matrices hold real values.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pictureIsPickedMovedZoomedAndTurned() throws Exception {
        open(0);
        Intent chooser = pickPicture();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The camera app writes its photo where it was asked to, and answers without data.
        Uri output = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A blank 20 by 20 PNG is written at the URI the camera was given.
        try (OutputStream out = main.getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, null);
        later(0);
        ImageView picture = card.findViewById(R.id.iv_addimage);
        // A loaded picture is widened to MATCH_PARENT.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, picture.getLayoutParams().width);

        long t = SystemClock.uptimeMillis();
        // A one-finger drag from (10,10) to (40,30) moves the picture 40 − 10 = 30 px along x.
        picture.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        picture.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 40, 30, 0));
        float[] values = new float[9];
        picture.getImageMatrix().getValues(values);
        assertEquals(30f, values[Matrix.MTRANS_X], 0.01);
        picture.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 40, 30, 0));

        // Two fingers 100 px apart, then 200 px apart and turned: the picture doubles and turns.
        picture.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The second finger goes down at (100,0). Its pointer index, 1, is packed into the
        // action's upper bits by ACTION_POINTER_INDEX_SHIFT.
        picture.dispatchTouchEvent(twoFingers(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 0));
        // The second finger moves to (0,200). The spread grows from 100 to 200, a scale of 2, and
        // the line between the fingers turns from 0° to 90°.
        picture.dispatchTouchEvent(twoFingers(t, MotionEvent.ACTION_MOVE, 0, 200));
        picture.getImageMatrix().getValues(values);
        // A rotation by θ with scale s stores s·cosθ in MSCALE_X and s·sinθ in MSKEW_Y. At 90° and
        // scale 2 these are 0 and 2, so hypot gives 2 and atan2 gives 90°.
        float scale = (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
        assertEquals(2f, scale, 0.01);
        assertEquals(90.0, Math.toDegrees(Math.atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X])), 0.5);
    }

    /** Taps the picture frame on a device with a camera app; returns the chooser that opens. */
    private Intent pickPicture() {
        // Registering an app for ACTION_IMAGE_CAPTURE makes the capture intent resolve, as on a
        // device with a camera app.
        ResolveInfo cameraApp = new ResolveInfo();
        cameraApp.activityInfo = new ActivityInfo();
        cameraApp.activityInfo.packageName = "com.example.camera";
        cameraApp.activityInfo.name = "com.example.camera.Capture";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraApp);
        // frame_addimage starts the chooser for a result, and receiveResult answers it later.
        card.findViewById(R.id.frame_addimage).performClick();
        return shadowOf(main).getNextStartedActivityForResult().intent;
    }

    @Test
    public void eseriesTakesAPictureFromAProviderWithoutFiles() throws Exception {
        open(3);
        Intent chooser = pickPicture();
        // A document URI from the downloads provider with no file behind it. Only an input stream
        // of PNG bytes is registered for it, so the picture can only be read through the content
        // resolver.
        Uri download = Uri.parse("content://com.android.providers.downloads.documents/document/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(main.getContentResolver()).registerInputStream(download, new ByteArrayInputStream(png.toByteArray()));
        // The result carries the URI as its data.
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(download));
        later(0);
        ImageView picture = card.findViewById(R.id.iv_addimage);
        assertNotNull(picture.getDrawable());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, picture.getLayoutParams().width);
    }

    /** A two-finger event: the first finger at the origin, the second at (x, y). */
    private static MotionEvent twoFingers(long t, int action, float x, float y) {
        // Pointer ids 0 and 1. Coordinates start at 0, so the first finger stays at the origin.
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
        }
        coords[1].x = x;
        coords[1].y = y;
        // The arguments after the coordinates are meta state 0, button state 0, x and y precision
        // 1, then device id, edge flags, source and flags, all 0.
        return MotionEvent.obtain(t, t, action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void typeAndStageChangeTheFrameAndTextColours() throws Exception {
        open(2);
        ImageView frame = card.findViewById(R.id.iv_card);
        // The type and stage controls are found through main. click() also drains the looper.
        click(main, R.id.select_type);
        // rl_text7 picks darkness, giving the Neo basic darkness frame with white text.
        click(main, R.id.rl_text7);
        assertEquals(R.drawable.darknessneobasic, shadowOf(frame.getDrawable()).getCreatedFromResId());
        assertEquals(Color.WHITE, ((TextView) card.findViewById(R.id.tv_cardname)).getCurrentTextColor());
        click(main, R.id.ll_stage);
        // rl_text2_stage picks stage two: the frame changes, tv_baseset hides and cardStageImage
        // shows.
        click(main, R.id.rl_text2_stage);
        assertEquals(R.drawable.darknessneostage_two, shadowOf(frame.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, card.findViewById(R.id.tv_baseset).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.cardStageImage).getVisibility());
        click(main, R.id.select_type);
        // Switching the type to fire keeps stage two and turns the name and HP text black.
        click(main, R.id.rl_text1);
        assertEquals(R.drawable.fireneostage_two, shadowOf(frame.getDrawable()).getCreatedFromResId());
        assertEquals(Color.BLACK, ((TextView) card.findViewById(R.id.tv_cardname)).getCurrentTextColor());
        assertEquals(Color.BLACK, ((TextView) card.findViewById(R.id.tv_hpp)).getCurrentTextColor());
    }

    @Test
    public void everySetRendersAndSharesItsCard() throws Exception {
        // Rows 1, 3, 4 and 5, each with a new user and activity.
        for (int row : new int[]{1, 3, 4, 5}) {
            open(row);
            // Sharing starts a chooser, and a rendered card file is expected in the TCG folder on
            // external storage.
            click(main, R.id.ll_share);
            Intent chooser = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            File tcg = new File(Environment.getExternalStorageDirectory(), "TCG");
            assertTrue(tcg.list().length > 0);
        }
    }
}
