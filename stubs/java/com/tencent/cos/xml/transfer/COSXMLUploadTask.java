// Stand-in for the Tencent COS SDK (com.tencent.cos.xml.transfer.COSXMLUploadTask), a working
// replacement: the upload asks the service's credential provider for credentials, then sends the
// file's bytes to the backend stand-in's upload path under the object key (standin.UploadClient,
// base URL = the app's server_url setting) on a background thread. Its stages, progress and result
// (a COSXMLUploadTaskResult whose accessUrl is where the bytes are fetched again) are reported on the
// main thread, so listeners set right after upload() returns hear everything.
package com.tencent.cos.xml.transfer;

import android.os.Handler;
import android.os.Looper;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.qcloud.core.common.QCloudClientException;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import standin.UploadClient;

public class COSXMLUploadTask {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final CosXmlService service;
    private final CosXmlRequest request;
    private final String srcPath;
    private final Handler main = new Handler(Looper.getMainLooper());
    private CosXmlProgressListener progressListener;
    private CosXmlResultListener resultListener;
    private TransferStateListener stateListener;
    private volatile TransferState state = TransferState.WAITING;

    public static class COSXMLUploadTaskResult extends CosXmlResult {
        public String eTag;
    }

    COSXMLUploadTask(CosXmlService service, String bucket, String cosPath, String srcPath) {
        this.service = service;
        this.request = new CosXmlRequest(bucket, cosPath);
        this.srcPath = srcPath;
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        this.progressListener = listener;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        this.resultListener = listener;
    }

    public void setTransferStateListener(TransferStateListener listener) {
        this.stateListener = listener;
    }

    void start() {
        changeState(TransferState.WAITING);
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                runUpload();
            }
        });
    }

    private void runUpload() {
        try {
            // The credentials are only fetched, so that a provider that throws ends the upload as
            // a client failure; unlike the COS SDK, nothing here uses them to sign the request.
            if (service.getCredentialProvider() != null) {
                service.getCredentialProvider().getCredentials();
            }
        } catch (QCloudClientException e) {
            fail(new CosXmlClientException("no credentials: " + e.getMessage(), e), null);
            return;
        }
        final File file = srcPath == null ? null : new File(srcPath);
        if (file == null || !file.isFile()) {
            fail(new CosXmlClientException("no such file: " + srcPath), null);
            return;
        }
        changeState(TransferState.IN_PROGRESS);
        final long size = file.length();
        // Progress is posted only twice in this stub, 0 of size here and size of size on success,
        // rather than as the bytes go out, as the COS SDK reports it.
        post(new Runnable() {
            @Override
            public void run() {
                if (progressListener != null) {
                    progressListener.onProgress(0, size);
                }
            }
        });
        UploadClient.Result result = UploadClient.upload(service.getContext(), request.getCosPath(), file);
        if (!result.ok) {
            if (result.statusCode > 0) {
                fail(null, new CosXmlServiceException(result.error, result.statusCode));
            } else {
                fail(new CosXmlClientException(result.error), null);
            }
            return;
        }
        final COSXMLUploadTaskResult taskResult = new COSXMLUploadTaskResult();
        taskResult.httpCode = result.statusCode;
        taskResult.httpMessage = "OK";
        taskResult.accessUrl = result.url;
        state = TransferState.COMPLETED;
        post(new Runnable() {
            @Override
            public void run() {
                if (progressListener != null) {
                    progressListener.onProgress(size, size);
                }
                if (stateListener != null) {
                    stateListener.onStateChanged(TransferState.COMPLETED);
                }
                if (resultListener != null) {
                    resultListener.onSuccess(request, taskResult);
                }
            }
        });
    }

    private void fail(final CosXmlClientException clientException, final CosXmlServiceException serviceException) {
        state = TransferState.FAILED;
        post(new Runnable() {
            @Override
            public void run() {
                if (stateListener != null) {
                    stateListener.onStateChanged(TransferState.FAILED);
                }
                if (resultListener != null) {
                    resultListener.onFail(request, clientException, serviceException);
                }
            }
        });
    }

    private void changeState(final TransferState newState) {
        state = newState;
        post(new Runnable() {
            @Override
            public void run() {
                if (stateListener != null) {
                    stateListener.onStateChanged(newState);
                }
            }
        });
    }

    private void post(Runnable r) {
        main.post(r);
    }
}
