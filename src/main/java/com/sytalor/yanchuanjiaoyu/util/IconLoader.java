/*
 * Shows an avatar in an ImageView. Given a URL, it loads the remote image cropped to a circle.
 * Otherwise it uses one of five circular backgrounds chosen from the name's hash and writes the
 * end of the name into the paired TextView.
 */
package com.sytalor.yanchuanjiaoyu.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.view.customView.GlideCircleTransform;

public class IconLoader {

    /**
     * Indexes 0 to 4 come from IntervalUtil.getIndex, so the array must keep five entries.
     */
    private static int[] colors = new int[]{R.drawable.p1,R.drawable.p2,R.drawable.p3,R.drawable.p4,R.drawable.p5};
    public static void load(ImageView iv,TextView tv,String name,String url ){
        // Defaults to showing the last two characters of the name.
        load(iv,tv,name,url,2);
    }

    public static void load(ImageView iv,TextView tv,String name,String url,int tvNameLength ){
        Context context=iv.getContext();
        if (!TextUtils.isEmpty(url)){
            // Clears the overlay text so only the loaded image shows.
            tv.setText("");
            Glide.with(context).load(url).apply(new RequestOptions().transform(new GlideCircleTransform(context))).into(iv);
        }else {
            int hashCode= name.hashCode();
            String code= String.valueOf(hashCode);
            // The last character of the decimal hash is a digit even for negative hashes. For
            // example, hash 12345 gives 5, getIndex(5) returns 2, and drawable p3 is used.
            int lastCode=Integer.valueOf(code.substring(code.length()-1));
            int type= IntervalUtil.getIndex(lastCode);
            int resId=colors[type];
            Glide.with(context).load(resId).apply(new RequestOptions().transform(new GlideCircleTransform(context))).into(iv);
            // A one-character name is shown whole. Otherwise the last tvNameLength characters are
            // shown, so tvNameLength must not exceed the name length.
            if(name.length()<2){
                tv.setText(name);
            }
            // 名字截取末尾tvNameLength位
            else{
                tv.setText(name.substring(name.length()-tvNameLength,name.length()));
            }

        }
    }



}
