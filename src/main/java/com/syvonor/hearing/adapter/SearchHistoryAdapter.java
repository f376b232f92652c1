/*
 * Shows the name of each HistoryAndLocationBean in the text view of an item_search_history row.
 */
package com.syvonor.hearing.adapter;

import android.widget.TextView;

import com.syvonor.hearing.base.BaseRecyclerAdapter;

import com.syvonor.hearing.response.HistoryAndLocationBean;

import uni.UNIBC9BF5E.R;

public class SearchHistoryAdapter extends BaseRecyclerAdapter<HistoryAndLocationBean> {
  @Override
  public int getItemLayoutId(int viewType) {
    return R.layout.item_search_history;
  }

  @Override
  public void onBindViewHolder(CommonHolder holder, int position) {
    HistoryAndLocationBean item = getItem(position);
    TextView tvItem = holder.getView(R.id.item);
    // Only name is bound; the bean's other fields are not shown here.
    tvItem.setText(item.name);
  }
}
