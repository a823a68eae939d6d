package com.daldenor.voice.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.http.okhttp.base.SaveData;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Base of the app's fragments. onCreateView inflates getBaseView (by default the layout getRes
 * names), binds it with ButterKnife, reads the login identity (uId/uToken), registers with EventBus
 * (isRegEvent) and runs initView, initSet, initDate, initDisplayData in that order. fetchData is the
 * lazy first load: it runs once, when the view exists and the fragment is visible to the user
 * (setUserVisibleHint of a pager, or at once for a fragment that is simply added).
 * It listens for pull-to-refresh, load-more and clicks, so subclasses can pass "this".
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private static final String TAG = "BaseFragment";

    protected String uId;
    protected String uToken;

    /** Follows setUserVisibleHint (true for a fragment that is not in a pager). */
    protected boolean isVisibleToUser;
    protected boolean isViewInitiated;
    protected boolean isDataInitiated;

    private QMUITipDialog mLoadingDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getBaseView(inflater, container);
        ButterKnife.bind(this, view);
        // Fragments without a generated X_ViewBinding of their own.
        UnboundViews.bind(this, view);
        uId = SaveData.getInstance().getId();
        uToken = SaveData.getInstance().getToken();
        isVisibleToUser = getUserVisibleHint();
        if (isRegEvent() && !EventBus.getDefault().isRegistered(this)) {
            try {
                EventBus.getDefault().register(this);
            } catch (EventBusException e) {
                // this fragment has no @Subscribe method
                Log.d(TAG, "no event subscriber in " + getClass().getSimpleName());
            }
        }
        initView(view);
        initSet(view);
        initDate(view);
        initDisplayData(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewInitiated = true;
        prepareFetchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        prepareFetchData();
    }

    public boolean prepareFetchData() {
        return prepareFetchData(false);
    }

    /** Runs fetchData when the view exists and the page is visible, once unless forced. */
    public boolean prepareFetchData(boolean forceUpdate) {
        if (isVisibleToUser && isViewInitiated && (!isDataInitiated || forceUpdate)) {
            isDataInitiated = true;
            fetchData();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        isViewInitiated = false;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        hideLoadingDialog();
        // The bound views are not cleared (no unbind): subclasses still use them in their own
        // onDestroyView / onDestroy after the super call.
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    // ---- template -------------------------------------------------------------------------

    /** The fragment's layout resource, used by the default getBaseView. */
    protected int getRes() {
        return 0;
    }

    /** The fragment's root view; by default the layout getRes names. */
    protected View getBaseView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(getRes(), container, false);
    }

    protected abstract void initView(View view);

    protected abstract void initSet(View view);

    protected abstract void initDate(View view);

    protected void initDisplayData(View view) {
    }

    /** The lazy first load (see the class comment). */
    public void fetchData() {
    }

    /** Loads the fragment's data; list fragments load their current page. */
    protected void requestGetData(boolean isRefresh) {
    }

    /** Whether this fragment listens on EventBus while its view exists. */
    protected boolean isRegEvent() {
        return true;
    }

    /** Title for a tab or a host screen's title bar. */
    public String getTitle() {
        return "";
    }

    /** Text of the host screen's right-hand title button; "" = none. */
    public String getRight() {
        return "";
    }

    /** The host screen's right-hand title button was tapped. */
    public void onRightClick() {
    }

    /** Whether the host screen shows its title bar for this fragment. */
    public boolean isHaveTopBar() {
        return true;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMoreRequested() {
    }

    // ---- helpers --------------------------------------------------------------------------

    public void showLoadingDialog(String msg) {
        if (getContext() == null) {
            return;
        }
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = new QMUITipDialog.Builder(getContext())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg)
                .create();
        mLoadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (mLoadingDialog != null) {
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            mLoadingDialog = null;
        }
    }

    public void showToastMsg(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /** Starts the screen with the int extra "type" (e.g. which tab it opens on). */
    public void goActivity(Context context, Class<?> cls, int type) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    protected void log(String msg) {
        Log.i(getClass().getSimpleName(), msg);
    }
}
