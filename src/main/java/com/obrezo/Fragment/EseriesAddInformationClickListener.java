/*
 * Opens a text dialog that edits the fragment's information label. The box is prefilled from
 * tv_addInformation and capped at 50 characters. On OK its text replaces the label and the label's
 * hint is cleared; Cancel leaves the label as it was.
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
 * addinformation
 */
class EseriesAddInformationClickListener implements View.OnClickListener {
    /**
     * The fragment that supplies the dialog's context and parent view, and whose label is read and
     * written.
     */
    final CardMakerEseries cardMakerEseries;

    EseriesAddInformationClickListener(CardMakerEseries cardMakerEseries) {
        this.cardMakerEseries = cardMakerEseries;
    }

    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(cardMakerEseries.getContext());
        // The fragment's root view is passed only for layout parameters. Because attachToRoot is
        // false, the layout is not added to the fragment and appears only through setView below.
        View cardlayout = LayoutInflater.from(cardMakerEseries.getContext()).inflate(R.layout.text_inpu_password, (ViewGroup) cardMakerEseries.getView(), false);
        ((TextView) cardlayout.findViewById(R.id.tv_addcard)).setText("Add Information");
        EditText addinformationEditText = cardlayout.findViewById(R.id.input);
        addinformationEditText.setHint("Add information");
        addinformationEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        addinformationEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        // Prefilling from the label means that reopening the dialog edits the shown text instead
        // of starting blank.
        addinformationEditText.setText(cardMakerEseries.tv_addInformation.getText().toString());
        builder.setView(cardlayout);
        builder.setPositiveButton(android.R.string.ok, (dialogInterface, i) -> {
            dialogInterface.dismiss();
            cardMakerEseries.tv_addInformation.setText(addinformationEditText.getText().toString());
            // The hint is cleared even when the text is empty, so an emptied label shows nothing
            // at all.
            cardMakerEseries.tv_addInformation.setHint("");
        });
        builder.setNegativeButton(android.R.string.cancel, (dialogInterface, i) -> dialogInterface.cancel());
        builder.show();
    }
}
