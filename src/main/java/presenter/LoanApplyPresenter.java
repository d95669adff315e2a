/*
 * Drives the loan confirmation screen through two chains of nested requests. loadInfo fetches the
 * bank card, then the calculated amounts, then the agreement, reading the loan terms fresh from
 * the view each time. submit first asks whether a face check is due and only then sends the
 * application. Each later request is started only from inside the earlier one's done, so a step
 * that never reaches done ends its chain. The load steps pass true to ViewCallback and the submit
 * steps pass false.
 */
package presenter;

import com.renvelio.cash.mvp.bean.BankInfoBean;
import com.renvelio.cash.mvp.bean.BaseBean;
import com.renvelio.cash.mvp.bean.CalculateAmountBean;
import com.renvelio.cash.mvp.bean.FaceVerificationBean;
import com.renvelio.cash.mvp.bean.PrivacyBean;

import java.util.HashMap;
import java.util.Map;

import api.FaceVerificationApiImpl;
import api.ProfileApiImpl;
import app.presenter.contract.ApplicationApi;
import app.presenter.contract.FaceVerificationApi;
import app.presenter.contract.LoanApplyView;
import app.util.UserManager;
import r1.MvpPresenter;

/**
 * Presenter of the loan confirmation: loads the bank card the loan is paid to, the amounts of the
 * chosen loan (less the chosen fee coupon) and its agreement, and submits the application, after
 * the face check when the server asks for one.
 */
public class LoanApplyPresenter extends MvpPresenter<LoanApplyView> {

    /**
     * Both APIs are public fields typed by interface; ProfileApiImpl serves the card, amount,
     * agreement and application requests.
     */
    public ApplicationApi applicationApi = new ProfileApiImpl();
    public FaceVerificationApi faceVerificationApi = new FaceVerificationApiImpl();

    /**
     * The loan the view holds; an empty coupon id means none is chosen.
     */
    private Map<String, String> loanParams() {
        // Built anew on each call, so every request reads the view's current amount, period and
        // coupon. The caller may add keys to it, as submit does.
        Map<String, String> params = new HashMap<>();
        params.put("phone", UserManager.getPhone());
        params.put("token", UserManager.getToken());
        params.put("loanAmount", view.getLoanAmount());
        params.put("loanPeriod", view.getLoanPeriod());
        params.put("couponId", view.getCouponId());
        return params;
    }

    /**
     * Shows the bank card with the amounts, then state 5, then the agreement for the same terms.
     */
    public void loadInfo() {
        applicationApi.queryBankCard(loanParams(), new ViewCallback<BankInfoBean>(this, true) {
            @Override
            void done(final BankInfoBean bankInfo) {
                // The amounts are fetched only after the card arrives, so that showInfo gets both
                // at once. bankInfo is final so this inner callback can read it.
                applicationApi.calculateAmount(loanParams(), new ViewCallback<CalculateAmountBean>(LoanApplyPresenter.this, true) {
                    @Override
                    void done(CalculateAmountBean amount) {
                        view.showInfo(bankInfo, amount);
                        // State 5 is set once the card and the amounts are shown, before the
                        // agreement arrives.
                        view.onError(5, null);
                        applicationApi.queryPrivacy(loanParams(), new ViewCallback<PrivacyBean>(LoanApplyPresenter.this, true) {
                            @Override
                            void done(PrivacyBean privacy) {
                                view.showAgreement(privacy.getContent());
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * When the server wants a face check (megLiveStill) that the user has not passed yet
     * (faceAuthenticate), the view is sent to it instead and the application waits for the next
     * submit.
     */
    public void submit() {
        // Loading stays on across both requests. It is hidden when the face check is due or after
        // the application is saved.
        view.showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("phone", UserManager.getPhone());
        params.put("token", UserManager.getToken());
        faceVerificationApi.queryFaceVerification(params, new ViewCallback<FaceVerificationBean>(this, false) {
            @Override
            void done(FaceVerificationBean face) {
                // Example: megLiveStill true with faceAuthenticate false calls liveStill. If
                // either flag is otherwise, the application goes ahead, whether the check was
                // passed or was never required.
                if (face.isMegLiveStill() && !face.isFaceAuthenticate()) {
                    view.hideLoading();
                    view.liveStill();
                    return;
                }
                // The same terms as loadInfo, plus the days and the purpose that only the
                // application needs.
                Map<String, String> application = loanParams();
                application.put("loanDays", view.getLoanDays());
                application.put("purpose", view.getPurpose());
                applicationApi.submitApplication(application, new ViewCallback<BaseBean>(LoanApplyPresenter.this, false) {
                    @Override
                    void done(BaseBean result) {
                        view.hideLoading();
                        view.saveSuccess();
                    }
                });
            }
        });
    }
}
