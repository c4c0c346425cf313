/*
 * Binds the views of an AddInspectionActivity to its fields and sends clicks on four of those
 * views to the activity's handleClick, then reverses all of it in unbind. The constructor looks up
 * each view by id under the given root view and casts it to the field's type. findRequiredView
 * throws when an id is absent, so the layout must contain every view listed here. The four
 * clickable views are kept in fields so that unbind can detach their listeners. unbind may be
 * called only once for each binding, and after it the activity's view fields are null.
 */
package com.sytalor.yanchuanjiaoyu.activity.routing_inspection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalor.yanchuanjiaoyu.R;

public class AddInspectionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private AddInspectionActivity target;

  /**
   * This and the three fields below are kept only so that unbind can remove the click listeners
   * set on these views.
   */
  private View view7f090053;

  private View view7f0900c9;

  private View view7f0900e6;

  private View view7f0905f2;

  @UiThread
  public AddInspectionActivity_ViewBinding(AddInspectionActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set,
    // or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddInspectionActivity_ViewBinding(final AddInspectionActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and kept in the local view so a listener can be attached, then
    // cast to ImageButton; a different widget type in the layout fails here.
    target.backButton = Utils.castView(view = Utils.findRequiredView(source, R.id.back_button_in_add_inspection_activity, "field 'backButton' and method 'handleClick'"), R.id.back_button_in_add_inspection_activity, "field 'backButton'", ImageButton.class);
    this.view7f090053 = view;
    // DebouncingOnClickListener ignores a click that follows right after another, so a fast double
    // tap reaches handleClick once; handleClick receives the clicked view and must tell the four
    // sources apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    target.chooseRecordType = Utils.castView(view = Utils.findRequiredView(source, R.id.choose_record_type, "field 'chooseRecordType' and method 'handleClick'"), R.id.choose_record_type, "field 'chooseRecordType'", RelativeLayout.class);
    this.view7f0900c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    target.recordTypeText = Utils.findRequiredViewAsType(source, R.id.record_type, "field 'recordTypeText'", TextView.class);
    target.chooseRecordTypeButton = Utils.findRequiredViewAsType(source, R.id.choose_record_type_button, "field 'chooseRecordTypeButton'", ImageButton.class);
    target.inspectionContentEditText = Utils.findRequiredViewAsType(source, R.id.inspection_content, "field 'inspectionContentEditText'", EditText.class);
    // noDataView is looked up without a cast, so any View type is accepted for it.
    target.noDataView = Utils.findRequiredView(source, R.id.no_data_view, "field 'noDataView'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'scrollView'", ScrollView.class);
    target.locationTextView = Utils.findRequiredViewAsType(source, R.id.location_text, "field 'locationTextView'", TextView.class);
    target.chooseDepartment = Utils.castView(view = Utils.findRequiredView(source, R.id.department_select, "field 'chooseDepartment' and method 'handleClick'"), R.id.department_select, "field 'chooseDepartment'", RelativeLayout.class);
    this.view7f0900e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    target.departmentTextView = Utils.findRequiredViewAsType(source, R.id.department_text, "field 'departmentTextView'", TextView.class);
    target.approvalPersonList = Utils.findRequiredViewAsType(source, R.id.approval_person_list, "field 'approvalPersonList'", RecyclerView.class);
    target.chooseDepartmentButton = Utils.findRequiredViewAsType(source, R.id.choose_department_button, "field 'chooseDepartmentButton'", ImageButton.class);
    target.noApprovalPersons = Utils.findRequiredViewAsType(source, R.id.no_approval_persons, "field 'noApprovalPersons'", TextView.class);
    // The upload view has no field on the activity; it is held here only so its listener can be
    // detached later.
    view = Utils.findRequiredView(source, R.id.upload_inspection_record, "method 'handleClick'");
    this.view7f0905f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddInspectionActivity target = this.target;
    // A second unbind throws here rather than running again on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.chooseRecordType = null;
    target.recordTypeText = null;
    target.chooseRecordTypeButton = null;
    target.inspectionContentEditText = null;
    target.noDataView = null;
    target.scrollView = null;
    target.locationTextView = null;
    target.chooseDepartment = null;
    target.departmentTextView = null;
    target.approvalPersonList = null;
    target.chooseDepartmentButton = null;
    target.noApprovalPersons = null;

    // Removing the listeners drops the anonymous listeners, and the activity reference they
    // captured as target, from the views.
    view7f090053.setOnClickListener(null);
    view7f090053 = null;
    view7f0900c9.setOnClickListener(null);
    view7f0900c9 = null;
    view7f0900e6.setOnClickListener(null);
    view7f0900e6 = null;
    view7f0905f2.setOnClickListener(null);
    view7f0905f2 = null;
  }
}
