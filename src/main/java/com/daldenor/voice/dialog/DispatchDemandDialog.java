/*
 * Panel that loads the voice room's current dispatch order and shows its game, price range, sex
 * preference, remark and a running countdown, or an empty state when there is no order. init
 * inflates and binds the layout, sizes the window and creates the countdown timer, then runs
 * initView and initData. initView shows the edit and release actions only to the user on mic
 * position 0. onClick opens the editor or, after confirmation, asks the server to release the
 * order. dismiss sets the dismissed flag and stops the timer, and the load callback checks that
 * flag so a late response never touches a closed dialog.
 */
package com.daldenor.voice.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.dialog.BGDialogBase;
import com.ixnenor.common.dialog.YouXinStyleTextDialog;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.base.SaveData;
import com.http.okhttp.interfaces.JsonCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.base.LiveInformation;
import com.daldenor.voice.json.DispatchDemandJson;
import com.daldenor.voice.modle.MicWheatBean;
import com.daldenor.voice.ui.DispatchDemandEditActivity;
import com.daldenor.voice.utils.TimingUtils;

import okhttp3.Call;
import okhttp3.Response;

public class DispatchDemandDialog extends BGDialogBase implements View.OnClickListener {
    @BindView(R.id.dispatch_demand_game_name_tv)
    TextView gameNameTv;
    @BindView(R.id.dispatch_demand_game_price_tv)
    TextView gamePriceTv;
    @BindView(R.id.dispatch_demand_sex_tv)
    TextView selectSexTv;
    @BindView(R.id.dispatch_demand_remark_tv)
    TextView remarkTv;
    @BindView(R.id.dispatch_demand_edit_tv)
    TextView demandEditTv;
    @BindView(R.id.dispatch_demand_relase_tv)
    TextView demandRelaseTv;
    @BindView(R.id.dispatch_normal_ll)
    LinearLayout demandNormalLl;
    @BindView(R.id.dispatch_empty_ll)
    LinearLayout demandEmptyLl;
    @BindView(R.id.dispatch_demand_time_tv)
    TextView demandTimeTv;
    private Context context;
    private TimingUtils timingUtils;
    /**
     * Set by dismiss and read by the load callback, so a response that arrives after the dialog is
     * closed is dropped.
     */
    private boolean dismissed;

    public DispatchDemandDialog(Context context) {
        super(context, R.style.dialogBlackBg);
        this.context = context;
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_dispatch_demand_layout);
        ButterKnife.bind(this);
        paddings(0);
        // Height is 60% of the screen height; for example, 1920 px gives 1152 px after the int
        // cast truncates.
        setHeight((int) (ScreenUtils.getScreenHeight()*.6));
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Created before initData and before any dismiss can happen, because both the load
        // callback and dismiss use it.
        timingUtils = new TimingUtils();
        initView();
        initData();
    }

    private void initData() {
        // The order is looked up by the user id in the room's voice info.
        Api.getDispatchOrderInfo(LiveInformation.getInstance().getRoomInfo().getVoice().getUser_id(), new JsonCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                if (dismissed) {
                    return;
                }
                DispatchDemandJson json = new Gson().fromJson(s, DispatchDemandJson.class);
                // Code 1 means success; any other code shows the server message as a toast and
                // leaves both layouts as inflated.
                if (json.getCode() == 1) {
                    if (json.getCode() == 1) {
                        DispatchDemandJson.DataBean data = json.getData();
                        // A successful response with no data means there is no active order, so
                        // the empty layout replaces the normal one.
                        if (data == null) {
                            demandNormalLl.setVisibility(View.GONE);
                            demandEmptyLl.setVisibility(View.VISIBLE);
                        } else {
                            demandNormalLl.setVisibility(View.VISIBLE);
                            demandEmptyLl.setVisibility(View.GONE);
                            // Duration arrives in seconds and is converted to milliseconds with a
                            // long multiply, so 90 becomes 90000. Each tick text from TimingUtils
                            // goes to demandTimeTv.
                            timingUtils.start(data.getDuration_time() * 1000L, new TimingUtils.TimeCallBack() {
                                @Override
                                public void onTimeCallBack(String time) {
                                    demandTimeTv.setText("" + time);
                                }
                            });
                            gameNameTv.setText(data.getGame_name());
                            // Renders as min-max followed by the currency name, a slash and the
                            // unit string; for example, 10 and 50 give "10-50", then the currency,
                            // "/" and the unit.
                            gamePriceTv.setText(data.getMin_price() + "-" + data.getMax_price() + ConfigModel.getInitData().getCurrency_name() + "/" + getStringStr(R.string.part));
                            // "1" maps to the male label, and any other value, null included, maps
                            // to the female label. Putting the constant first in equals avoids a
                            // null dereference.
                            selectSexTv.setText("1".equals(data.getSex()) ? getStringStr(R.string.man_one) : getStringStr(R.string.woman_one));
                            remarkTv.setText(data.getRemark());
                        }
                    } else {
                        ToastUtils.showShort(json.getMsg());
                    }
                } else {
                    ToastUtils.showShort(json.getMsg());
                }
            }

            @Override
            public Context getContextToJson() {
                return context;
            }
        });
    }

    private void initView() {
        // Seat 0 of the mic seats; only its occupant gets the edit and release actions, and an
        // empty seat hides them for everyone.
        MicWheatBean evenBeanForPosi = LiveInformation.getInstance().getRoomInfo().getEvenBeanForPosi(0);
        if (evenBeanForPosi != null) {
            if (SaveData.getInstance().id.equals(evenBeanForPosi.getUser_id())) {
                demandEditTv.setVisibility(View.VISIBLE);
                demandRelaseTv.setVisibility(View.VISIBLE);
            } else {
                demandEditTv.setVisibility(View.GONE);
                demandRelaseTv.setVisibility(View.GONE);
            }
        } else {
            demandEditTv.setVisibility(View.GONE);
            demandRelaseTv.setVisibility(View.GONE);
        }
    }

    @Override
    @OnClick({R.id.dispatch_demand_edit_tv, R.id.dispatch_demand_relase_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dispatch_demand_edit_tv:
                // Closes this dialog before opening the edit screen, which is started with the
                // dialog's stored context.
                dismiss();
                context.startActivity(new Intent(context, DispatchDemandEditActivity.class));
                break;
            case R.id.dispatch_demand_relase_tv:
                // Release asks for confirmation first; cancelling does nothing and leaves this
                // dialog open.
                YouXinStyleTextDialog dialog = new YouXinStyleTextDialog(getContext());
                dialog.setContent(getStringStr(R.string.restar_dispatch_order_info)+"?",
                        context.getResources().getString(R.string.repulse_call),
                        context.getResources().getString(R.string.determine));
                dialog.show();
                dialog.setSelectItemListener(new YouXinStyleTextDialog.SelectItemListener() {
                    @Override
                    public void onConfimClickListener() {
                        // This dialog closes whether the release succeeds or fails; the response
                        // body is not inspected here.
                        Api.relseDispatchData(LiveInformation.getInstance().getRoomInfo().getVoice().getUser_id(), new JsonCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                super.onSuccess(s, call, response);
                                dismiss();
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                dismiss();
                            }

                            @Override
                            public Context getContextToJson() {
                                return context;
                            }
                        });
                    }

                    @Override
                    public void onCancleClickListener() {

                    }
                });
                break;
        }
    }

    @Override
    public void dismiss() {
        // The flag is set and the timer stopped before the window goes away, so no later countdown
        // tick or load response updates the views.
        dismissed = true;
        timingUtils.stop();
        super.dismiss();
    }
}
