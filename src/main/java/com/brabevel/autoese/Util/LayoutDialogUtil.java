/*
 * Builds and shows the app's dialogs: plain dialogs for Activity contexts and overlay windows for
 * other contexts or when isGlobal is set. newDialog configures and shows the window and returns
 * the Dialog; the public builders fill in confirm, input and bottom-menu layouts on the main
 * thread. Callbacks report which button or item was chosen, with a flag separating button clicks
 * from other dismissals.
 */
package com.brabevel.autoese.Util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabevel.autoese.AD.OnBasicListener;
import com.brabevel.autoese.R;
import com.brabevel.autoese.wxapi.PayVIPActivity;

import java.util.List;

/**
 * 弹窗工具。Activity的context为普通弹窗，其它context（MyApp）为悬浮窗弹窗。
 */
public class LayoutDialogUtil {
    private static final LayoutDialogUtil ourInstance = new LayoutDialogUtil();

    public static LayoutDialogUtil getInstance() {
        return ourInstance;
    }

    private LayoutDialogUtil() {
    }

    private static Dialog newDialog(Context context, int layoutRes, boolean isGlobal, boolean isBottom) {
        // The window feature must be requested before setContentView, or the Dialog throws.
        final Dialog dialog = new Dialog(context, android.R.style.Theme_DeviceDefault_Light_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutRes);
        Window window = dialog.getWindow();
        // A non-Activity context has no window token, so the dialog needs an overlay window type:
        // TYPE_APPLICATION_OVERLAY from Android O and TYPE_PHONE before it.
        if (isGlobal || !(context instanceof Activity)) {
            window.setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE);
        }
        if (isBottom) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            // Centered dialogs take 85% of the screen width, for example 918 px on a 1080 px wide
            // screen.
            int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // When called on the main thread the dialog is shown before this method returns; the
        // content view is already set either way, so callers can look up views at once.
        BackgroundExecutor.runOnMain(new Runnable() {
            @Override
            public void run() {
                dialog.show();
            }
        });
        return dialog;
    }

    /**
     * viewId must exist in the dialog's layout, or findViewById returns null and setting the
     * listener fails.
     */
    public static void dismissOnClick(final Dialog dialog, int viewId) {
        dialog.findViewById(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    //居中弹窗，已显示
    public static Dialog createDailog(Context context, int layoutRes) {
        return newDialog(context, layoutRes, false, false);
    }

    //底部弹窗，已显示；isGlobal为悬浮窗
    public static Dialog createBottomDailog(Context context, int layoutRes, boolean isGlobal) {
        return newDialog(context, layoutRes, isGlobal, true);
    }

    //确认弹窗：确定回调true，取消回调false；dismissAsCancel时不点按钮关闭也回调false
    public static void showSureDialog(final Context context, final boolean cancelable, final String title, final String msg,
                                      final boolean showCancel, final boolean dismissAsCancel, final String cancelText,
                                      final String sureText, final OnResultClickListener listener) {
        BackgroundExecutor.runOnMain(new Runnable() {
            @Override
            public void run() {
                final Dialog dialog = createDailog(context, R.layout.dialog_util_sure);
                dialog.setCancelable(cancelable);
                // A one-element array lets the click and dismiss listeners share a mutable flag.
                final boolean[] clicked = {false};
                ((TextView) dialog.findViewById(R.id.id_title)).setText(title);
                ((TextView) dialog.findViewById(R.id.id_msg)).setText(msg);
                TextView cancel = dialog.findViewById(R.id.tv_cancel);
                final TextView sure = dialog.findViewById(R.id.tv_sure);
                cancel.setText(cancelText);
                sure.setText(sureText);
                cancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is set before dismiss, which fires the dismiss listener, so a
                        // button click is never reported a second time as false.
                        clicked[0] = true;
                        dialog.dismiss();
                        // The result is true only for the sure button; cancel gives false.
                        if (listener != null) listener.result(v == sure);
                    }
                };
                cancel.setOnClickListener(onClickListener);
                sure.setOnClickListener(onClickListener);
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface d) {
                        // Back presses or outside touches, allowed only when cancelable is true,
                        // report false only if dismissAsCancel is set.
                        if (!clicked[0] && dismissAsCancel && listener != null) listener.result(false);
                    }
                });
            }
        });
    }

    //会员提示，确定后打开开通会员页面
    public static void checkVIP(final Context context, final OnBasicListener listener) {
        // The dialog is cancelable but dismissAsCancel is false, so closing it without a button
        // calls neither the listener nor the pay screen.
        showSureDialog(context, true, "会员功能", "该功能为会员专属功能，开通会员后即可使用！", true, false, "取消", "开通会员", new OnResultClickListener() {
            @Override
            public void result(boolean isSure) {
                if (isSure) {
                    ActivityUtil.skipActivity(context, PayVIPActivity.class);
                }
                // The listener receives the choice and an empty message for both buttons.
                listener.result(isSure, "");
            }
        });
    }

    //输入弹窗，只有点确定才回调
    public void edit(final Context context, final int inputType, final String title, final String hint, final String defaultText, final EditMethod editMethod) {
        BackgroundExecutor.runOnMain(new Runnable() {
            @Override
            public void run() {
                final Dialog dialog = createDailog(context, R.layout.dialog_util_edit);
                ((TextView) dialog.findViewById(R.id.id_title)).setText(title);
                final EditText editText = dialog.findViewById(R.id.id_edit);
                // inputType takes the android.text.InputType flags, such as number or text.
                editText.setInputType(inputType);
                editText.setHint(hint);
                if (defaultText != null) {
                    editText.setText(defaultText);
                    // The cursor is placed after the default text.
                    editText.setSelection(editText.getText().length());
                }
                // Cancel only closes the dialog; editMethod is not called.
                dismissOnClick(dialog, R.id.tv_cancel);
                dialog.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The text is trimmed, so input of only spaces arrives as an empty string.
                        editMethod.edit(editText.getText().toString().trim());
                    }
                });
            }
        });
    }

    //底部菜单：点选回调位置，未选关闭回调-1
    public void buttomMenuDialog(final Context context, final List<MenuBean> list, final OnMenuClickListener listener, final boolean isGlobal) {
        BackgroundExecutor.runOnMain(new Runnable() {
            @Override
            public void run() {
                final Dialog dialog = createBottomDailog(context, R.layout.dialog_util_menu, isGlobal);
                // Shared between the item listeners and the dismiss listener so only a dismissal
                // without a chosen item reports -1.
                final boolean[] clicked = {false};
                LinearLayout layout = dialog.findViewById(R.id.id_menu_layout);
                for (int i = 0; i < list.size(); i++) {
                    // position is the item's index in list, which is what the listener receives.
                    final int position = i;
                    MenuBean bean = list.get(i);
                    View item = View.inflate(context, R.layout.item_util_menu, null);
                    ImageView img = item.findViewById(R.id.id_img);
                    // A res of 0 hides the icon, and a null detail hides the detail line.
                    if (bean.res != 0) {
                        img.setImageResource(bean.res);
                    } else {
                        img.setVisibility(View.GONE);
                    }
                    ((TextView) item.findViewById(R.id.id_name)).setText(bean.name);
                    TextView detail = item.findViewById(R.id.id_detail);
                    if (bean.detail != null) {
                        detail.setText(bean.detail);
                    } else {
                        detail.setVisibility(View.GONE);
                    }
                    item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Set before dismiss so the dismiss listener does not also report -1.
                            clicked[0] = true;
                            dialog.dismiss();
                            listener.click(position);
                        }
                    });
                    layout.addView(item);
                }
                // The cancel button only dismisses, so it ends in click(-1) like a back press.
                dismissOnClick(dialog, R.id.tv_cancel);
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface d) {
                        if (!clicked[0]) listener.click(-1);
                    }
                });
            }
        });
    }

    public interface OnResultClickListener {
        void result(boolean isSure);
    }

    public interface EditMethod {
        void edit(String content);
    }

    public interface OnMenuClickListener {
        void click(int position);
    }

    /**
     * Holds one menu row's icon resource, name and optional detail text; the outer class reads the
     * private fields directly.
     */
    public static class MenuBean {
        private int res;
        private String name;
        private String detail;

        public MenuBean(int res, String name, String detail) {
            this.res = res;
            this.name = name;
            this.detail = detail;
        }
    }
}
