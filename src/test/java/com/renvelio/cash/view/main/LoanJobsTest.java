/*
 * Drives a signed-in user's loan jobs from MainActivity against the shared stub server. The Answer
 * callback and params() call the app's api classes directly to register the user, save the profile
 * and apply. The stub server then moves the order through the back office. Screens, startMain and
 * the click helpers run the real activities, and the tests assert what they show. Each test uses
 * its own phone number, because the server's state is static and shared by all tests. The after()
 * helper waits on the ongoing tab's fragment instance, so each server change must be followed by a
 * reload before the next assertion.
 */
package com.renvelio.cash.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.renvelio.cash.MainActivity;
import com.renvelio.cash.mvp.base.BaseApplicton;
import com.renvelio.cash.mvp.bean.BaseBean;
import com.renvelio.cash.mvp.bean.ContactItem;
import com.renvelio.cash.mvp.bean.CouponBean;
import com.renvelio.cash.mvp.bean.LoanInfoBean;
import com.renvelio.cash.mvp.bean.LoanProgressBean;
import com.renvelio.cash.mvp.bean.SMSBean;
import com.renvelio.cash.mvp.bean.UserBean;
import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.LoginActivity;
import com.renvelio.cash.view.coupon.CouponActivity;
import com.renvelio.cash.view.coupon.CouponItemFragment;
import com.renvelio.cash.view.coupon.SelectCouponActivity;
import com.renvelio.cash.view.info.ConfirmLoanActivity;
import com.renvelio.cash.view.info.InfoActivity;
import com.renvelio.cash.view.info.SelectProductActivity;
import com.renvelio.cash.view.main.ongoing.AuditFailureFragment;
import com.renvelio.cash.view.main.ongoing.AuditFragment;
import com.renvelio.cash.view.main.ongoing.BankListFragment;
import com.renvelio.cash.view.main.ongoing.RepaymentFragment;
import com.renvelio.cash.view.main.ongoing.SuccessfulRepaymentFragment;
import com.renvelio.cash.view.main.ongoing.WaitingRepaymentFragment;
import com.renvelio.cash.view.order.OrderDetailsActivity;
import com.renvelio.cash.view.order.OrderListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.AccountApiImpl;
import api.ContactApiImpl;
import api.CouponApiImpl;
import api.JobApiImpl;
import api.PersonApiImpl;
import api.ProfileApiImpl;
import api.RegisterApiImpl;
import api.VerifyCodeSmsApiImpl;
import app.util.UserManager;
import callback.ResultCallback;
import http.CryptoUtils;
import network.ApiClient;
import okhttp3.OkHttpClient;
import p1.LoanDetailEvent;
import stubserver.StubServer;
import support.Screens;
import support.TestServer;

/**
 * The loan jobs of a signed-in user, from MainActivity's tabs: applying through the product and
 * confirmation screens, the ongoing loan through its statuses (the back office is the stub
 * server's admin path), the order list and details, and the coupon lists.
 */
@RunWith(RobolectricTestRunner.class)
public class LoanJobsTest {

    /**
     * One stub server for the whole run; accounts, orders and coupon settings stay in it across
     * tests.
     */
    private static final StubServer server = TestServer.get();

    /** Waits for one answer of an api call and keeps its value. */
    static class Answer<T> implements ResultCallback<T> {
        /**
         * Stays null until any callback runs, which is what await() polls on.
         */
        Integer code;
        T value;

        public void onSuccess(int code, T result) {
            this.code = code;
            this.value = result;
        }

        /**
         * The message is dropped; only the code is kept, so await() fails by reporting the code
         * instead of 10000.
         */
        public void onError(int code, String msg) {
            this.code = code;
        }

        public void onFailure(int code) {
            this.code = code;
        }

        /**
         * Blocks until a callback has run. Any code other than 10000 fails the test, so callers
         * treat a returned value as a successful reply.
         */
        T await() {
            TestServer.await(() -> code != null);
            assertEquals(10000, (int) code);
            return value;
        }
    }

