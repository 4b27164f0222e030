/*
 * Shows the stored notifications in a list, with a select-all checkbox and a delete action in the
 * toolbar, and hands the tapped notification's status back to the caller. initVariables wires the
 * adapter to the shared list, resets the pending flag and count in preferences, and loads the rows
 * from Realm sorted by mId ascending. Delete removes every selected id in one Realm transaction,
 * unchecks select-all, empties the selection and reloads. Tapping a row finishes the activity with
 * RESULT_OK and the status in the "extra_status" extra.
 */
package com.valsato.common.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.fcm.NotificationRVAdapter;
import com.valsato.common.fcm.model.NotificationModel;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.preferences.AppSharedPreference;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class NotificationActivity extends BaseActivity implements NotificationRVAdapter.IOnCheckListener, IOnItemClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rv_notification)
    RecyclerView mNotificationRV;

    private MenuItem mMenuDelete;

    /**
     * Records whether select-all is on, so each tap on the toolbar checkbox chooses between
     * checkAll and uncheckAll; setChecked keeps it in step with the checkbox itself.
     */
    private boolean mIsSelectAllChecked;
    private MenuItem mSelectAllMenuItem;
    private NotificationRVAdapter mNotificationAdapter;

    /**
     * The adapter is given this same list object, so getNotifications refills it in place and the
     * adapter shows the new rows after notifyDataSetChanged.
     */
    List<NotificationModel> mNotificationModelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_notification;
    }

    @Override
    protected void initViews() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.title_notifications));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    @Override
    protected void initVariables() {
        mNotificationAdapter = new NotificationRVAdapter(NotificationActivity.this, mNotificationModelList);
        mNotificationAdapter.setOnCheckListener(this);
        mNotificationRV.setLayoutManager(new LinearLayoutManager(NotificationActivity.this));
        mNotificationRV.setAdapter(mNotificationAdapter);
        mNotificationAdapter.setOnItemClickListener(this);
        // Opening this screen resets the pending flag and the count to zero before the list is
        // loaded.
        AppSharedPreference.getInstance().setNotificationPending(false);
        AppSharedPreference.getInstance().setNotificationCount(0);
        getNotifications();
    }

    private void getNotifications() {
        // Cleared first so that a reload after a delete replaces the rows instead of appending to
        // them.
        mNotificationModelList.clear();
        Realm defaultRealm = Realm.getDefaultInstance();
        defaultRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<NotificationModel> notificationList = realm.where(NotificationModel.class).sort("mId", Sort.ASCENDING).findAll();
                for(NotificationModel notificationModel: notificationList){
                    // Each Realm result is passed to the NotificationModel constructor and the new
                    // object goes into the list, so the list does not hold the RealmResults tied
                    // to the instance closed below.
                    mNotificationModelList.add(new NotificationModel(notificationModel));
                }
                mNotificationAdapter.notifyDataSetChanged();
            }
        });
        // Closes the instance opened by getDefaultInstance above.
        defaultRealm.close();
    }

    @Override
    public void onClick(View v) {
        // Only the select-all checkbox gets this listener (see onCreateOptionsMenu), and each tap
        // flips mIsSelectAllChecked. For example, with the flag false, a tap calls checkAll and
        // sets it to true, and the next tap calls uncheckAll and sets it back to false.
        if(v.getId()==R.id.notification_checkbox)
        if(mIsSelectAllChecked){
            mNotificationAdapter.uncheckAll();
            mIsSelectAllChecked = false;
        } else {
            mNotificationAdapter.checkAll();
            mIsSelectAllChecked = true;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.notification,menu);
        mMenuDelete = menu.findItem(R.id.notification_delete);
        MenuItem homeItem = menu.findItem(R.id.home);
        mSelectAllMenuItem = menu.findItem(R.id.notification_checkbox);
        // The select-all item shows a checkbox as its action view, so its taps reach onClick
        // rather than onOptionsItemSelected.
        View checkBoxView = mSelectAllMenuItem.getActionView();
        if(checkBoxView instanceof CheckBox)
            ((CheckBox) checkBoxView).setButtonDrawable(R.drawable.selector_checkbox_toolbar);
        checkBoxView.setOnClickListener(this);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the Up arrow enabled in initViews.
        if(item.getItemId()==android.R.id.home){
            onBackPressed();
            return true;
        }
        else if(item.getItemId() == R.id.notification_delete){
            Realm deleteRealm = Realm.getDefaultInstance();
            deleteRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Each key in the adapter's selection map is matched against mId and its rows
                    // are deleted; a key with no match is skipped. All deletions run in the one
                    // transaction.
                    for(int key: mNotificationAdapter.getSelectedMap().keySet()) {
                        RealmResults<NotificationModel> notificationModels = realm.where(NotificationModel.class).equalTo("mId", key).findAll();
                        if(!notificationModels.isEmpty())
                            notificationModels.deleteAllFromRealm();
                    }
                }
            });
            deleteRealm.close();
            // The toolbar checkbox is unchecked and the selection emptied before the reload, so no
            // ids from the old list stay selected.
            setChecked(false);
            mNotificationAdapter.getSelectedMap().clear();
            getNotifications();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setChecked(boolean checked) {
        ((CheckBox)mSelectAllMenuItem.getActionView()).setChecked(checked);
        mIsSelectAllChecked = checked;
    }

    @Override
    public void onItemClick(View view, int position, int id) {
        // position indexes the same list the adapter shows, so it points at the tapped row.
        int status = mNotificationModelList.get(position).getmStatus();
        Intent intent = new Intent();
        intent.putExtra("extra_status",status);
        setResult(RESULT_OK,intent);
        finish();
    }
}
