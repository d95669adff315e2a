/*
 * Submits a liveness capture that is already on the server, as type "5", and turns the answer into
 * a view state. Failures are counted in a static counter that outlives each screen. A 10000 code
 * resets the count and gives complete(1). Any other answer code, or a failure, adds one and gives
 * 2, or 3 once the count reaches five. A request error only sets state 3 for code 0 or 2
 * otherwise, and leaves the count unchanged.
 */
package presenter;

import com.renvelio.cash.mvp.bean.BaseBean;

import java.util.HashMap;
import java.util.Map;

import api.UploadFaceApiImpl;
import app.presenter.contract.CompleteView;
import app.presenter.contract.FaceApi;
import app.util.UserManager;
import callback.ResultCallback;
import r1.MvpPresenter;

/**
 * Presenter of the liveness result: submits the liveness capture to the server and reports
 * 1 passed, 2 failed, or 3 failed for the fifth time in a row.
 */
public class LivePresenter extends MvpPresenter<CompleteView> {

    /**
     * Failed checks in a row. Static, because every new attempt opens a new result screen.
     */
    public static int failedTimes;

    public FaceApi faceApi = new UploadFaceApiImpl();

    /**
     * livenessId is the server path of the liveness capture; the license belongs to the capture
     * step and is not sent.
     */
    public void startLiveness(String livenessId, String license) {
        // Only the token, the type and the path are sent; license is accepted but not used.
        Map<String, String> params = new HashMap<>();
        params.put("token", UserManager.getToken());
        params.put("type", "5");
        params.put("url", livenessId);
        faceApi.submitFace(params, new ResultCallback<BaseBean>() {
            @Override
            public void onSuccess(int code, BaseBean result) {
                // Every callback returns early once the view is gone, so the counter is not
                // changed either.
                if (view == null) return;
                // Example: with failedTimes at 4, a refused check makes it 5 and the view gets
                // complete(3). A later pass sets the count back to 0 and gives complete(1).
                if (code == 10000) {
                    failedTimes = 0;
                    view.complete(1);
                } else {
                    failedTimes++;
                    view.complete(failedTimes >= 5 ? 3 : 2);
                }
                // State 5 follows complete on this path, whether the check passed or not.
                view.onError(5, "");
            }

            @Override
            public void onError(int code, String msg) {
                if (view == null) return;
                // Code 0 means the request never got an answer.
                view.onError(code == 0 ? 3 : 2, msg);
            }

            @Override
            public void onFailure(int code) {
                if (view == null) return;
                failedTimes++;
                view.complete(failedTimes >= 5 ? 3 : 2);
                view.onError(5, "");
            }
        });
    }
}
