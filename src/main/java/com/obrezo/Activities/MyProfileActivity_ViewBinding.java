/*
 * Binds MyProfileActivity's views to its fields and clears them again, in the pattern ButterKnife
 * uses. Construction looks up each required view by id under a root view and casts it to the
 * field's type. Each field's id matches its name, except adView, which is filled from the view
 * with id adVieww. unbind() nulls the same fields and may run only once per binding.
 */
package com.obrezo.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.obrezo.R;

public class MyProfileActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); null afterwards marks the binding as cleared.
   */
  private MyProfileActivity target;

  @UiThread
  public MyProfileActivity_ViewBinding(MyProfileActivity target) {
    // Searches the whole window's decor view, so it must run after setContentView has installed
    // the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyProfileActivity_ViewBinding(MyProfileActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is absent or the view is
    // not of the given class.
    target.iv_change_pass = Utils.findRequiredViewAsType(source, R.id.iv_change_pass, "field 'iv_change_pass'", ImageView.class);
    target.rel_update = Utils.findRequiredViewAsType(source, R.id.rel_update, "field 'rel_update'", RelativeLayout.class);
    target.iv_back_profile = Utils.findRequiredViewAsType(source, R.id.iv_back_profile, "field 'iv_back_profile'", AppCompatImageView.class);
    target.rl_change_password = Utils.findRequiredViewAsType(source, R.id.rl_change_password, "field 'rl_change_password'", RelativeLayout.class);
    target.tv_firstname = Utils.findRequiredViewAsType(source, R.id.tv_firstname, "field 'tv_firstname'", TextView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_lastname = Utils.findRequiredViewAsType(source, R.id.tv_lastname, "field 'tv_lastname'", TextView.class);
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
    target.restore = Utils.findRequiredViewAsType(source, R.id.restore, "field 'restore'", RelativeLayout.class);
    target.add_promo_code = Utils.findRequiredViewAsType(source, R.id.add_promo_code, "field 'add_promo_code'", RelativeLayout.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adVieww, "field 'adView'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProfileActivity target = this.target;
    // A second unbind() throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the views be collected once the activity releases its layout.
    target.iv_change_pass = null;
    target.rel_update = null;
    target.iv_back_profile = null;
    target.rl_change_password = null;
    target.tv_firstname = null;
    target.tv_username = null;
    target.tv_lastname = null;
    target.tv_email = null;
    target.restore = null;
    target.add_promo_code = null;
    target.adView = null;
  }
}
