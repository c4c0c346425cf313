/*
 * Binds the list activity's back button, tab layout and title views by resource id, and clears
 * them on unbind.
 */
package com.sytalor.yanchuanjiaoyu.activity.routing_inspection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.sytalor.yanchuanjiaoyu.R;

public class RoutingInspectionListActivity_ViewBinding implements Unbinder {
  private RoutingInspectionListActivity target;

  @UiThread
  public RoutingInspectionListActivity_ViewBinding(RoutingInspectionListActivity target) {
    // Searches the activity's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoutingInspectionListActivity_ViewBinding(RoutingInspectionListActivity target,
      View source) {
    this.target = target;

    // A missing id or a view of another type fails here with a message naming the field.
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button_in_routing_inspection_list_activity, "field 'backButton'", ImageButton.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SegmentTabLayout.class);
    target.titleInRecordFromMe = Utils.findRequiredViewAsType(source, R.id.title_for_record_from_me, "field 'titleInRecordFromMe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoutingInspectionListActivity target = this.target;
    // Unbinding twice throws; the first call nulls target and all three view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.tabLayout = null;
    target.titleInRecordFromMe = null;
  }
}
