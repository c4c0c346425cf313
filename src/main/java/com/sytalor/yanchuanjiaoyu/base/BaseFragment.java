/*
 * Common base for fragments: it holds a log tag taken from the runtime class name, a title
 * returned by getTitle, and a backable flag. onBack does nothing here and is a hook for
 * subclasses. isBackable returns the field and does not consult the abstract backable().
 */
package com.sytalor.yanchuanjiaoyu.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment {
    /**
     * Uses the runtime class, so inside a BaseRecyclerFragment this is "BaseRecyclerFragment".
     */
    protected String TAG = getClass().getSimpleName();
    protected  String title;
    public boolean backable = false;
    ProgressDialog dialog;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Defers to Fragment. Subclasses inflate their own layout.
        return super.onCreateView(inflater, container, savedInstanceState);
    }
    public abstract boolean backable();
    public boolean isBackable(){
        return backable;
    }
    public void onBack(){

    }

    public String getTitle() {
        return title;
    }
}
