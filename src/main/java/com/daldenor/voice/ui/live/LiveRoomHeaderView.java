/*
 * Renders the header strip of a live voice room from the room info held by the LiveInformation
 * singleton: avatar, an endlessly scrolling title, follow state, room number, online count,
 * elapsed live time and up to three ranked users' avatars. Taps are routed through onClick to
 * dialogs, to other activities or to the Listner supplied by the host screen. Most methods return
 * early while the singleton has no room info, so showInfo only draws something once that info is
 * loaded. The follow and rank calls go through Api with an OkGo StringCallback and update views in
 * onSuccess, and destory cancels OkGo requests tagged with this view.
 */
package com.daldenor.voice.ui.live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.utils.BGViewUtil;
import com.ixnenor.common.utils.GlideUtils;
import com.http.okhttp.api.Api;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.base.LiveInformation;
import com.daldenor.voice.dialog.LeaveRoomDialog;
import com.daldenor.voice.inter.RoomCallBack;
import com.daldenor.voice.json.JsonRoomUserRankThree;
import com.daldenor.voice.modle.FollowBean;
import com.daldenor.voice.modle.LiveRoomInfoBean;
import com.daldenor.voice.ui.CuckooVoiceRankAllActivity;
import com.daldenor.voice.ui.LiveRoomUserListActivity;
import com.daldenor.voice.ui.dialog.RoomUserInfoDialog;
import com.daldenor.voice.widget.UserFollowView;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;
import okhttp3.Response;

public class LiveRoomHeaderView extends BaseView {

  @BindView(R.id.header_icon) CircleImageView header_icon;
  @BindView(R.id.header_name) TextView name;
  @BindView(R.id.header_follow) UserFollowView header_follow;
  @BindView(R.id.tv_room_id) TextView tvRoomId;
  @BindView(R.id.rl_viewer) LinearLayout rlViewer;
  @BindView(R.id.tv_live_time) TextView tv_live_time;

  @BindView(R.id.im_user_rank_1) CircleImageView imUserRank1;
  @BindView(R.id.rl_rank_1) RelativeLayout rlRank1;

  @BindView(R.id.im_user_rank_2) CircleImageView imUserRank2;
  @BindView(R.id.rl_rank_2) RelativeLayout rlRank2;

  @BindView(R.id.im_user_rank_3) CircleImageView imUserRank3;
  @BindView(R.id.rl_rank_3) RelativeLayout rlRank3;

  /**
   * Online counters seeded by showInfo from online_number and online_count and then moved by
   * changeUserNum.
   */
  private int room_user_num;
  private int totalUserNum;
  private Listner listner;
  /**
   * Stored by every constructor and used by getString, by the title animation and by
   * LeaveRoomDialog.
   */
  private Context context;
  private RoomCallBack callback;
  @BindView(R.id.tv_room_hot) TextView mTvRoomPeopleCount;

/**
 * Writes the new avatar and title into the singleton's voice record before drawing them, so a
 * later showInfo redraws the same values; does nothing when no room info is loaded.
 */
public void setHeader(String icon, String text) {
    if(LiveInformation.getInstance().getRoomInfo() == null)return;
    LiveInformation.getInstance().getRoomInfo().getVoice().setVoice_avatar(icon);
    LiveInformation.getInstance().getRoomInfo().getVoice().setTitle(text);
    BGViewUtil.loadUserIcon(icon, header_icon);
    name.setText(text);
  }

  @Override protected int setRes() {
    return R.layout.liveroom_header;
  }

  @Override public void initView(View view) {

  }

