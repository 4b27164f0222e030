/*
 * Connects a gold sponsor row holder's image field to the iv_sponsor view under the given root
 * view, and lets that link be released once through unbind.
 */
package com.valsato.corporate.dashboard.eventdashboard.attendees.sponsor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class GoldSponsorsRVAdapter$EventHolder_ViewBinding implements Unbinder {
  private GoldSponsorsRVAdapter.EventHolder target;

  @UiThread
  public GoldSponsorsRVAdapter$EventHolder_ViewBinding(GoldSponsorsRVAdapter.EventHolder target,
      View source) {
    this.target = target;

    // Throws if iv_sponsor is absent from the root or is not an ImageView, so a mismatched layout
    // fails while the holder is being built.
    target.mSponsorIV = Utils.findRequiredViewAsType(source, R.id.iv_sponsor, "field 'mSponsorIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldSponsorsRVAdapter.EventHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before clearing the field makes any repeated unbind throw on the check
    // above.
    this.target = null;

    target.mSponsorIV = null;
  }
}
