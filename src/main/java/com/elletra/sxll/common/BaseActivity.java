/*
 * Base activity that inflates the subclass's layout and binds its views with ButterKnife, then
 * runs the initView and initData hooks in that order. On destroy it unbinds the views and calls
 * BaseHttp.cancelAll.
 */
package com.elletra.sxll.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elletra.sxll.http.BaseHttp;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有Activity都必须继承的基类
 * 主要用于实现一些公用的方法
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Unbinder mUnBinder;
    List<BaseActivity> list=new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because ButterKnife looks up the annotated views
        // in the inflated hierarchy.
        setContentView(getContentLayoutID());
        mUnBinder= ButterKnife.bind(this);
        // Runs after binding, so subclasses can use bound views here and in initData.
        initView();
        initData();
        list.add(this);
    }

    /**
     * 需要实现的抽象方法
     * 获取布局Id
     * @return id
     */
    protected abstract int getContentLayoutID();

    /**
     * 此方法用于初始化View
     */
    protected void initView() {
    }

    /**
     * 此方法用于初始化Data
     */
    protected void initData() {
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁,解绑ButterKnife
        mUnBinder.unbind();
        //取消所有的请求
        BaseHttp.cancelAll();
    }
}
