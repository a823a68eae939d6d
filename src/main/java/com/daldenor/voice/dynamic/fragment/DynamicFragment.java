/*
 * Hosts three tabbed post lists (attention, hot, new) in a view pager with a custom tab layout,
 * and opens on the hot tab. A publish button shows a bottom dialog whose two choices call back
 * into onPushDynamicListener and onPushVideoListener. Each choice first asks the server through
 * checkPushDetectionPermission. Code 1 continues to the text publish page or to the video picker;
 * any other code shows the server message in a dialog that offers certification. A picked video
 * returns through onActivityResult, which saves a thumbnail as the cover and opens the video
 * publish page with both paths.
 */
package com.daldenor.voice.dynamic.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.dialog.YouXinStyleTextDialog;
import com.ixnenor.common.utils.GlideEngine;
import com.ixnenor.common.utils.PathUtils;
import com.http.okhttp.api.Api;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.FragAdapter;
import com.daldenor.voice.audiorecord.AudioPlaybackManager;
import com.daldenor.voice.base.BaseFragment;
import com.daldenor.voice.dialog.PushDynamicOrVideoDialog;
import com.daldenor.voice.dynamic.fragment.dynamicchild.DynamicAttributeFragment;
import com.daldenor.voice.dynamic.fragment.dynamicchild.DynamicHotFragment;
import com.daldenor.voice.dynamic.fragment.dynamicchild.DynamicNewFragment;
import com.daldenor.voice.helper.ImageUtil;
import com.daldenor.voice.ui.CertificationActivity;
import com.daldenor.voice.ui.PushDynamicActivity;
import com.daldenor.voice.ui.PushVideoNewActivity;
import com.daldenor.voice.utils.TabLayoutUtil;
import com.daldenor.voice.widget.custom_tab_layout.CustomTabLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 动态 fragment
 */
public class DynamicFragment extends BaseFragment implements PushDynamicOrVideoDialog.SelectItemListener {

    private CustomTabLayout dynamicTablayout;
    private QMUIViewPager rollViewViewpage;
    private List<Fragment> fragmentList;
    private List<String> titleList;
    private FragAdapter fragAdapter;
    private FragAdapter mDynamicFragAdapter;
    private TextView dynamicIv;

