/*
 * Edits the second skill label, owner.tv_skill1_skill2, in a text dialog. The dialog is prefilled
 * with the label's text; OK writes the entry back and clears the hint, and Cancel keeps the old
 * text.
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

class SecondSkillClickListener implements View.OnClickListener {
    final CardMakerBasic owner;

    SecondSkillClickListener(CardMakerBasic owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view)
    {
        final AlertDialog.Builder alert = new AlertDialog.Builder(owner.getContext());
        View mView = LayoutInflater.from(owner.getContext()).inflate(R.layout.text_inpu_password,(ViewGroup)owner.getView(),false);
        TextView textView = mView.findViewById(R.id.tv_addcard);
        textView.setText("Add your second skill");
        final EditText input = mView.findViewById(R.id.input);
        input.setHint("Add your second skill");
        // Same 20-character cap as the first skill; no input type is set here.
        input.setFilters(new InputFilter[] {new InputFilter.LengthFilter(20)});
        // Prefilling lets the user tweak the current name rather than retype it.
        input.setText(owner.tv_skill1_skill2.getText().toString());
        alert.setView(mView);



        alert.setPositiveButton(android.R.string.ok, (dialog, whichButton) -> {
            dialog.dismiss();


            owner.tv_skill1_skill2.setText(input.getText().toString());
            // A cleared hint keeps an emptied label blank instead of showing placeholder text.
            owner.tv_skill1_skill2.setHint("");

        });
        alert.setNegativeButton(android.R.string.cancel, (dialog, whichButton) -> dialog.cancel());
        alert.show();
    }
}
