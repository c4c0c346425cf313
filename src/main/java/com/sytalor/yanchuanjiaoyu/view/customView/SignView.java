/*
 * Records finger strokes into one Path: a touch-down starts a new segment, each move extends it
 * with a straight line, and every redraw strokes the whole path. A counter of recorded touch
 * points rises with each down and move until clearLines empties both.
 */
package com.sytalor.yanchuanjiaoyu.view.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A signature pad: the finger draws black strokes; caculatePoints tells how much was drawn.
 */
public class SignView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int points;

    public SignView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(event.getX(), event.getY());
                // Each down counts, so a tap without movement still adds 1 to the points.
                points++;
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                points++;
                break;
            default:
                break;
        }
        invalidate();
        // Returning true claims the gesture, so move events keep arriving after the down; other
        // actions only cause a redraw.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    /**
     * How many touch points the strokes hold.
     */
    public int caculatePoints() {
        return points;
    }

    public void clearLines() {
        path.reset();
        points = 0;
        invalidate();
    }
}
