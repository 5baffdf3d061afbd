package com.obrezo;

import com.obrezo.Pojo.SelectSet;

/**
 * Row taps from the set list (the chosen SelectSet) and from the type icon list (a drawable id).
 */
public interface ClickListener {
    void onItemClick(int position);

    void onItemClick(SelectSet selectSet);
}
