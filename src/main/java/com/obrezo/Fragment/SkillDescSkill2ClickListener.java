/*
 * Edits the attack description for the second skill. It pre-fills from tv_skill_desc_skill2, caps
 * input at 100 characters, and on OK copies the text back as typed, including an empty string.
 * Cancel changes nothing.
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

class SkillDescSkill2ClickListener implements View.OnClickListener {

    final CardMakerNeo fragment;

    SkillDescSkill2ClickListener(final CardMakerNeo fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
        // Inflated with the fragment's root only for layout params; the dialog becomes the view's
        // parent.
        View view2 = LayoutInflater.from(fragment.getContext()).inflate(R.layout.text_inpu_password, (ViewGroup) fragment.getView(), false);

        TextView tv_setText = (TextView) view2.findViewById(R.id.tv_addcard);
        tv_setText.setText("Add description of your attack");

        final EditText input = (EditText) view2.findViewById(R.id.input);
        input.setHint("Add description");
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        // Pre-filled with the current description so an edit starts from the existing wording.
        input.setText(fragment.tv_skill_desc_skill2.getText().toString());

        builder.setView(view2);
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            dialog.dismiss();
            fragment.tv_skill_desc_skill2.setText(input.getText().toString());
            // With the hint cleared, an empty description appears blank on the card.
            fragment.tv_skill_desc_skill2.setHint("");

        });
        builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel());

        builder.show();
    }

}
