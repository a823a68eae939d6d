/*
 * Shows the current user's four certification states (real name, anchor, accompany and official)
 * and routes each row's tap to a form, a result screen, a game picker or a "verify real name
 * first" dialog. On every resume, getCertificationData fetches the states, stores them in data and
 * colours each status label through setTextState. onClick reads that shared data field, so what a
 * tap opens depends on whether a response has arrived and on the status strings it carried.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.dialog.YouXinStyleTextDialog;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.json.JsonRequestCetState;
import com.daldenor.voice.official.OfficialCertificationActivity;
import com.daldenor.voice.official.OfficialCertificationResultActivity;
import com.daldenor.voice.peiwan.activity.MoreGamesActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import okhttp3.Call;
import okhttp3.Response;

public class CertificationActivity extends BaseActivity
{
    @BindView(R.id.qmui_top_bar)
    QMUITopBar qmuiTopBar;
    @BindView(R.id.real_name_certification_tv)
    TextView realNameCerTv;
    @BindView(R.id.anchor_certification_tv)
    TextView anchorCerTv;
    @BindView(R.id.accompany_certification_tv)
    TextView accompanyCerTv;
    @BindView(R.id.official_certification_tv)
    TextView officialCerTv;
    /**
     * Latest certification payload from the server; it stays null until the first successful
     * response with code 1, and a later failed response keeps the previous value.
     */
    private JsonRequestCetState.CertificationBean data;

    @Override
    protected int getLayoutRes()
    {
        return R.layout.activity_certification_layout;
    }

    @Override
    protected void initView()
    {
        QMUIStatusBarHelper.translucent(this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // The top bar's back button is not in the @OnClick list, so it is routed here to this
        // activity's onClick, where the all_backbtn case finishes the screen.
        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left, R.id.all_backbtn).setOnClickListener(this);
        qmuiTopBar.setTitle(getString(R.string.mine_my_certification));
    }

    @Override
    protected void initPlayerDisplayData()
    {
    }


    @Override
    protected void initData()
    {
    }

    @Override
    protected void initSet()
    {
    }

    @Override
    protected void onUserLeaveChatRoom(String roomId)
    {
    }

    @Override
    protected Context getNowContext()
    {
        return null;
    }

    /**
     * The status "4" tested below is the same code that setTextState shows with R.string.un_verfy;
     * while data is still null, every row falls to its else branch.
     */
    @OnClick({R.id.real_name_certification_rl, R.id.accompany_certification_rl,
            R.id.anchor_certification_rl, R.id.official_certification_rl})
    @Override
    public void onClick(View view)
    {
        // The base class sees the click first; the switch then handles the back button and the
        // four certification rows.
        super.onClick(view);
        switch (view.getId())
        {
            case R.id.all_backbtn:
                finish();
                break;
            case R.id.real_name_certification_rl:
                // Real-name row: status "4" opens the real-name form; any other status, or no data
                // yet, opens the real-name result screen.
                if (data != null && "4".equals(data.getAuth_status()))
                {
                    startActivity(new Intent(CertificationActivity.this, RealNameCertificationActivity.class));
                } else
                {
                    startActivity(new Intent(CertificationActivity.this, RealNameCertificationResultActivity.class));
                }
                break;
            case R.id.anchor_certification_rl:
                // The anchor, accompany and official rows first require real-name status other
                // than "4"; with real-name status "4" they show the dialog instead.
                if (data != null && "4".equals(data.getAuth_status()))
                {
                    showCerDialog();
                } else
                {
                    // With real name past "4", the anchor row checks its own auth_skills code: "4"
                    // opens the form, anything else opens the result screen.
                    if (data != null && "4".equals(data.getAuth_skills()))
                        startActivity(new Intent(CertificationActivity.this, AnchorCertificationActivity.class));
                    else
                        startActivity(new Intent(CertificationActivity.this, AnchorCertificationResultActivity.class));
                }
                break;
            case R.id.accompany_certification_rl:
                if (data != null && "4".equals(data.getAuth_status()))
                {
                    showCerDialog();
                }else {
                    // Unlike the other rows, the accompany branch does not read auth_player; it
                    // always opens the game list with a title and model 1.
                    Intent intent = new Intent(CertificationActivity.this, MoreGamesActivity.class);
                    intent.putExtra("title", getString(R.string.select_game));
                    intent.putExtra("model", 1);
                    startActivity(intent);
                }
                break;
             case R.id.official_certification_rl:
                if (data != null && "4".equals(data.getAuth_status()))
                {
                    showCerDialog();
                } else
                {
                    // The official row follows the anchor pattern but reads auth_platform.
                    if (data != null && "4".equals(data.getAuth_platform()))
                        startActivity(new Intent(CertificationActivity.this, OfficialCertificationActivity.class));
                    else
                        startActivity(new Intent(CertificationActivity.this, OfficialCertificationResultActivity.class));
                }
                break;
        }
    }

    /**
     * Asks the user to complete real-name certification; confirming opens the real-name form, and
     * cancelling only closes the dialog.
     */
    public void showCerDialog()
    {
        YouXinStyleTextDialog dialog = new YouXinStyleTextDialog(this);
        dialog.setContent(getString(R.string.please_realename_verfy), getResources().getString(R.string.repulse_call), getString(R.string.to_verfy));
        dialog.show();
        dialog.setSelectItemListener(new YouXinStyleTextDialog.SelectItemListener()
        {
            @Override
            public void onConfimClickListener()
            {
                Intent intent = new Intent(CertificationActivity.this, RealNameCertificationActivity.class);
                startActivity(intent);
            }

            @Override
            public void onCancleClickListener()
            {
            }
        });
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Refetching on every resume means that returning from any certification screen redraws
        // the labels and refreshes data before the next tap.
        getCertificationData();
    }

    private void getCertificationData()
    {
        // Only onSuccess is overridden, so a failed request changes nothing on screen and leaves
        // data as it was.
        Api.getCertificationState( new StringCallback()
        {
            @Override
            public void onSuccess( String s, Call call, Response response)
            {
                JsonRequestCetState json = JSON.parseObject(s, JsonRequestCetState.class);
                // Code 1 means success: the payload is stored first so that onClick sees it, then
                // each label is styled from its own status field.
                if (json.getCode() == 1)
                {
                    data = json.getData();
                    setTextState(realNameCerTv,data.getAuth_status());
                    setTextState(anchorCerTv,data.getAuth_skills());
                    setTextState(accompanyCerTv,data.getAuth_player());
                    setTextState(officialCerTv,data.getAuth_platform());

                }else {
                    // Any other code shows the server's message as a toast.
                    ToastUtils.showShort(json.getMsg());
                }
            }
        });
    }

    /**
     * Maps a status code to label text and colour: "0" red, "1" green, "2" red with the
     * did-not-pass text, "4" grey; for example, auth_skills "1" gives the verified text in colour
     * #00DB98.
     */
    public void setTextState(TextView textView, String state)
    {
        // A switch on a String throws NullPointerException when state is null, so every status
        // field must be present in the response.
        switch (state)
        {
            case "0":
                textView.setText(getString(R.string.people_img_masking));
                textView.setTextColor(Color.parseColor("#FE6262"));
                break;
            case "1":
                textView.setText(getString(R.string.verified));
                textView.setTextColor(Color.parseColor("#00DB98"));
                break;
            case "2":
                textView.setText(getString(R.string.did_not_pass));
                textView.setTextColor(Color.parseColor("#FE6262"));

                break;
            case "4":
                textView.setText(getString(R.string.un_verfy));
                textView.setTextColor(Color.parseColor("#909090"));
                break;
            // Unknown codes leave the label's existing text and colour untouched.
            default:
                break;
        }
    }

}
