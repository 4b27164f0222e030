/*
 * Binds and releases the sponsor image view of a SilverSponsorsRVAdapter row holder;
 * ButterKnife.bind in EventHolder resolves to this class by name.
 */
package com.valsato.common.activity.eventorganiser.sponsor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class SilverSponsorsRVAdapter$EventHolder_ViewBinding implements Unbinder {
    private SilverSponsorsRVAdapter.EventHolder target;

    @UiThread
    public SilverSponsorsRVAdapter$EventHolder_ViewBinding(SilverSponsorsRVAdapter.EventHolder target, View source) {
        this.target = target;

        // Throws if the row layout has no iv_sponsor view or that view is not an ImageView.
        target.mSponsorIV = Utils.findRequiredViewAsType(source, R.id.iv_sponsor, "field 'mSponsorIV'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SilverSponsorsRVAdapter.EventHolder target = this.target;
        // Calling unbind twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSponsorIV = null;
    }
}
