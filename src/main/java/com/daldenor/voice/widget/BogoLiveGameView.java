/*
 * Runs an auto-playing banner of game images and opens the tapped game in one of four kinds of
 * dialog. The three constructors share init, which inflates the layout, sets an image loader for
 * each slide and starts playback. setGameDataList copies the games into gameDataList, hands that
 * list to the banner and installs the click listener. Until that call, taps do nothing. A click
 * picks the dialog from the game's getFull_screen value and passes the room id (voiceId) to all
 * but one of them.
 */
package com.daldenor.voice.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.ixnenor.common.game.box.OutOfBoxDialog;
import com.ixnenor.common.utils.GlideUtils;
import com.lxj.xpopup.XPopup;
import com.daldenor.voice.R;
import com.daldenor.voice.dialog.LiveWebViewBigDialogFragment;
import com.daldenor.voice.dialog.LiveWebViewDialogFragment;
import com.daldenor.voice.dialog.RoomH5Dialog;
import com.daldenor.voice.modle.RoomGameBean;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

public class BogoLiveGameView extends RelativeLayout {

    private Context mContext;

    /**
     * Backs both the banner slides and the click lookup, so slide positions and list indices
     * match.
     */
    private List<RoomGameBean.GameBean> gameDataList = new ArrayList<>();

    private XBanner mViewGameBanner;

    public BogoLiveGameView(Context context) {
        super(context);
        init(context);
    }

    public BogoLiveGameView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BogoLiveGameView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_voice_live_game, null);
        addView(view);
        mViewGameBanner = view.findViewById(R.id.rv_game);
        // The model is an element of the list given to setBannerData, so casting it to GameBean is
        // valid; the slide shows that game's getImg picture.
        mViewGameBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView imageView = view.findViewById(R.id.custom_imageview_layout);
                GlideUtils.loadImgToView(((RoomGameBean.GameBean)model).getImg(), imageView);
            }
        });
        // Playback starts here before any data exists and again in setGameDataList after the
        // slides are set.
        mViewGameBanner.startAutoPlay();
    }

    /**
     * Clears and refills the one list, so repeated calls replace the games rather than add to
     * them.
     */
    public void setGameDataList(FragmentManager fragmentManager, String voiceId, List<RoomGameBean.GameBean> dataList) {
        gameDataList.clear();
        gameDataList.addAll(dataList);
        mViewGameBanner.setBannerData(R.layout.banner_room_layout, gameDataList);
        mViewGameBanner.startAutoPlay();
        // The listener is replaced on every call. It captures the latest fragmentManager and
        // voiceId, and clicks read from gameDataList, the same list the slides show.
        mViewGameBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // A position at or past the list size is ignored rather than read.
                if (gameDataList.size() <= position) {
                    return;
                }

                RoomGameBean.GameBean gameBean = gameDataList.get(position);
                // Values 3, 1 and 2 have their own branches; any other value, such as 0, opens the
                // regular web dialog fragment.
                if (gameBean.getFull_screen() == 3) {
                    //盲盒游戏
                    OutOfBoxDialog outOfBoxDialog = new OutOfBoxDialog(mContext, voiceId);
                    outOfBoxDialog.showBottom();
                } else if (gameBean.getFull_screen() == 1) {
                    // Value 1 opens the large web dialog with the game URL, two true flags and the
                    // room id.
                    LiveWebViewBigDialogFragment liveWebViewBigDialogFragment = LiveWebViewBigDialogFragment.newInstance(
                            gameBean.getUrl(),true, true, voiceId);
                    liveWebViewBigDialogFragment.show(fragmentManager, "liveWebViewBigDialogFragment");
                } else if (gameBean.getFull_screen() == 2) {
                    // Value 2 shows the URL in a RoomH5Dialog popup without a dimmed backdrop;
                    // this branch doesn't use fragmentManager or voiceId.
                    new XPopup.Builder(getContext())
                            .hasShadowBg(false)
                            .asCustom(new RoomH5Dialog(getContext(), gameBean.getUrl())).show();
                } else {
                    // The fallback web dialog gets the same arguments as the large one.
                    LiveWebViewDialogFragment liveWebViewDialogFragment = LiveWebViewDialogFragment.newInstance(
                            gameBean.getUrl(),true, true, voiceId);
                    liveWebViewDialogFragment.show(fragmentManager, "liveWebViewDialogFragment");
                }
            }
        });
    }

}
