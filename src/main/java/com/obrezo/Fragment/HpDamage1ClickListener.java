/*
 * Edits the first HP damage label with a numeric dialog. The field is prefilled from
 * owner.tv_hpdamage1; OK stores the typed value there and clears its hint, while Cancel changes
 * nothing.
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

class HpDamage1ClickListener implements View.OnClickListener {
    final CardMakerBasic owner;

    HpDamage1ClickListener(CardMakerBasic owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view)
    {
        final AlertDialog.Builder alert = new AlertDialog.Builder(owner.getContext());
        View mView = LayoutInflater.from(owner.getContext()).inflate(R.layout.text_inpu_password,(ViewGroup)owner.getView(),false);
        TextView textView = mView.findViewById(R.id.tv_addcard);
        textView.setText("Add HP Damage");
        final EditText input = mView.findViewById(R.id.input);
        input.setHint("Add HP Damage");
        // A number keyboard plus a 3-character filter keeps the value to at most three digits,
        // e.g. 120.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setFilters(new InputFilter[] {new InputFilter.LengthFilter(3)});
        // If the label holds more than three characters, the length filter truncates the prefilled
        // text.
        input.setText(owner.tv_hpdamage1.getText().toString());
        alert.setView(mView);



        alert.setPositiveButton(android.R.string.ok, (dialog, whichButton) -> {
            dialog.dismiss();


            owner.tv_hpdamage1.setText(input.getText().toString());
            // Clearing the hint makes an emptied value show nothing rather than the placeholder.
            owner.tv_hpdamage1.setHint("");

        });
        alert.setNegativeButton(android.R.string.cancel, (dialog, whichButton) -> dialog.cancel());
        alert.show();
    }
}
