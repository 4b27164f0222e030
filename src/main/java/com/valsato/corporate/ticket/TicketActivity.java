/*
 * Shows the current event's tickets in a searchable list and lets the user add a ticket, edit one,
 * view its description, or delete it. Setup builds a presenter, an adapter over mTicketsList and a
 * search watcher, then asks the presenter for the event's tickets. Results come back through the
 * ITicketView callbacks, which refill the list and reapply the search filter. Deleting goes
 * through a confirmation dialog, then a delete request, then on success a fresh list fetch, with
 * the progress indicator left up across both requests. Adding and editing open AddTicketActivity
 * and close this screen.
 */
package com.valsato.corporate.ticket;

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
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.CurrencyResponse;
import com.valsato.common.network.models.response.ExhibitorResponse;
import com.valsato.common.network.models.response.TicketDetail;
import com.valsato.common.network.models.response.TicketResponse;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.corporate.ticket.adapter.TicketRVAdapter;
import com.valsato.corporate.ticket.interfaces.ITicketPresenter;
import com.valsato.corporate.ticket.interfaces.ITicketView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TicketActivity extends BaseActivity implements ITicketView, TicketRVAdapter.IOnItemChildClickListener, TextWatcher {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.fab)
    FloatingActionButton mFAB;

    @BindView(R.id.et_search)
    EditText mSearchET;

    @BindView(R.id.rv_ticket)
    RecyclerView mTicketRV;

    @BindView(R.id.cv_search)
    CardView mSearchCV;

    private ITicketPresenter mPresenter;
    /**
     * Created in initVariables and afterwards only cleared and refilled, never replaced; positions
     * passed to the adapter's click callbacks index into it.
     */
    private List<TicketDetail> mTicketsList = null;
    private TicketRVAdapter mTicketAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_ticket;
    }

    @Override
    protected void initViews() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.txt_event_ticket));
        }
    }

    @Override
    protected void initVariables() {
        // The presenter is created first because the fetch below reports back into this activity
        // through it.
        mPresenter = new TicketPresenter(this);
        mFAB.setOnClickListener(this);
        mTicketsList = new ArrayList<>();
        mTicketAdapter = new TicketRVAdapter(this, mTicketsList);
        mTicketRV.setLayoutManager(new LinearLayoutManager(this));
        mTicketRV.setAdapter(mTicketAdapter);
        mTicketAdapter.setOnItemChildClickListener(this);
        // This progress indicator is hidden by onTicketListComplete or by onTicketListFailure.
        showProgress(getString(R.string.txt_progress_fetching_ticket));
        mPresenter.getTicketList(mAppPreference.getEvent());
        // The watcher is attached after the fetch starts; onTicketListComplete applies any typed
        // query itself by calling afterTextChanged.
        mSearchET.addTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab:
                startActivity(new Intent(this, AddTicketActivity.class));
                // Finishing removes this list from the back stack, so pressing back on the add
                // screen does not return here.
                finish();
                break;
        }
    }

    @Override
    public void onValidationComplete() {

    }

    @Override
    public void onValidationFailure(String s) {

    }

    @Override
    public void onCurrencyComplete(List<CurrencyResponse> currencyResponseList) {

    }

    @Override
    public void onCurrencyFailure(ApiError e) {

    }

    @Override
    public void onTicketListComplete(TicketResponse ticketResponse) {
        hideProgress();
        // The list is emptied and refilled in place, keeping the same instance that was handed to
        // the adapter in initVariables.
        mTicketsList.clear();

        List<TicketDetail> data = new ArrayList<>();
        data.addAll(ticketResponse.getData());

        mTicketsList.addAll(data);
        mTicketAdapter.notifyDataSetChanged();
        // Reapplies the current search text to the new data. For example, with "vip" typed, a
        // reload still shows only the matching tickets.
        afterTextChanged(mSearchET.getText());
        // The search card is shown only when more than one ticket arrived; with zero or one ticket
        // it keeps whatever visibility it already had.
        if (data.size() > 1) {
            mSearchCV.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTicketListFailure(ApiError e) {
        hideProgress();
        Snackbar.make(mSearchCV, R.string.err_internet, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onAddTicketComplete(ExhibitorResponse exhibitorResponse) {

    }

    @Override
    public void onAddTicketFailure(ApiError e) {

    }

    @Override
    public void onDeleteTicketComplete(BaseResponse baseResponse) {
        // On success, the progress indicator from the delete dialog stays up and the list is
        // fetched again; onTicketListComplete or onTicketListFailure hides it. A rejected delete
        // hides the indicator here and shows the server's message.
        if (baseResponse.isSuccess()) {
            mPresenter.getTicketList(mAppPreference.getEvent());

        } else {
            hideProgress();
            AppUtilityMethods.showMsg(this, baseResponse.getMessage(), false);
        }
    }

    @Override
    public void onDeleteTicketFailure(ApiError e) {
        hideProgress();
        Snackbar.make(mSearchCV, R.string.err_internet, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onDeleteClicked(int position) {
        showConfirmationDialog(position);
    }

    @Override
    public void onEditClicked(int position) {
        Intent editIntent = new Intent(this, AddTicketActivity.class);
        // The selected ticket goes to the add screen under "data", together with the "FROM" extra
        // set to 334; this screen then finishes.
        editIntent.putExtra("FROM", 334);
        editIntent.putExtra("data", mTicketsList.get(position));
        startActivity(editIntent);
        finish();
    }

    @Override
    public void onDescriptionClicked(int position) {
        AppUtilityMethods.showMsg(this, mTicketsList.get(position).getDescription(), false);
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the search field rather than s, so the call from onTicketListComplete works
        // whatever argument it passes. The text is lower-cased with the device locale before
        // filtering.
        String string = mSearchET.getText().toString().toLowerCase(Locale.getDefault());
        mTicketAdapter.getFilter().filter(string.toString());
    }

    @Override
    protected void onDestroy() {
        // Cancels pending requests before the activity is torn down, so their callbacks do not
        // reach this destroyed screen.
        mPresenter.destroy();
        super.onDestroy();
    }

    public void showConfirmationDialog(final int position) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.txt_delete_sponsor)
                .setPositiveButton(R.string.button_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        showProgress(getString(R.string.txt_progress_delete_ticket));
                        // The ticket id is read from mTicketsList at the position captured when
                        // the dialog was opened.
                        mPresenter.deleteTicket(mAppPreference.getEvent(), mTicketsList.get(position).getId());
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
