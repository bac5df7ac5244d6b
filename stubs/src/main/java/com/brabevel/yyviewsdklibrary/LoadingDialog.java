// Stand-in for the maker's loading dialog: a small progress dialog shown and hidden from any thread.
package com.brabevel.yyviewsdklibrary;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingDialog {
    private static Dialog mDialog;

    public enum DialogType {
        CENTER
    }

    public static void show(final Context context, DialogType type, final boolean cancelable, final String msg) {
        YYSDK.runOnMain(() -> {
            hide();
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
            layout.setPadding(pad, pad, pad, pad);
            layout.addView(new ProgressBar(context));
            if (!TextUtils.isEmpty(msg)) {
                TextView textView = new TextView(context);
                textView.setText(msg);
                layout.addView(textView);
            }
            mDialog = new Dialog(context, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
            mDialog.setContentView(layout);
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
