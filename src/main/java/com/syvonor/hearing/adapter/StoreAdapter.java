/*
 * Shows stores as rows with image, name, score, hours, distance and several badge areas, followed
 * by one footer row. Positions 0 to mData.size()-1 are stores (view type 0), and position
 * mData.size() is the footer (type 1). The footer's text is visible only after
 * setHasMoreData(false). Every visibility in a store row is set on each bind, in both branches,
 * because rows are recycled and would otherwise keep badges from an earlier store.
 */
package com.syvonor.hearing.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.bumptech.glide.Glide;
import com.syvonor.hearing.base.BaseRecyclerAdapter;
import com.syvonor.hearing.response.StoreResponse;

import uni.UNIBC9BF5E.R;
import uni.UNIBC9BF5E.databinding.ItemStoreBinding;
import uni.UNIBC9BF5E.databinding.ViewNoMoreBinding;

/**
 * 门店页面的适配器
 */
public class StoreAdapter extends BaseRecyclerAdapter<StoreResponse.DataBean> {

    /**
     * Used for the Glide image loads in store rows.
     */
    private final Context mContext;
    /**
     * Starts true, so the footer's text stays hidden until told otherwise.
     */
    private boolean hasMoreData = true;

    public StoreAdapter(Context context) {
        this.mContext = context;
    }

