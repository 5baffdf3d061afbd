/*
 * Binds LoginFragment's view fields to views in its inflated layout and clears them again. The
 * constructor looks up each id under source and casts the view to the field's type. unbind nulls
 * the same fields and may run only once per binding.
 */
package com.obrezo.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrezo.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  private LoginFragment target;

  @UiThread
  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the layout lacks the id or the view is
    // of another class, so a layout change fails here during binding.
    target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", AppCompatTextView.class);
    target.loginGuest = Utils.findRequiredViewAsType(source, R.id.loginGuest, "field 'loginGuest'", AppCompatTextView.class);
    target.input_email = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'input_email'", TextInputLayout.class);
    target.input_pass = Utils.findRequiredViewAsType(source, R.id.input_pass, "field 'input_pass'", TextInputLayout.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", TextInputEditText.class);
    target.et_pass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'et_pass'", TextInputEditText.class);
    target.SignupLayout = Utils.findRequiredViewAsType(source, R.id.SignupLayout, "field 'SignupLayout'", LinearLayout.class);
    target.tv_hyperlink = Utils.findRequiredViewAsType(source, R.id.tv_hyperlink, "field 'tv_hyperlink'", TextView.class);
    target.fbSignin = Utils.findRequiredViewAsType(source, R.id.fbSignin, "field 'fbSignin'", ImageView.class);
    target.googlesignin = Utils.findRequiredViewAsType(source, R.id.googlesignin, "field 'googlesignin'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so this binding no longer holds the
    // fragment.
    this.target = null;

    target.tv_login = null;
    target.loginGuest = null;
    target.input_email = null;
    target.input_pass = null;
    target.et_email = null;
    target.et_pass = null;
    target.SignupLayout = null;
    target.tv_hyperlink = null;
    target.fbSignin = null;
    target.googlesignin = null;
  }
}
