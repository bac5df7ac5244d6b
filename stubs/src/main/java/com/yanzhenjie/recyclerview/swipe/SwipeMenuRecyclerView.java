// Stand-in for yanzhenjie's SwipeMenuRecyclerView: a RecyclerView whose rows can be dragged up and
// down to new places once startDrag(holder) picks one up.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemStateChangedListener;

public class SwipeMenuRecyclerView extends RecyclerView {
    private OnItemMoveListener mOnItemMoveListener;
    private OnItemStateChangedListener mOnItemStateChangedListener;
    private ViewHolder mDragHolder;
    // Latest touch y, and the finger's offset from the dragged row's top (content coordinates).
    private float mTouchY, mOffsetY;
    private int mWidthSpec, mHeightSpec;

    public SwipeMenuRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChildrenDrawingOrderEnabled(true);
    }

    /**
     * Swipe-to-dismiss is not offered by this stand-in; the project always turns it off.
     */
    public void setItemViewSwipeEnabled(boolean enabled) {
    }

    /**
     * Long-press drag is not offered by this stand-in; the project always turns it off and starts
     * drags with startDrag.
     */
    public void setLongPressDragEnabled(boolean enabled) {
    }

    public void setOnItemMoveListener(OnItemMoveListener listener) {
        mOnItemMoveListener = listener;
    }

    public void setOnItemStateChangedListener(OnItemStateChangedListener listener) {
        mOnItemStateChangedListener = listener;
    }

    /**
     * Picks the row up: the rest of the current touch moves it.
     */
    public void startDrag(ViewHolder holder) {
        mDragHolder = holder;
        mOffsetY = mTouchY + getScrollY() - holder.itemView.getTop();
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        invalidate();
        if (mOnItemStateChangedListener != null) {
            mOnItemStateChangedListener.onSelectedChanged(holder, OnItemStateChangedListener.ACTION_STATE_DRAG);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        mTouchY = e.getY();
        return super.dispatchTouchEvent(e);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (mDragHolder == null) {
            return super.onInterceptTouchEvent(e);
        }
        // The row's own view gets a cancel; this event and the rest drive the drag.
        onTouchEvent(e);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mDragHolder == null) {
            return super.onTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                followFinger();
                moveIfOverOther();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                break;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        mWidthSpec = widthSpec;
        mHeightSpec = heightSpec;
        super.onMeasure(widthSpec, heightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mDragHolder != null) {
            followFinger();
        }
    }

    private void followFinger() {
        View v = mDragHolder.itemView;
        v.setTranslationY(mTouchY + getScrollY() - mOffsetY - v.getTop());
    }

    /**
     * When the dragged row's centre is over another row and past that row's centre (in the
     * direction of the move), the listener moves the item and the rows are laid out again at once.
     */
    private void moveIfOverOther() {
        View v = mDragHolder.itemView;
        float x = v.getLeft() + v.getWidth() / 2f;
        float y = v.getTop() + v.getTranslationY() + v.getHeight() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View t = getChildAt(i);
            if (t == v || x < t.getLeft() || x >= t.getRight() || y < t.getTop() || y >= t.getBottom()) {
                continue;
            }
            ViewHolder target = getChildViewHolder(t);
            float targetCentre = t.getTop() + t.getHeight() / 2f;
            boolean below = target.getAdapterPosition() > mDragHolder.getAdapterPosition();
            if (mOnItemMoveListener != null && (below ? y > targetCentre : y < targetCentre)
                    && mOnItemMoveListener.onItemMove(mDragHolder, target) && getWidth() > 0) {
                measure(mWidthSpec, mHeightSpec);
                layout(getLeft(), getTop(), getRight(), getBottom());
            }
            return;
        }
    }

    private void endDrag() {
        ViewHolder holder = mDragHolder;
        mDragHolder = null;
        holder.itemView.setTranslationY(0);
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        invalidate();
        if (mOnItemStateChangedListener != null) {
            mOnItemStateChangedListener.onSelectedChanged(holder, OnItemStateChangedListener.ACTION_STATE_IDLE);
        }
    }

    // The dragged row is drawn last, over the others.
    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        int dragged = mDragHolder == null ? -1 : indexOfChild(mDragHolder.itemView);
        if (dragged < 0) {
            return i;
        }
        if (i == childCount - 1) {
            return dragged;
        }
        return i < dragged ? i : i + 1;
    }
}
