/*
 * Start screen where the user picks the individual or corporate login, then leaves for good. It
 * also asks for runtime permissions as a chain. initVariables checks storage, camera, GPS and call
 * access in turn. onRequestPermissionsResult resumes the chain: a grant for codes 101 to 103 moves
 * on to the next check, while a denial shows a toast and stops it. The codes pair with storage,
 * camera, GPS and call, going by the toast each one shows.
 */
package com.valsato.common;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.utils.PermissionUtils;
import com.valsato.corporate.logincorporate.LoginCorporateActivity;
import com.valsato.individual.loginindividual.LoginIndividualActivity;

public class LandingActivity extends BaseActivity {

    @BindView(R.id.tv_individual)
    TextView mIndividualTV;

    @BindView(R.id.tv_corporate)
    TextView mCorporateTV;

    @Override
    protected int getContentView() {
        return R.layout.activity_landing;
    }

    @Override
    protected void initViews() {
        mIndividualTV.setOnClickListener(this);
        mCorporateTV.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {
        // Each check runs only when the one before returns true, so the first missing permission
        // halts the chain here. The rest continues from the result callback once the user answers.
        if (PermissionUtils.hasStoragePermission(this)) {
            if(PermissionUtils.hasCameraPermission(this)) {
                if(PermissionUtils.hasGpsPermission(this)) {
                    PermissionUtils.hasCallPermission(this);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {

            case R.id.tv_individual:
                intent = new Intent(this, LoginIndividualActivity.class);

                break;

            case R.id.tv_corporate:
                intent = new Intent(this, LoginCorporateActivity.class);

                break;
        }
        // finish removes this screen, so pressing back on the login screen does not return to the
        // choice.
        startActivity(intent);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 101:
                // An empty result array, as when the request is interrupted, is handled the same
                // as a denial.
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)
                    Toast.makeText(this, getString(R.string.txt_storage_permission), Toast.LENGTH_SHORT).show();
                else
                    PermissionUtils.hasCameraPermission(this);
                break;
            case 102:
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)
                    Toast.makeText(this, getString(R.string.txt_camera_permission), Toast.LENGTH_SHORT).show();
                else
                    PermissionUtils.hasGpsPermission(this);
                break;
            case 103:
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)
                    Toast.makeText(this, getString(R.string.txt_gps_permission), Toast.LENGTH_SHORT).show();
                else
                    PermissionUtils.hasCallPermission(this);
                break;
            // Call access is the last link in the chain, so a grant needs no follow-up check.
            case 104:
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)
                    Toast.makeText(this, getString(R.string.txt_call_permission), Toast.LENGTH_SHORT).show();
                break;
            // Request codes outside 101 to 104 go to the base class unchanged.
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

}
