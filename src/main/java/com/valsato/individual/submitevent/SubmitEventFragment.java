/*
 * Collects a user's event submission form, fills two spinners with industry and event-type lists,
 * captures venue coordinates from a location picker activity, and sends a SubmitEventRequest
 * through the presenter. initVariables creates the presenter and either reads the cached lists
 * from preferences or asks the presenter to fetch them; onIndustriesComplete and
 * onEventTypeComplete write the JSON cache and rebuild the adapters. Submit asks the presenter to
 * validate, and onValidationComplete then builds the request from the view text plus the fields
 * mCategory, mEventType, mIndustry, mLatitude and mLongitude, which the listeners and
 * onActivityResult fill in. The live or upcoming radio choice decides which picker activity opens
 * and which address fields show.
 */
package com.valsato.individual.submitevent;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.valsato.R;
import com.valsato.common.base.BaseFragment;
import com.valsato.common.interfaces.IOnDateSetListener;
import com.valsato.common.interfaces.IOnTimeSetListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.SubmitEventRequest;
import com.valsato.common.network.models.response.EventTypeResponse;
import com.valsato.common.network.models.response.IndustryResponse;
import com.valsato.common.network.models.response.StandardResponse;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.common.utils.NetworkStatus;
import com.valsato.common.utils.PermissionUtils;
import com.valsato.corporate.chooselocation.ChooseLocationActivity;
import com.valsato.common.utils.map.MapLocationActivity;
import com.valsato.corporate.event.newevent.adapters.EventTypeAdapter;
import com.valsato.corporate.signupcorporate.model.PlaceModel;
import com.valsato.individual.submitevent.adapters.IndustryAdapter;
import com.valsato.individual.submitevent.interfaces.ISubmitEventPresenter;
import com.valsato.individual.submitevent.interfaces.ISubmitEventView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Serves as the ISubmitEventView for SubmitEventPresenter and handles clicks on submit, both date
 * fields and the GPS field.
 */
public class SubmitEventFragment extends BaseFragment implements View.OnClickListener, ISubmitEventView {

    @BindView(R.id.btn_submit)
    Button mSubmitBtn;

    @BindView(R.id.rg_event)
    RadioGroup mEventRG;

    @BindView(R.id.et_company_name)
    EditText mEventNameET;

    @BindView(R.id.spn_event_type)
    Spinner mEventTypeSpn;

    @BindView(R.id.tv_gps)
    TextView mGpsTv;

    @BindView(R.id.et_country)
    EditText mCountryET;

    @BindView(R.id.et_state)
    EditText mStateET;

    @BindView(R.id.et_city)
    EditText mCityET;

    @BindView(R.id.et_address1)
    EditText mAddress1Et;

    @BindView(R.id.et_address2)
    EditText mAddress2Et;

    @BindView(R.id.spn_industry)
    Spinner mIndustrySpn;

    @BindView(R.id.tv_date_from)
    TextView mFromDateEt;

    @BindView(R.id.tv_date_to)
    TextView mToDateEt;

    @BindView(R.id.et_event_description)
    EditText mEventDescriptionEt;

    @BindView(R.id.til_country)
    TextInputLayout mCountryTIL;

    @BindView(R.id.til_state)
    TextInputLayout mStateTIL;

    @BindView(R.id.til_city)
    TextInputLayout mCityTIL;

    @BindView(R.id.til_address1)
    TextInputLayout mAddressTIL;

    @BindView(R.id.til_address2)
    TextInputLayout mAddress2TIL;

    private int mCheckedId;

    /**
     * The checked radio button, set by mEventCheckedChangeListener; it is null until the first
     * check, and its text picks the live or upcoming path.
     */
    private RadioButton mRadioButton;
    private ISubmitEventPresenter mPresenter;

    /**
     * Start and end of the event; initVariables seeds them at 09:00 and 18:00 today, and the date
     * and time listeners replace them.
     */
    private Date mFromDate, mToDate;
    /**
     * Coordinates kept as strings from a picker result; they stay null until a picker returns
     * RESULT_OK and are sent as they are.
     */
    private String mLatitude, mLongitude;
    /**
     * Spinner backing lists, each with a placeholder at index 0, so a spinner position indexes
     * straight into its list.
     */
    private List<IndustryResponse> mIndustryList;
    private List<EventTypeResponse> mEventList;

    /**
     * Server ids of the selected industry and event type; the placeholder entry gives -1.
     */
    private int mIndustry, mEventType;

