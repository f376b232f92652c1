/*
 * Binds fit-technician entries from a store-detail response into item_group rows: name, rounded
 * photo, a score line and a self-introduction.
 */
package com.syvonor.hearing.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.syvonor.hearing.base.BaseRecyclerAdapter;
import com.syvonor.hearing.response.StoreDetailResponse;
import com.syvonor.hearing.util.DataExpendsKt;

import uni.UNIBC9BF5E.R;

public class GroupAdapter extends BaseRecyclerAdapter<StoreDetailResponse.DataBean.FitTechniciansBean> {

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_group;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        StoreDetailResponse.DataBean.FitTechniciansBean item = getItem(position);
        TextView tvName = holder.getView(R.id.name);
        TextView tvScore = holder.getView(R.id.scoreAndOther);
        TextView tvDescription = holder.getView(R.id.description);
        ImageView imageView = holder.getView(R.id.iv);

        tvName.setText(item.fitTechnicianName);
        // Glide loads the photo URL into the ImageView with corners rounded by a 10-pixel radius.
        Glide.with(holder.itemView).load(item.fitTechnicianPhoto)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                .into(imageView);
        // certificateLevel is turned into a display name by the Kotlin helper before it is shown.
        String certificateLevel = DataExpendsKt.certificateLevelToLevelName(item.certificateLevel);
        // Example: score 4.5 and years 8 give "评分：4.5 | <level name> | 从业8年"; string concatenation
        // prints a null field as "null".
        tvScore.setText("评分：" + item.fitTechnicianScore + " | " + certificateLevel + " | 从业" + item.years + "年");
        tvDescription.setText("个人简介：" + item.selfIntroduction);
    }

}
