/*
 * Prepares the command editor and shows commands to the user. gotAddActionActivity and newAuto
 * fill the static fields of TempData and then open AddAutoActivity, so TempData must hold the
 * command before that screen starts. The other helpers read an AutoBean: whether its actions need
 * accessibility, whether it may be edited or uploaded, and which trigger icon to show.
 * showAutoZxing shows a bottom dialog with a QR code for the command, which can be shared as an
 * image.
 */
package com.brabevel.autoese.AutoUtils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ZxindSDK.ZxingSdk;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.brabevel.autoese.AD.MyApp;
import com.brabevel.autoese.Activity.AddAutoActivity;
import com.brabevel.autoese.Bean.SQL.ActionBean;
import com.brabevel.autoese.Bean.SQL.AutoBean;
import com.brabevel.autoese.Bean.SQL.AutoBeanSqlUtil;
import com.brabevel.autoese.Bean.SQL.ExecuteBean;
import com.brabevel.autoese.Bean.ZxingBean;
import com.brabevel.autoese.Execute.ExecuteSDK;
import com.brabevel.autoese.R;
import com.brabevel.autoese.Util.ActivityUtil;
import com.brabevel.autoese.Util.ImgUtil;
import com.brabevel.autoese.Util.LayoutDialogUtil;
import com.brabevel.autoese.Util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class AutoUtils {

    //是否有需要无障碍的动作
    public static boolean checkAsAction(List<ActionBean> actionBeanList) {
        // Returns at the first action flagged isAs; an empty list gives false.
        for (ActionBean actionBean : actionBeanList) {
            if (actionBean.getIsAs()) {
                return true;
            }
        }
        return false;
    }

    //打开编辑界面：autoID为空时新建指令，否则编辑已保存的指令
    public static void gotAddActionActivity(Context context, String autoID, String autoName) {
        // An id that matches no saved command leads to a new, empty command instead.
        AutoBean autoBean = AutoBeanSqlUtil.getInstance().searchByID(autoID);
        if (autoBean == null) {
            // A null name falls back to the default "新建指令".
            newAuto(context, autoName == null ? "新建指令" : autoName, new ArrayList<ActionBean>());
            return;
        }
        TempData.mAutoID = autoBean.getAutoID();
        TempData.mAutoName = autoBean.getAutoName();
        TempData.mRepeat = autoBean.getRepeatNum();
        // Both lists are copied, so changes made in the editor to the TempData lists do not reach
        // the lists held by the loaded AutoBean; null lists become empty ones.
        TempData.mExecuteBeanList = autoBean.getExecuteBeanList() == null ? new ArrayList<ExecuteBean>() : new ArrayList<>(autoBean.getExecuteBeanList());
        TempData.mActionList = autoBean.getActionList() == null ? new ArrayList<ActionBean>() : new ArrayList<>(autoBean.getActionList());
        ActivityUtil.skipActivity(context, AddAutoActivity.class);
    }

    //新指令（带上动作）在编辑界面打开
    public static void newAuto(Context context, String autoName, List<ActionBean> actionList) {
        // A new command gets a fresh id, repeat count 1 and no triggers. The action list is stored
        // as given, without a copy, so a list recorded by RecordSDK becomes the list being edited.
        TempData.mAutoID = TimeUtils.createAutoID();
        TempData.mAutoName = autoName;
        TempData.mRepeat = 1;
        TempData.mExecuteBeanList = new ArrayList<>();
        TempData.mActionList = actionList;
        ActivityUtil.skipActivity(context, AddAutoActivity.class);
    }

    //指令图标：第一个非手动触发条件的图标
    public static void setAutoIcon(Context context, AutoBean autoBean, ImageView imageView) {
        // getImg removes the Hand entry from the list it gets, so it gets a copy.
        List<ExecuteBean> list = autoBean.getExecuteBeanList();
        int img = ExecuteSDK.getInstance().getImg(list == null ? null : new ArrayList<>(list));
        Glide.with(context).load(img).into(imageView);
    }

    //加密指令(有密码)不能编辑
    public static boolean canEdit(AutoBean autoBean) {
        // A null or empty password means the command is editable.
        return TextUtils.isEmpty(autoBean.getPassword());
    }

    //从共享下载的指令不能再上传
    public static boolean canUpLoad(AutoBean autoBean) {
        // The constant comes first in the comparison, so a command with a null type still counts
        // as uploadable.
        return !"share".equals(autoBean.getAutoType());
    }

    public static void showAutoZxing(Context context, String autoName, String autoDetail, String type, final String autoTipID) {
        // The last argument is true when the context is the application object rather than an
        // activity.
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(context, R.layout.dialog_auto_zxing, context instanceof MyApp);
        ImageView imageView = dialog.findViewById(R.id.id_img);
        TextView name = dialog.findViewById(R.id.id_name);
        final LinearLayout codeLayout = dialog.findViewById(R.id.id_code_layout);
        TextView tv_sure = dialog.findViewById(R.id.tv_sure);
        name.setText(autoName);

        // The QR payload is the JSON of a ZxingBean of type "ZXING_TYPE_AUTO" with the name,
        // detail and tip id, drawn 500 in size with the app icon as logo.
        ZxingBean data = new ZxingBean();
        data.setType("ZXING_TYPE_AUTO");
        data.setAutoName(autoName);
        data.setAutoDetail(autoDetail);
        data.setAutoTipID(autoTipID);
        Bitmap logoBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon);
        Bitmap zxing = ZxingSdk.createQRCode(new Gson().toJson(data), 500, logoBitmap);
        // When no code is produced, the image view keeps whatever its layout shows.
        if (zxing != null)
            imageView.setImageBitmap(zxing);

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The QR code and name in codeLayout are drawn into a bitmap, saved as
                // "<autoTipID>ZxingCode", and the dialog is closed before the file is shared
                // through the application context.
                Bitmap bitmap = ImgUtil.viewToBitmap(codeLayout);
                String path = ImgUtil.saveBitmpToAPPFileJPG(bitmap, autoTipID + "ZxingCode");
                dialog.dismiss();
                MyApp.getInstance().shareImg(MyApp.getContext(), path);
            }
        });
        LayoutDialogUtil.dismissOnClick(dialog, R.id.tv_cancel);
    }
}
