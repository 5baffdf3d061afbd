/*
 * Edits the third skill's attack description on the card fragment through a text dialog. A click
 * inflates the shared input layout, limits it to 100 characters and starts it with the current
 * text of tv_skill_desc_skill3. OK copies the edited text back into that view, and Cancel
 * dismisses the dialog without touching it.
 */
package com.obrezo.Fragment;

import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.obrezo.R;

class Skill3DescriptionClickListener implements View.OnClickListener{
    final CardMakerRainbow fragment;

    Skill3DescriptionClickListener(CardMakerRainbow fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        final EditText input;
        final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
        // Inflated against the fragment's root for correct layout parameters, but not attached,
        // since the dialog owns the view.
        View dialogLayout = LayoutInflater.from(fragment.getContext()).inflate(R.layout.text_inpu_password,
                (ViewGroup) fragment.getView(), false);
        TextView title = dialogLayout.findViewById(R.id.tv_addcard);
        title.setText("Add description of your attack");
        input = dialogLayout.findViewById(R.id.input);
        input.setHint("Add Description");
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        // Starting from the label's current text means an untouched OK leaves the description as
        // it was.
        input.setText(fragment.tv_skill_desc_skill3.getText().toString());

        builder.setView(dialogLayout);
        // Set up the buttons
        builder.setPositiveButton(android.R.string.ok,  (dialog, which) -> {
            // Here you get get input text from the Edittext
            dialog.dismiss();
            // A non-empty entry replaces the label text. Otherwise the label is blanked, and in
            // both cases the hint is removed.
            if(!input.getText().toString().equals("") && !input.getText().toString().equals(null)){
                fragment.tv_skill_desc_skill3.setText(input.getText().toString());
                fragment.tv_skill_desc_skill3.setHint("");
            }else {
                fragment.tv_skill_desc_skill3.setText("");
                fragment.tv_skill_desc_skill3.setHint("");
            }

        });
        builder.setNegativeButton(android.R.string.cancel,  (dialog, which) -> dialog.cancel());
        builder.show();
    }
}
