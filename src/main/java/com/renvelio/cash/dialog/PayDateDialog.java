/*
 * Builds a bottom-anchored dialog for choosing a pay schedule: a weekly option whose children are
 * the seven day names, and a monthly option whose children are days 1 to 31. The constructor
 * inflates the layout and binds the views through ButterKnife. It then builds the two PayrollType
 * groups and hands them to the PickPayDayView, whose selection callback stores the latest key and
 * value in fields. Pressing confirm passes those two values as strings to the registered
 * PayDateConfirmListener, and either button then dismisses the dialog.
 */
package com.renvelio.cash.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvelio.cash.mvp.bean.PayrollDetails;
import com.renvelio.cash.mvp.bean.PayrollType;
import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.wit.packer.PickPayDayView;

import java.util.ArrayList;
import java.util.List;

public class PayDateDialog extends Dialog implements View.OnClickListener{

    @BindView(R.id.cancel)
    public TextView mCancel;
    @BindView(R.id.confirm)
    public TextView mConfirm;
    @BindView(R.id.pick_pay)
    public PickPayDayView mPickPay;

    public PayDateConfirmListener listener;

    /**
     * Holds two entries in a fixed order, weekly then monthly, filled once in the constructor and
     * handed to the picker.
     */
    public List<PayrollType> payTypes = new ArrayList<>();
    /**
     * These fields hold whatever the picker last reported. They stay null until its selection
     * listener fires, and confirm converts both with toString.
     */
    public Object selectedKey;
    public Object selectedValue;
    /**
     * Positions 0 to 6 become the weekly child codes, so code "0" names the first entry and code
     * "6" the last.
     */
    public String[] dayNames ={"Senin","Selasa","Rabu","Kamis","Jumat","Sabtu","Minggu"};

    public PayDateDialog(Context context) {
        super(context, R.style.BottomDialog);
         View contentView = LayoutInflater.from(context).inflate(R.layout.paydate, null);
        // Binding has to come before the picker and window setup below, because mPickPay is only
        // assigned by the binding.
        ButterKnife.bind(this,contentView);
        this.setContentView(contentView);
        PayrollType payrollType = new PayrollType();
        PayrollDetails groupParent = new PayrollDetails();
        List<PayrollDetails> payDatasGroup = new ArrayList<>();
        // Group code "1" marks the weekly schedule, and its children are coded by array position.
        groupParent.setCode("1");
        groupParent.setName("Mingguan");
        for (int i=0;i<dayNames.length;i++){//创建group数据
            PayrollDetails groupChild = new PayrollDetails();
            groupChild.setCode(i+"");
            groupChild.setName(dayNames[i]);
            payDatasGroup.add(groupChild);
        }
        payrollType.setPayKey(groupParent);
        payrollType.setPayValue(payDatasGroup);

        PayrollType payrollTypeTwo = new PayrollType();
        PayrollDetails groupParentTwo = new PayrollDetails();
        List<PayrollDetails> payDatasGroupTwo = new ArrayList<>();
        groupParentTwo.setCode("2");
        groupParentTwo.setName("Bulanan");
        // Monthly children get a zero-based code but a one-based name. For i = 14 the child has
        // code "14" and name "15".
        for (int i=0;i<31;i++){//创建group数据
            PayrollDetails groupChild = new PayrollDetails();
            groupChild.setCode(i+"");
            groupChild.setName((i+1)+"");
            payDatasGroupTwo.add(groupChild);
        }
        payrollTypeTwo.setPayKey(groupParentTwo);
        payrollTypeTwo.setPayValue(payDatasGroupTwo);
        payTypes.add(payrollType);
        payTypes.add(payrollTypeTwo);

        mPickPay.setValueData(payTypes);
        // The picker reports each change here, and the dialog keeps only the latest pair for
        // confirm to send.
        mPickPay.setOnSelectedChangeListener(new PickPayDayView.onSelectedChangeListener() {
            @Override
            public void onSelected(PickPayDayView view, Object selKey, Object selValue) {
                selectedKey = selKey;
                selectedValue = selValue;

            }


        });

        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.x = 0;
        attributes.y = 0;
        // Uses the full display width in pixels, so the bottom dialog spans the screen.
        attributes.width = context.getResources().getDisplayMetrics().widthPixels;
        // measure(0,0) passes unspecified measure specs, so the measured height is the layout's
        // natural height, which becomes the window height.
        contentView.measure(0,0);
        attributes.height = contentView.getMeasuredHeight();
        attributes.alpha = 9f;
        window.setAttributes(attributes);


    }

    public void setListener(PayDateConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Both buttons reach this method through the generated binding.
     */
    @OnClick({R.id.cancel, R.id.confirm})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:

                // Cancel does nothing of its own and falls through to the dismiss below.
                break;
            case R.id.confirm:
                if(listener != null) {
                    listener.onConfirm(selectedKey.toString(), selectedValue.toString());
                }
                break;
            default:
                // Any other id returns early, so the dialog stays open.
                return;
        }
        dismiss();
    }

    public interface PayDateConfirmListener {
        void onConfirm(String period, String day);
    }
}
