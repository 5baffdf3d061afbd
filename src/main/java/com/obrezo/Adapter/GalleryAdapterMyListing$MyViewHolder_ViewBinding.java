/*
 * Fills a view holder's four widget fields from its inflated row view, and later clears them. The
 * constructor looks up and casts each view by id. After unbind drops the references, this binding
 * cannot be used again.
 */
package com.obrezo.Adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrezo.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class GalleryAdapterMyListing$MyViewHolder_ViewBinding implements Unbinder {
  private GalleryAdapterMyListing.MyViewHolder target;

  @UiThread
  public GalleryAdapterMyListing$MyViewHolder_ViewBinding(GalleryAdapterMyListing.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view is not of the given class. The quoted
    // text names the field in that error.
    target.iv_gallerycard_one = Utils.findRequiredViewAsType(source, R.id.iv_gallerycard_one, "field 'iv_gallerycard_one'", SimpleDraweeView.class);
    target.tv_gallerytext = Utils.findRequiredViewAsType(source, R.id.tv_gallerytext, "field 'tv_gallerytext'", TextView.class);
    target.rl_ratingstar = Utils.findRequiredViewAsType(source, R.id.rl_ratingstar, "field 'rl_ratingstar'", RelativeLayout.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryAdapterMyListing.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_gallerycard_one = null;
    target.tv_gallerytext = null;
    target.rl_ratingstar = null;
    target.rating = null;
  }
}
