/*
 * Lists tasks with their name, coin reward in the system currency and a state button. An is_out
 * value of 1 marks a task as done, so the button shows the completed string, is disabled, and uses
 * the finished background and its text colour. Any other value gives the do-the-task string, an
 * enabled button, and the unfinished background and colour.
 */
package com.daldenor.voice.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.http.okhttp.base.ConfigModel;
import com.daldenor.voice.R;
import com.daldenor.voice.json.TaskDataBean;

import java.util.List;

public class TaskListAdapter extends BaseQuickAdapter<TaskDataBean.DataBean, BaseViewHolder> {

    public TaskListAdapter(Context mContext, List<TaskDataBean.DataBean> data) {
        super(R.layout.item_task_layout_layout, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskDataBean.DataBean item) {

        helper.setText(R.id.task_title_tv, item.getName());
        // A coin value of 50 becomes "(50", then the currency name, then ")".
        helper.setText(R.id.task_money_tv, "(" + item.getCoin() + ConfigModel.getInitData().getSystem_currency_name() + ")");
        helper.setText(R.id.task_state_tv, item.getIs_out() == 1 ? mContext.getResources().getString(R.string.completed) : mContext.getResources().getString(R.string.do_the_task));
        helper.getView(R.id.task_state_tv).setEnabled(item.getIs_out() == 1 ? false : true);
        helper.getView(R.id.task_state_tv).setBackgroundResource(item.getIs_out() == 1 ? R.drawable.self_task_state_finish_drawable : R.drawable.self_task_state_unfinish_drawable);
        helper.setTextColor(R.id.task_state_tv, Color.parseColor(item.getIs_out() == 1 ? "#999999" : "#FFFFFF"));
        // A disabled view does not dispatch clicks, so this child click only fires for tasks whose
        // is_out is not 1.
        helper.addOnClickListener(R.id.task_state_tv);
    }
}
