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
 * Dialog that edits the second attack's HP damage in tv_hpdamage2. It matches the first-attack
 * dialog except for the target view.
 */
class CardMakerMega$8 implements View.OnClickListener {
    final CardMakerMega fragment;

    CardMakerMega$8(final CardMakerMega fragment) {
        this.fragment = fragment;
    }

    public void onClick(final View view) {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.fragment.getContext());
        final View inflate = LayoutInflater.from(this.fragment.getContext()).inflate(R.layout.text_inpu_password, (ViewGroup)this.fragment.getView(), false);
        ((TextView)inflate.findViewById(R.id.tv_addcard)).setText("Add HP Damage");
        final EditText editText = (EditText)inflate.findViewById(R.id.input);
        editText.setHint("Add HP Damage");
        // Input type 2 gives a numeric keyboard with no sign or decimal point.
        editText.setInputType(2);
        // At most three digits, so values run up to 999.
        editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(3) });
        editText.setText(this.fragment.tv_hpdamage2.getText().toString());
        alertDialogBuilder.setView(inflate);
        alertDialogBuilder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            dialog.dismiss();
            this.fragment.tv_hpdamage2.setText(editText.getText().toString());
            // Clearing the hint means an empty entry leaves the view blank.
            this.fragment.tv_hpdamage2.setHint("");
        });
        alertDialogBuilder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel());
        alertDialogBuilder.show();
    }
}
