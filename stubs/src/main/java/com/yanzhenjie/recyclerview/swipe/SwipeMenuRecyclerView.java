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

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Swipe-to-dismiss and long-press drag are not offered; the project turns both off.
    public void setItemViewSwipeEnabled(boolean enabled) {
    }

    public void setLongPressDragEnabled(boolean enabled) {
    }

    public void setOnItemMoveListener(OnItemMoveListener listener) {
        mOnItemMoveListener = listener;
    }

    public void setOnItemStateChangedListener(OnItemStateChangedListener listener) {
        mOnItemStateChangedListener = listener;
    }

    // Picks the row up, over the others: the rest of the current touch moves it.
    public void startDrag(ViewHolder holder) {
        mDragHolder = holder;
        mOffsetY = mTouchY + getScrollY() - holder.itemView.getTop();
        holder.itemView.setTranslationZ(1);
        getParent().requestDisallowInterceptTouchEvent(true);
        stateChanged(holder, OnItemStateChangedListener.ACTION_STATE_DRAG);
    }

    private void stateChanged(ViewHolder holder, int state) {
        if (mOnItemStateChangedListener != null) {
            mOnItemStateChangedListener.onSelectedChanged(holder, state);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        mTouchY = e.getY();
        return super.dispatchTouchEvent(e);
    }

    // While a row is dragged, the row's own view gets a cancel and this view takes the touch.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return mDragHolder != null ? onTouchEvent(e) : super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mDragHolder == null) {
            return super.onTouchEvent(e);
        }
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            followFinger();
            moveIfOverOther();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            ViewHolder holder = mDragHolder;
            mDragHolder = null;
            holder.itemView.setTranslationY(0);
            holder.itemView.setTranslationZ(0);
            stateChanged(holder, OnItemStateChangedListener.ACTION_STATE_IDLE);
        }
        return true;
    }

    private void followFinger() {
        View v = mDragHolder.itemView;
        v.setTranslationY(mTouchY + getScrollY() - mOffsetY - v.getTop());
    }

    // Once the dragged row's centre is over another row and past that row's centre (in the
    // direction of the move), the listener moves the item and the rows are laid out again at once.
    private void moveIfOverOther() {
        View v = mDragHolder.itemView;
        float y = v.getTop() + v.getTranslationY() + v.getHeight() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View t = getChildAt(i);
            ViewHolder target = getChildViewHolder(t);
            float centre = t.getTop() + t.getHeight() / 2f;
            boolean below = target.getAdapterPosition() > mDragHolder.getAdapterPosition();
            if (t != v && (below ? y > centre && y < t.getBottom() : y < centre && y >= t.getTop())
                    && mOnItemMoveListener.onItemMove(mDragHolder, target)) {
                onLayout(true, getLeft(), getTop(), getRight(), getBottom());
                followFinger();
                return;
            }
        }
    }
}
