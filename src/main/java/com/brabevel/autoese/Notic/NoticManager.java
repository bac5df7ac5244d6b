/*
 * Posts and cancels an ongoing notification for a NoticEnum constant. Tapping it sends a broadcast
 * to NoticReceiver. The notification id and the PendingIntent request code both come from the
 * constant's ordinal, so show and hide for the same constant act on the same entry.
 */
package com.brabevel.autoese.Notic;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.brabevel.autoese.AD.MyApp;
import com.brabevel.autoese.R;

/**
 * 常驻通知：点击后弹出指令列表悬浮框
 */
public class NoticManager {
    private static final String CHANNEL_ID = "cut_notic";
    private static final NoticManager ourInstance = new NoticManager();

    public static NoticManager getInstance() {
        return ourInstance;
    }

    private NoticManager() {
    }

    public void show(NoticEnum noticEnum) {
        Context context = MyApp.getContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // Android 8.0 and later need a channel before posting. Creating one with an id that
        // already exists does not make a duplicate.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "一键触发", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        Intent intent = new Intent(context, NoticReceiver.class);
        intent.setAction(noticEnum.name());
        // Using the ordinal as the request code gives each constant its own PendingIntent.
        // FLAG_UPDATE_CURRENT refreshes an existing one, and FLAG_IMMUTABLE stops the receiving
        // side from changing the intent.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, noticEnum.ordinal(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = builder.setSmallIcon(R.drawable.icon)
                .setContentTitle("一键触发")
                .setContentText("点击打开指令列表")
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .build();
        // Id is ordinal + 1, so CutNotic posts as id 1. hide must use the same formula to cancel
        // it.
        manager.notify(noticEnum.ordinal() + 1, notification);
    }

    public void hide(NoticEnum noticEnum) {
        NotificationManager manager = (NotificationManager) MyApp.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(noticEnum.ordinal() + 1);
    }
}
