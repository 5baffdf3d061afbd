/*
 * Edits the card's second skill name through the same dialog flow as the first skill. It reads
 * from and writes to tv_skill1_skill2, and limits input to 20 characters. The field changes only
 * when OK is pressed.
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

class Skill2ClickListener implements View.OnClickListener {

    final CardMakerNeo fragment;

    Skill2ClickListener(final CardMakerNeo fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
        // Inflated against the fragment's root for layout params only; the dialog hosts the view,
        // not the fragment.
        View view2 = LayoutInflater.from(fragment.getContext()).inflate(R.layout.text_inpu_password, (ViewGroup) fragment.getView(), false);

        TextView tv_setText = (TextView) view2.findViewById(R.id.tv_addcard);
        tv_setText.setText("Add your second skill");

        final EditText input = (EditText) view2.findViewById(R.id.input);
        input.setHint("Add your second skill");
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        // Pre-filling with the current value lets the user adjust the existing name instead of
        // retyping it.
        input.setText(fragment.tv_skill1_skill2.getText().toString());
        builder.setView(view2);
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            dialog.dismiss();
            fragment.tv_skill1_skill2.setText(input.getText().toString());
            // Once confirmed, the hint is cleared so an empty value displays as blank.
            fragment.tv_skill1_skill2.setHint("");
        });
        builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel());

        builder.show();
    }

}
