/*
 * Shows a rank explanation dialog at 80% width, with an OK button that closes it. Its text is
 * fetched from the server each time init runs. The reply fills the content view only if the
 * response code is 1 and the view is still bound.
 */
package com.daldenor.voice.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.ui.BaseDialog;

import okhttp3.Call;
import okhttp3.Response;

public class RankExplainDialog extends BaseDialog {
    @BindView(R.id.ok)
    View ok;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    public RankExplainDialog(Context context) {
        super(context);
    }

    @Override
    public void init() {
        super.init();
        setTrans();
        requestGetRankDesc();
    }

    private void requestGetRankDesc() {
        Api.requestGetRankDesc(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JSONObject jsonObject = JSONObject.parseObject(s);
                // Only code 1 counts as success. Any other code leaves the text unchanged.
                if (jsonObject.getInteger("code")==1){
                    // The bound view can be null by the time the network reply arrives, so it is
                    // checked before use.
                    if (mTvContent!=null){
                        mTvContent.setText(jsonObject.getJSONObject("data").getString("list_description"));
                    }
                }
            }
        });
    }

    @OnClick(R.id.ok)
    public void onOK() {
        // Closes the dialog object held by the base class.
        dialog.dismiss();
    }

    @Override
    public void show() {
        super.show();
        // Width is applied after super.show, once the dialog is showing.
        setWith(0.8f);
    }

    @Override
    public int setRes() {
        return R.layout.rank_ecplain_dialog;
    }
}
