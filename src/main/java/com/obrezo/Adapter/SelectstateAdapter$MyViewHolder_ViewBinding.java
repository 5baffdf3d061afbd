/*
 * Fills a state-picker row holder's background layout and title text from the row view, and clears
 * both on unbind. unbind drops the holder reference first, so a second call throws.
 */
package com.obrezo.Adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrezo.R;

public class SelectstateAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SelectstateAdapter.MyViewHolder target;

  @UiThread
  public SelectstateAdapter$MyViewHolder_ViewBinding(SelectstateAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws if either id is missing under source or the view has a different type than expected.
    target.iv_selectstate_one = Utils.findRequiredViewAsType(source, R.id.iv_selectstate_one, "field 'iv_selectstate_one'", RelativeLayout.class);
    target.tv_gallerytext = Utils.findRequiredViewAsType(source, R.id.tv_gallerytext, "field 'tv_gallerytext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectstateAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_selectstate_one = null;
    target.tv_gallerytext = null;
  }
}
