// Stand-in for the maker's settings row view: a name (android:text), a detail text and, with android:checkable="true", a switch.
package com.brabevel.yyviewsdklibrary.View;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

public class MyNameDetailView extends LinearLayout {
    private final TextView mDetail;
    private final Switch mSwitch;
    private boolean mFromCode;

    public MyNameDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setMinimumHeight(pad * 3);
        setPadding(pad, 0, pad, 0);
        TextView name = MyButtomView.text(context, attrs, Color.parseColor("#333333"));
        name.setGravity(Gravity.START);
        mDetail = new TextView(context);
        mDetail.setTextColor(Color.parseColor("#999999"));
        mSwitch = new Switch(context);
        mSwitch.setVisibility(attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res/android", "checkable", false) ? VISIBLE : GONE);
        addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mDetail);
        addView(mSwitch);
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
        setOnClickListener(onItemClickListener::onItemClick);
        mSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            //只有用户操作才回调
            if (!mFromCode) onItemClickListener.onChecked(isChecked);
        });
    }

    public interface onItemClickListener {
        void onItemClick(View v);

        void onChecked(boolean isChecked);
    }
}
