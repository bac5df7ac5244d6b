/*
 * Names the four overlay kinds and keeps at most one live FloatDragView for each. show and destroy
 * both hand their work to BackgroundExecutor.runOnMain, so all creation, window changes and map
 * updates go through that one route.
 */
package com.brabevel.autoese.FloatView;

import com.brabevel.autoese.AD.MyApp;
import com.brabevel.autoese.Util.BackgroundExecutor;

import java.util.HashMap;
import java.util.Map;

/**
 * 悬浮窗：瞄准选择动作、点击手指、坐标标记、十字坐标标记
 */
public enum FloatEnum {
    actionView, HandClickNormal, TrackImgNormal, TrackImgPlus;

    /**
     * Shared by show and destroy; a key is present exactly while that kind's view has been added
     * to the window.
     */
    private static final Map<FloatEnum, FloatDragView> mViewMap = new HashMap<>();

    public static void show(final FloatEnum floatEnum) {
        BackgroundExecutor.runOnMain(new Runnable() {
            @Override
            public void run() {
                // Calling show again for a kind already on screen does nothing.
                if (!mViewMap.containsKey(floatEnum)) {
                    FloatDragView view = new FloatDragView(MyApp.getContext(), floatEnum);
                    view.show();
                    mViewMap.put(floatEnum, view);
                }
            }
        });
    }

    public static void destroy(final FloatEnum floatEnum) {
        BackgroundExecutor.runOnMain(new Runnable() {
            @Override
            public void run() {
                // Removing a kind that is not showing returns null, so destroy is then a no-op.
                FloatDragView view = mViewMap.remove(floatEnum);
                if (view != null) {
                    view.remove();
                }
            }
        });
    }
}
