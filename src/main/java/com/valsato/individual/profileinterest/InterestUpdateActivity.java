/*
 * Screen where an individual picks interests from a server-provided list and saves the subscribed
 * ones. Startup fetches the list through the presenter, and results come back through the view
 * callbacks. One shared list backs both the recycler adapter and the autocomplete adapter. Row
 * toggles and autocomplete picks flip each item's subscribed flag in place. Save collects every
 * subscribed item into update requests and closes the screen once the server reports success.
 */
package com.valsato.individual.profileinterest;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.InterestUpdateRequest;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.Industry;
import com.valsato.common.network.models.response.InterestResponse;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.individual.following.industry.adapter.CustomAutoInterestAdapter;
import com.valsato.individual.following.industry.adapter.IndustryRVAdapter;
import com.valsato.individual.profileinterest.adapter.MyInterestRVAdapter;
import com.valsato.individual.profileinterest.interfaces.IProfileInterestPresenter;
import com.valsato.individual.profileinterest.interfaces.IProfileInterestView;

import java.util.ArrayList;
import java.util.List;

public class InterestUpdateActivity extends BaseActivity implements IProfileInterestView,
		IndustryRVAdapter.IOnItemChildClickListener, android.widget.AdapterView.OnItemClickListener
{
	@BindView(R.id.toolbar)
	Toolbar mToolbar;

	@BindView(R.id.et_add)
	EditText mAddET;

	@BindView(R.id.btn_save)
	Button mSaveBTN;

	@BindView(R.id.rv_my_interest)
	RecyclerView mMyInterestRV;

	@BindView(R.id.rv_all_interest)
	RecyclerView mAllInterestRV;

	@BindView(R.id.atv_interest)
	AutoCompleteTextView mInterestATV;

	private IProfileInterestPresenter mPresenter;

	private MyInterestRVAdapter mMyInterestAdapter;
	private CustomAutoInterestAdapter mAutoInterestAdapter;

	private IndustryRVAdapter mAllInterestAdapter;

	private LinearLayoutManager mRVLayoutManager;
	/**
	 * mAllInterestList is the same instance handed to both adapters, so it must be changed in
	 * place (clear/addAll/set) and never reassigned.
	 */
	private List<Industry> mMyInterestList, mAllInterestList;
	/**
	 * Reused buffer for the save request; cleared before each fill.
	 */
	private ArrayList<InterestUpdateRequest> mSelectedInterestList;

	@Override
	protected int getContentView()
	{
		return R.layout.activity_update_interest;
	}

	@Override
	protected void initViews()
	{
		// The toolbar must be set as the action bar first, or getSupportActionBar returns null and
		// the title and up arrow are skipped.
		setSupportActionBar(mToolbar);

		if (getSupportActionBar() != null)
		{
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setTitle(getString(R.string.txt_my_interest));
		}

		// Both views route to onClick, which acts only on the save button, so taps on the add
		// field do nothing further.
		mAddET.setOnClickListener(this);
		mSaveBTN.setOnClickListener(this);
	}

	@Override
	protected void initVariables()
	{
		mPresenter = new ProfileInterestPresenter(this);
		mMyInterestList = new ArrayList<>();
		mAllInterestList = new ArrayList<>();
		mSelectedInterestList = new ArrayList<>();
		mAutoInterestAdapter = new CustomAutoInterestAdapter(this, R.layout.list_item_industry, mAllInterestList);
		mInterestATV.setAdapter(mAutoInterestAdapter);
		mInterestATV.setOnItemClickListener(this);

		mAllInterestAdapter = new IndustryRVAdapter(this, mAllInterestList);
		mAllInterestAdapter.setOnItemChildClickListener(this);
		mAllInterestRV.setLayoutManager(new LinearLayoutManager(this));
		mAllInterestRV.setAdapter(mAllInterestAdapter);
		mAllInterestRV.setHasFixedSize(true);
		// The progress shown here is hidden by whichever get-interest callback fires.
		showProgress(getString(R.string.txt_progress_fetching_interest));
		mPresenter.getIndustry();
	}

	@Override
	public void onClick(View view)
	{
		if (view.getId() == R.id.btn_save)
		{
			updateIndividualMyInterest();
		}
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
	}

	/**
	 * Builds one request per subscribed item and omits unsubscribed ones. For example, four items
	 * with ids 2 and 5 subscribed send two requests, each flagged subscribed true. Clearing first
	 * stops a second save from resending the first save's entries.
	 */
	private void updateIndividualMyInterest()
	{
		mSelectedInterestList.clear();
		for (Industry industry : mAllInterestList)
		{
			if (industry.isSubscribed())
			{
				InterestUpdateRequest request = new InterestUpdateRequest();
				request.setId(industry.getId());
				request.setTitle(industry.getTitle());
				request.setSubscribed(industry.isSubscribed());
				mSelectedInterestList.add(request);
			}
		}
		showProgress("Update my interest...");
		mPresenter.updateIndividualMyInterest(mSelectedInterestList);
	}

	@Override
	public void onGetInterestComplete(InterestResponse response)
	{
		hideProgress();
		// An empty result leaves the current list and adapter untouched.
		if (response.getData().size() > 0)
		{
			mAllInterestList.clear();
			mAllInterestList.addAll(response.getData());
			mAllInterestAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onGetInterestFailure(ApiError error)
	{
		hideProgress();
		AppUtilityMethods.showServerErrorMsg(this, mAllInterestRV, error);
	}

	@Override
	public void onUpdateInterestComplete(BaseResponse response)
	{
		if (response.isSuccess())
		{
			String message = response.getMessage();
			Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
			final ArrayList<Industry> subscribedList = new ArrayList<>();
			for (Industry interest : mAllInterestList)
			{
				if (interest.isSubscribed())
				{
					subscribedList.add(interest);
				}
			}
		}
	}

	@Override
	public void onUpdateInterestFailure(ApiError error)
	{

	}

	@Override
	public void onUpdateMyInterestComplete(BaseResponse response)
	{
		hideProgress();

		// Only a successful response closes the screen; otherwise progress is hidden and the user
		// stays on the list.
		if (response.isSuccess())
		{
			Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
			finish();
		}
	}

	@Override
	public void onUpdateMyInterestFailure(ApiError error)
	{
		hideProgress();
		AppUtilityMethods.showServerErrorMsg(this, mAllInterestRV, error);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Makes the toolbar up arrow behave exactly like the back button.
		if (item.getItemId() == android.R.id.home)
		{
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onAddRemoveClicked(int position)
	{
		// Flips the tapped row's subscription; the object is shared with the adapter, so the
		// refresh redraws its state.
		Industry industry = mAllInterestList.get(position);
		industry.setSubscribed(!industry.isSubscribed());
		mAllInterestList.set(position, industry);
		mAllInterestAdapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id)
	{
		// The item comes from the autocomplete adapter and is matched to the full list by id. For
		// example, choosing id 7 stored at index 4 flips its flag and writes it back to index 4.
		Industry industry = (Industry) parent.getItemAtPosition(position);
		for (int i = 0; i < mAllInterestList.size(); i++)
		{
			if (mAllInterestList.get(i).getId() == industry.getId())
			{
				industry.setSubscribed(!industry.isSubscribed());
				mAllInterestList.set(i, industry);
			}
		}
		mAllInterestAdapter.notifyDataSetChanged();

		// Clearing the text lets the next search start from an empty field.
		mInterestATV.setText("");
	}

	@Override
	protected void onDestroy()
	{
		// Subscriptions are cancelled before the activity is torn down, so pending responses stop
		// reaching its callbacks.
		mPresenter.destroy();
		super.onDestroy();
	}
}
