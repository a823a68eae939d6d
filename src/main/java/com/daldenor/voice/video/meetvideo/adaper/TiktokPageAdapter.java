/*
 * Serves the pages of a ViewPager that shows one video per page, backed by a list of
 * VideoModelBean. instantiateItem reuses a pooled view or inflates a new one, fills it from the
 * bean at that position, and asks PreloadManager to preload that video's URL. destroyItem detaches
 * the view, cancels that URL's preload and puts the view back into the pool. Every click on a page
 * control goes to the ItemClickListener with the page position, except back, which takes no
 * position.
 */
package com.daldenor.voice.video.meetvideo.adaper;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.ixnenor.common.base.GlobalVariable;
import com.ixnenor.common.utils.GlideUtils;
import com.ixnenor.common.utils.StringUtils;
import com.http.okhttp.base.SaveData;
import com.daldenor.voice.R;
import com.daldenor.voice.json.VideoModelBean;
import com.daldenor.voice.video.meetvideo.cache.PreloadManager;
import com.daldenor.voice.video.meetvideo.view.TikTokView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class TiktokPageAdapter extends PagerAdapter {
    private List<VideoModelBean> mVideoBeans;
    /**
     * Detached page views kept for reuse: destroyItem appends to the end and instantiateItem takes
     * from index 0, so the oldest detached view is reused first.
     */
    private List<View> mViewPool = new ArrayList<>();

    /**
     * Looks up each child view once per inflated page, so a reused page needs no further
     * findViewById calls.
     */
    public static class ViewHolder {

        public TikTokView mTikTokView;
        public FrameLayout mPlayerContainer;
        public TextView mTitle;
        public TextView mContent;
        public ImageView mThumb;
        public int mPosition;
        public CircleImageView headImgIv;
        public ImageView mAttbibuteIv;
        public ImageView mLoveImgIv;
        public TextView mLoveNumberTv;
        public ImageView mGiftIv;
        public LinearLayout mChatWithLl;
        public LinearLayout mChatPlayLl;
        public ImageView moreIv;
        public ImageView backIv;

        ViewHolder(View itemView) {
            mTikTokView = itemView.findViewById(R.id.tiktok_View);
            // The title and thumbnail are looked up inside mTikTokView rather than the whole item
            // view.
            mTitle = mTikTokView.findViewById(R.id.tv_title);
            mThumb = mTikTokView.findViewById(R.id.iv_thumb);
            mPlayerContainer = itemView.findViewById(R.id.container);
            mContent = itemView.findViewById(R.id.video_content_tv);

            headImgIv = itemView.findViewById(R.id.this_player_img);
            mAttbibuteIv = itemView.findViewById(R.id.this_player_loveme);

            mLoveImgIv = itemView.findViewById(R.id.love_player_img);
            mLoveNumberTv = itemView.findViewById(R.id.love_player_number);

            mGiftIv = itemView.findViewById(R.id.iv_gift);
            mChatWithLl = itemView.findViewById(R.id.chat_with_ll);
            mChatPlayLl = itemView.findViewById(R.id.play_with_ll);

            moreIv = itemView.findViewById(R.id.video_play_more_iv);
            backIv = itemView.findViewById(R.id.video_back_iv);

            // Storing the holder as the view's tag is how instantiateItem gets it back from a
            // pooled view.
            itemView.setTag(this);
        }
    }

    @Override
    public int getCount() {
        // A null list yields zero pages rather than an exception.
        return mVideoBeans == null ? 0 : mVideoBeans.size();
    }

    public TiktokPageAdapter(List<VideoModelBean> tikBeans) {
        this.mVideoBeans = tikBeans;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int mPosition) {
        View itemView = null;
        Context context = container.getContext();
        if (mViewPool.size() > 0) {
            itemView = mViewPool.get(0);
            mViewPool.remove(0);
        }
        ViewHolder viewHolder;
        if (itemView == null) {
            // attachToRoot is false because the view is added to the container at the end of this
            // method.
            itemView = LayoutInflater.from(context).inflate(R.layout.item_tik_tok, container, false);
            viewHolder = new ViewHolder(itemView);
        } else {
            viewHolder = (ViewHolder) itemView.getTag();
        }

        VideoModelBean video = mVideoBeans.get(mPosition);
        // The preload is registered by URL, and destroyItem removes it by the same URL when the
        // page goes away.
        PreloadManager.getInstance(context).addPreloadTask(video.getVideo_url(), mPosition);

        GlideUtils.loadNotImgToView(video.getImg(), viewHolder.mThumb);

        GlideUtils.loadNotImgToView(video.getAvatar(), viewHolder.headImgIv);
        // Appending an empty string turns the follow count into text for setText.
        viewHolder.mLoveNumberTv.setText(video.getFollow_num() + "");
        viewHolder.mTitle.setText("@"+video.getUser_nickname());
        viewHolder.mContent.setText(video.getTitle());

        // The holder records which position it currently shows, because a pooled view is rebound
        // to other positions.
        viewHolder.mPosition = mPosition;

        // The chat, play and follow controls follow the rules below only when the video's uid,
        // compared as text with the saved login id, belongs to someone else. Otherwise they are hidden.
        if(!(video.getUid()+"").equals(SaveData.getInstance().getId())) {
            // For example, is_player "1" on another user's video shows both the play and chat
            // rows.
            viewHolder.mChatPlayLl.setVisibility("1".equals(video.getIs_player()) ? View.VISIBLE : View.GONE);
            if ("1".equals(video.getIs_player())) {
                //当前用户是 语音房主播
                viewHolder.mChatWithLl.setVisibility(View.VISIBLE);
            } else {
                //当前登录用户为主播或陪聊
                if ("1".equals(GlobalVariable.getInstance().isTalker) || "1".equals(GlobalVariable.getInstance().isPlayer)) {
                    viewHolder.mChatWithLl.setVisibility(View.VISIBLE);
                } else {
                    // Neither the video's user is a player nor the logged-in user a talker or
                    // player, so chat shows only if the video's user is a talker.
                    viewHolder.mChatWithLl.setVisibility("1".equals(video.getIs_talker()) ? View.VISIBLE : View.GONE);
                }
            }

            // An is_attention of 1 means the user is already followed, so the follow button is
            // hidden.
            if (video.getIs_attention() == 1) {//是否关注了
                viewHolder.mAttbibuteIv.setVisibility(View.GONE);
            } else {
                viewHolder.mAttbibuteIv.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.mChatPlayLl.setVisibility(View.GONE);
            viewHolder.mChatWithLl.setVisibility(View.GONE);
            viewHolder.mAttbibuteIv.setVisibility(View.GONE);
        }

        // An is_follow value that converts to 1 shows the zan_se icon; any other value shows
        // zan_un.
        boolean isFollow = StringUtils.toInt(video.getIs_follow()) == 1;
        Log.e("instantiateItem",isFollow+"");
        if (isFollow) {
            viewHolder.mLoveImgIv.setImageResource(R.mipmap.zan_se);
        } else {
            viewHolder.mLoveImgIv.setImageResource(R.mipmap.zan_un);
        }

        // Listeners are set again on every bind so a reused view's lambdas capture the new
        // position; the field is read at click time, so the listener set most recently is called.
        // Title clicks go to the same callback as the avatar.
        viewHolder.headImgIv.setOnClickListener(v -> itemClickListener.HeadImgClickListener(mPosition));
        viewHolder.mLoveImgIv.setOnClickListener(v -> itemClickListener.LoveClickListener(mPosition));

        viewHolder.mGiftIv.setOnClickListener(v -> itemClickListener.GiftClickListener(mPosition));

        viewHolder.mChatPlayLl.setOnClickListener(v -> itemClickListener.PlayClickListener(mPosition));

        viewHolder.mChatWithLl.setOnClickListener(v -> itemClickListener.ChatClickListener(mPosition));

        viewHolder.moreIv.setOnClickListener(v -> itemClickListener.MoreClickListener(mPosition));

        viewHolder.mTitle.setOnClickListener(v -> itemClickListener.HeadImgClickListener(mPosition));

        viewHolder.mAttbibuteIv.setOnClickListener(v -> itemClickListener.FollowClickListener(mPosition));

        viewHolder.backIv.setOnClickListener(v -> itemClickListener.BackClickListener());

        container.addView(itemView);
        // The view itself is the page's key object, which isViewFromObject matches by identity.
        return itemView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View itemView = (View) object;
        container.removeView(itemView);
        //列表为空时不移除预加载任务，也不回收视图
        if (mVideoBeans.size() != 0) {
            // The position indexes the current list, so the URL removed is whichever video is now
            // at that position.
            VideoModelBean video = mVideoBeans.get(position);
            PreloadManager.getInstance(container.getContext()).removePreloadTask(video.getVideo_url());
            // The view is pooled only after its preload is removed, ready for the next
            // instantiateItem.
            mViewPool.add(itemView);
        }
    }

    private ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void HeadImgClickListener(int position);

        void GiftClickListener(int position);

        void ChatClickListener(int position);

        void PlayClickListener(int position);

        void LoveClickListener(int position);

        void MoreClickListener(int position);

        void FollowClickListener(int position);

        void BackClickListener();

    }
}
