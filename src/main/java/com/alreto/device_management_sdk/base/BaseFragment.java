/*
 * Base fragment that defers setup until the host activity exists: after onActivityCreated it calls
 * initData and then initListener. onCreateView keeps the default behavior. initView receives a
 * root view and is not called from this class.
 */
package com.alreto.device_management_sdk.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment {
    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        initListener();
    }

    protected abstract void initData();

    protected abstract void initView(View rootView);

    protected abstract void initListener();

}
