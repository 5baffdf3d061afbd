/*
 * Lets the user edit the card's information label through a one-field dialog. A click builds an
 * AlertDialog prefilled with the label's current text. OK copies the typed text to
 * owner.tv_addInformation, and Cancel leaves the label as it was.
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

class AddInformationClickListener implements View.OnClickListener {
    final CardMakerBasic owner;

    AddInformationClickListener(CardMakerBasic owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view)
    {
        final AlertDialog.Builder alert = new AlertDialog.Builder(owner.getContext());
        // The owner's root view is passed only for layout params; attachToRoot is false, so the
        // view joins the dialog through setView below.
        View mView = LayoutInflater.from(owner.getContext()).inflate(R.layout.text_inpu_password,(ViewGroup)owner.getView(),false);
        TextView textView = mView.findViewById(R.id.tv_addcard);
        textView.setText("Add Information");
        final EditText input = mView.findViewById(R.id.input);
        input.setHint("Add information");
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        // Caps the entry at 50 characters, and the prefilled text below passes through the same
        // filter.
        input.setFilters(new InputFilter[] {new InputFilter.LengthFilter(50)});
        input.setText(owner.tv_addInformation.getText().toString());
        alert.setView(mView);



        alert.setPositiveButton(android.R.string.ok, (dialog, whichButton) -> {
            dialog.dismiss();


            owner.tv_addInformation.setText(input.getText().toString());
            // Clearing the hint makes an emptied label show nothing instead of its placeholder.
            owner.tv_addInformation.setHint("");

        });
        alert.setNegativeButton(android.R.string.cancel, (dialog, whichButton) -> dialog.cancel());
        alert.show();
    }
}
