/*
 * Hosts the shared-file browser: one tab and one ShareFragment_Detail for each ShareTypeEnum
 * value, shown in a ViewPager and labelled by YYTabLayout. When ADSDK.mIsGDT is set, the title
 * bar's menu button shows an information dialog; otherwise it opens the upload popup from
 * showMenu. The search icon opens SearchShareActivity. onCreate must bind the views through
 * initView before it attaches listeners or builds the pager.
 */
package com.brabevel.autoese.Share;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.brabevel.autoese.AD.ADSDK;
import com.brabevel.autoese.AD.MyApp;
import com.brabevel.autoese.AD.OnBasicListener;
import com.brabevel.autoese.Activity.BaseActivity;
import com.brabevel.autoese.AutoUtils.Enum.ShareTypeEnum;
import com.brabevel.autoese.R;
import com.brabevel.autoese.Util.ActivityUtil;
import com.brabevel.autoese.Util.DataUtil;
import com.brabevel.autoese.Util.LayoutDialogUtil;
import com.brabevel.tablayout.YYTabLayout;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

public class ShareListActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "ShareListActivity";
    TitleBarView mIdTitleBar;
    ImageView mTopSearch;
    YYTabLayout mIdTbLine;
    ViewPager mIdViewpager;
    private List<Fragment> mFragments;
    private String[] mTitleArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_list);

        initView();
        // Back closes the screen, and title clicks do nothing.
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onMenuClick(View view) {
                if (ADSDK.mIsGDT) {
                    // The dialog only informs the user; its result listener ignores which button
                    // was chosen.
                    LayoutDialogUtil.showSureDialog(ShareListActivity.this, true,
                            "温馨提示",
                            "您可以点击下载自己喜欢或感兴趣的代码，然后点击下载即可！\n" +
                                    "注意：因部分动作和手机分辨率有关，如果存适配问题，请自行调整"
                            , true, false,
                            "取消",
                            "确定", new LayoutDialogUtil.OnResultClickListener() {
                                @Override
                                public void result(boolean isSure) {

                                }
                            });
                } else {
                    showMenu(view);
                }
            }

            @Override
            public void onTitleClick(View view) {

            }
        });
        setViewPager();
    }

    /**
     * Fragments and titles are built in the same loop, so index i in mFragments and in mTitleArray
     * is the same type, in enum declaration order. The adapter and the tab layout both rely on
     * this pairing.
     */
    private void setViewPager() {
        mFragments = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        for (ShareTypeEnum shareTypeEnum : ShareTypeEnum.values()) {
            mFragments.add(new ShareFragment_Detail(this, shareTypeEnum));
            titleList.add(shareTypeEnum.getShareTypeName());
        }
        mTitleArray = titleList.toArray(new String[titleList.size()]);
        mIdViewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        setTabLayout(mIdViewpager, mIdTbLine);
    }

    private void setTabLayout(ViewPager viewPager, YYTabLayout tabLayout) {
        // Both selection callbacks are empty, so selecting or reselecting a tab triggers nothing
        // in this activity.
        tabLayout.setData(mTitleArray, viewPager, new YYTabLayout.OnSelectListener() {
            @Override
            public void select(int pos) {

            }

            @Override
            public void selectAgain(int pos) {

            }
        });
    }

    //适配器
    private class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * Serves the prebuilt fragments. FragmentPagerAdapter calls getItem only for positions
         * that have no fragment in its manager, and then returns the instance held in mFragments.
         */
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles use the same indexes as mFragments, so each page and its tab line up.
            return mTitleArray[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }


    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mTopSearch = findViewById(R.id.top_search);
        mIdTbLine = findViewById(R.id.id_tb_line);
        mIdViewpager = findViewById(R.id.id_viewpager);
        // Only the search icon is wired here; the title bar's clicks are set in onCreate.
        mTopSearch.setOnClickListener(this);
    }

    /**
     * Reused by every navigation in this activity that builds its intent by hand.
     */
    private Intent mIntent;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_search:
                mIntent = new Intent(ShareListActivity.this, SearchShareActivity.class);
                startActivity(mIntent);
                break;
        }
    }

    /**
     * Nothing is shown when checkLogin returns true. Popup positions follow the order of
     * titles.
     */
    private void showMenu(View anchor){
        if (MyApp.getInstance().checkLogin(this)) {
            return;
        }
        String[] titles = {"上传指令","我的上传"};
        YYSDK.getInstance().showPopup(this, titles, null, anchor, new OnSelectListener() {
            @Override
            public void onSelect(int position, String titleName) {
                switch (position) {
                    case 0:
                        // The upload screen opens only when the tip dialog reports success.
                        ShareUtils.getInstance().uploadTipDialog(ShareListActivity.this, new OnBasicListener() {
                            @Override
                            public void result(boolean isSuccess, String msg) {
                                if (isSuccess) {
                                    mIntent = new Intent(ShareListActivity.this, ShareUploadActivity.class);
                                    // The upload screen starts with an empty autoID and with
                                    // DataUtil.scriptBean cleared, so nothing set earlier is left
                                    // in it.
                                    mIntent.putExtra("autoID", "");
                                    DataUtil.scriptBean=null;
                                    startActivity(mIntent);
                                }
                            }
                        });
                        break;
                    case 1:
                        // "My uploads" goes to ShareSelfActivity through ActivityUtil instead of
                        // an intent built here.
                        ActivityUtil.skipActivity(ShareListActivity.this, ShareSelfActivity.class);
                        break;
                }
            }
        });
    }

}
