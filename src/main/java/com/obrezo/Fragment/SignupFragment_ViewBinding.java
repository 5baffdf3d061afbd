/*
 * Connects SignupFragment's annotated view fields to the views of an inflated layout, and later
 * releases them. The constructor looks up each of the fifteen IDs in source as a required view of
 * the expected type and assigns it to the matching field of the target. unbind clears those same
 * fields and can run only once per binding.
 */
package com.obrezo.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrezo.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class SignupFragment_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can reach the fields. Setting it to null marks the binding as cleared.
   */
  private SignupFragment target;

  @UiThread
  public SignupFragment_ViewBinding(SignupFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the ID is missing from source or the view has a different
    // type. The quoted field name goes into that error message.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", AppCompatImageView.class);
    target.tv_signup = Utils.findRequiredViewAsType(source, R.id.tv_signup, "field 'tv_signup'", AppCompatTextView.class);
    target.input_firstname = Utils.findRequiredViewAsType(source, R.id.input_firstname, "field 'input_firstname'", TextInputLayout.class);
    target.input_lastname = Utils.findRequiredViewAsType(source, R.id.input_lastname, "field 'input_lastname'", TextInputLayout.class);
    target.input_email = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'input_email'", TextInputLayout.class);
    target.input_pass = Utils.findRequiredViewAsType(source, R.id.input_pass, "field 'input_pass'", TextInputLayout.class);
    target.input_userame = Utils.findRequiredViewAsType(source, R.id.input_userame, "field 'input_userame'", TextInputLayout.class);
    target.input_confirm_pass = Utils.findRequiredViewAsType(source, R.id.input_confirm_pass, "field 'input_confirm_pass'", TextInputLayout.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", TextInputEditText.class);
    target.et_pass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'et_pass'", TextInputEditText.class);
    target.et__confirmpass = Utils.findRequiredViewAsType(source, R.id.et__confirmpass, "field 'et__confirmpass'", TextInputEditText.class);
    target.et_firstname = Utils.findRequiredViewAsType(source, R.id.et_firstname, "field 'et_firstname'", TextInputEditText.class);
    target.et_lastname = Utils.findRequiredViewAsType(source, R.id.et_lastname, "field 'et_lastname'", TextInputEditText.class);
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", TextInputEditText.class);
    target.tv_hyperlink = Utils.findRequiredViewAsType(source, R.id.tv_hyperlink, "field 'tv_hyperlink'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignupFragment target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the layout's views. The set of fields
    // matches the set assigned in the constructor.
    target.iv_back = null;
    target.tv_signup = null;
    target.input_firstname = null;
    target.input_lastname = null;
    target.input_email = null;
    target.input_pass = null;
    target.input_userame = null;
    target.input_confirm_pass = null;
    target.et_email = null;
    target.et_pass = null;
    target.et__confirmpass = null;
    target.et_firstname = null;
    target.et_lastname = null;
    target.et_username = null;
    target.tv_hyperlink = null;
  }
}
