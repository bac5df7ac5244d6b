/*
 * Plan names and prices are parallel arrays indexed by the checked radio button's position, and
 * that same index picks the expiry rule in getOffTime.
 */
package com.brabevel.autoese.wxapi;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.brabevel.autoese.AD.MyApp;
import com.brabevel.autoese.AD.OnBasicListener;
import com.brabevel.autoese.Activity.BaseActivity;
import com.brabevel.autoese.R;
import com.brabevel.autoese.Util.DataUtil;
import com.brabevel.autoese.Util.HttpUtilXYPro;
import com.brabevel.autoese.Util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import billing.PayService;

/**
 * 开通会员：选择套餐并支付，支付成功后保存会员和到期时间并同步服务器
 */
public class PayVIPActivity extends BaseActivity {
    /**
     * Index 0 is monthly, 1 yearly, 2 lifetime; getOffTime relies on this order.
     */
    private static final String[] PLAN_NAMES = {"月度会员", "年度会员", "永久会员"};
    private static final String[] PLAN_PRICES = {"¥6.00", "¥30.00", "¥68.00"};
    RadioGroup mIdPlanGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_vip);
        initTitleBar();
        mIdPlanGroup = findViewById(R.id.id_plan_group);
        // Labels the first three radio buttons in layout order, so the group must hold at least
        // three RadioButton children.
        for (int i = 0; i < PLAN_NAMES.length; i++) {
            ((RadioButton) mIdPlanGroup.getChildAt(i)).setText(PLAN_NAMES[i] + "    " + PLAN_PRICES[i]);
        }
        findViewById(R.id.id_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
    }

    private void pay() {
        // A true result from checkLogin stops the purchase before any plan is read.
        if (MyApp.getInstance().checkLogin(this)) {
            return;
        }
        // Converts the checked button's view ID into its child position, the index used for names,
        // prices and expiry.
        final int index = mIdPlanGroup.indexOfChild(findViewById(mIdPlanGroup.getCheckedRadioButtonId()));
        PayService.pay(PLAN_NAMES[index], PLAN_PRICES[index], new PayService.OnPayListener() {
            @Override
            public void result(boolean isPaid, String msg) {
                if (!isPaid) {
                    ToastUtil.warning(msg);
                    return;
                }
                String offTime = getOffTime(index);
                // Local VIP state is saved before the server sync, so it stays set even when the
                // update call reports failure.
                DataUtil.setVip(MyApp.getContext(), true);
                DataUtil.setOffTime(MyApp.getContext(), offTime);
                HttpUtilXYPro.getInstance().updateVip(offTime, new OnBasicListener() {
                    @Override
                    public void result(boolean success, String msg) {
                        if (!success) {
                            ToastUtil.warning("会员信息同步失败：" + msg);
                        }
                    }
                });
                // The success toast and finish happen right away, without waiting for the server
                // reply.
                ToastUtil.success("开通成功：" + PLAN_NAMES[index]);
                finish();
            }
        });
    }

    //到期时间：月度一个月、年度一年，永久为2199-12-31
    private String getOffTime(int index) {
        if (index == 2) {
            return "2199-12-31";
        }
        Calendar calendar = Calendar.getInstance();
        // Calendar.add clamps the day, so a purchase on a month's 31st followed by a 30-day month
        // expires on the 30th.
        calendar.add(index == 0 ? Calendar.MONTH : Calendar.YEAR, 1);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }
}
