package com.elletra.sxll.common;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 所有Fragment都必须继承的基类
 */
public abstract class Fragment extends android.support.v4.app.Fragment {

    protected Unbinder mUnBinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initArgs(getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutResId(), container, false);
        // Views must be bound before initWidget uses them.
        mUnBinder = ButterKnife.bind(this, root);
        initWidget(root);
        initData();
        return root;
    }

    /**
     * 获取布局Id
     */
    protected abstract int getLayoutResId();

    /**
     * 初始化参数
     */
    protected void initArgs(Bundle bundle) {
    }

    /**
     * 初始化控件
     */
    protected void initWidget(View root) {
    }

    /**
     * 初始化数据
     */
    protected void initData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnBinder.unbind();
    }
}
