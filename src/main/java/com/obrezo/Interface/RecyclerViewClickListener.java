/*
 * Single-method callback that receives the clicked view and its position.
 */
package com.obrezo.Interface;

import android.view.View;

public interface RecyclerViewClickListener {
    void recyclerViewListClicked(View v, int position);
}
