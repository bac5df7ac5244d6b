/*
 * Base screen with a helper that makes the title bar's back button close the page, and a generic
 * list adapter whose subclasses fill in each row.
 */
package com.brabevel.autoese.Activity;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brabevel.autoese.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

import java.util.List;

public class BaseActivity extends FragmentActivity {

    //标题栏 id_title_bar：返回键关闭页面
    protected void initTitleBar() {
        // Must be called after setContentView, on a layout that contains id_title_bar; otherwise
        // findViewById returns null.
        TitleBarView titleBarView = findViewById(R.id.id_title_bar);
        titleBarView.setOnItemClickListener(new TitleBarView.onItemClickListener() {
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

    //列表页的适配器：每行用同一个布局，由bindView填写
    protected abstract class RowAdapter<T> extends BaseAdapter {
        private final List<T> mList;
        private final int mLayout;

        protected RowAdapter(List<T> list, int layout) {
            mList = list;
            mLayout = layout;
        }

        protected abstract void bindView(View item, T bean, int position);

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int i) {
            // getItem returns null and getItemId returns 0, so screens that handle clicks read the
            // bean from their own list by position.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Inflates a new row on every call and ignores the recycled view, so bindView always
            // fills an unbound row.
            View item = View.inflate(BaseActivity.this, mLayout, null);
            bindView(item, mList.get(i), i);
            return item;
        }
    }
}
