/*
 * Binds ContactPersonActivity's views with ButterKnife's Unbinder contract. The constructor looks
 * up each view by id under source, casts it into the matching field on the activity, and, for the
 * contact fields, Next and go-back, attaches a click listener that forwards to target.onClick.
 * Those clickable views are also kept in this object's own fields so that unbind can detach their
 * listeners later. The title, state layout and recycler view only get fields and no listener.
 * unbind clears everything and may run once, because a second call finds target already null and
 * throws.
 */
package com.renvelio.cash.view.info;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.StateLayout;
import com.renvelio.cash.view.wit.AppTitle;
import com.google.android.material.textfield.TextInputEditText;

public class ContactPersonActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind. Being null afterwards is the only sign that the bindings
     * were cleared, and unbind checks it first.
     */
    public ContactPersonActivity target;

    /**
     * The viewX fields keep raw View handles separate from the typed fields on the target. unbind
     * nulls the target's fields first and still needs these handles to remove the listeners.
     */
    public View viewRelationship1;
    public View viewName1;
    public View viewPhoneNumber1;
    public View viewRelationship2;
    public View viewName2;
    public View viewPhoneNumber2;
    public View viewRelationship3;
    public View viewName3;
    public View viewPhoneNumber3;
    public View viewRelationship4;
    public View viewName4;
    public View viewPhoneNumber4;
    public View viewRelationship5;
    public View viewName5;
    public View viewPhoneNumber5;
    public View viewNext;
    /**
     * The go-back view has no field on the activity, so this handle is the only reference unbind
     * can use to clear its listener.
     */
    public View viewGoBack;

    /**
     * source is the root searched for every id. Any missing or wrongly typed view makes
     * ButterKnife's Utils throw, using the quoted description, so binding fails as a whole instead
     * of leaving some fields null.
     */
    public ContactPersonActivity_ViewBinding(final ContactPersonActivity target, View source) {
        this.target = target;

        // A scratch variable reused for each lookup that needs both a cast and a listener.
        View view;
        // These three views are found and cast in one call because they receive no click listener.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleBar'", AppTitle.class);
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        // Each clickable view takes the same four steps: find it, cast it into the target field,
        // keep the raw handle here, and attach the listener. castView throws if the view is not a
        // TextInputEditText.
        view = Utils.findRequiredView(source, R.id.et_relationship1, "field 'mRelationship1' and method 'onClick'");
        target.mRelationship1 = Utils.castView(view, R.id.et_relationship1, "field 'mRelationship1'", TextInputEditText.class);
        viewRelationship1 = view;
        // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks, so one double tap
        // does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every bound view routes to this single target.onClick, so the activity must tell
                // the views apart by v.getId().
                target.onClick(v);
            }
        });
        // The name field of the first contact row follows the same pattern as its relationship
        // field.
        view = Utils.findRequiredView(source, R.id.et_name1, "field 'mName1' and method 'onClick'");
        target.mName1 = Utils.castView(view, R.id.et_name1, "field 'mName1'", TextInputEditText.class);
        viewName1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_phone_number1, "field 'mPhoneNumber1' and method 'onClick'");
        target.mPhoneNumber1 = Utils.castView(view, R.id.et_phone_number1, "field 'mPhoneNumber1'", TextInputEditText.class);
        viewPhoneNumber1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The second contact row repeats the three-field pattern with its own ids. Rows 3 to 5
        // below differ only in the ids and field names.
        view = Utils.findRequiredView(source, R.id.et_relationship2, "field 'mRelationship2' and method 'onClick'");
        target.mRelationship2 = Utils.castView(view, R.id.et_relationship2, "field 'mRelationship2'", TextInputEditText.class);
        viewRelationship2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_name2, "field 'mName2' and method 'onClick'");
        target.mName2 = Utils.castView(view, R.id.et_name2, "field 'mName2'", TextInputEditText.class);
        viewName2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_phone_number2, "field 'mPhoneNumber2' and method 'onClick'");
        target.mPhoneNumber2 = Utils.castView(view, R.id.et_phone_number2, "field 'mPhoneNumber2'", TextInputEditText.class);
        viewPhoneNumber2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Third contact row.
        view = Utils.findRequiredView(source, R.id.et_relationship3, "field 'mRelationship3' and method 'onClick'");
        target.mRelationship3 = Utils.castView(view, R.id.et_relationship3, "field 'mRelationship3'", TextInputEditText.class);
        viewRelationship3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_name3, "field 'mName3' and method 'onClick'");
        target.mName3 = Utils.castView(view, R.id.et_name3, "field 'mName3'", TextInputEditText.class);
        viewName3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_phone_number3, "field 'mPhoneNumber3' and method 'onClick'");
        target.mPhoneNumber3 = Utils.castView(view, R.id.et_phone_number3, "field 'mPhoneNumber3'", TextInputEditText.class);
        viewPhoneNumber3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Fourth contact row.
        view = Utils.findRequiredView(source, R.id.et_relationship4, "field 'mRelationship4' and method 'onClick'");
        target.mRelationship4 = Utils.castView(view, R.id.et_relationship4, "field 'mRelationship4'", TextInputEditText.class);
        viewRelationship4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_name4, "field 'mName4' and method 'onClick'");
        target.mName4 = Utils.castView(view, R.id.et_name4, "field 'mName4'", TextInputEditText.class);
        viewName4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_phone_number4, "field 'mPhoneNumber4' and method 'onClick'");
        target.mPhoneNumber4 = Utils.castView(view, R.id.et_phone_number4, "field 'mPhoneNumber4'", TextInputEditText.class);
        viewPhoneNumber4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Fifth contact row, the last group of TextInputEditText fields.
        view = Utils.findRequiredView(source, R.id.et_relationship5, "field 'mRelationship5' and method 'onClick'");
        target.mRelationship5 = Utils.castView(view, R.id.et_relationship5, "field 'mRelationship5'", TextInputEditText.class);
        viewRelationship5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_name5, "field 'mName5' and method 'onClick'");
        target.mName5 = Utils.castView(view, R.id.et_name5, "field 'mName5'", TextInputEditText.class);
        viewName5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_phone_number5, "field 'mPhoneNumber5' and method 'onClick'");
        target.mPhoneNumber5 = Utils.castView(view, R.id.et_phone_number5, "field 'mPhoneNumber5'", TextInputEditText.class);
        viewPhoneNumber5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Next is cast to Button rather than TextInputEditText, so a layout that changes its
        // widget type fails here.
        view = Utils.findRequiredView(source, R.id.next, "field 'mNext' and method 'onClick'");
        target.mNext = Utils.castView(view, R.id.next, "field 'mNext'", Button.class);
        viewNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Only the listener is bound for the go-back view, which is why the description names just
        // the method.
        view = Utils.findRequiredView(source, R.id.llLeftGoBack, "method 'onClick'");
        viewGoBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Reverses the constructor. It clears the typed fields on the activity, then removes each
     * listener and drops each stored handle.
     */
    @Override
    public void unbind() {
        ContactPersonActivity target = this.target;
        // A second call, or a call after the constructor has failed to finish, ends up here or on
        // a null handle below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are cleared, so any further unbind call throws
        // instead of repeating the work.
        this.target = null;

        // Nulling these fields stops the activity from holding view references after it is torn
        // down.
        target.mTitleBar = null;
        target.mStateLayout = null;
        target.mRecyclerview = null;
        target.mRelationship1 = null;
        target.mName1 = null;
        target.mPhoneNumber1 = null;
        target.mRelationship2 = null;
        target.mName2 = null;
        target.mPhoneNumber2 = null;
        target.mRelationship3 = null;
        target.mName3 = null;
        target.mPhoneNumber3 = null;
        target.mRelationship4 = null;
        target.mName4 = null;
        target.mPhoneNumber4 = null;
        target.mRelationship5 = null;
        target.mName5 = null;
        target.mPhoneNumber5 = null;
        target.mNext = null;

        // Each anonymous listener captures the final target, so a view that keeps its listener
        // would also keep the activity reachable. Removing the listeners breaks that link.
        viewRelationship1.setOnClickListener(null);
        viewRelationship1 = null;
        viewName1.setOnClickListener(null);
        viewName1 = null;
        viewPhoneNumber1.setOnClickListener(null);
        viewPhoneNumber1 = null;
        viewRelationship2.setOnClickListener(null);
        viewRelationship2 = null;
        viewName2.setOnClickListener(null);
        viewName2 = null;
        viewPhoneNumber2.setOnClickListener(null);
        viewPhoneNumber2 = null;
        viewRelationship3.setOnClickListener(null);
        viewRelationship3 = null;
        viewName3.setOnClickListener(null);
        viewName3 = null;
        viewPhoneNumber3.setOnClickListener(null);
        viewPhoneNumber3 = null;
        viewRelationship4.setOnClickListener(null);
        viewRelationship4 = null;
        viewName4.setOnClickListener(null);
        viewName4 = null;
        viewPhoneNumber4.setOnClickListener(null);
        viewPhoneNumber4 = null;
        viewRelationship5.setOnClickListener(null);
        viewRelationship5 = null;
        viewName5.setOnClickListener(null);
        viewName5 = null;
        viewPhoneNumber5.setOnClickListener(null);
        viewPhoneNumber5 = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
        // The go-back listener is cleared the same way even though the activity has no field for
        // that view.
        viewGoBack.setOnClickListener(null);
        viewGoBack = null;
    }
}
