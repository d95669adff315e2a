/*
 * Drives the loan application steps end to end inside Robolectric against one shared stub server.
 * Each test signs up a fresh user, seeds the earlier steps through the data layer with saveSteps,
 * and opens InfoActivity. It then works one step's screen through the click, type and pick helpers
 * and checks the progress and done marks on the still-open InfoActivity. Last, it reopens the step
 * to see the saved values loaded back. The helpers advance the looper clock after each input so
 * that posted work and server callbacks can run before the next assertion.
 */
package com.renvelio.cash.view.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.renvelio.cash.MainActivity;
import com.renvelio.cash.dialog.PayDateDialog;
import com.renvelio.cash.mvp.bean.BaseBean;
import com.renvelio.cash.mvp.bean.ContactItem;
import com.renvelio.cash.mvp.bean.UploadBean;
import com.renvelio.cash.mvp.bean.UserBean;
import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.ContactApiImpl;
import api.ImageUploadApiImpl;
import api.JobApiImpl;
import api.PersonApiImpl;
import api.RegisterApiImpl;
import app.util.UserManager;
import callback.ResultCallback;
import http.CryptoUtils;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.StubServer;
import support.Screens;
import support.TestServer;

/**
 * The application jobs, signed in: apply from Home, then the four information steps (person with
 * birthday and address, job with the pay day, emergency contacts from the contacts picker, bank
 * card), each saved to the stub server, shown as done on InfoActivity and loaded again.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplicationJobsTest {

    /**
     * Every test talks to this one server instance, so data saved by earlier tests stays on it;
     * the unique user names from signIn keep each test's data apart.
     */
    private static final StubServer server = TestServer.get();

    /**
     * Counts sign-ups across the whole test class and is never reset, so usernames run applicant1,
     * applicant2 and so on, and no registration repeats a name.
     */
    private static int users;

    @Test
    public void buyNowAsksToSignInThenOpensTheStepsFromTheServer() {
        // Three seconds of clock pass before the next screen is taken, and the assertion below
        // expects it to be MainActivity.
        Screens.launch();
        Screens.pass(Duration.ofSeconds(3));
        Activity main = Screens.next();
        assertEquals(MainActivity.class, main.getClass());
        Screens.settle();
        // Not signed in yet, so the tap must start LoginActivity instead of the steps.
        click(main, R.id.buy_now);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        signIn();
        click(main, R.id.buy_now);
        // Peeks rather than takes, so the intent stays queued for Screens.next to start the
        // activity.
        TestServer.await(() -> shadowOf((Application) RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        InfoActivity info = (InfoActivity) Screens.next();
        loaded(info);
        // Progress 0: no done marks, only the first step is enabled and the final next button is
        // not.
        assertSteps(info, 0);
        assertTrue(info.mPersonalLayout.isEnabled());
        assertFalse(info.mJobLayout.isEnabled());
        assertFalse(info.mNext.isEnabled());
    }

    @Test
    public void personalInfoIsSavedAndLoadedAgain() {
        signIn();
        // The person form is only saved after the KTP photo is on the server, so the upload comes
        // first.
        uploadKtp();
        InfoActivity info = openInfo();
        click(info, R.id.info_personal_layout);
        Activity person = Screens.next();
        loaded(person);
        type(person, R.id.et_ktp_number, "3273010101900001");
        type(person, R.id.et_name, "Budi Santoso");
        type(person, R.id.et_phone_number, "081234567890");
        type(person, R.id.et_whatsapp, "081234567890");
        type(person, R.id.et_detailed_address, "Jl. Dago 10");
        type(person, R.id.et_email, "budi@example.com");
        click(person, R.id.et_sex);
        // Index 0 of the sex list shows as "Male" when the form is reloaded below, and index 1 of
        // the marital list shows as "Married".
        pick(0);
        click(person, R.id.et_marital_status);
        pick(1);
        click(person, R.id.et_date_of_birth);
        Dialog birthday = ShadowDialog.getLatestDialog();
        ((DatePicker) birthday.findViewById(R.id.birthday_picker)).updateDate(1990, 2, 5);
        birthday.findViewById(R.id.birthday_confirm).performClick();

        click(person, R.id.et_home_address);
        Intent request = nextStarted();
        Activity address = Screens.start(request);
        // Going into one province and pressing back must bring the province list back, and
        // choosing a different province must then list its own cities.
        tapPlace(address, "DKI Jakarta");
        back(address);
        assertEquals(Arrays.asList("Back", "Select province", "Bali", "DKI Jakarta", "Jawa Barat"), shown(address));
        tapPlace(address, "Jawa Barat");
        assertEquals(Arrays.asList("Back", "Select city", "Kota Bandung", "Kota Bogor"), shown(address));
        tapPlace(address, "Kota Bandung");
        tapPlace(address, "Coblong");
        tapPlace(address, "Dago");
        // Hands the address screen's result intent to the person screen as if the address activity
        // had returned it.
        shadowOf(person).receiveResult(request, Activity.RESULT_OK, shadowOf(address).getResultIntent());

        click(person, R.id.next);
        TestServer.await(person::isFinishing);
        // Progress is 25 per finished step, so one step gives 25 and the job step becomes enabled.
        assertSteps(info, 25);
        assertTrue(info.mJobLayout.isEnabled());

        click(info, R.id.info_personal_layout);
        Activity again = Screens.next();
        loaded(again);
        assertTrue(Screens.texts(again).containsAll(Arrays.asList("3273010101900001", "Budi Santoso", "Male",
                "Mar 5, 1990", "Married", "Jawa Barat Kota Bandung Coblong Dago", "Jl. Dago 10", "budi@example.com")));
    }

    @Test
    public void jobInfoWithWeeklyAndMonthlyPayDay() throws Exception {
        // Seeds only the person step, so the job save below takes progress from 25 to 50.
        saveSteps(signIn(), 1);
        InfoActivity info = openInfo();
        click(info, R.id.info_job_layout);
        Activity job = Screens.next();
        loaded(job);
        click(job, R.id.et_profession);
        pick(2);
        click(job, R.id.et_working_seniority);
        pick(1);
        click(job, R.id.et_income_level);
        pick(3);
        click(job, R.id.et_pay_day);
        // The left wheel moves to its next entry on the first call and to the entry after it on
        // the second, giving "Mingguan Selasa" and then "Bulanan 2"; only the last choice is kept.
        turnPayDay(1, 2);
        assertEquals("Mingguan Selasa", text(job, R.id.et_pay_day));
        click(job, R.id.et_pay_day);
        turnPayDay(2, 2);
        assertEquals("Bulanan 2", text(job, R.id.et_pay_day));
        // The shown texts are captured before saving so the reload can be compared with exactly
        // what was picked.
        List<String> chosen = Arrays.asList(text(job, R.id.et_profession), text(job, R.id.et_working_seniority),
                text(job, R.id.et_income_level), "Bulanan 2");
        type(job, R.id.et_company_name, "PT Maju Jaya");

        click(job, R.id.next);
        TestServer.await(job::isFinishing);
        assertSteps(info, 50);
        // The typed company name is kept with the job on the server.
        String answer = new OkHttpClient().newCall(new Request.Builder().url(server.getBaseUrl() + "app/jobData")
                .post(new FormBody.Builder().add("token", UserManager.getToken()).build()).build()).execute().body().string();
        assertTrue(StubServer.decrypt(JSON.parseObject(answer).getString("data")).contains("\"companyName\":\"PT Maju Jaya\""));

        click(info, R.id.info_job_layout);
        Activity again = Screens.next();
        loaded(again);
        assertEquals(chosen, Arrays.asList(text(again, R.id.et_profession), text(again, R.id.et_working_seniority),
                text(again, R.id.et_income_level), text(again, R.id.et_pay_day)));
    }

    @Test
    public void contactsFromThePickerAreSentEncrypted() {
        // Registers PhoneBook under the contacts authority, so the URIs the picker returns are
        // resolved by it.
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        saveSteps(signIn(), 2);
        InfoActivity info = openInfo();
        click(info, R.id.info_contact_layout);
        ContactPersonActivity contacts = (ContactPersonActivity) Screens.next();
        loaded(contacts);
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        // Confirming the consent dialog must make the screen ask for READ_CONTACTS.
        click(consent, R.id.dialog_confirm);
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(contacts).getLastRequestedPermission().requestedPermissions[0]);
        // Grants the permission first and then delivers the result by hand, since no system dialog
        // runs here.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        contacts.onRequestPermissionsResult(48, new String[]{Manifest.permission.READ_CONTACTS},
                new int[]{PackageManager.PERMISSION_GRANTED});

        click(contacts, R.id.et_relationship1);
        pick(0);
        pickContact(contacts, R.id.et_name1, 7);
        // Only the first row is filled, so the save is refused with a toast and the screen stays
        // open.
        click(contacts, R.id.next);
        assertEquals("Relationship", ShadowToast.getTextOfLatestToast());
        assertFalse(contacts.isFinishing());

        click(contacts, R.id.et_relationship2);
        pick(2);
        // Picking through the phone field fills the whole second row, name included, from contact
        // 8.
        pickContact(contacts, R.id.et_phone_number2, 8);
        click(contacts, R.id.next);
        // After next a dialog appears, and answering it with its cancel button still lets the save
        // go on to finish the screen.
        click(ShadowDialog.getLatestDialog(), R.id.dialog_cancel);
        TestServer.await(contacts::isFinishing);
        assertSteps(info, 75);

        click(info, R.id.info_contact_layout);
        Activity again = Screens.next();
        loaded(again);
        // The phones come back in the provider's dashed form, which shows that these values come
        // from this save and not from the undashed ones seeded by saveSteps.
        assertEquals(Arrays.asList("Parent", "Siti Aminah", "0813-1111-2222", "Sibling", "Agus Salim", "0813-2222-3333"),
                Arrays.asList(text(again, R.id.et_relationship1), text(again, R.id.et_name1), text(again, R.id.et_phone_number1),
                        text(again, R.id.et_relationship2), text(again, R.id.et_name2), text(again, R.id.et_phone_number2)));
    }

    @Test
    public void bankCardIsSavedWithTheBanksCode() {
        // Seeds three steps, so saving the card should reach 100 and enable the final next button.
        saveSteps(signIn(), 3);
        InfoActivity info = openInfo();
        click(info, R.id.info_bank_card_layout);
        Activity bank = Screens.next();
        loaded(bank);
        type(bank, R.id.et_phone_number, "081234567890");
        click(bank, R.id.et_bank_type);
        pick(1);
        type(bank, R.id.et_card_numberr, "1234567890123");
        // The confirmation differs from the card number in its last digit only, and that is enough
        // to be refused.
        type(bank, R.id.et_confirm_card_number, "1234567890124");
        click(bank, R.id.next);
        assertEquals("The two bank card numbers do not match", ShadowToast.getTextOfLatestToast());

        type(bank, R.id.et_confirm_card_number, "1234567890123");
        click(bank, R.id.next);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm dialog shows the name saved in the person step.
        assertEquals("Budi Santoso", ((TextView) confirm.findViewById(R.id.confirm_bank_name)).getText().toString());
        click(confirm, R.id.confirm_bank_confirm);
        TestServer.await(bank::isFinishing);
        assertSteps(info, 100);
        assertTrue(info.mNext.isEnabled());

        click(info, R.id.info_bank_card_layout);
        Activity again = Screens.next();
        loaded(again);
        assertEquals("Bank Negara Indonesia", text(again, R.id.et_bank_type));
        // The card number is shown with spaces, so they are removed before comparing.
        assertEquals("1234567890123", text(again, R.id.et_card_numberr).replace(" ", ""));
    }

    @Test
    public void personFormRefusesAMissingFieldOrABadEmail() {
        saveSteps(signIn(), 1);
        // Opens the person form directly, without going through InfoActivity.
        Activity person = Screens.start(new Intent(RuntimeEnvironment.getApplication(), PersonActivity.class));
        loaded(person);
        // Clearing the name must be refused before the email is checked; once a name is given,
        // "budi@" is refused as an email.
        type(person, R.id.et_name, "");
        click(person, R.id.next);
        assertEquals("Please type in your name", ShadowToast.getTextOfLatestToast());
        type(person, R.id.et_name, "Budi Santoso");
        type(person, R.id.et_email, "budi@");
        click(person, R.id.next);
        assertEquals("Please enter a valid email address", ShadowToast.getTextOfLatestToast());
        Screens.settle();
        assertFalse(person.isFinishing());
    }

    // ---- the user and the steps before the one under test ----

    private static UserBean signIn() {
        // Registers a new account with a counter-based name, and saves it in UserManager so that
        // later calls using UserManager.getToken act for this user.
        Map<String, String> params = params("username", "applicant" + (++users), "password", "secret1");
        Result<UserBean> user = new Result<>();
        new RegisterApiImpl().queryRegisterUser(params, user);
        UserManager.saveUser(user.await().value);
        return user.value;
    }

    /** The KTP photo that the identity step (OCR) uploads before the person form is saved. */
    private static void uploadKtp() {
        try {
            // A three-byte temp file is enough because the stub server is given only the path to
            // upload; any I/O or upload error becomes an AssertionError, since the method declares
            // no exceptions.
            File photo = File.createTempFile("ktp", ".jpg");
            Files.write(photo.toPath(), new byte[]{1, 2, 3});
            Result<UploadBean> upload = new Result<>();
            new ImageUploadApiImpl().uploadFile(params("token", UserManager.getToken(), "type", "1"), photo.getPath(), upload);
            upload.await();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Saves the first steps through the app's data layer, as their screens do. */
    private static void saveSteps(UserBean user, int steps) {
        // The person data is only accepted after the KTP upload, just as in the app's flow.
        uploadKtp();
        String token = user.getToken();
        Result<BaseBean> person = new Result<>();
        new PersonApiImpl().submitPersonData(params("token", token, "name", "Budi Santoso", "ktpNumber", "3273010101900001",
                "gender", "1", "birthDate", "Mar 5, 1990", "maritalStatus", "2", "province", "Jawa Barat",
                "city", "Kota Bandung", "area", "Coblong", "street", "Dago", "detailedAddress", "Jl. Dago 10",
                "mobile", "081234567890", "familyLandline", "", "email", "budi@example.com",
                "whatsapp", "081234567890"), person);
        person.await();
        if (steps > 1) {
            Result<BaseBean> job = new Result<>();
            new JobApiImpl().submitJobData(params("token", token, "occupation", "3", "workingSeniority", "2",
                    "incomeLevel", "4", "payDate", "Bulanan 25"), job);
            job.await();
        }
        if (steps > 2) {
            try {
                // The contacts are sent as a JSON list encrypted with CryptoUtils, and the
                // contacts screen reads them back from this list.
                String list = JSON.toJSONString(Arrays.asList(new ContactItem("1", "Siti Aminah", "081311112222"),
                        new ContactItem("3", "Agus Salim", "081322223333")));
                Result<BaseBean> contacts = new Result<>();
                new ContactApiImpl().submitContacts(params("token", token, "contacts", CryptoUtils.encrypt(list)), contacts);
                contacts.await();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
    }

    private static InfoActivity openInfo() {
        InfoActivity info = (InfoActivity) Screens.start(new Intent(RuntimeEnvironment.getApplication(), InfoActivity.class));
        loaded(info);
        return info;
    }

    /** The progress bar and the done marks agree with the progress: 25 for each step in order. */
    /** Waits until the screen's first load from the server has hidden its state layout. */
    private static void loaded(Activity activity) {
        // The state layout covers the screen until the first server load ends, so assertions on
        // fields must wait for it to be GONE.
        TestServer.await(() -> activity.findViewById(R.id.state_layout).getVisibility() == View.GONE);
    }

    /**
     * For example, progress 50 expects the personal and job marks selected and the contact and
     * bank marks not; progress is read from the bar's private field by reflection.
     */
    private static void assertSteps(InfoActivity info, int progress) {
        assertEquals(progress, (int) ReflectionHelpers.getField(info.mProView, "progress"));
        assertEquals(progress >= 25, info.mInfoPersonalComplete.isSelected());
        assertEquals(progress >= 50, info.mInfoJobComplete.isSelected());
        assertEquals(progress >= 75, info.mInfoContactComplete.isSelected());
        assertEquals(progress >= 100, info.mInfoBankComplete.isSelected());
    }

    // ---- input as the user gives it ----

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Lets 100 ms of clock pass so that handlers, dialogs and callbacks posted by the click
        // can run.
        Screens.pass(Duration.ofMillis(100));
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        Screens.pass(Duration.ofMillis(100));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent nextStarted() {
        // Takes the intent off the started-activity queue, so each call sees the next one started
        // and not the same one again.
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Taps an entry of the list dialog that a picker shows. */
    private static void pick(int index) {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Builds the row view for the index so the click reaches the dialog's item listener the
        // way a real tap would.
        list.performItemClick(list.getAdapter().getView(index, null, list), index, index);
        Screens.pass(Duration.ofMillis(100));
    }

    /**
     * Turns the pay-day wheels as a scroll does (each wheel shows the previous, current and next
     * entry; slot 2 is the next one) and confirms.
     */
    private static void turnPayDay(int leftSlot, int rightSlot) {
        PayDateDialog dialog = (PayDateDialog) ShadowDialog.getLatestDialog();
        ViewGroup wheels = (ViewGroup) dialog.mPickPay.getChildAt(1);
        // Sends a change from slot 1, the current entry, to the given slot, so 2 moves a wheel one
        // entry forward.
        dialog.mPickPay.onValueChange((NumberPicker) wheels.getChildAt(0), 1, leftSlot);
        dialog.mPickPay.onValueChange((NumberPicker) wheels.getChildAt(2), 1, rightSlot);
        click(dialog, R.id.confirm);
    }

    /** Taps a row's name or phone and answers the contacts picker with one contact. */
    private static void pickContact(Activity contacts, int field, long contactId) {
        click(contacts, field);
        Intent picker = nextStarted();
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        // Answers the picker as the system would, with a contact URI whose id PhoneBook knows (7
        // or 8).
        shadowOf(contacts).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId)));
    }

    /** The title and the places the address screen shows, once the list on top has read its rows. */
    private static List<String> shown(Activity address) {
        // Waits until the list shown on top has rows, because the places load asynchronously.
        TestServer.await(() -> shownList(address) != null && shownList(address).getAdapter().getItemCount() > 0);
        return Screens.texts(address);
    }

    /** Taps a place in the list the address screen shows on top. */
    private static void tapPlace(Activity address, String name) {
        shown(address);
        RecyclerView list = shownList(address);
        // A RecyclerView creates no child rows until it is measured and laid out, so this sets a
        // 1080 by 1920 size first; only rows that fit in it can be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.content)).getText().toString().equals(name)) {
                row.performClick();
                Screens.pass(Duration.ofMillis(100));
                return;
            }
        }
        // Fails the test when no laid-out row carries that text.
        throw new AssertionError("no place " + name);
    }

    private static RecyclerView shownList(Activity address) {
        ViewGroup content = address.findViewById(R.id.content);
        RecyclerView shown = null;
        // The last visible child of the content view wins, and the result is null when none of
        // them is visible.
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i).getVisibility() == View.VISIBLE) {
                shown = content.getChildAt(i).findViewById(R.id.recycler_view);
            }
        }
        return shown;
    }

    private static void back(Activity activity) {
        // Calls onKeyDown directly, so the activity's own back handling runs instead of the normal
        // dispatch.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Screens.pass(Duration.ofMillis(100));
    }

    private static Map<String, String> params(String... keyValues) {
        Map<String, String> map = new HashMap<>();
        // Reads the arguments as key and value pairs, so params("a", "1", "b", "2") gives {a=1,
        // b=2}; a later duplicate key replaces the earlier one, and an odd count fails on the
        // missing value.
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    /** Waits for what a ResultCallback is given; anything but success fails the test. */
    static class Result<T> implements ResultCallback<T> {
        /**
         * Stays null until one of the callbacks runs, which is what await waits on.
         */
        Integer code;
        T value;

        public void onSuccess(int code, T result) {
            this.code = code;
            this.value = result;
        }

        public void onError(int code, String msg) {
            // The message is dropped; the code alone is enough to fail await.
            this.code = code;
        }

        public void onFailure(int code) {
            this.code = code;
        }

        Result<T> await() {
            TestServer.await(() -> code != null);
            // Any code other than 10000 fails the test, including one given to onError or
            // onFailure.
            assertEquals(10000, (int) code);
            return this;
        }
    }

    /** The phone's contacts as the contacts provider gives them: contact 7 and contact 8. */
    public static class PhoneBook extends ContentProvider {

        private static final String[][] PEOPLE = {{"7", "Siti Aminah", "0813-1111-2222"}, {"8", "Agus Salim", "0813-2222-3333"}};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // A contact URI such as .../contacts/7 gives one row whose _ID is the last path
            // segment, "7".
            if (uri.getPath().startsWith("/contacts/")) {
                MatrixCursor contact = new MatrixCursor(new String[]{ContactsContract.Contacts._ID});
                contact.addRow(new Object[]{uri.getLastPathSegment()});
                return contact;
            }
            MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME});
            for (String[] person : PEOPLE) {
                // Phones are matched only when the selection is non-null and is exactly
                // "contact_id = " followed by the id; any other selection gives an empty cursor.
                if (selection.equals(ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + person[0])) {
                    phones.addRow(new Object[]{person[2], person[1]});
                }
            }
            return phones;
        }

        @Override
        public boolean onCreate() {
            // Returns true so that the provider counts as loaded; nothing else needs setting up.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
