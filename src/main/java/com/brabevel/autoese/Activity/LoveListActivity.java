package com.brabevel.autoese.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brabevel.autoese.AD.MyApp;
import com.brabevel.autoese.Bean.SQL.ActionBean;
import com.brabevel.autoese.R;
import com.brabevel.autoese.Util.DataUtil;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

import java.util.List;

/**
 * 动作收藏：列出收藏的动作，可删除
 */
public class LoveListActivity extends BaseActivity {
    TitleBarView mIdTitleBar;
    ListView mIdListview;
    private List<ActionBean> mList;
    private LoveAdapter mLoveAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_love_list);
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
        mList = DataUtil.getLoveList(MyApp.getContext());
        mLoveAdapter = new LoveAdapter();
        mIdListview.setAdapter(mLoveAdapter);
    }

    private class LoveAdapter extends BaseAdapter {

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
        public View getView(final int i, View view, ViewGroup viewGroup) {
            View item_layout = View.inflate(LoveListActivity.this, R.layout.item_love, null);
            TextView mName = item_layout.findViewById(R.id.id_name);
            TextView mDetail = item_layout.findViewById(R.id.id_detail);
            ImageView mDel = item_layout.findViewById(R.id.id_del);
            ActionBean actionBean = mList.get(i);
            mName.setText(actionBean.getActionName());
            mDetail.setText(actionBean.getActionType().getName());
            mDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mList.remove(i);
                    DataUtil.setLoveList(MyApp.getContext(), mList);
                    notifyDataSetChanged();
                }
            });
            return item_layout;
        }
    }
}
