/*
 * Runs the Neo card maker fragment, whose constructor hands CardMakerBase the Neo layout and the
 * "neo" key. attachListeners binds a click listener to each editable card area, and each nested
 * listener works the same way. On a click it opens an AlertDialog from the text_inpu_password
 * layout, prefilled with the card's current text and limited in length and input type. On OK it
 * writes the entry back to the card view and clears that view's hint; Cancel changes nothing. The
 * set number dialog adds a TextWatcher that inserts the "/" of "xxx/xxx". The weakness and
 * resistance dialogs show only digits and store them with an "x" or "-" prefix.
 */
package com.obrezo.Fragment;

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

import androidx.appcompat.app.AlertDialog;

import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.obrezo.R;

/**
 * Card maker for the Neo set, frames <type>neo<stage>. Its dialog listeners that share a name with
 * the Basic or Rainbow ones are nested here.
 */
public class CardMakerNeo extends CardMakerBase {

    /**
     * The no-argument constructor fixes the layout and key, so every Neo instance starts from the
     * same layout resource and "neo" key.
     */
    public CardMakerNeo() {
        super(R.layout.fragment_cardmakerneo, "neo");
    }

    /**
     * Binds one dialog listener per editable area. Each listener receives this fragment and
     * dereferences its views on click, so those views must already be bound when this runs, or a
     * NullPointerException follows.
     */
    @Override
    void attachListeners() {
        tv_skill1.setOnClickListener(new Skill1ClickListener(this));
        tv_skill1_skill2.setOnClickListener(new Skill2ClickListener(this));
        tv_skill_desc.setOnClickListener(new SkillDescClickListener(this));
        tv_skill_desc_skill2.setOnClickListener(new SkillDescSkill2ClickListener(this));
        iv_addicon2.setOnClickListener(new HpDamage1ClickListener(this));
        iv_addicon2_skill2.setOnClickListener(new HpDamage2ClickListener(this));
        iv_addicon_illus.setOnClickListener(new IllustratorClickListener(this));
        tv_bottom2.setOnClickListener(new SetNumberClickListener(this));
        tv_skill1_weakness.setOnClickListener(new SkillWeaknessClickListener(this));
        tv_skill1_retret.setOnClickListener(new SkillResistanceClickListener(this));
        tv_addInformation.setOnClickListener(new AddInformationClickListener(this));
    }

    /**
     * Supplies the Dexter multi-permission listener used for picking the card picture, giving it
     * this fragment so the callback can reach it.
     */
    @Override
    MultiplePermissionsListener pictureListener() {
        return new ImagePickPermissionListener(this);
    }

    /**
     * Edits the free-text information line: any text, at most 50 characters.
     */
    static class AddInformationClickListener implements View.OnClickListener {

        /**
         * The fragment whose views the dialog reads when it opens and writes on OK; the class is
         * static, so it has no outer instance and needs this explicit reference.
         */
        final CardMakerNeo fragment;

