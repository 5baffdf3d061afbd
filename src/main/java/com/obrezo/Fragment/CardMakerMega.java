package com.obrezo.Fragment;

import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.obrezo.R;

/**
 * Card maker for the Mega set, frames <type>mega<stage> with the stages basic and gold.
 */
public class CardMakerMega extends CardMakerBase {

    public CardMakerMega() {
        super(R.layout.fragment_cardmakermega, "mega");
    }

    @Override
    void attachListeners() {
        iv_addcardname.setOnClickListener(new CardMakerMega$2(this));
        tv_cardname.setOnClickListener(new CardMakerMega$2(this));
        tv_skill1.setOnClickListener(new CardMakerMega$3(this));
        tv_skill1_skill2.setOnClickListener(new CardMakerMega$4(this));
        tv_skill_desc.setOnClickListener(new CardMakerMega$5(this));
        tv_skill_desc_skill2.setOnClickListener(new CardMakerMega$6(this));
        iv_addicon2.setOnClickListener(new CardMakerMega$7(this));
        iv_addicon2_skill2.setOnClickListener(new CardMakerMega$8(this));
        iv_addicon_illus.setOnClickListener(new CardMakerMega$9(this));
        tv_bottom2.setOnClickListener(new CardMakerMega$10(this));
        tv_skill1_weakness.setOnClickListener(new CardMakerMega$11(this));
        tv_skill1_retret.setOnClickListener(new CardMakerMega$12(this));
        tv_addInformation.setOnClickListener(new CardMakerMega$15(this));
    }

    @Override
    MultiplePermissionsListener pictureListener() {
        return new CardMakerMega$14(this);
    }
}
