package com.ontbee.legacyforks.cn.pedant.SweetAlert;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * STAND-IN, not the real library (the SweetAlert fork is not served): a plain alert with a title and a confirm
 * button. The button carries the app's id "confirm_button", so findViewById(R.id.confirm_button)
 * finds it; it dismisses the dialog.
 */
public class SweetAlertDialog extends Dialog {
    public static final int ERROR_TYPE = 1;

    private final TextView title;

    public SweetAlertDialog(Context context, int alertType) {
        super(context);
        title = new TextView(context);
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        Button confirm = new Button(context);
        confirm.setId(context.getResources().getIdentifier("confirm_button", "id", context.getPackageName()));
        confirm.setText("OK");
        confirm.setOnClickListener(v -> dismiss());
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(48, 48, 48, 48);
        content.addView(title);
        content.addView(confirm);
        setContentView(content);
    }

    public SweetAlertDialog setTitleText(String text) {
        title.setText(text);
        return this;
    }
}
