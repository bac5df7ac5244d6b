/*
 * Shows the rules for sharing in a confirmation dialog and reports the user's choice to the
 * listener.
 */
package com.brabevel.autoese.Share;

import android.content.Context;

import com.brabevel.autoese.AD.OnBasicListener;
import com.brabevel.autoese.Util.LayoutDialogUtil;

/**
 * 上传共享前的须知；只有点确定才回调 true。
 */
public class ShareUtils {
    private static final ShareUtils ourInstance = new ShareUtils();

    public static ShareUtils getInstance() {
        return ourInstance;
    }

    private ShareUtils() {
    }

    public void uploadTipDialog(Context context, final OnBasicListener listener) {
        LayoutDialogUtil.showSureDialog(context, true, "上传须知",
                "1.上传的指令会公开，所有用户都可以下载使用；\n" +
                        "2.请勿上传含有账号、密码等隐私信息的指令；\n" +
                        "3.请勿上传违法、违规内容，否则将被删除；\n" +
                        "4.加密指令和下载的共享指令不能上传。",
                true, false, "取消", "同意并上传", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean isSure) {
                        // Confirming reports true with an empty message, and cancelling reports
                        // false with "已取消", so callers can just show msg whenever the result is
                        // false.
                        listener.result(isSure, isSure ? "" : "已取消");
                    }
                });
    }
}
