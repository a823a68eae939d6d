/*
 * Lets the user pick image labels from the label table in the app's config and saves the choice to
 * the profile. initData copies the table into labels and binds one tag view per entry to the flow
 * layout. The top bar's save button runs clickSave, which joins the names of the selected tags
 * with commas and sends them with the user's uid and token. On a success code the joined text goes
 * back to the caller as the result extra "label" and the screen closes. Otherwise the server's
 * message is shown and the screen stays open.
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

import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.JsonRequestBase;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.bean.VisualizelTag;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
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
 * Picks the user's image labels from the config's label table (tab_flow) and saves them as the
 * profile's "label" (comma-separated names); the saved text goes back as the result "label".
 */
public class CuckooSelectLabelActivity extends BaseActivity {

    @BindView(R.id.tab_flow)
    TagFlowLayout tab_flow;

    /**
     * Kept in the same order as the config table, so a selected position from the flow layout
     * indexes straight into it.
     */
    private final List<VisualizelTag> labels = new ArrayList<>();

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_cuckoo_select_label;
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
        getTopBar().setTitle(getString(R.string.select_label));
        getTopBar().addRightTextButton(getString(R.string.save), R.id.select_label_save_btn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickSave();
                    }
                });
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {
        // A config without a label table leaves labels empty, and the flow layout then shows no
        // tags.
        if (ConfigModel.getInitData().getVisualize_table() != null) {
            labels.addAll(ConfigModel.getInitData().getVisualize_table());
        }
        tab_flow.setAdapter(new TagAdapter<VisualizelTag>(labels) {
            @Override
            public View getView(FlowLayout parent, int position, VisualizelTag tag) {
                // Passing false returns the inflated view unattached, and the flow layout places
                // the returned view itself.
                TextView item = (TextView) LayoutInflater.from(getNowContext())
                        .inflate(R.layout.view_filter_unselect_tag, tab_flow, false);
                item.setText(tag.getVisualize_name());
                item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                item.setBackgroundResource(R.drawable.selector_fliter_tag);
                return item;
            }
        });
    }

    private void clickSave() {
        StringBuilder sb = new StringBuilder();
        // Selecting the tags named Calm and Funny gives "Calm,Funny". A comma goes before every
        // name except the first.
        for (Integer pos : tab_flow.getSelectedList()) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(labels.get(pos).getVisualize_name());
        }
        final String label = sb.toString();
        // With nothing selected the string is empty, and a toast refuses it before any request is
        // sent.
        if (TextUtils.isEmpty(label)) {
            ToastUtils.showShort(R.string.text1);
            return;
        }
        HttpParams params = new HttpParams();
        params.put("uid", uId, new boolean[0]);
        params.put("token", uToken, new boolean[0]);
        params.put("label", label, new boolean[0]);
        // Both onSuccess and onError hide the loading dialog, so every reply path closes it.
        showLoadingDialog(getString(R.string.loading_now_submit_data));
        Api.saveUserDataLadel(params, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                hideLoadingDialog();
                JsonRequestBase json = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                if (json.getCode() == 1) {
                    Intent intent = new Intent();
                    // The caller receives exactly the string that was sent, not a value read back
                    // from the server.
                    intent.putExtra("label", label);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtils.showShort(json.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                hideLoadingDialog();
            }
        });
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onUserLeaveChatRoom(String userId) {

    }
}
