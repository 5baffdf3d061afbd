/*
 * Opens a dialog for the illustrator name shown on the card. The field is filled from
 * owner.tv_illustrator; OK replaces that label's text and clears its hint, and Cancel discards the
 * edit.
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

class IllustratorClickListener implements View.OnClickListener {
    final CardMakerBasic owner;

    IllustratorClickListener(CardMakerBasic owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view)
    {
        final AlertDialog.Builder alert = new AlertDialog.Builder(owner.getContext());
        View mView = LayoutInflater.from(owner.getContext()).inflate(R.layout.text_inpu_password,(ViewGroup)owner.getView(),false);
        TextView textView = mView.findViewById(R.id.tv_addcard);
        textView.setText("Add Illustrator Name");
        final EditText input = mView.findViewById(R.id.input);
        input.setHint("Illustrator Name");
        // Names are capped at 25 characters, and the prefilled text is trimmed to the same cap.
        input.setFilters(new InputFilter[] {new InputFilter.LengthFilter(25)});
        // Editing starts from the name already on the card, so pressing OK alone keeps it.
        input.setText(owner.tv_illustrator.getText().toString());
        alert.setView(mView);



        alert.setPositiveButton(android.R.string.ok, (dialog, whichButton) -> {
            dialog.dismiss();


            owner.tv_illustrator.setText(input.getText().toString());
            // Clearing the hint means an emptied name leaves the label blank.
            owner.tv_illustrator.setHint("");

        });
        alert.setNegativeButton(android.R.string.cancel, (dialog, whichButton) -> dialog.cancel());
        alert.show();
    }
}
