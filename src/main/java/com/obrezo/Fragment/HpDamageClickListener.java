/*
 * Lets the user set the HP damage figure on the card through a small numeric dialog. Each click
 * inflates the shared input layout and prefills it from the fragment's tv_hpdamage3 view. On OK
 * the entry is copied back verbatim, even when empty, and Cancel just closes the dialog.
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

class HpDamageClickListener implements View.OnClickListener{
    final CardMakerRainbow fragment;

    HpDamageClickListener(CardMakerRainbow fragment) {
        this.fragment = fragment;
    }


    public void onClick(View v) {
        final EditText input;
        final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
        View dialogLayout = LayoutInflater.from(fragment.getContext()).inflate(R.layout.text_inpu_password,
                (ViewGroup) fragment.getView(), false);
        TextView title = dialogLayout.findViewById(R.id.tv_addcard);
        title.setText("Add HP Damage");
        input = dialogLayout.findViewById(R.id.input);
        input.setHint("Add HP Damage");
        // A number keyboard plus the three-character cap below keeps entries short. For example,
        // 120 fits, but a fourth digit is rejected.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        input.setText(fragment.tv_hpdamage3.getText().toString());
        builder.setView(dialogLayout);
        // Set up the buttons
        builder.setPositiveButton(android.R.string.ok,  (dialog, which) -> {
            // Here you get get input text from the Edittext
            dialog.dismiss();
            // There is no empty check here, so clearing the field and pressing OK leaves the label
            // blank with its hint removed.
            fragment.tv_hpdamage3.setText(input.getText().toString());
            fragment.tv_hpdamage3.setHint("");

        });
        builder.setNegativeButton(android.R.string.cancel,  (dialog, which) -> dialog.cancel());

        builder.show();
    }
}
