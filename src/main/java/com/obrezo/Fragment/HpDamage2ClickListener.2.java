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
 * Edits tv_hpdamage2 with a digit keyboard. Three characters allow at most 999.
 */
class HpDamage2ClickListener implements View.OnClickListener {

    final CardMakerNeo fragment;

    HpDamage2ClickListener(final CardMakerNeo fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
        View view2 = LayoutInflater.from(fragment.getContext()).inflate(R.layout.text_inpu_password, (ViewGroup) fragment.getView(), false);

        TextView tv_setText = (TextView) view2.findViewById(R.id.tv_addcard);
        tv_setText.setText("Add HP Damage");

        final EditText input = (EditText) view2.findViewById(R.id.input);
        input.setHint("Add HP Damage");
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        // The prefill also passes through the length filter, so a longer label keeps only its
        // first three characters.
        input.setText(fragment.tv_hpdamage2.getText().toString());

        builder.setView(view2);
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            dialog.dismiss();
            // An empty entry clears the damage. The hint is also removed, so the label shows
            // nothing.
            fragment.tv_hpdamage2.setText(input.getText().toString());
            fragment.tv_hpdamage2.setHint("");
        });
        builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel());

        builder.show();

    }

}
