/*
 * Lists the current event's speakers and lets the user search them, toggle key-speaker status,
 * delete or edit one, reloading the list after each change. initVariables builds the presenter and
 * adapter around one shared list, then getData asks the presenter for speakers. The presenter
 * callbacks refill that list, reapply the search text and hide the progress shown before each
 * request. Row actions come back from KeySpeakerRVAdapter as positions in that shared list, which
 * the handlers use to pick the speaker id sent to the presenter. The edit screen is started with
 * request code 219, and a RESULT_OK for that code triggers another fetch.
 */
package com.valsato.corporate.speaker.viewspeaker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseFragment;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.AddSpeakerResposne;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.SpeakerDetails;
import com.valsato.common.network.models.response.SpeakerResponse;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.corporate.speaker.SpeakerActivity;
import com.valsato.corporate.speaker.SpeakerPresenter;
import com.valsato.corporate.speaker.UpdateSpeakerActivity;
import com.valsato.corporate.speaker.interfaces.ISpeakerPresenter;
import com.valsato.corporate.speaker.interfaces.ISpeakerView;
import com.valsato.corporate.speaker.viewspeaker.adapter.KeySpeakerRVAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ViewSpeakerFragment extends BaseFragment implements ISpeakerView,
        KeySpeakerRVAdapter.IOnItemChildClickListener, SpeakerActivity.IOnPageLoaded, TextWatcher {
    private ISpeakerPresenter mPresenter;
    @BindView(R.id.btn_cancel)
    Button mCancelBTN;
    @BindView(R.id.btn_save)
    Button mSaveBTN;
    @BindView(R.id.et_search)
    EditText mSearchET;
    @BindView(R.id.rv_speakers)
    RecyclerView mSpeakersRV;
    @BindView(R.id.cv_search)
    CardView mSearchCV;

    /**
     * Shared with the adapter as its full source list, so refilling it here changes what the
     * adapter filters; positions reported by the adapter index into this list.
     */
    private List<SpeakerDetails> mSpeakerList;
    private KeySpeakerRVAdapter mSpeakerRvAdapter;

    public static Fragment getInstance() {
        return new ViewSpeakerFragment();
    }


    @Override
    protected int getContentView() {
        return R.layout.fragment_key_speakers;
    }

    @Override
    protected void initBundle(Bundle bundle) {
    }

    @Override
    protected void initViews(View view) {
        mCancelBTN.setOnClickListener(this);
        mSaveBTN.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {
        // Order matters: the presenter, list and adapter must exist before getData, because the
        // speaker callback fills mSpeakerList and notifies mSpeakerRvAdapter.
        mPresenter = new SpeakerPresenter(this);
        mSpeakerList = new ArrayList<>();
        mSpeakerRvAdapter = new KeySpeakerRVAdapter(getContext(), mSpeakerList);
        mSpeakersRV.setLayoutManager(new LinearLayoutManager(getContext()));
        mSpeakersRV.setAdapter(mSpeakerRvAdapter);

        mSpeakerRvAdapter.setOnItemChildClickListener(this);
        mSearchET.addTextChangedListener(this);
        getData();
    }

    /**
     * Shows a progress message that onSpeakersComplete or onSpeakersFailure hides, then requests
     * speakers for the event id held in mPreference.
     */
    @Override
    public void getData() {
        showProgress(getString(R.string.txt_progress_fetching_speaker));
        mPresenter.getSpeakers(mPreference.getEvent());
    }

    @Override
    public void onClick(View v) {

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
    public void onValidationComplete() {

    }

    @Override
    public void onValidationFailure(String error) {

    }

    @Override
    public void onSpeakersComplete(SpeakerResponse speakerResponse) {
        hideProgress();
        if (speakerResponse.isSuccess()) {
            mSpeakerList.clear();
            mSpeakerList.addAll(speakerResponse.getData());
            mSpeakerRvAdapter.notifyDataSetChanged();
            // Reapplies the current search text so the shown rows are rebuilt from the fresh data
            // instead of keeping the previous filter result.
            afterTextChanged(mSearchET.getText());
            // With zero or one speaker the search card is left as the layout set it.
            if (mSpeakerList.size() > 1)
                mSearchCV.setVisibility(View.VISIBLE);
        } else {
            Snackbar.make(mSpeakersRV, speakerResponse.getMessage(), Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void onSpeakersFailure(ApiError apiError) {
        hideProgress();
    }

    @Override
    public void onAddSpeakersComplete(AddSpeakerResposne addSpeakerResponse) {
        hideProgress();

    }

    @Override
    public void onAddSpeakersFailure(ApiError apiError) {
        hideProgress();

    }

    /**
     * Refetches without hiding progress; the progress shown in onMakeKeySpeakerClicked stays up
     * until onSpeakersComplete or onSpeakersFailure hides it.
     */
    @Override
    public void onAddKeySpeakersComplete(SpeakerResponse speakerResponse) {
        mPresenter.getSpeakers(mPreference.getEvent());

    }

    @Override
    public void onAddKeySpeakersFailure(ApiError apiError) {
        hideProgress();

    }

    @Override
    public void onUploadImageComplete(BaseResponse baseResponse) {

    }

    @Override
    public void onUploadImageFailure(ApiError apiError) {

    }

    @Override
    public void onDeleteSpeakerComplete(BaseResponse baseResponse) {
        // On success the progress from the delete dialog stays visible through the refetch; only a
        // refused delete hides it here and shows the server message.
        if (baseResponse.isSuccess())
            mPresenter.getSpeakers(mPreference.getEvent());
        else {
            hideProgress();
            Snackbar.make(mSaveBTN, baseResponse.getMessage(), Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDeleteSpeakerFailure(ApiError apiError) {
        hideProgress();
        Snackbar.make(mSaveBTN, R.string.err_internet, Snackbar.LENGTH_SHORT).show();
    }


    /**
     * position indexes mSpeakerList, not the filtered rows, because the adapter converts it before
     * calling.
     */
    @Override
    public void onMakeKeySpeakerClicked(int position) {
        showProgress(getString(R.string.txt_progress_update_key_speaker));
        mPresenter.addKeySpeakers(mSpeakerList.get(position).getId());
    }

    @Override
    public void onDeleteClicked(int position) {
        showConfirmationDialog(position);
    }

    @Override
    public void onEditClicked(int position) {
        // Speakers with a managed profile only get a message; others open UpdateSpeakerActivity
        // with the speaker under the "data" extra.
        if (mSpeakerList.get(position).isProfileManaged()) {
            AppUtilityMethods.showMsg(getActivity(),
                    getString(R.string.txt_managed_profile), false);
        } else {
            Intent intent = new Intent(getActivity(), UpdateSpeakerActivity.class);
            intent.putExtra("data", mSpeakerList.get(position));
            // The same code 219 is matched in onActivityResult to reload the list after a saved
            // edit.
            startActivityForResult(intent, 219);

        }
    }

    @Override
    public void onDestroy() {
        mPresenter.destroy();
        super.onDestroy();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Reads mSearchET directly instead of the Editable argument, so onSpeakersComplete can call it
     * to reapply the search. The text is lower-cased here and the adapter's filter upper-cases
     * both sides, so e.g. "ann" matches a first name "Anna".
     */
    @Override
    public void afterTextChanged(Editable s) {
        String text = mSearchET.getText().toString().toLowerCase(Locale.getDefault());
        mSpeakerRvAdapter.getFilter().filter(text.toString());
    }


    /**
     * position is looked up in mSpeakerList only when OK is pressed, and the progress it shows is
     * hidden by the delete or speaker callbacks; Cancel just closes the dialog.
     */
    public void showConfirmationDialog(final int position) {
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.txt_delete_sponsor)
                .setPositiveButton(R.string.button_ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        showProgress(getString(R.string.txt_progress_delete_speaker));
                        mPresenter.deleteSpeaker(mSpeakerList.get(position).getId());
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        }).create().show();

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the edit screen started with code 219 triggers a fresh fetch; any
        // other result is ignored.
        if (requestCode == 219 && resultCode == Activity.RESULT_OK) {
            getData();
        }
    }
}
