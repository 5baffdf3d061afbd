package com.obrezo.Fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

/**
 * Inserts the slash of "NNN/NNN" while typing. previousCount is a one-element array shared with
 * the dialog, so the last length survives between callbacks.
 */
class SetNumberTextWatcher implements TextWatcher {
    final SetNumberClickListener listener;
    final int[] previousCount;
    final EditText input;

    SetNumberTextWatcher(SetNumberClickListener listener, int[] previousCount, EditText input) {
        this.listener = listener;
        this.previousCount = previousCount;
        this.input = input;
    }


    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Log.e("setNumber", "beforeTextChanged: "+s+" "+start+" "+count+" "+after);

    }

    // this is where we perform the main operation

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Log.e("setNumber", "onTextChanged: "+s.length()+" "+start+" "+before+" "+count);
        // append "/" after the third digit, unless the user just erased it
        if (previousCount[0] != 4 && !s.toString().contains("/") && s.length() == 3) {
            // This re-enters the watcher; the nested call sees the slash and does nothing. The
            // cursor is then moved past the slash.
            input.setText(s + "/");
            input.setSelection(input.getText().length());
        }
        previousCount[0] = s.length();

    }

    public void afterTextChanged(Editable s) {
        Log.e("setNumber", "afterTextChanged: "+s.toString()); }
}