        AddInformationClickListener(final CardMakerNeo fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
            // The fragment's root view is passed only for layout parameters; with attachToRoot
            // false the layout is not added to the fragment, so the dialog can own it.
            View view2 = LayoutInflater.from(fragment.getContext()).inflate(R.layout.text_inpu_password, (ViewGroup) fragment.getView(), false);

            TextView tv_setText = (TextView) view2.findViewById(R.id.tv_addcard);
            tv_setText.setText("Add Information");

            final EditText input = (EditText) view2.findViewById(R.id.input);
            input.setHint("Add information");
            input.setInputType(InputType.TYPE_CLASS_TEXT);
            // InputFilters also run on setText, so a prefilled value longer than 50 characters is
            // cut to 50.
            input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
            // Prefilling with the card's current text means pressing OK without editing keeps the
            // value as it is.
            input.setText(fragment.tv_addInformation.getText().toString());


            builder.setView(view2);
            // The typed text replaces the card text even when it is empty, and clearing the hint
            // keeps the placeholder from showing on a blanked field.
            builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
                dialog.dismiss();
                fragment.tv_addInformation.setText(input.getText().toString());
                fragment.tv_addInformation.setHint("");
            });
            // Cancel closes without touching the card; a new builder and layout are made on every
            // click, so no dialog state survives between opens.
            builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel());

            builder.show();
        }
    }

    /**
     * Edits the first attack's damage: numeric keyboard, at most 3 characters, e.g. "120".
     */
    static class HpDamage1ClickListener implements View.OnClickListener {

        final CardMakerNeo fragment;

        HpDamage1ClickListener(final CardMakerNeo fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
            View view2 = LayoutInflater.from(fragment.getContext()).inflate(R.layout.text_inpu_password, (ViewGroup) fragment.getView(), false);

            TextView tv_setText = (TextView) view2.findViewById(R.id.tv_addcard);
            tv_setText.setText("Add HP Damage");

            final EditText input = (EditText) view2.findViewById(R.id.input);
            input.setHint("Add HP Damage");
            input.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Three characters fit any damage up to 999.
            input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            input.setText(fragment.tv_hpdamage1.getText().toString());

            builder.setView(view2);
            builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
                dialog.dismiss();
                fragment.tv_hpdamage1.setText(input.getText().toString());
                fragment.tv_hpdamage1.setHint("");
            });
            builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel());

            builder.show();

        }

    }

    /**
     * The same dialog as HpDamage1ClickListener, but it reads and writes tv_hpdamage2, the second
     * attack's damage.
     */
    static class HpDamage2ClickListener implements View.OnClickListener {

        final CardMakerNeo fragment;

        HpDamage2ClickListener(final CardMakerNeo fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
            View view2 = LayoutInflater.from(fragment.getContext()).inflate(R.layout.text_inpu_password, (ViewGroup) fragment.getView(), false);

            TextView tv_setText = (TextView) view2.findViewById(R.id.tv_addcard);
            tv_setText.setText("Add HP Damage");

            final EditText input = (EditText) view2.findViewById(R.id.input);
            input.setHint("Add HP Damage");
            input.setInputType(InputType.TYPE_CLASS_NUMBER);
            input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            input.setText(fragment.tv_hpdamage2.getText().toString());

            builder.setView(view2);
            builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
                dialog.dismiss();
                fragment.tv_hpdamage2.setText(input.getText().toString());
                fragment.tv_hpdamage2.setHint("");
            });
            builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel());

            builder.show();

        }

    }

    /**
     * Edits the illustrator name. No input type is set here, so the field keeps whatever the
     * inflated layout gives it; names are capped at 25 characters.
     */
    static class IllustratorClickListener implements View.OnClickListener {

        final CardMakerNeo fragment;

        IllustratorClickListener(final CardMakerNeo fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
            View view2 = LayoutInflater.from(fragment.getContext()).inflate(R.layout.text_inpu_password, (ViewGroup) fragment.getView(), false);

            TextView tv_setText = (TextView) view2.findViewById(R.id.tv_addcard);
            tv_setText.setText("Add Illustrator Name");

            final EditText input = (EditText) view2.findViewById(R.id.input);
            input.setHint("Illustrator Name");
            input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(25)});
            input.setText(fragment.tv_illustrator.getText().toString());

            builder.setView(view2);
            builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
                dialog.dismiss();
                fragment.tv_illustrator.setText(input.getText().toString());
                fragment.tv_illustrator.setHint("");
            });
            builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel());

            builder.show();

        }
    }

    /**
     * Edits the set number, shown as three digits, a slash and three digits, e.g. "025/110".
     */
    static class SetNumberClickListener implements View.OnClickListener {

        final CardMakerNeo fragment;

        SetNumberClickListener(final CardMakerNeo fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
            View view2 = LayoutInflater.from(fragment.getContext()).inflate(R.layout.text_inpu_password, (ViewGroup) fragment.getView(), false);
            // A one-element array gives the watcher and this dialog one mutable length to share.
            // It is made fresh on each click, so every dialog starts from 0.
            final int[] previousCount = {0};

            TextView tv_setText = (TextView) view2.findViewById(R.id.tv_addcard);
            tv_setText.setText("Set Number");

            final EditText input = (EditText) view2.findViewById(R.id.input);
            input.setHint("---/---");
            input.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Seven characters hold exactly "xxx/xxx".
            input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
            // The watcher is attached before the prefill, so the setText below already passes
            // through it: a stored "123" comes back as "123/".
            input.addTextChangedListener(new SetNumberTextWatcher(SetNumberClickListener.this, previousCount, input));
            input.setText(fragment.tv_bottom2.getText().toString());


            builder.setView(view2);
            builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
                dialog.dismiss();
                fragment.tv_bottom2.setText(input.getText().toString());
                fragment.tv_bottom2.setHint("");
            });
            builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel());

            builder.show();
        }

    }

    /**
     * Inserts the slash after the third digit while the set number is typed, and logs each
     * TextWatcher callback under the tag "setNumber".
     */
    static class SetNumberTextWatcher implements TextWatcher {
        final SetNumberClickListener listener;
        /**
         * The text length after the last change. A value of 4 means the text was "xxx/", so a new
         * 3-character text is taken as the slash being deleted, not as typing.
         */
        final int[] previousCount;
        final EditText input;

        SetNumberTextWatcher(final SetNumberClickListener listener, final int[] previousCount, final EditText input) {
            this.listener = listener;
            this.previousCount = previousCount;
            this.input = input;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Logs only; the text is changed only in onTextChanged.
            Log.e("setNumber", "beforeTextChanged: " + charSequence + " " + i + " " + i1 + " " + i2);
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            Log.e("setNumber", "onTextChanged: " + charSequence.length() + " " + i + " " + i1 + " " + i2);
            // Append "/" after the third digit, unless the user is deleting back from "xxx/"
            if (previousCount[0] != 4 && !charSequence.toString().contains("/") && charSequence.length() == 3) {
                // Trace: typing 1, 2, 3 reaches length 3 with a previous length of 2, so setText
                // produces "123/". Deleting the slash then leaves "123" with a previous length of
                // 4, so nothing is appended and 3 is stored. Deleting "3" and typing it again
                // appends the slash once more.
                input.setText(charSequence + "/");
                // Moves the cursor after the inserted slash so the next digit is added at the end.
                input.setSelection(input.getText().length());
                // The nested call has stored the new length, 4, by which a deleted slash is told.
                return;
            }
            // Reached on every change that did not just insert a slash; longer entries such as
            // "123/4" already contain "/" and never match the condition above.
            previousCount[0] = charSequence.length();
        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.e("setNumber", "afterTextChanged: " + s.toString());
        }
    }

    /**
     * Edits the resistance, stored on the card as "-" followed by digits; the dialog shows only
     * the digits.
     */
    static class SkillResistanceClickListener implements View.OnClickListener {

        final CardMakerNeo fragment;

        SkillResistanceClickListener(final CardMakerNeo fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
            View view2 = LayoutInflater.from(fragment.getContext()).inflate(R.layout.text_inpu_password, (ViewGroup) fragment.getView(), false);

            TextView tv_setText = (TextView) view2.findViewById(R.id.tv_addcard);
            tv_setText.setText("Add Resistance");

            final EditText input = (EditText) view2.findViewById(R.id.input);
            input.setHint("Resistance");
            input.setInputType(InputType.TYPE_CLASS_NUMBER);
            input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});

            // Prefill with the number after the "-" prefix, if any
            try {
                // For example, "-30" splits into "" and "30", giving "30". Text without "-" gives
                // a single element, index 1 throws, and the catch below leaves the field empty.
                input.setText(fragment.tv_skill1_retret.getText().toString().split("-")[1]);
            } catch (ArrayIndexOutOfBoundsException ex) {

            }


            builder.setView(view2);
            builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
                dialog.dismiss();
                // Text already starting with "-" is kept as typed; other non-empty text gets the
                // prefix, so "30" becomes "-30"; empty input goes to the last branch.
                if (input.getText().toString().toLowerCase().startsWith("-")) {
                    fragment.tv_skill1_retret.setText(input.getText().toString());
                    fragment.tv_skill1_retret.setHint("");
                } else if (!input.getText().toString().equals("") && !input.getText().toString().equals(null)) {
                    input.setInputType(InputType.TYPE_CLASS_TEXT);
                    input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                    fragment.tv_skill1_retret.setText("-" + input.getText().toString());
                    fragment.tv_skill1_retret.setHint("");
                } else {
                    // An empty entry clears both the value and the hint, leaving the resistance
                    // area blank.
                    fragment.tv_skill1_retret.setText("");
                    fragment.tv_skill1_retret.setHint("");
                }
            });
            builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel());

            builder.show();
        }
    }

    /**
     * Edits the weakness with the same flow as resistance, but the prefix is "x", so "2" is stored
     * as "x2".
     */
    static class SkillWeaknessClickListener implements View.OnClickListener {

        final CardMakerNeo fragment;

        SkillWeaknessClickListener(final CardMakerNeo fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
            View view2 = LayoutInflater.from(fragment.getContext()).inflate(R.layout.text_inpu_password, (ViewGroup) fragment.getView(), false);

            TextView tv_setText = (TextView) view2.findViewById(R.id.tv_addcard);
            tv_setText.setText("Add Weakness");

            final EditText input = (EditText) view2.findViewById(R.id.input);
            input.setHint("Weakness");
            input.setInputType(InputType.TYPE_CLASS_NUMBER);
            input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});

            // Prefill with the number after the "x" prefix, if any
            try {
                // split("x") matches only a lowercase "x", so a stored "X2" gives one element, and
                // the catch leaves the field empty.
                input.setText(fragment.tv_skill1_weakness.getText().toString().split("x")[1]);
            } catch (ArrayIndexOutOfBoundsException ex) {

            }


            builder.setView(view2);
            builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
                dialog.dismiss();
                // Lowercasing before the check means "X2" also counts as prefixed and is stored
                // unchanged.
                if (input.getText().toString().toLowerCase().startsWith("x")) {
                    fragment.tv_skill1_weakness.setText(input.getText().toString());
                    fragment.tv_skill1_weakness.setHint("");
                } else if (!input.getText().toString().equals("") && !input.getText().toString().equals(null)) {
                    input.setInputType(InputType.TYPE_CLASS_TEXT);
                    input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                    fragment.tv_skill1_weakness.setText("x" + input.getText().toString());
                    fragment.tv_skill1_weakness.setHint("");
                } else {
                    fragment.tv_skill1_weakness.setText("");
                    fragment.tv_skill1_weakness.setHint("");
                }
            });
            builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel());

            builder.show();
        }

    }
}
