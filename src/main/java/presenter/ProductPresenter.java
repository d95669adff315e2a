/*
 * Loads the loan terms on offer, shows a loan purpose dialog, and turns the amount seek bar's
 * position into money. loadLoanInfo works like the order details screen: 10000 shows the terms and
 * sets state 5, any other code goes to onFailure, which shows the message and sets 2, and request
 * errors set 2 or 3 by network state. The other two methods only pass values to the view.
 */
package presenter;

import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.HashMap;
import java.util.Map;

import api.LoanInfoApiImpl;
import app.presenter.contract.LoanPurposeView;
import app.presenter.contract.LoanQueryApi;
import app.util.ErrorMessageHelper;
import app.util.OptionMaps;
import app.util.ResourceUtils;
import app.util.UserManager;
import callback.ResultCallback;
import com.renvelio.cash.mvp.bean.LoanBean;
import com.renvelio.cash.mvp.bean.LoanInfoBean;
import com.renvelio.cash.pro.R;
import r1.MvpPresenter;

/**
 * Presenter of the product screen: loads the loan terms on offer, lets the user pick a loan
 * purpose, and turns the amount seek bar's position into money.
 */
public class ProductPresenter extends MvpPresenter<LoanPurposeView> {

    public LoanQueryApi loanQueryApi = new LoanInfoApiImpl();

    /**
     * On success the view gets the loan information and then state 5; on failure state 2
     * (error), or 3 when the device has no network.
     */
    public void loadLoanInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("phone", UserManager.getPhone());
        params.put("token", UserManager.getToken());
        loanQueryApi.queryLoanDetail(params, new ResultCallback<LoanInfoBean>() {
            @Override
            public void onSuccess(int code, LoanInfoBean loanInfo) {
                if (view == null) {
                    return;
                }
                if (code == 10000) {
                    view.onSuccess(loanInfo);
                    view.onError(5, null);
                } else {
                    onFailure(code);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (view != null) {
                    view.onError(ResourceUtils.isNetworkConnected() ? 2 : 3, msg);
                }
            }

            @Override
            public void onFailure(int code) {
                if (view != null) {
                    ErrorMessageHelper.showErrorMessage(code);
                    view.onError(2, null);
                }
            }
        });
    }

    /**
     * Shows the loan purposes in key order ("1" to "15") and hands the chosen label to the view.
     */
    public void selectLoanPurpose() {
        Map<String, String> purposes = OptionMaps.loanPurposeMap();
        final String[] labels = new String[purposes.size()];
        // Labels are looked up by the keys "1" up to the map's size, so the keys must run from 1
        // with no gaps, or that row's label is null. Example: with 15 entries, labels[0] holds key
        // "1" and labels[14] holds key "15".
        for (int i = 0; i < labels.length; i++) {
            labels[i] = purposes.get(String.valueOf(i + 1));
        }
        // This is android.app.AlertDialog, not the androidx one PersonPresenter uses; its title
        // comes from resources.
        new AlertDialog.Builder(view.getContext())
                .setTitle(R.string.select_borrowing_purpose)
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The view may be gone by the time a row is clicked, so it is checked
                        // again here.
                        if (view != null) {
                            view.loanPurpose(labels[which]);
                        }
                    }
                })
                .show();
    }

    /**
     * The seek bar runs from 0 to maxMoney - minMoney, so its progress is the amount above the
     * term's minimum.
     */
    public void calculateLoanMoney(LoanBean loan, int progress) {
        // Example: a minimum of 1000 with progress 500 gives 1500, and progress 0 gives the
        // minimum itself.
        view.selectMoney(loan.getMinMoney() + progress);
    }
}
