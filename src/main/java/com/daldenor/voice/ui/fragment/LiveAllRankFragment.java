/*
 * Shows a paged leaderboard of live rooms for one period ("hours", "day" or "weeks"), plus a
 * footer with the current user's own standing. Call setType before any data is fetched, because
 * requestGetData sends type to the API and switches on it to build the footer title. fetchData
 * calls requestGetData. Its success callback parses the JSON with Gson, hands the list to the base
 * class's onLoadDataResult, and then fills the three bound footer views. The anonymous adapter
 * draws each row. It gives the first three positions a gold avatar border and a medal image, and
 * shows a numeric rank for every later row.
 */
package com.daldenor.voice.ui.fragment;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.daldenor.voice.modle.LiveAllRankBean;
import com.daldenor.voice.ui.CuckooVoiceRankActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;
import okhttp3.Response;

public class LiveAllRankFragment extends BaseListFragment<LiveAllRankBean.ListBean> {
    /**
     * Period key sent to the API and used to choose the title prefix; it is null until setType
     * runs.
     */
    private String type;
    @BindView(R.id.bottom_user_icon)
    ImageView bottom_user_icon;
    @BindView(R.id.tv_user_rank)
    TextView tv_user_rank;
    @BindView(R.id.tv_user_coin)
    TextView tv_user_coin;

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        // Backed by the base class's dataList, so rows appear as onLoadDataResult fills that list.
        return new BaseQuickAdapter<LiveAllRankBean.ListBean, BaseViewHolder>(R.layout.item_live_all_rank, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, final LiveAllRankBean.ListBean item) {
                BGViewUtil.loadImg(item.getAvatar(), (ImageView) helper.getView(R.id.icon));
                helper.setText(R.id.name, item.getUser_nickname());
                TextView tvName = helper.getView(R.id.name);
                // On the first bind of a holder, the name view's original colors are stored in its
                // tag. A recycled holder can then restore them after a VIP row painted the name
                // red. Without this, a non-VIP row reusing a VIP row's holder would keep the red
                // name.
                if (tvName.getTag(R.id.name) == null) {
                    tvName.setTag(R.id.name, tvName.getTextColors());
                }
                if (item.getIs_vip() == 1) {
                    tvName.setTextColor(mContext.getResources().getColor(R.color.red));
                } else {
                    tvName.setTextColor((ColorStateList) tvName.getTag(R.id.name));
                }
                // The row's total_ticket value is shown as-is in the num view.
                helper.setText(R.id.num, item.getTotal_ticket());
                final CircleImageView icon = helper.getView(R.id.icon);
                final TextView rank = helper.getView(R.id.tv_rank);
                final ImageView im_rank = helper.getView(R.id.im_rank);
                helper.getView(R.id.send_gift).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                // Opens the rank screen for this room, passing its id, avatar and nickname, with
                // false as the last flag.
                helper.getView(R.id.go_right).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CuckooVoiceRankActivity.start(getContext(), item.getId(), item.getAvatar(), item.getUser_nickname(), false);
                    }
                });
                // Up to three top-contributor avatars fill three fixed slots. Any slot whose index
                // is past the list size is cleared to null, so a recycled holder does not keep an
                // avatar from another row. For example, with two entries, slots 1 and 2 load
                // images and slot 3 is cleared.
                if (item.getRanking_three().size() > 0) {
                    BGViewUtil.loadImg(item.getRanking_three().get(0).getAvatar(), (ImageView) helper.getView(R.id.im_user_rank_1));
                } else {
                    helper.setImageDrawable(R.id.im_user_rank_1, null);
                }
                if (item.getRanking_three().size() > 1) {
                    BGViewUtil.loadImg(item.getRanking_three().get(1).getAvatar(), (ImageView) helper.getView(R.id.im_user_rank_2));
                } else {
                    helper.setImageDrawable(R.id.im_user_rank_2, null);
                }
                if (item.getRanking_three().size() > 2) {
                    BGViewUtil.loadImg(item.getRanking_three().get(2).getAvatar(), (ImageView) helper.getView(R.id.im_user_rank_3));
                } else {
                    helper.setImageDrawable(R.id.im_user_rank_3, null);
                }

                // Styling depends on adapter position. Positions 0, 1 and 2 get a gold border of
                // width 1 and the images rank_jin, rank_yin and rank_tong, with the rank text
                // hidden. Any later position has its border removed, its medal hidden, and rank
                // text equal to position + 1; position 3 shows "4". Both branches set every
                // property because holders are recycled.
                if (helper.getAdapterPosition() < 3) {
                    icon.setBorderColor(getResources().getColor(R.color.gold));
                    icon.setBorderWidth(1);
                    rank.setVisibility(View.GONE);
                    im_rank.setVisibility(View.VISIBLE);
                    if (helper.getAdapterPosition() == 0) {
                        im_rank.setImageResource(R.mipmap.rank_jin);
                    } else if (helper.getAdapterPosition() == 1) {
                        im_rank.setImageResource(R.mipmap.rank_yin);
                    } else if (helper.getAdapterPosition() == 2) {
                        im_rank.setImageResource(R.mipmap.rank_tong);
                    }
                } else {
                    icon.setBorderWidth(0);
                    rank.setVisibility(View.VISIBLE);
                    im_rank.setVisibility(View.GONE);
                    rank.setText(String.valueOf(helper.getAdapterPosition() + 1));
                }
            }
        };
    }

    @Override
    protected View getBaseView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_live_all_rank_list, container, false);
    }

    @Override
    protected void initDate(View view) {

    }

    @Override
    protected void initDisplayData(View view) {

    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManage() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void initSet(View view) {
        // Redraws the adapter once the base view setup has run.
        baseQuickAdapter.notifyDataSetChanged();
    }

    @Override
    public void fetchData() {
        requestGetData(false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void requestGetData(boolean showLoading) {
        // page is the base class's current page, so load-more and refresh reuse this same request.
        Api.getLiveAllRankList(type, page, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LiveAllRankBean bean = new Gson().fromJson(s, LiveAllRankBean.class);
                if (bean.getCode() == 1) {
                    String title = "";
                    // Any type other than the three keys leaves the title empty, so the footer
                    // text starts with the label alone.
                    switch (type) {
                        case "hours":
                            title = getString(R.string.this_hour);
                            break;
                        case "day":
                            title = getString(R.string.this_day);
                            break;
                        case "weeks":
                            title = getString(R.string.this_week);
                            break;
                    }
                    // The list goes to the base class before the activity check. The footer is
                    // updated only while the activity is still alive, because its bound views
                    // belong to that activity's layout.
                    onLoadDataResult(bean.getData().getList());
                    if (getActivity()==null||getActivity().isFinishing()){
                        return;
                    }
                    // The footer avatar comes from the locally saved user info, not from the
                    // response.
                    BGViewUtil.loadImg(SaveData.getInstance().getUserInfo().getAvatar(), bottom_user_icon);
                    // A ranking that is empty or "0" counts as not ranked. With type "day" and
                    // ranking "5", the text is the this_day string, then the rank and before
                    // strings, then "5". With "0", it is the this_day string followed by
                    // not_in_rank.
                    if (!TextUtils.isEmpty(bean.getData().getUser().getRanking()) && !"0".equals(bean.getData().getUser().getRanking())) {
                        tv_user_rank.setText(title + getString(R.string.rank) + getString(R.string.before) + bean.getData().getUser().getRanking());
                    } else {
                        tv_user_rank.setText(title + getString(R.string.not_in_rank));
                    }
                    // The coin line joins the title, the dedication label, the user's total_ticket
                    // and the currency name from the app's init config.
                    tv_user_coin.setText(title + getString(R.string.dedication) + bean.getData().getUser().getTotal_ticket() + ConfigModel.getInitData().getCurrency_name());
                } else {
                    // Any code other than 1 runs the base class's error handling and shows the
                    // server's message as a toast.
                    onLoadDataError();
                    showToastMsg(getContext(), bean.getMsg());
                }
            }
        });
    }

    /**
     * Returns this so the call can be chained when the fragment is created. It must run before the
     * first fetch.
     */
    public Fragment setType(String type) {
        this.type = type;
        return this;
    }

}
