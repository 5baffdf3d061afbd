/*
 * Runs an on-screen card editor: the bound views make up a card face whose texts, energy icons,
 * artwork and frame image the user edits in place, and whose root layout can be written out as a
 * PNG. onCreateView wires every control. Text fields open one shared dialog layout that is
 * pre-filled with the current value and writes back on OK. Energy icons go to whichever target the
 * last add button chose, recorded in the shared isSkill field. Picture buttons request
 * permissions, then open a camera-or-gallery chooser; onActivityResult loads the result into the
 * artwork (request 1) or the stage badge (request 2), and onTouch lets fingers drag, pinch and
 * rotate the artwork. The public methods swap the frame drawable named by type, set and stage,
 * save the card to the path held in the static cardFile, and share that file.
 */
package com.obrezo.Fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrezo.Activities.MainActivity;
import com.obrezo.Adapter.Enery_DropdownAdapter;
import com.obrezo.Adapter.SkillAdapter;
import com.obrezo.ClickListener;
import com.obrezo.Pojo.SaveList;
import com.obrezo.Pojo.SelectSet;
import com.obrezo.R;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Holds all editor state in instance fields: texts live in the bound views, energy choices in
 * three string lists, and artwork gesture state in the matrix fields. The class registers itself
 * as the artwork's touch listener, which lets onTouch share those fields with the rest of the
 * class. Only uriSting_Eseries and cardFile are static, so those two paths are shared by every
 * instance of this class.
 */
public class CardMakerEseries extends Fragment implements View.OnTouchListener {



    @BindView(R.id.rl_delete)
    RelativeLayout rl_delete;
    @BindView(R.id.iv_addicon2_skill2)
    AppCompatImageView iv_addicon2_skill2;
    /**
     * Shows the energy type picked in rv_dropdown. Tapping it opens rl_main_dropdown, and the
     * adapter callback closes the dropdown again after setting the new image.
     */
    @BindView(R.id.iv_cardType)
    ImageView iv_cardType;
    @BindView(R.id.rv_dropdown)
    RecyclerView rv_dropdown;
    @BindView(R.id.rl_main_dropdown)
    RelativeLayout rl_main_dropdown;
    @BindView(R.id.rl_dropdown)
    RelativeLayout rl_dropdown;

    /**
     * Horizontal rows of up to four energy icons for the first skill, the second skill and the
     * retreat cost, each backed by its own string list through a SkillAdapter. A skill row is
     * hidden while its skill_ability image stands in for the cost.
     */
    @BindView(R.id.rv_skill1)
    RecyclerView rv_skill1;
    @BindView(R.id.rv_skill2)
    RecyclerView rv_skill2;
    @BindView(R.id.rv_retreat)
    RecyclerView rv_retreat;
    /**
     * Round badge, shown only for stages other than basic, as set by cardStageChange. Tapping it
     * picks a photo with request code 2, and onActivityResult loads that photo here.
     */
    @BindView(R.id.cardStageImage)
    CircleImageView cardStageImage;

    /**
     * Shared by the three limit alerts. Each opener assigns a fresh builder before use, so no
     * setting from one alert carries into the next.
     */
    AlertDialog.Builder builder;
    /**
     * Root of the drawn card. Both save methods render this view through its drawing cache, so
     * whatever is visible inside it at capture time ends up in the PNG, which is why the add
     * buttons are hidden around the capture.
     */
    @BindView(R.id.rel_main)
    RelativeLayout rel_main;
    /**
     * Overlay holding the energy icons. It is shown by the add and slot buttons after they set
     * isSkill, and it is hidden by a tap on its own backdrop, by an icon pick, by ability or by
     * rl_delete.
     */
    @BindView(R.id.rel_energydialog)
    RelativeLayout rel_energydialog;
    /**
     * Frame image. cardStageChange and cardTypeChange replace it with the drawable whose name
     * joins CardType, CardSet and CardStage.
     */
    @BindView(R.id.iv_card)
    AppCompatImageView iv_card;
    /**
     * Single-icon slots, filled when isSkill is 3 and 4. Unlike the skill rows, each holds one
     * image that every new pick replaces, and rl_delete blanks it.
     */
    @BindView(R.id.iv_icon1_weakness)
    AppCompatImageView iv_icon1_weakness;
    @BindView(R.id.iv_icon1_retret)
    AppCompatImageView iv_icon1_retret;
    @BindView(R.id.iv_addimage_icon)
    AppCompatImageView iv_addimage_icon;
    /**
     * iv_addhp, iv_addcardname, iv_addicon, iv_addicon2, iv_addicon_skill2, iv_addicon2_skill2,
     * iv_addicon_retreat and iv_addicon_illus are the eight controls that toggleAddButtons flips
     * to keep them out of the saved image.
     */
    @BindView(R.id.iv_addhp)
    AppCompatImageView iv_addhp;
    @BindView(R.id.iv_addcardname)
    AppCompatImageView iv_addcardname;
    @BindView(R.id.iv_addicon)
    AppCompatImageView iv_addicon;
    @BindView(R.id.iv_addicon2)
    AppCompatImageView iv_addicon2;

    @BindView(R.id.iv_addicon_skill2)
    AppCompatImageView iv_addicon_skill2;
    /**
     * Artwork chosen with request code 1. Its image matrix is driven by onTouch, and
     * onActivityResult makes it fill its FrameLayout parent once an image is loaded.
     */
    @BindView(R.id.iv_addimage)
    ImageView iv_addimage;
    /**
     * Visible only for the basic stage. For any other stage, cardStageChange hides it and moves
     * tv_cardname's left margin from 30 to 70 dp.
     */
    @BindView(R.id.tv_baseset)
    AppCompatTextView tv_baseset;
    @BindView(R.id.tv_cardname)
    AppCompatTextView tv_cardname;
    /**
     * Holds the HP as entered plus a " HP" suffix, such as "120 HP". Its colour is set only by
     * cardTypeChange, because changeColor leaves it out.
     */
    @BindView(R.id.tv_hpp)
    AppCompatTextView tv_hpp;
    @BindView(R.id.tv_skill1)
    AppCompatTextView tv_skill1;
    @BindView(R.id.tv_skill1_skill2)
    AppCompatTextView tv_skill1_skill2;
    @BindView(R.id.tv_skill_desc)
    TextView tv_skill_desc;

    @BindView(R.id.tv_skill_desc_skill2)
    TextView tv_skill_desc_skill2;
    /**
     * Damage texts such as "30×", or the raw entry when it contains "+". The damage dialogs
     * pre-fill only the part before the "×".
     */
    @BindView(R.id.tv_hpdamage1)
    TextView tv_hpdamage1;
    @BindView(R.id.tv_hpdamage2)
    TextView tv_hpdamage2;
    @BindView(R.id.tv_skill1_weakness)
    TextView tv_skill1_weakness;
    /**
     * Edited through tv_addInformation, which opens the 70-character dialog pre-filled from this
     * view.
     */
    @BindView(R.id.tv_bottom1)
    TextView tv_bottom1;
    @BindView(R.id.tv_skill1_retret)
    TextView tv_skill1_retret;
    @BindView(R.id.iv_addicon_illus)
    AppCompatImageView iv_addicon_illus;
    /**
     * Offered only while a skill row is the target. Clicking it swaps that row's energy icons for
     * the skill_ability image.
     */
    @BindView(R.id.ability)
    ImageView ability;

    /**
     * Shown in place of rv_skill1 or rv_skill2 after ability is used, and hidden again as soon as
     * an energy icon is added to that skill.
     */
    @BindView(R.id.skill_ability1)
    ImageView skill_ability1;
    @BindView(R.id.skill_ability2)
    ImageView skill_ability2;
    @BindView(R.id.addtext)
    RelativeLayout addtext;
    @BindView(R.id.iv_addicon_retreat)
    AppCompatImageView iv_addicon_retreat;
    /**
     * Energy choices inside rel_energydialog. Each handler adds its own drawable name to the
     * target list, or sets that same drawable on a single-icon slot, so each name string matches
     * the R.drawable entry used in the same handler.
     */
    @BindView(R.id.icon_fightning)
    ImageView icon_fightning;
    @BindView(R.id.icon_metal)
    ImageView icon_metal;
    /**
     * Tapping the artwork frame starts the permission check and the chooser with request code 1.
     */
    @BindView(R.id.frame_addimage)
    FrameLayout frame_addimage;
    @BindView(R.id.tv_illustrator)
    TextView tv_illustrator;
    @BindView(R.id.icon_grass)
    ImageView icon_grass;



    @BindView(R.id.icon_fairy)
    ImageView icon_fairy;
    @BindView(R.id.icon_dragon)
    ImageView icon_dragon;
    /**
     * Rarity symbol set through showDialog. changeColor tints it along with the text colour.
     */
    @BindView(R.id.iv_bottom2)
    AppCompatImageView iv_bottom2;
    /**
     * icon1 to icon8 add "icon_one" to "icon_eight". icon9 to icon12 add "eye_icon", "fire_icon",
     * "power_icon" and "star_icon".
     */
    @BindView(R.id.icon1)
    ImageView icon1;
    @BindView(R.id.tv_bottom2)
    TextView tv_bottom2;
    /**
     * Serves only as a trigger: the text it collects goes to tv_bottom1, not to this view.
     */
    @BindView(R.id.tv_addInformation)
    AppCompatTextView tv_addInformation;

    @BindView(R.id.icon2)
    ImageView icon2;
    @BindView(R.id.icon3)
    ImageView icon3;
    @BindView(R.id.icon4)
    ImageView icon4;
    @BindView(R.id.icon5)
    ImageView icon5;
    @BindView(R.id.icon6)
    ImageView icon6;
    @BindView(R.id.icon7)
    ImageView icon7;

    @BindView(R.id.icon8)
    ImageView icon8;
    @BindView(R.id.icon9)
    ImageView icon9;
    @BindView(R.id.icon10)
    ImageView icon10;
    @BindView(R.id.icon11)
    ImageView icon11;
    @BindView(R.id.icon12)
    ImageView icon12;
    @BindView(R.id.icon_dark)
    ImageView icon_dark;

    /**
     * Says which single-icon slot rl_delete blanks: "1" for the weakness icon, "2" for the
     * resistance icon. The initial "0" matches neither. The skill and retreat openers leave the
     * value as it is but hide rl_delete, so a stale value is never acted on.
     */
    String iconvalue = "0";
    /**
     * Each successful capture start appends one SaveList with id 1 and the path being written.
     * Nothing is ever removed, so the list grows by one entry per save for the life of the
     * fragment.
     */
    ArrayList<SaveList> saveList = new ArrayList<SaveList>();

    /**
     * Adapters over the three lists below. The lists are never reassigned, only changed in place,
     * and each change is followed by notifyDataSetChanged on the matching adapter.
     */
    private SkillAdapter skill1;
    private SkillAdapter skill2;
    private SkillAdapter retreatAdapter;
    /**
     * Hold drawable names such as "icon_one" or "dark", not resource ids. The icon handlers stop
     * skillset1 and skillset2 at 4 entries. retreatList stays at most 4 because iv_addicon_retreat
     * refuses to open the panel once it holds 4.
     */
    private ArrayList<String> skillset1 = new ArrayList<>();
    private ArrayList<String> skillset2 = new ArrayList<>();
    private ArrayList<String> retreatList = new ArrayList<>();


