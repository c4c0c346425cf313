/*
 * Turns a string into a QR code bitmap with the ZXing writers, optionally with a picture drawn in
 * its center. Both createQRCode overloads encode the text as UTF-8 into a BitMatrix, copy each set
 * module into an ARGB int array in row-major order, and load that array into a new ARGB_8888
 * Bitmap. The logo overload also raises error correction, paints unset modules white, and passes
 * its result to addLogo. addLogo copies the code onto a fresh bitmap and draws the logo scaled to
 * a fifth of the code's width.
 */
package com.alreto.google.zxing_chen.encoding;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/** @use 执行生成二维码 */
public final class EncodingHandler {
  /**
   * Fully opaque black in ARGB form, used for set modules.
   */
  private static final int BLACK = 0xff000000;

  /**
   * Encoding failures reach the caller as WriterException; the output size follows the matrix
   * ZXing returns.
   */
  public static Bitmap createQRCode(String str, int widthAndHeight) throws WriterException {
    Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
    hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
    BitMatrix matrix = new MultiFormatWriter().encode(str, BarcodeFormat.QR_CODE, widthAndHeight, widthAndHeight, hints);
    int width = matrix.getWidth();
    int height = matrix.getHeight();
    // Slots start at 0, so unset modules stay fully transparent; index y * width + x puts (5, 2)
    // at 405 when width is 200.
    int[] pixels = new int[width * height];
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        if (matrix.get(x, y)) {
          pixels[y * width + x] = BLACK;
        }
      }
    }
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    return bitmap;
  }

  /**
   * 二维码中插入logo
   */
  public static Bitmap createQRCode(String url, int QR_WIDTH, int QR_HEIGHT, Bitmap logo) {
    try {
      // A null or empty string returns null before any encoding is tried.
      if (url == null || "".equals(url)) {
        return null;
      }
      // URL参数
      Map<EncodeHintType, Object> hst = new HashMap<>();
      hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
      // Level H is the highest QR error-correction level, so the code can still be read when the
      // centered logo covers part of it.
      hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
      // 生成二维码矩阵信息
      BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hst);
      //定义数组长度为矩阵高度*矩阵宽度，用于记录矩阵中像素信息
      int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
      for (int y = 0; y < QR_HEIGHT; y++) {
        for (int x = 0; x < QR_WIDTH; x++) {
          if (matrix.get(x, y)) {
            pixels[y * QR_WIDTH + x] = 0xff000000;  //记录黑块信息
          } else {
            // -1 is 0xffffffff, opaque white, so this bitmap has no transparent pixels.
            pixels[y * QR_WIDTH + x] = -1;
          }
        }
      }
      //生成二维码图片的格式
      Bitmap bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.ARGB_8888);
      bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);
      // A WriterException from encoding is caught below and also ends in a null result.
      return logo != null ? addLogo(bitmap, logo) : bitmap;
    } catch (WriterException e) {
      e.printStackTrace();
    }
    return null;
  }

  private static Bitmap addLogo(Bitmap srcBitmap, Bitmap logoBitmap) {
    if (srcBitmap == null) {
      return null;
    }
    if (logoBitmap == null) {
      return srcBitmap;
    }
    int srcWidth = srcBitmap.getWidth();
    int srcHeight = srcBitmap.getHeight();
    int logoWidth = logoBitmap.getWidth();
    int logoHeight = logoBitmap.getHeight();
    // A zero-sized code yields null, while a zero-sized logo returns the code unchanged.
    if (srcWidth == 0 || srcHeight == 0) {
      return null;
    }
    if (logoWidth == 0 || logoHeight == 0) {
      return srcBitmap;
    }
    //logo大小为二维码整体大小的1/5
    float scaleFactor = srcWidth * 1.0f / 5 / logoWidth;
    // Drawing goes into a new bitmap, so srcBitmap itself is not painted on.
    Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
    try {
      Canvas canvas = new Canvas(bitmap);
      canvas.drawBitmap(srcBitmap, 0, 0, null);
      // Scaling about the center while the logo is placed centered in unscaled coordinates keeps
      // it centered: with 500 and 200, it starts at 150, spans 150–350, and shrinks to 200–300.
      canvas.scale(scaleFactor, scaleFactor, srcWidth / 2, srcHeight / 2);
      canvas.drawBitmap(logoBitmap, (srcWidth - logoWidth) / 2, (srcHeight - logoHeight) / 2, null);
      canvas.save();
      canvas.restore();
    } catch (Exception e) {
      bitmap = null;
      e.getStackTrace();
    }
    return bitmap;
  }
}
