// Stand-in for the maker's title search view: a search bar, hidden until showSearch(), that reports typed text.
package com.brabevel.yyviewsdklibrary.View.searchview;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class YYTitleSearchView extends LinearLayout {
    private final EditText mEditText;
    private OnQueryTextListener mOnQueryTextListener;

    public YYTitleSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));
        mEditText = new EditText(context);
        mEditText.setHint("搜索");
        mEditText.setSingleLine(true);
        addView(text(context, "‹"));
        addView(mEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(text(context, "✕"));
        setVisibility(GONE);

        getChildAt(0).setOnClickListener(v -> onBackPressed());
        getChildAt(2).setOnClickListener(v -> clear());
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mOnQueryTextListener.onQueryTextChange(s.toString());
            }
        });
    }

    private TextView text(Context context, String s) {
        TextView textView = new TextView(context);
        textView.setText(s);
        textView.setTextSize(22);
        textView.setTextColor(Color.parseColor("#666666"));
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        textView.setPadding(pad, 0, pad, 0);
        return textView;
    }

    public void showSearch() {
        setVisibility(VISIBLE);
        mEditText.requestFocus();
        keyboard().showSoftInput(mEditText, 0);
    }

    //搜索栏显示时关闭它并返回true
    public boolean onBackPressed() {
        if (getVisibility() != VISIBLE) {
            return false;
        }
        if (mEditText.length() > 0) {
            clear();
        }
        keyboard().hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        setVisibility(GONE);
        return true;
    }

    private void clear() {
        mEditText.setText("");
        mOnQueryTextListener.onQueryTextCleared();
    }

    private InputMethodManager keyboard() {
        return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public void setOnQueryTextListener(OnQueryTextListener onQueryTextListener) {
        mOnQueryTextListener = onQueryTextListener;
    }

    //提交不回调：本应用只按输入过滤
    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);

        boolean onQueryTextCleared();
    }
}
