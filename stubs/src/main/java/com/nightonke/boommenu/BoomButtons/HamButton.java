// Stand-in for BoomMenu's HamButton: one wide menu row with an image, a text and a smaller sub text.
package com.nightonke.boommenu.BoomButtons;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.widget.TextView;

public class HamButton extends TextView {
    private final OnBMClickListener mListener;

    private HamButton(Context context, Builder b) {
        super(context);
        mListener = b.mListener;
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(b.mNormalColor);
        setCompoundDrawablesWithIntrinsicBounds(b.mNormalImageRes, 0, 0, 0);
        setCompoundDrawablePadding(pad);
        setTextColor(b.mNormalTextColor);
        SpannableString sub = new SpannableString(b.mSubNormalText);
        sub.setSpan(new ForegroundColorSpan(b.mSubNormalTextColor), 0, sub.length(), 0);
        sub.setSpan(new RelativeSizeSpan(0.8f), 0, sub.length(), 0);
        setText(TextUtils.concat(b.mNormalText, "\n", sub));
    }

    public void onClicked(int index) {
        if (mListener != null) {
            mListener.onBoomButtonClick(index);
        }
    }

    public static class Builder {
        private OnBMClickListener mListener;
        private int mNormalColor, mNormalTextColor, mSubNormalTextColor, mNormalImageRes;
        private String mNormalText, mSubNormalText;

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
