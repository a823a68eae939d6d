/*
 * Shows a translucent end-of-chat screen. initData reads a random flag and four filter integers
 * from the launching intent. The filter values are only stored. In random mode a countdown
 * finishes the activity after four seconds. Tapping close cancels that countdown first and then
 * finishes. onDestroy cancels any countdown still running.
 */
package com.daldenor.voice.oto.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnenor.common.utils.BGViewUtil;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class OtoChatRoomEndActivity extends BaseActivity {

    /**
     * Intent extra keys read by initData. A caller that wants the timed close must put IS_RANDOM
     * as true.
     */
    public static final String IS_RANDOM    = "IS_RANDOM";
    public static final String FILTER_SEX   = "FILTER_SEX";
    public static final String FILTER_ADDRESS = "FILTER_ADDRESS";

    public static final String FILTER_CHARGING_COIN_SMALL = "FILTER_CHARGING_COIN_SMALL";
    public static final String FILTER_CHARGING_COIN_BIG = "FILTER_CHARGING_COIN_BIG";

    @BindView(R.id.bg)
    RelativeLayout bg;

    /**
     * Filled from the intent in initData and not read anywhere else in this class.
     */
    private int filter_address;
    private int filter_charging_coin_big;
    private int filter_charging_coin_small;
    private int filter_sex;
    private boolean is_random = false;

    private CountDownTimer matchTimer;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_oto_chat_room_end;
    }

    @Override
    protected Context getNowContext() {
        return OtoChatRoomEndActivity.this;
    }

    @Override
    protected void initView() {
        // The status bar is made translucent before BGViewUtil styles the root layout bound as bg.
        QMUIStatusBarHelper.translucent(this);
        BGViewUtil.initTransP(bg);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        is_random = intent.getBooleanExtra(IS_RANDOM,false);
        filter_sex = intent.getIntExtra(FILTER_SEX,0);
        filter_address = intent.getIntExtra(FILTER_ADDRESS,0);
        filter_charging_coin_small = intent.getIntExtra(FILTER_CHARGING_COIN_SMALL,0);
        filter_charging_coin_big = intent.getIntExtra(FILTER_CHARGING_COIN_BIG,0);
        // Counts 4000 ms in ticks of 1000 ms. onTick does nothing, so the only effect is onFinish
        // about four seconds after start.
        matchTimer = new android.os.CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }
            @Override
            public void onFinish() {
                // Both branches finish the activity when the countdown ends.
                if (is_random){
                    finish();
                    return;
                }
                finish();
            }
        };

        // Without the random flag the timer is created but never started, so the screen stays
        // until close is tapped.
        if (is_random){
            matchTimer.start();
        }

    }

    @Override
    protected void initSet() {

    }
    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onDestroy() {

        // Cancelling here stops onFinish from calling finish on an activity that is already being
        // destroyed.
        if (matchTimer != null) {
            matchTimer.cancel();
            matchTimer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onUserLeaveChatRoom(String leaveType) {

    }

    @OnClick(R.id.close)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                // The timer is cancelled and cleared before finishing, so onDestroy finds null and
                // skips a second cancel.
                if (matchTimer !=null){
                    matchTimer.cancel();
                    matchTimer = null;
                }
                if (is_random){
                    finish();
                }else {
                    finish();
                }
                break;
        }
    }


    /**
     * Puts no extras, so initData sees the defaults: is_random false and every filter 0. The timer
     * therefore never starts.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, OtoChatRoomEndActivity.class);
        activity.startActivity(intent);
    }
}
