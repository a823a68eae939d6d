/*
 * Bottom sheet for choosing a voice reverb preset and toggling in-ear monitoring. show(callBack)
 * reads the current reverb and ear setting from RTCManager, builds three preset rows in a
 * horizontal list and routes each choice through the RoomCallBack. The marked row is the one whose
 * type equals sel. The callback is assigned only in show, so both click paths rely on show having
 * run first.
 */
package com.daldenor.voice.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.CuckooApplication;
import com.daldenor.voice.R;
import com.daldenor.voice.inter.RoomCallBack;
import com.daldenor.voice.ui.BaseDialog;
import com.daldenor.voice.ui.live.service.RTCManager;

import java.util.ArrayList;
import java.util.List;

public class TuningDialog extends BaseDialog {


    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.off)
    ImageView off;
    private RoomCallBack callback;

    public TuningDialog(Context context) {
        super(context);
    }

    @Override
    public void init() {
        super.init();
        setTrans();
        setBottomPop();
    }

    public void show(RoomCallBack callBack) {
        super.show();
        setWith(1);
        this.callback = callBack;
        // The icon shows the current ear-monitoring state when the sheet opens.
        off.setImageResource(RTCManager.getEarSet()?R.mipmap.icon_turn_on:R.mipmap.icon_turn_close);
        // sel starts from the current reverb, so that preset's row is marked; a value other than
        // 0, 7 or 6 marks no row.
        sel = RTCManager.getVoiceReverb();
        List<TuningDialog.Type> list = new ArrayList<>();
        list.add(new TuningDialog.Type(R.mipmap.type_yuansheng, CuckooApplication.getStringStr(R.string.tuning_spund_normal), 0));
        list.add(new TuningDialog.Type(R.mipmap.type_shenqing, CuckooApplication.getStringStr(R.string.tuning_spund_deep), 7));
        list.add(new TuningDialog.Type(R.mipmap.type_kge, CuckooApplication.getStringStr(R.string.tuning_spund_k_song), 6));
        recy.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // A new adapter holding a fresh three-row list is created on every show.
        recy.setAdapter(adapter = new BaseQuickAdapter<TuningDialog.Type, BaseViewHolder>(R.layout.tuning_type_item, list) {
            @Override
            protected void convert(BaseViewHolder helper, TuningDialog.Type item) {
                helper.setImageResource(R.id.img, item.img);
                helper.setText(R.id.name, item.name);
                // Only the row whose type equals sel shows the marker.
                helper.setVisible(R.id.sel, item.type == sel);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The choice updates sel, redraws every row to move the marker, and then passes
                // the type to the callback.
                sel = list.get(position).type;
                adapter.notifyDataSetChanged();
                callback.onRoomCallbackSetVoiceRever(sel);
            }
        });
    }

    @OnClick(R.id.off)
    public void onEarMonitorClick() {
        // Asks for the opposite of the current setting, then reads RTCManager again, so the icon
        // shows the state in effect after the callback returns.
        callback.onRoomCallbackEnableInEarMonitoring(!RTCManager.getEarSet());
        off.setImageResource(RTCManager.getEarSet()?R.mipmap.icon_turn_on:R.mipmap.icon_turn_close);
    }

    /**
     * Marked reverb type; it stays 0 until show reads it from RTCManager.
     */
    int sel = 0;
    BaseQuickAdapter adapter;

    /**
     * One preset row: an icon resource, a label, and the value handed to
     * onRoomCallbackSetVoiceRever.
     */
    public static class Type {

        public int img;
        public String name;
        public int type = 0;

        public Type(int img, String name, int type) {
            this.img = img;
            this.name = name;
            this.type = type;
        }
    }

    @Override
    public int setRes() {
        // BaseDialog inflates this layout id.
        return R.layout.dialog_tuning;
    }
}
