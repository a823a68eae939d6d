/*
 * Side-drawer filter panel for a game's product list: a vertical list of feature groups with a
 * footer grid of price units, loaded from the game search endpoint. setDrawerLayout supplies the
 * drawer, the context and gameId, then triggers a load. onCreateView builds the lists and also
 * attempts a load, which returns early until gameId is known. The footer grid's click handler
 * keeps the chosen price in selectPrice, and confirm reads the feature selection from
 * featuresList; both are passed to the registered AccompanyListFilterListener before the drawer
 * closes.
 */
package com.daldenor.voice.peiwan.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.peiwan.adaper.AccompanyListFilterAdapter;
import com.daldenor.voice.peiwan.adaper.PublishOrderTypeAdapter;
import com.daldenor.voice.peiwan.json.AccompanyListFilterBean;
import com.daldenor.voice.peiwan.json.UnitBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ProductListSlideFragment extends Fragment implements View.OnClickListener{

    @BindView(R.id.publish_information_rv)
    RecyclerView accompanyListFilterSoreRv;
    /**
     * Lives inside the footer of the feature list, so it is looked up in the footer view rather
     * than bound.
     */
    private RecyclerView accompanyListFilterPriceRv;
    private View view;

    private Context context;
    private ActionBarDrawerToggle toggle;
    private DrawerLayout drawer_layout;

    private AccompanyListFilterAdapter classAdapter;
    private PublishOrderTypeAdapter publishOrderTypeAdapter;
    /**
     * The adapters are built on these two lists, so both lists are cleared and refilled in place.
     */
    private List<AccompanyListFilterBean.FeaturesBean> featuresList = new ArrayList<>();
    private List<UnitBean> consumptionList = new ArrayList<>();

    private AccompanyListFilterListener accompanyListFilterListener;
    /**
     * Unit of the chosen price entry; it stays empty until a price is clicked.
     */
    private String selectPrice = "";

    private String gameId;

    /**
     * Receives the chosen price unit and a comma-joined string of selected feature ids when
     * confirm is pressed.
     */
    public interface AccompanyListFilterListener{
        void onAccompanyListFilterListener(String selectPrice, String selectFeature);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.popup_goods_details, container, false);
        // Binding must come before initView, which uses the bound accompanyListFilterSoreRv.
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    private void initView() {

        accompanyListFilterSoreRv.setLayoutManager(new LinearLayoutManager(getContext()));
        classAdapter = new AccompanyListFilterAdapter(getContext(), featuresList);
        accompanyListFilterSoreRv.setAdapter(classAdapter);

        // The footer holds the price grid, so it must be inflated and attached before initFootRv
        // looks the grid up.
        View foot = LayoutInflater.from(getContext()).inflate(R.layout.accompany_list_filter_foot_view_layout, null);
        classAdapter.addFooterView(foot);
        accompanyListFilterPriceRv = foot.findViewById(R.id.accompany_list_filter_footer_order_price_rv);//底部Price类型


        //初始化下面的订单类型按钮
        initFootRv();
    }

    private void initFootRv() {
        accompanyListFilterPriceRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        publishOrderTypeAdapter = new PublishOrderTypeAdapter(getContext(), consumptionList);
        accompanyListFilterPriceRv.setAdapter(publishOrderTypeAdapter);

        publishOrderTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Single choice: only the clicked entry is selected and its unit stored. With 4
                // entries and position 2 clicked, entries 0, 1 and 3 become unselected and entry 2
                // selected.
                for (int i=0;i< consumptionList.size();i++){
                    if (i==position){
                        selectPrice = consumptionList.get(i).getUnit();
                        consumptionList.get(i).setSelect(true);
                    }else {
                        consumptionList.get(i).setSelect(false);
                    }
                }
                publishOrderTypeAdapter.notifyDataSetChanged();

            }
        });
    }

    private void initData() {
        // onCreateView calls this before any gameId is set, so the load waits for setDrawerLayout.
        if (gameId == null) return;
        Api.getGameSearchData(""+gameId, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("getGameSearchData",s);
                AccompanyListFilterBean bean = new Gson().fromJson(s,AccompanyListFilterBean.class);
                if (bean.getCode() == 1){
                    featuresList.clear();
                    featuresList.addAll(bean.getFeatures());

                    consumptionList.clear();
                    // Each consumption value is wrapped as unselected, so a reload clears the
                    // grid's marks.
                    for (int i=0;i<bean.getConsumption().size();i++){
                        consumptionList.add(new UnitBean(bean.getConsumption().get(i),false));
                    }

                    // Both adapters exist only after initView, so this callback relies on
                    // onCreateView having run.
                    classAdapter.notifyDataSetChanged();
                    publishOrderTypeAdapter.notifyDataSetChanged();
                }else {
                    ToastUtils.showShort(bean.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                Log.e("getGameSearchData", e.toString());
            }
        });
    }



    /**
     * context is cast to Activity for the drawer toggle, so it must be an Activity.
     */
    public void setDrawerLayout(DrawerLayout drawer_layout, Context context, String gameId) {
        this.drawer_layout = drawer_layout;
        this.context = context;
        this.gameId = gameId;
        toggle = new ActionBarDrawerToggle((Activity) context, drawer_layout,
                R.string.app_name, R.string.app_name){
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };
        drawer_layout.setDrawerListener(toggle);

        // Loads now that gameId is known; the earlier call from onCreateView returned early
        // without it.
        initData();
    }

    @OnClick({R.id.filter_reset, R.id.filter_sure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.filter_reset:
                // Reset only closes the drawer and does not call the listener.
                drawer_layout.closeDrawers();
                break;
            case R.id.filter_sure:
                String selectFeature = getSelectFeaturesData();
                // The listener must be registered before confirm is tapped, since it is called
                // without a check.
                accompanyListFilterListener.onAccompanyListFilterListener(selectPrice, selectFeature);
                drawer_layout.closeDrawers();
                break;
        }
    }

    //获取所选的标签
    private String getSelectFeaturesData() {

        // Joins non-empty selectIds with commas and no separator before the first. For example,
        // ids "3", "" and "7" give "3,7", and no selections give "".
        StringBuilder sb = new StringBuilder();
        for (int i=0;i<featuresList.size();i++){
            if (!TextUtils.isEmpty(featuresList.get(i).getSelectId())){
                if (sb.length() == 0){
                    sb.append(featuresList.get(i).getSelectId());
                }else {
                    sb.append(",").append(featuresList.get(i).getSelectId());
                }
            }
        }
        return sb.toString();
    }

    /**
     * Must be called before the user confirms a filter.
     */
    public void setAccompanyListFilterListener(AccompanyListFilterListener accompanyListFilterListener) {
        this.accompanyListFilterListener = accompanyListFilterListener;
    }

}
