/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps.MapView). Map rendering is not rebuilt: this
 * plain view lists the map's markers as tappable rows (title and icon) and shows the info window
 * of a tapped marker as a tappable row at the bottom; touches are reported to the map.
 */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.model.Marker;

public class MapView extends FrameLayout {

    private final AMap map;
    private final LinearLayout markerRows;
    private final TextView infoWindow;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#EAF1E4"));
        setClickable(true); // takes whole gestures, as a map being dragged does
        map = new AMap(this);
        markerRows = new LinearLayout(context);
        markerRows.setOrientation(LinearLayout.VERTICAL);
        addView(markerRows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        infoWindow = new TextView(context);
        infoWindow.setBackgroundColor(Color.WHITE);
        infoWindow.setPadding(pad(), pad(), pad(), pad());
        infoWindow.setVisibility(GONE);
        addView(infoWindow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private int pad() {
        return (int) (8 * getResources().getDisplayMetrics().density);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        showMarkers();
    }

    public void onResume() {
        map.setPaused(false);
    }

    public void onPause() {
        map.setPaused(true);
    }

    public void onSaveInstanceState(Bundle outState) {
        // The map keeps no state beyond what the screen rebuilds in onCreate.
    }

    public void onDestroy() {
        map.destroy();
    }

    void showMarkers() {
        markerRows.removeAllViews();
        infoWindow.setVisibility(GONE);
        for (int i = 0; i < map.markers.size(); i++) {
            final Marker marker = map.markers.get(i);
            TextView row = new TextView(getContext());
            row.setText(marker.getTitle() != null ? marker.getTitle() : "标记 " + (i + 1));
            row.setPadding(pad(), pad(), pad(), pad());
            Bitmap icon = marker.getIcon() != null ? marker.getIcon().getBitmap() : null;
            if (icon != null) {
                row.setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(getResources(), icon), null, null, null);
            }
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    map.markerTapped(marker);
                }
            });
            markerRows.addView(row);
        }
    }

    void showInfoWindow(final Marker marker) {
        infoWindow.setText(marker.getTitle());
        infoWindow.setVisibility(VISIBLE);
        infoWindow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                map.infoWindowTapped(marker);
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        map.touched(ev);
        return super.dispatchTouchEvent(ev);
    }
}
