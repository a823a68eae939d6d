/*
 * Shows a three-column grid of at most three recommended users, fetched page by page from one of
 * two endpoints chosen by recommendType. A caller sets the type through setDate, which fetches the
 * first page. Each tap on the refresh button advances page and fetches again. Both endpoints
 * answer through the shared stringCallback, which refills dataBeanList in place so the adapter
 * built over that list sees the new items. Tapping an item opens a skill detail screen for type 1
 * and a user page for any other type.
 */
package com.daldenor.voice.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.language.MultiLanguages;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.RecommendViewAdapter;
import com.daldenor.voice.peiwan.activity.AccompanySkillDetailActivity;
import com.daldenor.voice.peiwan.json.RecommendData;
import com.daldenor.voice.ui.common.Common;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

/*
 * 推荐view
 */
public class RecommendView extends RelativeLayout {
    @BindView(R.id.recommend_view_rv)
    RecyclerView recommendRv;
    @BindView(R.id.recommend_view_title_tv)
    TextView titleTv;
    @BindView(R.id.recommend_view_title_tip)
    TextView tipTv;
    private int recommendType;//1 新人推荐 2 你可能也会喜欢
    private List<RecommendData.DataBean> dataBeanList;
    private RecommendViewAdapter recommendViewAdapter;
    /**
     * Page number sent with each request. It starts at 1, is incremented before each refresh
     * fetch, and is set to 0 by the callback when a page comes back short.
     */
    private int page = 1;
    private Context context;
    public RecommendView(Context context) {
        super(context);
        init(context);
    }

    public RecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecommendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    protected void init(Context context) {
        this.context = context;
        View view = inflate(context, R.layout.view_recommend_layout, null);
        addView(view);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Fills the @BindView fields, which the lines below read right away, so this must run
        // before recommendRv is used.
        ButterKnife.bind(view.getRootView());

        dataBeanList = new ArrayList<>();
        recommendRv.setLayoutManager(new GridLayoutManager(context, 3));
        // The adapter keeps this same list, so the callback edits dataBeanList rather than
        // replacing it.
        recommendViewAdapter = new RecommendViewAdapter(dataBeanList);
        recommendRv.setAdapter(recommendViewAdapter);

        View refreshRecommendTv = findViewById(R.id.refresh_recommend_tv);
        refreshRecommendTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                page++;
                getData();
            }
        });
        recommendViewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (recommendType == 1) {//跳到陪玩详情
                    Intent intent = new Intent(getContext(), AccompanySkillDetailActivity.class);
                    intent.putExtra("rid", "" + dataBeanList.get(position).getId());
                    getContext().startActivity(intent);
                } else {
                    Common.jumpUserPage(getContext(), "" + dataBeanList.get(position).getId());
                }
            }
        });
    }

    public void setDate(int recommendType) {
        Log.e("RecommendView", recommendType + "");
        // The type must be stored before getData, which branches on it for the title, the tip and
        // the endpoint.
        this.recommendType = recommendType;
        recommendViewAdapter.setType(recommendType);
        getData();
    }

    public void getData() {
        if (recommendType == 1) {//新人推荐
            titleTv.setText(context.getResources().getString(R.string.new_user_like));
            // The tip line is blanked only when the app language equals Locale.US; any other
            // locale shows the localized tip.
            if (MultiLanguages.getAppLanguage().equals(Locale.US)) {//英文
                tipTv.setText("");
            } else {
                tipTv.setText(context.getResources().getString(R.string.new_user_like_tip));
            }
            Api.getRecommendData(page, stringCallback);
        } else {//你可能喜欢
            titleTv.setText(context.getResources().getString(R.string.you_may_also_like));
            if (MultiLanguages.getAppLanguage().equals(Locale.US)) {//英文
                tipTv.setText("");
            } else {
                tipTv.setText(context.getResources().getString(R.string.you_may_also_like_tip));
            }
            Api.getMeetRecommendData(page, stringCallback);
        }
    }

    private final StringCallback stringCallback = new StringCallback() {
        @Override
        public void onSuccess(String s, Call call, Response response) {
            RecommendData recommendData = new Gson().fromJson(s, RecommendData.class);
            if (recommendData.getCode() == 1) {
                List<RecommendData.DataBean> data = recommendData.getData();
                // A page with fewer than three items is taken as the last one: page becomes 0, so
                // the next refresh tap increments it to 1 and starts over. For example, 2 items on
                // page 4 set page to 0.
                if (data.size() < 3) {
                    page = 0;
                }
                dataBeanList.clear();
                // Only the first three items are kept, one row of the three-column grid; a page of
                // 5 items shows items 0 to 2. A response whose code is not 1 leaves the list as it
                // was.
                for (int x = 0; x < data.size(); x++) {
                    if (x < 3) {
                        dataBeanList.add(data.get(x));
                    }
                }
                recommendViewAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onError(Call call, Response response, Exception e) {
            super.onError(call, response, e);
        }
    };
}
