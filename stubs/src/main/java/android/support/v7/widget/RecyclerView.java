// Stand-in for the support library's RecyclerView: makes and binds a view for every item (no
// recycling, fine for short lists), lays them out top to bottom in rows of the span count, and
// scrolls them with the finger.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;

    private Adapter mAdapter;
    private LayoutManager mLayout;
    private final List<ItemDecoration> mDecorations = new ArrayList<>();
    // Holders in adapter order; the child views stay in the order they were added.
    private final List<ViewHolder> mHolders = new ArrayList<>();
    private final State mState = new State();
    private final Rect mTmpRect = new Rect();
    private final int mTouchSlop;
    private float mDownY, mLastY;
    private boolean mDragging;
    // Height of all rows, without padding.
    private int mContentHeight;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.mViews.remove(this);
        }
        removeAllViews();
        mHolders.clear();
        mAdapter = adapter;
        if (adapter != null) {
            adapter.mViews.add(this);
            dataSetChanged();
        }
        changed();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        mLayout = layout;
        changed();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        mDecorations.add(decoration);
        changed();
    }

    public ViewHolder getChildViewHolder(View child) {
        for (ViewHolder holder : mHolders) {
            if (holder.itemView == child) {
                return holder;
            }
        }
        return null;
    }

    public int getChildAdapterPosition(View child) {
        ViewHolder holder = getChildViewHolder(child);
        return holder == null ? NO_POSITION : holder.mPosition;
    }

    // ---- adapter changes ----

    private void changed() {
        requestLayout();
        invalidate();
    }

    private void renumber() {
        for (int i = 0; i < mHolders.size(); i++) {
            mHolders.get(i).mPosition = i;
        }
    }

    @SuppressWarnings("unchecked")
    private void addHolder(int position) {
        int type = mAdapter.getItemViewType(position);
        ViewHolder holder = mAdapter.onCreateViewHolder(this, type);
        holder.mItemViewType = type;
        mHolders.add(position, holder);
        addView(holder.itemView);
        renumber();
        mAdapter.onBindViewHolder(holder, position);
    }

    private void removeHolder(int position) {
        ViewHolder holder = mHolders.remove(position);
        holder.mPosition = NO_POSITION;
        removeView(holder.itemView);
        renumber();
    }

    // Rows whose view type is unchanged are bound again; the others are made anew.
    @SuppressWarnings("unchecked")
    private void bindOrReplace(int position) {
        if (position < mHolders.size() && mHolders.get(position).mItemViewType == mAdapter.getItemViewType(position)) {
            mAdapter.onBindViewHolder(mHolders.get(position), position);
        } else {
            if (position < mHolders.size()) {
                removeHolder(position);
            }
            addHolder(position);
        }
    }

    void dataSetChanged() {
        int count = mAdapter.getItemCount();
        for (int i = 0; i < count; i++) {
            bindOrReplace(i);
        }
        while (mHolders.size() > count) {
            removeHolder(mHolders.size() - 1);
        }
        changed();
    }

    void itemChanged(int position) {
        bindOrReplace(position);
        changed();
    }

    void itemInserted(int position) {
        addHolder(position);
        changed();
    }

    void itemRemoved(int position) {
        removeHolder(position);
        changed();
    }

    void itemMoved(int from, int to) {
        mHolders.add(to, mHolders.remove(from));
        renumber();
        changed();
    }

    // ---- measure and layout ----

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    /**
     * Rows of span cells (width / span each); every item is measured freely in height, with the
     * decoration offsets and margins around it.
     */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int span = mLayout == null ? 1 : Math.max(1, mLayout.mSpanCount);
        int padW = getPaddingLeft() + getPaddingRight();
        int cell = Math.max(0, MeasureSpec.getSize(widthSpec) - padW) / span;
        int cellSpec = MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED) : MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        int freeSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int top = 0, rowHeight = 0, maxWidth = 0;
        for (int i = 0; i < mHolders.size(); i++) {
            ViewHolder holder = mHolders.get(i);
            View child = holder.itemView;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            Rect insets = holder.mInsets;
            insets.setEmpty();
            for (ItemDecoration decoration : mDecorations) {
                mTmpRect.setEmpty();
                decoration.getItemOffsets(mTmpRect, child, this, mState);
                insets.left += mTmpRect.left;
                insets.top += mTmpRect.top;
                insets.right += mTmpRect.right;
                insets.bottom += mTmpRect.bottom;
            }
            int col = i % span;
            if (col == 0) {
                top += rowHeight;
                rowHeight = 0;
            }
            int marginW = insets.left + insets.right + lp.leftMargin + lp.rightMargin;
            int marginH = insets.top + insets.bottom + lp.topMargin + lp.bottomMargin;
            child.measure(getChildMeasureSpec(cellSpec, marginW, lp.width), getChildMeasureSpec(freeSpec, marginH, lp.height));
            holder.mLeft = col * cell + insets.left + lp.leftMargin;
            holder.mTop = top + insets.top + lp.topMargin;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + marginH);
            maxWidth = Math.max(maxWidth, col * cell + child.getMeasuredWidth() + marginW);
        }
        mContentHeight = top + rowHeight;
        setMeasuredDimension(resolveSize(maxWidth + padW, widthSpec),
                resolveSize(mContentHeight + getPaddingTop() + getPaddingBottom(), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (ViewHolder holder : mHolders) {
            View child = holder.itemView;
            int x = getPaddingLeft() + holder.mLeft;
            int y = getPaddingTop() + holder.mTop;
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
        scrollTo(0, Math.min(getScrollY(), maxScroll()));
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        for (ItemDecoration decoration : mDecorations) {
            decoration.onDraw(c, this, mState);
        }
    }

    // ---- scrolling (vertical) ----

    private int maxScroll() {
        return Math.max(0, mContentHeight + getPaddingTop() + getPaddingBottom() - getHeight());
    }

    private boolean canScroll() {
        return mLayout != null && mLayout.canScrollVertically() && maxScroll() > 0;
    }

    @Override
    protected int computeVerticalScrollRange() {
        return mContentHeight + getPaddingTop() + getPaddingBottom();
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return mLayout != null && mLayout.canScrollVertically() && super.canScrollVertically(direction);
    }

    private void startDragging(MotionEvent e) {
        mDragging = true;
        mLastY = e.getY();
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = e.getY();
            mDragging = false;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && !mDragging && canScroll()
                && Math.abs(e.getY() - mDownY) > mTouchSlop) {
            startDragging(e);
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!canScroll()) {
            return false;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(e.getY() - mDownY) > mTouchSlop) {
                    startDragging(e);
                }
                if (mDragging) {
                    scrollTo(0, Math.max(0, Math.min(getScrollY() + (int) (mLastY - e.getY()), maxScroll())));
                    mLastY = e.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        return true;
    }

    // ---- nested types ----

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> mViews = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView view : new ArrayList<>(mViews)) {
                view.dataSetChanged();
            }
        }

        public final void notifyItemChanged(int position) {
            for (RecyclerView view : new ArrayList<>(mViews)) {
                view.itemChanged(position);
            }
        }

        public final void notifyItemInserted(int position) {
            for (RecyclerView view : new ArrayList<>(mViews)) {
                view.itemInserted(position);
            }
        }

        public final void notifyItemRemoved(int position) {
            for (RecyclerView view : new ArrayList<>(mViews)) {
                view.itemRemoved(position);
            }
        }

        public final void notifyItemMoved(int fromPosition, int toPosition) {
            for (RecyclerView view : new ArrayList<>(mViews)) {
                view.itemMoved(fromPosition, toPosition);
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION;
        int mItemViewType;
        int mLeft, mTop;
        final Rect mInsets = new Rect();

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return mPosition;
        }

        public final int getLayoutPosition() {
            return mPosition;
        }

        public final int getItemViewType() {
            return mItemViewType;
        }
    }

    public abstract static class LayoutManager {
        int mSpanCount = 1;

        public boolean canScrollVertically() {
            return false;
        }
    }

    public abstract static class ItemDecoration {

        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    public static class State {
    }
}
