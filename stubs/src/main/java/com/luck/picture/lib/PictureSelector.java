/*
 * Stand-in for PictureSelector 2.2.x (com.luck.picture.lib.PictureSelector), which no registry
 * serves with the support library. The gallery is the device's: forResult() asks the system picker
 * (ACTION_GET_CONTENT) for images, and obtainMultipleResult() turns the returned Uris into
 * LocalMedia, copying content Uris into the cache and compressing large pictures as requested.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Results are rebuilt from the Uris the system picker returns, not read back as PictureSelector's
 * own LocalMedia list, so obtainMultipleResult depends on the last PictureSelectionModel request
 * and on the context kept from the latest create; each content Uri is copied into the cache under
 * a .jpg name whatever its type, and a Uri that fails to copy is skipped.
 */
public final class PictureSelector {

    /** Folder under the cache dir that holds copied and compressed picks. */
    public static final String CACHE_DIR = "standin_picture";

    static Context appContext;

    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        appContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    void startForResult(Intent intent, int requestCode) {
        try {
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivityForResult(intent, requestCode);
            }
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "没有可用的相册", Toast.LENGTH_SHORT).show();
        }
    }

    /** Plays a video with whatever player the device offers. */
    public void externalPictureVideo(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), "video/*");
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException | IllegalStateException e) {
            Toast.makeText(activity, "无法播放该视频", Toast.LENGTH_SHORT).show();
        }
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        ArrayList<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        PictureSelectionModel request = PictureSelectionModel.last;
        // PictureSelector caps the count inside its own gallery, but the system picker may return
        // more, so extras are dropped here: with maxSelectNum 3 and five picked Uris, the first
        // three that copy are kept.
        int max = request != null ? request.maxSelectNum : Integer.MAX_VALUE;
        for (int i = 0; i < uris.size() && result.size() < max; i++) {
            String path = toFile(uris.get(i), i);
            if (path == null) {
                continue;
            }
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            media.setCompressPath(request != null && request.compress
                    ? compress(path, request.minimumCompressSize) : path);
            result.add(media);
        }
        return result;
    }

    private static File cacheDir() {
        if (appContext == null) {
            return null;
        }
        File dir = new File(appContext.getCacheDir(), CACHE_DIR);
        return dir.isDirectory() || dir.mkdirs() ? dir : null;
    }

    private static String toFile(Uri uri, int index) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        File dir = cacheDir();
        if (dir == null) {
            return null;
        }
        File out = new File(dir, "pick_" + System.currentTimeMillis() + "_" + index + ".jpg");
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
            return out.getPath();
        } catch (Exception e) {
            return null;
        }
    }

    /** Re-encodes pictures larger than minimumKb as JPEG in the cache; smaller ones stay as they are. */
    private static String compress(String path, int minimumKb) {
        File source = new File(path);
        File dir = cacheDir();
        if (dir == null || source.length() <= minimumKb * 1024L) {
            return path;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return path;
        }
        File out = new File(dir, "compress_" + System.currentTimeMillis() + "_" + source.getName() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
            return out.length() > 0 && out.length() < source.length() ? out.getPath() : path;
        } catch (Exception e) {
            return path;
        } finally {
            bitmap.recycle();
        }
    }
}
