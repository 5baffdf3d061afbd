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
 * Dialog that edits the first skill name in tv_skill1. It reuses the shared input layout and sets
 * its own title.
 */
class CardMakerMega$3 implements View.OnClickListener {
    final CardMakerMega fragment;

    CardMakerMega$3(final CardMakerMega fragment) {
        this.fragment = fragment;
    }

    public void onClick(final View view) {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.fragment.getContext());
        final View inflate = LayoutInflater.from(this.fragment.getContext()).inflate(R.layout.text_inpu_password, (ViewGroup)this.fragment.getView(), false);
        ((TextView)inflate.findViewById(R.id.tv_addcard)).setText("Add your first skill");
        final EditText editText = (EditText)inflate.findViewById(R.id.input);
        editText.setHint("Add your first skill");
        // Skill names are limited to 20 characters, the same as the second skill.
        editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(20) });
        editText.setText(this.fragment.tv_skill1.getText().toString());
        alertDialogBuilder.setView(inflate);
        alertDialogBuilder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            dialog.dismiss();
            // Saving happens only on OK. Cancel leaves tv_skill1 unchanged.
            this.fragment.tv_skill1.setText(editText.getText().toString());
            // Clearing the hint means an empty name leaves the view blank instead of showing its
            // placeholder.
            this.fragment.tv_skill1.setHint("");
        });
        alertDialogBuilder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel());
        alertDialogBuilder.show();
    }
}