    /**
     * Every request carries the current user's token, read when the map is built. Arguments are
     * key/value pairs, and an odd count throws ArrayIndexOutOfBoundsException. A pair whose key is
     * token replaces the one added first.
     */
    private static Map<String, String> params(String... keyValues) {
        Map<String, String> map = new HashMap<>();
        map.put("token", UserManager.getToken());
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    /**
     * Registers the phone, signs it in and saves the four information steps through the app's
     * api calls (their own screens are tried elsewhere).
     */
    private static UserBean signUpWithInfo(String phone) throws Exception {
        Answer<SMSBean> sms = new Answer<>();
        // Registration needs this reply's verifyId, so sms.await() runs before the register call.
        // The code itself is read back from the stub server.
        new VerifyCodeSmsApiImpl().sendSms(params("phone", phone, "type", "1"), sms);
        Answer<UserBean> user = new Answer<>();
        new RegisterApiImpl().queryRegisterUser(params("phone", phone, "password", "secret1",
                "verifyId", sms.await().getVerifyId(), "code", server.getLastSmsCode(phone)), user);
        // Saving the user must come before the four submissions, because params() reads the token
        // from UserManager.
        UserManager.saveUser(user.await());
        // The four steps are sent together and awaited together; none depends on another's reply.
        List<Answer<BaseBean>> saved = Arrays.asList(new Answer<>(), new Answer<>(), new Answer<>(), new Answer<>());
        new PersonApiImpl().submitPersonData(params("name", "Budi Santoso", "ktpNumber", "3174012345670001",
                "mobile", phone), saved.get(0));
        new JobApiImpl().submitJobData(params("occupation", "1", "workingSeniority", "2", "incomeLevel", "3",
                "payDate", "1"), saved.get(1));
        new ContactApiImpl().submitContacts(params("contacts", CryptoUtils.encrypt(JSON.toJSONString(Arrays.asList(
                new ContactItem("1", "Siti", "081200000001"), new ContactItem("2", "Agus", "081200000002"))))), saved.get(2));
        new AccountApiImpl().submitBaseInfo(params("bankCode", "BCA", "bankCardNumber", "1234567890",
                "bankPhone", phone), saved.get(3));
        saved.forEach(Answer::await);
        // Already set, because user.await() returned above.
        return user.value;
    }

    /** Applies for 1.000.000 over 91 days through the app's api call; returns the new order's id. */
    private static String apply(String phone) {
        Answer<BaseBean> order = new Answer<>();
        new ProfileApiImpl().submitApplication(params("loanAmount", "1000000", "loanPeriod", "1", "loanDays", "91",
                "purpose", "1", "couponId", ""), order);
        order.await();
        // The order's id is read from the stub server's state for this phone, not from the reply.
        return server.currentOrderId(phone);
    }

    /**
     * The app from its launcher, up to MainActivity with the loan tab loaded. The loading tab and
     * the loan tab, once shown, both load the loan information: both answers are in.
     */
    private static MainActivity startMain() {
        Screens.launch();
        // Advances the clock three seconds before taking the next started activity.
        Screens.pass(Duration.ofSeconds(3));
        MainActivity main = (MainActivity) Screens.next();
        // Polls until the loan tab has a mode set, then settles so both loan-information answers
        // have been handled.
        TestServer.await(() -> main.loanTabMode != 0);
        Screens.settle();
        return main;
    }

    private static void click(View view) {
        view.performClick();
        // ButterKnife's clicks are enabled again by a message on the main looper.
        Screens.pass(Duration.ofMillis(10));
    }

    private static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    private static void clickRow(RecyclerView list, int position) {
        // The list has no children until it is measured and laid out. The position is a child
        // index, so only rows that fit in 1080 by 1920 can be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        click(list.getChildAt(position));
    }

    /** What the ongoing loan tab shows, or null when the loan tab is not the ongoing one. */
    private static Fragment shown(MainActivity main) {
        // Slot 0 of the pager is the loan tab; it holds an OngoingFragment only while a loan is in
        // progress.
        Fragment tab = main.pagerAdapter.fragments[0];
        return tab instanceof OngoingFragment ? ((OngoingFragment) tab).currentFragment : null;
    }

    /** Does the step, then waits until the ongoing tab shows a new status fragment, of this type. */
    private static <T extends Fragment> T after(MainActivity main, Runnable step, Class<T> type) {
        Fragment old = shown(main);
        step.run();
        // Compares instances, not types, so a reload that yields a new fragment of the same class
        // still counts. The wait ends only once that fragment's view exists.
        TestServer.await(() -> shown(main) != old && shown(main) != null && shown(main).getView() != null);
        assertEquals(type, shown(main).getClass());
        return type.cast(shown(main));
    }

    /** The user looks at the My tab and back at the loan tab, which loads the loan information again. */
    private static Runnable reload(MainActivity main) {
        return () -> {
            // Leaving the loan tab and coming back is what makes it load the loan information
            // again.
            main.mViewPager.setCurrentItem(1);
            main.mViewPager.setCurrentItem(0);
        };
    }

    private static String text(int resId) {
        return RuntimeEnvironment.getApplication().getString(resId);
    }

    @Test
    public void applyForALoanWithAFeeCoupon() throws Exception {
        // A fee coupon for 120-day loans only, which the 91-day loan below may not use.
        Object[] otherTerm = {"120-day fee discount", 2, 1, 50f, 0L, "120", 30};
        // Only this user gets the extra coupon: it is removed in finally, even when sign-up fails,
        // so later sign-ups do not get it.
        server.getState().settings.welcomeCoupons.add(otherTerm);
        try {
            signUpWithInfo("081311110001");
        } finally {
            server.getState().settings.welcomeCoupons.remove(otherTerm);
        }
        MainActivity main = startMain();
        click(main, R.id.buy_now);
        // Peeks without consuming, so Screens.next() can still take the started InfoActivity.
        TestServer.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        InfoActivity info = (InfoActivity) Screens.next();
        // Next is expected to be enabled once the status has loaded, because all four info steps
        // were saved.
        TestServer.await(() -> info.statusBean != null);
        assertTrue(info.mNext.isEnabled());
        click(info, R.id.next);

        SelectProductActivity product = (SelectProductActivity) Screens.next();
        TestServer.await(() -> product.loanList != null);
        RadioGroup terms = product.findViewById(R.id.radio_group);
        assertEquals(2, terms.getChildCount());
        terms.check(0);
        // The picker lists the two terms and the bounds 600.000 and 2.000.000. Progress 400000 is
        // expected to show 1.000.000, which is 400.000 above that lower bound.
        assertTrue(Screens.texts(product).containsAll(Arrays.asList("91 hari", "120 hari", "600.000", "2.000.000")));
        ((SeekBar) product.findViewById(R.id.seekBar)).setProgress(400000);
        assertEquals("Rp 1.000.000", product.mLoanAmount.getText().toString());
        click(product, R.id.bt_loan);
        // Borrowing without a purpose only shows a toast and stays on this screen.
        assertEquals(text(R.string.select_borrowing_purpose), ShadowToast.getTextOfLatestToast());
        click(product, R.id.select_purpose);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
        click(product, R.id.bt_loan);

        ConfirmLoanActivity confirm = (ConfirmLoanActivity) Screens.next();
        TestServer.await(() -> confirm.mAgreement.length() > 0);
        // Received 950.000 out of 1.000.000 leaves 50.000 taken before any coupon.
        assertTrue(Screens.texts(confirm).containsAll(Arrays.asList("Rp 950.000", "Bank Central Asia 1234 5678 90")));
        // The back arrow leaves the coupon list without a choice; the second visit picks the coupon.
        click(confirm, R.id.coupon_ll);
        SelectCouponActivity coupons = (SelectCouponActivity) Screens.next();
        click(coupons.mTitleBar.llLeftGoBack);
        assertTrue(coupons.isFinishing());
        // Going back without choosing leaves the coupon id unchanged.
        assertEquals("", confirm.couponId);
        click(confirm, R.id.coupon_ll);
        SelectCouponActivity coupons2 = (SelectCouponActivity) Screens.next();
        TestServer.await(() -> coupons2.adapter.getItemCount() > 0);
        // Only one coupon is offered: the 120-day one added above is left out for this 91-day
        // loan.
        assertEquals(1, coupons2.adapter.getItemCount());
        clickRow(coupons2.mRecyclerview, 0);
        assertTrue(coupons2.isFinishing());
        // The chosen coupon raises the received amount from 950.000 to 960.000, that is 10.000 of
        // the fee.
        TestServer.await(() -> Screens.texts(confirm).contains("Rp 960.000"));

        click(confirm, R.id.submit);
        // Submitting returns to MainActivity, whose loan tab now holds the ongoing fragment.
        TestServer.await(() -> shown(main) != null && shown(main).getView() != null);
        assertEquals(AuditFragment.class, shown(main).getClass());
        assertTrue(Screens.texts(main).containsAll(Arrays.asList(text(R.string.pending_application), "Rp 1.000.000", "91 hari")));
        assertNotNull(server.currentOrderId("081311110001"));
    }

    @Test
    public void ongoingLoanFollowsTheBackOfficeUntilRepaid() throws Exception {
        // The application is made through the api, so MainActivity opens straight onto the audit
        // status.
        signUpWithInfo("081311110002");
        String orderId = apply("081311110002");
        MainActivity main = startMain();
        assertTrue(shown(main) instanceof AuditFragment);

        // Rejection with status 3 is one the user can return from: see leads back to the audit
        // screen.
        server.reject(orderId, "KTP photo unreadable", 3);
        after(main, reload(main), AuditFailureFragment.class);
        assertTrue(Screens.texts(main).contains(text(R.string.the_information_is_not_approved)));
        after(main, () -> click(main, R.id.see), AuditFragment.class);
        assertTrue(Screens.texts(main).contains(text(R.string.loan_audit)));

        server.approve(orderId);
        // Approval alone still shows an AuditFragment, but a new instance of it, which after()
        // accepts.
        after(main, reload(main), AuditFragment.class);
        server.disburse(orderId);
        after(main, reload(main), WaitingRepaymentFragment.class);
        // Disbursed: due is 1.000.000 plus 45.500, or 1.045.500.
        assertTrue(Screens.texts(main).contains("Rp 1.045.500"));

        BankListFragment banks = after(main, () -> click(main, R.id.repayment), BankListFragment.class);
        // The wait covers both the five banks and the discounted amount, because they load
        // separately.
        TestServer.await(() -> banks.adapter.getItemCount() == 5 && banks.mDiscounted.length() > 0);
        click(main, R.id.coupon_ll);
        SelectCouponActivity coupons = (SelectCouponActivity) Screens.next();
        TestServer.await(() -> coupons.adapter.getItemCount() > 0);
        clickRow(coupons.mRecyclerview, 0);
        // The repayment coupon takes 10.000 off: 1.045.500 becomes 1.035.500.
        TestServer.await(() -> Screens.texts(main).contains("Rp 1.035.500"));

        // Row 1 is the second bank; the repayment screen keeps the discounted total.
        after(main, () -> clickRow(banks.mRecyclerview, 1), RepaymentFragment.class);
        assertTrue(Screens.texts(main).containsAll(Arrays.asList("Rp 1.035.500", "Bank Negara Indonesia", "8810 1311 1100 02")));
        click(main, R.id.copy);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The shown account number is grouped in fours, but the clipboard gets the digits without
        // spaces.
        assertEquals("88101311110002", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(text(R.string.copy_success), ShadowToast.getTextOfLatestToast());
        after(main, () -> click(main, R.id.reselect_bank), BankListFragment.class);
        // Close on the bank list returns to the repayment screen for the bank chosen before.
        after(main, () -> click(main, R.id.close), RepaymentFragment.class);

        server.markRepaid(orderId);
        after(main, reload(main), SuccessfulRepaymentFragment.class);
        click(main, R.id.see);
        // Acknowledging the repaid loan replaces the loan tab with HomeFragment.
        TestServer.await(() -> main.pagerAdapter.fragments[0] instanceof HomeFragment);
    }

    /** An ApiClient whose requests all go to a closed port: the server cannot be reached. */
    private static ApiClient unreachable() {
        // Every request's URL, path included, is rewritten to loopback port 1, so each call fails
        // to connect whatever the app asked for.
        return new ApiClient(new OkHttpClient.Builder().addInterceptor(chain ->
                chain.proceed(chain.request().newBuilder().url("http://127.0.0.1:1/").build())).build());
    }

    /** With the server unreachable, see tells a system error while online and no network while offline. */
    private static void seeFailsOnlineAndOffline(MainActivity main) {
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        NetworkInfo offline = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED);
        for (NetworkInfo network : new NetworkInfo[]{online, offline}) {
            shadowOf(connectivity).setActiveNetworkInfo(network);
            // Clears the last toast so the wait below sees only the toast from this click.
            ShadowToast.reset();
            click(main, R.id.see);
            TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
            // The same failed request should give system_exception while a network is active, and
            // state_no_network only while disconnected.
            assertEquals(text(network == online ? R.string.system_exception : R.string.state_no_network),
                    ShadowToast.getTextOfLatestToast());
        }
        // Restores the real network so later steps are not offline.
        shadowOf(connectivity).setActiveNetworkInfo(online);
    }

    @Test
    public void failedRequestsSayNoNetworkOnlyWhenOffline() throws Exception {
        // The first user's order is taken all the way to repaid and kept to sign in again later.
        // The second sign-up leaves the second user signed in.
        UserBean repaid = signUpWithInfo("081311110005");
        String repaidOrder = apply("081311110005");
        server.approve(repaidOrder);
        server.disburse(repaidOrder);
        server.markRepaid(repaidOrder);
        signUpWithInfo("081311110006");
        server.reject(apply("081311110006"), "Loan refused", 8);
        MainActivity main = startMain();
        TestServer.await(() -> shown(main) instanceof AuditFailureFragment && shown(main).getView() != null);
        // Status 8 has its own reason.
        assertTrue(Screens.texts(main).contains(text(R.string.lending_failure_believes_content)));

        BaseApplicton app = BaseApplicton.getInstance();
        // From here on, every request through the application's client fails.
        app.myOkHttp = unreachable();
        seeFailsOnlineAndOffline(main);
        // The same for the repaid order's acknowledgement.
        app.myOkHttp = null;
        // Switching the saved user switches the token, so the reload shows the first user's repaid
        // order.
        UserManager.saveUser(repaid);
        after(main, reload(main), SuccessfulRepaymentFragment.class);
        app.myOkHttp = unreachable();
        seeFailsOnlineAndOffline(main);
        // A failed acknowledgement leaves the repaid screen in place.
        assertTrue(shown(main) instanceof SuccessfulRepaymentFragment);
    }

    @Test
    public void ordersListAndDetails() throws Exception {
        signUpWithInfo("081311110003");
        String orderId = apply("081311110003");
        server.approve(orderId);
        server.disburse(orderId);
        MainActivity main = startMain();
        click(main, R.id.my_loan);
        OrderListActivity list = (OrderListActivity) Screens.next();
        TestServer.await(() -> list.adapter.getItemCount() == 1);
        // An approved and disbursed order is listed as to be repaid.
        assertTrue(Screens.texts(list).containsAll(Arrays.asList(text(R.string.status_to_be_repayments), "Rp 1.000.000")));
        clickRow(list.mRecyclerview, 0);

        OrderDetailsActivity details = (OrderDetailsActivity) Screens.next();
        TestServer.await(() -> details.orderDetails != null);
        // The details split the loan as 950.000 received, 45.500 interest and 1.045.500 due.
        assertTrue(Screens.texts(details).containsAll(Arrays.asList("Rp 1.000.000", "91 hari", "Rp 950.000",
                "Rp 45.500", "Rp 1.045.500", "Bank Central Asia", "1234 5678 90")));
        assertEquals(View.VISIBLE, details.mRepaymentDeadlineLayout.getVisibility());
        assertEquals(View.VISIBLE, details.mInterestLayout.getVisibility());
        // Three timeline entries are expected for an application that was approved and disbursed.
        assertEquals(3, details.processAdapter.getItemCount());
        click(details, R.id.loan_agreement);
        String url = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("url");
        // The agreement page is opened with the current token, and the order id comes last in the
        // query.
        assertTrue(url, url.contains("page/loanAgreement?token=" + UserManager.getToken()) && url.endsWith("&orderId=" + orderId));
    }

    @Test
    public void orderStatesAndRowsByStatus() throws Exception {
        // The loan tab is started before any sign-up in this test, so my_loan below goes to login.
        MainActivity signedOut = startMain();
        // The ongoing tab's first status has no screen there, such as a newly added one: it shows none.
        OngoingFragment ongoing = new OngoingFragment();
        LoanInfoBean unknown = new LoanInfoBean();
        unknown.setLoanProgress(new LoanProgressBean());
        unknown.getLoanProgress().setOrderStatus(9);
        ongoing.onEvent(new LoanDetailEvent(unknown));
        assertNull(ongoing.currentFragment);
        click(signedOut, R.id.my_loan);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        signUpWithInfo("081311110007");
        MainActivity main = startMain();
        click(main, R.id.my_loan);
        OrderListActivity empty = (OrderListActivity) Screens.next();
        TestServer.await(() -> empty.orderList != null);
        // A user with no orders sees the no-data view.
        assertEquals(View.VISIBLE, empty.mStateLayout.noDataView.getVisibility());

        // A refused order has no repayment deadline, and its reason is in the timeline.
        server.reject(apply("081311110007"), "KTP photo unreadable", 8);
        click(main, R.id.my_loan);
        OrderListActivity list = (OrderListActivity) Screens.next();
        TestServer.await(() -> list.adapter.getItemCount() == 1);
        assertTrue(Screens.texts(list).contains(text(R.string.status_audit_failure)));
        // A status code that has no label, such as a newly added one, leaves the label empty.
        list.orderList.get(0).setOrderStatus(0);
        list.success(list.orderList);
        Screens.pass(Duration.ofMillis(100));
        // With one row, the first order_status view found is that row's.
        assertEquals("", ((TextView) list.mRecyclerview.findViewById(R.id.order_status)).getText().toString());
        clickRow(list.mRecyclerview, 0);
        OrderDetailsActivity details = (OrderDetailsActivity) Screens.next();
        TestServer.await(() -> details.orderDetails != null);
        // A refused order has no repayment deadline, so that row is hidden.
        assertEquals(View.GONE, details.mRepaymentDeadlineLayout.getVisibility());
        assertTrue(Screens.texts(details).contains("Review failed: KTP photo unreadable"));
    }

    @Test
    public void couponsByStatus() throws Exception {
        signUpWithInfo("081311110004");
        // The fee coupon is used by an application.
        Answer<List<CouponBean>> own = new Answer<>();
        // The user's fee coupons, type 2, from the sign-up welcome set; the first one is spent on
        // the application below.
        new CouponApiImpl().queryAvailableCoupons(params("couponType", "2"), own);
        Answer<BaseBean> order = new Answer<>();
        new ProfileApiImpl().submitApplication(params("loanAmount", "1000000", "loanPeriod", "1", "loanDays", "91",
                "purpose", "1", "couponId", own.await().get(0).getCouponId()), order);
        order.await();

        MainActivity main = startMain();
        click(main, R.id.my_offer);
        CouponActivity coupons = (CouponActivity) Screens.next();
        TabLayout tabs = coupons.findViewById(R.id.TabLayout);
        assertEquals(Arrays.asList(text(R.string.coupon_unused), text(R.string.coupon_used), text(R.string.coupon_expired)),
                Arrays.asList(tabs.getTabAt(0).getText(), tabs.getTabAt(1).getText(), tabs.getTabAt(2).getText()));
        // Unused: the repayment coupon (type 1); used: the fee coupon (type 2); expired: none.
        List<List<Integer>> types = Arrays.asList(Arrays.asList(1), Arrays.asList(2), Arrays.asList());
        for (int i = 0; i < 3; i++) {
            CouponItemFragment tab = (CouponItemFragment) coupons.fragments.get(i);
            // A tab is done when its list has loaded (state layout gone) or when it shows the
            // empty view. Waiting on either avoids reading an adapter before its request returns.
            TestServer.await(() -> tab.mStateLayout.getVisibility() == View.GONE
                    || tab.mStateLayout.noDataView.getVisibility() == View.VISIBLE);
            List<Integer> shown = new ArrayList<>();
            // Only the types are compared, in list order, against the expected list for this tab.
            tab.adapter.getItems().forEach(coupon -> shown.add(coupon.getCouponType()));
            assertEquals(types.get(i), shown);
        }
    }
}
