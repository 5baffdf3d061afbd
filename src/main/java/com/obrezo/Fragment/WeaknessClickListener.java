/*
 * Edits the weakness multiplier on the card, which the label keeps with a leading x, such as x2.
 * The dialog opens prefilled with the number after the x. On OK, input that already begins with x
 * is stored as typed, any other non-empty entry gets x prefixed, and empty input clears the label.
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

class WeaknessClickListener implements View.OnClickListener{
    final CardMakerRainbow fragment;

    WeaknessClickListener(CardMakerRainbow fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        final EditText input;
        final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
        View dialogLayout = LayoutInflater.from(fragment.getContext()).inflate(R.layout.text_inpu_password,
                (ViewGroup) fragment.getView(), false);
        TextView title = dialogLayout.findViewById(R.id.tv_addcard);
        title.setText("Add Weakness");
        input = dialogLayout.findViewById(R.id.input);
        input.setHint("Weakness");
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The numeric keyboard and three-character cap keep the multiplier to a short digit
        // string.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        try {
            // x2 splits into an empty string and 2, so parts[1] is 2. An empty label, or one with
            // no x, gives a single part, so the index throws and the field stays blank.
            String[] parts = fragment.tv_skill1_weakness.getText().toString().split("x");
            input.setText(parts[1]);
        }catch (ArrayIndexOutOfBoundsException e){}

        builder.setView(dialogLayout);
        // Set up the buttons
        builder.setPositiveButton(android.R.string.ok,  (dialog, which) -> {
            // Here you get get input text from the Edittext
            dialog.dismiss();
            // Lower-casing first means an upper-case X prefix also counts as already formatted.
            if(input.getText().toString().toLowerCase().startsWith("x")){
                fragment.tv_skill1_weakness.setText(input.getText().toString());
            }else if(!input.getText().toString().equals("") && !input.getText().toString().equals(null)){
                input.setInputType(InputType.TYPE_CLASS_TEXT);
                input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                // For example, 2 becomes x2 on the label.
                fragment.tv_skill1_weakness.setText("x"+input.getText().toString());
                fragment.tv_skill1_weakness.setHint("");
            }else {
                // Empty input removes both the text and the placeholder hint.
                fragment.tv_skill1_weakness.setText("");
                fragment.tv_skill1_weakness.setHint("");
            }

        });
        builder.setNegativeButton(android.R.string.cancel,  (dialog, which) -> dialog.cancel());

        builder.show();
    }
}
