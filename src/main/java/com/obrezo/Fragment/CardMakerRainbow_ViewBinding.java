/*
 * Fills a CardMakerRainbow's view fields from a root view and later clears them. The constructor
 * looks up each resource id under the given root with Utils.findRequiredViewAsType, checks it
 * against the field's declared widget type, and writes the result straight into the target's
 * field, so those fields must be reachable from this package. unbind reverses this: it drops the
 * target reference, then sets every bound field back to null. It can succeed only once per
 * instance. Callers keep the returned Unbinder and call unbind when the bound views are no longer
 * in use.
 */
package com.obrezo.Fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrezo.R;

/**
 * Each field bound in the constructor is cleared in unbind, in the same order. Adding or removing
 * a view field means changing both lists, or the field is left unset or keeps a stale view after
 * unbinding.
 */
public class CardMakerRainbow_ViewBinding implements Unbinder {
    /**
     * The instance whose fields were filled. It is non-null from construction until the first
     * unbind and null afterwards, and unbind uses it as its only guard against running twice.
     */
    private CardMakerRainbow target;

    /**
     * Must run on the main thread because it reads the view hierarchy. view is the root that all
     * ids are searched under. If an id is absent, or the view found is not of the requested class,
     * the library throws IllegalStateException and the constructor fails. Fields assigned before
     * the failing lookup stay assigned on the target.
     */
    @UiThread
    public CardMakerRainbow_ViewBinding(CardMakerRainbow cardMakerRainbow, View view) {
        // Target is stored before any lookup. If a lookup throws, no binding object is returned,
        // so nothing can later unbind the fields already written.
        this.target = cardMakerRainbow;
        // The quoted third argument only serves the exception message, so a missing
        // R.id.tv_cardname is reported as field 'tv_cardname'. Renaming the field without updating
        // this text makes the message misleading but changes no behaviour.
        cardMakerRainbow.tv_cardname = Utils.findRequiredViewAsType(view, R.id.tv_cardname, "field 'tv_cardname'", TextView.class);
        // Fields requested as AppCompatImageView need that class or a subclass in the layout. A
        // plain ImageView under this id would fail the type check even though it is an image view.
        cardMakerRainbow.iv_card = Utils.findRequiredViewAsType(view, R.id.iv_card, "field 'iv_card'", AppCompatImageView.class);
        cardMakerRainbow.iv_addcardname = Utils.findRequiredViewAsType(view, R.id.iv_addcardname, "field 'iv_addcardname'", AppCompatImageView.class);
        // iv_addimage is requested as ImageView, so any ImageView subclass, AppCompatImageView
        // included, passes here.
        cardMakerRainbow.iv_addimage = Utils.findRequiredViewAsType(view, R.id.iv_addimage, "field 'iv_addimage'", ImageView.class);
        // The add-image area is bound as three separate views (this linear layout, the frame
        // below, and iv_addimage above). Each needs its own id in the same inflated layout.
        cardMakerRainbow.linearLayoutAddImage = Utils.findRequiredViewAsType(view, R.id.linearLayoutAddImage, "field 'linearLayoutAddImage'", LinearLayout.class);
        cardMakerRainbow.frame_addimage = Utils.findRequiredViewAsType(view, R.id.frame_addimage, "field 'frame_addimage'", FrameLayout.class);
        cardMakerRainbow.iv_addhp = Utils.findRequiredViewAsType(view, R.id.iv_addhp, "field 'iv_addhp'", AppCompatImageView.class);
        cardMakerRainbow.tv_hpp = Utils.findRequiredViewAsType(view, R.id.tv_hpp, "field 'tv_hpp'", TextView.class);
        cardMakerRainbow.tv_skill1 = Utils.findRequiredViewAsType(view, R.id.tv_skill1, "field 'tv_skill1'", TextView.class);
        cardMakerRainbow.tv_skill1_skill2 = Utils.findRequiredViewAsType(view, R.id.tv_skill1_skill2, "field 'tv_skill1_skill2'", TextView.class);
        cardMakerRainbow.tv_skill1_skill3 = Utils.findRequiredViewAsType(view, R.id.tv_skill1_skill3, "field 'tv_skill1_skill3'", TextView.class);
        cardMakerRainbow.tv_skill_desc_skill3 = Utils.findRequiredViewAsType(view, R.id.tv_skill_desc_skill3, "field 'tv_skill_desc_skill3'", TextView.class);
        cardMakerRainbow.tv_hpdamage3 = Utils.findRequiredViewAsType(view, R.id.tv_hpdamage3, "field 'tv_hpdamage3'", TextView.class);
        cardMakerRainbow.iv_addicon = Utils.findRequiredViewAsType(view, R.id.iv_addicon, "field 'iv_addicon'", AppCompatImageView.class);
        cardMakerRainbow.iv_addicon2 = Utils.findRequiredViewAsType(view, R.id.iv_addicon2, "field 'iv_addicon2'", AppCompatImageView.class);
        cardMakerRainbow.iv_addicon2_skill2 = Utils.findRequiredViewAsType(view, R.id.iv_addicon2_skill2, "field 'iv_addicon2_skill2'", AppCompatImageView.class);
        cardMakerRainbow.iv_addicon2_skill3 = Utils.findRequiredViewAsType(view, R.id.iv_addicon2_skill3, "field 'iv_addicon2_skill3'", AppCompatImageView.class);
        cardMakerRainbow.iv_addicon_skill2 = Utils.findRequiredViewAsType(view, R.id.iv_addicon_skill2, "field 'iv_addicon_skill2'", AppCompatImageView.class);
        cardMakerRainbow.iv_addicon_skill3 = Utils.findRequiredViewAsType(view, R.id.iv_addicon_skill3, "field 'iv_addicon_skill3'", AppCompatImageView.class);
        cardMakerRainbow.iv_addicon_retreat = Utils.findRequiredViewAsType(view, R.id.iv_addicon_retreat, "field 'iv_addicon_retreat'", AppCompatImageView.class);
        cardMakerRainbow.iv_icon1_weakness = Utils.findRequiredViewAsType(view, R.id.iv_icon1_weakness, "field 'iv_icon1_weakness'", AppCompatImageView.class);
        cardMakerRainbow.iv_icon1_retret = Utils.findRequiredViewAsType(view, R.id.iv_icon1_retret, "field 'iv_icon1_retret'", AppCompatImageView.class);
        cardMakerRainbow.iv_bottom2 = Utils.findRequiredViewAsType(view, R.id.iv_bottom2, "field 'iv_bottom2'", AppCompatImageView.class);
        cardMakerRainbow.cardStageImage = Utils.findRequiredViewAsType(view, R.id.cardStageImage, "field 'cardStageImage'", AppCompatImageView.class);
        cardMakerRainbow.iv_addicon_illus = Utils.findRequiredViewAsType(view, R.id.iv_addicon_illus, "field 'iv_addicon_illus'", AppCompatImageView.class);
        // The RelativeLayout fields are bound as containers only. Their visibility or children are
        // not touched here.
        cardMakerRainbow.rel_energydialog = Utils.findRequiredViewAsType(view, R.id.rel_energydialog, "field 'rel_energydialog'", RelativeLayout.class);
        cardMakerRainbow.rl_dropdown = Utils.findRequiredViewAsType(view, R.id.rl_dropdown, "field 'rl_dropdown'", RelativeLayout.class);
        cardMakerRainbow.rl_main_dropdown = Utils.findRequiredViewAsType(view, R.id.rl_main_dropdown, "field 'rl_main_dropdown'", RelativeLayout.class);
        cardMakerRainbow.rel_main = Utils.findRequiredViewAsType(view, R.id.rel_main, "field 'rel_main'", RelativeLayout.class);
        cardMakerRainbow.addtext = Utils.findRequiredViewAsType(view, R.id.addtext, "field 'addtext'", RelativeLayout.class);
        cardMakerRainbow.rl_delete = Utils.findRequiredViewAsType(view, R.id.rl_delete, "field 'rl_delete'", RelativeLayout.class);
        // The five RecyclerView fields are bound as bare views. No adapter or layout manager is
        // attached in this class, so they show nothing until the target configures them.
        cardMakerRainbow.rv_skill1 = Utils.findRequiredViewAsType(view, R.id.rv_skill1, "field 'rv_skill1'", RecyclerView.class);
        cardMakerRainbow.rv_skill2 = Utils.findRequiredViewAsType(view, R.id.rv_skill2, "field 'rv_skill2'", RecyclerView.class);
        cardMakerRainbow.rv_skill3 = Utils.findRequiredViewAsType(view, R.id.rv_skill3, "field 'rv_skill3'", RecyclerView.class);
        cardMakerRainbow.rv_retreat = Utils.findRequiredViewAsType(view, R.id.rv_retreat, "field 'rv_retreat'", RecyclerView.class);
        cardMakerRainbow.rv_dropdown = Utils.findRequiredViewAsType(view, R.id.rv_dropdown, "field 'rv_dropdown'", RecyclerView.class);
        // Damage text views 1 and 2 are bound here, while tv_hpdamage3 is bound earlier. The
        // lookup order has no effect on results, only on which missing id is reported first.
        cardMakerRainbow.tv_hpdamage1 = Utils.findRequiredViewAsType(view, R.id.tv_hpdamage1, "field 'tv_hpdamage1'", TextView.class);
        cardMakerRainbow.tv_hpdamage2 = Utils.findRequiredViewAsType(view, R.id.tv_hpdamage2, "field 'tv_hpdamage2'", TextView.class);
        cardMakerRainbow.tv_skill_desc = Utils.findRequiredViewAsType(view, R.id.tv_skill_desc, "field 'tv_skill_desc'", TextView.class);
        cardMakerRainbow.tv_skill_desc_skill2 = Utils.findRequiredViewAsType(view, R.id.tv_skill_desc_skill2, "field 'tv_skill_desc_skill2'", TextView.class);
        cardMakerRainbow.tv_illustrator = Utils.findRequiredViewAsType(view, R.id.tv_illustrator, "field 'tv_illustrator'", TextView.class);
        cardMakerRainbow.tv_bottom2 = Utils.findRequiredViewAsType(view, R.id.tv_bottom2, "field 'tv_bottom2'", TextView.class);
        cardMakerRainbow.tv_skill1_weakness = Utils.findRequiredViewAsType(view, R.id.tv_skill1_weakness, "field 'tv_skill1_weakness'", TextView.class);
        cardMakerRainbow.tv_skill1_retret = Utils.findRequiredViewAsType(view, R.id.tv_skill1_retret, "field 'tv_skill1_retret'", TextView.class);
        // icon1 through icon12 are twelve independent fields, each tied to its own id. A layout
        // lacking any one of them stops the whole binding.
        cardMakerRainbow.icon1 = Utils.findRequiredViewAsType(view, R.id.icon1, "field 'icon1'", ImageView.class);
        cardMakerRainbow.icon2 = Utils.findRequiredViewAsType(view, R.id.icon2, "field 'icon2'", ImageView.class);
        cardMakerRainbow.icon3 = Utils.findRequiredViewAsType(view, R.id.icon3, "field 'icon3'", ImageView.class);
        cardMakerRainbow.icon4 = Utils.findRequiredViewAsType(view, R.id.icon4, "field 'icon4'", ImageView.class);
        cardMakerRainbow.icon5 = Utils.findRequiredViewAsType(view, R.id.icon5, "field 'icon5'", ImageView.class);
        cardMakerRainbow.icon6 = Utils.findRequiredViewAsType(view, R.id.icon6, "field 'icon6'", ImageView.class);
        cardMakerRainbow.icon7 = Utils.findRequiredViewAsType(view, R.id.icon7, "field 'icon7'", ImageView.class);
        cardMakerRainbow.icon8 = Utils.findRequiredViewAsType(view, R.id.icon8, "field 'icon8'", ImageView.class);
        cardMakerRainbow.icon9 = Utils.findRequiredViewAsType(view, R.id.icon9, "field 'icon9'", ImageView.class);
        cardMakerRainbow.icon10 = Utils.findRequiredViewAsType(view, R.id.icon10, "field 'icon10'", ImageView.class);
        cardMakerRainbow.icon11 = Utils.findRequiredViewAsType(view, R.id.icon11, "field 'icon11'", ImageView.class);
        cardMakerRainbow.icon12 = Utils.findRequiredViewAsType(view, R.id.icon12, "field 'icon12'", ImageView.class);
        // The named icon fields use the ids exactly as spelled, including icon_fightning. The
        // field name and R.id entry must match that spelling.
        cardMakerRainbow.icon_dark = Utils.findRequiredViewAsType(view, R.id.icon_dark, "field 'icon_dark'", ImageView.class);
        cardMakerRainbow.icon_dragon = Utils.findRequiredViewAsType(view, R.id.icon_dragon, "field 'icon_dragon'", ImageView.class);
        cardMakerRainbow.icon_fairy = Utils.findRequiredViewAsType(view, R.id.icon_fairy, "field 'icon_fairy'", ImageView.class);
        cardMakerRainbow.icon_fightning = Utils.findRequiredViewAsType(view, R.id.icon_fightning, "field 'icon_fightning'", ImageView.class);
        cardMakerRainbow.icon_metal = Utils.findRequiredViewAsType(view, R.id.icon_metal, "field 'icon_metal'", ImageView.class);
        cardMakerRainbow.icon_grass = Utils.findRequiredViewAsType(view, R.id.icon_grass, "field 'icon_grass'", ImageView.class);
        // ability and the three skill_ability fields are plain ImageView lookups like the numbered
        // icons.
        cardMakerRainbow.ability = Utils.findRequiredViewAsType(view, R.id.ability, "field 'ability'", ImageView.class);
        cardMakerRainbow.skill_ability1 = Utils.findRequiredViewAsType(view, R.id.skill_ability1, "field 'skill_ability1'", ImageView.class);
        cardMakerRainbow.skill_ability2 = Utils.findRequiredViewAsType(view, R.id.skill_ability2, "field 'skill_ability2'", ImageView.class);
        cardMakerRainbow.skill_ability3 = Utils.findRequiredViewAsType(view, R.id.skill_ability3, "field 'skill_ability3'", ImageView.class);
        // Last lookup. Once it returns, every field listed in unbind holds a non-null view from
        // this root.
        cardMakerRainbow.iv_cardType = Utils.findRequiredViewAsType(view, R.id.iv_cardType, "field 'iv_cardType'", ImageView.class);
    }

