/*
 * Shows the games the user can pick for certification, with the user's play labels as a grid in a
 * list header, and saves the label choice when leaving. initView builds both adapters over
 * gamesShowList and mLabelList, and initData fills them from two requests whose callbacks clear,
 * refill and notify. Picking a game asks for its certification state and opens one of four screens
 * based on the answer. Back either finishes at once or submits the selected labels first, and the
 * save request's onAfter closes the screen.
 */
package com.daldenor.voice.peiwan.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.http.okhttp.interfaces.JsonCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.maning.imagebrowserlibrary.utils.StatusBarUtil;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.json.JsonListDataReturn;
import com.daldenor.voice.modle.LinkPlayLableModel;
import com.daldenor.voice.peiwan.adaper.MoreGamesAdapter;
import com.daldenor.voice.peiwan.json.AuthStateBean;
import com.daldenor.voice.peiwan.json.GameBeanX;
import com.daldenor.voice.peiwan.json.MoreGamesModel;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MoreGamesActivity extends BaseActivity implements MoreGamesAdapter.GameSelectListener, SwipeRefreshLayout.OnRefreshListener{
    private QMUITopBar qmuiTopBar;
    @BindView(R.id.more_games_rv)
    RecyclerView moreGamesRv;
    /**
     * Backing list of the game adapter. It is reused, so each load clears and refills it in place
     * rather than swapping the reference.
     */
    private List<MoreGamesModel.GameSpeciesBean> gamesShowList;
    @BindView(R.id.sw_refresh)
    public SwipeRefreshLayout mSwRefresh;

    //标签
    private final List<LinkPlayLableModel> mLabelList = new ArrayList<>();
    /**
     * Set only when the label request returns code 1. While it is false, back skips the save, so
     * nothing is submitted from an empty list.
     */
    private boolean mLabelsLoaded;
    private RecyclerView mRVLinkPlayLabelList;//个人标签

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_more_games;
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        StatusBarUtil.setLightMode(this);
        // The top bar title comes from the caller's "title" extra.
        String gameTitle = getIntent().getStringExtra("title");
        qmuiTopBar = findViewById(R.id.qmui_top_bar);
        // The back button gets the id all_backbtn, which onClick matches.
        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left, R.id.all_backbtn).setOnClickListener(this);
        qmuiTopBar.setTitle(gameTitle);
        mSwRefresh.setOnRefreshListener(this);
        moreGamesRv.setLayoutManager(new LinearLayoutManager(getNowContext()));
        gamesShowList = new ArrayList<>();
        MoreGamesAdapter moreGamesAdapter = new MoreGamesAdapter(this,gamesShowList);
        moreGamesAdapter.setGameSelectListener(this);

        // The label grid lives inside a header view of the game list, so it scrolls with the games
        // and sits above the first game item.
        View labelHeaderView = View.inflate(this, R.layout.view_head_select_play_label, null);
        moreGamesAdapter.addHeaderView(labelHeaderView);
        moreGamesRv.setAdapter(moreGamesAdapter);

        mRVLinkPlayLabelList = labelHeaderView.findViewById(R.id.view_rv_link_play);
        mRVLinkPlayLabelList.setLayoutManager(new GridLayoutManager(getNowContext(),4));
        // Selected labels (is_selected == 1) get white text on the select background. Any other
        // value gets grey text on the unselect background. Both use 12sp text.
        BaseQuickAdapter<LinkPlayLableModel, BaseViewHolder> mLinkPlayLabelAdapter = new BaseQuickAdapter<LinkPlayLableModel, BaseViewHolder>(R.layout.item_link_label,mLabelList) {
            @Override
            protected void convert(BaseViewHolder helper, LinkPlayLableModel item) {
                helper.setText(R.id.tv_label,item.getName());
                TextView label = helper.getView(R.id.tv_label);
                label.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
                if(item.getIs_selected() == 1){
                    label.setTextColor(Color.parseColor("#FFFFFF"));
                    helper.setBackgroundRes(R.id.tv_label,R.drawable.item_link_play_label_select);
                }else{
                    label.setTextColor(Color.parseColor("#808080"));
                    helper.setBackgroundRes(R.id.tv_label,R.drawable.item_link_play_label_unselect);
                }
            }
        };
        mRVLinkPlayLabelList.setAdapter(mLinkPlayLabelAdapter);

        mLinkPlayLabelAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // Toggles one label: 1 becomes 0, and 0 or any other value becomes 1. Only that
                // cell is redrawn. The three-label limit is not checked here but at submit.
                mLabelList.get(position).setIs_selected(mLabelList.get(position).getIs_selected() == 1 ? 0 : 1);
                mLinkPlayLabelAdapter.notifyItemChanged(position);
            }
        });

    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void initData() {
        // Games and labels load independently, so either may arrive first.
        initClassData();
        requestGetLabelList();
    }

    private void initClassData() {
        Api.getAuthGame(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("getClassData", s);
                MoreGamesModel moreGamesModel = new Gson().fromJson(s, MoreGamesModel.class);
                if (moreGamesModel.getCode() == 1) {
                    MoreGamesModel.MoreGamesDataModel listDTO = moreGamesModel.getData();
                    List<MoreGamesModel.GameSpeciesBean> authList = listDTO.getAuth_list();
                    List<MoreGamesModel.GameSpeciesBean> gameSpeciesBeanList = listDTO.getGame_list();
                    if (gameSpeciesBeanList != null) {
                        // The list is cleared only when game_list is present, so the old rows stay
                        // if the server omits it; notifyDataSetChanged still runs either way.
                        gamesShowList.clear();
                        //authList 放在 gamesShowList 的前面
                        gamesShowList.addAll(authList);
                        gamesShowList.addAll(gameSpeciesBeanList);
                    }
                    moreGamesRv.getAdapter().notifyDataSetChanged();
                } else {
                    // A non-1 code shows the server message and leaves the list unchanged.
                    ToastUtils.showShort(moreGamesModel.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }


    /**
     * 获取个人标签
     */
    private void requestGetLabelList() {
        Api.requestGetPlayLabelList(new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonListDataReturn model = JSON.parseObject(s, JsonListDataReturn.class);
                if (model.getCode() == 1) {
                    mLabelList.clear();
                    // Replaces the whole label list with the server's, including each is_selected
                    // flag, so labels the server marks as selected show highlighted.
                    mLabelList.addAll(model.getListFormatData(LinkPlayLableModel.class));
                    mLabelsLoaded = true;
                    mRVLinkPlayLabelList.getAdapter().notifyDataSetChanged();
                }
            }

        });
    }

    @OnClick({})
    @Override
    public void onClick(View view) {
        // Only the top bar back button is handled. It routes through onBackPressed so the labels
        // get saved.
        switch (view.getId()) {
            case R.id.all_backbtn:
                onBackPressed();
                break;
        }
    }

    @Override
    public void GameSelectListener(GameBeanX item) {
        getCertificationState(item);
    }

    /**
     * 查询认证状态
     */
    private void getCertificationState(GameBeanX item) {
        Api.getAuthState(uId, item.getId() + "", new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("getCertificationState", s);
                AuthStateBean authStateBean = new Gson().fromJson(s, AuthStateBean.class);
                // Routing by status: 1 with skill_id "0" opens PublishInformationActivity, and 1
                // with any other skill_id (including null) opens AccompanyGameInfoActivity. Status
                // 4 opens SkillCertificationActivity, and any other status, for example 0 or 2,
                // opens AvatarCertificationActivity. Each screen gets the tapped game under
                // "game".
                if (authStateBean.getCode() == 1) {
                    AuthStateBean.ListBean authState = authStateBean.getData();
                    if (authState.getStatus() == 1) {
                        if ("0".equals(item.getSkill_id())) {
                            Intent intent = new Intent(MoreGamesActivity.this, PublishInformationActivity.class);
                            intent.putExtra("game", item);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(MoreGamesActivity.this, AccompanyGameInfoActivity.class);
                            intent.putExtra("game", item);
                            intent.putExtra("is_auth", "1");
                            startActivity(intent);
                        }
                    } else if (authState.getStatus() == 4) {
                        Intent intent = new Intent(MoreGamesActivity.this, SkillCertificationActivity.class);
                        intent.putExtra("game", item);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(MoreGamesActivity.this, AvatarCertificationActivity.class);
                        intent.putExtra("game", item);
                        intent.putExtra("is_auth", "1");
                        startActivity(intent);
                    }
                } else {
                    ToastUtils.showShort(authStateBean.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    @Override
    protected void onUserLeaveChatRoom(String userId) {

    }

    @Override
    public void onRefresh() {
        // The spinner is cleared right away, before the asynchronous request answers, so it does
        // not track loading.
        initClassData();
        mSwRefresh.setRefreshing(false);
    }

    /**
     * Before the labels have loaded, back finishes directly. Otherwise the screen closes in
     * requestSubmitTag's onAfter, or stays open when more than three labels are picked.
     */
    @Override
    public void onBackPressed() {
        if (!mLabelsLoaded) {
            finish();
            return;
        }
        requestSubmitTag();
    }

    /**
     * 提交标签
     */
    private void requestSubmitTag() {
        StringBuilder builder = new StringBuilder();
        int selectCount = 0;
        // Builds a comma-terminated id list. Selecting ids 5 and 9 gives "5,9,". Selecting none
        // gives an empty string, which is still sent.
        for (LinkPlayLableModel linkPlayLableModel : mLabelList) {
            if(linkPlayLableModel.getIs_selected() == 1){
                builder.append(linkPlayLableModel.getId());
                builder.append(",");
                selectCount++;
            }
        }
        // With four or more labels selected, the toast warns of the three-label limit and the
        // method returns without saving, so the screen stays open.
        if(selectCount > 3){
            ToastUtils.showShort("最多可以设置3个标签~");
            return;
        }
        Api.requestSavePlayUserPlayTag(builder.toString(), new JsonCallback() {
            @Override
            public void onBefore(BaseRequest request) {
                showLoadingDialog("正在保存...");
            }

            @Override
            public void onAfter(String s, Exception e) {
                hideLoadingDialog();
                finish();
            }

            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonListDataReturn model = JSON.parseObject(s, JsonListDataReturn.class);
                // Code 1 shows a short success toast. Any other code shows the server message for
                // longer.
                if (model.getCode() == 1) {
                    ToastUtils.showShort("保存成功");
                } else {
                    ToastUtils.showLong(model.getMsg());
                }
            }
        });
    }

    @Override
    protected Context getNowContext() {
        return this;
    }
}
