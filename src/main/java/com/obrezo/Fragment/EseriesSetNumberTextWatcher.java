/*
 * Watches the set-number box and adds a "/" once its text reaches three characters without one. It
 * keeps the previous length in the shared one-element array so that deleting the slash does not
 * put it straight back. The before and after callbacks only log.
 */
package com.obrezo.Fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

/**
 * Inserts a "/" after the third digit of the set number.
 */
class EseriesSetNumberTextWatcher implements TextWatcher {

    final EseriesSetNumberClickListener clickListener;

    /**
     * Length after the last change that did not trigger a slash insertion; shared with the dialog
     * that created this watcher.
     */
    final int[] previousCount;

    /**
     * The box whose text is rewritten when the slash is added.
     */
    final EditText input;

    EseriesSetNumberTextWatcher(EseriesSetNumberClickListener clickListener, int[] previousCount, EditText input) {
        this.clickListener = clickListener;
        this.previousCount = previousCount;
        this.input = input;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Log.e("setNumber", "beforeTextChanged: " + s + " " + start + " " + count + " " + after);
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Log.e("setNumber", "onTextChanged: " + s.length() + " " + start + " " + before + " " + count);
        // Going from "12" to "123" inserts the slash. Going from "123/" to "123" does not, because
        // the stored length is then 4; that change stores 3, so deleting further to "12" and
        // retyping adds the slash again.
        if (previousCount[0] != 4 && !s.toString().contains("/") && s.length() == 3) {
            input.setText(s + "/");
            // The cursor is placed at the end so that further digits follow the slash.
            input.setSelection(input.getText().length());
            // The nested call has stored the new length, 4, by which a deleted slash is told.
            return;
        }
        previousCount[0] = s.length();
    }

    public void afterTextChanged(Editable s) {
        Log.e("setNumber", "afterTextChanged: " + s.toString());
    }
}
