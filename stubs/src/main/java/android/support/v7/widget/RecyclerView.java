// Stand-in for the support library's RecyclerView: makes and binds a view for every item (no
// recycling, fine for short lists), lays them out in one column (the project's only grid has one
// span) and scrolls them with the finger.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    private Adapter mAdapter;
    // The project gives each list at most one decoration.
    private ItemDecoration mDecoration;
    // Holders in adapter order; the child views stay in the order they were made.
    private final List<ViewHolder> mHolders = new ArrayList<>();
    private final Rect mInsets = new Rect();
    private final int mTouchSlop;
    private float mLastY;
    private boolean mDragging;
    // Height of all rows, with padding.
    private int mContentHeight;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.mView = null;
        }
        mAdapter = adapter;
        adapter.mView = this;
        dataSetChanged();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    // The rows always form one column; the lists whose layout manager may not scroll are
    // wrap_content, so their rows always fit.
    public void setLayoutManager(LayoutManager layout) {
    }

    public void addItemDecoration(ItemDecoration decoration) {
        mDecoration = decoration;
        requestLayout();
    }

    public ViewHolder getChildViewHolder(View child) {
        for (ViewHolder holder : mHolders) {
            if (holder.itemView == child) {
                return holder;
            }
        }
        return null;
    }

    // Every row is made and bound anew.
    @SuppressWarnings("unchecked")
    void dataSetChanged() {
        mHolders.clear();
        removeAllViews();
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            ViewHolder holder = mAdapter.onCreateViewHolder(this, mAdapter.getItemViewType(i));
            holder.mOwner = this;
            mHolders.add(holder);
            addView(holder.itemView);
            mAdapter.onBindViewHolder(holder, i);
        }
        requestLayout();
    }

    void itemMoved(int from, int to) {
        mHolders.add(to, mHolders.remove(from));
        requestLayout();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    private Rect insets(View child) {
        mInsets.setEmpty();
        if (mDecoration != null) {
            mDecoration.getItemOffsets(mInsets, child, this);
        }
        return mInsets;
    }

    // The list takes the width it is given (the project's lists match their parent); each row is
    // as wide as the list and as high as it wants, with its offsets and margins around it.
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        int rowSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int freeSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int height = getPaddingTop() + getPaddingBottom();
        for (ViewHolder holder : mHolders) {
            View child = holder.itemView;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            Rect insets = insets(child);
            measureChildWithMargins(child, rowSpec, insets.left + insets.right, freeSpec, 0);
            height += insets.top + child.getMeasuredHeight() + insets.bottom + lp.topMargin + lp.bottomMargin;
        }
        mContentHeight = height;
        setMeasuredDimension(width, resolveSize(height, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        for (ViewHolder holder : mHolders) {
            View child = holder.itemView;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            Rect insets = insets(child);
            int x = getPaddingLeft() + insets.left + lp.leftMargin;
            int y = top + insets.top + lp.topMargin;
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            top = y + child.getMeasuredHeight() + insets.bottom + lp.bottomMargin;
        }
        scrollTo(0, Math.min(getScrollY(), maxScroll()));
    }

    private int maxScroll() {
        return Math.max(0, mContentHeight - getHeight());
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return direction < 0 ? getScrollY() > 0 : getScrollY() < maxScroll();
    }

    // A vertical drag past the touch slop scrolls the rows with the finger.
    private boolean track(MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mLastY = e.getY();
            mDragging = false;
        } else if (action != MotionEvent.ACTION_MOVE) {
            mDragging = false;
        } else if (maxScroll() > 0) {
            if (!mDragging && Math.abs(e.getY() - mLastY) > mTouchSlop) {
                mDragging = true;
                mLastY = e.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (mDragging) {
                scrollTo(0, Math.max(0, Math.min(getScrollY() + (int) (mLastY - e.getY()), maxScroll())));
                mLastY = e.getY();
            }
        }
        return mDragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return track(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        track(e);
        return maxScroll() > 0;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView mView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            if (mView != null) {
                mView.dataSetChanged();
            }
        }

        public final void notifyItemMoved(int fromPosition, int toPosition) {
            if (mView != null) {
                mView.itemMoved(fromPosition, toPosition);
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        RecyclerView mOwner;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        // -1 once the row is gone.
        public final int getAdapterPosition() {
            return mOwner.mHolders.indexOf(this);
        }
    }

    public abstract static class LayoutManager {

        public boolean canScrollVertically() {
            return false;
        }
    }

    public abstract static class ItemDecoration {

        public abstract void getItemOffsets(Rect outRect, View view, RecyclerView parent);
    }
}
