/*
 * Wires the grid and progress container of GalleryFragmentTopListing to views found by id in the
 * inflated layout. The constructor fills the fields, and unbind clears them once so the fragment
 * no longer holds the views.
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

public class GalleryFragmentTopListing_ViewBinding implements Unbinder {
  private GalleryFragmentTopListing target;

  @UiThread
  public GalleryFragmentTopListing_ViewBinding(GalleryFragmentTopListing target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.recyclerview_toplistting = Utils.findRequiredViewAsType(source, R.id.recyclerview_toplistting, "field 'recyclerview_toplistting'", RecyclerView.class);
    target.simpleProgressBar = Utils.findRequiredViewAsType(source, R.id.simpleProgressBar, "field 'simpleProgressBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryFragmentTopListing target = this.target;
    // A second unbind call throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview_toplistting = null;
    target.simpleProgressBar = null;
  }
}
