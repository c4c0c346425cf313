/*
 * Connects MapActivity's view fields to views found by id under a root view, and routes clicks on
 * the back view and the punch view to onViewClicked. The one-argument constructor uses the
 * activity window's decor view as that root. unbind may run only once: it nulls the fields,
 * detaches both click listeners and throws if called again.
 */
package com.sytalor.yanchuanjiaoyu.activity.attendance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.sytalor.yanchuanjiaoyu.R;

public class MapActivity_ViewBinding implements Unbinder {
  /**
   * A null value marks the bindings as already cleared.
   */
  private MapActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View rlMineMessageBackView;
  private View tvPunchButtonView;

  @UiThread
  public MapActivity_ViewBinding(MapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, the lookup fails with this description, so the layout
    // must contain every bound id.
    view = Utils.findRequiredView(source, R.id.rl_mine_message_back, "field 'rlMineMessageBack' and method 'onViewClicked'");
    target.rlMineMessageBack = Utils.castView(view, R.id.rl_mine_message_back, "field 'rlMineMessageBack'", RelativeLayout.class);
    rlMineMessageBackView = view;
    // The debouncing listener suppresses rapid repeat clicks before delegating to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_punchButton, "field 'tvPunchButton' and method 'onViewClicked'");
    target.tvPunchButton = Utils.castView(view, R.id.tv_punchButton, "field 'tvPunchButton'", TextView.class);
    tvPunchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_addressTitle, "field 'tvAddressTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any second call hits the exception above.
    this.target = null;

    target.rlMineMessageBack = null;
    target.mapView = null;
    target.tvAddress = null;
    target.tvPunchButton = null;
    target.tvAddressTitle = null;

    rlMineMessageBackView.setOnClickListener(null);
    rlMineMessageBackView = null;
    tvPunchButtonView.setOnClickListener(null);
    tvPunchButtonView = null;
  }
}
