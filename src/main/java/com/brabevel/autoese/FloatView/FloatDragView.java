/*
 * Draws a small round overlay that the user can drag and that acts on the point at its centre. Its
 * WindowManager.LayoutParams are both the window position and the source of the aim point:
 * dragging rewrites x and y, and getAimX/getAimY read them back. A 10-pixel threshold tells a drag
 * from a tap. A tap on the aim kind opens a menu that appends an action to TempData.mActionList,
 * and a tap on the hand kind injects a click through ActionAsSDK. The two coordinate kinds only
 * display their position. show and remove attach and detach the window and must be called in
 * pairs.
 */
package com.brabevel.autoese.FloatView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.TextView;

import com.xiaoyi.intentsdklibrary.SDK.Action.ActionAsSDK;
import com.brabevel.autoese.AutoUtils.Enum.ActionEnum;
import com.brabevel.autoese.AutoUtils.TempData;
import com.brabevel.autoese.Bean.SQL.ActionBean;
import com.brabevel.autoese.Util.DpUtil;
import com.brabevel.autoese.Util.LayoutDialogUtil;
import com.brabevel.autoese.Util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 可拖动的悬浮窗：瞄准(点击选择动作)、手指(点击所在位置)、坐标标记(显示x,y，十字型带十字线)
 */
public class FloatDragView extends TextView {
    /**
     * Indexed by FloatEnum ordinal, so this array needs one entry per constant, in the same order.
     */
    private static final String[] COLORS = {"#CCE53935", "#CC1E88E5", "#CC43A047", "#88FB8C00"};
    private FloatEnum mFloatEnum;
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mParams;
    private Paint mPaint;
    private float mDownX;
    private float mDownY;
    private int mStartX;
    private int mStartY;
    private boolean mMoved;

    public FloatDragView(Context context, FloatEnum floatEnum) {
        super(context);
        mFloatEnum = floatEnum;
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // For example, on a 3x screen 60 dp is 180 px, so TrackImgNormal (ordinal 2) starts at y =
        // 300 + 2 × 180 = 660. Each kind is offset down by one view height so that the kinds do
        // not start stacked on top of each other.
        int size = DpUtil.dip2px(context, 60);
        mParams = overlayParams(size);
        mParams.x = 300;
        mParams.y = 300 + floatEnum.ordinal() * size;

        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(10);
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        bg.setColor(Color.parseColor(COLORS[floatEnum.ordinal()]));
        // Only the crosshair kind gets a paint, and onDraw draws lines only when mPaint is
        // non-null.
        if (floatEnum == FloatEnum.TrackImgPlus) {
            mPaint = new Paint();
            mPaint.setColor(Color.parseColor("#E53935"));
            mPaint.setStrokeWidth(3);
        }
        //坐标标记的文字由showXY写
        setText(floatEnum == FloatEnum.actionView ? "瞄准" : "点击");
        setBackground(bg);
        // Must run after mParams is set, because the coordinate kinds display getAimX/getAimY.
        showXY();
    }

    //不取焦点的悬浮窗，从左上角定位
    public static WindowManager.LayoutParams overlayParams(int size) {
        // TYPE_APPLICATION_OVERLAY is the overlay window type on Android 8.0 and later, and it
        // needs the draw-over-other-apps permission. Without FLAG_NOT_FOCUSABLE the overlay would
        // take key input away from the app underneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(size, size,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT);
        // With top-start gravity, x and y are plain offsets from the screen's top-left corner,
        // which the aim-point arithmetic relies on.
        params.gravity = Gravity.TOP | Gravity.START;
        return params;
    }

    public void show() {
        // WindowManager refuses to add a view that is already attached; FloatEnum keeps one view
        // per kind so this is reached once per view.
        mWindowManager.addView(this, mParams);
    }

    public void remove() {
        mWindowManager.removeView(this);
    }

    //瞄准点：悬浮窗中心
    public int getAimX() {
        // For example, x = 300 and width = 180 give an aim x of 390, the centre of the circle.
        return mParams.x + mParams.width / 2;
    }

