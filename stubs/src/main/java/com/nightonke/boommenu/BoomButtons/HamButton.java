// Stand-in for BoomMenu's HamButton: one wide menu row with an image, a text and a sub text.
package com.nightonke.boommenu.BoomButtons;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class HamButton extends LinearLayout {
    private final OnBMClickListener mListener;

    private HamButton(Context context, Builder b) {
        super(context);
        mListener = b.mListener;
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(pad, 0, pad, 0);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(b.mNormalColor);
        bg.setCornerRadius(6 * density);
        setBackground(bg);
        ImageView image = new ImageView(context);
        image.setImageResource(b.mNormalImageRes);
        addView(image, new LayoutParams((int) (40 * density), (int) (40 * density)));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setPadding(pad, 0, 0, 0);
        texts.addView(text(context, b.mNormalText, b.mNormalTextColor, 16));
        texts.addView(text(context, b.mSubNormalText, b.mSubNormalTextColor, 12));
        addView(texts);
    }

    private static TextView text(Context context, String s, int color, int sp) {
        TextView tv = new TextView(context);
        tv.setText(s);
        tv.setTextColor(color);
        tv.setTextSize(sp);
        return tv;
    }

    /**
     * Called by the menu when this row is tapped.
     */
    public void onClicked(int index) {
        if (mListener != null) {
            mListener.onBoomButtonClick(index);
        }
    }

    public static class Builder {
        private OnBMClickListener mListener;
        private int mNormalColor = Color.WHITE;
        private int mNormalTextColor = Color.BLACK;
        private int mSubNormalTextColor = Color.GRAY;
        private int mNormalImageRes;
        private String mNormalText;
        private String mSubNormalText;

        public Builder listener(OnBMClickListener listener) {
            mListener = listener;
            return this;
        }

        public Builder normalColor(int color) {
            mNormalColor = color;
            return this;
        }

        public Builder normalTextColor(int color) {
            mNormalTextColor = color;
            return this;
        }

        public Builder subNormalTextColor(int color) {
            mSubNormalTextColor = color;
            return this;
        }

        public Builder normalImageRes(int res) {
            mNormalImageRes = res;
            return this;
        }

        public Builder normalText(String text) {
            mNormalText = text;
            return this;
        }

        public Builder subNormalText(String text) {
            mSubNormalText = text;
            return this;
        }

        public HamButton build(Context context) {
            return new HamButton(context, this);
        }
    }
}
