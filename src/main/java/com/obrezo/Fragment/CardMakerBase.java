/*
 * The base keeps the card's editable state in its bound views plus a few fields: the stage and
 * type that pick the frame drawable, the energy rows keyed by picker target, the isSkill target
 * set by whichever add button or slot was tapped last, and the picture's transform matrix. A tap
 * sets isSkill and opens rel_energydialog; pickEnergy or the ability and delete buttons then act
 * on that target. Picture requests pass through Dexter and a chooser and come back in
 * onActivityResult. Saving hides the add buttons, snapshots rel_main to a PNG, then shows them
 * again.
 */
package com.obrezo.Fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.obrezo.Activities.MainActivity;
import com.obrezo.Adapter.Enery_DropdownAdapter;
import com.obrezo.Adapter.SkillAdapter;
import com.obrezo.ClickListener;
import com.obrezo.Pojo.SelectSet;
import com.obrezo.R;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the Basic, Neo, Rainbow and Mega card makers share, as CardMakerEseries does it inline:
 * name and HP dialogs, the energy picker and its rows, the type icon dropdown, rarity, the picture
 * and stage picture with drag, pinch and rotate, type and stage frames, and saving and sharing the
 * card as a PNG. Each maker inflates its own layout, binds it with its _ViewBinding and attaches
 * its own dialog listeners in attachListeners(). Fields that a maker's layout lacks stay null.
 */
public abstract class CardMakerBase extends Fragment implements View.OnTouchListener {
    TextView tv_cardname, tv_baseset, tv_hpp, tv_addInformation, tv_skill1, tv_skill1_skill2;
    TextView tv_hpdamage1, tv_hpdamage2, tv_skill_desc, tv_skill_desc_skill2, tv_illustrator;
    TextView tv_bottom1, tv_bottom2, tv_skill1_weakness, tv_skill1_retret;
    ImageView iv_card, iv_addcardname, iv_addhp, iv_addicon, iv_addicon2, iv_addicon_skill2;
    ImageView iv_addicon2_skill2, iv_addicon_retreat, iv_icon1_weakness, iv_icon1_retret;
    ImageView iv_bottom2, iv_addimage_icon, iv_addicon_illus, iv_addimage, iv_cardType, cardStageImage;
    ImageView ability, skill_ability1, skill_ability2;
    ImageView icon1, icon2, icon3, icon4, icon5, icon6, icon7, icon8, icon9, icon10, icon11, icon12;
    ImageView icon_dark, icon_dragon, icon_fairy, icon_fightning, icon_metal, icon_grass;
    FrameLayout frame_addimage;
    /**
     * rel_energydialog is the shared energy picker overlay, and rl_main_dropdown the type icon
     * overlay that iv_cardType opens.
     */
    RelativeLayout rel_main, rel_energydialog, rl_delete, rl_dropdown, rl_main_dropdown, addtext;
    RecyclerView rv_skill1, rv_skill2, rv_retreat, rv_dropdown;

    /** Path of the most recently written card PNG; MainActivity reads it after a save. */
    public static String cardFile;
    /**
     * Set by getCaptureImageOutputUri each time a chooser is built; onActivityResult falls back to
     * it when the result carries no data URI, as after a camera capture into that file.
     */
    Uri outputFileUri = null;

    /**
     * The layout resource that onCreateView inflates, given by the subclass.
     */
    private final int layout;
    /**
     * CardStage and CardType change with the user's choices, CardSet stays fixed; showFrame joins
     * them as type + set + stage into a drawable name.
     */
    private String CardStage = "basic";
    private String CardType = "colorless";
    private final String CardSet;

    /** The energy rows by picker target: 1 and 2 the attacks, 0 the retreat cost, 5 a third attack. */
    private final Map<Integer, EnergyRow> rows = new HashMap<>();
    /** Where the next picked icon goes: a key of rows, 3 the weakness or 4 the resistance icon. */
    private int isSkill = -1;
    /**
     * The add and edit buttons hidden while the card is captured, filled in onCreateView and
     * toggled twice around each write.
     */
    final List<View> addButtons = new ArrayList<>();

