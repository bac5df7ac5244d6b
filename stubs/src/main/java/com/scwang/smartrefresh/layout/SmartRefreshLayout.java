// Stand-in for SmartRefreshLayout 1.1: wraps one scrolling content view; pulling down at its top
// refreshes, and pulling up at its end or scrolling to its end loads more (when enabled). The
// content moves aside while the job runs; no header or footer is drawn.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int IDLE = 0, PULL_DOWN = 1, PULL_UP = 2, REFRESHING = 3, LOADING = 4;

    private int mState = IDLE;
    private boolean mEnableLoadMore;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private final int mTouchSlop;
    private final int mHeaderHeight;
    private float mDownY;
    private final Runnable mFinishRefresh = () -> finishRefresh(true);

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderHeight = (int) (60 * getResources().getDisplayMetrics().density);
    }

    private View getContent() {
        return getChildAt(0);
    }

    // Moves the content by offset and starts the job for the new state, if any.
    private void setState(int state, float offset) {
        mState = state;
        getContent().setTranslationY(offset);
        if (state == REFRESHING && mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        } else if (state == LOADING && mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = true;
    }

    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    @Override
    public void finishRefresh(int delayed) {
        removeCallbacks(mFinishRefresh);
        postDelayed(mFinishRefresh, delayed);
    }

    public void finishRefresh(boolean success) {
        removeCallbacks(mFinishRefresh);
        if (mState == REFRESHING) {
            setState(IDLE, 0);
        }
    }

    public void finishLoadMore(boolean success) {
        if (mState == LOADING) {
            setState(IDLE, 0);
        }
    }

    public void autoRefresh() {
        if (mState == IDLE) {
            setState(REFRESHING, mHeaderHeight);
        }
    }

    // Scrolling the content to its end loads more.
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (mState == IDLE && mEnableLoadMore && v.canScrollVertically(-1) && !v.canScrollVertically(1)) {
                setState(LOADING, -mHeaderHeight);
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        View content = getContent();
        if (mState != IDLE) {
            return false;
        }
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = e.getY() - mDownY;
            if (dy > mTouchSlop && !content.canScrollVertically(-1)) {
                mState = PULL_DOWN;
            } else if (dy < -mTouchSlop && mEnableLoadMore && !content.canScrollVertically(1)) {
                mState = PULL_UP;
            }
        }
        return mState != IDLE;
    }

    // The content follows half the finger's travel; letting go past the header height starts the job.
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mState == REFRESHING || mState == LOADING) {
            return super.onTouchEvent(e);
        }
        if (mState == IDLE) {
            // No child took the touch: watch it here for the start of a pull.
            onInterceptTouchEvent(e);
            return true;
        }
        float dy = (e.getY() - mDownY) / 2;
        float offset = Math.abs(getContent().getTranslationY());
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                setState(mState, mState == PULL_DOWN ? Math.max(dy, 0) : Math.min(dy, 0));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (e.getActionMasked() == MotionEvent.ACTION_CANCEL || offset < mHeaderHeight) {
                    setState(IDLE, 0);
                } else if (mState == PULL_DOWN) {
                    setState(REFRESHING, mHeaderHeight);
                } else {
                    setState(LOADING, -mHeaderHeight);
                }
                break;
        }
        return true;
    }
}
