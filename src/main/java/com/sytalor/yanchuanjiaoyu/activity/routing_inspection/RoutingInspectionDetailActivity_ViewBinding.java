/*
 * Generated ButterKnife binding for the detail activity. The constructor looks up each view by id
 * in the source view, which is the window's decor view when none is given, and writes it into the
 * activity's matching field. unbind clears the same fields so the activity no longer refers to its
 * views. Construction has to happen before any bound field is read, and unbind may be called only
 * once.
 */
package com.sytalor.yanchuanjiaoyu.activity.routing_inspection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytalor.yanchuanjiaoyu.R;

public class RoutingInspectionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private RoutingInspectionDetailActivity target;

  @UiThread
  public RoutingInspectionDetailActivity_ViewBinding(RoutingInspectionDetailActivity target) {
    // Passing the decor view makes the whole window's view hierarchy the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoutingInspectionDetailActivity_ViewBinding(RoutingInspectionDetailActivity target,
      View source) {
    this.target = target;

    // If the id is missing, the required lookups throw IllegalStateException naming the field from
    // the quoted description; the typed form also throws when the view has a different class.
    target.noDataView = Utils.findRequiredView(source, R.id.no_data_view, "field 'noDataView'");
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button_in_routing_inspection_history_detail, "field 'backButton'", ImageButton.class);
    target.inspectionDetailTitle = Utils.findRequiredViewAsType(source, R.id.inspection_detail_title, "field 'inspectionDetailTitle'", TextView.class);
    target.updatePersonAvatar = Utils.findRequiredViewAsType(source, R.id.record_update_person_avatar, "field 'updatePersonAvatar'", ImageView.class);
    target.updatePersonAndRecordType = Utils.findRequiredViewAsType(source, R.id.record_update_person_name_and_record_type, "field 'updatePersonAndRecordType'", TextView.class);
    target.updateDate = Utils.findRequiredViewAsType(source, R.id.inspection_date, "field 'updateDate'", TextView.class);
    target.updateTime = Utils.findRequiredViewAsType(source, R.id.inspection_time, "field 'updateTime'", TextView.class);
    target.inspectionPerson = Utils.findRequiredViewAsType(source, R.id.inspection_person, "field 'inspectionPerson'", TextView.class);
    target.inspectionContent = Utils.findRequiredViewAsType(source, R.id.inspection_detail, "field 'inspectionContent'", TextView.class);
    target.pictureList = Utils.findRequiredViewAsType(source, R.id.inspection_pictures_list, "field 'pictureList'", RecyclerView.class);
    target.inspectionLocation = Utils.findRequiredViewAsType(source, R.id.inspection_position, "field 'inspectionLocation'", TextView.class);
    target.noPicturesHint = Utils.findRequiredViewAsType(source, R.id.show_no_pictures, "field 'noPicturesHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoutingInspectionDetailActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so afterwards the binder itself holds no
    // reference to the activity.
    this.target = null;

    target.noDataView = null;
    target.mainLayout = null;
    target.backButton = null;
    target.inspectionDetailTitle = null;
    target.updatePersonAvatar = null;
    target.updatePersonAndRecordType = null;
    target.updateDate = null;
    target.updateTime = null;
    target.inspectionPerson = null;
    target.inspectionContent = null;
    target.pictureList = null;
    target.inspectionLocation = null;
    target.noPicturesHint = null;
  }
}
