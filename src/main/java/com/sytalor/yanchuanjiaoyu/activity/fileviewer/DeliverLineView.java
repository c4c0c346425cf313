/*
 * Draws a vertical timeline marker: a filled outer circle with a smaller inner circle on top of it
 * at the view's centre. Optional connector lines run from the top and bottom edges to the outer
 * circle's rim. setLines switches the connectors on or off and colours them, and setCent colours
 * the circles. Both call invalidate so onDraw repaints from the updated fields.
 */
package com.sytalor.yanchuanjiaoyu.activity.fileviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class DeliverLineView extends   View {
    Paint ciclerPaint;
    Paint linePaint;
    int lineWidth=10;
    int width,height;
    boolean topLineEnanle=true;
    int topLineColor=0xffd8d8d8;
    boolean bottomLineEnable=true;
    int bottomLineColor=0xffd8d8d8;
    /**
     * Radii are raw pixels, and bigCicleR also decides where the connector lines stop short of the
     * centre.
     */
    int bigCicleR=25;
    int smallCicleR=5;
    int bigCicleColor=0xffd8d8d8;
    int smallCicleColor=0xffffffff;

    public DeliverLineView(Context context) {
        super(context);
    }

    public DeliverLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DeliverLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Size is read from the canvas on each draw. For example, on a 100×80 canvas the centre is
        // (50,40), the top line runs from y=0 to 15 and the bottom line runs from y=80 up to 65.
        height=canvas.getHeight();
        width=canvas.getWidth();
        ciclerPaint=new Paint();

        ciclerPaint.setColor(bigCicleColor);
        canvas.drawCircle(width/2,height/2,bigCicleR,ciclerPaint);

        ciclerPaint.setColor(smallCicleColor);
        // Drawn after the outer circle so it appears as a dot inside a ring.
        canvas.drawCircle(width/2,height/2,smallCicleR,ciclerPaint);
        linePaint=new Paint();
        linePaint.setStrokeWidth(3);
        if (topLineEnanle) {
            linePaint.setColor(topLineColor);
            canvas.drawLine(width / 2, 0, width / 2, height / 2 - bigCicleR, linePaint);
        }
        if (bottomLineEnable) {
            linePaint.setColor(bottomLineColor);
            canvas.drawLine(width / 2, height, width / 2, height / 2 + bigCicleR, linePaint);
        }
        super.onDraw(canvas);
    }
    /**
     * A null colour hides that line, and a non-null one shows it and stores the colour; a hidden
     * line keeps its previous colour.
     */
    void setLines(Integer topColor,Integer bottomColor){
        if (topColor==null){
            topLineEnanle=false;
        }else {
            topLineEnanle=true;
            topLineColor=topColor;
        }
        if (bottomColor==null){
            bottomLineEnable=false;
        }else {
            bottomLineEnable=true;
            bottomLineColor=bottomColor;
        }
        invalidate();
    }
    public void setCent(int smallCicleColor,int bigCicleColor){
        this.smallCicleColor= smallCicleColor;
        this.bigCicleColor= bigCicleColor;
        invalidate();
    }
}
