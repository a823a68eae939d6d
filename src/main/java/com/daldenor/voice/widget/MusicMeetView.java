/*
 * Presents one user profile at a time from an in-memory list, showing the avatar, a colored
 * nickname, sex and age, up to three labels and a voice clip. The user can like the profile, skip
 * it or play its clip. setData replaces the list and shows the first entry, and addData appends
 * without redrawing. The dislike button shows the next entry, drops the first, and asks the
 * LoadMoreListener for more once two or fewer remain. playState, audioEntity and toUid describe
 * the profile on screen and are shared by the click handlers, openMusic and stopMusic.
 * setLoadMoreListener must be called before any like or dislike click.
 */
package com.daldenor.voice.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.level.UserInfoLabelView;
import com.ixnenor.common.utils.GlideUtils;
import com.daldenor.voice.R;
import com.daldenor.voice.audiorecord.entity.AudioEntity;
import com.daldenor.voice.audiorecord.view.CommonSoundItemView;
import com.daldenor.voice.json.VoiceMeetUserInfo;
import com.daldenor.voice.utils.NickNameUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MusicMeetView extends RelativeLayout implements View.OnClickListener {

    ImageView musicMeetPianBac;
    private ImageView musicMeetZhenBac;
    private ImageView musicMeetZhenPlayBac;

    private Context context;
    private ImageView musicMeetPlayBtn;
    /**
     * The play button treats true as playing. Every constructor starts it true, so the first tap
     * on the play button takes the stop branch.
     */
    private boolean playState;

    private AudioEntity audioEntity;
    /**
     * Id of the profile on screen; the like button reports it as text.
     */
    private int toUid;
    private CircleImageView musicMeetHeadCiv;
    protected CommonSoundItemView headVoiceCsv;
    private TextView musicMeetNickNameTv;
    private UserInfoLabelView userSexAgeView;
    TagFlowLayout signTlf;

    /**
     * Queue of profiles. Index 0 is the one on screen after setData and after each dislike.
     */
    private List<VoiceMeetUserInfo> listData = new ArrayList();

    public MusicMeetView(Context context) {
        super(context);
        playState=true;
        initView(context);
    }

    public MusicMeetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        playState=true;
        initView(context);
    }

    public MusicMeetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        playState=true;
        initView(context);
    }

    /**
     * The inflated layout is added with MATCH_PARENT params so it fills this view, and all three
     * buttons report to onClick.
     */
    private void initView(Context context) {
        this.context = context;
        //1.获得头部布局并添加
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.view_music_meet_cos_layout, null, false);
        addView(layout);
        //2.获得并设置头部的LayoutParams
        LayoutParams headLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(headLayoutParams);

        musicMeetPianBac = layout.findViewById(R.id.music_meet_pian_bac);
        musicMeetZhenBac = layout.findViewById(R.id.music_meet_zhen_bac);
        musicMeetZhenPlayBac = layout.findViewById(R.id.music_meet_zhen_play_bac);
        musicMeetPlayBtn = layout.findViewById(R.id.music_meet_play_btn);
        musicMeetHeadCiv = layout.findViewById(R.id.music_meet_head_civ);
        headVoiceCsv = layout.findViewById(R.id.skill_detail_head_voice_csv);
        musicMeetNickNameTv = layout.findViewById(R.id.music_meet_nickname_btn);
        userSexAgeView = layout.findViewById(R.id.sex_age_usa);
        signTlf = layout.findViewById(R.id.user_home_sign_tlf);
        musicMeetPlayBtn.setOnClickListener(this);
        layout.findViewById(R.id.music_meet_like_btn).setOnClickListener(this);
        layout.findViewById(R.id.music_meet_dis_like_btn).setOnClickListener(this);
    }

    /**
     * An empty list clears the queue but leaves the previous profile's views unchanged, since
     * initMeetView does nothing without data.
     */
    public void setData(List<VoiceMeetUserInfo> data) {
        listData.clear();
        listData.addAll(data);
        initMeetView(0);
    }

    /**
     * Appended profiles are not shown until a dislike reaches them.
     */
    public void addData(List<VoiceMeetUserInfo> data) {
        listData.addAll(data);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.music_meet_like_btn:
                listener.onCliclLikeListener(toUid + "");
                break;
            case R.id.music_meet_dis_like_btn:
                // With [A, B, C], this shows B, removes A to leave [B, C] and, with two left, asks
                // for more. With [A], it redraws A and remove only shows the no_data toast.
                // Because playState is cleared first, the check below always passes and the new
                // clip starts playing.
                playState = false;
                headVoiceCsv.clearData();
                if (listData.size() == 1) {
                    initMeetView(0);
                } else {
                    initMeetView(1);
                }
                remove(0);
                if (!playState) {
                    playState = true;
                    openMusic();
                }
                break;
            case R.id.music_meet_play_btn:
                // Toggles between stopMusic and openMusic, using playState as the current state.
                if (playState) {
                    playState = false;
                    stopMusic();
                } else {
                    playState = true;
                    openMusic();
                }
                break;

        }
    }

    /**
     * position must be below the list size, but only emptiness is checked. A new AudioEntity is
     * built from the profile's file and duration and handed to the sound view without being
     * played.
     */
    private void initMeetView(int position) {
        if (listData.size() > 0) {
            VoiceMeetUserInfo listUserBean = listData.get(position);
            //本页赋值
            GlideUtils.loadNotImgToView(listUserBean.getAvatar(), musicMeetHeadCiv);
            musicMeetNickNameTv.setText(listUserBean.getUser_nickname());

            NickNameUtils.setNickNameColor(musicMeetNickNameTv, listUserBean.getUser_name_colors());

            audioEntity = new AudioEntity();
            audioEntity.setUrl(listUserBean.getAudio_file());

            audioEntity.setDuration(listUserBean.getAudio_time());
            headVoiceCsv.setSoundData(audioEntity);
            toUid = listUserBean.getId();
            userSexAgeView.setDatas("sex", listUserBean.getSex(), "" + listUserBean.getAge());
            // The label row is hidden when the profile has no labels.
            signTlf.setVisibility(listUserBean.getLabel().size() == 0 ? GONE : VISIBLE);
            signTlf.setAdapter(new TagAdapter<String>(listUserBean.getLabel()) {

                @Override
                public View getView(FlowLayout parent, int position, String t) {
                    TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.view_music_meet_user_label, signTlf, false);
                    // Only the first three labels are shown; later ones are still inflated but set
                    // to GONE.
                    if (position < 3) {
                        tv.setVisibility(VISIBLE);
                        tv.setText(listUserBean.getLabel().get(position));
                        tv.setTextSize(ConvertUtils.dp2px(4));
                        tv.setTextColor(Color.parseColor("#333333"));
                        tv.setBackgroundResource(R.drawable.bg_user_home_lable_drawable);
                    } else {
                        tv.setVisibility(GONE);
                    }
                    return tv;
                }
            });
        }
    }

    /**
     * Swaps in the playing image for the idle one, switches the button icon, starts the rotation
     * on the disc image and plays the current audioEntity.
     */
    public void openMusic() {
        musicMeetZhenPlayBac.setVisibility(View.VISIBLE);
        musicMeetZhenBac.setVisibility(View.INVISIBLE);
        musicMeetPlayBtn.setImageResource(R.mipmap.music_meet_stop);
        Animation rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_anim);
        musicMeetPianBac.startAnimation(rotateAnimation);
        headVoiceCsv.setSoundData(audioEntity);
        headVoiceCsv.playSound();
    }

    /**
     * Reverses openMusic: it restores the idle images and icon, stops the rotation and clears the
     * sound view's data.
     */
    public void stopMusic() {
        musicMeetZhenPlayBac.setVisibility(View.INVISIBLE);
        musicMeetZhenBac.setVisibility(View.VISIBLE);
        musicMeetPlayBtn.setImageResource(R.mipmap.music_meet_pplay);
        musicMeetPianBac.clearAnimation();
        headVoiceCsv.clearData();
    }

    /**
     * A single remaining profile is never removed; the toast is shown and no load request is made.
     * Otherwise the entry at position is dropped, and two or fewer remaining entries trigger
     * onLoadMoreListener.
     */
    private void remove(int position) {
        if (listData.size() == 1) {
            ToastUtils.showShort(context.getResources().getString(R.string.no_data));
            return;
        } else {
            // Only the index equal to position matches, so exactly one entry is removed.
            for (int i = 0; i < listData.size(); i++) {
                if (i == position) {
                    listData.remove(i);
                }

            }
        }
        if (listData.size() <= 2) {
            listener.onLoadMoreListener();
        }
    }

    //声明自定义的监听器
    private LoadMoreListener listener;

    //为自定义监听器设置一个Setter方法
    public void setLoadMoreListener(LoadMoreListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the host view. onCliclLikeListener receives the liked profile's id as a
     * string.
     */
    public interface LoadMoreListener {
        void onLoadMoreListener();

        void onCliclLikeListener(String friendOneUid);

    }
}
