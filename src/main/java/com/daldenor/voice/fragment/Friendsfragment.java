/*
 * Shows a searchable list of the user's friends, one row each with avatar, name, ID and a follow
 * button. The base list class supplies dataList, the page counter, the user's uId/uToken and the
 * load callbacks; requestGetData fetches a page for the current keyword and hands the result to
 * onLoadDataResult. Each row's button calls loveThisPlayer, which toggles the follow state on the
 * server. On success it updates both the row's model and the button in place, without reloading
 * the list. Tapping a row opens that user's page.
 */
package com.daldenor.voice.fragment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnenor.common.utils.BGViewUtil;
import com.ixnenor.common.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.http.okhttp.api.Api;
import com.http.okhttp.interfaces.JsonCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseListFragment;
import com.daldenor.voice.json.JsonAboutFans;
import com.daldenor.voice.json.JsonRequestDoLoveTheUser;
import com.daldenor.voice.json.jsonmodle.AboutAndFans;
import com.daldenor.voice.ui.common.Common;

import okhttp3.Call;
import okhttp3.Response;

public class Friendsfragment extends BaseListFragment<AboutAndFans> {

    /**
     * Search filter sent with every list request; it stays null until setKeyWord is called, and
     * that null is passed to the request as is.
     */
    private String keyWord;

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        // The adapter is bound to the base class's dataList, so onLoadDataResult filling that list
        // is what the rows draw from.
        return new BaseQuickAdapter<AboutAndFans, BaseViewHolder>(R.layout.contact_user_item, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, final AboutAndFans item) {
                BGViewUtil.loadUserIcon(item.getAvatar(), (ImageView) helper.getView(R.id.aboutandans_img));
                TextView nameView = helper.getView(R.id.name);
                // Caches the name view's original ColorStateList on first bind, so a recycled row
                // that showed a VIP in red gets its default colour back. Without this, non-VIP
                // names in reused rows would stay red.
                if (nameView.getTag(R.id.name) == null) {
                    nameView.setTag(R.id.name, nameView.getTextColors());
                }
                if (item.getIs_vip() == 1) {
                    nameView.setTextColor(mContext.getResources().getColor(R.color.red));
                } else {
                    nameView.setTextColor((ColorStateList) nameView.getTag(R.id.name));
                }
                helper.setText(R.id.name, item.getUser_nickname());
                // Shows luck when it is nonzero and falls back to id otherwise: luck 0 with id 42
                // gives "ID 42", while luck 8888 gives "ID 8888".
                helper.setText(R.id.id, item.getLuck() == 0 ? "ID " + item.getId() : "ID " + item.getLuck());
                // focus is a string, converted with StringUtils.toInt; only the value 1 counts as
                // already followed.
                if (StringUtils.toInt(item.getFocus()) == 1) {

                    helper.setText(R.id.aboutandfans_loveme, getString(R.string.attribute));
                    helper.setBackgroundRes(R.id.aboutandfans_loveme, R.drawable.shape_bt_grayr20);
                } else {
                    helper.setText(R.id.aboutandfans_loveme, getString(R.string.no_attribute));
                    helper.setBackgroundRes(R.id.aboutandfans_loveme, R.drawable.shape_bt_follow);
                }
                // A fresh listener is set on every bind, so the click always acts on the item now
                // shown in this recycled row.
                helper.getView(R.id.aboutandfans_loveme).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loveThisPlayer(item, (TextView) helper.getView(R.id.aboutandfans_loveme));
                    }
                });

            }
        };
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManage() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void initDate(View view) {

    }

    @Override
    protected void initSet(View view) {
        // Redraws the rows from whatever dataList already holds; fresh data comes from fetchData.
        baseQuickAdapter.notifyDataSetChanged();
    }

    @Override
    public void fetchData() {
        requestGetData(false);
    }

    /**
     * Changing the keyword reloads at once as a fresh load (isLoadMore false), using the inherited
     * page value.
     */
    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
        requestGetData(false);
    }

    @Override
    protected void requestGetData(boolean isLoadMore) {
        // isLoadMore is not read here; which page is fetched depends only on the inherited page
        // field.
        Api.getFriendsDataList(uId, uToken, page, keyWord, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getActivity();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonAboutFans jsonAboutFans = JsonAboutFans.getJsonObj(s);
                // A code of 1 is the only success value; any other code marks the load as failed
                // and shows the server's message.
                if (jsonAboutFans.getCode() == 1) {
                    onLoadDataResult(jsonAboutFans.getData());
                } else {
                    onLoadDataError();
                    showToastMsg(getContext(), jsonAboutFans.getMsg());
                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes dataList directly, so it must match the adapter's data order.
        Common.jumpUserPage(getContext(), dataList.get(position).getId());
    }

    /**
     * Sends a follow toggle for the row's user and then updates that row's model and button from
     * the server's reply.
     */
    private void loveThisPlayer(final AboutAndFans AboutAndFans, final TextView tv) {
        Api.doLoveTheUser(AboutAndFans.getId(), uId, uToken, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getActivity();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestDoLoveTheUser jsonRequestDoLoveTheUser = JsonRequestDoLoveTheUser.getJsonObj(s, JsonRequestDoLoveTheUser.class);
                if (jsonRequestDoLoveTheUser.getCode() == 1) {
                    // Writes the new follow state back into the item, so a later rebind of this
                    // row shows the same state as the button.
                    AboutAndFans.setFocus(String.valueOf(jsonRequestDoLoveTheUser.getFollow()));
                    showToastMsg(getContext(), jsonRequestDoLoveTheUser.getMsg());
                    // A follow value of 1 shows the followed label with the gray background. Any
                    // other value shows add_attribute, a different string from the no_attribute
                    // used when the row is first bound.
                    if (StringUtils.toInt(Integer.valueOf(jsonRequestDoLoveTheUser.getFollow())) == 1) {
                        tv.setText(getString(R.string.attribute));
                        tv.setBackgroundResource(R.drawable.shape_bt_grayr20);
                    } else {
                        tv.setText(getString(R.string.add_attribute));
                        tv.setBackgroundResource(R.drawable.shape_bt_follow);
                    }
                } else {
                    // On a non-1 code the server message is only logged; the button is left
                    // unchanged and no toast is shown.
                    log("关注当前player:" + jsonRequestDoLoveTheUser.getMsg());
                }
            }
        });
    }

    @Override
    protected void initDisplayData(View view) {
    }


}
