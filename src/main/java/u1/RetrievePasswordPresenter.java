/*
 * Drives the forgotten-password screen in two server calls. sendSms asks for a code and hands the
 * view the verifyId that names it; retrieve sends the phone, type, code and that verifyId back and
 * hands the view the matching accounts. Between the two, startCountdown runs a one-minute
 * CountDownTimer that reports each second to the view. The timer is the only state held, and
 * detach stops it without touching the view. Every callback hides the loading state and shows the
 * code's message for any answer but 10000, or does nothing once the view is gone.
 */
package u1;

import android.os.CountDownTimer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.VerifyCodeMessageApiImpl;
import app.presenter.contract.SmsApi;
import app.presenter.contract.SmsCodeView;
import app.util.ErrorMessageHelper;
import callback.ResultCallback;
import com.renvelio.cash.mvp.bean.SMSBean;
import com.renvelio.cash.mvp.bean.VerifyCodeBean;
import r1.MvpPresenter;

/**
 * Presenter of the forgotten-password screen: sends the SMS code to a registered phone, runs the
 * 60 s wait before the next code, and checks the code, which answers with the phone's accounts.
 */
public class RetrievePasswordPresenter extends MvpPresenter<SmsCodeView> {

    /**
     * Public, so another SmsApi can be put in before the first call; both requests use it.
     */
    public SmsApi smsApi = new VerifyCodeMessageApiImpl();

    /**
     * The running wait before another code may be sent, or null.
     */
    public CountDownTimer countDownTimer;

    /**
     * type: what the code is for, as the server names it (the screen sends "4", password reset).
     */
    public void sendSms(String phone, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", type);
        smsApi.requestSms(params, new ResultCallback<SMSBean>() {
            @Override
            public void onSuccess(int code, SMSBean sms) {
                if (view == null) {
                    return;
                }
                view.hideLoading();
                if (code == 10000) {
                    // The view must keep this verifyId: retrieve needs it, together with the code
                    // the user types, to check that code.
                    view.smsSuccess(sms.getVerifyId());
                } else {
                    ErrorMessageHelper.showErrorMessage(code);
                }
            }

            @Override
            public void onError(int code, String msg) {
                onFailure(code);
            }

            @Override
            public void onFailure(int code) {
                if (view != null) {
                    view.hideLoading();
                    ErrorMessageHelper.showErrorMessage(code);
                }
            }
        });
    }

    /**
     * Checks the code sent under verifyId; the view gets the accounts of the phone together with
     * the phone, verifyId and code, which the password reset sends again.
     */
    public void retrieve(final String phone, String type, final String code, final String verifyId) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", type);
        params.put("code", code);
        params.put("verifyId", verifyId);
        smsApi.queryVerifyCodeList(params, new ResultCallback<List<VerifyCodeBean>>() {
            @Override
            public void onSuccess(int resultCode, List<VerifyCodeBean> accounts) {
                if (view == null) {
                    return;
                }
                view.hideLoading();
                if (resultCode == 10000) {
                    // The phone, verifyId and code are the values captured by this call, not read
                    // back from the answer, so the next step gets exactly what was checked.
                    view.success(accounts, phone, verifyId, code);
                } else {
                    ErrorMessageHelper.showErrorMessage(resultCode);
                }
            }

            @Override
            public void onError(int resultCode, String msg) {
                onFailure(resultCode);
            }

            @Override
            public void onFailure(int resultCode) {
                if (view != null) {
                    view.hideLoading();
                    ErrorMessageHelper.showErrorMessage(resultCode);
                }
            }
        });
    }

    /**
     * 60 s, one tick a second; a new start replaces a running one.
     */
    public void startCountdown() {
        // Cancelling first keeps two timers from ticking the same view; without it a second start
        // would count down twice at once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // 60 000 ms in steps of 1000 ms: onTick gets the milliseconds still left, and onFinish
        // follows when they run out.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (view != null) {
                    view.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                // Clearing the field lets detach and the next start see that nothing is running.
                countDownTimer = null;
                if (view != null) {
                    view.onFinish();
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * Stops the countdown (the screen calls it on leaving for the next step and on destroy). The
     * view stays attached: the screen stays beneath the next one and may check a code again.
     */
    public void detach() {
        // cancel stops any further onTick and onFinish, so the view's onFinish is not called for a
        // wait cut short here.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
