/*
 * Shows a paged list of posts for one user (type "my", with touid) or for a list type together
 * with the stored latitude and longitude, and handles taps on each row. fetchData starts the first
 * load and sets isLoad. requestGetData picks the endpoint, and both endpoints report to the shared
 * stringCallback, which chooses between the list and a friendship-permission panel before passing
 * rows to onLoadDataResult. Like, delete and load-more all work on the base fragment's shared
 * dataList and page, and a refresh_dynamic_list event resets page to 1. Gift and SVGA animation
 * handlers start in initView and stop in onDestroy.
 */
package com.daldenor.voice.dynamic.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.GlobalVariable;
import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.dialog.BestFriendDialog;
import com.ixnenor.common.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.base.SaveData;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseListFragment;
import com.daldenor.voice.dynamic.adaper.DynamicAdapter;
import com.daldenor.voice.dynamic.bean.DynamicListModel;
import com.daldenor.voice.dynamic.bean.JsonRequestDoGetDynamicList;
import com.daldenor.voice.event.RefreshMessageEvent;
import com.daldenor.voice.json.DynamicLikeResultBean;
import com.daldenor.voice.ui.DynamicDetailActivity;
import com.daldenor.voice.ui.WebViewActivity;
import com.daldenor.voice.ui.common.Common;
import com.daldenor.voice.ui.live.view.VoiceRoomSvgaView;
import com.daldenor.voice.utils.DialogHelp;
import com.daldenor.voice.utils.Utils;
import com.daldenor.voice.widget.GiftAnimationContentView;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as its own item, child-view and look-more click listener; the adapter built in
 * getBaseQuickAdapter receives this fragment for look-more taps.
 */
public class DynamicMyFragment extends BaseListFragment<DynamicListModel> implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener, DynamicAdapter.LookMoreClickListener {


    /**
     * Set right after the first fetchData request is sent, before any response arrives, so later
     * calls reload only while dataList is still empty.
     */
    private boolean isLoad;
    private DynamicAdapter dynamicAdapter;
    /**
     * "my" loads one user's posts for touid; any other value, including null, is sent as the list
     * type to the general list request.
     */
    private String type;
    /**
     * User id whose posts are listed; it is compared with the signed-in id to decide whether the
     * friendship permission check applies.
     */
    private String touid;

    /**
     * Leaves type and touid null, so requestGetData takes the general list path.
     */
    public DynamicMyFragment() {
    }

    public DynamicMyFragment(String type) {
        this.type = type;
    }

    public DynamicMyFragment(String type, String touid) {
        this.type = type;
        this.touid = touid;
    }

    @BindView(R.id.ll_gift_content)
    GiftAnimationContentView ll_gift_content;
    @BindView(R.id.svga_view)
    VoiceRoomSvgaView svga_view;

    @BindView(R.id.permission_ll)
    public LinearLayout permissionLl;

