/*
 * Runs the first step of certifying a user's skill in one game, which is passed in under the
 * Intent key "game". On start it highlights step one, lays out a two-column grid of picked proof
 * images and asks the server for the game's sample image. Submitting needs non-blank game ID or
 * level text and at least one image; the images are uploaded, their returned URLs are joined with
 * commas and posted with the game id and that text. A success reply opens
 * AvatarCertificationActivity with the collected data and closes this screen. selectList is the
 * state shared by the picker result, the grid's deletions and the upload.
 */
package com.daldenor.voice.peiwan.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.constant.LiveConstant;
import com.ixnenor.common.upload.FileUploadCallback;
import com.ixnenor.common.upload.FileUploadUtils;
import com.ixnenor.common.utils.GlideEngine;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.listeners.OnPageChangeListener;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;
import com.maning.imagebrowserlibrary.utils.StatusBarUtil;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.BecomeAccompanyImgdapter;
import com.daldenor.voice.adapter.FullyGridLayoutManager;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.manage.GlideImageEngine;
import com.daldenor.voice.peiwan.json.AccompanyDialogBean;
import com.daldenor.voice.peiwan.json.AccompanySelectDataBean;
import com.daldenor.voice.peiwan.json.GameBeanX;
import com.daldenor.voice.peiwan.json.GameInfoBean;
import com.daldenor.voice.peiwan.json.GameSkillLevelBean;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SkillCertificationActivity extends BaseActivity {
    @BindView(R.id.qmui_top_bar)
    QMUITopBar qmuiTopBar;
    @BindView(R.id.certification_first_top_num_tv)
    TextView firstNumTv;//认证的第一步
    @BindView(R.id.certification_first_top_title_tv)
    TextView firstTitleTv;//认证第一步
    @BindView(R.id.certification_second_top_num_tv)
    TextView secondNumTv;//认证第二步
    @BindView(R.id.certification_second_top_title_tv)
    TextView secondTitleTv;//认证第二步
    @BindView(R.id.certification_third_top_num_tv)
    TextView thirdNumTv;//认证第三步
    @BindView(R.id.certification_third_top_title_tv)
    TextView thirdTitleTv;//认证第三步
    @BindView(R.id.skill_certification_level_tv)
    EditText skillNameTv;//认证的游戏名称/等级
    @BindView(R.id.skill_certification_img_rv)
    RecyclerView recyclerView;
    @BindView(R.id.more_img_tv)
    TextView moreImgTv;
    /**
     * Set once from the Intent in initView; its id drives the game-info request and the
     * submission, and its name sets the title.
     */
    private GameBeanX gameBean;
    private BecomeAccompanyImgdapter adapter;
    private List<AccompanyDialogBean> game_features;
    /**
     * skillNameStr is captured at submit time and read later by toPushCertificationInfo. demo_img
     * stays null until the game-info reply arrives, and showImageView does nothing until then.
     */
    private String skillNameStr,demo_img;
    private FileUploadUtils fileUploadUtils;

    /**
     * Fixed settings handed to the image browser in showImageView; because showCustomShadeView is
     * false, the inflated custom overlay is never attached.
     */
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    private ImageEngine imageEngine = new GlideImageEngine();
    private int openAnim = R.anim.mn_browser_enter_anim;
    private int exitAnim = R.anim.mn_browser_exit_anim;
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.Screenorientation_Default;
    private boolean showCustomShadeView = false;
    private boolean showCustomProgressView = false;
    private boolean isFulScreenMode = false;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_skill_certification;
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void initSet() {

    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void onUserLeaveChatRoom(String reason) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(SkillCertificationActivity.this);
        StatusBarUtil.setLightMode(SkillCertificationActivity.this);
        // This extra is required, because the title, the game-info request and the submission all
        // dereference gameBean.
        gameBean = (GameBeanX) getIntent().getSerializableExtra("game");
        fileUploadUtils = new FileUploadUtils(getNowContext());
        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left, R.id.all_backbtn).setOnClickListener(this);
        qmuiTopBar.setTitle(gameBean.getName());
        // Marks step one of the three-step header as the current step.
        selectTopNum(firstNumTv, firstTitleTv);


        // Two columns with vertical scrolling, holding the picked images and the add tile.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(SkillCertificationActivity.this, 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new BecomeAccompanyImgdapter(this, onAddPicClickListener);
        // The adapter starts from the field's empty list; onActivityResult later hands it each new
        // selection.
        adapter.setList(selectList);
        adapter.setSelectMax(100);
        recyclerView.setAdapter(adapter);
        // Runs last, after gameBean is set, because the request needs its id.
        getGameInfoData();
    }

    /**
     * Fetches the game's info. A reply with code 1 stores its sample image URL in demo_img, and
     * any other code shows the server's message. Errors only reach the base callback, so demo_img
     * stays unset and the sample link does nothing.
     */
    private void getGameInfoData() {
        Api.getGameInfoData(gameBean.getId()+"", new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                GameInfoBean gameInfoBean=new Gson().fromJson(s,GameInfoBean.class);
                if (gameInfoBean.getCode()==1){
                    GameInfoBean.DataBean data = gameInfoBean.getData();
                    demo_img = data.getDemo_img();
                }else {
                    ToastUtils.showShort(gameInfoBean.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the step-one highlight each time the screen comes back into view.
        selectTopNum(firstNumTv, firstTitleTv);
    }

    /**
     * Styles a step as the current one: a yellow circle behind a white number and a dark title.
     * Only step one is styled here.
     */
    private void selectTopNum(TextView numTv, TextView titleTv) {
        numTv.setBackgroundResource(R.drawable.yellow_circle_bac);
        numTv.setTextColor(Color.parseColor("#ffffff"));
        titleTv.setTextColor(Color.parseColor("#323232"));
    }

    /**
     * The back button arrives through the listener set in initView; the submit and sample-image
     * views arrive through the annotation. Submit checks the text before the images, so with both
     * missing only the text prompt shows.
     */
    @Override
    @OnClick({R.id.accompany_home_top_attribute_iv,R.id.more_img_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.all_backbtn:
                finish();
                break;
            case R.id.accompany_home_top_attribute_iv:
                // The text is trimmed first, so whitespace-only input counts as empty.
                skillNameStr = skillNameTv.getText().toString().trim();
                if (TextUtils.isEmpty(skillNameStr)) {
                    ToastUtils.showShort(getResources().getString(R.string.please_input_game_id));
                } else if (selectList.size() == 0) {
                    ToastUtils.showShort(getResources().getString(R.string.please_select_game_img));
                } else {
                    uploadImgAndVideo();
                }
                break;
            case R.id.more_img_tv:
                showImageView(0);
                break;
        }
    }

    /**
     * Opens the single sample image in a full-screen browser that animates from moreImgTv, and
     * returns silently until demo_img has been loaded.
     */
    private void showImageView(int position) {
        if (TextUtils.isEmpty(demo_img)) {
            return;
        }
        ArrayList<String> list = new ArrayList<>();
        list.add(demo_img);
        // The overlay's close button and counter are wired up, but the overlay is passed to the
        // browser only when showCustomShadeView is true.
        View customView = LayoutInflater.from(this).inflate(R.layout.layout_custom_view, null);
        ImageView iv_close = customView.findViewById(R.id.iv_close);
        TextView tv_number_indicator = customView.findViewById(R.id.tv_number_indicator);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MNImageBrowser.finishImageBrowser();
            }
        });

        // For position 0 and one image this reads "1/1".
        tv_number_indicator.setText((position + 1) + "/" + list.size());

        MNImageBrowser.with(this)
                .setTransformType(transformType)
                .setIndicatorType(indicatorType)
                .setIndicatorHide(false)
                .setCustomShadeView(showCustomShadeView ? customView : null)
                .setCurrentPosition(position)
                .setImageEngine(imageEngine)
                .setImageList(list)
                .setScreenOrientationType(screenOrientationType)
                .setOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        if (tv_number_indicator != null) {
                            tv_number_indicator.setText((position + 1) + "/" + MNImageBrowser.getImageList().size());
                        }
                    }
                })
                .setFullScreenMode(isFulScreenMode)
                .setActivityOpenAnime(openAnim)
                .setActivityExitAnime(exitAnim)
                .show(moreImgTv);
    }

    /**
     * Holds the images picked as proof. A new pick replaces the reference wholesale and grid
     * deletions are copied back in, so the submit check and the upload see what the grid shows.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Adapter callbacks: the add tile opens the gallery, limited to two images with video preview
     * off, and a delete resyncs selectList.
     */
    private BecomeAccompanyImgdapter.onAddPicClickListener onAddPicClickListener = new BecomeAccompanyImgdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // The request code must match the check in onActivityResult.
            PictureSelector.create(SkillCertificationActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(2)
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .previewVideo(false)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }

        @Override
        public void onDeleteClick(int position) {
            // This local list shadows the field; the field is cleared and refilled from the
            // adapter's list once the adapter has removed an item.
            List<LocalMedia> selectList = adapter.getList();
            SkillCertificationActivity.this.selectList.clear();
            SkillCertificationActivity.this.selectList.addAll(selectList);
        }
    };

    /**
     * Only a successful gallery pick is handled, so a cancelled pick keeps the previous selection.
     * The new result replaces the old one rather than adding to it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : selectList)
                    Log.i("图片-----》", media.getPath());
                // The adapter receives the new list and redraws the whole grid.
                adapter.setList(selectList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Uploads every picked image to the cover-image directory. An upload error only hides the
     * loading dialog; a success builds the data for the submission.
     */
    private void uploadImgAndVideo() {
        if (selectList.size() == 0) {
            ToastUtils.showShort(getResources().getString(R.string.please_select_verify_img));
        }
        fileUploadUtils.uploadFileLocalMedia(LiveConstant.VIDEO_COVER_IMG_DIR, selectList, new FileUploadCallback() {
            @Override
            public void onUploadFileError() {
                hideLoadingDialog();
            }

            @Override
            public void onUploadFileSuccess(List<String> list) {
                // Joins the URLs with commas and no trailing comma: [a, b] gives "a,b", one URL
                // gives itself, and none gives an empty string.
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < list.size(); i++) {
                    if (i == list.size() - 1) {
                        sb.append(list.get(i));
                    } else {
                        sb.append(list.get(i)).append(",");
                    }
                }
                // Packs the URL string with the game's id and name; this same object is later
                // passed on to the next step.
                AccompanySelectDataBean skill_data = new AccompanySelectDataBean();
                skill_data.setSelectSkillImgPath(sb.toString());
                skill_data.setGamesId(gameBean.getId() + "");
                skill_data.setGamesName(gameBean.getName() + "");
                toPushCertificationInfo(skill_data);
            }
        });
    }

    /**
     * Posts the user id and token fields uId and uToken with the game id, the typed text and the
     * image URLs. Code 1 moves to the avatar step, carrying skill_data, the game and is_auth "0",
     * and finishes this screen.
     */
    private void toPushCertificationInfo(AccompanySelectDataBean skill_data) {
        String gameId = skill_data.getGamesId();
        String skillImgStr = skill_data.getSelectSkillImgPath();
        Api.pushCertificationInfo(uId, uToken, gameId, skillNameStr, skillImgStr, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                hideLoadingDialog();
                Log.e("pushCertificationInfo", s);
                GameSkillLevelBean gameSkillLevelBean = new Gson().fromJson(s, GameSkillLevelBean.class);
                if (gameSkillLevelBean.getCode() == 1) {
                    Intent intent = new Intent(SkillCertificationActivity.this, AvatarCertificationActivity.class);
                    intent.putExtra("skill_data", skill_data);
                    intent.putExtra("game", gameBean);
                    intent.putExtra("is_auth", "0");
                    startActivity(intent);
                    finish();
                }
                // Runs for every parsed reply, so the server's message shows on both success and
                // failure.
                ToastUtils.showShort(gameSkillLevelBean.getMsg());
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Hides the loading dialog before the base error handling runs.
                hideLoadingDialog();
                super.onError(call, response, e);
            }
        });
    }
}
