/*
 * Fills the view holder's iv_icon field from an inflated row view and clears it again on unbind,
 * so the holder no longer keeps a view reference.
 */
package com.obrezo.Adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrezo.R;

public class SkillAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SkillAdapter.MyViewHolder target;

  @UiThread
  public SkillAdapter$MyViewHolder_ViewBinding(SkillAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon = null;
  }
}
