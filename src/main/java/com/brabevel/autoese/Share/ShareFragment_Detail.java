/*
 * Shows one category of shared files as a list sorted by download count, using a local cache and a
 * paged network search. getData reads the cached rows for this fragment's type and fetches a page
 * only when none are cached. Pull-to-refresh clears that type's cache and calls getData again,
 * while load-more asks for the next page and appends it to both the cache and mNowDataList. Every
 * path ends in showListView, which re-sorts the whole list and sets a new adapter. mPageNum and
 * mNowDataList are shared by these paths, and the network callbacks return early once the fragment
 * is no longer visible.
 */
package com.brabevel.autoese.Share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;
import com.brabevel.autoese.AutoUtils.Enum.ShareTypeEnum;
import com.brabevel.autoese.Bean.SQL.FileBean;
import com.brabevel.autoese.Bean.SQL.FileBeanSqlUtil;
import com.brabevel.autoese.R;
import com.brabevel.autoese.Share.Adapter.ShareAdapter;
import com.brabevel.autoese.Util.HttpUtilXYPro;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ShareFragment_Detail extends Fragment implements View.OnClickListener {
    private LinearLayoutManager mLayoutManager;
    RecyclerView mRecyclerView;
    LinearLayout mIdEmpty;
    TextView mIdBottomTip;
    NestedScrollView mIdNetscrollview;
    SmartRefreshLayout mRefreshLayout;
    private Context myContext;
    /**
     * Starts as Hot and is replaced by the two-argument constructor, then by the "shareType"
     * argument in onCreateView.
     */
    private ShareTypeEnum mShareTypeEnum = ShareTypeEnum.Hot;

    /**
     * The system rebuilds a saved page with this constructor; its type comes back from the
     * arguments.
     */
    public ShareFragment_Detail() {

    }

    private Activity mActivity;

    /**
     * Stores the type in the arguments bundle as well as the field, so a fragment rebuilt through
     * the empty constructor still finds its type in onCreateView.
     */
    public ShareFragment_Detail(Context context, ShareTypeEnum shareTypeEnum) {
        myContext = context;
        mShareTypeEnum = shareTypeEnum;
        Bundle args = new Bundle();
        args.putSerializable("shareType", shareTypeEnum);
        setArguments(args);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    public Activity getMyActivity() {
        return mActivity;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments, the field keeps its current value.
        if (getArguments() != null) {
            mShareTypeEnum = (ShareTypeEnum) getArguments().getSerializable("shareType");
        }
        View view = inflater.inflate(R.layout.fragment_share_detail, null);
        mIdEmpty = view.findViewById(R.id.id_empty);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mIdBottomTip = view.findViewById(R.id.id_bottom_tip);
        mIdNetscrollview = view.findViewById(R.id.id_netscrollview);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        mIdEmpty.setOnClickListener(this);

        // setRefresh and getData both use mRefreshLayout and the other views, so they must run
        // after the findViewById calls above.
        setRefresh();

        DefaultItemDecoration itemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.transparent), -1, 40, 99);
        mRecyclerView.addItemDecoration(itemDecoration);
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setFocusable(false);
        getData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    private void setRefresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing this type's cache makes getData find nothing and fetch page 1, and its
                // callback then ends the refresh.
                FileBeanSqlUtil.getInstance().delAllByType(mShareTypeEnum);
                getData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number goes up before the request, so load-more asks for the page after
                // the ones getData found cached (page 2 after one page).
                mPageNum++;
                HttpUtilXYPro.getInstance().searchByType(mShareTypeEnum, mPageNum, new HttpUtilXYPro.OnFileListener() {
                    @Override
                    public void result(boolean isSuccess, String msg, List<FileBean> fileBeanList) {
                        if (!isVisible()) {//判断Fragment是否可见
                            return;
                        }
                        if (isSuccess) {
                            if (fileBeanList == null) {
                                fileBeanList = new ArrayList<>();
                            }
                            // An empty page (a null page counts as empty) marks the end: the
                            // bottom tip shows and load-more stays off until getData turns it on
                            // again.
                            if (fileBeanList.size() == 0) {
                                Log.d("ShareFragment_Detail", "已经到底了哦");
                                mIdBottomTip.setVisibility(View.VISIBLE);
                                mRefreshLayout.setEnableLoadMore(false);
                                mRefreshLayout.finishLoadMore(true);
                                showListView();
                            } else {
                                mIdBottomTip.setVisibility(View.GONE);
                                mRefreshLayout.setEnableLoadMore(true);
                                mRefreshLayout.finishLoadMore(true);
                                // The page goes into the cache as well as the shown list, so a
                                // later getData rebuilds the same rows and derives mPageNum from
                                // their count.
                                FileBeanSqlUtil.getInstance().addList(fileBeanList);
                                mNowDataList.addAll(fileBeanList);
                                // The whole list is re-sorted, so appended rows can move above
                                // earlier ones; counts 9 and 4 plus a page with 7 show as 9, 7, 4.
                                showListView();
                            }
                        } else {
                            // The failed page is asked for again by the next load-more.
                            mPageNum--;
                            mRefreshLayout.finishLoadMore(false);
                        }
                    }
                });
            }
        });

    }

    private ShareAdapter mShareAdapter;
    /**
     * The rows being shown: getData replaces this list with the cache contents, and load-more
     * appends to it.
     */
    private List<FileBean> mNowDataList = new ArrayList<>();
    /**
     * The last page requested: getData derives it from the cache size, and load-more moves it up
     * or back by one.
     */
    private int mPageNum;

    /**
     * Sets paging to the last cached page (page 1 when the cache is empty) and re-enables
     * load-more. The network is only hit when the cache for this type is empty.
     */
    private void getData() {
        mIdBottomTip.setVisibility(View.GONE);
        mRefreshLayout.setEnableLoadMore(true);
        mNowDataList = FileBeanSqlUtil.getInstance().searchByType(mShareTypeEnum);
        // Ceiling division of the cached count by the page size. For a page size of N, 1 to N rows
        // give page 1 and N+1 rows give page 2. Zero rows give 0, which max lifts to 1.
        mPageNum = Math.max(1, (mNowDataList.size() + HttpUtilXYPro.PAGE_SIZE - 1) / HttpUtilXYPro.PAGE_SIZE);
        if (mNowDataList.size() == 0) {
            HttpUtilXYPro.getInstance().searchByType(mShareTypeEnum, mPageNum, new HttpUtilXYPro.OnFileListener() {
                @Override
                public void result(boolean isSuccess, String msg, List<FileBean> fileBeanList) {
                    if (!isVisible()) {//判断Fragment是否可见
                        return;
                    }
                    if (isSuccess) {
                        if (isVisible()) {
                            mRefreshLayout.finishRefresh(true);
                            // The fetched rows are stored, then the list is read back from the
                            // cache, so it holds that type's cached rows.
                            FileBeanSqlUtil.getInstance().addList(fileBeanList);
                            mNowDataList = FileBeanSqlUtil.getInstance().searchByType(mShareTypeEnum);
                        }
                    } else {
                        // On failure the refresh ends as unsuccessful, and showListView then shows
                        // the still-empty list, which reveals the empty placeholder as a retry
                        // target.
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh(false);
                        }
                    }
                    showListView();
                }
            });
        } else {
            showListView();
        }
    }

    private void showListView() {
        if (mNowDataList == null) {
            mNowDataList = new ArrayList<>();
        }
        Log.d("ShareFragment_Detail", "mNowDataList.size():" + mNowDataList.size());
        try {
            if (mNowDataList.size() == 0) {
                mIdEmpty.setVisibility(View.VISIBLE);
            } else {
                mIdEmpty.setVisibility(View.GONE);
            }
            //对作品按下载量从高到低排序
            sortList(mNowDataList);
            // A new adapter is built on every call over the freshly sorted list, so the view
            // reflects the latest contents.
            mShareAdapter = new ShareAdapter(getActivity(), false, mNowDataList);
            mRecyclerView.setAdapter(mShareAdapter);
            // Turning off nested scrolling stops the list from passing its scroll events to a
            // nested-scrolling parent.
            mRecyclerView.setNestedScrollingEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sorts in place, highest download count first. Collections.sort is stable, so rows with equal
     * counts keep their cache order; for example, counts 3, 8, 3 become 8, 3, 3.
     */
    private static void sortList(List<FileBean> data) {
        Collections.sort(data, new Comparator<FileBean>() {
            @Override
            public int compare(FileBean file1, FileBean file2) {
                if (file1.getFile_down_num() > file2.getFile_down_num()) {
                    return -1;
                }
                if (file1.getFile_down_num() == file2.getFile_down_num()) {
                    return 0;
                }
                return 1;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_empty:
                // Hides the placeholder, starts the refresh header, and reloads through getData,
                // which reads the cache or fetches page 1.
                mIdEmpty.setVisibility(View.GONE);
                mRefreshLayout.autoRefresh();
                getData();
                break;
        }
    }
}
