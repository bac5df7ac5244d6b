// Stand-in for the maker's intent SDK system events: each listener is a real broadcast receiver on the given context.
package com.xiaoyi.intentsdklibrary.SDK.Event;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.xiaoyi.intentsdklibrary.Bean.NowActivityNameBean;

import java.util.HashMap;
import java.util.Map;

public class EvenSDK {
    private static final EvenSDK ourInstance = new EvenSDK();
    private final Map<String, Runnable> mUnregisters = new HashMap<>();
    private OnActivityNameListener mOnActivityNameListener;
    private boolean mDataOn;
    private boolean mGPSOpen;
    private String mCallState;

    public static EvenSDK getInstance() {
        return ourInstance;
    }

    private EvenSDK() {
    }

    //移动数据接通、断开
    public enum NetworkType {NETWORK_DATA, NETWORK_DATA_DISCONNECT}

    public enum PowerType {OPEN, CLOSE}

    public enum FlyType {OPEN, CLOSE}

    public enum EarType {OPEN, CLOSE}

    public enum GPSType {OPEN, CLOSE}

    // 顺序与WifiManager.WIFI_STATE_*的取值一致
    public enum WifiType {DISABLING, DISABLED, ENABLING, ENABLED, UNKNOWN}

    public enum PhoneCallType {PHONE_RING, CALL, PHONE_HAND_UP}

    public enum BlueToothType {BLUETOOTH_ON, BLUETOOTH_OFF, BLUETOOTH_CONNECTED, BLUETOOTH_DISCONNECTED}

    //一个监听一个接收器；粘性广播注册时的首次投递initial为true
    private interface OnReceive {
        void receive(Intent intent, boolean initial);
    }

