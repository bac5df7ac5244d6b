// Stand-in for SmartRefreshLayout 1.1: wraps one scrolling content view; pulling down at its top
// refreshes, and pulling up at its end or scrolling to its end loads more (when enabled).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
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
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mDownY;
    private final Runnable mFinishRefresh = new Runnable() {
        @Override
        public void run() {
            finishRefresh(true);
        }
    };
    // Scrolling the content to its end loads more.
    private final View.OnScrollChangeListener mScrollListener = new View.OnScrollChangeListener() {
        @Override
        public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            if (scrollY != oldScrollY && mState == IDLE && mEnableLoadMore
                    && v.canScrollVertically(-1) && !v.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderHeight = (int) (60 * density);
        mTextPaint.setColor(Color.GRAY);
        mTextPaint.setTextSize(14 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void setOffset(float offset) {
        getContent().setTranslationY(offset);
        invalidate();
    }

    private void startRefresh() {
        mState = REFRESHING;
        setOffset(mHeaderHeight);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        mState = LOADING;
        setOffset(-mHeaderHeight);
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = true;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        removeCallbacks(mFinishRefresh);
        postDelayed(mFinishRefresh, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        removeCallbacks(mFinishRefresh);
        if (mState == REFRESHING) {
            mState = IDLE;
            setOffset(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        if (mState == LOADING) {
            mState = IDLE;
            setOffset(0);
        }
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (mState != IDLE || getContent() == null) {
            return false;
        }
        startRefresh();
        return true;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child == getContent()) {
            child.setOnScrollChangeListener(mScrollListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mFinishRefresh);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        View content = getContent();
        if (content == null || mState != IDLE) {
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
        if (getContent() == null || mState == REFRESHING || mState == LOADING) {
            return super.onTouchEvent(e);
        }
        if (mState == IDLE) {
            // No child took the touch: watch it here for the start of a pull.
            onInterceptTouchEvent(e);
            return true;
        }
        float dy = (e.getY() - mDownY) / 2;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                setOffset(mState == PULL_DOWN ? Math.max(dy, 0) : Math.min(dy, 0));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean far = Math.abs(getContent().getTranslationY()) >= mHeaderHeight;
                if (e.getActionMasked() == MotionEvent.ACTION_UP && far) {
                    if (mState == PULL_DOWN) {
                        startRefresh();
                    } else {
                        startLoadMore();
                    }
                } else {
                    mState = IDLE;
                    setOffset(0);
                }
                break;
        }
        return true;
    }

    // The header (above the content) and footer (below it) say what a pull does.
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View content = getContent();
        float offset = content == null ? 0 : content.getTranslationY();
        float x = getWidth() / 2f;
        float textMiddle = mTextPaint.getTextSize() / 3;
        if (offset > 0) {
            String text = mState == REFRESHING ? "正在刷新..." : offset >= mHeaderHeight ? "释放立即刷新" : "下拉可以刷新";
            canvas.drawText(text, x, offset / 2 + textMiddle, mTextPaint);
        } else if (offset < 0) {
            String text = mState == LOADING ? "正在加载..." : -offset >= mHeaderHeight ? "释放立即加载" : "上拉加载更多";
            canvas.drawText(text, x, getHeight() + offset / 2 + textMiddle, mTextPaint);
        }
    }
}
