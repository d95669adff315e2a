/*
 * Adds a presenter to BaseActivity. onCreate creates it through createPresenter and attaches this
 * view before the base setup runs, so initView can already use mPresenter. onDestroy detaches it
 * before the base teardown. bindAutoDispose returns a converter that disposes streams at
 * ON_DESTROY.
 */
package com.renvelio.cash.mvp.base;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.AutoDisposeConverter;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import r1.MvpPresenter;

public abstract class BaseMvpActivity<T extends MvpPresenter> extends BaseActivity {

    public T mPresenter;

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    public abstract T createPresenter(); //创建presenter

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mPresenter = createPresenter();
        mPresenter.attachView(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public abstract void onError(int what, String error);

    @Override public void onDestroy() {
        // The null check lets teardown proceed if createPresenter never completed.
        if(mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

}
