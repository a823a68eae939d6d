/*
 * Binds one comment row per CommentBean: nickname, text, time, framed avatar, star rating and a
 * tag cloud of labels. A delete button is shown only when the signed-in user's id equals the
 * comment's uid. Its clicks go to whatever BaseQuickAdapter child-click listener the owner of this
 * adapter registers.
 */
package com.daldenor.voice.peiwan.adaper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixnenor.common.weight.FramAvatarView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.http.okhttp.base.SaveData;
import com.daldenor.voice.R;
import com.daldenor.voice.peiwan.json.CommentBean;
import com.daldenor.voice.widget.Star;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 评论详情
 */
public class SkillDetailCommitAdaper extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    private Context mContext;

    public SkillDetailCommitAdaper(Context context, List<CommentBean> data) {
        super(R.layout.item_accompany_skill_detail_commit_layout, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        // A null entry skips binding entirely, so the row keeps whatever the view showed before.
        if (item == null) {
            return;
        }
        helper.setText(R.id.skill_detail_commit_name_tv, item.getUser_nickname());
        helper.setText(R.id.skill_detail_commit_comment_tv, item.getContent());
        helper.setText(R.id.tv_add_time, item.getAddtime());
        final List<String> label = item.getLabel();
        FramAvatarView userIcon = helper.getView(R.id.userpage_img);
        userIcon.setAvatarData(item.getAvatar(), item.getAvatar_frame(), 50);

        Star star = helper.getView(R.id.star_rating);
        star.setStarNum(item.getIs_recommend());

        // equals is called on the stored id, so that id must be non-null. A match shows delete,
        // and any other uid hides it, which also resets views recycled from the user's own
        // comment.
        if (SaveData.getInstance().id.equals(item.getUid())) {
            helper.getView(R.id.skill_detail_commit_delete_tv).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.skill_detail_commit_delete_tv).setVisibility(View.GONE);
        }
        // Registered on every bind whether or not the button is visible. A GONE view cannot be
        // tapped, so clicks only arrive for the user's own comments.
        helper.addOnClickListener(R.id.skill_detail_commit_delete_tv);
        final TagFlowLayout commonTfl = (TagFlowLayout) helper.getView(R.id.skill_detail_common_tfl);
        // A new TagAdapter is built on each bind over this item's label list. Each tag inflates
        // view_common_label with commonTfl as parent but not attached, and the empty select
        // callbacks give tag selection no side effects.
        commonTfl.setAdapter(new TagAdapter<String>(label) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView labelTv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.view_common_label, commonTfl, false);
                labelTv.setText(label.get(position));
                return labelTv;
            }

            @Override
            public void onSelected(int position, View view) {

            }

            @Override
            public void unSelected(int position, View view) {

            }
        });
    }
}
