/*
 * Shows a bottom sheet of room tools whose set depends on the viewer's role. The constructor reads
 * the current room from LiveInformation and picks the host or user panel by isHomeowner. It then
 * fills a four-column grid with LiveRoomMoreBean entries, each tagged with a function string. A
 * tap looks up that string, and setClick routes it to one method of the registered
 * DialogClickListener, hiding the sheet first for some actions. The listener is set after
 * construction, so taps before setDialogClickListener do nothing.
 */
package com.daldenor.voice.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.LiveRoomMoreAdapter;
import com.daldenor.voice.base.LiveInformation;
import com.daldenor.voice.json.LiveRoomMoreBean;
import com.daldenor.voice.modle.MicWheatBean;
import com.daldenor.voice.ui.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class LiveRoomMoreDialog extends BaseDialog {

    /**
     * Stays null until setDialogClickListener is called; every branch of setClick checks it.
     */
    private DialogClickListener dialogClickListener;
    private Context context;

    @BindView(R.id.ll_host)
    LinearLayout llHost;

    @BindView(R.id.ll_user)
    LinearLayout llUser;

    @BindView(R.id.user_more_utils_rv)
    RecyclerView userUtilsRv;

    @BindView(R.id.host_more_utils_rv)
    RecyclerView hostUtilsRv;

    /**
     * Both lists are filled once, in initListData; only the list matching the viewer's role is
     * populated and bound to a grid.
     */
    List<LiveRoomMoreBean> hostMoreList = new ArrayList<>();
    List<LiveRoomMoreBean> userMoreList = new ArrayList<>();
    /**
     * True when the viewer owns the room; this selects the host panel and the host item set.
     */
    private boolean isMc;

    public LiveRoomMoreDialog(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView(){
        // With no room info loaded, both lists stay empty and the panels keep the layout's default
        // visibility.
        if(LiveInformation.getInstance().getRoomInfo() == null){
            return;
        }
        isMc = LiveInformation.getInstance().getRoomInfo().isHomeowner();
        if(isMc){
            llHost.setVisibility(View.VISIBLE);
            llUser.setVisibility(View.GONE);
        }else{
            llHost.setVisibility(View.GONE);
            llUser.setVisibility(View.VISIBLE);
        }
        setTvLiveType(LiveInformation.getInstance().getRoomInfo().getVoice().getType());
        initListData();

    }

    @Override
    public void show() {
        super.show();
        setBottomPop();
        setWith(1.0f);
    }

    private void initListData() {


        if (!isMc) {
            // When findMe returns null, the music and voice entries are left out. A plain user
            // then sees four items: volume, share, notify and report. A user found by findMe who
            // is also admin or host sees seven.
            MicWheatBean bean = LiveInformation.getInstance().getRoomInfo().findMe();
            userMoreList.add(new LiveRoomMoreBean(R.mipmap.liveroom_more_volume_icon, getStringStr(R.string.room_more_volume), "user_room_volum"));
            if (bean != null) {
                userMoreList.add(new LiveRoomMoreBean(R.mipmap.liveroom_more_music_icon, getStringStr(R.string.room_more_music), "user_room_music"));
                userMoreList.add(new LiveRoomMoreBean(R.mipmap.liveroom_more_voice_icon, getStringStr(R.string.room_more_voice_manger), "user_room_voice"));
            }


            userMoreList.add(new LiveRoomMoreBean(R.mipmap.liveroom_more_share_icon, getStringStr(R.string.room_more_share), "user_room_share"));
            userMoreList.add(new LiveRoomMoreBean(R.mipmap.liveroom_more_tip_icon, getStringStr(R.string.room_more_notify), "user_room_tip"));

            userMoreList.add(new LiveRoomMoreBean(R.mipmap.liveroom_more_report_icon, getStringStr(R.string.room_more_report), "user_room_report"));
            // Admins and hosts who are not the owner get the settings entry. It carries the
            // host_room_setting string, so setClick treats it the same as the owner's entry.
            if(LiveInformation.getInstance().getRoomInfo().getIsVoiceRoomAdmin() || LiveInformation.getInstance().getRoomInfo().getIsVoiceRoomHost()){
                userMoreList.add(new LiveRoomMoreBean(R.mipmap.liveroom_voice_sett_icon, getStringStr(R.string.room_more_room_sett), "host_room_setting"));
            }
            // Four columns: the owner's seven items fill one row of four and a second row of
            // three.
            userUtilsRv.setLayoutManager(new GridLayoutManager(context, 4));
            LiveRoomMoreAdapter adapter = new LiveRoomMoreAdapter(context, userMoreList);
            userUtilsRv.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes the same list that was handed to the adapter, so the
                    // entry's function string decides the action.
                    String string = userMoreList.get(position).getFunction();
                    setClick(string);
                }
            });
        } else {

            // The owner always gets all seven items, each tagged with a host_ function string.
            hostMoreList.add(new LiveRoomMoreBean(R.mipmap.liveroom_more_volume_icon, getStringStr(R.string.room_more_volume), "host_room_volum"));
            hostMoreList.add(new LiveRoomMoreBean(R.mipmap.liveroom_more_music_icon, getStringStr(R.string.room_more_music), "host_room_music"));
            hostMoreList.add(new LiveRoomMoreBean(R.mipmap.liveroom_more_voice_icon, getStringStr(R.string.room_more_voice_manger), "host_room_voice"));
            hostMoreList.add(new LiveRoomMoreBean(R.mipmap.liveroom_more_share_icon, getStringStr(R.string.room_more_share), "host_room_share"));
            hostMoreList.add(new LiveRoomMoreBean(R.mipmap.liveroom_more_tip_icon, getStringStr(R.string.room_more_notify), "host_room_tip"));
            hostMoreList.add(new LiveRoomMoreBean(R.mipmap.icon_room_more_menu_set_integral, getStringStr(R.string.room_more_charm), "host_room_integral"));
            hostMoreList.add(new LiveRoomMoreBean(R.mipmap.liveroom_voice_sett_icon, getStringStr(R.string.room_more_room_sett), "host_room_setting"));
            hostUtilsRv.setLayoutManager(new GridLayoutManager(context, 4));

            LiveRoomMoreAdapter adapter = new LiveRoomMoreAdapter(context, hostMoreList);
            hostUtilsRv.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String string = hostMoreList.get(position).getFunction();
                    setClick(string);
                }
            });
        }
    }

    /**
     * Maps a function string to one listener method. Volume, notify, music and voice hide the
     * dialog before calling the listener; report, settings, share and integral leave it open.
     * Unknown strings, or a missing listener, do nothing.
     */
    private void setClick(String string) {
        switch (string) {
            case "user_room_volum":
            case "host_room_volum":
                if (dialogClickListener != null) {
                    hide();
                    dialogClickListener.onDialogVoiceClickListener();
                }
                break;
            case "user_room_report":
                if (dialogClickListener != null) {
                    dialogClickListener.onDialogReportClickListener();
                }
                break;
            case "user_room_tip":
            case "host_room_tip":
                if (dialogClickListener != null) {
                    hide();
                    dialogClickListener.onDialogBoolatnClickListener();
                }
                break;
            case "host_room_setting":
                if (dialogClickListener != null) {
                    dialogClickListener.onDialogRoomSettClickListener();
                }
                break;
            case "host_room_share":
            case "user_room_share":
                if (dialogClickListener != null) {
                    dialogClickListener.onDialogShareClickListener();
                }
                break;
            case "host_room_integral":
                if (dialogClickListener != null) {
                    dialogClickListener.onDialogSetIntegralClickListener();
                }
                break;
            case "user_room_music":
            case "host_room_music":
                if (dialogClickListener != null) {
                    hide();
                    dialogClickListener.onDialogMusicClickListener();
                }
                break;
            case "user_room_voice":
            case "host_room_voice":
                if (dialogClickListener != null) {
                    hide();
                    dialogClickListener.onDialogTuningClickListener();
                }
                break;
        }
    }

    @Override
    public void init() {
        // Bottom placement is set here at setup and again in show.
        super.init();
        setBottomPop();
        setTrans();
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    @Override
    public int setRes() {
        // This layout must provide ll_host, ll_user and the two grids bound by
        // LiveRoomMoreDialog_ViewBinding.
        return R.layout.liveroom_more_layout;
    }


    /**
     * One method for each action setClick routes. An implementer must supply all eight, even
     * though the owner never sees report and a plain user never sees integral.
     */
    public interface DialogClickListener {

        void onDialogVoiceClickListener();

        void onDialogBoolatnClickListener();

        void onDialogShareClickListener();

        void onDialogSetIntegralClickListener();

        void onDialogReportClickListener();

        void onDialogRoomSettClickListener();

        void onDialogMusicClickListener();

        void onDialogTuningClickListener();

    }

    private void setTvLiveType(int liveType){
    }
}
