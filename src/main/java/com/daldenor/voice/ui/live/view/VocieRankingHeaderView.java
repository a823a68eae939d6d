package com.daldenor.voice.ui.live.view;

import android.app.Activity;
import android.content.Context;

import com.daldenor.voice.modle.VocieRankModel;
import com.daldenor.voice.ui.view.VocieRankingNewHeaderView;

import java.util.List;

/**
 * The podium (top three) above a ranking list: VocieRankingNewHeaderView's header, filled from
 * the first page of the ranking.
 */
public class VocieRankingHeaderView extends VocieRankingNewHeaderView {

    public VocieRankingHeaderView(Context context) {
        super(context, "");
    }

    public void setData(Activity activity, List<VocieRankModel> beans) {
        setData(beans);
    }
}