    /**
     * Parallel to personImages, 18 entries each: index i of both lists names the same type, and
     * the dropdown adapter relies on equal length and order.
     */
    private final ArrayList neme = new ArrayList<>(Arrays.asList(
            "Psychic", "Fire", "Lightning", "Grass", "Fighting", "Water", "Colorless", "Dark", "Dragon",
            "Fairy", "Metal", "Bug", "Flying", "Ghost", "Ground", "Ice", "Poison", "Rock"));
    private final ArrayList personImages = new ArrayList<>(Arrays.asList(
            R.drawable.eye_icon, R.drawable.fire_icon, R.drawable.power_icon, R.drawable.grass,
            R.drawable.fighting, R.drawable.icon_six, R.drawable.star_icon, R.drawable.dark,
            R.drawable.dragon, R.drawable.fairy, R.drawable.metal, R.drawable.icon_three,
            R.drawable.icon_two, R.drawable.icon_seven, R.drawable.icon_four, R.drawable.icon_eight,
            R.drawable.icon_one, R.drawable.icon_five));

    /**
     * The picture's transform; savedMatrix snapshots it when a gesture starts, so each move is
     * applied from that base rather than piling up per event.
     */
    private Matrix matrix = new Matrix();
    private Matrix savedMatrix = new Matrix();
    /**
     * Gesture state: NONE between touches, DRAG with one finger down, ZOOM once a second finger
     * lands more than 10 px from the first.
     */
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    private int mode = NONE;
    private PointF start = new PointF();
    private PointF mid = new PointF();
    /**
     * Finger spacing when ZOOM began; the scale is the current spacing divided by this.
     */
    private float oldDist = 1f;
    private float startRotation = 0f;
    /**
     * The two fingers' coordinates at the second touch; non-null means rotation may be applied,
     * and it is cleared on every finger up and every fresh down.
     */
    private float[] lastEvent = null;

    /** One row of energy icons: an attack's cost (with its ability marker) or the retreat cost. */
    private static class EnergyRow {
        final RecyclerView list;
        final ImageView abilityMarker;
        final ArrayList<String> icons;
        /**
         * Notified after each change to icons so the row redraws.
         */
        final SkillAdapter adapter;

        EnergyRow(RecyclerView list, ImageView abilityMarker, ArrayList<String> icons, SkillAdapter adapter) {
            this.list = list;
            this.abilityMarker = abilityMarker;
            this.icons = icons;
            this.adapter = adapter;
        }
    }

    /**
     * Subclasses pass their layout and set name; the set name becomes the middle part of every
     * frame drawable name.
     */
    CardMakerBase(int layout, String cardSet) {
        this.layout = layout;
        this.CardSet = cardSet;
    }

    /** Attaches the maker's own dialog listeners to the bound views. */
    abstract void attachListeners();

    /** The Dexter listener that opens the picture chooser once the permissions are granted. */
    abstract MultiplePermissionsListener pictureListener();

