/*
 * Edits the description of the second attack, owner.tv_skill_desc_skill2, in a free-text dialog.
 * The field starts with the label's current text. OK either clears the label when the entry is
 * empty or copies the entry in, and in both cases the hint is blanked. Cancel leaves the label
 * unchanged.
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

class SkillDescription2ClickListener implements View.OnClickListener {
    final CardMakerBasic owner;

    SkillDescription2ClickListener(CardMakerBasic owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view)
    {
        final AlertDialog.Builder alert = new AlertDialog.Builder(owner.getContext());
        View mView = LayoutInflater.from(owner.getContext()).inflate(R.layout.text_inpu_password,(ViewGroup)owner.getView(),false);
        TextView textView = mView.findViewById(R.id.tv_addcard);
        textView.setText("Add description of your attack");
        final EditText input = mView.findViewById(R.id.input);
        input.setHint("Add Description");
        // Descriptions are capped at 100 characters, including the prefilled text.
        input.setFilters(new InputFilter[] {new InputFilter.LengthFilter(100)});
        // Prefilling lets the user revise the existing description instead of retyping it.
        input.setText(owner.tv_skill_desc_skill2.getText().toString());
        alert.setView(mView);



        alert.setPositiveButton(android.R.string.ok, (dialog, whichButton) -> {
            dialog.dismiss();

            // An empty entry clears the label. The text comes from an Editable's toString, which
            // is never null, so the empty check is the one that decides here.
            if (input.getText().toString().equals("") || input.getText().toString().equals(null)){
                owner.tv_skill_desc_skill2.setText("");
                owner.tv_skill_desc_skill2.setHint("");
            }else{
                // Non-empty text is copied as typed, and the hint is cleared so no placeholder
                // remains.
                owner.tv_skill_desc_skill2.setText(input.getText().toString());
                owner.tv_skill_desc_skill2.setHint("");
            }

        });
        alert.setNegativeButton(android.R.string.cancel, (dialog, whichButton) -> dialog.cancel());
        alert.show();
    }
}
