/*
 * view is public and read directly by the callbacks, which treat null as detached and do nothing.
 */
package r1;

import base.BaseView;

/**
 * Base of every presenter: holds its view from attachView until detachView.
 */
public class MvpPresenter<V extends BaseView> {

    public V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }
}
