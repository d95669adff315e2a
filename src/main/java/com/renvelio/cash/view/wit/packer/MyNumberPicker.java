/*
 * A NumberPicker with only a Context constructor, so it is built in code rather than inflated from
 * XML.
 */
package com.renvelio.cash.view.wit.packer;

import android.content.Context;
import android.widget.NumberPicker;

/**
 * The wheel that PickPayDayView builds twice, one for the pay period and one for the day.
 */
public class MyNumberPicker extends NumberPicker {

    public MyNumberPicker(Context context) {
        super(context);
    }
}