    /**
     * Labels for the type dropdown, passed together with personImages to Enery_DropdownAdapter.
     * Both lists hold 18 entries in the same order, so index 0 pairs "Phychic" with eye_icon and
     * index 17 pairs "Rock" with icon_five; an entry added to only one list shifts that pairing.
     */
    ArrayList neme = new ArrayList<>(Arrays.asList(
            "Phychic", "Fire", "Lightning",
            "Grass", "Fighting", "Water", "Colorless",
            "Dark", "Dragon", "Fairy", "Metal", "Bug", "Flying",
            "Ghost", "Ground", "Ice", "Poison", "Rock"));

    /**
     * Drawable ids for the dropdown rows, raw-typed like neme. The int that the dropdown callback
     * receives is passed straight to setImageResource.
     */
    ArrayList personImages = new ArrayList<>(Arrays.asList(

            R.drawable.eye_icon,
            R.drawable.fire_icon,
            R.drawable.power_icon,
            R.drawable.grass,
            R.drawable.fighting,
            R.drawable.icon_six,
            R.drawable.star_icon,
            R.drawable.dark,
            R.drawable.dragon,
            R.drawable.fairy,
            R.drawable.metal,
            R.drawable.icon_three,
            R.drawable.icon_two,
            R.drawable.icon_seven,
            R.drawable.icon_four,
            R.drawable.icon_eight,
            R.drawable.icon_one,
            R.drawable.icon_five

    ));

    Uri outputFileUri = null;

    /**
     * Target of the next energy pick: 1 is skillset1, 2 is skillset2, 0 is retreatList, 3 is the
     * weakness icon and 4 is the resistance icon. The starting value -1 matches no handler branch,
     * and every opener of rel_energydialog sets this field before showing the panel.
     */
    private int isSkill = -1;
    /**
     * Parts of the frame drawable name, joined as type, set, stage. With these defaults the lookup
     * name is "colorlesseseriesbasic".
     */
    private String CardStage = "basic";
    private String CardType = "colorless";
    private String CardSet = "eseries";

    /**
     * Static, so the last path from getFilename or a save is shared by all instances. shareCard
     * and the delayed save popup both read cardFile.
     */
    public static String uriSting_Eseries;
    public static String cardFile;
    /**
     * matrix is what the artwork shows, and savedMatrix is the snapshot taken when a gesture
     * starts. Every move rebuilds matrix from savedMatrix, so motion is measured from the
     * gesture's start instead of being added up event by event.
     */
    private Matrix matrix = new Matrix();
    private Matrix savedMatrix = new Matrix();

    /**
     * Gesture modes for onTouch: NONE ignores moves, DRAG translates, and ZOOM scales about mid.
     */
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    private int mode = NONE;
    /**
     * start is the first finger's position at ACTION_DOWN. mid is the midpoint of the two fingers
     * when a zoom begins.
     */
    private PointF start = new PointF();
    private PointF mid = new PointF();
    /**
     * Finger spacing at the start of a zoom. The initial 1f is never used as a divisor, because
     * ZOOM is entered only after this field has been set above 10.
     */
    private float oldDist = 1f;
    /**
     * startRotation is the angle of the line between the fingers when the second finger lands, and
     * newRot is that angle during the move. Their difference is the rotation applied.
     */
    private float startRotation = 0f;
    private float newRot = 0f;
    /**
     * Non-null only from the moment a second finger lands until any finger lifts. onTouch rotates
     * only while it is set.
     */
    private float[] lastEvent = null;

