/*
 * Voice tab that pages through users from the server and shows them in a MusicMeetView, which also
 * plays audio. The page counter starts at 1. It is raised before a load-more request and lowered
 * again if that request fails or returns a failing result, so a failed page can be requested
 * again. Playback follows the tab's visibility and EventBus EventStopVoiceTab events, and it is
 * stopped on resume.
 */
package com.daldenor.voice.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseFragment;
import com.daldenor.voice.event.EventStopVoiceTab;
import com.daldenor.voice.json.JsonVoiceMeetModel;
import com.daldenor.voice.json.VoiceMeetUserInfo;
import com.daldenor.voice.ui.common.Common;
import com.daldenor.voice.widget.MusicMeetView;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 语音Tab
 */
public class MusicMeetFragment extends BaseFragment {
  /**
   * This log tag string does not match the class name.
   */
  private static final String TAG = "TantanFragment";
  /**
   * The last page requested; 1 means the first page, so a new load starts from there.
   */
  private int page = 1;
  @BindView(R.id.frame)
  MusicMeetView musicMeetView;
  @BindView(R.id.rl_no_data_msg)//暂无数据
          RelativeLayout rl_no_data_msg;

  private View view;

  @Override
  protected View getBaseView(LayoutInflater inflater, ViewGroup container) {
    view = inflater.inflate(R.layout.fragment_tantan,container,false);
    return view;
  }

  @Override
  protected void initDate(View view) {
    // Loads page 1 as a plain replace (isLoadMore false).
    requestData(false);
  }

  @Override
  protected void initDisplayData(View view) {

  }

  @Override
  protected void initSet(View view) {

  }

  @Override
  protected void initView(View view) {
    musicMeetView.setLoadMoreListener(new MusicMeetView.LoadMoreListener() {
      @Override
      public void onLoadMoreListener() {
        // The page is raised before the request; requestData lowers it again if the load fails.
        page++;
        requestData(true);
      }

      @Override
      public void onCliclLikeListener(String id) {
        Common.startPrivatePage(getContext(),id);
      }
    });
  }

  private void requestData(final boolean isLoadMore) {
    // Each request first hides the no-data view, so a failed or empty reply never leaves it
    // showing.
    rl_no_data_msg.setVisibility(View.GONE);
    musicMeetView.setVisibility(View.VISIBLE);
    Api.getVoiceMeetData(page, new StringCallback() {
      @Override
      public void onSuccess(String s, Call call, Response response) {
        JsonVoiceMeetModel jsonVoiceMeetModel = JsonVoiceMeetModel.getJsonObj(s, JsonVoiceMeetModel.class);
        if (!jsonVoiceMeetModel.isOk()) {
          if (isLoadMore) {
            page--;
          }
          showToastMsg(getContext(), jsonVoiceMeetModel.getMsg());
          return;
        }
        List<VoiceMeetUserInfo> list = jsonVoiceMeetModel.getData();
        // A null data list leaves the view and the page counter as they are.
        if (list == null) {
          return;
        }
        // An empty first page switches to the no-data view. An empty later page is ignored and the
        // page counter stays raised.
        if (page == 1) {
          if (list.size() == 0) {
            rl_no_data_msg.setVisibility(View.VISIBLE);
            musicMeetView.setVisibility(View.GONE);
            return;
          } else {
            refreshData(list, isLoadMore);
          }
        } else {
          if (list.size() == 0) {
            return;
          }
          refreshData(list, isLoadMore);
        }
      }

      @Override
      public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        if (isLoadMore) {
          page--;
        }
      }
    });
  }


  /**
   * Appends for load-more and replaces everything otherwise.
   */
  private void refreshData(List<VoiceMeetUserInfo> list, boolean isLoadMore) {
    if (isLoadMore) {
      musicMeetView.addData(list);
    } else {
      musicMeetView.setData(list);
    }
  }


  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Starts playback when the tab becomes visible and stops it when hidden; the null check in
    // setMusicState covers calls made before binding.
    setMusicState(isVisibleToUser);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Every resume stops playback; only a later visibility change or event starts it again.
    setMusicState(false);
  }


  private void setMusicState(boolean play) {
    if (musicMeetView == null) {
      return;
    }
    if (!play) {
      musicMeetView.stopMusic();
    } else {
      musicMeetView.openMusic();
    }

  }

  /**
   * A play event resumes music only if this tab is currently visible; a stop event always stops
   * it.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onTouchTabChange(EventStopVoiceTab mEventStopVoiceTab) {
    if (mEventStopVoiceTab.isPlay()){
      setMusicState(getUserVisibleHint());
    }else {
      musicMeetView.stopMusic();
    }
  }

  @Override
  @OnClick({ })
  public void onClick(View v) {
    v.getId();
  }
}
