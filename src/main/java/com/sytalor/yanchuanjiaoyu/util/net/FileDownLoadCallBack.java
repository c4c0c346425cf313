/*
 * Streams an HTTP response body into a file named destFileName under destFileDir, creating the
 * folder when missing, and returns that file. Each 2048-byte chunk written is reported twice:
 * directly to the abstract onDownLoad on the thread doing the parsing, and to inProgress as a
 * fraction of the content length, posted through the OkHttpUtils delivery executor. The error and
 * response callbacks are left empty for subclasses to override.
 */
package com.sytalor.yanchuanjiaoyu.util.net;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Response;

public abstract class FileDownLoadCallBack extends Callback<File> {
    private String destFileDir;
    private String destFileName;
    long size;

    public FileDownLoadCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public void onError(Call call, Exception e, int id) {

    }

    @Override
    public File parseNetworkResponse(Response response, final int id) throws Exception {
        InputStream is = null;
        byte[] buf = new byte[2048];
        long sum = 0;
        FileOutputStream fos = null;
        File file = null;
        try {
            is = response.body().byteStream();
            final long total = response.body().contentLength();
            File dir = new File(destFileDir);//文件夹
            if (!dir.exists()){
                dir.mkdirs();
            }
            file = new File(dir, destFileName);//文件
            fos = new FileOutputStream(file);
            int len = 0;
            while ((len = is.read(buf)) != -1) {
                // finalSum is a fixed copy of the running total for the posted Runnable; e.g.
                // reads of 2048, 2048 and 1000 bytes against a total of 5096 report about 0.40,
                // 0.80 and 1.0.
                final long finalSum = sum += len;
                fos.write(buf, 0, len);
                FileDownLoadCallBack.this.onDownLoad(destFileDir, destFileName, sum, total);
                OkHttpUtils.getInstance().getDelivery().execute(new Runnable(){
                    @Override
                    public void run() {
                        FileDownLoadCallBack.this.inProgress(finalSum * 1.0f / total, total, id);
                    }
                });
            }
            fos.flush();
        } catch (Throwable t) {
            throw t;
        } finally {
            // Closing runs whether or not copying failed, and close errors are ignored so the
            // exception from the try block still propagates.
            try {
                response.body().close();
                if (is != null)is.close();
            } catch (IOException e) {
            }
            try {
                if (fos != null)fos.close();
            } catch (IOException e) {
            }
        }
        return file;
    }

    /**
     * Package-private, so only subclasses in this package can implement it; sum counts bytes
     * written so far.
     */
    abstract void onDownLoad(String destFileDir, String destFileName,long sum, long total);


    @Override
    public void onResponse(File response, int id) {

    }
}