  @OnClick({
      R.id.head_top_back_icon, R.id.vlive_close, R.id.header_icon, R.id.header_follow, R.id.rl_host,
      R.id.rl_viewer, R.id.rl_rank_1, R.id.rl_rank_2, R.id.rl_rank_3, R.id.tv_room_hot
  }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.vlive_close:
        clickCloseLive();
        break;
      case R.id.header_follow:
        clickFollow();
        break;
      case R.id.header_icon:
        clickHeader();
        break;
      case R.id.head_top_back_icon:
        listner.onBack();
        break;
      case R.id.rl_rank_1:
      case R.id.rl_rank_2:
      case R.id.rl_rank_3:
        //排行榜
        if(LiveInformation.getInstance().getRoomInfo() == null)return;
        getContext().startActivity(new Intent(getContext(),CuckooVoiceRankAllActivity.class).putExtra("id",LiveInformation.getInstance().getRoomInfo().getVoice().getUser_id()));
        break;
      case R.id.tv_room_hot:
        //房间在线用户列表
        LiveRoomInfoBean roomInfo1 = LiveInformation.getInstance().getRoomInfo();
        //房管、主持、房主可查看用户列表
        boolean isRightUser = roomInfo1 != null && (roomInfo1.getIsVoiceRoomAdmin()
            || roomInfo1.getIsVoiceRoomHost() || roomInfo1.isHomeowner());
        if (isRightUser) {
          getContext().startActivity(
              new Intent(getContext(), LiveRoomUserListActivity.class).
                  putExtra("roomId", LiveInformation.getInstance().getRoomInfo().getVoice().getId()));
        }
        break;
    }
  }

  private void clickHeader() {
    if(LiveInformation.getInstance().getRoomInfo() == null)return;
    RoomUserInfoDialog dialog = new RoomUserInfoDialog((Activity) getContext());
    // Opens the profile dialog for the room owner, passing whatever RoomCallBack setRoomCallBack
    // last stored.
    dialog.show(LiveInformation.getInstance().getRoomInfo().getVoice().getUser_id(), callback);
  }

  private void clickFollow() {
    if(LiveInformation.getInstance().getRoomInfo() == null)return;
    // The view and the singleton take the follow value returned by the server rather than flipping
    // the local value, so the button shows the state the server reports.
    Api.followUser(LiveInformation.getInstance().getRoomInfo().getVoice().getUser_id(), new StringCallback() {
      @Override public void onSuccess(String s, Call call, Response response) {
        FollowBean followBean = FollowBean.getJsonObj(s, FollowBean.class);
        if (followBean.getCode() == 1) {
          // unbind in the binding class nulls this field, so a response arriving after unbind
          // skips the view update.
          if (header_follow != null) {
            header_follow.setFollow(followBean.getFollow());
          }
          // Checked again because the room info can be cleared while the request is in flight.
          if (LiveInformation.getInstance().getRoomInfo() != null) {
            LiveInformation.getInstance().getRoomInfo().getVoice().setIs_focus(followBean.getFollow());
          }
        } else {
          // A response whose code is not 1 only shows the server's message; nothing local changes.
          ToastUtils.showShort(followBean.getMsg());
        }
      }
    });
  }

  private void clickCloseLive() {
    if(LiveInformation.getInstance().getRoomInfo() == null)return;
    // The dialog gets the owner id and the current collect flag, and its three buttons forward to
    // the host's Listner.
    LeaveRoomDialog leaveRoomDialog = new LeaveRoomDialog(context, LiveInformation.getInstance().getRoomInfo().getVoice().getUser_id(), LiveInformation.getInstance().getRoomInfo().getVoice().getIs_collect());
    leaveRoomDialog.show();
    leaveRoomDialog.setLeaveRoomClickListener(new LeaveRoomDialog.LeaveRoomClickListener() {
      @Override public void onLeaveRoomClickListener() {
        listner.onClose();
      }
      @Override public void onShareRoomClickListener() {
        listner.onShare();
      }
      @Override public void onCollectRoomClickListener() {
        listner.onCollect();
      }
    });
  }

  public interface Listner {
    void onClose();
    void onBack();
    void onShare();
    void onCollect();
  }

  public LiveRoomHeaderView(Context context) {
    super(context);
    this.context = context;
  }

  public LiveRoomHeaderView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
  }

  public LiveRoomHeaderView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.context = context;
  }


  public void showInfo() {
    if(LiveInformation.getInstance().getRoomInfo() == null)return;
    // online_number seeds room_user_num, which can go down, and online_count seeds totalUserNum,
    // which changeUserNum only raises.
    room_user_num = LiveInformation.getInstance().getRoomInfo().getVoice().getOnline_number();
    totalUserNum = LiveInformation.getInstance().getRoomInfo().getVoice().getOnline_count();
    // This role check reads the user-level admin and host flags, unlike the room-level flags used
    // for the user-list tap.
    if (LiveInformation.getInstance().getRoomInfo().isHomeowner()
        || LiveInformation.getInstance().getRoomInfo().getUser().getIs_admin_b() ||
        LiveInformation.getInstance().getRoomInfo().getUser().getIs_host_b() ) {
      // Owners, admins and hosts see no live timer, although a later showLiveTime() call can set
      // it again.
      tv_live_time.setText("");
    }

    BGViewUtil.loadUserIcon(LiveInformation.getInstance().getRoomInfo().getVoice().getVoice_avatar(), header_icon);
    // The cast requires R.anim.name_move to be a translate animation; an INFINITE repeat count
    // keeps the title moving until the view's animation is replaced or cleared.
    Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.name_move);
    TranslateAnimation translateAnimation = (TranslateAnimation) hyperspaceJumpAnimation;
    translateAnimation.setRepeatCount(Animation.INFINITE);
    name.setText(LiveInformation.getInstance().getRoomInfo().getVoice().getTitle());
    name.startAnimation(hyperspaceJumpAnimation);
    header_follow.setFollow(LiveInformation.getInstance().getRoomInfo().getVoice().getIs_focus());
    // The room number shown is the voice record's luck value, formatted into the live_room_id
    // string.
    tvRoomId.setText(String.format(getResources().getString(R.string.live_room_id),
        LiveInformation.getInstance().getRoomInfo().getVoice().getLuck()));
  }

  /**
   * Adding raises both counters; removing lowers only room_user_num and floors it at 0, so a
   * decrement from 0 stays at 0.
   */
  public void changeUserNum(boolean isAdd) {
    if (isAdd) {
      room_user_num++;
      totalUserNum++;
    } else {
      room_user_num = room_user_num - 1;
      if (room_user_num < 0) {
        room_user_num = 0;
      }
    }
  }

  public void destory() {
    // Cancels every OkGo request registered with this view as its tag.
    OkGo.getInstance().cancelTag(this);
  }

  public void setListner(Listner listner) {
    this.listner = listner;
  }

  public void setRoomCallBack(RoomCallBack callBack) {
    this.callback = callBack;
  }

  public void showRoomUserNum(int num) {
    mTvRoomPeopleCount.setVisibility(View.VISIBLE);
    mTvRoomPeopleCount.setText(String.valueOf(num));
  }

  /**
   * time is in seconds; 3725 gives m = 62, h = 1, m = 2, s = 5 and shows the liveing prefix plus
   * "1:02:05", while 125 gives h = 0 and shows "02:05". Hours are never zero-padded.
   */
  public void showLiveTime(int time) {
    int h;
    int m;
    int s;
    String minuteStr;
    String sencondStr;
    m = time / 60;
    h = m / 60;
    m = m % 60;
    s = time % 60;
    if (m < 10) {
      // The int 0 plus a String concatenates, so 7 becomes "07" rather than being added
      // numerically.
      minuteStr = 0 + String.valueOf(m);
    } else {
      minuteStr = String.valueOf(m);
    }
    if (s < 10) {
      sencondStr = 0 + String.valueOf(s);
    } else {
      sencondStr = String.valueOf(s);
    }
    if (h > 0) {
      tv_live_time.setText(getString(R.string.liveing) + h + ":" + minuteStr + ":" + sencondStr);
    } else {
      tv_live_time.setText(getString(R.string.liveing) + minuteStr + ":" + sencondStr);
    }
  }

  public final String getString(int id) {
    // Resolves through the context stored at construction rather than getContext().
    return context.getResources().getString(id);
  }

  /**
   * 设置房间排行前三名头像
   */
  public void setUserRank(String roomId){
    // Fetches the room's top users and shows one avatar slot per entry. Three or more entries fill
    // all slots and ignore the rest, two hide slot 3, one hides slots 2 and 3.
    Api.getVoiceThree(roomId,new StringCallback() {
      @Override public void onSuccess(String s, Call call, Response response) {
        Log.e("get_voice_three",s);
        JsonRoomUserRankThree bean = JsonRoomUserRankThree.getJsonObj(s,JsonRoomUserRankThree.class);
        if(bean.isOk()){
          // A response that is not ok, or an empty list, leaves every slot's visibility as it was
          // before the call.
          if(bean.getData().getList().size() > 2){
            rlRank1.setVisibility(View.VISIBLE);
            rlRank2.setVisibility(View.VISIBLE);
            rlRank3.setVisibility(View.VISIBLE);
            GlideUtils.loadAvatarImgToView(bean.getData().getList().get(0).getAvatar(),imUserRank1);
            GlideUtils.loadAvatarImgToView(bean.getData().getList().get(1).getAvatar(),imUserRank2);
            GlideUtils.loadAvatarImgToView(bean.getData().getList().get(2).getAvatar(),imUserRank3);
          }else if(bean.getData().getList().size() == 2){
            rlRank1.setVisibility(View.VISIBLE);
            rlRank2.setVisibility(View.VISIBLE);
            rlRank3.setVisibility(View.GONE);
            GlideUtils.loadAvatarImgToView(bean.getData().getList().get(0).getAvatar(),imUserRank1);
            GlideUtils.loadAvatarImgToView(bean.getData().getList().get(1).getAvatar(),imUserRank2);
          }else if(bean.getData().getList().size() == 1){
            rlRank1.setVisibility(View.VISIBLE);
            rlRank2.setVisibility(View.GONE);
            rlRank3.setVisibility(View.GONE);
            GlideUtils.loadAvatarImgToView(bean.getData().getList().get(0).getAvatar(),imUserRank1);
          }
        }
      }

      @Override public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        // Errors are only logged, so the rank slots keep whatever they showed before.
        Log.e("get_voice_three",e.toString());
      }
    });
  }
}
