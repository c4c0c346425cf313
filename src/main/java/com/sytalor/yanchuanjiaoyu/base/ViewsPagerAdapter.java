/*
 * Pager adapter over a fixed list of ready-made views, with one title per view. The pager adds and
 * removes the stored views themselves rather than building new pages.
 */
package com.sytalor.yanchuanjiaoyu.base;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ViewsPagerAdapter extends PagerAdapter {
    List<View> views = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    /**
     * The views and titles lists stay in step by index, so each view must be added together with
     * its title.
     */
    public void addView(View view, String title) {
        views.add(view);
        titles.add(title);
    }


    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the stored view for this position. The same view can be added again when the
        // pager needs it back.
        container.removeView(views.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because instantiateItem returns the view itself as the key
        // object.
        return view == object;
    }


}
