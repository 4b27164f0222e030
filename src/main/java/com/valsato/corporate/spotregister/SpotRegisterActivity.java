/*
 * Drives a spot registration form for the current event: attendee details, a ticket spinner, an
 * event radio group, a payment radio group, an amount and a message. Attendee details can be
 * prefilled either by looking up an email or by scanning a QR code whose decoded text is an
 * integer user id, and both lookups also store the returned profile id. Submitting either asks the
 * presenter to validate (no scanned user) or saves straight away, and saveData builds a
 * SpotRegisterRequest from the fields plus the shared mTicketId, mProfileId and mPaymentType.
 * Results come back through the view callbacks, which hide progress and update the form.
 */
package com.valsato.corporate.spotregister;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.SpotRegisterRequest;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.CheckEmailResponse;
import com.valsato.common.network.models.response.TicketDetail;
import com.valsato.common.network.models.response.TicketResponse;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.common.utils.NetworkStatus;
import com.valsato.corporate.spotregister.adapter.TicketListAdapter;
import com.valsato.corporate.spotregister.interfaces.ISpotRegisterPresenter;
import com.valsato.corporate.spotregister.interfaces.ISpotRegisterView;

import java.util.ArrayList;
import java.util.List;

public class SpotRegisterActivity extends BaseActivity implements ISpotRegisterView
{
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rg_event)
    RadioGroup mEventRG;
    @BindView(R.id.rg_payment)
    RadioGroup mPaymentRG;
    @BindView(R.id.et_name)
    EditText mNameET;
    @BindView(R.id.et_designation)
    EditText mDesignationET;
    @BindView(R.id.et_company_name)
    EditText mCompanyNameET;
    @BindView(R.id.et_email)
    EditText mEmailET;
    @BindView(R.id.tv_check)
    TextView mCheckTV;
    @BindView(R.id.et_mobile)
    EditText mMobileET;
    @BindView(R.id.spn_ticket)
    Spinner mTicketSPN;
    @BindView(R.id.et_amount)
    EditText mAmountET;
    @BindView(R.id.et_message)
    EditText mMessageET;
    @BindView(R.id.btn_submit)
    Button mSubmitBTN;
    @BindView(R.id.btn_scan_barcode)
    Button mScanBarcodeBTN;

    /**
     * Shared by both radio-group listeners; it holds whichever button was checked most recently in
     * either group.
     */
    private RadioButton mRadioButton;
    private ISpotRegisterPresenter mPresenter;
    private String mUserType;
    /**
     * Payment code sent with the request: 1 for Cash, 2 for Credit Card, 3 for Other, chosen from
     * the checked button's label.
     */
    private int mPaymentType;
    private List<TicketDetail> mTicketList;
    private TicketListAdapter mTicketAdapter;
    /**
     * Id of the ticket picked in the spinner, set by mTicketSelectedListener.
     */
    private int mTicketId;
    /**
     * Profile id returned by the email or barcode lookup; clearData resets it to 0.
     */
    private int mProfileId;
    /**
     * 0 means no barcode has been scanned; a non-zero value makes submit skip presenter
     * validation.
     */
    private int mUserId = 0;

    @Override
    protected int getContentView()
    {
        return R.layout.activity_spot_register;
    }

    @Override
    protected void initViews()
    {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.txt_spot_register));
        }
        mEventRG.setOnCheckedChangeListener(mUserTypeChangeListener);
        mPaymentRG.setOnCheckedChangeListener(mPaymentChangeListener);
        // The activity itself handles clicks for submit, the email check and barcode scanning, all
        // dispatched in onClick.
        mSubmitBTN.setOnClickListener(this);
        mCheckTV.setOnClickListener(this);
        mScanBarcodeBTN.setOnClickListener(this);
    }

    @Override
    protected void initVariables()
    {
        // The presenter is created before any ticket request so that getTicket below has a target.
        mPresenter = new SpotRegisterPresenter(this);
        mEventRG.check(R.id.rb_delegate);
        mPaymentRG.check(R.id.rb_cash);
        // initialise list
        mTicketList = new ArrayList<>();

        // Tickets are taken from the preference cache when it reports a stored list; otherwise
        // they are requested from the server, and onGetTicketComplete fills the spinner later.
        if (mAppPreference.getIsTicketList())
        {
            mTicketList = mAppPreference.getTicketListJson();
            // set the adapter
            mTicketSPN.setAdapter(new TicketListAdapter(mTicketList));
        }
        // getting tickets from server if list in not available in cache
        else
        {
            mPresenter.getTicket(mAppPreference.getEvent());
        }
        // The selection listener indexes mTicketList by spinner position, so the list must stay in
        // the same order as the adapter's data.
        mTicketSPN.setOnItemSelectedListener(mTicketSelectedListener);
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.btn_scan_barcode:
                // Configures a QR-only scan on camera 0 with no beep and no saved image; the
                // scanned text is delivered to onActivityResult.
                IntentIntegrator integrator = new IntentIntegrator(this);
                integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE_TYPES);
                integrator.setPrompt("Scan");
                integrator.setCameraId(0);
                integrator.setBeepEnabled(false);
                integrator.setBarcodeImageEnabled(false);
                integrator.initiateScan();
                break;
            case R.id.btn_submit:
                // Without a scanned user the presenter validates first and onValidationComplete
                // then saves; a scanned user's fields were filled from the server, so they are
                // saved directly.
                if (mUserId == 0)
                {
                    mPresenter.validateLiveData();
                }
                else
                {
                    saveData();
                }
                break;
            case R.id.tv_check:
                // Only an empty field is rejected; otherwise the trimmed email is sent and
                // onCheckEmailComplete or onCheckEmailFailure hides the progress shown here.
                if (TextUtils.isEmpty(mEmailET.getText().toString()))
                {
                    AppUtilityMethods.showMsg(this, getString(R.string.txt_email_empty), false);
                }
                else
                {
                    showProgress(getString(R.string.txt_progress_check_user));
                    // calling api for checking user
                    mPresenter.checkEmail(mAppPreference.getEvent(), mEmailET.getText().toString().trim());
                }
                break;
        }
    }

    /**
     * These getters return the raw, untrimmed field text; saveData does its own trimming.
     */
    @Override
    public String getName()
    {
        return mNameET.getText().toString();
    }

    @Override
    public String getDesignation()
    {
        return mDesignationET.getText().toString();
    }

    @Override
    public String getCompanyName()
    {
        return mCompanyNameET.getText().toString();
    }

    @Override
    public String getEmail()
    {
        return mEmailET.getText().toString();
    }

    @Override
    public String getMobile()
    {
        return mMobileET.getText().toString();
    }

    @Override
    public void onValidationComplete()
    {
        saveData();
    }

    /**
     * Splits the name at its first space into first and last name, builds the request and sends it
     * only when a network connection is available. For example, "  Ana Maria Lopez " trims to "Ana
     * Maria Lopez", giving first name "Ana" and last name "Maria Lopez", while a single word "Ana"
     * gives last name "".
     */
    private void saveData()
    {
        String fname;
        String lname = "";
        if (mNameET.getText().toString().trim().contains(" "))
        {
            int firstSpaceIndex = mNameET.getText().toString().trim().indexOf(" ");
            fname = mNameET.getText().toString().trim().substring(0, firstSpaceIndex);
            // The substring begins at the space itself, so trim removes it along with any extra
            // spaces; "Ana  Lopez" yields "Lopez".
            lname = mNameET.getText().toString().trim().substring(firstSpaceIndex).trim();
        }
        else
        {
            fname = mNameET.getText().toString().trim();
        }
        // Without internet no progress is shown and no request is made.
        if (new NetworkStatus(this).isInternetOn())
        {
            showProgress(getString(R.string.txt_spot_registration));
            SpotRegisterRequest request = new SpotRegisterRequest();
            // The ticket, profile and payment values come from fields set by the listeners and
            // lookups, not from the form text; the amount is sent as the trimmed text of its
            // field.
            request.setTicket(mTicketId);
            request.setProfileId(mProfileId);
            request.setFirstName(fname);
            request.setLastName(lname);
            request.setDesignation(mDesignationET.getText().toString().trim());
            request.setCompany(mCompanyNameET.getText().toString().trim());
            request.setEmail(mEmailET.getText().toString().trim());
            request.setPhone(mMobileET.getText().toString().trim());
            request.setPaymentType(mPaymentType);
            request.setAmount(mAmountET.getText().toString().trim());
            request.setMessage(mMessageET.getText().toString().trim());
            // calling api to save data
            mPresenter.doSpotRegister(request, mAppPreference.getEvent());
        }
    }

    @Override
    public void onValidationFailure(String message)
    {
        Snackbar.make(mSubmitBTN, message, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Clears the form before showing the server message in a dialog whose OK button also closes
     * the activity.
     */
    @Override
    public void onSpotRegisterComplete(BaseResponse response)
    {
        hideProgress();
        clearData();
        showMsg(response.getMessage(), false);
    }

    /**
     * Shows the generic internet error whatever ApiError is received.
     */
    @Override
    public void onSpotRegisterFailure(ApiError e)
    {
        hideProgress();
        Snackbar.make(mSubmitBTN, R.string.err_internet, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Appends only on a successful response, to the list created empty in initVariables, then
     * installs a new adapter over it.
     */
    @Override
    public void onGetTicketComplete(TicketResponse response)
    {
        if (response.isSuccess())
        {
            mTicketList.addAll(response.getData());
            mTicketAdapter = new TicketListAdapter(mTicketList);
            mTicketSPN.setAdapter(mTicketAdapter);
            mTicketAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetTicketFailure(ApiError e)
    {
        
    }

    /**
     * Fills the form from the looked-up profile; first and last name are joined with one space, so
     * saveData can split them again. mUserId stays unchanged, so submitting after an email lookup
     * still goes through validation.
     */
    @Override
    public void onCheckEmailComplete(CheckEmailResponse response)
    {
        hideProgress();
        AppUtilityMethods.showMsg(this, response.getMessage(), false);
        mNameET.setText(response.getData().getFirstName() + " " + response.getData().getLastName());
        mDesignationET.setText(response.getData().getDesignation());
        mCompanyNameET.setText(response.getData().getCompany());
        mMobileET.setText(response.getData().getMobileNo());
        mProfileId = response.getData().getId();
    }

    @Override
    public void onCheckEmailFailure(ApiError e)
    {
        hideProgress();
    }

    /**
     * Same as the email lookup, but the email field is also filled because the scan supplied only
     * a user id.
     */
    @Override
    public void onCheckBarcodeComplete(CheckEmailResponse response)
    {
        hideProgress();
        AppUtilityMethods.showMsg(this, response.getMessage(), false);
        mEmailET.setText(response.getData().getEmailId());
        mNameET.setText(response.getData().getFirstName() + " " + response.getData().getLastName());
        mDesignationET.setText(response.getData().getDesignation());
        mCompanyNameET.setText(response.getData().getCompany());
        mMobileET.setText(response.getData().getMobileNo());
        mProfileId = response.getData().getId();
    }

    @Override
    public void onCheckBarcodeFailure(ApiError e)
    {
        hideProgress();
    }

    /**
     * Maps the checked button's label, ignoring case, to "Delegate" or "Exhibitor"; any other
     * label leaves mUserType as it was.
     */
    private RadioGroup.OnCheckedChangeListener mUserTypeChangeListener = new RadioGroup.OnCheckedChangeListener()
    {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i)
        {
            mRadioButton = (RadioButton) radioGroup.findViewById(i);
            if (mRadioButton != null && mRadioButton.getText().toString().equalsIgnoreCase("Delegate"))
            {
                mUserType = "Delegate";
            }
            else if (mRadioButton != null && mRadioButton.getText().toString().equalsIgnoreCase("Exhibitor"))
            {
                mUserType = "Exhibitor";
            }
        }
    };

    /**
     * Maps the checked label, ignoring case, to payment codes 1, 2 or 3; any other label keeps the
     * previous code.
     */
    private RadioGroup.OnCheckedChangeListener mPaymentChangeListener = new RadioGroup.OnCheckedChangeListener()
    {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i)
        {
            mRadioButton = (RadioButton) radioGroup.findViewById(i);
            if (mRadioButton != null && mRadioButton.getText().toString().equalsIgnoreCase("Cash"))
            {
                mPaymentType = 1;
            }
            else if (mRadioButton != null && mRadioButton.getText().toString().equalsIgnoreCase("Credit Card"))
            {
                mPaymentType = 2;
            }
            else if (mRadioButton != null && mRadioButton.getText().toString().equalsIgnoreCase("Other"))
            {
                mPaymentType = 3;
            }
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        switch (id)
        {
            // The toolbar's up arrow behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Picking a ticket stores its id and prefills the amount, which remains editable; for example,
     * an amount of 250 becomes the text "250.0" through Double.toString.
     */
    private AdapterView.OnItemSelectedListener mTicketSelectedListener = new AdapterView.OnItemSelectedListener()
    {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
        {
            TicketDetail detail = mTicketList.get(position);
            mTicketId = detail.getId();
            mAmountET.setText(Double.toString(detail.getAmount()));
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent)
        {
        }
    };

    @Override
    protected void onDestroy()
    {
        // Lets the presenter release its resources before the activity finishes its own teardown.
        mPresenter.destroy();
        super.onDestroy();
    }

    /**
     * Shows the message in a dialog with no title and a transparent background; isCancel decides
     * whether a touch outside dismisses it, and the OK button both dismisses the dialog and
     * finishes the activity.
     */
    public void showMsg(String msg, boolean isCancel)
    {
        final Dialog dialog = new Dialog(SpotRegisterActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(isCancel);
        dialog.setContentView(R.layout.popup);
        TextView Message = (TextView) dialog.findViewById(R.id.tv_msg);
        Message.setText(msg);
        TextView cancel = (TextView) dialog.findViewById(R.id.tv_ok);
        cancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // parseActivityResult returns null for results that are not from the scanner, which are
        // passed on to super.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null)
        {
            // Null contents mean the scan was cancelled.
            if (result.getContents() == null)
            {
                Toast.makeText(this, getString(R.string.txt_scan_cancel), Toast.LENGTH_SHORT).show();
            }
            else
            {
                try
                {
                    // The decoded text must parse as an integer; if it does not, parseInt throws
                    // before the assignment, so mUserId keeps its previous value and no lookup is
                    // made.
                    mUserId = Integer.parseInt(AppUtilityMethods.decodeText(result.getContents()));
                }
                catch (NumberFormatException e)
                {
                    Toast.makeText(this, getString(R.string.txt_scan_invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                showProgress(getString(R.string.txt_progress_fetching_data));
                // calling api for checking user
                mPresenter.checkBarcode(mAppPreference.getEvent(), mUserId);
            }
        }
        else
        {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Empties the text fields and resets both ids so the next submit is validated again; the
     * spinner, the radio groups and mTicketId keep their current values.
     */
    private void clearData()
    {
        mNameET.setText("");
        mDesignationET.setText("");
        mCompanyNameET.setText("");
        mEmailET.setText("");
        mMobileET.setText("");
        mMessageET.setText("");
        mAmountET.setText("");
        mUserId = 0;
        mProfileId = 0;
    }
}
