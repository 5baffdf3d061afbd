/*
 * Opens a dialog that edits the second skill's description in tv_skill_desc_skill2. The box is
 * prefilled from the label and capped at 100 characters. On OK an empty box clears the label and
 * any other text replaces it. In both cases the hint is cleared, so the label never falls back to
 * its prompt.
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
class EseriesSkillDescription2ClickListener implements View.OnClickListener {
    /**
     * The fragment whose context, root view and tv_skill_desc_skill2 label the dialog uses.
     */
    final CardMakerEseries cardMakerEseries;

    EseriesSkillDescription2ClickListener(CardMakerEseries cardMakerEseries) {
        this.cardMakerEseries = cardMakerEseries;
    }

    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(cardMakerEseries.getContext());
        View cardlayout = LayoutInflater.from(cardMakerEseries.getContext()).inflate(R.layout.text_inpu_password, (ViewGroup) cardMakerEseries.getView(), false);
        ((TextView) cardlayout.findViewById(R.id.tv_addcard)).setText("Add description of your attack");
        EditText skill2DescriptionEditText = cardlayout.findViewById(R.id.input);
        skill2DescriptionEditText.setHint("Add Description");
        // 100 characters is the longest text this label takes from the dialog; a longer label is
        // cut when it is prefilled.
        skill2DescriptionEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        skill2DescriptionEditText.setText(cardMakerEseries.tv_skill_desc_skill2.getText().toString());
        builder.setView(cardlayout);
        builder.setPositiveButton(android.R.string.ok, (dialogInterface, i) -> {
            dialogInterface.dismiss();
            // Both branches set the text and clear the hint, so empty input gives an empty label
            // with no hint.
            if (skill2DescriptionEditText.getText().toString().equals("") || skill2DescriptionEditText.getText().toString().equals(null)) {
                cardMakerEseries.tv_skill_desc_skill2.setText("");
                cardMakerEseries.tv_skill_desc_skill2.setHint("");
            } else {
                cardMakerEseries.tv_skill_desc_skill2.setText(skill2DescriptionEditText.getText().toString());
                cardMakerEseries.tv_skill_desc_skill2.setHint("");
            }
        });
        builder.setNegativeButton(android.R.string.cancel, (dialogInterface, i) -> dialogInterface.cancel());
        builder.show();
    }
}
