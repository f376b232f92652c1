/*
 * Binds technician cards. Each card is rounded and shows a photo, name, introduction and a
 * formatted info line, plus a status badge and a delete icon that depend on isUser. In the user
 * view only the first badge shows and the delete icon is hidden. Otherwise certificateStatus picks
 * the badge, and tapping delete hands the technician id to the hosting FitTechnicianActivity.
 */
package com.syvonor.hearing.adapter

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.commonlibrary.dialog.setRadioCorner
import com.syvonor.hearing.base.BaseRecyclerAdapter
import com.syvonor.hearing.response.Technician
import com.syvonor.hearing.ui.business.fit_technician.FitTechnicianActivity
import com.syvonor.hearing.util.certificateLevelToLevelName
import uni.UNIBC9BF5E.R

class FitTechnicianAdapter(private val context: Context, private val isUser: Boolean) :
    BaseRecyclerAdapter<Technician>() {
    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_fit_technician_manage
    }


    override fun onBindViewHolder(holder: CommonHolder, position: Int) {
        val item = getItem(position)
        val layMain = holder.getView<View>(R.id.lay_main)
        layMain.setRadioCorner(cn.garnotia.commonsize.R.dimen.normal_28dp)
        // Both badges are hidden first on every bind because RecyclerView reuses holders; at most
        // one is then shown again.
        val txState2 = holder.getText(R.id.tx_state2).apply { visibility = View.GONE }
        val txState1 = holder.getText(R.id.tx_state1).apply { visibility = View.GONE }

        if (isUser) {
            txState1.setRadioCorner(cn.garnotia.commonsize.R.dimen.normal_6dp)
            txState1.visibility = View.VISIBLE
        } else {
            // Status 1 shows the first badge. Status 2 shows the second badge in color_FF5733 with
            // "被驳回". Any other value shows the second badge in color_ffff9840 with "审核中".
            when (item.certificateStatus) {
                1 -> {
                    txState1.setRadioCorner(cn.garnotia.commonsize.R.dimen.normal_6dp)
                    txState1.visibility = View.VISIBLE
                }

                2 -> {
                    txState2.visibility = View.VISIBLE
                    txState2.setTextColor(txState2.resources.getColor(R.color.color_FF5733))
                    txState2.text = "被驳回"
                }

                else -> {
                    txState2.visibility = View.VISIBLE
                    txState2.setTextColor(txState2.resources.getColor(R.color.color_ffff9840))
                    txState2.text = "审核中"
                }
            }
        }

        // Photo, name and introduction are written only when the field is non-null.
        item.fitTechnicianPhoto?.let {
            val image = holder.getImage(R.id.img_icon)
            Glide.with(image.context).load(it).into(image)
        }

        item.fitTechnicianName?.let {
            holder.getText(R.id.tx_name).let { tv ->
                tv.text = tv.context.getString(R.string.name, it)
            }
        }

        item.selfIntroduction?.let {
            holder.getText(R.id.tx_introduction).text = "个人简介：$it"
        }

        // The score is formatted with one decimal, so 4.26 gives "4.3"; a null score shows "暂无".
        // The certificate level goes through certificateLevelToLevelName before filling the
        // technician_info template.
        holder.getText(R.id.tx_info).text = holder.resource.getString(
            R.string.technician_info,
            item.fitTechnicianScore?.let { score -> String.format("%.1f", score.toDouble()) } ?: "暂无",
            certificateLevelToLevelName(item.certificateLevel),
            item.years?.toString()
        )

        holder.getImage(R.id.img_del).let {
            if (isUser) {
                it.visibility = View.GONE
            } else {
                // The id is passed only when it is non-null. The holder's context is cast to
                // FitTechnicianActivity, so the non-user mode needs that activity as host.
                it.setOnGlobalSingleClickListener {
                    item.id?.let { id ->
                        (holder.context as FitTechnicianActivity).delFitTechnician(id)
                    }
                }
            }
        }

    }
}
