/*
 * Settings screen with two seek bars for the floating ball's size and alpha. Every progress change
 * saves the value, updates its label and calls freshBall. The saved values are loaded into the
 * bars before the listener is attached.
 */
package com.brabevel.autoese.Activity;

import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brabevel.autoese.AD.MyApp;
import com.brabevel.autoese.R;
import com.brabevel.autoese.Util.DataUtil;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;

/**
 * 悬浮球设置：大小和透明度，修改后立即生效
 */
public class FloatSettingActivity extends BaseActivity {
    SeekBar mIdSizeSeekbar;
    SeekBar mIdAlphaSeekbar;
    TextView mIdSize;
    TextView mIdAlpha;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_float_setting);
        initTitleBar();
        mIdSizeSeekbar = findViewById(R.id.id_size_seekbar);
        mIdAlphaSeekbar = findViewById(R.id.id_alpha_seekbar);
        mIdSize = findViewById(R.id.id_size);
        mIdAlpha = findViewById(R.id.id_alpha);

        int size = DataUtil.getSize(MyApp.getContext());
        int alpha = DataUtil.getAlpha(MyApp.getContext());
        // The progress is set before the listener exists, so loading the saved values does not
        // save them again.
        mIdSizeSeekbar.setProgress(size);
        mIdAlphaSeekbar.setProgress(alpha);
        mIdSize.setText("大小：" + size);
        // Alpha is stored as 0..1000 and shown as a percentage by integer division by 10, so 734
        // shows as 73%.
        mIdAlpha.setText("透明度：" + alpha / 10 + "%");

        // 透明度存 0..1000
        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (seekBar == mIdSizeSeekbar) {
                    DataUtil.setSize(MyApp.getContext(), progress);
                    mIdSize.setText("大小：" + progress);
                } else {
                    DataUtil.setAlpha(MyApp.getContext(), progress);
                    mIdAlpha.setText("透明度：" + progress / 10 + "%");
                }
                freshBall();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        mIdSizeSeekbar.setOnSeekBarChangeListener(listener);
        mIdAlphaSeekbar.setOnSeekBarChangeListener(listener);
    }

    //悬浮球开着时按新的大小和透明度重建
    private void freshBall() {
        // Acts only when overlay permission is granted and the ball's flag is already on, and then
        // writes that flag as true again.
        if (YYPerUtils.hasOp() && DataUtil.getShowBall(MyApp.getContext())) {
            DataUtil.setShowBall(MyApp.getContext(), true);
        }
    }
}
