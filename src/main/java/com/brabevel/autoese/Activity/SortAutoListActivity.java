package com.brabevel.autoese.Activity;

import android.os.Bundle;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.brabevel.autoese.Adapter.AutoAdapter;
import com.brabevel.autoese.Bean.SQL.AutoBeanSqlUtil;
import com.brabevel.autoese.R;

/**
 * 指令排序：按住图标拖动，松手后保存顺序
 */
public class SortAutoListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sort_auto);
        SwipeMenuRecyclerView recyclerView = findViewById(R.id.id_sort_listview);
        // AutoAdapter starts a drag from the row icon and stores the order (addList) when it ends.
        recyclerView.setAdapter(new AutoAdapter(this, recyclerView, AutoBeanSqlUtil.getInstance().searchAll()));
    }
}
