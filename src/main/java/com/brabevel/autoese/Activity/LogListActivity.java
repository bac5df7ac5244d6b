package com.brabevel.autoese.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brabevel.autoese.Bean.SQL.LogBean;
import com.brabevel.autoese.Bean.SQL.LogBeanSqlUtil;
import com.brabevel.autoese.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

import java.util.List;

/**
 * 执行日志：最新的在前
 */
public class LogListActivity extends BaseActivity {
    TitleBarView mIdTitleBar;
    ListView mIdListview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_list);
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdListview = findViewById(R.id.id_listview);
        mIdListview.setEmptyView(findViewById(R.id.id_empty));
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onMenuClick(View view) {
            }

            @Override
            public void onTitleClick(View view) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        mIdListview.setAdapter(new LogAdapter(LogBeanSqlUtil.getInstance().searchAll()));
    }

    private class LogAdapter extends BaseAdapter {
        private List<LogBean> mList;

        public LogAdapter(List<LogBean> list) {
            this.mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View item_layout = View.inflate(LogListActivity.this, R.layout.item_log, null);
            TextView mTime = item_layout.findViewById(R.id.id_time);
            TextView mLevel = item_layout.findViewById(R.id.id_level);
            TextView mMsg = item_layout.findViewById(R.id.id_msg);
            LogBean logBean = mList.get(i);
            mTime.setText(logBean.getTime());
            mMsg.setText(logBean.getMsg());
            if ("success".equals(logBean.getLevel())) {
                mLevel.setText("成功");
                mLevel.setTextColor(Color.parseColor("#43A047"));
            } else {
                mLevel.setText("失败");
                mLevel.setTextColor(Color.parseColor("#E53935"));
            }
            return item_layout;
        }
    }
}
