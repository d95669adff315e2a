/*
 * Face-check calls: an image upload, a face submit answered with a BaseBean, and a lookup that
 * returns a FaceBean.
 */
package app.presenter.contract;

import com.renvelio.cash.mvp.bean.BaseBean;
import com.renvelio.cash.mvp.bean.FaceBean;
import com.renvelio.cash.mvp.bean.UploadBean;

import java.io.File;
import java.util.Map;

import callback.ResultCallback;

public interface FaceApi {

    /**
     * Files travel in their own map, apart from the string parameters, and the result is an
     * UploadBean.
     */
    public void uploadImages(Map<String, String> param, Map<String, File> fileMap, ResultCallback<UploadBean> callback);

    public void submitFace(Map<String, String> param, ResultCallback<BaseBean> callback);

    public void queryFace(Map<String, String> param, ResultCallback<FaceBean> callback);

}
