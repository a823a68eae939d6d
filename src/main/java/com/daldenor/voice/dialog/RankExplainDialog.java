/*
 * A dialog that shows the ranking rules as text fetched from the server, with a single OK button
 * that closes it. init runs the base setup, applies setTrans, then starts the request; the reply
 * fills the text view whenever it arrives. show applies setWith(0.8f) after the base show.
 */
package com.daldenor.voice.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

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

    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.ok)
    View ok;

    public RankExplainDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void init() {
        super.init();
        setTrans();
        // The request is not awaited, so the dialog may appear with the layout's default text
        // until the reply comes in.
        requestGetRankDesc();
    }

    /**
     * 获取排行榜-规则说明
     */
    private void requestGetRankDesc() {
        Api.requestGetRankDesc(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JSONObject obj = JSONObject.parseObject(s);
                // Only a code of 1 updates the text; any other code leaves the text as it is.
                if (obj.getInteger("code") == 1) {
                    // Skips the update if unbind has already cleared the field before the reply
                    // arrived.
                    if (mTvContent != null) {
                        mTvContent.setText(obj.getJSONObject("data").getString("list_description"));
                    }
                }
            }
        });

    }

    @OnClick(R.id.ok)
    public void onOK() {
        dialog.dismiss();
    }

    @Override
    public void show() {
        super.show();
        setWith(0.8f);
    }

    @Override
    public int setRes() {
        // Supplies the layout resource whose ids the generated binding expects.
        return R.layout.rank_ecplain_dialog;
    }
}
