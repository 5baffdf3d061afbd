package com.obrezo.Fragment;

import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.obrezo.R;

/**
 * Dialog that edits the card name in tv_cardname. The title text and input type are left as the
 * shared layout defines them.
 */
class CardMakerMega$2 implements View.OnClickListener {
    final CardMakerMega fragment;

    CardMakerMega$2(final CardMakerMega fragment) {
        this.fragment = fragment;
    }

    public void onClick(final View view) {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.fragment.getContext());
        // Passing the fragment's view as parent with attach false gives correct layout params
        // without adding the view twice.
        final View inflate = LayoutInflater.from(this.fragment.getContext()).inflate(R.layout.text_inpu_password, (ViewGroup)this.fragment.getView(), false);
        final EditText editText = (EditText)inflate.findViewById(R.id.input);
        editText.setHint("Card Name");
        // The card name is limited to 16 characters.
        editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(16) });
        editText.setText(this.fragment.tv_cardname.getText().toString());
        alertDialogBuilder.setView(inflate);
        alertDialogBuilder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            dialog.dismiss();
            this.fragment.tv_cardname.setText(editText.getText().toString());
            // Clearing the hint means an empty name leaves the view blank.
            this.fragment.tv_cardname.setHint("");
        });
        alertDialogBuilder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel());
        alertDialogBuilder.show();
    }
}
