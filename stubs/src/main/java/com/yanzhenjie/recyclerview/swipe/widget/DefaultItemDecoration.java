// Stand-in for SwipeRecyclerView's DefaultItemDecoration: gaps of one colour between rows and columns.
package com.yanzhenjie.recyclerview.swipe.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DefaultItemDecoration extends RecyclerView.ItemDecoration {
    private final int mWidth;
    private final int mHeight;
    private final int[] mExcludeViewType;
    private final Paint mPaint = new Paint();
    private final Rect mRect = new Rect();

    /**
     * @param width           gap between columns (a value below 0 means none)
     * @param height          gap between rows (a value below 0 means none)
     * @param excludeViewType view types that get no gap
     */
    public DefaultItemDecoration(int color, int width, int height, int... excludeViewType) {
        mWidth = Math.max(0, width);
        mHeight = Math.max(0, height);
        mExcludeViewType = excludeViewType;
        mPaint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        for (int type : mExcludeViewType) {
            if (type == holder.getItemViewType()) {
                return;
            }
        }
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        int span = lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
        int position = holder.getAdapterPosition();
        boolean lastRow = position / span == (parent.getAdapter().getItemCount() - 1) / span;
        boolean lastInRow = position % span == span - 1;
        outRect.set(0, 0, lastInRow ? 0 : mWidth, lastRow ? 0 : mHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View v = parent.getChildAt(i);
            getItemOffsets(mRect, v, parent, state);
            if (mRect.right > 0) {
                c.drawRect(v.getRight(), v.getTop(), v.getRight() + mRect.right, v.getBottom(), mPaint);
            }
            if (mRect.bottom > 0) {
                c.drawRect(v.getLeft(), v.getBottom(), v.getRight() + mRect.right, v.getBottom() + mRect.bottom, mPaint);
            }
        }
    }
}
