/*
 * Application singleton that holds process-wide state. At start it records the screen size and the
 * share host, and from then on it tracks the live activities and the one that is resumed. Once
 * init runs, it sets up the database, its EventBus subscriptions, a one-minute polling timer and a
 * long-press binding for the volume-down key. A DoAutoBean posted with code 101 reaches onDoAuto
 * on a background thread and starts that command, and a ChangeAutoBean re-runs the trigger check.
 * The floating ball and the menu dialog are built on the application context, and dialog work is
 * posted to the main looper so any thread may call showMenuDialog or hideMenuDialog.
 */
package com.brabevel.autoese.AD;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brabevel.autoese.Adapter.AutoAdapter;
import com.brabevel.autoese.AutoUtils.ActionSDK;
import com.brabevel.autoese.Bean.ChangeAutoBean;
import com.brabevel.autoese.Bean.DoAutoBean;
import com.brabevel.autoese.Bean.SQL.AutoBeanSqlUtil;
import com.brabevel.autoese.Bind.BindEnum;
import com.brabevel.autoese.Execute.ExecuteSDK;
import com.brabevel.autoese.R;
import com.brabevel.autoese.Util.DataUtil;
import com.brabevel.autoese.Util.HttpUtilXYPro;
import com.brabevel.autoese.Util.LayoutDialogUtil;
import com.brabevel.autoese.Util.ToastUtil;
import com.example.yyfloatviewlibrary.YYFloatViewSDK;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionAsSDK;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyApp extends Application {
    /**
     * Set in onCreate, so getInstance and getContext return null if called before the Application
     * has been created.
     */
    private static MyApp ourInstance;
    /**
     * Screen size in pixels, written only in onCreate, so both keep the metrics of the orientation
     * the app started in.
     */
    public static int mHeight;
    public static int mWidth;

    /**
     * Bound to the main looper, so the Runnables posted by showMenuDialog and hideMenuDialog touch
     * views on the UI thread whatever thread calls them.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Activities that have been created and not yet destroyed, in creation order; exit finishes
     * each of them.
     */
    private final List<Activity> mActivityList = new ArrayList<>();
    /**
     * The activity currently resumed, or null after it pauses.
     */
    private Activity mTopActivity;
    /**
     * Makes init a one-time step for the process.
     */
    private boolean mIsInit;
    /**
     * The single menu dialog this class tracks, or null when none is open.
     */
    private Dialog mMenuDialog;

    public static MyApp getInstance() {
        return ourInstance;
    }

    public static Context getContext() {
        return ourInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before anything else so the lifecycle callbacks and later callers can reach the
        // instance.
        ourInstance = this;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        mHeight = metrics.heightPixels;
        mWidth = metrics.widthPixels;
        // Fills the shared static host from resources before any screen can use it.
        ADSDK.HOST = getString(R.string.share_host);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                mActivityList.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                mTopActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Clears only if the pausing activity is still the recorded one, so a late pause
                // cannot wipe an activity that has already resumed.
                if (mTopActivity == activity) mTopActivity = null;
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                mActivityList.remove(activity);
            }
        });
    }

    //用户同意协议后初始化，重复调用无影响
    public void init() {
        // Later calls return here, which keeps the EventBus registration, the timer and the key
        // listener from being set up twice.
        if (mIsInit) return;
        mIsInit = true;
        AutoBeanSqlUtil.getInstance().initDbHelp(this);
        // Registration is what delivers onDoAuto and onChangeAuto; EventBus throws if the same
        // subscriber registers twice, which the flag above prevents.
        EventBus.getDefault().register(this);
        ExecuteSDK.getInstance().checkListener();
        // Runs the periodic check once now; the timer below adds the following runs.
        ExecuteSDK.getInstance().checkListenerAllTime();
        //每分钟轮询一次触发条件
        new Timer(true).schedule(new TimerTask() {
            @Override
            public void run() {
                ExecuteSDK.getInstance().checkListenerAllTime();
            }
        }, 60 * 1000, 60 * 1000);
        ActionAsSDK.getInstance().setOnKeyLongListener(new ActionAsSDK.OnKeyLongListener() {
            @Override
            public void onLongPress(int keyCode) {
                // Only a long press of volume down is bound; long presses of other keys are
                // ignored.
                if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                    BindEnum.B_VOLUME_DES_LONG.doBind();
                }
            }
        });
    }

    /**
     * ASYNC delivery runs startAuto on a background thread, so neither the poster nor the main
     * thread waits for the command.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onDoAuto(DoAutoBean bean) {
        // Only code 101 starts a command, and it is the code ShortCutActivity posts; other codes
        // are dropped here.
        if (bean.getCode() == 101) {
            ActionSDK.getInstance().startAuto(bean.getAutoBean());
        }
    }

    //指令变化后重新注册触发监听
    @Subscribe
    public void onChangeAuto(ChangeAutoBean bean) {
        // With the default thread mode this runs on the thread that posted the change.
        ExecuteSDK.getInstance().checkListenerAllTime();
    }

    //需要登录时弹出本机ID登录并返回true，已登录返回false
    public boolean checkLogin(final Context context) {
        // A non-empty session ID counts as logged in, so the method returns false and shows
        // nothing.
        if (!TextUtils.isEmpty(DataUtil.getSessionID(context))) {
            return false;
        }
        // The dialog is only shown here and the method returns true at once; the login outcome
        // arrives later through the callback.
        LayoutDialogUtil.showSureDialog(context, true, "登录账号", "该功能需要登录后使用，是否使用本机ID登录？", true, false, "取消", "本机ID登录", new LayoutDialogUtil.OnResultClickListener() {
            @Override
            public void result(boolean isSure) {
                if (!isSure) return;
                HttpUtilXYPro.getInstance().login(context, new OnBasicListener() {
                    @Override
                    public void result(boolean success, String msg) {
                        if (success) {
                            ToastUtil.success("登录成功！");
                            // After a successful login an Activity context is recreated so its
                            // screen is rebuilt; other contexts only get the toast.
                            if (context instanceof Activity) {
                                ((Activity) context).recreate();
                            }
                        } else {
                            ToastUtil.err(msg);
                        }
                    }
                });
            }
        });
        return true;
    }

    public void exit() {
        // Iterates over a copy, so removals made by onActivityDestroyed cannot disturb the loop.
        for (Activity activity : new ArrayList<>(mActivityList)) {
            activity.finish();
        }
    }

    //当前显示的页面，没有时为null
    public Activity getTopActivity() {
        return mTopActivity;
    }

    /**
     * The ball is a square whose side is the saved size, and its alpha is the stored 0..1000 value
     * over 1000, so 500 gives 0.5.
     */
    public void showFloatView() {
        int size = DataUtil.getSize(this);
        ImageView ball = new ImageView(this);
        ball.setImageResource(R.drawable.icon);
        ball.setScaleType(ImageView.ScaleType.FIT_XY);
        ball.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        ball.setAlpha(DataUtil.getAlpha(this) / 1000f);
        YYFloatViewSDK.getInstance().addView("locationMove", ball, DataUtil.getlocation(this, "X"), DataUtil.getlocation(this, "Y"), new YYFloatViewSDK.OnFloatListener() {
            @Override
            public void onClick() {
                BindEnum.B_FLOAT_CLICK.doBind();
            }

            @Override
            public void onLeft() {
                BindEnum.B_FLOAT_LEFT.doBind();
            }

            @Override
            public void onMoved(int x, int y) {
                // Each move saves the new X and Y, so the next showFloatView places the ball where
                // it was left.
                DataUtil.setlocation(MyApp.this, x, "X");
                DataUtil.setlocation(MyApp.this, y, "Y");
            }
        });
    }

    public void showMenuDialog() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // An open dialog is dismissed before a new one replaces it, so the field never
                // loses track of a visible dialog.
                if (mMenuDialog != null) {
                    mMenuDialog.dismiss();
                }
                mMenuDialog = LayoutDialogUtil.createDailog(MyApp.this, R.layout.dialog_auto_menu);
                SwipeMenuRecyclerView recyclerView = mMenuDialog.findViewById(R.id.recycler_view);
                // The command list is read from the database each time the menu opens.
                recyclerView.setAdapter(new AutoAdapter(MyApp.getContext(), recyclerView, AutoBeanSqlUtil.getInstance().searchAll()));
                mMenuDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideMenuDialog();
                    }
                });
            }
        });
    }

    public void hideMenuDialog() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mMenuDialog != null) {
                    mMenuDialog.dismiss();
                }
                // Cleared after dismissing so a later show does not dismiss a dialog that is
                // already gone.
                mMenuDialog = null;
            }
        });
    }

    public void shareImg(Context context, String path) {
        // An empty or null path is taken as a failed save: an error toast is shown and no share
        // starts.
        if (TextUtils.isEmpty(path)) {
            ToastUtil.err("图片保存失败！");
            return;
        }
        // The authority is the package name plus ".fileprovider" and must match the declared
        // provider; FileProvider throws IllegalArgumentException for a file outside its configured
        // paths.
        Uri uri = FileProvider.getUriForFile(context, getPackageName() + ".fileprovider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the content URI for this share only.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, getString(R.string.share_to));
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // Android throws.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
