/*
 * Builds placeholder avatars for a user name: the last decimal digit of the name's hash code goes
 * through IntervalUtil.getIndex to pick one of five drawable backgrounds, and the name's last two
 * characters become the label. createUserPortarit paints that label onto a copy of the chosen
 * drawable. showUserPortarit loads the same drawable into an ImageView and puts the label in a
 * separate TextView, so both paths give one name the same background.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.R;

public class BitmapUtils {
    /**
     * Index 0 to 4 comes from getIndex, which only ever returns values in that range, so lookups
     * stay in bounds.
     */
    private static int[] colors = new int[] {
            R.drawable.p1,
            R.drawable.p2,
            R.drawable.p3,
            R.drawable.p4,
            R.drawable.p5
    };

    /**
     * 动态生成头像图片
     */
    public static Bitmap createUserPortarit(Context context, String mUserName, int reqWidth, int reqHeight) {
        String userNameHashCode = String.valueOf(mUserName.hashCode());
        // The last character of the decimal string is always a digit, even for a negative hash, so
        // Integer.valueOf gets 0 to 9; for example, hash 12347 gives 7, index 3, drawable p4.
        String lastUserNameHashCode = userNameHashCode.substring(userNameHashCode.length() - 1, userNameHashCode.length());
        int index = IntervalUtil.getIndex(Integer.valueOf(lastUserNameHashCode));

        // Resource bitmaps are decoded immutable, and Canvas needs a mutable bitmap, hence the
        // ARGB_8888 mutable copy.
        Bitmap baseBitmap = BitmapFactory.decodeResource(context.getResources(), colors[index]).copy(Bitmap.Config.ARGB_8888, true);

        Canvas canvas = new Canvas(baseBitmap);
        // Names shorter than two characters, including the empty name, are drawn whole.
        String drawString = mUserName.length() >= 2 ? mUserName.substring(mUserName.length() - 2, mUserName.length()) : mUserName;
        drawName(canvas, drawString);
        return baseBitmap;
    }


    private static void drawName(Canvas canvas, String text) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTextSize(120);
        p.setTextAlign(Paint.Align.LEFT);
        float textWidth = p.measureText(text);
        float textHeight = p.getTextSize();
        // x centers the measured width; since ascent is negative, (height - ascent - descent) / 2
        // puts the baseline so the glyphs sit vertically centered.
        canvas.drawText(text, (width - (int) textWidth) / 2, (height - p.ascent() - p.descent()) / 2, p);
    }

    public static void showUserPortarit(final Context context, String mUserName, final TextView tvTitle, final ImageView imageView) {
        String userNameHashCode = String.valueOf(mUserName.hashCode());
        String lastUserNameHashCode = userNameHashCode.substring(userNameHashCode.length() - 1, userNameHashCode.length());
        int index = IntervalUtil.getIndex(Integer.valueOf(lastUserNameHashCode));

        Glide.with(context).load(colors[index]).into(imageView);
        if (mUserName.length() < 2) {
            tvTitle.setText(mUserName);
        } else {
            tvTitle.setText(mUserName.substring(mUserName.length() - 2, mUserName.length()));
        }
    }
}
