/*
 * Shows attendance spots on a map and decides, from live location fixes, whether the user may
 * punch in. Spot coordinates, a radius and a time type arrive through the launching Intent;
 * onCreate then builds the notice dialog, reads these extras, sets up the map and draws a marker
 * and a radius circle for each spot. Enabling my-location makes the map call activate, which
 * starts a high-accuracy location client whose fixes reach onLocationChanged. Each successful fix
 * measures the distance to every spot, updates the labels and the in-range flag, and restyles the
 * punch button. A punch click, once GPS is on and an in-range spot is known, posts the fix to the
 * server and finishes with result code 10.
 */
package com.sytalor.yanchuanjiaoyu.activity.attendance;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.base.BaseActivity;
import com.sytalor.yanchuanjiaoyu.bean.Bean8002;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.util.GPS_Presenter;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//查看打卡地点地图
public class MapActivity extends BaseActivity implements LocationSource, AMapLocationListener {
    @BindView(R.id.rl_mine_message_back)
    RelativeLayout rlMineMessageBack;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_addressTitle)
    TextView tvAddressTitle;
    @BindView(R.id.tv_punchButton)
    TextView tvPunchButton;


    private AMap aMap;//地图对象
    MyLocationStyle myLocationStyle;
    LocationSource.OnLocationChangedListener mListener;//定位监听器
    AMapLocationClient mlocationClient;//定位服务类
    AMapLocationClientOption mLocationOption;
    private AMapLocation amapLocation;

    /**
     * Spot coordinates in Intent order; each fix builds a list of in-range flags whose indexes
     * line up with this list.
     */
    private List<LatLng> points = new ArrayList<>();
    /**
     * True only when the latest successful fix lay within radiu metres of at least one spot; the
     * punch click does nothing while it is false.
     */
    private boolean loactionState = false;
    /**
     * Attendance radius in metres from the Intent; it is 0 when the extra is absent, so only a fix
     * exactly on a spot would count.
     */
    private int radiu;
    /**
     * Sent as timeType in the punch request; it is 1 when the extra is missing.
     */
    private int type = 1;//是否为上下班班打卡
    /**
     * The spot counted as in range on a fix; when several are in range it ends as the one latest
     * in the list. It is sent as the reference point of a punch.
     */
    private DPoint defaultDPoint;

    private GPS_Presenter gps_presenter;
    private AlertDialog alertDialog;
    /**
     * Message label inside the notice dialog, set just before the dialog is shown.
     */
    private TextView tvMessage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);
        // The MapView must get the saved state before getMap is used in initMap.
        mapView.onCreate(savedInstanceState);

        // initData must run before initMarks because it fills points and radiu, and initMap must
        // run before it because it sets aMap.
        initView();
        initData();
        initMap();
        initMarks();
    }

    private void initView() {
        // The dialog is built once here and reused for every notice.
        alertDialog = new AlertDialog.Builder(this, R.style.NoBackGroundDialog).create();

        View view = LayoutInflater.from(MapActivity.this).inflate(R.layout.notice_dialog_view, null);
        alertDialog.setView(view);
        view.findViewById(R.id.tv_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        tvMessage = view.findViewById(R.id.tv_message);
    }

    private void initData() {
        gps_presenter = new GPS_Presenter(this);

        // If the list extra is absent, points stays empty: no markers are drawn and every fix
        // reports out of range.
        List<Bean8002.DataBean.AttendanceTemplateBean.SpotsBean> listSpot = (List<Bean8002.DataBean.AttendanceTemplateBean.SpotsBean>) getIntent().getSerializableExtra("list");
        radiu = getIntent().getIntExtra("radiu", 0);
        type = getIntent().getIntExtra("timeType", 1);
        if (listSpot == null) {
            return;
        }
        for (int i = 0; i < listSpot.size(); i++) {
            // Coordinates pass through Float, so they keep only float precision (about 7
            // significant digits).
            points.add(new LatLng(Float.valueOf(listSpot.get(i).getLatitude()), Float.valueOf(listSpot.get(i).getLongitude())));
        }
    }

    private void initMap() {
        //初始化地图
        aMap = mapView.getMap();
        myLocationStyle = new MyLocationStyle();
        //初始化定位蓝点样式类

        Bitmap bMap = BitmapFactory.decodeResource(getResources(), R.drawable.location);

        // Both the border and the fill have alpha 0, so the accuracy circle around the user's dot
        // is invisible.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        // 设置圆形的填充颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));

        BitmapDescriptor des = BitmapDescriptorFactory.fromBitmap(bMap);
        myLocationStyle.myLocationIcon(des);
        myLocationStyle.myLocationType(5);
        // Sets only the zoom; the first successful fix later moves the camera to the nearest spot.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));

        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setLocationSource(this);//设置定位监听
        // This triggers activate, which starts location updates.
        aMap.setMyLocationEnabled(true);// 可触发定位并显示当前位置
    }

    private void initMarks() {
        //打点
        BitmapDescriptor des = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ding));

        for (int i = 0; i < points.size(); i++) {
            MarkerOptions options = new MarkerOptions();
            options.position(points.get(i));
            options.icon(des);
            aMap.addMarker(options);

            // The circle's radius is in metres and equals radiu, the same bound the distance test
            // in onLocationChanged uses.
            aMap.addCircle(new CircleOptions()
                    .center(points.get(i))
                    .radius(radiu)
                    .strokeColor(Color.argb(100, 105, 186, 213))
                    .fillColor(Color.argb(22, 105, 186, 213))
                    .strokeWidth(10));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //保存地图当前的状态
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        // The listener is replaced on every call, but the client is created and started only while
        // mlocationClient is null.
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            //启动定位
            mlocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        // Also releases the GPS helper here, not in onDestroy.
        gps_presenter.onDestroy();
        // Cleared so that a later activate builds and starts a fresh client.
        mlocationClient = null;
    }

    /**
     * Set to false after the first successful fix, so the camera jumps to the nearest spot only
     * once.
     */
    private boolean isFirst = true;

    @Override
    public void onLocationChanged(AMapLocation location) {
        // One flag per spot, in the same order as points.
        List<Boolean> listState = new ArrayList<>();

        // Fixes that arrive while mListener is null, before activate or after deactivate, are
        // dropped.
        if (mListener != null && location != null) {
            if (location != null && location.getErrorCode() == 0) {
                mListener.onLocationChanged(location);// 显示系统小蓝点

                DPoint myPoint = null;
                try {
                    myPoint = new DPoint(location.getLatitude(), location.getLongitude());

                } catch (Exception e) {

                    e.printStackTrace();
                }

                DPoint beanPoint;
                float finalDistance = 0;
                int near = 0;
                // Example with radiu 50 and spots at 120 m and 40 m: the flags are [false, true],
                // defaultDPoint becomes the second spot, near is 1 and finalDistance is 40.
                for (int i = 0; i < points.size(); i++) {
                    beanPoint = new DPoint(points.get(i).latitude, points.get(i).longitude);
                    float distance = CoordinateConverter.calculateLineDistance(beanPoint, myPoint);
                    if (distance <= Float.valueOf(radiu)) {
                        listState.add(true);
                        defaultDPoint = beanPoint;
                    } else {
                        listState.add(false);
                    }
                    // 记录最近的打卡地点
                    if (i == 0 || finalDistance > distance) {
                        finalDistance = distance;
                        near = i;
                    }
                }


                int count = 0;
                if (isFirst) {
                    if (points.size() != 0) {
                        LatLng geoMap = points.get(near);
                        aMap.moveCamera(CameraUpdateFactory.changeLatLng(geoMap));
                    }
                    isFirst = false;
                }
                // Shows the distance to the nearest spot, truncated to whole metres; with no spots
                // it reads 0 because finalDistance stays 0.
                tvAddress.setText("考勤范围" + (int) finalDistance + "米");
                tvAddressTitle.setText("我的位置：距离");

                for (int i = 0; i < listState.size(); i++) {
                    if (listState.get(i)) {
                        count++;
                    }
                }

                // Kept for requestPunch, which reads its coordinates and street.
                amapLocation = location;


                // Any in-range spot clears the distance text and marks the user as inside.
                if (count > 0) {
                    loactionState = true;
                    tvAddress.setText("");
                    tvAddressTitle.setText("我的位置：在考勤范围内");
                } else {
                       loactionState = false;
                }
                // The button is restyled on every successful fix.
                checkCanPunch();
            } else {
                // A failed fix is only logged; loactionState, the labels and the button keep their
                // previous values.
                String errText = "定位失败," + location.getErrorCode() + ": " + location.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    private void checkCanPunch() {
        // The button's look follows the flag; onViewClicked checks the same flag again before
        // punching.
        if (loactionState) {
            tvPunchButton.setText("正常打卡");
            tvPunchButton.setBackgroundResource(R.drawable.blue_button_bg);
        } else {
            tvPunchButton.setText("外勤：无法打卡");
            tvPunchButton.setBackgroundResource(R.drawable.gray_button_bg);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // The client is destroyed here as well because deactivate may not have run before the
        // activity ends.
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
    }

    @OnClick({R.id.rl_mine_message_back, R.id.tv_punchButton})
    public void onViewClicked(View view) {
        // Both clicks arrive through the view binding's listeners.
        switch (view.getId()) {
            case R.id.rl_mine_message_back://退出
                finish();
                break;
            case R.id.tv_punchButton://打卡按钮


                if (!loactionState) {
                    ;
                } else {
                    // The checks run in order: GPS must be on, then a reference spot must exist;
                    // either failure returns before any request is sent.
                    if (!gps_presenter.gpsIsOpen()) {
                        //未开启GPS定位弹窗
                        tvMessage.setText("未开启GPS定位，请在设置中开启后重试");
                        alertDialog.show();
                        return;
                    }
                    if (defaultDPoint == null) {
                        Toast.makeText(this, "无默认办公地点", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    requestPunch();
                }
                break;
        }
    }

    private void requestPunch() {
        // A put failure is only printed; the request is still sent with whatever fields were
        // added.
        JSONObject obj = new JSONObject();
        try {
            obj.put("latitude", amapLocation.getLatitude());
            obj.put("longitude", amapLocation.getLongitude());
            obj.put("latitudeDF", defaultDPoint.getLatitude());
            obj.put("longitudeDF", defaultDPoint.getLongitude());
            obj.put("name", amapLocation.getStreet() + amapLocation.getStreetNum());
            obj.put("timeType", type);
            // The request type is fixed at 2 for this screen.
            obj.put("type", 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Sends the JSON as request 8001. When the callback's setData runs, the activity toasts
        // success, returns result code 10 to its caller and closes.
        MyHttpUtils.netWork(this, "8001", obj.toString(), new AESdecodeCallBack() {
            @Override
            public void setData(String data) {
                super.setData(data);
                Toast.makeText(MapActivity.this, "打卡成功", Toast.LENGTH_SHORT).show();
                setResult(10);
                finish();
            }
        });
    }
}
