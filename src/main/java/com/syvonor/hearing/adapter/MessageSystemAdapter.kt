/*
 * Renders the system-message list as message cards plus a footer row whose text appears once no
 * more pages remain. Each row's view type picks its binder in convert. A card shows title, time,
 * an outcome line and content. Its detail button opens a follow-up screen chosen by the title
 * text; for store-application results the choice also depends on real-name status and whether
 * cached application data exists. The owner sets hasMoreData as paging ends, and the footer reads
 * it when bound.
 */
package com.syvonor.hearing.adapter

import androidx.core.view.isVisible
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvonor.commonlibrary.dialog.formatDisplayTime
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.response.GetSystemInfoListResponse
import com.syvonor.hearing.ui.message.InformResultActivity
import com.syvonor.hearing.ui.store.ReviewProcessActivity
import com.syvonor.hearing.ui.store.Settled1Activity
import com.syvonor.hearing.util.DataCacheUtils
import com.syvonor.hearing.util.UserInfoManager
import me.jessyan.autosize.utils.LogUtils
import androidx.core.os.bundleOf
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ItemMessageSystemBinding
import uni.UNIBC9BF5E.databinding.ViewNoMoreBinding

/**
 * The base adapter picks each row's layout from the type the item itself reports, so items must
 * report one of the two types registered in init.
 */
class MessageSystemAdapter(data: MutableList<GetSystemInfoListResponse>) :
    BaseMultiItemQuickAdapter<GetSystemInfoListResponse, BaseViewHolder>(data) {

    private var TYPE_NO_DATA = 0
    private val TYPE_NORMAL = 1

    /**
     * Read only when the footer is bound, so a change shows only after that row is rebound.
     */
    @JvmField var hasMoreData = true
    fun setHasMoreData(hasMoreData: Boolean) {
        this.hasMoreData = hasMoreData
    }

    /**
     * Created on first use, which is the first detail click on a store-application message.
     */
    internal val mDataCacheUtils: DataCacheUtils by lazy {
        DataCacheUtils()
    }

    init {
        addItemType(TYPE_NO_DATA, R.layout.view_no_more)
        addItemType(TYPE_NORMAL, R.layout.item_message_system)
    }

    override fun convert(holder: BaseViewHolder, item: GetSystemInfoListResponse) {
        when (holder.itemViewType) {
            TYPE_NO_DATA -> {
                bindNoDataView(holder)
            }

            TYPE_NORMAL -> {
                bindNormalData(holder, item)
            }
        }
    }

    private fun bindNormalData(holder: BaseViewHolder, item: GetSystemInfoListResponse) {
        val itemBinding = ItemMessageSystemBinding.bind(holder.itemView)
        itemBinding.rootMain.setBackgroundResource(R.color.white)
        itemBinding.txTitle.text = item.title ?: ""
        itemBinding.txTime.text = item.createTime?.formatDisplayTime() ?: ""
        // Only status 1 counts as approved; any other value, null included, shows the rejected
        // label, so status 2 reads as rejected.
        val result = when (item.processStatus) {
            1 -> {
                "已通过"
            }

            else -> {
                "已驳回"
            }
        }
        itemBinding.txResult.text = "处理结果：${result}"
        itemBinding.txMark.text = item.content ?: ""

        // A report notice opens InformResultActivity with 1 and whether the status is 1; titles
        // containing neither checked phrase make the click do nothing.
        itemBinding.txDetail.setOnGlobalSingleClickListener {
            if (item.title?.contains("门店入驻申请结果") == true) {
                //门店入驻申请结果
                if (!LogUtils.isDebug()) {
                    val info = UserInfoManager.getUserInfo()
                    if (info != null) {
                        if (info.result.realNameVerified == 0) {
                            ToastUtils.showLong(context.getString(R.string.go_real_name_confirm))
                            return@setOnGlobalSingleClickListener
                        }

                    }
                }

                // With no cached application data, Settled1Activity opens with the store id as a
                // string, null when none is stored; otherwise the review-progress screen opens.
                if (mDataCacheUtils.getApplyInfo() == null) {
                    //没有缓存数据
                    ActivityUtils.startActivity(
                        bundleOf(
                            "storeId" to UserInfoManager.getStoreId()?.toString()
                        ), Settled1Activity::class.java
                    )
                } else {
                    ActivityUtils.startActivity(bundleOf(), ReviewProcessActivity::class.java)
                }

            } else if (item.title?.contains("举报通知") == true) {
                //举报通知
                InformResultActivity.startInformResultActivity(
                    1,
                    item.processStatus == 1
                )
            }


        }
    }

    private fun bindNoDataView(holder: BaseViewHolder) {
        val noMoreBinding = ViewNoMoreBinding.bind(holder.itemView)
        // Hidden while more pages may load; shown once hasMoreData is false.
        noMoreBinding.tx.isVisible = !hasMoreData
    }
}
