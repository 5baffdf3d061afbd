/*
 * Click listener that opens a dialog for editing the illustrator label of the CardMakerEseries
 * fragment. The current text of tv_illustrator prefills the field. OK copies the field back to the
 * label, and Cancel leaves the label as it was. No input type is set here, so the field keeps
 * whatever the layout defines.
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
 *add tv_illustrator name
 */
class EseriesIllustratorClickListener implements View.OnClickListener {
    /**
     * The fragment that supplies the context, the parent view and the tv_illustrator label for
     * each click.
     */
    final CardMakerEseries cardMakerEseries;

    EseriesIllustratorClickListener(CardMakerEseries cardMakerEseries) {
        this.cardMakerEseries = cardMakerEseries;
    }

    /**
     * Dialog for the illustrator name shown in tv_illustrator.
     */
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(cardMakerEseries.getContext());
        // attachToRoot is false because the fragment view only supplies layout params; the dialog
        // owns the inflated view.
        View cardlayout = LayoutInflater.from(cardMakerEseries.getContext()).inflate(R.layout.text_inpu_password, (ViewGroup) cardMakerEseries.getView(), false);
        ((TextView) cardlayout.findViewById(R.id.tv_addcard)).setText("Add Illustrator Name");
        EditText illustratorEditText = cardlayout.findViewById(R.id.input);
        illustratorEditText.setHint("Illustrator Name");
        // Names are limited to 25 characters.
        illustratorEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(25)});
        // The length filter is set first, so a stored label longer than 25 characters is cut when
        // it is prefilled.
        illustratorEditText.setText(cardMakerEseries.tv_illustrator.getText().toString());
        builder.setView(cardlayout);
        builder.setPositiveButton(android.R.string.ok, (dialogInterface, i) -> {
            dialogInterface.dismiss();
            // Copied as-is, so an empty field leaves the label blank. Removing the hint keeps the
            // placeholder hidden.
            cardMakerEseries.tv_illustrator.setText(illustratorEditText.getText().toString());
            cardMakerEseries.tv_illustrator.setHint("");
        });
        builder.setNegativeButton(android.R.string.cancel, (dialogInterface, i) -> dialogInterface.cancel());

        // The button lambdas run later, on the user's choice, not during show().
        builder.show();
    }
}