    /**
     * Inflates the card layout, binds the views and attaches every listener, so all editing
     * behaviour starts here. The lists and adapters are set up before the handlers that use them,
     * and the view is returned only after everything is wired.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cardmakereseries, container, false);
        // Must run before any @BindView field below is used.
        ButterKnife.bind(this, view);


        // Routes touches on the artwork to onTouch. Because onTouch returns true for every event,
        // the artwork never receives click events of its own.
        iv_addimage.setOnTouchListener(this);

        // The type dropdown lists vertically. The three energy rows below lay out horizontally, so
        // their icons sit side by side.
        rv_dropdown.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        rv_skill1.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rv_skill2.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rv_retreat.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // Later adds and clears go to these same list objects, each followed by
        // notifyDataSetChanged on the matching adapter.
        skill1 = new SkillAdapter(getActivity(), skillset1);
        skill2 = new SkillAdapter(getActivity(), skillset2);
        retreatAdapter = new SkillAdapter(getActivity(), retreatList);
        rv_skill1.setAdapter(skill1);
        rv_skill2.setAdapter(skill2);
        rv_retreat.setAdapter(retreatAdapter);

        // The int callback is used as a drawable id for iv_cardType, after which the dropdown
        // closes. The SelectSet callback does nothing here.
        Enery_DropdownAdapter energy_dropDownAdapter = new Enery_DropdownAdapter(getActivity(), neme, personImages, new ClickListener() {
            @Override
            public void onItemClick(int positio) {
                iv_cardType.setImageResource(positio);
                rl_main_dropdown.setVisibility(View.GONE);

            }

            @Override
            public void onItemClick(SelectSet selectSet) {

            }
        });

        rv_dropdown.setAdapter(energy_dropDownAdapter);
        // The pencil icon and the name text itself, handled below, open the same 16-character
        // dialog, pre-filled with the current name.
        iv_addcardname.setOnClickListener(v -> {
            AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
            // Clicks arrive after onCreateView has returned, so by then getView() gives the root
            // built here. That root only supplies layout params, because attachToRoot is false and
            // the dialog owns the inflated view.
            View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.text_inpu_password, (ViewGroup) getView(), false);
            final EditText input = dialogView.findViewById(R.id.input);
            input.setHint("Card Name");
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(16);
            input.setFilters(FilterArray);
            // The pre-filled value passes through the length filter set just above, so it obeys
            // the same limit as typed text.
            input.setText(tv_cardname.getText().toString());
            alert.setView(dialogView);

            // OK writes the text back even when it is empty. Because the hint is cleared too, an
            // emptied field then shows no placeholder. Cancel leaves the view as it was.
            alert.setPositiveButton(android.R.string.ok, (dialog, whichButton) -> {
                dialog.dismiss();
                tv_cardname.setText(input.getText().toString());
                tv_cardname.setHint("");
            });

            alert.setNegativeButton(android.R.string.cancel, (dialog, whichButton) -> dialog.cancel());

            alert.show();
        });
        // Same dialog as the pencil icon, so tapping the name edits it directly.
        tv_cardname.setOnClickListener(v -> {
            AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
            View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.text_inpu_password, (ViewGroup) getView(), false);
            final EditText input = dialogView.findViewById(R.id.input);
            input.setHint("Card Name");
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(16);
            input.setFilters(FilterArray);
            input.setText(tv_cardname.getText().toString());
            alert.setView(dialogView);

            alert.setPositiveButton(android.R.string.ok, (dialog, whichButton) -> {
                dialog.dismiss();
                tv_cardname.setText(input.getText().toString());
                tv_cardname.setHint("");
            });

            alert.setNegativeButton(android.R.string.cancel, (dialog, whichButton) -> dialog.cancel());

            alert.show();
        });
        // Name dialog for the first skill, limited to 16 characters. The second skill's name below
        // is handled the same way with its own view.
        tv_skill1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.text_inpu_password, (ViewGroup) getView(), false);
                final EditText input = dialogView.findViewById(R.id.input);
                input.setHint("Skill Name");
                InputFilter[] FilterArray = new InputFilter[1];
                FilterArray[0] = new InputFilter.LengthFilter(16);
                input.setFilters(FilterArray);
                input.setText(tv_skill1.getText().toString());
                alert.setView(dialogView);

                alert.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();

                        tv_skill1.setText(input.getText().toString());
                        tv_skill1.setHint("");
                    }
                });

                alert.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                    }
                });

                alert.show();
            }
        });
        tv_skill1_skill2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.text_inpu_password, (ViewGroup) getView(), false);
                final EditText input = dialogView.findViewById(R.id.input);
                input.setHint("Skill Name");
                InputFilter[] FilterArray = new InputFilter[1];
                FilterArray[0] = new InputFilter.LengthFilter(16);
                input.setFilters(FilterArray);
                input.setText(tv_skill1_skill2.getText().toString());
                alert.setView(dialogView);

                alert.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        tv_skill1_skill2.setText(input.getText().toString());
                        tv_skill1_skill2.setHint("");
                    }
                });

                alert.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                    }
                });

                alert.show();
            }
        });


        // Description dialogs allow 50 characters and fill tv_content with an instruction line.
        // The name dialogs leave tv_content as the layout has it.
        tv_skill_desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.text_inpu_password, (ViewGroup) getView(), false);
                final EditText input = dialogView.findViewById(R.id.input);
                TextView content = dialogView.findViewById(R.id.tv_content);
                content.setText("Tap the text and enter info here");
                input.setHint("Info");
                InputFilter[] FilterArray = new InputFilter[1];
                FilterArray[0] = new InputFilter.LengthFilter(50);
                input.setFilters(FilterArray);
                input.setText(tv_skill_desc.getText().toString());
                alert.setView(dialogView);

                alert.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();

                        tv_skill_desc.setText(input.getText().toString());
                        tv_skill_desc.setHint("");
                    }
                });

                alert.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                    }
                });

                alert.show();
            }
        });
        // Same description dialog as above, reading and writing the second skill's text.
        tv_skill_desc_skill2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.text_inpu_password, (ViewGroup) getView(), false);
                TextView content = dialogView.findViewById(R.id.tv_content);
                content.setText("Tap the text and enter info here");
                final EditText input = dialogView.findViewById(R.id.input);
                input.setHint("Card Name");
                InputFilter[] FilterArray = new InputFilter[1];
                FilterArray[0] = new InputFilter.LengthFilter(50);
                input.setFilters(FilterArray);
                input.setText(tv_skill_desc_skill2.getText().toString());
                alert.setView(dialogView);

                alert.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();

                        tv_skill_desc_skill2.setText(input.getText().toString());
                        tv_skill_desc_skill2.setHint("");
                    }
                });

                alert.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                    }
                });

                alert.show();
            }
        });


        // Damage of the first skill, entered on a numeric keyboard and limited to 3 characters.
        iv_addicon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.text_inpu_password, (ViewGroup) getView(), false);
                final EditText input = dialogView.findViewById(R.id.input);
                input.setHint("Damage");
                input.setInputType(InputType.TYPE_CLASS_NUMBER);

                InputFilter[] FilterArray = new InputFilter[1];
                FilterArray[0] = new InputFilter.LengthFilter(3);
                input.setFilters(FilterArray);
                // The stored "30×" is shown without its "×", which OK appends again.
                input.setText(tv_hpdamage1.getText().toString().split("×")[0]);
                alert.setView(dialogView);

                alert.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        // The "+" test runs before the "0" test, so "0+" is kept as typed. Worked
                        // through: "20+" stays "20+", "0" empties the field and its hint so no
                        // damage shows, "30" shows "30×", and an empty entry shows a lone "×".
                        if (input.getText().toString().contains("+"))
                        {
                            tv_hpdamage1.setText(input.getText().toString());
                            tv_hpdamage1.setHint("");
                        }
                        else {
                            if (input.getText().toString().equalsIgnoreCase("0")) {
                                tv_hpdamage1.setText("");
                                tv_hpdamage1.setHint("");
                            } else {
                                input.setInputType(InputType.TYPE_CLASS_TEXT);
                                InputFilter[] FilterArray = new InputFilter[1];
                                FilterArray[0] = new InputFilter.LengthFilter(6);
                                input.setFilters(FilterArray);
                                tv_hpdamage1.setText(input.getText().toString() + "×");
                                tv_hpdamage1.setHint("");
                            }
                        }
                    }
                });

                alert.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                    }
                });

                alert.show();
            }
        });


        // Second skill's damage. An empty field pre-fills as "" because splitting an empty string
        // yields a single empty element.
        iv_addicon2_skill2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.text_inpu_password, (ViewGroup) getView(), false);
                final EditText input = dialogView.findViewById(R.id.input);
                input.setHint("Damage");
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                InputFilter[] FilterArray = new InputFilter[1];
                FilterArray[0] = new InputFilter.LengthFilter(3);
                input.setFilters(FilterArray);
                // Same rules as the first damage dialog: the value without "×" is pre-filled, "+" is
                // kept as typed, "0" clears, and otherwise "×" is appended.
                input.setText(tv_hpdamage2.getText().toString().split("×")[0]);
                alert.setView(dialogView);

                alert.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();

                        if (input.getText().toString().contains("+"))
                        {
                            tv_hpdamage2.setText(input.getText().toString());
                            tv_hpdamage2.setHint("");
                        }
                        else {

                            if (input.getText().toString().equalsIgnoreCase("0")) {
                                tv_hpdamage2.setText("");
                                tv_hpdamage2.setHint("");
                            } else {
                                input.setInputType(InputType.TYPE_CLASS_TEXT);
                                InputFilter[] FilterArray = new InputFilter[1];
                                FilterArray[0] = new InputFilter.LengthFilter(6);
                                input.setFilters(FilterArray);
                                tv_hpdamage2.setText(input.getText().toString() + "×");
                                tv_hpdamage2.setHint("");
                            }
                        }
                    }
                });

                alert.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                    }
                });

                alert.show();
            }
        });


        // Illustrator dialog, limited to 5 characters, with the tv_addcard title replaced by an
        // example line.
        iv_addicon_illus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.text_inpu_password, (ViewGroup) getView(), false);
                TextView textBox = dialogView.findViewById(R.id.tv_addcard);
                textBox.setText("E.g. “Alex Sample”");
                final EditText input = dialogView.findViewById(R.id.input);
                input.setHint("Illustrator");
                InputFilter[] FilterArray = new InputFilter[1];
                FilterArray[0] = new InputFilter.LengthFilter(5);
                input.setFilters(FilterArray);
                input.setText(tv_illustrator.getText().toString());
                alert.setView(dialogView);

                alert.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        tv_illustrator.setText(input.getText().toString());
                        tv_illustrator.setHint("");

                    }
                });

                alert.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                    }
                });

                alert.show();
            }
        });
        // Edits tv_bottom2 in place, limited to 5 characters. The two-line hint shows only while
        // the input is empty.
        tv_bottom2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.text_inpu_password, (ViewGroup) getView(), false);
                final EditText input = dialogView.findViewById(R.id.input);
                input.setHint("•Bold for SP and Evolved Pokémon.\n" +
                              "•Regulation Mark for Standard Format.");
                InputFilter[] FilterArray = new InputFilter[1];
                FilterArray[0] = new InputFilter.LengthFilter(5);
                input.setFilters(FilterArray);
                input.setText(tv_bottom2.getText().toString());
                alert.setView(dialogView);

                alert.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        tv_bottom2.setText(input.getText().toString());
                        tv_bottom2.setHint("");

                    }
                });

                alert.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                    }
                });

                alert.show();
            }
        });


        // Weakness text, limited to 5 characters and stored exactly as typed, such as the hinted
        // "x2"; unlike HP and damage, no suffix is added.
        tv_skill1_weakness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.text_inpu_password, (ViewGroup) getView(), false);
                final EditText input = dialogView.findViewById(R.id.input);
                input.setHint("Eg. x2");
                InputFilter[] FilterArray = new InputFilter[1];
                FilterArray[0] = new InputFilter.LengthFilter(5);
                input.setFilters(FilterArray);
                input.setText(tv_skill1_weakness.getText().toString());
                alert.setView(dialogView);

                alert.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        tv_skill1_weakness.setText(input.getText().toString());
                        tv_skill1_weakness.setHint("");

                    }
                });

                alert.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                    }
                });

                alert.show();
            }
        });
        // Resistance text, limited to 16 characters and stored exactly as typed, such as "-30".
        tv_skill1_retret.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.text_inpu_password, (ViewGroup) getView(), false);
                final EditText input = dialogView.findViewById(R.id.input);
                TextView textBox = dialogView.findViewById(R.id.tv_addcard);
                textBox.setText("Resistance");
                input.setHint("Eg. -30");
                InputFilter[] FilterArray = new InputFilter[1];
                FilterArray[0] = new InputFilter.LengthFilter(16);
                input.setFilters(FilterArray);
                input.setText(tv_skill1_retret.getText().toString());
                alert.setView(dialogView);

                alert.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        tv_skill1_retret.setText(input.getText().toString());
                        tv_skill1_retret.setHint("");

                    }
                });

                alert.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                    }
                });

                alert.show();
            }
        });
        // Targets the first skill row. At 4 icons it shows the limit alert instead of the panel.
        // Otherwise the panel opens with rl_delete hidden and ability shown, since ability is how
        // a skill row is emptied.
        iv_addicon.setOnClickListener(v -> {
            isSkill = 1;
            if (ability.getVisibility() == View.GONE) {
                ability.setVisibility(View.VISIBLE);
            }
            if (skillset1.size() == 4) {
                rel_energydialog.setVisibility(View.GONE);
                builder = new AlertDialog.Builder(getContext());
                builder.setMessage("You can select upto 4");

                builder.setPositiveButton("OK", null);
                AlertDialog dialog = builder.create();
                dialog.show();
            } else {
                rel_energydialog.setVisibility(View.VISIBLE);
                rl_delete.setVisibility(View.GONE);
            }
        });

        // Same as the first skill's button, but for skillset2. Here the panel is hidden after the
        // alert is shown, which leaves the same end state.
        iv_addicon_skill2.setOnClickListener(v -> {
            isSkill = 2;
            if (ability.getVisibility() == View.GONE) {
                ability.setVisibility(View.VISIBLE);
            }
            if (skillset2.size() == 4) {

                builder = new AlertDialog.Builder(getContext());
                builder.setMessage("You can select upto 4");

                builder.setPositiveButton("OK", null);
                AlertDialog dialog = builder.create();
                dialog.show();
                rel_energydialog.setVisibility(View.GONE);
            } else {
                rel_energydialog.setVisibility(View.VISIBLE);
                rl_delete.setVisibility(View.GONE);
            }

        });

        // Targets the weakness slot. ability is hidden because its handler only acts on rows 1 and
        // 2, rl_delete is offered, and iconvalue "1" tells rl_delete which slot to blank.
        iv_icon1_weakness.setOnClickListener(v -> {
            isSkill = 3;
            if (ability.getVisibility() == View.VISIBLE) {
                ability.setVisibility(View.GONE);
            }
            rl_delete.setVisibility(View.VISIBLE);
            iconvalue = "1";
            rel_energydialog.setVisibility(View.VISIBLE);
        });
        // Resistance slot, handled like the weakness slot but with isSkill 4 and iconvalue "2".
        iv_icon1_retret.setOnClickListener(v -> {
            isSkill = 4;
            if (ability.getVisibility() == View.VISIBLE) {
                ability.setVisibility(View.GONE);
            }
            rl_delete.setVisibility(View.VISIBLE);
            iconvalue = "2";
            rel_energydialog.setVisibility(View.VISIBLE);

        });
        // Targets the retreat row with isSkill 0 and hides ability, whose handler clears only
        // skill rows. This button is what holds retreatList at 4, because the icon handlers check
        // only the two skill lists.
        iv_addicon_retreat.setOnClickListener(v -> {
            isSkill = 0;


            if (ability.getVisibility() == View.VISIBLE) {
                ability.setVisibility(View.GONE);
            }
            if (retreatList.size() == 4) {
                builder = new AlertDialog.Builder(getContext());
                builder.setMessage("You can select upto 4");
                builder.setPositiveButton("OK", null);
                AlertDialog dialog = builder.create();
                dialog.show();
                rel_energydialog.setVisibility(View.GONE);
            } else {
                rel_energydialog.setVisibility(View.VISIBLE);
                rl_delete.setVisibility(View.GONE);
            }

        });
        // Opens the rarity dialog, which sets the symbol drawn in iv_bottom2.
        iv_bottom2.setOnClickListener(v -> {
            showDialog(iv_bottom2);
        });
        // Stage badge photo. All three permissions must be granted before the chooser opens, and
        // request code 2 makes onActivityResult load the badge, not the artwork.
        cardStageImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dexter requests the three permissions together and reports the combined result
                // to the listener.
                Dexter.withActivity(getActivity()).withPermissions(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .withListener(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport report) {
                                // The two checks are independent. With all permissions granted
                                // only the chooser runs, and with a permanent denial only the
                                // settings path runs. A plain denial triggers neither, so the next
                                // tap asks again.
                                if (report.areAllPermissionsGranted()) {

                                    Intent chooserIntent = getPickImageChooserIntent(getContext().getPackageManager(), outputFileUri);

                                    startActivityForResult(chooserIntent, 2);
                                }

                                // Opens this app's page in system settings, with the "package:"
                                // URI naming the app, because a permanently denied permission can
                                // no longer be requested from here.
                                if (report.isAnyPermissionPermanentlyDenied()) {
                                    Toast.makeText(getContext(), "Please Enable Permissions", Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", getContext().getPackageName(), null);
                                    intent.setData(uri);
                                    startActivity(intent);
                                }
                            }

                            // Continuing the token lets the system prompt appear again, with no
                            // explanation screen first.
                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                token.continuePermissionRequest();
                            }
                        })
                        .check();


            }
        });

        // Blanks the chosen slot by setting a transparent colour as its image, then closes the
        // panel. iconvalue decides which slot; with "0" only the panel closes.
        rl_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                rel_energydialog.setVisibility(View.GONE);
                if (iconvalue.equals("1")) {
                    iv_icon1_weakness.setImageResource(android.R.color.transparent);
                } else if (iconvalue.equals("2")) {
                    iv_icon1_retret.setImageResource(android.R.color.transparent);
                }


            }
        });
        // Artwork photo. Same permission flow as the badge, but with request code 1.
        frame_addimage.setOnClickListener(v -> {
            Dexter.withActivity(getActivity()).withPermissions(Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            if (report.areAllPermissionsGranted()) {

                                Intent chooserIntent = getPickImageChooserIntent(getContext().getPackageManager(), outputFileUri);

                                startActivityForResult(chooserIntent, 1);
                            }

                            if (report.isAnyPermissionPermanentlyDenied()) {
                                Toast.makeText(getContext(), "Please Enable Permissions", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getContext().getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            token.continuePermissionRequest();
                        }
                    })
                    .check();


        });

        // The 70-character text goes to tv_bottom1, and the dialog is pre-filled from tv_bottom1.
        tv_addInformation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.text_inpu_password, (ViewGroup) getView(), false);
                final EditText input = dialogView.findViewById(R.id.input);
                input.setHint("Add Information");
                InputFilter[] FilterArray = new InputFilter[1];
                FilterArray[0] = new InputFilter.LengthFilter(70);
                input.setFilters(FilterArray);
                input.setText(tv_bottom1.getText().toString());
                alert.setView(dialogView);

                alert.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        tv_bottom1.setText(input.getText().toString());
                        tv_bottom1.setHint("");
                    }
                });

                alert.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                    }
                });

                alert.show();
            }
        });

        // HP dialog: numeric, limited to 3 characters, and pre-filled with the part before the
        // first space, so "120 HP" reopens as "120".
        iv_addhp.setOnClickListener(v -> {
            AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
            View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.text_inpu_password, (ViewGroup) getView(), false);
            TextView textBox = dialogView.findViewById(R.id.tv_addcard);
            textBox.setText("Add HP");
            final EditText input = dialogView.findViewById(R.id.input);
            input.setHint("HP");
            input.setInputType(InputType.TYPE_CLASS_NUMBER);
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(3);
            input.setFilters(FilterArray);
            input.setText(tv_hpp.getText().toString().split(" ")[0]);
            alert.setView(dialogView);

            alert.setPositiveButton(android.R.string.ok, (dialog, whichButton) -> {
                dialog.dismiss();
                // Input containing a lowercase "hp" is stored as typed. Anything else gets " HP"
                // appended, so "120" shows "120 HP" and an empty entry shows " HP". The test is
                // case-sensitive, so "HP" does not match it.
                if (input.getText().toString().contains("hp")) {
                    tv_hpp.setText(input.getText().toString());
                    tv_hpp.setHint("");
                } else {
                    input.setInputType(InputType.TYPE_CLASS_TEXT);
                    InputFilter[] FilterArray1 = new InputFilter[1];
                    FilterArray1[0] = new InputFilter.LengthFilter(6);
                    input.setFilters(FilterArray1);
                    tv_hpp.setText(input.getText().toString() + " HP");
                    tv_hpp.setHint("");
                }
            });

            alert.setNegativeButton(android.R.string.cancel, (dialog, whichButton) -> dialog.cancel());

            alert.show();
        });


        // Opens the type dropdown. It closes when a type is picked or when rl_main_dropdown itself
        // is tapped.
        iv_cardType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                rl_main_dropdown.setVisibility(View.VISIBLE);

            }
        });
        // A tap on the dropdown's own area closes it.
        rl_main_dropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (rl_main_dropdown.getVisibility() == View.VISIBLE)
                    rl_main_dropdown.setVisibility(View.GONE);
            }
        });
        // Same backdrop close for the energy panel. Each icon inside handles its own click and
        // then closes the panel itself.
        rel_energydialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (rel_energydialog.getVisibility() == View.VISIBLE)
                    rel_energydialog.setVisibility(View.GONE);
            }
        });

        // Every energy icon handler below follows this pattern and differs only in the drawable
        // name it uses: refuse when the target skill row is full, otherwise route by isSkill and
        // close the panel.
        icon1.setOnClickListener(v -> {
            // A skill row that already holds 4 takes no more; the other targets are not
            // blocked by it.
            if ((isSkill == 1 && skillset1.size() >= 4) || (isSkill == 2 && skillset2.size() >= 4))
                Toast.makeText(getContext(), "You can select upto 4", Toast.LENGTH_SHORT).show();
            else {
                // Adding to a skill row shows the row again if ability had hidden it, and hides
                // skill_ability, so an energy cost replaces the ability image.
                if (isSkill == 1) {
                    if (rv_skill1.getVisibility() == View.GONE)
                        rv_skill1.setVisibility(View.VISIBLE);
                    if (skill_ability1.getVisibility() == View.VISIBLE)
                        skill_ability1.setVisibility(View.GONE);
                    // The drawable name is stored, and notifyDataSetChanged redraws the whole row.
                    skillset1.add("icon_one");
                    skill1.notifyDataSetChanged();
                } else if (isSkill == 2) {
                    if (rv_skill2.getVisibility() == View.GONE)
                        rv_skill2.setVisibility(View.VISIBLE);
                    if (skill_ability2.getVisibility() == View.VISIBLE)
                        skill_ability2.setVisibility(View.GONE);
                    skillset2.add("icon_one");
                    skill2.notifyDataSetChanged();
                } else if (isSkill == 0) {
                    if (rv_retreat.getVisibility() == View.GONE)
                        rv_retreat.setVisibility(View.VISIBLE);
                    retreatList.add("icon_one");
                    retreatAdapter.notifyDataSetChanged();
                } else if (isSkill == 3) {
                    // Weakness and resistance receive the drawable itself, replacing any earlier
                    // pick, so each slot never holds more than one icon.
                    iv_icon1_weakness.setImageDrawable(getResources().getDrawable(R.drawable.icon_one));

                } else if (isSkill == 4) {
                    iv_icon1_retret.setImageDrawable(getResources().getDrawable(R.drawable.icon_one));

                }
                // Closes the panel after every pick. With isSkill at -1 no branch above matches,
                // so only this line takes effect.
                rel_energydialog.setVisibility(View.GONE);
            }
        });
        icon2.setOnClickListener(v -> {
            if ((isSkill == 1 && skillset1.size() >= 4) || (isSkill == 2 && skillset2.size() >= 4))
                Toast.makeText(getContext(), "You can select upto 4", Toast.LENGTH_SHORT).show();
            else {
                if (isSkill == 1) {
                    if (rv_skill1.getVisibility() == View.GONE)
                        rv_skill1.setVisibility(View.VISIBLE);
                    if (skill_ability1.getVisibility() == View.VISIBLE)
                        skill_ability1.setVisibility(View.GONE);
                    skillset1.add("icon_two");
                    skill1.notifyDataSetChanged();
                } else if (isSkill == 2) {
                    if (rv_skill2.getVisibility() == View.GONE)
                        rv_skill2.setVisibility(View.VISIBLE);
                    if (skill_ability2.getVisibility() == View.VISIBLE)
                        skill_ability2.setVisibility(View.GONE);
                    skillset2.add("icon_two");
                    skill2.notifyDataSetChanged();
                } else if (isSkill == 0) {
                    if (rv_retreat.getVisibility() == View.GONE)
                        rv_retreat.setVisibility(View.VISIBLE);
                    retreatList.add("icon_two");
                    retreatAdapter.notifyDataSetChanged();
                } else if (isSkill == 3) {
                    iv_icon1_weakness.setImageDrawable(getResources().getDrawable(R.drawable.icon_two));
                } else if (isSkill == 4) {
                    iv_icon1_retret.setImageDrawable(getResources().getDrawable(R.drawable.icon_two));
                }
                rel_energydialog.setVisibility(View.GONE);
            }
        }); icon3.setOnClickListener(v -> {
            if ((isSkill == 1 && skillset1.size() >= 4) || (isSkill == 2 && skillset2.size() >= 4))
                Toast.makeText(getContext(), "You can select upto 4", Toast.LENGTH_SHORT).show();
            else {
                if (isSkill == 1) {
                    if (rv_skill1.getVisibility() == View.GONE)
                        rv_skill1.setVisibility(View.VISIBLE);
                    if (skill_ability1.getVisibility() == View.VISIBLE)
                        skill_ability1.setVisibility(View.GONE);
                    skillset1.add("icon_three");
                    skill1.notifyDataSetChanged();
                } else if (isSkill == 2) {
                    if (rv_skill2.getVisibility() == View.GONE)
                        rv_skill2.setVisibility(View.VISIBLE);
                    if (skill_ability2.getVisibility() == View.VISIBLE)
                        skill_ability2.setVisibility(View.GONE);
                    skillset2.add("icon_three");
                    skill2.notifyDataSetChanged();
                } else if (isSkill == 0) {
                    if (rv_retreat.getVisibility() == View.GONE)
                        rv_retreat.setVisibility(View.VISIBLE);
                    retreatList.add("icon_three");
                    retreatAdapter.notifyDataSetChanged();
                } else if (isSkill == 3) {
                    iv_icon1_weakness.setImageDrawable(getResources().getDrawable(R.drawable.icon_three));
                } else if (isSkill == 4) {
                    iv_icon1_retret.setImageDrawable(getResources().getDrawable(R.drawable.icon_three));
                }
                rel_energydialog.setVisibility(View.GONE);
            }
        }); icon4.setOnClickListener(v -> {
            if ((isSkill == 1 && skillset1.size() >= 4) || (isSkill == 2 && skillset2.size() >= 4))
                Toast.makeText(getContext(), "You can select upto 4", Toast.LENGTH_SHORT).show();
            else {
                if (isSkill == 1) {
                    if (rv_skill1.getVisibility() == View.GONE)
                        rv_skill1.setVisibility(View.VISIBLE);
                    if (skill_ability1.getVisibility() == View.VISIBLE)
                        skill_ability1.setVisibility(View.GONE);
                    skillset1.add("icon_four");
                    skill1.notifyDataSetChanged();
                } else if (isSkill == 2) {
                    if (rv_skill2.getVisibility() == View.GONE)
                        rv_skill2.setVisibility(View.VISIBLE);
                    if (skill_ability2.getVisibility() == View.VISIBLE)
                        skill_ability2.setVisibility(View.GONE);
                    skillset2.add("icon_four");
                    skill2.notifyDataSetChanged();
                } else if (isSkill == 0) {
                    if (rv_retreat.getVisibility() == View.GONE)
                        rv_retreat.setVisibility(View.VISIBLE);
                    retreatList.add("icon_four");
                    retreatAdapter.notifyDataSetChanged();
                } else if (isSkill == 3) {
                    iv_icon1_weakness.setImageDrawable(getResources().getDrawable(R.drawable.icon_four));
                } else if (isSkill == 4) {
                    iv_icon1_retret.setImageDrawable(getResources().getDrawable(R.drawable.icon_four));
                }
                rel_energydialog.setVisibility(View.GONE);
            }
        }); icon5.setOnClickListener(v -> {
            if ((isSkill == 1 && skillset1.size() >= 4) || (isSkill == 2 && skillset2.size() >= 4))
                Toast.makeText(getContext(), "You can select upto 4", Toast.LENGTH_SHORT).show();
            else {
                if (isSkill == 1) {
                    if (rv_skill1.getVisibility() == View.GONE)
                        rv_skill1.setVisibility(View.VISIBLE);
                    if (skill_ability1.getVisibility() == View.VISIBLE)
                        skill_ability1.setVisibility(View.GONE);
                    skillset1.add("icon_five");
                    skill1.notifyDataSetChanged();
                } else if (isSkill == 2) {
                    if (rv_skill2.getVisibility() == View.GONE)
                        rv_skill2.setVisibility(View.VISIBLE);
                    if (skill_ability2.getVisibility() == View.VISIBLE)
                        skill_ability2.setVisibility(View.GONE);
                    skillset2.add("icon_five");
                    skill2.notifyDataSetChanged();
                } else if (isSkill == 0) {
                    if (rv_retreat.getVisibility() == View.GONE)
                        rv_retreat.setVisibility(View.VISIBLE);
                    retreatList.add("icon_five");
                    retreatAdapter.notifyDataSetChanged();
                } else if (isSkill == 3) {
                    iv_icon1_weakness.setImageDrawable(getResources().getDrawable(R.drawable.icon_five));
                } else if (isSkill == 4) {
                    iv_icon1_retret.setImageDrawable(getResources().getDrawable(R.drawable.icon_five));
                }
                rel_energydialog.setVisibility(View.GONE);
            }
        }); icon6.setOnClickListener(v -> {
            if ((isSkill == 1 && skillset1.size() >= 4) || (isSkill == 2 && skillset2.size() >= 4))
                Toast.makeText(getContext(), "You can select upto 4", Toast.LENGTH_SHORT).show();
            else {
                if (isSkill == 1) {
                    if (rv_skill1.getVisibility() == View.GONE)
                        rv_skill1.setVisibility(View.VISIBLE);
                    if (skill_ability1.getVisibility() == View.VISIBLE)
                        skill_ability1.setVisibility(View.GONE);
                    skillset1.add("icon_six");
                    skill1.notifyDataSetChanged();
                } else if (isSkill == 2) {
                    if (rv_skill2.getVisibility() == View.GONE)
                        rv_skill2.setVisibility(View.VISIBLE);
                    if (skill_ability2.getVisibility() == View.VISIBLE)
                        skill_ability2.setVisibility(View.GONE);
                    skillset2.add("icon_six");
                    skill2.notifyDataSetChanged();
                } else if (isSkill == 0) {
                    if (rv_retreat.getVisibility() == View.GONE)
                        rv_retreat.setVisibility(View.VISIBLE);
                    retreatList.add("icon_six");
                    retreatAdapter.notifyDataSetChanged();
                } else if (isSkill == 3) {
                    iv_icon1_weakness.setImageDrawable(getResources().getDrawable(R.drawable.icon_six));
                } else if (isSkill == 4) {
                    iv_icon1_retret.setImageDrawable(getResources().getDrawable(R.drawable.icon_six));
                }
                rel_energydialog.setVisibility(View.GONE);
            }
        }); icon7.setOnClickListener(v -> {
            if ((isSkill == 1 && skillset1.size() >= 4) || (isSkill == 2 && skillset2.size() >= 4))
                Toast.makeText(getContext(), "You can select upto 4", Toast.LENGTH_SHORT).show();
            else {
                if (isSkill == 1) {
                    if (rv_skill1.getVisibility() == View.GONE)
                        rv_skill1.setVisibility(View.VISIBLE);
                    if (skill_ability1.getVisibility() == View.VISIBLE)
                        skill_ability1.setVisibility(View.GONE);
                    skillset1.add("icon_seven");
                    skill1.notifyDataSetChanged();
                } else if (isSkill == 2) {
                    if (rv_skill2.getVisibility() == View.GONE)
                        rv_skill2.setVisibility(View.VISIBLE);
                    if (skill_ability2.getVisibility() == View.VISIBLE)
                        skill_ability2.setVisibility(View.GONE);
                    skillset2.add("icon_seven");
                    skill2.notifyDataSetChanged();
                } else if (isSkill == 0) {
                    if (rv_retreat.getVisibility() == View.GONE)
                        rv_retreat.setVisibility(View.VISIBLE);
                    retreatList.add("icon_seven");
                    retreatAdapter.notifyDataSetChanged();
                } else if (isSkill == 3) {
                    iv_icon1_weakness.setImageDrawable(getResources().getDrawable(R.drawable.icon_seven));
                } else if (isSkill == 4) {
                    iv_icon1_retret.setImageDrawable(getResources().getDrawable(R.drawable.icon_seven));
                }
                rel_energydialog.setVisibility(View.GONE);
            }
        }); icon8.setOnClickListener(v -> {
            if ((isSkill == 1 && skillset1.size() >= 4) || (isSkill == 2 && skillset2.size() >= 4))
                Toast.makeText(getContext(), "You can select upto 4", Toast.LENGTH_SHORT).show();
            else {
                if (isSkill == 1) {
                    if (rv_skill1.getVisibility() == View.GONE)
                        rv_skill1.setVisibility(View.VISIBLE);
                    if (skill_ability1.getVisibility() == View.VISIBLE)
                        skill_ability1.setVisibility(View.GONE);
                    skillset1.add("icon_eight");
                    skill1.notifyDataSetChanged();
                } else if (isSkill == 2) {
                    if (rv_skill2.getVisibility() == View.GONE)
                        rv_skill2.setVisibility(View.VISIBLE);
                    if (skill_ability2.getVisibility() == View.VISIBLE)
                        skill_ability2.setVisibility(View.GONE);
                    skillset2.add("icon_eight");
                    skill2.notifyDataSetChanged();
                } else if (isSkill == 0) {
                    if (rv_retreat.getVisibility() == View.GONE)
                        rv_retreat.setVisibility(View.VISIBLE);
                    retreatList.add("icon_eight");
                    retreatAdapter.notifyDataSetChanged();
                } else if (isSkill == 3) {
                    iv_icon1_weakness.setImageDrawable(getResources().getDrawable(R.drawable.icon_eight));
                } else if (isSkill == 4) {
                    iv_icon1_retret.setImageDrawable(getResources().getDrawable(R.drawable.icon_eight));
                }
                rel_energydialog.setVisibility(View.GONE);
            }
        }); icon9.setOnClickListener(v -> {
            if ((isSkill == 1 && skillset1.size() >= 4) || (isSkill == 2 && skillset2.size() >= 4))
                Toast.makeText(getContext(), "You can select upto 4", Toast.LENGTH_SHORT).show();
            else {
                if (isSkill == 1) {
                    if (rv_skill1.getVisibility() == View.GONE)
                        rv_skill1.setVisibility(View.VISIBLE);
                    if (skill_ability1.getVisibility() == View.VISIBLE)
                        skill_ability1.setVisibility(View.GONE);
                    // icon9 uses eye_icon, the same drawable that personImages pairs with
                    // "Phychic" in the type dropdown.
                    skillset1.add("eye_icon");
                    skill1.notifyDataSetChanged();
                } else if (isSkill == 2) {
                    if (rv_skill2.getVisibility() == View.GONE)
                        rv_skill2.setVisibility(View.VISIBLE);
                    if (skill_ability2.getVisibility() == View.VISIBLE)
                        skill_ability2.setVisibility(View.GONE);
                    skillset2.add("eye_icon");
                    skill2.notifyDataSetChanged();
                } else if (isSkill == 0) {
                    if (rv_retreat.getVisibility() == View.GONE)
                        rv_retreat.setVisibility(View.VISIBLE);
                    retreatList.add("eye_icon");
                    retreatAdapter.notifyDataSetChanged();
                } else if (isSkill == 3) {
                    iv_icon1_weakness.setImageDrawable(getResources().getDrawable(R.drawable.eye_icon));
                } else if (isSkill == 4) {
                    iv_icon1_retret.setImageDrawable(getResources().getDrawable(R.drawable.eye_icon));
                }
                rel_energydialog.setVisibility(View.GONE);
            }
        }); icon10.setOnClickListener(v -> {
            if ((isSkill == 1 && skillset1.size() >= 4) || (isSkill == 2 && skillset2.size() >= 4))
                Toast.makeText(getContext(), "You can select upto 4", Toast.LENGTH_SHORT).show();
            else {
                if (isSkill == 1) {
                    if (rv_skill1.getVisibility() == View.GONE)
                        rv_skill1.setVisibility(View.VISIBLE);
                    if (skill_ability1.getVisibility() == View.VISIBLE)
                        skill_ability1.setVisibility(View.GONE);
                    // icon10 uses fire_icon, the drawable that personImages pairs with "Fire".
                    skillset1.add("fire_icon");
                    skill1.notifyDataSetChanged();
                } else if (isSkill == 2) {
                    if (rv_skill2.getVisibility() == View.GONE)
                        rv_skill2.setVisibility(View.VISIBLE);
                    if (skill_ability2.getVisibility() == View.VISIBLE)
                        skill_ability2.setVisibility(View.GONE);
                    skillset2.add("fire_icon");
                    skill2.notifyDataSetChanged();
                } else if (isSkill == 0) {
                    if (rv_retreat.getVisibility() == View.GONE)
                        rv_retreat.setVisibility(View.VISIBLE);
                    retreatList.add("fire_icon");
                    retreatAdapter.notifyDataSetChanged();
                } else if (isSkill == 3) {
                    iv_icon1_weakness.setImageDrawable(getResources().getDrawable(R.drawable.fire_icon));
                } else if (isSkill == 4) {
                    iv_icon1_retret.setImageDrawable(getResources().getDrawable(R.drawable.fire_icon));
                }
                rel_energydialog.setVisibility(View.GONE);
            }
        });
        icon11.setOnClickListener(v -> {
            if ((isSkill == 1 && skillset1.size() >= 4) || (isSkill == 2 && skillset2.size() >= 4))
                Toast.makeText(getContext(), "You can select upto 4", Toast.LENGTH_SHORT).show();
            else {
                if (isSkill == 1) {
                    if (rv_skill1.getVisibility() == View.GONE)
                        rv_skill1.setVisibility(View.VISIBLE);
                    if (skill_ability1.getVisibility() == View.VISIBLE)
                        skill_ability1.setVisibility(View.GONE);
                    // icon11 uses power_icon, the drawable that personImages pairs with
                    // "Lightning".
                    skillset1.add("power_icon");
                    skill1.notifyDataSetChanged();
                } else if (isSkill == 2) {
                    if (rv_skill2.getVisibility() == View.GONE)
                        rv_skill2.setVisibility(View.VISIBLE);
                    if (skill_ability2.getVisibility() == View.VISIBLE)
                        skill_ability2.setVisibility(View.GONE);
                    skillset2.add("power_icon");
                    skill2.notifyDataSetChanged();
                } else if (isSkill == 0) {
                    if (rv_retreat.getVisibility() == View.GONE)
                        rv_retreat.setVisibility(View.VISIBLE);
                    retreatList.add("power_icon");
                    retreatAdapter.notifyDataSetChanged();
                } else if (isSkill == 3) {
                    iv_icon1_weakness.setImageDrawable(getResources().getDrawable(R.drawable.power_icon));
                } else if (isSkill == 4) {
                    iv_icon1_retret.setImageDrawable(getResources().getDrawable(R.drawable.power_icon));
                }
                rel_energydialog.setVisibility(View.GONE);
            }
        }); icon12.setOnClickListener(v -> {
            if ((isSkill == 1 && skillset1.size() >= 4) || (isSkill == 2 && skillset2.size() >= 4))
                Toast.makeText(getContext(), "You can select upto 4", Toast.LENGTH_SHORT).show();
            else {
                if (isSkill == 1) {
                    if (rv_skill1.getVisibility() == View.GONE)
                        rv_skill1.setVisibility(View.VISIBLE);
                    if (skill_ability1.getVisibility() == View.VISIBLE)
                        skill_ability1.setVisibility(View.GONE);
                    // icon12 uses star_icon, the drawable that personImages pairs with
                    // "Colorless".
                    skillset1.add("star_icon");
                    skill1.notifyDataSetChanged();
                } else if (isSkill == 2) {
                    if (rv_skill2.getVisibility() == View.GONE)
                        rv_skill2.setVisibility(View.VISIBLE);
                    if (skill_ability2.getVisibility() == View.VISIBLE)
                        skill_ability2.setVisibility(View.GONE);
                    skillset2.add("star_icon");
                    skill2.notifyDataSetChanged();
                } else if (isSkill == 0) {
                    if (rv_retreat.getVisibility() == View.GONE)
                        rv_retreat.setVisibility(View.VISIBLE);
                    retreatList.add("star_icon");
                    retreatAdapter.notifyDataSetChanged();
                } else if (isSkill == 3) {
                    iv_icon1_weakness.setImageDrawable(getResources().getDrawable(R.drawable.star_icon));
                } else if (isSkill == 4) {
                    iv_icon1_retret.setImageDrawable(getResources().getDrawable(R.drawable.star_icon));
                }
                rel_energydialog.setVisibility(View.GONE);
            }
        });
        icon_dark.setOnClickListener(v -> {
            if ((isSkill == 1 && skillset1.size() >= 4) || (isSkill == 2 && skillset2.size() >= 4))
                Toast.makeText(getContext(), "You can select upto 4", Toast.LENGTH_SHORT).show();
            else {
                if (isSkill == 1) {
                    if (rv_skill1.getVisibility() == View.GONE)
                        rv_skill1.setVisibility(View.VISIBLE);
                    if (skill_ability1.getVisibility() == View.VISIBLE)
                        skill_ability1.setVisibility(View.GONE);
                    // The named icons from here on use drawables whose names are the lowercase of
                    // their dropdown labels, such as "dark" for "Dark".
                    skillset1.add("dark");
                    skill1.notifyDataSetChanged();
                } else if (isSkill == 2) {
                    if (rv_skill2.getVisibility() == View.GONE)
                        rv_skill2.setVisibility(View.VISIBLE);
                    if (skill_ability2.getVisibility() == View.VISIBLE)
                        skill_ability2.setVisibility(View.GONE);
                    skillset2.add("dark");
                    skill2.notifyDataSetChanged();
                } else if (isSkill == 0) {
                    if (rv_retreat.getVisibility() == View.GONE)
                        rv_retreat.setVisibility(View.VISIBLE);
                    retreatList.add("dark");
                    retreatAdapter.notifyDataSetChanged();
                } else if (isSkill == 3) {
                    iv_icon1_weakness.setImageDrawable(getResources().getDrawable(R.drawable.dark));
                } else if (isSkill == 4) {
                    iv_icon1_retret.setImageDrawable(getResources().getDrawable(R.drawable.dark));
                }
                rel_energydialog.setVisibility(View.GONE);
            }
        });
        icon_dragon.setOnClickListener(v -> {
            if ((isSkill == 1 && skillset1.size() >= 4) || (isSkill == 2 && skillset2.size() >= 4))
                Toast.makeText(getContext(), "You can select upto 4", Toast.LENGTH_SHORT).show();
            else {
                if (isSkill == 1) {
                    if (rv_skill1.getVisibility() == View.GONE)
                        rv_skill1.setVisibility(View.VISIBLE);
                    if (skill_ability1.getVisibility() == View.VISIBLE)
                        skill_ability1.setVisibility(View.GONE);
                    skillset1.add("dragon");
                    skill1.notifyDataSetChanged();
                } else if (isSkill == 2) {
                    if (rv_skill2.getVisibility() == View.GONE)
                        rv_skill2.setVisibility(View.VISIBLE);
                    if (skill_ability2.getVisibility() == View.VISIBLE)
                        skill_ability2.setVisibility(View.GONE);
                    skillset2.add("dragon");
                    skill2.notifyDataSetChanged();
                } else if (isSkill == 0) {
                    if (rv_retreat.getVisibility() == View.GONE)
                        rv_retreat.setVisibility(View.VISIBLE);
                    retreatList.add("dragon");
                    retreatAdapter.notifyDataSetChanged();
                } else if (isSkill == 3) {
                    iv_icon1_weakness.setImageDrawable(getResources().getDrawable(R.drawable.dragon));
                } else if (isSkill == 4) {
                    iv_icon1_retret.setImageDrawable(getResources().getDrawable(R.drawable.dragon));
                }
                rel_energydialog.setVisibility(View.GONE);
            }
        });
        icon_fairy.setOnClickListener(v -> {
            if ((isSkill == 1 && skillset1.size() >= 4) || (isSkill == 2 && skillset2.size() >= 4))
                Toast.makeText(getContext(), "You can select upto 4", Toast.LENGTH_SHORT).show();
            else {
                if (isSkill == 1) {
                    if (rv_skill1.getVisibility() == View.GONE)
                        rv_skill1.setVisibility(View.VISIBLE);
                    if (skill_ability1.getVisibility() == View.VISIBLE)
                        skill_ability1.setVisibility(View.GONE);
                    skillset1.add("fairy");
                    skill1.notifyDataSetChanged();
                } else if (isSkill == 2) {
                    if (rv_skill2.getVisibility() == View.GONE)
                        rv_skill2.setVisibility(View.VISIBLE);
                    if (skill_ability2.getVisibility() == View.VISIBLE)
                        skill_ability2.setVisibility(View.GONE);
                    skillset2.add("fairy");
                    skill2.notifyDataSetChanged();
                } else if (isSkill == 0) {
                    if (rv_retreat.getVisibility() == View.GONE)
                        rv_retreat.setVisibility(View.VISIBLE);
                    retreatList.add("fairy");
                    retreatAdapter.notifyDataSetChanged();
                } else if (isSkill == 3) {
                    iv_icon1_weakness.setImageDrawable(getResources().getDrawable(R.drawable.fairy));
                } else if (isSkill == 4) {
                    iv_icon1_retret.setImageDrawable(getResources().getDrawable(R.drawable.fairy));
                }
                rel_energydialog.setVisibility(View.GONE);
            }
        });
        icon_fightning.setOnClickListener(v -> {
            if ((isSkill == 1 && skillset1.size() >= 4) || (isSkill == 2 && skillset2.size() >= 4))
                Toast.makeText(getContext(), "You can select upto 4", Toast.LENGTH_SHORT).show();
            else {
                if (isSkill == 1) {
                    if (rv_skill1.getVisibility() == View.GONE)
                        rv_skill1.setVisibility(View.VISIBLE);
                    if (skill_ability1.getVisibility() == View.VISIBLE)
                        skill_ability1.setVisibility(View.GONE);
                    skillset1.add("fighting");
                    skill1.notifyDataSetChanged();
                } else if (isSkill == 2) {
                    if (rv_skill2.getVisibility() == View.GONE)
                        rv_skill2.setVisibility(View.VISIBLE);
                    if (skill_ability2.getVisibility() == View.VISIBLE)
                        skill_ability2.setVisibility(View.GONE);
                    skillset2.add("fighting");
                    skill2.notifyDataSetChanged();
                } else if (isSkill == 0) {
                    if (rv_retreat.getVisibility() == View.GONE)
                        rv_retreat.setVisibility(View.VISIBLE);
                    retreatList.add("fighting");
                    retreatAdapter.notifyDataSetChanged();
                } else if (isSkill == 3) {
                    iv_icon1_weakness.setImageDrawable(getResources().getDrawable(R.drawable.fighting));
                } else if (isSkill == 4) {
                    iv_icon1_retret.setImageDrawable(getResources().getDrawable(R.drawable.fighting));
                }
                rel_energydialog.setVisibility(View.GONE);
            }
        });
        icon_metal.setOnClickListener(v -> {
            if ((isSkill == 1 && skillset1.size() >= 4) || (isSkill == 2 && skillset2.size() >= 4))
                Toast.makeText(getContext(), "You can select upto 4", Toast.LENGTH_SHORT).show();
            else {
                if (isSkill == 1) {
                    if (rv_skill1.getVisibility() == View.GONE)
                        rv_skill1.setVisibility(View.VISIBLE);
                    if (skill_ability1.getVisibility() == View.VISIBLE)
                        skill_ability1.setVisibility(View.GONE);
                    skillset1.add("metal");
                    skill1.notifyDataSetChanged();
                } else if (isSkill == 2) {
                    if (rv_skill2.getVisibility() == View.GONE)
                        rv_skill2.setVisibility(View.VISIBLE);
                    if (skill_ability2.getVisibility() == View.VISIBLE)
                        skill_ability2.setVisibility(View.GONE);
                    skillset2.add("metal");
                    skill2.notifyDataSetChanged();
                } else if (isSkill == 0) {
                    if (rv_retreat.getVisibility() == View.GONE)
                        rv_retreat.setVisibility(View.VISIBLE);
                    retreatList.add("metal");
                    retreatAdapter.notifyDataSetChanged();
                } else if (isSkill == 3) {
                    iv_icon1_weakness.setImageDrawable(getResources().getDrawable(R.drawable.metal));
                } else if (isSkill == 4) {
                    iv_icon1_retret.setImageDrawable(getResources().getDrawable(R.drawable.metal));
                }
                rel_energydialog.setVisibility(View.GONE);
            }
        });
        icon_grass.setOnClickListener(v -> {


            if ((isSkill == 1 && skillset1.size() >= 4) || (isSkill == 2 && skillset2.size() >= 4))
                Toast.makeText(getContext(), "You can select upto 4", Toast.LENGTH_SHORT).show();
            else {
                if (isSkill == 1) {
                    if (rv_skill1.getVisibility() == View.GONE)
                        rv_skill1.setVisibility(View.VISIBLE);
                    if (skill_ability1.getVisibility() == View.VISIBLE)
                        skill_ability1.setVisibility(View.GONE);
                    skillset1.add("grass");
                    skill1.notifyDataSetChanged();
                } else if (isSkill == 2) {
                    if (rv_skill2.getVisibility() == View.GONE)
                        rv_skill2.setVisibility(View.VISIBLE);
                    if (skill_ability2.getVisibility() == View.VISIBLE)
                        skill_ability2.setVisibility(View.GONE);
                    skillset2.add("grass");
                    skill2.notifyDataSetChanged();
                } else if (isSkill == 0) {
                    if (rv_retreat.getVisibility() == View.GONE)
                        rv_retreat.setVisibility(View.VISIBLE);
                    retreatList.add("grass");
                    retreatAdapter.notifyDataSetChanged();
                } else if (isSkill == 3) {
                    iv_icon1_weakness.setImageDrawable(getResources().getDrawable(R.drawable.grass));
                } else if (isSkill == 4) {
                    iv_icon1_retret.setImageDrawable(getResources().getDrawable(R.drawable.grass));
                }
                rel_energydialog.setVisibility(View.GONE);
            }
        });

        // Swaps a skill's energy cost for the skill_ability image. The row is hidden and its list
        // emptied, so the next pick for that skill starts from zero icons. For targets 0, 3 and 4
        // only the panel closes.
        ability.setOnClickListener(v -> {

            if (isSkill == 1) {
                rv_skill1.setVisibility(View.GONE);
                skill_ability1.setVisibility(View.VISIBLE);
                skillset1.clear();
                skill1.notifyDataSetChanged();
            } else if (isSkill == 2) {
                rv_skill2.setVisibility(View.GONE);
                skill_ability2.setVisibility(View.VISIBLE);
                skillset2.clear();
                skill2.notifyDataSetChanged();
            }
            rel_energydialog.setVisibility(View.GONE);
        });

        return view;
    }

    /**
     * Builds a chooser that offers every activity able to capture an image and every activity able
     * to supply one. The camera target comes from getCaptureImageOutputUri, which also stores it
     * in the outputFileUri field that onActivityResult reads back.
     */
    final Intent getPickImageChooserIntent(PackageManager pm, Uri outputFileUri) {
        Uri outputFileUris = getCaptureImageOutputUri();

        List<Intent> allIntents = new ArrayList<>();

        // Creates one explicit intent per camera app, each given the same output file, so
        // whichever camera is chosen writes to the path kept in the field.
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        List<ResolveInfo> listCam = pm.queryIntentActivities(captureIntent, 0);
        for (ResolveInfo res : listCam) {
            Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(res.activityInfo.packageName);
            if (outputFileUris != null) {
                // A file:// URI may not leave the app, so the camera gets the file through the
                // FileProvider.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getContext(),
                        getContext().getPackageName() + ".provider", new File(outputFileUris.getPath())));
                // The write grant lets the chosen camera app write through the FileProvider URI.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            allIntents.add(intent);
        }

