// Stand-in for SwipeRecyclerView's OnItemMoveListener: told when a dragged row passes another.
package com.yanzhenjie.recyclerview.swipe.touch;

import android.support.v7.widget.RecyclerView;

public interface OnItemMoveListener {

    // True if the adapter moved the item (and called notifyItemMoved).
    boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder);

    void onItemDismiss(RecyclerView.ViewHolder srcHolder);
}
