package com.valsato.individual.eventlive.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class LiveBusinessCardsFragment_ViewBinding implements Unbinder {
  private LiveBusinessCardsFragment target;

  @UiThread
  public LiveBusinessCardsFragment_ViewBinding(LiveBusinessCardsFragment target, View source) {
    this.target = target;

    target.mBusinessCardsVP = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mBusinessCardsVP'", ViewPager.class);
    target.mBusinessCardsTL = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mBusinessCardsTL'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveBusinessCardsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBusinessCardsVP = null;
    target.mBusinessCardsTL = null;
  }
}
