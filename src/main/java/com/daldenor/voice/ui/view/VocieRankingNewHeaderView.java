/*
 * Header for a ranking list that shows the top three entries. Each entry has its own slot with an
 * avatar, nickname, formatted total, sex and age label, two level labels and a gift icon. The
 * (Context, String) constructor inflates main_rank_new_header and binds the slot views. setMl
 * chooses which total is read from each model, and setData fills the slots from the first three
 * models through showRankSlot. Tapping a filled slot opens that user's page.
 */
package com.daldenor.voice.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnenor.common.level.UserInfoLabelView;
import com.ixnenor.common.utils.BGViewUtil;
import com.ixnenor.common.utils.StringUtils;
import com.daldenor.voice.R;
import com.daldenor.voice.modle.VocieRankModel;
import com.daldenor.voice.ui.common.Common;
import com.daldenor.voice.utils.Utils;

import java.util.List;

public class VocieRankingNewHeaderView extends FrameLayout {

    /**
     * Views of the first slot, bound by ButterKnife in init.
     */
    @BindView(R.id.user_info_first_ll)
    LinearLayout userInfoFirstLl;
    @BindView(R.id.rk_icon_first)
    ImageView iconFirst;
    @BindView(R.id.first_user_title_tv)
    TextView firstTitleTv;
    @BindView(R.id.first_sex_label_view)
    UserInfoLabelView sexFirstView;
    @BindView(R.id.first_user_level_label_view)
    UserInfoLabelView firstUserLevelUlv;
    @BindView(R.id.first_accompany_level_label_view)
    UserInfoLabelView firstAccompanyLevelUlv;
    @BindView(R.id.first_gift_icon_iv)
    ImageView giftRightFirstIv;
    @BindView(R.id.first_gift_num_tv)
    TextView giftNumFirstTv;

    /**
     * Views of the second slot, bound the same way.
     */
    @BindView(R.id.user_info_second_ll)
    LinearLayout userInfoSecondLl;
    @BindView(R.id.rk_icon_second)
    ImageView iconSecond;
    @BindView(R.id.second_user_title_tv)
    TextView secondTitleTv;
    @BindView(R.id.second_sex_label_view)
    UserInfoLabelView sexSecondView;
    @BindView(R.id.second_user_level_label_view)
    UserInfoLabelView secondUserLevelUlv;
    @BindView(R.id.second_accompany_level_label_view)
    UserInfoLabelView secondAccompanyLevelUlv;
    @BindView(R.id.second_gift_icon_iv)
    ImageView giftRightSecondIv;
    @BindView(R.id.second_gift_num_tv)
    TextView giftNumSecondTv;

    /**
     * Views of the third slot, bound the same way.
     */
    @BindView(R.id.user_info_third_ll)
    LinearLayout userInfoThirdLl;
    @BindView(R.id.rk_icon_third)
    ImageView iconThird;
    @BindView(R.id.third_user_title_tv)
    TextView thirdTitleTv;
    @BindView(R.id.third_sex_label_view)
    UserInfoLabelView sexThirdView;
    @BindView(R.id.third_user_level_label_view)
    UserInfoLabelView thirdUserLevelUlv;
    @BindView(R.id.third_accompany_level_label_view)
    UserInfoLabelView thirdAccompanyLevelUlv;
    @BindView(R.id.third_gift_icon_iv)
    ImageView giftRightThirdIv;
    @BindView(R.id.third_gift_num_tv)
    TextView giftNumThirdTv;

    /**
     * Set by the (Context, String) constructor; the two attribute constructors leave it as an
     * empty string.
     */
    private String type = "";
    /**
     * Passed to getTotal_data whenever a slot is filled, so it must be set before setData to take
     * effect.
     */
    private boolean isMl;
    private boolean isRoom;

    /**
     * Only this constructor calls init, so only instances made here have a layout and bound views.
     * setData needs an instance built this way.
     */
    public VocieRankingNewHeaderView(Context context, String type) {
        super(context);
        this.type = type;
        init();
    }

    /**
     * Leaves the layout un-inflated and the bound fields null.
     */
    public VocieRankingNewHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VocieRankingNewHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init() {
        // With a null root the attach flag has no effect, so the inflated root is returned and
        // then added at match-parent size.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.main_rank_new_header, null, true);
        addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Binds the annotated fields from the inflated view, so it must come after inflation.
        ButterKnife.bind(this, view);
    }

    /**
     * Fills as many slots as there are models, up to three. A null or empty list returns at once,
     * extra models are ignored, and slots with no model keep what they showed before. For example,
     * two models fill the first and second slots and leave the third untouched.
     */
    public void setData(List<VocieRankModel> beans) {
        if (beans == null || beans.size() <= 0)
            return;
        showRankSlot(beans.get(0), 0);
        if (beans.size() > 1) {
            showRankSlot(beans.get(1), 1);
            if (beans.size() > 2) {
                showRankSlot(beans.get(2), 2);
            }
        }
    }

