/*
 * Runs the Rainbow card maker fragment, which adds a third attack to the shared CardMakerBase
 * flow. attachListeners first sets up the third attack's energy row and registers its two add
 * icons, then binds a dialog listener to each editable area. Each nested listener opens an
 * AlertDialog from text_inpu_password, prefilled with the card's current text and limited in
 * length and sometimes to digits. On OK it writes the entry back to the card view and clears that
 * view's hint; Cancel leaves the card as it was. The set number dialog uses a watcher that inserts
 * the "/" after the third digit.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.obrezo.R;

/**
 * Card maker for the Rainbow set, frames colorlessrainbow<stage>, with a third attack. Its dialog
 * listeners that share a name with the Basic or Neo ones are nested here.
 */
public class CardMakerRainbow extends CardMakerBase {
    /**
     * Not read anywhere in this class.
     */
    LinearLayout linearLayoutAddImage;
    /**
     * The third attack's name, description and damage views. attachListeners calls
     * setOnClickListener on the first two, so they must be bound before it runs.
     */
    TextView tv_skill1_skill3, tv_skill_desc_skill3, tv_hpdamage3;
    /**
     * iv_addicon_skill3 and iv_addicon2_skill3 are added to addButtons, and attachListeners binds
     * a click listener on iv_addicon2_skill3.
     */
    ImageView iv_addicon_skill3, iv_addicon2_skill3, skill_ability3;
    RecyclerView rv_skill3;

    /**
     * Hands CardMakerBase the Rainbow layout and the "rainbow" key, the same for every instance.
     */
    public CardMakerRainbow() {
        super(R.layout.fragment_cardmakerrainbow, "rainbow");
    }

    /**
     * Sets up the third attack before any listener is bound: addEnergyRow gets 5 together with the
     * third attack's icon, list and ability views, and both third-attack icons join the inherited
     * addButtons collection.
     */
    @Override
    void attachListeners() {
        addEnergyRow(5, iv_addicon_skill3, rv_skill3, skill_ability3);
        addButtons.add(iv_addicon_skill3);
        addButtons.add(iv_addicon2_skill3);
        // The Skill1, Skill2, HpDamage1, HpDamage2, Illustrator and SetNumber names resolve to the
        // classes nested below, which take a CardMakerRainbow.
        tv_skill1.setOnClickListener(new Skill1ClickListener(this));
        tv_skill1_skill2.setOnClickListener(new Skill2ClickListener(this));
        // The third attack uses SkillGxClickListener, Skill3DescriptionClickListener and
        // HpDamageClickListener for its name, description and damage.
        tv_skill1_skill3.setOnClickListener(new SkillGxClickListener(this));
        tv_skill_desc.setOnClickListener(new AttackDescriptionClickListener(this));
        tv_skill_desc_skill2.setOnClickListener(new Skill2DescriptionClickListener(this));
        tv_skill_desc_skill3.setOnClickListener(new Skill3DescriptionClickListener(this));
        iv_addicon2.setOnClickListener(new HpDamage1ClickListener(this));
        iv_addicon2_skill2.setOnClickListener(new HpDamage2ClickListener(this));
        iv_addicon2_skill3.setOnClickListener(new HpDamageClickListener(this));
        iv_addicon_illus.setOnClickListener(new IllustratorClickListener(this));
        tv_bottom2.setOnClickListener(new SetNumberClickListener(this));
        tv_skill1_weakness.setOnClickListener(new WeaknessClickListener(this));
        tv_skill1_retret.setOnClickListener(new ResistanceClickListener(this));
    }

    /**
     * Supplies the Dexter multi-permission listener used for picking the card picture, bound to
     * this fragment.
     */
    @Override
    MultiplePermissionsListener pictureListener() {
        return new PermissionListener(this);
    }

    /**
     * Edits the first attack's name: free text, at most 20 characters.
     */
    static class Skill1ClickListener implements View.OnClickListener{
        final CardMakerRainbow fragment;

        Skill1ClickListener(CardMakerRainbow fragment) {
            this.fragment = fragment;
        }

