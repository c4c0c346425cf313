/*
 * Picks an icon drawable from a file's extension and has Glide load it into the given ImageView.
 * One overload takes a File and skips directories. The other takes a path string and skips paths
 * with no dot after the first character. Their extension lists differ slightly.
 */
package com.sytalor.yanchuanjiaoyu.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sytalor.yanchuanjiaoyu.R;

import java.io.File;

public class FileSystemHelper {
    public static void loadFileIconToImageView(File file, ImageView vv, Context context) {

        // Directories leave the ImageView untouched.
        if (!file.isDirectory()) {   //目录不处理
            String name = file.getName();     //文件名
            // Takes the text after the last dot, lowercased, so Photo.JPG gives jpg. With no dot,
            // lastIndexOf is -1 and the whole name is used, which falls to the default icon unless
            // it equals a listed extension.
            String subPig = name.substring(name.lastIndexOf(".") + 1, name.length()).toLowerCase();
            switch (subPig) {
                case "png":
                case "jpg":
                case "jpeg":
                case "gif":
                // Video extensions share the picture icon in this overload only.
                case "mp4":
                case "avi":
                    Glide.with(context).load(R.drawable.pic).into(vv);
                    break;
                case "xlsx":
                    Glide.with(context).load(R.drawable.excel).into(vv);
                    break;
                // Only doc maps to the word icon here, so docx falls through to the default.
                case "doc":
                    Glide.with(context).load(R.drawable.word).into(vv);
                    break;
                case "pdf":
                    Glide.with(context).load(R.drawable.pdf).into(vv);
                    break;
                default:
                    Glide.with(context).load(R.drawable.others).into(vv);
                    break;
            }
        }
    }

    public static void loadFileIconToImageView(String filePath, ImageView vv, Context context) {
        // A dot only at index 0, as in .png, or no dot at all leaves the ImageView unchanged. The
        // check runs on the whole path, so a dot in a folder name also passes it.
        if (filePath.lastIndexOf(".") > 0) {
            String subPig = filePath.substring(filePath.lastIndexOf(".") + 1, filePath.length()).toLowerCase();
            switch (subPig) {
                case "png":
                case "jpg":
                case "jpeg":
                case "gif":
                    Glide.with(context).load(R.drawable.pic).into(vv);
                    break;
                case "xlsx":
                    Glide.with(context).load(R.drawable.excel).into(vv);
                    break;
                case "doc":
                // Unlike the File overload, docx maps to the word icon here, and mp4 or avi fall
                // to the default.
                case "docx":
                    Glide.with(context).load(R.drawable.word).into(vv);
                    break;
                case "pdf":
                    Glide.with(context).load(R.drawable.pdf).into(vv);
                    break;
                default:
                    Glide.with(context).load(R.drawable.others).into(vv);
                    break;
            }
        }
    }
}
