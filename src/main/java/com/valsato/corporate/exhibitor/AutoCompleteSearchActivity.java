/*
 * Lets the user search for an exhibitor, speaker or sponsor by name and returns the chosen entry
 * to the calling screen. The integer extra "FROM" picks one of three autocomplete adapters, and
 * that one adapter feeds both the text field and the visible list. The field's own dropdown is
 * shrunk to zero size, so matches show in the list instead. Tapping a row stores the picked entry
 * and its id in fields, and the OK button copies them, with the typed name, into the result
 * intent. The row handler and the result builder branch on the same FROM values, so the three
 * codes must stay in step.
 */
package com.valsato.corporate.exhibitor;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.network.models.response.ExhibitorsDetails;
import com.valsato.common.network.models.response.SpeakerDetails;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.corporate.exhibitor.adapter.ExhibitorAutoCompleteAdapter;
import com.valsato.corporate.speaker.adapter.SpeakerAutoCompleteAdapter;
import com.valsato.corporate.sponsor.adapter.SponsorAutoCompleteAdapter;
import com.valsato.corporate.sponsor.model.SponsorAutoDetails;

public class AutoCompleteSearchActivity extends BaseActivity implements View.OnTouchListener, AdapterView.OnItemClickListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.atv_name)
    AutoCompleteTextView mNameATV;

    @BindView(R.id.lv_search)
    ListView mSearchLV;

    @BindView(R.id.btn_ok)
    Button mOkBTN;

    /**
     * Only the adapter matching mFrom is created and the other two stay null, so each branch must
     * read only its own adapter.
     */
    private ExhibitorAutoCompleteAdapter mExhibitorSearchAdapter;
    private SpeakerAutoCompleteAdapter mSpeakerSearchAdapter;
    private SponsorAutoCompleteAdapter mSponsorSearchAdapter;
    /**
     * Value of the FROM extra, 0 when absent; 0 matches no branch, so then no adapter is attached
     * at all.
     */
    private int mFrom;
    /**
     * The three entries are set only by tapping a list row and stay null if the user just types a
     * name.
     */
    private ExhibitorsDetails mExhibitorData = null;
    private SpeakerDetails mSpeakerData = null;
    private SponsorAutoDetails mSponsorData = null;
    /**
     * Id of the last tapped row as text, null until a row is tapped.
     */
    private String mId = null;

    @Override
    protected int getContentView() {
        return R.layout.activity_auto_complete_search;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.txt_search_user));
        }
        mSearchLV.setOnTouchListener(this);
        setListViewHeightBasedOnChildren(mSearchLV);
        mNameATV.requestFocus();
        // A zero-sized dropdown hides the field's own suggestion popup, while the shared adapter
        // still shows its results in mSearchLV.
        mNameATV.setDropDownHeight(0);
        mNameATV.setDropDownWidth(0);
        mSearchLV.setOnItemClickListener(this);
        mOkBTN.setOnClickListener(this);
        mFrom = getIntent().getIntExtra("FROM", 0);
        // The caller's request code selects which kind of entry is searched
        if (mFrom == 335) {
            mExhibitorSearchAdapter = new ExhibitorAutoCompleteAdapter(this, 0, 10);
            mSearchLV.setAdapter(mExhibitorSearchAdapter);
            mNameATV.setAdapter(mExhibitorSearchAdapter);
        } else if (mFrom == 409) {
            mSpeakerSearchAdapter = new SpeakerAutoCompleteAdapter(this, 0, 10);
            mSearchLV.setAdapter(mSpeakerSearchAdapter);
            mNameATV.setAdapter(mSpeakerSearchAdapter);
        } else if (mFrom == 339) {
            mSponsorSearchAdapter = new SponsorAutoCompleteAdapter(this, 0, 10);
            mSearchLV.setAdapter(mSponsorSearchAdapter);
            mNameATV.setAdapter(mSponsorSearchAdapter);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                sendData();
                break;
        }
    }

    private void sendData() {
        // Trimmed first, so input made only of whitespace counts as empty and is rejected below.
        String name = mNameATV.getText().toString().trim();
        Intent intent = new Intent();
        if (!TextUtils.isEmpty(name)) {
            if (mFrom == 335) {
                // If no row was tapped, "data" is null here and Event_Id is null too, so only the
                // typed name is certain to be filled.
                intent.putExtra("data", mExhibitorData);
            } else if (mFrom == 409) {
                intent.putExtra("data", mSpeakerData);
            } else if (mFrom == 339) {
                intent.putExtra("data", mSponsorData);
            }
            intent.putExtra("Event_Name", name);
            intent.putExtra("Event_Id", mId);
            // The result goes back to the caller only on this path; an empty name keeps the screen
            // open and shows a message.
            setResult(RESULT_OK, intent);
            finish();
        } else {
            AppUtilityMethods.showMsg(this, "Name cannot be empty", false);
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
    public boolean onTouch(View v, MotionEvent event) {
        // Stops the enclosing parents from intercepting the rest of this gesture, so a drag
        // scrolls the list rather than an outer container; returning false still lets the list
        // handle the event.
        v.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }

    /**
     * Sums the measured height of every row plus the dividers between them and fixes that as the
     * list's height; for example, three rows of 48 px with 2 px dividers give 3*48 + 2*2 = 148 px.
     * Without an adapter the height is left unchanged.
     */
    private void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null)
            return;

        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        int totalHeight = 0;
        View view = null;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // Passing the previous row back as the convert view lets the adapter reuse one view
            // for measuring instead of making one per row.
            view = listAdapter.getView(i, view, listView);
            if (i == 0) {
                // Only the first row gets explicit layout params; later rows keep them only if the
                // adapter hands back the same view.
                view.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += view.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows, hence count minus one of them.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Branches on the same FROM codes as sendData; each tap replaces any earlier choice and
        // the text in the field.
        if (mFrom == 335) {
            mExhibitorData = mExhibitorSearchAdapter.getItem(i);
            // Exhibitors show only their first name.
            mNameATV.setText(mExhibitorData.getFirstName());
            mId = String.valueOf(mExhibitorData.getId());
        } else if (mFrom == 409) {
            mSpeakerData = mSpeakerSearchAdapter.getItem(i);
            // The surname is appended only when present, so a missing one is not shown as "null".
            if (mSpeakerData.getLastName() != null) {
                mNameATV.setText(mSpeakerData.getFirstName() + " " + mSpeakerData.getLastName());
            } else {
                mNameATV.setText(mSpeakerData.getFirstName());
            }
            mId = String.valueOf(mSpeakerData.getId());
        } else if (mFrom == 339) {
            mSponsorData = mSponsorSearchAdapter.getItem(i);
            if (mSponsorData.getLastName() != null) {
                mNameATV.setText(mSponsorData.getFirstName() + " " + mSponsorData.getLastName());
            } else {
                mNameATV.setText(mSponsorData.getFirstName());
            }
            // Sponsors take their id from getSponsorId, not getId.
            mId = String.valueOf(mSponsorData.getSponsorId());
        }
    }
}
