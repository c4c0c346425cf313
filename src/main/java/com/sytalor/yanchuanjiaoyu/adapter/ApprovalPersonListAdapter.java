/*
 * Binds approver rows for an inspection record, each with a name, a department badge and a round
 * avatar that cross-fades in. The badge text and colour come from a static table indexed by the
 * approver's type. The avatar loads the business icon URL, or a random placeholder drawable when
 * the URL is empty.
 */
package com.sytalor.yanchuanjiaoyu.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.bean.routing_inspection_history.SchoolWorkCheckApprover;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ApprovalPersonListAdapter extends BaseQuickAdapter<SchoolWorkCheckApprover, BaseViewHolder> {

    /**
     * Indexed by type minus one, so convert only works for types 1 to 3; any other type makes get
     * throw. Types 1 and 2 share department_color1.
     */
    public static final List<ApprovalPersonItemHelper> departmentList = new ArrayList<ApprovalPersonItemHelper>() {{
        add(new ApprovalPersonItemHelper(1, "用户", R.color.department_color1));
        add(new ApprovalPersonItemHelper(2, "用户组", R.color.department_color1));
        add(new ApprovalPersonItemHelper(3, "领导", R.color.department_color2));
    }};

    /**
     * Five placeholder avatars, matching the bound of random.nextInt(5) below, which yields 0 to
     * 4.
     */
    public static final List<Integer> drawableList = new ArrayList<Integer>() {{
        add(R.drawable.p1);
        add(R.drawable.p2);
        add(R.drawable.p3);
        add(R.drawable.p4);
        add(R.drawable.p5);
    }};

    /**
     * The caller supplies the row layout, which must contain the approval_person_avatar,
     * approval_person_name and approval_person_department ids.
     */
    public ApprovalPersonListAdapter(int layoutResId, @Nullable List<SchoolWorkCheckApprover> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolWorkCheckApprover item) {
        ImageView avatar = helper.getView(R.id.approval_person_avatar);
        TextView department = helper.getView(R.id.approval_person_department);

        // Worked example: type 3 reads index 2, giving the third label and department_color2.
        // getColor turns that colour resource into a colour value before it becomes the badge
        // background.
        helper
                .setText(R.id.approval_person_name, item.getBusinessName())
                .setText(R.id.approval_person_department, departmentList.get(item.getType() - 1).getDepartment())
                .setBackgroundColor(R.id.approval_person_department, mContext.getResources().getColor(departmentList.get(item.getType() - 1).getColorRes()));

        // A new random placeholder is drawn on every bind, so the same approver may get a
        // different avatar each time its row is rebound.
        if (TextUtils.isEmpty(item.getBusinessIconUrl())) {
            Random random = new Random();
            Glide.with(mContext)
                    .load(drawableList.get(random.nextInt(5)))
                    .apply(new RequestOptions().transform(new CircleCrop()))
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .into(avatar);
        } else {

            Glide.with(mContext)
                    .load(item.getBusinessIconUrl())
                    .apply(new RequestOptions().transform(new CircleCrop()))
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .into(avatar);
        }


    }
}
