/*
 * Shows a list of strings as a grid inside a single RecyclerView row, collapsed by default to its
 * first seven entries. Each bind of that row rebuilds a display list from allItems. When a toggle
 * is needed, it appends an ExpandButton marker cell. It then hands the list and the current
 * isExpanded value to a fresh GridAdapter. Tapping the marker flips isExpanded on the outer
 * adapter and calls notifyDataSetChanged, which rebinds the row and rebuilds the grid in the new
 * state.
 */
package com.syvonor.hearing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import uni.UNIBC9BF5E.R;

public class ExpandableGridAdapter extends RecyclerView.Adapter<ExpandableGridAdapter.ViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_EXPAND_BUTTON = 1;
    /**
     * Collapsed cell limit: with 10 items, the collapsed grid shows items 0–6 plus the toggle (8
     * cells), and the expanded grid shows all 10 plus the toggle (11 cells).
     */
    private static final int DEFAULT_SHOW_ITEMS = 7; // 默认收起时显示 item 的数量

    /**
     * The caller's list reference is kept as is, so edits to it appear at the next bind.
     */
    private final List<String> allItems;
    /**
     * Starts collapsed; only the click listener in onBindViewHolder changes it.
     */
    private boolean isExpanded = false;

    public ExpandableGridAdapter(List<String> items) {
        this.allItems = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_grid_container, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Marker type for the toggle cell; GridAdapter and the click listener tell it apart from
     * string items with instanceof.
     */
    private static class ExpandButton {
        // 空类，用于标识展开按钮
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // 准备显示的数据
        List<Object> displayItems = new ArrayList<>();

        if (isExpanded) {
            // 展开时显示所有数据和收起按钮
            displayItems.addAll(allItems);
            displayItems.add(new ExpandButton()); // 添加收起图标
        } else {
            // 收起时只显示前 DEFAULT_SHOW_ITEMS 个数据和展开按钮
            displayItems.addAll(allItems.subList(0, Math.min(DEFAULT_SHOW_ITEMS, allItems.size())));
            // The toggle is added only when something is hidden, so a list of seven or fewer items
            // never shows it and can never become expanded.
            if (allItems.size() > DEFAULT_SHOW_ITEMS) {
                displayItems.add(new ExpandButton()); // 添加展开图标
            }
        }

        // 创建并设置适配器
        GridAdapter gridAdapter = new GridAdapter(holder.itemView.getContext(), displayItems, isExpanded);
        // A new GridAdapter is built on every bind, capturing this displayItems list and the
        // current isExpanded.
        holder.gridView.setAdapter(gridAdapter);

        // 设置 GridView 点击事件
        holder.gridView.setOnItemClickListener((parent, view, pos, id) -> {
            // pos indexes the same displayItems list the grid was given, so it maps directly to
            // the tapped cell; taps on string cells do nothing.
            Object item = displayItems.get(pos);
            if (item instanceof ExpandButton) {
                // 切换展开状态并更新显示
                isExpanded = !isExpanded;
                // 重新绑定数据以更新显示状态
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The whole grid lives in one row, so onBindViewHolder is only ever asked for position 0.
        return 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        GridView gridView;

        ViewHolder(View itemView) {
            super(itemView);
            gridView = itemView.findViewById(R.id.gridView);
        }
    }

    private class GridAdapter extends BaseAdapter {
        private Context context;
        private List<Object> items;
        /**
         * Snapshot of the outer flag taken at construction; it is only used to pick the toggle
         * icon.
         */
        private boolean isExpanded;

        public GridAdapter(Context context, List<Object> items, boolean isExpanded) {
            this.context = context;
            this.items = items;
            this.isExpanded = isExpanded;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            Object item = getItem(position);
            // Picks between the two cell kinds, which getView builds differently.
            return item instanceof ExpandButton ? TYPE_EXPAND_BUTTON : TYPE_ITEM;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int viewType = getItemViewType(position);

            if (viewType == TYPE_EXPAND_BUTTON) {
                ImageView imageView;
                // A recycled cell is reused only if it is already an ImageView; a recycled text
                // cell is replaced by a new padded image view.
                if (convertView == null || !(convertView instanceof ImageView)) {
                    imageView = new ImageView(context);
                    imageView.setScaleType(ImageView.ScaleType.CENTER);
                    // 设置适当的内边距
                    int padding = 16;
                    imageView.setPadding(padding, padding, padding, padding);
                    // 设置背景
                    imageView.setBackgroundResource(R.mipmap.ic_down);
                } else {
                    imageView = (ImageView) convertView;
                }

                // 两种状态目前使用同一个图标
                if (isExpanded) {
                    // 当前是展开状态
                    imageView.setImageResource(R.mipmap.ic_down);
                } else {
                    // 当前是收起状态
                    imageView.setImageResource(R.mipmap.ic_down);
                }

                return imageView;
            }

            // 处理普通项目
            TextView textView;
            // Button cells are ImageViews, so they are not reused for text. The inflated
            // item_search_history root is cast straight to TextView and must be one.
            if (convertView == null || convertView instanceof ImageView) {
                convertView = LayoutInflater.from(context)
                        .inflate(R.layout.item_search_history, parent, false);
                textView = (TextView) convertView;
            } else {
                textView = (TextView) convertView;
            }

            // Non-button positions hold Strings copied from allItems.
            String item = (String) getItem(position);
            textView.setText(item);
            textView.setBackgroundResource(R.drawable.shape_button);
            return textView;
        }
    }
}