    /**
     * Subclasses that override unbind must call this implementation, otherwise the target's fields
     * keep their views and the once-only check is bypassed.
     */
    @CallSuper
    public void unbind() {
        CardMakerRainbow cardMakerRainbow = this.target;
        // A second call finds target already null and throws IllegalStateException with the
        // message "Bindings already cleared.", so double unbinding surfaces as an error instead of
        // passing silently.
        if (cardMakerRainbow == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is cleared before the fields. The binding is marked used before any
        // field changes, and this object no longer keeps the CardMakerRainbow reachable.
        this.target = null;
        // Nulling each field lets the old view hierarchy be garbage collected while the
        // CardMakerRainbow object itself lives on. From here on, any target code that reads these
        // fields gets null until a new binding is made.
        cardMakerRainbow.tv_cardname = null;
        cardMakerRainbow.iv_card = null;
        cardMakerRainbow.iv_addcardname = null;
        cardMakerRainbow.iv_addimage = null;
        cardMakerRainbow.linearLayoutAddImage = null;
        cardMakerRainbow.frame_addimage = null;
        cardMakerRainbow.iv_addhp = null;
        cardMakerRainbow.tv_hpp = null;
        cardMakerRainbow.tv_skill1 = null;
        cardMakerRainbow.tv_skill1_skill2 = null;
        cardMakerRainbow.tv_skill1_skill3 = null;
        cardMakerRainbow.tv_skill_desc_skill3 = null;
        cardMakerRainbow.tv_hpdamage3 = null;
        cardMakerRainbow.iv_addicon = null;
        cardMakerRainbow.iv_addicon2 = null;
        cardMakerRainbow.iv_addicon2_skill2 = null;
        cardMakerRainbow.iv_addicon2_skill3 = null;
        cardMakerRainbow.iv_addicon_skill2 = null;
        cardMakerRainbow.iv_addicon_skill3 = null;
        cardMakerRainbow.iv_addicon_retreat = null;
        cardMakerRainbow.iv_icon1_weakness = null;
        cardMakerRainbow.iv_icon1_retret = null;
        cardMakerRainbow.iv_bottom2 = null;
        cardMakerRainbow.cardStageImage = null;
        cardMakerRainbow.iv_addicon_illus = null;
        cardMakerRainbow.rel_energydialog = null;
        cardMakerRainbow.rl_dropdown = null;
        cardMakerRainbow.rl_main_dropdown = null;
        cardMakerRainbow.rel_main = null;
        cardMakerRainbow.addtext = null;
        cardMakerRainbow.rl_delete = null;
        // The RecyclerView references are released along with the rest, but any adapter or
        // listener the target attached to them is not detached here.
        cardMakerRainbow.rv_skill1 = null;
        cardMakerRainbow.rv_skill2 = null;
        cardMakerRainbow.rv_skill3 = null;
        cardMakerRainbow.rv_retreat = null;
        cardMakerRainbow.rv_dropdown = null;
        cardMakerRainbow.tv_hpdamage1 = null;
        cardMakerRainbow.tv_hpdamage2 = null;
        cardMakerRainbow.tv_skill_desc = null;
        cardMakerRainbow.tv_skill_desc_skill2 = null;
        cardMakerRainbow.tv_illustrator = null;
        cardMakerRainbow.tv_bottom2 = null;
        cardMakerRainbow.tv_skill1_weakness = null;
        cardMakerRainbow.tv_skill1_retret = null;
        // The twelve numbered icon fields are cleared individually, matching the twelve lookups in
        // the constructor.
        cardMakerRainbow.icon1 = null;
        cardMakerRainbow.icon2 = null;
        cardMakerRainbow.icon3 = null;
        cardMakerRainbow.icon4 = null;
        cardMakerRainbow.icon5 = null;
        cardMakerRainbow.icon6 = null;
        cardMakerRainbow.icon7 = null;
        cardMakerRainbow.icon8 = null;
        cardMakerRainbow.icon9 = null;
        cardMakerRainbow.icon10 = null;
        cardMakerRainbow.icon11 = null;
        cardMakerRainbow.icon12 = null;
        cardMakerRainbow.icon_dark = null;
        cardMakerRainbow.icon_dragon = null;
        cardMakerRainbow.icon_fairy = null;
        cardMakerRainbow.icon_fightning = null;
        cardMakerRainbow.icon_metal = null;
        cardMakerRainbow.icon_grass = null;
        // The ability image fields are cleared in the same order they were bound.
        cardMakerRainbow.ability = null;
        cardMakerRainbow.skill_ability1 = null;
        cardMakerRainbow.skill_ability2 = null;
        cardMakerRainbow.skill_ability3 = null;
        // Last field cleared. After this line the target holds none of the views bound by this
        // instance, and this instance cannot be reused.
        cardMakerRainbow.iv_cardType = null;
    }
}
