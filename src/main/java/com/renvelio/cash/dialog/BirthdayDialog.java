/*
 * One dialog per pick: the constructor inflates the layout and wires both buttons, setListener
 * supplies the receiver, and onClick reads the picker only on confirm.
 */
package com.renvelio.cash.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;

import com.renvelio.cash.pro.R;

import java.util.Calendar;

/**
 * Picks a date of birth on a DatePicker (layout dialog_birthday). Confirm hands the listener the
 * picked day as epoch milliseconds at local midnight and closes; cancel only closes.
 */
public class BirthdayDialog extends Dialog implements View.OnClickListener {

    public interface OnBirthdaySelectedListener {
        void onSelected(long timestamp);
    }

    private final DatePicker datePicker;
    private OnBirthdaySelectedListener listener;

    public BirthdayDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_birthday);
        // Replaces the window's default background so only the layout's own drawing shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        datePicker = findViewById(R.id.birthday_picker);
        findViewById(R.id.birthday_cancel).setOnClickListener(this);
        findViewById(R.id.birthday_confirm).setOnClickListener(this);
    }

    public void setListener(OnBirthdaySelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.birthday_confirm) {
            Calendar calendar = Calendar.getInstance();
            // clear sets the time fields to zero; without it the current time of day would stay in
            // the result.
            calendar.clear();
            // DatePicker and Calendar both count months from 0, so the month passes unchanged:
            // 1990, 0, 15 gives 15 January 1990 at local midnight.
            calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            // Called without a null check, so setListener must run before the user can confirm.
            listener.onSelected(calendar.getTimeInMillis());
        }
        dismiss();
    }
}
