/*
 * Binds each AboutAndFans record to a follow_item row, filling in the avatar, a follow-state
 * button or a play icon, the level badge, a sex icon, the nickname and the display id. The
 * constructor passes the list to BaseQuickAdapter and also keeps its own reference, and
 * getItemCount reads that reference. Taps on the avatar, the follow button and the play icon are
 * registered as child clicks, so the owner of the adapter handles them.
 */
package com.daldenor.voice.msg.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnenor.common.utils.BGViewUtil;
import com.ixnenor.common.utils.GlideUtils;
import com.ixnenor.common.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.http.okhttp.api.ApiUtils;
import com.daldenor.voice.R;
import com.daldenor.voice.json.jsonmodle.AboutAndFans;
import com.daldenor.voice.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 关于，粉丝,列表适配器
 */

public class AboutFansAdapter extends BaseQuickAdapter<AboutAndFans, BaseViewHolder> {
    /**
     * Holds the same list object passed to the constructor, so changes the caller makes to that
     * list show up in the count.
     */
    List<AboutAndFans> aboutAndFans = new ArrayList<>();
    int type = 0;
    private Context context;

    public AboutFansAdapter(Context context, int type, List<AboutAndFans> aboutAndFans) {
        super(R.layout.follow_item, aboutAndFans);
        this.aboutAndFans = aboutAndFans;
        this.type = type;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AboutAndFans aboutAndFans) {

        // Load the avatar only when the value passes the URL check; otherwise this holder's image
        // view is cleared.
        if (ApiUtils.isTrueUrl(aboutAndFans.getAvatar())) {
            GlideUtils.loadImgToView(Utils.getCompleteImgUrl(aboutAndFans.getAvatar()), (ImageView) helper.getView(R.id.aboutandans_img));
        } else {
            helper.setImageDrawable(R.id.aboutandans_img, null);
        }

        // Made visible first, but the voice_id check below may hide it again for this row.
        helper.setVisible(R.id.aboutandfans_loveme, true);
        // Focus is parsed as an int. A value of 1 shows the "attribute" label on the grey
        // background, and any other value shows "no_attribute" on the main-colour background.
        if (StringUtils.toInt(aboutAndFans.getFocus()) == 1)
        {
            helper.setText(R.id.aboutandfans_loveme, context.getResources().getString(R.string.attribute));
            helper.setBackgroundRes(R.id.aboutandfans_loveme, R.drawable.shape_bt_grayr20);
        } else {
            helper.setText(R.id.aboutandfans_loveme, context.getResources().getString(R.string.no_attribute));
            helper.setBackgroundRes(R.id.aboutandfans_loveme, R.drawable.shape_bt_mainr20);
        }

        // A non-null voice_id other than "0" swaps the follow button for the play icon. For
        // example, "0" keeps the button and hides iv_planning. Both views are set in each branch
        // because holders are reused across rows.
        if (aboutAndFans.getVoice_id() != null && !aboutAndFans.getVoice_id().equals("0")) {
            helper.getView(R.id.aboutandfans_loveme).setVisibility(View.GONE);
            helper.getView(R.id.iv_planning).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.aboutandfans_loveme).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_planning).setVisibility(View.GONE);
        }

        //等级
        BGViewUtil.setLevelView(mContext, (TextView) helper.getView(R.id.level), aboutAndFans.getLevel());

        //性别图标
        int sexRes;
        String stringSex = "1";
        // Sex is compared as text with "1". A value of 1 gives the boy icon, and any other value
        // gives the girl icon.
        if (stringSex.equals(String.valueOf(aboutAndFans.getSex()))) {
            sexRes = R.mipmap.ic_user_boy;
        } else {
            sexRes = R.mipmap.ic_user_girl;
        }
        helper.setImageResource(R.id.sex, sexRes);

        //为每个点击的头像跟 关注按钮添加监听
        helper.addOnClickListener(R.id.aboutandans_img);
        helper.addOnClickListener(R.id.aboutandfans_loveme);
        //添加后play icon 点击事件
        helper.addOnClickListener(R.id.iv_planning);

        helper.setText(R.id.name, aboutAndFans.getUser_nickname());
        helper.setText(R.id.id, context.getResources().getString(R.string.account) + ":" + aboutAndFans.getShowId());


    }

    @Override
    public int getItemCount() {
        // Counts the adapter's own list reference, so callers should change that same list rather
        // than replace it.
        return aboutAndFans.size();
    }
}
