package com.obrezo.Fragment;

import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.obrezo.R;

/**
 * Dialog for the "-"-prefixed value in tv_skill1_retret. Only the number after the "-" is edited
 * here.
 */
class CardMakerMega$12 implements View.OnClickListener {
    final CardMakerMega fragment;

    CardMakerMega$12(final CardMakerMega fragment) {
        this.fragment = fragment;
    }

    public void onClick(final View view) {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.fragment.getContext());
        final View inflate = LayoutInflater.from(this.fragment.getContext()).inflate(R.layout.text_inpu_password, (ViewGroup)this.fragment.getView(), false);
        ((TextView)inflate.findViewById(R.id.tv_addcard)).setText("Add Resistance");
        final EditText editText = (EditText)inflate.findViewById(R.id.input);
        editText.setHint("Resistance");
        editText.setInputType(2);
        // The input takes at most three characters on a numeric keyboard, with no sign allowed.
        editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(3) });
        try {
            // "-20".split("-") gives ["", "20"], so index 1 is the number. Text without a "-", or
            // empty text, has no index 1, and the catch leaves the input empty.
            editText.setText(this.fragment.tv_skill1_retret.getText().toString().split("-")[1]);
        }
        catch (ArrayIndexOutOfBoundsException ex) {}
        alertDialogBuilder.setView(inflate);
        alertDialogBuilder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            dialog.dismiss();
            // Input that already starts with "-" is stored unchanged.
            if (editText.getText().toString().toLowerCase().startsWith("-")) {
                this.fragment.tv_skill1_retret.setText(editText.getText().toString());
                this.fragment.tv_skill1_retret.setHint("");
            } else if (!editText.getText().toString().equals("") && !editText.getText().toString().equals(null)) {
                editText.setInputType(1);
                editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(6) });
                // Otherwise the "-" is added back: "20" is stored as "-20".
                this.fragment.tv_skill1_retret.setText("-" + editText.getText().toString());
                this.fragment.tv_skill1_retret.setHint("");
            } else {
                // Empty input clears both the text and the hint, so the field shows nothing.
                this.fragment.tv_skill1_retret.setText("");
                this.fragment.tv_skill1_retret.setHint("");
            }
        });
        alertDialogBuilder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel());
        alertDialogBuilder.show();
    }
}
