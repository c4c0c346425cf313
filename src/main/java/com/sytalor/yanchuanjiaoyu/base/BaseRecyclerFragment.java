/*
 * Shows a caller-supplied BaseQuickAdapter in a vertical RecyclerView under a toolbar with a back
 * icon and a title. The adapter and title arrive through the constructor, and the instance is
 * retained. onCreateView inflates the layout, binds the RecyclerView and attaches the adapter.
 * onDestroyView releases the bindings. Both the back icon and onBack finish the host activity.
 */
package com.sytalor.yanchuanjiaoyu.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytalor.yanchuanjiaoyu.R;

@SuppressLint("ValidFragment")
public  class BaseRecyclerFragment extends BaseToolbarFragment {
    /**
     * Shadows the inherited title fields. setToolbar shows this one, while getTitle() returns
     * BaseFragment's, which this class never sets.
     */
    String title;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    BaseQuickAdapter adapter;
    Unbinder unbinder;

    /**
     * Used when the system re-creates the fragment. adapter stays null then, which onCreateView
     * checks.
     */
    public BaseRecyclerFragment() {
    }

    @SuppressLint("ValidFragment")
    public BaseRecyclerFragment(BaseQuickAdapter adapter,String title) {
        this.adapter = adapter;
        this.title = title;
        // adapter and title cannot be saved in a Bundle: this instance is kept across a rotation.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.toolbar_recycler, container, false);
        if (adapter == null) {
            // Rebuilt by the system after the process died: the caller's list is gone.
            getActivity().finish();
        }
        // Binding and setup still run after finish(). With a null adapter the list is just empty
        // until the activity closes.
        unbinder = ButterKnife.bind(this, view);
        // Vertical linear list in the host activity's context.
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycler.setAdapter(adapter);
        return view;
    }

    @Override
    public void onBack() {
        // Reached from the back icon set up by enableBackIcon in BaseToolbarFragment.
        getActivity().finish();
        super.onBack();
    }

    @Override
    public void setToolbar() {
        // BaseToolbarFragment calls this from onViewCreated, after the toolbar views have been
        // looked up.
        enableBackIcon();
        setTitle(title);
    }

    @Override
    public boolean backable() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls mRecycler, so the list cannot be touched after the view is gone.
        unbinder.unbind();
    }
}
