/*
 * Shows a list of product comparison records and lets the user open, share, select and delete
 * them. The "type" extra picks the mode: 1 and 3 ask the view model to load the record list, any
 * other value parses ProfessionalRecord1Activity.compareDatas, and 3 also turns an item click into
 * a share message and disables editing. The view model's LiveData drives the edit mode, select-all
 * state and removals, and each observer updates the adapter. Selection changes go through
 * isSelectAllState, and deletions go through showDelDialog and then removeCompareRecord. EventBus
 * is registered in initView and unregistered in onDestroy, so the two subscribers can reload the
 * list or close the screen.
 */
package com.syvonor.hearing.ui.home.fragment.products

import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ActivityUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.commonlibrary.dialog.getEndDrawable
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.adapter.ProductCompareRecordAdapter
import com.syvonor.hearing.adapter.ProductCompareRecordInterface
import com.syvonor.hearing.base.BaseNewActivity
import com.syvonor.hearing.event.CompleteCompareEvent
import com.syvonor.hearing.event.MessageSendEvent
import com.syvonor.hearing.event.UpdateProductCompareDetailEvent
import com.syvonor.hearing.extend.showBottomToastShort
import com.syvonor.hearing.request.ShareRequest
import com.syvonor.hearing.response.GetCompareRecordListResponse
import com.syvonor.hearing.ui.home.fragment.listenercheck.record.ProfessionalRecord1Activity
import com.syvonor.hearing.util.share.AppRoutes
import com.syvonor.hearing.util.share.MessageType
import com.syvonor.hearing.view.MaterialConfirmationDialog
import com.syvonor.hearing.viewmodel.BooleanData
import com.syvonor.hearing.viewmodel.ProductCompareRecordViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityProductCompareRecordBinding

class ProductCompareRecordActivity : BaseNewActivity<ActivityProductCompareRecordBinding>() {

  /**
   * Read from the extras and only passed on to the detail screen.
   */
  private var hearingArchivesId: String? = null
  /**
   * Mirrors the icon set by changeAllSelectState; the select-all button posts its negation.
   */
  private var isSelectAll = false
  var mProductCompareRecordAdapter: ProductCompareRecordAdapter? = null
  /**
   * Defaults to 1 when the extra is absent; it is read in initData, which runs before initClick
   * and observeData, so both see the final value.
   */
  private var type = 1
  private val viewModel: ProductCompareRecordViewModel by viewModels()


  override fun getViewBinding(): ActivityProductCompareRecordBinding {
    return ActivityProductCompareRecordBinding.inflate(layoutInflater)
  }

  override fun initView() {
    setViewMarginTopBarStatue(binding.bar)
    EventBus.getDefault().register(this)
    mProductCompareRecordAdapter =
      ProductCompareRecordAdapter(object : ProductCompareRecordInterface {
        override fun itemClick(value: GetCompareRecordListResponse) {
          if (type == 3) {
            //分享产品对比详情
            val spuCompareList =
              if (value.spuCompareDetailVoList == null) ""
              else value.spuCompareDetailVoList?.map { it.spuName ?: ""
              }?.filter { it.isNotEmpty() }?.joinToString(",") ?: ""
            EventBus.getDefault().post(
              MessageSendEvent(
                ShareRequest(
                  "对比详情",
                  spuCompareList,
                  AppRoutes.PRODUCT_COMPARE_RECORD.linkType,
                  AppRoutes.PRODUCT_COMPARE_RECORD.withId(value.spuCompareId!!),
                  id = value.spuCompareId!!
                ), MessageType.Link.valueStr
              )
            )
            finish()
          } else {
            ProductCompareDetailActivity.startProductCompareDetailActivity(
              value.spuCompareId ?: "",
              hearingArchivesId = hearingArchivesId
            )
          }


        }

        override fun selectClick() {
          // An empty list makes all() return true, so the icon shows as selected when no items
          // remain.
          changeAllSelectState(mProductCompareRecordAdapter?.data?.all { it.isSelect } ?: false)
        }

        override fun delClick(bindingAdapterPosition: Int) {
          showDelDialog(bindingAdapterPosition)
        }
      })
    binding.recyclerView.adapter = mProductCompareRecordAdapter
    initData()
    initClick()
    observeData()
  }


  private fun observeData() {
    viewModel.editState.observe(this) {
      mProductCompareRecordAdapter!!.changeEdit(it)
      if (type != 3) {
        // The right title text and the completeLayout visibility switch together; in type 3 the
        // bar is left as initClick set it.
        binding.bar.setRightTitle(if (it) {
          binding.completeLayout.visibility = View.VISIBLE
          "完成"
        } else {
          binding.completeLayout.visibility = View.GONE
          "编辑"
        })
      }
    }
    viewModel.removeCompareRecordState.observe(this) {
      if (it.state) {
        // A non-empty removeSelectListTmp holds exactly the ids just sent for removal, so rows are
        // dropped by id; otherwise rows are dropped by their selection flag.
        if (viewModel.removeSelectListTmp.size != 0) {
          mProductCompareRecordAdapter?.setNewData(mProductCompareRecordAdapter?.data?.filter {
            !viewModel
              .removeSelectListTmp.contains(it.spuCompareId)
          })
        } else {
          mProductCompareRecordAdapter?.setNewData(mProductCompareRecordAdapter?.data?.filter { !it.isSelect }?.toMutableList())
        }
        // Resetting select-all through the LiveData makes the observer below clear every remaining
        // item's flag and the icon.
        viewModel.isSelectAllState().postValue(BooleanData(false))
      }
    }
    viewModel.dataList.observe(this) {
      mProductCompareRecordAdapter!!.setNewData(it)
    }
    viewModel.isSelectAllState().observe(this) {
      changeAllSelectState(it.state)
      // Pushes the select-all state onto every row, unlike changeAllSelectState, which only
      // updates the icon and flag.
      mProductCompareRecordAdapter!!.apply {
        data.forEach { item -> item.isSelect = it.state }
        notifyDataSetChanged()
      }
    }
    viewModel.removeSpuRecommendByIdsData.observe(this) {
      if (it.state) {
        mProductCompareRecordAdapter!!.apply {
          // Removes selected rows from the adapter's list in place and then redraws the whole
          // list.
          data.removeAll { item -> item.isSelect }
          notifyDataSetChanged()
        }
      }
    }
  }