    /**
     * Read only when slots are filled, so a change shows on the next setData.
     */
    public void setMl(boolean ml) {
        isMl = ml;
    }

    public void setIsRoom(boolean isRoomEnter) {
        isRoom = isRoomEnter;
    }


    /**
     * Writes one model into the views chosen by position 0, 1 or 2; any other position does
     * nothing. All three cases run the same steps on their own views.
     */
    private void showRankSlot(VocieRankModel bean, int position) {
        switch (position) {
            case 0:
                firstTitleTv.setText(bean.getUser_nickname());
                giftNumFirstTv.setText(Utils.ticketFormat(bean.getTotal_data(isMl)));
                BGViewUtil.loadUserIcon(bean.getAvatar(), iconFirst);
                // Shown once the slot is filled; nothing in this class hides them again.
                sexFirstView.setVisibility(VISIBLE);
                giftRightFirstIv.setVisibility(VISIBLE);

                // Sex is parsed from its string with StringUtils.toInt, and age is turned into a
                // string by concatenation.
                sexFirstView.setDatas("sex", StringUtils.toInt(bean.getSex()), bean.getAge() + "");

                // Each level label is hidden when its image address is empty, but its data is
                // still set below.
                firstAccompanyLevelUlv.setVisibility(TextUtils.isEmpty(bean.getPlayer_level_img()) ? GONE : VISIBLE);
                firstUserLevelUlv.setVisibility(TextUtils.isEmpty(bean.getTalker_level_img()) ? GONE : VISIBLE);

                firstAccompanyLevelUlv.setUserLevelData("accompany", StringUtils.toInt(bean.getSex()), bean.getPlayer_level_name() + "",
                        bean.getPlayer_level_img());
                firstUserLevelUlv.setUserLevelData("user", StringUtils.toInt(bean.getSex()), bean.getTalker_level_name() + "",
                        bean.getTalker_level_img());

                // Each call sets a new listener that replaces the old one, so a tap opens the page
                // of the user last shown in this slot.
                userInfoFirstLl.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Common.jumpUserPage(getContext(), bean.getId());
                    }
                });
                break;
            case 1:
                // Same steps as the first slot, applied to the second slot's views.
                secondTitleTv.setText(bean.getUser_nickname());
                giftNumSecondTv.setText(Utils.ticketFormat(bean.getTotal_data(isMl)));
                BGViewUtil.loadUserIcon(bean.getAvatar(), iconSecond);
                sexSecondView.setVisibility(VISIBLE);
                giftRightSecondIv.setVisibility(VISIBLE);
                sexSecondView.setDatas("sex", StringUtils.toInt(bean.getSex()), bean.getAge() + "");

                secondAccompanyLevelUlv.setVisibility(TextUtils.isEmpty(bean.getPlayer_level_img()) ? GONE : VISIBLE);
                secondUserLevelUlv.setVisibility(TextUtils.isEmpty(bean.getTalker_level_img()) ? GONE : VISIBLE);

                secondAccompanyLevelUlv.setUserLevelData("accompany", StringUtils.toInt(bean.getSex()), bean.getPlayer_level_name() + "",
                        bean.getPlayer_level_img());
                secondUserLevelUlv.setUserLevelData("user", StringUtils.toInt(bean.getSex()), bean.getTalker_level_name() + "",
                        bean.getTalker_level_img());

                userInfoSecondLl.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Common.jumpUserPage(getContext(), bean.getId());
                    }
                });
                break;
            case 2:
                // Same steps as the first slot, applied to the third slot's views.
                thirdTitleTv.setText(bean.getUser_nickname());
                giftNumThirdTv.setText(Utils.ticketFormat(bean.getTotal_data(isMl)));
                BGViewUtil.loadUserIcon(bean.getAvatar(), iconThird);
                sexThirdView.setVisibility(VISIBLE);
                giftRightThirdIv.setVisibility(VISIBLE);
                sexThirdView.setDatas("sex", StringUtils.toInt(bean.getSex()), bean.getAge() + "");

                thirdAccompanyLevelUlv.setVisibility(TextUtils.isEmpty(bean.getPlayer_level_img()) ? GONE : VISIBLE);
                thirdUserLevelUlv.setVisibility(TextUtils.isEmpty(bean.getTalker_level_img()) ? GONE : VISIBLE);

                thirdAccompanyLevelUlv.setUserLevelData("accompany", StringUtils.toInt(bean.getSex()), bean.getPlayer_level_name() + "",
                        bean.getPlayer_level_img());
                thirdUserLevelUlv.setUserLevelData("user", StringUtils.toInt(bean.getSex()), bean.getTalker_level_name() + "",
                        bean.getTalker_level_img());

                userInfoThirdLl.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Common.jumpUserPage(getContext(), bean.getId());
                    }
                });
                break;
        }
    }

}
