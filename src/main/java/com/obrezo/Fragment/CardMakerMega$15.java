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
 * Dialog that edits the free-text information line in tv_addInformation.
 */
class CardMakerMega$15 implements View.OnClickListener {
    final CardMakerMega fragment;

    CardMakerMega$15(final CardMakerMega fragment) {
        this.fragment = fragment;
    }

    public void onClick(final View view) {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.fragment.getContext());
        final View inflate = LayoutInflater.from(this.fragment.getContext()).inflate(R.layout.text_inpu_password, (ViewGroup)this.fragment.getView(), false);
        ((TextView)inflate.findViewById(R.id.tv_addcard)).setText("Add Information");
        final EditText editText = (EditText)inflate.findViewById(R.id.input);
        editText.setHint("Add information");
        // Input type 1 is plain text.
        editText.setInputType(1);
        // At most 50 characters. The filter also applies to the prefilled text below, so a longer
        // stored value opens already cut short.
        editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(50) });
        editText.setText(this.fragment.tv_addInformation.getText().toString());
        alertDialogBuilder.setView(inflate);
        alertDialogBuilder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            dialog.dismiss();
            this.fragment.tv_addInformation.setText(editText.getText().toString());
            // Clearing the hint means an empty entry leaves the view blank instead of showing its
            // placeholder.
            this.fragment.tv_addInformation.setHint("");
        });
        alertDialogBuilder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel());
        alertDialogBuilder.show();
    }
}
