/*
 * Lets the user pick front and back ID card images of at most 6 MiB each, previews them, and on
 * submit sends them with the name and id from the hosting activity's intent. Submit first asks the
 * server for upload credentials, then uploads both files to Qiniu storage in parallel with those
 * credentials. When both uploads have succeeded, it posts the two resulting URLs to the auth
 * endpoint. selectCardNum links each gallery pick to its slot, and uploadIdCardImgSuccessCount
 * joins the two uploads. A successful auth restarts MainActivity in a cleared task.
 */
package com.daldenor.voice.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.bean.JsonRequest;
import com.ixnenor.common.constant.LiveConstant;
import com.ixnenor.common.upload.qiniu.JsonDoRequestGetOssInfo;
import com.ixnenor.common.utils.GlideEngine;
import com.ixnenor.common.utils.StringUtils;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;
import com.http.okhttp.interfaces.JsonCallback;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseFragment;
import com.daldenor.voice.ui.MainActivity;
import com.daldenor.voice.utils.FileUtil;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class RealAuthSendImageFragment extends BaseFragment{
    @BindView(R.id.iv_id_card_1)
    ImageView iv_id_card_1;
    @BindView(R.id.iv_id_card_2)
    ImageView iv_id_card_2;

    /**
     * Slot (1 or 2) that the next gallery result fills; onClick sets it just before opening the
     * picker and onActivityResult reads it.
     */
    private int selectCardNum=1;
    private String name;
    private String id;
    /**
     * Local paths of the picked images; each stays null until an image under the size limit is
     * chosen for that slot.
     */
    private String idCardIdImgFile1;
    private String idCardIdImgFile2;
    /**
     * Counts uploads finished in the current submission; sendAuth runs when it reaches 2.
     */
    private int uploadIdCardImgSuccessCount=0;
    /**
     * Public URLs built as domain + "/" + key once each upload succeeds.
     */
    private String uploadFileIdCardImgUrl1;
    private String uploadFileIdCardImgUrl2;


    @Override
    protected int getRes() {
        return R.layout.real_auth_send_image_fragment;
    }

    @Override
    protected void initView(View view) {
        // name and id are passed to sendAuth unchanged.
        Intent intent=getActivity().getIntent();
        name=intent.getStringExtra("name");
        id=intent.getStringExtra("id");

    }

    @Override
    protected void initSet(View view) {

    }

    @Override
    protected void initDate(View view) {

    }

    @Override
    public String getTitle() {
        return "身份证验证";
    }

    @Override
    protected void initDisplayData(View view) {


    }

    @OnClick({R.id.go_auth,R.id.rl_add_id_card_1,R.id.rl_add_id_card_2})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.go_auth:
                // Both images must be set and still on disk; the first missing one shows its own
                // tip and returns, so no credentials are requested.
                if(idCardIdImgFile1==null|| !new File(idCardIdImgFile1).exists()){
                    showToastMsg(getActivity(),getString(R.string.edit_auth_tips_id_card_1));
                    return;
                }
                if(idCardIdImgFile2==null|| !new File(idCardIdImgFile2).exists()){
                    showToastMsg(getActivity(),getString(R.string.edit_auth_tips_id_card_2));
                    return;
                }
                getUploadOssSign();

                break;
            case R.id.rl_add_id_card_1:
                // The slot is stored now because the picker result arrives later in
                // onActivityResult and carries no slot number.
                selectCardNum=1;
                clickSelectIdCardImg();
                break;
            case R.id.rl_add_id_card_2:
                selectCardNum=2;
                clickSelectIdCardImg();
                break;
        }
    }

    private void clickSelectIdCardImg(){
        // Image-only gallery limited to one pick; the result comes back to this fragment's
        // onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Shows the loading dialog and requests credentials for the logged-in user, using the id and
     * token from SaveData. On code 1 both uploads start at once with the same data. Any other code
     * hides the dialog and shows the server message, and a network error only hides the dialog.
     */
    private void getUploadOssSign(){
        showLoadingDialog(getString(R.string.loading_upload_info));
        Api.doRequestGetOSSInfo(SaveData.getInstance().getId(),SaveData.getInstance().getToken(), new StringCallback() {
            @Override
            public void onSuccess(String response, Call call, Response response2) {
                JsonDoRequestGetOssInfo jsonDoRequestGetOssInfo= JsonRequestBase.getJsonObj(response,JsonDoRequestGetOssInfo.class);
                if(StringUtils.toInt(jsonDoRequestGetOssInfo.getCode())==1){
                    // Reset so a new submission after an earlier failed attempt counts from zero.
                    uploadIdCardImgSuccessCount=0;
                    uploadIdCardImg(jsonDoRequestGetOssInfo,new File(idCardIdImgFile1),1);
                    uploadIdCardImg(jsonDoRequestGetOssInfo,new File(idCardIdImgFile2),2);
                }else{
                    hideLoadingDialog();
                    showToastMsg(getActivity(),jsonDoRequestGetOssInfo.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                hideLoadingDialog();
            }
        });
    }

    private void uploadIdCardImg(JsonDoRequestGetOssInfo data,File file,int cardNum){
        // Example: a file "a.jpg" uploaded at millisecond 12345 gets the key AUTH_IMG_DIR +
        // "12345_a.jpg"; the timestamp keeps repeated uploads of the same file name apart.
        String key= LiveConstant.AUTH_IMG_DIR+System.currentTimeMillis()+"_"+file.getName();
        String token=data.getToken();
        UploadManager uploadManager=new UploadManager();
        uploadManager.put(file, key, token, new UpCompletionHandler() {
            @Override
            public void complete(String resultKey, ResponseInfo info, JSONObject response) {
                // A failed upload hides the dialog and shows its error; the counter then never
                // reaches 2 in this attempt, so sendAuth is not called.
                if(!info.isOK()){
                    hideLoadingDialog();
                    showToastMsg(getActivity(),info.error);
                    return;
                }
                uploadIdCardImgSuccessCount++;
                if(cardNum==1){
                    uploadFileIdCardImgUrl1=data.getDomain()+"/"+key;
                }else{
                    uploadFileIdCardImgUrl2=data.getDomain()+"/"+key;
                }
                // Whichever upload finishes second triggers the auth request, after both URLs have
                // been set.
                if(uploadIdCardImgSuccessCount==2){
                    hideLoadingDialog();
                    sendAuth();
                }
            }
        },null);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==PictureConfig.CHOOSE_REQUEST){
            // Only the first picked item is used; it is decoded for the preview before the size
            // check.
            List<LocalMedia> list= PictureSelector.obtainMultipleResult(data);
            if(list.size()>0){
                Bitmap bitmap= BitmapFactory.decodeFile(list.get(0).getPath());
                if(selectCardNum==1){
                    // A file that fails the size check leaves the slot's earlier path and preview
                    // untouched.
                    if(isCanshow(list.get(0).getPath())){
                        idCardIdImgFile1=list.get(0).getPath();
                        iv_id_card_1.setImageBitmap(bitmap);
                        iv_id_card_1.setVisibility(View.VISIBLE);
                    }else{
                        ToastUtils.showShort(getString(R.string.file_is_to_big));
                    }

                }else{

                    if(isCanshow(list.get(0).getPath())){
                        idCardIdImgFile2=list.get(0).getPath();
                        iv_id_card_2.setImageBitmap(bitmap);
                        iv_id_card_2.setVisibility(View.VISIBLE);
                    }else{
                        ToastUtils.showShort(getString(R.string.file_is_to_big));
                    }
                }
            }
        }
    }

    /**
     * Compares the size reported by FileUtil with 6 * 1024 * 1024 = 6,291,456 bytes; a file of
     * exactly that size still passes.
     */
    private boolean isCanshow(String path) {
        long keepTime=6*1024*1024;
        long rawLth = FileUtil.getFileSize(path);
        if (rawLth > keepTime) {
            return false;
        } else {
            return true;
        }


    }


    private void sendAuth(){
        // On code 1, shows the message and starts MainActivity with NEW_TASK | CLEAR_TASK so the
        // existing back stack is dropped, then finishes the hosting activity. Any other code only
        // shows the message.
        Api.sendAuthInfo(name, id, uploadFileIdCardImgUrl1, uploadFileIdCardImgUrl2, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getActivity();
            }

            @Override
            public void onSuccess(String response, Call call, Response response2) {
                JsonRequest result= JsonRequest.getJsonObj(response);
                if(result.getCode()==1){
                    showToastMsg(getContext(),result.getMsg());
                    Intent intent=new Intent(getContext(),MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    getContext().startActivity(intent);
                    ((Activity)getContext()).finish();
                }else{
                    showToastMsg(getContext(),result.getMsg());
                }
            }
        });
    }

}
