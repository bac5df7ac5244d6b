// Stand-in for the maker's tab layout: a row of title tabs that switch a ViewPager and follow it.
package com.brabevel.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class YYTabLayout extends LinearLayout {

    public YYTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(String[] titles, ViewPager viewPager, OnSelectListener onSelectListener) {
        removeAllViews();
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.length; i++) {
            int pos = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, pad, 0, pad);
            tab.setOnClickListener(v -> {
                if (viewPager.getCurrentItem() == pos) {
                    onSelectListener.selectAgain(pos);
                } else {
                    viewPager.setCurrentItem(pos);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        mark(viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mark(position);
                onSelectListener.select(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    //标记选中的标签
    private void mark(int pos) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setTextColor(Color.parseColor(i == pos ? "#1E88E5" : "#666666"));
            tab.setTypeface(null, i == pos ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    public interface OnSelectListener {
        void select(int pos);

        void selectAgain(int pos);
    }
}
