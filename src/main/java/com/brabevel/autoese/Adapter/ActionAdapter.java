/*
 * RecyclerView adapter that shows an editable list of ActionBean items. The constructor sets the
 * layout manager and a move listener, and each row can edit its delay, add itself to favorites,
 * start a drag from its handle or delete itself. Edits change the beans and the list in place, and
 * sortNum is renumbered after every move or delete so it matches list order. The action list
 * itself is not saved here; only the favorites list is written.
 */
package com.brabevel.autoese.Adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;
import com.brabevel.autoese.AutoUtils.Enum.ActionEnum;
import com.brabevel.autoese.Bean.SQL.ActionBean;
import com.brabevel.autoese.R;
import com.brabevel.autoese.Util.DataUtil;
import com.brabevel.autoese.Util.LayoutDialogUtil;
import com.brabevel.autoese.Util.MathUtils;
import com.brabevel.autoese.Util.ToastUtil;

import java.util.Collections;
import java.util.List;

/**
 * 动作列表：改延时、删除、收藏、拖动排序
 */
public class ActionAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private SwipeMenuRecyclerView mRecyclerView;
    private List<ActionBean> mList;

    //@param mode 1 = 编辑界面
    public ActionAdapter(int mode, SwipeMenuRecyclerView recyclerView, List<ActionBean> list) {
        this.mContext = recyclerView.getContext();
        this.mRecyclerView = recyclerView;
        this.mList = list;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Long-press dragging is off, so a drag starts only from the handle's touch listener.
        mRecyclerView.setLongPressDragEnabled(false);
        mRecyclerView.setOnItemMoveListener(new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                // The library reports each step as the row passes a neighbor, so dragging row 0 to
                // 2 arrives as swap(0,1) and then swap(1,2).
                int fromPosition = srcHolder.getAdapterPosition();
                int toPosition = targetHolder.getAdapterPosition();
                Collections.swap(mList, fromPosition, toPosition);
                notifyItemMoved(fromPosition, toPosition);
                resetSortNum();
                return true;
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
            }
        });
    }

    /**
     * Sets each sortNum to its index, so [A, B, C] with B deleted becomes A=0 and C=1.
     */
    private void resetSortNum() {
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setSortNum(i);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_action, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        View itemView = holder.itemView;
        TextView delay = itemView.findViewById(R.id.id_action_delay);
        final ActionBean actionBean = mList.get(position);
        String name = actionBean.getActionName();
        if (actionBean.getActionType() == ActionEnum.ACTION_CLICK_XY) {
            // A coordinate click shows its point after the name, for example name（120,340）.
            name = name + "（" + actionBean.getX() + "," + actionBean.getY() + "）";
        }
        ((TextView) itemView.findViewById(R.id.id_action_name)).setText(name);
        // The unit comes from the bean and appears in both the label and the dialog title; the
        // number entered is stored in that same unit.
        final String unit = actionBean.getIsMsUnit() ? "毫秒" : "秒";
        delay.setText("延时：" + actionBean.getDelayTime() + unit);
        delay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutDialogUtil.getInstance().edit(mContext, InputType.TYPE_CLASS_NUMBER, "延时（" + unit + "）", "请输入延时", actionBean.getDelayTime() + "", new LayoutDialogUtil.EditMethod() {
                    @Override
                    public void edit(String content) {
                        // Empty input keeps the old delay.
                        if (TextUtils.isEmpty(content)) {
                            return;
                        }
                        actionBean.setDelayTime(MathUtils.parseInt(content));
                        notifyDataSetChanged();
                    }
                });
            }
        });
        itemView.findViewById(R.id.id_action_drag).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The drag starts on the first touch of the handle; returning false lets the
                    // event continue to other handlers.
                    mRecyclerView.startDrag(holder);
                }
                return false;
            }
        });
        itemView.findViewById(R.id.id_action_love).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Favorites are read fresh, appended and written back on every tap, so tapping
                // twice stores the action twice.
                List<ActionBean> loveList = DataUtil.getLoveList(mContext);
                loveList.add(actionBean);
                DataUtil.setLoveList(mContext, loveList);
                ToastUtil.success("已加入收藏！");
            }
        });
        itemView.findViewById(R.id.id_action_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by object rather than position, so a row whose bound position is stale
                // still removes its own bean.
                mList.remove(actionBean);
                resetSortNum();
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
