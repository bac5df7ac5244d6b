// Stand-in for the maker's dialog footer view: 取消, a title (android:text) and 确定.
package com.brabevel.yyviewsdklibrary.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MyButtomView extends LinearLayout {
    private final TextView mCancel;
    private final TextView mTitle;
    private final TextView mSure;

    public MyButtomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));
        mCancel = button(context, "取消", "#666666");
        mTitle = text(context, attrs, Color.parseColor("#333333"));
        mSure = button(context, "确定", "#1E88E5");
        addView(mCancel);
        addView(mTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mSure);
    }

    //居中的标题，文字取自android:text
    static TextView text(Context context, AttributeSet attrs, int color) {
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        TextView textView = new TextView(context);
        textView.setText(a.getText(0));
        a.recycle();
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(color);
        return textView;
    }

    private TextView button(Context context, String text, String color) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.parseColor(color));
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        textView.setPadding(pad, pad / 2, pad, pad / 2);
        return textView;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        mCancel.setOnClickListener(onItemClickListener::onCancelClick);
        mSure.setOnClickListener(onItemClickListener::onSureClick);
    }

    public interface onItemClickListener {
        void onSureClick(View v);

        void onCancelClick(View v);
    }
}
