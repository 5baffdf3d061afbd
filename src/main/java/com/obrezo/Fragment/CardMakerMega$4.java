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
 * Dialog that edits the second skill name in tv_skill1_skill2. It mirrors the first-skill dialog
 * but writes to a different view.
 */
class CardMakerMega$4 implements View.OnClickListener {
    final CardMakerMega fragment;

    CardMakerMega$4(final CardMakerMega fragment) {
        this.fragment = fragment;
    }

    public void onClick(final View view) {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.fragment.getContext());
        final View inflate = LayoutInflater.from(this.fragment.getContext()).inflate(R.layout.text_inpu_password, (ViewGroup)this.fragment.getView(), false);
        ((TextView)inflate.findViewById(R.id.tv_addcard)).setText("Add your second skill");
        final EditText editText = (EditText)inflate.findViewById(R.id.input);
        editText.setHint("Add your second skill");
        // Limited to 20 characters, the same as the first skill.
        editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(20) });
        editText.setText(this.fragment.tv_skill1_skill2.getText().toString());
        alertDialogBuilder.setView(inflate);
        alertDialogBuilder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            dialog.dismiss();
            // Saving happens only on OK. Cancel leaves tv_skill1_skill2 unchanged.
            this.fragment.tv_skill1_skill2.setText(editText.getText().toString());
            // Clearing the hint means an empty name leaves the view blank instead of showing its
            // placeholder.
            this.fragment.tv_skill1_skill2.setHint("");
        });
        alertDialogBuilder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel());
        alertDialogBuilder.show();
    }
}