        // Gallery entries are added after the camera entries. Without a documents UI match, the
        // last gallery app therefore becomes the main intent, and with no gallery app at all the
        // last camera app does.
        Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        galleryIntent.setType("image/*");
        List<ResolveInfo> listGallery = pm.queryIntentActivities(galleryIntent, 0);
        for (ResolveInfo res : listGallery) {
            Intent intent = new Intent(galleryIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(res.activityInfo.packageName);
            allIntents.add(intent);
        }

        // At least one activity must have resolved; with an empty list, get(-1) throws
        // IndexOutOfBoundsException.
        Intent mainIntent = allIntents.get(allIntents.size() - 1);
        for (Intent intent : allIntents) {
            // Prefers the system documents picker as the chooser's main target whenever it is
            // among the results, matched by its class name.
            if (intent.getComponent().getClassName().equals("com.android.documentsui.DocumentsActivity")) {
                mainIntent = intent;
                break;
            }
        }
        // The main intent is removed so it is not listed twice, once as the chooser target and
        // again among the extra initial intents.
        allIntents.remove(mainIntent);
        Intent chooserIntent = Intent.createChooser(mainIntent, "Select source");

        // The remaining intents appear as extra entries in the chooser.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, allIntents.toArray(new Parcelable[allIntents.size()]));

        return chooserIntent;
    }

