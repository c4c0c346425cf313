/*
 * Hosts the three main tab fragments in one container and switches among them with hide/show
 * transactions. onCreate either finds the fragments the framework restored under the tags "home",
 * "circle" and "mine" or, when any is missing, creates and adds all three with only home shown.
 * onClick then routes each tab label to showFragment and selectTab. currentFragment is the one
 * piece of shared state: showFragment hides it before showing the chosen fragment, so it has to
 * name the fragment that is actually visible.
 */
package com.sytalor.yanchuanjiaoyu.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.base.BaseActivity;
import com.sytalor.yanchuanjiaoyu.fragment.friendcircle.FriendCircleFragment;
import com.sytalor.yanchuanjiaoyu.fragment.home.HomeFragment;
import com.sytalor.yanchuanjiaoyu.fragment.mine.MineFragment;

/**
 * The teacher's main screen: the home, friend circle and mine tabs. All three fragments stay
 * added; a tab is switched by hiding the shown one and showing the chosen one, so each keeps its
 * state (and HomeFragment refreshes in onHiddenChanged when it comes back).
 */
public class TabActivity extends BaseActivity implements View.OnClickListener {
    private HomeFragment homeFragment;
    private FriendCircleFragment friendCircleFragment;
    private MineFragment mineFragment;
    /**
     * The fragment now shown. showFragment hides this one, so if it did not match what is visible,
     * two fragments would end up shown together.
     */
    private Fragment currentFragment;
    private TextView tvTabHome, tvTabCircle, tvTabMine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab);
        tvTabHome = findViewById(R.id.tv_tab_home);
        tvTabCircle = findViewById(R.id.tv_tab_circle);
        tvTabMine = findViewById(R.id.tv_tab_mine);
        tvTabHome.setOnClickListener(this);
        tvTabCircle.setOnClickListener(this);
        tvTabMine.setOnClickListener(this);

        // After a restore the fragment manager has already re-added the tagged fragments, so
        // adding new ones here would stack duplicates in fl_tab_content.
        if (savedInstanceState != null) {
            homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("home");
            friendCircleFragment = (FriendCircleFragment) getSupportFragmentManager().findFragmentByTag("circle");
            mineFragment = (MineFragment) getSupportFragmentManager().findFragmentByTag("mine");
        }
        // If even one restored fragment is missing, all three are made again, so the fields never
        // mix restored and new instances.
        if (homeFragment == null || friendCircleFragment == null || mineFragment == null) {
            homeFragment = new HomeFragment();
            friendCircleFragment = new FriendCircleFragment();
            mineFragment = new MineFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_tab_content, homeFragment, "home")
                    .add(R.id.fl_tab_content, friendCircleFragment, "circle")
                    .add(R.id.fl_tab_content, mineFragment, "mine")
                    .hide(friendCircleFragment)
                    .hide(mineFragment)
                    .commit();
            currentFragment = homeFragment;
        } else {
            // The restored hidden flags tell which tab was open: circle if it is shown, else mine
            // if it is shown, else home.
            currentFragment = !friendCircleFragment.isHidden() ? friendCircleFragment
                    : !mineFragment.isHidden() ? mineFragment : homeFragment;
        }
        // Highlights the label of whichever fragment ended up current, so the tab bar also matches
        // after a restore.
        selectTab(currentFragment == friendCircleFragment ? tvTabCircle
                : currentFragment == mineFragment ? tvTabMine : tvTabHome);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tab_home:
                showFragment(homeFragment);
                break;
            case R.id.tv_tab_circle:
                showFragment(friendCircleFragment);
                break;
            case R.id.tv_tab_mine:
                showFragment(mineFragment);
                break;
        }
        // Only the three labels get this listener, so the clicked view is one of them and the cast
        // holds.
        selectTab((TextView) v);
    }

    private void showFragment(Fragment fragment) {
        // Tapping the open tab again does nothing, which avoids hiding and then showing the same
        // fragment.
        if (fragment == currentFragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(currentFragment).show(fragment).commit();
        currentFragment = fragment;
    }

    private void selectTab(TextView selected) {
        // Exactly one label is selected and colored colorPrimary; the other two get textGary.
        for (TextView tab : new TextView[]{tvTabHome, tvTabCircle, tvTabMine}) {
            tab.setSelected(tab == selected);
            tab.setTextColor(getResources().getColor(tab == selected ? R.color.colorPrimary : R.color.textGary));
        }
    }

    /**
     * FriendCircleFragment asks for the camera and microphone through this activity, so the
     * answers arrive here and are handed to it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every result is passed on whatever its requestCode, so the fragment also receives
        // results of requests it did not make.
        friendCircleFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
