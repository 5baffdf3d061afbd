package com.obrezo.Fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

/**
 * Formats set numbers as "NNN/NNN". previousCount is a one-element array shared with the dialog,
 * so the last length survives between callbacks.
 */
class SetNumberTextWatcher implements TextWatcher {
    final SetNumberClickListener listener;
    final int[] previousCount;
    final EditText input;

    SetNumberTextWatcher(final SetNumberClickListener listener, final int[] previousCount, final EditText input) {
        this.listener = listener;
        this.previousCount = previousCount;
        this.input = input;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        Log.e("setNumber", "beforeTextChanged: " + charSequence + " " + i + " " + i1 + " " + i2);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        Log.e("setNumber", "onTextChanged: " + charSequence.length() + " " + i + " " + i1 + " " + i2);
        // Append "/" after the third digit, unless the user is deleting back from "xxx/"
        if (previousCount[0] != 4 && !charSequence.toString().contains("/") && charSequence.length() == 3) {
            // setText re-enters this watcher. The new text already contains "/", so the nested
            // call does not append again.
            input.setText(charSequence + "/");
            // Moves the cursor past the inserted slash so typing continues after it.
            input.setSelection(input.getText().length());
        }
        // This is recorded after the check, so each check sees the length from before the current
        // change.
        previousCount[0] = charSequence.length();
    }

    @Override
    public void afterTextChanged(Editable s) {
        Log.e("setNumber", "afterTextChanged: " + s.toString());
    }
}
