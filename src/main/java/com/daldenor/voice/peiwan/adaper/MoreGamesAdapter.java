/*
 * Lists game categories, each row showing a type name over a five-column grid of its games
 * rendered by ClassTypeAdapter. A tap on a game goes from ClassTypeAdapter's child listener,
 * through this adapter, to the GameSelectListener the host sets. The host therefore gets one
 * callback no matter which category holds the game.
 */
package com.daldenor.voice.peiwan.adaper;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.R;
import com.daldenor.voice.peiwan.json.GameBeanX;
import com.daldenor.voice.peiwan.json.MoreGamesModel;

import java.util.List;

public class MoreGamesAdapter extends BaseQuickAdapter<MoreGamesModel.GameSpeciesBean, BaseViewHolder> {

    private Context context;
    /**
     * The relay calls this without a null check, so the host has to set it before any game can be
     * tapped.
     */
    private GameSelectListener gameSelectListener;

    public MoreGamesAdapter(Context context, List<MoreGamesModel.GameSpeciesBean> data) {
        super(R.layout.adapter_more_game_class_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MoreGamesModel.GameSpeciesBean gameTypeBean) {
        RecyclerView recyclerView = baseViewHolder.getView(R.id.more_games_class_rv);
        baseViewHolder.setText(R.id.more_games_class_name, gameTypeBean.getType_name());

        // The layout manager and the child adapter are rebuilt on each bind from the category's
        // game list.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        List<GameBeanX> game_list = gameTypeBean.getGame_list();
        ClassTypeAdapter adapter = new ClassTypeAdapter(context, game_list);
        recyclerView.setAdapter(adapter);

        adapter.setChildGameSelectListener(new ClassTypeAdapter.ChildGameSelectListener() {
            @Override
            public void onChildGameSelectListener(GameBeanX gameTypeBean) {
                // Passes the child's bean on unchanged.
                gameSelectListener.GameSelectListener(gameTypeBean);
            }
        });


    }

    public void setGameSelectListener(GameSelectListener gameSelectListener) {
        this.gameSelectListener = gameSelectListener;
    }

    public interface GameSelectListener{
        void GameSelectListener(GameBeanX gameTypeBean);
    }
}
