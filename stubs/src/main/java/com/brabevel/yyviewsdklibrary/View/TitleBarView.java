// Stand-in for the maker's title bar view: back icon, title (android:text) and menu icon.
package com.brabevel.yyviewsdklibrary.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBarView extends LinearLayout {
    private ImageView mBack;
    private TextView mTitle;
    private ImageView mMenu;
    private onItemClickListener mOnItemClickListener;

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        if (getBackground() == null) {
            setBackgroundColor(Color.parseColor("#3F7FD8"));
        }
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        setMinimumHeight(size);

        mBack = icon(context, android.R.drawable.ic_menu_revert, size);
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitle.setGravity(Gravity.CENTER);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        mTitle.setText(a.getText(0));
        a.recycle();
        mMenu = icon(context, android.R.drawable.ic_menu_more, size);
        addView(mBack);
        addView(mTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mMenu);

        mBack.setOnClickListener(v -> {
            if (mOnItemClickListener != null) mOnItemClickListener.onBackClick(v);
        });
        mTitle.setOnClickListener(v -> {
            if (mOnItemClickListener != null) mOnItemClickListener.onTitleClick(v);
        });
        mMenu.setOnClickListener(v -> {
            if (mOnItemClickListener != null) mOnItemClickListener.onMenuClick(v);
        });
    }

    private ImageView icon(Context context, int res, int size) {
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(res);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setLayoutParams(new LayoutParams(size, size));
        return imageView;
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void onBackClick(View view);

        void onMenuClick(View view);

        void onTitleClick(View view);
    }
}
