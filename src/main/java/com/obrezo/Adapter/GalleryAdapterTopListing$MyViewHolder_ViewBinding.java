/*
 * Butter Knife binding for the gallery row holder: the constructor looks up four views in the
 * inflated row by resource id and stores them, type-checked, in the holder's fields, and unbind()
 * later clears them. The holder's constructor triggers this through ButterKnife.bind, so every id
 * must exist in the row layout or the lookup throws.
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

public class GalleryAdapterTopListing$MyViewHolder_ViewBinding implements Unbinder {
  private GalleryAdapterTopListing.MyViewHolder target;

  @UiThread
  public GalleryAdapterTopListing$MyViewHolder_ViewBinding(GalleryAdapterTopListing.MyViewHolder target,
      View source) {
    this.target = target;

    target.iv_gallerycard_one = Utils.findRequiredViewAsType(source, R.id.iv_gallerycard_one, "field 'iv_gallerycard_one'", SimpleDraweeView.class);
    target.tv_gallerytext = Utils.findRequiredViewAsType(source, R.id.tv_gallerytext, "field 'tv_gallerytext'", TextView.class);
    target.rl_ratingstar = Utils.findRequiredViewAsType(source, R.id.rl_ratingstar, "field 'rl_ratingstar'", RelativeLayout.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears target first, so a second unbind() finds null and throws instead of
    // clearing twice.
    GalleryAdapterTopListing.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_gallerycard_one = null;
    target.tv_gallerytext = null;
    target.rl_ratingstar = null;
    target.rating = null;
  }
}
