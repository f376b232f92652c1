/*
 * Lets the user pick up to three brands from a list that GetBrandsPresenter loads. Each pick
 * appears as a removable button in llParent, and new brands can be saved through
 * AddBannerPresenter. The selection goes back to the caller as an activity result. selectList, the
 * buttons in llParent and the adapter's check marks are kept in step by the adapter callbacks,
 * addTag and gonGetBrands. onCreate runs the keyboard listener setup, then initView (which creates
 * the adapter), then initData, which can restore tags and request brands. A global layout listener
 * detects the keyboard, shows a spacer in the second-last list item and scrolls that item into
 * view.
 */
package com.syvonor.hearing.ui.business.detailinfo

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Space
import android.widget.TextView
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.syvonor.hearing.base.BaseRecyclerAdapter
import cn.ralvefen.commonlibrary.utils.rv_tool.RecyclerViewUtil

import com.blankj.utilcode.util.ToastUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.adapter.SaleAdapter
import com.syvonor.hearing.base.BaseActivity
import com.syvonor.hearing.presenter.AddBannerPresenter
import com.syvonor.hearing.presenter.GetBrandsPresenter
import com.syvonor.hearing.request.AddBannerRequest
import com.syvonor.hearing.response.AddBannerResponse
import com.syvonor.hearing.util.TextViewUtil

import net.sourceforge.pinyin4j.PinyinHelper

import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivitySaleBinding

class SaleActivity : BaseActivity(), GetBrandsPresenter.Callback, AddBannerPresenter.Callback {

    /**
     * Holds the picked brands in insertion order and is returned as "selectSaleList". The
     * three-item cap is enforced in the adapter's select callback, not by the list's initial
     * capacity.
     */
    private val selectList: ArrayList<String> = ArrayList(3)

    /**
     * editText and space come from the second-last item's holder and are looked up only while
     * editText is null, so later calls reuse the first views found.
     */
    private var editText: EditText? = null
    private var space: Space? = null

    private lateinit var mGetBrandsPresenter: GetBrandsPresenter
    private lateinit var mSaleAdapter: SaleAdapter
    private lateinit var binding: ActivitySaleBinding
    /**
     * Remembers the name sent with the latest saveBrand call so onSaveBrand can append it to the
     * adapter. Each new request overwrites it.
     */
    private var tmpAddBannerName:String?=null

    private var rootView: View? = null
    /**
     * keyboardHeight is recomputed on every layout pass. keyboardVisible makes the spacer toggle
     * and scroll run only when the state actually changes.
     */
    private var keyboardHeight = 0
    private var keyboardVisible = false
    private var mAddBannerPresenter: AddBannerPresenter?=null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivitySaleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The title bar's right view is set to the normal_73dp height and pinned to the end,
        // centred vertically.
        val rightView = binding.bar.rightView
        val layoutParams = binding.bar.rightView.layoutParams as FrameLayout.LayoutParams
        layoutParams.height = resources.getDimensionPixelSize(cn.garnotia.commonsize.R.dimen.normal_73dp)
        layoutParams.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        rightView.layoutParams = layoutParams

        setupKeyboardListener()


        initView()
        initData()

