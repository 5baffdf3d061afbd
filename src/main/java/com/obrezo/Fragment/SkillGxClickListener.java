/*
 * Sets the GX skill name on the card through a short text dialog. The click inflates the shared
 * input layout, caps it at 20 characters and prefills it from the fragment's tv_skill1_skill3
 * view. On OK whatever was typed is copied back into that view, and Cancel closes without changes.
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

class SkillGxClickListener implements View.OnClickListener{
    final CardMakerRainbow fragment;

    SkillGxClickListener(CardMakerRainbow fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {

        final EditText input;
        final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
        View dialogLayout = LayoutInflater.from(fragment.getContext()).inflate(R.layout.text_inpu_password,
                (ViewGroup) fragment.getView(), false);
        TextView title = dialogLayout.findViewById(R.id.tv_addcard);
        title.setText("Add skill GX");
        input = dialogLayout.findViewById(R.id.input);
        input.setHint("Add Skill GX");
        // Longer typing past 20 characters is refused by the filter, which keeps the GX name short
        // on the card.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        input.setText(fragment.tv_skill1_skill3.getText().toString());

        builder.setView(dialogLayout);
        // Set up the buttons
        builder.setPositiveButton(android.R.string.ok,  (dialog, which) -> {
            // Here you get get input text from the Edittext
            dialog.dismiss();
            // The text is copied verbatim, including an empty string, and the hint is cleared so
            // the placeholder does not return.
            fragment.tv_skill1_skill3.setText(input.getText().toString());
            fragment.tv_skill1_skill3.setHint("");

        });
        builder.setNegativeButton(android.R.string.cancel,  (dialog, which) -> dialog.cancel());

        builder.show();
    }
}
