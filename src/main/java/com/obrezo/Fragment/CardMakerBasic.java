/*
 * Supplies the Basic card maker's layout and its "basic" set key to CardMakerBase. It then binds
 * each editable card view it inherits to its own click listener, and gives the base class a Dexter
 * permission listener.
 */
package com.obrezo.Fragment;

import android.widget.TextView;

import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.obrezo.R;

/**
 * Card maker for the Basic set, frames <type>basic<stage>.
 */
public class CardMakerBasic extends CardMakerBase {
    TextView tv_description;

    public CardMakerBasic() {
        // The layout and the set key both go to the base class constructor.
        super(R.layout.fragment_cardmakerbasic, "basic");
    }

    /**
     * Every view used here must be non-null when this runs, or setOnClickListener throws.
     */
    @Override
    void attachListeners() {
        tv_skill1.setOnClickListener(new FirstSkillClickListener(this));
        tv_skill1_skill2.setOnClickListener(new SecondSkillClickListener(this));
        tv_skill_desc.setOnClickListener(new SkillDescriptionClickListener(this));
        tv_skill_desc_skill2.setOnClickListener(new SkillDescription2ClickListener(this));
        iv_addicon2.setOnClickListener(new HpDamage1ClickListener(this));
        iv_addicon2_skill2.setOnClickListener(new HpDamage2ClickListener(this));
        iv_addicon_illus.setOnClickListener(new IllustratorClickListener(this));
        tv_bottom2.setOnClickListener(new SetNumberClickListener(this));
        tv_skill1_weakness.setOnClickListener(new SkillWeaknessClickListener(this));
        tv_skill1_retret.setOnClickListener(new SkillResistanceClickListener(this));
        tv_addInformation.setOnClickListener(new AddInformationClickListener(this));
    }

    @Override
    MultiplePermissionsListener pictureListener() {
        // Each call creates a new listener bound to this fragment.
        return new ImagePermissionListener(this);
    }
}
