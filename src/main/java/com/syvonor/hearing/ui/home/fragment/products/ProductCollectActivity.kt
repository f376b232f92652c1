/*
 * Shows the user's collected products in a list, with category chips to filter them, an edit mode
 * for selecting items, and a way to remove selected items after confirmation. initView builds the
 * list and click handlers and registers observers before it requests the data. Each collections
 * result refills dataList, rebuilds the chips and resets the filter. Confirming a removal calls
 * cancelSpuCollect, and its result triggers a fresh load. selectCount, allState and selectedTypes
 * are shared by the adapter callback, the chip listeners and the select-all button, and must stay
 * in step with the adapter's current data.
 */
package com.syvonor.hearing.ui.home.fragment.products

import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.CheckBox
import androidx.activity.viewModels
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import cn.ralvefen.commonlibrary.utils.rv_tool.RecyclerViewUtil
import com.blankj.utilcode.util.ActivityUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.commonlibrary.dialog.dpToPx
import com.syvonor.commonlibrary.dialog.getEndDrawable
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.adapter.ProductCollectAdapter
import com.syvonor.hearing.adapter.ProductCollectInterface
import com.syvonor.hearing.base.BaseNewActivity
import com.syvonor.hearing.extend.showBottomToastShort
import com.syvonor.hearing.response.SpuItem
import com.syvonor.hearing.util.DecorViewDialogHelper
import com.syvonor.hearing.util.text.getTypeface
import com.syvonor.hearing.util.text.withColor
import com.syvonor.hearing.view.dialog.DialogConfirmationNewView
import com.syvonor.hearing.view.dialog.DialogConfirmationNewViewBean
import com.syvonor.hearing.view.dialog.DialogConfirmationNewViewInterface
import com.syvonor.hearing.viewmodel.ProductCollectViewModel
import com.tencent.mmkv.MMKV
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityProductCollectBinding
import uni.UNIBC9BF5E.databinding.CheckboxProductCollectBinding

class ProductCollectActivity : BaseNewActivity<ActivityProductCollectBinding>() {


    private val model: ProductCollectViewModel by viewModels()
    /**
     * Read once when the activity is created, so every load and removal uses this value.
     */
    private val uid: String =  MMKV.defaultMMKV().getString("UID", "")!!
    private val dataList = mutableListOf<SpuItem>()
    private val categoryNameList = mutableListOf<String>()
    private var isEdit = false
    /**
     * Caches the select-all icon state so changeAllSelectState can skip redundant updates. Because
     * it starts false, a first call with false leaves the icon as the layout defines it.
     */
    private var allState= false
    private var mAdapter: ProductCollectAdapter?= null
    /**
     * Counts selected items among the adapter's current (possibly filtered) data. It is compared
     * with itemCount to decide the select-all icon.
     */
    private var selectCount = 0
    private val selectedTypes = mutableListOf<String>()
    private var mDelDialog: DialogConfirmationNewView ?= null

    companion object {
        fun startProductCollectActivity(){
            ActivityUtils.startActivity(bundleOf(),ProductCollectActivity::class.java )
        }
    }

    override fun getViewBinding(): ActivityProductCollectBinding {
        return ActivityProductCollectBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setViewMarginTopBarStatue(binding.bar)
        initViewDetail()
        initClick()
        addObserves()
        initData()
    }

    private fun addObserves() {
        model.getSpuCollectionsData.observe(this) {
            // The chips are rebuilt unchecked below, so the old category filter is dropped along
            // with them.
            selectedTypes.clear()
            dataList.clear()
            dataList.addAll(it.spuList.toMutableList())
            categoryNameList.clear()
            // Items without a category get no chip, but they still show when no chip is checked.
            val categoryNames = dataList.mapNotNull { it.categoryName }

            // 去重后加入 categoryNameList
            categoryNameList.addAll(categoryNames.distinct())

            initTopView(categoryNameList)
            // Hands dataList back to the adapter, because a chip filter may have replaced the
            // adapter's list with a filtered copy.
            mAdapter?.setNewInstance(dataList)
            mAdapter?.notifyDataSetChanged()
            selectCount = dataList.count { it.isSelect }
            changeAllSelectState(false)
        }

        model.cancelSpuCollectData.observe(this){
            // After a removal, the full list is reloaded. This also resets chips, filter and
            // selection through the observer above.
            model.getSpuCollections(uid)
        }
    }

