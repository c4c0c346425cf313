/*
 * Pages through zoomable photos. The constructor builds one PhotoView per URL up front, starts a
 * Glide load into it, and keeps it in views. The pager then only attaches and detaches those same
 * instances. A long press captures the shown image as a bitmap and offers a save dialog. Choosing
 * the item writes a PNG on a background thread, then asks the media scanner to index it and shows
 * a toast on the main thread.
 */
package com.sytalor.yanchuanjiaoyu.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CheckPhotoPagerAdapter extends PagerAdapter {

    private List<View> views = new ArrayList<>();
    /**
     * Kept as given; the pages come only from views.
     */
    List<String> urls = new ArrayList<>();
    Context context;
    public CheckPhotoPagerAdapter(Context context, List<String> urls) {
        this.context=context;
        this.urls = urls;
        for (int i = 0; i < urls.size(); i++) {
            final PhotoView image = new PhotoView(context);
            image.enable();
            image.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            RequestOptions options = new RequestOptions();
            Glide.with(context).load(urls.get(i)).apply(options).into(image);
            image.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // The drawing cache holds what the view currently displays at the view's size,
                    // not the downloaded image file.
                    image.setDrawingCacheEnabled(true);
                    Bitmap bitmap = image.getDrawingCache();
                    showDialog(bitmap);
                    return true;
                }
            });

            views.add(image);
        }
    }
    @Override
    public int getCount() {
        // The page count follows views, which addAll, clear and remove change.
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Each page object is the View itself, so identity comparison is enough.
        return view==o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The same View instance is reattached each time; destroyItem detaches it, so it is never
        // in the container twice.
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }



    /**
     * Views added here come from the caller as they are; they get no Glide load and no long-press
     * listener.
     */
    public void addAll(List<View> views) {
        this.views.addAll(views);
        notifyDataSetChanged();
    }

    public void clear() {
        this.views.clear();
        notifyDataSetChanged();
    }

    public void remove(int position) {
        this.views.remove(position);
        notifyDataSetChanged();
    }

    private void showDialog(final Bitmap bitmap){
        // 对话框
        final String[] alert_items = {"保存到相册"};

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setItems(alert_items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Compressing and writing the file happens off the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            saveBitmap(bitmap, System.currentTimeMillis()+".PNG");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }
    private void saveBitmap(Bitmap bitmap, String bitName) throws IOException {
        // The file goes to a fixed path under DCIM/Camera, and a file with the same name is
        // deleted first.
        File file = new File("/sdcard/"+"DCIM/Camera/"+bitName);
        if(file.exists()){
            file.delete();
        }
        boolean saved = false;
        FileOutputStream fout = null;
        try {
            fout = new FileOutputStream(file);
            // PNG is lossless, so the quality value 90 has no effect. saved becomes true only when
            // compress reports success.
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 90, fout)) {
                fout.flush();
                fout.close();
                saved = true;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed again here so it is also released when compress fails or an
            // exception is thrown.
            if (fout != null) {
                try {
                    fout.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The scan broadcast and the toast happen only after a successful write.
            if (saved) {
            //发送广播通知更新相册
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,Uri.fromFile(file)));
            //Toast交给主线程显示
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
                }
            });
            }
        }
    }
}