    /**
     * Either "live" or "upcoming", set from the checked radio button's text and sent as the
     * request category.
     */
    private String mCategory;

    public static Fragment getInstance() {
        return new SubmitEventFragment();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_submit_event;
    }

    @Override
    protected void initBundle(Bundle bundle) {

    }

    @Override
    protected void initViews(View v) {
        // Listeners are attached here so that later adapter changes and radio checks update the id
        // and category fields.
        mIndustrySpn.setOnItemSelectedListener(mIndustrySelectedListener);
        mEventTypeSpn.setOnItemSelectedListener(mEventSelectedListener);
        mEventRG.setOnCheckedChangeListener(mEventCheckedChangeListener);
    }

    @Override
    protected void initVariables() {
        // The presenter keeps this view and reports back through the ISubmitEventView callbacks
        // below.
        mPresenter = new SubmitEventPresenter(this);

        // A cached list is read back with a placeholder of id -1 added at position 0 so that
        // position 0 means no choice; without a cache the presenter fetches it and
        // onIndustriesComplete fills the spinner.
        if (mPreference.getIsIndustry()) {
            mIndustryList = mPreference.getIndustryJson();
            mIndustryList.add(0, new IndustryResponse(-1, getString(R.string.txt_select)));
        } else
            mPresenter.getIndustriesList();

        // Same cache-or-fetch choice for event types, answered by onEventTypeComplete.
        if (mPreference.getIsEventType()) {
            mEventList = mPreference.getEventTypeJson();
            mEventList.add(0, new EventTypeResponse(-1, getString(R.string.txt_select)));
        } else
            mPresenter.getEventTypeList();

        // Lists are only available here once they have been cached
        if (null != mIndustryList && mIndustryList.size() > 0)
            mIndustrySpn.setAdapter(new IndustryAdapter(mIndustryList));

        if (null != mEventList && mEventList.size() > 0)
            mEventTypeSpn.setAdapter(new EventTypeAdapter(mEventList));

        // With the listener from initViews attached, checking rb_live sets mRadioButton and
        // mCategory and hides the address fields, so the form opens in live mode.
        mEventRG.check(R.id.rb_live);
        mSubmitBtn.setOnClickListener(this);
        mGpsTv.setOnClickListener(this);
        mFromDateEt.setOnClickListener(this);
        mToDateEt.setOnClickListener(this);

        // Default range is today 09:00 to 18:00; seconds and milliseconds keep the current time's
        // values because only hour and minute are set.
        final Calendar fromCalendar = Calendar.getInstance();
        fromCalendar.set(Calendar.HOUR_OF_DAY, 9);
        fromCalendar.set(Calendar.MINUTE, 0);
        mFromDate = fromCalendar.getTime();

        final Calendar toCalendar = Calendar.getInstance();
        toCalendar.set(Calendar.HOUR_OF_DAY, 18);
        toCalendar.set(Calendar.MINUTE, 0);
        mToDate = toCalendar.getTime();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // Submit needs a checked radio button; validateLiveData gets true only when
                // mCategory is "live".
                if (null != mRadioButton) {
                    if (mCheckedId == 0)
                        mPresenter.validateLiveData("live".equals(mCategory));
                }
                break;

            case R.id.tv_date_from:
                // Opens the date picker at the current start; mFromDateSetListener then chains
                // into the time picker.
                AppUtilityMethods.openDatePickerDialog(getActivity(), mFromDateSetListener, mFromDate);
                break;

            case R.id.tv_date_to:
                AppUtilityMethods.openDatePickerDialog(getActivity(), mToDateSetListener, mToDate);
                break;

            case R.id.tv_gps:
                // Without GPS permission nothing happens here; onRequestPermissionsResult calls
                // getLocation when request code 103 is granted.
                if (PermissionUtils.hasGpsPermission(getActivity()))
                    getLocation();
                break;
        }
    }

    /**
     * Live events open MapLocationActivity with request code 204 and all others
     * ChooseLocationActivity with 2033, and onActivityResult tells the results apart by these
     * codes; when location can't be obtained a settings alert is shown instead.
     */
    private void getLocation() {
        if (AppUtilityMethods.canGetLocation(mActivity)) {
            if ((null != mRadioButton &&
                    mRadioButton.getText().toString().equalsIgnoreCase("Live Event")))
                startActivityForResult(new Intent(getActivity(), MapLocationActivity.class), 204);
            else
                startActivityForResult(new Intent(getActivity(), ChooseLocationActivity.class), 2033);
        } else {
            AppUtilityMethods.showSettingsAlert(mActivity);
        }
    }

    @Override
    public String getEventName() {
        return mEventNameET.getText().toString();
    }

    @Override
    public String getEventType() {
        // Returns the selected item's toString, not the id held in mEventType; it needs an adapter
        // with a selected item.
        return mEventTypeSpn.getSelectedItem().toString();
    }

    @Override
    public String getState() {
        return mStateET.getText().toString();
    }

    @Override
    public String getCountry() {
        return mCountryET.getText().toString();
    }

    @Override
    public String getCity() {
        return mCityET.getText().toString();
    }

    @Override
    public String getAddress() {
        return mAddress1Et.getText().toString();
    }

    @Override
    public String getAddressOther() {
        return mAddress2Et.getText().toString();
    }

    @Override
    public String getFromDate() {
        // Returns the displayed text, which stays empty until the user has finished both the date
        // and the time picker.
        return mFromDateEt.getText().toString();
    }

    @Override
    public String getToDate() {
        return mToDateEt.getText().toString();
    }

    @Override
    public String getEventDescription() {
        return mEventDescriptionEt.getText().toString();
    }

    @Override
    public String getIndustry() {
        // Like getEventType, this is the display text; the id sent to the server is mIndustry.
        return mIndustrySpn.getSelectedItem().toString();
    }

    /*
            * Event methods
            * */
    private RadioGroup.OnCheckedChangeListener mEventCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup rdgroup, int checkedId) {
            // The button's visible text, not its id, decides the category, so the label must read
            // "Live Event" or "Upcoming Event", ignoring case.
            mRadioButton = (RadioButton) rdgroup.findViewById(checkedId);
            if (null != mRadioButton &&
                    mRadioButton.getText().toString().equalsIgnoreCase("Live Event")) {
                mCategory = "live";
                // Live events take coordinates only, so the address inputs are hidden.
                mCountryTIL.setVisibility(View.GONE);
                mStateTIL.setVisibility(View.GONE);
                mCityTIL.setVisibility(View.GONE);
                mAddressTIL.setVisibility(View.GONE);
                mAddress2TIL.setVisibility(View.GONE);

                mGpsTv.setText(R.string.txt_coordinates);

                // Clears the venue views when the mode changes; the stored coordinates are left as
                // they are.
                clearVenueData();
            } else if (null != mRadioButton &&
                    mRadioButton.getText().toString().equalsIgnoreCase("Upcoming Event")) {
                mCategory = "upcoming";
                mCountryTIL.setVisibility(View.VISIBLE);
                mStateTIL.setVisibility(View.VISIBLE);
                mCityTIL.setVisibility(View.VISIBLE);
                mAddressTIL.setVisibility(View.VISIBLE);
                mAddress2TIL.setVisibility(View.VISIBLE);

                mGpsTv.setText(R.string.txt_coordinates);

                clearVenueData();
            }
        }
    };

    private AdapterView.OnItemSelectedListener mIndustrySelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Position maps straight into mIndustryList because the adapter is built on that list;
            // the placeholder at 0 yields id -1.
            IndustryResponse industry = mIndustryList.get(position);
            mIndustry = industry.getId();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    private AdapterView.OnItemSelectedListener mEventSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            EventTypeResponse event = mEventList.get(position);
            // Same position-to-id mapping for event types.
            mEventType = event.getId();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /*
        * Date and time listeners
        * */
    private IOnDateSetListener mFromDateSetListener = new IOnDateSetListener() {
        @Override
        public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
            // Starts from now and overwrites only the date parts, so the time of day stays the
            // current one until the time picker sets hour and minute.
            final Calendar fromCalendar = Calendar.getInstance();
            fromCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            fromCalendar.set(Calendar.MONTH, monthOfYear);
            fromCalendar.set(Calendar.YEAR, year);
            mFromDate = fromCalendar.getTime();

            // Opens the time picker seeded with the new date; only its callback writes the visible
            // text.
            AppUtilityMethods.openTimePickerDialogFromDatePicker(mActivity, mFromTimeSetListener, mFromDate);
        }
    };

    private IOnDateSetListener mToDateSetListener = new IOnDateSetListener() {
        @Override
        public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
            final Calendar toCalendar = Calendar.getInstance();
            toCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            toCalendar.set(Calendar.MONTH, monthOfYear);
            toCalendar.set(Calendar.YEAR, year);
            mToDate = toCalendar.getTime();

            // Same date-then-time chain for the end of the event.
            AppUtilityMethods.openTimePickerDialogFromDatePicker(mActivity, mToTimeSetListener, mToDate);
        }
    };

    private IOnTimeSetListener mFromTimeSetListener = new IOnTimeSetListener() {
        @Override
        public void onTimeSet(int hourOfDay, int minute) {
            final Calendar fromCalendar = Calendar.getInstance();
            // Keeps the date just picked and sets hour and minute; picking day 5 of month index 2
            // and then 14:30 shows 05-03-YYYY 14:30:SS, with the seconds taken from the moment the
            // date was picked.
            fromCalendar.setTime(mFromDate);
            fromCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            fromCalendar.set(Calendar.MINUTE, minute);
            mFromDate = fromCalendar.getTime();

            // This dd-MM-yyyy HH:mm:ss text is what onValidationComplete converts for the request,
            // so the two formats must stay in step.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
            mFromDateEt.setText(simpleDateFormat.format(mFromDate));
        }
    };

    private IOnTimeSetListener mToTimeSetListener = new IOnTimeSetListener() {
        @Override
        public void onTimeSet(int hourOfDay, int minute) {
            final Calendar toCalendar = Calendar.getInstance();
            toCalendar.setTime(mToDate);
            toCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            toCalendar.set(Calendar.MINUTE, minute);
            mToDate = toCalendar.getTime();

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
            mToDateEt.setText(simpleDateFormat.format(mToDate));
        }
    };

    @Override
    public void onValidationComplete() {
        // Connectivity is checked first; when offline only an error message appears and no request
        // is sent.
        NetworkStatus status = new NetworkStatus(getActivity());
        if (status.isInternetOn()) {
            showProgress("Submitting event. Please wait...");
            // The user id from preferences must be a numeric string or Integer.valueOf throws; the
            // ids go out as strings, coordinates may still be null, and both dates are converted
            // from their displayed form.
            SubmitEventRequest request = new SubmitEventRequest(Integer.valueOf(mPreference.getUserId()),
                    mCategory,
                    String.valueOf(mEventType),
                    mEventNameET.getText().toString(),
                    mCountryET.getText().toString(),
                    mStateET.getText().toString(),
                    mCityET.getText().toString(),
                    mAddress1Et.getText().toString(),
                    mLatitude,
                    mLongitude,
                    mEventDescriptionEt.getText().toString(),
                    AppUtilityMethods.getConvertDDMMYYYTOYYYYMMDDHHMMSS(mFromDateEt.getText().toString()),
                    AppUtilityMethods.getConvertDDMMYYYTOYYYYMMDDHHMMSS(mToDateEt.getText().toString()),
                    String.valueOf(mIndustry));
            // onSubmitComplete or onSubmitFailure hides the progress dialog shown above.
            mPresenter.doSubmitEvent(request);
        } else {
            AppUtilityMethods.showMsg(getActivity(), getString(R.string.error_internet), false);
        }
    }

    @Override
    public void onValidationFailure(String message) {
        AppUtilityMethods.showMsg(getActivity(), message, false);
    }

    @Override
    public void onSubmitComplete(StandardResponse response) {
        hideProgress();
        AppUtilityMethods.showMsg(getActivity(), "Event is submitted successfully.", false);
        // Resets text fields and sets both spinners to the placeholder; category, coordinates and
        // dates keep their values.
        clearData();
    }

    @Override
    public void onSubmitFailure(ApiError e) {
        hideProgress();
        AppUtilityMethods.showMsg(getActivity(), "Our server is temporarily down while we are making things better. Please try again later.", false);
    }

    /*
    * Activity call back
    * */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request 2033 comes back from ChooseLocationActivity with a PlaceModel under "model" plus
        // latitude and longitude extras, which fill and show every address field.
        if (requestCode == 2033 && resultCode == Activity.RESULT_OK) {
            PlaceModel place = intent.getParcelableExtra("model");
            mLatitude = String.valueOf(intent.getExtras().get("latitude"));
            mLongitude = String.valueOf(intent.getExtras().get("longitude"));

            Log.e("Address ", ": " + place.getDescription());
            Log.e("Latitude ", ": " + mLatitude + "  Longitude-" + mLongitude);
            mGpsTv.setText(place.getDescription());
            mCountryET.setText(place.getCountry());
            mStateET.setText(place.getState());
            mCityET.setText(place.getCity());

            String address = place.getDescription();
            int index = address.indexOf(',');
            String altStr = null;
            if (index > -1)
                altStr = address.substring(0, index);

            // Cuts the description at its second comma: for "A, B, C" the first comma is at 1 and
            // the second at 4, so str is "A, B"; with one comma or none nothing is found and str
            // is the whole description.
            int ind = address.indexOf(',', index + 1);
            String str = null;
            if (ind > -1)
                str = address.substring(0, ind);
            else
                str = address;

            mAddress1Et.setText(place.getName());
            mAddress2Et.setText(str);

            mCountryTIL.setVisibility(View.VISIBLE);
            mStateTIL.setVisibility(View.VISIBLE);
            mCityTIL.setVisibility(View.VISIBLE);
            mAddressTIL.setVisibility(View.VISIBLE);
            mAddress2TIL.setVisibility(View.VISIBLE);
        } else if (requestCode == 204 && resultCode == Activity.RESULT_OK) {
            // Request 204 comes back from MapLocationActivity with coordinates and one address
            // string; String.valueOf turns a missing extra into the text "null".
            mLatitude = String.valueOf(intent.getExtras().get("latitude"));
            mLongitude = String.valueOf(intent.getExtras().get("longitude"));
            String address = String.valueOf(intent.getExtras().get("address"));

            Log.e("Latitude ", ": " + mLatitude + "  Longitude-" + mLongitude + "  Address-" + address);
            mGpsTv.setText(address);
            // The single address string is copied into country, state and city alike.
            mCountryET.setText(address);
            mStateET.setText(address);
            mCityET.setText(address);
        }
        // The result is passed on to the base class after it has been handled here.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Blanks the GPS label and every venue text field; mLatitude and mLongitude are untouched.
     */
    private void clearVenueData() {
        mGpsTv.setText("");
        mCountryET.setText("");
        mStateET.setText("");
        mCityET.setText("");
        mAddress1Et.setText("");
        mAddress2Et.setText("");
    }

    private void clearData() {
        mEventNameET.setText("");
        // Selection 0 is the placeholder entry added in front of each list.
        mEventTypeSpn.setSelection(0);
        mGpsTv.setText(R.string.txt_coordinates);
        mCountryET.setText("");
        mStateET.setText("");
        mCityET.setText("");
        mAddress1Et.setText("");
        mAddress2Et.setText("");
        mIndustrySpn.setSelection(0);
        mEventDescriptionEt.setText("");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only a granted first permission with request code 103 runs getLocation again; any denial
        // shows a snackbar whatever the code.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case 103: {
                    getLocation();
                    break;
                }
            }
        } else {
            Snackbar.make(mSubmitBtn, "Permission denied, can't perform action.", Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDestroy() {
        // Lets the presenter release its work before the fragment is destroyed.
        mPresenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onIndustriesComplete(List<IndustryResponse> list) {
        // A null list is ignored; otherwise the list is cached as JSON with its flag set, read
        // back from the cache, and given the placeholder before the adapter is built.
        if (null != list) {
            Gson gson = new Gson();
            String value = gson.toJson(list);
            mPreference.setIndustryJson(value);
            mPreference.setIsIndustry(true);
            mIndustryList = mPreference.getIndustryJson();
            mIndustryList.add(0, new IndustryResponse(-1, getString(R.string.txt_select)));
            mIndustrySpn.setAdapter(new IndustryAdapter(mIndustryList));

            // Event types are requested next if they are still not cached.
            if (!mPreference.getIsEventType())
                mPresenter.getEventTypeList();
        }
    }

    @Override
    public void onIndustriesFailure(ApiError e) {
        // With the flag cleared, the next initVariables fetches the industries again.
        mPreference.setIsIndustry(false);
    }

    @Override
    public void onEventTypeComplete(List<EventTypeResponse> list) {
        // Same cache, read-back and placeholder steps as for industries.
        if (null != list) {
            Gson gson = new Gson();
            String value = gson.toJson(list);
            mPreference.setEventTypeJson(value);
            mPreference.setIsEventType(true);
            mEventList = mPreference.getEventTypeJson();
            mEventList.add(0, new EventTypeResponse(-1, getString(R.string.txt_select)));
            mEventTypeSpn.setAdapter(new EventTypeAdapter(mEventList));
        }
    }

    @Override
    public void onEventTypeFailure(ApiError e) {
        // With the flag cleared, the next initVariables fetches the event types again.
        mPreference.setIsEventType(false);
    }
}
