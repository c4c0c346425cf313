/*
 * Checks the server for a newer app build and, when one is reported, hands its download URL, type
 * and message to UpgradeDialog. It can also download an APK into a folder on external storage and
 * launch the system installer for it. The two check methods differ only in whether MyHttpUtils
 * shows a waiting dialog. downLoad and install share the static folder and the file name ycjy.apk,
 * so install finds the file downLoad wrote, and it refuses any archive whose package name or
 * signatures differ from the running app.
 */
package com.sytalor.yanchuanjiaoyu.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.sytalor.yanchuanjiaoyu.bean.Bean1001;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeNoDialogCallBack;
import com.sytalor.yanchuanjiaoyu.fragment.UpgradeDialog;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.Arrays;

import okhttp3.Call;

import org.json.JSONObject;

public class CheckAppVersionUtils {

    /**
     * Evaluated once when the class loads; both the download target and the install lookup use it,
     * so changing it moves both together.
     */
    private static String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DownLoad";

    /**
     * 不带等待条的检查更新
     * tag为2时，无可用更新会给出提示
     */
    public static void checkVersion(final Context context, final int tag) {
        // The string 1001 goes where MyHttpUtils takes its url argument, paired with an empty JSON
        // object, so the request body is just {}.
        String url = "1001";
        JSONObject obj = new JSONObject();
        String json = obj.toString();
        MyHttpUtils.netWorkWithOutDialog(context, url, json, new AESdecodeNoDialogCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

            }

            @Override
            public void setData(String response) {
                super.setData(response);
                LogUtil.e("CheckAppVersionUtils", "1001response:" + response);
                Bean1001 bean = new Gson().fromJson(response, Bean1001.class);
                // A response without a data object means no update; tag 2 marks the only case that
                // gets the no-update toast.
                if (bean.getData() == null) {
                    if (tag == 2) {
                        Toast.makeText(context, "暂无更新可用", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                // An empty or null version also counts as no update; only a non-empty one opens
                // the upgrade dialog.
                if (!TextUtils.isEmpty(bean.getData().getVersion())) {
                    String url = bean.getData().getApkUrl();
                    LogUtil.e("URL", url);
                    PackageManager pm = context.getPackageManager();
                    try {
                        pm.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    // getType must hold an integer string, since Integer.valueOf throws
                    // NumberFormatException otherwise; the URL and message are passed through as
                    // received.
                    UpgradeDialog.start(context, url, Integer.valueOf(bean.getData().getType()), bean.getData().getUpgradeMsg());
                } else if (tag == 2) {
                    Toast.makeText(context, "暂无更新可用", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 带等待条的检查更新
     * tag为2时，无可用更新会给出提示
     */
    public static void checkVersionWithDialog(final Context context, final int tag) {
        String url = "1001";
        JSONObject obj = new JSONObject();
        String json = obj.toString();
        // Same flow as checkVersion, but uses netWork with AESdecodeCallBack instead of the
        // no-dialog pair.
        MyHttpUtils.netWork(context, url, json, new AESdecodeCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void setData(String response) {
                super.setData(response);
                LogUtil.e("CheckAppVersionUtils", "1001response:" + response);
                Bean1001 bean = new Gson().fromJson(response, Bean1001.class);
                if (bean.getData() == null) {
                    if (tag == 2) {
                        Toast.makeText(context, "暂无更新可用", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                if (!TextUtils.isEmpty(bean.getData().getVersion())) {
                    String url = bean.getData().getApkUrl();
                    LogUtil.e("URL", url);
                    PackageManager pm = context.getPackageManager();
                    try {
                        pm.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    UpgradeDialog.start(context, url, Integer.valueOf(bean.getData().getType()), bean.getData().getUpgradeMsg());
                } else if (tag == 2) {
                    Toast.makeText(context, "暂无更新可用", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public static void downLoad(final Context context, String url) {
        // An empty or null URL starts no request and never reaches install.
        if (TextUtils.isEmpty(url)) return;
        // FileCallBack writes the body into the shared folder under the name ycjy.apk, the same
        // name install builds its path from.
        MyHttpUtils.downLoad(url, new FileCallBack(path, "ycjy.apk") {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.e(getClass().getSimpleName(), e.getMessage());
            }

            @Override
            public void onResponse(File response, int id) {
                LogUtil.e("下载完成", "");
                // Passes the folder, not the returned File, because install appends the file name
                // itself.
                install(context, path);
            }
        });
    }

    /**
     * savePath is a folder that must contain ycjy.apk. A signature mismatch only logs and returns,
     * so no installer screen appears.
     */
    public static void install(Context context, String savePath) {
        LogUtil.e("安装", "");
        String filePath = savePath + "/" + "ycjy.apk";
        if (!hasSameSignature(context, filePath)) {
            LogUtil.e("安装", "安装包签名与当前应用不一致");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The package-archive MIME type routes the file URI to the system package installer.
        intent.setDataAndType(Uri.fromFile(new File(filePath)), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * Reads signatures from both the archive on disk and the installed app, and returns true only
     * when the package names match and the two signature arrays are equal element by element in
     * the same order.
     */
    private static boolean hasSameSignature(Context context, String apkPath) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // An unreadable archive or missing signature data counts as a mismatch rather than an
            // error.
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null) {
                return false;
            }
            return context.getPackageName().equals(archive.packageName)
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            // Thrown if the running package cannot be looked up; treated as a mismatch.
            return false;
        }
    }

}
