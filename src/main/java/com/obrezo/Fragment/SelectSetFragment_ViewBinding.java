/*
 * Binds the fragment's RecyclerView field from an inflated view and clears it on unbind. The
 * constructor needs a view holding R.id.recyclerview_selectstate.
 */
package com.obrezo.Fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrezo.R;

public class SelectSetFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SelectSetFragment target;

  @UiThread
  public SelectSetFragment_ViewBinding(SelectSetFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView; the quoted field name appears
    // in that error.
    target.recyclerview_selectstate = Utils.findRequiredViewAsType(source, R.id.recyclerview_selectstate, "field 'recyclerview_selectstate'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSetFragment target = this.target;
    // Unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview_selectstate = null;
  }
}
