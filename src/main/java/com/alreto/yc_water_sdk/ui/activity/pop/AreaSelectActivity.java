/*
 * A bottom pop-up with two wheels for picking a province and a city, read from the bundled
 * "area.json". `initJsonData` fills the province names and codes in parallel lists. It also maps
 * each province name to its city names (`hashMap1`) and to its city codes (`hashMapCode`), both in
 * the same order. Joining the province wheel to the city wheel through `hashMap1` swaps the city
 * list when the province changes. Confirming returns the province, the city and the city's code
 * with `RESULT_OK`.
 */
package com.alreto.yc_water_sdk.ui.activity.pop;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.gson.Gson;
import com.wx.wheelview.widget.WheelView;
import com.alreto.yc_water_sdk.R;
import com.alreto.yc_water_sdk.bean.custom.MyJsonBean;
import com.alreto.yc_water_sdk.utils.GetJsonDataUtil;
import com.alreto.yc_water_sdk.utils.MyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public class AreaSelectActivity extends AppCompatActivity {


    Context context;
    /**
     * `list` and `list_code` are parallel by index: entry i of each describes the same province.
     */
    List<String> list;
    List<String> list_code;
    ArrayList<String> CityList;
    ArrayList<String> CityList_code;
    /**
     * Both maps are keyed by province name; a later province with the same name replaces the
     * earlier entry.
     */
    HashMap<String, List<String>> hashMap1 = new HashMap<>();
    HashMap<String, List<String>> hashMapCode = new HashMap<>();
    private WheelView wheelView, wheelView2;
    TextView tvCancel, tvSure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yc_activity_area_select);
        initView();
        initListener();
        // Stretches the window to the full display width and anchors it to the bottom; a touch
        // outside closes it.
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = d.getWidth();
        p.alpha = 1.0f;
        getWindow().setAttributes(p);
        getWindow().setGravity(Gravity.BOTTOM);
        setFinishOnTouchOutside(true);
    }

    private void initView() {
        context = this;
        list = new ArrayList<>();
        list_code = new ArrayList<>();
        wheelView = findViewById(R.id.wheelProvince);
        wheelView2 = findViewById(R.id.wheelCity);
        tvCancel = findViewById(R.id.tvCancel);
        tvSure = findViewById(R.id.tvSure);
        MyUtils.setWheelStyle(wheelView);
        MyUtils.setWheelStyle(wheelView2);
        // Must run before the wheels get their data, since it fills `list`. `area.json` must yield
        // at least one province, or `list.get` fails.
        initJsonData();
        wheelView.setWheelData(list);
        // The city wheel starts with the cities of the province selected at start-up.
        wheelView2.setWheelData(hashMap1.get(list.get(wheelView.getSelection())));
        wheelView.join(wheelView2);
        wheelView.joinDatas(hashMap1);
    }

    private void initListener() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String selectedProvince = ((String) wheelView.getSelectionItem());
                String selectedCity = ((String) wheelView2.getSelectionItem());
                // The province at the first wheel's position gives its city-code list, which the
                // second wheel's position indexes. For example, positions 0 and 2 give the third
                // city code of the first province.
                String code = hashMapCode.get(list.get(wheelView.getCurrentPosition())).get(wheelView2.getCurrentPosition());
                Log.v("selected", selectedProvince + selectedCity + list_code.get(wheelView.getCurrentPosition()) + code);
                setResult(RESULT_OK, getIntent().putExtra("code", code).putExtra("province", selectedProvince).putExtra("city", selectedCity));
                finish();
            }
        });
    }

    private void initJsonData() {
        GetJsonDataUtil util = new GetJsonDataUtil();
        String json = util.getJson(this, "area.json");
        // This local `list` holds the parsed beans and hides the field; `this.list` is the field
        // of province names.
        ArrayList<MyJsonBean> list = parseData(json);
        for (MyJsonBean bean : list) {
            this.list.add(bean.getArea_name());
            list_code.add(bean.getArea_code());
        }
        for (int i = 0; i < list.size(); i++) {
            // New lists for each province, so each map entry owns its own list rather than sharing
            // one.
            CityList = new ArrayList<>();
            CityList_code = new ArrayList<>();
            for (int j = 0; j < list.get(i).getProvide().size(); j++) {
                String name = list.get(i).getProvide().get(j).getArea_name();
                String code = list.get(i).getProvide().get(j).getArea_code();
                CityList.add(name);
                CityList_code.add(code);
            }
            hashMap1.put(this.list.get(i), CityList);
            hashMapCode.put(this.list.get(i), CityList_code);
        }
    }

    /**
     * Parses a JSON array by turning each element back into a string for Gson. Any exception stops
     * the loop and returns what was parsed so far, which is an empty list for malformed input. A
     * non-object element makes `optJSONObject` return null, and that also ends parsing.
     */
    public ArrayList<MyJsonBean> parseData(String result) {
        ArrayList<MyJsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                MyJsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), MyJsonBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return detail;
    }

    @Override
    public void finish() {
        super.finish();
        // Plays the slide-out animation after every way of closing: cancel, confirm or an outside
        // touch.
        overridePendingTransition(R.anim.anim_f100_0, R.anim.anim_0_100);
    }
}
