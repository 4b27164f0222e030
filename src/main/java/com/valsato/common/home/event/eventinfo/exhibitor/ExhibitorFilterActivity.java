/*
 * Declares an exhibitor filter screen with a company-name field, a product field, an industry
 * spinner and cancel and filter buttons, all bound from its layout.
 */
package com.valsato.common.home.event.eventinfo.exhibitor;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseActivity;

public class ExhibitorFilterActivity extends BaseActivity {

    @BindView(R.id.btn_cancel)
    Button mCancelBTN;

    @BindView(R.id.btn_filter)
    Button mFilterBTN;

    @BindView(R.id.et_company_name)
    EditText mNameET;

    @BindView(R.id.et_product)
    EditText mProductET;

    @BindView(R.id.spn_industry)
    Spinner mIndustrySPN;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * This layout must contain every id looked up in ExhibitorFilterActivity_ViewBinding, or
     * binding throws.
     */
    @Override
    protected int getContentView() {
        return R.layout.activity_exhibitor_filter;
    }

    @Override
    protected void initViews() {


    }

    @Override
    protected void initVariables() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                break;
            case R.id.btn_filter:
                break;
        }
    }
}
