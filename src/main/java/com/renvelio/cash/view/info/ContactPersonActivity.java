/*
 * Collects up to five reference contacts, each a relationship, a name and a phone number, and
 * submits them. The presenter's load fills the rows through success, and tapping a relationship
 * field asks the presenter for a choice that returns through contact(result, tag). Tapping a name
 * or phone field uses a request code from 37 to 41, which goes through requestContactPermission
 * and pickContact and ends in onActivityResult, where that row is filled from the address book.
 * Next checks rows one and two, turns the complete rows into JSON, encrypts it and submits it
 * after a confirm dialog. pickingContact is shared by pickContact, onActivityResult and onStop, so
 * that opening the picker is not logged as leaving the app.
 */
package com.renvelio.cash.view.info;

import analytics.Analytics;
import org.greenrobot.eventbus.EventBus;
import app.presenter.contract.ContactView;
import http.CryptoUtils;
import dialog.ConfirmDialog;
import event.ContactSavedEvent;
import pub.devrel.easypermissions.EasyPermissions;
import presenter.ContactPersonPresenter;
import toast.ToastHelper;
import app.util.KeyboardHelper;
import app.util.OptionMaps;
import app.util.ResourceUtils;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.renvelio.cash.mvp.base.BaseMvpActivity;
import com.renvelio.cash.mvp.bean.ContactItem;
import com.renvelio.cash.mvp.bean.ContactPersonBean;
import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.StateLayout;
import com.renvelio.cash.view.wit.AppTitle;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the view callbacks the presenter calls (success, contact, onError, saveSuccess) and
 * the EasyPermissions callbacks that requestContactPermission depends on.
 */
