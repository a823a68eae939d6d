/*
 * Shows a real-name form with two fields, a name and an id number, and a submit button. A single
 * TextWatcher watches both fields and enables the button only when both are non-empty after
 * trimming. A tap on the button sends the trimmed values through Api.sendAuthInfoNew. When the
 * reply has code 1, the cached user model gets auth status "0" and the real name, the model is
 * saved, and the activity closes. Any other code shows the server message.
 */
package com.daldenor.voice.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.ixnenor.common.bean.JsonRequest;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;
import com.http.okhttp.base.UserModel;
import com.http.okhttp.interfaces.JsonCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseFragment;

import okhttp3.Call;
import okhttp3.Response;

public class RealAuthFragment extends BaseFragment {
    @BindView(R.id.ed_name)
    EditText name;

    @BindView(R.id.ed_id)
    EditText id;

    @BindView(R.id.go_auth)
    TextView go_auth;

    private void sendAuth() {
        // Both values are read and trimmed when the request is sent.
        Api.sendAuthInfoNew(name.getText().toString().trim(), id.getText().toString().trim(), new JsonCallback() {
            @Override
            public void onSuccess(String json, Call call, Response response) {
                JsonRequest m = JsonRequest.getJsonObj(json);
                // Only code 1 counts as success; any other code shows the returned message.
                if (m.getCode() == 1) {
                    UserModel model = SaveData.getInstance().getUserInfo();
                    model.setUser_auth_status("0");
                    // The name field is read again when the reply arrives, so the saved value is
                    // whatever the field holds at that moment.
                    model.setReal_name(name.getText().toString().trim());
                    // Writes the changed model back through SaveData so the new status and name
                    // are kept.
                    SaveData.getInstance().saveData(model);
                    showToastMsg(getContext(),"提交认证信息成功");
                    ((Activity) getContext()).finish();
                } else {
                    showToastMsg(getContext(),"提交认证信息:"+m.getMsg());
                }
            }

            @Override
            public Context getContextToJson() {
                // Gives the callback the hosting activity as its context.
                return getActivity();
            }

        });
    }

    @Override
    protected void initView(View view) {


        TextWatcher w = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Both fields share this watcher, so it checks both each time either one changes. For
            // example, a name of "  " with an id of "123" trims to empty, so the button turns gray
            // and cannot be clicked.
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(name.getText().toString().trim()) || TextUtils.isEmpty(id.getText().toString().trim())) {
                    go_auth.setBackgroundResource(R.drawable.shape_bt_gray);
                    go_auth.setClickable(false);
                } else {
                    go_auth.setBackgroundResource(R.drawable.shape_bt_main);
                    go_auth.setClickable(true);
                }
            }
        };

        name.addTextChangedListener(w);
        id.addTextChangedListener(w);

        go_auth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendAuth();
            }
        });
        // Called once by hand so the button matches the fields' starting text. It must come after
        // setOnClickListener, because Android marks a view clickable when a click listener is set.
        // The Editable argument is ignored.
        w.afterTextChanged(name.getText());
    }

    @Override
    protected void initSet(View view) {

    }

    @Override
    protected void initDate(View view) {

    }

    @Override
    protected void initDisplayData(View view) {

    }

    @Override
    protected int getRes() {
        return R.layout.real_auth_fragment;
    }

    @Override
    public String getTitle() {
        return "实名认证";
    }
}
