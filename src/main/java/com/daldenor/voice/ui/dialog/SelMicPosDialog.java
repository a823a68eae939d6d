/*
 * A bottom dialog that lists the mic positions returned by getApplyEmptList on the current room
 * info, and reports the chosen position's wheat id through a RoomCallBack. Each call to show reads
 * that list again and builds a new adapter, so the rows match the room info at the moment of
 * showing.
 */
package com.daldenor.voice.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.R;
import com.daldenor.voice.base.LiveInformation;
import com.daldenor.voice.inter.RoomCallBack;
import com.daldenor.voice.modle.WheatTypeBean;
import com.daldenor.voice.ui.BaseDialog;

import java.util.List;

/**
 * 选择麦位
 */
public class SelMicPosDialog extends BaseDialog {
    public SelMicPosDialog(Context context) {
        super(context);
    }

    @BindView(R.id.recy)
    RecyclerView recy;

    @Override
    public int setRes() {
        return R.layout.sel_mic_dialog;
    }

    @Override
    public void init() {
        super.init();
        setBottomPop();
        setTrans();
    }

    /**
     * recy is used only after super.show() has run. The roomCallBack given here is the one the row
     * click reports to.
     */
    public void show(final RoomCallBack roomCallBack) {
        super.show();
        setWith(1.0F);
        List<WheatTypeBean> list = LiveInformation.getInstance().getRoomInfo().getApplyEmptList();
        recy.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        BaseQuickAdapter<WheatTypeBean, BaseViewHolder> adapter = new BaseQuickAdapter<WheatTypeBean, BaseViewHolder>(R.layout.tv_menu_item, list) {
            @Override
            protected void convert(BaseViewHolder helper, WheatTypeBean item) {
                // Label example: for wheat id 3, the row reads the apply string, then 3, then the
                // number and mic strings, joined with no separators.
                helper.setText(R.id.tv,
                        getStringStr(R.string.apply) + item.getWheat_id() + getStringStr(R.string.number) + getStringStr(R.string.mic)
                );
            }
        };
        recy.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the same list the adapter was built from, so the wheat id
                // matches the tapped row. The dialog hides right after the callback.
                roomCallBack.onRoomCallbackApplyMic(list.get(position).getWheat_id());
                hide();
            }
        });
    }
}
