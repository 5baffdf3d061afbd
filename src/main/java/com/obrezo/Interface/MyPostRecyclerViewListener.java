/*
 * Callback taking the tapped view and its row position.
 */
package com.obrezo.Interface;

import android.view.View;

public interface MyPostRecyclerViewListener {
    void onClick(View view, int position);
}
