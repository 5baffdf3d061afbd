/*
 * Binds the views of MainActivity's layout to that activity's fields by resource ID, and routes
 * taps on the privacy-policy and rate-app rows to the activity's Privacypolicy and RateApp
 * methods. The two-argument constructor does every lookup and listener setup against a root view,
 * and the one-argument constructor supplies the window's decor view as that root. The binder keeps
 * the target and the two clickable views, so that unbind can later null the activity's view fields
 * and detach both listeners. unbind works once per binder, and a second call throws.
 */
package com.obrezo.Activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrezo.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

/**
 * Implements ButterKnife's Unbinder contract: it binds the views on construction and releases them
 * in unbind.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, and that null marks the binding as
   * already released.
   */
  private MainActivity target;

  /**
   * Clickable privacy-policy row, kept here only so unbind can remove its listener.
   */
  private View view7f090142;

  /**
   * Clickable rate-app row, kept for the same reason as the privacy-policy field.
   */
  private View view7f090144;

  /**
   * Convenience form for an activity whose content view is already set, since lookups start at the
   * decor view and the layout must already be inflated.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Searches the tree under source for each ID, assigns the match to the same-named activity
   * field, and wires two click listeners; every view here is required.
   */
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Scratch reference reused by both clickable rows, which need the raw View for the listener as
    // well as the cast one for the field.
    View view;
    // findRequiredViewAsType fails with an exception that quotes the description string when the
    // ID is absent or the view has another type, so the layout must contain every ID in this list.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.iv_navigation = Utils.findRequiredViewAsType(source, R.id.iv_navigation, "field 'iv_navigation'", ImageView.class);
    target.navigation_drawer = Utils.findRequiredViewAsType(source, R.id.navigation_drawer, "field 'navigation_drawer'", NavigationView.class);
    target.ll_new = Utils.findRequiredViewAsType(source, R.id.ll_new, "field 'll_new'", LinearLayout.class);
    target.ll_profile = Utils.findRequiredViewAsType(source, R.id.ll_profile, "field 'll_profile'", LinearLayout.class);
    // The description names both the field and the method, so a missing view reports that the
    // click binding failed too.
    view = Utils.findRequiredView(source, R.id.ll_privacyPolicy, "field 'll_privacyPolicy' and method 'Privacypolicy'");
    // castView checks that the view found for ll_privacyPolicy is a LinearLayout before it goes in
    // the field.
    target.ll_privacyPolicy = Utils.castView(view, R.id.ll_privacyPolicy, "field 'll_privacyPolicy'", LinearLayout.class);
    // Saved before the listener is attached so unbind can reach the same view instance.
    view7f090142 = view;
    // DebouncingOnClickListener drops taps that arrive before the previous tap's re-enable has run
    // on the main thread, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view through, so Privacypolicy receives the ll_privacyPolicy row
        // itself.
        target.Privacypolicy(p0);
      }
    });
    // Same three steps as the privacy-policy row: look up, cast into the field, store for unbind,
    // then attach a debounced listener.
    view = Utils.findRequiredView(source, R.id.ll_rateApp, "field 'll_rateApp' and method 'RateApp'");
    target.ll_rateApp = Utils.castView(view, R.id.ll_rateApp, "field 'll_rateApp'", LinearLayout.class);
    // Used by unbind to detach the RateApp listener.
    view7f090144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // RateApp receives the tapped ll_rateApp row as its argument.
        target.RateApp(p0);
      }
    });
    // From here on the views are only assigned to fields; the activity attaches any behaviour to
    // them itself.
    target.ll_gallery = Utils.findRequiredViewAsType(source, R.id.ll_gallery, "field 'll_gallery'", LinearLayout.class);
    target.ll_logout = Utils.findRequiredViewAsType(source, R.id.ll_logout, "field 'll_logout'", LinearLayout.class);
    target.ll_history = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'll_history'", LinearLayout.class);
    // Untyped lookup: history_seperator is taken as a plain View, so any widget type in the layout
    // is accepted for this ID.
    target.history_seperator = Utils.findRequiredView(source, R.id.history_seperator, "field 'history_seperator'");
    target.ll_tutorial = Utils.findRequiredViewAsType(source, R.id.ll_tutorial, "field 'll_tutorial'", LinearLayout.class);
    target.type_dropdown = Utils.findRequiredViewAsType(source, R.id.type_dropdown, "field 'type_dropdown'", LinearLayout.class);
    target.ll_save = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'll_save'", LinearLayout.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.ll_share = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'll_share'", LinearLayout.class);
    target.select_type = Utils.findRequiredViewAsType(source, R.id.select_type, "field 'select_type'", LinearLayout.class);
    target.ll_stage = Utils.findRequiredViewAsType(source, R.id.ll_stage, "field 'll_stage'", LinearLayout.class);
    target.stage_dropdown = Utils.findRequiredViewAsType(source, R.id.stage_dropdown, "field 'stage_dropdown'", RelativeLayout.class);
    target.rl_text = Utils.findRequiredViewAsType(source, R.id.rl_text, "field 'rl_text'", RelativeLayout.class);
    target.rl_text1 = Utils.findRequiredViewAsType(source, R.id.rl_text1, "field 'rl_text1'", RelativeLayout.class);
    target.rl_text2 = Utils.findRequiredViewAsType(source, R.id.rl_text2, "field 'rl_text2'", RelativeLayout.class);
    target.rl_text3 = Utils.findRequiredViewAsType(source, R.id.rl_text3, "field 'rl_text3'", RelativeLayout.class);
    target.rl_text4 = Utils.findRequiredViewAsType(source, R.id.rl_text4, "field 'rl_text4'", RelativeLayout.class);
    target.rl_text5 = Utils.findRequiredViewAsType(source, R.id.rl_text5, "field 'rl_text5'", RelativeLayout.class);
    target.rl_text6 = Utils.findRequiredViewAsType(source, R.id.rl_text6, "field 'rl_text6'", RelativeLayout.class);
    target.view6 = Utils.findRequiredViewAsType(source, R.id.view6, "field 'view6'", ImageView.class);
    target.view7 = Utils.findRequiredViewAsType(source, R.id.view7, "field 'view7'", ImageView.class);
    target.view8 = Utils.findRequiredViewAsType(source, R.id.view8, "field 'view8'", ImageView.class);
    target.view9 = Utils.findRequiredViewAsType(source, R.id.view9, "field 'view9'", ImageView.class);
    target.rl_text7 = Utils.findRequiredViewAsType(source, R.id.rl_text7, "field 'rl_text7'", RelativeLayout.class);
    target.rl_text8 = Utils.findRequiredViewAsType(source, R.id.rl_text8, "field 'rl_text8'", RelativeLayout.class);
    target.rl_text9 = Utils.findRequiredViewAsType(source, R.id.rl_text9, "field 'rl_text9'", RelativeLayout.class);
    target.rl_text10 = Utils.findRequiredViewAsType(source, R.id.rl_text10, "field 'rl_text10'", RelativeLayout.class);
    target.rl_text_stage = Utils.findRequiredViewAsType(source, R.id.rl_text_stage, "field 'rl_text_stage'", RelativeLayout.class);
    target.rl_text1_stage = Utils.findRequiredViewAsType(source, R.id.rl_text1_stage, "field 'rl_text1_stage'", RelativeLayout.class);
    target.rl_text2_stage = Utils.findRequiredViewAsType(source, R.id.rl_text2_stage, "field 'rl_text2_stage'", RelativeLayout.class);
    target.rl_text3_stage = Utils.findRequiredViewAsType(source, R.id.rl_text3_stage, "field 'rl_text3_stage'", RelativeLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    target.containerMain = Utils.findRequiredViewAsType(source, R.id.containerMain, "field 'containerMain'", FrameLayout.class);
    target.rel_trans1 = Utils.findRequiredViewAsType(source, R.id.rel_trans1, "field 'rel_trans1'", RelativeLayout.class);
    target.rel_trans2 = Utils.findRequiredViewAsType(source, R.id.rel_trans2, "field 'rel_trans2'", RelativeLayout.class);
    target.rel_trans3 = Utils.findRequiredViewAsType(source, R.id.rel_trans3, "field 'rel_trans3'", RelativeLayout.class);
    target.rel_trans4 = Utils.findRequiredViewAsType(source, R.id.rel_trans4, "field 'rel_trans4'", RelativeLayout.class);
    target.rl_nextstep = Utils.findRequiredViewAsType(source, R.id.rl_nextstep, "field 'rl_nextstep'", RelativeLayout.class);
    target.rl_nextstep2 = Utils.findRequiredViewAsType(source, R.id.rl_nextstep2, "field 'rl_nextstep2'", RelativeLayout.class);
    target.rl_nextstep3 = Utils.findRequiredViewAsType(source, R.id.rl_nextstep3, "field 'rl_nextstep3'", RelativeLayout.class);
    target.rl_nextstep4 = Utils.findRequiredViewAsType(source, R.id.rl_nextstep4, "field 'rl_nextstep4'", RelativeLayout.class);
    // The field gets whatever view carries this ID, checked only against the class given here.
    target.iv_down_arrow = Utils.findRequiredViewAsType(source, R.id.iv_down_arrow, "field 'iv_down_arrow'", LinearLayout.class);
    target.tv_basic_text = Utils.findRequiredViewAsType(source, R.id.tv_basic_text, "field 'tv_basic_text'", AppCompatTextView.class);
    target.text_select_type = Utils.findRequiredViewAsType(source, R.id.text_select_type, "field 'text_select_type'", AppCompatTextView.class);
    target.text_select_stage = Utils.findRequiredViewAsType(source, R.id.text_select_stage, "field 'text_select_stage'", AppCompatTextView.class);
    target.text_share = Utils.findRequiredViewAsType(source, R.id.text_share, "field 'text_share'", AppCompatTextView.class);
    target.text_save = Utils.findRequiredViewAsType(source, R.id.text_save, "field 'text_save'", AppCompatTextView.class);
    target.iv_arror = Utils.findRequiredViewAsType(source, R.id.iv_arror, "field 'iv_arror'", AppCompatImageView.class);
    target.iv_selecttype = Utils.findRequiredViewAsType(source, R.id.iv_selecttype, "field 'iv_selecttype'", AppCompatImageView.class);
    target.iv_selectstage = Utils.findRequiredViewAsType(source, R.id.iv_selectstage, "field 'iv_selectstage'", AppCompatImageView.class);
    target.iv_selectshare = Utils.findRequiredViewAsType(source, R.id.iv_selectshare, "field 'iv_selectshare'", AppCompatImageView.class);
    target.iv_selectsave = Utils.findRequiredViewAsType(source, R.id.iv_selectsave, "field 'iv_selectsave'", AppCompatImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.rel_main_home = Utils.findRequiredViewAsType(source, R.id.rel_main_home, "field 'rel_main_home'", RelativeLayout.class);
    target.view_stage = Utils.findRequiredViewAsType(source, R.id.view_stage, "field 'view_stage'", ImageView.class);
    target.view1_stage = Utils.findRequiredViewAsType(source, R.id.view1_stage, "field 'view1_stage'", ImageView.class);
    // The ad banner is looked up like the other views, so the layout must include it.
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    // Field and ID names differ here; the field simpleProgressBar is filled from
    // R.id.simpleProgressBarr.
    target.simpleProgressBar = Utils.findRequiredViewAsType(source, R.id.simpleProgressBarr, "field 'simpleProgressBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local because the field is set to null before the activity's fields are cleared.
    MainActivity target = this.target;
    // A null target means unbind has already run on this binder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call to unbind fails on the check above rather than working on a
    // released binding.
    this.target = null;

    // Each field assigned in the constructor is set back to null here.
    target.mDrawerLayout = null;
    target.iv_navigation = null;
    target.navigation_drawer = null;
    target.ll_new = null;
    target.ll_profile = null;
    target.ll_privacyPolicy = null;
    target.ll_rateApp = null;
    target.ll_gallery = null;
    target.ll_logout = null;
    target.ll_history = null;
    target.history_seperator = null;
    target.ll_tutorial = null;
    target.type_dropdown = null;
    target.ll_save = null;
    target.ll_top = null;
    target.ll_share = null;
    target.select_type = null;
    target.ll_stage = null;
    target.stage_dropdown = null;
    target.rl_text = null;
    target.rl_text1 = null;
    target.rl_text2 = null;
    target.rl_text3 = null;
    target.rl_text4 = null;
    target.rl_text5 = null;
    target.rl_text6 = null;
    target.view6 = null;
    target.view7 = null;
    target.view8 = null;
    target.view9 = null;
    target.rl_text7 = null;
    target.rl_text8 = null;
    target.rl_text9 = null;
    target.rl_text10 = null;
    target.rl_text_stage = null;
    target.rl_text1_stage = null;
    target.rl_text2_stage = null;
    target.rl_text3_stage = null;
    target.header = null;
    target.containerMain = null;
    target.rel_trans1 = null;
    target.rel_trans2 = null;
    target.rel_trans3 = null;
    target.rel_trans4 = null;
    target.rl_nextstep = null;
    target.rl_nextstep2 = null;
    target.rl_nextstep3 = null;
    target.rl_nextstep4 = null;
    target.iv_down_arrow = null;
    target.tv_basic_text = null;
    target.text_select_type = null;
    target.text_select_stage = null;
    target.text_share = null;
    target.text_save = null;
    target.iv_arror = null;
    target.iv_selecttype = null;
    target.iv_selectstage = null;
    target.iv_selectshare = null;
    target.iv_selectsave = null;
    target.back = null;
    target.rel_main_home = null;
    target.view_stage = null;
    target.view1_stage = null;
    target.adView = null;
    target.simpleProgressBar = null;

    // Detaching the listener drops the anonymous class, which holds a reference to the activity,
    // from the view.
    view7f090142.setOnClickListener(null);
    view7f090142 = null;
    // Same release for the rate-app row; after this, nothing in the binder refers to the activity
    // or its views.
    view7f090144.setOnClickListener(null);
    view7f090144 = null;
  }
}
