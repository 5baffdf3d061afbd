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
 * Dialog that edits the illustrator name in tv_illustrator. The input type is left as the shared
 * layout defines it.
 */
class CardMakerMega$9 implements View.OnClickListener {
    final CardMakerMega fragment;

    CardMakerMega$9(final CardMakerMega fragment) {
        this.fragment = fragment;
    }

    public void onClick(final View view) {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.fragment.getContext());
        final View inflate = LayoutInflater.from(this.fragment.getContext()).inflate(R.layout.text_inpu_password, (ViewGroup)this.fragment.getView(), false);
        ((TextView)inflate.findViewById(R.id.tv_addcard)).setText("Add Illustrator Name");
        final EditText editText = (EditText)inflate.findViewById(R.id.input);
        editText.setHint("Illustrator Name");
        // Names are limited to 25 characters. The filter also applies to the prefilled text, so a
        // longer stored name opens already cut short.
        editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(25) });
        editText.setText(this.fragment.tv_illustrator.getText().toString());
        alertDialogBuilder.setView(inflate);
        alertDialogBuilder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            dialog.dismiss();
            // Saving happens only on OK. Cancel leaves tv_illustrator unchanged.
            this.fragment.tv_illustrator.setText(editText.getText().toString());
            // Clearing the hint means an empty name leaves the view blank.
            this.fragment.tv_illustrator.setHint("");
        });
        alertDialogBuilder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel());
        alertDialogBuilder.show();
    }
}
