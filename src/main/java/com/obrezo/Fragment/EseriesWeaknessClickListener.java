/*
 * Opens a numeric dialog that edits one of the fragment's skill labels, whose value is kept behind
 * a leading "x". The box is prefilled with the part of the label after the first "x". On OK, typed
 * digits are stored with "x" put in front, text already beginning with "x" or "X" is kept as
 * typed, and an empty box clears the label.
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
 * Add Weakness
 */
class EseriesWeaknessClickListener implements View.OnClickListener {
    /**
     * The fragment whose context, root view and x-prefixed label the dialog uses.
     */
    final CardMakerEseries cardMakerEseries;

    EseriesWeaknessClickListener(CardMakerEseries cardMakerEseries) {
        this.cardMakerEseries = cardMakerEseries;
    }

    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(cardMakerEseries.getContext());
        View cardlayout = LayoutInflater.from(cardMakerEseries.getContext()).inflate(R.layout.text_inpu_password, (ViewGroup) cardMakerEseries.getView(), false);
        ((TextView) cardlayout.findViewById(R.id.tv_addcard)).setText("Add Weakness");
        EditText skill1WeaknessEditText = cardlayout.findViewById(R.id.input);
        skill1WeaknessEditText.setHint("Weakness");
        skill1WeaknessEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        skill1WeaknessEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        try {
            // For a label "x2", split gives ["", "2"], so the box starts with "2". An empty label,
            // or one with nothing after an x, has no second element; the index throws and the box
            // starts empty.
            skill1WeaknessEditText.setText(cardMakerEseries.tv_skill1_weakness.getText().toString().split("x")[1]);
        } catch (ArrayIndexOutOfBoundsException ignored) {
        }
        builder.setView(cardlayout);
        builder.setPositiveButton(android.R.string.ok, (dialogInterface, i) -> {
            dialogInterface.dismiss();
            // Lower-casing lets typed "X2" count as already prefixed, so it is stored as "X2"
            // without a second x.
            if (skill1WeaknessEditText.getText().toString().toLowerCase().startsWith("x")) {
                cardMakerEseries.tv_skill1_weakness.setText(skill1WeaknessEditText.getText().toString());
                cardMakerEseries.tv_skill1_weakness.setHint("");
            } else {
                // An empty box clears both the text and the hint of the label.
                if (skill1WeaknessEditText.getText().toString().equals("") || skill1WeaknessEditText.getText().toString().equals(null)) {
                    cardMakerEseries.tv_skill1_weakness.setText("");
                    cardMakerEseries.tv_skill1_weakness.setHint("");
                } else {
                    skill1WeaknessEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                    skill1WeaknessEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                    // Typed "2" becomes the label "x2".
                    cardMakerEseries.tv_skill1_weakness.setText("x" + skill1WeaknessEditText.getText().toString());
                    cardMakerEseries.tv_skill1_weakness.setHint("");
                }
            }
        });
        builder.setNegativeButton(android.R.string.cancel, (dialogInterface, i) -> dialogInterface.cancel());
        builder.show();
    }
}
