package app.presenter.contract;

import base.BaseView;

public interface CompleteView extends BaseView {

    /**
     * Completion reports an int process number rather than a bean.
     */
    public void complete(int processNumber);

    public void onError(int code, String message);

}
