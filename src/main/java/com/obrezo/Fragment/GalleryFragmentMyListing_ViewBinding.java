/*
 * Fills the two bound fields of GalleryFragmentMyListing from a view: the constructor looks each
 * one up by id as a required view of the given type, and unbind clears both so the fragment drops
 * its references.
 */
package com.obrezo.Fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrezo.R;

public class GalleryFragmentMyListing_ViewBinding implements Unbinder {
  private GalleryFragmentMyListing target;

  @UiThread
  public GalleryFragmentMyListing_ViewBinding(GalleryFragmentMyListing target, View source) {
    this.target = target;

    target.recyclerview_mylistting = Utils.findRequiredViewAsType(source, R.id.recyclerview_toplistting, "field 'recyclerview_mylistting'", RecyclerView.class);
    target.simpleProgressBar = Utils.findRequiredViewAsType(source, R.id.simpleProgressBarr, "field 'simpleProgressBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryFragmentMyListing target = this.target;
    // Clearing target first makes unbind usable once; a second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview_mylistting = null;
    target.simpleProgressBar = null;
  }
}
