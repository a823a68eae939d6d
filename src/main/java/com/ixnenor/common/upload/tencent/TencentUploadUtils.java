/*
 * Uploads local files to a Tencent COS bucket and reports the resulting access URLs as one batch.
 * The constructor asks the server for an upload config asynchronously. Only when the reply's code
 * is 1 does it build the COS service, whose credential provider reads temporary keys from that
 * same config. Uploads started before the reply arrives, or after a failed reply, are rejected
 * with onUploadFileError. Each upload call resets the shared batch state (URL list, expected
 * count, callback) and starts one transfer per file. Every success adds its URL, and the success
 * that completes the count fires onUploadFileSuccess on the UI thread.
 */
package com.ixnenor.common.upload.tencent;

import android.content.Context;
import android.os.Build;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.bean.TencentUploadConfigBean;
import com.ixnenor.common.upload.FileUploadCallback;
import com.ixnenor.common.utils.CommonUtils;
import com.ixnenor.common.utils.PathUtils;
import com.ixnenor.common.utils.StringUtils;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.http.okhttp.interfaces.JsonCallback;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 腾讯OSS工具包
 */

public class TencentUploadUtils {
    private final String TAG = TencentUploadUtils.class.getSimpleName();

    private Context context;
    private CosXmlService cosXmlService;
    private TencentUploadConfigBean tencentUploadConfigBean;
    private FileUploadCallback tencentFileUploadCallback;

    /**
     * Collects the access URLs of the current batch in the order results arrive, not input order.
     * It is also the lock used by addUploadedUrl and is handed to the success callback as is.
     */
    private List<String> uploadFileUrlList = new ArrayList<>();
    /**
     * Number of items the current batch expects; the batch is complete when the list size equals
     * it.
     */
    private int uploadFileSize = 0;
    /**
     * Last value handed out by nextKeyTime, kept so object keys from this instance never repeat.
     */
    private long lastKeyTime = 0;

    public TencentUploadUtils(Context context) {
        initService(context);
    }

