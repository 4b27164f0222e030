/*
 * Binds the ten views of AddSpeakerFragment into its fields by id when constructed with the
 * fragment and its root view, and unbind sets them back to null. findRequiredViewAsType fails when
 * an id is absent from the layout or the view has the wrong type, so the layout and the field
 * types must stay in step with the BindView annotations. Binding and unbinding follow the
 * fragment's view lifecycle, and the bound views must not be touched between unbind and the next
 * binding.
 */
package com.valsato.corporate.speaker.addspeaker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class AddSpeakerFragment_ViewBinding implements Unbinder {
  private AddSpeakerFragment target;

  @UiThread
  public AddSpeakerFragment_ViewBinding(AddSpeakerFragment target, View source) {
    this.target = target;

    target.mCancelBTN = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mCancelBTN'", Button.class);
    target.mSaveBTN = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'mSaveBTN'", Button.class);
    target.mCameraRL = Utils.findRequiredViewAsType(source, R.id.rl_camera, "field 'mCameraRL'", RelativeLayout.class);
    target.mProfileIV = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'mProfileIV'", ImageView.class);
    target.mEmailET = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEmailET'", EditText.class);
    target.mTitleET = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mTitleET'", EditText.class);
    target.mCompanyET = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'mCompanyET'", EditText.class);
    target.mSummaryET = Utils.findRequiredViewAsType(source, R.id.et_summary, "field 'mSummaryET'", EditText.class);
    target.mKeySpeakerCB = Utils.findRequiredViewAsType(source, R.id.cb_key_speaker, "field 'mKeySpeakerCB'", CheckBox.class);
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSpeakerFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view tree, so any later
    // access to them throws a NullPointerException.
    target.mCancelBTN = null;
    target.mSaveBTN = null;
    target.mCameraRL = null;
    target.mProfileIV = null;
    target.mEmailET = null;
    target.mTitleET = null;
    target.mCompanyET = null;
    target.mSummaryET = null;
    target.mKeySpeakerCB = null;
    target.mNameTV = null;
  }
}
