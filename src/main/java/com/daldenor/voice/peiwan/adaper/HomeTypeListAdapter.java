/*
 * Binds a list of companion profiles. Each row combines the avatar, the nickname with its color, a
 * game level label, the order count and rating, the city, a discounted price and a struck-through
 * original price, a sex and age label, a horizontal strip of user tags, a medal, an online
 * indicator and an optional voice clip. The tag strip is a nested anonymous BaseQuickAdapter
 * rebuilt on every bind. Playback is not handled here: a tap on the voice view goes, with the
 * row's adapter position, to the VoiceClickListener the host sets.
 */
package com.daldenor.voice.peiwan.adaper;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnenor.common.level.UserInfoLabelView;
import com.ixnenor.common.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.base.UserModel;
import com.daldenor.voice.R;
import com.daldenor.voice.audiorecord.entity.AudioEntity;
import com.daldenor.voice.audiorecord.view.SmallSoundItemView;
import com.daldenor.voice.utils.NickNameUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeTypeListAdapter extends BaseQuickAdapter<HomeTypeListBean.DataBean, BaseViewHolder> {


    /**
     * The voice click handler calls this without a null check, so it has to be assigned before any
     * voice view can be tapped.
     */
    private VoiceClickListener voiceClickListener;

    public HomeTypeListAdapter(Context context, List<HomeTypeListBean.DataBean> data) {
        super(R.layout.home_type_list_adaper, data);
        // Assigns the mContext field inherited from BaseQuickAdapter, which is used below for
        // resources and the tag layout manager.
        this.mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder,
                           final HomeTypeListBean.DataBean dataBeans) {
        GlideUtils.loadAvatarImgToView(dataBeans.getAvatar(),
                (ImageView) baseViewHolder.getView(R.id.pagemsg_background));
        baseViewHolder.setText(R.id.pagemsg_view_name, dataBeans.getUser_nickname())
                .setText(R.id.item_tv_game_level_label, dataBeans.getGame_level());
        // BaseViewHolder.setGone takes a visibility flag, so the level label shows only when the
        // game level text is non-empty.
        baseViewHolder.setGone(R.id.item_tv_game_level_label, !TextUtils.isEmpty(dataBeans.getGame_level()));
        TextView nameTv = baseViewHolder.getView(R.id.pagemsg_view_name);
        NickNameUtils.setNickNameColor(nameTv, dataBeans.getUser_name_colors());
        EditText orderCountEt = baseViewHolder.getView(R.id.home_type_order_count_tv);
        // A null key listener stops the EditText from accepting input, so it works as display-only
        // text.
        orderCountEt.setKeyListener(null);
        orderCountEt.setText("接单" + dataBeans.getSkills_order_num() + "次   评分" + dataBeans.getPraise_rate());
        baseViewHolder.setText(R.id.home_type_accompany_location_tv, dataBeans.getCity());

        // The discounted price is the main figure. The plain price below it is drawn struck
        // through, with the same currency and order type suffix.
        baseViewHolder.setText(R.id.home_type_price_tv, String.valueOf(dataBeans.getDiscount_price()));
        baseViewHolder.setText(R.id.item_price_unit,
                ConfigModel.getInitData().getCurrency_name() + "/" + dataBeans.getOrder_type());
        TextView oldPrice = (TextView) baseViewHolder.getView(R.id.item_tv_old_price);
        oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        oldPrice.setText(dataBeans.getPrice() + ConfigModel.getInitData().getCurrency_name() + "/" + dataBeans.getOrder_type());
        //性别年龄
        UserInfoLabelView sexAgeLabel = (UserInfoLabelView) baseViewHolder.getView(R.id.sex_age_usa);
        sexAgeLabel.setDatas("sex", dataBeans.getSex(), "" + dataBeans.getAge());
        //标签
        RecyclerView id_flow_layout = (RecyclerView) baseViewHolder.getView(R.id.id_flow_layout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        id_flow_layout.setLayoutManager(layoutManager);
        List<String> labbel = new ArrayList<>();
        // Only the tag names are copied into the strip's list. getUser_tag() must return a
        // non-null list, or the loop throws.
        for (UserModel.UserTagModel userTagModel : dataBeans.getUser_tag()) {
            labbel.add(userTagModel.getName());
        }
        //标签适配器
        BaseQuickAdapter<String, BaseViewHolder> tabAdapter = new BaseQuickAdapter<String, BaseViewHolder>(
                R.layout.item_dashen_label, labbel) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, String tab) {
                baseViewHolder.setText(R.id.tv_label, tab);
            }
        };
        id_flow_layout.setAdapter(tabAdapter);

        //勋章
        ImageView medalIv = baseViewHolder.getView(R.id.user_medal_iv);
        // Visibility is decided from the medal text before loading, so a row without a medal hides
        // the view.
        medalIv.setVisibility(TextUtils.isEmpty(dataBeans.getUser_medal()) ? View.GONE : View.VISIBLE);
        GlideUtils.loadNubleToView(dataBeans.getUser_medal(), medalIv);

        RelativeLayout voiceRl = baseViewHolder.getView(R.id.edit_sound_civ_rl);
        SmallSoundItemView edit_sound_civ = baseViewHolder.getView(R.id.edit_sound_civ);

        // With an audio URL, the clip's URL, its duration and a two-wide integer format go to the
        // sound view and its area is shown. Without one, the area is INVISIBLE, which keeps its
        // space in the layout.
        if (!TextUtils.isEmpty(dataBeans.getAudio_file())) {

            AudioEntity headAudio = new AudioEntity();
            headAudio.setUrl(dataBeans.getAudio_file());
            headAudio.setDuration(dataBeans.getAudio_time());
            headAudio.setDurationStyle("%2d”");

            edit_sound_civ.setSoundData(headAudio);
            edit_sound_civ.setTimeVisible(true);
            voiceRl.setVisibility(View.VISIBLE);
        } else {
            voiceRl.setVisibility(View.INVISIBLE);
        }

        ImageView onlineDotIv = baseViewHolder.getView(R.id.pagemsg_view_dian);
        TextView pagemsg_view_isonline = baseViewHolder.getView(R.id.pagemsg_view_isonline);
        // An is_online value of 1 selects the online text and the green dot; any other value, such
        // as 0, gives the offline text and the gray dot.
        pagemsg_view_isonline.setText(dataBeans.getIs_online() == 1 ? mContext.getResources().getString(R.string.online) : mContext.getResources().getString(R.string.offline));
        onlineDotIv.setImageResource(dataBeans.getIs_online() == 1 ? R.drawable.bg_green_num : R.drawable.bg_gray_num);

        edit_sound_civ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition() is read at click time, so it gives the row's current
                // position rather than its position at bind.
                voiceClickListener.onVoiceClickListener(edit_sound_civ, baseViewHolder.getAdapterPosition());
            }
        });

    }

    public void setVoiceClickListener(VoiceClickListener voiceClickListener) {
        this.voiceClickListener = voiceClickListener;
    }

    public interface VoiceClickListener {
        void onVoiceClickListener(SmallSoundItemView edit_sound_civ, int adapterPosition);
    }
}
