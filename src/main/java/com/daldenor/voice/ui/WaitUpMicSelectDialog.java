/*
 * Bottom-sheet dialog listing the room's empty mic seats. The chosen seat id goes to a listener.
 * On every show it sizes itself, builds a fresh list adapter, then copies the current empty-seat
 * ids from the shared room information into that adapter's list. Picking a row or tapping close
 * hides the dialog.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnenor.common.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.R;
import com.daldenor.voice.base.LiveInformation;

import java.util.ArrayList;
import java.util.List;

public class WaitUpMicSelectDialog extends BaseDialog {


    private Context mActivity;

    /**
     * Same list instance the adapter is built on, so refilling it and notifying refreshes the
     * rows.
     */
    private List<String> emptWheatIdList = new ArrayList<>();
    private MicSelectListener micSelectListener;

    public WaitUpMicSelectDialog(Context context) {
        super(context);
        mActivity = context;
    }

    @BindView(R.id.recy)
    RecyclerView recy;

    BaseQuickAdapter adapter;

    @Override
    public int setRes() {
        return R.layout.dialo_wait_up_select;
    }

    @Override
    public void init() {
        super.init();
        setTrans();

    }

    @Override
    public void show() {
        // initList must run before initData, because initData notifies the adapter that initList
        // creates.
        super.show();
        setHeight(0.6f);
        setWith(1f);
        setBottomPop();
        setTrans();
        initList();
        initData();
    }

    private void initData() {
        emptWheatIdList.clear();
        // Snapshot of the room's empty seats at the moment the dialog opens. Later seat changes do
        // not show until it is opened again.
        emptWheatIdList.addAll(LiveInformation.getInstance().getRoomInfo().getEmptWheatIdList());
        adapter.notifyDataSetChanged();
    }

    private void initList() {
        recy.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));

        // A new adapter is made on every show and replaces the previous one on the list.
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.mic_man_select_item, emptWheatIdList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                int location = StringUtils. toInt(item);
                // The label shows the parsed id minus one. For example, item "3" displays 2
                // followed by the number and mic-location strings.
                helper.setText(R.id.mic_name, ((location - 1) + getStringStr(R.string.number)) + getStringStr(R.string.mic_location));
            }
        };
        recy.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (micSelectListener != null) {
                    // Passes the raw id string, not the displayed number, to the listener.
                    micSelectListener.onMicSelectListener(emptWheatIdList.get(position));
                }
                hide();
            }
        });
    }

    @OnClick({R.id.rl_close})
    public void onClick(View view) {
        if (view.getId() == R.id.rl_close) {
            hide();
        }
    }
    public void setMicSelectListener(MicSelectListener micSelectListener){
        this.micSelectListener = micSelectListener;
    }

    public interface MicSelectListener{
        /**
         * 监听位置
         * @param location
         */
        void onMicSelectListener(String location);
    }
}