    /**
     * Wires every listener to the freshly bound view; it runs for each new view, so all wiring
     * lives here rather than in onCreate.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(layout, container, false);
        // Must come before any field use, since it is what fills the view fields.
        ButterKnife.bind(this, view);
        // A new view starts from the layout's own state, and so does what the code keeps of it.
        CardStage = "basic";
        CardType = "colorless";
        matrix = new Matrix();
        rows.clear();
        addButtons.clear();
        // Order here does not matter: toggleAddButtons flips each button on its own.
        addButtons.addAll(Arrays.asList(iv_addcardname, iv_addhp, iv_addicon, iv_addicon2,
                iv_addicon_skill2, iv_addicon2_skill2, iv_addicon_retreat, iv_addicon_illus));

        // Touches on the picture go to onTouch, which moves it through its image matrix.
        iv_addimage.setOnTouchListener(this);
        rv_dropdown.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The dropdown only sets the icon shown in iv_cardType; it leaves CardType and the frame
        // unchanged.
        rv_dropdown.setAdapter(new Enery_DropdownAdapter(getActivity(), neme, personImages, new ClickListener() {
            @Override
            public void onItemClick(int drawable) {
                iv_cardType.setImageResource(drawable);
                rl_main_dropdown.setVisibility(View.GONE);
            }

            @Override
            public void onItemClick(SelectSet selectSet) {
            }
        }));
        iv_cardType.setOnClickListener(v -> rl_main_dropdown.setVisibility(View.VISIBLE));
        rl_main_dropdown.setOnClickListener(v -> rl_main_dropdown.setVisibility(View.GONE));
        // Tapping the picker's backdrop closes it without changing the target.
        rel_energydialog.setOnClickListener(v -> rel_energydialog.setVisibility(View.GONE));

        iv_addcardname.setOnClickListener(v -> editCardName());
        tv_cardname.setOnClickListener(v -> editCardName());
        iv_addhp.setOnClickListener(v -> editHp());

        // Targets 1, 2 and 0 get icon lists, 3 and 4 single icons; only the two attack rows pass
        // an ability marker, so the ability button is offered for them alone.
        addEnergyRow(1, iv_addicon, rv_skill1, skill_ability1);
        addEnergyRow(2, iv_addicon_skill2, rv_skill2, skill_ability2);
        addEnergyRow(0, iv_addicon_retreat, rv_retreat, null);
        addEnergySlot(3, iv_icon1_weakness);
        addEnergySlot(4, iv_icon1_retret);
        // Maps each picker icon to the drawable name that pickEnergy stores in a row or resolves
        // for a slot, e.g. icon9 to "eye_icon".
        Map<ImageView, String> icons = new LinkedHashMap<>();
        icons.put(icon1, "icon_one");
        icons.put(icon2, "icon_two");
        icons.put(icon3, "icon_three");
        icons.put(icon4, "icon_four");
        icons.put(icon5, "icon_five");
        icons.put(icon6, "icon_six");
        icons.put(icon7, "icon_seven");
        icons.put(icon8, "icon_eight");
        icons.put(icon9, "eye_icon");
        icons.put(icon10, "fire_icon");
        icons.put(icon11, "power_icon");
        icons.put(icon12, "star_icon");
        icons.put(icon_dark, "dark");
        icons.put(icon_dragon, "dragon");
        icons.put(icon_fairy, "fairy");
        icons.put(icon_fightning, "fighting");
        icons.put(icon_metal, "metal");
        icons.put(icon_grass, "grass");
        for (Map.Entry<ImageView, String> icon : icons.entrySet()) {
            // Each lambda captures its own entry, so the tap always reports that icon's name;
            // where it goes depends on isSkill at tap time.
            icon.getKey().setOnClickListener(v -> pickEnergy(icon.getValue()));
        }
        // For an attack row this turns the cost into an ability: hides the icons, shows the marker
        // and empties the list, so a later pick starts the cost from nothing. For the retreat row,
        // or a slot whose target has no row, it only closes the picker.
        ability.setOnClickListener(v -> {
            EnergyRow row = rows.get(isSkill);
            if (row != null && row.abilityMarker != null) {
                row.list.setVisibility(View.GONE);
                row.abilityMarker.setVisibility(View.VISIBLE);
                row.icons.clear();
                row.adapter.notifyDataSetChanged();
            }
            rel_energydialog.setVisibility(View.GONE);
        });
        // Blanks the single slot that opened the picker; rl_delete is hidden whenever a row opens
        // it, so only targets 3 and 4 reach here.
        rl_delete.setOnClickListener(v -> {
            rel_energydialog.setVisibility(View.GONE);
            if (isSkill == 3) {
                iv_icon1_weakness.setImageResource(android.R.color.transparent);
            } else if (isSkill == 4) {
                iv_icon1_retret.setImageResource(android.R.color.transparent);
            }
        });

        // Opens the rarity picker for the bottom icon.
        iv_bottom2.setOnClickListener(v -> showDialog(iv_bottom2));
        // The main picture's chooser and request code come from the subclass's pictureListener;
        // the stage picture below always uses request code 2.
        frame_addimage.setOnClickListener(v -> Dexter.withActivity(getActivity())
                .withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(pictureListener()).check());
        // Building the chooser creates a fresh timestamped capture path and stores it in
        // outputFileUri before the camera can write to it.
        cardStageImage.setOnClickListener(v -> Dexter.withActivity(getActivity())
                .withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new Permissions(this, () -> startActivityForResult(
                        getPickImageChooserIntent(getContext().getPackageManager(), outputFileUri), 2))).check());

        // Runs last, so a subclass can replace any listener set above.
        attachListeners();
        return view;
    }

    /** Opens the energy picker for a row; a row holds at most 4 icons. */
    void addEnergyRow(int target, ImageView addButton, RecyclerView list, ImageView abilityMarker) {
        // Kept in the row so pickEnergy and the ability button can change it later.
        ArrayList<String> icons = new ArrayList<>();
        EnergyRow row = new EnergyRow(list, abilityMarker, icons, new SkillAdapter(getActivity(), icons));
        list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        list.setAdapter(row.adapter);
        // A second call with the same target replaces the earlier row.
        rows.put(target, row);
        addButton.setOnClickListener(v -> {
            isSkill = target;
            // The ability marker is offered for attacks only.
            ability.setVisibility(abilityMarker != null ? View.VISIBLE : View.GONE);
            // The cap is checked only when the picker opens, and each pick adds one icon and
            // closes the picker: at 3 icons it opens, a pick makes 4, and the next tap shows the
            // message instead.
            if (icons.size() == 4) {
                rel_energydialog.setVisibility(View.GONE);
                new AlertDialog.Builder(getContext()).setMessage("You can select upto 4")
                        .setPositiveButton("OK", null).create().show();
            } else {
                rel_energydialog.setVisibility(View.VISIBLE);
                // Delete applies only to single slots, so it is hidden for rows.
                rl_delete.setVisibility(View.GONE);
            }
        });
    }

