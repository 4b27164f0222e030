/*
 * Screen for creating a ticket or, when launched with the update marker, editing one. The user
 * sets name, description, colour, free or paid with a currency and amount, and a stock count.
 * Saving starts with the presenter's validateData, and the request itself is built in
 * onValidationComplete. The currency list is fetched once, cached in app preferences as JSON, and
 * read from that cache on later launches. A successful save, the back key and the toolbar up arrow
 * all lead to TicketActivity.
 */
package com.valsato.corporate.ticket;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.AddTicketRequest;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.CurrencyResponse;
import com.valsato.common.network.models.response.ExhibitorResponse;
import com.valsato.common.network.models.response.TicketDetail;
import com.valsato.common.network.models.response.TicketResponse;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.common.utils.ColorPicker;
import com.valsato.common.utils.colorpicker.ColorEnvelope;
import com.valsato.common.utils.colorpicker.ColorListener;
import com.valsato.common.utils.colorpicker.ColorPickerDialog;
import com.valsato.common.utils.colorpicker.CustomFlag;
import com.valsato.corporate.ticket.adapter.CurrencyAdapter;
import com.valsato.corporate.ticket.interfaces.ITicketPresenter;
import com.valsato.corporate.ticket.interfaces.ITicketView;

import java.util.ArrayList;
import java.util.List;

