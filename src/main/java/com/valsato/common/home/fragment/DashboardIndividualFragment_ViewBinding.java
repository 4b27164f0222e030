/*
 * Connects the individual dashboard fragment's layout views to its fields, and later clears them.
 * The constructor looks up 13 LinearLayout and 13 TextView views by resource id in the given
 * source view. It assigns each one straight into a field of the target fragment. unbind drops the
 * target reference and then nulls every one of those same fields, so the fragment holds no views
 * once its layout is torn down. The constructor must run before unbind, and unbind may succeed
 * only once per instance.
 */
package com.valsato.common.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class DashboardIndividualFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. The constructor sets it and unbind clears it to null,
   * which is how a second unbind call is detected.
   */
  private DashboardIndividualFragment target;

  /**
   * Must run on the UI thread. Each findRequiredViewAsType call throws an IllegalStateException
   * naming the quoted field if the id is absent from source or the view is not of the requested
   * class. A layout missing any one of these ids therefore stops binding at that line, and the
   * fields assigned before it stay set.
   */
  @UiThread
  public DashboardIndividualFragment_ViewBinding(DashboardIndividualFragment target,
      View source) {
    this.target = target;

    target.mMessageLL = Utils.findRequiredViewAsType(source, R.id.ll_messages, "field 'mMessageLL'", LinearLayout.class);
    target.mBookmarkLL = Utils.findRequiredViewAsType(source, R.id.ll_bookmark, "field 'mBookmarkLL'", LinearLayout.class);
    target.mRegisteredLL = Utils.findRequiredViewAsType(source, R.id.ll_registered, "field 'mRegisteredLL'", LinearLayout.class);
    target.mAttendedLL = Utils.findRequiredViewAsType(source, R.id.ll_attended, "field 'mAttendedLL'", LinearLayout.class);
    target.mFollowedLL = Utils.findRequiredViewAsType(source, R.id.ll_followed, "field 'mFollowedLL'", LinearLayout.class);
    target.mContributedLL = Utils.findRequiredViewAsType(source, R.id.ll_contributed, "field 'mContributedLL'", LinearLayout.class);
    target.mAllBusinessCardLL = Utils.findRequiredViewAsType(source, R.id.ll_bc_all, "field 'mAllBusinessCardLL'", LinearLayout.class);
    target.mSentBusinessCardLL = Utils.findRequiredViewAsType(source, R.id.ll_bc_sent, "field 'mSentBusinessCardLL'", LinearLayout.class);
    target.mPendingBusinessCardLL = Utils.findRequiredViewAsType(source, R.id.ll_bc_pending, "field 'mPendingBusinessCardLL'", LinearLayout.class);
    target.mStarredBusinessCardLL = Utils.findRequiredViewAsType(source, R.id.ll_bc_starred, "field 'mStarredBusinessCardLL'", LinearLayout.class);
    target.mIndustryLL = Utils.findRequiredViewAsType(source, R.id.ll_industry, "field 'mIndustryLL'", LinearLayout.class);
    target.mTagsLL = Utils.findRequiredViewAsType(source, R.id.ll_tags, "field 'mTagsLL'", LinearLayout.class);
    target.mCountLL = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'mCountLL'", LinearLayout.class);
    // Unlike its neighbours, this id has a btn_ prefix, but the lookup only requires the found
    // view to be a TextView or a subclass of it.
    target.mMsgTV = Utils.findRequiredViewAsType(source, R.id.btn_message, "field 'mMsgTV'", TextView.class);
    target.mRegisteredTV = Utils.findRequiredViewAsType(source, R.id.tv_registered, "field 'mRegisteredTV'", TextView.class);
    target.mAttendedTV = Utils.findRequiredViewAsType(source, R.id.tv_attended, "field 'mAttendedTV'", TextView.class);
    target.mFollowedTV = Utils.findRequiredViewAsType(source, R.id.tv_followed, "field 'mFollowedTV'", TextView.class);
    target.mContributedTV = Utils.findRequiredViewAsType(source, R.id.tv_contributed, "field 'mContributedTV'", TextView.class);
    target.mAllBcTV = Utils.findRequiredViewAsType(source, R.id.tv_all_bc, "field 'mAllBcTV'", TextView.class);
    target.mPendingBcTV = Utils.findRequiredViewAsType(source, R.id.tv_pending_bc, "field 'mPendingBcTV'", TextView.class);
    target.mSentBcTV = Utils.findRequiredViewAsType(source, R.id.tv_sent_bc, "field 'mSentBcTV'", TextView.class);
    target.mStarredBcTV = Utils.findRequiredViewAsType(source, R.id.tv_starred_bc, "field 'mStarredBcTV'", TextView.class);
    target.mIndustryTV = Utils.findRequiredViewAsType(source, R.id.tv_industry_count, "field 'mIndustryTV'", TextView.class);
    target.mTagsTV = Utils.findRequiredViewAsType(source, R.id.tv_tags_count, "field 'mTagsTV'", TextView.class);
    target.mNewMessageTV = Utils.findRequiredViewAsType(source, R.id.tv_new_message, "field 'mNewMessageTV'", TextView.class);
    target.mProfileBookmarkTV = Utils.findRequiredViewAsType(source, R.id.tv_profile_bookmark, "field 'mProfileBookmarkTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardIndividualFragment target = this.target;
    // A null target means unbind has already run, so a repeated call fails here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding object stops holding the
    // fragment even if it outlives it.
    this.target = null;

    // Clears exactly the 26 fields the constructor set. A field added there must also be cleared
    // here, or the fragment keeps a stale view after unbind.
    target.mMessageLL = null;
    target.mBookmarkLL = null;
    target.mRegisteredLL = null;
    target.mAttendedLL = null;
    target.mFollowedLL = null;
    target.mContributedLL = null;
    target.mAllBusinessCardLL = null;
    target.mSentBusinessCardLL = null;
    target.mPendingBusinessCardLL = null;
    target.mStarredBusinessCardLL = null;
    target.mIndustryLL = null;
    target.mTagsLL = null;
    target.mCountLL = null;
    target.mMsgTV = null;
    target.mRegisteredTV = null;
    target.mAttendedTV = null;
    target.mFollowedTV = null;
    target.mContributedTV = null;
    target.mAllBcTV = null;
    target.mPendingBcTV = null;
    target.mSentBcTV = null;
    target.mStarredBcTV = null;
    target.mIndustryTV = null;
    target.mTagsTV = null;
    target.mNewMessageTV = null;
    target.mProfileBookmarkTV = null;
  }
}
