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
 * Same dialog as the first HP damage listener, but it reads and writes tv_hpdamage2. Any change to
 * one should be mirrored in the other.
 */
class HpDamage2ClickListener implements View.OnClickListener {
    final CardMakerRainbow rainbow;

    HpDamage2ClickListener(CardMakerRainbow rainbow) {
        this.rainbow = rainbow;
    }

    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.rainbow.getContext());
        // The fragment's view is passed only for layout params. The dialog owns the inflated view,
        // not the fragment.
        View inflate = LayoutInflater.from(this.rainbow.getContext()).inflate(R.layout.text_inpu_password, (ViewGroup) rainbow.getView(), false);
        ((TextView) inflate.findViewById(R.id.tv_addcard)).setText("Add HP Damage");
        final EditText editText = inflate.findViewById(R.id.input);
        editText.setHint("Add HP Damage");
        editText.setInputType(2);
        // Caps entry at three characters, so 120 fits but 1000 cannot be typed.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        // Prefills with the current label, so confirming without edits keeps it.
        editText.setText(rainbow.tv_hpdamage2.getText().toString());
        builder.setView(inflate);
        builder.setPositiveButton(17039370, (dialog, i) -> {
            dialog.dismiss();
            this.rainbow.tv_hpdamage2.setText(editText.getText().toString());
            // Empty hint stops placeholder text from showing when an empty value is saved.
            this.rainbow.tv_hpdamage2.setHint("");
        });
        builder.setNegativeButton(17039360, (dialog, i) -> dialog.cancel());
        builder.show();
    }
}
