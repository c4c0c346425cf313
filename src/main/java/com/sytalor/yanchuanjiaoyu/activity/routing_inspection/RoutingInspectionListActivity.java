/*
 * Shows two InspectionListFragment tabs in a segmented tab layout, both built with the record type
 * from the inspectionRecordType extra. When that type is 3 the tab strip is hidden and a title is
 * shown instead.
 */
package com.sytalor.yanchuanjiaoyu.activity.routing_inspection;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SegmentTabLayout;
import com.sytalor.yanchuanjiaoyu.R;

import java.util.ArrayList;

public class RoutingInspectionListActivity extends FragmentActivity {
    @BindView(R.id.tab_layout)
    SegmentTabLayout tabLayout;
    @BindView(R.id.back_button_in_routing_inspection_list_activity)
    ImageButton backButton;
    @BindView(R.id.title_for_record_from_me)
    TextView titleInRecordFromMe;

    /**
     * -1 when the extra is absent; passed unchanged to both fragments.
     */
    private int routingInspectionType;

    /**
     * Tab labels, in the same order as fragmentList.
     */
    private String[] titles = {"巡查记录", "整改记录"};

    private ArrayList<Fragment> fragmentList = new ArrayList<>();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The extra is read before binding; views are touched only in initialiseViews, after
        // ButterKnife.bind.
        routingInspectionType = intent.getIntExtra("inspectionRecordType",-1);
        setContentView(R.layout.activity_routing_inspection_list);
        ButterKnife.bind(this);

        initialiseViews();
    }

    private void initialiseViews() {

        // The first argument tells the two tabs apart (1 and 2), while both share
        // routingInspectionType.
        fragmentList.add(InspectionListFragment.newInstance(1, routingInspectionType));
        fragmentList.add(InspectionListFragment.newInstance(2, routingInspectionType));

        if(routingInspectionType == 3){
            tabLayout.setVisibility(View.GONE);
            titleInRecordFromMe.setVisibility(View.VISIBLE);

        }else {
            titleInRecordFromMe.setVisibility(View.GONE);
            tabLayout.setVisibility(View.VISIBLE);
        }

        // Runs for every type, so both fragments are set up in the record_source container even
        // when the strip is hidden.
        tabLayout.setTabData(titles, RoutingInspectionListActivity.this, R.id.record_source, fragmentList);


        backButton.setOnClickListener(v -> finish());

    }


}
