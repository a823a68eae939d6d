/*
 * Lets the user view and save the order of the room's sound effects. show(SavaEffectCallBack)
 * loads the effect list from the live settings into the static effectList and shows it in an
 * EffectDragListView through EffectDragAdapter. Submit writes the adapter's list back into the
 * settings model, refreshes the stored config, calls onSave() and closes; the close view only
 * hides. show(SavaEffectCallBack) must run before any click, because it sets the adapter and
 * callback that submit uses.
 */
package com.daldenor.voice.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daldenor.voice.R;
import com.daldenor.voice.live.bean.EffectItemBean;
import com.daldenor.voice.live.view.EffectDragListView;
import com.daldenor.voice.manage.LiveSettingData;
import com.daldenor.voice.modle.LiveSettingModel;
import com.daldenor.voice.ui.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class EffectSortDialog extends BaseDialog {

    /**
     * Static, so every instance and the nested adapter's getList() share one list. Each call to
     * show() replaces it with the settings list.
     */
    public static List<EffectItemBean> effectList=new ArrayList<EffectItemBean>();
    private EffectDragAdapter adapter;
    private Context mContext;
    private SavaEffectCallBack callback;
    @BindView(R.id.rv_effect)
    EffectDragListView mListView;


    public EffectSortDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public int setRes() {
        return R.layout.room_effect_sort_dialog;
    }


    @Override
    public void init() {
        super.init();
        setTrans();
    }

    public void show( SavaEffectCallBack callback) {
        super.show();
        setBottomPop();
        setFullDialog();
        setTrans();
        this.callback=callback;
        effectList=LiveSettingData.getInstance().getLiveSettingData().getEffectList();

        adapter = new EffectDragAdapter(mContext, effectList);
        mListView.setAdapter(adapter);

    }

    @OnClick({R.id.btn_submit, R.id.rl_close})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_submit:
                LiveSettingModel userConfig = LiveSettingData.getInstance().getLiveSettingData();
                // adapter.getList() returns the static effectList, the same list the adapter was
                // built on, so whatever that list holds at submit time is what gets saved.
                userConfig.setEffectList(adapter.getList());
                LiveSettingData.refreshUserConfig(userConfig);
                callback.onSave();
                hide();
                break;
            case R.id.rl_close:
                hide();
                break;
            default:
                break;
        }
    }


    public interface SavaEffectCallBack {
        void onSave();
    }

    public static class EffectDragAdapter extends ArrayAdapter<EffectItemBean> {

        public EffectDragAdapter(Context context, List<EffectItemBean> EffectList) {
            super(context, 0, EffectList);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // A recycled convertView is reused and only its text is reset, so rows carry no
                // other per-item state.
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.drag_list_item, null);
            }
            TextView textView =  convertView.findViewById(R.id.drag_list_item_text);
            textView.setText(getItem(position).getName());
            return convertView;
        }

        public List<EffectItemBean> getList(){
            return effectList;
        }
    }

}
