/*
 * Screen for entering job details in a presenter-driven flow. initView asks JobPresenter to load
 * saved data, which comes back through success or onError. The picker fields ask the presenter to
 * show choices, and these return via setIncome, setPayDay, setProfession and setSeniority. The
 * address and photo controls start other activities with request codes; onActivityResult uses
 * those codes to fill the address parts or the image views and their tags, and camera permission
 * is first asked through EasyPermissions when needed. Next checks the four picker fields and sends
 * a map of option keys and typed text to saveJobInfo, and saveSuccess then posts an event and
 * closes the screen.
 */
package com.renvelio.cash.view.info;

import app.util.KeyboardHelper;
import app.util.OptionMaps;
import app.util.ResourceUtils;
import toast.ToastHelper;
import org.greenrobot.eventbus.EventBus;
import dialog.ConfirmDialog;
import pub.devrel.easypermissions.EasyPermissions;
import analytics.Analytics;
import app.presenter.contract.JobView;
import u1.JobPresenter;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renvelio.cash.mvp.base.BaseActivity;
import com.renvelio.cash.mvp.base.BaseMvpActivity;
import com.renvelio.cash.mvp.bean.JobBean;
import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.StateLayout;
import com.renvelio.cash.view.wit.AppTitle;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import event.ContactSavedEvent;

