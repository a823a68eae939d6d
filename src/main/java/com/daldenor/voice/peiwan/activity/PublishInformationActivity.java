/*
 * Builds a screen where the user sets up a service offer for the game passed in the launching
 * intent, then submits it to the server. initView reads the game and, if one is present, parses a
 * prior skill record from its JSON. It also wires a list of feature rows plus a footer that holds
 * order-type and price grids, day and time pickers, a voice clip and a declaration text. initData
 * then loads the order configuration, refills the shared lists the adapters render and, when a
 * prior record exists, pre-selects its values. On submit the inputs are checked, a newly recorded
 * clip is uploaded, and the form plus a JSON array of chosen features is posted.
 */
package com.daldenor.voice.peiwan.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.constant.LiveConstant;
import com.ixnenor.common.upload.FileUploadCallback;
import com.ixnenor.common.upload.FileUploadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.maning.imagebrowserlibrary.utils.StatusBarUtil;
import com.daldenor.voice.R;
import com.daldenor.voice.audiorecord.AudioPlaybackManager;
import com.daldenor.voice.audiorecord.entity.AudioEntity;
import com.daldenor.voice.audiorecord.util.PaoPaoTips;
import com.daldenor.voice.audiorecord.view.CommonSoundItemView;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.dynamic.AudioRecordJumpUtil;
import com.daldenor.voice.event.EventBusConfig;
import com.daldenor.voice.event.VoiceRecordEvent;
import com.daldenor.voice.peiwan.adaper.PublishInformationAdapter;
import com.daldenor.voice.peiwan.adaper.PublishOrderPriceAdapter;
import com.daldenor.voice.peiwan.adaper.PublishOrderTypeAdapter;
import com.daldenor.voice.peiwan.dialog.AccompanyListDialog;
import com.daldenor.voice.peiwan.dialog.AccompanySetPriceDialog;
import com.daldenor.voice.peiwan.dialog.AccompanyTimePicker;
import com.daldenor.voice.peiwan.json.AccompanyDialogBean;
import com.daldenor.voice.peiwan.json.GameBeanX;
import com.daldenor.voice.peiwan.json.GameFeaturesBean;
import com.daldenor.voice.peiwan.json.OrderCinfigBean;
import com.daldenor.voice.peiwan.json.OtherSkillInfoBean;
import com.daldenor.voice.peiwan.json.SkillDetailUserInfoBean;
import com.daldenor.voice.peiwan.json.UnitBean;
import com.daldenor.voice.ui.MainActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发单界面
 */
public class PublishInformationActivity extends BaseActivity  implements AccompanyListDialog.SelectItemListener {

    @BindView(R.id.qmui_top_bar)
    QMUITopBar qmuiTopBar;
    @BindView(R.id.publish_information_rv)
    RecyclerView publishInfoRv;
    /**
     * Renders featuresList; the footer inflated in initView is attached to it, so the whole form
     * scrolls in this one RecyclerView.
     */
    private PublishInformationAdapter classAdapter;
    /**
     * One row per configurable feature; each row's selectId holds the chosen option name and must
     * be non-empty for every row before submission goes through.
     */
    private List<OrderCinfigBean.FeaturesBean> featuresList = new ArrayList<>();
    /**
     * Server price presets followed by one trailing custom entry appended in getOrderConfigData;
     * the price click handler relies on that entry being last.
     */
    private List<OrderCinfigBean.ConsumptionBean> consumptionList = new ArrayList<>();
    private GameBeanX gameBean;
    /**
     * Order-type choices built from the config; the adapter renders this same list, so the grid
     * updates by flipping select flags here and calling notifyDataSetChanged.
     */
    private List<UnitBean> orderUnitList = new ArrayList<>();
    private FileUploadUtils fileUploadUtils;
    private PublishOrderTypeAdapter publishOrderTypeAdapter;
    private PublishOrderPriceAdapter publishOrderPriceAdapter;
    RecyclerView publishOrderStyleRv;
    RecyclerView publishOrderPriceRv;
    private TextView publishDayTv;
    private TextView publishTimeTv;
    private CommonSoundItemView publishVoiceCiv;
    private TextView publishVoiceTv;
    private EditText publishSignEt;

