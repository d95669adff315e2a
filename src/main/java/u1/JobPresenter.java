/*
 * Drives the job information step. loadJobInfo fills the view from the server and reports a state
 * through view.onError. The three pickers and the pay day dialog each write a chosen label back
 * into the view, and saveJobInfo sends the filled form. The pickers take their labels from
 * OptionMaps through labels, which orders them by numeric code, and they use view.getContext()
 * directly, so they need an attached view. Both server calls go through the public jobApi field
 * and drop their answer once the view is gone.
 */
package u1;

import androidx.appcompat.app.AlertDialog;

import com.renvelio.cash.dialog.PayDateDialog;
import com.renvelio.cash.mvp.bean.BaseBean;
import com.renvelio.cash.mvp.bean.JobBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.JobApiImpl;
import app.presenter.contract.JobApi;
import app.presenter.contract.JobView;
import app.util.ErrorMessageHelper;
import app.util.OptionMaps;
import app.util.UserManager;
import callback.ResultCallback;
import r1.MvpPresenter;

/**
 * Presenter of the job information step: loads and saves the job, and offers the profession,
 * seniority, income and pay day choices.
 */
public class JobPresenter extends MvpPresenter<JobView> {

    public JobApi jobApi = new JobApiImpl();

    /**
     * Only the token is sent, and no loading state is shown here, so the screen's state is driven
     * wholly by the codes passed to view.onError.
     */
    public void loadJobInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("token", UserManager.getToken());
        jobApi.queryJobData(params, new ResultCallback<JobBean>() {
            @Override
            public void onSuccess(int code, JobBean result) {
                if (view == null) return;
                if (code == 10000) {
                    view.success(result);
                    // A successful load still ends in view.onError, with state 5, after success
                    // has filled the fields; the failure paths use 2, or 3 when no answer came.
                    view.onError(5, "");
                } else {
                    ErrorMessageHelper.showErrorMessage(code);
                    // A refused answer shows the message for the server's code and moves the view
                    // to state 2.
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

    public void showProfessionPicker() {
        // The array is final so that the click lambda can index it; which is the tapped position
        // in this code-ordered array.
        final String[] labels = labels(OptionMaps.occupationMap());
        new AlertDialog.Builder(view.getContext())
                .setItems(labels, (dialog, which) -> view.setProfession(labels[which]))
                .show();
    }

    public void showSeniorityPicker() {
        final String[] labels = labels(OptionMaps.workingSeniorityMap());
        new AlertDialog.Builder(view.getContext())
                .setItems(labels, (dialog, which) -> view.setSeniority(labels[which]))
                .show();
    }

    public void showIncomeLevelPicker() {
        final String[] labels = labels(OptionMaps.incomeLevelMap());
        new AlertDialog.Builder(view.getContext())
                .setItems(labels, (dialog, which) -> view.setIncome(labels[which]))
                .show();
    }

    /**
     * The pay day is shown and saved as the period and the day together, e.g. "Bulanan 15" or
     * "Mingguan Senin".
     */
    public void showPayDayPicker() {
        PayDateDialog dialog = new PayDateDialog(view.getContext());
        // The dialog hands back the period and the day separately; they are joined with one space
        // into a single label.
        dialog.setListener((period, day) -> view.setPayDay(period + " " + day));
        dialog.show();
    }

    /**
     * params holds the occupation, workingSeniority and incomeLevel codes and the payDate text;
     * the token is added here.
     */
    public void saveJobInfo(Map<String, String> params) {
        // The token is written into the caller's own map, so that map must be mutable, and a token
        // already in it is replaced.
        params.put("token", UserManager.getToken());
        view.showLoading();
        jobApi.submitJobData(params, new ResultCallback<BaseBean>() {
            @Override
            public void onSuccess(int code, BaseBean result) {
                if (view == null) return;
                // Loading is hidden first on every path that still has a view, before the success
                // call or the error message.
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
     * The labels of an OptionMaps map, in the order of their numeric codes.
     */
    private static String[] labels(Map<String, String> options) {
        List<String> codes = new ArrayList<>(options.keySet());
        // Codes compare as numbers, not as text: keys "10", "2" and "1" give 1, 2, 10, where
        // string order would give 1, 10, 2. Every key must parse as an int, or Integer.parseInt
        // throws NumberFormatException.
        Collections.sort(codes, (a, b) -> Integer.parseInt(a) - Integer.parseInt(b));
        String[] labels = new String[codes.size()];
        for (int i = 0; i < codes.size(); i++) {
            // Each code's label is taken in that order; an empty map gives an empty array and so a
            // picker with no items.
            labels[i] = options.get(codes.get(i));
        }
        return labels;
    }
}
