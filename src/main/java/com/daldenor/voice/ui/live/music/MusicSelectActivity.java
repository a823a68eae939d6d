/*
 * Lets the user browse and search music files on the device, delete them, and tick songs to add to
 * the live room's play list. initView loads the saved play list from LiveSettingData, sets up the
 * row adapter over musicList, and fills it. showList and setKeyWord both refill that same list
 * from LocalMusicUtils, and onResume reapplies the current keyword. The ok button is enabled only
 * while at least one row is checked, and this is recomputed after every toggle and deletion.
 * Confirming posts a ChangeMusicAddPlayListEvent with the checked songs not already in the play
 * list. The web music page opens only after the server accepts the local files' MD5 list.
 */
package com.daldenor.voice.ui.live.music;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.utils.BGViewUtil;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.lzy.okgo.callback.StringCallback;
import com.maning.imagebrowserlibrary.utils.StatusBarUtil;
import com.daldenor.voice.CuckooApplication;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.event.ChangeMusicAddPlayListEvent;
import com.daldenor.voice.event.ChangeMusicPlayListEvent;
import com.daldenor.voice.manage.LiveSettingData;
import com.daldenor.voice.modle.LiveSettingModel;
import com.daldenor.voice.ui.WebViewActivity;
import com.daldenor.voice.utils.BGEventManage;
import com.daldenor.voice.utils.FileUtil;
import com.daldenor.voice.widget.SlideRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class MusicSelectActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.ed_music)
    EditText ed_music;
    @BindView(R.id.recy)
    SlideRecyclerView recy;
    @BindView(R.id.bg)
    View bg;
    @BindView(R.id.ok)
    ImageView ok;

    /**
     * The adapter is built over this exact list object, so it is only cleared and refilled, never
     * reassigned.
     */
    private List<LiveSongModel> musicList = new ArrayList<>();
    private BaseItemDraggableAdapter adapter;
    /**
     * This is the list object LiveSettingData returned; removals made here are written back
     * through refreshUserConfig.
     */
    private List<LiveSongModel> playList;
    private String keyword;


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_music_select;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initView() {
        BGViewUtil.initTransP(bg);
        StatusBarUtil.setLightMode(this);
        playList = LiveSettingData.getInstance().getLiveSettingData().getMusicPlayList();
        ed_music.addTextChangedListener(this);
        recy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Nothing is checked at start, so the confirm button begins grey and unclickable.
        ok.setImageResource(R.mipmap.gray_duihao);
        ok.setClickable(false);
        recy.setAdapter(adapter = new BaseItemDraggableAdapter<LiveSongModel, BaseViewHolder>(R.layout.local_music_item, musicList) {
            @Override
            protected void convert(BaseViewHolder helper, LiveSongModel item) {
                helper.setText(R.id.title, item.getUser_name() + "-" + item.getTitle());
                helper.setText(R.id.name, item.getUser_name());
                helper.setText(R.id.tv_time, item.getMusicDuration());
                ImageView view = helper.getView(R.id.img);
                // Cover art is read from the file on every bind.
                setArtwork(mContext, item.getUrl(), view);
                helper.setImageResource(R.id.item_iv_check, item.isCheck() ? R.mipmap.music_check : R.mipmap.music_uncheck);
                helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the holder's position at click time; positions shift as rows are
                        // removed, so one captured at bind time could point at the wrong song.
                        int pos = helper.getAdapterPosition();
                        LiveSongModel model = musicList.get(pos);
                        FileUtil.deleteFileWithPath(model.getUrl());
                        // Asks the media scanner to rescan the deleted path so the media store
                        // stops listing the file.
                        MediaScannerConnection.scanFile(CuckooApplication.getInstances(), new String[]{(model.getUrl())}, null, null);
                        musicList.remove(pos);
                        LiveSongModel localsongModel = null;
                        // The play list is matched by url, and only the first match is removed.
                        for (LiveSongModel localModel : playList) {
                            if (localModel.getUrl().equals(model.getUrl())) {
                                localsongModel = localModel;
                                break;
                            }
                        }
                        if (localsongModel != null) {
                            playList.remove(localsongModel);
                            LiveSettingModel liveSetting = LiveSettingData.getInstance().getLiveSettingData();
                            // The shortened play list is saved to the live settings, and a
                            // ChangeMusicPlayListEvent tells listeners it changed.
                            liveSetting.setMusicPlayList(playList);
                            LiveSettingData.refreshUserConfig(liveSetting);
                            BGEventManage.post(new ChangeMusicPlayListEvent());
                        }

                        // The deleted row may have been the only checked one, so the confirm
                        // button's state is recomputed from the rows that remain.
                        List<LiveSongModel> localSelList = new ArrayList<>();
                        for (LiveSongModel localModel : musicList) {
                            if (localModel.isCheck()) {
                                localSelList.add(localModel);
                            }
                        }
                        if (localSelList.size() == 0) {
                            ok.setImageResource(R.mipmap.gray_duihao);
                            ok.setClickable(false);
                        } else {
                            ok.setImageResource(R.mipmap.music_add);
                            ok.setClickable(true);
                        }

                        adapter.notifyItemRemoved(pos);
                    }
                });

                helper.getView(R.id.item_iv_check).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips the check state and swaps the icon in place, without rebinding the
                        // row.
                        if (item.isCheck()) {
                            item.setCheck(false);
                            ((ImageView) helper.getView(R.id.item_iv_check)).setImageResource(R.mipmap.music_uncheck);
                        } else {
                            item.setCheck(true);
                            ((ImageView) helper.getView(R.id.item_iv_check)).setImageResource(R.mipmap.music_check);
                        }
                        // Same rule as after a delete: the button is live when at least one song
                        // in musicList is checked.
                        List<LiveSongModel> localSelList = new ArrayList<>();
                        for (LiveSongModel localModel : musicList) {
                            if (localModel.isCheck()) {
                                localSelList.add(localModel);
                            }
                        }
                        if (localSelList.size() == 0) {
                            ok.setImageResource(R.mipmap.gray_duihao);
                            ok.setClickable(false);
                        } else {
                            ok.setImageResource(R.mipmap.music_add);
                            ok.setClickable(true);
                        }
                    }
                });
            }
        });
        LiveSongDownloadManagerNew.getInstance().refreshSong();
        showList();
    }


    /**
     * Reads the embedded picture from the audio at path through MediaMetadataRetriever and
     * releases the retriever before decoding; files without embedded art get the music_card image.
     */
    public void setArtwork(Context context, String path, ImageView imagView2) {
        Uri uri = Uri.parse(path);
        MediaMetadataRetriever mm = new MediaMetadataRetriever();
        mm.setDataSource(context, uri);
        byte[] data = mm.getEmbeddedPicture();
        // A failure while releasing is ignored, because the picture bytes have already been read.
        try {
            mm.release();
        } catch (Exception ignored) {
        }
        if (data != null) {
            Bitmap bitmap;
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            imagView2.setImageBitmap(bitmap); //associated cover art in bitmap
        } else {
            imagView2.setImageResource(R.mipmap.music_card); //default cover
        }
    }

    public void showList() {
        // Shows every local song, with no filter.
        List<LiveSongModel> localSongModelList = LocalMusicUtils.getMusicList(getNowContext());
        musicList.clear();
        musicList.addAll(localSongModelList);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the last keyword so the list reloads on return; keyword is null on the first
        // resume, which shows the full list.
        setKeyWord(keyword);
    }

    public void setKeyWord(String key) {
        keyword = key;
        // Null or empty shows the full list; other text shows the search results for it.
        if (TextUtils.isEmpty(key)) {
            showList();
            return;
        }

        List<LiveSongModel> localSongModelList = LocalMusicUtils.searchMusicList(getNowContext(), key);
        musicList.clear();
        musicList.addAll(localSongModelList);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onUserLeaveChatRoom(String s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() == 0) {
            setKeyWord("");
        } else if (s.length() >= 1) {
            // The trimmed text is used, so spaces alone behave like an empty box.
            setKeyWord(ed_music.getText().toString().trim());
        }
    }

    @OnClick({R.id.back, R.id.ll_int_music, R.id.ok})
    @Override
    public void onClick(View view) {
        // Passes the click to the base class before handling the ids below.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_int_music:
                startH5Music();
                break;
            case R.id.ok: {
                List<LiveSongModel> localSelList = new ArrayList<>();
                for (LiveSongModel localModel : musicList) {
                    if (localModel.isCheck()) {
                        localSelList.add(localModel);
                    }
                }
                // With nothing checked, the user is asked to add music and the screen stays open.
                if (localSelList.size() == 0) {
                    ToastUtils.showShort(getString(R.string.please_add_music));
                    return;
                }
                //避免重复添加
                List<LiveSongModel> localFinalList = new ArrayList<>();
                // Keeps only checked songs whose music path is not already in the play list: with
                // A and B checked and B already listed, the event carries only A. The event is
                // empty if every checked song is already listed.
                for (LiveSongModel localModel : localSelList) {
                    boolean isAdd = true;
                    for (LiveSongModel liveSongModel : playList) {
                        if (localModel.getMusicPath().equals(liveSongModel.getMusicPath())) {
                            isAdd = false;
                            break;
                        }
                    }
                    if (isAdd) {
                        localFinalList.add(localModel);
                    }
                }
                ChangeMusicAddPlayListEvent event = new ChangeMusicAddPlayListEvent();
                event.setSongModelLists(localFinalList);
                EventBus.getDefault().post(event);
                finish();
                break;
            }
        }
    }

    /**
     * Builds a comma-separated list of the local files' MD5 values and sends it to judge_music;
     * only a reply that isOk opens the music page from the app's H5 config.
     */
    private void startH5Music() {
        List<LiveSongModel> localSongList = LocalMusicUtils.getDirMusicList("");
        StringBuilder md5s = new StringBuilder();
        for (int i = 0; i < localSongList.size(); i++) {
            // A comma is added only when something is already written and this MD5 is non-empty,
            // so empty MD5s leave no stray separators: MD5s "", "x", "y" give "x,y".
            if (!TextUtils.isEmpty(md5s.toString()) && !TextUtils.isEmpty(localSongList.get(i).getFileMd5())) {
                md5s.append(",");
            }
            md5s.append(localSongList.get(i).getFileMd5());
        }
        Api.judge_music(md5s.toString(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestBase jsonRequestBase = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                if (jsonRequestBase.isOk()) {
                    WebViewActivity.openH5Activity(MusicSelectActivity.this, true, "", ConfigModel.getInitData().getApp_h5().getMusic_url());
                }
            }
        });
    }
}
