/*
 * Shows the logged-in user's profile card with a QR code that encodes their login id; guests see a
 * message view instead. initVariables does all the work, filling fields from values stored in
 * mPreference and drawing the code locally, so no network call is needed. The ticket-detail
 * callbacks only hide the progress indicator, and the scanned-history card is hidden in every
 * case.
 */
package com.valsato.individual.barcode;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.valsato.R;
import com.valsato.common.base.BaseFragment;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.MyTicketsResponse;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.common.utils.NetworkStatus;
import com.valsato.individual.ticketdetails.TicketDetailsPresenter;
import com.valsato.individual.ticketdetails.interfaces.ITicketDetailsPresenter;
import com.valsato.individual.ticketdetails.interfaces.ITicketDetailsView;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class MyProfileBarcodeFragment extends BaseFragment implements ITicketDetailsView {
    @BindView(R.id.iv_profile)
    ImageView mProfileIV;
    @BindView(R.id.iv_barcode)
    ImageView mBarcodeIV;
    @BindView(R.id.tv_company)
    TextView mCompanyTV;
    @BindView(R.id.tv_designation)
    TextView mDesignationTV;
    @BindView(R.id.tv_mobile)
    TextView mMobileTV;
    @BindView(R.id.tv_email)
    TextView mEmailTV;
    @BindView(R.id.tv_guest)
    TextView mMessageTV;
    @BindView(R.id.tv_person_name)
    TextView mPersonNameTV;
    @BindView(R.id.cv_bottom)
    CardView mScannedHistoryCV;
    private ITicketDetailsPresenter mPresenter;

    public static Fragment getInstance() {
        return new MyProfileBarcodeFragment();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_my_profile_barcode;
    }

    @Override
    protected void initBundle(final Bundle bundle) {

    }

    @Override
    protected void initViews(final View view) {

    }

    @Override
    protected void initVariables() {
        mPresenter = new TicketDetailsPresenter(this);
        if (mPreference.getIsLogin()) {
            // Both branches draw the barcode from local data; the stored flag only decides whether
            // an offline warning is shown first.
            if (mPreference.getIsBarcodeGenerated()) {
                if (!new NetworkStatus(getActivity()).isInternetOn()) {
                    Snackbar.make(mEmailTV, R.string.error_internet, Snackbar.LENGTH_SHORT).show();
                }
                generateBarcode();
            } else {
                generateBarcode();
            }

            // Glide scales the photo to 100 by 100 pixels; with no stored URL the image view keeps
            // its layout default.
            if (mPreference.getProfileUrl() != null) {
                Glide.with(this).load(mPreference.getProfileUrl()).override(100, 100).into(mProfileIV);
            }
            // Shows "First Last", or just the first name when the last is empty; nothing is set
            // when the first name is empty. Neither getter is null-checked.
            if (!mPreference.getFirstName().isEmpty()) {
                if (!mPreference.getLastName().isEmpty()) {
                    mPersonNameTV.setText(mPreference.getFirstName() + " " + mPreference.getLastName());
                } else {
                    mPersonNameTV.setText(mPreference.getFirstName());
                }
            }
            mDesignationTV.setText(mPreference.getTitle());
            mCompanyTV.setText(mPreference.getCompany());
            // Email and mobile rows are hidden when the value is null or empty, so no blank line
            // is left.
            if (mPreference.getEmail() != null && !mPreference.getEmail().isEmpty()) {
                mEmailTV.setText(mPreference.getEmail());
                mEmailTV.setVisibility(View.VISIBLE);
            } else {
                mEmailTV.setVisibility(View.GONE);
            }
            if (mPreference.getMobile() != null && !mPreference.getMobile().isEmpty()) {
                mMobileTV.setText(mPreference.getMobile());
                mMobileTV.setVisibility(View.VISIBLE);
            } else {
                mMobileTV.setVisibility(View.GONE);
            }
        } else {
            // Guests see only the message; the profile fields keep whatever the layout gives them.
            mMessageTV.setVisibility(View.VISIBLE);
        }

        // Hidden for every user, logged in or not.
        mScannedHistoryCV.setVisibility(View.GONE);
    }

    @Override
    public void onMyTicketComplete(final List<MyTicketsResponse> response) {
        hideProgress();
    }

    @Override
    public void onMyTicketFailure(final ApiError apiError) {
        hideProgress();
    }

    /**
     * Builds a 200 by 200 QR code from the text AppUtilityMethods.encodeText returns for the login
     * id, turns the module matrix into a bitmap and shows it. On a writer or encoding error the
     * stack trace is printed and the image stays unchanged.
     */
    public void generateBarcode() {
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        try {
            final BitMatrix bitMatrix = multiFormatWriter.encode(
                    AppUtilityMethods.encodeText(String.valueOf(mPreference.getLoginId())),
                    BarcodeFormat.QR_CODE, 200, 200);
            final BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            final Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);
            mBarcodeIV.setImageBitmap(bitmap);


        } catch (final WriterException e) {
            e.printStackTrace();
        } catch (final UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(final View view) {

    }
}
