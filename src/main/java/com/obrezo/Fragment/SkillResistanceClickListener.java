/*
 * Edits the resistance label, owner.tv_skill1_retret, which holds a value with a leading minus.
 * The dialog shows only the number after the minus, and on OK the sign is put back. An empty entry
 * clears the label, and Cancel changes nothing.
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

class SkillResistanceClickListener implements View.OnClickListener {
    final CardMakerBasic owner;

    SkillResistanceClickListener(CardMakerBasic owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view)
    {
        final AlertDialog.Builder alert = new AlertDialog.Builder(owner.getContext());
        View mView = LayoutInflater.from(owner.getContext()).inflate(R.layout.text_inpu_password,(ViewGroup)owner.getView(),false);
        TextView textView = mView.findViewById(R.id.tv_addcard);
        textView.setText("Add Resistance");
        final EditText input = mView.findViewById(R.id.input);
        input.setHint("Resistance");
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        // A number keyboard and a 3-character limit hold the shown value to three digits.
        input.setFilters(new InputFilter[] {new InputFilter.LengthFilter(3)});
        // Splitting "-20" on "-" gives ["", "20"], so array[1] is the bare number. A label with no
        // minus splits into a single element, and the caught exception leaves the field empty.
        try {
            String ss = owner.tv_skill1_retret.getText().toString();
            String[] array = ss.split("-");
            input.setText(array[1]);
        }catch (ArrayIndexOutOfBoundsException e){

        }
        alert.setView(mView);



        alert.setPositiveButton(android.R.string.ok, (dialog, whichButton) -> {
            dialog.dismiss();

            // Input already starting with "-" is stored unchanged, so the sign is never doubled.
            if (input.getText().toString().toLowerCase().startsWith("-")) {
                owner.tv_skill1_retret.setText(input.getText().toString());
                owner.tv_skill1_retret.setHint("");
            }else if(input.getText().toString().equals("") || input.getText().toString().equals(null)){
                owner.tv_skill1_retret.setText("");
                owner.tv_skill1_retret.setHint("");
            }

            else {
                input.setInputType(InputType.TYPE_CLASS_TEXT);
                input.setFilters(new InputFilter[] {new InputFilter.LengthFilter(6)});
                // Any other entry gets the minus prepended, so a typed 20 is stored as -20.
                owner.tv_skill1_retret.setText("-"+input.getText().toString());
                owner.tv_skill1_retret.setHint("");
            }

        });
        alert.setNegativeButton(android.R.string.cancel, (dialog, whichButton) -> dialog.cancel());
        alert.show();
    }
}