public class ContactPersonActivity extends BaseMvpActivity<ContactPersonPresenter> implements ContactView, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.et_relationship1)
    public TextInputEditText mRelationship1;
    @BindView(R.id.et_name1)
    public TextInputEditText mName1;
    @BindView(R.id.et_phone_number1)
    public TextInputEditText mPhoneNumber1;
    @BindView(R.id.recyclerview)
    public RecyclerView mRecyclerview;
    @BindView(R.id.title)
    public AppTitle mTitleBar;
    @BindView(R.id.state_layout)
    public StateLayout mStateLayout;
    @BindView(R.id.next)
    public Button mNext;
    @BindView(R.id.et_relationship2)
    public TextInputEditText mRelationship2;
    @BindView(R.id.et_name2)
    public TextInputEditText mName2;
    @BindView(R.id.et_phone_number2)
    public TextInputEditText mPhoneNumber2;
    @BindView(R.id.et_relationship3)
    public TextInputEditText mRelationship3;
    @BindView(R.id.et_name3)
    public TextInputEditText mName3;
    @BindView(R.id.et_phone_number3)
    public TextInputEditText mPhoneNumber3;
    @BindView(R.id.et_relationship4)
    public TextInputEditText mRelationship4;
    @BindView(R.id.et_name4)
    public TextInputEditText mName4;
    @BindView(R.id.et_phone_number4)
    public TextInputEditText mPhoneNumber4;
    @BindView(R.id.et_relationship5)
    public TextInputEditText mRelationship5;
    @BindView(R.id.et_name5)
    public TextInputEditText mName5;
    @BindView(R.id.et_phone_number5)
    public TextInputEditText mPhoneNumber5;
    /**
     * Created once in setupKeyboardListener during initView and kept so its listener stays
     * attached for the activity's life.
     */
    public KeyboardHelper keyboardHelper;

    /**
     * True from the moment pickContact launches the picker until onActivityResult runs for any
     * result, and read only by onStop.
     */
    public boolean pickingContact = false;

    @Override
    public int getLayoutId() {
        return R.layout.contact_person;
    }

    @Override
    public ContactPersonPresenter createPresenter() {
        return new ContactPersonPresenter();
    }

    @Override
    public void initView() {
        Analytics.getInstance().logEvent("contact_1", System.currentTimeMillis());
        mTitleBar.setAppTitle(R.string.contact_information);
        mTitleBar.setLeftImg(R.mipmap.back_white);
        mStateLayout.setOnReloadListener(() -> {
            reloadData();
        });
        // Puts the state layout into state 1 before the load starts; onError later replaces it
        // with whatever code the presenter reports.
        mStateLayout.setStateType(1);
        mPresenter.loadData();
        setupKeyboardListener();
        // Code 48 means check only: when permission is already held nothing opens, and when it is
        // not the explanation dialog still appears, but a later grant for 48 is ignored in
        // onPermissionsGranted.
        requestContactPermission(48);
    }

    public final boolean isAppInForeground() {
        ActivityManager am = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
        // Asks for at most one running task and takes the first, so the result reflects only the
        // task currently on top.
        ActivityManager.RunningTaskInfo runningTaskInfo = am.getRunningTasks(1).get(0);
        String topActivityPackageName = runningTaskInfo.topActivity.getPackageName();
        // True only when the top activity's package is non-empty and equals this app's own
        // package.
        return !TextUtils.isEmpty(topActivityPackageName) && topActivityPackageName.equals(getPackageName());
    }

    /**
     * 检查通讯录权限：已授权时打开联系人选择（48 仅做检查），未授权时先说明用途再申请
     */
    public final void requestContactPermission(int requestCode) {
        String[] perms = {Manifest.permission.READ_CONTACTS};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // With permission already held, codes 37 to 41 open the picker at once, with no dialog
            // and no system prompt.
            if (requestCode != 48) {
                pickContact(requestCode);
            }
        } else {
            // Without permission, the explanation dialog comes before any system prompt; choosing
            // Tolak only dismisses it, so no permission callback fires and the tapped field stays
            // as it was.
            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.setTitle("Gunakan Daftar Kontak Anda");
            dialog.setMessage("Dengan mengakses buku kontak, tujuannya untuk membantu kami memberikan layanan yang lebih baik kepada Anda. Kami menggunakan data untuk evaluasi pengguna secara sistematis dan tidak akan menyebarluaskan data ke yang lain.  Ini hanya digunakan untuk evaluasi pengguna dan data akan segera dihapus setelah diverifikasi");
            dialog.setCancelButton("Tolak", new ConfirmDialog.CancelListener() {
                @Override
                public void onClick(ConfirmDialog dialog) {
                    dialog.dismiss();
                }
            }).setConfirmButton("Terima", new ConfirmDialog.ConfirmListener() {
                @Override
                public void onClick(ConfirmDialog dialog) {
                    // The original request code is passed through, so onPermissionsGranted can
                    // reopen the picker for the same row that was tapped.
                    EasyPermissions.requestPermissions(ContactPersonActivity.this,
                            String.format(ResourceUtils.getString(R.string.need_permission_tps), ResourceUtils.getString(R.string.permission_contacts)), requestCode,
                            perms);
                    dialog.dismiss();
                }
            }).show();
        }
    }

    /**
     * 添加一个联系人项到列表中
     */
    public final void addContactItem(List<ContactItem> items, String relationship, String name, String phoneNumber) {
        // A row with any blank field is skipped silently; this is what makes rows three to five
        // optional, since rows one and two are checked before this is called.
        if (TextUtils.isEmpty(relationship)) return;
        if (TextUtils.isEmpty(name)) return;
        if (TextUtils.isEmpty(phoneNumber)) return;
        // The displayed relationship text is turned back into its key with the same map that
        // success uses to turn keys into text. For example, if the map holds key K for text X, a
        // field showing X is stored as K.
        items.add(new ContactItem(OptionMaps.findKeyByValue(OptionMaps.contactRelationshipMap(), relationship), name, phoneNumber));

    }


    private void reloadData() {
        mPresenter.loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result is read; a cancelled pick leaves the fields as they were, but
        // pickingContact is still cleared below.
        if (resultCode == RESULT_OK) {
            // Codes 37 to 41 match rows one to five, as assigned in onClick and pickContact.
            if (requestCode == 37 || requestCode == 38 || requestCode == 39 || requestCode == 40 || requestCode == 41) {
                //选择联系人
                ContentResolver contentResolver = getContentResolver();
                // Reads the picked contact URI and takes the _ID from its first row to find that
                // contact's phone entries.
                Cursor cursor = managedQuery(data.getData(), null, null, null, null);
                cursor.moveToFirst();
                String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));

                // Selects the phone rows whose CONTACT_ID equals that id, with the id joined
                // straight into the selection string.
                Cursor phoneCursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
                // Each phone row overwrites the same two fields and logs its own event, so a
                // contact with three numbers ends up showing the last row's number; with no phone
                // rows the fields stay unchanged.
                while (phoneCursor.moveToNext()) {
                    String phone = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));  //获取联系人的电话号码
                    String contactName = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));  //获取联系人的姓名
                    if (requestCode == 37) {
                        mName1.setText(contactName);
                        mPhoneNumber1.setText(phone);
                        Analytics.getInstance().logEvent("contact_5",System.currentTimeMillis(),phone,contactName);
                    } else if (requestCode == 38) {
                        mName2.setText(contactName);
                        mPhoneNumber2.setText(phone);
                        Analytics.getInstance().logEvent("contact_7",System.currentTimeMillis(),phone,contactName);
                    } else if (requestCode == 39) {
                        mName3.setText(contactName);
                        mPhoneNumber3.setText(phone);
                        Analytics.getInstance().logEvent("contact_9",System.currentTimeMillis(),phone,contactName);
                    } else if (requestCode == 40) {
                        mName4.setText(contactName);
                        mPhoneNumber4.setText(phone);
                        Analytics.getInstance().logEvent("contact_22",System.currentTimeMillis(),phone,contactName);
                    } else if (requestCode == 41) {
                        mName5.setText(contactName);
                        mPhoneNumber5.setText(phone);
                        Analytics.getInstance().logEvent("contact_24",System.currentTimeMillis(),phone,contactName);
                    }
                }
                // Only the phone cursor is closed here, because the first cursor came from
                // managedQuery, which ties it to the activity.
                phoneCursor.close();
            }
        }
        // Cleared for every request and result code, so the next onStop can log again.
        pickingContact = false;
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @OnClick({R.id.et_relationship1, R.id.et_relationship2, R.id.et_relationship3, R.id.et_relationship4, R.id.et_relationship5
            , R.id.et_phone_number1, R.id.et_phone_number2, R.id.et_phone_number3, R.id.et_phone_number4, R.id.et_phone_number5
            , R.id.et_name1, R.id.et_name2, R.id.et_name3, R.id.et_name4, R.id.et_name5
            , R.id.llLeftGoBack, R.id.next})
    public void onClick(View view) {
        // Holds 1 to 5 for the relationship rows, which are passed to the presenter as tags, or 37
        // to 41 for the picker request codes.
        int selectTag = 1;
        switch (view.getId()) {
            case R.id.et_relationship1:
                selectTag = 1;
                mPresenter.selectRelationship(selectTag);
                break;
            case R.id.et_relationship2:
                selectTag = 2;
                mPresenter.selectRelationship(selectTag);
                break;
            case R.id.et_relationship3:
                selectTag = 3;
                mPresenter.selectRelationship(selectTag);
                break;
            case R.id.et_relationship4:
                selectTag = 4;
                mPresenter.selectRelationship(selectTag);
                break;
            case R.id.et_relationship5:
                selectTag = 5;
                mPresenter.selectRelationship(selectTag);
                break;
            case R.id.et_phone_number1:
            case R.id.et_name1:
                selectTag = 37;
                requestContactPermission(selectTag);
                break;
            case R.id.et_phone_number2:
            case R.id.et_name2:
                selectTag = 38;
                requestContactPermission(selectTag);
                break;
            case R.id.et_phone_number3:
            case R.id.et_name3:
                selectTag = 39;
                requestContactPermission(selectTag);
                break;
            case R.id.et_phone_number4:
            case R.id.et_name4:
                selectTag = 40;
                requestContactPermission(selectTag);
                break;
            case R.id.et_phone_number5:
            case R.id.et_name5:
                selectTag = 41;
                requestContactPermission(selectTag);
                break;
            // The title bar's back area takes the same exit path as the hardware back key.
            case R.id.llLeftGoBack:
                exit();
                break;
            case R.id.next:
                String relationship1 = mRelationship1.getText().toString();
                String relationship2 = mRelationship2.getText().toString();
                String relationship3 = mRelationship3.getText().toString();
                String relationship4 = mRelationship4.getText().toString();
                String relationship5 = mRelationship5.getText().toString();
                String name1 = mName1.getText().toString();
                String name2 = mName2.getText().toString();
                String name3 = mName3.getText().toString();
                String name4 = mName4.getText().toString();
                String name5 = mName5.getText().toString();
                String phoneNumber1 = mPhoneNumber1.getText().toString();
                String phoneNumber2 = mPhoneNumber2.getText().toString();
                String phoneNumber3 = mPhoneNumber3.getText().toString();
                String phoneNumber4 = mPhoneNumber4.getText().toString();
                String phoneNumber5 = mPhoneNumber5.getText().toString();
                // The checks run in a fixed order: relationship, name, phone for row one, then the
                // same for row two. The first empty field shows its toast and stops, and rows
                // three to five are never required.
                if (TextUtils.isEmpty(relationship1)) {
                    ToastHelper.with(ContactPersonActivity.this).setText(R.string.relationship).show();
                    return;
                }
                if (TextUtils.isEmpty(name1)) {
                    ToastHelper.with(ContactPersonActivity.this).setText(R.string.please_type_in_your_name).show();
                    return;
                }
                if (TextUtils.isEmpty(phoneNumber1)) {
                    ToastHelper.with(ContactPersonActivity.this).setText(R.string.please_enter_phone_number).show();
                    return;
                }
                if (TextUtils.isEmpty(relationship2)) {
                    ToastHelper.with(ContactPersonActivity.this).setText(R.string.relationship).show();
                    return;
                }
                if (TextUtils.isEmpty(name2)) {
                    ToastHelper.with(ContactPersonActivity.this).setText(R.string.please_type_in_your_name).show();
                    return;
                }
                if (TextUtils.isEmpty(phoneNumber2)) {
                    ToastHelper.with(ContactPersonActivity.this).setText(R.string.please_enter_phone_number).show();
                    return;
                }
                // Items keep row order, and incomplete later rows are dropped; for example, with
                // rows one, two and four complete, the list holds three items.
                List<ContactItem> items = new ArrayList<>();
                addContactItem(items, relationship1, name1, phoneNumber1);
                addContactItem(items, relationship2, name2, phoneNumber2);
                addContactItem(items, relationship3, name3, phoneNumber3);
                addContactItem(items, relationship4, name4, phoneNumber4);
                addContactItem(items, relationship5, name5, phoneNumber5);
                String json = JSON.toJSONString(items);
                // If encryption throws, the stack trace is printed and no dialog is shown, so
                // nothing is submitted and the user gets no message.
                try {
                    String encrypt = CryptoUtils.encrypt(json);

                    ConfirmDialog dialog = new ConfirmDialog(this);
                    dialog.setTitle(R.string.tips);
                    dialog.setMessage(R.string.select_all_contacts);
                    // The cancel slot carries the confirm label and is the button that submits the
                    // encrypted text; the other button, labelled return_add, only closes the
                    // dialog so the user can keep editing.
                    dialog.setCancelButton(R.string.confirm, new ConfirmDialog.CancelListener() {
                        @Override
                        public void onClick(ConfirmDialog dialog) {
                            mPresenter.submitContacts(encrypt);
                            dialog.dismiss();
                        }
                    }).setConfirmButton(R.string.return_add, new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onClick(ConfirmDialog dialog) {
                            dialog.dismiss();
                        }
                    }).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }
    }


    @Override
    public void onError(int code, String msg) {
        // The presenter's error code becomes the layout state; the reload listener set in initView
        // calls loadData again from that state.
        mStateLayout.setStateType(code);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key logs and finishes through exit, and the event is then still passed to
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void exit() {
        // Logged from both back paths, the title bar and the hardware key, but not when
        // saveSuccess finishes the activity.
        Analytics.getInstance().logEvent("contact_2", System.currentTimeMillis());
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied with the same request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, ContactPersonActivity.this);
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // A grant for code 48 came from the check in initView, so it must not open the picker.
        if (requestCode == 48) return;
        pickContact(requestCode);

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

        // Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
        // This will display a dialog directing them to enable the permission in app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // Shown only when the permission is permanently denied; an ordinary denial shows
            // nothing, and a later tap asks again.
            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.setTitle(R.string.tips);
            dialog.setMessage(String.format(ResourceUtils.getString(R.string.need_permission), ResourceUtils.getString(R.string.permission_contacts)));
            dialog.setCancelButton(R.string.cancel, d -> dismissDialog(d)).setConfirmButton(R.string.settings, d -> openAppSettings(d)).show();
        }
    }

    private void openAppSettings(ConfirmDialog d) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package: URI opens this app's own details screen in system settings, where the
        // permission can be turned on.
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        startActivity(intent);
        d.dismiss();
    }

    /**
     * Static so it can serve as the cancel handler lambda; it only closes the dialog.
     */
    public static void dismissDialog(ConfirmDialog d) {
        d.dismiss();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Logs only when this app's task is not on top and no contact pick is under way, so
        // switching to the picker is not counted.
        if (!isAppInForeground() && !pickingContact) {
            Analytics.getInstance().logEvent("contact_16", System.currentTimeMillis());
        }
    }


    public final void setupKeyboardListener() {
        // Next is hidden while the keyboard is up, so it is unreachable until the keyboard closes.
        keyboardHelper = new KeyboardHelper(this);
        keyboardHelper.setKeyboardVisibilityListener(new KeyboardHelper.KeyboardVisibilityListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                // Next is hidden while the soft keyboard is up and shown again when it closes.
                mNext.setVisibility(View.GONE);
            }

            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                mNext.setVisibility(View.VISIBLE);
            }
        });
    }


    public final void pickContact(int requestCode) {
        // Set before the picker starts, because onStop runs while the picker covers this activity
        // and must see the flag.
        pickingContact = true;
        startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), requestCode);
        // Each row logs its own event after the launch; a code outside 37 to 41 still opens the
        // picker but logs nothing.
        switch (requestCode) {
            case 37:
                Analytics.getInstance().logEvent("contact_4", System.currentTimeMillis());
                break;
            case 38:
                Analytics.getInstance().logEvent("contact_6", System.currentTimeMillis());
                break;
            case 39:
                Analytics.getInstance().logEvent("contact_8", System.currentTimeMillis());
                break;
            case 40:
                Analytics.getInstance().logEvent("contact_21", System.currentTimeMillis());
                break;
            case 41:
                Analytics.getInstance().logEvent("contact_23", System.currentTimeMillis());
                break;
        }
    }

    @Override
    public void success(List<ContactPersonBean> result) {
        // Rows are filled in list order, so list index 0 becomes row one; entries past the fifth
        // are ignored, and a shorter list leaves the remaining rows as they were.
        for (int i = 0; i < result.size(); i++) {
            ContactPersonBean bean = result.get(i);
            switch (i) {
                case 0:
                    // The stored relationship key is shown as text through contactRelationshipMap,
                    // the reverse of the lookup in addContactItem.
                    mRelationship1.setText(OptionMaps.contactRelationshipMap().get(bean.getRelationship()));
                    mName1.setText(bean.getName());
                    mPhoneNumber1.setText(bean.getMobile());
                    break;
                case 1:
                    mRelationship2.setText(OptionMaps.contactRelationshipMap().get(bean.getRelationship()));
                    mName2.setText(bean.getName());
                    mPhoneNumber2.setText(bean.getMobile());
                    break;
                case 2:
                    mRelationship3.setText(OptionMaps.contactRelationshipMap().get(bean.getRelationship()));
                    mName3.setText(bean.getName());
                    mPhoneNumber3.setText(bean.getMobile());
                    break;
                case 3:
                    mRelationship4.setText(OptionMaps.contactRelationshipMap().get(bean.getRelationship()));
                    mName4.setText(bean.getName());
                    mPhoneNumber4.setText(bean.getMobile());
                    break;
                case 4:
                    mRelationship5.setText(OptionMaps.contactRelationshipMap().get(bean.getRelationship()));
                    mName5.setText(bean.getName());
                    mPhoneNumber5.setText(bean.getMobile());
                    break;
            }
        }
    }

    @Override
    public void contact(String result, int tag) {
        // The tag is the row number onClick passed to selectRelationship; any tag outside 1 to 5
        // changes nothing.
        switch (tag) {
            case 1:
                mRelationship1.setText(result);
                break;
            case 2:
                mRelationship2.setText(result);
                break;
            case 3:
                mRelationship3.setText(result);
                break;
            case 4:
                mRelationship4.setText(result);
                break;
            case 5:
                mRelationship5.setText(result);
                break;
        }
    }

    @Override
    public void saveSuccess() {
        Analytics.getInstance().logEvent("contact_3", System.currentTimeMillis());
        // The event goes out on the default bus before finish, so its subscribers learn of the
        // save as this screen closes.
        EventBus.getDefault().post(new ContactSavedEvent(3, false));
        finish();
    }
}
