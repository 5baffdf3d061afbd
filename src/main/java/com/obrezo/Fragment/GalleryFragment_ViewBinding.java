/*
 * Connects GalleryFragment's grid and progress container to views in its layout. Binding happens
 * in the constructor, and unbind drops the references exactly once.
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

public class GalleryFragment_ViewBinding implements Unbinder {
  private GalleryFragment target;

  @UiThread
  public GalleryFragment_ViewBinding(GalleryFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // The field simpleProgressBar is bound to the id simpleProgressBarr, so the layout must use
    // that id.
    target.simpleProgressBar = Utils.findRequiredViewAsType(source, R.id.simpleProgressBarr, "field 'simpleProgressBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryFragment target = this.target;
    // A repeated unbind fails here, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.simpleProgressBar = null;
  }
}
