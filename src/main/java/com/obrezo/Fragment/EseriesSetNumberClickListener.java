/*
 * Opens a numeric dialog for the set number in tv_bottom2, shown as two groups such as "123/456".
 * Each time the dialog opens, it makes a one-element counter and shares it with
 * EseriesSetNumberTextWatcher, which inserts the "/" after three characters. The watcher is
 * attached before the box is prefilled, so a three-character label without a slash gets one as it
 * loads. OK copies the box into the label and clears the label's hint.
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
 *set number
 */
class EseriesSetNumberClickListener implements View.OnClickListener {
    /**
     * The fragment whose context, root view and tv_bottom2 label the dialog uses.
     */
    final CardMakerEseries cardMakerEseries;

    EseriesSetNumberClickListener(CardMakerEseries cardMakerEseries) {
        this.cardMakerEseries = cardMakerEseries;
    }

    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(cardMakerEseries.getContext());
        View cardlayout = LayoutInflater.from(cardMakerEseries.getContext()).inflate(R.layout.text_inpu_password, (ViewGroup) cardMakerEseries.getView(), false);
        // An array, so that the watcher can update the count it shares with this dialog. Starting
        // at 0 lets the first arrival at three characters insert the slash.
        int[] previousCount = new int[]{0};
        ((TextView) cardlayout.findViewById(R.id.tv_addcard)).setText("Set Number");
        EditText numberEditText = cardlayout.findViewById(R.id.input);
        numberEditText.setHint("---/---");
        numberEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Seven characters fit three digits, the slash and three more, as in "123/456".
        numberEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
        numberEditText.addTextChangedListener(new EseriesSetNumberTextWatcher(this, previousCount, numberEditText));
        // Prefilling happens after the watcher is attached, so the watcher also sees this text.
        numberEditText.setText(cardMakerEseries.tv_bottom2.getText().toString());

        builder.setView(cardlayout);
        builder.setPositiveButton(android.R.string.ok, (dialogInterface, i) -> {
            dialogInterface.dismiss();
            cardMakerEseries.tv_bottom2.setText(numberEditText.getText().toString());
            cardMakerEseries.tv_bottom2.setHint("");
        });
        builder.setNegativeButton(android.R.string.cancel, (dialogInterface, i) -> dialogInterface.cancel());
        builder.show();
    }
}
