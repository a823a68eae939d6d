/*
 * Shows a room background preview and lets the user choose it. initView loads the image whose
 * address comes from the host activity's intent extra "img". A tap on the sel view reads the
 * extras "id" and "bid" from the same intent. It then posts a close event followed by a select
 * event carrying bid, and finishes the activity. The fragment depends on the host activity's
 * intent for all of its data.
 */
package com.daldenor.voice.ui.fragment;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnenor.common.utils.BGViewUtil;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseFragment;
import com.daldenor.voice.event.ColoseSelectRoomBgEvent;
import com.daldenor.voice.event.SelectRoomBgEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 背景预览
 */
public class PreviewFragment extends BaseFragment {
    @BindView(R.id.img)
    ImageView img;

    @OnClick({ R.id.sel })
    @Override
    public void onClick(View v) {
        // sel is the only view whose taps are bound to this method, so any other id is ignored.
        if (v.getId() == R.id.sel) {
            BGViewUtil.getLoadTip(getContext());
            String id = getActivity().getIntent().getStringExtra("id");
            String bid = getActivity().getIntent().getStringExtra("bid");
            Log.i("背景", "ID: " + id + "," + bid);
            // The close event is posted before the select event, so listeners see them in that
            // order.
            EventBus.getDefault().post(new ColoseSelectRoomBgEvent());
            SelectRoomBgEvent selectEvent = new SelectRoomBgEvent();
            // Only bid travels with the selection; id is only written to the log.
            selectEvent.setId(bid);
            EventBus.getDefault().post(selectEvent);

            // Closes the host activity once both events have been posted.
            getActivity().finish();
        }
    }

    @Override
    protected void initView(View view) {
        // Runs when the view is set up, so the image comes from the intent as it stood when the
        // activity opened.
        BGViewUtil.loadImg(getActivity().getIntent().getStringExtra("img"), img);
    }

    @Override
    protected void initSet(View view) {

    }

    @Override
    protected void initDate(View view) {

    }

    @Override
    protected void initDisplayData(View view) {

    }

    @Override
    protected int getRes() {
        return R.layout.preview_fragment;
    }

    @Override
    public String getTitle() {
        return "房间背景预览";
    }

    @Override
    public String getRight() {
        return "";
    }

    @Override
    public void onRightClick() {

    }
}
