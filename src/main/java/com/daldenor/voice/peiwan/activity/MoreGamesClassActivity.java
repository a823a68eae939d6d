/*
 * Lists games for the user to choose from, in one of two modes set by the "whereIn" extra. In
 * "more" mode the title is select_calss and a tap opens AccompanyUserActivity for that game. In
 * any other mode, including a missing extra, a tap returns the game to the caller as a result and
 * closes. Each successful load builds a new list, layout manager and adapter, so the RecyclerView
 * stays empty until the first response.
 */
package com.daldenor.voice.peiwan.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.maning.imagebrowserlibrary.utils.StatusBarUtil;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.peiwan.adaper.MoreGamesAdapter;
import com.daldenor.voice.peiwan.json.GameBeanX;
import com.daldenor.voice.peiwan.json.MoreGamesModel;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MoreGamesClassActivity extends BaseActivity implements MoreGamesAdapter.GameSelectListener, SwipeRefreshLayout.OnRefreshListener {
    private QMUITopBar qmuiTopBar;
    @BindView(R.id.more_games_rv)
    RecyclerView moreGamesRv;
    private List<MoreGamesModel.GameSpeciesBean> gamesShowList;
    /**
     * Mode flag read once in initView and checked again on every tap.
     */
    private String whereIn;
    @BindView(R.id.sw_refresh)
    public SwipeRefreshLayout mSwRefresh;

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
        whereIn = getIntent().getStringExtra("whereIn");
        qmuiTopBar = findViewById(R.id.qmui_top_bar);
        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left, R.id.all_backbtn).setOnClickListener(this);
        qmuiTopBar.setTitle("more".equals(whereIn) ? getResources().getString(R.string.select_calss) : getResources().getString(R.string.select_accompany_game));
        mSwRefresh.setOnRefreshListener(this);
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void initData() {
        initClassData();
    }

    private void initClassData() {
        Api.getGameListData(0, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("getClassData",s);
                MoreGamesModel moreGamesModel = new Gson().fromJson(s,MoreGamesModel.class);
                if (moreGamesModel.getCode() == 1) {
                    MoreGamesModel.MoreGamesDataModel listDTO = moreGamesModel.getData();
                    List<MoreGamesModel.GameSpeciesBean> gameSpeciesBeanList = listDTO.getList();
                    // A fresh list each time. The old adapter keeps its own list and is replaced
                    // below, so refreshes do not clear in place.
                    gamesShowList = new ArrayList<>();
                    if (gameSpeciesBeanList != null) {
                        gamesShowList.addAll(gameSpeciesBeanList);
                    }
                    // The layout manager and adapter are set only here, on success, so a failed
                    // first load leaves the list without either.
                    moreGamesRv.setLayoutManager(new LinearLayoutManager(getNowContext()));
                    MoreGamesAdapter moreGamesAdapter = new MoreGamesAdapter(MoreGamesClassActivity.this,gamesShowList);
                    moreGamesRv.setAdapter(moreGamesAdapter);
                    moreGamesAdapter.setGameSelectListener(MoreGamesClassActivity.this);
                } else {
                    ToastUtils.showShort(moreGamesModel.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call,response,e);
                // The exception message is shown only when an exception is present.
                if (e != null) {
                    ToastUtils.showShort(e.getMessage());
                }
            }
        });
    }

    @OnClick({})
    @Override
    public void onClick(View view) {
        // The top bar back button finishes directly, with no result set.
        switch (view.getId()) {
            case R.id.all_backbtn:
                finish();
                break;
        }
    }

    @Override
    public void GameSelectListener(GameBeanX item) {
        if ("more".equals(whereIn)) {
            // The id and name are passed as strings under gameId and gameName, and this screen
            // stays open underneath.
            startActivity(new Intent(getNowContext(), AccompanyUserActivity.class).putExtra("gameId",""+item.getId()).putExtra("gameName",""+item.getName()));
        } else {
            // Result mode: the tapped game goes back under "gameData" with RESULT_OK.
            Intent intent = new Intent();
            intent.putExtra("gameData", item);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onUserLeaveChatRoom(String userId) {

    }

    @Override
    public void onRefresh() {
        // As in the game list screen, the spinner is stopped before the request answers.
        initClassData();
        mSwRefresh.setRefreshing(false);
    }

    @Override
    protected Context getNowContext() {
        return this;
    }
}
