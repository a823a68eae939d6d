/*
 * Bottom dialog at 80% of the screen height that requests the game list from the server during
 * construction and shows it with MoreGamesAdapter. Picking a game dismisses the dialog and then
 * reports the game's id as text plus its name through SelectItemListener. Because dismiss calls
 * onDissmissListener without a check, the listener must be set before the dialog can be closed.
 */
package com.daldenor.voice.peiwan.dialog;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.dialog.BGDialogBase;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.peiwan.adaper.MoreGamesAdapter;
import com.daldenor.voice.peiwan.json.GameBeanX;
import com.daldenor.voice.peiwan.json.MoreGamesModel;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 陪玩游戏列表弹框
 */
public class AccompanyGameListDialog extends BGDialogBase implements View.OnClickListener {

    /**
     * Assigned by ButterKnife.bind in init through the generated binding class; it is null before
     * that call.
     */
    @BindView(R.id.more_games_rv)
    RecyclerView moreGamesRv;
    private SelectItemListener selectItemListener;
    private Context context;
    private List<MoreGamesModel.GameSpeciesBean> gamesShowList;

    public AccompanyGameListDialog(Context context) {
        super(context, R.style.accompany_dialog_anim);
        this.context = context;
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_accompany_game_list_layout);
        // Binding must happen before initData, because the request callback writes to moreGamesRv.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.BOTTOM);
        // The screen height times 0.8, truncated; for example, a 2000 px screen gives 1600 px.
        setHeight((int) (ScreenUtils.getScreenHeight() * 0.8));
        paddings(0);
        initView();
        initData();
    }

    @OnClick({

    })
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }


    private void initData() {
        initClassData();
    }

    private void initClassData() {
        // Sent with the stored user id each time the dialog is built. The adapter is only created
        // when the response arrives, so the list is empty until then.
        Api.getClassData("/playwith_api/get_game_list", SaveData.getInstance().id, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("getClassData", s);
                // The response is parsed into MoreGamesModel with Gson. A code of 1 builds the
                // list, and any other code shows the server's msg as a toast.
                MoreGamesModel moreGamesModel = new Gson().fromJson(s, MoreGamesModel.class);
                if (moreGamesModel.getCode() == 1) {
                    List<MoreGamesModel.GameSpeciesBean> list = moreGamesModel.getData().getList();
                    gamesShowList = new ArrayList<>();
                    // A null list from the server produces an empty list rather than an error.
                    if (list != null) {
                        gamesShowList.addAll(list);
                    }
                    moreGamesRv.setLayoutManager(new LinearLayoutManager(context));
                    MoreGamesAdapter gamesAdapter = new MoreGamesAdapter(context, gamesShowList);
                    moreGamesRv.setAdapter(gamesAdapter);
                    gamesAdapter.setGameSelectListener(new MoreGamesAdapter.GameSelectListener() {
                        @Override
                        public void GameSelectListener(GameBeanX gameBeanX) {
                            // Dismiss runs first, so onDissmissListener fires before
                            // onSelectItemListener. The numeric id is turned into text by string
                            // concatenation.
                            dismiss();
                            selectItemListener.onSelectItemListener(gameBeanX.getId() + "", gameBeanX.getName());
                        }
                    });
                } else {
                    ToastUtils.showShort(moreGamesModel.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                Log.e("getClassData", "load failed", e);
                ToastUtils.showShort(R.string.network_error);
            }
        });
    }

    private void initView() {
    }

    @Override
    public void dismiss() {
        selectItemListener.onDissmissListener();
        super.dismiss();
    }

    public void setSelectItemListener(SelectItemListener selectItemListener) {
        this.selectItemListener = selectItemListener;
    }

    /**
     * gameId carries the game's id as text and game carries its display name.
     */
    public interface SelectItemListener {
        void onSelectItemListener(String gameId, String game);

        void onDissmissListener();
    }

}