    private synchronized void regist(String key, Context context, OnReceive onReceive, String... actions) {
        unRegist(key);
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onReceive.receive(intent, isInitialStickyBroadcast());
            }
        };
        Context app = context.getApplicationContext();
        if (Build.VERSION.SDK_INT >= 33) {
            app.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            app.registerReceiver(receiver, filter);
        }
        mUnregisters.put(key, () -> app.unregisterReceiver(receiver));
    }

    private synchronized void unRegist(String key) {
        Runnable unregister = mUnregisters.remove(key);
        try {
            if (unregister != null) unregister.run();
        } catch (IllegalArgumentException e) {
            //注册它的上下文已不在
        }
    }

    //页面切换：由无障碍服务AsService送来
    public void setOnActivityNameListener(OnActivityNameListener onActivityNameListener) {
        mOnActivityNameListener = onActivityNameListener;
    }

    public void onActivityName(String activityName) {
        OnActivityNameListener listener = mOnActivityNameListener;
        if (listener != null) listener.onResult(new NowActivityNameBean(activityName));
    }

    public void setOnNetWorkListener(Context context, OnNetWorkEventListener listener) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        mDataOn = isData(cm.getActiveNetworkInfo());
        regist("net", context, (intent, initial) -> {
            NetworkInfo info = cm.getActiveNetworkInfo();
            boolean wasData = mDataOn;
            mDataOn = isData(info);
            if (initial) return;
            String name = info == null ? "" : info.getTypeName();
            if (mDataOn) {
                listener.onResult(NetworkType.NETWORK_DATA, name);
            } else if (wasData) {
                listener.onResult(NetworkType.NETWORK_DATA_DISCONNECT, name);
            }
        }, ConnectivityManager.CONNECTIVITY_ACTION);
    }

    private static boolean isData(NetworkInfo info) {
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    public void unRegistNetWork() {
        unRegist("net");
    }

    public void setOnPowerListener(Context context, OnPowerEventListener listener) {
        regist("power", context, (intent, initial) ->
                listener.onResult(Intent.ACTION_POWER_CONNECTED.equals(intent.getAction()) ? PowerType.OPEN : PowerType.CLOSE),
                Intent.ACTION_POWER_CONNECTED, Intent.ACTION_POWER_DISCONNECTED);
    }

    public void unRegistPower() {
        unRegist("power");
    }

    public void setOnFlyListener(Context context, OnFlyEventListener listener) {
        regist("fly", context, (intent, initial) ->
                listener.onResult(intent.getBooleanExtra("state", false) ? FlyType.OPEN : FlyType.CLOSE),
                Intent.ACTION_AIRPLANE_MODE_CHANGED);
    }

    public void unRegistFly() {
        unRegist("fly");
    }

    public void setOnEarListener(Context context, OnEarEventListener listener) {
        regist("ear", context, (intent, initial) -> {
            if (!initial) listener.onResult(intent.getIntExtra("state", 0) == 1 ? EarType.OPEN : EarType.CLOSE);
        }, Intent.ACTION_HEADSET_PLUG);
    }

    public void unRegistEar() {
        unRegist("ear");
    }

    public void setOnGPSListener(Context context, OnGPSEventListener listener) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        mGPSOpen = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        regist("gps", context, (intent, initial) -> {
            boolean open = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            //只在GPS开关变化时回调
            if (open != mGPSOpen) {
                mGPSOpen = open;
                listener.onResult(open ? GPSType.OPEN : GPSType.CLOSE);
            }
        }, LocationManager.PROVIDERS_CHANGED_ACTION);
    }

    public void unRegistGPS() {
        unRegist("gps");
    }

    public void setOnWifiListener(Context context, OnWifiEventListener listener) {
        regist("wifi", context, (intent, initial) -> {
            if (initial) return;
            int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
            WifiType[] types = WifiType.values();
            listener.onResult(state >= 0 && state < types.length ? types[state] : WifiType.UNKNOWN);
        }, WifiManager.WIFI_STATE_CHANGED_ACTION);
    }

    public void unRegistWifi() {
        unRegist("wifi");
    }

    //来电响铃、去电（摘机前无响铃）、挂断；号码只有响铃时有
    public void setOnPhoneCallListener(Context context, OnPhoneCallEventListener listener) {
        mCallState = TelephonyManager.EXTRA_STATE_IDLE;
        regist("call", context, (intent, initial) -> {
            String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
            String last = mCallState;
            mCallState = state;
            String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
            if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
                listener.onResult(PhoneCallType.PHONE_RING, number);
            } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state) && TelephonyManager.EXTRA_STATE_IDLE.equals(last)) {
                listener.onResult(PhoneCallType.CALL, number);
            } else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state) && !TelephonyManager.EXTRA_STATE_IDLE.equals(last)) {
                listener.onResult(PhoneCallType.PHONE_HAND_UP, number);
            }
        }, TelephonyManager.ACTION_PHONE_STATE_CHANGED);
    }

    public void unRegistCall() {
        unRegist("call");
    }

    public void setOnBlueToothListener(Context context, OnBlueToothEventListener listener) {
        regist("blue", context, (intent, initial) -> {
            String action = intent.getAction();
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                if (state == BluetoothAdapter.STATE_ON) listener.onResult(BlueToothType.BLUETOOTH_ON, "");
                if (state == BluetoothAdapter.STATE_OFF) listener.onResult(BlueToothType.BLUETOOTH_OFF, "");
            } else {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                listener.onResult(BluetoothDevice.ACTION_ACL_CONNECTED.equals(action) ? BlueToothType.BLUETOOTH_CONNECTED
                        : BlueToothType.BLUETOOTH_DISCONNECTED, device == null ? "" : device.getAddress());
            }
        }, BluetoothAdapter.ACTION_STATE_CHANGED, BluetoothDevice.ACTION_ACL_CONNECTED, BluetoothDevice.ACTION_ACL_DISCONNECTED);
    }

    public interface OnActivityNameListener {
        void onResult(NowActivityNameBean nowActivityNameBean);
    }

    public interface OnNetWorkEventListener {
        void onResult(NetworkType networkType, String dataName);
    }

    public interface OnPowerEventListener {
        void onResult(PowerType powerType);
    }

    public interface OnFlyEventListener {
        void onResult(FlyType flyType);
    }

    public interface OnEarEventListener {
        void onResult(EarType earType);
    }

    public interface OnGPSEventListener {
        void onResult(GPSType gpsType);
    }

    public interface OnWifiEventListener {
        void onResult(WifiType wifiType);
    }

    public interface OnPhoneCallEventListener {
        void onResult(PhoneCallType phoneCallType, String phoneNum);
    }

    public interface OnBlueToothEventListener {
        void onResult(BlueToothType blueToothType, String macAddress);
    }
}
