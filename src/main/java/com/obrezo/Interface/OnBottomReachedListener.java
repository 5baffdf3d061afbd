/*
 * Single-method callback that receives a position when the bottom is reached.
 */
package com.obrezo.Interface;

public interface OnBottomReachedListener {
    void onBottomReached(int position);
}
