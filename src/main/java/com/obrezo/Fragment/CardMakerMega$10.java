package com.obrezo.Fragment;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.obrezo.R;

/**
 * Opens a dialog that edits the set number in tv_bottom2. A "/" is inserted after the third
 * character, so typing 123456 ends up as "123/456".
 */
class CardMakerMega$10 implements View.OnClickListener {
    final CardMakerMega fragment;

    CardMakerMega$10(final CardMakerMega fragment) {
        this.fragment = fragment;
    }

    public void onClick(final View view) {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.fragment.getContext());
        final View inflate = LayoutInflater.from(this.fragment.getContext()).inflate(R.layout.text_inpu_password, (ViewGroup)this.fragment.getView(), false);
        // text length before the latest change
        final int[] previousCount = { 0 };
        ((TextView)inflate.findViewById(R.id.tv_addcard)).setText("Set Number");
        final EditText editText = (EditText)inflate.findViewById(R.id.input);
        editText.setHint("---/---");
        // Input type 2 is the number class, so the keyboard is numeric. The "/" comes from the
        // watcher, not from the user.
        editText.setInputType(2);
        // Seven characters is exactly three characters, the "/" and three more.
        editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(7) });
        editText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(final Editable editable) {
                Log.e("setNumber", "afterTextChanged: " + editable.toString());
            }
            
            public void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
                Log.e("setNumber", "beforeTextChanged: " + charSequence + " " + n + " " + n2 + " " + n3);
            }
            
            public void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
                Log.e("setNumber", "onTextChanged: " + charSequence.length() + " " + n + " " + n2 + " " + n3);
                // append the separator after three characters, unless the user is deleting back from it
                if (previousCount[0] != 4 && !charSequence.toString().contains("/") && charSequence.length() == 3) {
                    // Replacing the text calls onTextChanged again. That nested call sees a "/"
                    // and length 4, so it does not insert another one.
                    editText.setText(charSequence + "/");
                    // Without this, the cursor would not sit after the inserted "/".
                    editText.setSelection(editText.getText().length());
                    // The nested call has stored the new length, 4, by which a deleted slash is told.
                    return;
                }
                previousCount[0] = charSequence.length();
            }
        });
        // This runs after the watcher is attached, so prefilled text passes through it too. A
        // stored value of exactly three characters without "/" gets one appended when the dialog
        // opens.
        editText.setText(this.fragment.tv_bottom2.getText().toString());
        alertDialogBuilder.setView(inflate);
        alertDialogBuilder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            dialog.dismiss();
            // Clearing the hint means an empty value leaves the view blank instead of showing its
            // placeholder.
            this.fragment.tv_bottom2.setText(editText.getText().toString());
            this.fragment.tv_bottom2.setHint("");
        });
        alertDialogBuilder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel());
        alertDialogBuilder.show();
    }
}
