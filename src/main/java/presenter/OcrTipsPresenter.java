/*
 * Asks the server which KTP and face checks apply to the signed-in user, and tells the view
 * whether the KTP is read by OCR. On a 10000 answer it copies the three switches onto the shared
 * application instance and passes the OCR switch to faceType. Any other code, an error or a
 * failure hides loading and shows the code's message, without calling faceType.
 */
package presenter;

import com.renvelio.cash.mvp.base.BaseApplicton;
import com.renvelio.cash.mvp.bean.FaceVerificationBean;

import java.util.HashMap;
import java.util.Map;

import api.FaceVerificationApiImpl;
import app.presenter.contract.FaceTypeView;
import app.presenter.contract.FaceVerificationApi;
import app.util.ErrorMessageHelper;
import app.util.UserManager;
import callback.ResultCallback;
import r1.MvpPresenter;

/**
 * Presenter of the KTP photo tips: asks the server whether the KTP is read from a photo (OCR) or
 * typed in by hand.
 */
public class OcrTipsPresenter extends MvpPresenter<FaceTypeView> {

    public FaceVerificationApi faceVerificationApi = new FaceVerificationApiImpl();

    /**
     * The server's switches are kept on the application; faceType gets the OCR switch.
     */
    public void openCamera() {
        Map<String, String> params = new HashMap<>();
        params.put("token", UserManager.getToken());
        // Only the token is sent, while LoanApplyPresenter's call to the same query also sends the
        // phone.
        view.showLoading();
        faceVerificationApi.queryFaceVerification(params, new ResultCallback<FaceVerificationBean>() {
            @Override
            public void onSuccess(int code, FaceVerificationBean result) {
                if (view == null) return;
                view.hideLoading();
                if (code == 10000) {
                    // The switches are stored before faceType is called, so whatever the view does
                    // next already finds them on the application instance.
                    BaseApplicton.getInstance().setFaceAuthenticate(result.isFaceAuthenticate());
                    BaseApplicton.getInstance().setMegLiveStill(result.isMegLiveStill());
                    BaseApplicton.getInstance().setMegOcr(result.isMegOcr());
                    view.faceType(result.isMegOcr());
                } else {
                    ErrorMessageHelper.showErrorMessage(code);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (view == null) return;
                view.hideLoading();
                ErrorMessageHelper.showErrorMessage(code);
            }

            @Override
            public void onFailure(int code) {
                if (view == null) return;
                view.hideLoading();
                ErrorMessageHelper.showErrorMessage(code);
            }
        });
    }
}
