/*
 * Shows a ranked list of users who sent gifts to a given user, using BaseListFragment for paging
 * and the adapter. Callers set the fragment up through the chained setters setIsInLive, setUserId
 * and setType before it loads. Those values choose which endpoint requestGetData calls and how the
 * footer text is worded. In live mode the response also fills a bottom bar with the current user's
 * own rank and contribution, and its send-gift button posts a SendGiftEvent and closes the host
 * activity. Rows show a rank number, with extra styling for the top three, a special background
 * for first place and red names for VIP users.
 */
package com.daldenor.voice.ui.fragment;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixnenor.common.utils.BGViewUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.base.SaveData;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseListFragment;
import com.daldenor.voice.event.SendGiftEvent;
import com.daldenor.voice.modle.LiveFansRankBean;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class LiveFansRankFragment extends BaseListFragment<LiveFansRankBean.ListBean> {
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.bottom_user_icon)
    ImageView bottom_user_icon;
    @BindView(R.id.tv_user_rank)
    TextView tv_user_rank;
    @BindView(R.id.tv_user_coin)
    TextView tv_user_coin;
    @BindView(R.id.btn_send_gift)
    TextView btn_send_gift;

    /**
     * When true, the footer is shown and the live endpoint (with type) is used. The default false
     * means the plain fans endpoint is used and the footer stays hidden.
     */
    private boolean isInLive;
    private String toUserId;
    /**
     * A value of 2 selects the weekly wording in every footer string, and any other value selects
     * the other wording. It is sent to the server only in live mode.
     */
    private int type;


    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        // Rows are recycled, so every style change made in convert has a matching branch that
        // restores the default; otherwise a reused row would keep another item's look.
        return new BaseQuickAdapter<LiveFansRankBean.ListBean, BaseViewHolder>(R.layout.item_live_fans_rank, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, LiveFansRankBean.ListBean item) {
                BGViewUtil.loadImg(item.getAvatar(), (ImageView) helper.getView(R.id.icon));
                helper.setText(R.id.name, item.getUser_nickname());
                final TextView tvNickName = (TextView) helper.getView(R.id.name);
                // On first bind the layout's original text colors are cached in the view's tag. A
                // recycled row that was shown red for a VIP can then be restored in the else
                // branch.
                if (tvNickName.getTag(R.id.name) == null) {
                    tvNickName.setTag(R.id.name, tvNickName.getTextColors());
                }
                if (item.getIs_vip() == 1) {
                    tvNickName.setTextColor(mContext.getResources().getColor(R.color.red));
                } else {
                    tvNickName.setTextColor((ColorStateList) tvNickName.getTag(R.id.name));
                }

                helper.setText(R.id.num, item.getGift_coin());
                View left = helper.getView(R.id.left);
                if (left.getTag(R.id.left) == null) {
                    // The original background is wrapped in a one-element array so the tag is
                    // non-null even when the background is null. This makes the caching happen
                    // exactly once per view.
                    left.setTag(R.id.left, new Drawable[]{left.getBackground()});
                }
                // Only position 0 gets the rank_one background. Every other position gets the
                // cached original back.
                if (helper.getAdapterPosition() == 0) {
                    left.setBackgroundResource(R.mipmap.rank_one);
                } else {
                    left.setBackground(((Drawable[]) left.getTag(R.id.left))[0]);
                }

                CircleImageView ivIcon = (CircleImageView) helper.getView(R.id.icon);
                TextView tvRank = (TextView) helper.getView(R.id.tv_rank);
                // The shown rank is the adapter position plus one, so position 0 reads "1". The
                // order of the ranking therefore depends entirely on the list order returned by
                // the server.
                tvRank.setText(String.valueOf(helper.getAdapterPosition() + 1));
                // Positions 0 to 2 get the highlight rank color and a gold border of width 1.
                // Others get gray text and border width 0, which also clears a border left over
                // from recycling.
                if (helper.getAdapterPosition() < 3) {
                    tvRank.setTextColor(getResources().getColor(R.color.color_main_tab_selected));
                    ivIcon.setBorderColor(getResources().getColor(R.color.gold));
                    ivIcon.setBorderWidth(1);
                } else {
                    tvRank.setTextColor(getResources().getColor(R.color.color_999999));
                    ivIcon.setBorderWidth(0);
                }

            }
        };
    }

    @Override
    protected View getBaseView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_live_fans_rank_list, container, false);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManage() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    /**
     * Footer visibility and the click listener are set once here from isInLive, so setIsInLive
     * must be called before the view is created.
     */
    @Override
    protected void initDate(View view) {
        if (isInLive) {
            bottom.setVisibility(View.VISIBLE);
            btn_send_gift.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event is posted with no fields set, and the activity is then finished.
                    // Any reaction to the gift request depends on whatever subscribes to
                    // SendGiftEvent.
                    SendGiftEvent event = new SendGiftEvent();
                    EventBus.getDefault().post(event);
                    getActivity().finish();
                }
            });

        } else {
            bottom.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initDisplayData(View root) {

    }

    @Override
    protected void initSet(View view) {
        // Redraws the rows for whatever dataList already holds when the view is set up.
        baseQuickAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void fetchData() {
        // Every fetch passes isAll false; requestGetData ignores that flag and sends the base
        // class's current page.
        requestGetData(false);
    }

    @Override
    protected void requestGetData(boolean isAll) {
        if (isInLive) {
            // In live mode the request also sends type, and the response fills the footer as well
            // as the list.
            Api.getLiveFansRankList(toUserId, type, page, new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    // A code of 1 means success. Any other code reports an error to the base list
                    // and toasts the server's message.
                    LiveFansRankBean bean = new Gson().fromJson(s, LiveFansRankBean.class);
                    if (bean.getCode() == 1) {
                        onLoadDataResult(bean.getData().getList());
                        // The footer avatar comes from the locally saved user info, not from this
                        // response.
                        BGViewUtil.loadImg(SaveData.getInstance().getUserInfo().getAvatar(), bottom_user_icon);
                        // An empty ranking or "0" counts as not on the list. For example, a
                        // ranking of "5" is shown as the weekly or place label, then the "before"
                        // text, then 5.
                        if (!TextUtils.isEmpty(bean.getData().getUser_ranking().getRanking()) && !"0".equals(bean.getData().getUser_ranking().getRanking())) {
                            tv_user_rank.setText((type == 2 ? getString(R.string.ranking_week) : getString(R.string.ranking_place)) + getString(R.string.ranking_brfore) + bean.getData().getUser_ranking().getRanking());
                        } else {
                            tv_user_rank.setText(type == 2 ? getString(R.string.no_on_list_week) : getString(R.string.no_on_list_place));
                        }

                        // Builds the footer from the contribution label, the user's gift_coin from
                        // the response and the currency name from the init config, joined with no
                        // separators.
                        tv_user_coin.setText((type == 2 ? getString(R.string.contribution_week) : getString(R.string.contribution_place)) + bean.getData().getUser_ranking().getGift_coin() + ConfigModel.getInitData().getCurrency_name());
                    } else {
                        onLoadDataError();
                        showToastMsg(getContext(), bean.getMsg());
                    }
                }
            });
        } else {
            // Outside a live room type is not sent, and the footer views are left untouched.
            Api.getFansRankList(toUserId, page, new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    LiveFansRankBean bean = new Gson().fromJson(s, LiveFansRankBean.class);
                    if (bean.getCode() == 1) {
                        onLoadDataResult(bean.getData().getList());
                    } else {
                        onLoadDataError();
                        showToastMsg(getContext(), bean.getMsg());
                    }
                }
            });
        }

    }

    /**
     * Each setter returns the fragment so calls can be chained, for example new
     * LiveFansRankFragment().setIsInLive(true).setUserId(id).setType(2).
     */
    public Fragment setIsInLive(boolean isInLive) {
        this.isInLive = isInLive;
        return this;
    }

    public Fragment setUserId(String toUserId) {
        this.toUserId = toUserId;
        return this;
    }

    public Fragment setType(int type) {
        this.type = type;
        return this;

    }

}
