package com.obrezo.Fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

/**
 * Adds "/" after three digits to build "123/456". previousCount is a one-element array shared with
 * the dialog and holds the length from the last change.
 */
class SetNumberTextWatcher implements TextWatcher {
    final SetNumberClickListener owner;
    final int[] previousCount;
    final EditText input;

    SetNumberTextWatcher(SetNumberClickListener owner, int[] previousCount, EditText input) {
        this.owner = owner;
        this.previousCount = previousCount;
        this.input = input;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Log.e("setNumber", "beforeTextChanged: " + s + " " + start + " " + count + " " + after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Log.e("setNumber", "onTextChanged: " + s.length() + " " + start + " " + before + " " + count);
        // Append the separator after the third digit, unless the user just deleted it
        if (previousCount[0] != 4)
        {
            if (!s.toString().contains("/")) {
                if (s.length() == 3)
                {
                    // This setText fires onTextChanged again with "123/". That text contains "/",
                    // so the call stops there.
                    input.setText(s + "/");
                    // setText moves the cursor, so it is put back at the end and typing goes on
                    // after the slash.
                    input.setSelection(input.getText().length());
                    // The nested call has stored the new length, 4, by which a deleted slash is
                    // told.
                    return;
                }
            }
        }
        // Stored on every change but the one that adds the slash, so the next call can tell when
        // the text shrank from four characters.
        previousCount[0] = s.length();

    }

    @Override
    public void afterTextChanged(Editable s) {
        Log.e("setNumber", "afterTextChanged: " + s.toString());
    }
}
