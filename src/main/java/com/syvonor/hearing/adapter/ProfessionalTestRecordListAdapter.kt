/*
 * Binds each GetAudiogramListByUserIdResponse to one row of item_professional_test_record_list,
 * showing nickname, formatted time, left and right ear ratings, and a mask icon per ear.
 */
package com.syvonor.hearing.adapter

import android.text.SpannableString
import android.text.SpannableStringBuilder
import androidx.core.view.isVisible
import com.syvonor.commonlibrary.dialog.formatTimeDisplayGreen
import com.syvonor.hearing.base.BaseRecyclerAdapter
import com.syvonor.hearing.response.GetAudiogramListByUserIdResponse
import com.syvonor.hearing.util.text.withType
import uni.UNIBC9BF5E.R

class ProfessionalTestRecordListAdapter
    : BaseRecyclerAdapter<GetAudiogramListByUserIdResponse>() {

    override fun onBindViewHolder(
        holder: CommonHolder,
        position: Int
    ) {
        val item = getItem(position)
        holder.getText(R.id.tx_name).text = item.nickName ?: ""
        // A null createTime gives null text, which leaves the time view empty.
        holder.getText(R.id.tx_time).text = item.createTime?.formatTimeDisplayGreen()
        // Each rating is turned into text and styled with withType(500) before it is set, so the
        // view gets a span-styled string.
        holder.getText(R.id.tx_left_value).text = SpannableStringBuilder()
            .append(SpannableString(item.leftEarRating.toString()).withType(500))
        holder.getText(R.id.tx_right_value).text = SpannableStringBuilder()
            .append(SpannableString(item.rightEarRating.toString()).withType(500))

        // Comparing with true treats null as false, so an icon shows only for an explicit true.
        // Setting visibility both ways also clears any state left by a recycled row.
        holder.getImage(R.id.imgLeftMask).isVisible = item.leftEarMaskedDetection == true
        holder.getImage(R.id.imgRightMask).isVisible = item.rightEarMaskedDetection == true

    }

    override fun getItemLayoutId(viewType: Int): Int = R.layout.item_professional_test_record_list
}
