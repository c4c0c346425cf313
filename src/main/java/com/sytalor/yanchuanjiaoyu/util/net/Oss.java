/*
 * Uploads a list of local files one at a time to an OSS bucket through a lazily created singleton.
 * ossUpload handles the head of the list, and each success removes it and calls ossUpload again
 * until the list is empty, when onComplete fires. Expired or missing settings make initConfig
 * first request temporary credentials with request code 1106, pass them to OssConfig and restart
 * ossUpload. Results go to the listener set by progressListener, and index is shared state naming
 * the file being uploaded.
 */
package com.sytalor.yanchuanjiaoyu.util.net;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.hyphenate.easeui.utils.StringUtils;
import com.sytalor.yanchuanjiaoyu.bean.Bean1106;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.util.LogUtil;
import com.sytalor.yanchuanjiaoyu.util.TimeUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class Oss {
    private static Oss instance;
    private String endpoint;
    private String bucketName;
    private OSS oss;
    private ClientConfiguration conf;
    private String keyPreBulider;
    private OSSAsyncTask<PutObjectResult> task;
    public OssUtils.UpLoadCallBack upLoadCallBack;
    /**
     * Starts at 0, so the first ossUpload always fetches configuration.
     */
    long expireTime;//有效期截至时间
    private int index;//正在上传的文件索引

    private Oss(){

    }

    /**单例模式**/
    public static Oss getInstance(){
        if(instance == null){
            instance = new Oss();
            // This single ClientConfiguration is reused by every OSSClient that OssConfig builds.
            ClientConfiguration conf = new ClientConfiguration();
            instance.conf = conf;
            // 连接超时15秒
            conf.setConnectionTimeout(15 * 1000);
            // socket超时15秒
            conf.setSocketTimeout(15 * 1000);
            // 最大并发请求数5个
            conf.setMaxConcurrentRequest(5);
            // 失败后最大重试次数2次
            conf.setMaxErrorRetry(2);
            OSSLog.enableLog();
        }
        return  instance;
    }

    /**
     * oss配置
     * @param content
     * @param endpoint
     * @param accessKeyId
     * @param accessKeySecret
     * @param securityToken
     * @param bucketName
     * @param keyPreBulider
     */
    public void OssConfig(Context content,String endpoint,String accessKeyId,String accessKeySecret,String securityToken,String bucketName,
                          String keyPreBulider
            ){
        this.endpoint = endpoint;
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId,accessKeySecret, securityToken);
        // Each call replaces the client, so later uploads use the newest credentials.
        oss = new OSSClient(content, endpoint, credentialProvider, conf);
        this.bucketName = bucketName;
        this.keyPreBulider = keyPreBulider;
    }

    /**
     * 上传文件
     * 部分参数为空，或者文件失效
     * 执行获取配置接口->设置数据->执行当前上传方法
     */
    public void ossUpload(Context context, List<String> link){
        Log.i("ossUpload:","expireTime:"+expireTime+"now:"+System.currentTimeMillis());
        // Settings are refreshed before any upload, and the list is passed along unchanged so the
        // upload resumes after the fetch.
        if (expireTime<System.currentTimeMillis() || StringUtils.isEmpty(endpoint)
                || StringUtils.isEmpty(bucketName)
                || StringUtils.isEmpty(keyPreBulider)){
            initConfig(context, link,1);
            return;
        }
        // The list is consumed in place, so the caller must pass a mutable list that ends empty;
        // index resets for the next batch.
        if (link.size()<=0){
            index = 0;
            upLoadCallBack.onComplete();
            return ;
        }
        String path = link.get(0);

        // Blank paths are dropped without advancing index, while missing files below do advance
        // it.
        if (TextUtils.isEmpty(path)){
            //如果文件为空
            link.remove(0);
            ossUpload(context,link);
            return;
        }
        File f = new File(path);
        if (!f.exists()) {//本地文件不存在
            link.remove(0);
            index ++;
            ossUpload(context,link);
            return;
        }
        String type = "";
        if (f.isFile()) {
            String name = f.getName();
            // Keeps the dot: '/sd/photo.jpg' gives '.jpg'; a name without a dot, or a directory,
            // gives an empty suffix.
            int t = name.lastIndexOf(".");//截取后缀
            if (t >= 0) {
                type = name.substring(t);
            }
        }

        // The key is the prefix, then the current time in milliseconds, then the suffix, so the
        // local file name itself is not kept.
        final String objectKey = keyPreBulider + System.currentTimeMillis() + type ;
        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, path);
        Log.i("objectKey",objectKey);
        // 设置自定义上传进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.i("currentSize",currentSize+"/"+totalSize);
            }
        });
        // Only the latest task is kept, and that is the one cancle stops.
        task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The URL is reported with the current index before the head is removed and the
                // next file starts.
                upLoadCallBack.onSuccess(index,getFileUrl(objectKey));
                link.remove(0);
                index ++;
                ossUpload(context,link);
            }
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
               // A failure stops the chain: the failed path stays at the head of the list and
               // index is not advanced, so calling ossUpload again retries it.
               upLoadCallBack.onError(index);
            }
        });
    }

    /**
     * 获取oss配置
     */
    private void initConfig(Context context, List<String> link, int type) {
        JSONObject json = new JSONObject();
        try {
            // The request body is {"type":1} when called from ossUpload.
            json.put("type",type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttpUtils.netWork(context, "1106", json.toString(), new AESdecodeCallBack(){
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // A failed fetch ends the batch with an error for the current index.
                upLoadCallBack.onError(index);
            }
            @Override
            public void setData(String response) {
                super.setData(response);
                LogUtil.e("setData","1106response received");
                Bean1106 bean1106 = new Gson().fromJson(response,Bean1106.class);
                Bean1106.DataBean data = bean1106.getData();
                // The parsed expiry becomes the threshold that ossUpload compares with
                // System.currentTimeMillis.
                expireTime = TimeUtils.getTime(bean1106.getData().getAccessDTO().getExpireTime());
                Log.i("expireTime:",expireTime + "");
                //oss配置
                OssConfig(context,data.getEndpoint(),data.getAccessDTO().getAccessKeyID(),data.getAccessDTO().getAccessKeySecret(),
                        data.getAccessDTO().getSecretToken(),data.getBucketName(),data.getKeyPreBulider());
                // Resumes with the same list after the client is rebuilt.
                ossUpload(context,link);
            }
        });
    }

    /**
     * 获取文件路径
     * @param key
     * @return
     */
    public String getFileUrl(String key) {
        StringBuilder sb = new StringBuilder();
        int t = endpoint.indexOf("//") + 2;
        sb.append(endpoint.substring(0, t));//效果：http://
        sb.append(bucketName).append(".");//拼接bucket
        sb.append(endpoint.substring(t));//拼接终端节点
        try {
            // URLEncoder encodes the whole key, so a '/' in the prefix becomes %2F and spaces
            // become '+'.
            sb.append("/").append(URLEncoder.encode(key, "UTF-8"));//拼接/后续的内容
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    public void cancle(){
        if (task != null) {
            task.cancel();
        }
        // Clears the reference so a second call does nothing.
        task = null;
    }

    /**
     * 上传文件返回当前上传文件
     * @param upLoadCallBack
     */
    public void progressListener(OssUtils.UpLoadCallBack upLoadCallBack){
        // Must be set before ossUpload, which calls it on every outcome.
        this.upLoadCallBack = upLoadCallBack;
    }
}
