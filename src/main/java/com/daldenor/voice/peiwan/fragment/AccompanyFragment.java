package com.daldenor.voice.peiwan.fragment;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.FragAdapter;
import com.daldenor.voice.base.BaseFragment;
import com.daldenor.voice.peiwan.activity.AccompanyUserActivity;
import com.daldenor.voice.peiwan.activity.BecomeAccompanyActivity;
import com.daldenor.voice.peiwan.activity.MoreGamesClassActivity;
import com.daldenor.voice.peiwan.adaper.ClassTypeAdapter;
import com.daldenor.voice.peiwan.json.GameBeanX;
import com.daldenor.voice.peiwan.json.MoreGamesModel;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The play-with tab of the main screen (shown when the config enables it): a grid of the games
 * (Api.getGameListData; a game opens its players, "more" the full game list), an entry to become a
 * player, and the recommended / followed players (HomeTypeContentFragment pages).
 */
public class AccompanyFragment extends BaseFragment {

    /** Games shown in the grid before "more". */
    private static final int MAX_GAMES = 10;

    private RecyclerView gamesRv;
    private ClassTypeAdapter gamesAdapter;
    private final List<GameBeanX> games = new ArrayList<>();

    @Override
    protected int getRes() {
        return R.layout.fragment_accompany;
    }

    @Override
    protected void initView(View view) {
        gamesRv = view.findViewById(R.id.accompany_games_rv);
        gamesRv.setLayoutManager(new GridLayoutManager(getContext(), 5));
        gamesAdapter = new ClassTypeAdapter(getContext(), games);
        gamesRv.setAdapter(gamesAdapter);
        gamesAdapter.setChildGameSelectListener(new ClassTypeAdapter.ChildGameSelectListener() {
            @Override
            public void onChildGameSelectListener(GameBeanX game) {
                startActivity(new Intent(getContext(), AccompanyUserActivity.class)
                        .putExtra("gameId", "" + game.getId())
                        .putExtra("gameName", "" + game.getName()));
            }
        });
        view.findViewById(R.id.accompany_more_games_tv).setOnClickListener(this);
        view.findViewById(R.id.accompany_become_tv).setOnClickListener(this);

        ViewPager vp = view.findViewById(R.id.accompany_vp);
        TabLayout tab = view.findViewById(R.id.accompany_tab);
        ArrayList<Fragment> pages = new ArrayList<>();
        pages.add(HomeTypeContentFragment.newInstance("0"));
        pages.add(HomeTypeContentFragment.newInstance("-1"));
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.accompany_tab_recommend));
        titles.add(getString(R.string.accompany_tab_follow));
        FragAdapter adapter = new FragAdapter(getChildFragmentManager(), pages);
        adapter.setTitleList(titles);
        vp.setAdapter(adapter);
        tab.setupWithViewPager(vp);
    }

    @Override
    protected void initSet(View view) {
    }

    @Override
    protected void initDate(View view) {
    }

    @Override
    public void fetchData() {
        requestGames();
    }

    @Override
    public void onRefresh() {
        requestGames();
    }

    private void requestGames() {
        Api.getGameListData(0, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (!isAdded()) {
                    return;
                }
                MoreGamesModel model = new Gson().fromJson(s, MoreGamesModel.class);
                if (model.getCode() != 1) {
                    ToastUtils.showShort(model.getMsg());
                    return;
                }
                games.clear();
                MoreGamesModel.MoreGamesDataModel data = model.getData();
                if (data != null && data.getList() != null) {
                    for (MoreGamesModel.GameSpeciesBean species : data.getList()) {
                        if (species.getGame_list() == null) {
                            continue;
                        }
                        for (GameBeanX game : species.getGame_list()) {
                            if (games.size() < MAX_GAMES) {
                                games.add(game);
                            }
                        }
                    }
                }
                gamesAdapter.setNewData(games);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.accompany_more_games_tv:
                startActivity(new Intent(getContext(), MoreGamesClassActivity.class).putExtra("whereIn", "more"));
                break;
            case R.id.accompany_become_tv:
                startActivity(new Intent(getContext(), BecomeAccompanyActivity.class));
                break;
            default:
                break;
        }
    }
}
