/*
 * loadData reads the saved contacts and hands them to the view with state 5, or shows the app's
 * message with state 2; code 0 gives state 3. selectRelationship builds a chooser from OptionMaps
 * and reports the picked label together with the row it was opened for. submitContacts sends the
 * already encrypted string as is and ends in saveSuccess only on code 10000. The loader is hidden
 * on every outcome.
 */
package presenter;

import androidx.appcompat.app.AlertDialog;

import com.renvelio.cash.mvp.bean.BaseBean;
import com.renvelio.cash.mvp.bean.ContactPersonBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.ContactApiImpl;
import app.presenter.contract.ContactApi;
import app.presenter.contract.ContactView;
import app.util.ErrorMessageHelper;
import app.util.OptionMaps;
import app.util.UserManager;
import callback.ResultCallback;
import r1.MvpPresenter;

/**
 * Presenter of the emergency contacts step: loads the saved contacts, offers the relationship
 * list for each row and submits the encrypted list.
 */
public class ContactPersonPresenter extends MvpPresenter<ContactView> {

    public ContactApi contactApi = new ContactApiImpl();

    public void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("token", UserManager.getToken());
        contactApi.queryContacts(params, new ResultCallback<List<ContactPersonBean>>() {
            @Override
            public void onSuccess(int code, List<ContactPersonBean> result) {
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
     * row is the contact row (1 to 5); the chosen label goes back to that row through contact.
     */
    public void selectRelationship(final int row) {
        Map<String, String> options = OptionMaps.contactRelationshipMap();
        List<String> codes = new ArrayList<>(options.keySet());
        // The keys are numeric strings, and sorting them as ints keeps the chooser in code order.
        // Example: keys "10", "2" and "1" sort as text to 1, 10, 2 but here to 1, 2, 10. A key
        // that is not a whole number makes parseInt throw.
        Collections.sort(codes, (a, b) -> Integer.parseInt(a) - Integer.parseInt(b));
        final String[] labels = new String[codes.size()];
        for (int i = 0; i < codes.size(); i++) {
            // labels[i] is the label of the i-th sorted code, so a tap index maps back through the
            // same order.
            labels[i] = options.get(codes.get(i));
        }
        // row is captured for the tap, so each chooser writes only to the row that opened it; only
        // the label, not the code, reaches the view.
        new AlertDialog.Builder(view.getContext())
                .setItems(labels, (dialog, which) -> view.contact(labels[which], row))
                .show();
    }

    /**
     * contacts is the CryptoUtils-encrypted JSON of the screen's ContactItem list.
     */
    public void submitContacts(String contacts) {
        Map<String, String> params = new HashMap<>();
        params.put("token", UserManager.getToken());
        // The contacts text goes out unchanged, so the caller must already have encrypted it.
        params.put("contacts", contacts);
        view.showLoading();
        contactApi.submitContacts(params, new ResultCallback<BaseBean>() {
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
}
