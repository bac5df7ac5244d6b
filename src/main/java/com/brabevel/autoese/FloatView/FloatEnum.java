package com.brabevel.autoese.FloatView;

import android.os.Handler;
import android.os.Looper;

import com.brabevel.autoese.AD.MyApp;

import java.util.HashMap;
import java.util.Map;

/**
 * 悬浮窗：瞄准选择动作、点击手指、坐标标记、十字坐标标记
 */
public enum FloatEnum {
    actionView, HandClickNormal, TrackImgNormal, TrackImgPlus;

    private static final Map<FloatEnum, FloatDragView> mViewMap = new HashMap<>();

    public static void show(final FloatEnum floatEnum) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (!mViewMap.containsKey(floatEnum)) {
                    FloatDragView view = new FloatDragView(MyApp.getContext(), floatEnum);
                    view.show();
                    mViewMap.put(floatEnum, view);
                }
            }
        });
    }

    public static void destroy(final FloatEnum floatEnum) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                FloatDragView view = mViewMap.remove(floatEnum);
                if (view != null) {
                    view.remove();
                }
            }
        });
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
