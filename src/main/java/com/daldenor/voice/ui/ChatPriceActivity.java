/*
 * Lets the user view and edit their per-minute voice and video call prices. initData loads the
 * current prices into voicePriceStr and videoPriceStr and their labels. Each price row opens a
 * bottom price dialog; a chosen value updates its field and label, and setPrice then sends both
 * stored prices together. A response code of 10001 sends the user back to login.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.utils.StringUtils;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.interfaces.JsonCallback;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.json.JsonRequestUserCenterInfo;
import com.daldenor.voice.peiwan.dialog.AccompanySetPriceDialog;
import com.daldenor.voice.utils.LogoutUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import okhttp3.Call;
import okhttp3.Response;

public class ChatPriceActivity extends BaseActivity
{
    @BindView(R.id.titlename)
    TextView titlename;

    @BindView(R.id.coin_voice_price_tv)
    TextView voicePriceTv;
    @BindView(R.id.coin_video_price_tv)
    TextView videoPriceTv;
    /**
     * Raw price strings sent by setPrice; both are null until requestUserData succeeds or a dialog
     * sets a value.
     */
    private String voicePriceStr;
    private String videoPriceStr;


    @Override
    protected int getLayoutRes()
    {
        return R.layout.activity_chat_price;
    }

    @Override
    protected Context getNowContext()
    {
        return this;
    }

    @Override
    protected void initView()
    {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        // The save button is hidden, because each dialog choice saves at once through setPrice.
        findViewById(R.id.preservation).setVisibility(View.GONE);
        titlename.setText(getString(R.string.anchor_chat_price_sett));
    }

    @Override
    protected void initPlayerDisplayData()
    {
    }

    @Override
    protected void initData()
    {
        // Prices are loaded once when the screen is created, not on resume.
        requestUserData();
    }

    @Override
    protected void initSet()
    {
    }

    private void requestUserData()
    {
        // On success each label is built as price + currency name + minute unit; for example, "30"
        // becomes "30" followed by the currency name and R.string.minute_unit.
        Api.getUserDataByMe(uId, uToken, new StringCallback()
        {
            @Override
            public void onSuccess(String s, Call call, Response response)
            {
                JsonRequestUserCenterInfo jsonObj = JsonRequestUserCenterInfo.getJsonObj(s);
                if (jsonObj.getCode() == 1)
                {
                    if (!TextUtils.isEmpty(jsonObj.getData().getCustom_audio_call_coin()))
                    {
                        voicePriceTv.setText(jsonObj.getData().getCustom_audio_call_coin()+ ConfigModel.getInitData().getCurrency_name() + getString(R.string.minute_unit));
                        voicePriceStr=jsonObj.getData().getCustom_audio_call_coin();
                    } else
                    {
                        // An empty or missing price is shown and stored as "0", so setPrice's
                        // empty checks cannot fail after a successful load.
                        voicePriceTv.setText("0" + ConfigModel.getInitData().getCurrency_name() + getString(R.string.minute_unit));
                        voicePriceStr="0";
                    }

                    if (!TextUtils.isEmpty(jsonObj.getData().getCustom_video_call_coin()))
                    {
                        videoPriceTv.setText(jsonObj.getData().getCustom_video_call_coin()+ ConfigModel.getInitData().getCurrency_name() + getString(R.string.minute_unit));
                        videoPriceStr=jsonObj.getData().getCustom_video_call_coin();
                    } else
                    {
                        videoPriceTv.setText("0" + ConfigModel.getInitData().getCurrency_name() + getString(R.string.minute_unit));
                        videoPriceStr="0";
                    }

                } else if (jsonObj.getCode() == 10001)
                {
                    // Code 10001 ends the session and shows the re-login prompt instead of filling
                    // the prices.
                    LogoutUtils.doAgainLogin(getNowContext(), getString(R.string.login_out_tip), getString(R.string.login_out_msg));
                } else
                {
                    // Any other code shows the server's message as a toast.
                    showToastMsg(jsonObj.getMsg());
                }
            }

            @Override
            public void onError( Call call, Response response,  Exception e)
            {
                // A network or parse failure shows only a toast, so both price strings stay null.
                ToastUtils.showLong(getString(R.string.refresh_userdata_error));
            }
        });
    }

    /**
     * The preservation button is bound here but has no case, so its clicks fall to default.
     */
    @OnClick({R.id.returnim, R.id.coin_voice_price_rl,R.id.coin_video_price_rl,R.id.preservation})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {

            case R.id.returnim:
                finish();
                break;
            case R.id.coin_voice_price_rl:
                // A new dialog is made on each tap, and the listener is attached after showBottom.
                AccompanySetPriceDialog accompanySetPriceDialogVoice = new AccompanySetPriceDialog(getNowContext());
                accompanySetPriceDialogVoice.showBottom();
                accompanySetPriceDialogVoice.setSetMoneyListener(new AccompanySetPriceDialog.SetMoneyListener()
                {
                    @Override
                    public void onSetMoneyListener(String mMoney)
                    {
                        // Only the changed price is replaced; setPrice sends it together with the
                        // other stored price.
                        voicePriceStr=mMoney;
                        voicePriceTv.setText(mMoney + ConfigModel.getInitData().getCurrency_name() + getString(R.string.minute_unit));
                        setPrice();
                    }
                });
                break;
            case R.id.coin_video_price_rl:
                AccompanySetPriceDialog accompanySetPriceDialogVideo = new AccompanySetPriceDialog(getNowContext());
                accompanySetPriceDialogVideo.showBottom();
                accompanySetPriceDialogVideo.setSetMoneyListener(new AccompanySetPriceDialog.SetMoneyListener()
                {
                    @Override
                    public void onSetMoneyListener(String mMoney)
                    {
                        videoPriceStr=mMoney;
                        videoPriceTv.setText(mMoney + ConfigModel.getInitData().getCurrency_name() + getString(R.string.minute_unit));
                        setPrice();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Sends both prices in one request. If the user picks a voice price before the first load
     * succeeds, videoPriceStr is still null, so the video toast shows and nothing is sent.
     */
    private void setPrice()
    {
        // TextUtils.isEmpty treats both null and "" as empty.
        if (TextUtils.isEmpty(voicePriceStr))
        {
            ToastUtils.showShort(getString(R.string.voice_price_un_empty));
            return;
        }
        if (TextUtils.isEmpty(videoPriceStr))
        {
            ToastUtils.showShort(getString(R.string.video_price_un_empty));
            return;
        }
        // The label was already updated before this request, so the display keeps the new value
        // whatever the server answers.
        Api.editChatPrice(voicePriceStr, videoPriceStr, new JsonCallback()
        {
            @Override
            public void onSuccess(String s, Call call, Response response)
            {
                JsonRequestBase jsonObj = JsonRequestBase.getJsonObj(s,JsonRequestBase.class);

                StringUtils.toInt((Integer) jsonObj.getCode());

                // The server's message is shown for every response code.
                ToastUtils.showShort(jsonObj.getMsg());
            }

            @Override
            public void onError( Call call, Response response, Exception e)
            {
                // Error handling is left to JsonCallback.
                super.onError(call, response, e);
            }

            @Override
            public Context getContextToJson()
            {
                return null;
            }
        });
    }

    @Override
    protected void onUserLeaveChatRoom(String roomId)
    {
    }

}
