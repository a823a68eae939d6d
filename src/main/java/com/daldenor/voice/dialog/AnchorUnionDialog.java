/*
 * Dialog for entering and submitting a union ID. The submit button checks that the field is not
 * empty, shows a loading dialog and sends the ID through Api. If the reply has code 1, it shows
 * the server message and closes. Any other code shows the message and leaves the dialog open. A
 * network error only hides the loading dialog, so the user can try again.
 */
package com.daldenor.voice.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.dialog.BGDialogBase;
import com.ixnenor.common.utils.BGDrawable;
import com.ixnenor.common.utils.BGViewUtil;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 此类描述的是：提交公会ID弹框
 */

public class AnchorUnionDialog extends BGDialogBase implements View.OnClickListener {


    public AnchorUnionDialog(Context context) {
        super(context, R.style.dialogBlackBg);

        init();
    }

    private void init() {
        setContentView(R.layout.dialog_anchor_union_layout);
        BGViewUtil.setBackgroundDrawable(getContentView(), new BGDrawable()
                .color(Color.WHITE)
                .cornerAll(30.0F));
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // 50 px of horizontal inset on each side; no vertical inset.
        padding(50,0,50,0);

        initView();
        initData();
    }



    private EditText mEtCode;
    private TextView mTvRightBtn;

    private void initView() {

        // Views are looked up after setContentView in init, otherwise findViewById would return
        // null.
        mEtCode = (EditText) findViewById(R.id.et_code);

        mTvRightBtn = (TextView) findViewById(R.id.tv_right);
        mTvRightBtn.setOnClickListener(this);
    }

    private void initData() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_right) {  //提交
            // Type 1 turns on both the empty-field check and the success toast.
            requestSubmitUnionId(1);
        }
    }

    /**
     * 提交公会ID
     */
    private void requestSubmitUnionId(final int type) {
        String unionId = mEtCode.getText().toString();
        // Only type 1 rejects an empty ID; other types would send it as is.
        if (type == 1 && TextUtils.isEmpty(unionId)) {
            ToastUtils.showLong(getStringStr(R.string.union_is_not_empty));
            return;
        }

        // The loading dialog is hidden in both onSuccess and onError, so it does not stay on
        // screen after a reply.
        showLoadingDialog(getStringStr(R.string.loading_upload_data));
        Api.doRequestSubmitUnionId(unionId, new StringCallback() {
            @Override
            public void onSuccess(String result, Call call, Response response) {
                hideLoadingDialog();
                JsonRequestBase json = JsonRequestBase.getJsonObj(result, JsonRequestBase.class);
                // Code 1 is treated as success; any other code keeps the dialog open so the ID can
                // be corrected.
                if (json.getCode() == 1) {
                    if (type == 1) {
                        ToastUtils.showLong(json.getMsg());
                    }
                    dismiss();
                } else {
                    ToastUtils.showLong(json.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                hideLoadingDialog();
            }
        });
    }

}
