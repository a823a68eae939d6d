/*
 * Shows the daily check-in panel: a streak line, a progress bar, a seven-column grid of rewards
 * and a check-in button. Each constructor builds the views first and only then requests the
 * check-in state, because the response handler writes to those views. A tap on the button posts a
 * check-in, shows a success dialog with the returned data and requests the state again so the
 * streak, grid and button refresh.
 */
package com.daldenor.voice.widget;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.SignInGiftAdapter;
import com.daldenor.voice.dialog.SignInSuccessDialog;
import com.daldenor.voice.json.SignInfoBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/*
签到view
 */
public class SignViewView extends RelativeLayout implements View.OnClickListener {
    private Context context;
    private TextView signNumTv;
    private HorizontalProgressBar signInPb;
    private TextView clickSignTv;
    private SignInGiftAdapter signInGiftAdapter;
    private List<SignInfoBean.dataBean.SignListBean> signGiftList = new ArrayList<>();
    private int is_sign;

    public SignViewView(Context context) {
        super(context);
        initView(context);
        initData();
    }

    public SignViewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initData();
    }

    public SignViewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initData();
    }

    private void initData() {
        Api.getSignInData(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                SignInfoBean signInfoBean = new Gson().fromJson(s, SignInfoBean.class);
                if(signInfoBean.getCode()==1){
                    SignInfoBean.dataBean data = signInfoBean.getData();
                    List<SignInfoBean.dataBean.SignListBean> signList = data.getSign_list();
                    // The streak line is built as HTML so the day count can be red between two
                    // dark gray labels; Html.fromHtml turns it into styled text.
                    String sign_day = "<font color=\"#323232\">" + context.getResources().getString(R.string.continuous_signing) + "</font><font color=\"#ED4C4A\">" + data.getDate_count() + "</font><font color=\"#323232\">" + context.getResources().getString(R.string.time_day) + "</font>";
                    signNumTv.setText(Html.fromHtml(sign_day));
                    // The first date_count rewards are marked open; sign_list must hold at least
                    // that many entries, or get throws IndexOutOfBoundsException. A count of 3
                    // opens entries 0 to 2.
                    for(int x=0;x<data.getDate_count();x++){
                        signList.get(x).setOpen(true);
                    }
                    // The adapter holds signGiftList, so the list is refilled in place rather than
                    // replaced.
                    signGiftList.clear();
                    signGiftList.addAll(signList);
                    signInGiftAdapter.notifyDataSetChanged();
                    signInPb.setProgress(data.getDate_count());
                    clickSignTv.setText(data.getIs_sign() == 1?context.getResources().getString(R.string.sign_finish):context.getResources().getString(R.string.to_signing));
                    // An is_sign of 1 shows the finished text and disables the button; any other
                    // value shows the prompt and enables it.
                    clickSignTv.setEnabled(data.getIs_sign() == 1?false:true);
                }else{
                    ToastUtils.showShort(signInfoBean.getMsg());
                }
            }
        });
    }

    private void initView(Context context) {
        this.context = context;
        // Inflated without a parent, so the layout params are set explicitly after addView.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_sign_in_layout, null, false);
        addView(view);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        signNumTv = view.findViewById(R.id.sign_in_num_tv);
        signInPb = view.findViewById(R.id.sign_in_pb);
        RecyclerView signGiftRv = view.findViewById(R.id.sign_in_gift_rv);
        clickSignTv = view.findViewById(R.id.click_sign_tv);
        clickSignTv.setOnClickListener(this);
        signGiftRv.setLayoutManager(new GridLayoutManager(getContext(), 7));
        signInGiftAdapter = new SignInGiftAdapter(getContext(), signGiftList);
        signGiftRv.setAdapter(signInGiftAdapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.click_sign_tv) {
            Api.clickSignIn(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    SignInfoBean signInfoBean = new Gson().fromJson(s, SignInfoBean.class);
                    if(signInfoBean.getCode()==1){//签到成功
                        SignInfoBean.dataBean data = signInfoBean.getData();
                        new SignInSuccessDialog(context,data).show();//弹窗提示
                        // Reloading refreshes the streak, grid and button from the server after a
                        // successful check-in.
                        initData();
                    }
                    // The server message is shown whether or not the check-in succeeded.
                    ToastUtils.showShort(signInfoBean.getMsg());
                }
            });
        }
    }
}
