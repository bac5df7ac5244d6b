/*
 * Records screen taps into a new command using two overlay windows. start adds a floating control
 * button once overlay permission is granted. The button's first tap calls startRecord, which
 * covers the screen with a translucent layer that turns each touch-down into a click action, and
 * its next tap calls stopRecord. Stopping removes both views and passes the recorded list to
 * AutoUtils.newAuto for editing. Whether mControlView and mRecordView are null decides what each
 * call does.
 */
package com.brabevel.autoese.AutoUtils;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.brabevel.autoese.AD.MyApp;
import com.brabevel.autoese.AutoUtils.Enum.ActionEnum;
import com.brabevel.autoese.Bean.SQL.ActionBean;
import com.brabevel.autoese.FloatView.FloatDragView;
import com.brabevel.autoese.Util.ToastUtil;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 录制指令：录制时全屏透明悬浮层记录每次点击，停止后打开编辑界面
 */
public class RecordSDK {
    private static final RecordSDK ourInstance = new RecordSDK();
    private WindowManager mWindowManager;
    private TextView mControlView; //开始/停止按钮
    private View mRecordView; //录制层
    /**
     * Actions recorded since the last startRecord; this same list is handed to the editor.
     */
    private List<ActionBean> mActionList;
    /**
     * Uptime of the previous tap, or of the recording start before the first tap, used to compute
     * each delay.
     */
    private long mLastTime;

    public static RecordSDK getInstance() {
        return ourInstance;
    }

    private RecordSDK() {
    }

    public void start(Context context) {
        // Without overlay permission it warns, opens the permission screen and adds no view.
        if (!YYPerUtils.hasOp()) {
            ToastUtil.warning("请先打开悬浮权限！");
            YYPerUtils.openOp();
            return;
        }
        // The control is already on screen, so a second start does nothing.
        if (mControlView != null) {
            return;
        }
        mWindowManager = (WindowManager) MyApp.getContext().getSystemService(Context.WINDOW_SERVICE);
        mControlView = new TextView(MyApp.getContext());
        mControlView.setText("开始录制");
        mControlView.setTextColor(Color.WHITE);
        mControlView.setBackgroundColor(Color.parseColor("#E53935"));
        mControlView.setPadding(30, 20, 30, 20);
        mControlView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null record layer means not recording yet, so the tap starts recording;
                // otherwise it stops.
                if (mRecordView == null) {
                    startRecord();
                } else {
                    stopRecord();
                }
            }
        });
        // The control wraps its text and is first placed at x 50, y 200.
        WindowManager.LayoutParams params = FloatDragView.overlayParams(WindowManager.LayoutParams.WRAP_CONTENT);
        params.x = 50;
        params.y = 200;
        mWindowManager.addView(mControlView, params);
    }

    private void startRecord() {
        mActionList = new ArrayList<>();
        mLastTime = SystemClock.uptimeMillis();
        mRecordView = new View(MyApp.getContext());
        mRecordView.setBackgroundColor(Color.parseColor("#22E53935"));
        mRecordView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    long now = SystemClock.uptimeMillis();
                    ActionBean actionBean = new ActionBean(ActionEnum.ACTION_CLICK_XY, (int) event.getRawX(), (int) event.getRawY());
                    // Delay is the milliseconds since the previous tap: starting at 1000 and
                    // tapping at 2500 and 3100 gives delays of 1500 and 600, played back in ms
                    // because isMsUnit is set.
                    actionBean.setDelayTime((int) (now - mLastTime));
                    actionBean.setIsMsUnit(true);
                    // sortNum is the tap's index, so playback follows tap order.
                    actionBean.setSortNum(mActionList.size());
                    mActionList.add(actionBean);
                    mLastTime = now;
                }
                // Every event of the gesture is claimed by the layer, not only the touch-down that
                // is recorded.
                return true;
            }
        });
        mWindowManager.addView(mRecordView, FloatDragView.overlayParams(WindowManager.LayoutParams.MATCH_PARENT));
        // The control is added again so it stays above the record layer.
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) mControlView.getLayoutParams();
        mWindowManager.removeView(mControlView);
        mWindowManager.addView(mControlView, params);
        mControlView.setText("停止录制");
    }

    private void stopRecord() {
        mWindowManager.removeView(mRecordView);
        mWindowManager.removeView(mControlView);
        mRecordView = null;
        // Clearing both references lets a later start add a fresh control.
        mControlView = null;
        AutoUtils.newAuto(MyApp.getContext(), "录制指令", mActionList);
    }
}
