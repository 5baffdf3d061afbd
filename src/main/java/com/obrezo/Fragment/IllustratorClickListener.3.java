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
 * Dialog to edit the illustrator name: it is prefilled from the card and written back on OK.
 */
class IllustratorClickListener implements View.OnClickListener{
    final CardMakerRainbow fragment;

    IllustratorClickListener(CardMakerRainbow fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        final EditText input;
        final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
        // Not attached to the fragment's view, so the dialog can take the layout as its own
        // content.
        View dialogLayout = LayoutInflater.from(fragment.getContext()).inflate(R.layout.text_inpu_password,
                (ViewGroup) fragment.getView(), false);
        TextView title = (TextView) dialogLayout.findViewById(R.id.tv_addcard);
        title.setText("Add Illustrator Name");
        input = (EditText) dialogLayout.findViewById(R.id.input);
        input.setHint("Illustrator Name");
        // Caps the name at 25 characters. Filters also run on setText, so a longer existing name
        // is cut when prefilled.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(25)});
        input.setText(fragment.tv_illustrator.getText().toString());
        builder.setView(dialogLayout);
        // Set up the buttons
        builder.setPositiveButton(android.R.string.ok,  (dialog, which) -> {
            // Here you get get input text from the Edittext
            dialog.dismiss();
            fragment.tv_illustrator.setText(input.getText().toString());
            // A cleared name shows blank instead of a placeholder.
            fragment.tv_illustrator.setHint("");

        });
        builder.setNegativeButton(android.R.string.cancel,  (dialog, which) -> dialog.cancel());

        builder.show();
    }
}
