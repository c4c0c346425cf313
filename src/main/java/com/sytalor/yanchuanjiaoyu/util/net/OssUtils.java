package com.sytalor.yanchuanjiaoyu.util.net;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.HttpUtil;
import com.alibaba.sdk.android.oss.common.utils.OSSUtils;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Uploads one batch of local files to object storage with the settings a 1106 answer gave, one
 * file after another. Each file is reported by its position, counted from the start index given
 * to init, so callers can match the returned urls to their own list; a failed file is reported and
 * the batch goes on. Callbacks run on the main thread.
 */
public class OssUtils {
    private OSS oss;
    private String endpoint;
    private String bucketName;
    private String keyPreBulider;
    private int index;
    private boolean cancelled;
    private OSSAsyncTask<PutObjectResult> task;
    private UpLoadCallBack upLoadCallBack;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface UpLoadCallBack {
        /**
         * @param position the file's position in the batch, counted from the start index
         * @param url      where the uploaded file can be fetched
         */
        void onSuccess(int position, String url);

        void onError(int position);

        /**
         * Every file of the batch has been tried.
         */
        void onComplete();
    }

    public void init(Context context, String endpoint, String accessKeyId, String accessKeySecret,
                     String securityToken, String bucketName, String keyPreBulider, int startIndex) {
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxErrorRetry(2);
        if (isIpEndpoint(endpoint)) {
            // on an IP endpoint the SDK names the bucket only in this Host header
            conf.setIpWithHeader(bucketName + "." + Uri.parse(endpoint).getEncodedAuthority());
        }
        oss = new OSSClient(context.getApplicationContext(), endpoint,
                new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken), conf);
        this.endpoint = endpoint;
        this.bucketName = bucketName;
        this.keyPreBulider = keyPreBulider == null ? "" : keyPreBulider;
        this.index = startIndex;
    }

    public void progressListener(UpLoadCallBack upLoadCallBack) {
        this.upLoadCallBack = upLoadCallBack;
    }

    public void ossUpload(List<String> paths) {
        uploadNext(new ArrayList<>(paths));
    }

    private void uploadNext(final List<String> paths) {
        if (cancelled) {
            return;
        }
        if (paths.isEmpty()) {
            post(new Runnable() {
                @Override
                public void run() {
                    upLoadCallBack.onComplete();
                }
            });
            return;
        }
        final int position = index;
        String path = paths.remove(0);
        index++;
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            postError(position);
            uploadNext(paths);
            return;
        }
        String name = new File(path).getName();
        String suffix = name.lastIndexOf(".") >= 0 ? name.substring(name.lastIndexOf(".")) : "";
        final String objectKey = keyPreBulider + System.currentTimeMillis() + "_" + position + suffix;
        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, path);
        task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                final String url = getFileUrl(objectKey);
                post(new Runnable() {
                    @Override
                    public void run() {
                        upLoadCallBack.onSuccess(position, url);
                    }
                });
                uploadNext(paths);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                if (clientException != null) {
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    Log.e("OssUtils", serviceException.getErrorCode() + " " + serviceException.getRawMessage());
                }
                postError(position);
                uploadNext(paths);
            }
        });
    }

    /**
     * Where an uploaded object is fetched: like the upload itself, path-style on an IP endpoint
     * (http://10.0.0.2:8080/bucket/key), else on the bucket's own host (http://bucket.host/key).
     */
    private String getFileUrl(String objectKey) {
        Uri uri = Uri.parse(endpoint);
        String base = isIpEndpoint(endpoint) ? uri.getScheme() + "://" + uri.getEncodedAuthority() + "/" + bucketName
                : uri.getScheme() + "://" + bucketName + "." + uri.getEncodedAuthority();
        return base + "/" + HttpUtil.urlEncode(objectKey, "utf-8");
    }

    private static boolean isIpEndpoint(String endpoint) {
        try {
            return OSSUtils.isValidateIP(Uri.parse(endpoint).getHost());
        } catch (Exception e) {
            return false;
        }
    }

    private void postError(final int position) {
        post(new Runnable() {
            @Override
            public void run() {
                upLoadCallBack.onError(position);
            }
        });
    }

    private void post(Runnable callback) {
        if (!cancelled) {
            mainHandler.post(callback);
        }
    }

    /**
     * Stops the batch: the running upload is cancelled and nothing more is reported.
     */
    public void cancle() {
        cancelled = true;
        if (task != null) {
            task.cancel();
        }
        task = null;
    }
}
