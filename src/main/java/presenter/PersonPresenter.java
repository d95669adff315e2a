/*
 * Loads and saves the personal form, and builds the gender and marital status pick lists.
 * loadPersonInfo shows the saved data with state 5. A refused code or a failure shows the message
 * and sets 2, and a request error gives 3 for code 0 or 2 otherwise. The pick lists come from
 * OptionMaps, ordered by numeric code in labels, and the chosen label goes back to the view.
 * savePersonInfo adds the token to the form's map and calls saveSuccess only on 10000.
 */
package presenter;

import androidx.appcompat.app.AlertDialog;

import com.renvelio.cash.mvp.bean.BaseBean;
import com.renvelio.cash.mvp.bean.PersonBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.PersonApiImpl;
import app.presenter.contract.PersonApi;
import app.presenter.contract.PersonView;
import app.util.ErrorMessageHelper;
import app.util.OptionMaps;
import app.util.UserManager;
import callback.ResultCallback;
import r1.MvpPresenter;

/**
 * Presenter of the personal information step: loads and saves the saved person, and offers the
 * gender and marital status lists.
 */
public class PersonPresenter extends MvpPresenter<PersonView> {

    public PersonApi personApi = new PersonApiImpl();

    public void loadPersonInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("token", UserManager.getToken());
        personApi.queryPersonData(params, new ResultCallback<PersonBean>() {
            @Override
            public void onSuccess(int code, PersonBean result) {
                if (view == null) return;
                if (code == 10000) {
                    view.success(result);
                    view.onError(5, "");
                } else {
                    ErrorMessageHelper.showErrorMessage(code);
                    view.onError(2, "");
                }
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

    /**
     * Lists the genders; the chosen label goes to setSex, and the screen maps it back to its code.
     */
    public void selectSex() {
        // labels is final so the click handler reads the same array the dialog shows; which is the
        // clicked row's index into it.
        final String[] labels = labels(OptionMaps.genderMap());
        // The dialog needs the view's context, so the pick methods can be called only while the
        // view is attached.
        new AlertDialog.Builder(view.getContext())
                .setItems(labels, (dialog, which) -> view.setSex(labels[which]))
                .show();
    }

    public void selectMaritalStatus() {
        final String[] labels = labels(OptionMaps.maritalStatusMap());
        new AlertDialog.Builder(view.getContext())
                .setItems(labels, (dialog, which) -> view.setMarital(labels[which]))
                .show();
    }

    /**
     * params holds the form's fields; the token is added here.
     */
    public void savePersonInfo(Map<String, String> params) {
        // The caller's map is changed in place: it gains the token key, which replaces any token
        // already in it.
        params.put("token", UserManager.getToken());
        view.showLoading();
        personApi.submitPersonData(params, new ResultCallback<BaseBean>() {
            @Override
            public void onSuccess(int code, BaseBean result) {
                if (view == null) return;
                view.hideLoading();
                // Any code other than 10000, and any error or failure, only hides loading and
                // shows the code's message.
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
     * The labels of an OptionMaps map, in the order of their numeric codes.
     */
    private static String[] labels(Map<String, String> options) {
        List<String> codes = new ArrayList<>(options.keySet());
        // Keys are compared as integers, so every key must parse as an int or parseInt throws.
        // Example: keys "1", "2", "10" give labels in that order, where a string sort would give
        // "1", "10", "2".
        Collections.sort(codes, (a, b) -> Integer.parseInt(a) - Integer.parseInt(b));
        String[] labels = new String[codes.size()];
        for (int i = 0; i < codes.size(); i++) {
            // Each code gets one row, even when two codes share a label.
            labels[i] = options.get(codes.get(i));
        }
        return labels;
    }
}
