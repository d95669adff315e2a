/*
 * Screen for a hand-entered KTP, with ktpPath as the state shared between the camera result and
 * the submit. initView wires three clicks and opens the crop camera at once. onActivityResult
 * stores the cropped file and shows it. Next checks the photo, then the number, then the name,
 * before it calls presenter.submitKtp. The presenter answers through SuccessView: success posts
 * KtpCompleteEvent and closes the screen, while onError only hides the loading indicator and
 * leaves the form as it was for another try.
 */
package com.renvelio.cash.view.info;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.renvelio.cash.mvp.base.BaseMvpActivity;
import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.wit.AppTitle;
import com.renvelio.cash.view.wit.cameracardcrop.CropActivity;

import org.greenrobot.eventbus.EventBus;

import app.presenter.contract.SuccessView;
import app.util.FileUtil;
import app.util.ResourceUtils;
import event.KtpCompleteEvent;
import presenter.KtpPresenter;

/**
 * KTP typed in by hand, for when the server reads no KTP photos: the user takes the photo, types
 * the number and name, and the KTP is confirmed as OcrActivity confirms a read one.
 */
public class KTPActivity extends BaseMvpActivity<KtpPresenter> implements SuccessView {

    public ImageView mKtpImage;
    public EditText mKtpNumber;
    public EditText mKtpName;

    /**
     * Local file of the cropped photo, null until the first one is taken.
     */
    public String ktpPath;

    @Override
    public int getLayoutId() {
        return R.layout.ktp;
    }

    @Override
    public KtpPresenter createPresenter() {
        return new KtpPresenter();
    }

    @Override
    public void initView() {
        AppTitle title = findViewById(R.id.title);
        title.setAppTitle(R.string.face_ktp_shooting);
        title.setLeftImg(R.mipmap.back_white);
        mKtpImage = findViewById(R.id.ktp_image);
        mKtpNumber = findViewById(R.id.ktp_number);
        mKtpName = findViewById(R.id.ktp_name);
        // All three ids share this activity as listener; onClick below tells them apart by id.
        for (int id : new int[]{R.id.llLeftGoBack, R.id.ktp_image, R.id.next}) {
            findViewById(id).setOnClickListener(this);
        }
        // The camera opens at once, since the user came here to take the photo.
        takePhoto();
    }

    /**
     * The same card crop as OcrTipsActivity's.
     */
    public final void takePhoto() {
        Intent intent = new Intent(this, CropActivity.class);
        // Width and height are given as a ratio, so the crop frame's width is 855/541, about 1.58
        // times its height.
        intent.putExtra(CropActivity.RATIO_WIDTH, 855);
        intent.putExtra(CropActivity.RATIO_HEIGHT, 541);
        intent.putExtra(CropActivity.PERCENT_LARGE, 0.8f);
        intent.putExtra(CropActivity.MASK_COLOR, 0x2F000000);
        intent.putExtra(CropActivity.RECT_CORNER_COLOR, 0xFF00FF00);
        intent.putExtra(CropActivity.TEXT_COLOR, 0xFFFFFFFF);
        intent.putExtra(CropActivity.HINT_TEXT, ResourceUtils.getString(R.string.take_a_photo_with_your_ID));
        // The file name comes from the current time in milliseconds, so each shot asks for a new
        // file.
        intent.putExtra(CropActivity.IMAGE_PATH, FileUtil.getFilePath(System.currentTimeMillis() + ".jpg"));
        // Request code 1 is the only one onActivityResult handles.
        startActivityForResult(intent, 1);
    }

    /**
     * Cancelling the first photo closes this screen; cancelling a retake keeps the photo taken.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            ktpPath = data.getStringExtra(CropActivity.IMAGE_PATH);
            mKtpImage.setImageURI(Uri.parse("file://" + ktpPath));
        } else if (requestCode == 1 && ktpPath == null) {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llLeftGoBack:
                finish();
                break;
            case R.id.ktp_image:
                takePhoto();
                break;
            case R.id.next:
                String ktpNumber = mKtpNumber.getText().toString();
                String ktpName = mKtpName.getText().toString();
                // The checks run in order, and only the first missing item gets a toast, so a user
                // with no photo hears nothing about the number or the name.
                if (ktpPath == null) {
                    showToast(R.string.please_take_ktp_photo);
                } else if (TextUtils.isEmpty(ktpNumber)) {
                    showToast(R.string.please_enter_ktp_number);
                } else if (TextUtils.isEmpty(ktpName)) {
                    showToast(R.string.please_type_in_your_name);
                } else {
                    mPresenter.submitKtp(ktpPath, ktpNumber, ktpName);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void success() {
        // The event is posted before finish, so its subscribers learn that the KTP step is done
        // while this screen is closing.
        EventBus.getDefault().post(new KtpCompleteEvent());
        finish();
    }

    @Override
    public void onError(int what, String error) {
        hideLoading();
    }
}
