/*
 * Connects ScheduleUpdateActivity to its layout views. The constructor looks up ten views by id
 * and stores each one, cast to its expected type, in the matching activity field. A view that is
 * missing or of another type fails at bind time, and the quoted field name appears in the error.
 * unbind clears the fields and its own target, so a second call throws.
 */
package com.valsato.common.home.event.schedule.scheduleupdate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class ScheduleUpdateActivity_ViewBinding implements Unbinder {
    private ScheduleUpdateActivity target;

    /**
     * With no explicit source, the whole window's decor view is searched, so the activity's
     * content view must already be set when this runs.
     */
    @UiThread
    public ScheduleUpdateActivity_ViewBinding(ScheduleUpdateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScheduleUpdateActivity_ViewBinding(ScheduleUpdateActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mSubmitBTN = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mSubmitBTN'", Button.class);
        target.mDaySpn = Utils.findRequiredViewAsType(source, R.id.spn_day, "field 'mDaySpn'", Spinner.class);
        target.mDateTV = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDateTV'", TextView.class);
        target.mFromDateEt = Utils.findRequiredViewAsType(source, R.id.et_date_from, "field 'mFromDateEt'", EditText.class);
        target.mToDateEt = Utils.findRequiredViewAsType(source, R.id.et_date_to, "field 'mToDateEt'", EditText.class);
        target.mTitleET = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mTitleET'", EditText.class);
        target.mHallNoET = Utils.findRequiredViewAsType(source, R.id.et_hall_no, "field 'mHallNoET'", EditText.class);
        target.mEditSpeakerET = Utils.findRequiredViewAsType(source, R.id.tv_edit_speaker, "field 'mEditSpeakerET'", TextView.class);
        target.mSpeakersRV = Utils.findRequiredViewAsType(source, R.id.rv_speakers, "field 'mSpeakersRV'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScheduleUpdateActivity target = this.target;
        // Clearing target before the fields makes unbind work only once. Afterwards the activity's
        // view fields are null and must not be used.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mSubmitBTN = null;
        target.mDaySpn = null;
        target.mDateTV = null;
        target.mFromDateEt = null;
        target.mToDateEt = null;
        target.mTitleET = null;
        target.mHallNoET = null;
        target.mEditSpeakerET = null;
        target.mSpeakersRV = null;
    }
}
