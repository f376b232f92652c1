/*
 * Lists places with name and address, and colors the first place in each name where the word set
 * through setLightWord appears.
 */
package com.syvonor.hearing.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.syvonor.hearing.base.BaseRecyclerAdapter;
import com.syvonor.hearing.response.HistoryAndLocationBean;

import uni.UNIBC9BF5E.R;

public class SearchWithMapAdapter extends BaseRecyclerAdapter<HistoryAndLocationBean> {

    //要点亮的文字
    private String lightWord = "";

    public void setLightWord(String lightWord) {
        // Does not notify the adapter, so rows already bound keep their old highlight until they
        // are rebound.
        this.lightWord = lightWord;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_search_with_map;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        HistoryAndLocationBean item = getItem(position);
        TextView tvName = holder.getView(R.id.name);
        TextView tvAddress = holder.getView(R.id.address);
        tvAddress.setText(item.address);
        SpannableString spannableString = new SpannableString(item.name);
        // Example: name "助听器中心" with lightWord "中心" gives start 3 and end 5, so characters 3–4 are
        // colored; later matches stay plain.
        int startIndex = item.name.indexOf(lightWord);
        if (startIndex != -1) {
            int endIndex = startIndex + lightWord.length();
            //设置选中文字颜色
            int highlightColor = Color.parseColor("#FF9840"); // RGB格式颜色值
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(highlightColor);
            // EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text inserted at either edge
            // of the span.
            spannableString.setSpan(colorSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvName.setText(spannableString);
    }
}
