package com.obrezo.Fragment;

import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.obrezo.R;

/**
 * Opens an edit dialog for tv_hpdamage1. The label changes only when the positive button is
 * pressed, so cancelling leaves it as it was.
 */
class HpDamage1ClickListener implements View.OnClickListener {
    final CardMakerRainbow rainbow;

    HpDamage1ClickListener(CardMakerRainbow rainbow) {
        this.rainbow = rainbow;
    }

    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.rainbow.getContext());
        // The fragment's view is passed only for layout params. With attachToRoot false, the
        // dialog, not the fragment, holds the inflated view.
        View inflate = LayoutInflater.from(this.rainbow.getContext()).inflate(R.layout.text_inpu_password, (ViewGroup) rainbow.getView(), false);
        ((TextView) inflate.findViewById(R.id.tv_addcard)).setText("Add HP Damage");
        final EditText editText = inflate.findViewById(R.id.input);
        editText.setHint("Add HP Damage");
        editText.setInputType(2);
        // Caps entry at three characters, so 120 fits but a fourth digit is refused.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        // Prefills with the current label, so confirming without edits keeps it unchanged.
        editText.setText(rainbow.tv_hpdamage1.getText().toString());
        builder.setView(inflate);
        builder.setPositiveButton(17039370, (dialog, i) -> {
            dialog.dismiss();
            this.rainbow.tv_hpdamage1.setText(editText.getText().toString());
            // Clearing the hint keeps placeholder text from showing if an empty value is saved.
            this.rainbow.tv_hpdamage1.setHint("");
        });
        builder.setNegativeButton(17039360, (dialog, i) -> dialog.cancel());
        builder.show();
    }
}
