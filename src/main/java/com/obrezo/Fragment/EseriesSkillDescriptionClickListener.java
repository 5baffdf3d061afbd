/*
 * Opens a dialog that edits the first skill's description in tv_skill_desc, prefilled from the
 * label and limited to 100 characters. On OK an empty box clears the label, and other text
 * replaces it. The label's hint is cleared either way, and Cancel leaves the label as it was.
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
 *add skill description edittext
 */
class EseriesSkillDescriptionClickListener implements View.OnClickListener {
    /**
     * The fragment whose context, root view and tv_skill_desc label the dialog uses.
     */
    final CardMakerEseries cardMakerEseries;

    EseriesSkillDescriptionClickListener(CardMakerEseries cardMakerEseries) {
        this.cardMakerEseries = cardMakerEseries;
    }

    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(cardMakerEseries.getContext());
        View cardlayout = LayoutInflater.from(cardMakerEseries.getContext()).inflate(R.layout.text_inpu_password, (ViewGroup) cardMakerEseries.getView(), false);
        ((TextView) cardlayout.findViewById(R.id.tv_addcard)).setText("Add description of your attack");
        EditText skillDescriptionEditText = cardlayout.findViewById(R.id.input);
        skillDescriptionEditText.setHint("Add description");
        // The filter also applies to the prefill, so an existing description longer than 100
        // characters is shortened in the box.
        skillDescriptionEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        skillDescriptionEditText.setText(cardMakerEseries.tv_skill_desc.getText().toString());
        builder.setView(cardlayout);
        builder.setPositiveButton(android.R.string.ok, (dialogInterface, i) -> {
            dialogInterface.dismiss();
            // An empty box leaves the label with neither text nor hint.
            if (skillDescriptionEditText.getText().toString().equals("") || skillDescriptionEditText.getText().toString().equals(null)) {
                cardMakerEseries.tv_skill_desc.setText("");
                cardMakerEseries.tv_skill_desc.setHint("");
            } else {
                cardMakerEseries.tv_skill_desc.setText(skillDescriptionEditText.getText().toString());
                cardMakerEseries.tv_skill_desc.setHint("");
            }
        });
        builder.setNegativeButton(android.R.string.cancel, (dialogInterface, i) -> dialogInterface.cancel());
        builder.show();
    }
}
