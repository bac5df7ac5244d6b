// Stand-in for the maker's float view library: views by tag in overlay windows; drag moves, tap clicks, a quick left swipe reports onLeft.
package com.example.yyfloatviewlibrary;

import android.app.ActivityThread;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

public class YYFloatViewSDK {
    private static final YYFloatViewSDK ourInstance = new YYFloatViewSDK();
    private final Map<String, FloatItem> mItems = new HashMap<>();

    public static YYFloatViewSDK getInstance() {
        return ourInstance;
    }

    private YYFloatViewSDK() {
    }

    private static class FloatItem {
        View view;
        WindowManager.LayoutParams lp;
        OnFloatListener listener;
        boolean showing;
    }

    //登记悬浮view，替换同tag的旧view；show(tag)显示
    public void addView(String tag, View view, int x, int y, OnFloatListener listener) {
        runOnMain(() -> {
            hide(tag);
            FloatItem item = new FloatItem();
            item.view = view;
            item.listener = listener;
            //窗口大小取view自带的LayoutParams
            item.lp = new WindowManager.LayoutParams(view.getLayoutParams().width, view.getLayoutParams().height,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            item.lp.gravity = Gravity.TOP | Gravity.START;
            item.lp.x = x;
            item.lp.y = y;
            view.setOnTouchListener(new TouchListener(item));
            mItems.put(tag, item);
        });
    }

    public void show(String tag) {
        runOnMain(() -> {
            FloatItem item = mItems.get(tag);
            if (item == null || item.showing) return;
            wm().addView(item.view, item.lp);
            item.showing = true;
        });
    }

    public void hide(String tag) {
        runOnMain(() -> {
            FloatItem item = mItems.get(tag);
            if (item == null || !item.showing) return;
            wm().removeView(item.view);
            item.showing = false;
        });
    }

    private static WindowManager wm() {
        return (WindowManager) ActivityThread.currentApplication().getSystemService(Context.WINDOW_SERVICE);
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    //拖动移动窗口；未移动为点击；300ms内明显向左滑为左滑（窗口回到原处）
    private static class TouchListener implements View.OnTouchListener {
        private final FloatItem mItem;
        private float mDownX, mDownY;
        private int mStartX, mStartY;
        private boolean mMoved;

        TouchListener(FloatItem item) {
            mItem = item;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
            float dx = event.getRawX() - mDownX;
            float dy = event.getRawY() - mDownY;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = event.getRawX();
                    mDownY = event.getRawY();
                    mStartX = mItem.lp.x;
                    mStartY = mItem.lp.y;
                    mMoved = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (mMoved || Math.abs(dx) > slop || Math.abs(dy) > slop) {
                        mMoved = true;
                        move(v, mStartX + (int) dx, mStartY + (int) dy);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (!mMoved) {
                        mItem.listener.onClick();
                    } else if (event.getEventTime() - event.getDownTime() < 300 && dx < -slop * 4 && Math.abs(dx) > Math.abs(dy) * 2) {
                        move(v, mStartX, mStartY);
                        mItem.listener.onLeft();
                    } else {
                        mItem.listener.onMoved(mItem.lp.x, mItem.lp.y);
                    }
                    break;
            }
            return true;
        }

        private void move(View v, int x, int y) {
            mItem.lp.x = x;
            mItem.lp.y = y;
            if (mItem.showing) wm().updateViewLayout(v, mItem.lp);
        }
    }

    public interface OnFloatListener {
        void onClick();

        void onLeft();

        void onMoved(int x, int y);
    }
}
