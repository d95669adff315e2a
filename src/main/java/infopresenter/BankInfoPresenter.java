/*
 * Calls run in a chain: loadBankInfo fetches the bank list and only on its success does loadCard
 * fetch the saved card, so bankList is filled before the card arrives and getBankName can turn the
 * card's code into a name. selectBank, getBankName and getBankCode all read bankList, so before a
 * successful load they see an empty list. Each callback returns early when view is null. The view
 * gets state 5 after a good load, 2 after a refused or failed one, and 3 when no answer came.
 */
package infopresenter;

import androidx.appcompat.app.AlertDialog;

import com.renvelio.cash.mvp.bean.BankInfoBean;
import com.renvelio.cash.mvp.bean.BankListBean;
import com.renvelio.cash.mvp.bean.BaseBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.AccountApiImpl;
import app.presenter.contract.BankInfoApi;
import app.presenter.contract.BankInfoView;
import app.util.ErrorMessageHelper;
import app.util.UserManager;
import callback.ResultCallback;
import r1.MvpPresenter;

/**
 * Presenter of the bank card step: loads the bank list and the saved card, offers the banks by
 * name, and saves the card with the chosen bank's code.
 */
public class BankInfoPresenter extends MvpPresenter<BankInfoView> {

    /**
     * Public and non-final, so another BankInfoApi can be put in place before a load.
     */
    public BankInfoApi bankInfoApi = new AccountApiImpl();

    /**
     * The banks the server offers, kept from the last load; names are shown, codes are sent.
     */
    public List<BankListBean> bankList = new ArrayList<>();

    /**
     * The saved card from the last load; its name is the account holder that the confirmation
     * shows.
     */
    public BankInfoBean bankInfo;

    /**
     * Loads the bank list first, so that the saved card's bank code can be shown by name.
     */
    public void loadBankInfo() {
        bankInfoApi.queryBankList(new HashMap<>(), new ResultCallback<List<BankListBean>>() {
            @Override
            public void onSuccess(int code, List<BankListBean> result) {
                if (view == null) return;
                // Replaces the list as given; loadCard starts only here, so the card is never
                // requested when the list fails.
                bankList = result;
                loadCard();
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
                ErrorMessageHelper.showErrorMessage(code);
                view.onError(2, "");
            }
        });
    }

    private void loadCard() {
        Map<String, String> params = new HashMap<>();
        params.put("token", UserManager.getToken());
        bankInfoApi.queryBankInfo(params, new ResultCallback<BankInfoBean>() {
            @Override
            public void onSuccess(int code, BankInfoBean result) {
                if (view == null) return;
                // 10000 is the only code taken as success; any other code shows the app's message
                // for that code.
                if (code == 10000) {
                    bankInfo = result;
                    view.success(result);
                    // State 5 follows the data, as in the other info presenters.
                    view.onError(5, "");
                } else {
                    ErrorMessageHelper.showErrorMessage(code);
                    view.onError(2, "");
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (view == null) return;
                view.onError(code == 0 ? 3 : 2, msg);
            }

            @Override
            public void onFailure(int code) {
                if (view == null) return;
                ErrorMessageHelper.showErrorMessage(code);
                view.onError(2, "");
            }
        });
    }

    public void selectBank() {
        // One entry per listed bank, in list order; with no list loaded, the chooser opens empty.
        // Example: with banks A and B, a tap on the second gives which 1 and sets "B".
        final String[] names = new String[bankList.size()];
        for (int i = 0; i < bankList.size(); i++) {
            names[i] = bankList.get(i).getBankName();
        }
        // Uses view without a null check, so this must only be called while the screen is
        // attached.
        new AlertDialog.Builder(view.getContext())
                .setItems(names, (dialog, which) -> view.setBankName(names[which]))
                .show();
    }

    /**
     * What the confirmation dialog shows beside the entered phone, bank and card: the loaded card,
     * whose name is the account holder.
     */
    public BankInfoBean getConfirmData() {
        return bankInfo;
    }

    /**
     * bankName is the name shown on the screen; it is sent as the code of the listed bank with
     * that name.
     */
    public void saveBankInfo(String phone, String bankName, String cardNumber) {
        Map<String, String> params = new HashMap<>();
        params.put("token", UserManager.getToken());
        params.put("bankPhone", phone);
        // A name that matches no listed bank sends "" as the code.
        params.put("bankCode", getBankCode(bankName));
        params.put("bankCardNumber", cardNumber);
        // The loader stays until one of the three callbacks hides it; only code 10000 reaches
        // saveSuccess.
        view.showLoading();
        bankInfoApi.submitBaseInfo(params, new ResultCallback<BaseBean>() {
            @Override
            public void onSuccess(int code, BaseBean result) {
                if (view == null) return;
                view.hideLoading();
                if (code == 10000) {
                    view.saveSuccess();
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

    /**
     * The name of the listed bank with this code, or "" when none has it (no card saved yet).
     */
    public String getBankName(String bankCode) {
        for (BankListBean bank : bankList) {
            // The first match wins, so with duplicate codes the earlier bank's name is shown.
            if (bank.getBankCode().equals(bankCode)) {
                return bank.getBankName();
            }
        }
        return "";
    }

    /**
     * The reverse lookup of getBankName, by name; when two banks share a name, the first one's
     * code is sent.
     */
    private String getBankCode(String bankName) {
        for (BankListBean bank : bankList) {
            if (bank.getBankName().equals(bankName)) {
                return bank.getBankCode();
            }
        }
        return "";
    }
}