    /**
     * Creates the TCG folder under external storage if it is missing and names a PNG there as
     * "TCG_" followed by the yyyyMMdd_HHmmss pattern. Both branches build the same name, so two
     * calls within the same second yield the same file. The URI is stored in the field as well as
     * returned.
     */
    private Uri getCaptureImageOutputUri() {
        File root = new File(Environment.getExternalStorageDirectory() + File.separator + "TCG");
        if (!root.exists()) {
            root.mkdirs();

            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            outputFileUri = Uri.fromFile(new File(root.getPath(), "TCG_" + timeStamp + ".png"));

        } else {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            outputFileUri = Uri.fromFile(new File(root.getPath(), "TCG_" + timeStamp + ".png"));

        }


        return outputFileUri;
    }

    /**
     * Turns a picked content URI into a filesystem path, or returns null when no path can be
     * found; onActivityResult handles null by loading the URI itself.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private String getPathFromURI(Uri contentUri, Context context) {

        // Media documents carry a document id of the form type:number. The part after the colon is
        // the row id in the images table, which is looked up for its DATA column.
        if ("com.android.providers.media.documents".equals(contentUri.getAuthority())) {

            // Split at colon, use second item in the array
            String[] idParts = DocumentsContract.getDocumentId(contentUri).split(":");

            String[] proj = {MediaStore.Images.Media.DATA};

            // try-with-resources closes the cursor on every return path.
            try (Cursor cursor = context.getContentResolver().
                    query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            proj, MediaStore.Images.Media._ID + "=?", new String[]{idParts[1]}, null)) {

                // The first row is read without checking the result, so the id must match a row in
                // the images table.
                cursor.moveToFirst();

                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        }

        // Any other URI is queried directly. A provider that gives no cursor, no row or no DATA
        // column, such as downloads or a cloud gallery, gives no path: null.
        String[] proj = {MediaStore.Images.Media.DATA};

        // try-with-resources accepts a null resource and skips closing it, so the null check can
        // sit inside the block.
        try (Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null)) {

            int columnIndex = cursor == null ? -1 : cursor.getColumnIndex(MediaStore.Images.Media.DATA);

            if (columnIndex < 0 || !cursor.moveToFirst()) return null;

            return cursor.getString(columnIndex);
        }
    }

    /**
     * Handles both pickers: request 1 fills the artwork and request 2 the stage badge. resultCode
     * plays no part, so a cancelled pick with no data falls through to outputFileUri's file, which
     * exists only if a camera wrote it.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String filePath = null;
        if (requestCode == 1) {


            // A result with a URI is treated as a gallery pick and turned into a path. Without a
            // URI, the image is taken to be the camera file named by outputFileUri.
            if (data != null && data.getData() != null) {
                filePath = getPathFromURI(data.getData(), getContext());
            } else {
                filePath = outputFileUri.getPath();
            }
            // A path is used only if its file exists, so a cancelled camera leaves the image
            // unchanged. A null path goes to the URI branch below.
            if (filePath != null) {
                File imgFile = new File(filePath);
                if (imgFile.exists()) {
                    iv_addimage.setImageURI(Uri.fromFile(imgFile));
                    // Once an image is loaded, the artwork fills its FrameLayout parent. The badge
                    // keeps its own size.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                    );
                    iv_addimage.setLayoutParams(layoutParams);
                }
            } else {
                // A picked image without a file path is read from its URI.
                iv_addimage.setImageURI(data.getData());
                iv_addimage.setLayoutParams(new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        } else if (requestCode == 2) {


            // Same resolution steps as request 1, ending in the round badge.
            if (data != null && data.getData() != null) {
                filePath = getPathFromURI(data.getData(), getContext());
            } else {
                filePath = outputFileUri.getPath();
            }
            if (filePath != null) {
                File imgFile = new File(filePath);
                if (imgFile.exists()) {
                    cardStageImage.setImageURI(Uri.fromFile(imgFile));
                }
            } else {
                cardStageImage.setImageURI(data.getData());
            }
        }
    }

    /**
     * Writes the card as a PNG named from idp once storage access is granted, and leaves the path
     * in cardFile; this is the save without the popup that getBitmapFromView adds. shareCard sends
     * whatever path cardFile holds, so one of the two saves must have run first.
     */
    public void getBitmapFromViewshare(String idp) {
        Dexter.withActivity(getActivity()).withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            // toggleAddButtons flips every add button. The call before capture
                            // hides them from the image, and the second call after the write
                            // restores them, or the catch does if the write throws.
                            toggleAddButtons();
                            // The drawing cache renders rel_main into a bitmap at its current
                            // size, after the add buttons have been hidden just above.
                            rel_main.setDrawingCacheEnabled(true);
                            rel_main.buildDrawingCache();
                            Bitmap bm = rel_main.getDrawingCache();

                            // cardFile is set before the write, so it names the file even if the
                            // write then fails.
                            cardFile = getFilename(idp);
                            // Each save appends a record with id 1 and the path.
                            SaveList saveCard = new SaveList();
                            saveCard.setId(1);
                            saveCard.setImage(cardFile);

                            saveList.add(saveCard);

                            FileOutputStream output = null;
                            try {
                                output = new FileOutputStream(cardFile);
                                // PNG is lossless, so the quality value 100 has no effect. A null
                                // cache bitmap throws here, inside the try, so the catch still
                                // restores the buttons.
                                bm.compress(Bitmap.CompressFormat.PNG, 100, output);
                                output.close();
                                rel_main.invalidate();
                                toggleAddButtons();

                            } catch (Exception e) {
                                e.printStackTrace();
                                toggleAddButtons();
                            } finally {
                                // Disabling the cache releases the bitmap, so the next capture
                                // renders afresh.
                                rel_main.setDrawingCacheEnabled(false);
                            }
                        }

