/*
 * Shows the exhibitors of the event stored in preferences as a searchable list and lets the user
 * edit, delete or add one. initVariables wires the adapter to the shared mExhibitorsList, shows
 * progress and asks the presenter for the list. The presenter answers through the IExhibitorsView
 * callbacks, which refill that list in place and hide progress. A delete goes through a
 * confirmation dialog, then the presenter, then a fresh fetch, so progress stays up across both
 * requests. Add and edit open AddExhibitorActivity and finish this screen.
 */
package com.valsato.corporate.exhibitor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.AddSpeakerResposne;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.ExhibitorResponse;
import com.valsato.common.network.models.response.ExhibitorsDetails;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.corporate.exhibitor.adapter.ExhibitorRVAdapter;
import com.valsato.corporate.exhibitor.interfaces.IExhibitorsPresenter;
import com.valsato.corporate.exhibitor.interfaces.IExhibitorsView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Serves as the view for ExhibitorsPresenter, as the search box's TextWatcher and as the adapter's
 * edit and delete listener; the FAB click also arrives here through onClick.
 */
public class ExhibitorActivity extends BaseActivity implements IExhibitorsView, TextWatcher, ExhibitorRVAdapter.IOnItemChildClickListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.fab)
    FloatingActionButton mFAB;

    @BindView(R.id.et_search)
    EditText mSearchET;

    @BindView(R.id.rv_exhibitor)
    RecyclerView mExhibitorRV;

    @BindView(R.id.cv_search)
    CardView mSearchCV;

    private ExhibitorRVAdapter mExhibitorsRVAdapter;
    private IExhibitorsPresenter mPresenter;
    /**
     * The adapter holds this same list instance, so it must be changed in place with clear and
     * addAll and never reassigned, or the adapter would keep showing the old list.
     */
    private List<ExhibitorsDetails> mExhibitorsList = null;

    @Override
    protected int getContentView() {
        return R.layout.activity_exhibitor;
    }

    @Override
    protected void initViews() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.txt_exhibitor));
        }
    }

    @Override
    protected void initVariables() {
        mFAB.setOnClickListener(this);
        mPresenter = new ExhibitorsPresenter(this);
        mExhibitorsList = new ArrayList<>();
        mExhibitorsRVAdapter = new ExhibitorRVAdapter(this, mExhibitorsList);
        mExhibitorRV.setLayoutManager(new LinearLayoutManager(this));
        mExhibitorRV.setAdapter(mExhibitorsRVAdapter);
        mSearchET.addTextChangedListener(this);
        mExhibitorsRVAdapter.setOnItemChildClickListener(this);
        // The progress shown here is hidden by onExhibitorsListComplete or
        // onExhibitorsListFailure.
        showProgress(getString(R.string.txt_progress_fetching_exhibitor));
        mPresenter.getExhibitorsList(mAppPreference.getEvent());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab:
                startActivity(new Intent(this, AddExhibitorActivity.class));
                // finish removes this screen from the back stack; a later visit creates a new
                // instance, which fetches the list again in initVariables.
                finish();
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onExhibitorsListComplete(ExhibitorResponse resposne) {
        hideProgress();
        // When isSuccess is false the current rows stay as they are and no message is shown.
        if (resposne.isSuccess()) {
            mExhibitorsList.clear();
            // The data is copied into a temporary list first, and that list's size decides whether
            // search is offered.
            List<ExhibitorsDetails> exihibitors = new ArrayList<>();
            exihibitors.addAll(resposne.getData());
            mExhibitorsList.addAll(exihibitors);
            mExhibitorsRVAdapter.notifyDataSetChanged();
            afterTextChanged(mSearchET.getText());
            // The search card appears only with at least two exhibitors, so 2 rows show it and 1
            // row does not; nothing in this method hides it again.
            if (exihibitors.size() > 1) {
                mSearchCV.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onExhibitorsListFailure(ApiError error) {
        hideProgress();
        Snackbar.make(mSearchCV, R.string.err_internet, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onAddExhibitorComplete(AddSpeakerResposne resposne) {
        hideProgress();
    }

    @Override
    public void onAddExhibitorFailure(ApiError error) {
        hideProgress();
    }

    @Override
    public void onDeleteComplete(BaseResponse resposne) {
        // On success progress is left up and the list is fetched again, so the reload's callback
        // hides it; a rejected delete shows the server message instead.
        if (resposne.isSuccess()) {
            mPresenter.getExhibitorsList(mAppPreference.getEvent());
        } else {
            hideProgress();
            AppUtilityMethods.showMsg(this, resposne.getMessage(), false);
        }
    }

    @Override
    public void onDeleteFailure(ApiError error) {
        hideProgress();
        Snackbar.make(mSearchCV, R.string.err_internet, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public String getEmail() {
        return null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the whole field rather than s, lowercases it with the default locale and hands it
        // to the adapter's filter; this runs on every edit, including when the text becomes empty.
        String text = mSearchET.getText().toString().toLowerCase(Locale.getDefault());
        mExhibitorsRVAdapter.getFilter().filter(text.toString());
    }

    @Override
    public void onValidationComplete() {

    }

    @Override
    protected void onDestroy() {
        // Cancels the presenter's pending request before teardown so its callbacks do not reach a
        // destroyed screen.
        mPresenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onDeleteClicked(int position) {
        showConfirmationDialog(position);
    }

    @Override
    public void onEditClicked(int position) {
        // Passes the exhibitor at this position in mExhibitorsList as the "data" extra together
        // with the "FROM" marker, then finishes this screen as the add path does.
        Intent intent = new Intent(this, AddExhibitorActivity.class);
        intent.putExtra("FROM", 335);
        intent.putExtra("data", mExhibitorsList.get(position));
        mExhibitorsList.get(position).getId();
        startActivity(intent);
        finish();
    }

    @Override
    public void onValidationFailure(String message) {

    }

    @Override
    public void onUploadImageComplete(BaseResponse joResponse) {

    }

    @Override
    public void onUploadImageFailure(ApiError error) {

    }

    /**
     * Asks before deleting; the position is captured when the dialog is built and is looked up in
     * mExhibitorsList only when OK is pressed, while Cancel only dismisses.
     */
    public void showConfirmationDialog(final int position) {
        AlertDialog alertDialog = new AlertDialog.Builder(ExhibitorActivity.this)
                .setMessage(R.string.txt_delete_sponsor)

                .setPositiveButton(R.string.button_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Progress stays up until onDeleteFailure, a rejected onDeleteComplete, or
                        // the list reload that follows a successful delete.
                        showProgress(getString(R.string.txt_progress_delete_exhibitor));
                        mPresenter.deleteExhibitor(mAppPreference.getEvent(), mExhibitorsList.get(position).getId());
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();

        alertDialog.show();
    }
}
