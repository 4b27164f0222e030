/*
 * Base for fragments: onCreateView inflates the layout id from getContentView, binds the annotated
 * fields and calls initViews. onActivityCreated then sets mActivity, mPreference and
 * mUtilityMethods, passes the arguments to initBundle, calls initVariables and hides the soft
 * keyboard. Subclasses can use bound views in initViews, but the activity, preference and utility
 * fields only from initBundle on. showProgress and hideProgress manage one non-cancelable progress
 * dialog per fragment.
 */
package com.valsato.common.base;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valsato.common.preferences.AppSharedPreference;
import com.valsato.common.utils.AppUtilityMethods;

/**
 * Base Fragment class which is sub class of {@link Fragment Fragment} and Defines field common
 * in all other sub classes and have methods that executed mostly in all.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

  protected FirebaseAnalytics mFirebaseAnalytics;
  protected AppUtilityMethods mUtilityMethods;
  protected AppSharedPreference mPreference;
  protected Activity mActivity;
  private static Dialog dialog;


  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(getContentView(), container, false);
    // Binding comes before initViews so that the fields a subclass touches there are already set.
    ButterKnife.bind(this, view);
    mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
    initViews(view);
    return view;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    this.mActivity = this.getActivity();

    mPreference = AppSharedPreference.getInstance();
    mUtilityMethods = new AppUtilityMethods(this.getContext());
    // getArguments is null when the fragment was created without arguments, so initBundle must
    // accept null.
    initBundle(getArguments());

    initVariables();
    // Hiding the keyboard relies on getView being non-null, which holds while onCreateView returns
    // the inflated view.
    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
  }

  private ProgressDialog mDialog;

  /**
   * <p>{@link ProgressDialog} is displayed.</p>
   *
   * @param message message displayed with loader.
   */
  protected void showProgress(String message) {
    // Before onActivityCreated has set mActivity, the call returns quietly and no dialog appears.
    if (mActivity == null) return;
    // Any dialog still showing is dismissed first, so repeated calls never stack dialogs.
    hideProgress();
    mDialog = new ProgressDialog(mActivity);
    mDialog.setMessage(message);
    mDialog.setCancelable(false);
    mDialog.show();
  }

  protected void hideProgress() {
    if (mDialog != null) {
      if (mDialog.isShowing()) {
        mDialog.dismiss();
      }
    }
  }

  protected abstract int getContentView();

  protected abstract void initBundle(Bundle bundle);

  protected abstract void initViews(View view);

  protected abstract void initVariables();
}
