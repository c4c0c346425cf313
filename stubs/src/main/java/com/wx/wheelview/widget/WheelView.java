/*
 * Stand-in for WheelView (com.wx.wheelview.widget.WheelView), which no registry serves: a list of
 * choices with one selected item. Tapping a row (or setSelection) selects it, tells the
 * OnWheelItemSelectedListener, and refills a joined wheel from joinDatas by the selected item.
 */
package com.wx.wheelview.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wx.wheelview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WheelView<T> extends ListView {

    /**
     * Only Holo exists in this stub, while the library's Skin also offers Common and None.
     */
    public enum Skin {
        Holo
    }

    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T t);
    }

    private ArrayWheelAdapter<T> adapter;
    private List<T> data = new ArrayList<>();
    private int selection;
    private Skin skin;
    private WheelView<T> joined;
    private HashMap<String, List<T>> joinDatas;
    private OnWheelItemSelectedListener<T> listener;

    /**
     * Only the constructor used for XML inflation exists in this stub; the library also has a
     * Context-only constructor.
     */
    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWheelAdapter(new ArrayWheelAdapter<T>(context));
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setSelection(position);
            }
        });
    }

    public void setWheelAdapter(ArrayWheelAdapter<T> adapter) {
        this.adapter = adapter;
        adapter.setData(data);
        setAdapter(adapter);
        highlight();
    }

    public void setSkin(Skin skin) {
        this.skin = skin;
        highlight();
    }

    private void highlight() {
        adapter.setSelection(selection, skin == Skin.Holo ? Color.parseColor("#E8E8E8") : Color.TRANSPARENT);
    }

    public void setWheelData(List<T> list) {
        data = list == null ? new ArrayList<T>() : list;
        adapter.setData(data);
        selection = Math.max(0, Math.min(selection, data.size() - 1));
        highlight();
    }

    /** Selects a row, scrolls it into view and tells the listener and the joined wheel. */
    @Override
    public void setSelection(int position) {
        if (data == null || data.isEmpty()) { // also guards calls made while ListView constructs
            return;
        }
        selection = Math.max(0, Math.min(position, data.size() - 1));
        super.setSelection(Math.max(0, selection - 1));
        highlight();
        T item = data.get(selection);
        if (joined != null && joinDatas != null) {
            joined.setWheelData(joinDatas.get(String.valueOf(item)));
            joined.setSelection(0);
        }
        if (listener != null) {
            listener.onItemSelected(selection, item);
        }
    }

    public int getSelection() {
        return selection;
    }

    public int getCurrentPosition() {
        return selection;
    }

    public T getSelectionItem() {
        return selection < data.size() ? data.get(selection) : null;
    }

    public int getWheelCount() {
        return data.size();
    }

    public void join(WheelView<T> wheelView) {
        joined = wheelView;
    }

    public void joinDatas(HashMap<String, List<T>> datas) {
        joinDatas = datas;
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener<T> listener) {
        this.listener = listener;
    }
}
