/*
 * Builds a two-column picker: a title row sits above a row holding a left NumberPicker, its unit
 * label, a right NumberPicker and its unit label. Each picker shows only three entries, a window
 * centred on the selection. After every change the picker's value is reset to the middle slot, so
 * scrolling either way moves the window around a wrapping list. Choosing a left entry rebuilds the
 * right list from the PayrollType of the same name, when a list was supplied, and then re-centres
 * the right picker. A listener receives both middle entries on every change and once when it is
 * registered.
 */
package com.renvelio.cash.view.wit.packer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.renvelio.cash.mvp.bean.PayrollDetails;
import com.renvelio.cash.mvp.bean.PayrollType;

import java.util.List;

public class PickPayDayView extends LinearLayout implements NumberPicker.OnValueChangeListener {

    private MyNumberPicker mNpLeft;
    private MyNumberPicker mNpRight;

    private TextView mTitleLeft;
    private TextView mTitleRight;
    private TextView mUnitLeft;
    private TextView mUnitRight;

    private onSelectedChangeListener mSelectedChangeListener;

    /**
     * Full value lists behind each picker. mShowingLeft and mShowingRight hold only the three
     * entries on screen, and index 1 is the selection.
     */
    private Object[] mLeftValues;
    private Object mDefaultLeftValue;
    private Object[] mRightValues;
    private Object mDefaultRightValue;

    private int mViewCount = 1;
    /**
     * Number of visible slots per picker. The pickers run from 0 to DATA_SIZE - 1, and updateValue
     * sizes its text array at three and centres on slot 1.
     */
    private final int DATA_SIZE = 3;
    private Object[] mShowingLeft = new Object[DATA_SIZE];
    private Object[] mShowingRight = new Object[DATA_SIZE];

    // 整数数据时每一格之间的步长
    private int mLeftStep = 5;
    private int mRightStep = 1;
    private Context mContext;

    public PickPayDayView(Context context) {
        super(context);
        mContext = context;
        generateView();
    }

