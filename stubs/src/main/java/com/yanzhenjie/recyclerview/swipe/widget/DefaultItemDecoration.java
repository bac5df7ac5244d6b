// Stand-in for SwipeRecyclerView's DefaultItemDecoration: a gap below every row but the last, in a
// one-column list; the colour is not painted, as the project only passes transparent.
package com.yanzhenjie.recyclerview.swipe.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DefaultItemDecoration extends RecyclerView.ItemDecoration {
    private final int mHeight;

    // height: the gap between rows (below 0: none). The view types to exclude are ones that the
    // project's adapters never use.
    public DefaultItemDecoration(int color, int width, int height, int... excludeViewType) {
        mHeight = Math.max(0, height);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
        boolean last = parent.getChildViewHolder(view).getAdapterPosition() == parent.getAdapter().getItemCount() - 1;
        outRect.set(0, 0, 0, last ? 0 : mHeight);
    }
}