    /** Opens the energy picker for a one-icon slot, which the picker replaces or rl_delete blanks. */
    private void addEnergySlot(int target, ImageView slot) {
        slot.setOnClickListener(v -> {
            isSkill = target;
            // Slots take no ability marker, so that button is hidden.
            ability.setVisibility(View.GONE);
            rl_delete.setVisibility(View.VISIBLE);
            rel_energydialog.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Acts on the target last set by an add button or slot. Rows append the icon name and swap the
     * ability marker back for the list; slots 3 and 4 look the name up as a drawable, e.g.
     * "fire_icon" to R.drawable.fire_icon, and replace their one icon. With isSkill still -1
     * nothing changes but the picker closes.
     */
    private void pickEnergy(String icon) {
        EnergyRow row = rows.get(isSkill);
        if (row != null) {
            row.list.setVisibility(View.VISIBLE);
            if (row.abilityMarker != null) {
                row.abilityMarker.setVisibility(View.GONE);
            }
            row.icons.add(icon);
            row.adapter.notifyDataSetChanged();
        } else if (isSkill == 3 || isSkill == 4) {
            int drawable = getResources().getIdentifier(icon, "drawable", getContext().getPackageName());
            (isSkill == 3 ? iv_icon1_weakness : iv_icon1_retret).setImageDrawable(getResources().getDrawable(drawable));
        }
        rel_energydialog.setVisibility(View.GONE);
    }

    /**
     * Prefills the current name, caps it at 16 characters; OK copies the text back and clears the
     * hint, so an empty name shows blank instead of the hint.
     */
    private void editCardName() {
        AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.text_inpu_password, (ViewGroup) getView(), false);
        ((TextView) dialogView.findViewById(R.id.tv_addcard)).setText("Card Name");
        final EditText input = dialogView.findViewById(R.id.input);
        input.setHint("Card Name");
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        input.setText(tv_cardname.getText().toString());
        alert.setView(dialogView);
        alert.setPositiveButton(android.R.string.ok, (dialog, whichButton) -> {
            dialog.dismiss();
            tv_cardname.setText(input.getText().toString());
            tv_cardname.setHint("");
        });
        alert.setNegativeButton(android.R.string.cancel, (dialog, whichButton) -> dialog.cancel());
        alert.show();
    }

    /** HP: digits only, at most 3, shown as "<n> HP". */
    private void editHp() {
        AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.text_inpu_password, (ViewGroup) getView(), false);
        ((TextView) dialogView.findViewById(R.id.tv_addcard)).setText("Add HP");
        final EditText input = dialogView.findViewById(R.id.input);
        input.setHint("HP");
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        // Keeps only the number: "120 HP" prefills as "120", and an empty view splits to one empty
        // string, so the field starts blank.
        input.setText(tv_hpp.getText().toString().split(" ")[0]);
        alert.setView(dialogView);
        alert.setPositiveButton(android.R.string.ok, (dialog, whichButton) -> {
            dialog.dismiss();
            // An empty entry sets the text " HP".
            tv_hpp.setText(input.getText().toString() + " HP");
            tv_hpp.setHint("");
        });
        alert.setNegativeButton(android.R.string.cancel, (dialog, whichButton) -> dialog.cancel());
        alert.show();
    }

    /** Rarity picker: each option sets its drawable on the icon. */
    public void showDialog(final ImageView icon) {
        final Dialog dialog = new Dialog(getContext());
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_rarity);
        // Each pair is a dialog view id and the drawable it applies, e.g. tapping iv_star puts
        // star_black on the icon.
        int[][] choices = {{R.id.iv_circle, R.drawable.circle_black}, {R.id.iv_card, R.drawable.card_icon},
                {R.id.iv_star, R.drawable.star_black}, {R.id.iv_diamond, R.drawable.diamond},
                {R.id.iv_three_star_black, R.drawable.three_star_black}};
        for (int[] choice : choices) {
            // Each listener captures its own pair and closes the dialog after the pick.
            dialog.findViewById(choice[0]).setOnClickListener(v -> {
                icon.setImageDrawable(getResources().getDrawable(choice[1]));
                dialog.dismiss();
            });
        }
        dialog.show();
    }

