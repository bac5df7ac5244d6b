/*
 * Screen that lists the favorite actions kept by DataUtil. The list is loaded on each resume.
 * Deleting a row removes it from the list in memory, writes the whole list back and refreshes the
 * rows.
 */
package com.brabevel.autoese.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brabevel.autoese.AD.MyApp;
import com.brabevel.autoese.Bean.SQL.ActionBean;
import com.brabevel.autoese.R;
import com.brabevel.autoese.Util.DataUtil;

import java.util.List;

/**
 * 动作收藏：列出收藏的动作，可删除
 */
public class LoveListActivity extends BaseActivity {
    ListView mIdListview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_love_list);
        initTitleBar();
        mIdListview = findViewById(R.id.id_listview);
        mIdListview.setEmptyView(findViewById(R.id.id_empty));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Final so the delete listener changes the same list the adapter shows.
        final List<ActionBean> list = DataUtil.getLoveList(MyApp.getContext());
        mIdListview.setAdapter(new RowAdapter<ActionBean>(list, R.layout.item_love) {
            @Override
            protected void bindView(View item, ActionBean actionBean, final int position) {
                ((TextView) item.findViewById(R.id.id_name)).setText(actionBean.getActionName());
                ((TextView) item.findViewById(R.id.id_detail)).setText(actionBean.getActionType().getName());
                item.findViewById(R.id.id_del).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is captured at bind time; notifyDataSetChanged rebinds
                        // every row, so with three items, deleting item 0 rebinds the former item
                        // 1 at position 0 before it can be clicked.
                        list.remove(position);
                        // The full remaining list is saved on every delete, not just the removed
                        // entry.
                        DataUtil.setLoveList(MyApp.getContext(), list);
                        notifyDataSetChanged();
                    }
                });
            }
        });
    }
}
