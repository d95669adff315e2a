/*
 * Runs the hub screen of the application form. On start it asks InfoPresenter for step status,
 * which arrives in success and is stored in statusBean before refreshProgress redraws the step
 * rows, the progress bar and Next. Each row opens that step's activity. A ContactSavedEvent
 * delivered on the main thread marks the matching step done in the stored bean and redraws without
 * reloading. success may also show a dialog, chosen by getIsOldUser. refreshProgress reads
 * statusBean, which only success sets, so it relies on a load having completed first.
 */
package com.renvelio.cash.view.info;

import app.util.ResourceUtils;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvelio.cash.mvp.base.BaseActivity;
import com.renvelio.cash.mvp.base.BaseMvpActivity;
import com.renvelio.cash.mvp.bean.InfoStatusBean;
import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.StateLayout;
import com.renvelio.cash.view.progress.LineCentreProView;
import com.renvelio.cash.view.wit.AppTitle;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import app.presenter.contract.InfoStatusView;

import presenter.InfoPresenter;

import dialog.DialogBuilder;

import event.ContactSavedEvent;

/**
 * Hub of the loan application form. It shows four steps (personal, job, contact, bank card), each
 * unlocked once the previous one is complete, and enables Next only when all are done and mAgree
 * is selected.
 */
public class InfoActivity extends BaseMvpActivity<InfoPresenter> implements InfoStatusView{

    @BindView(R.id.title)
    public AppTitle mTitleBar;

    @BindView(R.id.state_layout)
    public StateLayout mStateLayout;

    @BindView(R.id.info_personal_layout)
    public LinearLayout mPersonalLayout;

    @BindView(R.id.info_job_layout)
    public LinearLayout mJobLayout;

    @BindView(R.id.info_contact_layout)
    public LinearLayout mContactLayout;

    @BindView(R.id.info_bank_card_layout)
    public LinearLayout mBankLayout;

    @BindView(R.id.center_pro_view)
    public LineCentreProView mProView;

    @BindView(R.id.next)
    public Button mNext;

    @BindView(R.id.info_personal_complete)
    public ImageView mInfoPersonalComplete;

    @BindView(R.id.info_job_complete)
    public ImageView mInfoJobComplete;

    @BindView(R.id.info_contact_complete)
    public ImageView mInfoContactComplete;

    @BindView(R.id.info_bank_complete)
    public ImageView mInfoBankComplete;

    @BindView(R.id.info_account_binding_complete)
    public ImageView mInfoAccountBindingComplete;

    @BindView(R.id.info_account_binding_layout)
    public LinearLayout mInfoAccountBindingLayout;

    /**
     * The selected state of this image is the agreement flag. It starts selected in initView and
     * flips on each tap.
     */
    @BindView(R.id.se)
    public ImageView mAgree;

    /**
     * Stays null until the first success call and is then updated in place by onEvent.
     */
    public InfoStatusBean statusBean;

    /**
     * Set only when an event of type 5 arrives.
     */
    public boolean livingCertified = false;

    @Override
    public int getLayoutId() {
        return R.layout.info;
    }

    /**
     * The reload listener repeats the same presenter call, so a retry from the state layout
     * follows the same path into success or onError.
     */
    @Override
    public void initView() {
        mTitleBar.setAppTitle(R.string.brrow_apply);
        mTitleBar.setLeftImg(R.mipmap.back_white);
        mStateLayout.setOnReloadListener(new StateLayout.ReloadListener() {
            @Override
            public void onReload() {
                mPresenter.loadInfoStatus();
            }
        });
        mStateLayout.setStateType(1);
        mPresenter.loadInfoStatus();
        // Because mAgree starts selected, Next depends only on progress until the user deselects
        // it.
        mAgree.setSelected(true);
    }

    @Override
    public InfoPresenter createPresenter() {
        return new InfoPresenter();
    }


