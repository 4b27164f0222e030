/*
 * Shows a list of FiltersBaseModel items as rows with a label and a checkbox, taking the text from
 * getData and the tick from isSelected. A click on any row goes to one listener, tagged with the
 * row position and a type code set on the adapter. Nothing here changes a model's selected flag,
 * so each row shows whatever isSelected holds when it is bound.
 */
package com.valsato.common.home.event.filters.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valsato.R;
import com.valsato.common.home.event.filters.models.FiltersBaseModel;
import com.valsato.common.interfaces.IOnItemClickListener;

import java.util.List;

public class FiltersAdapter extends RecyclerView.Adapter<FiltersAdapter.EventHolder> {

    /**
     * These type codes are passed back with each click so that one listener can tell which kind of
     * filter list a row came from.
     */
    public static final int TYPE_EVENT = 0;
    public static final int TYPE_ORGANIZER = 1;
    public static final int TYPE_INDUSTRY = 2;
    public static final int TYPE_STATE = 3;

    private IOnItemClickListener mOnItemClickListener;
    private List<FiltersBaseModel> mFiltersList;
    private int mType;

    public FiltersAdapter(List<FiltersBaseModel> filtersList) {
        this.mFiltersList = filtersList;
    }

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Each holder copies the type and the click listener when it is created, so setType and
     * setOnItemClickListener must be called before rows are created; holders that already exist
     * keep the old values.
     */
    public void setType(int type) {
        mType = type;
    }

    @Override
    public FiltersAdapter.EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_event_filter_row, parent, false);
        return new EventHolder(view, mOnItemClickListener, mType);
    }

    @Override
    public void onBindViewHolder(final FiltersAdapter.EventHolder holder, int position) {
        FiltersBaseModel filter = mFiltersList.get(position);
        holder.mEventTV.setText(filter.getData());
        holder.mFilterCB.setChecked(filter.isSelected());
    }

    @Override
    public int getItemCount() {
        // Throws if the list given to the constructor was null.
        return mFiltersList.size();
    }

    static class EventHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.tv_filter)
        TextView mEventTV;

        @BindView(R.id.cb_filter)
        CheckBox mFilterCB;

        private IOnItemClickListener mOnItemClickListener;
        private int mType;

        public EventHolder(View itemView, IOnItemClickListener listener, int type) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mOnItemClickListener = listener;
            mType = type;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) while the row is being
                // removed or before a pending data change is laid out, and that value is forwarded
                // as is.
                mOnItemClickListener.onItemClick(v, getAdapterPosition(), this.mType);
            }
        }
    }

}
