// Stand-in for BoomMenu's BoomMenuButton: a round add button; a tap opens a dimmed menu of the
// added ham buttons, and tapping one closes the menu and calls its listener with its index.
package com.nightonke.boommenu;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.nightonke.boommenu.BoomButtons.HamButton;
import com.nightonke.boommenu.Piece.PiecePlaceEnum;

import java.util.ArrayList;
import java.util.List;

public class BoomMenuButton extends View {
    private final List<HamButton.Builder> mBuilders = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mDimColor;

    public BoomMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public PiecePlaceEnum getPiecePlaceEnum() {
        return PiecePlaceEnum.HAM_4;
    }

    public void addBuilder(HamButton.Builder builder) {
        mBuilders.add(builder);
    }

    public void setDimColor(int color) {
        mDimColor = color;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        Dialog dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        float density = getResources().getDisplayMetrics().density;
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setGravity(Gravity.CENTER);
        list.setBackgroundColor(mDimColor);
        int pad = (int) (24 * density);
        list.setPadding(pad, pad, pad, pad);
        list.setOnClickListener(v -> dialog.dismiss());
        for (int i = 0; i < mBuilders.size(); i++) {
            int index = i;
            HamButton button = mBuilders.get(i).build(getContext());
            button.setOnClickListener(v -> {
                dialog.dismiss();
                button.onClicked(index);
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (64 * density));
            lp.topMargin = (int) (8 * density);
            list.addView(button, lp);
        }
        dialog.setContentView(list);
        dialog.show();
        return true;
    }

    // A filled circle with a white plus.
    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        mPaint.setColor(Color.parseColor("#FF6D00"));
        canvas.drawCircle(cx, cy, r, mPaint);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(r / 6);
        canvas.drawLine(cx - r / 2, cy, cx + r / 2, cy, mPaint);
        canvas.drawLine(cx, cy - r / 2, cx, cy + r / 2, mPaint);
    }
}