    /**
     * 初始化
     */
    private void initService(Context context) {
        this.context = context;
        // The request is asynchronous, so the constructor returns before cosXmlService exists.
        Api.getTencentConfig(new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return context;
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                tencentUploadConfigBean = new Gson().fromJson(s, TencentUploadConfigBean.class);
                // Any code other than 1 leaves cosXmlService null and only shows the server's
                // message.
                if (tencentUploadConfigBean.getCode() == 1) {
                    String region = tencentUploadConfigBean.getRegion();
                    CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                            .setRegion(region)
                            .isHttps(true) // 使用HTTPS请求, 默认为HTTP请求
                            .builder();
                    cosXmlService = new CosXmlService(context, serviceConfig, new ServerCredentialProvider(tencentUploadConfigBean));
                } else {
                    ToastUtils.showShort(tencentUploadConfigBean.getMsg());
                }
            }
        });
    }

    /**
     * 上传文件
     *
     * @param data                    上传数据
     * @param tencentFileUploadCallback 照片上传回调
     */
    public void uploadFile(String fileBakPath, List<File> data, FileUploadCallback tencentFileUploadCallback) {
        // A null service means the config request failed or has not answered yet, so the caller
        // gets the error callback at once.
        if (cosXmlService == null) {
            ToastUtils.showLong("初始化失败！");
            tencentFileUploadCallback.onUploadFileError();
            return;
        }
        // The reset must happen before any transfer starts, because results from the new uploads
        // are counted against uploadFileSize. Starting a batch while another runs clears the
        // earlier batch's list.
        uploadFileUrlList.clear();
        uploadFileSize = data.size();
        this.tencentFileUploadCallback = tencentFileUploadCallback;
        // An empty batch succeeds immediately with an empty list, since no upload would ever reach
        // the count.
        if (data.size() == 0) {
            this.tencentFileUploadCallback.onUploadFileSuccess(uploadFileUrlList);
            return;
        }
        for (File file : data) {
            // The key is the prefix, a unique millisecond value, "_" and the file name. With
            // prefix "img/", value 1001 and file a.jpg it is "img/1001_a.jpg", so fileBakPath
            // needs its own trailing separator.
            transferUploadFile(fileBakPath + nextKeyTime() + "_" + file.getName(), file);
        }
    }

    /** Adds one URL of the batch; true when it is the last. Upload results may come on other threads. */
    private boolean addUploadedUrl(String url) {
        synchronized (uploadFileUrlList) {
            uploadFileUrlList.add(url);
            return uploadFileSize == uploadFileUrlList.size();
        }
    }

    /**
     * Returns the current time in milliseconds, bumped to one past the last value when the clock
     * has not moved on. Two calls within millisecond 1000 yield 1000 and 1001, and synchronized
     * keeps concurrent callers from getting the same value.
     */
    private synchronized long nextKeyTime() {
        long now = System.currentTimeMillis();
        if (now <= lastKeyTime) {
            now = lastKeyTime + 1;
        }
        lastKeyTime = now;
        return now;
    }

    /**
     * 上传文件
     *
     * @param data                    上传数据
     * @param tencentFileUploadCallback 照片上传回调
     */
    public void uploadFileLocalMedia(String fileBakPath, List<LocalMedia> data, FileUploadCallback tencentFileUploadCallback) {
        if (cosXmlService == null) {
            ToastUtils.showLong("初始化失败！");
            tencentFileUploadCallback.onUploadFileError();
            return;
        }
        uploadFileUrlList.clear();
        uploadFileSize = data.size();
        this.tencentFileUploadCallback = tencentFileUploadCallback;
        if (data.size() == 0){
            this.tencentFileUploadCallback.onUploadFileSuccess(uploadFileUrlList);
            return;
        }
        for (LocalMedia localMedia : data) {
            // Remote paths count as already uploaded. If one completes the batch, the success
            // callback runs directly on the calling thread, not through runOnUiThread.
            if (CommonUtils.isHttpUrl(localMedia.getPath())){ // 如果是网络路径无需上传
                if (addUploadedUrl(localMedia.getPath())) {
                    this.tencentFileUploadCallback.onUploadFileSuccess(uploadFileUrlList);
                }
            }else {
                if (Build.VERSION.SDK_INT >= 29) {
                    File file = new File(PathUtils.getLocalMediaPath(localMedia));
                    transferUploadFile(fileBakPath + nextKeyTime() + "_" + file.getName(), file);
                } else {
                    File file = new File(PathUtils.getLocalMediaPath(localMedia));
                    transferUploadFile(fileBakPath + nextKeyTime() + "_" + file.getName(), file);
                }
            }
        }
    }

    /**
     * Starts one asynchronous upload of file to cloudPath in the configured bucket through a new
     * TransferManager. Results come back through the listeners below.
     */
    private void transferUploadFile(String cloudPath, File file) {
        TransferConfig transferConfig = new TransferConfig.Builder().build();
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
        // A null upload id starts a new upload instead of resuming an earlier one.
        COSXMLUploadTask cosxmlUploadTask = transferManager.upload(tencentUploadConfigBean.getBucket(), cloudPath, new File(file.getPath()).toString(), null);
        cosxmlUploadTask.setCosXmlProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(long complete, long target) {

            }
        });
        cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult) {
                // Upload results from TransferManager are COSXMLUploadTaskResult, whose accessUrl
                // is the URL reported to the caller.
                COSXMLUploadTask.COSXMLUploadTaskResult cosxmlUploadTaskResult = (COSXMLUploadTask.COSXMLUploadTaskResult) cosXmlResult;
                if (addUploadedUrl(cosxmlUploadTaskResult.accessUrl)) {
                    // Only the upload that completes the count posts the callback, so when every
                    // file succeeds it fires once per batch.
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tencentFileUploadCallback.onUploadFileSuccess(uploadFileUrlList);
                        }
                    });
                }
            }

            @Override
            public void onFail(CosXmlRequest cosXmlRequest, CosXmlClientException e, CosXmlServiceException e1) {
                // Exactly one of the two exceptions is expected to be non-null. The list never
                // reaches uploadFileSize for this batch, so the success callback does not fire;
                // the user is shown the failure and the callback is told instead.
                if (e != null) {
                    e.printStackTrace();
                    LogUtils.dTag(TAG, e.getMessage());
                } else {
                    e1.printStackTrace();
                    LogUtils.dTag(TAG, e1.getMessage());
                }
                String message = e != null ? e.getMessage() : e1.getMessage();
                // Each failed file posts its own toast and error callback, so a batch with two
                // failures reports twice.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showLong(message);
                        tencentFileUploadCallback.onUploadFileError();
                    }
                });
            }
        });
        cosxmlUploadTask.setTransferStateListener(new TransferStateListener() {
            @Override
            public void onStateChanged(TransferState state) {

            }
        });
    }

    /**
     * 根据后台返回的配置提供临时密钥
     */
    public static class ServerCredentialProvider extends BasicLifecycleCredentialProvider {
        /**
         * Config captured when the service was built. Every credential refresh reads from it, and
         * it is only set in the constructor, so new keys need a new TencentUploadUtils.
         */
        private TencentUploadConfigBean tencentUploadConfigBean;

        public ServerCredentialProvider(TencentUploadConfigBean tencentUploadConfigBean) {
            this.tencentUploadConfigBean = tencentUploadConfigBean;
        }

        @Override
        protected QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException {
            // Builds session credentials from the temporary id, key and token, with start and
            // expiry times parsed from the bean's string fields. The SDK calls this whenever it
            // needs fresh credentials.
            String tmpSecretId = tencentUploadConfigBean.getTmpSecretId();
            String tmpSecretKey = tencentUploadConfigBean.getTmpSecretKey();
            String sessionToken = tencentUploadConfigBean.getSessionToken();
            long expiredTime = StringUtils.toLong(tencentUploadConfigBean.getExpiredTime());
            long startTime = StringUtils.toLong(tencentUploadConfigBean.getStartTime());
            return new SessionQCloudCredentials(tmpSecretId, tmpSecretKey, sessionToken, startTime, expiredTime);
        }
    }
}