        public void onClick(View v) {

            final EditText input;
            final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
            // The fragment's root view gives layout parameters only; with attachToRoot false the
            // dialog owns the view.
            View dialogLayout = LayoutInflater.from(fragment.getContext()).inflate(R.layout.text_inpu_password,
                    (ViewGroup) fragment.getView(), false);
            TextView title = dialogLayout.findViewById(R.id.tv_addcard);
            title.setText("Add your first skill");
            input = dialogLayout.findViewById(R.id.input);
            input.setHint("Add your first skill");
            input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            // The prefill passes through the 20-character filter, so a longer current name is cut,
            // and OK without edits keeps the name otherwise unchanged.
            input.setText(fragment.tv_skill1.getText().toString());

            builder.setView(dialogLayout);
            // Set up the buttons
            builder.setPositiveButton(android.R.string.ok,  (dialog, which) -> {
                // Here you get get input text from the Edittext
                dialog.dismiss();
                // Empty input is stored as an empty name, and the cleared hint keeps the
                // placeholder hidden.
                fragment.tv_skill1.setText(input.getText().toString());
                fragment.tv_skill1.setHint("");

            });
            builder.setNegativeButton(android.R.string.cancel,  (dialog, which) -> dialog.cancel());

            builder.show();
        }
    }

    /**
     * The same dialog as Skill1ClickListener, but it reads and writes tv_skill1_skill2, the second
     * attack's name.
     */
    static class Skill2ClickListener implements View.OnClickListener{
        final CardMakerRainbow fragment;

        Skill2ClickListener(CardMakerRainbow fragment) {
            this.fragment = fragment;
        }

        public void onClick(View v) {
            final EditText input;
            final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
            View dialogLayout = LayoutInflater.from(fragment.getContext()).inflate(R.layout.text_inpu_password,
                    (ViewGroup) fragment.getView(), false);
            TextView title = dialogLayout.findViewById(R.id.tv_addcard);
            title.setText("Add your second skill");
            input = dialogLayout.findViewById(R.id.input);
            input.setHint("Add your second skill");
            input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            input.setText(fragment.tv_skill1_skill2.getText().toString());

            builder.setView(dialogLayout);
            // Set up the buttons
            builder.setPositiveButton(android.R.string.ok,  (dialog, which) -> {
                // Here you get get input text from the Edittext
                dialog.dismiss();
                fragment.tv_skill1_skill2.setText(input.getText().toString());
                fragment.tv_skill1_skill2.setHint("");

            });
            builder.setNegativeButton(android.R.string.cancel,  (dialog, which) -> dialog.cancel());

            builder.show();
        }
    }

    /**
     * Edits the first attack's damage: numeric keyboard, at most 3 characters, e.g. "60".
     */
    static class HpDamage1ClickListener implements View.OnClickListener {
        /**
         * Static nested class, so the fragment is kept explicitly and used for its context, root
         * view and damage view.
         */
        final CardMakerRainbow rainbow;

        HpDamage1ClickListener(CardMakerRainbow rainbow) {
            this.rainbow = rainbow;
        }

