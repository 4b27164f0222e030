/*
 * Assigns ExhibitorFilterActivity's five view fields from the ids in its layout and clears them
 * again on unbind. Construction and unbind mirror each other field for field, so a field added to
 * one side must also be added to the other.
 */
package com.valsato.common.home.event.eventinfo.exhibitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class ExhibitorFilterActivity_ViewBinding implements Unbinder {

    private ExhibitorFilterActivity target;

    @UiThread
    public ExhibitorFilterActivity_ViewBinding(ExhibitorFilterActivity target) {
        // The decor view is the search root, so this form needs the activity's content view
        // already in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExhibitorFilterActivity_ViewBinding(ExhibitorFilterActivity target, View source) {
        this.target = target;

        // Throws if any of these ids is absent or holds a view of the wrong type.
        target.mCancelBTN = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mCancelBTN'", Button.class);
        target.mFilterBTN = Utils.findRequiredViewAsType(source, R.id.btn_filter, "field 'mFilterBTN'", Button.class);
        target.mNameET = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'mNameET'", EditText.class);
        target.mProductET = Utils.findRequiredViewAsType(source, R.id.et_product, "field 'mProductET'", EditText.class);
        target.mIndustrySPN = Utils.findRequiredViewAsType(source, R.id.spn_industry, "field 'mIndustrySPN'", Spinner.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        ExhibitorFilterActivity target = this.target;
        // Guards against unbinding twice. The target reference is dropped before the fields are
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCancelBTN = null;
        target.mFilterBTN = null;
        target.mNameET = null;
        target.mProductET = null;
        target.mIndustrySPN = null;
    }
}
