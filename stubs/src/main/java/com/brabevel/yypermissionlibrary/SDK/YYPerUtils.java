// Stand-in for the maker's permission library: special permissions through Settings, runtime permissions through a headless fragment.
package com.brabevel.yypermissionlibrary.SDK;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityThread;
import android.app.Fragment;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class YYPerUtils {

    private static Context context() {
        return ActivityThread.currentApplication();
    }

    private static void start(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context().startActivity(intent);
    }

    //本应用的设置页
    private static void startForApp(String action) {
        start(new Intent(action, Uri.parse("package:" + context().getPackageName())));
    }

    //悬浮窗权限
    public static boolean hasOp() {
        return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context());
    }

    public static void openOp() {
        startForApp(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
    }

    //后台运行（忽略电池优化）
    public static boolean hasBgOp() {
        PowerManager pm = (PowerManager) context().getSystemService(Context.POWER_SERVICE);
        return Build.VERSION.SDK_INT < 23 || pm.isIgnoringBatteryOptimizations(context().getPackageName());
    }

    public static void openBgOp() {
        startForApp(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
    }

    //通知栏权限
    public static boolean hasNotic() {
        NotificationManager nm = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        return Build.VERSION.SDK_INT < 24 || nm.areNotificationsEnabled();
    }

    public static void openNotic() {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context().getPackageName());
        start(intent);
    }

    public static void cameraThree(Activity activity, String reason, OnPerListener listener) {
        request(activity, reason, new String[]{Manifest.permission.CAMERA}, listener);
    }

    //存储权限；Android 13起应用不再有这两个权限，无需申请
    public static void sdThree(Activity activity, String reason, OnPerListener listener) {
        String[] perms = Build.VERSION.SDK_INT >= 33 ? new String[0]
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        request(activity, reason, perms, listener);
    }

    //电话状态权限：未授予时打开本应用的设置页
    public static boolean hasCallExecute() {
        return denied(context(), new String[]{Manifest.permission.READ_PHONE_STATE}).isEmpty();
    }

    public static void callExecute(OnPerListener listener) {
        if (hasCallExecute()) {
            listener.result(true, "");
        } else {
            startForApp(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            listener.result(false, Manifest.permission.READ_PHONE_STATE);
        }
    }

    private static List<String> denied(Context context, String[] perms) {
        List<String> list = new ArrayList<>();
        for (String perm : perms) {
            if (context.checkSelfPermission(perm) != PackageManager.PERMISSION_GRANTED) list.add(perm);
        }
        return list;
    }

    private static void request(Activity activity, String reason, String[] perms, OnPerListener listener) {
        List<String> denied = denied(activity, perms);
        if (denied.isEmpty()) {
            listener.result(true, "");
            return;
        }
        Toast.makeText(activity, reason, Toast.LENGTH_LONG).show();
        PerFragment fragment = new PerFragment();
        fragment.mPerms = denied.toArray(new String[0]);
        fragment.mListener = listener;
        activity.getFragmentManager().beginTransaction().add(fragment, "YYPerUtils").commitAllowingStateLoss();
    }

    //无界面的Fragment，代为申请运行时权限
    public static class PerFragment extends Fragment {
        String[] mPerms;
        OnPerListener mListener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mPerms == null) {
                //被系统重建时已无回调
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(mPerms, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            List<String> denied = denied(getActivity(), mPerms);
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            mListener.result(denied.isEmpty(), denied.isEmpty() ? "" : denied.toString());
        }
    }
}
