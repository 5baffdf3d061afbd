package com.obrezo.Fragment;

import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.obrezo.R;

/**
 * Dialog to edit the first skill name. It is prefilled from tv_skill1 and written back only on OK.
 */
class Skill1ClickListener implements View.OnClickListener{
    final CardMakerRainbow fragment;

    Skill1ClickListener(CardMakerRainbow fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {

        final EditText input;
        final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
        View dialogLayout = LayoutInflater.from(fragment.getContext()).inflate(R.layout.text_inpu_password,
                (ViewGroup) fragment.getView(), false);
        TextView title = (TextView) dialogLayout.findViewById(R.id.tv_addcard);
        title.setText("Add your first skill");
        input = (EditText) dialogLayout.findViewById(R.id.input);
        input.setHint("Add your first skill");
        // The 20-character cap also cuts a longer prefilled name, since filters run on setText.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        input.setText(fragment.tv_skill1.getText().toString());

        builder.setView(dialogLayout);
        // Set up the buttons
        builder.setPositiveButton(android.R.string.ok,  (dialog, which) -> {
            // Here you get get input text from the Edittext
            dialog.dismiss();
            fragment.tv_skill1.setText(input.getText().toString());
            // An empty hint makes a cleared name show blank instead of placeholder text.
            fragment.tv_skill1.setHint("");

        });
        builder.setNegativeButton(android.R.string.cancel,  (dialog, which) -> dialog.cancel());

        builder.show();
    }
}