        public void onClick(View view) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.rainbow.getContext());
            View inflate = LayoutInflater.from(this.rainbow.getContext()).inflate(R.layout.text_inpu_password, (ViewGroup) rainbow.getView(), false);
            ((TextView) inflate.findViewById(R.id.tv_addcard)).setText("Add HP Damage");
            final EditText editText = inflate.findViewById(R.id.input);
            editText.setHint("Add HP Damage");
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            editText.setText(rainbow.tv_hpdamage1.getText().toString());
            builder.setView(inflate);
            builder.setPositiveButton(android.R.string.ok, (dialog, i) -> {
                dialog.dismiss();
                this.rainbow.tv_hpdamage1.setText(editText.getText().toString());
                this.rainbow.tv_hpdamage1.setHint("");
            });
            builder.setNegativeButton(android.R.string.cancel, (dialog, i) -> dialog.cancel());
            builder.show();
        }
    }

    /**
     * The same dialog as HpDamage1ClickListener, but it reads and writes tv_hpdamage2.
     */
    static class HpDamage2ClickListener implements View.OnClickListener {
        final CardMakerRainbow rainbow;

        HpDamage2ClickListener(CardMakerRainbow rainbow) {
            this.rainbow = rainbow;
        }

        public void onClick(View view) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.rainbow.getContext());
            View inflate = LayoutInflater.from(this.rainbow.getContext()).inflate(R.layout.text_inpu_password, (ViewGroup) rainbow.getView(), false);
            ((TextView) inflate.findViewById(R.id.tv_addcard)).setText("Add HP Damage");
            final EditText editText = inflate.findViewById(R.id.input);
            editText.setHint("Add HP Damage");
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            editText.setText(rainbow.tv_hpdamage2.getText().toString());
            builder.setView(inflate);
            builder.setPositiveButton(android.R.string.ok, (dialog, i) -> {
                dialog.dismiss();
                this.rainbow.tv_hpdamage2.setText(editText.getText().toString());
                this.rainbow.tv_hpdamage2.setHint("");
            });
            builder.setNegativeButton(android.R.string.cancel, (dialog, i) -> dialog.cancel());
            builder.show();
        }
    }

    /**
     * Edits the illustrator name, at most 25 characters; the input type stays as the inflated
     * layout sets it.
     */
    static class IllustratorClickListener implements View.OnClickListener{
        final CardMakerRainbow fragment;

        IllustratorClickListener(CardMakerRainbow fragment) {
            this.fragment = fragment;
        }

        public void onClick(View v) {
            final EditText input;
            final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
            View dialogLayout = LayoutInflater.from(fragment.getContext()).inflate(R.layout.text_inpu_password,
                    (ViewGroup) fragment.getView(), false);
            TextView title = dialogLayout.findViewById(R.id.tv_addcard);
            title.setText("Add Illustrator Name");
            input = dialogLayout.findViewById(R.id.input);
            input.setHint("Illustrator Name");
            input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(25)});
            input.setText(fragment.tv_illustrator.getText().toString());
            builder.setView(dialogLayout);
            // Set up the buttons
            builder.setPositiveButton(android.R.string.ok,  (dialog, which) -> {
                // Here you get get input text from the Edittext
                dialog.dismiss();
                fragment.tv_illustrator.setText(input.getText().toString());
                fragment.tv_illustrator.setHint("");

            });
            builder.setNegativeButton(android.R.string.cancel,  (dialog, which) -> dialog.cancel());

            builder.show();
        }
    }

    /**
     * Edits the set number in the "xxx/xxx" form, at most 7 characters on a numeric keyboard.
     */
    static class SetNumberClickListener implements View.OnClickListener{
        final CardMakerRainbow fragment;

        SetNumberClickListener(CardMakerRainbow fragment) {
            this.fragment = fragment;
        }

        public void onClick(View v) {
            final EditText input;
            final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
            View dialogLayout = LayoutInflater.from(fragment.getContext()).inflate(R.layout.text_inpu_password,
                    (ViewGroup) fragment.getView(), false);
            // The shared last-length box for the watcher, created per click so each dialog starts
            // from 0; it is never reassigned, which lets the watcher keep it.
            int[] previousCount = {0};
            TextView title = dialogLayout.findViewById(R.id.tv_addcard);
            title.setText("Set Number");
            input = dialogLayout.findViewById(R.id.input);
            input.setHint("---/---");
            input.setInputType(InputType.TYPE_CLASS_NUMBER);
            input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
            // Attached before the prefill, so a stored "123" is shown as "123/" as soon as the
            // dialog opens.
            input.addTextChangedListener(new SetNumberTextWatcher(this, previousCount, input));
            input.setText(fragment.tv_bottom2.getText().toString());
            builder.setView(dialogLayout);
            // Set up the buttons
            builder.setPositiveButton(android.R.string.ok,  (dialog, which) -> {
                // Here you get get input text from the Edittext
                dialog.dismiss();
                // Whatever the field holds is stored, including a partial "12" or an empty string.
                fragment.tv_bottom2.setText(input.getText().toString());
                fragment.tv_bottom2.setHint("");

            });
            builder.setNegativeButton(android.R.string.cancel,  (dialog, which) -> dialog.cancel());

            builder.show();
        }
    }

    /**
     * Uses the same slash logic as CardMakerNeo.SetNumberTextWatcher, with the shared
     * previousCount as its only memory between calls.
     */
    static class SetNumberTextWatcher implements TextWatcher {
        final SetNumberClickListener listener;
        final int[] previousCount;
        final EditText input;

        SetNumberTextWatcher(SetNumberClickListener listener, int[] previousCount, EditText input) {
            this.listener = listener;
            this.previousCount = previousCount;
            this.input = input;
        }


        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.e("setNumber", "beforeTextChanged: "+s+" "+start+" "+count+" "+after);

        }

        // this is where we perform the main operation

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.e("setNumber", "onTextChanged: "+s.length()+" "+start+" "+before+" "+count);
            // append "/" after the third digit, unless the user just erased it
            if (previousCount[0] != 4 && !s.toString().contains("/") && s.length() == 3) {
                // Trace: "12" followed by "3" reaches length 3 with previousCount 2, so the text
                // becomes "123/". The nested call stores 4, so deleting the slash afterwards does
                // not add it back.
                input.setText(s + "/");
                input.setSelection(input.getText().length());
                // The nested call has stored the new length, 4, by which a deleted slash is told.
                return;
            }
            // Records the length for the next call; once "/" is present, later lengths such as 5
            // to 7 never match the insert condition.
            previousCount[0] = s.length();

        }

        /**
         * Logs only; the text is left unchanged here.
         */
        public void afterTextChanged(Editable s) {
            Log.e("setNumber", "afterTextChanged: "+s.toString()); }
    }
}
