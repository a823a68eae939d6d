/*
 * Profile tab that shows a user's signature, location and constellation. setId must be called
 * first; fetchData then passes that userId together with the caller's inherited uId and uToken to
 * the profile request. On code 1 the three text views are filled from the returned data; any other
 * code shows the server message.
 */
package com.daldenor.voice.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.TargetUserData;
import com.ixnenor.common.bean.JsonRequestTarget;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseFragment;

import okhttp3.Call;
import okhttp3.Response;

public class UserHomeInfoFragment extends BaseFragment {
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_constellation)
    TextView tvConstellation;
    @BindView(R.id.ll_constellation)
    LinearLayout llConstellation;
    @BindView(R.id.rv_auth)
    RecyclerView rvAuth;
    @BindView(R.id.ll_friend_request)
    LinearLayout llFriendRequest;
    /**
     * Profile owner's ID. It is null until setId runs, and a fetch before that sends null.
     */
    private String userId;

    @Override
    protected int getRes() {
        return R.layout.fragment_user_home_info;
    }

    @Override
    protected void initView(View view) {

        LinearLayoutManager manager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        // setHasFixedSize tells the RecyclerView that item changes do not alter its own size,
        // which skips extra layout passes.
        rvAuth.setHasFixedSize(true);
        rvAuth.setLayoutManager(manager);
    }

    @Override
    protected void initDate(View view) {

    }

    @Override
    protected void initSet(View view) {

    }

    @Override
    protected void initDisplayData(View view) {

    }

    @Override
    public String getTitle() {
        // Tab title text ("Personal info").
        return "个人资料";
    }

    @OnClick({})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        v.getId();

    }

    @Override
    public void fetchData() {
        requestGetData(false);
    }

    @Override
    protected void requestGetData(boolean isLoadMore) {
        // isLoadMore is ignored here; each call reloads the whole profile.
        Api.getUserHomePageInfo(userId, uId, uToken, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestTarget jsonRequestTarget = JsonRequestTarget.getJsonObj(s, JsonRequestTarget.class);
                if (jsonRequestTarget.getCode() == 1) {
                    TargetUserData data = jsonRequestTarget.getData();
                    tvSign.setText(data.getSignature());
                    // Province and city are joined with no separator, so "A" and "B" show as "AB".
                    tvAddress.setText(data.getProvince() + data.getCity());
                    tvConstellation.setText(data.getConstellation());
                } else {
                    ToastUtils.showShort(jsonRequestTarget.getMsg());
                }
            }
        });
    }

    /**
     * Returns this, so it can be chained straight after construction.
     */
    public BaseFragment setId(String userId) {
        this.userId = userId;
        return this;
    }
}
