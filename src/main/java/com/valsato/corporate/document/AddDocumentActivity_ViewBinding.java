/*
 * Butter Knife binding that fills the activity's @BindView fields from a view hierarchy and clears
 * them again. Each lookup finds a view by id and casts it to the field's type, failing with an
 * exception that names the field if the view is missing. The layout must therefore contain all
 * nine ids before binding runs.
 */
package com.valsato.corporate.document;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class AddDocumentActivity_ViewBinding implements Unbinder
{
    private AddDocumentActivity target;

    @UiThread
    public AddDocumentActivity_ViewBinding(AddDocumentActivity target)
    {
        // Binds against the window's decor view, so the content view must already be set when this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddDocumentActivity_ViewBinding(AddDocumentActivity target, View source)
    {
        this.target = target;

        // Each field name string appears only in the error message raised when its id is not
        // found.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mCancelBTN = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mCancelBTN'", Button.class);
        target.mSaveBTN = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'mSaveBTN'", Button.class);
        target.mTitleET = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mTitleET'", EditText.class);
        target.mDescriptionET = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'mDescriptionET'",
                EditText.class);
        target.mEventRG = Utils.findRequiredViewAsType(source, R.id.rg_event, "field 'mEventRG'", RadioGroup.class);
        target.mMarkRG = Utils.findRequiredViewAsType(source, R.id.rg_mark, "field 'mMarkRG'", RadioGroup.class);
        target.mUploadTV = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'mUploadTV'", TextView.class);
        target.mUploadMessageTV = Utils.findRequiredViewAsType(source, R.id.tv_upload_message,
                "field 'mUploadMessageTV'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // The target is cleared before the fields are nulled, so a second call finds it null and
        // throws. Afterwards the activity no longer holds any of the bound views.
        AddDocumentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mCancelBTN = null;
        target.mSaveBTN = null;
        target.mTitleET = null;
        target.mDescriptionET = null;
        target.mEventRG = null;
        target.mMarkRG = null;
        target.mUploadTV = null;
        target.mUploadMessageTV = null;
    }
}
