/*
 * Connects the activity's view fields to the views in its layout, and releases them again. The
 * constructor looks up each id in the given root view (the window's decor view for the
 * one-argument form) and assigns it to the matching field. A missing view or wrong type fails
 * there, naming the field. unbind sets the same fields to null and clears target, so a second call
 * throws IllegalStateException.
 */
package com.valsato.corporate.eventimage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class EventImageActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is null after unbind, which marks the bindings as
   * cleared.
   */
  private EventImageActivity target;

  @UiThread
  public EventImageActivity_ViewBinding(EventImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventImageActivity_ViewBinding(EventImageActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mBannerImageLL = Utils.findRequiredViewAsType(source, R.id.ll_banner_image, "field 'mBannerImageLL'", LinearLayout.class);
    target.mProfileIV = Utils.findRequiredViewAsType(source, R.id.iv_outer_image, "field 'mProfileIV'", ImageView.class);
    target.mCameraIV = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'mCameraIV'", ImageView.class);
    target.mBannerCameraIV = Utils.findRequiredViewAsType(source, R.id.iv_banner_camera, "field 'mBannerCameraIV'", ImageView.class);
    target.mBannerGalleryIV = Utils.findRequiredViewAsType(source, R.id.iv_banner_gallery, "field 'mBannerGalleryIV'", ImageView.class);
    target.mBannerSaveBTN = Utils.findRequiredViewAsType(source, R.id.btn_save_banner, "field 'mBannerSaveBTN'", Button.class);
    target.mInnerSaveBTN = Utils.findRequiredViewAsType(source, R.id.btn_save_inner, "field 'mInnerSaveBTN'", Button.class);
    target.mCameraRL = Utils.findRequiredViewAsType(source, R.id.rl_camera, "field 'mCameraRL'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind fails at the check above.
    this.target = null;

    target.mToolbar = null;
    target.mBannerImageLL = null;
    target.mProfileIV = null;
    target.mCameraIV = null;
    target.mBannerCameraIV = null;
    target.mBannerGalleryIV = null;
    target.mBannerSaveBTN = null;
    target.mInnerSaveBTN = null;
    target.mCameraRL = null;
  }
}
