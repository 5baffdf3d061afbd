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
 * Edits tv_bottom2 as a set number. Seven characters hold three digits, a slash and three digits,
 * for example "123/456".
 */
class SetNumberClickListener implements View.OnClickListener {

    final CardMakerNeo fragment;

    SetNumberClickListener(final CardMakerNeo fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
        View view2 = LayoutInflater.from(fragment.getContext()).inflate(R.layout.text_inpu_password, (ViewGroup) fragment.getView(), false);
        // Starts at 0, so the first three-digit entry always gets its slash.
        final int[] previousCount = {0};

        TextView tv_setText = (TextView) view2.findViewById(R.id.tv_addcard);
        tv_setText.setText("Set Number");

        final EditText input = (EditText) view2.findViewById(R.id.input);
        input.setHint("---/---");
        // The keyboard offers digits, and the slash is inserted by the watcher rather than typed.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
        input.addTextChangedListener(new SetNumberTextWatcher(SetNumberClickListener.this, previousCount, input));
        // The watcher is attached before the prefill. An existing "123/456" passes through
        // unchanged, while a bare three-digit label gets "/" appended.
        input.setText(fragment.tv_bottom2.getText().toString());


        builder.setView(view2);
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            dialog.dismiss();
            fragment.tv_bottom2.setText(input.getText().toString());
            fragment.tv_bottom2.setHint("");
        });
        builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel());

        builder.show();
    }

}
