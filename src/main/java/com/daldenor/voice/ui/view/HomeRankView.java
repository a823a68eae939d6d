/*
 * Shows a ranking banner with a title and up to three avatars of the top-ranked users. setRes
 * names the layout, initView finds the title and the three avatar views in it, and updateUI fills
 * them from a RankBannerBean.
 */
package com.daldenor.voice.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.ixnenor.common.utils.BGViewUtil;
import com.daldenor.voice.R;
import com.daldenor.voice.modle.RankBannerBean;
import com.daldenor.voice.ui.live.BaseView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HomeRankView extends BaseView {

    private TextView tvName;
    private CircleImageView imUserRank1;
    private CircleImageView imUserRank2;
    private CircleImageView imUserRank3;

    public HomeRankView(Context context) {
        super(context);
    }

    public HomeRankView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeRankView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }
    @Override
    protected int setRes() {
        return R.layout.item_rank_banner;
    }

    @Override
    public void initView(View inflate ) {

        tvName = inflate.findViewById(R.id.tv_name) ;
        imUserRank1 = inflate.findViewById(R.id.im_user_rank_1) ;
        imUserRank2 = inflate.findViewById(R.id.im_user_rank_2) ;
        imUserRank3 = inflate.findViewById(R.id.im_user_rank_3) ;
    }

    /**
     * Sets the title, then loads avatars by list size, with index 0 as first place. Three or more
     * entries load the first three and ignore the rest. Two entries load places one and two and
     * clear the third. One entry clears the second and third. An empty list leaves all avatars as
     * they were.
     */
    public void updateUI(RankBannerBean bean){
        tvName.setText(bean.getName());
        List<String> user = bean.getRank_users() ;
        if(user.size()>2){//第三名
            BGViewUtil.loadUserIcon(bean.getRank_users().get(2), imUserRank3);
            //第二名
            BGViewUtil.loadUserIcon(bean.getRank_users().get(1), imUserRank2);
            //第一名
            BGViewUtil.loadUserIcon(bean.getRank_users().get(0), imUserRank1);
        }

        if(user.size() == 2){//第二名
            // Resource 0 clears the image, so an avatar left over from an earlier update does not
            // stay in the third slot.
            imUserRank3.setImageResource(0);
            //第二名
            BGViewUtil.loadUserIcon(bean.getRank_users().get(1), imUserRank2);
            //第一名
            BGViewUtil.loadUserIcon(bean.getRank_users().get(0), imUserRank1);
        }

        if(user.size() == 1){//第一名
            imUserRank3.setImageResource(0);
            imUserRank2.setImageResource(0);
            //第一名
            BGViewUtil.loadUserIcon(bean.getRank_users().get(0), imUserRank1);
        }
    }
}