                        // Saving needs storage access. A permanent denial sends the user to the
                        // settings page instead, and no file is written.
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            Toast.makeText(getContext(), "Please Enable Permissions", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getContext().getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    }


                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();

    }

    /**
     * Same capture and write as getBitmapFromViewshare, plus a delayed save popup. The popup is
     * posted only after the write, so a failed write skips it.
     */
    public void getBitmapFromView(String idp) {
        Dexter.withActivity(getActivity()).withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            toggleAddButtons();
                            rel_main.setDrawingCacheEnabled(true);
                            rel_main.buildDrawingCache();
                            Bitmap bm = rel_main.getDrawingCache();

                            // cardFile is static and is read again when the popup runs, so a
                            // second save within the 3000 ms makes the popup name the newer file.
                            cardFile = getFilename(idp);
                            SaveList saveCard = new SaveList();
                            saveCard.setId(1);
                            saveCard.setImage(cardFile);

                            saveList.add(saveCard);

                            FileOutputStream output = null;
                            try {
                                output = new FileOutputStream(cardFile);
                                bm.compress(Bitmap.CompressFormat.PNG, 100, output);
                                output.close();
                                rel_main.invalidate();
                                toggleAddButtons();
                                // After 3000 ms the host, taken now, offers the save popup, even
                                // if another set has replaced this fragment by then.
                                final MainActivity host = (MainActivity) getActivity();
                                final Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        host.ShowSaveDialog(cardFile);
                                    }
                                }, 3000);
                            } catch (Exception e) {
                                e.printStackTrace();
                                toggleAddButtons();
                            } finally {
                                rel_main.setDrawingCacheEnabled(false);
                            }

                        }

                        if (report.isAnyPermissionPermanentlyDenied()) {
                            Toast.makeText(getContext(), "Please Enable Permissions", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getContext().getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    }


                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();

    }

    /**
     * Flips each of the eight add controls between VISIBLE and GONE based on its own current
     * state, so calls must come in pairs to restore the layout. A control that is anything but
     * VISIBLE becomes VISIBLE.
     */
    private void toggleAddButtons() {
        if (iv_addcardname.getVisibility() == View.VISIBLE)
            iv_addcardname.setVisibility(View.GONE);
        else
            iv_addcardname.setVisibility(View.VISIBLE);
        if (iv_addhp.getVisibility() == View.VISIBLE)
            iv_addhp.setVisibility(View.GONE);
        else
            iv_addhp.setVisibility(View.VISIBLE);

        if (iv_addicon.getVisibility() == View.VISIBLE)
            iv_addicon.setVisibility(View.GONE);
        else
            iv_addicon.setVisibility(View.VISIBLE);
        if (iv_addicon2.getVisibility() == View.VISIBLE)
            iv_addicon2.setVisibility(View.GONE);
        else
            iv_addicon2.setVisibility(View.VISIBLE);
        if (iv_addicon_skill2.getVisibility() == View.VISIBLE)
            iv_addicon_skill2.setVisibility(View.GONE);
        else
            iv_addicon_skill2.setVisibility(View.VISIBLE);
        if (iv_addicon2_skill2.getVisibility() == View.VISIBLE)
            iv_addicon2_skill2.setVisibility(View.GONE);
        else
            iv_addicon2_skill2.setVisibility(View.VISIBLE);
        if (iv_addicon_retreat.getVisibility() == View.VISIBLE)
            iv_addicon_retreat.setVisibility(View.GONE);
        else
            iv_addicon_retreat.setVisibility(View.VISIBLE);
        if (iv_addicon_illus.getVisibility() == View.VISIBLE)
            iv_addicon_illus.setVisibility(View.GONE);
        else
            iv_addicon_illus.setVisibility(View.VISIBLE);

    }

    /**
     * Makes sure the TCG folder exists and picks the output path. A null idp gives "TCG_" plus the
     * current milliseconds; otherwise idp is used, so "card1" gives …/TCG/card1.png. Reusing an
     * idp overwrites that file, because FileOutputStream truncates. The path is also kept in the
     * static uriSting_Eseries.
     */
    private String getFilename(String idp) {
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + "TCG");
        if (!file.exists()) {
            file.mkdirs();
        }
        if (idp == null) {
            uriSting_Eseries = (file.getAbsolutePath() + "/TCG_" + System.currentTimeMillis() + ".png");
        } else
            uriSting_Eseries = (file.getAbsolutePath() + "/" + idp + ".png");


        return uriSting_Eseries;
    }

    /**
     * Shows the rarity picker for the given ImageView. Each of the five options sets its drawable
     * on that view and dismisses the dialog. Because the dialog is cancelable, cancelling closes
     * it and leaves the view unchanged.
     */
    public void showDialog(final ImageView icon) {
        final Dialog dialog = new Dialog(getContext());
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_rarity);

        LinearLayout iv_circle = dialog.findViewById(R.id.iv_circle);
        LinearLayout iv_card = dialog.findViewById(R.id.iv_card);
        LinearLayout iv_star = dialog.findViewById(R.id.iv_star);
        LinearLayout iv_diamond = dialog.findViewById(R.id.iv_diamond);
        LinearLayout iv_three_star = dialog.findViewById(R.id.iv_three_star_black);

        iv_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                icon.setImageDrawable(getResources().getDrawable(R.drawable.circle_black));
                dialog.dismiss();
            }
        });

        iv_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                icon.setImageDrawable(getResources().getDrawable(R.drawable.card_icon));
                dialog.dismiss();


            }
        });
        iv_star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                icon.setImageDrawable(getResources().getDrawable(R.drawable.star_black));
                dialog.dismiss();

            }
        });
        iv_diamond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                icon.setImageDrawable(getResources().getDrawable(R.drawable.diamond));
                dialog.dismiss();
            }
        });

        iv_three_star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                icon.setImageDrawable(getResources().getDrawable(R.drawable.three_star_black));
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Applies a stage, plus a set and a type when they are given. A null set or type keeps the
     * current value, while the stage is always replaced. The method then switches the name layout
     * between basic and other stages and reloads the frame.
     */
    public void cardStageChange(String stage,String set,String type) {

        CardStage = stage;
        if (set!=null)
        CardSet = set;
        if (type!=null)
        CardType =type;
        Log.e("cardStageChange", "cardStageChange: "+CardType+CardSet+CardStage );
        // Any stage other than "basic", in any letter case, hides the set label, moves the name 70
        // dp from the left and shows the badge.
        if (!CardStage.equalsIgnoreCase("basic")) {
            tv_baseset.setVisibility(View.GONE);


            // A new LayoutParams starts with zero margins and no rules, so only the left margin
            // and ALIGN_PARENT_BOTTOM apply. Any other placement the layout gave tv_cardname is
            // dropped.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            float logicalDensity = getContext().getResources().getDisplayMetrics().density;
            // Converts dp to pixels: 140 px at density 2.0 and 105 px at 1.5, with the int cast
            // dropping any fraction.
            int desired_left_margin = (int) (70 * logicalDensity);
            layoutParams.setMargins(desired_left_margin, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            tv_cardname.setLayoutParams(layoutParams);

            if (cardStageImage.getVisibility() == View.GONE)
                cardStageImage.setVisibility(View.VISIBLE);
        } else {


            // Basic stage: a 30 dp margin (60 px at density 2.0), with the set label shown and the
            // badge hidden.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            float logicalDensity = getContext().getResources().getDisplayMetrics().density;
            int desired_left_margin = (int) (30 * logicalDensity);
            layoutParams.setMargins(desired_left_margin, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            tv_cardname.setLayoutParams(layoutParams);
            tv_baseset.setVisibility(View.VISIBLE);

            if (cardStageImage.getVisibility() == View.VISIBLE)
                cardStageImage.setVisibility(View.GONE);
        }

        // Looks up the frame by name as type, then set, then stage, so "fire", "eseries" and
        // "basic" give "fireeseriesbasic". getIdentifier returns 0 when no drawable has that name,
        // and getDrawable(0) then throws Resources.NotFoundException, so every combination the
        // callers pass needs a matching drawable.
        int drawableId = getContext().getResources().getIdentifier(CardType + CardSet + CardStage, "drawable", getContext().getPackageName());
        iv_card.setImageDrawable(getResources().getDrawable(drawableId));

    }

    /**
     * Sets the type, recolours the text to suit it, and reloads the frame with the current set and
     * stage.
     */
    public void cardTypeChange(String cardType) {
        CardType = cardType;
        // Dark frames ("darkness" and "metal") get white text, and every other type gets black. HP
        // stays orange except on "fire", where it is black. These tests ignore letter case, but
        // the drawable lookup below uses cardType exactly as passed.
        if (cardType.equalsIgnoreCase("darkness") || cardType.equalsIgnoreCase("metal")) {
            changeColor("#ffffff");
            tv_hpp.setHintTextColor(Color.parseColor("#F3800D"));
            tv_hpp.setTextColor(Color.parseColor("#F3800D"));

        }
        else {
            changeColor("#000000");
            if (cardType.equalsIgnoreCase("fire")){
                tv_hpp.setHintTextColor(Color.parseColor("#000000"));
                tv_hpp.setTextColor(Color.parseColor("#000000"));
            }
            else{
                tv_hpp.setHintTextColor(Color.parseColor("#F3800D"));
                tv_hpp.setTextColor(Color.parseColor("#F3800D"));
            }
        }
        Log.e("cardTypeChange", "cardTypeChange: "+CardType+CardSet+CardStage );
        int drawableId = getContext().getResources().getIdentifier(CardType + CardSet + CardStage, "drawable", getContext().getPackageName());
        iv_card.setImageDrawable(getResources().getDrawable(drawableId));
    }
    /**
     * Sends the last saved PNG through a share chooser. cardFile must already hold a path from a
     * save. FileProvider turns that path into a content URI, which requires the file to lie under
     * a path the provider declares.
     */
    public void shareCard(){

        Uri uri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".provider", new File(cardFile));
        Intent intent = new Intent(Intent.ACTION_SEND);
        // Grants the receiving app read access to this one URI only.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(intent, "Share using"));
    }

    /**
     * Turns one-finger drags into translation, and two-finger gestures into scaling and rotation,
     * of the artwork's image matrix. Returning true consumes every event, which keeps the MOVE and
     * UP events coming after a DOWN.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        ImageView view = (ImageView) v;
        // ACTION_MASK strips the pointer index bits, so POINTER_DOWN and POINTER_UP match
        // whichever finger changed.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            // Snapshots the matrix and the finger position; later moves are measured from here.
            case MotionEvent.ACTION_DOWN:   // first finger down only
                savedMatrix.set(matrix);
                start.set(event.getX(), event.getY());
                mode = DRAG;
                lastEvent = null;
                break;
            // A second finger starts a zoom only when the fingers are more than 10 px apart, which
            // keeps the divisor oldDist from being tiny.
            case MotionEvent.ACTION_POINTER_DOWN: // second finger down
                oldDist = spacing(event);
                if (oldDist > 10f) {
                    savedMatrix.set(matrix);
                    midPoint(mid, event);
                    mode = ZOOM;
                }

                // The rotation baseline is recorded whatever the spacing, so rotation still works
                // when the zoom was not entered.
                lastEvent = new float[4];
                lastEvent[0] = event.getX(0);
                lastEvent[1] = event.getX(1);
                lastEvent[2] = event.getY(0);
                lastEvent[3] = event.getY(1);
                startRotation = rotation(event);
                break;
            // Lifting any finger ends the gesture. The finger still down does nothing until a new
            // ACTION_DOWN, because NONE ignores moves.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                mode = NONE;
                lastEvent = null;
                break;
            case MotionEvent.ACTION_MOVE:

                // Translates from the saved matrix by the offset from start: a finger moving from
                // (100,100) to (130,80) shifts the image 30 px right and 20 px up.
                if (mode == DRAG) {
                    matrix.set(savedMatrix);
                    float dx = event.getX() - start.x; // create the transformation in the matrix of points
                    float dy = event.getY() - start.y;
                    matrix.postTranslate(dx, dy); // apply the translation to the matrix
                } else if (mode == ZOOM) {
                    float newDist = spacing(event);
                    if (newDist > 10f) {
                        matrix.set(savedMatrix);
                        float scale = (newDist / oldDist);
                        matrix.postScale(scale, scale, mid.x, mid.y);
                    }

                }
                // Rotation is applied after the translate or scale, about the view's centre, by
                // the angle turned since the second finger landed. A jump across ±180, such as 179
                // to -179, gives -358, which turns the image the same as +2.
                if (lastEvent != null && event.getPointerCount() == 2) {
                    newRot = rotation(event);
                    float r = newRot - startRotation;
                    float[] matrixValues = new float[9];
                    matrix.getValues(matrixValues);
                    // The centre uses integer division of width and height, so a 301 px wide view
                    // rotates about x = 150.
                    matrix.postRotate(r, view.getWidth() / 2, view.getHeight() / 2);

                }
                break;
        }
        // The matrix is pushed to the view on every event, including DOWN and UP, which leave it
        // unchanged.
        view.setImageMatrix(matrix);
        return true;
    }
    /**
     * Distance between the first two pointers: fingers 30 px apart across and 40 px apart down
     * give 50. It is called only while two pointers are down, at POINTER_DOWN and during ZOOM
     * moves.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);

        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Calculate the mid point of the first two fingers
     **/
    private void midPoint(PointF point, MotionEvent event) {
        // Averages the first two pointers: (100,200) and (300,400) give (200,300).
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * Calculate the degree to be rotated by.
     *
     * @param event
     * @return Degrees
     **/
    private float rotation(MotionEvent event) {
        // Angle in degrees, between -180 and 180, of the line from pointer 1 to pointer 0: pointer
        // 0 sitting 10 px directly below pointer 1 gives 90, since screen y grows downward.
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }
    /**
     * Applies one colour to the text and hint of the card's text views and tints the rarity
     * symbol. tv_hpp is left out, because cardTypeChange colours it separately. s must be a form
     * Color.parseColor accepts, such as the "#ffffff" and "#000000" passed in; anything else
     * throws IllegalArgumentException.
     */
    private void changeColor(String s){
        tv_baseset.setTextColor(Color.parseColor(s));
        tv_cardname.setTextColor(Color.parseColor(s));
        tv_skill1.setTextColor(Color.parseColor(s));
        tv_skill_desc.setTextColor(Color.parseColor(s));
        tv_hpdamage1.setTextColor(Color.parseColor(s));
        tv_skill1_skill2.setTextColor(Color.parseColor(s));
        tv_skill_desc_skill2.setTextColor(Color.parseColor(s));
        tv_hpdamage2.setTextColor(Color.parseColor(s));
        tv_hpdamage2.setTextColor(Color.parseColor(s));
        tv_skill1_weakness.setTextColor(Color.parseColor(s));
        tv_bottom2.setTextColor(Color.parseColor(s));
        tv_skill1_retret.setTextColor(Color.parseColor(s));
        tv_bottom1.setTextColor(Color.parseColor(s));
        tv_illustrator.setTextColor(Color.parseColor(s));
        iv_bottom2.setColorFilter(Color.parseColor(s));
        //hint
        tv_baseset.setHintTextColor(Color.parseColor(s));
        // Hints get the same colour, so empty fields also read in the card's text colour.
        tv_cardname.setHintTextColor(Color.parseColor(s));
        tv_skill1.setHintTextColor(Color.parseColor(s));
        tv_skill_desc.setHintTextColor(Color.parseColor(s));
        tv_hpdamage1.setHintTextColor(Color.parseColor(s));
        tv_skill1_skill2.setHintTextColor(Color.parseColor(s));
        tv_skill_desc_skill2.setHintTextColor(Color.parseColor(s));
        tv_hpdamage2.setHintTextColor(Color.parseColor(s));
        tv_hpdamage2.setHintTextColor(Color.parseColor(s));
        tv_skill1_weakness.setHintTextColor(Color.parseColor(s));
        tv_bottom2.setHintTextColor(Color.parseColor(s));
        tv_skill1_retret.setHintTextColor(Color.parseColor(s));
        tv_bottom1.setHintTextColor(Color.parseColor(s));
        tv_illustrator.setHintTextColor(Color.parseColor(s));

    }
}
