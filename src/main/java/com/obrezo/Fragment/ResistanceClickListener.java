/*
 * Edits the resistance value on the card, which the label stores with a leading minus sign, such
 * as -20. The click prefills the dialog with the number after the dash. On OK, text that already
 * begins with a dash is kept as typed, other non-empty text gets the dash added, and empty input
 * blanks the label.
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

class ResistanceClickListener implements View.OnClickListener{
    final CardMakerRainbow fragment;

    ResistanceClickListener(CardMakerRainbow fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        final EditText input;
        final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
        View dialogLayout = LayoutInflater.from(fragment.getContext()).inflate(R.layout.text_inpu_password,
                (ViewGroup) fragment.getView(), false);
        TextView title = dialogLayout.findViewById(R.id.tv_addcard);
        title.setText("Add Resistance");
        input = dialogLayout.findViewById(R.id.input);
        input.setHint("Resistance");
        // The numeric keyboard and three-character cap keep the typed value to a short digit
        // string.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        // Splitting -20 on the dash gives an empty first part and 20, so parts[1] is 20. An empty
        // or dash-free label yields one part, the index throws, and the catch leaves the field
        // empty.
        try {
            String[] parts = fragment.tv_skill1_retret.getText().toString().split("-");
            input.setText(parts[1]);
        }catch (ArrayIndexOutOfBoundsException e){}

        builder.setView(dialogLayout);
        // Set up the buttons
        builder.setPositiveButton(android.R.string.ok,  (dialog, which) -> {
            // Here you get get input text from the Edittext
            dialog.dismiss();
            // Input that already starts with a dash is stored as typed, so the label does not get
            // a second prefix.
            if(input.getText().toString().toLowerCase().startsWith("-")){
                fragment.tv_skill1_retret.setText(input.getText().toString());
                fragment.tv_skill1_retret.setHint("");
            }else if(!input.getText().toString().equals("") && !input.getText().toString().equals(null)){
                input.setInputType(InputType.TYPE_CLASS_TEXT);
                input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                // For example, 30 becomes -30 on the label.
                fragment.tv_skill1_retret.setText("-"+input.getText().toString());
                fragment.tv_skill1_retret.setHint("");
            }else {
                // Empty input removes both the text and the placeholder hint.
                fragment.tv_skill1_retret.setText("");
                fragment.tv_skill1_retret.setHint("");
            }
        });
        builder.setNegativeButton(android.R.string.cancel,  (dialog, which) -> dialog.cancel());
        builder.show();
    }
}
