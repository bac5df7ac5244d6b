// Stand-in for the maker's intent SDK accessibility actions: taps performed through the app's own AsService, each request recorded.
package com.xiaoyi.intentsdklibrary.SDK.Action;

import android.accessibilityservice.GestureDescription;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Path;
import android.os.Build;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ActionAsSDK {
    private static final ActionAsSDK ourInstance = new ActionAsSDK();
    private final List<String> mDoneList = Collections.synchronizedList(new ArrayList<String>());
    OnKeyLongListener mOnKeyLongListener;

    public static ActionAsSDK getInstance() {
        return ourInstance;
    }

    private ActionAsSDK() {
    }

    //无障碍服务是否已连接或已在系统设置中开启
    public boolean checkAs(Context context) {
        if (AsService.sService != null) {
            return true;
        }
        String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        ComponentName name = new ComponentName(context, AsService.class);
        return enabled != null && (enabled.contains(name.flattenToString()) || enabled.contains(name.flattenToShortString()));
    }

    public void openAs(Context context) {
        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    //点击坐标：服务在运行时发出点击手势
    public void clickXY(int x, int y) {
        mDoneList.add("click:" + x + "," + y);
        AsService service = AsService.sService;
        if (service != null && Build.VERSION.SDK_INT >= 24) {
            Path path = new Path();
            path.moveTo(x, y);
            GestureDescription gesture = new GestureDescription.Builder()
                    .addStroke(new GestureDescription.StrokeDescription(path, 0, 50))
                    .build();
            service.dispatchGesture(gesture, null, null);
        }
    }

    public List<String> getDoneList() {
        return mDoneList;
    }

    public void setOnKeyLongListener(OnKeyLongListener onKeyLongListener) {
        mOnKeyLongListener = onKeyLongListener;
    }

    public interface OnKeyLongListener {
        void onLongPress(int keyCode);
    }
}
