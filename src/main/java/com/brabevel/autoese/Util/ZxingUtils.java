/*
 * Imports commands from a scanned QR payload. The text is parsed as JSON, accepted only for the
 * command type with a tip ID, and the matching list is fetched and saved. The listener hears the
 * result once, either on rejection or in the fetch callback, and each result also raises a toast.
 */
package com.brabevel.autoese.Util;

import android.content.Context;
import android.text.TextUtils;

import com.brabevel.autoese.AD.OnBasicListener;
import com.brabevel.autoese.Bean.SQL.AutoBean;
import com.brabevel.autoese.Bean.SQL.AutoBeanSqlUtil;
import com.brabevel.autoese.Bean.ZxingBean;
import com.google.gson.Gson;

import java.util.List;

/**
 * 解析扫到的二维码：指令二维码（ZXING_TYPE_AUTO）按 autoTipID 从服务器取回指令并保存。
 */
public class ZxingUtils {
    /**
     * Eagerly created singleton; the class keeps no state.
     */
    private static final ZxingUtils ourInstance = new ZxingUtils();

    public static ZxingUtils getInstance() {
        return ourInstance;
    }

    private ZxingUtils() {
    }

    public void reslove(Context context, String code, final OnBasicListener listener) {
        ZxingBean zxingBean = null;
        try {
            // Malformed JSON is swallowed so it falls into the same rejection as an unknown type.
            zxingBean = new Gson().fromJson(code, ZxingBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (zxingBean == null || !"ZXING_TYPE_AUTO".equals(zxingBean.getType()) || TextUtils.isEmpty(zxingBean.getAutoTipID())) {
            ToastUtil.err("无法识别该二维码！");
            listener.result(false, "无法识别该二维码");
            return;
        }
        HttpUtilXYPro.getInstance().getAutoList(zxingBean.getAutoTipID(), new HttpUtilXYPro.OnAutoListListener() {
            @Override
            public void result(boolean isSuccess, String msg, List<AutoBean> autoBeanList) {
                // An empty list counts as failure and reports the server's message.
                if (isSuccess && autoBeanList.size() > 0) {
                    // 本地行号属于分享的那台手机，清掉后按 autoID 保存
                    for (AutoBean autoBean : autoBeanList) {
                        autoBean.setId(null);
                    }
                    AutoBeanSqlUtil.getInstance().addList(autoBeanList);
                    ToastUtil.success("导入成功！");
                    listener.result(true, "导入成功");
                } else {
                    ToastUtil.err(msg);
                    listener.result(false, msg);
                }
            }
        });
    }
}
