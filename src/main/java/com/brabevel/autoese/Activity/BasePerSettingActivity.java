/*
 * Permission screen with one row per permission, built from NAMES and DETAILS. Index i picks the
 * status check in hasPer and the settings action in openPer, so the two arrays and both switches
 * must stay in the same order. Rows are rebuilt in each onResume, so a status changed in system
 * settings shows up when the user comes back.
 */
package com.brabevel.autoese.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabevel.autoese.AD.MyApp;
import com.brabevel.autoese.R;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionAsSDK;

/**
 * 权限设置：悬浮窗、后台弹出、无障碍、通知栏，各显示状态并可打开设置
 */
public class BasePerSettingActivity extends BaseActivity {
    /**
     * Index 0 is overlay, 1 is background pop-up, 2 is accessibility and 3 is notification,
     * matching the cases in hasPer and openPer.
     */
    private static final String[] NAMES = {"悬浮窗权限", "后台弹出界面权限", "无障碍权限", "通知栏权限"};
    private static final String[] DETAILS = {"用于显示悬浮球和各悬浮窗", "用于在后台执行指令时打开界面", "用于执行点击等动作", "用于通知栏快捷打开指令列表"};
    LinearLayout mIdPerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_per_setting);
        initTitleBar();
        mIdPerLayout = findViewById(R.id.id_per_layout);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 从设置页回来时刷新状态
        mIdPerLayout.removeAllViews();
        // The loop is bounded by NAMES, so DETAILS must have at least as many entries.
        for (int i = 0; i < NAMES.length; i++) {
            // A final copy of i is needed so each row's listener captures its own index.
            final int index = i;
            View item_layout = View.inflate(this, R.layout.item_per, null);
            TextView mState = item_layout.findViewById(R.id.id_state);
            ((TextView) item_layout.findViewById(R.id.id_name)).setText(NAMES[i]);
            ((TextView) item_layout.findViewById(R.id.id_detail)).setText(DETAILS[i]);
            // The label reads enabled or not enabled, with a color picked by the same check.
            if (hasPer(i)) {
                mState.setText("已开启");
                mState.setTextColor(Color.parseColor("#43A047"));
            } else {
                mState.setText("未开启");
                mState.setTextColor(Color.parseColor("#E53935"));
            }
            item_layout.findViewById(R.id.id_open).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPer(index);
                }
            });
            mIdPerLayout.addView(item_layout);
        }
    }

    /**
     * Index 3 and any higher index fall to the notification check, so a new name added without its
     * own case would reuse that check.
     */
    private boolean hasPer(int index) {
        switch (index) {
            case 0:
                return YYPerUtils.hasOp();
            case 1:
                return YYPerUtils.hasBgOp();
            case 2:
                return ActionAsSDK.getInstance().checkAs(MyApp.getContext());
            default:
                return YYPerUtils.hasNotic();
        }
    }

    private void openPer(int index) {
        switch (index) {
            case 0:
                YYPerUtils.openOp();
                break;
            case 1:
                YYPerUtils.openBgOp();
                break;
            case 2:
                // The accessibility page is opened from this activity; the other settings are
                // opened through static calls.
                ActionAsSDK.getInstance().openAs(this);
                break;
            default:
                YYPerUtils.openNotic();
                break;
        }
    }
}
