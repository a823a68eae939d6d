/*
 * Lets the user pick an occupation from a server list and save it to their profile. initView reads
 * the current occupation from the occname intent extra. initData loads the user id and token and
 * fetches the list; its callback marks the matching entry selected and only then builds the
 * adapter and the row click handling. Tapping a row moves the single selection and updates
 * occname, and the save button posts occname with the id and token.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.recycler.OccupationAdapter;
import com.daldenor.voice.base.BaseActivity;
import com.ixnenor.common.base.JsonRequestBase;
import com.daldenor.voice.modle.OccupationBean;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class OccupationActivity extends BaseActivity {

    @BindView(R.id.occupation_rv)
    RecyclerView occupationRv;
    @BindView(R.id.returnim)
    ImageView returnim;
    @BindView(R.id.titlename)
    TextView titlename;
    @BindView(R.id.preservation)
    TextView preservation;
    /**
     * Created inside the fetch callback, so it is null until the list arrives.
     */
    private OccupationAdapter occupationAdapter;
    private List<OccupationBean.DataBean> list = new ArrayList<>();
    /**
     * The occupation currently chosen: first the one passed in, then whichever row was last
     * tapped; the save button sends this value.
     */
    private String occname;

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        occname = getIntent().getStringExtra("occname");
        titlename.setText(getString(R.string.userinfo_job));
    }
    @Override
    protected int getLayoutRes() {
        return R.layout.activity_occupation;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initData() {
        // uId and uToken must be set before GetOccup and saveUserOccupation, because both send
        // them.
        uId = SaveData.getInstance().getId();
        uToken = SaveData.getInstance().getToken();
        GetOccup();
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void onUserLeaveChatRoom(String room) {

    }

    private void GetOccup() {
        Api.getOccupationList(uId, uToken, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                OccupationBean occupationBean = new Gson().fromJson(s,OccupationBean.class);
                List<OccupationBean.DataBean> data = occupationBean.getData();
                // A null data array leaves the list empty, but an empty adapter is still built
                // below.
                if (data != null) {
                    list.addAll(data);
                }
                // Only rows whose name equals occname are selected, so an unknown or missing
                // occname selects none.
                for (int i = 0;i < list.size();i++){
                    if (list.get(i).getOccupation_name().equals(occname)){
                        list.get(i).setSelect(true);
                    }else {
                        list.get(i).setSelect(false);
                    }
                }
                // Built here rather than in initView because it needs the loaded list, which it
                // shares with the click handler below.
                occupationAdapter = new OccupationAdapter(list);
                LinearLayoutManager layoutManager = new LinearLayoutManager(OccupationActivity.this);
                occupationRv.setLayoutManager(layoutManager);
                occupationRv.setAdapter(occupationAdapter);
                occupationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Single selection: the tapped row becomes the only selected one, so
                        // tapping position 2 of 5 clears 0, 1, 3 and 4.
                        for (int i=0; i<list.size();i++){
                            if (i == position){
                                list.get(i).setSelect(true);
                                occname = list.get(i).getOccupation_name();
                            }else {
                                list.get(i).setSelect(false);
                            }
                        }
                        // The whole list is refreshed because the previously selected row can be
                        // anywhere.
                        occupationAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.returnim, R.id.preservation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.returnim:
                finish();
                break;
            case R.id.preservation:
                // Saving requires a chosen occupation; a null or empty occname shows a prompt and
                // sends nothing.
                if (occname == null || occname.equals("")){
                    Toast.makeText(OccupationActivity.this,getString(R.string.no_select_job),Toast.LENGTH_SHORT).show();
                }else {
                    saveUserOccupation();
                }
                break;
        }
    }

    private void saveUserOccupation() {
        HttpParams httpParams = new HttpParams();
        // The request carries the user id, the token and the chosen occupation name as parameters.
        httpParams.put("uid",uId,new boolean[0]);
        httpParams.put("token",uToken,new boolean[0]);
        httpParams.put("occupation",occname,new boolean[0]);
        Api.saveUserDataLadel(httpParams, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Only code 1 shows success and closes the screen; any other code shows the
                // server's message.
                JsonRequestBase json = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                if (json.getCode() != 1) {
                    Toast.makeText(OccupationActivity.this, json.getMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(OccupationActivity.this, getString(R.string.save_success),Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

}
