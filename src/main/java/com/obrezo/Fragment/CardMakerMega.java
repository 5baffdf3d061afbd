/*
 * Builds the Mega set's card editor on top of CardMakerBase. The constructor gives the base class
 * its layout and the "mega" key, attachListeners wires each editable view to a listener, and
 * pictureListener supplies the callback for the image permission check. Every field listener
 * follows the same path: a tap opens an AlertDialog built from text_inpu_password, pre-filled with
 * the view's current text and capped by a LengthFilter. OK copies the entry back to the view and
 * clears its hint, while Cancel leaves the view as it was. The listeners are static nested classes
 * that hold the fragment and rewrite its inherited view fields directly. Weakness and resistance
 * are kept on the card with an "x" or "-" prefix that is stripped when the dialog reopens, and the
 * set number gains a "/" as it is typed.
 */
package com.obrezo.Fragment;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.obrezo.R;

import java.util.List;

/**
 * Card maker for the Mega set, frames <type>mega<stage> with the stages basic and gold.
 */
public class CardMakerMega extends CardMakerBase {

    /**
     * The framework recreates fragments through a public no-argument constructor, so the layout
     * and the "mega" key are fixed here instead of being passed in as arguments.
     */
    public CardMakerMega() {
        super(R.layout.fragment_cardmakermega, "mega");
    }

    /**
     * Each listener receives this fragment rather than the tapped view, so it can read and rewrite
     * any of the card's TextViews. The tapped view and the edited view can differ: the two HP
     * damage values are edited by tapping the icons iv_addicon2 and iv_addicon2_skill2.
     */
    @Override
    void attachListeners() {
        // The add icon and the name text open the same dialog. Two instances are made, but each
        // holds only the fragment, so they behave identically.
        iv_addcardname.setOnClickListener(new CardNameClickListener(this));
        tv_cardname.setOnClickListener(new CardNameClickListener(this));
        tv_skill1.setOnClickListener(new Skill1ClickListener(this));
        tv_skill1_skill2.setOnClickListener(new Skill2ClickListener(this));
        tv_skill_desc.setOnClickListener(new SkillDescClickListener(this));
        tv_skill_desc_skill2.setOnClickListener(new SkillDescSkill2ClickListener(this));
        iv_addicon2.setOnClickListener(new HpDamage1ClickListener(this));
        iv_addicon2_skill2.setOnClickListener(new HpDamage2ClickListener(this));
        iv_addicon_illus.setOnClickListener(new IllustratorClickListener(this));
        tv_bottom2.setOnClickListener(new SetNumberClickListener(this));
        tv_skill1_weakness.setOnClickListener(new WeaknessClickListener(this));
        tv_skill1_retret.setOnClickListener(new ResistanceClickListener(this));
        tv_addInformation.setOnClickListener(new AddInformationClickListener(this));
    }

    /**
     * Gives the base class the Dexter callback for its image permission check. The chooser opens
     * only once every requested permission has been granted.
     */
    @Override
    MultiplePermissionsListener pictureListener() {
        return new ImagePermissionListener(this);
    }

    /**
     * Edits the card name, up to 16 characters.
     */
    static class CardNameClickListener implements View.OnClickListener {
        final CardMakerMega fragment;

        CardNameClickListener(final CardMakerMega fragment) {
            this.fragment = fragment;
        }

