// Stand-in for the maker's title bar view: back icon, title (android:text) and menu icon.
package com.brabevel.yyviewsdklibrary.View;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBarView extends LinearLayout {
    private final ImageView mBack;
    private final ImageView mMenu;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        if (getBackground() == null) {
            setBackgroundColor(Color.parseColor("#3F7FD8"));
        }
        mBack = icon(context, android.R.drawable.ic_menu_revert);
        TextView title = MyButtomView.text(context, attrs, Color.WHITE);
        title.setTextSize(18);
        mMenu = icon(context, android.R.drawable.ic_menu_more);
        addView(mBack);
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mMenu);
    }

    private ImageView icon(Context context, int res) {
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(res);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setLayoutParams(new LayoutParams(size, size));
        return imageView;
    }

    //标题点击在各页面都不做事，不回调
    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        mBack.setOnClickListener(onItemClickListener::onBackClick);
        mMenu.setOnClickListener(onItemClickListener::onMenuClick);
    }

    public interface onItemClickListener {
        void onBackClick(View view);

        void onMenuClick(View view);

        void onTitleClick(View view);
    }
}
