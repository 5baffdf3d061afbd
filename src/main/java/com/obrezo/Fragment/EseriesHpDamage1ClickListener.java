/*
 * Opens a numeric dialog that edits tv_hpdamage1. The box takes digits, at most three, and is
 * prefilled with the label's current text. On OK the box text is copied into the label unchanged
 * (typed "120" shows as "120") and the label's hint is cleared; Cancel changes nothing.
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
 *add hp damage
 */
class EseriesHpDamage1ClickListener implements View.OnClickListener {
    /**
     * The fragment whose context, root view and tv_hpdamage1 label the dialog uses.
     */
    final CardMakerEseries cardMakerEseries;

    EseriesHpDamage1ClickListener(CardMakerEseries cardMakerEseries) {
        this.cardMakerEseries = cardMakerEseries;
    }

    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(cardMakerEseries.getContext());
        View cardlayout = LayoutInflater.from(cardMakerEseries.getContext()).inflate(R.layout.text_inpu_password, (ViewGroup) cardMakerEseries.getView(), false);
        ((TextView) cardlayout.findViewById(R.id.tv_addcard)).setText("Add HP Damage");
        EditText hpDamageSkill1EditText = cardlayout.findViewById(R.id.input);
        hpDamageSkill1EditText.setHint("Add HP Damage");
        hpDamageSkill1EditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Three characters allow values from 0 to 999. The filter also applies to the setText
        // below, so a longer label is cut when it is prefilled.
        hpDamageSkill1EditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        hpDamageSkill1EditText.setText(cardMakerEseries.tv_hpdamage1.getText().toString());
        builder.setView(cardlayout);

        builder.setPositiveButton(android.R.string.ok, (dialogInterface, i) -> {
            dialogInterface.dismiss();
            // The box keeps its text after dismiss, so it can still be read here.
            cardMakerEseries.tv_hpdamage1.setText(hpDamageSkill1EditText.getText().toString());
            cardMakerEseries.tv_hpdamage1.setHint("");
        });
        builder.setNegativeButton(android.R.string.cancel, (dialogInterface, i) -> dialogInterface.cancel());
        builder.show();
    }
}
