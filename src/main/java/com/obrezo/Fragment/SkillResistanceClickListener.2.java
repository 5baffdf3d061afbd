package com.obrezo.Fragment;

import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.obrezo.R;

/**
 * Opens a dialog that edits tv_skill1_retret, whose text is kept as "-" followed by the number.
 */
class SkillResistanceClickListener implements View.OnClickListener {

    final CardMakerNeo fragment;

    SkillResistanceClickListener(final CardMakerNeo fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
        // The fragment view is passed only for layout params; false keeps the view unattached so
        // the dialog can host it.
        View view2 = LayoutInflater.from(fragment.getContext()).inflate(R.layout.text_inpu_password, (ViewGroup) fragment.getView(), false);

        TextView tv_setText = (TextView) view2.findViewById(R.id.tv_addcard);
        tv_setText.setText("Add Resistance");

        final EditText input = (EditText) view2.findViewById(R.id.input);
        input.setHint("Resistance");
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});

        // Prefill with the number after the "-" prefix, if any
        try {
            // For example "-30" splits into "" and "30", so "30" is shown. A label without "-" has
            // no second part, and the catch leaves the field empty.
            input.setText(fragment.tv_skill1_retret.getText().toString().split("-")[1]);
        } catch (ArrayIndexOutOfBoundsException ex) {

        }


        builder.setView(view2);
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            dialog.dismiss();
            // Text that already carries the prefix is stored unchanged.
            if (input.getText().toString().toLowerCase().startsWith("-")) {
                fragment.tv_skill1_retret.setText(input.getText().toString());
                fragment.tv_skill1_retret.setHint("");
            } else if (!input.getText().toString().equals("") && !input.getText().toString().equals(null)) {
                input.setInputType(InputType.TYPE_CLASS_TEXT);
                input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                // Any other non-empty entry gets the prefix, so "30" is stored as "-30".
                fragment.tv_skill1_retret.setText("-" + input.getText().toString());
                fragment.tv_skill1_retret.setHint("");
            } else {
                // Empty input clears the label. The hint is removed too, so nothing is shown.
                fragment.tv_skill1_retret.setText("");
                fragment.tv_skill1_retret.setHint("");
            }
        });
        builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel());

        builder.show();
    }
}
