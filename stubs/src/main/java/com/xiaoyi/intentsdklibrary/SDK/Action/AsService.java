// Stand-in for the maker's accessibility service: reports page changes and long volume-key presses, and performs the SDK's gestures.
package com.xiaoyi.intentsdklibrary.SDK.Action;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityEvent;

import com.xiaoyi.intentsdklibrary.Bean.SendLogBean;
import com.xiaoyi.intentsdklibrary.SDK.Event.EvenSDK;

import org.greenrobot.eventbus.EventBus;

public class AsService extends AccessibilityService {
    static volatile AsService sService;

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        sService = this;
        EventBus.getDefault().post(new SendLogBean("无障碍服务已开启"));
    }

    @Override
    public boolean onUnbind(Intent intent) {
        sService = null;
        EventBus.getDefault().post(new SendLogBean("无障碍服务已关闭"));
        return super.onUnbind(intent);
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED && event.getClassName() != null) {
            EvenSDK.getInstance().onActivityName(event.getClassName().toString());
        }
    }

    //长按音量键：抬起时按下时长超过长按时间
    @Override
    protected boolean onKeyEvent(KeyEvent event) {
        int code = event.getKeyCode();
        if ((code == KeyEvent.KEYCODE_VOLUME_DOWN || code == KeyEvent.KEYCODE_VOLUME_UP)
                && event.getAction() == KeyEvent.ACTION_UP
                && event.getEventTime() - event.getDownTime() >= ViewConfiguration.getLongPressTimeout()) {
            ActionAsSDK.OnKeyLongListener listener = ActionAsSDK.getInstance().mOnKeyLongListener;
            if (listener != null) listener.onLongPress(code);
        }
        return false;
    }

    @Override
    public void onInterrupt() {
    }
}
