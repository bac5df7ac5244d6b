// Stand-in for the maker's file picker: a dialog that browses the real folders and files of external storage.
package com.brabevel.yyfilepickerlibrary.SDK;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Environment;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class YYPickSDK {
    private static final YYPickSDK ourInstance = new YYPickSDK();
    private Context mContext;

    public static YYPickSDK getInstance(Context context) {
        ourInstance.mContext = context;
        return ourInstance;
    }

    private YYPickSDK() {
    }

    //选择文件夹
    public void choseFolder(final OnFolderListener listener) {
        new Browser(mContext, null, 0) {
            @Override
            void done(boolean ok) {
                if (ok) {
                    listener.result(true, "", mDir.getAbsolutePath());
                } else {
                    listener.result(false, "已取消", null);
                }
            }
        };
    }

    //选择后缀为ext的文件，最多maxCount个
    public void choseFile(String ext, int maxCount, boolean b, final OnPickListener listener) {
        new Browser(mContext, "." + ext, maxCount) {
            @Override
            void done(boolean ok) {
                if (ok && mPicked.size() > 0) {
                    listener.result(true, "", mPicked);
                } else {
                    listener.result(false, "已取消", null);
                }
            }
        };
    }

    public interface OnFolderListener {
        void result(boolean success, String msg, String path);
    }

    public interface OnPickListener {
        void result(boolean success, String msg, List<String> files);
    }

    //浏览对话框：点文件夹进入，点“..”返回上一级，点文件选中或取消选中
    private abstract static class Browser {
        final File mRoot = Environment.getExternalStorageDirectory();
        final String mExt;
        final int mMaxCount;
        final List<String> mPicked = new ArrayList<>();
        final List<File> mItems = new ArrayList<>();
        final ArrayAdapter<String> mAdapter;
        final AlertDialog mDialog;
        File mDir = mRoot;
        boolean mDone;

        Browser(Context context, String ext, int maxCount) {
            mExt = ext;
            mMaxCount = maxCount;
            mAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
            ListView listView = new ListView(context);
            listView.setAdapter(mAdapter);
            listView.setOnItemClickListener((parent, view, position, id) -> pick(mItems.get(position)));
            mDialog = new AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
                    .setTitle(mRoot.getAbsolutePath())
                    .setView(listView)
                    .setPositiveButton(ext == null ? "选择此文件夹" : "确定", (dialog, which) -> {
                        mDone = true;
                        done(true);
                    })
                    .setNegativeButton("取消", null)
                    .setOnDismissListener(dialog -> {
                        if (!mDone) done(false);
                    })
                    .create();
            if (!(context instanceof Activity)) {
                mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            }
            mDialog.show();
            open(mRoot);
        }

        abstract void done(boolean ok);

        void pick(File file) {
            if (file.isDirectory()) {
                open(file);
            } else if (mPicked.remove(file.getAbsolutePath())) {
                open(mDir);
            } else {
                if (mPicked.size() >= mMaxCount) mPicked.remove(0);
                mPicked.add(file.getAbsolutePath());
                open(mDir);
            }
        }

        void open(File dir) {
            mDir = dir;
            mItems.clear();
            mAdapter.clear();
            if (!dir.equals(mRoot)) {
                mItems.add(dir.getParentFile());
                mAdapter.add("..");
            }
            File[] files = dir.listFiles();
            if (files != null) {
                Arrays.sort(files);
                for (File f : files) {
                    if (f.isDirectory()) {
                        mItems.add(f);
                        mAdapter.add(f.getName() + "/");
                    }
                }
                for (File f : files) {
                    if (mExt != null && f.isFile() && f.getName().endsWith(mExt)) {
                        mItems.add(f);
                        mAdapter.add((mPicked.contains(f.getAbsolutePath()) ? "✓ " : "") + f.getName());
                    }
                }
            }
            mDialog.setTitle(dir.getAbsolutePath() + (mExt == null ? "" : "（已选" + mPicked.size() + "）"));
        }
    }
}
