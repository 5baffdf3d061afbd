/*
 * Edits the card's set number, shown in owner.tv_bottom2, as digits split by a slash. A
 * SetNumberTextWatcher inserts the slash after the third digit. It shares a one-element count
 * array with this listener, which lets it spot when the slash was just deleted. OK stores the
 * formatted text in the label, and Cancel leaves it.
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

class SetNumberClickListener implements View.OnClickListener {
    final CardMakerBasic owner;

    SetNumberClickListener(CardMakerBasic owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view)
    {
        final AlertDialog.Builder alert = new AlertDialog.Builder(owner.getContext());
        View mView = LayoutInflater.from(owner.getContext()).inflate(R.layout.text_inpu_password,(ViewGroup)owner.getView(),false);
        // A one-element array lets the watcher update the stored length across callbacks. Starting
        // at 0 lets the first three-digit text receive its slash.
        final int[] previousCount = {0};
        TextView textView = mView.findViewById(R.id.tv_addcard);
        textView.setText("Set Number");
        final EditText input = mView.findViewById(R.id.input);
        // The hint shows the expected shape: three digits, a slash, then three digits.
        input.setHint("---/---");
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Seven characters fit the full form, e.g. 123/456.
        input.setFilters(new InputFilter[] {new InputFilter.LengthFilter(7)});


        // The watcher is attached before the prefill, so the label's text also passes through it.
        // A stored "123" comes back as "123/".
        input.addTextChangedListener(new SetNumberTextWatcher(this, previousCount, input));


        input.setText(owner.tv_bottom2.getText().toString());
        alert.setView(mView);



        alert.setPositiveButton(android.R.string.ok, (dialog, whichButton) -> {
            dialog.dismiss();


            owner.tv_bottom2.setText(input.getText().toString());
            // Clearing the hint leaves an emptied set number blank.
            owner.tv_bottom2.setHint("");

        });
        alert.setNegativeButton(android.R.string.cancel, (dialog, whichButton) -> dialog.cancel());
        alert.show();
    }
}
