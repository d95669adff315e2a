/*
 * Maps numeric error codes to string resources and shows the chosen message as a toast through the
 * application instance.
 */
package app.util;

import com.renvelio.cash.mvp.base.BaseApplicton;
import com.renvelio.cash.pro.R;

import toast.ToastHelper;

public class ErrorMessageHelper {

    public final static void showErrorMessage(int code){
        // Unlisted codes keep this default, e.g. -12345 shows system_exception; -9999 is listed
        // but also keeps it.
        int resId = R.string.system_exception;
        switch (code){
            case -20007:{
                resId = R.string.password_error;
                break;
            }
            case -20005:{
                resId = R.string.not_username;
                break;
            }
            case -20002:{
                resId = R.string.verification_code_error;
                break;
            }
            case -10410:{
                resId = R.string.verification_code_error;
                break;
            }
            case -10005:{
                resId = R.string.phone_number_not_registered;
                break;
            }
            // These three codes share user_already_exists, as -20002 and -10410 share
            // verification_code_error.
            case -30005:
            case -30002:
            case -10004:{
                resId = R.string.user_already_exists;
                break;
            }
            case -9999:{
                break;
            }
        }
        // Every branch assigns an R.string id, so this guard only matters for a non-positive id.
        if(resId>0){
            ToastHelper.with(BaseApplicton.getInstance()).setText(resId).show();
        }
    }
}
