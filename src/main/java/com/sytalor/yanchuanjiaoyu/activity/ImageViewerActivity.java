package com.sytalor.yanchuanjiaoyu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.base.BaseActivity;

import java.io.File;

/**
 * Full-screen pictures, swiped one by one; a tap closes the viewer. The pictures are web
 * addresses, or local file paths when isLocal.
 */
public class ImageViewerActivity extends BaseActivity {
    /**
     * Intent extra keys used by start and read in onCreate.
     */
    private static final String EXTRA_URLS = "urls";
    private static final String EXTRA_LOCAL = "isLocal";

    /**
     * A web-address list, so isLocal is false.
     */
    public static void start(Context context, String[] urls) {
        start(context, urls, false);
    }

    public static void start(Context context, String[] urls, boolean isLocal) {
        context.startActivity(new Intent(context, ImageViewerActivity.class)
                .putExtra(EXTRA_URLS, urls).putExtra(EXTRA_LOCAL, isLocal));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);
        final String[] urls = getIntent().getStringArrayExtra(EXTRA_URLS);
        final boolean isLocal = getIntent().getBooleanExtra(EXTRA_LOCAL, false);
        final TextView tvIndex = findViewById(R.id.tv_image_viewer_index);
        ViewPager viewPager = findViewById(R.id.vp_image_viewer);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // A missing array gives zero pages instead of failing.
                return urls == null ? 0 : urls.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A new ImageView is built for each page. The pager keeps only the pages near the
                // current one and removes the others through destroyItem.
                ImageView imageView = new ImageView(ImageViewerActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // A local path is wrapped in a File so it loads from disk; otherwise the string
                // loads as a web address.
                if (isLocal) {
                    Glide.with(ImageViewerActivity.this).load(new File(urls[position])).into(imageView);
                } else {
                    Glide.with(ImageViewerActivity.this).load(urls[position]).into(imageView);
                }
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(imageView);
                // The page's key is the view itself, which is why isViewFromObject compares view
                // == object.
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The label counts from 1. For example, position 2 of 5 pictures shows "3/5".
                tvIndex.setText((position + 1) + "/" + urls.length);
            }
        });
        // The first page never fires onPageSelected, so its label is set here; it is empty when
        // there are no pictures.
        tvIndex.setText(urls == null || urls.length == 0 ? "" : "1/" + urls.length);
    }
}