    @Override
    protected View getBaseView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_dynamic_layout, container, false);
    }

    @Override
    protected void initView(View parentView) {
        dynamicTablayout = parentView.findViewById(R.id.tab);
        rollViewViewpage = parentView.findViewById(R.id.roll_view_viewpage);
        dynamicIv = parentView.findViewById(R.id.push_dynamic_tv);
        // The dialog's choice listener is this fragment, so its selections arrive at
        // onPushDynamicListener or onPushVideoListener.
        parentView.findViewById(R.id.push_dynamic_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PushDynamicOrVideoDialog dialog = new PushDynamicOrVideoDialog(getContext());
                dialog.showBottom();
                dialog.setSelectItemListener(DynamicFragment.this);
            }
        });
    }


    @Override
    protected void initDate(View parentView) {

        // fragmentList and titleList are filled in the same order, so the tab at index i shows the
        // title at index i.
        fragmentList = new ArrayList<>();
        titleList = new ArrayList<>();
        fragmentList.add(new DynamicAttributeFragment());
        fragmentList.add(new DynamicHotFragment());
        fragmentList.add(new DynamicNewFragment());
        titleList.add(getString(R.string.dynamic_attention));
        titleList.add(getString(R.string.dynamic_hot));
        titleList.add(getString(R.string.dynamic_new));
        // Uses the child fragment manager so the pages are nested under this fragment.
        fragAdapter = new FragAdapter(getChildFragmentManager(), fragmentList);
        fragAdapter.setTitleList(titleList);
        rollViewViewpage.setAdapter(fragAdapter);
        // Tabs are bound after the adapter is set, so they are built from the adapter's titles.
        // dynamicStyle then styles them from the same titleList.
        dynamicTablayout.setupWithViewPager(rollViewViewpage);
        TabLayoutUtil.dynamicStyle(dynamicTablayout, titleList);
        // Keeps one page on each side alive; starting at index 1 selects the hot tab with a smooth
        // scroll.
        rollViewViewpage.setOffscreenPageLimit(1);
        rollViewViewpage.setCurrentItem(1, true);

    }


    @Override
    protected void initDisplayData(View parentView) {

    }

    @Override
    protected void initSet(View parentView) {

    }

    /**
     * Shows the server's rejection message with a cancel label and a verify label. Confirm opens
     * CertificationActivity; cancel does nothing.
     */
    private void showDialog(String msg) {
        YouXinStyleTextDialog dialog = new YouXinStyleTextDialog(getContext());
        dialog.setContent(msg, getContext().getResources().getString(R.string.repulse_call),
                getString(R.string.to_verfy));
        dialog.show();
        dialog.setSelectItemListener(new YouXinStyleTextDialog.SelectItemListener() {
            @Override
            public void onConfimClickListener() {
                Intent intent = new Intent(getActivity(), CertificationActivity.class);
                startActivity(intent);
            }

            @Override
            public void onCancleClickListener() {

            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the shared audio playback whenever this screen pauses, so sound does not continue
        // after the screen is left.
        AudioPlaybackManager.getInstance().stopAudio();
    }

    @Override
    public void onPushDynamicListener() {
        clickPushDynamic();
    }

    @Override
    public void onPushVideoListener() {
        clickPushVideo();
    }


    /**
     * 发布动态
     */
    private void clickPushDynamic() {
        // Both publish paths send the same argument 1 to the permission check. Only a code of 1
        // opens PushDynamicActivity; any other code shows the server message through showDialog.
        Api.checkPushDetectionPermission(1, new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                JsonRequestBase mJsonRequestCheckDetection = JSON.parseObject(body, JsonRequestBase.class);
                if (mJsonRequestCheckDetection.getCode() == 1) {
                    Intent intent = new Intent(getContext(), PushDynamicActivity.class);
                    startActivity(intent);
                }else {
                    showDialog(mJsonRequestCheckDetection.getMsg());
                }

            }
        });


    }

    private void clickPushVideo() {
        // Same permission check as clickPushDynamic, but success goes to the video picker instead
        // of a publish page.
        Api.checkPushDetectionPermission(1, new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                JsonRequestBase mJsonRequestCheckDetection = JSON.parseObject(body, JsonRequestBase.class);
                if (mJsonRequestCheckDetection.getCode() == 1) {
                    clickSelectVideo();
                }else {
                    showDialog(mJsonRequestCheckDetection.getMsg());
                }

            }
        });

    }


    private void clickSelectVideo() {
        // Single-choice video picker. The request code must match the check in onActivityResult.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .selectionMode(PictureConfig.SINGLE)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.CHOOSE_REQUEST);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result from this picker request is handled; a cancelled pick or any
        // other request code is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            try {
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                // An empty selection does nothing. Only the first item is used, which matches the
                // single-choice picker.
                if (list.size() > 0) {
                    LocalMedia localMedia = list.get(0);
                    // A null thumbnail means the cover could not be read, and the publish page is
                    // not opened.
                    Bitmap cover = ThumbnailUtils.createVideoThumbnail(PathUtils.getLocalMediaPath(localMedia), MediaStore.Video.Thumbnails.MINI_KIND);
                    if (cover != null) {
                        // The cover bitmap is written to a file named after the current time in
                        // milliseconds, and that file's canonical path is passed on.
                        File bitmapFile = ImageUtil.getSaveFile(cover, String.valueOf(System.currentTimeMillis()));
                        Intent intent = new Intent(getContext(), PushVideoNewActivity.class);
                        intent.putExtra("VIDEO_PATH", PathUtils.getLocalMediaPath(localMedia));
                        intent.putExtra("VIDEO_COVER_PATH", bitmapFile.getCanonicalPath());
                        startActivity(intent);
                    }
                }

            } catch (Exception e) {
                // Any exception, such as an I/O failure while saving or resolving the cover file,
                // is printed, and the publish page is not opened.
                e.printStackTrace();
            }
        }
    }

}