    private fun initTopView(categoryNameList: List<String>) {
        binding.linearLayoutCompat.removeAllViews()
        categoryNameList.forEach {
            val checkbox = CheckboxProductCollectBinding.inflate(layoutInflater)
            checkbox.checkBox.text = it
            // Styles the chip as unchecked before the listener is attached, so building chips does
            // not trigger filtering.
            changeRbtnState(checkbox.checkBox)
            checkbox.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                changeRbtnState(buttonView as CheckBox,isChecked)
                // The text read here is still the category name, because changeRbtnState only
                // recolours it with a span.
                rBtnDetail(isChecked,(buttonView).text.toString())
            }


            val params = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(dpToPx(9), 0, dpToPx(9), 0)
            }

            checkbox.checkBox.layoutParams = params

            binding.linearLayoutCompat.addView(checkbox.checkBox)
        }
    }

    private fun initData() {
        model.getSpuCollections(uid)

    }

    private fun initClick() {
        binding.txAllSelect.setOnGlobalSingleClickListener {
            // Acts only on the visible, filtered items. For example, with 3 visible and 2
            // selected, 2 != 3, so all 3 are selected and selectCount becomes 3.
            if(selectCount == mAdapter!!.itemCount){   //全选
                mAdapter!!.data.forEach {
                    it.isSelect = false
                }
                selectCount = 0
                changeAllSelectState(false)
            }else{
                mAdapter!!.data.forEach {
                    it.isSelect = true
                }
                selectCount = mAdapter!!.itemCount
                changeAllSelectState(true)
            }
            mAdapter?.notifyDataSetChanged()
        }

        binding.mbtnDel.setOnGlobalSingleClickListener {
            // An empty selection reaches showDelDialog with no item and no ids, so it shows a
            // toast instead of a dialog.
            var selectedItems = mAdapter!!.data.filter {
                it.isSelect
            }
            showDelDialog(null,selectedItems.map { it.spuId!!.toInt() })
        }

        binding.bar.setOnTitleBarListener(object : OnTitleBarListener{

            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }

            override fun onRightClick(titleBar: TitleBar) {
                // The title's right text and the bottom bar follow this flag. The adapter also
                // receives it so rows can show selection controls.
                isEdit = !isEdit
                changeEditState(isEdit)
            }
        })

    }

    private fun rBtnDetail(isChecked: Boolean, categoryName: String) {
        // Checked categories combine as "any of". For example, with A and B checked, items in A or
        // B show. Unchecking the last chip shows the whole list again.
        if(isChecked) selectedTypes.add(categoryName) else selectedTypes.remove(categoryName)

        val list= if (selectedTypes.isNotEmpty()) {
            // filter keeps the same SpuItem objects, so isSelect marks survive switching filters
            // and are recounted below.
            model.getSpuCollectionsData.value?.spuList?.filter {
                selectedTypes.contains(it.categoryName)
            } ?: emptyList()
        } else {
            model.getSpuCollectionsData.value?.spuList ?: emptyList()
        }

        mAdapter?.setNewInstance(list.toMutableList())
        selectCount = mAdapter?.data?.count { it.isSelect } ?: 0
        // An empty filtered result gives 0 == 0, which shows the all-selected icon.
        changeAllSelectState(selectCount == mAdapter!!.itemCount)

    }

    private fun changeEditState(edit: Boolean) {
        binding.bar.setRightTitle ( if (edit) "保存" else "编辑" )
        binding.conBottom.visibility = if(edit) View.VISIBLE else View.GONE
        mAdapter?.let {
            it.isEdit = edit
            it.notifyDataSetChanged()
        }


    }

    private fun initViewDetail() {
        initRecyclerView()

    }

    private fun initRecyclerView() {
        val recyclerView = binding.recyclerView
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        RecyclerViewUtil.addSpace(recyclerView,layoutManager,dpToPx(9))
        mAdapter = ProductCollectAdapter(dataList)
        mAdapter!!.mInterface = (object : ProductCollectInterface{
            override fun changeSelect(isSelect: Boolean) {
                // Keeps the count in step one toggle at a time. For example, with 4 items and 3
                // selected, checking one more gives 4 == 4, and the icon switches to selected.
                if(isSelect) selectCount++ else selectCount--
                changeAllSelectState(selectCount ==  mAdapter!!.itemCount)
            }

            override fun delSpu(
                item: SpuItem,
                adapterPosition: Int
            ) {
               // Passing only the item (no id list) makes the dialog name that product.
               showDelDialog(item)
            }

        })
        recyclerView.adapter = mAdapter
    }

    /**
     * 显示删除的弹框
     */
    private fun showDelDialog(item: SpuItem?=null,mSpuIds: List<Int> = emptyList()){
        // A non-empty id list takes precedence (batch removal). Otherwise the single item's id is
        // used and its name goes into the message.
        if(item == null && mSpuIds.isEmpty()){
            showBottomToastShort("请选择要删除的收藏")
            return
        }
        var spuIds = mSpuIds
        var content=""
        if(spuIds.isEmpty()){
            spuIds = listOf(item?.spuId!!.toInt())
            content = "是否要移除" + (item?.spuName?:"")
        }else{
            content = "是否要移除这些收藏"
        }
        val dialogBean = DialogConfirmationNewViewBean(
            content=content,
        )
        // A new dialog is created on every call and replaces the stored reference. Its callbacks
        // capture this call's spuIds.
        mDelDialog = DialogConfirmationNewView(this, bean = dialogBean)
        mDelDialog!!.mInterface = (object : DialogConfirmationNewViewInterface{

            override fun onCancleClick() {
                DecorViewDialogHelper.removeDialog(this@ProductCollectActivity,mDelDialog!!)
            }

            override fun onOkClick() {
                DecorViewDialogHelper.removeDialog(this@ProductCollectActivity,mDelDialog!!)
                // The dialog is dismissed first. The list refresh then comes from the
                // cancelSpuCollectData observer.
                model.cancelSpuCollect(uid,spuIds)
            }
        })
        DecorViewDialogHelper.showCustomDialog(this,mDelDialog!!)

    }

    /**
     * 选中和不选中状态
     * */
    private fun changeRbtnState(rBtn: CheckBox, isChecked: Boolean = false) {
        // Rebuilds the text from its plain string each time, so colour spans do not pile up across
        // toggles. Weight 700 marks the checked chip and 400 the unchecked one.
        if(isChecked){
            rBtn.setBackgroundResource(R.drawable.rbtn_250_stroke1)
            val mStyledText = SpannableStringBuilder()

            mStyledText.append(
                SpannableString(rBtn.text.toString()).withColor(
                    R.color.color_ffff9840
                )
            )
            rBtn.typeface = getTypeface(700)
            rBtn.text = mStyledText

        }else{
            rBtn.setBackgroundResource(R.drawable.rbtn_250_1)
            val mStyledText = SpannableStringBuilder()
            mStyledText.append(
                SpannableString(rBtn.text.toString()).withColor(
                    R.color.color_FF383838
                )
            )
            rBtn.typeface = getTypeface(400)
            rBtn.text = mStyledText
        }
    }


    private fun changeAllSelectState(allSelected: Boolean=false){
        // allState is updated only after the drawable is set, so it always mirrors the icon
        // currently shown.
        if(allState == allSelected) return
        if(allSelected){
            val drawable: Drawable? = getEndDrawable(this, R.drawable.ico_right_rect_select,16f)
            // The icon goes in the start (left) slot, even though the helper used to build it is
            // getEndDrawable.
            binding.txAllSelect.setCompoundDrawables(drawable, null, null, null)
        }else{
            val drawable: Drawable? = getEndDrawable(this, R.drawable.ico_right_rect_unselect,16f)
            binding.txAllSelect.setCompoundDrawables(drawable, null, null, null)
        }
        allState = allSelected
    }

}
