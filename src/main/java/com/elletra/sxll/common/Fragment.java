package com.elletra.sxll.common;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * 所有Fragment都必须继承的基类
 */
public abstract class Fragment extends android.support.v4.app.Fragment {

    /**
     * MainActivity puts the same instance back on each tab switch: the view is built, bound and
     * initialised once and handed back afterwards, so its bindings stay for the instance's life.
     */
    private View mRoot;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initArgs(getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRoot == null) {
            mRoot = inflater.inflate(getLayoutResId(), container, false);
            // Views must be bound before initWidget uses them.
            ButterKnife.bind(this, mRoot);
            initWidget(mRoot);
            initData();
        } else if (mRoot.getParent() != null) {
            ((ViewGroup) mRoot.getParent()).removeView(mRoot);
        }
        return mRoot;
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
}
