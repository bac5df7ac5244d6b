/*
 * Screen that lists execution logs from the database. The list is reloaded on each onResume, and
 * each row shows the time, the message and a success or failure label.
 */
package com.brabevel.autoese.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brabevel.autoese.Bean.SQL.LogBean;
import com.brabevel.autoese.Bean.SQL.LogBeanSqlUtil;
import com.brabevel.autoese.R;

/**
 * 执行日志：最新的在前
 */
public class LogListActivity extends BaseActivity {
    ListView mIdListview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_list);
        initTitleBar();
        mIdListview = findViewById(R.id.id_listview);
        // The empty view is shown whenever the adapter has no rows.
        mIdListview.setEmptyView(findViewById(R.id.id_empty));
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new adapter is built on every resume so entries logged while the screen was hidden
        // appear; rows follow the order searchAll returns.
        mIdListview.setAdapter(new RowAdapter<LogBean>(LogBeanSqlUtil.getInstance().searchAll(), R.layout.item_log) {
            @Override
            protected void bindView(View item, LogBean logBean, int position) {
                TextView mLevel = item.findViewById(R.id.id_level);
                ((TextView) item.findViewById(R.id.id_time)).setText(logBean.getTime());
                ((TextView) item.findViewById(R.id.id_msg)).setText(logBean.getMsg());
                // Only a level of exactly "success" shows as success; any other value, null
                // included, shows as failure, and the constant-first equals avoids a
                // NullPointerException.
                if ("success".equals(logBean.getLevel())) {
                    mLevel.setText("成功");
                    mLevel.setTextColor(Color.parseColor("#43A047"));
                } else {
                    mLevel.setText("失败");
                    mLevel.setTextColor(Color.parseColor("#E53935"));
                }
            }
        });
    }
}
