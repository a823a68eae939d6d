package com.daldenor.voice.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.TargetUserData;
import com.ixnenor.common.utils.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.base.SaveData;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.TaskListAdapter;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.dialog.CuckooShareDialog;
import com.daldenor.voice.json.TaskDataBean;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MyTaskActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener{

    private RecyclerView taskListRv;
    /**
     * Backing list handed to the adapter in initView; it is refilled in place rather than
     * replaced, so the adapter keeps seeing the same list object.
     */
    List<TaskDataBean.DataBean> taskList = new ArrayList<>();
    private TaskListAdapter taskListAdapter;
    private Intent intent;

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        taskListRv = findViewById(R.id.task_list_rv);
        taskListRv.setLayoutManager(new LinearLayoutManager(this));
        // Inflated without a parent, then added as an adapter header so it scrolls above the task
        // rows.
        View headView = LayoutInflater.from(this).inflate(R.layout.task_head_layout, null, false);
        taskListAdapter = new TaskListAdapter(this, taskList);
        taskListAdapter.addHeaderView(headView);
        taskListRv.setAdapter(taskListAdapter);
        // Task rows report clicks on their child views here; onItemChildClick only acts on the
        // task_state_tv button.
        taskListAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onUserLeaveChatRoom(String room) {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_my_task_layout;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not once, so the list reflects progress made on the screens opened
        // from this one.
        Api.getTaskListData( new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                TaskDataBean taskDataBean = new Gson().fromJson(s, TaskDataBean.class);
                if(taskDataBean.getCode() == 1){
                    List<TaskDataBean.DataBean> taskbeans = taskDataBean.getData();
                    // Clearing before addAll keeps repeated resumes from stacking duplicate rows.
                    taskList.clear();
                    taskList.addAll(taskbeans);
                    taskListAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort(taskDataBean.getMsg());
                }
            }
        });
    }

    @OnClick(R.id.all_backbtn)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.all_backbtn) {
            finish();
        }
    }

    /**
     * Builds the share dialog for the signed-in user's own id with the block button hidden, points
     * it at the invite URL from CommonUtils, then calls its onClickPyq action directly.
     */
    private void showFloatMeun() {
        TargetUserData targetUserData = new TargetUserData();
        targetUserData.setUid(""+SaveData.getInstance().id);
        targetUserData.setHaveBlackBtn(false);
        CuckooShareDialog cuckooSharDialog = new CuckooShareDialog(MyTaskActivity.this, targetUserData, "",false);
        cuckooSharDialog.setShareUrl(CommonUtils.getShareInviteUrl());
        cuckooSharDialog.onClickPyq();
    }

    /**
    * 去完成任务
    * */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if(view.getId() == R.id.task_state_tv){
            toDoTask(taskList.get(position).getId());
        }
    }

    private void toDoTask(int id) {
      // Id 2 opens PushDynamicActivity, 4 the invite web page and 5 the share dialog; 3, 6, 7, 8
      // and 9 restart MainActivity on tab 3, 2, 2, 2 and 1 respectively; any other id does
      // nothing.
      switch (id){
          case 2://发动态
              intent = new Intent(MyTaskActivity.this, PushDynamicActivity.class);
              startActivity(intent);
                break;
          case 3:
              toMainActiviry(3);
              break;
          case 4:
              // The invite page URL comes from the startup config (app_h5 invited_share_url) and
              // opens under the invite-friend title.
              InviteWebViewActivity.openH5Activity(this, true, getString(R.string.mine_invite_friend),
                      ConfigModel.getInitData().getApp_h5().getInvited_share_url());
                break;
          case 5:
              showFloatMeun();
                break;
          case 6:
              toMainActiviry(2);
                break;
          case 7:
              toMainActiviry(2);
              break;
          case 8:
              toMainActiviry(2);
              break;
          case 9:
              toMainActiviry(1);
                break;
      }
    }

    private void toMainActiviry(int currentitem) {
        Intent intent = new Intent(MyTaskActivity.this, MainActivity.class);
        intent.putExtra("currentItem", currentitem);
        // NEW_TASK with CLEAR_TASK finishes every activity in the current task, this one included,
        // so MainActivity starts alone and receives the tab index in the currentItem extra.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
