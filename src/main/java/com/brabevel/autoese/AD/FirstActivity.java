package com.brabevel.autoese.AD;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brabevel.autoese.Activity.MainActivityNew;
import com.brabevel.autoese.Activity.WebViewActivity;
import com.brabevel.autoese.R;
import com.brabevel.autoese.Util.DataUtil;
import com.brabevel.autoese.Util.LayoutDialogUtil;
import com.brabevel.yyviewsdklibrary.YYSDK;

/**
 * 描述：启动页
 */
public class FirstActivity extends Activity {
    private static final String TAG = "SplashActivity00";
    private Dialog mDialog;
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this order is
        // required.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        showTip();
    }

    /**
     * While the first-run flag is set, the agreement dialog is shown and MyApp init waits for
     * consent. Otherwise init runs at once and the ad follows.
     */
    private void showTip() {
        if (DataUtil.getFisrtTip(this)) {
            // Dismisses any dialog still showing so a repeated call never stacks two.
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
            mDialog = LayoutDialogUtil.createDailog(this, R.layout.dialog_xy_agreement);
            // Not cancelable, so the cancel and confirm buttons are the only ways out.
            mDialog.setCancelable(false);
            TextView content = mDialog.findViewById(R.id.id_content);
            TextView tv_server = mDialog.findViewById(R.id.tv_server);
            TextView tv_private = mDialog.findViewById(R.id.tv_private);
            TextView tv_cancel = mDialog.findViewById(R.id.tv_cancel);
            TextView tv_sure = mDialog.findViewById(R.id.tv_sure);
            final CheckBox cb_agree = mDialog.findViewById(R.id.id_checkbox);
            content.setText("\u611f\u8c22\u60a8\u4f7f\u7528\u672c\u8f6f\u4ef6\uff0c\u5e94\u56fd\u5bb6\u5de5\u4fe1\u90e8\u8981\u6c42\uff0c\u540c\u65f6\u4e3a\u4e86\u66f4\u597d\u5730\u4fdd\u62a4\u60a8\u7684\u5408\u6cd5\u6743\u76ca\u3002\u8bf7\u60a8\u52a1\u5fc5\u5728\u4f7f\u7528\u672c\u8f6f\u4ef6\u524d\uff0c\u8ba4\u771f\u9605\u8bfb\u300a\u670d\u52a1\u534f\u8bae\u300b\u548c\u300a\u9690\u79c1\u653f\u7b56\u300b\u91cc\u9762\u7684\u5168\u90e8\u6761\u6b3e\uff0c\u5efa\u8bae\u60a8\u5728\u7406\u89e3\u6761\u6b3e\u5e76\u63a5\u53d7\u7684\u60c5\u51b5\u4e0b\u624d\u70b9\u51fb\u540c\u610f\uff0c\u4e00\u65e6\u60a8\u70b9\u51fb\u4e86\u540c\u610f\uff0c\u5373\u8868\u793a\u60a8\u5df2\u7ecf\u9605\u8bfb\u5e76\u63a5\u53d7\u6761\u6b3e\u7684\u5168\u90e8\u5185\u5bb9\uff0c\u8be5\u6761\u6b3e\u5185\u5bb9\u5c06\u6784\u6210\u5bf9\u60a8\u5177\u6709\u6cd5\u5f8b\u7ea6\u675f\u529b\u7684\u6cd5\u5f8b\u6587\u4ef6\u3002");

            tv_server.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIntent = new Intent(FirstActivity.this, WebViewActivity.class);
                    mIntent.putExtra("title", "《服务协议》");
                    mIntent.putExtra("url", ADSDK.HOST + "/server.html");
                    startActivity(mIntent);
                }
            });
            tv_private.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIntent = new Intent(FirstActivity.this, WebViewActivity.class);
                    mIntent.putExtra("title", "《隐私政策》");
                    mIntent.putExtra("url", ADSDK.HOST + "/private.html");
                    startActivity(mIntent);
                }
            });
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining closes the splash without clearing the first-run flag, so the
                    // dialog appears again on the next launch.
                    mDialog.dismiss();
                    FirstActivity.this.finish();
                }
            });
            tv_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm does nothing but toast until the checkbox is ticked.
                    if (!cb_agree.isChecked()) {
                        YYSDK.toast(YYSDK.YToastEnum.err, "请先勾选同意按钮才可继续！");
                        return;
                    }
                    // The flag is cleared and the app initialised before the ad, so later launches
                    // skip the dialog.
                    DataUtil.setFisrtTip(FirstActivity.this,false);
                    MyApp.getInstance().init();
                    mDialog.dismiss();
                    showSplashAd();
                }
            });
        } else {
            MyApp.getInstance().init();
            showSplashAd();
        }
    }

    /**
     * 冷启动直接跳转
     */
    private void showSplashAd() {
        //先跳广告
        ADSDK.getInstance().showAD(this, true, new ADSDK.OnADFinishListener() {
            @Override
            public void result(boolean ifFinish) {
                // Goes to the main screen whatever ifFinish reports.
                jumpMain();
            }
        });
    }

    /**
     * finish() keeps the splash off the back stack.
     */
    private void jumpMain() {
        Intent intent = new Intent(this, MainActivityNew.class);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //屏蔽返回键和Home键
        switch (keyCode) {
            // Back and Home are consumed by returning true. Every other key gets the default
            // handling.
            case KeyEvent.KEYCODE_BACK://点击返回键
            case KeyEvent.KEYCODE_HOME://点击Home键
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }
        return true;
    }
}
