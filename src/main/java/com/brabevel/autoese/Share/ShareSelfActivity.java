/*
 * Lists the files the current user has shared, fetched from the network with no local cache. The
 * list is requested again on every onResume, which includes the first start, and on every
 * pull-to-refresh. A success replaces the adapter with the new rows, while a failure shows the
 * message as an error toast and keeps the old list. The adapter is built with true here, where the
 * shared list fragment passes false.
 */
package com.brabevel.autoese.Share;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;
import com.brabevel.autoese.Activity.BaseActivity;
import com.brabevel.autoese.Bean.SQL.FileBean;
import com.brabevel.autoese.R;
import com.brabevel.autoese.Share.Adapter.ShareAdapter;
import com.brabevel.autoese.Util.HttpUtilXYPro;
import com.brabevel.autoese.Util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

import java.util.List;

public class ShareSelfActivity extends BaseActivity {
    private LinearLayoutManager mLayoutManager;
    RecyclerView mRecyclerView;
    TextView mIdEmpty;
    SmartRefreshLayout mRefreshLayout;
    private TitleBarView mIdTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_self);
        initView();
        setTitle();
        // Same transparent spacing as the shared list, but with 20 as the third argument where the
        // list fragment passes 40.
        DefaultItemDecoration itemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.transparent), -1, 20, 99);
        mRecyclerView.addItemDecoration(itemDecoration);
        mLayoutManager = new LinearLayoutManager(ShareSelfActivity.this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setFocusable(false);
        // Views are bound first because setRefresh and the resume fetch both use them.
        setRefresh();
    }

    private void setRefresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh header closes after 2000 ms whatever the request does, since the
                // result callback never finishes the refresh itself.
                refreshlayout.finishRefresh(2000);
                getSelfShare(ShareSelfActivity.this);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching here reloads the list each time the screen comes back into view, for example
        // after returning from another screen.
        getSelfShare(ShareSelfActivity.this);
    }

    private void setTitle() {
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

    private void getSelfShare(Context context) {
        HttpUtilXYPro.getInstance().searchSelfShareFile(context, new HttpUtilXYPro.OnFileListener() {
            @Override
            public void result(boolean isSuccess, String msg, List<FileBean> fileBeanList) {
                // On failure the current list is kept, and only the error message shows.
                if (isSuccess) {
                    showListView(fileBeanList);
                } else {
                    ToastUtil.err(msg);
                }
            }
        });
    }

    private void showListView(List<FileBean> fileBeanList) {
        try {
            // A null list throws here; the catch below prints the exception and leaves the screen
            // unchanged.
            if (fileBeanList.size() == 0) {
                if (mIdEmpty != null) {
                    mIdEmpty.setVisibility(View.VISIBLE);
                }
            } else {
                if (mIdEmpty != null) {
                    mIdEmpty.setVisibility(View.GONE);
                }
            }
            // A new adapter is set for each result, replacing the old rows.
            ShareAdapter shareAdapter = new ShareAdapter(this, true, fileBeanList);
            if (mRecyclerView != null) {
                mRecyclerView.setAdapter(shareAdapter);
                mRecyclerView.setNestedScrollingEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdEmpty = findViewById(R.id.id_empty);
        mRecyclerView = findViewById(R.id.recyclerView);
        mRefreshLayout = findViewById(R.id.refreshLayout);
    }
}
