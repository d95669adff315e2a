package app.presenter.contract;

import base.BaseView;

public interface CompleteView extends BaseView {

    /**
     * Completion reports an int result rather than a bean: 1 passed, 2 failed, 3 failed for the
     * fifth time in a row.
     */
    public void complete(int result);

    public void onError(int code, String message);

}
