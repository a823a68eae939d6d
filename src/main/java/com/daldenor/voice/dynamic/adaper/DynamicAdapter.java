/*
 * Binds each feed post (DynamicListModel) into an item_dynamic row of a BaseQuickAdapter list.
 * convert fills in the author details and a foldable text body with mentions. It then shows at
 * most one media area: a video cover when a video URL is present, otherwise a three-column photo
 * grid run by DynamicImgAdapter when images exist, otherwise neither. Taps on the grid or the
 * video start DynamicDetailActivity or CuckooSmallVideoPlayerActivity directly. Like, chat,
 * delete, avatar and reply taps are only registered as child clicks, for the host screen's
 * listener to handle. Whether chat or delete shows depends on comparing the post's uid with the id
 * held by SaveData.
 */
package com.daldenor.voice.dynamic.adaper;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnenor.common.level.UserInfoLabelView;
import com.ixnenor.common.utils.GlideUtils;
import com.ixnenor.common.utils.StringUtils;
import com.ixnenor.common.weight.FramAvatarView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.http.okhttp.base.SaveData;
import com.daldenor.voice.R;
import com.daldenor.voice.dynamic.bean.DynamicListModel;
import com.daldenor.voice.json.AtUserBean;
import com.daldenor.voice.ui.CuckooSmallVideoPlayerActivity;
import com.daldenor.voice.ui.DynamicDetailActivity;
import com.daldenor.voice.utils.NickNameUtils;
import com.daldenor.voice.utils.QFolderTextView;

import java.util.ArrayList;
import java.util.List;

public class DynamicAdapter extends BaseQuickAdapter<DynamicListModel, BaseViewHolder> {

    private LookMoreClickListener lookMoreClickListener;

