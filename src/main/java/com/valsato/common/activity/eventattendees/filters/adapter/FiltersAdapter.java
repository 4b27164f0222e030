/*
 * Shows a list of filter options as rows, each with a label and a checkbox, and reports row taps
 * to one listener along with a filter type code. The caller owns the FiltersBaseModel list, and
 * each row shows an item's getData text and isSelected state when it is bound. The listener and
 * type set on the adapter are copied into each holder when that holder is created.
 */
package com.valsato.common.activity.eventattendees.filters.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valsato.R;
import com.valsato.common.activity.eventattendees.filters.models.FiltersBaseModel;
import com.valsato.common.interfaces.IOnItemClickListener;

import java.util.List;

public class FiltersAdapter extends RecyclerView.Adapter<FiltersAdapter.EventHolder> {

    private List<FiltersBaseModel> mFiltersList;
    private IOnItemClickListener mOnItemClickListener;
    public static final int TYPE_EVENT = 0;
    public static final int TYPE_ORGANIZER = 1;
    public static final int TYPE_INDUSTRY = 2;
    public static final int TYPE_STATE = 3;
    /**
     * Holds one of the TYPE_ codes and stays 0, which is TYPE_EVENT, until setType is called.
     */
    private int mType;

    public FiltersAdapter(List<FiltersBaseModel> mFiltersList) {
        this.mFiltersList = mFiltersList;
    }

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Holders copy the type when they are created, so a change here reaches only holders built
     * afterwards; set it, like the listener, before the list is first laid out.
     */
    public void setType(int type) {
        this.mType = type;
    }

    static class EventHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_filter) TextView mEventTV;

        @BindView(R.id.cb_filter) CheckBox mFilterCB;

        private IOnItemClickListener mOnItemClickListener;
        private int mType;

        public EventHolder(View view, IOnItemClickListener onItemClickListener, int type) {
            super(view);
            ButterKnife.bind(this, view);
            this.mOnItemClickListener = onItemClickListener;
            this.mType = type;
            // The click listener goes on the whole row view, and the adapter never changes a
            // model's selection itself.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the row is
                // being removed or a layout is pending; the value is passed on unchanged.
                mOnItemClickListener.onItemClick(view, getAdapterPosition(), mType);
            }
        }
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_event_filter_row, viewGroup, false);
        return new EventHolder(view, mOnItemClickListener, mType);
    }

    @Override
    public void onBindViewHolder(EventHolder eventHolder, int i) {
        FiltersBaseModel model = mFiltersList.get(i);
        eventHolder.mEventTV.setText(model.getData());
        eventHolder.mFilterCB.setChecked(model.isSelected());
    }

    @Override
    public int getItemCount() {
        return mFiltersList.size();
    }
}
