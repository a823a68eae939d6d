/*
 * Shows a paged list of posts in a pull-to-refresh list and handles taps on each row and its child
 * views. The shared stringCallback parses a list response and passes the list to onLoadDataResult,
 * while fetchData, onLoadMoreRequested and the refresh event drive paging through the inherited
 * page counter and requestGetData. Child-view taps either call the server (like, delete) or open
 * other pages (chat, user page, post detail). Every handler reads the shared dataList by adapter
 * position, and the like and delete callbacks change that list before notifying the adapter.
 */
package com.daldenor.voice.dynamic.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.GlobalVariable;
import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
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
import com.daldenor.voice.ui.common.Common;
import com.daldenor.voice.utils.DialogHelp;
import com.daldenor.voice.utils.Utils;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicChildFragment extends BaseListFragment<DynamicListModel> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, DynamicAdapter.LookMoreClickListener {

    /**
     * Created in getBaseQuickAdapter, which also registers this fragment as its look-more
     * listener.
     */
    private DynamicAdapter dynamicAdapter;
    /**
     * Set to true once fetchData has issued a load; together with the list size it decides whether
     * a later fetchData loads again.
     */
    public boolean isLoad;
    /**
     * Shared response handler for list loads. It hides the loading dialog on both success and
     * error. A code other than 1, or an error, only stops the refresh spinner and leaves dataList
     * as it is.
     */
    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onSuccess(String bodyStr, Call call, Response response) {
            hideLoadingDialog();
            JsonRequestDoGetDynamicList mJsonRequestGetHotResult = JsonRequestBase.getJsonObj(bodyStr, JsonRequestDoGetDynamicList.class);
            // A code of 1 means success here, as in the like and delete callbacks; the code is
            // parsed with StringUtils.toInt.
            if (StringUtils.toInt(mJsonRequestGetHotResult.getCode()) == 1) {
                onLoadDataResult(mJsonRequestGetHotResult.getData().getList());
            } else {
                mSwRefresh.setRefreshing(false);
            }
        }

        @Override
        public void onError(Call call, Response response, Exception e) {
            super.onError(call, response, e);
            hideLoadingDialog();
            mSwRefresh.setRefreshing(false);
        }
    };

    @Override
    protected void initDisplayData(View parentView) {
    }

    @Override
    protected void initSet(View parentView) {
    }

    @Override
    protected boolean isRegEvent() {
        // Opts this fragment into event delivery, which the @Subscribe handler onEvent depends on
        // to receive RefreshMessageEvent.
        return true;
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        // The adapter is built over the same dataList that the like and delete callbacks change,
        // so those changes show once the adapter is notified.
        dynamicAdapter = new DynamicAdapter(getContext(), dataList);
        dynamicAdapter.setLookMoreClickListener(this);
        return dynamicAdapter;
    }


    @Override
    public void fetchData() {
        // Loads when no load has been issued yet or when the list is empty. For example, returning
        // with 20 rows and isLoad true does nothing, but an empty list loads again behind a
        // loading dialog.
        if (!isLoad || dataList.size() == 0) {
            showLoadingDialog(getContext().getResources().getString(R.string.loading));
            requestGetData(true);
            // The flag is set when the request is issued, not when it succeeds, so after a failed
            // first load only the empty-list check triggers a retry.
            isLoad = true;
        }
    }

    @Override
    protected void requestGetData(boolean isRefresh) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.item_iv_like_count) {
            // The post id is captured at tap time and its row looked up again by id on success, so
            // a refresh or a second tap in between still updates the right row. The whole item is
            // replaced with the model the server returns, so like state and count come from the
            // server, not from a local toggle.
            final String likedId = dataList.get(position).getId();
            Api.doRequestDynamicLike(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), likedId,
                    new StringCallback() {

                        @Override
                        public void onSuccess(String bodyStr, Call call, Response response) {
                            DynamicLikeResultBean bean = new Gson().fromJson(bodyStr, DynamicLikeResultBean.class);
                            if (StringUtils.toInt(bean.getCode()) == 1) {
                                DynamicListModel model = bean.getData();
                                for (int index = 0; index < dataList.size(); index++) {
                                    if (TextUtils.equals(likedId, dataList.get(index).getId())) {
                                        dataList.set(index, model);
                                        adapter.notifyItemChanged(index);
                                        break;
                                    }
                                }
                            } else {
                                // On failure the server message is shown and the row is left
                                // unchanged.
                                ToastUtils.showShort(bean.getMsg());
                            }
                        }

                    });
        } else if (view.getId() == R.id.item_del) {
            // The post is deleted only when the confirm button is pressed, using the position
            // captured when the row was tapped.
            DialogHelp.getConfirmDialog(getContext(), getString(R.string.confim_delete_dynamic), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    clickDelDynamic(position);
                }
            }).show();
        } else if (view.getId() == R.id.item_tv_chat) {
            // Chat routing works in order. A row with a player level image goes to the
            // accompany-order page. Otherwise a private chat opens if either the current user or
            // the post's author is flagged "1" as talker or player. In every other case the
            // author's user page opens.
            if (TextUtils.isEmpty(dataList.get(position).getPlayer_level_img())) {
                if ("1".equals(GlobalVariable.getInstance().isTalker)
                        || "1".equals(GlobalVariable.getInstance().isPlayer)) {
                    Common.startPrivatePage(getContext(), dataList.get(position).getUid());
                } else if ("1".equals(dataList.get(position).getIs_talker())
                        || "1".equals(dataList.get(position).getIs_player())) {
                    Common.startPrivatePage(getContext(), dataList.get(position).getUid());
                } else {
                    Common.jumpUserPage(getContext(), dataList.get(position).getUid());
                }
            } else {
                Common.toBuyAccompanyOrder(getContext(), dataList.get(position).getUid());
            }
        } else if (view.getId() == R.id.item_iv_avatar) {
            // An avatar tap always opens the author's user page.
            Common.jumpUserPage(getContext(), dataList.get(position).getUid());

        } else if (view.getId() == R.id.ll_reply) {
            Intent intent = new Intent(getContext(), DynamicDetailActivity.class);
            // Opens the same detail page as a row tap, adding the IS_SHOWGIFT_DIALOG flag.
            intent.putExtra("DYNAMIC_ID", dataList.get(position).getId());
            //打赏
            intent.putExtra("IS_SHOWGIFT_DIALOG", true);
            startActivity(intent);
        }
    }

    @Override
    public void onLookMoreClickListener(int position) {
        // Opens the post detail page by id, the same way as onItemClick.
        Intent intent = new Intent(getContext(), DynamicDetailActivity.class);
        intent.putExtra("DYNAMIC_ID", dataList.get(position).getId());
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshMessageEvent event) {
        // Only the "refresh_dynamic_list" message acts. It resets paging to page 1 before
        // requesting.
        if (event.getMessage().equals("refresh_dynamic_list")) {
            page = 1;
            requestGetData(false);
        }
    }

    /**
     * 删除动态
     */
    private void clickDelDynamic(int position) {
        // The loading dialog is hidden on both the success and the error path of the delete
        // request.
        showLoadingDialog(getString(R.string.doing) + "...");
        Api.doRequestDelDynamic(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), dataList.get(position)
                .getId(), new StringCallback() {
            @Override
            public void onSuccess(String bodyStr, Call call, Response response) {
                hideLoadingDialog();
                JsonRequestBase base = JsonRequestBase.getJsonObj(bodyStr, JsonRequestBase.class);
                if (StringUtils.toInt(base.getCode()) == 1) {
                    // The row is removed only when the server returns code 1. The whole adapter is
                    // notified because every later row's position shifts.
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
    public void onLoadMoreRequested() {
        // Utils.isHasNextPageSmall judges from the current row count whether another page may
        // exist. If so, the page number is advanced and requested; otherwise loadMoreEnd stops
        // further load-more calls.
        if (Utils.isHasNextPageSmall(dataList.size())) {
            page++;
            requestGetData(false);
        } else {
            baseQuickAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A row tap opens the post's detail page, passing its id as DYNAMIC_ID.
        Intent intent = new Intent(getContext(), DynamicDetailActivity.class);
        intent.putExtra("DYNAMIC_ID", dataList.get(position).getId());
        startActivity(intent);
    }
}
