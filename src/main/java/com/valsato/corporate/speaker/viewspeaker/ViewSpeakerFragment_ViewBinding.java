/*
 * Connects ViewSpeakerFragment's annotated view fields to the views in its inflated layout and
 * clears them again on unbind. The constructor looks up each view by id and type, failing if one
 * is missing; unbind then nulls those fields so the fragment drops its view references.
 */
package com.valsato.corporate.speaker.viewspeaker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class ViewSpeakerFragment_ViewBinding implements Unbinder {
    private ViewSpeakerFragment target;

    @UiThread
    public ViewSpeakerFragment_ViewBinding(ViewSpeakerFragment target, View source) {
        this.target = target;

        target.mCancelBTN = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mCancelBTN'", Button.class);
        target.mSaveBTN = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'mSaveBTN'", Button.class);
        target.mSearchET = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchET'", EditText.class);
        target.mSpeakersRV = Utils.findRequiredViewAsType(source, R.id.rv_speakers, "field 'mSpeakersRV'", RecyclerView.class);
        target.mSearchCV = Utils.findRequiredViewAsType(source, R.id.cv_search, "field 'mSearchCV'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ViewSpeakerFragment target = this.target;
        // Unbinding twice throws, since target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCancelBTN = null;
        target.mSaveBTN = null;
        target.mSearchET = null;
        target.mSpeakersRV = null;
        target.mSearchCV = null;
    }
}