    public int getAimY() {
        return mParams.y + mParams.height / 2;
    }

    private void showXY() {
        if (mFloatEnum == FloatEnum.TrackImgNormal || mFloatEnum == FloatEnum.TrackImgPlus) {
            setText(getAimX() + "," + getAimY());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mPaint != null) {
            // One vertical and one horizontal line through the view's centre, meeting at the aim
            // point.
            canvas.drawLine(getWidth() / 2f, 0, getWidth() / 2f, getHeight(), mPaint);
            canvas.drawLine(0, getHeight() / 2f, getWidth(), getHeight() / 2f, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every branch reads raw screen coordinates, because the view itself moves during a drag,
        // which would shift view-relative coordinates.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getRawX();
                mDownY = event.getRawY();
                // Saves the window position at touch-down so that each move is applied as an
                // offset from here rather than added up step by step.
                mStartX = mParams.x;
                mStartY = mParams.y;
                mMoved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = (int) (event.getRawX() - mDownX);
                int dy = (int) (event.getRawY() - mDownY);
                // Once movement passes 10 px on either axis, mMoved stays true until the next
                // ACTION_DOWN. Small jitter therefore neither moves the view nor cancels a tap.
                if (Math.abs(dx) > 10 || Math.abs(dy) > 10) {
                    mMoved = true;
                }
                if (mMoved) {
                    // For example, a drag from a raw x of 500 to 620 with mStartX = 300 puts the
                    // window at x = 420.
                    mParams.x = mStartX + dx;
                    mParams.y = mStartY + dy;
                    mWindowManager.updateViewLayout(this, mParams);
                    showXY();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!mMoved) {
                    onTap();
                }
                break;
        }
        // Consumes every event; returning false on DOWN would stop MOVE and UP from arriving.
        return true;
    }

    private void onTap() {
        // A tap on TrackImgNormal or TrackImgPlus has no effect.
        if (mFloatEnum == FloatEnum.actionView) {
            choseAction();
        } else if (mFloatEnum == FloatEnum.HandClickNormal) {
            // The hand lets touches through while its own click lands, so it does not click itself.
            mParams.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
            mWindowManager.updateViewLayout(this, mParams);
            // The click lands on the aim point, which the flag change above leaves free for the
            // touch to pass through.
            ActionAsSDK.getInstance().clickXY(getAimX(), getAimY());
            // After 500 ms the hand takes touches again, so it can be dragged or tapped once more.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    mParams.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
                    // The view may have been removed during the delay, and updating the layout of
                    // a detached view throws.
                    if (isAttachedToWindow()) {
                        mWindowManager.updateViewLayout(FloatDragView.this, mParams);
                    }
                }
            }, 500);
        }
    }

    //选择动作，加入正在编辑的指令
    private void choseAction() {
        final ActionEnum[] values = ActionEnum.values();
        // The aim point is captured before the menu opens, so the new action uses the position at
        // the moment of the tap.
        final int x = getAimX();
        final int y = getAimY();
        List<LayoutDialogUtil.MenuBean> menuBeanList = new ArrayList<>();
        for (ActionEnum actionEnum : values) {
            // Menu rows follow values() order, so the clicked position indexes values directly.
            menuBeanList.add(new LayoutDialogUtil.MenuBean(0, actionEnum.getName(), null));
        }
        LayoutDialogUtil.getInstance().buttomMenuDialog(getContext(), menuBeanList, new LayoutDialogUtil.OnMenuClickListener() {
            @Override
            public void click(int position) {
                // A negative position is ignored and nothing is added.
                if (position < 0) {
                    return;
                }
                ActionBean actionBean = new ActionBean(values[position], x, y);
                // The sort number is the list's size before the add, so the action goes at the
                // end; with 3 actions already present it gets 3.
                actionBean.setSortNum(TempData.mActionList.size());
                TempData.mActionList.add(actionBean);
                ToastUtil.success("已添加动作：" + actionBean.getActionName());
            }
        }, false);
    }
}
