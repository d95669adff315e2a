/*
 * All state lives in the preferences; each getter reads and parses the stored JSON anew, so a
 * saveUser is visible at once and no copy is held in memory. init must run before any other
 * method.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.renvelio.cash.mvp.bean.UserBean;

/**
 * The signed-in user. Login and registration save the UserBean the server returned; it is kept
 * as JSON under "user" in the app's preferences, so the session survives a restart until logout.
 * A user counts as logged in while a token is saved.
 */
public class UserManager {

    private static final String KEY_USER = "user";

    private static Context context;

    public static void init(Context context) {
        // The application context is kept so no activity is held by this static field.
        UserManager.context = context.getApplicationContext();
    }

    public static void saveUser(UserBean user) {
        SharedPrefsUtils.put(context, KEY_USER, JSON.toJSONString(user));
    }

    /**
     * The saved user, or null when nobody is logged in.
     */
    public static UserBean getCurrentUser() {
        // The default "" means no user was ever saved or logout removed it.
        String json = (String) SharedPrefsUtils.get(context, KEY_USER, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JSON.parseObject(json, UserBean.class);
    }

    public static boolean isLoggedIn() {
        // A saved user whose token is null or empty still counts as logged out.
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * The user's id, or "" when nobody is logged in or the server sent none.
     */
    public static String getUserId() {
        UserBean user = getCurrentUser();
        return user == null || user.getUserId() == null ? "" : user.getUserId();
    }

    /**
     * The user's mobile number, or "" when nobody is logged in.
     */
    public static String getPhone() {
        UserBean user = getCurrentUser();
        return user == null || user.getMobile() == null ? "" : user.getMobile();
    }

    /**
     * The session token, or "" when nobody is logged in.
     */
    public static String getToken() {
        UserBean user = getCurrentUser();
        return user == null || user.getToken() == null ? "" : user.getToken();
    }

    public static void logout() {
        // Removing the one entry clears id, phone and token together, so isLoggedIn turns false.
        SharedPrefsUtils.remove(context, KEY_USER);
    }
}
