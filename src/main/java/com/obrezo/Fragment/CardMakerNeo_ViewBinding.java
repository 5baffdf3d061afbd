/*
 * Connects a CardMakerNeo instance to the views of an inflated layout, using the ButterKnife
 * Unbinder contract. The constructor looks up each view by resource id under the given root,
 * checks its class and writes it into a field of the target. unbind() later sets those same fields
 * back to null and drops the target reference. A binding is meant to be constructed once and
 * unbound at most once; a second unbind() throws.
 */
package com.obrezo.Fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrezo.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the only link from the binding to its target, so the binding knows which fields to clear
 * and whether that has already happened.
 */
public class CardMakerNeo_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); unbind() uses null here to detect a
   * repeated call.
   */
  private CardMakerNeo target;

  /**
   * Must run on the main thread, because it reads the view hierarchy. source is the root that
   * every id lookup below searches, so all ids must be in that subtree.
   */
  @UiThread
  public CardMakerNeo_ViewBinding(CardMakerNeo target, View source) {
    // Stored before any lookup. If a lookup below throws, the constructor fails and the caller
    // gets no binding to unbind.
    this.target = target;

    // Each findRequiredViewAsType call finds the view by id and casts it to the given class. A
    // missing id or a view of an incompatible class throws IllegalStateException, naming the field
    // from the quoted string. One bad id therefore stops the remaining fields from being assigned.
    target.tv_cardname = Utils.findRequiredViewAsType(source, R.id.tv_cardname, "field 'tv_cardname'", AppCompatTextView.class);
    target.tv_baseset = Utils.findRequiredViewAsType(source, R.id.tv_baseset, "field 'tv_baseset'", AppCompatTextView.class);
    target.tv_addInformation = Utils.findRequiredViewAsType(source, R.id.tv_addInformation, "field 'tv_addInformation'", AppCompatTextView.class);
    // AppCompatImageView is the required class here. If the layout declares a plain ImageView that
    // the app theme does not swap for its AppCompat subclass, the type check fails.
    target.iv_addimage = Utils.findRequiredViewAsType(source, R.id.iv_addimage, "field 'iv_addimage'", AppCompatImageView.class);
    target.iv_card = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'iv_card'", AppCompatImageView.class);
    target.frame_addimage = Utils.findRequiredViewAsType(source, R.id.frame_addimage, "field 'frame_addimage'", FrameLayout.class);
    target.iv_addcardname = Utils.findRequiredViewAsType(source, R.id.iv_addcardname, "field 'iv_addcardname'", AppCompatImageView.class);
    target.iv_addhp = Utils.findRequiredViewAsType(source, R.id.iv_addhp, "field 'iv_addhp'", AppCompatImageView.class);
    target.tv_hpp = Utils.findRequiredViewAsType(source, R.id.tv_hpp, "field 'tv_hpp'", AppCompatTextView.class);
    target.tv_skill1 = Utils.findRequiredViewAsType(source, R.id.tv_skill1, "field 'tv_skill1'", AppCompatTextView.class);
    // This view must be a CircleImageView or a subclass in the layout XML; the circular-image
    // library type is checked the same way as the platform types.
    target.cardStageImage = Utils.findRequiredViewAsType(source, R.id.cardStageImage, "field 'cardStageImage'", CircleImageView.class);
    target.tv_skill1_skill2 = Utils.findRequiredViewAsType(source, R.id.tv_skill1_skill2, "field 'tv_skill1_skill2'", AppCompatTextView.class);
    target.iv_addicon = Utils.findRequiredViewAsType(source, R.id.iv_addicon, "field 'iv_addicon'", AppCompatImageView.class);
    target.iv_addicon2 = Utils.findRequiredViewAsType(source, R.id.iv_addicon2, "field 'iv_addicon2'", AppCompatImageView.class);
    target.iv_addicon2_skill2 = Utils.findRequiredViewAsType(source, R.id.iv_addicon2_skill2, "field 'iv_addicon2_skill2'", AppCompatImageView.class);
    target.iv_addicon_skill2 = Utils.findRequiredViewAsType(source, R.id.iv_addicon_skill2, "field 'iv_addicon_skill2'", AppCompatImageView.class);
    target.iv_addicon_retreat = Utils.findRequiredViewAsType(source, R.id.iv_addicon_retreat, "field 'iv_addicon_retreat'", AppCompatImageView.class);
    target.iv_icon1_weakness = Utils.findRequiredViewAsType(source, R.id.iv_icon1_weakness, "field 'iv_icon1_weakness'", AppCompatImageView.class);
    target.iv_icon1_retret = Utils.findRequiredViewAsType(source, R.id.iv_icon1_retret, "field 'iv_icon1_retret'", AppCompatImageView.class);
    target.iv_bottom2 = Utils.findRequiredViewAsType(source, R.id.iv_bottom2, "field 'iv_bottom2'", AppCompatImageView.class);
    target.iv_addimage_icon = Utils.findRequiredViewAsType(source, R.id.iv_addimage_icon, "field 'iv_addimage_icon'", AppCompatImageView.class);
    target.iv_addicon_illus = Utils.findRequiredViewAsType(source, R.id.iv_addicon_illus, "field 'iv_addicon_illus'", AppCompatImageView.class);
    // These containers are bound as RelativeLayout, so changing the root tag of any of them in the
    // layout breaks binding at runtime, not at compile time.
    target.rel_energydialog = Utils.findRequiredViewAsType(source, R.id.rel_energydialog, "field 'rel_energydialog'", RelativeLayout.class);
    target.rl_dropdown = Utils.findRequiredViewAsType(source, R.id.rl_dropdown, "field 'rl_dropdown'", RelativeLayout.class);
    target.rl_main_dropdown = Utils.findRequiredViewAsType(source, R.id.rl_main_dropdown, "field 'rl_main_dropdown'", RelativeLayout.class);
    target.rel_main = Utils.findRequiredViewAsType(source, R.id.rel_main, "field 'rel_main'", RelativeLayout.class);
    target.rl_delete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rl_delete'", RelativeLayout.class);
    target.addtext = Utils.findRequiredViewAsType(source, R.id.addtext, "field 'addtext'", RelativeLayout.class);
    // Only the RecyclerView instances are bound here; no adapter or layout manager is attached.
    // The target must set those up after binding before any items appear.
    target.rv_skill1 = Utils.findRequiredViewAsType(source, R.id.rv_skill1, "field 'rv_skill1'", RecyclerView.class);
    target.rv_skill2 = Utils.findRequiredViewAsType(source, R.id.rv_skill2, "field 'rv_skill2'", RecyclerView.class);
    target.rv_retreat = Utils.findRequiredViewAsType(source, R.id.rv_retreat, "field 'rv_retreat'", RecyclerView.class);
    target.rv_dropdown = Utils.findRequiredViewAsType(source, R.id.rv_dropdown, "field 'rv_dropdown'", RecyclerView.class);
    // These are checked against the base TextView class, which also accepts AppCompatTextView and
    // other subclasses. That check is looser than the one for the AppCompat-typed fields above.
    target.tv_hpdamage1 = Utils.findRequiredViewAsType(source, R.id.tv_hpdamage1, "field 'tv_hpdamage1'", TextView.class);
    target.tv_bottom1 = Utils.findRequiredViewAsType(source, R.id.tv_bottom1, "field 'tv_bottom1'", TextView.class);
    target.tv_hpdamage2 = Utils.findRequiredViewAsType(source, R.id.tv_hpdamage2, "field 'tv_hpdamage2'", TextView.class);
    target.tv_skill_desc = Utils.findRequiredViewAsType(source, R.id.tv_skill_desc, "field 'tv_skill_desc'", TextView.class);
    target.tv_skill_desc_skill2 = Utils.findRequiredViewAsType(source, R.id.tv_skill_desc_skill2, "field 'tv_skill_desc_skill2'", TextView.class);
    target.tv_illustrator = Utils.findRequiredViewAsType(source, R.id.tv_illustrator, "field 'tv_illustrator'", TextView.class);
    target.tv_bottom2 = Utils.findRequiredViewAsType(source, R.id.tv_bottom2, "field 'tv_bottom2'", TextView.class);
    target.tv_skill1_weakness = Utils.findRequiredViewAsType(source, R.id.tv_skill1_weakness, "field 'tv_skill1_weakness'", TextView.class);
    target.tv_skill1_retret = Utils.findRequiredViewAsType(source, R.id.tv_skill1_retret, "field 'tv_skill1_retret'", TextView.class);
    // icon1 through icon12 are twelve separate fields, not an array. Adding or removing one means
    // changing both this constructor and unbind() in step.
    target.icon1 = Utils.findRequiredViewAsType(source, R.id.icon1, "field 'icon1'", ImageView.class);
    target.icon2 = Utils.findRequiredViewAsType(source, R.id.icon2, "field 'icon2'", ImageView.class);
    target.icon3 = Utils.findRequiredViewAsType(source, R.id.icon3, "field 'icon3'", ImageView.class);
    target.icon4 = Utils.findRequiredViewAsType(source, R.id.icon4, "field 'icon4'", ImageView.class);
    target.icon5 = Utils.findRequiredViewAsType(source, R.id.icon5, "field 'icon5'", ImageView.class);
    target.icon6 = Utils.findRequiredViewAsType(source, R.id.icon6, "field 'icon6'", ImageView.class);
    target.icon7 = Utils.findRequiredViewAsType(source, R.id.icon7, "field 'icon7'", ImageView.class);
    target.icon8 = Utils.findRequiredViewAsType(source, R.id.icon8, "field 'icon8'", ImageView.class);
    target.icon9 = Utils.findRequiredViewAsType(source, R.id.icon9, "field 'icon9'", ImageView.class);
    target.icon10 = Utils.findRequiredViewAsType(source, R.id.icon10, "field 'icon10'", ImageView.class);
    target.icon11 = Utils.findRequiredViewAsType(source, R.id.icon11, "field 'icon11'", ImageView.class);
    target.icon12 = Utils.findRequiredViewAsType(source, R.id.icon12, "field 'icon12'", ImageView.class);
    // The named icon fields follow the same required lookup. Each id must exist even if the screen
    // keeps the view hidden.
    target.icon_dark = Utils.findRequiredViewAsType(source, R.id.icon_dark, "field 'icon_dark'", ImageView.class);
    target.icon_dragon = Utils.findRequiredViewAsType(source, R.id.icon_dragon, "field 'icon_dragon'", ImageView.class);
    target.icon_fairy = Utils.findRequiredViewAsType(source, R.id.icon_fairy, "field 'icon_fairy'", ImageView.class);
    target.icon_fightning = Utils.findRequiredViewAsType(source, R.id.icon_fightning, "field 'icon_fightning'", ImageView.class);
    target.icon_metal = Utils.findRequiredViewAsType(source, R.id.icon_metal, "field 'icon_metal'", ImageView.class);
    target.icon_grass = Utils.findRequiredViewAsType(source, R.id.icon_grass, "field 'icon_grass'", ImageView.class);
    target.ability = Utils.findRequiredViewAsType(source, R.id.ability, "field 'ability'", ImageView.class);
    target.skill_ability1 = Utils.findRequiredViewAsType(source, R.id.skill_ability1, "field 'skill_ability1'", ImageView.class);
    target.skill_ability2 = Utils.findRequiredViewAsType(source, R.id.skill_ability2, "field 'skill_ability2'", ImageView.class);
    // Last lookup. Once it returns, every bound field on the target is non-null, and the target
    // may rely on that until unbind().
    target.iv_cardType = Utils.findRequiredViewAsType(source, R.id.iv_cardType, "field 'iv_cardType'", ImageView.class);
  }

  /**
   * Subclasses that override unbind() must call this version, or the fields assigned above stay
   * referenced after the views are gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the target's views are released.
    CardMakerNeo target = this.target;
    // Guards against a second call. After the first unbind() the field is null, so calling again
    // fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding stops referring to the target even though
    // the target's own fields are handled next.
    this.target = null;

    // Each assignment drops the target's reference to a view, so the old view tree is not held
    // through these fields. Any target code that reads them after this point sees null.
    target.tv_cardname = null;
    target.tv_baseset = null;
    target.tv_addInformation = null;
    target.iv_addimage = null;
    target.iv_card = null;
    target.frame_addimage = null;
    target.iv_addcardname = null;
    target.iv_addhp = null;
    target.tv_hpp = null;
    target.tv_skill1 = null;
    target.cardStageImage = null;
    target.tv_skill1_skill2 = null;
    target.iv_addicon = null;
    target.iv_addicon2 = null;
    target.iv_addicon2_skill2 = null;
    target.iv_addicon_skill2 = null;
    target.iv_addicon_retreat = null;
    target.iv_icon1_weakness = null;
    target.iv_icon1_retret = null;
    target.iv_bottom2 = null;
    target.iv_addimage_icon = null;
    target.iv_addicon_illus = null;
    target.rel_energydialog = null;
    target.rl_dropdown = null;
    target.rl_main_dropdown = null;
    target.rel_main = null;
    target.rl_delete = null;
    target.addtext = null;
    // The RecyclerView fields are nulled, but their adapters are not detached here. Any adapter
    // cleanup belongs to the target before or after unbinding.
    target.rv_skill1 = null;
    target.rv_skill2 = null;
    target.rv_retreat = null;
    target.rv_dropdown = null;
    target.tv_hpdamage1 = null;
    target.tv_bottom1 = null;
    target.tv_hpdamage2 = null;
    target.tv_skill_desc = null;
    target.tv_skill_desc_skill2 = null;
    target.tv_illustrator = null;
    target.tv_bottom2 = null;
    target.tv_skill1_weakness = null;
    target.tv_skill1_retret = null;
    // The numbered icons are cleared one by one, mirroring the constructor's order. A field
    // skipped here would keep its view alive after unbinding.
    target.icon1 = null;
    target.icon2 = null;
    target.icon3 = null;
    target.icon4 = null;
    target.icon5 = null;
    target.icon6 = null;
    target.icon7 = null;
    target.icon8 = null;
    target.icon9 = null;
    target.icon10 = null;
    target.icon11 = null;
    target.icon12 = null;
    target.icon_dark = null;
    target.icon_dragon = null;
    target.icon_fairy = null;
    target.icon_fightning = null;
    target.icon_metal = null;
    target.icon_grass = null;
    target.ability = null;
    target.skill_ability1 = null;
    target.skill_ability2 = null;
    // Final reset. The set of fields cleared matches the set assigned in the constructor, so every
    // binding made there is undone.
    target.iv_cardType = null;
  }
}
