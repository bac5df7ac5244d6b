/*
 * Screen that lists the stored variables. Tapping a row opens an edit dialog with a keyboard
 * chosen by the variable's type. Saving sets the value and the current time, passes the bean to
 * add and reloads the whole list from the database.
 */
package com.brabevel.autoese.Activity;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.brabevel.autoese.Bean.SQL.VibraryBean;
import com.brabevel.autoese.Bean.SQL.VibraryBeanSqlUtil;
import com.brabevel.autoese.R;
import com.brabevel.autoese.Util.LayoutDialogUtil;
import com.brabevel.autoese.Util.TimeUtils;

import java.util.List;

/**
 * 变量管理：点击变量修改它的值
 */
public class SetVibraryActivity extends BaseActivity {
    ListView mIdListview;
    /**
     * The list behind the current adapter; row clicks index into it because the adapter's getItem
     * returns null.
     */
    private List<VibraryBean> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_vibrary);
        initTitleBar();
        mIdListview = findViewById(R.id.id_listview);
        // Set only once, yet it reads mList at click time, so it always sees the list from the
        // latest showListView.
        mIdListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                editValue(mList.get(position));
            }
        });
        showListView();
    }

    private void showListView() {
        // The list is read again from the database rather than patched, so the rows show what was
        // stored.
        mList = VibraryBeanSqlUtil.getInstance().searchAll();
        mIdListview.setAdapter(new RowAdapter<VibraryBean>(mList, R.layout.item_vibrary) {
            @Override
            protected void bindView(View item, VibraryBean vibraryBean, int position) {
                ((TextView) item.findViewById(R.id.id_name)).setText(vibraryBean.getName());
                ((TextView) item.findViewById(R.id.id_type)).setText(vibraryBean.getType());
                ((TextView) item.findViewById(R.id.id_value)).setText(vibraryBean.getValue());
            }
        });
    }

    private void editValue(final VibraryBean vibraryBean) {
        // 数字和浮点变量用数字键盘
        int inputType = InputType.TYPE_CLASS_TEXT;
        // Type "int" gets a signed number keyboard and "float" also allows a decimal point; any
        // other type gets the text keyboard, and the input is not checked here.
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
}