    public void setHasMoreData(boolean hasMoreData) {
        // Skips the refresh when the value is unchanged; otherwise only the footer row at index
        // mData.size() is rebound.
        if (hasMoreData != this.hasMoreData) {
            this.hasMoreData = hasMoreData;
            notifyItemChanged(mData.size());
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, so an empty list still shows one row.
        return mData.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == mData.size()) {
            return 1;
        }
        return 0;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        if (viewType == 0) {
            return R.layout.item_store;
        } else if (viewType == 1) {
            return R.layout.view_no_more;
        } else {
            // Unknown view types fall back to the store layout.
            return R.layout.item_store;
        }
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == 1) {
            bindNoMoreView(holder, position);
        } else {
            bindNormalView(holder, position);
        }
    }

    /**
     * 显示没有更多数据的View
     */
    private void bindNoMoreView(CommonHolder holder, int position) {
        // Binds the footer layout directly; its text view is the only part that changes.
        ViewNoMoreBinding binding = ViewNoMoreBinding.bind(holder.itemView);
        if (hasMoreData) {
            binding.tx.setVisibility(View.GONE);
        } else {
            binding.tx.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 绘制正常门店信息的View
     */
    private void bindNormalView(CommonHolder holder, int position) {
        StoreResponse.DataBean item = getItem(position);
        showTags(holder, item);
        ImageView ivStore = holder.getView(R.id.iv_store);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvScore = holder.getView(R.id.tv_score);
        TextView tvTime = holder.getView(R.id.tv_time);
        TextView tvDistance = holder.getView(R.id.tv_distance);

        //评分标记显示
        boolean hasThirtyYears = false;//是否有30年老店标签
        boolean hasTwentyYears = false;//是否有20年老店标签
        boolean hasTenYears = false;//是否有10年老店标签
        boolean hasStoreMark = false;//是否有门店标记
        // Next free child of llTags for a service badge; badges fill those children left to right,
        // in the order their projects appear.
        int serviceTagIndex = 0;//显示标签ImageView的顺序

        Glide.with(mContext).load(item.storeImage).into(ivStore);
        tvName.setText(item.storeName);
        // A score of "0.0" is treated the same as a missing one and shows 暂无评分.
        if (!TextUtils.isEmpty(item.score) && !item.score.equals("0.0")) {
            //评分
            tvScore.setText(item.score + "分");
        } else {
            tvScore.setText("暂无评分");
        }
        if (TextUtils.isEmpty(item.openingHours)) {
            tvTime.setText("营业时间 暂无");
        } else {
            tvTime.setText("营业时间 " + item.openingHours);
        }
        if (TextUtils.isEmpty(item.distance)) {
            tvDistance.setText("暂无");
        } else {
            // The distance is shown as given with "km" appended, e.g. "2.3" becomes "2.3km".
            tvDistance.setText((item.distance) + "km");
        }
        // certificationProjects must be non-null for the loop below. Year and store-mark projects
        // only set flags, while each of the three service projects takes the next llTags slot.
        LinearLayoutCompat llTags = holder.getView(R.id.ll_tags);
        //服务标记显示
        for (String project : item.certificationProjects) {
            if (project.equals("听友认证")) {
                hasStoreMark = true;
            } else if (project.equals("10年老店")) {
                hasTenYears = true;
            } else if (project.equals("20年老店")) {
                hasTwentyYears = true;
            } else if (project.equals("30年老店")) {
                hasThirtyYears = true;
            } else if (project.equals("大牌直营")) {
                // Each service badge needs an ImageView child at serviceTagIndex in llTags, and
                // the cleanup below assumes three such slots.
                ImageView imageView = (ImageView) llTags.getChildAt(serviceTagIndex);
                imageView.setImageResource(R.drawable.store_tags_big);
                imageView.setVisibility(View.VISIBLE);
                serviceTagIndex++;
            } else if (project.equals("金牌服务")) {
                ImageView imageView = (ImageView) llTags.getChildAt(serviceTagIndex);
                imageView.setImageResource(R.drawable.store_tags_gold);
                imageView.setVisibility(View.VISIBLE);
                serviceTagIndex++;
            } else if (project.equals("一流设备")) {
                ImageView imageView = (ImageView) llTags.getChildAt(serviceTagIndex);
                imageView.setImageResource(R.drawable.store_tags_device);
                imageView.setVisibility(View.VISIBLE);
                serviceTagIndex++;
            }
        }
        //30年老店是优先显示的
        ImageView imgYearBg = holder.getImage(R.id.img_year_bg1);
        TextView txYears = holder.getText(R.id.tx_years);
        // When several year badges are present, the longest wins: 30 over 20 over 10, and the
        // others are ignored.
        if (hasThirtyYears) {
            imgYearBg.setImageResource(R.drawable.ico_thirty_logo);
            imgYearBg.setVisibility(View.VISIBLE);
            txYears.setVisibility(View.VISIBLE);
            txYears.setText("30年老店");
            txYears.setBackgroundResource(R.drawable.ico_thirty_bg);
        } else if (hasTwentyYears) {
            imgYearBg.setImageResource(R.drawable.ico_twenty_logo1);
            imgYearBg.setVisibility(View.VISIBLE);
            txYears.setVisibility(View.VISIBLE);
            txYears.setText("20年老店");
            txYears.setBackgroundResource(R.drawable.ico_twenty_bg1);
        } else if (hasTenYears) {
            imgYearBg.setImageResource(R.drawable.ico_ten_logo);
            imgYearBg.setVisibility(View.VISIBLE);
            txYears.setVisibility(View.VISIBLE);
            txYears.setText("10年老店");
            txYears.setBackgroundResource(R.drawable.ico_ten_bg);
        } else {
            imgYearBg.setVisibility(View.GONE);
            txYears.setVisibility(View.GONE);
        }
        if (hasStoreMark) {
            //设置门店标记可见
            holder.getImage(R.id.img_store_tag).setVisibility(View.VISIBLE);
        } else {
            //隐藏门店标记
            holder.getImage(R.id.img_store_tag).setVisibility(View.GONE);
        }
        //隐藏剩下的所有标签
        if (serviceTagIndex < 3) {
            // Example: projects [金牌服务, 听友认证, 一流设备] fill slot 0 with the gold badge and slot 1 with
            // the device badge. They leave serviceTagIndex at 2, so this loop hides slot 2, while
            // the store mark is shown.
            for (int i = serviceTagIndex; i < 3; i++) {
                ImageView imageView = (ImageView) llTags.getChildAt(i);
                imageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示门店标签
     */
    private void showTags(CommonHolder holder, StoreResponse.DataBean item) {
        // All three tag views are hidden first, then storeTags fills them in order and entries
        // past the third are skipped. A null storeTags leaves all three hidden.
        ItemStoreBinding binding = ItemStoreBinding.bind(holder.itemView);
        binding.txTag1.setVisibility(View.GONE);
        binding.txTag2.setVisibility(View.GONE);
        binding.txTag3.setVisibility(View.GONE);
        if (item.storeTags != null) {
            for (int i = 0; i < item.storeTags.size(); i++) {
                if (i == 0) {
                    binding.txTag1.setText(item.storeTags.get(i));
                    binding.txTag1.setVisibility(View.VISIBLE);
                } else if (i == 1) {
                    binding.txTag2.setText(item.storeTags.get(i));
                    binding.txTag2.setVisibility(View.VISIBLE);
                } else if (i == 2) {
                    binding.txTag3.setText(item.storeTags.get(i));
                    binding.txTag3.setVisibility(View.VISIBLE);
                }
            }
        }
        // llService is shown only for storeType 1.
        if (item.storeType == 1) {
            binding.llService.setVisibility(View.VISIBLE);
        } else {
            binding.llService.setVisibility(View.GONE);
        }
    }
}