    @Override
    @OnClick({R.id.info_personal_layout,
            R.id.info_job_layout,
            R.id.info_contact_layout,
            R.id.info_bank_card_layout,
            R.id.info_account_binding_layout,
            R.id.llLeftGoBack,
            R.id.next,
            R.id.se})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.info_personal_layout:
                BaseActivity.showActivity(this, PersonActivity.class);
                break;
            case R.id.info_job_layout:
                BaseActivity.showActivity(this, JobActivity.class);
                break;
            case R.id.info_contact_layout:
                BaseActivity.showActivity(this, ContactPersonActivity.class);
                break;
            case R.id.info_bank_card_layout:
                BaseActivity.showActivity(this, BankInfoActivity.class);
                break;
            case R.id.info_account_binding_layout:
                BaseActivity.showActivity(this, MoheActivity.class);
                break;
            case R.id.llLeftGoBack:
                finish();
                break;
            // Next is enabled only at 100 percent with mAgree selected, so this branch runs only
            // in that state.
            case R.id.next:
                BaseActivity.showActivity(this, SelectProductActivity.class);
                break;
            case R.id.se:
                // Toggling mAgree changes whether Next may be enabled, so progress is recomputed
                // straight away.
                mAgree.setSelected(!mAgree.isSelected());
                refreshProgress();
                break;
            default:
                break;
        }
    }

    /**
     * 刷新进度
     */
    public final void refreshProgress(){
        // Each completed step adds 25, so progress is 0, 25, 50, 75 or 100. For example, personal
        // and job done gives 50.
        int progress = 0;
        // The personal row is never disabled or given a background here. Check marks in this
        // method are only ever set, never cleared.
        if(statusBean.getPersonal()==1){
            progress += 25;
            mPersonalLayout.setEnabled(true);
            mInfoPersonalComplete.setSelected(true);
        }
        if(statusBean.getJob()==1){
            progress += 25;
            mJobLayout.setBackgroundResource(R.drawable.info_normal);
            mJobLayout.setEnabled(true);
            mInfoJobComplete.setSelected(true);
        }else {
            // An unfinished job step is unlocked by a finished personal step. With personal 1 and
            // job 0, the row is enabled with the normal background but no check mark.
            if(statusBean.getPersonal()==1){
                mJobLayout.setBackgroundResource(R.drawable.info_normal);
                mJobLayout.setEnabled(true);
            }else {
                mJobLayout.setBackgroundResource(R.drawable.info_unabled);
                mJobLayout.setEnabled(false);
            }
        }
        if(statusBean.getContact()==1){
            progress += 25;
            mContactLayout.setBackgroundResource(R.drawable.info_normal);
            mContactLayout.setEnabled(true);
            mInfoContactComplete.setSelected(true);

        }else {
            // The contact step unlocks from the job flag alone, without looking at the personal
            // flag.
            if(statusBean.getJob()==1){
                mContactLayout.setBackgroundResource(R.drawable.info_normal);
                mContactLayout.setEnabled(true);
            }else {
                mContactLayout.setBackgroundResource(R.drawable.info_unabled);
                mContactLayout.setEnabled(false);
            }
        }
        if(statusBean.getBankCard()==1){
            progress += 25;
            mBankLayout.setBackgroundResource(R.drawable.info_normal);
            mBankLayout.setEnabled(true);
            mInfoBankComplete.setSelected(true);
        }else {
            // The bank card step unlocks once contact is done, which completes the chain personal,
            // job, contact, bank card.
            if(statusBean.getContact()==1){
                mBankLayout.setBackgroundResource(R.drawable.info_normal);
                mBankLayout.setEnabled(true);
            }else {
                mBankLayout.setBackgroundResource(R.drawable.info_unabled);
                mBankLayout.setEnabled(false);
            }
        }
        mProView.setProgress(progress);
        // Both conditions are required. Deselecting mAgree disables Next even at 100.
        if(progress==100 && mAgree.isSelected()){
            mNext.setEnabled(true);
        }else {
            mNext.setEnabled(false);
        }
    }

    /**
     * The error type is passed to the state layout unchanged.
     */
    @Override
    public void onError(int type, String message) {
        mStateLayout.setStateType(type);
    }

    /**
     * Runs on the main thread, so it can update the bean and the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContactSavedEvent event) {
        // Types 1 to 4 mark the matching step done in the local bean. Type 5 records living
        // certification and opens product selection. Any other type changes nothing but still
        // triggers a redraw.
        switch (event.type) {
            case 1:
                //保存个人信息
                statusBean.setPersonal(1);
                break;
            case 2:
                //保存工作信息
                statusBean.setJob(1);
                break;
            case 3:
                //保存联系人信息
                statusBean.setContact(1);
                break;
            case 4:
                //绑定银行卡信息
                statusBean.setBankCard(1);
                break;
            case 5:
                livingCertified = true;
                statusBean.setLivingCertification("1");
                BaseActivity.showActivity(this,SelectProductActivity.class);
                break;
            default:
                break;
        }
        // Redraws from the locally changed bean, so the screen reflects the saved step without
        // another presenter call.
        refreshProgress();
    }

    /**
     * Replaces any previous bean, so the flags that onEvent set locally are overwritten by the
     * server's values.
     */
    @Override
    public void success(InfoStatusBean statusBean) {
        this.statusBean = statusBean;
        if(statusBean.getIsOldUser()==1){
            List<String> contents = new ArrayList<>();
            // Only the personal, job and contact steps are listed here. The bank card step is not
            // checked.
            if(statusBean.getPersonal() != 1){
                contents.add(ResourceUtils.getString(R.string.personal_basic_information));
            }
            if(statusBean.getJob() != 1){
                contents.add(ResourceUtils.getString(R.string.job_information));
            }
            if(statusBean.getContact() != 1){
                contents.add(ResourceUtils.getString(R.string.contact_information));
            }
            String str ="";
            // Numbers the missing steps from 1. With personal and contact missing, the list reads
            // as entry 1 for personal and entry 2 for contact, each on its own line.
            for (int i = 0; i < contents.size(); i++) {
                str+=(i+1)+"."+contents.get(i)+"\n";
            }
            // The list is empty when all three steps are done, and in that case no dialog is
            // shown.
            if(!TextUtils.isEmpty(str)){
                // The numbered list fills the placeholder in the prompt string.
                String message = String.format(ResourceUtils.getString(R.string.update_message_prompt),str);
                new DialogBuilder(getContext())
                        .withType(0)
                        .withCancelable(true)
                        .withText(message).withButton(R.string.see, new DialogBuilder.DialogButtonListener() {
                    @Override
                    public void onClick(DialogBuilder dialog) {
                        dialog.dismiss();
                    }
                }).show();
            }
        }else if(statusBean.getIsOldUser()==2){
            // The app name is passed twice, one for each placeholder the reminder string expects.
            String  str = String.format(ResourceUtils.getString(R.string.overdue_reminder), ResourceUtils.getString(R.string.app_name),ResourceUtils.getString(R.string.app_name));
            SpannableStringBuilder contentSpannableStringBuilder = new SpannableStringBuilder(str);
            // The span covers the whole string, from 0 to its length, so all of the reminder text
            // is coloured red.
            contentSpannableStringBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.red)), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // withContent takes the bean's content, while withText takes the red formatted
            // reminder.
            new DialogBuilder(getContext())
                    .withType(0)
                    .withCancelable(true)
                    .withContent(statusBean.getContent())
                    .withText(contentSpannableStringBuilder).withButton(R.string.see, new DialogBuilder.DialogButtonListener() {
                        @Override
                        public void onClick(DialogBuilder dialog) {
                            dialog.dismiss();
                        }
                    }).show();
        }
        // Runs for every value of getIsOldUser, after any dialog has been shown, so the rows and
        // Next always match the new bean.
        refreshProgress();
    }
}