  private fun changeAllSelectState(state: Boolean) {
    if (state) {
      val drawable =
        getEndDrawable(this, R.drawable.ico_right_rect_select, 16f)
      binding.txAllSelect.setCompoundDrawables(drawable, null, null, null)
      isSelectAll = true
    } else {
      val drawable =
        getEndDrawable(this, R.drawable.ico_right_rect_unselect, 16f)
      binding.txAllSelect.setCompoundDrawables(drawable, null, null, null)
      isSelectAll = false
    }
  }

  private fun initData() {
    intent.extras?.let {
      type = it.getInt("type", 1)
      hearingArchivesId = it.getString("hearingArchivesId")
    }
    when (type) {
      1, 3 -> {
        viewModel.getCompareRecordList()
      }

      else -> {
        // Force-unwrapped, so non-1/3 types rely on ProfessionalRecord1Activity having filled
        // compareDatas first.
        viewModel.parseData(ProfessionalRecord1Activity.compareDatas!!)
      }
    }
  }

  private fun initClick() {
    binding.bar.apply {
      if (type == 3) {
        // An empty right title hides the edit action in share mode; onRightClick checks type too.
        this.setRightTitle("")
      }
      setOnTitleBarListener(object : OnTitleBarListener {
        override fun onLeftClick(titleBar: TitleBar?) {
          finish()
        }

        override fun onRightClick(titleBar: TitleBar?) {
          //编辑按钮
          if (type != 3) {
            viewModel.changEditState()
          }
        }
      })
    }
    binding.txAllSelect.setOnGlobalSingleClickListener {
      //全选按钮
      viewModel.isSelectAllState().postValue(BooleanData(!isSelectAll))
    }
    binding.mbtnDel.setOnGlobalSingleClickListener {
      //删除按钮
      var count = 0
      // Counting stops at two: with three rows selected the loop breaks at the second, count is 2
      // and moreSelect is true, which only changes the dialog wording.
      var moreSelect = false
      for (item in mProductCompareRecordAdapter!!.data) {
        if (item.isSelect) count++
        if (count > 1) {
          moreSelect = true
          break
        }
      }
      // With nothing selected a toast is shown and no dialog opens.
      if (count == 0) {
        showBottomToastShort("请选择你要删除的记录")
        return@setOnGlobalSingleClickListener
      }
      showDelDialog(isMore = moreSelect)
    }
  }

  //删除记录
  fun removeCompareRecord(spuCompareId: String? = null) {
    // With no id, the ids of selected non-title rows are collected; with an id, only that one is
    // used. Either way removeSelectListTmp is refilled with the same ids so the removal observer
    // filters those rows out.
    val spuCompareIds = ArrayList<String>()
    if (spuCompareId == null) {
      viewModel.removeSelectListTmp.clear()
      //创建需要删除的集合
      mProductCompareRecordAdapter!!.data.forEach {
        if (!it.isTitle && it.isSelect) {
          it.spuCompareId?.let { id ->
            spuCompareIds.add(id)
            viewModel.removeSelectListTmp.add(id)
          }
        }
      }
    } else {
      spuCompareIds.add(spuCompareId)
      viewModel.removeSelectListTmp.clear()
      viewModel.removeSelectListTmp.add(spuCompareId)
    }
    viewModel.removeCompareRecord(spuCompareIds)
  }

  fun showDelDialog(adapterPosition: Int? = null, isMore: Boolean = false) {
    // A null adapterPosition means a batch delete of the current selection; otherwise the row at
    // that position is deleted by its id.
    MaterialConfirmationDialog.Builder(this)
      .setTitle("是否要删除${if (isMore) "这些" else "此"}对比记录？")
      .setNegativeButton("取消") {}
      .setPositiveButton("确定") {
        if (adapterPosition == null) removeCompareRecord()
        else mProductCompareRecordAdapter!!.getItem(adapterPosition).spuCompareId?.let { removeCompareRecord(it) }
      }
      .setCancelableOutside(true)
      .build()
      .showDialog(this)
  }

  /**
   * Reloads using the same type branches as initData.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun refreshData(event: UpdateProductCompareDetailEvent) {
    //刷新列表
    when (type) {
      1, 3 -> {
        viewModel.getCompareRecordList()
      }

      else -> {
        viewModel.parseData(ProfessionalRecord1Activity.compareDatas!!)
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun finishActivity(event: CompleteCompareEvent) {
    // Any CompleteCompareEvent closes this screen, whatever its type.
    finish()
  }

  override fun onDestroy() {
    // Unregisters before super.onDestroy so no event reaches a destroyed activity.
    EventBus.getDefault().unregister(this)
    super.onDestroy()
  }

  companion object {
    fun startProductCompareRecordActivity(
      type: Int = 1,
      hearingArchivesId: String? = null
    ) {
      // The bundle keys match the ones initData reads back.
      ActivityUtils.startActivity(
        bundleOf("type" to type, "hearingArchivesId" to hearingArchivesId),
        ProductCompareRecordActivity::class.java
      )
    }
  }
}
