/*
 * Opens a numeric dialog that edits tv_skill1_retret, whose value is kept with a leading minus
 * sign. The box is prefilled with the part of the label after the first "-". On OK, typed digits
 * are stored back with "-" added, text already starting with "-" is stored as typed, and an empty
 * box clears the label.
 */
package com.obrezo.Fragment;

import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.obrezo.R;

/**
 * Add Resistance
 */
class EseriesResistanceClickListener implements View.OnClickListener {
    /**
     * The fragment whose context, root view and tv_skill1_retret label the dialog uses.
     */
    final CardMakerEseries cardMakerEseries;

    EseriesResistanceClickListener(CardMakerEseries cardMakerEseries) {
        this.cardMakerEseries = cardMakerEseries;
    }

    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(cardMakerEseries.getContext());
        View cardlayout = LayoutInflater.from(cardMakerEseries.getContext()).inflate(R.layout.text_inpu_password, (ViewGroup) cardMakerEseries.getView(), false);
        ((TextView) cardlayout.findViewById(R.id.tv_addcard)).setText("Add Resistance");
        EditText skill1ResistanceEditText = cardlayout.findViewById(R.id.input);
        skill1ResistanceEditText.setHint("Resistance");
        skill1ResistanceEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        skill1ResistanceEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        try {
            // For a label "-20", split gives ["", "20"], so the box starts with "20". An empty
            // label, or one with no minus or nothing after it, has no second element; the index
            // then throws and the box simply starts empty.
            skill1ResistanceEditText.setText(cardMakerEseries.tv_skill1_retret.getText().toString().split("-")[1]);
        } catch (ArrayIndexOutOfBoundsException ignored) {
        }
        builder.setView(cardlayout);
        builder.setPositiveButton(android.R.string.ok, (dialogInterface, i) -> {
            dialogInterface.dismiss();
            // Input that already carries the sign, such as "-30", is stored unchanged so the sign
            // is not doubled.
            if (skill1ResistanceEditText.getText().toString().toLowerCase().startsWith("-")) {
                cardMakerEseries.tv_skill1_retret.setText(skill1ResistanceEditText.getText().toString());
                cardMakerEseries.tv_skill1_retret.setHint("");
            } else {
                // An empty box clears the label's text and hint, so the card shows no value at
                // all.
                if (skill1ResistanceEditText.getText().toString().equals("") || skill1ResistanceEditText.getText().toString().equals(null)) {
                    cardMakerEseries.tv_skill1_retret.setText("");
                    cardMakerEseries.tv_skill1_retret.setHint("");
                } else {
                    skill1ResistanceEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                    skill1ResistanceEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                    // Typed "30" becomes the label "-30".
                    cardMakerEseries.tv_skill1_retret.setText("-" + skill1ResistanceEditText.getText().toString());
                    cardMakerEseries.tv_skill1_retret.setHint("");
                }
            }
        });
        builder.setNegativeButton(android.R.string.cancel, (dialogInterface, i) -> dialogInterface.cancel());
        builder.show();
    }
}
