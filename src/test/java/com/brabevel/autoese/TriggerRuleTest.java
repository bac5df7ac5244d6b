/*
 * Checks that triggers fire only on their own values: an incoming-call number, airplane mode and
 * GPS in one command, and Time triggers shared by two commands. Events reach the app as broadcasts
 * followed by idle(), and runs are counted in fired.
 */
package com.brabevel.autoese;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.LocationManager;
import android.telephony.TelephonyManager;

import com.brabevel.autoese.AutoUtils.Enum.ActionEnum;
import com.brabevel.autoese.Bean.SQL.ActionBean;
import com.brabevel.autoese.Bean.SQL.ExecuteBean;
import com.brabevel.autoese.Execute.ExecuteType;

import java.util.Arrays;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

public class TriggerRuleTest extends TestBase {
    void send(Intent i) {
        app.sendBroadcast(i);
        idle();
    }

    // GPS fires with no earphone rule; fly and number triggers fire only on their own state and number.
    @Test
    public void onOffAndNumberTriggersFireOnlyOnTheirValue() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        LocationManager lm = app.getSystemService(LocationManager.class);
        // GPS starts off so that turning it on later is a change.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        EventBus.getDefault().register(this);
        saveAuto("g", "on", Arrays.asList(trigger(ExecuteType.GPS, "{isTrue:true}"), trigger(ExecuteType.Fly,
                "{isTrue:false}"), trigger(ExecuteType.CallName, "{phoneNum:'10086'}")), new ActionBean(ActionEnum.LOGIC_STOP, 0, 0));
        Intent ring = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING);
        // The ring is sent again on every poll until a run is seen, so the test does not depend on
        // when the app starts listening.
        waitFor(() -> {
            send(ring.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "10086"));
            return fired.size() > 0;
        });
        fired.clear();
        // putExtra replaces the number on the same intent, so this ring comes from 10010, which
        // the CallName trigger does not match.
        send(ring.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "10010"));
        Intent fly = new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED);
        send(fly.putExtra("state", true));
        // Neither the other number nor airplane mode on (state true against isTrue:false) gave a
        // run.
        assertEquals(0, fired.size());
        send(fly.putExtra("state", false));
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        send(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        // Two runs: one for airplane mode off matching isTrue:false, one for GPS turning on.
        assertEquals(2, fired.size());
    }

    static ExecuteBean time(Calendar c) {
        // week '0123456' covers all seven days.
        return trigger(ExecuteType.Time, String.format("{time:'%tT',week:'0123456'}", c));
    }

    // Two commands set to one time both run, once each; a second Time trigger set later adds no run.
    @Test
    public void eachCommandRunsOnceAtItsOwnTime() throws Exception {
        Calendar c = Calendar.getInstance(), later = Calendar.getInstance();
        c.add(Calendar.SECOND, 2);
        later.add(Calendar.HOUR, 1);
        EventBus.getDefault().register(this);
        ActionBean stop = new ActionBean(ActionEnum.LOGIC_STOP, 0, 0);
        saveAuto("a", "a", Arrays.asList(time(c), time(later)), stop);
        saveAuto("b", "b", Arrays.asList(time(c)), stop);
        waitFor(() -> fired.contains("a") && fired.contains("b"));
        // The pause covers the rest of the matching second; a repeat run of either command in that
        // time would make the count 3.
        Thread.sleep(1100);
        assertEquals(2, fired.size());
    }
}
