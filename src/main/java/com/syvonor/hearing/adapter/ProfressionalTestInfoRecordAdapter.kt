/*
 * Builds the rows of a hearing-test record list: each row shows a styled name line, a multi-line
 * summary of the record, a selection marker, and delete and edit buttons. Row clicks keep one
 * selected adapter position in currentSelectPosition and refresh only the old and new rows, so the
 * marker is redrawn on rebind. Delete asks for confirmation first, then passes the row's position
 * and initialValuationId to delClick; edit passes the position and the whole item to editClick.
 */
package com.syvonor.hearing.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ToastUtils
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.commonlibrary.dialog.setRadioCorner
import com.syvonor.hearing.base.BaseRecyclerAdapter
import com.syvonor.hearing.response.GetHearingSyncListResponse
import com.syvonor.hearing.util.getAgeStype
import com.syvonor.hearing.util.getBetterEarName2
import com.syvonor.hearing.util.getHearingLossCause
import com.syvonor.hearing.util.getHearingReduceTime
import com.syvonor.hearing.util.getSex
import com.syvonor.hearing.util.getSymptoms2
import com.syvonor.hearing.view.MaterialConfirmationDialog
import uni.UNIBC9BF5E.R

/**
 * The owner supplies delClick and editClick, and they get the holder's current absolute position,
 * which is read when the click happens, not when the row was bound.
 */
class ProfressionalTestInfoRecordAdapter(private val mContext: Context,
                                         private val delClick: (position: Int, valuationId: Int) -> Unit,
                                         private val editClick: (position: Int, item: GetHearingSyncListResponse) -> Unit
) : BaseRecyclerAdapter<GetHearingSyncListResponse>() {
    //选中的位置
    var currentSelectPosition: Int? = null

    override fun onBindViewHolder(holder: BaseRecyclerAdapter.CommonHolder, position: Int) {
        val item = getItem(position)
        val rootView = holder.itemView
        rootView.setRadioCorner(cn.garnotia.commonsize.R.dimen.normal_35dp)
        rootView.setOnGlobalSingleClickListener {
            val lastPos = currentSelectPosition
            // Tapping an unselected row selects it and refreshes the old row and the new one.
            // Tapping the selected row again sets -1 and refreshes only that row, so nothing stays
            // selected.
            if (currentSelectPosition == null || holder.absoluteAdapterPosition != currentSelectPosition) {
                currentSelectPosition = holder.absoluteAdapterPosition
                // 取消之前选中的 item 的选中状态
                if (lastPos != null && lastPos != -1) {
                    notifyItemChanged(lastPos)
                }
                // 选中当前 item
                notifyItemChanged(currentSelectPosition!!)
            } else {
                currentSelectPosition = -1
                notifyItemChanged(lastPos!!)
            }
        }
        //名字
        val tx_name: TextView = holder.getText(R.id.tx_name)
        setNameTextViewString(tx_name, item)
        //内容
        val tx_content: TextView = holder.getText(R.id.tx_content)
        setContentString(tx_content, item)

        val imageView = holder.getImage(R.id.img_state)
        // While the field is null no image is set, so the layout's default stays. Once it is -1,
        // every bound row gets the gray marker.
        currentSelectPosition?.let { current ->
            if (current == holder.absoluteAdapterPosition) {
                imageView.setImageResource(R.drawable.ico_right2)
            } else {
                imageView.setImageResource(R.mipmap.re_gray)
            }
        }

        //删除
        val img_del_clikc: View = holder.getView(R.id.img_del_clikc)
        img_del_clikc.setOnGlobalSingleClickListener {
            MaterialConfirmationDialog.Builder(mContext)
                .setTitle("是否要删除此档案？")
                .setNegativeButton("取消") {
                }
                .setPositiveButton("确定") {
                    // The position is read when "确定" is pressed, so a row that moved after binding
                    // still reports where it is now. A null initialValuationId shows a toast and
                    // skips the callback.
                    item.initialValuationId?.let {
                        delClick.invoke(holder.absoluteAdapterPosition, it)
                    } ?: ToastUtils.showShort("initialValuationId数据为空")
                }
                .setCancelableOutside(true)
                .build().showDialog(mContext)
        }

        //编辑
        val img_ed_clikc: View = holder.getView(R.id.img_ed_clikc)
        img_ed_clikc.setOnGlobalSingleClickListener {
            editClick.invoke(holder.absoluteAdapterPosition, item)
        }

    }

    private fun setContentString(tx_content: TextView, item: GetHearingSyncListResponse) {
        val sb = StringBuilder()
        val hearingLossTime = "听力损失时间：" + getHearingReduceTime(item.hearingReduceTime) + "\n"
        val hearingLossCause = "听力损失原因：" + getHearingLossCause(item.hearingLossCause) + "\n"
        val betterEar = "较好耳：" + getBetterEarName2(item.betterEar) + "\n"
        val ill = item.isIll
        val isIll = "1.当前" + (if (ill != null && ill == 2) "未" else "") + "存在过敏、感冒或者双耳或鼻头感染\n"
        val inNoisy = item.isInNoisy
        val isInNoisy = "2.过去24小时" + (if (inNoisy != null && inNoisy == 2) "未" else "") + "曾处于高音量环境\n"
        val symptoms2 = getSymptoms2(item.symptoms)

        sb.append(hearingLossTime)
        sb.append(hearingLossCause)
        sb.append(betterEar)
        sb.append(isIll)
        sb.append(isInNoisy)

        sb.append("3.症状\n")
        val isTinnitus = item.isTinnitus
        // The tinnitus line goes under the "3.症状" heading, before the other symptom text, only
        // when isTinnitus is 1.
        if (null != isTinnitus && isTinnitus == 1) {
            sb.append("耳鸣\n")
        }

        sb.append(symptoms2)

        tx_content.text = sb.toString()
    }

    private fun setNameTextViewString(view: TextView, part: GetHearingSyncListResponse) {
        val age = part.ageGroup
        val ageName = age?.let { getAgeStype(it) } ?: ""
        val name = part.nickName ?: ""
        val sex = part.sex
        val sexName = sex?.let { getSex(it) } ?: ""

        // Missing name, sex or age become empty strings, but both two-space separators are always
        // kept.
        val content = "${name}  $sexName  $ageName"
        val index1 = content.indexOf("  ")
        // The search starts just after index1, so index2 finds the second separator. For name "A",
        // sex "男", age "X" the text is "A  男  X", index1 is 1 and index2 is 4.
        val index2 = content.indexOf("  ", index1 + 1)
        if (index1 != -1 && index2 != -1) {
            val spannableString = SpannableString(content)

            // 高亮颜色和字号
            val colorSpan = ForegroundColorSpan(
                ContextCompat.getColor(view.context, R.color.color_FF3377F4)
            )
            // With those numbers, colour covers indices 2 to 4, which is the space before "男" and
            // "男" itself.
            spannableString.setSpan(
                colorSpan,
                index1 + 1,
                index2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val sizeSpan = AbsoluteSizeSpan(
                16, // 实际sp值
                true       // 是否为sp单位
            )

            // The 16sp size runs from index1+1 to the end of the text, so the sex and the age are
            // enlarged and the name keeps the TextView's own size.
            spannableString.setSpan(
                sizeSpan, index1 + 1, content.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            view.text = spannableString
        } else {
            view.text = content
        }
    }

    /**
     * Every row uses the same layout, whatever the viewType.
     */
    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_info_recore
    }
}
