// Stand-in for the maker's settings row view: a name (android:text), a detail text and, with android:checkable="true", a switch.
package com.brabevel.yyviewsdklibrary.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

public class MyNameDetailView extends LinearLayout {
    private TextView mName;
    private TextView mDetail;
    private Switch mSwitch;
    private boolean mFromCode;
    private onItemClickListener mOnItemClickListener;

    public MyNameDetailView(Context context) {
        this(context, null);
    }

    public MyNameDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        setMinimumHeight((int) (48 * density));
        setPadding((int) (16 * density), 0, (int) (16 * density), 0);

        // android.R.attr.text < android.R.attr.checkable: the array must stay sorted
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.checkable});
        CharSequence name = a.getText(0);
        boolean checkable = a.getBoolean(1, false);
        a.recycle();

        mName = new TextView(context);
        mName.setText(name);
        mName.setTextColor(Color.parseColor("#333333"));
        mDetail = new TextView(context);
        mDetail.setTextColor(Color.parseColor("#999999"));
        mSwitch = new Switch(context);
        mSwitch.setVisibility(checkable ? VISIBLE : GONE);
        addView(mName, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mDetail);
        addView(mSwitch);

        mSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            //只有用户操作才回调
            if (!mFromCode && mOnItemClickListener != null) {
                mOnItemClickListener.onChecked(isChecked);
            }
        });
    }

    public void setChecked(boolean checked) {
        mFromCode = true;
        mSwitch.setChecked(checked);
        mFromCode = false;
    }

    public void setDetail(String detail) {
        mDetail.setText(detail);
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        setOnClickListener(v -> mOnItemClickListener.onItemClick(v));
    }

    public interface onItemClickListener {
        void onItemClick(View v);

        void onChecked(boolean isChecked);
    }
}
