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
 * Dialog that edits the first attack description in tv_skill_desc. The input type is left as the
 * shared layout defines it.
 */
class CardMakerMega$5 implements View.OnClickListener {
    final CardMakerMega fragment;

    CardMakerMega$5(final CardMakerMega fragment) {
        this.fragment = fragment;
    }

    public void onClick(final View view) {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.fragment.getContext());
        final View inflate = LayoutInflater.from(this.fragment.getContext()).inflate(R.layout.text_inpu_password, (ViewGroup)this.fragment.getView(), false);
        ((TextView)inflate.findViewById(R.id.tv_addcard)).setText("Add description of your attack");
        final EditText editText = (EditText)inflate.findViewById(R.id.input);
        editText.setHint("Add description");
        // Descriptions are limited to 100 characters, the same as the second attack.
        editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(100) });
        editText.setText(this.fragment.tv_skill_desc.getText().toString());
        alertDialogBuilder.setView(inflate);
        alertDialogBuilder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            dialog.dismiss();
            // A non-empty entry is stored as typed.
            if (!editText.getText().toString().equals("") && !editText.getText().toString().equals(null)) {
                this.fragment.tv_skill_desc.setText(editText.getText().toString());
                this.fragment.tv_skill_desc.setHint("");
            } else {
                // An empty entry stores "" and also clears the hint, so the field shows nothing at
                // all rather than a placeholder.
                this.fragment.tv_skill_desc.setText("");
                this.fragment.tv_skill_desc.setHint("");
            }
        });
        alertDialogBuilder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel());
        alertDialogBuilder.show();
    }
}
