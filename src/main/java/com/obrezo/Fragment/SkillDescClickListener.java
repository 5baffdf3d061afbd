/*
 * Edits the attack description for the first skill in a dialog. The input starts with the current
 * tv_skill_desc text and is limited to 100 characters. On OK, the typed text replaces the
 * description, and the hint is cleared in every case. Cancel leaves the description unchanged.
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

class SkillDescClickListener implements View.OnClickListener {

    final CardMakerNeo fragment;

    SkillDescClickListener(final CardMakerNeo fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
        // The parent is used only for layout params; attachToRoot false leaves the view free for
        // the dialog.
        View view2 = LayoutInflater.from(fragment.getContext()).inflate(R.layout.text_inpu_password, (ViewGroup) fragment.getView(), false);

        TextView tv_setText = (TextView) view2.findViewById(R.id.tv_addcard);
        tv_setText.setText("Add description of your attack");

        final EditText input = (EditText) view2.findViewById(R.id.input);
        input.setHint("Add description");
        // The 100-character cap is wider than the 20 allowed for skill names, since this field
        // holds a sentence rather than a label.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});

        input.setText(fragment.tv_skill_desc.getText().toString());

        builder.setView(view2);
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            dialog.dismiss();
            // A non-empty entry is copied into the description as typed.
            if (!input.getText().toString().equals("") && !input.getText().toString().equals(null)) {
                fragment.tv_skill_desc.setText(input.getText().toString());
                fragment.tv_skill_desc.setHint("");
            } else {
                // Empty input sets the text to "" and removes the hint, so the card shows no
                // description at all rather than placeholder text.
                fragment.tv_skill_desc.setText("");
                fragment.tv_skill_desc.setHint("");
            }

        });
        builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel());

        builder.show();

    }
}
