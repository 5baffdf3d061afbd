/*
 * Connects the view fields of a CardMakerMega object to the widgets of a layout that has already
 * been inflated, and later clears them. The constructor looks up each id under the given root
 * view, casts the widget to the field's type and stores it on the target. unbind then drops the
 * target and sets every one of those fields to null. Construction has to come first, and unbind
 * can succeed only once per instance. The fields assigned in the constructor and the fields
 * cleared in unbind match one to one, so any new field must be added to both.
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
 * Implements Butter Knife's Unbinder, so the owner can keep this object and release every bound
 * view with a single call.
 */
public class CardMakerMega_ViewBinding implements Unbinder {
    /**
     * Holds the object whose fields get filled in. It is non-null from construction until unbind,
     * and a null value here is what marks the bindings as cleared.
     */
    private CardMakerMega target;

    /**
     * Must run on the main thread. Here view is the root to search under. Every lookup is
     * required, so the constructor throws IllegalStateException at the first id not found under
     * view, or at a widget that cannot be cast to the requested class. When that happens, the
     * fields before the failing one are already assigned and the rest stay untouched.
     */
    @UiThread
    public CardMakerMega_ViewBinding(CardMakerMega cardMakerMega, View view) {
        this.target = cardMakerMega;
        // Each call pairs an id with the class of the target field. The quoted description appears
        // only in the library's error message, so it should name the field being set.
        cardMakerMega.tv_cardname = Utils.findRequiredViewAsType(view, R.id.tv_cardname, "field 'tv_cardname'", AppCompatTextView.class);
        cardMakerMega.tv_baseset = Utils.findRequiredViewAsType(view, R.id.tv_baseset, "field 'tv_baseset'", AppCompatTextView.class);
        // This one is requested as a plain ImageView, so any ImageView subclass in the layout
        // satisfies it. The AppCompatImageView lookups around it accept only that class or a
        // subclass.
        cardMakerMega.iv_addimage = Utils.findRequiredViewAsType(view, R.id.iv_addimage, "field 'iv_addimage'", ImageView.class);
        cardMakerMega.iv_card = Utils.findRequiredViewAsType(view, R.id.iv_card, "field 'iv_card'", AppCompatImageView.class);
        cardMakerMega.frame_addimage = Utils.findRequiredViewAsType(view, R.id.frame_addimage, "field 'frame_addimage'", FrameLayout.class);
        cardMakerMega.iv_addcardname = Utils.findRequiredViewAsType(view, R.id.iv_addcardname, "field 'iv_addcardname'", AppCompatImageView.class);
        cardMakerMega.iv_addhp = Utils.findRequiredViewAsType(view, R.id.iv_addhp, "field 'iv_addhp'", AppCompatImageView.class);
        cardMakerMega.tv_hpp = Utils.findRequiredViewAsType(view, R.id.tv_hpp, "field 'tv_hpp'", AppCompatTextView.class);
        cardMakerMega.tv_addInformation = Utils.findRequiredViewAsType(view, R.id.tv_addInformation, "field 'tv_addInformation'", AppCompatTextView.class);
        cardMakerMega.tv_skill1 = Utils.findRequiredViewAsType(view, R.id.tv_skill1, "field 'tv_skill1'", AppCompatTextView.class);
        cardMakerMega.tv_skill1_skill2 = Utils.findRequiredViewAsType(view, R.id.tv_skill1_skill2, "field 'tv_skill1_skill2'", AppCompatTextView.class);
        cardMakerMega.iv_addicon = Utils.findRequiredViewAsType(view, R.id.iv_addicon, "field 'iv_addicon'", AppCompatImageView.class);
        cardMakerMega.iv_addicon2 = Utils.findRequiredViewAsType(view, R.id.iv_addicon2, "field 'iv_addicon2'", AppCompatImageView.class);
        cardMakerMega.iv_addicon2_skill2 = Utils.findRequiredViewAsType(view, R.id.iv_addicon2_skill2, "field 'iv_addicon2_skill2'", AppCompatImageView.class);
        cardMakerMega.iv_addicon_skill2 = Utils.findRequiredViewAsType(view, R.id.iv_addicon_skill2, "field 'iv_addicon_skill2'", AppCompatImageView.class);
        cardMakerMega.iv_addicon_retreat = Utils.findRequiredViewAsType(view, R.id.iv_addicon_retreat, "field 'iv_addicon_retreat'", AppCompatImageView.class);
        cardMakerMega.iv_icon1_weakness = Utils.findRequiredViewAsType(view, R.id.iv_icon1_weakness, "field 'iv_icon1_weakness'", AppCompatImageView.class);
        cardMakerMega.iv_icon1_retret = Utils.findRequiredViewAsType(view, R.id.iv_icon1_retret, "field 'iv_icon1_retret'", AppCompatImageView.class);
        cardMakerMega.iv_bottom2 = Utils.findRequiredViewAsType(view, R.id.iv_bottom2, "field 'iv_bottom2'", AppCompatImageView.class);
        cardMakerMega.iv_addimage_icon = Utils.findRequiredViewAsType(view, R.id.iv_addimage_icon, "field 'iv_addimage_icon'", AppCompatImageView.class);
        // CircleImageView comes from the hdodenhof library, so the layout must declare that widget
        // at this id. An ordinary ImageView there would make the cast fail.
        cardMakerMega.cardStageImage = Utils.findRequiredViewAsType(view, R.id.cardStageImage, "field 'cardStageImage'", CircleImageView.class);
        cardMakerMega.iv_addicon_illus = Utils.findRequiredViewAsType(view, R.id.iv_addicon_illus, "field 'iv_addicon_illus'", AppCompatImageView.class);
        cardMakerMega.rel_energydialog = Utils.findRequiredViewAsType(view, R.id.rel_energydialog, "field 'rel_energydialog'", RelativeLayout.class);
        cardMakerMega.rl_dropdown = Utils.findRequiredViewAsType(view, R.id.rl_dropdown, "field 'rl_dropdown'", RelativeLayout.class);
        cardMakerMega.rl_main_dropdown = Utils.findRequiredViewAsType(view, R.id.rl_main_dropdown, "field 'rl_main_dropdown'", RelativeLayout.class);
        cardMakerMega.rel_main = Utils.findRequiredViewAsType(view, R.id.rel_main, "field 'rel_main'", RelativeLayout.class);
        cardMakerMega.addtext = Utils.findRequiredViewAsType(view, R.id.addtext, "field 'addtext'", RelativeLayout.class);
        // No adapter or layout manager is set on these RecyclerView fields here; binding only
        // stores the views.
        cardMakerMega.rv_skill1 = Utils.findRequiredViewAsType(view, R.id.rv_skill1, "field 'rv_skill1'", RecyclerView.class);
        cardMakerMega.rv_skill2 = Utils.findRequiredViewAsType(view, R.id.rv_skill2, "field 'rv_skill2'", RecyclerView.class);
        cardMakerMega.rv_retreat = Utils.findRequiredViewAsType(view, R.id.rv_retreat, "field 'rv_retreat'", RecyclerView.class);
        cardMakerMega.rv_dropdown = Utils.findRequiredViewAsType(view, R.id.rv_dropdown, "field 'rv_dropdown'", RecyclerView.class);
        // These TextView lookups accept any TextView, including AppCompatTextView. The fields
        // above that request AppCompatTextView reject a plain TextView.
        cardMakerMega.tv_hpdamage1 = Utils.findRequiredViewAsType(view, R.id.tv_hpdamage1, "field 'tv_hpdamage1'", TextView.class);
        cardMakerMega.tv_hpdamage2 = Utils.findRequiredViewAsType(view, R.id.tv_hpdamage2, "field 'tv_hpdamage2'", TextView.class);
        cardMakerMega.tv_skill_desc = Utils.findRequiredViewAsType(view, R.id.tv_skill_desc, "field 'tv_skill_desc'", TextView.class);
        cardMakerMega.tv_skill_desc_skill2 = Utils.findRequiredViewAsType(view, R.id.tv_skill_desc_skill2, "field 'tv_skill_desc_skill2'", TextView.class);
        cardMakerMega.tv_illustrator = Utils.findRequiredViewAsType(view, R.id.tv_illustrator, "field 'tv_illustrator'", TextView.class);
        cardMakerMega.tv_bottom2 = Utils.findRequiredViewAsType(view, R.id.tv_bottom2, "field 'tv_bottom2'", TextView.class);
        cardMakerMega.tv_skill1_weakness = Utils.findRequiredViewAsType(view, R.id.tv_skill1_weakness, "field 'tv_skill1_weakness'", TextView.class);
        cardMakerMega.tv_skill1_retret = Utils.findRequiredViewAsType(view, R.id.tv_skill1_retret, "field 'tv_skill1_retret'", TextView.class);
        // icon1 through icon12 are bound one by one to the ids icon1 to icon12. Adding or removing
        // one means editing the layout, this list and the matching null assignment in unbind.
        cardMakerMega.icon1 = Utils.findRequiredViewAsType(view, R.id.icon1, "field 'icon1'", ImageView.class);
        cardMakerMega.icon2 = Utils.findRequiredViewAsType(view, R.id.icon2, "field 'icon2'", ImageView.class);
        cardMakerMega.icon3 = Utils.findRequiredViewAsType(view, R.id.icon3, "field 'icon3'", ImageView.class);
        cardMakerMega.icon4 = Utils.findRequiredViewAsType(view, R.id.icon4, "field 'icon4'", ImageView.class);
        cardMakerMega.icon5 = Utils.findRequiredViewAsType(view, R.id.icon5, "field 'icon5'", ImageView.class);
        cardMakerMega.icon6 = Utils.findRequiredViewAsType(view, R.id.icon6, "field 'icon6'", ImageView.class);
        cardMakerMega.icon7 = Utils.findRequiredViewAsType(view, R.id.icon7, "field 'icon7'", ImageView.class);
        cardMakerMega.icon8 = Utils.findRequiredViewAsType(view, R.id.icon8, "field 'icon8'", ImageView.class);
        cardMakerMega.icon9 = Utils.findRequiredViewAsType(view, R.id.icon9, "field 'icon9'", ImageView.class);
        cardMakerMega.icon10 = Utils.findRequiredViewAsType(view, R.id.icon10, "field 'icon10'", ImageView.class);
        cardMakerMega.icon11 = Utils.findRequiredViewAsType(view, R.id.icon11, "field 'icon11'", ImageView.class);
        cardMakerMega.icon12 = Utils.findRequiredViewAsType(view, R.id.icon12, "field 'icon12'", ImageView.class);
        // The named icon fields after the numbered ones follow the same rule: each id must exist
        // in the layout as an ImageView or a subclass of it.
        cardMakerMega.icon_dark = Utils.findRequiredViewAsType(view, R.id.icon_dark, "field 'icon_dark'", ImageView.class);
        cardMakerMega.icon_dragon = Utils.findRequiredViewAsType(view, R.id.icon_dragon, "field 'icon_dragon'", ImageView.class);
        cardMakerMega.icon_fairy = Utils.findRequiredViewAsType(view, R.id.icon_fairy, "field 'icon_fairy'", ImageView.class);
        cardMakerMega.icon_fightning = Utils.findRequiredViewAsType(view, R.id.icon_fightning, "field 'icon_fightning'", ImageView.class);
        cardMakerMega.icon_metal = Utils.findRequiredViewAsType(view, R.id.icon_metal, "field 'icon_metal'", ImageView.class);
        cardMakerMega.icon_grass = Utils.findRequiredViewAsType(view, R.id.icon_grass, "field 'icon_grass'", ImageView.class);
        // rl_delete is a required RelativeLayout. A layout that uses another container type at
        // this id fails the cast even though the id is found.
        cardMakerMega.rl_delete = Utils.findRequiredViewAsType(view, R.id.rl_delete, "field 'rl_delete'", RelativeLayout.class);
        cardMakerMega.ability = Utils.findRequiredViewAsType(view, R.id.ability, "field 'ability'", ImageView.class);
        cardMakerMega.skill_ability1 = Utils.findRequiredViewAsType(view, R.id.skill_ability1, "field 'skill_ability1'", ImageView.class);
        cardMakerMega.skill_ability2 = Utils.findRequiredViewAsType(view, R.id.skill_ability2, "field 'skill_ability2'", ImageView.class);
        // This is the last required lookup, so once it succeeds every field listed above is set.
        cardMakerMega.iv_cardType = Utils.findRequiredViewAsType(view, R.id.iv_cardType, "field 'iv_cardType'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // Copies target into a local once, so the null check and every assignment below keep using
        // the same reference after the field itself is set to null.
        CardMakerMega cardMakerMega = this.target;
        // A second call finds target already null and throws, so each binding instance should be
        // unbound exactly once.
        if (cardMakerMega == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before touching the fields means any later unbind call hits the check
        // above, even if the caller ignores the first call's result.
        this.target = null;
        // Setting each field to null drops the target's references to the old layout's views, so
        // those views can be collected while the target itself lives on. After this, the target
        // must not use these fields until a new binding fills them again.
        cardMakerMega.tv_cardname = null;
        cardMakerMega.tv_baseset = null;
        cardMakerMega.iv_addimage = null;
        cardMakerMega.iv_card = null;
        cardMakerMega.frame_addimage = null;
        cardMakerMega.iv_addcardname = null;
        cardMakerMega.iv_addhp = null;
        cardMakerMega.tv_hpp = null;
        cardMakerMega.tv_addInformation = null;
        cardMakerMega.tv_skill1 = null;
        cardMakerMega.tv_skill1_skill2 = null;
        cardMakerMega.iv_addicon = null;
        cardMakerMega.iv_addicon2 = null;
        cardMakerMega.iv_addicon2_skill2 = null;
        cardMakerMega.iv_addicon_skill2 = null;
        cardMakerMega.iv_addicon_retreat = null;
        cardMakerMega.iv_icon1_weakness = null;
        cardMakerMega.iv_icon1_retret = null;
        cardMakerMega.iv_bottom2 = null;
        cardMakerMega.iv_addimage_icon = null;
        cardMakerMega.cardStageImage = null;
        cardMakerMega.iv_addicon_illus = null;
        cardMakerMega.rel_energydialog = null;
        cardMakerMega.rl_dropdown = null;
        cardMakerMega.rl_main_dropdown = null;
        cardMakerMega.rel_main = null;
        cardMakerMega.addtext = null;
        cardMakerMega.rv_skill1 = null;
        cardMakerMega.rv_skill2 = null;
        cardMakerMega.rv_retreat = null;
        cardMakerMega.rv_dropdown = null;
        cardMakerMega.tv_hpdamage1 = null;
        cardMakerMega.tv_hpdamage2 = null;
        cardMakerMega.tv_skill_desc = null;
        cardMakerMega.tv_skill_desc_skill2 = null;
        cardMakerMega.tv_illustrator = null;
        cardMakerMega.tv_bottom2 = null;
        cardMakerMega.tv_skill1_weakness = null;
        cardMakerMega.tv_skill1_retret = null;
        // The numbered icons are cleared in the same order they were bound, which keeps it easy to
        // check that no field is missed.
        cardMakerMega.icon1 = null;
        cardMakerMega.icon2 = null;
        cardMakerMega.icon3 = null;
        cardMakerMega.icon4 = null;
        cardMakerMega.icon5 = null;
        cardMakerMega.icon6 = null;
        cardMakerMega.icon7 = null;
        cardMakerMega.icon8 = null;
        cardMakerMega.icon9 = null;
        cardMakerMega.icon10 = null;
        cardMakerMega.icon11 = null;
        cardMakerMega.icon12 = null;
        cardMakerMega.icon_dark = null;
        cardMakerMega.icon_dragon = null;
        cardMakerMega.icon_fairy = null;
        cardMakerMega.icon_fightning = null;
        cardMakerMega.icon_metal = null;
        cardMakerMega.icon_grass = null;
        cardMakerMega.rl_delete = null;
        cardMakerMega.ability = null;
        cardMakerMega.skill_ability1 = null;
        cardMakerMega.skill_ability2 = null;
        // This mirrors the final assignment in the constructor. The two lists must stay in step,
        // or a field is left holding a view after unbind.
        cardMakerMega.iv_cardType = null;
    }
}
