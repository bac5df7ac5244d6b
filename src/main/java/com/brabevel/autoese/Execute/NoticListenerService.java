/*
 * Runs on every posted notification and joins its title and text into one string. It then scans
 * every stored command whose execution is enabled, looking for a notification-text trigger whose
 * text appears in that string. Each matching command is posted once on the EventBus as a
 * DoAutoBean carrying the command.
 */
package com.brabevel.autoese.Execute;

import android.app.Notification;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.brabevel.autoese.Bean.DoAutoBean;
import com.brabevel.autoese.Bean.SQL.AutoBean;
import com.brabevel.autoese.Bean.SQL.AutoBeanSqlUtil;
import com.brabevel.autoese.Bean.SQL.ExecuteBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 通知栏监听：通知的标题或内容出现某个启用指令的 NoticText 文字时，执行该指令
 */
public class NoticListenerService extends NotificationListenerService {

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        Bundle extras = sbn.getNotification().extras;
        CharSequence title = extras.getCharSequence(Notification.EXTRA_TITLE);
        CharSequence text = extras.getCharSequence(Notification.EXTRA_TEXT);
        // A missing title or text becomes empty, so the newline is always present. For example,
        // title "Pay" with no text gives "Pay\n", which a trigger text containing a newline could
        // still match.
        String content = (title == null ? "" : title) + "\n" + (text == null ? "" : text);

        // Reads every command from storage again on each notification, so edits take effect
        // without restarting the service.
        List<AutoBean> mList = AutoBeanSqlUtil.getInstance().searchAll();
        for (AutoBean bean : mList) {
            if (bean.getIsExecuteEnable() && bean.getExecuteBeanList() != null) {
                for (ExecuteBean executeBean : bean.getExecuteBeanList()) {
                    if (executeBean.getType().equals(ExecuteType.NoticText)) {
                        String noticText = executeBean.getExecuteDetailBean().getNoticText();
                        // An empty trigger text is skipped, because contains("") would match every
                        // notification.
                        if (!TextUtils.isEmpty(noticText) && content.contains(noticText)) {
                            EventBus.getDefault().post(new DoAutoBean(101, bean));
                            // Leaves only this command's trigger loop, so one command posts at
                            // most once per notification while the outer loop goes on to check the
                            // other commands.
                            break;
                        }
                    }
                }
            }
        }
    }
}
