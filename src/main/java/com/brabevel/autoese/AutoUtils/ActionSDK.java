/*
 * Runs one saved command at a time on its own worker thread. startAuto stops any running command,
 * then starts a thread that runs runAuto. runAuto takes the enabled actions sorted by sortNum,
 * sleeps each action's delay and hands the action to doAction, going through the list repeatNum
 * times. mAutoThread is the shared state and is guarded by the instance lock. A worker keeps going
 * only while it is still the thread stored there, so stopAuto ends it both by interrupting its
 * sleep and by clearing the field.
 */
package com.brabevel.autoese.AutoUtils;

import android.app.Activity;
import android.graphics.Bitmap;

import com.xiaoyi.intentsdklibrary.SDK.Action.ActionAsSDK;
import com.brabevel.autoese.AD.MyApp;
import com.brabevel.autoese.Bean.SQL.ActionBean;
import com.brabevel.autoese.Bean.SQL.AutoBean;
import com.brabevel.autoese.Bean.SQL.LogBeanSqlUtil;
import com.brabevel.autoese.Util.BackgroundExecutor;
import com.brabevel.autoese.Util.ImgUtil;
import com.brabevel.autoese.Util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 执行指令：按顺序执行动作，同一时间只运行一个指令
 */
public class ActionSDK {
    private static final ActionSDK ourInstance = new ActionSDK();
    /**
     * The worker thread currently allowed to run actions, or null when none; every read and write
     * happens under this object's lock.
     */
    private Thread mAutoThread;

    public static ActionSDK getInstance() {
        return ourInstance;
    }

    private ActionSDK() {
    }

    //在新线程执行指令；正在执行的指令先停止
    public synchronized void startAuto(final AutoBean autoBean) {
        // Stopping first keeps a single worker active: the old thread is interrupted and no longer
        // matches mAutoThread, so it stops at its next check.
        stopAuto();
        mAutoThread = new Thread() {
            @Override
            public void run() {
                // The thread passes itself so runAuto can ask isRunning whether it is still the
                // current worker.
                runAuto(autoBean, this);
            }
        };
        mAutoThread.start();
    }

    public synchronized void stopAuto() {
        if (mAutoThread != null) {
            // The interrupt wakes the worker out of Thread.sleep, and clearing the field makes the
            // isRunning check fail even if the worker is between sleeps.
            mAutoThread.interrupt();
            mAutoThread = null;
        }
    }

    /**
     * True only while the given thread is the one stored by the latest startAuto and not yet
     * cleared by stopAuto or by the worker's own exit.
     */
    private synchronized boolean isRunning(Thread thread) {
        return mAutoThread == thread;
    }

    private void runAuto(AutoBean autoBean, Thread thread) {
        // Enabled actions in sortNum order; each waits its delay, then runs.
        List<ActionBean> actionList = new ArrayList<>();
        if (autoBean.getActionList() != null) {
            for (ActionBean actionBean : autoBean.getActionList()) {
                if (actionBean.isEnable()) {
                    actionList.add(actionBean);
                }
            }
        }
        // Ascending sortNum: actions with sortNum 2, 0 and 1 run in the order 0, 1, 2.
        Collections.sort(actionList, new Comparator<ActionBean>() {
            @Override
            public int compare(ActionBean o1, ActionBean o2) {
                return o1.getSortNum() - o2.getSortNum();
            }
        });
        // The log entry is written even when no action is enabled and nothing runs.
        LogBeanSqlUtil.getInstance().addLog("执行指令：" + autoBean.getAutoName(), LogBeanSqlUtil.LogLevel.success);
        if (actionList.size() == 0) {
            return;
        }
        // A repeatNum of 3 runs the list three times, while 0 or any negative value other than -1
        // runs nothing because the loop condition is false from the start.
        int repeat = autoBean.getRepeatNum();
        try {
            // -1 repeats until stopped.
            for (int i = 0; repeat == -1 || i < repeat; i++) {
                for (ActionBean actionBean : actionList) {
                    int delay = actionBean.getDelayTime();
                    // The delay comes before its action, so even the first action waits. Seconds
                    // are multiplied as long, so a delay of 5 without the ms unit sleeps 5000 ms.
                    Thread.sleep(actionBean.getIsMsUnit() ? delay : delay * 1000L);
                    // Checked after each sleep so that a command stopped or replaced during the
                    // wait runs no further action.
                    if (!isRunning(thread)) {
                        return;
                    }
                    doAction(actionBean);
                }
            }
        } catch (InterruptedException e) {
            // stopAuto
        } finally {
            // The field is cleared only if this worker is still current, so a worker that ends
            // late cannot wipe out a newer thread stored by startAuto.
            synchronized (this) {
                if (mAutoThread == thread) {
                    mAutoThread = null;
                }
            }
        }
    }

    /**
     * Maps the action type to its effect, and types without a case do nothing. The two tool
     * actions are posted to the main thread because they show UI. LOGIC_STOP, called on the
     * worker, interrupts and clears its own thread, so the next sleep or isRunning check ends
     * runAuto.
     */
    public void doAction(ActionBean actionBean) {
        switch (actionBean.getActionType()) {
            case ACTION_CLICK_XY:
                ActionAsSDK.getInstance().clickXY(actionBean.getX(), actionBean.getY());
                break;
            case TOOL_AUTOLIST:
                BackgroundExecutor.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        MyApp.getInstance().showMenuDialog();
                    }
                });
                break;
            case TOOL_SHORTCUT_APP_SHARE:
                BackgroundExecutor.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        shareScreen();
                    }
                });
                break;
            case LOGIC_STOP:
                stopAuto();
                break;
        }
    }

    /**
     * Draws the top activity's decor view into a bitmap, saves it as a JPG named "screen" plus the
     * current millis and shares that file. It warns and returns when there is no activity.
     */
    private void shareScreen() {
        Activity activity = MyApp.getInstance().getTopActivity();
        if (activity == null) {
            ToastUtil.warning("当前没有可截图的界面！");
            return;
        }
        Bitmap bitmap = ImgUtil.viewToBitmap(activity.getWindow().getDecorView());
        String path = ImgUtil.saveBitmpToAPPFileJPG(bitmap, "screen" + System.currentTimeMillis());
        MyApp.getInstance().shareImg(activity, path);
    }
}