    @BindView(R.id.permission_hint)
    TextView permissionHintTv;

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Runs after the base view setup; onDestroy stops both handlers.
        ll_gift_content.startHandel();
        svga_view.startSvgAHandel();
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        // The adapter wraps the shared dataList, so set and remove calls on dataList followed by
        // notify calls update the visible rows.
        dynamicAdapter = new DynamicAdapter(getContext(), dataList);
        dynamicAdapter.setLookMoreClickListener(this);
        return dynamicAdapter;
    }

    @Override
    protected View getBaseView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_my_dynamic_layout, container, false);
    }

    @Override
    protected void initSet(View view) {
    }

    @Override
    protected void initDisplayData(View view) {
    }

    @Override
    protected boolean isRegEvent() {
        return true;
    }

    @Override
    public void fetchData() {
        // Example: on the first visit isLoad is false, so it requests. On a later visit with 10
        // rows it does nothing. With 0 rows it shows the loading dialog and requests again.
        if (!isLoad || dataList.size() == 0) {
            showLoadingDialog(getString(R.string.loading));
            requestGetData(true);
            isLoad = true;
        }
    }


    @Override
    protected void requestGetData(boolean isRefresh) {

        // Both calls send the stored user id, the token and the current page; the "my" path adds
        // touid, the other adds type and the stored latitude and longitude.
        if ("my".equals(type)) {
            Api.getMyDynamicList(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), page,touid, stringCallback);

        } else {
            Api.getDynamicList(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), page, type, SaveData.getInstance().getLat(), SaveData.getInstance().getLng(), stringCallback);

        }
    }

    /**
     * One callback serves first load, refresh, event reload and load-more, so its show or hide
     * decisions apply to every page that arrives.
     */
    StringCallback stringCallback = new StringCallback() {
        @Override
        public void onSuccess(String s, Call call, Response response) {
            hideLoadingDialog();
            JsonRequestDoGetDynamicList result = JsonRequestBase.getJsonObj(s, JsonRequestDoGetDynamicList.class);
            // Only code 1 counts as success; any other code just stops the refresh spinner and
            // keeps the current rows.
            if (StringUtils.toInt(result.getCode()) == 1) {

                // Someone else's list may be restricted to close friends
                if (!touid.equals(SaveData.getInstance().id)) {
                    // is_look_info "1" lets the viewer see the list. Otherwise the list is hidden,
                    // and the hint joins string resources around the server's friendship level
                    // value.
                    if ("1".equals(result.getData().getIs_look_info())) {
                        permissionLl.setVisibility(View.GONE);
                        mSwRefresh.setVisibility(View.VISIBLE);
                    } else {
                        mSwRefresh.setVisibility(View.GONE);
                        permissionLl.setVisibility(View.VISIBLE);
                        permissionHintTv.setText(getString(R.string.only_his) + result.getData().getFriendship_level() + getString(R.string.level) + getString(R.string.best_friend_look) + "，");
                    }
                } else {
                    // The signed-in user's own list is always shown.
                    permissionLl.setVisibility(View.GONE);
                    mSwRefresh.setVisibility(View.VISIBLE);
                }


                // Rows are handed on even when the permission panel hides the list.
                onLoadDataResult(result.getData().getList());
            } else {
                mSwRefresh.setRefreshing(false);
            }

        }

        @Override
        public void onError(Call call, Response response, Exception e) {
            // The loading dialog and the spinner are cleared on a failed request as well.
            super.onError(call, response, e);
            hideLoadingDialog();
            mSwRefresh.setRefreshing(false);
        }
    };


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Dispatches on the tapped child view's id; ids not listed here do nothing.
        if (view.getId() == R.id.item_iv_like_count) {

            // The server returns the whole updated post, which replaces the entry with the tapped
            // post's id, looked up again on success. No like count is changed locally.
            final String likedId = dataList.get(position).getId();
            // No loading dialog is shown. Any code other than 1 shows the server's message and
            // leaves the list unchanged.
            Api.doRequestDynamicLike(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), likedId, new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    // Parsed directly with Gson into the like result type instead of through
                    // JsonRequestBase.
                    DynamicLikeResultBean result = new Gson().fromJson(s, DynamicLikeResultBean.class);
                    if (StringUtils.toInt(result.getCode()) == 1) {
                        DynamicListModel data = result.getData();
                        for (int index = 0; index < dataList.size(); index++) {
                            if (TextUtils.equals(likedId, dataList.get(index).getId())) {
                                dataList.set(index, data);
                                adapter.notifyItemChanged(index);
                                // Stops at the first matching id, so only one row is replaced.
                                break;
                            }
                        }
                    } else {
                        ToastUtils.showShort(result.getMsg());
                    }
                }
            });
        } else if (view.getId() == R.id.item_del) {
            // The delete request is sent only when the dialog's confirm button is pressed.
            DialogHelp.getConfirmDialog(getContext(),
                    getString(R.string.confim_delete_dynamic),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            clickDelDynamic(position);
                        }
                    }).show();
        } else if (view.getId() == R.id.item_tv_chat) {
            // A row with a player level image goes to the accompany order page. Otherwise the
            // signed-in user's talker or player flag, then the post owner's flags, choose between
            // private chat and the user page. Example: viewer is neither, owner is_talker "1", no
            // image, so private chat opens.
            if (TextUtils.isEmpty(dataList.get(position).getPlayer_level_img())) {
                if ("1".equals(GlobalVariable.getInstance().isTalker) || "1".equals(GlobalVariable.getInstance().isPlayer)) {
                    Common.startPrivatePage(getContext(), dataList.get(position).getUid());
                } else {
                    if ("1".equals(dataList.get(position).getIs_talker()) || "1".equals(dataList.get(position).getIs_player())) {
                        Common.startPrivatePage(getContext(), dataList.get(position).getUid());
                    } else {
                        Common.jumpUserPage(getContext(), dataList.get(position).getUid());
                    }
                }
            } else {
                Common.toBuyAccompanyOrder(getContext(), dataList.get(position).getUid());
            }
        } else if (view.getId() == R.id.item_iv_avatar) {
            // A tap on the avatar always opens the poster's user page.
            Common.jumpUserPage(getContext(), dataList.get(position).getUid());
        } else if (view.getId() == R.id.ll_reply) {
            // A tap on the reply area opens the same detail screen as a row tap, keyed by
            // DYNAMIC_ID.
            Intent intent = new Intent(getContext(), DynamicDetailActivity.class);
            intent.putExtra("DYNAMIC_ID", dataList.get(position).getId());
            startActivity(intent);
        }


    }

    @Override
    public void onLookMoreClickListener(int position) {
        // Same detail navigation as onItemClick, triggered by the adapter's look-more control.
        Intent intent = new Intent(getContext(), DynamicDetailActivity.class);
        intent.putExtra("DYNAMIC_ID", dataList.get(position).getId());
        startActivity(intent);
    }

    //更新相关数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshMessageEvent event) {
        // Only this message reloads. page goes back to 1 first so the first page is fetched, and
        // no loading dialog is shown.
        if (event.getMessage().equals("refresh_dynamic_list")) {
            page=1;
            requestGetData(false);
        }
    }

    private void clickDelDynamic(int position) {

        // The dialog is hidden on both success and error; the row is removed only when the code is
        // 1.
        showLoadingDialog(getString(R.string.doing));
        Api.doRequestDelDynamic(SaveData.getInstance().getId(), SaveData.getInstance().getToken(),
                dataList.get(position).getId(), new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        hideLoadingDialog();
                        JsonRequestBase requestBase = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                        if (StringUtils.toInt(requestBase.getCode()) == 1) {
                            // Removes the row at the position captured when the delete icon was
                            // tapped, then redraws the whole list.
                            dataList.remove(position);
                            baseQuickAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        hideLoadingDialog();
                    }
                });
    }

    @Override
    @OnClick({R.id.permission_tv})
    public void onClick(View v) {
        // The base class handles the click before the permission button check.
        super.onClick(v);
        if (v.getId() == R.id.permission_tv) {
            // On confirm, a private chat with touid opens unless touid is the signed-in user, who
            // gets a toast instead. Read-more opens the friend info page taken from the init
            // config.
            BestFriendDialog bestFriendDialog = new BestFriendDialog(getContext(), 3);
            bestFriendDialog.showCenter();
            bestFriendDialog.setSelectItemListener(new BestFriendDialog.SelectItemListener() {
                @Override
                public void onConfimClickListener() {
                    if (SaveData.getInstance().id.equals(touid)) {
                        ToastUtils.showShort(getString(R.string.cant_reward_self));
                    } else {
                        Common.startPrivatePage(getContext(), touid, true);
                    }
                }

                @Override
                public void onReacMoreClickListener() {
                    WebViewActivity.openH5Activity(getContext(), true, getString(R.string.best_frend_tip), ConfigModel.getInitData().getApp_h5().getFriend_info());

                }
            });
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // ButterKnife unbinding nulls these fields, so they may already be null here.
        if (svga_view != null) {
            svga_view.stopSvgAHandel();
        }
        if (ll_gift_content != null) {
            ll_gift_content.stopHandel();
        }
    }


    @Override
    public void onLoadMoreRequested() {
        // Passes the current row count to Utils.isHasNextPageSmall. If another page may exist,
        // page advances before the request; otherwise the adapter is told loading has ended.
        if (Utils.isHasNextPageSmall(dataList.size())) {
            page++;
            requestGetData(false);
        } else {
            baseQuickAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // A tap on the row itself opens the post's detail screen, keyed by DYNAMIC_ID.
        Intent intent = new Intent(getContext(), DynamicDetailActivity.class);
        intent.putExtra("DYNAMIC_ID", dataList.get(position).getId());
        startActivity(intent);
    }

}
