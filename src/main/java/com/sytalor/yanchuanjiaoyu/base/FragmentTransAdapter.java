/*
 * Turns a set of checkboxes into tabs. Each bound checkbox is tied to one fragment, and checking
 * it unchecks every other bound box and replaces the contents of the container whose id was given
 * to the constructor. Every listener reads the same shared list of boxes, which grows with each
 * bind call.
 */
package com.sytalor.yanchuanjiaoyu.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.ArrayList;

public class FragmentTransAdapter {
    private ArrayList<CheckBox> mCheckBoxes = new ArrayList<>();
    private FragmentManager mFragmentManager;
    private int fl_id;

    public FragmentTransAdapter(FragmentManager supportFragmentManager, int id) {
        mFragmentManager = supportFragmentManager;
        fl_id = id;
    }

    public void bindFragemnt(final CheckBox checkBox, final Fragment fragment, String tab) {
        // The fragment is first added by tag only, with no container, so it is attached to the
        // manager before it is ever shown.
        mFragmentManager.beginTransaction().add(fragment, tab).commit();
        checkBox.setText(tab);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Unchecking the other boxes fires their listeners with isChecked false, and
                    // those listeners do nothing, so there is no loop.
                    for (CheckBox box : mCheckBoxes) {
                        if (box != checkBox)
                            box.setChecked(false);
                    }
                    // Each bound checkbox shows the fragment it was bound with.
                    mFragmentManager.beginTransaction().replace(fl_id, fragment).commit();
                }
            }
        });
        // The box is registered after its listener is set, so any box bound later is still
        // unchecked when this box is checked.
        mCheckBoxes.add(checkBox);
    }
}