    /**
     * A Dexter listener that runs the action once every permission is granted, and sends the user
     * to this app's settings when one is denied for good.
     */
    static class Permissions implements MultiplePermissionsListener {
        private final Fragment fragment;
        private final Runnable granted;

        Permissions(Fragment fragment, Runnable granted) {
            this.fragment = fragment;
            this.granted = granted;
        }

        @Override
        public void onPermissionsChecked(MultiplePermissionsReport report) {
            // Both checks run: with all granted the action runs and nothing else happens; with one
            // permanently denied the action is skipped and the app's settings page opens.
            if (report.areAllPermissionsGranted()) {
                granted.run();
            }
            if (report.isAnyPermissionPermanentlyDenied()) {
                Context context = fragment.getContext();
                Toast.makeText(context, "Please Enable Permissions", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                fragment.startActivity(intent);
            }
        }

        @Override
        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
            // Goes straight on to the system dialog without showing a rationale first.
            token.continuePermissionRequest();
        }
    }

    /** One chooser listing every camera app and every image picker. */
    Intent getPickImageChooserIntent(PackageManager pm, Uri outputFileUri) {
        // The camera app is handed the capture file through the FileProvider: a file:// URI
        // may not leave the app.
        Uri outputFileUris = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".provider",
                new File(getCaptureImageOutputUri().getPath()));
        // Collects one explicit intent per app that can handle each request.
        List<Intent> allIntents = new ArrayList<>();
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        for (ResolveInfo res : pm.queryIntentActivities(captureIntent, 0)) {
            Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(res.activityInfo.packageName);
            // Every camera app gets the same content URI with write permission on it, so whichever
            // one is chosen writes into the capture file.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUris);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            allIntents.add(intent);
        }
        Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        galleryIntent.setType("image/*");
        for (ResolveInfo res : pm.queryIntentActivities(galleryIntent, 0)) {
            Intent intent = new Intent(galleryIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(res.activityInfo.packageName);
            allIntents.add(intent);
        }
        // With no camera or picker app found, the plain picker request goes to the chooser.
        Intent mainIntent = allIntents.isEmpty() ? galleryIntent : allIntents.get(allIntents.size() - 1);
        // A DocumentsActivity match becomes the main intent; otherwise it stays the last one
        // found, which is a picker whenever any picker was found, since pickers are added after
        // the cameras.
        for (Intent intent : allIntents) {
            if (intent.getComponent().getClassName().equals("com.android.documentsui.DocumentsActivity")) {
                mainIntent = intent;
                break;
            }
        }
        // Removed from the extras so the main choice is not listed twice; when the plain
        // galleryIntent is main this removes nothing.
        allIntents.remove(mainIntent);
        Intent chooserIntent = Intent.createChooser(mainIntent, "Select source");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, allIntents.toArray(new Parcelable[allIntents.size()]));
        return chooserIntent;
    }

    /**
     * Creates TCG on external storage if needed and names the capture TCG_yyyyMMdd_HHmmss.png, so
     * two calls within the same second give the same path.
     */
    private Uri getCaptureImageOutputUri() {
        File root = new File(Environment.getExternalStorageDirectory() + File.separator + "TCG");
        root.mkdirs();
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        outputFileUri = Uri.fromFile(new File(root.getPath(), "TCG_" + timeStamp + ".png"));
        return outputFileUri;
    }

    /** Resolves a picked image to a file path through the MediaStore DATA column. */
    private String getPathFromURI(Uri contentUri, Context context) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor;
        // For media documents the id is split at the colon and its second part looked up as the
        // _ID in the image table; any other URI is queried directly.
        if ("com.android.providers.media.documents".equals(contentUri.getAuthority())) {
            String[] idParts = DocumentsContract.getDocumentId(contentUri).split(":");
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    proj, MediaStore.Images.Media._ID + "=?", new String[]{idParts[1]}, null);
        } else {
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
        }
        // A provider without a DATA column, such as downloads or a cloud gallery, gives no path.
        try (Cursor rows = cursor) {
            // A missing column gives -1 and an empty result fails moveToFirst; both return null.
            int column = rows == null ? -1 : rows.getColumnIndex(MediaStore.Images.Media.DATA);
            return column < 0 || !rows.moveToFirst() ? null : rows.getString(column);
        }
    }

    /** Request code 1 fills the picture, 2 the stage picture. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the two picture requests are handled; other request codes return at once.
        if (requestCode != 1 && requestCode != 2) {
            return;
        }
        String filePath;
        // A picker returns a content URI in data; a camera writing to EXTRA_OUTPUT returns none,
        // so the capture file's path is used.
        if (data != null && data.getData() != null) {
            filePath = getPathFromURI(data.getData(), getContext());
        } else {
            filePath = outputFileUri.getPath();
        }
        // A picked image without a file path is read from its URI.
        Uri image = filePath == null ? data.getData() : Uri.fromFile(new File(filePath));
        // A path that names no file, such as a capture that never wrote one, leaves the picture as
        // it was.
        if (filePath != null && !new File(filePath).exists()) {
            return;
        }
        if (requestCode == 1) {
            iv_addimage.setImageURI(image);
            // Stretches the picture view to fill its frame.
            iv_addimage.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            cardStageImage.setImageURI(image);
        }
    }

    /** Writes the card as TCG/TCG_<millis>.png (null name) for sharing. */
    public void getBitmapFromViewshare(String idp) {
        // The write runs only after Dexter grants both storage permissions, so cardFile changes
        // later than this call; shareCard uses whatever was written last.
        Dexter.withActivity(getActivity()).withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new Permissions(this, () -> writeCard(idp))).check();
    }

    /** Writes the card as TCG/<name>.png, then offers the save popup 3 s later. */
    public void getBitmapFromView(String idp) {
        Dexter.withActivity(getActivity()).withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new Permissions(this, () -> {
                    if (writeCard(idp)) {
                        MainActivity host = (MainActivity) getActivity();
                        // host is taken now, but cardFile is read when the 3 s end, so a later
                        // write in that time changes which path the popup gets.
                        new Handler().postDelayed(() -> host.ShowSaveDialog(cardFile), 3000);
                    }
                })).check();
    }

    /** Captures rel_main without the add buttons into cardFile; false when the write fails. */
    private boolean writeCard(String idp) {
        // Toggled, not set: each button flips before the capture and flips back in finally, so
        // every one returns to its prior state even if the write throws.
        toggleAddButtons();
        try {
            // cardFile is assigned before writing, so it names the path even when the write fails.
            return writePng(rel_main, cardFile = cardPath(idp));
        } finally {
            toggleAddButtons();
        }
    }

    private void toggleAddButtons() {
        for (View button : addButtons) {
            button.setVisibility(button.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    /** TCG/<name>.png on external storage, or TCG/TCG_<millis>.png for a null name. */
    static String cardPath(String idp) {
        // A non-null name is used as it stands, so saving the same name again overwrites the
        // earlier PNG.
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + "TCG");
        file.mkdirs();
        // For "card1" this gives <external storage>/TCG/card1.png; for null, TCG_ plus the current
        // milliseconds.
        return file.getAbsolutePath() + "/" + (idp == null ? "TCG_" + System.currentTimeMillis() : idp) + ".png";
    }

    /** Writes the card view as it is drawn now to a PNG file; false when that fails. */
    static boolean writePng(View card, String path) {
        // The drawing cache is a bitmap of the view as drawn now; finally turns it off so it is
        // not kept, and invalidate redraws the view.
        card.setDrawingCacheEnabled(true);
        card.buildDrawingCache();
        try (FileOutputStream output = new FileOutputStream(path)) {
            // The quality 100 is ignored for PNG, which is lossless.
            card.getDrawingCache().compress(Bitmap.CompressFormat.PNG, 100, output);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            card.setDrawingCacheEnabled(false);
            card.invalidate();
        }
    }

    /** Shares the last written card through the FileProvider. */
    public void shareCard() {
        share(this, cardFile);
    }

    static void share(Fragment fragment, String path) {
        Context context = fragment.getContext();
        // The file must lie under a path configured for the <package>.provider FileProvider, or
        // getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The read grant lets the receiving app open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        fragment.startActivity(Intent.createChooser(intent, "Share using"));
    }

    /**
     * Any stage but basic hides the set mark, shows the stage picture and moves the name right to
     * leave room for it; then the frame <type><set><stage> is shown.
     */
    public void cardStageChange(String stage, String set, String type) {
        // A null type keeps the current one, so a stage change alone reuses the last type.
        CardStage = stage;
        if (type != null) {
            CardType = type;
        }
        boolean basic = CardStage.equalsIgnoreCase("basic");
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        float logicalDensity = getContext().getResources().getDisplayMetrics().density;
        // Margins are in dp turned into pixels: at density 2.0, basic gives 60 px and any other
        // stage 140 px.
        layoutParams.setMargins((int) ((basic ? 30 : 70) * logicalDensity), 0, 0, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        tv_cardname.setLayoutParams(layoutParams);
        if (tv_baseset != null) {
            tv_baseset.setVisibility(basic ? View.VISIBLE : View.GONE);
        }
        cardStageImage.setVisibility(basic ? View.GONE : View.VISIBLE);
        showFrame();
    }

    /** Darkness and metal get white text, the rest black; HP is orange but on fire. */
    public void cardTypeChange(String cardType) {
        CardType = cardType;
        // E.g. "Metal" gives white text and orange HP; "fire" gives black text and black HP.
        // Matching ignores case.
        boolean dark = cardType.equalsIgnoreCase("darkness") || cardType.equalsIgnoreCase("metal");
        int colour = Color.parseColor(dark ? "#ffffff" : "#000000");
        for (TextView text : new TextView[]{tv_baseset, tv_cardname, tv_skill1, tv_skill_desc, tv_hpdamage1,
                tv_skill1_skill2, tv_skill_desc_skill2, tv_hpdamage2, tv_skill1_weakness, tv_bottom2,
                tv_skill1_retret, tv_bottom1, tv_illustrator, tv_addInformation}) {
            if (text != null) {
                text.setTextColor(colour);
                text.setHintTextColor(colour);
            }
        }
        // The rarity icon is tinted with the same colour as the text.
        iv_bottom2.setColorFilter(colour);
        int hp = Color.parseColor(cardType.equalsIgnoreCase("fire") ? "#000000" : "#F3800D");
        tv_hpp.setTextColor(hp);
        tv_hpp.setHintTextColor(hp);
        showFrame();
    }

    private void showFrame() {
        // E.g. type "fire" and stage "basic" with set s look up the drawable named "fire" + s +
        // "basic"; getIdentifier returns 0 when no drawable has that name.
        int drawableId = getResources().getIdentifier(CardType + CardSet + CardStage, "drawable", getContext().getPackageName());
        iv_card.setImageDrawable(getResources().getDrawable(drawableId));
    }

    /** Drags the picture with one finger, pinches it to zoom and turns it with two. */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // ACTION_MASK strips the pointer index, so second-finger events match ACTION_POINTER_DOWN
        // and ACTION_POINTER_UP.
        ImageView view = (ImageView) v;
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture restarts from the current matrix.
                savedMatrix.set(matrix);
                start.set(event.getX(), event.getY());
                mode = DRAG;
                lastEvent = null;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                // Fingers closer than 10 px stay in DRAG, which keeps the scale divisor at least
                // 10.
                if (oldDist > 10f) {
                    savedMatrix.set(matrix);
                    mid.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    mode = ZOOM;
                }
                // Rotation is armed even when the fingers are too close to zoom.
                lastEvent = new float[]{event.getX(0), event.getX(1), event.getY(0), event.getY(1)};
                startRotation = rotation(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any finger ends the gesture; a finger left down does nothing until the
                // next ACTION_DOWN.
                mode = NONE;
                lastEvent = null;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.set(savedMatrix);
                    // Offsets from the touch-down point on top of savedMatrix: moving 30 px right
                    // in total shifts the picture 30 px, not 30 px per event.
                    matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
                } else if (mode == ZOOM) {
                    float newDist = spacing(event);
                    if (newDist > 10f) {
                        matrix.set(savedMatrix);
                        // E.g. fingers 100 px apart at the start and 150 now scale by 1.5 about
                        // the midpoint taken at the start.
                        float scale = newDist / oldDist;
                        matrix.postScale(scale, scale, mid.x, mid.y);
                    }
                }
                if (lastEvent != null && event.getPointerCount() == 2) {
                    // Adds the turn since the second finger landed, about the view's centre.
                    matrix.postRotate(rotation(event) - startRotation, view.getWidth() / 2, view.getHeight() / 2);
                }
                break;
        }
        // Applied on every event; it shows only if the view uses the MATRIX scale type.
        view.setImageMatrix(matrix);
        // Returning true keeps the rest of the gesture coming to this listener.
        return true;
    }

    /**
     * Distance between the first two pointers, e.g. 60 px and 80 px apart on the two axes give
     * 100.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Angle in degrees of the line between the first two pointers, from -180 to 180; the change
     * since startRotation is the turn applied.
     */
    private float rotation(MotionEvent event) {
        double radians = Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1));
        return (float) Math.toDegrees(radians);
    }
}