public class JobActivity extends BaseMvpActivity<JobPresenter> implements JobView, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.state_layout)
    public StateLayout mStateLayout;

    @BindView(R.id.et_profession)
    public TextInputEditText mProfession;
    @BindView(R.id.et_pay_day)
    public TextInputEditText mPayDay;
    @BindView(R.id.et_income_level)
    public TextInputEditText mIncomeLevel;
    @BindView(R.id.et_working_seniority)
    public TextInputEditText mWorkingSeniority;

    @BindView(R.id.et_address)
    public TextInputEditText mAddress;
    @BindView(R.id.et_detailed_address)
    public TextInputEditText mDetailedAddress;

    @BindView(R.id.et_company_name)
    public TextInputEditText mCompanyName;
    @BindView(R.id.et_company_tel)
    public TextInputEditText mCompanyTel;

    @BindView(R.id.npwp_number)
    public TextInputEditText mNpwpNumber;

    @BindView(R.id.npwp_img)
    public ImageView mNpwpImg;
    @BindView(R.id.working_picture_img)
    public ImageView mWorkingPictureImg;
    @BindView(R.id.payroll_img)
    public ImageView mPayrollImg;

    @BindView(R.id.next)
    public Button mNext;

    /**
     * Created in setupKeyboardObserver during initView; it toggles mNext as the soft keyboard
     * appears and hides.
     */
    public KeyboardHelper keyboardObserver;

    /**
     * Single permission that is checked before each camera launch and requested for every photo
     * step.
     */
    public String[] cameraPermissions = new String[]{Manifest.permission.CAMERA};

    /**
     * Address parts filled only from the request-code 20 result. They stay empty strings until an
     * address is picked, and Next sends them as they are.
     */
    public String province = "";
    public String city = "";
    public String area = "";
    public String street = "";

    @BindView(R.id.title)
    public AppTitle mTitleBar;

    @Override
    public int getLayoutId() {
        return R.layout.job;
    }

    @Override
    public JobPresenter createPresenter() {
        return new JobPresenter();
    }

    @Override
    public void initView() {
        Analytics.getInstance().logEvent("job_5", System.currentTimeMillis());
        mTitleBar.setAppTitle(R.string.job_information);
        mTitleBar.setLeftImg(R.mipmap.back_white);
        // Reload repeats the same presenter call as the first load.
        mStateLayout.setOnReloadListener(() -> reloadData());
        // State type 1 is set before loading; onError later replaces it with whatever type the
        // presenter reports.
        mStateLayout.setStateType(1);
        mPresenter.loadJobInfo();
        // Set up after the first load request, so the Next button hides while the keyboard is
        // open.
        setupKeyboardObserver();
    }

    private void reloadData() {
        mPresenter.loadJobInfo();
    }

    @Override
    @OnClick({R.id.et_profession, R.id.et_pay_day, R.id.et_income_level, R.id.et_working_seniority,
            R.id.et_address, R.id.next, R.id.npwp_photo, R.id.working_picture_layout, R.id.payroll_layout,
            R.id.llLeftGoBack})
    public void onClick(View v) {
        // The picker fields go to the presenter, which reports the choice back through the set
        // callbacks. The address and photo entries start activities whose results come back to
        // onActivityResult.
        switch (v.getId()) {
            case R.id.et_income_level:
                mPresenter.showIncomeLevelPicker();
                break;
            case R.id.et_pay_day:
                mPresenter.showPayDayPicker();
                break;
            case R.id.et_profession:
                mPresenter.showProfessionPicker();
                break;
            case R.id.et_working_seniority:
                mPresenter.showSeniorityPicker();
                break;
            case R.id.et_address:
                // Request code 20 marks the address picker result in onActivityResult.
                BaseActivity.showActivityForResult(this, AddressActivity.class, 20);
                break;
            case R.id.npwp_photo:
                // The confirm button goes through takeNpwpPhoto, which checks camera permission
                // before starting NpwpCameraActivity with code 21.
                ConfirmDialog npwpDialog = new ConfirmDialog(this);
                npwpDialog.setTitle(R.string.are_recognized_title);
                npwpDialog.setMessage(R.string.shooting_the_lohnsteuerkarte_hint_content);
                npwpDialog.setImage(getResources().getDrawable(R.mipmap.tax_card));
                npwpDialog.setCancelButton(getString(R.string.cancel), ConfirmDialog::dismiss)
                        .setConfirmButton(getString(R.string.start_taking_photos), this::takeNpwpPhoto)
                        .show();
                break;
            case R.id.working_picture_layout:
                ConfirmDialog workDialog = new ConfirmDialog(this);
                workDialog.setTitle(R.string.tips);
                workDialog.setMessage(R.string.is_it_at_the_station);
                // Answering no picks step 22, the work card prompt, and yes picks step 23, the
                // badge and station prompt; both end in the same camera call with code 22.
                workDialog.setCancelButton(R.string.no, dialog -> {
                            openPhotoDialog(this, 22);
                            dialog.dismiss();
                        })
                        .setConfirmButton(R.string.yes, dialog -> {
                            openPhotoDialog(this, 23);
                            dialog.dismiss();
                        })
                        .show();
                break;
            case R.id.payroll_layout:
                showPhotoDialog(24);
                break;
            case R.id.next:
                String income = mIncomeLevel.getText().toString();
                String payDay = mPayDay.getText().toString();
                String profession = mProfession.getText().toString();
                String seniority = mWorkingSeniority.getText().toString();
                // Checks run in this order and stop at the first empty field, so with income and
                // pay day both blank only the income toast shows. The company, address and NPWP
                // fields are not checked.
                if (TextUtils.isEmpty(income)) {
                    ToastHelper.with(this).setText(R.string.please_select_income_level).show();
                } else if (TextUtils.isEmpty(payDay)) {
                    ToastHelper.with(this).setText(R.string.please_select_payday).show();
                } else if (TextUtils.isEmpty(profession)) {
                    ToastHelper.with(this).setText(R.string.please_choose_profession).show();
                } else if (TextUtils.isEmpty(seniority)) {
                    ToastHelper.with(this).setText(R.string.please_select_working_years).show();
                } else {
                    Map<String, String> map = new HashMap<>();
                    // The fields show display labels, so findKeyByValue maps each label back to
                    // its option key; payDay is sent exactly as shown.
                    map.put("occupation", OptionMaps.findKeyByValue(OptionMaps.occupationMap(), profession));
                    map.put("workingSeniority", OptionMaps.findKeyByValue(OptionMaps.workingSeniorityMap(), seniority));
                    map.put("incomeLevel", OptionMaps.findKeyByValue(OptionMaps.incomeLevelMap(), income));
                    map.put("payDate", payDay);
                    // The typed company, address and NPWP fields go along as entered; the photos
                    // reach the server through their own uploads.
                    map.put("companyName", mCompanyName.getText().toString());
                    map.put("companyTel", mCompanyTel.getText().toString());
                    map.put("province", province);
                    map.put("city", city);
                    map.put("area", area);
                    map.put("street", street);
                    map.put("detailedAddress", mDetailedAddress.getText().toString());
                    map.put("npwpNumber", mNpwpNumber.getText().toString());
                    // A successful save comes back through saveSuccess.
                    mPresenter.saveJobInfo(map);
                }
                break;
            case R.id.llLeftGoBack:
                // The title-bar back goes through exit so the leave event is logged.
                exit();
                break;
        }
    }

    private void takeNpwpPhoto(ConfirmDialog dialog) {
        easyNpwp();
        dialog.dismiss();
    }

    /**
     * Static helper that the work-photo dialog lambdas use to reach the instance method.
     */
    public static void openPhotoDialog(JobActivity activity, int stepType) {
        activity.showPhotoDialog(stepType);
    }

    /**
     * Builds the prompt for one photo step. Step 23 and step 22 pick the title, hint and image for
     * the two work-photo variants, and step 24 picks the payroll ones. Any other value leaves
     * empty text and a null image. Confirm passes the same step on to takePhotoForStep.
     */
    public final void showPhotoDialog(int stepType) {
        String title = "";
        String hint = "";
        Drawable drawable = null;
        if (stepType == 23) {
            title = getString(R.string.please_wear_a_badge);
            hint = getString(R.string.station_photo_will_speed_up_the_review);
            drawable = getResources().getDrawable(R.mipmap.station_photo);
        } else if (stepType == 22) {
            title = getString(R.string.please_photograph_your_work_card);
            hint = getString(R.string.shooting_the_worker_hint_content);
            drawable = getResources().getDrawable(R.mipmap.job_card);
        } else if (stepType == 24) {
            // The payroll hint is filled with this month's number and the previous month's number
            // from getMonthText.
            hint = String.format(getString(R.string.shooting_the_payroll_card_hint_content), getMonthText(0), getMonthText(-1));
            title = getString(R.string.are_recognized_title);
            drawable = getResources().getDrawable(R.mipmap.icon_payrol);
        }
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitle(title);
        dialog.setMessage(hint);
        dialog.setImage(drawable);
        dialog.setCancelButton(getString(R.string.cancel), ConfirmDialog::dismiss)
                .setConfirmButton(getString(R.string.start_taking_photos), (d) -> takePhotoForStep(stepType, d))
                .show();
    }

    /**
     * Steps 22 and 23 share one camera flow; an unknown step only dismisses the dialog.
     */
    private void takePhotoForStep(int operationType, ConfirmDialog dialog) {
        if (operationType == 22 || operationType == 23) {
            easyWorkingPicture();
        } else if (operationType == 24) {
            easyPayroll();
        }
        dialog.dismiss();
    }

    @Override
    public void saveSuccess() {
        Analytics.getInstance().logEvent("job_6", System.currentTimeMillis());
        // Posts a ContactSavedEvent built with 2 and false to the default EventBus before finish,
        // so subscribers receive it as this screen closes.
        EventBus.getDefault().post(new ContactSavedEvent(2, false));
        finish();
    }

    @Override
    public void success(JobBean bean) {
        // Stored keys are turned back into labels by map lookup, the reverse of the findKeyByValue
        // calls in onClick; a key missing from a map yields null text. Only the four picker fields
        // are restored here.
        mIncomeLevel.setText(OptionMaps.incomeLevelMap().get(bean.getIncomeLevel()));
        mPayDay.setText(bean.getPayDate());
        mProfession.setText(OptionMaps.occupationMap().get(bean.getOccupation()));
        mWorkingSeniority.setText(OptionMaps.workingSeniorityMap().get(bean.getWorkingSeniority()));
    }

    @Override
    public void onError(int stateType, String message) {
        // Only the state view changes on error; the message is not shown.
        mStateLayout.setStateType(stateType);
    }

    // Request codes: 20 address, 21 NPWP photo, 22/23 work photo, 24 payroll photo
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results and results without data are ignored, which leaves the fields as they
        // were.
        if (resultCode == RESULT_OK && data != null) {
            String path = "";
            switch (requestCode) {
                case 20:
                    // The address extra is a serialized map read with keys p, c, a and s. Its
                    // parts are joined with single spaces for display, so parts A, B, C and D show
                    // as "A B C D".
                    Map<String, String> address = (Map<String, String>) data.getSerializableExtra("address");
                    province = address.get("p");
                    city = address.get("c");
                    area = address.get("a");
                    street = address.get("s");
                    String all = province + " " + city + " " + area + " " + street;
                    mAddress.setText(all);
                    break;
                case 21:
                    // The file path is kept as the view's tag as well as loaded into the view, so
                    // later code can read the path from the ImageView.
                    path = data.getStringExtra("path");
                    // Glide shows a tenth-size thumbnail first, center-cropped, with a placeholder
                    // until the file loads.
                    Glide.with(this)
                            .load(path)
                            .thumbnail(0.1f)
                            .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.default_image))
                            .into(mNpwpImg);
                    mNpwpImg.setTag(path);
                    break;
                case 22:
                case 23:
                    path = data.getStringExtra("path");
                    Glide.with(this)
                            .load(path)
                            .thumbnail(0.1f)
                            .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.default_image))
                            .into(mWorkingPictureImg);
                    mWorkingPictureImg.setTag(path);
                    break;
                case 24:
                    path = data.getStringExtra("path");
                    Glide.with(this)
                            .load(path)
                            .thumbnail(0.1f)
                            .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.default_image))
                            .into(mPayrollImg);
                    mPayrollImg.setTag(path);
                    break;
            }

        }
    }

    /**
     * If the camera is already allowed, the NPWP camera starts at once. Otherwise the permission
     * request uses the same code 21, and onPermissionsGranted starts the camera once the user
     * agrees.
     */
    private void easyNpwp() {
        if (EasyPermissions.hasPermissions(this, cameraPermissions)) {
            BaseActivity.showActivityForResult(this, NpwpCameraActivity.class, 21);
        } else {
            EasyPermissions.requestPermissions(this,
                    String.format(ResourceUtils.getString(R.string.need_permission_tps), ResourceUtils.getString(R.string.permission_camera)),
                    21, cameraPermissions);
        }
    }

    /**
     * Both work-photo steps use code 22, for the camera activity and for the permission request
     * alike.
     */
    private void easyWorkingPicture() {
        if (EasyPermissions.hasPermissions(this, cameraPermissions)) {
            openCamera(CameraActivity.KEY_WORKING_PICTURE, 22);
        } else {
            EasyPermissions.requestPermissions(this,
                    String.format(ResourceUtils.getString(R.string.need_permission_tps), ResourceUtils.getString(R.string.permission_camera)),
                    22, cameraPermissions);
        }
    }

    private void easyPayroll() {
        if (EasyPermissions.hasPermissions(this, cameraPermissions)) {
            // Camera type KEY_PAYROLL is paired with request code 24, so the result lands in the
            // payroll image view.
            openCamera(CameraActivity.KEY_PAYROLL, 24);
        } else {
            EasyPermissions.requestPermissions(this,
                    String.format(ResourceUtils.getString(R.string.need_permission_tps), ResourceUtils.getString(R.string.permission_camera)),
                    24, cameraPermissions);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial shows the settings dialog. An ordinary denial does nothing, so
        // the user can tap the photo entry again to be asked once more.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            ConfirmDialog settingsDialog = new ConfirmDialog(this);
            settingsDialog.setTitle(R.string.tips);
            settingsDialog.setMessage(String.format(ResourceUtils.getString(R.string.need_permission), ResourceUtils.getString(R.string.permission_camera)));
            settingsDialog.setCancelButton(R.string.cancel, ConfirmDialog::dismiss)
                    .setConfirmButton(R.string.settings, dialog -> {
                        // The package URI opens this app's details page in system settings, where
                        // the camera permission can be turned on.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.parse("package:" + getPackageName());
                        intent.setData(uri);
                        startActivity(intent);
                        dialog.dismiss();
                    })
                    .show();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Each code repeats the launch that the matching easy method skipped. Code 23 is never
        // used as a permission code, so it has no branch here.
        if (requestCode == 24) {
            openCamera(CameraActivity.KEY_PAYROLL, 24);
        } else if (requestCode == 22) {
            openCamera(CameraActivity.KEY_WORKING_PICTURE, 22);
        } else if (requestCode == 21) {
            BaseActivity.showActivityForResult(this, NpwpCameraActivity.class, 21);
        }
    }

    /**
     * The camera type goes in the bundle under CAMERATYPE, while requestCode decides which image
     * view receives the path in onActivityResult.
     */
    public final void openCamera(int cameraType, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putInt(CameraActivity.CAMERATYPE, cameraType);
        BaseActivity.showActivityForResult(this, CameraActivity.class, bundle, requestCode);
    }

    public final void setupKeyboardObserver() {
        keyboardObserver = new KeyboardHelper(this);
        keyboardObserver.setKeyboardVisibilityListener(new KeyboardHelper.KeyboardVisibilityListener() {
            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                // Next is shown again when the keyboard hides, and it is removed from the layout
                // with GONE while the keyboard shows.
                mNext.setVisibility(View.VISIBLE);
            }

            @Override
            public void onKeyboardShown(int keyboardHeight) {
                mNext.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing this lets EasyPermissions report back through onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void setIncome(String s) {
        mIncomeLevel.setText(s);
        // Each setter shows the label and logs an event with the selected option key. Pay day has
        // no key map, so it is logged as the raw text.
        Analytics.getInstance().logEvent("job_1", System.currentTimeMillis(), OptionMaps.findKeyByValue(OptionMaps.incomeLevelMap(), s));
    }

    @Override
    public void setPayDay(String s) {
        mPayDay.setText(s);
        Analytics.getInstance().logEvent("job_2", System.currentTimeMillis(), s);
    }

    @Override
    public void setProfession(String s) {
        mProfession.setText(s);
        Analytics.getInstance().logEvent("job_3", System.currentTimeMillis(), OptionMaps.findKeyByValue(OptionMaps.occupationMap(), s));
    }

    @Override
    public void setSeniority(String s) {
        mWorkingSeniority.setText(s);
        Analytics.getInstance().logEvent("job_4", System.currentTimeMillis(), OptionMaps.findKeyByValue(OptionMaps.workingSeniorityMap(), s));
    }

    /**
     * Adds monthOffset to the current month and returns the 1-based month number as text. Calendar
     * rolls the year, so in January an offset of 0 gives "1" and an offset of -1 gives "12".
     */
    public final String getMonthText(int monthOffset) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.MONTH, monthOffset);
        int month = calendar.get(Calendar.MONTH) + 1;
        return "" + month;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key also goes through exit to log the leave event before super handles the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shared leave path for the title-bar back control and the hardware back key.
     */
    public final void exit() {
        Analytics.getInstance().logEvent("job_7", System.currentTimeMillis());
        finish();
    }
}
