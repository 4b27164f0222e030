/*
 * Lists tag details as RecyclerView rows showing each name with a remove icon, filtered by a
 * case-insensitive substring match on the name. mTagsList is the full list and mFilterList the
 * shown one; they start as the same object. Every filter pass searches mTagsList, so a shorter
 * query widens the rows again. Taps on the icon go to onRemoveClicked and taps elsewhere on the
 * row go to the item listener, both with the position in mFilterList.
 */
package com.valsato.individual.tags.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valsato.R;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.network.models.response.TagsDetails;

import java.util.ArrayList;
import java.util.List;

public class MyTagsRVAdapter extends RecyclerView.Adapter<MyTagsRVAdapter.EventHolder> implements Filterable {

  private Context mContext;
  private IOnItemClickListener mOnItemClickListener;
  private IOnItemChildClickListener mOnItemChildClickListener;
  private List<TagsDetails> mTagsList;
  /**
   * Source of getItemCount and onBindViewHolder; replaced only in publishResults.
   */
  private List<TagsDetails> mFilterList;

  public MyTagsRVAdapter(final Context context, final List<TagsDetails> tagsList) {
    mContext = context;
    mTagsList = tagsList;
    mFilterList = tagsList;
  }

  public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
    mOnItemClickListener = onItemClickListener;
  }

  public void setOnItemChildClickListener(IOnItemChildClickListener onItemChildClickListener) {
    mOnItemChildClickListener = onItemChildClickListener;
  }

  @Override
  public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_remove_speaker,
            parent, false);
    // Listeners are copied into each holder here, so setters called after rows exist don't affect
    // those rows.
    return new EventHolder(view, mOnItemClickListener, mOnItemChildClickListener);
  }

  @Override
  public void onBindViewHolder(EventHolder holder, int position) {
    TagsDetails tags = mFilterList.get(position);
    holder.mNameTV.setText(tags.getName());
  }

  @Override
  public int getItemCount() {
    return mFilterList.size();
  }

  @Override
  public Filter getFilter() {
    return new Filter() {
      @Override
      protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        // A null or empty query publishes mTagsList itself rather than a copy.
        if (constraint == null || constraint.length() == 0) {
          results.values = mTagsList;
          results.count = mTagsList.size();
        } else {
          List<TagsDetails> filteredList = new ArrayList<>();
          for (TagsDetails tag : mTagsList) {
            // Upper-casing both sides makes "rm" match "Firmware"; each tag name must be non-null
            // here.
            if(tag.getName().toUpperCase().contains(constraint.toString()
                    .toUpperCase())) {
              filteredList.add(tag);
            }
          }
          results.values = filteredList;
          results.count = filteredList.size();
        }
        return results;
      }

      @Override
      protected void publishResults(CharSequence constraint, FilterResults results) {
        // Runs on the UI thread after performFiltering, so the swap and the full redraw happen
        // where RecyclerView expects them.
        mFilterList = (List<TagsDetails>) results.values;
        notifyDataSetChanged();
      }
    };
  }

  static class EventHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private IOnItemClickListener mOnItemClickListener;
    private IOnItemChildClickListener mOnItemChildClickListener;
    @BindView(R.id.tv_speaker)
    TextView mNameTV;
    @BindView(R.id.iv_speaker)
    ImageView mRemoveTagsIV;


    public EventHolder(View itemView, IOnItemClickListener onItemClickListener,
                       IOnItemChildClickListener onItemChildClickListener) {
      super(itemView);
      mOnItemClickListener = onItemClickListener;
      mOnItemChildClickListener = onItemChildClickListener;
      ButterKnife.bind(this, itemView);
      itemView.setOnClickListener(this);
      mRemoveTagsIV.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
      // The icon and the row itself share this handler. The icon's id picks the remove callback;
      // any other id picks the item callback, with 0 as its third argument.
      switch (v.getId()) {
        case R.id.iv_speaker:
          if (mOnItemChildClickListener != null) {
            mOnItemChildClickListener.onRemoveClicked(getAdapterPosition());
          }
          break;
        default:
          if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, getAdapterPosition(), 0);
          }
      }
    }
  }

  /**
   * Receives remove-icon taps; the position may be RecyclerView.NO_POSITION if the row's layout is
   * pending.
   */
  public interface IOnItemChildClickListener {

    void onRemoveClicked(int position);
  }
}
