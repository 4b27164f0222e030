/*
 * Fills KeySpeakerRVAdapter.EventHolder's image, text, switch and icon fields from one inflated
 * row view, and empties them again on unbind. ButterKnife.bind in the holder's constructor uses
 * this class, so the fields are set before that constructor attaches click listeners to the switch
 * and icons.
 */
package com.valsato.corporate.speaker.viewspeaker.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class KeySpeakerRVAdapter$EventHolder_ViewBinding implements Unbinder {
    private KeySpeakerRVAdapter.EventHolder target;

    @UiThread
    public KeySpeakerRVAdapter$EventHolder_ViewBinding(KeySpeakerRVAdapter.EventHolder target, View source) {
        this.target = target;

        target.mSpeakerIV = Utils.findRequiredViewAsType(source, R.id.iv_speaker, "field 'mSpeakerIV'", ImageView.class);
        target.mNameTV = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTV'", TextView.class);
        target.mCompanyV = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mCompanyV'", TextView.class);
        target.mDesignationTV = Utils.findRequiredViewAsType(source, R.id.tv_designation, "field 'mDesignationTV'", TextView.class);
        target.mToggleSwitch = Utils.findRequiredViewAsType(source, R.id.switch_on_off, "field 'mToggleSwitch'", SwitchCompat.class);
        target.mDeleteIV = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mDeleteIV'", ImageView.class);
        target.mEditIV = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'mEditIV'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind call throws because target is cleared on the first; after unbinding,
        // every bound field of the holder is null.
        KeySpeakerRVAdapter.EventHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSpeakerIV = null;
        target.mNameTV = null;
        target.mCompanyV = null;
        target.mDesignationTV = null;
        target.mToggleSwitch = null;
        target.mDeleteIV = null;
        target.mEditIV = null;
    }
}
