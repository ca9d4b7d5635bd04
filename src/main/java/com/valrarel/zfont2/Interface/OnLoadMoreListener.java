/*
 * Single-method callback with no arguments, used to ask for more items.
 */
package com.valrarel.zfont2.Interface;

public interface OnLoadMoreListener {
    void onLoadMore();
}
