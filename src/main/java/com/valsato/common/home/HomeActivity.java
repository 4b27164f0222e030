package com.valsato.common.home;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.LandingActivity;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.home.fragment.HomeFragment;
import com.valsato.common.home.interfaces.IHomeView;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.VersionResponse;
import com.valsato.common.utils.AppUtilityMethods;

import io.realm.Realm;

/**
 * The signed-in user's main screen: a drawer of sections (the individual's or the corporate
 * user's), each shown as a fragment. A section is chosen by its position in the drawer through
 * {@link #selectItem(int, String, boolean)}; an Intent extra "data" opens that section at start.
 */
public class HomeActivity extends BaseActivity implements IHomeView,
        NavigationView.OnNavigationItemSelectedListener {

    public static final int SECTION_HOME = 0;
    public static final int SECTION_LOGOUT = 20;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawer;

    @BindView(R.id.nav_view)
    NavigationView mNavigationView;

    private HomePresenter mPresenter;

    @Override
    protected int getContentView() {
        return R.layout.activity_home;
    }

    @Override
    protected void initViews() {
        setSupportActionBar(mToolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawer, mToolbar,
                R.string.app_name, R.string.app_name);
        mDrawer.addDrawerListener(toggle);
        toggle.syncState();
        mNavigationView.inflateMenu(mAppPreference.getUserType().equalsIgnoreCase("Corporate")
                ? R.menu.drawer_corporate : R.menu.drawer_individual);
        mNavigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    protected void initVariables() {
        mPresenter = new HomePresenter(this);
        int position = getIntent().getIntExtra("data", SECTION_HOME);
        MenuItem item = findSection(position);
        selectItem(position, item != null ? item.getTitle().toString() : getString(R.string.app_name), false);
    }

    private MenuItem findSection(int position) {
        for (int i = 0; i < mNavigationView.getMenu().size(); i++) {
            MenuItem item = mNavigationView.getMenu().getItem(i);
            if (item.getOrder() == position) {
                return item;
            }
        }
        return null;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        selectItem(item.getOrder(), item.getTitle().toString(), false);
        return true;
    }

    /**
     * Shows the section at this drawer position under the title; with addToBackStack, the back
     * key returns to the section shown before.
     */
    public void selectItem(int position, String title, boolean addToBackStack) {
        mDrawer.closeDrawer(GravityCompat.START);
        Fragment fragment;
        switch (position) {
            case SECTION_LOGOUT:
                showProgress(getString(R.string.txt_please_wait));
                mPresenter.doLogout();
                return;
            case SECTION_HOME:
            default:
                fragment = HomeFragment.getInstance(0);
                break;
        }
        MenuItem item = findSection(position);
        if (item != null) {
            item.setChecked(true);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
        if (addToBackStack) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment)
                    .addToBackStack(null).commit();
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
        }
    }

    @Override
    public void onBackPressed() {
        if (mDrawer.isDrawerOpen(GravityCompat.START)) {
            mDrawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onLogoutComplete(BaseResponse baseResponse) {
        hideProgress();
        mAppPreference.clearEditor();
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.deleteAll();
            }
        });
        Intent intent = new Intent(this, LandingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onLogoutFailure(ApiError apiError) {
        hideProgress();
        AppUtilityMethods.showMsg(this, apiError.getMessage(), false);
    }

    @Override
    public void onRegistrantGoLiveComplete(BaseResponse baseResponse) {
    }

    @Override
    public void onRegistrantGoLiveFailure(ApiError apiError) {
    }

    @Override
    public void onCheckVersionComplete(VersionResponse versionResponse) {
    }

    @Override
    public void onCheckVersionFailure(ApiError apiError) {
    }

    @Override
    protected void onDestroy() {
        mPresenter.destroy();
        super.onDestroy();
    }
}
