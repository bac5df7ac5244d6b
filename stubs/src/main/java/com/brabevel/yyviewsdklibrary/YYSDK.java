// Stand-in for the maker's view SDK entry point: toasts, popup and bottom lists, share screens, and its signature check (always refuses).
package com.brabevel.yyviewsdklibrary;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;

import java.util.Arrays;
import java.util.List;

public class YYSDK {
    private static final YYSDK ourInstance = new YYSDK();

    public static YYSDK getInstance() {
        return ourInstance;
    }

    private YYSDK() {
    }

    public enum YToastEnum {
        err, warning
    }

    public interface OnBottomClickListener {
        void result(boolean isClick, int position);
    }

    public static void toast(YToastEnum type, String msg) {
        runOnMain(() -> Toast.makeText(ActivityThread.currentApplication(), msg, Toast.LENGTH_SHORT).show());
    }

    //锚定在anchor下的弹出列表
    public void showPopup(Context context, String[] titles, int[] icons, View anchor, OnSelectListener listener) {
        PopupMenu popupMenu = new PopupMenu(context, anchor);
        for (int i = 0; i < titles.length; i++) {
            popupMenu.getMenu().add(0, i, i, titles[i]);
        }
        popupMenu.setOnMenuItemClickListener(item -> {
            listener.onSelect(item.getItemId(), titles[item.getItemId()]);
            return true;
        });
        popupMenu.show();
    }

    public void showBottomListMenu(Context context, String title, String[] items, OnSelectListener listener) {
        showDefineBottomList(context, true, title, Arrays.asList(items), (isClick, position) -> {
            if (isClick) {
                listener.onSelect(position, items[position]);
            }
        });
    }

    //底部列表：选中返回(true,位置)，未选关闭返回(false,-1)
    public void showDefineBottomList(Context context, boolean cancelable, String title, List<String> list, OnBottomClickListener listener) {
        runOnMain(() -> {
            boolean[] picked = {false};
            AlertDialog dialog = new AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
                    .setTitle(title)
                    .setItems(list.toArray(new String[0]), (d, which) -> {
                        picked[0] = true;
                        listener.result(true, which);
                    })
                    .setOnDismissListener(d -> {
                        if (!picked[0]) {
                            listener.result(false, -1);
                        }
                    })
                    .create();
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            show(context, dialog);
        });
    }

    //签名校验：替身无密钥，始终不通过
    public boolean isRightSign(SignEnum signEnum) {
        return false;
    }

    public void jumpShareSDK(Context context) {
        CharSequence appName = context.getApplicationInfo().loadLabel(context.getPackageManager());
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, appName + "：" + context.getPackageName());
        Intent chooser = Intent.createChooser(intent, "分享" + appName);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    public void jumpShareList(Context context) {
        jumpShareSDK(context);
    }

    //非Activity上下文的对话框用悬浮窗类型显示
    static void show(Context context, Dialog dialog) {
        if (!(context instanceof Activity)) {
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        }
        dialog.show();
    }

    static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
