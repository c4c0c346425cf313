/*
 * Gives subclasses a fixed setup order: the framework's onCreateView returns whatever initView()
 * builds, and initData() runs later in onActivityCreated, so data loading can rely on the
 * subclass's views already existing.
 */
package com.sytalor.yanchuanjiaoyu.fragment.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment {
public String TAG=getClass().getSimpleName();//在调用getClass()的时候会返回当前实例运行时类型对应的Class对象（运行时多态），将这个Class对象传递给getSimpleName()方法使其返回类型的简单名称即可获得当前类的名字
    /**
     * Fragment的生命周期  onCreate（）-- onCreateView（）-- onActivityCreate（）
     * @param savedInstanceState
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflater and container are not used, so the subclass must create its own view, with
        // no parent attached.
        return initView();
    }

    //当activity的onCreate方法返回时调用
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }


    /**
     * 初始化数据，在View创建之后、onActivityCreated时被调用
     */
    protected abstract void initData();
    /**
     * 初始化布局，在onCreateView时被调用
     */
    protected abstract View initView();
}
