/*
 * Drives each account task through the real activities under Robolectric against the shared stub
 * server, with helpers that create accounts straight on the server when a test only needs one to
 * exist. Robolectric records activity starts without opening them, so follow and next take each
 * recorded start, check its class and build that activity themselves. open keeps every controller,
 * so close can destroy them all after the test. The instance listens on the default EventBus, and
 * the tests check for type 1 after a sign-in and type 4 after a log-out.
 */
package com.renvelio.cash.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.renvelio.cash.MainActivity;
import com.renvelio.cash.mvp.bean.UserBean;
import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.my.SettingsActivity;
import com.renvelio.cash.view.order.OrderDetailsActivity;
import com.renvelio.cash.view.register.MobileRegisterActivity;
import com.renvelio.cash.view.register.MobileRegisterSetPasswordActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.util.ServerConfig;
import app.util.UserManager;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import p1.EventMessage;
import stubserver.StubServer;
import support.Screens;
import support.TestServer;

/**
 * The account jobs through the real screens and the stub server: log in, register by phone or by
 * username, retrieve a password, log out, and the web documents.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private static final StubServer server = TestServer.get();
    /**
     * Each new phone or username takes the next number, so no two tests share an account on the
     * server; starting from the clock gives each run different numbers.
     */
    private static int serial = (int) (System.currentTimeMillis() % 1000000);

    /**
     * Every activity built by open, destroyed in order by close.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * The types of the EventMessages posted while the test runs.
     */
    private final List<Integer> events = new ArrayList<>();
    /**
     * MainActivity's controller, kept by the tests that start from the splash so they can pause
     * and resume it later.
     */
    private ActivityController<? extends Activity> main;

    @Subscribe
    public void onEvent(EventMessage event) {
        events.add(event.getType());
    }

    @Before
    public void listen() {
        // Registered for each test and removed in close, so the events of one test never reach the
        // list of another.
        EventBus.getDefault().register(this);
    }

    @After
    public void close() {
        EventBus.getDefault().unregister(this);
        for (ActivityController<?> controller : opened) {
            // Each activity is taken down through pause, stop and destroy, so none outlives its
            // test.
            controller.pause().stop().destroy();
        }
        // The register method is server state shared by all tests; a test that sets 2 would
        // otherwise change where the register button leads in later tests.
        server.setRegisterMethod(1);
    }

    // ---- driving the screens ----

    private ActivityController<? extends Activity> open(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup runs the activity through create, start and resume and makes it visible, with
            // the intent's extras as the screen receives them.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            opened.add(controller);
            return controller;
        } catch (ClassNotFoundException e) {
            // A class that the app names but that cannot be loaded fails the test.
            throw new AssertionError(e);
        }
    }

    private ActivityController<? extends Activity> openMain() {
        ActivityController<? extends Activity> main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Screens.settle();
        return main;
    }

    /** Opens the activity the app asks for next (waiting for the server's answer that leads there). */
    private ActivityController<? extends Activity> follow(Class<? extends Activity> expected) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // The start follows a server answer, so this waits until one is recorded; peek leaves it
        // in the queue.
        TestServer.await(() -> app.peekNextStartedActivity() != null);
        // getNextStartedActivity takes the start out of the queue, so the next follow waits for a
        // new one.
        Intent intent = app.getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return open(intent);
    }

    private Activity next(Class<? extends Activity> expected) {
        return follow(expected).get();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String error(Activity activity, int id) {
        CharSequence error = ((TextInputLayout) activity.findViewById(id)).getError();
        // null when the layout shows no error, so a test can assertNull on a cleared field.
        return error == null ? null : error.toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A tap; the main looper then runs, so the debounced click listeners take the next tap. */
    private static void click(Activity activity, int id) {
        // performClick returns true only when a click listener ran, so a tap on a view without one
        // fails here.
        assertTrue(activity.findViewById(id).performClick());
        // Work the tap posted runs now, so the screen has reacted before the next line reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- accounts made straight on the server ----

    private static String newPhone() {
        // Eight zero-padded digits: serial 4521 gives "081200004521".
        return "0812" + String.format("%08d", ++serial);
    }

    private static String newUsername() {
        // For example "user4522", 8 characters, within the 6-to-20 rule of the username checks.
        return "user" + (++serial);
    }

    /** Posts a form to app/PATH; the answer's data comes back decrypted under "data". */
    private static JSONObject call(String path, String... keyValues) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // keyValues holds keys and values in turn, so its length must be even, or keyValues[i + 1]
        // runs past the end.
        for (int i = 0; i < keyValues.length; i += 2) {
            form.add(keyValues[i], keyValues[i + 1]);
        }
        Request request = new Request.Builder().url(server.getBaseUrl() + "app/" + path).post(form.build()).build();
        // execute is synchronous, so the answer is complete before the test goes on.
        JSONObject answer = JSON.parseObject(new OkHttpClient().newCall(request).execute().body().string());
        if (answer.containsKey("data")) {
            // Only the data field comes encrypted; resultCode and the rest are read as sent.
            answer.put("data", JSON.parse(StubServer.decrypt(answer.getString("data"))));
        }
        return answer;
    }

    /** Registers the phone (password secret1) with the server's SMS code; returns the session token. */
    private static String registerPhone(String phone) throws Exception {
        // Type 1 asks for a registration code; the verifyId names it, and the code itself is read
        // from the server's record.
        String verifyId = call("sendSms", "phone", phone, "type", "1").getJSONObject("data").getString("verifyId");
        return call("queryRegisterUser", "phone", phone, "password", "secret1", "verifyId", verifyId,
                "code", server.getLastSmsCode(phone)).getJSONObject("data").getString("token");
    }

    private static String registerUsername(String username) throws Exception {
        // Registration by username needs no SMS step; the token comes back at once.
        return call("queryRegisterUser", "username", username, "password", "secret1").getJSONObject("data").getString("token");
    }

    /** The app's start: the splash, then MainActivity; returns MainActivity's controller. */
    private ActivityController<? extends Activity> start() {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest's launcher intent, the same one the device starts.
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Lets the splash finish starting before its hand-off is awaited.
        Screens.settle();
        ActivityController<? extends Activity> main = follow(MainActivity.class);
        Screens.settle();
        return main;
    }

    /** Shows MainActivity's User tab, as a tap on it does. */
    private static void userTab(Activity main) {
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // The tab change takes effect only once the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From the app's start, a signed-out user taps the user area of the User tab. */
    private Activity loginFromStart() {
        // Kept in the field, so the test can resume MainActivity after the login screen closes.
        main = start();
        userTab(main.get());
        // Confirms the session is empty before the user area is tapped.
        assertEquals("Not logged in", text(main.get(), R.id.user_mobile));
        click(main.get(), R.id.user_layout);
        return next(LoginActivity.class);
    }

    /** Keeps the account's session in the app, as a login does. */
    private static void signIn(String phone) throws Exception {
        // Logs in on the server with the phone as the username and stores the answer as the app's
        // session, skipping the login screen.
        UserManager.saveUser(JSON.toJavaObject(call("queryUserLogin", "username", phone, "password", "secret1")
                .getJSONObject("data"), UserBean.class));
    }

    // ---- 1 log in ----

    @Test
    public void logInFromTheUserTabShowsTheAccount() throws Exception {
        String phone = newPhone();
        // The account exists on the server before the app starts, so only the login itself goes
        // through the screens.
        registerPhone(phone);
        Activity login = loginFromStart();
        type(login, R.id.et_username_login, phone);
        type(login, R.id.et_password_login, "secret1");
        click(login, R.id.login);
        // The login screen finishing is the sign of a successful answer.
        TestServer.await(login::isFinishing);

        assertTrue(UserManager.isLoggedIn());
        assertEquals(phone, UserManager.getPhone());
        assertTrue(events.contains(1));
        // MainActivity reads the session again on resume, so pausing and resuming it shows the
        // phone now signed in.
        main.pause().resume();
        assertEquals(phone, text(main.get(), R.id.user_mobile));
    }

    @Test
    public void loginNeedsBothFieldsTheAgreementAndTheRightPassword() throws Exception {
        String username = newUsername();
        registerUsername(username);
        Activity login = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).get();
        View button = login.findViewById(R.id.login);
        // Disabled while both fields are empty.
        assertFalse(button.isEnabled());
        type(login, R.id.et_username_login, username);
        assertFalse(button.isEnabled());
        type(login, R.id.et_password_login, "wrong11");
        // With both fields filled and the agreement ticked from the start, the button is enabled.
        assertTrue(button.isEnabled());
        click(login, R.id.agree);
        // The first tap on the agreement unticks it and disables the button; the second ticks it
        // again.
        assertFalse(button.isEnabled());
        click(login, R.id.agree);
        assertTrue(button.isEnabled());
        type(login, R.id.et_username_login, "short");
        // "short" has five characters, one below the username minimum.
        assertFalse(button.isEnabled());

        type(login, R.id.et_username_login, username);
        click(login, R.id.login);
        // The server refuses "wrong11"; the toast carries its message for that code, and the
        // screen stays open.
        TestServer.await(() -> "Wrong password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(UserManager.isLoggedIn());

        // A name never registered gets the unknown-user message instead.
        type(login, R.id.et_username_login, "nobody" + username);
        click(login, R.id.login);
        TestServer.await(() -> "This user does not exist".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---- 2 register by phone ----

    @Test
    public void registerByPhoneWithTheSmsCode() throws Exception {
        String phone = newPhone();
        Activity login = loginFromStart();
        click(login, R.id.registered);
        Activity register = next(MobileRegisterActivity.class);
        type(register, R.id.et_phone, phone);
        click(register, R.id.send_sms);
        // The send button is disabled once the SMS answer has arrived and the wait has begun.
        TestServer.await(() -> !register.findViewById(R.id.send_sms).isEnabled());
        // The label counts down from 59 seconds.
        assertEquals("Sent(59s)", text(register, R.id.send_sms));
        // After the full minute the label goes back to the request text.
        Screens.pass(Duration.ofSeconds(60));
        assertEquals("Get code", text(register, R.id.send_sms));

        // The stub server keeps the last code sent to each phone, and the test types that code.
        type(register, R.id.et_code, server.getLastSmsCode(phone));
        click(register, R.id.registered);
        Activity password = next(MobileRegisterSetPasswordActivity.class);
        type(password, R.id.et_password, "secret1");
        type(password, R.id.et_confirm_password, "secret1");
        click(password, R.id.registered);
        TestServer.await(password::isFinishing);

        // Finishing the password screen starts MainActivity, and the session now belongs to the
        // new phone.
        next(MainActivity.class);
        assertEquals(phone, UserManager.getPhone());
        assertTrue(events.contains(1));
    }

    @Test
    public void registrationRefusesTakenAccountsWrongCodesAndUnequalPasswords() throws Exception {
        String taken = newPhone();
        registerPhone(taken);
        Activity register = open(new Intent(RuntimeEnvironment.getApplication(), MobileRegisterActivity.class)).get();
        type(register, R.id.et_phone, taken);
        click(register, R.id.send_sms);
        // A phone that already has an account is turned away at the code request, before any code
        // is sent.
        TestServer.await(() -> "This user already exists".equals(ShadowToast.getTextOfLatestToast()));

        String phone = newPhone();
        type(register, R.id.et_phone, phone);
        click(register, R.id.send_sms);
        TestServer.await(() -> !register.findViewById(R.id.send_sms).isEnabled());
        // "000000" is not the code sent to this phone.
        type(register, R.id.et_code, "000000");
        click(register, R.id.registered);
        TestServer.await(() -> "Wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code starts no next screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        type(register, R.id.et_code, server.getLastSmsCode(phone));
        click(register, R.id.registered);
        Activity password = next(MobileRegisterSetPasswordActivity.class);
        type(password, R.id.et_password, "12345");
        type(password, R.id.et_confirm_password, "12345");
        // Five-character passwords: the tap does not go on, as the isFinishing check below
        // confirms.
        click(password, R.id.registered);
        type(password, R.id.et_password, "secret1");
        type(password, R.id.et_confirm_password, "secret2");
        click(password, R.id.registered);
        // The mismatch is caught on the screen before any request is sent.
        assertEquals("The two passwords do not match", error(password, R.id.textlayout_confirm_password));
        Screens.settle();
        assertFalse(password.isFinishing());
        assertFalse(UserManager.isLoggedIn());

        String username = newUsername();
        registerUsername(username);
        Activity byName = open(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class)).get();
        type(byName, R.id.username, username);
        type(byName, R.id.password, "secret1");
        type(byName, R.id.confirm_password, "secret2");
        click(byName, R.id.register);
        // The username screen checks the match the same way before it calls the server.
        assertEquals("The two passwords do not match", error(byName, R.id.textlayout_confirm_password));
        type(byName, R.id.confirm_password, "secret1");
        click(byName, R.id.register);
        // With matching passwords the request reaches the server, which refuses the name
        // registered above.
        TestServer.await(() -> "This user already exists".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserManager.isLoggedIn());
    }

    // ---- 3 register by username ----

    @Test
    public void registerByUsernameWhenTheServerAsksForIt() throws Exception {
        // With method 2 the login screen's register button leads to the username screen instead of
        // the phone one.
        server.setRegisterMethod(2);
        Activity login = loginFromStart();
        click(login, R.id.registered);
        Activity register = next(RegisterActivity.class);
        View button = register.findViewById(R.id.register);

        type(register, R.id.username, "short");
        // The errors appear while the user types, from the presenter's length checks.
        assertEquals("The username must be 6 to 20 characters long", error(register, R.id.textlayout_username));
        String username = newUsername();
        type(register, R.id.username, username);
        assertNull(error(register, R.id.textlayout_username));
        type(register, R.id.password, "12345");
        assertEquals("The password must be at least 6 characters long", error(register, R.id.textlayout_password));
        // The button stays disabled while the password is too short.
        assertFalse(button.isEnabled());
        type(register, R.id.confirm_password, "12345");
        // The tap changes nothing, and the screen stays open.
        click(register, R.id.register);
        Screens.settle();
        assertFalse(register.isFinishing());
        type(register, R.id.password, "secret1");
        type(register, R.id.confirm_password, "secret1");
        assertNull(error(register, R.id.textlayout_password));
        assertTrue(button.isEnabled());

        click(register, R.id.register);
        TestServer.await(register::isFinishing);
        next(MainActivity.class);
        assertTrue(UserManager.isLoggedIn());
        assertTrue(events.contains(1));
        // The new account logs in on the server with the password typed into the screen.
        assertEquals(10000, call("queryUserLogin", "username", username, "password", "secret1").getIntValue("resultCode"));
    }

    // ---- 4 retrieve password ----

    @Test
    public void retrievePasswordOfOneOfSeveralAccounts() throws Exception {
        String phone = newPhone(), first = newUsername(), second = newUsername();
        // Two username accounts share the phone; only the second has a KTP number.
        call("submitPerson", "token", registerUsername(first), "mobile", phone);
        call("submitPerson", "token", registerUsername(second), "mobile", phone, "ktpNumber", "3171234567890001");
        Activity login = loginFromStart();
        click(login, R.id.forget_password);
        Activity retrieve = next(RetrievePasswordActivity.class);
        type(retrieve, R.id.et_phone, phone);
        click(retrieve, R.id.send_sms);
        TestServer.await(() -> !retrieve.findViewById(R.id.send_sms).isEnabled());
        type(retrieve, R.id.et_code, server.getLastSmsCode(phone));
        click(retrieve, R.id.retrieve);

        Activity select = next(SelectUserResetActivity.class);
        RecyclerView list = select.findViewById(R.id.recyclerview);
        // Both accounts of the phone are listed, and confirm waits for a choice.
        assertEquals(2, list.getAdapter().getItemCount());
        assertFalse(select.findViewById(R.id.confirm).isEnabled());
        // Position 1 is the second account.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.select).performClick();
        click(select, R.id.confirm);

        Activity reset = next(SetUpPasswordActivity.class);
        assertEquals(second, text(reset, R.id.et_username));
        // The KTP field shows for an account that has a KTP number, and the reset button stays
        // disabled until that field is filled.
        assertEquals(View.VISIBLE, reset.findViewById(R.id.textlayout_ktp).getVisibility());
        type(reset, R.id.et_password, "newpass1");
        type(reset, R.id.et_confirm_password, "newpass1");
        assertFalse(reset.findViewById(R.id.reset).isEnabled());
        type(reset, R.id.et_ktp, "3171234567890001");
        click(reset, R.id.reset);
        TestServer.await(reset::isFinishing);
        next(MainActivity.class);
        assertTrue(UserManager.isLoggedIn());
        assertTrue(events.contains(1));

        // After the reset the old password is refused with -20007 and the new one is accepted,
        // while the other account on the phone keeps its password.
        assertEquals(-20007, call("queryUserLogin", "username", second, "password", "secret1").getIntValue("resultCode"));
        assertEquals(10000, call("queryUserLogin", "username", second, "password", "newpass1").getIntValue("resultCode"));
        assertEquals(10000, call("queryUserLogin", "username", first, "password", "secret1").getIntValue("resultCode"));
    }

    @Test
    public void retrievePasswordOfASingleAccountAndRefusals() throws Exception {
        String unknown = newPhone();
        Activity retrieve = open(new Intent(RuntimeEnvironment.getApplication(), RetrievePasswordActivity.class)).get();
        type(retrieve, R.id.et_phone, unknown);
        click(retrieve, R.id.send_sms);
        TestServer.await(() -> "This phone number is not registered".equals(ShadowToast.getTextOfLatestToast()));

        String phone = newPhone();
        registerPhone(phone);
        type(retrieve, R.id.et_phone, phone);
        click(retrieve, R.id.send_sms);
        TestServer.await(() -> !retrieve.findViewById(R.id.send_sms).isEnabled());
        type(retrieve, R.id.et_code, "000000");
        click(retrieve, R.id.retrieve);
        TestServer.await(() -> "Wrong verification code".equals(ShadowToast.getTextOfLatestToast()));

        type(retrieve, R.id.et_code, server.getLastSmsCode(phone));
        click(retrieve, R.id.retrieve);
        // The reset screen is left, and the same code is then checked a second time.
        next(SetUpPasswordActivity.class).finish();
        // By the time the reset screen has opened, the wait is over and the send button is enabled
        // again.
        assertTrue(retrieve.findViewById(R.id.send_sms).isEnabled());
        click(retrieve, R.id.retrieve);
        Activity reset = next(SetUpPasswordActivity.class);
        // A phone-registered account is listed under its phone, and with no KTP number the KTP
        // field is hidden.
        assertEquals(phone, text(reset, R.id.et_username));
        assertEquals(View.GONE, reset.findViewById(R.id.textlayout_ktp).getVisibility());
        type(reset, R.id.et_password, "12345");
        type(reset, R.id.et_confirm_password, "12345");
        // Five characters: the reset does not go on.
        click(reset, R.id.reset);
        Screens.settle();
        assertFalse(reset.isFinishing());
        type(reset, R.id.et_password, "newpass1");
        type(reset, R.id.et_confirm_password, "newpass2");
        // Unequal passwords of the right length still enable the button; the mismatch is caught on
        // the tap.
        assertTrue(reset.findViewById(R.id.reset).isEnabled());
        click(reset, R.id.reset);
        assertEquals("The two passwords do not match", error(reset, R.id.textlayout_confirm_password));
        type(reset, R.id.et_confirm_password, "newpass1");
        click(reset, R.id.reset);
        TestServer.await(reset::isFinishing);
        assertEquals(phone, UserManager.getPhone());
    }

    // ---- 5 log out ----

    @Test
    public void logOutFromSettings() throws Exception {
        String phone = newPhone();
        registerPhone(phone);
        // Signed in before the app starts, so the User tab opens with the phone shown.
        signIn(phone);
        main = start();
        userTab(main.get());
        assertEquals(phone, text(main.get(), R.id.user_mobile));
        click(main.get(), R.id.settings);
        Activity settings = next(SettingsActivity.class);

        click(settings, R.id.out_app);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to log out?", ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
        // Cancel closes the dialog and keeps the session.
        dialog.findViewById(R.id.dialog_cancel).performClick();
        assertTrue(UserManager.isLoggedIn());

        click(settings, R.id.out_app);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        assertFalse(UserManager.isLoggedIn());
        // Confirming clears the session, posts a type-4 event, closes settings and starts
        // MainActivity.
        assertTrue(events.contains(4));
        assertTrue(settings.isFinishing());
        next(MainActivity.class);
        main.pause().resume();
        assertEquals("Not logged in", text(main.get(), R.id.user_mobile));
    }

    // ---- 6 web documents ----

    /** The page ProtocolActivity loads: on the server's web address, served with its title. */
    private String page(String path, String title) throws Exception {
        WebView web = next(ProtocolActivity.class).findViewById(R.id.webview);
        String url = shadowOf(web).getLastLoadedUrl();
        // The URL is checked only as a prefix, since the page's address may carry further query
        // parameters.
        assertTrue(url, url.startsWith(ServerConfig.webUrl + path));
        // The page is fetched again from the server to check what it serves.
        String html = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        assertTrue(html, html.contains("<h1>" + title + "</h1>"));
        return html;
    }

    @Test
    public void webDocumentsOpenTheServersPages() throws Exception {
        String phone = newPhone();
        String token = registerPhone(phone);
        signIn(phone);
        main = start();
        click(main.get(), R.id.conditions);
        // The loan terms page names the platform from the request.
        assertTrue(page("page/loanProtocol?loanPeriod=", "Loan Terms").contains("platform = android"));
        ProtocolActivity terms = (ProtocolActivity) opened.get(opened.size() - 1).get();
        // The WebViewClient the screen installed, driven by hand below.
        WebViewClient client = shadowOf(terms.mWebView).getWebViewClient();
        // The proxy answers false to every call, so the request reads as a failed one outside the
        // main frame; the page then finishes, and the state layout ends up hidden.
        client.onReceivedError(terms.mWebView, (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> false), null);
        client.onPageFinished(terms.mWebView, shadowOf(terms.mWebView).getLastLoadedUrl());
        assertEquals(View.GONE, terms.mStateLayout.getVisibility());
        userTab(main.get());
        click(main.get(), R.id.privacy_policy);
        // The privacy policy opens from the User tab.
        page("page/privacyPolicy", "Privacy Policy");

        // A loan to repay: the info steps and the application, approved and paid out by the back
        // office, and a bank chosen for the repayment.
        call("submitPerson", "token", token, "name", "Budi");
        call("submitJobData", "token", token, "occupation", "1");
        call("submitContacts", "token", token, "contacts", StubServer.encrypt(
                "[{\"relationship\":\"1\",\"name\":\"Ani\",\"phone\":\"0811\"},{\"relationship\":\"2\",\"name\":\"Eko\",\"phone\":\"0812\"}]"));
        call("submitBaseInfo", "token", token, "bankCode", "BNI", "bankCardNumber", "1234567890", "bankPhone", phone);
        call("submitApplication", "token", token, "loanAmount", "1000000", "loanPeriod", "1", "purpose", "1");
        // The order made by the application above, which the stub back office then approves and
        // pays out.
        String orderId = server.currentOrderId(phone);
        server.approve(orderId);
        server.disburse(orderId);
        // A repayment bank is chosen, and the repayment page below names it in its address.
        call("submitRequest", "token", token, "orderId", orderId, "bankCode", "BCA");

        // A fresh MainActivity shows the ongoing loan and its links.
        Activity ongoing = openMain().get();
        click(ongoing, R.id.repayment_assistance);
        // The page's bank_code comes from the bank chosen above.
        assertTrue(page("page/repaymentAssistance?bank_code=BCA", "Repayment Assistance").contains("bank_name = Bank Central Asia"));
        click(ongoing, R.id.doubt);
        click(next(OrderDetailsActivity.class), R.id.loan_agreement);
        // The agreement page is addressed with the session token and states the loan's amount and
        // term.
        assertTrue(page("page/loanAgreement?token=" + UserManager.getToken(), "Loan Agreement").contains("1000000 for 91 days"));
    }
}
