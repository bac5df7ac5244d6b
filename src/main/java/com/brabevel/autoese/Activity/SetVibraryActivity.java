package com.brabevel.autoese.Activity;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brabevel.autoese.Bean.SQL.VibraryBean;
import com.brabevel.autoese.Bean.SQL.VibraryBeanSqlUtil;
import com.brabevel.autoese.R;
import com.brabevel.autoese.Util.LayoutDialogUtil;
import com.brabevel.autoese.Util.TimeUtils;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

import java.util.List;

/**
 * 变量管理：点击变量修改它的值
 */
public class SetVibraryActivity extends BaseActivity {
    TitleBarView mIdTitleBar;
    ListView mIdListview;
    private List<VibraryBean> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_vibrary);
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdListview = findViewById(R.id.id_listview);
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
        mIdListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                editValue(mList.get(position));
            }
        });
        showListView();
    }

    private void showListView() {
        mList = VibraryBeanSqlUtil.getInstance().searchAll();
        mIdListview.setAdapter(new VibraryAdapter());
    }

    private void editValue(final VibraryBean vibraryBean) {
        // 数字和浮点变量用数字键盘
        int inputType = InputType.TYPE_CLASS_TEXT;
        if ("int".equals(vibraryBean.getType())) {
            inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED;
        } else if ("float".equals(vibraryBean.getType())) {
            inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL;
        }
        LayoutDialogUtil.getInstance().edit(this, inputType, vibraryBean.getName(), "请输入变量值", vibraryBean.getValue(), new LayoutDialogUtil.EditMethod() {
            @Override
            public void edit(String content) {
                vibraryBean.setValue(content);
                vibraryBean.setTime(TimeUtils.getCurrentTime());
                VibraryBeanSqlUtil.getInstance().add(vibraryBean);
                showListView();
            }
        });
    }

    private class VibraryAdapter extends BaseAdapter {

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
            View item_layout = View.inflate(SetVibraryActivity.this, R.layout.item_vibrary, null);
            TextView mName = item_layout.findViewById(R.id.id_name);
            TextView mType = item_layout.findViewById(R.id.id_type);
            TextView mValue = item_layout.findViewById(R.id.id_value);
            VibraryBean vibraryBean = mList.get(i);
            mName.setText(vibraryBean.getName());
            mType.setText(vibraryBean.getType());
            mValue.setText(vibraryBean.getValue());
            return item_layout;
        }
    }
}
