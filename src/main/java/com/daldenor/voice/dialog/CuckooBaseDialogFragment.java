/*
 * Base DialogFragment that inflates the layout from getLayoutId, binds ButterKnife and then calls
 * the init, initView and initData hooks in that order. It also loads data lazily: fetchData runs
 * only once both the view is created and the fragment is visible to the user, and only once unless
 * a refresh is forced. show adds the fragment with a transaction that tolerates an already-saved
 * state.
 */
package com.daldenor.voice.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import java.lang.reflect.Field;

public abstract class CuckooBaseDialogFragment extends DialogFragment implements CuckooBaseFragmentInterface {
    /**
     * Set in onActivityCreated; together with isVisibleToUser it gates fetchData.
     */
    protected boolean isViewInitiated;
    protected boolean isVisibleToUser;
    /**
     * Set after the first fetchData so later visibility changes do not load again.
     */
    protected boolean isDataInitiated;


    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        init();
        initView(view);
        initData();
        return view;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInitiated = true;
        prepareFetchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        prepareFetchData();
    }

    public boolean prepareFetchData() {
        return prepareFetchData(false);
    }

    public boolean prepareFetchData(boolean forceUpdate) {
        // Example: if setUserVisibleHint(true) comes first, this returns false; the later
        // onActivityCreated then finds both flags true and calls fetchData. Passing forceUpdate
        // true reloads even when data is already loaded.
        if (isVisibleToUser && isViewInitiated && (!isDataInitiated || forceUpdate)) {
            fetchData();
            isDataInitiated = true;
            return true;
        }
        return false;
    }

    /**
     * 延迟加载数据，子类可重写此方法
     */
    public void fetchData() {
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // 通过反射重置显示状态字段，再以允许状态丢失的方式提交
        Class clz;
        try {
            clz = Class.forName("android.support.v4.app.DialogFragment");
            Object obj = clz.getConstructor().newInstance();
            Field mDismiss = clz.getDeclaredField(" mDismissed");//Field是属性对象
            mDismiss.setAccessible(true);
            mDismiss.set(obj, false);
            Field mShownByMe = clz.getDeclaredField("mShownByMe");//Field是属性对象
            mShownByMe.setAccessible(true);
            mShownByMe.set(obj, false);
        } catch (Exception e) {
            // Any reflection failure is printed and ignored, so the fragment is still added below.
            e.printStackTrace();
        }

        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // Allowing state loss lets show run after the host has saved its state without an
        // IllegalStateException, but the dialog can be lost if state is restored.
        ft.commitAllowingStateLoss();
    }
}
