/*
 * Shows a bottom, horizontally scrolling list of sound effects taken from the live settings,
 * followed by a trailing settings entry. Tapping an effect hands its id and file path to the room
 * callback. Tapping the settings entry opens EffectSortDialog; when that dialog saves, this one
 * closes and tells the callback the effect list changed. The list and adapter are built in
 * show(RoomCallBack), so call that method rather than the plain show().
 */
package com.daldenor.voice.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.EffectPlayAdapter;
import com.daldenor.voice.inter.RoomCallBack;
import com.daldenor.voice.live.bean.EffectItemBean;
import com.daldenor.voice.manage.LiveSettingData;
import com.daldenor.voice.ui.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class EffectDialog extends BaseDialog {


    private EffectPlayAdapter adapter;
    private Context mContext;
    @BindView(R.id.rv_effect)
    RecyclerView rvEffect;
    private List<EffectItemBean> effectList = new ArrayList<>();

    public EffectDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public int setRes() {
        return R.layout.room_effect_list;
    }


    @Override
    public void init() {
        super.init();
        setTrans();
    }

    public void show(RoomCallBack callback) {
        super.show();
        setBottomPop();
        setWith(1);
        setTrans();
        rvEffect.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        effectList = LiveSettingData.getInstance().getLiveSettingData().getEffectList();
        // Trailing "settings" entry that opens the sort dialog
        EffectItemBean bean = new EffectItemBean();
        bean.setImg("file:///android_asset/effect/img/shezhi.png");
        bean.setName(mContext.getResources().getString(R.string.setting));
        // 999 marks the settings entry, and the click handler branches on this id. A real effect
        // with id 999 would open the sort dialog instead of playing.
        bean.setId(999);
        effectList.add(bean);
        adapter = new EffectPlayAdapter(mContext, effectList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes effectList, the same list given to the adapter, so the clicked
                // row and the bean match.
                EffectItemBean effectItemBean = effectList.get(position);
                if (effectItemBean.getId() == 999) {
                    EffectSortDialog dialog = new EffectSortDialog(mContext);
                    dialog.show(new EffectSortDialog.SavaEffectCallBack() {
                        @Override
                        public void onSave() {
                            // Runs only after the sort dialog's submit has stored the list in the
                            // settings, so the callback sees the saved list.
                            hide();
                            callback.onRoomCallbackChangeEffectList();
                        }
                    });


                } else
                    callback.onRoomCallbackPlayEffect(effectItemBean.getId(), effectItemBean.getFilePath());
            }

        });


        rvEffect.setAdapter(adapter);


    }


    @OnClick(R.id.close)
    public void onViewClicked() {
        hide();

    }
}
