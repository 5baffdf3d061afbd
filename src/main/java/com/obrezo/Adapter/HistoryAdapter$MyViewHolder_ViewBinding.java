/*
 * Fills a history row holder's four view fields from the row view and clears them again on unbind.
 * The constructor looks up each id under the source view and casts it to the field's type. unbind
 * drops the holder reference first, so a second call throws.
 */
package com.obrezo.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrezo.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class HistoryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It is null once unbind has run, which is how a repeated unbind
   * is detected.
   */
  private HistoryAdapter.MyViewHolder target;

  @UiThread
  public HistoryAdapter$MyViewHolder_ViewBinding(HistoryAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view has a different
    // type, and names the field in the message.
    target.iv_historycard_one = Utils.findRequiredViewAsType(source, R.id.iv_historycard_one, "field 'iv_historycard_one'", SimpleDraweeView.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.simpleProgressBar = Utils.findRequiredViewAsType(source, R.id.simpleProgressBar, "field 'simpleProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_historycard_one = null;
    target.iv_share = null;
    target.iv_delete = null;
    target.simpleProgressBar = null;
  }
}
