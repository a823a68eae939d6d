/*
 * Shows the guild the user manages, fetched with Api.getGuildInfo on every onResume so that coming
 * back from the member, request or income screens reloads the figures. The response fills in the
 * name, introduction, member count, day and total income and the logo. It also stores the guild id
 * that the member and request screens need. Clicks on the three entries reach the shared onClick
 * through ButterKnife's OnClick binding.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.utils.GlideUtils;
import com.http.okhttp.api.Api;
import com.http.okhttp.api.ApiUtils;
import com.http.okhttp.interfaces.JsonCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.utils.UIHelp;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 公会管理: the guild I lead (logo, name, introduction, members, income today and in all), with
 * its members, the requests to join and the members' income records.
 */
public class CuckooGuildManageActivity extends BaseActivity {

    /**
     * ButterKnife-bound views; they must be bound before the first info response fills them.
     */
    @BindView(R.id.tv_introduce)
    TextView tv_introduce;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_logo)
    CircleImageView iv_logo;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_day_total)
    TextView tv_day_total;
    @BindView(R.id.tv_total)
    TextView tv_total;

    /**
     * Null until the first successful info response, so the member and request entries do nothing
     * before then.
     */
    private String guildId;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_cuckoo_guild_manage;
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
        getTopBar().setTitle(getString(R.string.guild_manage));
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Members and income change on the screens this one opens.
        requestData();
    }

    private void requestData() {
        Api.getGuildInfo(new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                // A response that arrives after the screen has started closing is ignored.
                if (isFinishing()) {
                    return;
                }
                JSONObject json = ApiUtils.getJsonObj2(s);
                JSONObject data = json.getJSONObject("data");
                // A failed code or missing data shows the message and leaves the earlier values
                // and guildId as they were.
                if (json.getIntValue("code") != 1 || data == null) {
                    ToastUtils.showShort(json.getString("msg"));
                    return;
                }
                // Stored for the entry clicks below, which pass it to the next screens.
                guildId = data.getString("id");
                tv_name.setText(data.getString("name"));
                tv_introduce.setText(data.getString("introduce"));
                tv_num.setText(data.getString("num"));
                tv_day_total.setText(data.getString("day_total"));
                tv_total.setText(data.getString("total"));
                GlideUtils.loadImgToView(data.getString("logo"), iv_logo);
            }
        });
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onUserLeaveChatRoom(String userId) {

    }

    @OnClick({R.id.ll_manage, R.id.ll_apply, R.id.ll_select_income})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_manage:
                if (guildId != null) {
                    UIHelp.showGuildUserManage(this, guildId);
                }
                break;
            case R.id.ll_apply:
                if (guildId != null) {
                    UIHelp.showGuildApplyUserManage(this, guildId);
                }
                break;
            // The income log takes no guild id, so it opens even before the info has loaded.
            case R.id.ll_select_income:
                UIHelp.showSelectIncomeLog(this);
                break;
        }
    }
}
