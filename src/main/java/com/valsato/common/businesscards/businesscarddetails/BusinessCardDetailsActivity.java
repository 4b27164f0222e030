/*
 * Shows one business card's sender and event details and lets the user edit and save a note on it.
 * During setup the screen reads the "FROM" and "business_id" extras, then asks its presenter for
 * the card. The presenter calls back into onBusinessCardDetailsComplete, which fills the views
 * through setData. Saving a note shows progress and sends the text through the presenter, and the
 * screen closes once the server reports success; a pending card's Accept and Delete answer it the
 * same way. The presenter is destroyed together with the activity so its request does not call
 * back later.
 */
package com.valsato.common.businesscards.businesscarddetails;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.businesscards.businesscarddetails.interfaces.IBusinessCardDetailsPresenter;
import com.valsato.common.businesscards.businesscarddetails.interfaces.IBusinessCardDetailsView;
import com.valsato.common.fragment.PublicProfileActivity;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.BusinessNoteRequest;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.BusinessCardDetail;
import com.valsato.common.network.models.response.BusinessCardDetailResponse;
import com.valsato.common.network.models.response.BusinessCardResponse;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.individual.eventlive.interfaces.IOnPageLoaded;

public class BusinessCardDetailsActivity extends BaseActivity implements IBusinessCardDetailsView, IOnPageLoaded {
  @BindView(R.id.toolbar)
  Toolbar mToolbar;

  @BindView(R.id.btn_accept)
  Button mAcceptBTN;

  @BindView(R.id.btn_delete)
  Button mDeleteBTN;

  @BindView(R.id.et_message)
  EditText mMessageET;

  @BindView(R.id.tv_person_name)
  TextView mPersonNameTV;

  @BindView(R.id.tv_designation)
  TextView mDesignationTV;

  @BindView(R.id.tv_company)
  TextView mCompanyTV;

  @BindView(R.id.tv_mobile)
  TextView mMobileTV;

  @BindView(R.id.tv_email)
  TextView mEmailTV;

  @BindView(R.id.tv_event_name)
  TextView mEventNameTV;

  @BindView(R.id.tv_event_place)
  TextView mEventPlaceTV;

  @BindView(R.id.tv_event_date)
  TextView mEventDateTV;

  @BindView(R.id.iv_event)
  ImageView mEventIV;

  @BindView(R.id.iv_edit)
  ImageView mEditIV;

  @BindView(R.id.iv_delete)
  ImageView mDeleteIV;

  @BindView(R.id.tv_view_event)
  TextView mViewEventTV;

  @BindView(R.id.btn_save_note)
  Button mSaveNoteBTN;

  @BindView(R.id.rl_profile)
  RelativeLayout mProfileRL;

  /**
   * Created in initVariables and destroyed in onDestroy; every network request goes through it.
   */
  private IBusinessCardDetailsPresenter mPresenter;
  /**
   * Copy of the "FROM" extra, or -1 when absent; setData shows nothing at -1, and the value 351
   * decides whether accept and delete are visible.
   */
  private int from;
  /**
   * Card id from the "business_id" extra, or -1 when absent, which stops getData from making a
   * request.
   */
  private int businessId;
  /**
   * Set by setData from the sender's profile id and passed on when the profile row is tapped; it
   * stays null until details have loaded.
   */
  private String mProfileId;

  private BusinessCardResponse mBusinessCardList;

  @Override
  protected int getContentView() {
    return R.layout.activity_bussinesscard_details;
  }


  @Override
  protected void initViews() {
    setSupportActionBar(mToolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setTitle(getString(R.string.business_cards));
    }
  }

