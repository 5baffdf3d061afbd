/*
 * Opens the same kind of numeric dialog as for the first damage value, but bound to tv_hpdamage2.
 * The box is prefilled with that label, limited to three digits, and copied back on OK, with the
 * label's hint cleared. Cancel leaves the label untouched.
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
class EseriesHpDamage2ClickListener implements View.OnClickListener {
    /**
     * The fragment whose context, root view and tv_hpdamage2 label the dialog uses.
     */
    final CardMakerEseries cardMakerEseries;

    EseriesHpDamage2ClickListener(CardMakerEseries cardMakerEseries) {
        this.cardMakerEseries = cardMakerEseries;
    }

    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(cardMakerEseries.getContext());
        View cardlayout = LayoutInflater.from(cardMakerEseries.getContext()).inflate(R.layout.text_inpu_password, (ViewGroup) cardMakerEseries.getView(), false);
        ((TextView) cardlayout.findViewById(R.id.tv_addcard)).setText("Add HP Damage");
        EditText hpDamageSkill2EditText = cardlayout.findViewById(R.id.input);
        hpDamageSkill2EditText.setHint("Add HP Damage");
        hpDamageSkill2EditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The cap allows up to "999". It also trims a longer existing label when that label is
        // loaded into the box.
        hpDamageSkill2EditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        hpDamageSkill2EditText.setText(cardMakerEseries.tv_hpdamage2.getText().toString());
        builder.setView(cardlayout);

        builder.setPositiveButton(android.R.string.ok, (dialogInterface, i) -> {
            dialogInterface.dismiss();
            cardMakerEseries.tv_hpdamage2.setText(hpDamageSkill2EditText.getText().toString());
            // Clearing the hint means an emptied value leaves the label blank instead of showing
            // its prompt.
            cardMakerEseries.tv_hpdamage2.setHint("");
        });
        builder.setNegativeButton(android.R.string.cancel, (dialogInterface, i) -> dialogInterface.cancel());
        builder.show();
    }
}
