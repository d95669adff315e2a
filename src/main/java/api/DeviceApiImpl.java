/*
 * Runs the loan-detail requests and a device-id lookup. Three methods POST the caller's params to
 * app endpoints and pass typed beans straight back. queryLoanResult instead sends a GET to a fixed
 * absolute URL and digs a device id out of the nested JSON reply. Every result arrives
 * asynchronously through the caller's ResultCallback, and each call first reloads the shared
 * client field from the application singleton.
 */
package api;

import app.net.HttpCallback;
import app.net.JsonResponseCallback;
import app.presenter.contract.LoanDetailApi;
import com.renvelio.cash.mvp.base.BaseApplicton;
import com.renvelio.cash.mvp.bean.BaseBean;
import com.renvelio.cash.mvp.bean.LoanInfoBean;
import network.ApiClient;
import network.ApiUrls;
import callback.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class DeviceApiImpl implements LoanDetailApi {
    public ApiClient client;

    @Override
    public void queryLoanSummary(Map<String, String> params, final ResultCallback<LoanInfoBean> callback) {
        client = BaseApplicton.getInstance().getMyOkHttp();

        // Posts to the same LOAN_INFO endpoint that LoanInfoApiImpl and LoanInfoQueryApiImpl use,
        // and returns the LoanInfoBean unchanged.
        client.post()
                .setUrl(ApiUrls.LOAN_INFO)
                .setParams(params)
                .setTag(this)
                .enqueue(new HttpCallback<LoanInfoBean>() {
                    @Override
                    public void onError(int statusCode, String msg) {
                        callback.onError(statusCode, msg);
                    }

                    @Override
                    public void onSuccess(int statusCode, LoanInfoBean bean) {
                        callback.onSuccess(statusCode, bean);
                    }
                });
    }

    @Override
    public void queryLoanResult(Map<String, String> params, final ResultCallback<String> callback) {
        client = BaseApplicton.getInstance().getMyOkHttp();

        // Uses GET and a hard-coded absolute URL rather than an ApiUrls constant. It also uses the
        // JSON callback, so the body can be walked by hand with org.json.
        client.get()
                .setUrl("https://api.tongdun.net/aurora/apply/v1?partner_code=YOUR_PARTNER_CODE&partner_key=YOUR_PARTNER_KEY&app_name=YOUR_APP_NAME")
                .setParams(params)
                .setTag(this)
                .enqueue(new JsonResponseCallback() {
                    @Override
                    public void onError(int statusCode, String msg) {
                        callback.onError(statusCode, msg);
                    }

                    @Override
                    public void onJsonObject(int statusCode, JSONObject jsonObject) {
                        // A missing key or wrong type anywhere along the path from success to
                        // deviceId throws JSONException, and the catch below handles all such
                        // cases.
                        try {
                            boolean success = jsonObject.getBoolean("success");
                            // Delivers the device id with code 10000, or -9999 when the lookup did not succeed
                            if (statusCode == 200 && success) {
                                // The id sits four levels deep: result_desc, then INFOANALYSIS,
                                // then device_info, then the deviceId string.
                                JSONObject result_desc = jsonObject.getJSONObject("result_desc");
                                JSONObject infoanalysis = result_desc.getJSONObject("INFOANALYSIS");
                                JSONObject device_info = infoanalysis.getJSONObject("device_info");
                                String deviceId = device_info.getString("deviceId");
                                callback.onSuccess(10000, deviceId);
                            } else {
                                // Both conditions must hold for the id branch. For example, status
                                // 200 with success false lands here, and so does any non-200
                                // status. This outcome still goes through onSuccess with a null
                                // value, so callers must test the code before using the string.
                                callback.onSuccess(-9999, null);
                            }

                        } catch (JSONException e) {
                            // A malformed body, including a missing success flag, becomes onError
                            // with the original statusCode and a fixed message, so callers cannot
                            // tell parse failures from request failures by the callback alone.
                            e.printStackTrace();
                            callback.onError(statusCode, "json error");
                        }

                    }
                });


    }

    @Override
    public void submitLoanBase(Map<String, String> params, final ResultCallback<BaseBean> callback) {
        client = BaseApplicton.getInstance().getMyOkHttp();
        // Submits the base loan form and hands the BaseBean from the HTTP layer back as is.
        client.post()
                .setUrl(ApiUrls.SUBMIT_LOAN_BASE)
                .setParams(params)
                .setTag(this)
                .enqueue(new HttpCallback<BaseBean>() {
                    @Override
                    public void onError(int statusCode, String msg) {
                        callback.onError(statusCode, msg);
                    }

                    @Override
                    public void onSuccess(int statusCode, BaseBean bean) {
                        callback.onSuccess(statusCode, bean);
                    }
                });
    }

    @Override
    public void submitLoanDetail(Map<String, String> params, final ResultCallback<BaseBean> callback) {
        client = BaseApplicton.getInstance().getMyOkHttp();
        // Follows the same flow as submitLoanBase, but posts to the loan-detail endpoint.
        client.post()
                .setUrl(ApiUrls.SUBMIT_LOAN_DETAIL)
                .setParams(params)
                .setTag(this)
                .enqueue(new HttpCallback<BaseBean>() {
                    @Override
                    public void onError(int statusCode, String msg) {
                        callback.onError(statusCode, msg);
                    }

                    @Override
                    public void onSuccess(int statusCode, BaseBean bean) {
                        callback.onSuccess(statusCode, bean);
                    }
                });

    }
}
