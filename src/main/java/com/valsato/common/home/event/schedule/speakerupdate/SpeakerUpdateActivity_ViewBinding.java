/*
 * Generated binder that fills the activity's five view fields from the content view by resource id
 * and clears them on unbind. The one-argument constructor uses the window's decor view as the
 * root, so it must run after the content view is set. findRequiredViewAsType throws if an id is
 * missing from the layout or the view has a different type, so the layout ids and view classes
 * must match these fields.
 */
package com.valsato.common.home.event.schedule.speakerupdate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class SpeakerUpdateActivity_ViewBinding implements Unbinder {
  private SpeakerUpdateActivity target;

  @UiThread
  public SpeakerUpdateActivity_ViewBinding(SpeakerUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpeakerUpdateActivity_ViewBinding(SpeakerUpdateActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSearchET = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchET'", EditText.class);
    target.mSaveBTN = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'mSaveBTN'", Button.class);
    target.mEventSpeakersRV = Utils.findRequiredViewAsType(source, R.id.rv_event_speakers, "field 'mEventSpeakersRV'", RecyclerView.class);
    target.mAllSpeakersRV = Utils.findRequiredViewAsType(source, R.id.rv_speakers, "field 'mAllSpeakersRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeakerUpdateActivity target = this.target;
    // unbind works once; a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mToolbar = null;
    target.mSearchET = null;
    target.mSaveBTN = null;
    target.mEventSpeakersRV = null;
    target.mAllSpeakersRV = null;
  }
}
