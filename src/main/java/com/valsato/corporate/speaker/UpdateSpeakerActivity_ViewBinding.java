/*
 * Connects each view field of UpdateSpeakerActivity to its layout view by id, and disconnects them
 * again. The constructor looks up every field once and fails on a missing or wrongly typed view.
 * unbind nulls the same fields and may run only once per binding.
 */
package com.valsato.corporate.speaker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class UpdateSpeakerActivity_ViewBinding implements Unbinder {
  private UpdateSpeakerActivity target;

  @UiThread
  public UpdateSpeakerActivity_ViewBinding(UpdateSpeakerActivity target) {
    // Searches the whole window by starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateSpeakerActivity_ViewBinding(UpdateSpeakerActivity target, View source) {
    this.target = target;

    // Each lookup carries its field name, so a missing or wrongly typed view reports which field
    // failed.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCancelBTN = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mCancelBTN'", Button.class);
    target.mSaveBTN = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'mSaveBTN'", Button.class);
    target.mCameraRL = Utils.findRequiredViewAsType(source, R.id.rl_camera, "field 'mCameraRL'", RelativeLayout.class);
    target.mProfileIV = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'mProfileIV'", ImageView.class);
    target.mNameET = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mNameET'", EditText.class);
    target.mEmailET = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEmailET'", EditText.class);
    target.mTitleET = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mTitleET'", EditText.class);
    target.mCompanyET = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'mCompanyET'", EditText.class);
    target.mSummaryET = Utils.findRequiredViewAsType(source, R.id.et_summary, "field 'mSummaryET'", EditText.class);
    target.mKeySpeakerCB = Utils.findRequiredViewAsType(source, R.id.cb_key_speaker, "field 'mKeySpeakerCB'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateSpeakerActivity target = this.target;
    // A second call throws instead of doing nothing, since the target reference is cleared on the
    // next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mCancelBTN = null;
    target.mSaveBTN = null;
    target.mCameraRL = null;
    target.mProfileIV = null;
    target.mNameET = null;
    target.mEmailET = null;
    target.mTitleET = null;
    target.mCompanyET = null;
    target.mSummaryET = null;
    target.mKeySpeakerCB = null;
  }
}
