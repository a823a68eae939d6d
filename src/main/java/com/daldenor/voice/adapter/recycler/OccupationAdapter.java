/*
 * Lists occupation names, each with a tick image that shows whether the item is selected.
 */
package com.daldenor.voice.adapter.recycler;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.R;
import com.daldenor.voice.modle.OccupationBean;

import java.util.List;

public class OccupationAdapter extends BaseQuickAdapter<OccupationBean.DataBean, BaseViewHolder> {
    public OccupationAdapter(List<OccupationBean.DataBean> list) {
        super(R.layout.occupation_adapter, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OccupationBean.DataBean item) {
        helper.setText(R.id.position, item.getOccupation_name());
        ImageView imageView = helper.getView(R.id.cb_monster_item);
        // Selection is stored on the bean, so a change shows only after the caller flips isSelect
        // and rebinds the row.
        imageView.setImageResource(item.isSelect() ? R.drawable.login_rules_select : R.drawable.login_rules_unselect);
    }
}
