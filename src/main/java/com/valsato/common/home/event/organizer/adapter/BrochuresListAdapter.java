/*
 * Shows each brochure's name in a row whose width is forced to the size given at construction, and
 * opens EventBrochuresActivity with the whole brochure list when any row is tapped. The
 * constructor stores the caller's list itself rather than a copy, so getItemCount and binding read
 * whatever that list holds at the time. The two setters only store their listeners for later use.
 */
package com.valsato.common.home.event.organizer.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valsato.R;
import com.valsato.common.home.event.eventinfo.document.EventBrochuresActivity;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.network.models.response.UserBrochures;

import java.util.ArrayList;
import java.util.List;

public class BrochuresListAdapter extends RecyclerView.Adapter<BrochuresListAdapter.EventHolder> {
    private Context mContext;
    private List<UserBrochures> mBrouchureList;
    private int mLastSelectedPosition;
    private IOnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(IOnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    private IOnItemChildClickListener mOnItemChildClickListener;

    public void setOnItemChildClickListener(IOnItemChildClickListener mOnItemChildClickListener) {
        this.mOnItemChildClickListener = mOnItemChildClickListener;
    }

    private float mSize;

    /**
     * The size is applied to every row's width as a whole number of pixels; the fractional part is
     * dropped by the int cast.
     */
    public BrochuresListAdapter(Context context, float size, List<UserBrochures> brochureList) {
        this.mContext = context;
        this.mSize = size;
        this.mBrouchureList = brochureList;
        this.mLastSelectedPosition = 0;
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_brochure, parent, false);
        return new EventHolder(v);
    }

    @Override
    public void onBindViewHolder(EventHolder holder, int position) {
        UserBrochures brochure = mBrouchureList.get(position);
        holder.brouchure.setText(brochure.getName());
    }

    @Override
    public int getItemCount() {
        return mBrouchureList.size();
    }

    public interface IOnItemChildClickListener {
        void onDocumentDeleteClicked(int position);

        void onDocumentEditClicked(int position);
    }

    class EventHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView brouchure;

        public EventHolder(View itemView) {
            super(itemView);
            LinearLayout container = (LinearLayout) itemView.findViewById(R.id.layout_brouchure);
            brouchure = (TextView) itemView.findViewById(R.id.tv_brouchure);

            // The cast to RecyclerView.LayoutParams succeeds only when the container is the
            // inflated root, whose params were generated by the RecyclerView parent passed to
            // inflate.
            Log.e("params", "-> " + container.getLayoutParams());
            ((RecyclerView.LayoutParams) container.getLayoutParams()).width = (int) mSize;

            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(mContext, EventBrochuresActivity.class);
            // The list is copied into an ArrayList because putParcelableArrayListExtra takes that
            // type. The tapped position is not sent, so the activity gets every brochure whichever
            // row was tapped.
            ArrayList<UserBrochures> brochures = new ArrayList<UserBrochures>(mBrouchureList);
            intent.putParcelableArrayListExtra("brochure", brochures);

            mContext.startActivity(intent);
        }
    }
}
