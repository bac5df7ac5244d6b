/*
 * Lets the user type a name, asks the server for shares matching it, and lists the results in a
 * ShareAdapter. The adapter gets the search text too, so that matches are highlighted. On a failed
 * request, the last results stay on screen and only an error toast appears.
 */
package com.brabevel.autoese.Share;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brabevel.autoese.Activity.BaseActivity;
import com.brabevel.autoese.Bean.SQL.FileBean;
import com.brabevel.autoese.R;
import com.brabevel.autoese.Share.Adapter.ShareAdapter;
import com.brabevel.autoese.Util.HttpUtilXYPro;
import com.brabevel.autoese.Util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 按名称搜索共享指令，点一行下载。
 */
public class SearchShareActivity extends BaseActivity implements View.OnClickListener {
    EditText mIdSearchEdit;
    TextView mIdEmpty;
    private ShareAdapter mShareAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_share);
        initTitleBar();
        mIdSearchEdit = findViewById(R.id.id_search_edit);
        mIdEmpty = findViewById(R.id.id_empty);
        findViewById(R.id.id_search_bt).setOnClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Starts empty and with isSelf false, so tapping a row downloads the command instead of
        // editing it.
        mShareAdapter = new ShareAdapter(this, false, new ArrayList<FileBean>());
        recyclerView.setAdapter(mShareAdapter);
    }

    @Override
    public void onClick(View view) {
        // Trimmed, and a blank name stops here before any request is sent.
        final String name = mIdSearchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.warning("请输入要搜索的名称");
            return;
        }
        HttpUtilXYPro.getInstance().searchByName(name, new HttpUtilXYPro.OnFileListener() {
            @Override
            public void result(boolean isSuccess, String msg, List<FileBean> fileBeanList) {
                if (isSuccess) {
                    // The empty-state view follows the result count. This relies on fileBeanList
                    // being non-null whenever isSuccess is true.
                    mIdEmpty.setVisibility(fileBeanList.size() == 0 ? View.VISIBLE : View.GONE);
                    // Passes the same trimmed name, so highlighting matches exactly what was
                    // searched.
                    mShareAdapter.setData(fileBeanList, name);
                } else {
                    ToastUtil.err(msg);
                }
            }
        });
    }
}