  @Override
  protected void initVariables() {
    mPresenter = new BusinessCardDetailsPresenter(this);

    mEditIV.setOnClickListener(this);
    mDeleteIV.setOnClickListener(this);
    mAcceptBTN.setOnClickListener(this);
    mDeleteBTN.setOnClickListener(this);
    mViewEventTV.setOnClickListener(this);
    mSaveNoteBTN.setOnClickListener(this);
    mProfileRL.setOnClickListener(this);

    // Both extras fall back to -1 when missing, and the later checks test for that value.
    from = getIntent().getExtras().getInt("FROM", -1);
    businessId = getIntent().getExtras().getInt("business_id", -1);
    // Runs after the presenter and listeners exist, because the response callback fills the bound
    // views.
    getData();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_delete:
        // Only clears the text field; the server keeps the old note until Save note is pressed.
        mMessageET.setText("");
        break;

      case R.id.btn_save_note:
        // The progress indicator shown here is hidden in both onSaveNoteComplete and
        // onSaveNoteFailure.
        showProgress(getString(R.string.txt_progress_saving_note));
        BusinessNoteRequest lBusinessNoteRequest = new BusinessNoteRequest();
        lBusinessNoteRequest.setNote(mMessageET.getText().toString());
        // Sends whatever text is in the field, including an empty string.
        mPresenter.saveNotes(businessId, lBusinessNoteRequest);
        break;

      case R.id.btn_accept:
        // Both answers come back to onSaveNoteComplete, which shows the server's message and closes.
        mPresenter.putBusinessCardPendingAccept(businessId);
        break;

      case R.id.btn_delete:
        mPresenter.putBusinessCardPendingReject(businessId);
        break;

      case R.id.rl_profile:
        Intent intent = new Intent(this, PublicProfileActivity.class);

        // The same code 351 that marks a pending card here is also passed as FROM to the profile
        // screen.
        intent.putExtra("FROM", 351);
        intent.putExtra("profile_id", mProfileId);
        startActivity(intent);
    }
  }

  private void setData(BusinessCardDetail cardDetail) {
    // This line clears the field mBusinessCardList; the rest of the method reads only the
    // parameter.
    this.mBusinessCardList = null;
    if (from == -1) {
      return;
    } else {
      // Kept for the profile-row click, which runs after this method.
      mProfileId = String.valueOf(cardDetail.getSenderUserProfileId());
      // A null last name gives the first name alone instead of a trailing "null".
      if (cardDetail.getSenderLastName() != null) {
        mPersonNameTV.setText(cardDetail.getSenderFirstName() + " " + cardDetail.getSenderLastName());
      } else {
        mPersonNameTV.setText(cardDetail.getSenderFirstName());
      }
      if (cardDetail.getSenderDesignation() != null) {
        mDesignationTV.setText(cardDetail.getSenderDesignation());
      }
      if (cardDetail.getSenderCompany() != null) {
        mCompanyTV.setText(cardDetail.getSenderCompany());
      }
      // Mobile and email rows are hidden when the value is null or empty, so blank rows never
      // show.
      if (cardDetail.getSenderMobileNo() != null && !cardDetail.getSenderMobileNo().isEmpty()) {
        mMobileTV.setText(cardDetail.getSenderMobileNo());
        mMobileTV.setVisibility(View.VISIBLE);
      } else {
        mMobileTV.setVisibility(View.GONE);
      }
      if (cardDetail.getSenderEmailId() != null && !cardDetail.getSenderEmailId().isEmpty()) {
        mEmailTV.setText(cardDetail.getSenderEmailId());
        mEmailTV.setVisibility(View.VISIBLE);
      } else {
        mEmailTV.setVisibility(View.GONE);
      }

      String imgUrl = cardDetail.getSenderUserProfilePic();
      if (imgUrl != null) {
        // The server returns a relative key, and a fixed storage host is put in front of it to
        // build the full image URL.
        String changedUrl = "https://s3.us-east-2.amazonaws.com/" + imgUrl;

        // Glide loads the image asynchronously, resized to 100 by 100 pixels.
        Glide.with(this).load(changedUrl)
            .override(100, 100)
            .into(mEventIV);
      }

      mEventNameTV.setText(cardDetail.getEventName());
      mEventDateTV.setText(AppUtilityMethods.getConvertDateYYYYMMDD(cardDetail.getEventStartDate()));

      // Nothing is written unless the country is present; for example, state "Ontario" and country
      // "Canada" give "Ontario, Canada", and a null state gives "Canada".
      if (cardDetail.getEventCountry() != null) {
        if (cardDetail.getEventState() != null) {
          mEventPlaceTV.setText(cardDetail.getEventState() + ", " + cardDetail.getEventCountry());
        } else {
          mEventPlaceTV.setText(cardDetail.getEventCountry());
        }
      }

      mMessageET.setText(cardDetail.getNote());

      // 351: opened from the pending business cards list
      if (from == 351) {
        mAcceptBTN.setVisibility(View.VISIBLE);
        mDeleteBTN.setVisibility(View.VISIBLE);
      } else {
        mAcceptBTN.setVisibility(View.GONE);
        mDeleteBTN.setVisibility(View.GONE);
      }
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
  public void onBusinessCardDetailsComplete(BusinessCardDetailResponse pData) {
    // The progress indicator from getData is hidden before the null check, so a reply without data
    // still clears it.
    hideProgress();
    if (pData.getData() != null) {
      setData(pData.getData());
    }
  }

  @Override
  public void onBusinessCardDetailsFailure(ApiError e) {
    hideProgress();
  }

  @Override
  public void onSaveNoteComplete(BaseResponse pData) {
    hideProgress();
    // Either way the server message is shown, but the screen closes only on success so the user
    // can retry after a rejection.
    if (pData.isSuccess()) {
      Toast.makeText(this, pData.getMessage(), Toast.LENGTH_SHORT).show();
      finish();
    } else {
      Toast.makeText(this, pData.getMessage(), Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void onSaveNoteFailure(ApiError e) {
    // A transport failure only hides progress and leaves the typed note in place.
    hideProgress();
  }


  @Override
  protected void onDestroy() {
    // Unsubscribes the pending request first, so no callback touches views after they are gone.
    mPresenter.destroy();
    super.onDestroy();
  }


  @Override
  public void getData() {
    // Without a valid id no request is made and no progress is shown.
    if (businessId != -1) {
      showProgress(getString(R.string.txt_progress_fetching_business_card_list));
      mPresenter.getBusinessCardDetailsList(businessId);
    }
  }

}
