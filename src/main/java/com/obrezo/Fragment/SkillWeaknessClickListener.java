/*
 * Edits the weakness label, owner.tv_skill1_weakness, which holds a multiplier written as "x"
 * followed by a number. The dialog shows only the number after the "x", and OK restores the
 * prefix. An empty entry clears the label, and Cancel leaves it.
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

class SkillWeaknessClickListener implements View.OnClickListener {
    final CardMakerBasic owner;

    SkillWeaknessClickListener(CardMakerBasic owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view)
    {
        final AlertDialog.Builder alert = new AlertDialog.Builder(owner.getContext());
        View mView = LayoutInflater.from(owner.getContext()).inflate(R.layout.text_inpu_password,(ViewGroup)owner.getView(),false);
        TextView textView = mView.findViewById(R.id.tv_addcard);
        textView.setText("Add Weakness");
        final EditText input = mView.findViewById(R.id.input);
        input.setHint("Weakness");
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The number keyboard and the 3-character limit keep the multiplier to at most three
        // digits.
        input.setFilters(new InputFilter[] {new InputFilter.LengthFilter(3)});
        // Splitting "x2" on "x" gives ["", "2"], so array[1] is the multiplier. Text without an
        // "x" yields one element, and the caught exception leaves the field empty.
        try {
            String ss = owner.tv_skill1_weakness.getText().toString();
            String[] array = ss.split("x");
            input.setText(array[1]);
        }catch (ArrayIndexOutOfBoundsException e){

        }
        alert.setView(mView);



        alert.setPositiveButton(android.R.string.ok, (dialog, whichButton) -> {
            dialog.dismiss();

            // Input already beginning with "x" is stored as typed, so the prefix is not added
            // twice.
            if (input.getText().toString().toLowerCase().startsWith("x")) {
                owner.tv_skill1_weakness.setText(input.getText().toString());
            }else if(input.getText().toString().equals("") || input.getText().toString().equals(null)){
                owner.tv_skill1_weakness.setText("");
                owner.tv_skill1_weakness.setHint("");
            }

            else {
                input.setInputType(InputType.TYPE_CLASS_TEXT);
                input.setFilters(new InputFilter[] {new InputFilter.LengthFilter(6)});
                // Otherwise "x" is prepended, so a typed 2 is stored as x2.
                owner.tv_skill1_weakness.setText("x"+input.getText().toString());
                owner.tv_skill1_weakness.setHint("");
            }

        });
        alert.setNegativeButton(android.R.string.cancel, (dialog, whichButton) -> dialog.cancel());
        alert.show();
    }
}
