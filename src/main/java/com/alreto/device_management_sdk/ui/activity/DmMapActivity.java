/*
 * Shows water organizations as markers on an AMap map and keeps the camera on the user's location
 * until the user touches the map. initList clears the markers, fetches organizations with the
 * current agent and name filters, and places one marker per result that carries its bean. Tapping
 * a marker's info window exchanges that bean's proxy token through DeviceManager.goToDm and then
 * opens DmPlatformTabActivity. The MapView receives the activity's create, resume, pause,
 * save-state and destroy calls, as the map SDK requires.
 */
package com.alreto.device_management_sdk.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.google.gson.Gson;
import com.alreto.device_management_sdk.R;
import com.alreto.device_management_sdk.base.BaseActivity;
import com.alreto.device_management_sdk.bean.request.GoToDmRequest;
import com.alreto.device_management_sdk.bean.request.UnitsRequest;
import com.alreto.device_management_sdk.bean.result.GoToDmResult;
import com.alreto.device_management_sdk.bean.result.UnitsResult;
import com.alreto.device_management_sdk.dm_api.DeviceManager;
import com.alreto.device_management_sdk.dm_api.DmCallback;
import com.alreto.device_management_sdk.dm_api.YcException;
import com.alreto.device_management_sdk.utils.ShowSP;

import java.util.ArrayList;
import java.util.List;

public class DmMapActivity extends BaseActivity{
    MapView mapView = null;
    ImageView ivBack;
    AMap aMap;
    UnitsRequest request = new UnitsRequest();
    List<UnitsResult.WaterOrganizationListBean> unitList = new ArrayList<>();
    EditText etSearch;
    /**
     * True until the first map touch; nothing sets it back, so once the user touches the map the
     * camera stops tracking the location for the rest of this activity.
     */
    boolean followMove = true;
    /**
     * 地图定位
     */
    AMapLocationClient mlocationClient;
    AMapLocationClientOption mLocationOption;
    LocationSource.OnLocationChangedListener mListener;
    MyLocationStyle myLocationStyle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dm_map);
        super.onCreate(savedInstanceState);
        initMap(savedInstanceState);
    }

    @Override
    public void initView() {
        bindView();
        // 0 is treated as no agent: the agent filter is set only for a non-zero stored id.
        int agentId = ShowSP.getInstance(mContext).getInt("dmAgentId",0);
        if (agentId!=0){
            request.setAgentId(agentId);
        }
    }

    private void initMap(Bundle savedInstanceState) {
        // The MapView must receive onCreate with the saved state before getMap is used.
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        //自动获取定位
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(5);
        // A location fix every 2000 ms, each one delivered to the change listener below.
        myLocationStyle.interval(2000);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        //定位变化监听器
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                if (followMove){
                    // Recenters on each fix while following is on.
                    aMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(),location.getLongitude())));
                }
            }
        });
        //检测地图的手势移动操作
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                if (followMove){
                    // Any touch, even a tap, ends following.
                    followMove = false;
                }

            }
        });
    }

    private void bindView() {
        ivBack = findViewById(R.id.ivBack);
        mapView = findViewById(R.id.mapView);
        etSearch = findViewById(R.id.etSearch);
    }

    @Override
    public void initData() {
        initList();
    }

    private void clearMarkers(){
        if (aMap!=null){
            aMap.clear();
        }
    }

    private void initList() {
        // Clears both the data and the map's markers before the request, so a new search replaces
        // the previous results instead of adding to them.
        unitList.clear();
        clearMarkers();
        DeviceManager.getUnits(request, new DmCallback<UnitsResult>() {
            @Override
            public void onSuccess(UnitsResult result) {
                if (result.getWaterOrganizationList()!=null&&result.getWaterOrganizationList().size()>0){
                    unitList.addAll(result.getWaterOrganizationList());
                    for (UnitsResult.WaterOrganizationListBean bean : unitList) {
                        MarkerOptions options = new MarkerOptions();
                        // Coordinates arrive as strings and are parsed here.
                        options.position(new LatLng(Double.parseDouble(bean.getLatitude()),Double.parseDouble(bean.getLongitude())));
                        options.title(bean.getOrganizationName());
                        options.icon(BitmapDescriptorFactory.fromBitmap(
                                BitmapFactory.decodeResource(getResources(), R.drawable.located)));
                        // The bean is stored on the marker so the info-window handler can read its
                        // token and organization id.
                        aMap.addMarker(options).setObject(bean);
                        AMap.OnMarkerClickListener listener = new AMap.OnMarkerClickListener() {

                            @Override
                            public boolean onMarkerClick(Marker marker) {//点击marker时的回调
                                // Returning false keeps the map's default marker handling, which
                                // shows the info window that leads on to the platform.
                                return false;
                            }
                        };
                        // Set once per bean, each call replacing the last; one handler serves all
                        // markers because it reads the bean from the tapped marker.
                        aMap.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {
                            @Override
                            public void onInfoWindowClick(Marker marker) {
                                UnitsResult.WaterOrganizationListBean object = (UnitsResult.WaterOrganizationListBean) marker.getObject();
                                goToDeviceManager(object.getUserProxyToken(),object.getOrganizationId()+"");
                            }
                        });
                        aMap.setOnMarkerClickListener(listener);
                    }
                }
            }

            @Override
            public void onError(YcException e) {

            }
        });
    }

    /**
     * Exchanges the organization's proxy token for platform data and passes that data on as JSON
     * under "bean", together with the organization id, to DmPlatformTabActivity.
     */
    private void goToDeviceManager(String userProxyToken,String organizationId) {
        DeviceManager.goToDm(new GoToDmRequest(userProxyToken), new DmCallback<GoToDmResult>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(GoToDmResult result) {
                mContext.startActivity(new Intent(mContext,DmPlatformTabActivity.class)
                        .putExtra("bean",new Gson().toJson(result))
                        .putExtra("organizationId",organizationId));
            }

            @Override
            public void onError(YcException e) {

            }
        });
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action reloads, and the trimmed text, possibly empty, becomes
                // the name filter; returning false leaves the editor's own handling in place.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    request.setOrganizationName(etSearch.getText().toString().trim());
                    initList();
                }
                return false;
            }
        });
    }

    /**
     * This and the overrides below forward each lifecycle event to the MapView after the
     * activity's own handling.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
