/*
 * Opens a text dialog that edits the first skill's name in tv_skill1. The box is prefilled with
 * the label and capped at 20 characters. OK writes the box back and clears the label's hint;
 * Cancel changes nothing.
 */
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
 *add skill1 name edittext
 */
class EseriesSkill1ClickListener implements View.OnClickListener {
    /**
     * The fragment whose context, root view and tv_skill1 label the dialog uses.
     */
    final CardMakerEseries cardMakerEseries;

    EseriesSkill1ClickListener(CardMakerEseries cardMakerEseries) {
        this.cardMakerEseries = cardMakerEseries;
    }

    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(cardMakerEseries.getContext());
        View cardlayout = LayoutInflater.from(cardMakerEseries.getContext()).inflate(R.layout.text_inpu_password, (ViewGroup) cardMakerEseries.getView(), false);
        ((TextView) cardlayout.findViewById(R.id.tv_addcard)).setText("Add your first skill");
        EditText skill1EditText = cardlayout.findViewById(R.id.input);
        skill1EditText.setHint("Add your first skill");
        // No input type is set here, so the box keeps what the layout gives it; only the
        // 20-character cap is added.
        skill1EditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        skill1EditText.setText(cardMakerEseries.tv_skill1.getText().toString());
        builder.setView(cardlayout);

        builder.setPositiveButton(android.R.string.ok, (dialogInterface, i) -> {
            dialogInterface.dismiss();
            cardMakerEseries.tv_skill1.setText(skill1EditText.getText().toString());
            // Clearing the hint means an emptied name leaves the label blank instead of showing a
            // prompt.
            cardMakerEseries.tv_skill1.setHint("");

        });
        builder.setNegativeButton(android.R.string.cancel, (dialogInterface, i) -> dialogInterface.cancel());
        builder.show();
    }
}
