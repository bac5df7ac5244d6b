package com.brabevel.autoese.Execute;

import com.brabevel.autoese.Bean.DoAutoBean;
import com.brabevel.autoese.Bean.SQL.AutoBean;
import com.brabevel.autoese.Bean.SQL.AutoBeanSqlUtil;
import com.brabevel.autoese.Bean.SQL.ExecuteBean;
import com.brabevel.autoese.Util.LogUtil;
import com.brabevel.autoese.Util.TimeUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * Polls once a second and posts a DoAutoBean when the current alarm time matches a Time trigger of
 * an enabled AutoBean. At most one Timer exists at a time.
 */
public class AlarmUtil {
    private static Timer timer;
    private static TimerTask timerTask;

    /**
     * Rescans all AutoBeans and restarts the poller. Call this again after a trigger changes,
     * because the running task only sees the map built here. Saves call it on pool threads, so
     * one call at a time restarts the poller and no Timer is left running beside the new one.
     */
    public static synchronized void checkStartTime() {
        final Map<String, Set<String>> timeMap = new HashMap<>();
        List<AutoBean> autoBeanList = AutoBeanSqlUtil.getInstance().searchAll();
        if (autoBeanList.size() > 0) {
            for (AutoBean autoBean : autoBeanList) {
                if (autoBean.getIsExecuteEnable()) {
                    List<ExecuteBean> executeBeanList = autoBean.getExecuteBeanList();
                    if (executeBeanList != null && executeBeanList.size() > 0) {
                        for (ExecuteBean executeBean : executeBeanList) {
                            if (executeBean.getType().equals(ExecuteType.Time)) {

                                // Keyed by time; every auto that shares a time is kept.
                                String time = executeBean.getExecuteDetailBean().getTime();
                                if (!timeMap.containsKey(time)) timeMap.put(time, new HashSet<String>());
                                timeMap.get(time).add(autoBean.getAutoID());
                            }
                        }
                    }
                }
            }
        }
        // With no Time triggers left, any running poller is stopped rather than left on an old
        // map.
        if (timeMap.size() > 0) {
            startTimerAlarm(timeMap);
        } else cancelTimer();

    }

    private static void startTimerAlarm(final Map<String, Set<String>> timeMap) {
        // Stops the previous Timer thread before starting a new one, so repeated calls never stack
        // pollers.
        cancelTimer();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                String alarmTime = TimeUtils.getAlarmTime();
                LogUtil.d("AlarmUtil", "alarmTime");
                if (timeMap.containsKey(alarmTime)) {
                    for (String autoID : timeMap.get(alarmTime)) {
                        // Reloads by ID because the auto may have been deleted or disabled since the
                        // map was built.
                        AutoBean autoBean = AutoBeanSqlUtil.getInstance().searchByID(autoID);
                        if (autoBean == null || !autoBean.getIsExecuteEnable()) continue;
                        List<ExecuteBean> executeBeanList = autoBean.getExecuteBeanList();
                        if (executeBeanList != null && executeBeanList.size() > 0) {
                            for (ExecuteBean executeBean : executeBeanList) {
                                // The weekday filter is applied here at fire time, not when the map is
                                // built.
                                if (executeBean.getType().equals(ExecuteType.Time)
                                        && alarmTime.equals(executeBean.getExecuteDetailBean().getTime())
                                        && executeBean.getExecuteDetailBean().getWeek().contains(TimeUtils.getWeekDay())) {
                                    // One event is posted per Time trigger set to this time, and
                                    // again on every tick while the alarm time still matches.
                                    EventBus.getDefault().post(new DoAutoBean(101, autoBean));
                                }
                            }
                        }
                    }
                }
            }
        };
        // First run after 1000 ms, then every 1000 ms.
        timer.schedule(timerTask, 1000, 1000);
    }

    private static void cancelTimer() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

}