    /**
     * Refilled from the days array resource each time the day dialog opens;
     * onBothSelectItemListener indexes into it with the positions the dialog returns.
     */
    private String[] daysArray;
    private List<String> timesFirstList = new ArrayList<>();
    private List<String> timesSecondList = new ArrayList<>();
    /**
     * Hour strings for the chosen range; ":00" is appended to each when the form is submitted.
     */
    private String startTimeStr, endTimeStr;

    //是否录制了音频
    private boolean hasVoiceFile = false;
    /**
     * Path of a clip recorded in this session; while empty, a set hasVoiceFile means the clip
     * shown is the prior record's, and submission reuses its remote file instead of uploading.
     */
    private String voiceFilePath = "";

    private SkillDetailUserInfoBean.DataBean skillInfo; //回显的服务信息
    /**
     * Chosen order type and price; an empty value means nothing is chosen and blocks submission.
     */
    private String selectOrdetType = "", selectOrdetPrice = "";
    /**
     * Clip length sent with the submission; taken from a fresh recording or copied from the prior
     * record.
     */
    private int mDuration;

    private String inputMoney;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_publish_information;
    }

    @Override
    protected void initView() {
        // Makes the status bar translucent with dark icons, so the light top bar shows through
        // behind it.
        QMUIStatusBarHelper.translucent(this);
        StatusBarUtil.setLightMode(this);
        // The back button gets the id all_backbtn so the shared onClick can route it to finish().
        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left, R.id.all_backbtn)
                .setOnClickListener(this);
        fileUploadUtils = new FileUploadUtils(getNowContext());
        // The caller must pass a GameBeanX under "game"; the title and every API call later on
        // depend on it.
        gameBean = (GameBeanX) getIntent().getSerializableExtra("game");
        qmuiTopBar.setTitle(gameBean.getName());
        // A non-empty skill info string means an existing offer is being edited; it is parsed now
        // but applied only after the config arrives, once there are items to match.
        if(!gameBean.getSkillInfo().isEmpty()){
          skillInfo = new Gson().fromJson(gameBean.getSkillInfo(), SkillDetailUserInfoBean.DataBean.class);
        }
        publishInfoRv.setLayoutManager(new LinearLayoutManager(getNowContext()));
        classAdapter = new PublishInformationAdapter(this, featuresList);
        publishInfoRv.setAdapter(classAdapter);
        // Inflated with a null parent and added as the adapter's footer; its child views are
        // therefore looked up through footView rather than the activity.
        View footView = LayoutInflater.from(this).inflate(R.layout.publish_information_foot_view_layout, null, false);
        classAdapter.addFooterView(footView);
        publishOrderStyleRv = footView.findViewById(R.id.publish_information_footer_order_style_rv);
        publishOrderPriceRv = footView.findViewById(R.id.publish_information_footer_order_price_rv);
        publishDayTv = footView.findViewById(R.id.publish_information_footer_day_tv);
        publishTimeTv = footView.findViewById(R.id.publish_information_footer_time_tv);
        publishVoiceCiv = footView.findViewById(R.id.publish_information_footer_voice_civ);
        publishVoiceTv = footView.findViewById(R.id.publish_information_footer_voice_tv);
        publishSignEt = footView.findViewById(R.id.publish_information_footer_sign_et);
        publishVoiceCiv.setTimeVisible(true);
        // These footer views send clicks to this activity's onClick, which dispatches on view id.
        publishVoiceTv.setOnClickListener(this);
        publishDayTv.setOnClickListener(this);
        publishTimeTv.setOnClickListener(this);
        initFooterRv();
    }

    private void initFooterRv(){
        // Both footer grids have four columns and behave as single-choice lists: a click clears
        // select on every other item and marks only the clicked one.
        publishOrderStyleRv.setLayoutManager(new GridLayoutManager(this, 4));
        publishOrderTypeAdapter = new PublishOrderTypeAdapter(this, orderUnitList);
        publishOrderStyleRv.setAdapter(publishOrderTypeAdapter);
        publishOrderTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for(int i = 0; i < orderUnitList.size(); i++){
                    if(i == position){
                        // The unit string of the clicked item becomes the order type that is
                        // submitted.
                        selectOrdetType = orderUnitList.get(i).getUnit();
                        orderUnitList.get(i).setSelect(true);
                    }else{
                        orderUnitList.get(i).setSelect(false);
                    }
                }
                publishOrderTypeAdapter.notifyDataSetChanged();
            }
        });

        publishOrderPriceRv.setLayoutManager(new GridLayoutManager(this, 4));
        publishOrderPriceAdapter = new PublishOrderPriceAdapter(this, consumptionList);
        publishOrderPriceRv.setAdapter(publishOrderPriceAdapter);
        publishOrderPriceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for(int i = 0; i < consumptionList.size(); i++){
                    if(i == position){
                        // The last entry is the custom slot; for example, with three presets,
                        // position 3 opens the price dialog instead of selecting at once.
                        if(position == consumptionList.size()-1){//如果自定义价格
                            AccompanySetPriceDialog dialog = new AccompanySetPriceDialog(PublishInformationActivity.this);
                            dialog.show();
                            // The custom item is marked selected only once the dialog reports an
                            // amount; that amount replaces the item's label, so it is both shown
                            // and submitted as the price.
                            dialog.setSetMoneyListener(new AccompanySetPriceDialog.SetMoneyListener() {
                                @Override
                                public void onSetMoneyListener(String money) {
                                    consumptionList.get(position).setName(money);
                                    consumptionList.get(position).setSelect(true);
                                    selectOrdetPrice = consumptionList.get(position).getName();
                                    publishOrderPriceAdapter.notifyDataSetChanged();
                                }
                            });
                        }else{
                            consumptionList.get(i).setSelect(true);
                            selectOrdetPrice = consumptionList.get(i).getName();
                        }
                    }else{
                        consumptionList.get(i).setSelect(false);
                    }
                }
                publishOrderPriceAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData() {
        getOrderConfigData();
    }

    private void getOrderConfigData(){
        // Requests the game's order configuration with the session's uId and uToken; the id is
        // sent as a string.
        Api.getOrderConfigData(uId,uToken,gameBean.getId()+"", new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("getOrderConfigData",s);
                OrderCinfigBean orderCinfigBean = new Gson().fromJson(s, OrderCinfigBean.class);
                if(orderCinfigBean.getCode() == 1){
                    OrderCinfigBean.OrderDataBean orderDataBean = orderCinfigBean.getData();
                    // Lists are cleared and refilled in place, not replaced, because the adapters
                    // hold these same list objects.
                    featuresList.clear();
                    featuresList.addAll(orderDataBean.getList());
                    consumptionList.clear();
                    consumptionList.addAll(orderDataBean.getPrice());
                    // Appends the custom price slot after the server presets, keeping it last.
                    consumptionList.add(new OrderCinfigBean.ConsumptionBean(getResources().getString(R.string.custom),false));
                    orderUnitList.clear();
                    List<OrderCinfigBean.OrderUnitBean> types = orderDataBean.getOrder_type();
                    for(int i = 0; i<types.size(); i++){
                        boolean select = false;
                        if(skillInfo != null){
                            // Pre-selects the type whose name equals the prior record's order
                            // type; this requires that record's order type to be non-null.
                            select = skillInfo.getOrder_type().equals(types.get(i).getName());
                        }
                        orderUnitList.add(new UnitBean(types.get(i).getName(),select));
                    }
                    classAdapter.notifyDataSetChanged();
                    publishOrderTypeAdapter.notifyDataSetChanged();
                    publishOrderPriceAdapter.notifyDataSetChanged();
                    // The prior values are applied only after all three lists are filled, since
                    // the matching below walks them.
                    if(skillInfo != null){
                        setSkillInfo();
                    }
                }else{
                    // A code other than 1 shows the server's message and leaves the lists
                    // unchanged.
                    ToastUtils.showShort(orderCinfigBean.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    /**
     * 设置回显的数据
     */
    private void setSkillInfo(){
        // Saved values are matched to features by is_game_level, not by name; within each matching
        // feature, the option whose name equals the saved value is selected and stored as
        // selectId.
        for(OtherSkillInfoBean other:skillInfo.getOther()){
            for(OrderCinfigBean.FeaturesBean feature:featuresList){
                if(feature.getIs_game_level() == other.getIs_game_level()){
                    for(GameFeaturesBean option: feature.getVal()){
                        option.setSelect(option.getName().equals(other.getVal()));
                        if(option.isSelect()){
                            feature.setSelectId(option.getName());
                        }
                    }
                }
            }
        }

        selectOrdetType = skillInfo.getOrder_type();
        // The price is compared as a string, so a saved price of 50 selects only a preset labelled
        // exactly "50"; if none matches, no item shows selected, but selectOrdetPrice is still set
        // and passes the price check.
        selectOrdetPrice = ""+skillInfo.getPrice();
        for(OrderCinfigBean.ConsumptionBean consumption:consumptionList){
            consumption.setSelect(consumption.getName().equals(""+skillInfo.getPrice()));
        }

        publishDayTv.setText(skillInfo.getOrder_date());
        publishTimeTv.setText(skillInfo.getOrder_time_start()+"-"+skillInfo.getOrder_time_end());
        // Start and end are taken from the record as given; clickTime later overwrites them with
        // bare hour strings.
        startTimeStr = skillInfo.getOrder_time_start();
        endTimeStr  = skillInfo.getOrder_time_end();
        publishSignEt.setText(skillInfo.getDeclaration());
        // An audio_time of zero or more counts as having a clip, so hasVoiceFile becomes true
        // while voiceFilePath stays empty, and submission reuses the saved audio_file.
        if(skillInfo.getAudio_time() >= 0){
            AudioEntity entity = new AudioEntity();
            entity.setUrl(skillInfo.getAudio_file());
            entity.setDuration(skillInfo.getAudio_time());
            publishVoiceTv.setText("修改");
            publishVoiceCiv.setSoundData(entity);
            publishVoiceCiv.setVisibility(View.VISIBLE);
            hasVoiceFile = true;
        }
        classAdapter.notifyDataSetChanged();
        publishOrderTypeAdapter.notifyDataSetChanged();
        publishOrderPriceAdapter.notifyDataSetChanged();
    }


    /**
     * Only the finish button is bound by annotation; the back button and footer views reach this
     * handler through setOnClickListener.
     */
    @OnClick({R.id.publish_information_finish_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.all_backbtn:
                finish();
                break;
            case R.id.publish_information_footer_day_tv:
               // Building the list also refreshes daysArray, which the multi-select callback
               // indexes into; the chosen days come back through onBothSelectItemListener.
               List<AccompanyDialogBean>  daysData = initDayData();
                AccompanyListDialog  mAccompanyListDialog = new AccompanyListDialog(this);
                mAccompanyListDialog.setData(daysData);
                mAccompanyListDialog.setBottomTitle(getResources().getString(R.string.determine), 2);
                mAccompanyListDialog.setMaxCount(7);
                mAccompanyListDialog.show();
                mAccompanyListDialog.setSelectItemListener(this);
                break;
            case R.id.publish_information_footer_time_tv:
                clickTime();
                break;
            case R.id.publish_information_footer_voice_tv:
                clickRecrodVoice();
                break;
            case R.id.publish_information_finish_tv:
                // Checks stop at the first failure, in this order: time and day, declaration,
                // price, then type; feature completeness is checked later, after the loading
                // dialog appears.
                if(TextUtils.isEmpty(publishTimeTv.getText().toString()) || TextUtils.isEmpty(publishDayTv.getText().toString())){
                    ToastUtils.showShort(getResources().getString(R.string.publish_order_time));
                    return;
                }
                if(TextUtils.isEmpty(publishSignEt.getText().toString())){
                    ToastUtils.showShort(getResources().getString(R.string.publish_order_tip));
                    return;
                }
                if(TextUtils.isEmpty(selectOrdetPrice)){
                    ToastUtils.showShort(getResources().getString(R.string.publish_order_price));
                    return;
                }
                if(TextUtils.isEmpty(selectOrdetType)){
                    ToastUtils.showShort(getResources().getString(R.string.publish_order_type));
                    return;
                }
                uploadVoiceAndSubmit();
                break;
        }
    }

    private void clickTime(){
        // Two chained pickers: the first offers hours 0 to 23, and its result sets startTimeStr
        // and limits the second picker to later hours.
        initStartTimeData();
        startTimeStr = "";
        AccompanyTimePicker mAccompanyTimePicker = new AccompanyTimePicker(this, true);
        mAccompanyTimePicker.show();
        mAccompanyTimePicker.setPickViewData(timesFirstList,null,null, data -> {
            // The loop keeps only the last element of the picked data.
            for (int i = 0; i < data.size(); i++) {
                startTimeStr = data.get(i);
            }
            mAccompanyTimePicker.dismiss();
            initEndTimeData(startTimeStr);
            AccompanyTimePicker  mAccompanyTimePicker2 = new AccompanyTimePicker(PublishInformationActivity.this, true);
            mAccompanyTimePicker2.show();
            // A start of 23 leaves no later hours, so the second picker gets no data and the time
            // text is not updated.
            if (timesSecondList.size() > 0) {
                mAccompanyTimePicker2.setPickViewData(timesSecondList,null,null, endData -> {
                    for (int i = 0; i < endData.size(); i++) {
                        endTimeStr = endData.get(i);
                    }
                    // For example, start 9 and end 18 show "9:00-18:00".
                    publishTimeTv.setText(startTimeStr + ":00-" + endTimeStr+":00");
                });
            }
        });
    }


    /**
     * Final submission step, entered while the loading dialog is showing, which every exit path
     * hides; obsFile is either the uploaded file name or the prior record's audio_file.
     */
    private void toPushPublishInformationData(String obsFile){
        String featuresData = getSelectFeaturesData();
        if(featuresData == null){
            hideLoadingDialog();
            return;
        }
        // The day text is sent as the comma-joined labels shown, and the times as each hour plus
        // ":00".
        Api.uploadPublishInformationData(uId, uToken, gameBean.getId(), selectOrdetType, selectOrdetPrice, publishDayTv.getText().toString(),
                startTimeStr+":00", endTimeStr+":00", publishSignEt.getText().toString(), obsFile, featuresData, mDuration+"", new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                hideLoadingDialog();
                // The response is parsed with the config bean only to read its code and message.
                OrderCinfigBean orderCinfigBean = new Gson().fromJson(s, OrderCinfigBean.class);
                // Code 1 starts MainActivity with NEW_TASK and CLEAR_TASK, replacing the back
                // stack, then finishes; the server message is shown in every case.
                if(orderCinfigBean.getCode() == 1){
                    Intent intent = new Intent(PublishInformationActivity.this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                }
                ToastUtils.showShort(orderCinfigBean.getMsg());
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                hideLoadingDialog();
                super.onError(call, response, e);
            }
        });
    }

    /**
     * Returns null after a toast if any feature lacks a selection; otherwise returns one JSON
     * object per feature, for example [{"name":"Rank","val":"Gold","is_game_level":1}], or "[]"
     * when there are no features.
     */
    private String getSelectFeaturesData(){
        for(int i = 0; i< featuresList.size(); i++){
            if(TextUtils.isEmpty(featuresList.get(i).getSelectId())){
                ToastUtils.showShort(getResources().getString(R.string.please_select_all));
                return null;
            }
        }
        JSONArray bodyJson = new JSONArray();
        for(int i=0; i< featuresList.size(); i++){
            JSONObject json = new JSONObject();
            try {
                json.put("name",featuresList.get(i).getName());
                json.put("val",featuresList.get(i).getSelectId());
                json.put("is_game_level",featuresList.get(i).getIs_game_level());
                bodyJson.put(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return bodyJson.toString();
    }

    /**
     * 上传文件
     */
    private void uploadVoiceAndSubmit(){
        // The loading dialog goes up before branching; each branch either hides it or hands off to
        // toPushPublishInformationData, which hides it.
        showLoadingDialog(getString(R.string.loading_upload_info));
        if(hasVoiceFile){
            // An empty path with hasVoiceFile set means the clip came from the prior record, so
            // its remote file and duration are reused without an upload.
            if(voiceFilePath.isEmpty()){
                mDuration = skillInfo.getAudio_time();
                toPushPublishInformationData(skillInfo.getAudio_file());
            }else{
                List<File> files = new ArrayList<>();
                File voiceFile = new File(voiceFilePath);
                files.add(voiceFile);
                // Uploads the single local file to the audio directory; the first returned name is
                // the one submitted.
                fileUploadUtils.uploadFile(LiveConstant.AUDIO_DIR, files, new FileUploadCallback() {
                    @Override
                    public void onUploadFileError() {
                        // A failed upload only hides the dialog; no message is shown here.
                        hideLoadingDialog();
                    }

                    @Override
                    public void onUploadFileSuccess(List<String> fileNames) {
                        toPushPublishInformationData(fileNames.get(0));
                    }
                });
            }
        }else{
            hideLoadingDialog();
            ToastUtils.showShort(getResources().getString(R.string.please_select_audio));
        }
    }

    private void clickRecrodVoice(){
        // Any existing clip state is dropped before the recorder opens; the new path arrives later
        // through onEventMainThread.
        if(hasVoiceFile){
            deleteVoiceFile();
        }
        AudioRecordJumpUtil.startRecordAudio(this);
    }

    //删除录制的音频文件
    private void deleteVoiceFile(){
        // Removes the local recording if it exists and resets the clip state, so a new recording
        // can replace it.
        File muSicFile = new File(voiceFilePath);
        if (muSicFile.exists()) {
            muSicFile.delete();
        }
        hasVoiceFile = false;
        publishVoiceTv.setVisibility(View.VISIBLE);
        AudioPlaybackManager.getInstance().stopAudio();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VoiceRecordEvent commonEvent) {
        // Handles only record-finish events whose payload is a String path.
        if (commonEvent.getWhat() == EventBusConfig.SOUND_FEED_RECORD_FINISH) {
            Object obj = commonEvent.getObj();
            if (obj != null && obj instanceof String) {
                String path = (String) obj;
                voiceFilePath = path;
                AudioEntity audioEntity = new AudioEntity();
                audioEntity.setUrl(path);
                int duration = AudioPlaybackManager.getDuration(path);
                // A non-positive duration is treated as a failed recording: a permission tip is
                // shown, the file is deleted, and no clip is attached.
                if (duration <= 0) {
                    PaoPaoTips.showDefault(this, getResources().getString(R.string.no_permission));
                    File muSicFile = new File(path);
                    if (muSicFile.exists()) {
                        muSicFile.delete();
                    }
                } else {
                    // Integer division by 1000 truncates; for example, 12500 becomes 12.
                    duration = duration / 1000;
                    audioEntity.setDuration(duration);
                    mDuration = duration;
                    publishVoiceTv.setText("修改");
                    publishVoiceCiv.setSoundData(audioEntity);
                    publishVoiceCiv.setVisibility(View.VISIBLE);
                    hasVoiceFile = true;
                }

            }
        }
    }

    private void initStartTimeData() {
        timesFirstList.clear();
        // Fills the start picker with the strings "0" through "23".
        for (int i = 0; i < 24; i++) {
            timesFirstList.add(i + "");
        }
    }

    private void initEndTimeData(String startTime) {
        // startTime must be an integer string from the first picker; for example, start 20 yields
        // 21, 22 and 23.
        int i = Integer.parseInt(startTime);
        timesSecondList.clear();
        timesFirstList.add(getResources().getString(R.string.all_day));
        for (int j = i + 1; j < 24; j++) {
            timesSecondList.add(j + "");
        }
    }

    private List<AccompanyDialogBean>  initDayData(){
        List<AccompanyDialogBean>  daysList = new ArrayList<>();
        // The day labels come from a resource array, and the dialog items keep its order, so
        // dialog positions map straight to daysArray indices.
        daysArray = getResources().getStringArray(R.array.days);
        for (int i = 0; i < daysArray.length; i++) {
            AccompanyDialogBean  mAccompanyDialogBean = new AccompanyDialogBean();
            mAccompanyDialogBean.setName(daysArray[i]);
            daysList.add(mAccompanyDialogBean);
        }
        return daysList;
    }

    @Override
    public void onSingerSelectItemListener(int position) {

    }

    @Override
    public void onBothSelectItemListener(List<Integer> positionList) {
        // Joins the labels of the selected positions with commas in the order given; for example,
        // [0,2] gives days[0] + "," + days[2].
        StringBuilder day = new StringBuilder();
        for (int i = 0; i < positionList.size(); i++) {
            if (i == positionList.size() - 1) {
                day.append(daysArray[positionList.get(i)]);
            } else {
                day.append(daysArray[positionList.get(i)]);
                day.append(",");
            }
        }
        publishDayTv.setText(day.toString());
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onUserLeaveChatRoom(String userName) {

    }

    @Override
    protected void initSet() {

    }

    @Override
    protected Context getNowContext() {
        return this;
    }



}