public class AddTicketActivity extends BaseActivity implements ITicketView, ColorPicker.OnColorChangedListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.et_ticket_name)
    EditText mTicketNameET;
    @BindView(R.id.tv_color_code)
    TextView mColorCodeTV;
    @BindView(R.id.et_description)
    EditText mDescriptionET;
    @BindView(R.id.rg_event)
    RadioGroup mEventRG;
    @BindView(R.id.spn_currency)
    Spinner mCurrencySPN;
    @BindView(R.id.et_amount)
    EditText mAmountET;
    @BindView(R.id.et_ticket_count)
    EditText mTicketTV;
    @BindView(R.id.btn_cancel)
    Button mCancelBTN;
    @BindView(R.id.btn_save)
    Button mSaveBTN;
    @BindView(R.id.ll_currency)
    LinearLayout mCurrencyLL;
    @BindView(R.id.iv_add)
    ImageView mAddIV;
    @BindView(R.id.iv_deduct)
    ImageView mDeductIV;
    @BindView(R.id.iv_color_preview)
    ImageView mColorPreviewIV;

    private ITicketPresenter mPresenter;
    private List<CurrencyResponse> mCurrencyList;
    private RadioButton mRadioButton;
    /**
     * Type sent to the server. It starts as free to match the radio button checked in initViews.
     */
    private int mTicketTypeId = 1;
    /**
     * Holds 0 until the spinner reports a selection and -1 for the placeholder; a paid ticket is
     * refused in either case.
     */
    private int mCurrencyId = 0;
    /**
     * Stays null for a new ticket. When editing, it takes the passed ticket's id and is copied
     * into the request.
     */
    private String mTicketID = null;
    /**
     * Kept so that setCurrency can select this currency if the list arrives after the form has
     * been filled.
     */
    private CurrencyResponse mTicketCurrency = null;
    /**
     * Re-read from the text field before each step, so a value the user typed is the base for the
     * next step.
     */
    private int ticketValue = 0;

    private Paint mPaint;

    @Override
    protected int getContentView() {
        return R.layout.activity_add_ticket;
    }

    @Override
    protected void initViews() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.txt_add_ticket));
        }

        // The activity's own onClick below handles both buttons, the two count arrows and the
        // colour field.
        mCancelBTN.setOnClickListener(this);
        mSaveBTN.setOnClickListener(this);
        mDeductIV.setOnClickListener(this);
        mAddIV.setOnClickListener(this);

        // This runs before the change listener is attached, so it does not fire it.
        mEventRG.check(R.id.rb_free);
        mColorCodeTV.setOnClickListener(this);

        mCurrencySPN.setOnItemSelectedListener(mCurrencySelectedListener);
        mEventRG.setOnCheckedChangeListener(mEventCheckedChangeListener);

    }

    @Override
    protected void initVariables() {

        mPresenter = new TicketPresenter(this);


        mCurrencyList = new ArrayList<>();
        // Uses the cached currency list once it has been fetched. Otherwise it requests the list,
        // and setCurrency runs later from onCurrencyComplete.
        if (!mAppPreference.getIsCurrency()) {
            showProgress(getString(R.string.txt_progress_fetching_currency));
            mPresenter.getCurrency();
        } else {
            setCurrency();
        }


        // 334 marks an update of an existing ticket
        if (getIntent().getIntExtra("FROM", 0) == 334) {
            getSupportActionBar().setTitle(getString(R.string.txt_update_ticket));
            // Fills the form from the passed TicketDetail.
            TicketDetail ticketResponse = getIntent().getParcelableExtra("data");

            mTicketID = String.valueOf(ticketResponse.getId());
            mTicketNameET.setText(ticketResponse.getName());
            mDescriptionET.setText(ticketResponse.getDescription());
            mColorCodeTV.setText(ticketResponse.getColor());
            mTicketTV.setText(String.valueOf(ticketResponse.getStock()));

            // For a paid ticket, the currency is remembered and selected now, and setCurrency
            // selects it again once its list is loaded. indexOf depends on CurrencyResponse.equals
            // matching the instance built here. The amount is shown with two decimals, so 12.5
            // displays as "12.50".
            if (ticketResponse.getTicketType() == 2) {
                mTicketCurrency = new CurrencyResponse(ticketResponse.getCurrency());
                mCurrencySPN.setSelection(mCurrencyList.indexOf(mTicketCurrency));
                mAmountET.setText(String.format("%.2f", ticketResponse.getAmount()));
                mEventRG.check(R.id.rb_paid);
                mTicketTypeId = 2;
                mCurrencyLL.setVisibility(View.VISIBLE);
            } else {
                mEventRG.check(R.id.rb_free);
                mTicketTypeId = 1;
            }

             /*
             1 - free
             2 - paid
             */
        }
    }


    /**
     * Replaces mCurrencyList with the cached list and inserts a placeholder at position 0, so
     * spinner positions equal list indexes. For example, a cached [A, B] becomes [Select, A, B],
     * and picking position 2 yields B's id.
     */
    private void setCurrency() {
            mCurrencyList = mAppPreference.getCurrencyJson();
            mCurrencyList.add(0, new CurrencyResponse(-1, getString(R.string.txt_select)));

            mCurrencySPN.setAdapter(new CurrencyAdapter(mCurrencyList));
            if (mTicketCurrency != null) {
                mCurrencySPN.setSelection(mCurrencyList.indexOf(mTicketCurrency));
            }
    }

    /**
     * Empty text counts as 0, and trimming lets padded input parse. Non-numeric text makes
     * parseInt throw NumberFormatException.
     */
    private int readTicketCount() {
        String count = mTicketTV.getText().toString().trim();
        return count.isEmpty() ? 0 : Integer.parseInt(count);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                clearData();
                break;
            case R.id.btn_save:
                mPresenter.validateData();
                break;
            // For example, a typed "7" becomes 8 here, or 6 with the other arrow.
            case R.id.iv_add:
                ticketValue = readTicketCount();
                ticketValue++;
                mTicketTV.setText(String.valueOf(ticketValue));
                break;
            case R.id.iv_deduct:
                ticketValue = readTicketCount();
                ticketValue--;
                mTicketTV.setText(String.valueOf(ticketValue));
                break;

            case R.id.tv_color_code:
                mPaint = new Paint();
                openColorPicker();
                break;
        }
    }

    /**
     * Confirming tints the preview image and writes "#" plus the picker's hex into the colour
     * field, which onValidationComplete then sends. Cancelling only dismisses the dialog.
     */
    private void openColorPicker() {

        ColorPickerDialog.Builder builder = new ColorPickerDialog.Builder(AddTicketActivity.this, 5);
        builder.setTitle(R.string.dialog_title_color_picker);
        builder.setPreferenceName("MyColorPickerDialog");
        builder.setFlagView(new CustomFlag(this, R.layout.layout_flag));
        builder.setPositiveButton(getString(R.string.confirm), new ColorListener() {
            @Override
            public void onColorSelected(ColorEnvelope envelope) {
                Log.e("selected color:", "#" + envelope.getColorHtml());
                mColorPreviewIV.setColorFilter(envelope.getColor(), PorterDuff.Mode.MULTIPLY);
                mColorCodeTV.setText(String.format("#%s", envelope.getColorHtml()));
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.create().show();
    }


    /**
     * Picks the type by the checked button's label, matching "Free" or "Paid" without regard to
     * case. Any other label leaves the type and the currency row unchanged. Hiding the row does
     * not reset mCurrencyId or the amount.
     */
    private RadioGroup.OnCheckedChangeListener mEventCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            mRadioButton = (RadioButton) group.findViewById(checkedId);
            if (mRadioButton != null && mRadioButton.getText().toString().equalsIgnoreCase("Free")) {
                mCurrencyLL.setVisibility(View.GONE);
                mTicketTypeId = 1;
            } else if (mRadioButton != null && mRadioButton.getText().toString().equalsIgnoreCase("Paid")) {
                mCurrencyLL.setVisibility(View.VISIBLE);
                mTicketTypeId = 2;
            }
        }
    };


    /**
     * Positions map straight to mCurrencyList because setCurrency gives the adapter that same
     * list.
     */
    private AdapterView.OnItemSelectedListener mCurrencySelectedListener = new AdapterView.OnItemSelectedListener() {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            CurrencyResponse item = mCurrencyList.get(position);
            mCurrencyId = item.getId();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }

    };

    @Override
    public String getName() {
        return mTicketNameET.getText().toString().trim();
    }

    @Override
    public String getDescription() {
        return mDescriptionET.getText().toString().trim();
    }

    /**
     * A paid ticket needs a real currency, and both the default 0 and the placeholder -1 fail the
     * check. A free ticket still sends whatever currency id and amount are currently held.
     */
    @Override
    public void onValidationComplete() {
        // the "Select" placeholder entry carries id -1
        if (mTicketTypeId == 2 && mCurrencyId <= 0) {
            AppUtilityMethods.showMsg(AddTicketActivity.this, "Please select currency", false);
        } else {
            AddTicketRequest request = new AddTicketRequest();
            request.setId(mTicketID);
            request.setName(mTicketNameET.getText().toString().trim());
            String color = mColorCodeTV.getText().toString().trim();
            // no colour picked: the picker's own starting colour, white
            request.setColor(color.startsWith("#") ? color : "#FFFFFF");
            request.setDescription(mDescriptionET.getText().toString().trim());
            // Amount and stock are sent as trimmed text, without being parsed.
            request.setAmount(mAmountET.getText().toString().trim());
            request.setCurrency(mCurrencyId);
            request.setStock(mTicketTV.getText().toString().trim());
            request.setTicketType(mTicketTypeId);

            // The progress indicator stays until onAddTicketComplete or onAddTicketFailure hides
            // it.
            showProgress(getString(R.string.txt_progress_adding_ticket));
            mPresenter.addTicket(mAppPreference.getEvent(), request);
        }
    }

    @Override
    public void onValidationFailure(String message) {
        Snackbar.make(mSaveBTN, message, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * The ticket-list and delete callbacks belong to the shared ITicketView contract and are left
     * empty on this screen.
     */
    @Override
    public void onTicketListComplete(TicketResponse response) {

    }

    @Override
    public void onTicketListFailure(ApiError e) {

    }

    /**
     * Stores the list as JSON and sets the flag, so later launches skip the request. setCurrency
     * then rebuilds the list from that cache and adds the placeholder.
     */
    @Override
    public void onCurrencyComplete(List<CurrencyResponse> currencyResponses) {
        hideProgress();

        Gson gson = new Gson();
        String json = gson.toJson(currencyResponses);
        mAppPreference.setCurrencyJson(json);

        mCurrencyList.addAll(currencyResponses);
        mAppPreference.setIsCurrency(true);

        setCurrency();

    }

    /**
     * The flag stays false, so the next launch fetches the list again.
     */
    @Override
    public void onCurrencyFailure(ApiError e) {
        hideProgress();
        Snackbar.make(mSaveBTN, R.string.err_internet, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onAddTicketComplete(ExhibitorResponse response) {
        hideProgress();
        // A rejection from the server also arrives here. Only success opens the dialog that leads
        // back to the ticket list.
        if (response.isSuccess()) {
            showMsgCancel(this, response.getMessage(), false);

        } else {
            AppUtilityMethods.showMsg(this, response.getMessage(), false);
        }

    }

    @Override
    public void onAddTicketFailure(ApiError e) {
        hideProgress();
        Snackbar.make(mSaveBTN, R.string.err_internet, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onDeleteTicketComplete(BaseResponse response) {

    }

    @Override
    public void onDeleteTicketFailure(ApiError e) {
    }

    /**
     * ColorPicker callback for getColor. It tints the whole content view and drops the alpha pair:
     * 0xFF3366CC gives "ff3366cc", which becomes "#3366cc".
     */
    @Override
    public void colorChanged(int color) {
        findViewById(android.R.id.content).setBackgroundColor(color);
        mColorCodeTV.setText("#" + Integer.toHexString(color).substring(2));
    }

    public void getColor(View v) {
        ColorPicker cp = new ColorPicker(AddTicketActivity.this, this, 0xFFFFFFFF);
        cp.show();
    }

    /**
     * Resets the form to a new free ticket, and spinner position 0 is the placeholder. mTicketID
     * is kept, so saving after clearing an edit still sends the old id.
     */
    private void clearData() {
        mTicketNameET.setText("");
        mColorCodeTV.setText("");
        mDescriptionET.setText("");
        mEventRG.check(R.id.rb_free);
        mCurrencySPN.setSelection(0);
        mAmountET.setText("");
        mTicketTV.setText("0");
    }




    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow goes through onBackPressed, so it also returns to TicketActivity.
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onDestroy() {
        mPresenter.destroy();
        super.onDestroy();
    }

    /**
     * Shows a title-less popup on a transparent background. OK dismisses it, opens TicketActivity
     * and finishes the given activity. isCancelable only controls dismissal by touching outside.
     */
    public void showMsgCancel(final Activity context, String message, boolean isCancelable) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(isCancelable);
        dialog.setContentView(R.layout.popup);

        TextView tvMsg = (TextView) dialog.findViewById(R.id.tv_msg);
        tvMsg.setText(message);

        TextView tvOk = (TextView) dialog.findViewById(R.id.tv_ok);
        tvOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
                Intent intent = new Intent(AddTicketActivity.this, TicketActivity.class);
                startActivity(intent);
                context.finish();
            }
        });
        dialog.show();
    }

    /**
     * Opens TicketActivity and finishes this screen before the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, TicketActivity.class));
        finish();
        super.onBackPressed();
    }
}
