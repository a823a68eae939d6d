package com.ixnenor.common.game.box.dialog;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.example.common.R;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.ixnenor.common.utils.GlideUtils;

/**
 * 排行榜: the users who won the most (by the value of their prizes).
 */
public class BoxGiftRankDialog extends BoxListBaseDialog<BoxGiftRankDialog.RankBean> {

    /**
     * Hands the title, the row layout and the row class to the generic base dialog. The base
     * dialog's code is not shown here, so how it uses the row class is not described.
     */
    public BoxGiftRankDialog(Context context) {
        super(context, "排行榜", R.layout.item_common_box_rank, RankBean.class);
    }

    @Override
    protected void bindItem(BaseViewHolder helper, RankBean item) {
        // The rank is the adapter position plus one, so the first row shows "1".
        helper.setText(R.id.item_box_rank_num_tv, String.valueOf(helper.getAdapterPosition() + 1));
        GlideUtils.loadAvatarImgToView(item.getAvatar(), (ImageView) helper.getView(R.id.item_box_rank_avatar_iv));
        helper.setText(R.id.item_box_rank_name_tv, item.getUser_nickname());
        // The value won, followed by the currency name from the app's init config.
        helper.setText(R.id.item_box_rank_coin_tv, item.getCoin() + ConfigModel.getInitData().getCurrency_name());
    }

    @Override
    protected void requestData() {
        // Fetches the ranking and hands the answer to listCallback, inherited from the base
        // dialog.
        Api.getBoxRankList(listCallback);
    }

    /**
     * One user of the ranking and the total value won.
     */
    public static class RankBean {
        /**
         * Not shown in the row; only nickname, avatar and coin are bound.
         */
        private String user_id;
        private String user_nickname;
        private String avatar;
        private String coin;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getCoin() {
            return coin;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }
    }
}