    public PickPayDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        generateView();
    }

    public PickPayDayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        generateView();
    }

    /**
     * Rounds to the nearest pixel. For example, 12dp at density 2.625 gives 31.5 + 0.5 = 32.
     */
    private int dip2px(int dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    //动态生成标题、单位textview和两个numberpicker
    private void generateView() {
        LinearLayout.LayoutParams layoutParams;
        //title container
        LinearLayout title = new LinearLayout(mContext);
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        int marginBottom = dip2px(12);
        layoutParams.setMargins(0, 0, 0, marginBottom);
        title.setLayoutParams(layoutParams);
        title.setOrientation(HORIZONTAL);
        //初始化左右两个textview的实例
        mTitleLeft = new TextView(mContext);
        mTitleRight = new TextView(mContext);
        // One zero-width, weight-1 params object is shared by both titles and both pickers, so
        // each takes an equal share of its row. The unit labels get LinearLayout's default
        // wrap-content params from addView.
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        TextView[] titleList = {mTitleLeft, mTitleRight};
        for (int j = 0; j < 2; j++) {
            titleList[j].setLayoutParams(layoutParams2);
            titleList[j].setGravity(Gravity.CENTER);
            titleList[j].setTextColor(Color.parseColor("#3434EE"));
            title.addView(titleList[j]);
        }
        //text layout
        LinearLayout picker = new LinearLayout(mContext);
        picker.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        picker.setOrientation(HORIZONTAL);
        picker.setGravity(Gravity.CENTER);
        //初始化两个numberpicker
        mNpLeft = new MyNumberPicker(mContext);
        mNpRight = new MyNumberPicker(mContext);
        //初始化两个单位textview的实例
        mUnitLeft = new TextView(mContext);
        mUnitRight = new TextView(mContext);
        MyNumberPicker[] numberPickerList = {mNpLeft, mNpRight};
        //循环初始化两个numberpicker
        for (int i = 0; i < 2; i++) {
            numberPickerList[i].setLayoutParams(layoutParams2);
            //禁止使用键盘输入
            numberPickerList[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            // Both pickers report to onValueChange, which tells them apart by reference.
            numberPickerList[i].setOnValueChangedListener(this);
        }
        //将新建的numberpicker实例加入刚才的picker的linearlayout里
        picker.addView(mNpLeft);
        picker.addView(mUnitLeft);
        picker.addView(mNpRight);
        picker.addView(mUnitRight);

        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        addView(title);
        addView(picker);
    }

    private void initRightViewAndPicker() {
        if (mRightValues == null || mRightValues.length == 0)
            return;

        // Slots past a short list are padded with -9999. updateRightView below rewrites all three
        // slots from the real values, wrapping them, so the padding never reaches the screen.
        if (mRightValues.length < DATA_SIZE) {
            for (int i = 0; i < mRightValues.length; ++i) {
                mShowingRight[i] = mRightValues[i];
            }

            final int index = mRightValues.length;
            for (int i = index; i < DATA_SIZE; ++i) {
                mShowingRight[i] = -9999;
            }
        } else {
            for (int i = 0; i < DATA_SIZE; ++i) {
                mShowingRight[i] = mRightValues[i];
            }
        }
        // A range of 0..2 matches the three strings that updateValue hands to setDisplayedValues.
        mNpRight.setMinValue(0);
        mNpRight.setMaxValue(DATA_SIZE - 1);

        // Without a default, the window opens on the first right value.
        Object rightValue = mDefaultRightValue == null ? mShowingRight[0] : mDefaultRightValue;
        updateRightView(rightValue);
    }

    private void initViewAndPicker() {
        if (mLeftValues == null || mLeftValues.length == 0)
            return;

        if (mLeftValues.length < DATA_SIZE) {
            for (int i = 0; i < mLeftValues.length; ++i) {
                mShowingLeft[i] = mLeftValues[i];
            }

            final int index = mLeftValues.length;
            for (int i = index; i < DATA_SIZE; ++i) {
                mShowingLeft[i] = -9999;
            }
        } else {
            for (int i = 0; i < DATA_SIZE; ++i) {
                mShowingLeft[i] = mLeftValues[i];
            }
        }
        mNpLeft.setMinValue(0);
        mNpLeft.setMaxValue(DATA_SIZE - 1);

        // Selecting the left value also rebuilds the right picker through updateLeftView.
        Object leftValue = mDefaultLeftValue == null ? mShowingLeft[0] : mDefaultLeftValue;
        updateLeftView(leftValue);
    }

    /**
     * Position 0 selects the left label and any other number selects the right one. The rebuild
     * then re-centres the left picker on its default or first value, which also rebuilds the right
     * picker.
     */
    private void setUnit(String s, int position) {
        TextView unit = (position == 0) ? mUnitLeft : mUnitRight;

        unit.setText(s == null ? " " : s);
        // 单位变更后重新初始化NumberPicker
        initViewAndPicker();
    }

    /**
     * The order matters: the left window is fixed first, then the right values are rebuilt from
     * the PayrollType whose name equals the new middle value. If no name matches, or the values
     * came from the array overload of setValueData (no list), the previous right values stay.
     */
    private void updateLeftView(Object value) {
        updateValue(value, 0);

        //1.获取二级下拉框的值
        for (int i = 0; list != null && i < list.size(); i++) {
            if (list.get(i).getPayKey().getName().equals(value)) {
               Object names[]=new Object[list.get(i).getPayValue().size()];
                List<PayrollDetails> listPayvalue= list.get(i).getPayValue();
                    for (int j =0;j<listPayvalue.size();j++){
                        names[j]=listPayvalue.get(j).getName();
                    }
                    mRightValues=names;
            }
        }
        //2.给右边的二级下拉框赋值
        initRightViewAndPicker();
    }

    /**
     * Any position other than 0 selects the right picker in updateValue.
     */
    private void updateMiddleView(Object value) {
        updateValue(value, 1);
    }

    private void updateRightView(Object value) {
        updateValue(value, 2);
    }


    /**
     * Re-centres one picker on value. It fills the three showing slots with the entries before, at
     * and after it, wrapping at both ends, then shows their text and selects slot 1. The picker's
     * full value list must be non-null.
     */
    private void updateValue(Object value, int position) {
        NumberPicker currentView = null;
        Object[] showingValues = null;
        Object[] currentValues = null;
        int step = 1;

        if (position == 0) {
            currentView = mNpLeft;
            showingValues = mShowingLeft;
            currentValues = mLeftValues;
            step = mLeftStep;
        } else {
            currentView = mNpRight;
            showingValues = mShowingRight;
            currentValues = mRightValues;
            step = mRightStep;
        }
        String[] vs = new String[3];

        // Only an array whose runtime type is Integer[] takes the arithmetic path. An Object[]
        // that holds Integers goes through the lookup path.
        if (!(currentValues instanceof Integer[])) {
            // A value missing from the list leaves index at 0, so the window centres on the first
            // entry.
            int index = 0;
            for (int i = 0; i < currentValues.length; ++i) {
                if (currentValues[i].equals(value)) {
                    index = i;
                    break;
                }
            }
            for (int i = 0; i < DATA_SIZE; ++i) {
                // k runs over index-1, index and index+1. For example, with four entries and index
                // 0, k = -1 wraps to 3, giving entries 3, 0 and 1.
                int k = index - (1 - i);
                if (k < 0)
                    k += currentValues.length;
                if (k >= currentValues.length)
                    k -= currentValues.length;
                showingValues[i] = currentValues[k];
                // The lookup path needs its entries to be Strings, because of this cast.
                vs[i] = (String) currentValues[k];
            }
        } else {
            for (int i = 0; i < DATA_SIZE; ++i) {
                // Values are spaced by step around value. For example, with 0..55, step 5 and
                // value 0, the slots are -5, 0 and 5, and -5 wraps to 55.
                showingValues[i] = (Integer) value - (1 - i) * step;
                // range is the span of the list plus one step. For 0..55 with step 5 it is 60, so
                // wrapping lands on a step boundary.
                Integer range = (Integer) currentValues[currentValues.length - 1] -
                        (Integer) currentValues[0] + step;
                if ((Integer) showingValues[i] < (Integer) currentValues[0])
                    showingValues[i] = (Integer) showingValues[i] + range;
                if ((Integer) showingValues[i] > (Integer) currentValues[currentValues.length - 1])
                    showingValues[i] = (Integer) showingValues[i] - range;
                vs[i] = showingValues[i] + "";
            }
        }

        currentView.setDisplayedValues(vs);
        // Resetting to slot 1 right after the text is rewritten keeps the selection in the middle,
        // so each scroll moves by one entry.
        currentView.setValue(1);
        currentView.postInvalidate();
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // newVal indexes the window shown before the change. A left change also rebuilds the right
        // picker, so both middle entries are current before the listener is called.
        if (picker == mNpLeft) {
            updateLeftView(mShowingLeft[newVal]);
        } else if (picker == mNpRight) {
            updateRightView(mShowingRight[newVal]);
        }

        if (mSelectedChangeListener != null) {
            mSelectedChangeListener.onSelected(this, mShowingLeft[1], mShowingRight[1]);
        }
    }

    /**
     * The step only affects Integer[] data. The left picker is rebuilt at its default or first
     * value, so the current selection is lost.
     */
    public void setLeftStep(int step) {
        mLeftStep = step;
        initViewAndPicker();
    }

    /**
     * The listener fires at once with the current middle entries, which are null if no data has
     * been set yet.
     */
    public void setOnSelectedChangeListener(onSelectedChangeListener listener) {
        mSelectedChangeListener = listener;

        if (listener != null) {
            listener.onSelected(this, mShowingLeft[1], mShowingRight[1]);
        }
    }

    /**
     * This rebuilds the left picker, and through updateLeftView the right picker too, so the new
     * right step takes effect.
     */
    public void setRightStep(int step) {
        mRightStep = step;
        initViewAndPicker();
    }

    /**
     * A null text hides that title with GONE, and the remaining title then takes the whole row's
     * weight.
     */
    public void setTitle(String left, String right) {

        if (left != null) {
            mTitleLeft.setVisibility(VISIBLE);
            mTitleLeft.setText(left);
        } else {
            mTitleLeft.setVisibility(GONE);
        }

        if (right != null) {
            mTitleRight.setVisibility(VISIBLE);
            mTitleRight.setText(right);
        } else {
            mTitleRight.setVisibility(GONE);
        }
        postInvalidate();
    }

    public void setUnitLeft(String left) {
        setUnit(left, 0);
    }

    public void setUnitRight(String right) {
        // Position 2 selects the right label in setUnit.
        setUnit(right, 2);
    }

    // 一级下拉框数据，二级下拉框数据由所选项决定
    public List<PayrollType> list;

    /**
     * list must be non-null. The right values come from whichever name is selected, and any
     * default values from an earlier array call stay in effect.
     */
    public void setValueData(List<PayrollType> list) {
        this.list = list;
        //数据处理
        Object names[] = new Object[list.size()];
        for (int i = 0; i < list.size(); i++) {
            names[i] = list.get(i).getPayKey().getName();
        }
        mViewCount = 2;
        mLeftValues = names;
        initViewAndPicker();
    }

    // 设置两个对应的值数据
    public void setValueData(Object[] left, Object defaultLeftValue, Object[] right,
                             Object defaultRightValue) {
        // All four values are stored before the rebuild. If list is still set from an earlier
        // call, a left value that equals one of its names replaces the right array.
        mViewCount = 2;
        mLeftValues = left;
        mDefaultLeftValue = defaultLeftValue;
        mRightValues = right;
        mDefaultRightValue = defaultRightValue;
        initViewAndPicker();
    }

    /**
     * Receives the picker plus the middle left and right entries after each change.
     */
    public interface onSelectedChangeListener {
        void onSelected(PickPayDayView view, Object left, Object right);
    }

}
