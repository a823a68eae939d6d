/*
 * Lets the user rate the other side of a finished video call by choosing impression labels. start
 * opens the screen with that user's id in TO_USER_ID. initData reads the id and binds the config's
 * label table to the flow layout, one tag per entry. The submit button joins the selected label
 * names with commas and sends them with the target id. The server's message is shown on every
 * reply, and the screen closes only on a success code.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.JsonRequestBase;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.bean.VisualizelTag;
import com.http.okhttp.interfaces.JsonCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * After a video call: the caller gives the other side impression labels (the config's label
 * table) and submits them (extra TO_USER_ID = the other side).
 */
public class CuckooVideoEndEvaluateActivity extends BaseActivity {

    public static final String TO_USER_ID = "TO_USER_ID";

    @BindView(R.id.id_flowlayout)
    TagFlowLayout id_flow_layout;

    private final List<VisualizelTag> labels = new ArrayList<>();
    private String toUserId;

    /**
     * Entry point for callers: puts toUserId in the TO_USER_ID extra and starts the screen from
     * the given context.
     */
    public static void start(Context context, String toUserId) {
        Intent intent = new Intent(context, CuckooVideoEndEvaluateActivity.class);
        intent.putExtra(TO_USER_ID, toUserId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_cuckoo_video_end_evaluate;
    }

    @Override
    protected boolean hasTopBar() {
        return true;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        getTopBar().setTitle(getString(R.string.video_end_evaluate));
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {
        // Null if the screen was started without TO_USER_ID; submit sends it as it is.
        toUserId = getIntent().getStringExtra(TO_USER_ID);
        // A config without a label table leaves labels empty, and no tags appear.
        if (ConfigModel.getInitData().getVisualize_table() != null) {
            labels.addAll(ConfigModel.getInitData().getVisualize_table());
        }
        id_flow_layout.setAdapter(new TagAdapter<VisualizelTag>(labels) {
            @Override
            public View getView(FlowLayout parent, int position, VisualizelTag tag) {
                TextView item = (TextView) LayoutInflater.from(getNowContext())
                        .inflate(R.layout.view_filter_unselect_tag, id_flow_layout, false);
                item.setText(tag.getVisualize_name());
                item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                item.setBackgroundResource(R.drawable.selector_fliter_tag);
                return item;
            }
        });
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onUserLeaveChatRoom(String userId) {

    }

    /**
     * ButterKnife binds this to the submit button. The id check stops any other view routed to
     * onClick from submitting.
     */
    @OnClick(R.id.tv_submit)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_submit) {
            submit();
        }
    }

    private void submit() {
        StringBuilder sb = new StringBuilder();
        // Selected positions index labels, which follows the order of the config table. Selecting
        // the tags named Warm and Patient yields "Warm,Patient".
        for (Integer pos : id_flow_layout.getSelectedList()) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(labels.get(pos).getVisualize_name());
        }
        // With no selection the builder stays empty, so a toast is shown and nothing is sent.
        if (TextUtils.isEmpty(sb)) {
            ToastUtils.showShort(R.string.text1);
            return;
        }
        showLoadingDialog(getString(R.string.loading_now_submit_data));
        Api.doVideoEndEvaluate(toUserId, sb.toString(), new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                hideLoadingDialog();
                JsonRequestBase json = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                // The message is shown for success and failure alike. Only code 1 closes the
                // screen, so the user can retry a failed submit.
                ToastUtils.showShort(json.getMsg());
                if (json.getCode() == 1) {
                    finish();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // The dialog is also hidden on a network error, and the selection stays as it was
                // for another try.
                hideLoadingDialog();
            }
        });
    }
}
