/*
 * Shows one row per BindEnum with its current action and lets the user rebind it. A tap opens a
 * bottom menu of every ActionEnum, the choice is saved as JSON under the gesture's name() in
 * DataUtil, and the list is redrawn. Row text is read back through BindEnum.getActionBean, so each
 * redraw shows what DataUtil holds.
 */
package com.brabevel.autoese.Bind;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brabevel.autoese.AD.MyApp;
import com.brabevel.autoese.Activity.BaseActivity;
import com.brabevel.autoese.AutoUtils.Enum.ActionEnum;
import com.brabevel.autoese.Bean.SQL.ActionBean;
import com.brabevel.autoese.R;
import com.brabevel.autoese.Util.DataUtil;
import com.brabevel.autoese.Util.ToastUtil;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.brabevel.yyviewsdklibrary.YYSDK;
import com.google.gson.Gson;

import java.util.Arrays;

/**
 * 绑定指令：悬浮球单击、左滑、长按音量减各绑定一个动作
 */
public class BindListActivity extends BaseActivity {
    private BaseAdapter mBindAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_list);
        initTitleBar();
        ListView listView = findViewById(R.id.id_listview);
        // The row list is BindEnum.values() in order, which is what lets the click handler map a
        // position straight back to its enum.
        mBindAdapter = new RowAdapter<BindEnum>(Arrays.asList(BindEnum.values()), R.layout.item_bind) {
            @Override
            protected void bindView(View item, BindEnum bindEnum, int position) {
                ((TextView) item.findViewById(R.id.id_name)).setText(bindEnum.getName());
                ActionBean actionBean = bindEnum.getActionBean();
                ((TextView) item.findViewById(R.id.id_action)).setText(actionBean == null ? "未绑定" : actionBean.getActionName());
            }
        };
        listView.setAdapter(mBindAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choseAction(BindEnum.values()[position]);
            }
        });
    }

    private void choseAction(final BindEnum bindEnum) {
        final ActionEnum[] actionEnums = ActionEnum.values();
        String[] names = new String[actionEnums.length];
        for (int i = 0; i < actionEnums.length; i++) {
            // names is built parallel to actionEnums, so the menu position the user picks indexes
            // the same ActionEnum.
            names[i] = actionEnums[i].getName();
        }
        YYSDK.getInstance().showBottomListMenu(this, null, names, new OnSelectListener() {
            @Override
            public void onSelect(int position, String item) {
                // 点击坐标默认点屏幕中心
                ActionBean actionBean = new ActionBean(actionEnums[position], MyApp.mWidth / 2, MyApp.mHeight / 2);
                // Writing under name() matches the key getActionBean reads, and replaces any
                // earlier binding of this gesture.
                DataUtil.setDirectData(MyApp.getContext(), bindEnum.name(), new Gson().toJson(actionBean));
                ToastUtil.success(bindEnum.getName() + "：" + actionBean.getActionName());
                mBindAdapter.notifyDataSetChanged();
            }
        });
    }
}
