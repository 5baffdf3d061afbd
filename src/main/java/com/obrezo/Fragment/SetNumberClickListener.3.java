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
 * Dialog for the set number, shown as "---/---" and limited to digits.
 */
class SetNumberClickListener implements View.OnClickListener{
    final CardMakerRainbow fragment;

    SetNumberClickListener(CardMakerRainbow fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        final EditText input;
        final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
        View dialogLayout = LayoutInflater.from(fragment.getContext()).inflate(R.layout.text_inpu_password,
                (ViewGroup) fragment.getView(), false);
        // Holds 0 at start. It is an array so the watcher can update it.
        int[] previousCount = {0};
        TextView title = (TextView) dialogLayout.findViewById(R.id.tv_addcard);
        title.setText("Set Number");
        input = (EditText) dialogLayout.findViewById(R.id.input);
        input.setHint("---/---");
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        // 7 = three digits, the slash and three more digits.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
        // The watcher is added before the prefill, so the setText below also passes through it. A
        // stored "123" gets its slash added here.
        input.addTextChangedListener(new SetNumberTextWatcher(this, previousCount, input));
        input.setText(fragment.tv_bottom2.getText().toString());
        builder.setView(dialogLayout);
        // Set up the buttons
        builder.setPositiveButton(android.R.string.ok,  (dialog, which) -> {
            // Here you get get input text from the Edittext
            dialog.dismiss();
            fragment.tv_bottom2.setText(input.getText().toString());
            fragment.tv_bottom2.setHint("");

        });
        builder.setNegativeButton(android.R.string.cancel,  (dialog, which) -> dialog.cancel());

        builder.show();
    }
}
