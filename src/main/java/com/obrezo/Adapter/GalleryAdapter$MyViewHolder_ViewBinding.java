/*
 * Connects the four views of one gallery row to the fields of a GalleryAdapter.MyViewHolder, and
 * can later clear them. The constructor finds each id inside the row's view and casts it to the
 * field's type. unbind first drops the holder reference and then nulls each field.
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

public class GalleryAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private GalleryAdapter.MyViewHolder target;

    @UiThread
    public GalleryAdapter$MyViewHolder_ViewBinding(GalleryAdapter.MyViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type; the
        // quoted field name goes into that error message.
        target.iv_gallerycard_one = Utils.findRequiredViewAsType(source, R.id.iv_gallerycard_one, "field 'iv_gallerycard_one'", SimpleDraweeView.class);
        target.tv_gallerytext = Utils.findRequiredViewAsType(source, R.id.tv_gallerytext, "field 'tv_gallerytext'", TextView.class);
        target.rl_ratingstar = Utils.findRequiredViewAsType(source, R.id.rl_ratingstar, "field 'rl_ratingstar'", RelativeLayout.class);
        target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", RatingBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GalleryAdapter.MyViewHolder target = this.target;
        // Because target is cleared before the fields, a second unbind call throws here instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_gallerycard_one = null;
        target.tv_gallerytext = null;
        target.rl_ratingstar = null;
        target.rating = null;
    }
}