        // Because the activity draws edge to edge, R.id.main is padded by the system bar insets so
        // its content stays clear of them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    private fun setupKeyboardListener() {
        rootView = findViewById<View>(android.R.id.content)
        // The listener fires on every layout pass, including ones not caused by the keyboard, so
        // it compares heights each time. For example, a root 2000 px tall with the visible frame
        // ending at 1200 gives 800, which is above the 300 px threshold, so the keyboard counts as
        // shown.
        rootView?.viewTreeObserver?.addOnGlobalLayoutListener {
            val rect = Rect()
            rootView?.getWindowVisibleDisplayFrame(rect)
            Log.d("SaleActivity","rect.bottom=${rect.bottom}")
            val screenHeight = rootView!!.height
            // 计算键盘高度
            keyboardHeight = screenHeight - rect.bottom


            // 键盘可见判断逻辑（假设键盘高度超过屏幕高度的15%）
            if (keyboardHeight > screenHeight * 0.15) {
                // The spacer and scroll run once per appearance of the keyboard, not on every
                // layout pass while it stays open.
                if (!keyboardVisible) {
                    Log.d("SaleActivity","Visible keyboardHeight=${keyboardHeight}")
                    keyboardVisible = true
                    toggleSpaceVisibility(true)  // 显示Space
                    scrollToSecondLastItem()
                }
            } else {
                if (keyboardVisible) {
                    Log.d("SaleActivity","inVisible keyboardHeight=${keyboardHeight}")
                    keyboardVisible = false
                    toggleSpaceVisibility(false) // 隐藏Space
                }
            }
        }

    }

    /**
     * Targets position itemCount - 2, so a list with fewer than two items is left alone. If that
     * item is not laid out, its holder is null, space stays null and nothing toggles.
     */
    private fun toggleSpaceVisibility(show: Boolean) {
        binding.recyclerView.adapter?.let { adapter ->
            val position = adapter.itemCount - 2
            if (position >= 0) {
                if (editText == null) {
                    binding.recyclerView.findViewHolderForAdapterPosition(position)?.let { holder ->
                        (holder as? BaseRecyclerAdapter.CommonHolder)?.let { holder ->
                            (holder.getView(R.id.space) as? Space)?.let { sp ->
                                space = sp
                            }
                            (holder.getView(R.id.ed_content) as? EditText)?.let { ed ->
                                editText = ed
                            }
                        }
                    }
                }

                space?.let { sp ->
                    sp.visibility = if (show) View.VISIBLE else View.GONE
                }
            }
        }
    }

    /**
     * Returns the edit text's on-screen bottom minus keyboardHeight. For example, a bottom at 1500
     * with an 800 px keyboard gives 700.
     */
    private fun calculateScrollOffset(editText: EditText): Int {
        val keyboardTop = getKeyboardTop()
        val editTextBottom = getEditTextAbsoluteBottom(editText)
        Log.d("SaleActivity","editTextBottom=${editTextBottom}")
        val location = IntArray(2)
        binding.recyclerView.getLocationOnScreen(location)
        val interval = editTextBottom - keyboardHeight
        Log.d("SaleActivity","距离：${interval}")
        return interval

    }

    /**
     * When the keyboard is up, the bottom of the visible display frame is the screen Y where the
     * keyboard begins.
     */
    fun getKeyboardTop(): Int {
        val rect = Rect()
        binding.recyclerView.getWindowVisibleDisplayFrame(rect)
        return rect.bottom //键盘顶部的Y坐标
    }

    /**
     * For example, a view whose top is at 900 and which is 120 tall gives 1020.
     */
    fun getEditTextAbsoluteBottom(editText: EditText): Int {
        val location = IntArray(2)
        editText.getLocationOnScreen(location)
        return location[1] + editText.height // 屏幕坐标系中的底部Y坐标
    }

    /**
     * The scroll is posted through editText, so if no edit text has been cached, no scroll
     * happens. The 100 ms delay lets the layout that shows the spacer happen first. The item's top
     * then lands 580 px below the list's top edge.
     */
    private fun scrollToSecondLastItem() {
        binding.recyclerView.adapter?.let { adapter ->
            val position = adapter.itemCount - 2
            val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
            // 确保位置有效
            if (position >= 0) {
                editText?.postDelayed({
                    layoutManager.scrollToPositionWithOffset(position, 580)

                }, 100)


            }
        }
    }

    private fun initView() {
        TextViewUtil.setTextViewFirstRed(binding.txTip1)
        // The first callback toggles a brand. It returns true only when the brand was added. It
        // returns false when the brand was removed or when three are already picked, and in that
        // case a centred toast is shown.
        mSaleAdapter = SaleAdapter({ brand->

            if (selectList.contains(brand)){
                selectList.remove(brand)
                for (i in 0 until binding.llParent.childCount){
                   // The cast relies on llParent holding only the buttons that addTag inflates.
                   // The loop removes only the first button whose text matches.
                   val btn = binding.llParent.getChildAt(i) as AppCompatButton
                    if (btn.text.toString()==brand){
                        binding.llParent.removeView(btn)
                        break
                    }
                }
                false
            }else{
                if (selectList.size!=3){
                    selectList.add(brand)
                    addTag(brand)
                    true
                }else{
                    ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER,0,0).show(getString(R.string.add_three_limit))
                    false
                }

            }
        },{
            // The presenter is created and bound on the first save request and then reused.
            // onDestroy unbinds it only if it was created.
            if (mAddBannerPresenter==null){
                mAddBannerPresenter= AddBannerPresenter()
                mAddBannerPresenter!!.bindView(this)
            }
            tmpAddBannerName = it
            mAddBannerPresenter!!.saveBrand(AddBannerRequest(name = it, firstLetter = getNameFirst(it)))

        },{position->
            binding.recyclerView.scrollToPosition(position)
        },{position,editText->
        })

        // Adds a normal_25dp gap between items through RecyclerViewUtil.
        RecyclerViewUtil.addSpace(binding.recyclerView,
            binding.recyclerView.layoutManager as LinearLayoutManager,
            resources.getDimensionPixelSize(cn.garnotia.commonsize.R.dimen.normal_25dp))


        binding.recyclerView.adapter = mSaleAdapter
        binding.bar.setOnTitleBarListener(object : OnTitleBarListener{
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }

            override fun onRightClick(titleBar: TitleBar?) {
                // The right button returns the selection with RESULT_SALE_CODE. The left button
                // finishes without setting a result.
                setResult(BusinessInfoManagerFragment.RESULT_SALE_CODE,Intent().apply {
                    putStringArrayListExtra("selectSaleList",selectList)
                })
                finish()
            }

        })

    }

    /**
     * Tapping the tag removes the brand from selectList, removes the button and unchecks the
     * adapter item, which keeps all three in step.
     */
    private fun addTag(brand: String) {
        val btn = layoutInflater.inflate(R.layout.layout_btn_del,binding.llParent,false) as AppCompatButton
        btn.text = brand
        btn.setOnGlobalSingleClickListener {
            selectList.remove(brand)
            binding.llParent.removeView(btn)
            mSaleAdapter.setItemUnCheck(brand)
        }
        binding.llParent.addView(btn)
    }

    /**
     * Builds the firstLetter field for AddBannerRequest. "Apple" gives "A", and a name that starts
     * with a basic CJK ideograph gives the uppercase first letter of its first pinyin reading. A
     * name such as "3M" or an empty name gives "".
     */
    private fun getNameFirst(name:String): String {
        if (name.isEmpty()) return "" // 处理空字符串

        val firstChar = name[0]
        return when {
            firstChar.toString().matches(Regex("[\\u4E00-\\u9FA5]")) ->
                // 中文处理：使用 pinyin4j 获取拼音首字母
                PinyinHelper.toHanyuPinyinStringArray(firstChar)?.firstOrNull()?.let {
                    it.first().uppercaseChar().toString() // 取拼音首字母并大写
                } ?: ""

            firstChar.isLetter() ->
                // 英文处理：直接取首字母并转为大写
                firstChar.uppercaseChar().toString()

            else -> "" // 其他情况返回空
        }
    }

    /**
     * The earlier selection is restored and its tags are rebuilt before brands are requested, so
     * gonGetBrands can mark them checked. The incoming list is added without applying the
     * three-item cap.
     */
    private fun initData() {
        val bundle = intent.extras
        bundle?.let {
           val list = bundle.getStringArrayList("selectSaleList")
            list?.let { brands->
                selectList.addAll(brands)
                for (brand in brands){
                    Log.d("SaleActivity",brand)
                    addTag(brand)
                }
            }
        }


        mGetBrandsPresenter = GetBrandsPresenter()
        mGetBrandsPresenter.bindView(this)
        mGetBrandsPresenter.getBrands()
    }

    override fun onDestroy() {

        // Always set in initData, which onCreate calls.
        mGetBrandsPresenter.unBindView()
        mAddBannerPresenter?.unBindView()
        super.onDestroy()
    }

    override fun onRequestBegin(presenter: Any?, request: Any?) {

    }

    override fun onRequestFinish(presenter: Any?, request: Any?) {

    }

    override fun onFail(presenter: Any?, msg: String?, request: Any?) {

    }

    /**
     * The adapter's data is replaced first. The checks for brands already in selectList are then
     * applied to the new data.
     */
    override fun gonGetBrands(data: List<String>) {
        mSaleAdapter.setNewData(
            data.toMutableList()
        )
        if (selectList.isNotEmpty()){
            mSaleAdapter.setItemsCheck(selectList)
        }
    }

    override fun onSaveBrand(data: AddBannerResponse) {
        // Appends the last requested name only if one was recorded.
        if (tmpAddBannerName!=null) mSaleAdapter.addData(tmpAddBannerName!!)
    }

    /**
     * Shows the toast centred. If its view is a TextView, any compound drawables are cleared
     * first. If that raises an exception, show is never reached.
     */
    fun showCenteredToast(context: Context, message: String, duration: Int = Toast.LENGTH_LONG) {
        // 创建 Toast 并设置居中
        Toast.makeText(context, message, duration).apply {
            // 设置 Toast 居中显示
            setGravity(Gravity.CENTER, 0, 0)

            try {
                view?.let { v ->
                    if (v is TextView) {
                        // 清除可能存在的图标
                        val drawables = v.compoundDrawablesRelative
                        drawables.forEach { drawable ->
                            drawable?.let {
                                v.setCompoundDrawablesRelative(null, null, null, null)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // 出现异常时不显示 Toast
                return
            }


            // 显示 Toast
            show()
        }
    }
}
