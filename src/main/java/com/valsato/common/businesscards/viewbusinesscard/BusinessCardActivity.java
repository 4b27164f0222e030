/*
 * Shows the user's business card as a form filled from the app preferences, and lets the user
 * refill the location field by picking a place. initViews sets up the toolbar and the GPS icon.
 * initVariables reads the FROM extra and copies stored profile values into the fields, enabling
 * them and showing the save button for one caller code only. Tapping the GPS icon, or a granted
 * permission result with code 103, opens ChooseLocationActivity with request code 2033.
 * onActivityResult then writes the chosen place's description into the location field.
 */
package com.valsato.common.businesscards.viewbusinesscard;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.activity.loginwithotp.interfaces.ILoginWithOtpPresenter;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.common.utils.PermissionUtils;
import com.valsato.corporate.chooselocation.ChooseLocationActivity;
import com.valsato.corporate.signupcorporate.model.PlaceModel;

public class BusinessCardActivity extends BaseActivity {

    @BindView(R.id.et_company_name)
    EditText mCompanyNameET;
    @BindView(R.id.et_mobile)
    EditText mMobileET;
    @BindView(R.id.et_name)
    EditText mNameET;
    @BindView(R.id.et_title)
    EditText mTitleET;
    @BindView(R.id.et_email)
    EditText mEmailET;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.iv_gps)
    ImageView mGpsIV;
    @BindView(R.id.et_website)
    EditText mWebsiteET;
    @BindView(R.id.btn_save)
    Button mSaveBTN;
    @BindView(R.id.et_location)
    EditText mLocationET;

    private ILoginWithOtpPresenter mPresenter;

    @Override
    protected void initViews() {

        // The toolbar must be installed as the action bar before getSupportActionBar can return
        // it. The null check skips the up arrow and title if it still returns nothing.
        setSupportActionBar(mToolbar);

        if (getSupportActionBar() != null) {

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.business_cards);
        }

        // The activity itself is the listener, so the tap arrives in onClick and is matched by
        // view id.
        mGpsIV.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {

        // getExtras is dereferenced directly, so callers must always pass extras. getInt returns 0
        // when FROM is missing, which leaves the fields in their layout state.
        Bundle extras = getIntent().getExtras();

        int from = extras.getInt("FROM");

        // First and last name are joined with one space; a null part would appear as the text
        // null.
        mNameET.setText(mAppPreference.getFirstName()+" "+mAppPreference.getLastName());
        mTitleET.setText(mAppPreference.getTitle());
        mCompanyNameET.setText(mAppPreference.getCompany());
        mLocationET.setText(mAppPreference.getAddress());
        mMobileET.setText(mAppPreference.getMobile());
        mEmailET.setText(mAppPreference.getEmail());

        // 402: opened for editing the business card
        if(402 == from)
        {
            // Only this branch enables the fields and shows save. Every other FROM value leaves
            // the layout defaults in place.
            mNameET.setEnabled(true);
            mTitleET.setEnabled(true);
            mCompanyNameET.setEnabled(true);
            mLocationET.setEnabled(true);
            mMobileET.setEnabled(true);
            mEmailET.setEnabled(true);

            mSaveBTN.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected int getContentView() {

        return R.layout.activity_bussinesscard;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.iv_gps:
                // When permission is missing, this handler does nothing more.
                if (PermissionUtils.hasGpsPermission(this)) {

                    // With permission but no usable location, the settings alert is shown instead
                    // of the picker.
                    if (AppUtilityMethods.canGetLocation(this)) {
                        // Call Choose Location Activity.
                        startActivityForResult(new Intent(BusinessCardActivity.this, ChooseLocationActivity.class), 2033);
                    } else {
                        AppUtilityMethods.showSettingsAlert(this);
                    }
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                // The toolbar up arrow acts exactly like the back key.
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only the first grant result is checked, so a multi-permission request is decided by its
        // first entry.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            // Check which action has been granted.
            switch (requestCode) {

                case 103:
                    startActivityForResult(new Intent(BusinessCardActivity.this, ChooseLocationActivity.class), 2033);
                    break;
            }
        } else {

            Toast.makeText(this, "Permission denied, can't perform action.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 2033 is the request code both launch paths pass to startActivityForResult. Results with
        // other codes only reach the superclass call below.
        if (requestCode == 2033) {

            if (resultCode == RESULT_OK) {

                // The result must carry a PlaceModel under "model"; only its description ends up
                // in the form.
                PlaceModel place = data.getParcelableExtra("model");
                String mLatitude = String.valueOf(data.getExtras().get("latitude"));
                String mLongitude = String.valueOf(data.getExtras().get("longitude"));

                mLocationET.setText(place.getDescription());
            }
        }
        // The superclass sees every result, including 2033, after the local handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
