/*
 * Shows tag requests as RecyclerView rows labelled by name, and narrows them with a
 * case-insensitive substring filter. mTagsList keeps the full list and mFilterList the shown one.
 * Both begin as the same list, performFiltering always searches mTagsList, and publishResults
 * swaps in the result and redraws.
 */
package com.valsato.individual.tags.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valsato.R;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.network.models.request.TagsRequest;

import java.util.ArrayList;
import java.util.List;

public class AllTagsRVAdapter extends RecyclerView.Adapter<AllTagsRVAdapter.EventHolder> implements Filterable {

  private Context mContext;
  private IOnItemClickListener mOnItemClickListener;
  private IOnItemChildClickListener mOnItemChildClickListener;
  private List<TagsRequest> mTagsList;
  /**
   * Rows are drawn from this list, so getItemCount and the positions handed to listeners refer to
   * it, not to mTagsList.
   */
  private List<TagsRequest> mFilterList;

  public AllTagsRVAdapter(final Context context,
                          final List<TagsRequest> tagsList) {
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
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_tags,
            parent, false);
    // The holder copies both listeners now, so set them before rows are created; a later setter
    // call reaches only holders made afterwards.
    return new EventHolder(view, mOnItemClickListener, mOnItemChildClickListener);
  }

  @Override
  public void onBindViewHolder(EventHolder holder, int position) {
    TagsRequest tag = mFilterList.get(position);
    holder.mNameTV.setText(tag.getName());
  }

  /**
   * Inverts each RGB channel: for "#336699" (51,102,153) it returns (204,153,102), fully opaque
   * since Color.rgb sets alpha to 255. An unknown color string makes parseColor throw
   * IllegalArgumentException.
   */
  private int getComplementaryColor(String colorString)
  {
    int color = Color.parseColor(colorString);
    int red = 255 - Color.red(color);
    int blue = 255 - Color.blue(color);
    int green = 255 - Color.green(color);
    return Color.rgb(red,green,blue);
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
        // A null or empty query restores the full list object itself, so every tag shows again.
        if (constraint == null || constraint.length() == 0){
          results.values = mTagsList;
          results.count = mTagsList.size();
        } else {
          List<TagsRequest> filteredList = new ArrayList<>();
          for (TagsRequest tag : mTagsList) {
            // Both sides are upper-cased, so "ja" matches "Java" and "NINJA"; each tag name must
            // be non-null here.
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
        // Filter runs performFiltering off the UI thread and this method on it, so mFilterList
        // only changes on the UI thread; the whole list is redrawn since no item ranges are
        // tracked.
        mFilterList = (List<TagsRequest>) results.values;
        notifyDataSetChanged();
      }
    };
  }

  static class EventHolder extends RecyclerView.ViewHolder
          implements View.OnClickListener {

    private IOnItemClickListener mOnItemClickListener;
    private IOnItemChildClickListener mOnItemChildClickListener;
    @BindView(R.id.tv_name)
    TextView mNameTV;
    @BindView(R.id.tv_follow)
    TextView mFollowTV;


    public EventHolder(View itemView, IOnItemClickListener onItemClickListener,
                       IOnItemChildClickListener onItemChildClickListener) {
      super(itemView);
      mOnItemClickListener = onItemClickListener;
      mOnItemChildClickListener = onItemChildClickListener;
      ButterKnife.bind(this, itemView);
      itemView.setOnClickListener(this);
      mFollowTV.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
      // The row and its follow view share this handler and are told apart by id;
      // getAdapterPosition can be RecyclerView.NO_POSITION while the item's layout is pending.
      switch (v.getId()) {
        case R.id.tv_follow:
          if (mOnItemChildClickListener != null) {
            mOnItemChildClickListener.onFollowClicked(getAdapterPosition());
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
   * Receives follow taps with the row's position in the filtered list.
   */
  public interface IOnItemChildClickListener {

    void onFollowClicked(int position);
  }
}