    public DynamicAdapter(Context mContext, List<DynamicListModel> data) {
        super(R.layout.item_dynamic, data);
        // Stores the context in the inherited mContext field, which convert uses to build intents
        // and to read strings and colors.
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final DynamicListModel item) {
        TextView location = helper.getView(R.id.location);
        if (!TextUtils.isEmpty(item.getCity())) {
            location.setVisibility(View.VISIBLE);
            location.setText(item.getCity());
        } else {
            // Rows are recycled, so both branches must set the visibility; without this branch a
            // reused row could still show a previous post's city.
            location.setVisibility(View.GONE);
            location.setText(item.getCity());
        }
        QFolderTextView tv_content = helper.getView(R.id.item_tv_content);
        if (!TextUtils.isEmpty(item.getMsg_content())) {
            tv_content.setVisibility(View.VISIBLE);
            // Mentions come from two parallel comma-separated strings, nicknames and uids, which
            // getAtNameBean turns into AtUserBean entries.
            tv_content.setAtUserInfo(getAtNameBean(item.getAt_user_nickname(),item.getAt_uid()));
            tv_content.setTextDetail(item.getMsg_content());
            tv_content.setForbidFold(false);
            // Long bodies fold to three lines ending in "...", with the look_more text drawn in
            // admin_app_color as the unfold control.
            tv_content.setFoldLine(3);
            tv_content.setEllipsize("...");
            tv_content.setUnfoldText(mContext.getString(R.string.look_more));
            tv_content.setFoldColor(mContext.getResources().getColor(R.color.admin_app_color));
        } else {
            tv_content.setVisibility(View.GONE);
        }
        helper.setText(R.id.item_tv_name, item.getUser_nickname());//用户昵称
        // 设置颜色
        NickNameUtils.setNickNameColor((TextView) helper.getView(R.id.item_tv_name),item.getUser_name_colors());
        helper.setText(R.id.item_tv_time, item.getPublish_time());//发布时间
        // Appending an empty string turns the count into text, so the CharSequence overload of
        // setText is chosen.
        helper.setText(R.id.item_tv_common_count, item.getComment_count() + "");
        helper.setText(R.id.item_tv_like_count, item.getLike_count());
        RecyclerView recyclerView = helper.getView(R.id.rv_photo_list);
        RelativeLayout videoplayer = helper.getView(R.id.videoplayer);
        ImageView videoplayer_iv = helper.getView(R.id.videoplayer_iv);
        // The listener is replaced on every bind, so it always captures this row's item. Lifting a
        // finger anywhere on the photo grid opens the post detail with DYNAMIC_ID and
        // IS_SHOWGIFT_DIALOG set to true. Returning false leaves the event unconsumed, so the grid
        // and its cells still receive it.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    Intent intent = new Intent(mContext, DynamicDetailActivity.class);
                    intent.putExtra("DYNAMIC_ID", item.getId());
                    intent.putExtra("IS_SHOWGIFT_DIALOG", true);
                    mContext.startActivity(intent);
                }
                return false;
            }
        });
        // A non-empty video URL takes priority, so a post with both a video and images shows only
        // the video cover. Images appear only when the list is non-null and non-empty.
        if (!TextUtils.isEmpty(item.getVideo_url())) {
            recyclerView.setVisibility(View.GONE);
            videoplayer.setVisibility(View.VISIBLE);
            videoplayer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The player screen receives both the video URL and the cover URL.
                    Intent mIntent = new Intent(mContext, CuckooSmallVideoPlayerActivity.class);
                    mIntent.putExtra("VIDEO_URL", item.getVideo_url());
                    mIntent.putExtra("COVER_URL", item.getCover_url());
                    mContext.startActivity(mIntent);
                }
            });
            GlideUtils.loadImgToView(item.getCover_url(), videoplayer_iv);
        } else if (item.getImg_list() != null && item.getImg_list().size() > 0) {
            videoplayer.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // A fresh three-column layout manager and DynamicImgAdapter are attached on every
            // bind, so a recycled grid never keeps another post's images.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            DynamicImgAdapter photoListAdapter = new DynamicImgAdapter(mContext, item);
            recyclerView.setAdapter(photoListAdapter);
        } else {
            videoplayer.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
        // In BaseViewHolder, setGone's boolean means visible, so the sound view shows only when
        // is_audio converts to 1.
        if (StringUtils.toInt(item.getIs_audio()) == 1) {
            helper.setGone(R.id.pp_sound_item_view, true);
        } else {
            helper.setGone(R.id.pp_sound_item_view, false);
        }
        // Child-click registration sends this tap to the adapter's item-child click listener
        // rather than handling it here.
        helper.addOnClickListener(R.id.item_iv_like_count);
        // When is_like converts to 1 the ic_dynamic_thumbs_up_s background is used; any other
        // value gives ic_dynamic_thumbs_up_n.
        if (StringUtils.toInt(item.getIs_like()) == 1) { //是否点赞
            helper.setBackgroundRes(R.id.item_iv_like_count, R.mipmap.ic_dynamic_thumbs_up_s);
        } else {
            helper.setBackgroundRes(R.id.item_iv_like_count, R.mipmap.ic_dynamic_thumbs_up_n);
        }
        // On the signed-in user's own post the chat button is hidden and delete is shown; on
        // anyone else's post the reverse holds, so exactly one of the two is visible.
        helper.getView(R.id.item_tv_chat).setVisibility(item.getUid().equals(SaveData.getInstance().id) ? View.GONE : View.VISIBLE);
        helper.getView(R.id.item_del).setVisibility(item.getUid().equals(SaveData.getInstance().id) ? View.VISIBLE : View.GONE);

        UserInfoLabelView sexAgeView = helper.getView(R.id.sex_age_usa);
        UserInfoLabelView levelView = helper.getView(R.id.accompany_level_label_view);
        UserInfoLabelView userlevelView = helper.getView(R.id.user_level_label_view);

        sexAgeView.setDatas("sex", item.getSex(), item.getAge() + "");
        // Each level label is visible only when its image URL is non-empty, but both labels still
        // receive their data below.
        levelView.setVisibility(!TextUtils.isEmpty(item.getPlayer_level_img()) ? View.VISIBLE : View.GONE);
        userlevelView.setVisibility(!TextUtils.isEmpty(item.getTalker_level_img()) ? View.VISIBLE : View.GONE);

        levelView.setUserLevelData("accompany", item.getSex(), item.getPlayer_level_name() + "", item.getPlayer_level_img());
        userlevelView.setUserLevelData("user", item.getSex(), item.getTalker_level_name() + "", item.getTalker_level_img());
        // The chat button reads to_play_with when the author has a player level image, and
        // to_chat_with otherwise.
        helper.setText(R.id.item_tv_chat, !TextUtils.isEmpty(item.getPlayer_level_img()) ? mContext.getString(R.string.to_play_with) : mContext.getString(R.string.to_chat_with));

        helper.addOnClickListener(R.id.item_tv_chat);
        helper.addOnClickListener(R.id.item_del);
        helper.addOnClickListener(R.id.item_iv_avatar);
        helper.addOnClickListener(R.id.ll_reply);
        // The noble badge is hidden when its image URL is empty; the loader is still called with
        // that value.
        helper.getView(R.id.user_nuble_iv).setVisibility(TextUtils.isEmpty(item.getNoble_img()) ? View.GONE : View.VISIBLE);
        GlideUtils.loadNubleToView(item.getNoble_img(), (ImageView) helper.getView(R.id.user_nuble_iv));
        //头像框
        FramAvatarView itemAvatarView = helper.getView(R.id.item_iv_avatar);
        itemAvatarView.setAvatarData(item.getAvatar(), item.getAvatar_frame(), 40);
    }

    public void setLookMoreClickListener(LookMoreClickListener lookMoreClickListener) {
        this.lookMoreClickListener = lookMoreClickListener;
    }

    public List<AtUserBean> getAtNameBean( String atname,String atuid) {
        String[] parts = atname.split(",");
        String[] partsid = atuid.split(",");
        List<AtUserBean> list = new ArrayList<>();
        for (int i = 0; i < parts.length; i++) {
            list.add(new AtUserBean(partsid[i], "@"+parts[i]));
        }
        return list;
    }

    /**
     * Callback that takes a row position; setLookMoreClickListener stores the implementation.
     */
    public interface LookMoreClickListener {
        void onLookMoreClickListener(int position);
    }
}
