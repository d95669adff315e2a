/*
 * Loads, edits and saves a personal-details form. initView shows the loading state and asks
 * PersonPresenter for the stored record, and success fills every field, keeps the four address
 * parts and the KTP photo path, and locks name, KTP number and photo when the modify flag is 2.
 * Gender and marital status are picked through the presenter, which calls back setSex and
 * setMarital. Birthday comes from BirthdayDialog, home address from AddressActivity under result
 * 101, and the photo from OcrTipsActivity, with the record reloaded on result 102 or a
 * KtpCompleteEvent. Next checks the fields in a fixed order, turns labels back into option keys
 * and saves; saveSuccess posts ContactSavedEvent and finishes.
 */
package com.renvelio.cash.view.info;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renvelio.cash.dialog.BirthdayDialog;
import com.renvelio.cash.mvp.base.BaseActivity;
import com.renvelio.cash.mvp.base.BaseMvpActivity;
import com.renvelio.cash.mvp.bean.PersonBean;
import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.StateLayout;
import com.renvelio.cash.view.face.OcrTipsActivity;
import com.renvelio.cash.view.wit.AppTitle;
import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import event.ContactSavedEvent;
import event.KtpCompleteEvent;

import app.presenter.contract.PersonView;

import app.util.DateUtils;
import app.util.KeyboardHelper;
import app.util.OptionMaps;
import app.util.ResourceUtils;

import analytics.Analytics;

import dialog.ConfirmDialog;

import toast.ToastHelper;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import presenter.PersonPresenter;

/**
 * 基本信息-个人信息
 */