        public void onClick(final View view) {
            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.fragment.getContext());
            // The fragment's root is passed only so the inflated layout gets its layout
            // parameters. With attachToRoot false the input is not added to the fragment and lives
            // only in the dialog.
            final View inflate = LayoutInflater.from(this.fragment.getContext()).inflate(R.layout.text_inpu_password, (ViewGroup)this.fragment.getView(), false);
            final EditText editText = inflate.findViewById(R.id.input);
            editText.setHint("Card Name");
            // The cap applies to pasted text as well as typed text.
            editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(16) });
            // Starts from what the card shows, so pressing OK without changes keeps the name. A
            // card with no name yet gives an empty field.
            editText.setText(this.fragment.tv_cardname.getText().toString());
            alertDialogBuilder.setView(inflate);
            // An empty entry is written as is. Because the hint is also cleared, the card then
            // shows neither a name nor a placeholder.
            alertDialogBuilder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
                dialog.dismiss();
                this.fragment.tv_cardname.setText(editText.getText().toString());
                this.fragment.tv_cardname.setHint("");
            });
            // Cancel closes without touching the card, so whatever was edited in the field is
            // dropped.
            alertDialogBuilder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel());
            alertDialogBuilder.show();
        }
    }

    /**
     * Edits the first attack's name through the same dialog, up to 20 characters.
     */
    static class Skill1ClickListener implements View.OnClickListener {
        final CardMakerMega fragment;

        Skill1ClickListener(final CardMakerMega fragment) {
            this.fragment = fragment;
        }

        public void onClick(final View view) {
            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.fragment.getContext());
            final View inflate = LayoutInflater.from(this.fragment.getContext()).inflate(R.layout.text_inpu_password, (ViewGroup)this.fragment.getView(), false);
            ((TextView)inflate.findViewById(R.id.tv_addcard)).setText("Add your first skill");
            final EditText editText = inflate.findViewById(R.id.input);
            editText.setHint("Add your first skill");
            editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(20) });
            editText.setText(this.fragment.tv_skill1.getText().toString());
            alertDialogBuilder.setView(inflate);
            alertDialogBuilder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
                dialog.dismiss();
                this.fragment.tv_skill1.setText(editText.getText().toString());
                this.fragment.tv_skill1.setHint("");
            });
            alertDialogBuilder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel());
            alertDialogBuilder.show();
        }
    }

    /**
     * Edits the second attack's name, held in tv_skill1_skill2, up to 20 characters.
     */
    static class Skill2ClickListener implements View.OnClickListener {
        final CardMakerMega fragment;

        Skill2ClickListener(final CardMakerMega fragment) {
            this.fragment = fragment;
        }

        public void onClick(final View view) {
            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.fragment.getContext());
            final View inflate = LayoutInflater.from(this.fragment.getContext()).inflate(R.layout.text_inpu_password, (ViewGroup)this.fragment.getView(), false);
            ((TextView)inflate.findViewById(R.id.tv_addcard)).setText("Add your second skill");
            final EditText editText = inflate.findViewById(R.id.input);
            editText.setHint("Add your second skill");
            editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(20) });
            editText.setText(this.fragment.tv_skill1_skill2.getText().toString());
            alertDialogBuilder.setView(inflate);
            alertDialogBuilder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
                dialog.dismiss();
                this.fragment.tv_skill1_skill2.setText(editText.getText().toString());
                this.fragment.tv_skill1_skill2.setHint("");
            });
            alertDialogBuilder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel());
            alertDialogBuilder.show();
        }
    }

    /**
     * Edits the first attack's description, up to 100 characters.
     */
    static class SkillDescClickListener implements View.OnClickListener {
        final CardMakerMega fragment;

        SkillDescClickListener(final CardMakerMega fragment) {
            this.fragment = fragment;
        }

        public void onClick(final View view) {
            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.fragment.getContext());
            final View inflate = LayoutInflater.from(this.fragment.getContext()).inflate(R.layout.text_inpu_password, (ViewGroup)this.fragment.getView(), false);
            ((TextView)inflate.findViewById(R.id.tv_addcard)).setText("Add description of your attack");
            final EditText editText = inflate.findViewById(R.id.input);
            editText.setHint("Add description");
            editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(100) });
            editText.setText(this.fragment.tv_skill_desc.getText().toString());
            alertDialogBuilder.setView(inflate);
            alertDialogBuilder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
                dialog.dismiss();
                // Both branches clear the hint. An empty entry sets the text to "", so the
                // description area is left blank rather than showing placeholder text.
                if (!editText.getText().toString().equals("") && !editText.getText().toString().equals(null)) {
                    this.fragment.tv_skill_desc.setText(editText.getText().toString());
                    this.fragment.tv_skill_desc.setHint("");
                } else {
                    this.fragment.tv_skill_desc.setText("");
                    this.fragment.tv_skill_desc.setHint("");
                }
            });
            alertDialogBuilder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel());
            alertDialogBuilder.show();
        }
    }

    /**
     * Edits the second attack's description, up to 100 characters, in the same way as the first.
     */
    static class SkillDescSkill2ClickListener implements View.OnClickListener {
        final CardMakerMega fragment;

        SkillDescSkill2ClickListener(final CardMakerMega fragment) {
            this.fragment = fragment;
        }

        public void onClick(final View view) {
            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.fragment.getContext());
            final View inflate = LayoutInflater.from(this.fragment.getContext()).inflate(R.layout.text_inpu_password, (ViewGroup)this.fragment.getView(), false);
            ((TextView)inflate.findViewById(R.id.tv_addcard)).setText("Add description of your attack");
            final EditText editText = inflate.findViewById(R.id.input);
            editText.setHint("Add Description");
            editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(100) });
            editText.setText(this.fragment.tv_skill_desc_skill2.getText().toString());
            alertDialogBuilder.setView(inflate);
            alertDialogBuilder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
                dialog.dismiss();
                if (!editText.getText().toString().equals("") && !editText.getText().toString().equals(null)) {
                    this.fragment.tv_skill_desc_skill2.setText(editText.getText().toString());
                    this.fragment.tv_skill_desc_skill2.setHint("");
                } else {
                    this.fragment.tv_skill_desc_skill2.setText("");
                    this.fragment.tv_skill_desc_skill2.setHint("");
                }
            });
            alertDialogBuilder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel());
            alertDialogBuilder.show();
        }
    }

    /**
     * Tapping the icon iv_addicon2 edits the damage text tv_hpdamage1.
     */
    static class HpDamage1ClickListener implements View.OnClickListener {
        final CardMakerMega fragment;

        HpDamage1ClickListener(final CardMakerMega fragment) {
            this.fragment = fragment;
        }

        public void onClick(final View view) {
            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.fragment.getContext());
            final View inflate = LayoutInflater.from(this.fragment.getContext()).inflate(R.layout.text_inpu_password, (ViewGroup)this.fragment.getView(), false);
            ((TextView)inflate.findViewById(R.id.tv_addcard)).setText("Add HP Damage");
            final EditText editText = inflate.findViewById(R.id.input);
            editText.setHint("Add HP Damage");
            // A numeric keyboard with no sign or decimal point.
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Three digits on a digits-only keyboard allow values from 0 to 999, and an empty
            // entry leaves the damage blank.
            editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(3) });
            // The card's current damage is the starting value, so the user edits it rather than
            // retyping it.
            editText.setText(this.fragment.tv_hpdamage1.getText().toString());
            alertDialogBuilder.setView(inflate);
            alertDialogBuilder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
                dialog.dismiss();
                this.fragment.tv_hpdamage1.setText(editText.getText().toString());
                this.fragment.tv_hpdamage1.setHint("");
            });
            alertDialogBuilder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel());
            alertDialogBuilder.show();
        }
    }

    /**
     * Same as the first damage dialog, but it is opened from iv_addicon2_skill2 and writes
     * tv_hpdamage2.
     */
    static class HpDamage2ClickListener implements View.OnClickListener {
        final CardMakerMega fragment;

        HpDamage2ClickListener(final CardMakerMega fragment) {
            this.fragment = fragment;
        }

        public void onClick(final View view) {
            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.fragment.getContext());
            final View inflate = LayoutInflater.from(this.fragment.getContext()).inflate(R.layout.text_inpu_password, (ViewGroup)this.fragment.getView(), false);
            ((TextView)inflate.findViewById(R.id.tv_addcard)).setText("Add HP Damage");
            final EditText editText = inflate.findViewById(R.id.input);
            editText.setHint("Add HP Damage");
            // A numeric keyboard with no sign or decimal point.
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(3) });
            editText.setText(this.fragment.tv_hpdamage2.getText().toString());
            alertDialogBuilder.setView(inflate);
            alertDialogBuilder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
                dialog.dismiss();
                this.fragment.tv_hpdamage2.setText(editText.getText().toString());
                this.fragment.tv_hpdamage2.setHint("");
            });
            alertDialogBuilder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel());
            alertDialogBuilder.show();
        }
    }

    /**
     * Edits the illustrator credit, up to 25 characters, with no keyboard restriction.
     */
    static class IllustratorClickListener implements View.OnClickListener {
        final CardMakerMega fragment;

        IllustratorClickListener(final CardMakerMega fragment) {
            this.fragment = fragment;
        }

        public void onClick(final View view) {
            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.fragment.getContext());
            final View inflate = LayoutInflater.from(this.fragment.getContext()).inflate(R.layout.text_inpu_password, (ViewGroup)this.fragment.getView(), false);
            ((TextView)inflate.findViewById(R.id.tv_addcard)).setText("Add Illustrator Name");
            final EditText editText = inflate.findViewById(R.id.input);
            editText.setHint("Illustrator Name");
            editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(25) });
            editText.setText(this.fragment.tv_illustrator.getText().toString());
            alertDialogBuilder.setView(inflate);
            alertDialogBuilder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
                dialog.dismiss();
                this.fragment.tv_illustrator.setText(editText.getText().toString());
                this.fragment.tv_illustrator.setHint("");
            });
            alertDialogBuilder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel());
            alertDialogBuilder.show();
        }
    }

    /**
     * Edits the set number in tv_bottom2 as a "NNN/NNN" string. The value stays text and is never
     * parsed.
     */
    static class SetNumberClickListener implements View.OnClickListener {
        final CardMakerMega fragment;

        SetNumberClickListener(final CardMakerMega fragment) {
            this.fragment = fragment;
        }

        public void onClick(final View view) {
            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.fragment.getContext());
            final View inflate = LayoutInflater.from(this.fragment.getContext()).inflate(R.layout.text_inpu_password, (ViewGroup)this.fragment.getView(), false);
            // text length before the latest change
            final int[] previousCount = { 0 };
            ((TextView)inflate.findViewById(R.id.tv_addcard)).setText("Set Number");
            final EditText editText = inflate.findViewById(R.id.input);
            editText.setHint("---/---");
            // The keyboard is numeric. The "/" comes from the watcher, not from the user.
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Seven characters fit exactly "123/456": three digits, the inserted slash and three
            // more digits.
            editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(7) });
            // The watcher is attached before the field is pre-filled below, so the pre-filled text
            // also passes through it.
            editText.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(final Editable editable) {
                    // afterTextChanged and beforeTextChanged only log; all of the formatting is
                    // done in onTextChanged.
                    Log.e("setNumber", "afterTextChanged: " + editable.toString());
                }
            
                public void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
                    Log.e("setNumber", "beforeTextChanged: " + charSequence + " " + n + " " + n2 + " " + n3);
                }
            
                // Trace: typing 1, 2, 3 reaches length 3 with no slash and previousCount 2, so the
                // text becomes "123/". Deleting that slash gives length 3 again, but previousCount
                // is now 4, so no slash is added back and the user can keep deleting.
                public void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
                    Log.e("setNumber", "onTextChanged: " + charSequence.length() + " " + n + " " + n2 + " " + n3);
                    // append the separator after three characters, unless the user is deleting back from it
                    if (previousCount[0] != 4 && !charSequence.toString().contains("/") && charSequence.length() == 3) {
                        // setText fires this watcher again from inside this call. In that nested
                        // pass "123/" already contains the slash, so it skips this branch and
                        // stores 4.
                        editText.setText(charSequence + "/");
                        // Moves the cursor after the slash so the next digit follows it, giving
                        // "123/4".
                        editText.setSelection(editText.getText().length());
                        // The nested call has stored the new length, 4, by which a deleted slash is told.
                        return;
                    }
                    // Saved for the next change. A later length of 3 gets a slash only when this
                    // stored value is not 4.
                    previousCount[0] = charSequence.length();
                }
            });
            // A stored "123/456" already has its slash and passes through unchanged. A
            // three-character value without one, such as "012", would come back as "012/".
            editText.setText(this.fragment.tv_bottom2.getText().toString());
            alertDialogBuilder.setView(inflate);
            alertDialogBuilder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
                dialog.dismiss();
                // The field is copied as typed, so partial values such as "12" or "123/" are kept
                // as they are.
                this.fragment.tv_bottom2.setText(editText.getText().toString());
                this.fragment.tv_bottom2.setHint("");
            });
            alertDialogBuilder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel());
            alertDialogBuilder.show();
        }
    }

    /**
     * Shows the weakness on the card as "x" followed by the number, for example "x2", while the
     * dialog edits only the number.
     */
    static class WeaknessClickListener implements View.OnClickListener {
        final CardMakerMega fragment;

        WeaknessClickListener(final CardMakerMega fragment) {
            this.fragment = fragment;
        }

        public void onClick(final View view) {
            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.fragment.getContext());
            final View inflate = LayoutInflater.from(this.fragment.getContext()).inflate(R.layout.text_inpu_password, (ViewGroup)this.fragment.getView(), false);
            ((TextView)inflate.findViewById(R.id.tv_addcard)).setText("Add Weakness");
            final EditText editText = inflate.findViewById(R.id.input);
            editText.setHint("Weakness");
            // Digits only, so the field holds the bare number and the "x" is added when OK is
            // pressed.
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(3) });
            try {
                // Takes the text after the first "x": "x2" splits into "" and "2", giving "2".
                // Card text with no "x", such as an empty value, splits into one element, so index
                // 1 throws and the field starts empty.
                editText.setText(this.fragment.tv_skill1_weakness.getText().toString().split("x")[1]);
            }
            catch (ArrayIndexOutOfBoundsException ex) {}
            alertDialogBuilder.setView(inflate);
            alertDialogBuilder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
                dialog.dismiss();
                // An entry starting with "x" in either case is shown as it is. Any other non-empty
                // entry gets an "x" in front, so "2" becomes "x2". An empty entry clears the
                // weakness.
                if (editText.getText().toString().toLowerCase().startsWith("x")) {
                    this.fragment.tv_skill1_weakness.setText(editText.getText().toString());
                } else if (!editText.getText().toString().equals("") && !editText.getText().toString().equals(null)) {
                    editText.setInputType(InputType.TYPE_CLASS_TEXT);
                    editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(6) });
                    this.fragment.tv_skill1_weakness.setText("x" + editText.getText().toString());
                    this.fragment.tv_skill1_weakness.setHint("");
                } else {
                    this.fragment.tv_skill1_weakness.setText("");
                    this.fragment.tv_skill1_weakness.setHint("");
                }
            });
            alertDialogBuilder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel());
            alertDialogBuilder.show();
        }
    }

    /**
     * Shows the resistance on the card as "-" followed by the number, for example "-30", while the
     * dialog edits only the number.
     */
    static class ResistanceClickListener implements View.OnClickListener {
        final CardMakerMega fragment;

        ResistanceClickListener(final CardMakerMega fragment) {
            this.fragment = fragment;
        }

        public void onClick(final View view) {
            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.fragment.getContext());
            final View inflate = LayoutInflater.from(this.fragment.getContext()).inflate(R.layout.text_inpu_password, (ViewGroup)this.fragment.getView(), false);
            ((TextView)inflate.findViewById(R.id.tv_addcard)).setText("Add Resistance");
            final EditText editText = inflate.findViewById(R.id.input);
            editText.setHint("Resistance");
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(3) });
            try {
                // "-30" splits into "" and "30", giving "30". Card text with no "-" throws on
                // index 1, and the catch leaves the field empty.
                editText.setText(this.fragment.tv_skill1_retret.getText().toString().split("-")[1]);
            }
            catch (ArrayIndexOutOfBoundsException ex) {}
            alertDialogBuilder.setView(inflate);
            alertDialogBuilder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
                dialog.dismiss();
                // Mirrors the weakness dialog: "30" becomes "-30", an entry already starting with
                // "-" is kept as it is, and an empty entry clears the resistance.
                if (editText.getText().toString().toLowerCase().startsWith("-")) {
                    this.fragment.tv_skill1_retret.setText(editText.getText().toString());
                    this.fragment.tv_skill1_retret.setHint("");
                } else if (!editText.getText().toString().equals("") && !editText.getText().toString().equals(null)) {
                    editText.setInputType(InputType.TYPE_CLASS_TEXT);
                    editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(6) });
                    this.fragment.tv_skill1_retret.setText("-" + editText.getText().toString());
                    this.fragment.tv_skill1_retret.setHint("");
                } else {
                    this.fragment.tv_skill1_retret.setText("");
                    this.fragment.tv_skill1_retret.setHint("");
                }
            });
            alertDialogBuilder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel());
            alertDialogBuilder.show();
        }
    }

    /**
     * Reacts to the image permission check on behalf of the fragment.
     */
    static class ImagePermissionListener implements MultiplePermissionsListener {
        final CardMakerMega fragment;

        ImagePermissionListener(final CardMakerMega fragment) {
            this.fragment = fragment;
        }

        public void onPermissionRationaleShouldBeShown(final List<PermissionRequest> list, final PermissionToken permissionToken) {
            // Continues at once, so the system prompt appears again without the app first showing
            // an explanation.
            permissionToken.continuePermissionRequest();
        }

        /**
         * The two checks are independent. If all permissions are granted, the chooser opens. If
         * any is permanently denied, the user is sent to settings. A denial that is not permanent
         * does nothing, so the next tap asks again.
         */
        public void onPermissionsChecked(final MultiplePermissionsReport multiplePermissionsReport) {
            if (multiplePermissionsReport.areAllPermissionsGranted()) {
                // Request code 1 tags the result of the picked image. outputFileUri comes from the
                // base class and is passed to the chooser builder together with the package
                // manager.
                this.fragment.startActivityForResult(this.fragment.getPickImageChooserIntent(this.fragment.getContext().getPackageManager(), this.fragment.outputFileUri), 1);
            }
            if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                Toast.makeText(this.fragment.getContext(), "Please Enable Permissions", Toast.LENGTH_SHORT).show();
                // Opens this app's system details screen, located by a "package" URI built from
                // the package name, where the user can switch the permissions on by hand.
                final Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", this.fragment.getContext().getPackageName(), null));
                this.fragment.startActivity(intent);
            }
        }
    }

    /**
     * Edits the free-text information line, up to 50 characters.
     */
    static class AddInformationClickListener implements View.OnClickListener {
        final CardMakerMega fragment;

        AddInformationClickListener(final CardMakerMega fragment) {
            this.fragment = fragment;
        }

        public void onClick(final View view) {
            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.fragment.getContext());
            final View inflate = LayoutInflater.from(this.fragment.getContext()).inflate(R.layout.text_inpu_password, (ViewGroup)this.fragment.getView(), false);
            ((TextView)inflate.findViewById(R.id.tv_addcard)).setText("Add Information");
            final EditText editText = inflate.findViewById(R.id.input);
            editText.setHint("Add information");
            // Set to plain text explicitly, unlike the numeric dialogs that inflate the same
            // layout.
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
            editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(50) });
            editText.setText(this.fragment.tv_addInformation.getText().toString());
            alertDialogBuilder.setView(inflate);
            alertDialogBuilder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
                dialog.dismiss();
                // The text is copied unchecked, so an empty entry leaves the information line
                // blank.
                this.fragment.tv_addInformation.setText(editText.getText().toString());
                this.fragment.tv_addInformation.setHint("");
            });
            alertDialogBuilder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel());
            alertDialogBuilder.show();
        }
    }
}
