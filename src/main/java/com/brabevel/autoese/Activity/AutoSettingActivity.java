/*
 * Settings screen with five switches that control the floating button, the hand-click and
 * hand-plus options, and the normal and plus track markers. onResume reloads each saved state into
 * its switch, so changes made elsewhere show up when the user returns. Each click either saves the
 * new state and applies it at once, or, when overlay permission is missing, turns the switch back
 * and opens the permission page. Hand-plus only stores its flag, while each of the others also
 * shows or hides its floating view.
 */
package com.brabevel.autoese.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Switch;

import com.brabevel.autoese.AD.MyApp;
import com.brabevel.autoese.FloatView.FloatEnum;
import com.brabevel.autoese.R;
import com.brabevel.autoese.Util.DataUtil;
import com.brabevel.autoese.Util.ToastUtil;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.lmiot.floatviewsdklibrary.SDK.YYFloatButton;

/**
 * 系统设置：悬浮按钮、点击手指和坐标标记的开关，首页启动时按这些开关恢复
 */
public class AutoSettingActivity extends BaseActivity implements View.OnClickListener {
    Switch mIdFloatButton;
    Switch mIdHandClick;
    Switch mIdHandPlus;
    Switch mIdTrackNormal;
    Switch mIdTrackPlus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_setting);
        initTitleBar();
        mIdFloatButton = findViewById(R.id.id_float_button);
        mIdHandClick = findViewById(R.id.id_hand_click);
        mIdHandPlus = findViewById(R.id.id_hand_plus);
        mIdTrackNormal = findViewById(R.id.id_track_normal);
        mIdTrackPlus = findViewById(R.id.id_track_plus);
        // One listener serves all five switches; onClick tells them apart by view id.
        for (Switch switchView : new Switch[]{mIdFloatButton, mIdHandClick, mIdHandPlus, mIdTrackNormal, mIdTrackPlus}) {
            switchView.setOnClickListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Switch states are re-read on every resume, not only at creation.
        mIdFloatButton.setChecked(DataUtil.getShowFloatButton(MyApp.getContext()));
        mIdHandClick.setChecked(DataUtil.getFloatEnumShow(MyApp.getContext(), FloatEnum.HandClickNormal));
        mIdHandPlus.setChecked(DataUtil.getShowHandPlus(MyApp.getContext()));
        mIdTrackNormal.setChecked(DataUtil.getFloatEnumShow(MyApp.getContext(), FloatEnum.TrackImgNormal));
        mIdTrackPlus.setChecked(DataUtil.getFloatEnumShow(MyApp.getContext(), FloatEnum.TrackImgPlus));
    }

    @Override
    public void onClick(View view) {
        // A Switch toggles before its click listener runs, so isChecked is already the new state.
        Switch switchView = (Switch) view;
        boolean isChecked = switchView.isChecked();
        // 没有悬浮权限时开关退回原状态，不保存
        if (!YYPerUtils.hasOp()) {
            ToastUtil.warning("请先打开悬浮权限！");
            YYPerUtils.openOp();
            // Turns the switch back to its previous state and saves nothing.
            switchView.setChecked(!isChecked);
            return;
        }
        switch (view.getId()) {
            case R.id.id_float_button:
                DataUtil.setShowFloatButton(MyApp.getContext(), isChecked);
                // The floating button's flag is saved first and the button is then shown or hidden
                // at once.
                if (isChecked) {
                    YYFloatButton.show(MyApp.getContext());
                } else {
                    YYFloatButton.hide();
                }
                break;
            case R.id.id_hand_click:
                setFloatEnum(FloatEnum.HandClickNormal, isChecked);
                break;
            case R.id.id_hand_plus:
                // Only the flag is stored; no view is shown or destroyed here.
                DataUtil.setShowHandPlus(MyApp.getContext(), isChecked);
                break;
            case R.id.id_track_normal:
                setFloatEnum(FloatEnum.TrackImgNormal, isChecked);
                break;
            case R.id.id_track_plus:
                setFloatEnum(FloatEnum.TrackImgPlus, isChecked);
                break;
        }
    }

    /**
     * Saves the visibility for this floating view and then shows or destroys the view to match.
     */
    private void setFloatEnum(FloatEnum floatEnum, boolean isChecked) {
        DataUtil.setFloatEnumShow(MyApp.getContext(), floatEnum, isChecked);
        if (isChecked) {
            FloatEnum.show(floatEnum);
        } else {
            FloatEnum.destroy(floatEnum);
        }
    }
}