public class PersonActivity extends BaseMvpActivity<PersonPresenter>
        implements PersonView, EasyPermissions.PermissionCallbacks, View.OnFocusChangeListener {

    @BindView(R.id.title)
    public AppTitle mTitleBar;
    @BindView(R.id.state_layout)
    public StateLayout mStateLayout;
    @BindView(R.id.ktp_img)
    public ImageView mKtpImg;
    @BindView(R.id.ktp_photo)
    public LinearLayout mKtpPhoto;
    @BindView(R.id.et_ktp_number)
    public TextInputEditText mKtpNumber;
    @BindView(R.id.et_name)
    public TextInputEditText mName;
    @BindView(R.id.et_phone_number)
    public TextInputEditText mPhoneNumber;
    @BindView(R.id.et_whatsapp)
    public TextInputEditText mWhatsApp;
    @BindView(R.id.et_sex)
    public TextInputEditText mSex;
    @BindView(R.id.et_date_of_birth)
    public TextInputEditText mDate;
    @BindView(R.id.et_marital_status)
    public TextInputEditText mMaritalStatus;
    @BindView(R.id.et_home_address)
    public TextInputEditText mHomeAddress;
    @BindView(R.id.et_detailed_address)
    public TextInputEditText mDetailedAddress;
    @BindView(R.id.et_email)
    public TextInputEditText mEmail;
    @BindView(R.id.next)
    public Button mNext;
    @BindView(R.id.please_shoot)
    public TextView mPleaseShoot;

    /**
     * The only permission checked and requested, under request code 32.
     */
    public String[] cameraPermissions = new String[]{Manifest.permission.CAMERA};

    /**
     * Photo path as stored in the record, joined with the image domain for display. It is set only
     * by success, and Next refuses to save while it is empty.
     */
    public String ktpPhotoPath;

    public KeyboardHelper keyboardListener;

    /**
     * The four address parts are kept apart: they are filled by success or by the address picker,
     * shown joined by spaces, and sent as separate params on save.
     */
    public String province = "";
    public String city = "";
    public String area = "";
    public String street = "";

    /**
     * Retry action wired to the state layout's reload listener in initView.
     */
    private void reloadData() {
        mPresenter.loadPersonInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.person;
    }

    @Override
    public PersonPresenter createPresenter() {
        return new PersonPresenter();
    }

    @Override
    public void initView() {

        Analytics.getInstance().logEvent("personalInfo_19", System.currentTimeMillis());

        mTitleBar.setAppTitle(R.string.personal_basic_information);
        mTitleBar.setLeftImg(R.mipmap.back_white);

        // With no key listener the gender field takes no typed text; its value arrives only
        // through setSex after the presenter's picker.
        mSex.setKeyListener(null);

        // Only these five fields report focus to onFocusChange, so email edits are never logged.
        mKtpNumber.setOnFocusChangeListener(this);
        mName.setOnFocusChangeListener(this);
        mPhoneNumber.setOnFocusChangeListener(this);
        mWhatsApp.setOnFocusChangeListener(this);
        mDetailedAddress.setOnFocusChangeListener(this);

        mStateLayout.setOnReloadListener(() -> reloadData());
        // State 1 is set before every loadPersonInfo call: here, on result 102 and on
        // KtpCompleteEvent.
        mStateLayout.setStateType(1);
        mPresenter.loadPersonInfo();

        initKeyboardListener();
    }

    /**
     * Sets two keyboard listeners. The first hides the Next button while the keyboard is up. The
     * second clears focus from every typed field when the keyboard hides, which fires
     * onFocusChange with hasFocus false, so the field just edited gets logged without the user
     * tapping elsewhere.
     */
    public final void initKeyboardListener() {
        keyboardListener = new KeyboardHelper(this);
        keyboardListener.setKeyboardVisibilityListener(new KeyboardHelper.KeyboardVisibilityListener() {
            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                mNext.setVisibility(View.VISIBLE);
            }

            @Override
            public void onKeyboardShown(int keyboardHeight) {
                mNext.setVisibility(View.GONE);
            }
        });
        KeyboardHelper.setKeyboardVisibilityListener(this, new KeyboardHelper.KeyboardVisibilityListener() {
            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                mKtpNumber.clearFocus();
                mName.clearFocus();
                mPhoneNumber.clearFocus();
                mWhatsApp.clearFocus();
                mDetailedAddress.clearFocus();
                mEmail.clearFocus();
                keyboardIsShown = false;
            }

            @Override
            public void onKeyboardShown(int keyboardHeight) {
                keyboardIsShown = true;
            }
        });
    }

    /**
     * Presenter callback after loadPersonInfo; it overwrites every field, so edits not yet saved
     * are lost on a reload.
     */
    @Override
    public void success(PersonBean response) {
        province = response.getProvince();
        city = response.getCity();
        area = response.getArea();
        street = response.getStreet();

        ktpPhotoPath = response.getKtpPhoto();
        if (!TextUtils.isEmpty(ktpPhotoPath)) {
            // The record holds the photo path relative to getImageDomain, so the two are joined to
            // build the URL.
            loadKtpPhoto(response.getImageDomain() + ktpPhotoPath);
        } else {
            // With no photo yet, a camera icon marks the spot to tap.
            Glide.with(this).load(R.mipmap.icon_camera).into(mKtpImg);
        }
        mKtpNumber.setText(response.getKtpNumber());
        mName.setText(response.getName());
        mPhoneNumber.setText(response.getMobile());
        mWhatsApp.setText(response.getWhatsapp());
        // The address line is filled only when province is non-empty; otherwise it stays blank and
        // Next asks for a home address.
        if (!TextUtils.isEmpty(province)) {
            mHomeAddress.setText(province + " " + city + " " + area + " " + street);
        }
        mDetailedAddress.setText(response.getDetailedAddress());
        mEmail.setText(response.getEmail());
        mDate.setText(response.getBirthDate());
        // Stored codes are turned into labels through OptionMaps. A code missing from the map
        // gives null, setText shows an empty field, and Next then asks for a choice.
        mSex.setText(OptionMaps.genderMap().get(response.getGender()));
        mMaritalStatus.setText(OptionMaps.maritalStatusMap().get(response.getMaritalStatus()));

        // 为 2 时姓名、KTP 号码和 KTP 照片不可修改
        if (response.getModifyInformation() == 2) {
            mName.setEnabled(false);
            mName.setTextColor(ResourceUtils.getColor(R.color.colorSecondary));
            mKtpNumber.setEnabled(false);
            mKtpNumber.setTextColor(ResourceUtils.getColor(R.color.colorSecondary));
            // Removing the listener is what locks the photo; this replaces the one set by view
            // binding.
            mKtpPhoto.setOnClickListener(null);
            mPleaseShoot.setVisibility(View.INVISIBLE);
        } else {
            mName.setEnabled(true);
            mName.setTextColor(ResourceUtils.getColor(R.color.colorMain));
            mKtpNumber.setEnabled(true);
            mKtpNumber.setTextColor(ResourceUtils.getColor(R.color.colorMain));
            mKtpPhoto.setOnClickListener(this);
            mPleaseShoot.setVisibility(View.VISIBLE);
        }
    }

    /**
     * thumbnail(0.1f) first shows a tenth-size version, and the placeholder stays until an image
     * arrives.
     */
    public final void loadKtpPhoto(String url) {
        Glide.with(this).load(url)
                .thumbnail(0.1f)
                .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.default_image))
                .into(mKtpImg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results with no data are ignored for both request codes.
        if (resultCode != RESULT_OK || data == null) return;
        switch (requestCode) {
            // 101 matches showActivityForResult for et_home_address; the picker returns the parts
            // under keys "p", "c", "a" and "s".
            case 101: // 家庭地址
                Map<String, Object> addressMap = (Map<String, Object>) data.getSerializableExtra("address");
                province = (String) addressMap.get("p");
                city = (String) addressMap.get("c");
                area = (String) addressMap.get("a");
                street = (String) addressMap.get("s");
                // Joined in the same order and with the same single spaces as in success and in
                // the detailed-address analytics event.
                String address = province + " " +
                        city + " " +
                        area + " " +
                        street;
                mHomeAddress.setText(address);
                break;
            // Reloads the whole record with the loading state, sharing this path with onEvent, so
            // the fields and ktpPhotoPath show what the server now holds.
            case 102:
                mStateLayout.setStateType(1);
                mPresenter.loadPersonInfo();
                break;
        }
    }

    @Override
    @OnClick({R.id.llLeftGoBack, R.id.et_sex, R.id.ktp_photo, R.id.et_date_of_birth, R.id.et_marital_status, R.id.et_home_address, R.id.next})
    public void onClick(View v) {
        // Only the birthday and KTP-photo branches assign dialog and fall through to the shared
        // show() below; every other branch returns first.
        Dialog dialog;
        switch (v.getId()) {
            case R.id.llLeftGoBack:
                exit();
                return;
            case R.id.et_sex:
                mPresenter.selectSex();
                return;
            case R.id.et_date_of_birth:
                dialog = new BirthdayDialog(this);
                ((BirthdayDialog) dialog).setListener(new BirthdayDialog.OnBirthdaySelectedListener() {
                    @Override
                    public void onSelected(long timestamp) {
                        // The formatted text (short month, day, four-digit year) is what Next
                        // later sends as birthDate, not the timestamp.
                        String date = DateUtils.formatDate(timestamp, "MMM d, yyyy");
                        mDate.setText(date);
                        Analytics.getInstance().logEvent("personalInfo_16", System.currentTimeMillis(), String.valueOf(timestamp));
                    }
                });
                break;
            case R.id.et_marital_status:
                mPresenter.selectMaritalStatus();
                return;
            case R.id.et_home_address:
                BaseActivity.showActivityForResult(this, AddressActivity.class, 101);
                return;
            case R.id.ktp_photo:
                ConfirmDialog ktpDialog = new ConfirmDialog(this);
                ktpDialog.setTitle(getString(R.string.are_recognized_title));
                ktpDialog.setMessage(getString(R.string.ktp_photos_condition));
                ktpDialog.setImage(getResources().getDrawable(R.mipmap.ktp_photo));
                // The button setters return the dialog, so the chained result is the one shown
                // below.
                dialog = ktpDialog.setCancelButton(getString(R.string.cancel), new ConfirmDialog.CancelListener() {
                    @Override
                    public void onClick(ConfirmDialog dialog) {
                        dismissDialog(dialog);
                    }
                }).setConfirmButton(getString(R.string.start_taking_photos), new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onClick(ConfirmDialog dialog) {
                        dismissAndStartOcr(dialog);
                    }
                });
                break;
            case R.id.next:
                String ktpNumber = mKtpNumber.getText().toString();
                String name = mName.getText().toString();
                String mobile = mPhoneNumber.getText().toString();
                String whatsapp = mWhatsApp.getText().toString();
                String sex = mSex.getText().toString();
                String birthDate = mDate.getText().toString();
                String maritalStatus = mMaritalStatus.getText().toString();
                String homeAddress = mHomeAddress.getText().toString();
                String detailedAddress = mDetailedAddress.getText().toString();
                String email = mEmail.getText().toString();
                // Checks run in this fixed order and stop at the first failure, so the user sees
                // one toast at a time.
                if (TextUtils.isEmpty(ktpPhotoPath)) {
                    ToastHelper.with(this).setText(R.string.please_take_ktp_photo).show();
                    return;
                }
                if (TextUtils.isEmpty(ktpNumber)) {
                    ToastHelper.with(this).setText(R.string.please_enter_ktp_number).show();
                    return;
                }
                if (TextUtils.isEmpty(name)) {
                    ToastHelper.with(this).setText(R.string.please_type_in_your_name).show();
                    return;
                }
                if (TextUtils.isEmpty(mobile)) {
                    ToastHelper.with(this).setText(R.string.please_enter_phone_number).show();
                    return;
                }
                if (TextUtils.isEmpty(whatsapp)) {
                    ToastHelper.with(this).setText(R.string.please_enter_your_whatsapp_account).show();
                    return;
                }
                if (TextUtils.isEmpty(sex)) {
                    ToastHelper.with(this).setText(R.string.please_select_gender).show();
                    return;
                }
                if (TextUtils.isEmpty(birthDate)) {
                    ToastHelper.with(this).setText(R.string.please_select_the_date_of_birth).show();
                    return;
                }
                if (TextUtils.isEmpty(maritalStatus)) {
                    ToastHelper.with(this).setText(R.string.please_select_marital_status).show();
                    return;
                }
                if (TextUtils.isEmpty(homeAddress)) {
                    ToastHelper.with(this).setText(R.string.please_select_home_address).show();
                    return;
                }
                if (TextUtils.isEmpty(detailedAddress)) {
                    ToastHelper.with(this).setText(R.string.please_enter_the_home_address).show();
                    return;
                }
                // Email is optional: an empty value passes, and a non-empty one must pass
                // ResourceUtils.isEmail.
                if (!TextUtils.isEmpty(email) && !ResourceUtils.isEmail(email)) {
                    ToastHelper.with(this).setText(R.string.email_error).show();
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("name", name);
                params.put("ktpNumber", ktpNumber);
                // Reverses the code-to-label lookup done in success, so the server gets codes
                // rather than display text.
                params.put("gender", OptionMaps.findKeyByValue(OptionMaps.genderMap(), sex));
                params.put("birthDate", birthDate);
                params.put("maritalStatus", OptionMaps.findKeyByValue(OptionMaps.maritalStatusMap(), maritalStatus));
                // The address goes out as the four stored parts, not as the joined text in the
                // field.
                params.put("province", province);
                params.put("city", city);
                params.put("area", area);
                params.put("street", street);
                params.put("detailedAddress", detailedAddress);
                params.put("mobile", mobile);
                // familyLandline is always sent empty from this form.
                params.put("familyLandline", "");
                params.put("email", email);
                params.put("whatsapp", whatsapp);
                mPresenter.savePersonInfo(params);
                return;
            default:
                return;
        }
        dialog.show();
    }

    public static void dismissDialog(ConfirmDialog dialog) {
        dialog.dismiss();
    }

    private void dismissAndStartOcr(ConfirmDialog dialog) {
        dialog.dismiss();
        openOcrTips();
    }

    /**
     * EasyPermissions runs this again once request 32 is fully granted. With the camera allowed it
     * opens the OCR tips; otherwise it asks, using need_permission_tps filled in with the camera
     * permission name as the rationale.
     */
    @AfterPermissionGranted(32)
    private void methodRequiresTwoPermission() {
        if (EasyPermissions.hasPermissions(this, cameraPermissions)) {
            openOcrTips();
        } else {
            EasyPermissions.requestPermissions(this,
                    String.format(ResourceUtils.getString(R.string.need_permission_tps),
                            ResourceUtils.getString(R.string.permission_camera)),
                    32,
                    cameraPermissions);
        }
    }

    public final void openOcrTips() {
        BaseActivity.showActivity(this, OcrTipsActivity.class);
    }

    /**
     * Delivered on the main thread, so the state layout and presenter call run there. It reloads
     * the record the same way result 102 does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(KtpCompleteEvent event) {
        mStateLayout.setStateType(1);
        mPresenter.loadPersonInfo();
    }

    @Override
    public void onError(int errorCode, String message) {
        // The error code is passed straight through as the layout state, so StateLayout picks the
        // error view.
        mStateLayout.setStateType(errorCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Any grant opens the OCR tips, whatever the request code.
        openOcrTips();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial shows the dialog that offers app settings; an ordinary denial
        // does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.setTitle(R.string.tips);
            dialog.setMessage(String.format(ResourceUtils.getString(R.string.need_permission),
                    ResourceUtils.getString(R.string.permission_camera)));
            dialog.setCancelButton(R.string.cancel, new ConfirmDialog.CancelListener() {
                @Override
                public void onClick(ConfirmDialog dialog) {
                    dialog.dismiss();
                }
            }).setConfirmButton(R.string.settings, new ConfirmDialog.ConfirmListener() {
                @Override
                public void onClick(ConfirmDialog dialog) {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // The package URI opens this app's own details page in system settings.
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivity(intent);
                    dialog.dismiss();
                }
            }).show();
        }
    }

    @Override
    public void setSex(String sex) {
        mSex.setText(sex);
        Analytics.getInstance().logEvent("personalInfo_17", System.currentTimeMillis(), sex);
    }

    @Override
    public void setMarital(String marital) {
        mMaritalStatus.setText(marital);
    }

    @Override
    public void saveSuccess() {
        // The save is logged before the event is posted and the screen closes.
        Analytics.getInstance().logEvent("personalInfo_20", System.currentTimeMillis());
        EventBus.getDefault().post(new ContactSavedEvent(1, false));
        finish();
    }

    /**
     * A field's value is logged when it loses focus with text that is non-empty and differs from
     * the last value logged for it. For example, typing "A" into name and leaving logs "A"; coming
     * back and leaving unchanged logs nothing. Phone also logs a separate event when it gains
     * focus.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.et_ktp_number:
                if (!hasFocus &&
                        !TextUtils.isEmpty(mKtpNumber.getText().toString())
                        && !lastKtpNumber.equals(mKtpNumber.getText().toString())) {
                    Analytics.getInstance().logEvent("personalInfo_11", System.currentTimeMillis(), mKtpNumber.getText().toString());
                    lastKtpNumber = mKtpNumber.getText().toString();
                }
                break;
            case R.id.et_name:
                if (!hasFocus &&
                        !TextUtils.isEmpty(mName.getText().toString())
                        && !lastName.equals(mName.getText().toString())) {
                    Analytics.getInstance().logEvent("personalInfo_12", System.currentTimeMillis(), mName.getText().toString());
                    lastName = mName.getText().toString();
                }
                break;
            case R.id.et_phone_number:
                if (hasFocus) {
                    Analytics.getInstance().logEvent("personalInfo_14", System.currentTimeMillis());
                } else {
                    if (!TextUtils.isEmpty(mPhoneNumber.getText().toString())
                            && !lastPhoneNumber.equals(mPhoneNumber.getText().toString())) {
                        Analytics.getInstance().logEvent("personalInfo_13", System.currentTimeMillis(), mPhoneNumber.getText().toString());
                        lastPhoneNumber = mPhoneNumber.getText().toString();
                    }
                }
                break;
            case R.id.et_whatsapp:
                if (!hasFocus &&
                        !TextUtils.isEmpty(mWhatsApp.getText().toString())
                        && !lastWhatsApp.equals(mWhatsApp.getText().toString())) {
                    Analytics.getInstance().logEvent("personalInfo_15", System.currentTimeMillis(), mWhatsApp.getText().toString());
                    lastWhatsApp = mWhatsApp.getText().toString();
                }
                break;
            case R.id.et_detailed_address:
                if (!hasFocus &&
                        !TextUtils.isEmpty(mDetailedAddress.getText().toString())
                        && !lastDetailedAddress.equals(mDetailedAddress.getText().toString())) {
                    // The detailed-address event carries the four picked parts as well as the
                    // typed text.
                    Analytics.getInstance().logEvent("personalInfo_18", System.currentTimeMillis(), province + " " + city + " " + area + " " + street + " " + mDetailedAddress.getText().toString());
                    lastDetailedAddress = mDetailedAddress.getText().toString();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back logs the exit event and finishes, and super still gets the key afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void exit() {
        Analytics.getInstance().logEvent("personalInfo_21", System.currentTimeMillis());
        finish();
    }

    /**
     * Last value logged for each field. They start empty, so a field's first non-empty value is
     * always logged, and reloads do not reset them.
     */
    public String lastKtpNumber = "";
    public String lastName = "";
    public String lastPhoneNumber = "";
    public String lastWhatsApp = "";
    public String lastDetailedAddress = "";
}
