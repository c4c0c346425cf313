/*
 * Binds the history activity's view fields to their layout views and clears them again on unbind.
 * Each lookup goes by resource id, so the layout must contain every listed id with a matching view
 * type.
 */
package com.sytalor.yanchuanjiaoyu.activity.routing_inspection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytalor.yanchuanjiaoyu.R;

public class RoutingInspectionHistoryActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled; set to null by unbind to mark the binding as cleared.
   */
  private RoutingInspectionHistoryActivity target;

  @UiThread
  public RoutingInspectionHistoryActivity_ViewBinding(RoutingInspectionHistoryActivity target) {
    // Uses the window's decor view as the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoutingInspectionHistoryActivity_ViewBinding(RoutingInspectionHistoryActivity target,
      View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field when its id is missing or the
    // view has another type, so layout changes must keep these ids and types.
    target.placeNameTextView = Utils.findRequiredViewAsType(source, R.id.place_in_routing_inspection, "field 'placeNameTextView'", TextView.class);
    target.placeAvatarImageView = Utils.findRequiredViewAsType(source, R.id.place_avatar_in_routing_inspection, "field 'placeAvatarImageView'", ImageView.class);
    target.placeCodeTextView = Utils.findRequiredViewAsType(source, R.id.place_code_in_routing_inspection, "field 'placeCodeTextView'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'relativeLayout'", RelativeLayout.class);
    // noDataView is declared as a plain View, so it is looked up without a type check.
    target.noDataView = Utils.findRequiredView(source, R.id.no_data_view, "field 'noDataView'");
    target.inspectionContentTextView = Utils.findRequiredViewAsType(source, R.id.inspection_content, "field 'inspectionContentTextView'", TextView.class);
    target.inspectionHistoryList = Utils.findRequiredViewAsType(source, R.id.inspection_history_list, "field 'inspectionHistoryList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_to_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.addNewInspectionHistoryButton = Utils.findRequiredViewAsType(source, R.id.add_new_inspection_history, "field 'addNewInspectionHistoryButton'", Button.class);
    target.noInspectionDataHintTextView = Utils.findRequiredViewAsType(source, R.id.no_inspection_data_hint_text, "field 'noInspectionDataHintTextView'", TextView.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button_in_routing_inspection_history, "field 'backButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoutingInspectionHistoryActivity target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer refers to its views after unbinding.
    target.placeNameTextView = null;
    target.placeAvatarImageView = null;
    target.placeCodeTextView = null;
    target.relativeLayout = null;
    target.noDataView = null;
    target.inspectionContentTextView = null;
    target.inspectionHistoryList = null;
    target.swipeRefreshLayout = null;
    target.addNewInspectionHistoryButton = null;
    target.noInspectionDataHintTextView = null;
    target.backButton = null;
  }
}
