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
 * Dialog for the "x"-prefixed value in its card field. The value is stored with a leading "x", but
 * only the number after it is edited here.
 */
class CardMakerMega$11 implements View.OnClickListener {
    final CardMakerMega fragment;

    CardMakerMega$11(final CardMakerMega fragment) {
        this.fragment = fragment;
    }

    public void onClick(final View view) {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.fragment.getContext());
        final View inflate = LayoutInflater.from(this.fragment.getContext()).inflate(R.layout.text_inpu_password, (ViewGroup)this.fragment.getView(), false);
        ((TextView)inflate.findViewById(R.id.tv_addcard)).setText("Add Weakness");
        final EditText editText = (EditText)inflate.findViewById(R.id.input);
        editText.setHint("Weakness");
        editText.setInputType(2);
        // The input takes at most three characters on a numeric keyboard.
        editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(3) });
        try {
            // Strips the prefix for editing: "x20".split("x")[1] is "20". Stored text with no "x",
            // or empty text, gives a one-element array, and the catch leaves the input empty.
            editText.setText(this.fragment.tv_skill1_weakness.getText().toString().split("x")[1]);
        }
        catch (ArrayIndexOutOfBoundsException ex) {}
        alertDialogBuilder.setView(inflate);
        alertDialogBuilder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            dialog.dismiss();
            // Input that already starts with "x" is stored as typed, and the hint is left as it
            // was.
            if (editText.getText().toString().toLowerCase().startsWith("x")) {
                this.fragment.tv_skill1_weakness.setText(editText.getText().toString());
            } else if (!editText.getText().toString().equals("") && !editText.getText().toString().equals(null)) {
                editText.setInputType(1);
                editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(6) });
                // Otherwise the "x" is added back: "20" is stored as "x20".
                this.fragment.tv_skill1_weakness.setText("x" + editText.getText().toString());
                this.fragment.tv_skill1_weakness.setHint("");
            } else {
                // Empty input clears the field and its hint, so nothing is shown.
                this.fragment.tv_skill1_weakness.setText("");
                this.fragment.tv_skill1_weakness.setHint("");
            }
        });
        alertDialogBuilder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel());
        alertDialogBuilder.show();
    }
}
