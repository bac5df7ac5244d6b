// Stand-in for the support library's ViewPager: shows one page at a time; setCurrentItem turns pages.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    private PagerAdapter mAdapter;
    private final List<Object> mItems = new ArrayList<>();
    private final List<OnPageChangeListener> mListeners = new ArrayList<>();
    private int mCurItem;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // The pages are made at the first measure, once the pager is in a window.
    public void setAdapter(PagerAdapter adapter) {
        mAdapter = adapter;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = mItems.size(); mAdapter != null && i < mAdapter.getCount(); i++) {
            mItems.add(mAdapter.instantiateItem(this, i));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public int getCurrentItem() {
        return mCurItem;
    }

    public void setCurrentItem(int item) {
        if (item == mCurItem) {
            return;
        }
        mCurItem = item;
        requestLayout();
        for (OnPageChangeListener l : mListeners) {
            l.onPageSelected(item);
        }
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        mListeners.add(listener);
    }

    // Page p sits (p - current) widths to the side, so only the current page is inside the pager.
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        for (int i = 0; i < getChildCount(); i++) {
            for (int p = 0; p < mItems.size(); p++) {
                if (mAdapter.isViewFromObject(getChildAt(i), mItems.get(p))) {
                    getChildAt(i).offsetLeftAndRight((p - mCurItem) * getWidth());
                }
            }
        }
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
