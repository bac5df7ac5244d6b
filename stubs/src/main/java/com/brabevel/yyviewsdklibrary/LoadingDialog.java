// Stand-in for the maker's loading dialog: a small progress dialog shown and hidden from any thread.
package com.brabevel.yyviewsdklibrary;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

public class LoadingDialog {
    private static Dialog mDialog;

    public enum DialogType {
        CENTER
    }

    //只显示转圈（调用方的msg为空）
    public static void show(Context context, DialogType type, boolean cancelable, String msg) {
        YYSDK.runOnMain(() -> {
            hide();
            ProgressBar progressBar = new ProgressBar(context);
            int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
            progressBar.setPadding(pad, pad, pad, pad);
            mDialog = new Dialog(context, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
            mDialog.setContentView(progressBar);
            mDialog.setCancelable(cancelable);
            YYSDK.show(context, mDialog);
        });
    }

    public static void hidden() {
        YYSDK.runOnMain(LoadingDialog::hide);
    }

    private static void hide() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = null;
    }
}
