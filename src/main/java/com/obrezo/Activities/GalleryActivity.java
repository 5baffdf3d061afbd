/*
 * Keeps one listing fragment at a time in galleryContainer and marks the matching tab as selected.
 * A tab tap builds a new fragment for that listing and replaces whatever the container holds. The
 * first listing is added only on a fresh start, because after recreation the fragment manager
 * restores the one already shown.
 */
package com.obrezo.Activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.obrezo.Fragment.GalleryFragment;
import com.obrezo.Fragment.GalleryFragmentMyListing;
import com.obrezo.Fragment.GalleryFragmentTopListing;
import com.obrezo.R;

/**
 * The gallery: the New, Top and My listings, one at a time in galleryContainer, switched by the
 * tabs, with a way back.
 */
public class GalleryActivity extends AppCompatActivity {
    /**
     * Tab views in index order: 0 new, 1 top, 2 my; show() selects by this index.
     */
    private TextView[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        findViewById(R.id.iv_back_gallery).setOnClickListener(v -> finish());
        tabs = new TextView[]{findViewById(R.id.tab_new), findViewById(R.id.tab_top), findViewById(R.id.tab_my)};
        tabs[0].setOnClickListener(v -> show(0, new GalleryFragment()));
        tabs[1].setOnClickListener(v -> show(1, new GalleryFragmentTopListing()));
        tabs[2].setOnClickListener(v -> show(2, new GalleryFragmentMyListing()));
        if (savedInstanceState == null) {
            show(0, new GalleryFragment());
        }
    }

    /**
     * Selects only the tab at the given index, so show(1, …) leaves tabs[0] and tabs[2]
     * unselected; replace() drops the previous listing, so switching tabs never stacks fragments.
     */
    private void show(int tab, Fragment listing) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == tab);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.galleryContainer, listing).commit();
    }
}
