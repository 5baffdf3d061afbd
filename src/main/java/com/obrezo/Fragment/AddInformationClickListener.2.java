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

/**
 * Edits tv_addInformation as free text of at most 50 characters.
 */
class AddInformationClickListener implements View.OnClickListener {

    final CardMakerNeo fragment;

    AddInformationClickListener(final CardMakerNeo fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
        View view2 = LayoutInflater.from(fragment.getContext()).inflate(R.layout.text_inpu_password, (ViewGroup) fragment.getView(), false);

        TextView tv_setText = (TextView) view2.findViewById(R.id.tv_addcard);
        tv_setText.setText("Add Information");

        final EditText input = (EditText) view2.findViewById(R.id.input);
        input.setHint("Add information");
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        // The field is prefilled with the current label, so pressing OK without edits keeps it.
        input.setText(fragment.tv_addInformation.getText().toString());


        builder.setView(view2);
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            dialog.dismiss();
            // Any text, including an empty entry, replaces the label. The hint is cleared, so an
            // empty entry leaves the label blank.
            fragment.tv_addInformation.setText(input.getText().toString());
            fragment.tv_addInformation.setHint("");
        });
        // Cancel leaves the label untouched.
        builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel());

        builder.show();
    }
}
