/*
 * Shows a product list filled by one of two server queries, by keyword or by a filter request, and
 * opens the product detail screen when a row is tapped. Each presenter is created on first use,
 * bound to this activity as its callback, and unbound in onDestroy. mRequest holds the current
 * filter. It starts from the Intent extra, is handed to the filter dialog when the dialog opens,
 * and is replaced by the dialog's result. Both success callbacks handle a response the same way,
 * replacing the adapter data and toggling the empty-state text.
 */
package com.syvonor.hearing.ui.home.fragment.products

import android.os.Build
import android.view.View
import android.view.inputmethod.EditorInfo
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.commonlibrary.dialog.updateStrokeColor
import com.syvonor.hearing.adapter.FitrateAdapter
import com.syvonor.hearing.base.BaseNewActivity
import com.syvonor.hearing.presenter.GetFilterSpuByKeywordPresenter
import com.syvonor.hearing.presenter.GetFilterSpuListPresenter
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.request.GetFilterSpuListRequest
import com.syvonor.hearing.response.FiterateResponse
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.view.FilterateDialog
import com.syvonor.hearing.view.FilterateInterface
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityFiltrateBinding

class FiltrateActivity : BaseNewActivity<ActivityFiltrateBinding>(), GetFilterSpuByKeywordPresenter.Callback, GetFilterSpuListPresenter.Callback {
    private var mAdapter: FitrateAdapter? = null
    private var mGetFilterSpuByKeywordPresenter: GetFilterSpuByKeywordPresenter? = null
    var mGetFilterSpuListPresenter: GetFilterSpuListPresenter? = null
    var mRequest: GetFilterSpuListRequest? = null



    override fun getViewBinding(): ActivityFiltrateBinding {
        return ActivityFiltrateBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setViewMarginTopBarStatue(binding.bar)
        binding.edSearch.updateStrokeColor(R.color.color_FFF4F4F4, cn.garnotia.commonsize.R.dimen.normal_1dp, R.color.color_FFF4F4F4)
        val adapter = FitrateAdapter()
        // The row's modelId and id go to the detail screen, and a null id passes null rather than
        // a number.
        adapter.setOnItemClickListener { _, _, position ->
            ProductDetailActivity.startProductDetailActivity(
                adapter.getItem(position).modelId,adapter.getItem(position).id?.toLong()
            )
        }
        mAdapter = adapter
        binding.recyclerView.adapter = adapter
        // initData runs after the adapter is attached, so mAdapter is already set before any list
        // request can report back.
        initData()
        initClick()
    }

    private fun initData() {
        // The list presenter is created here only when the Intent carried extras; otherwise it is
        // created when a filter is first chosen.
        if (intent.extras != null) {
            // From API 33 the typed overload is used; on older versions the result is cast with
            // as?, which yields null if the extra is absent or of another type.
            mRequest =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("GetFilterSpuListRequest", GetFilterSpuListRequest::class.java)
            }else{
                intent.getSerializableExtra("GetFilterSpuListRequest") as? GetFilterSpuListRequest
            }
            if(mGetFilterSpuListPresenter==null){
                mGetFilterSpuListPresenter = GetFilterSpuListPresenter()
                mGetFilterSpuListPresenter!!.bindView(this)
            }
            // With no usable request in the extra, nothing is sent, mRequest stays null, and the
            // list stays empty until a search or filter is made.
            mRequest?.let {
                mGetFilterSpuListPresenter?.getFilterSpuList(it)
            }

        }
    }

    private fun initClick() {
        binding.txSearch.setOnGlobalSingleClickListener {
            val keyword = binding.edSearch.text.toString()
            // Only an empty field is rejected; whitespace-only text still counts as a keyword and
            // is sent.
            if(keyword.isNotEmpty()) {
                performSearch(keyword)
            }else{
                ToastUtils.showShort("请输入搜索内容")
            }
        }

        binding.bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }

            override fun onRightClick(titleBar: TitleBar?) {
                // The current filter, which is null if none has been chosen yet, is passed to the
                // dialog.
                val dialog = FilterateDialog(this@FiltrateActivity, mRequest = mRequest)
                dialog.mInterface = object : FilterateInterface {
                    override fun onResult(request: GetFilterSpuListRequest) {
                        // The chosen filter is stored so the next dialog opening receives it.
                        mRequest = request
                        if(mGetFilterSpuListPresenter==null){
                            mGetFilterSpuListPresenter = GetFilterSpuListPresenter()
                            mGetFilterSpuListPresenter!!.bindView(this@FiltrateActivity)
                        }
                        mGetFilterSpuListPresenter?.getFilterSpuList(request)
                    }
                }
                dialog.show(supportFragmentManager, "FilterateDialog")
            }
        })

        binding.edSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (binding.edSearch.text.toString().isNotEmpty()) {
                    performSearch(binding.edSearch.text.toString())
                }else{
                    ToastUtils.showShort("请输入搜索内容")
                }
                true
            } else {
                false
            }
        }


        binding.txAdd.setOnGlobalSingleClickListener {
            ActivityUtils.startActivity(AddProductActivity::class.java)
        }
    }

    /**
     * The keyword is wrapped in a BaseRequest, and the keyboard is hidden once the request has
     * been issued.
     */
    private fun performSearch(content: String) {
        if(mGetFilterSpuByKeywordPresenter==null){
            mGetFilterSpuByKeywordPresenter = GetFilterSpuByKeywordPresenter()
            mGetFilterSpuByKeywordPresenter!!.bindView(this)
        }
        mGetFilterSpuByKeywordPresenter?.getFilterSpuByKeyword(BaseRequest(content))
        hideKeyboard(this)
    }

    override fun onDestroy() {
        // Either presenter may still be null if its query was never used, hence the safe calls.
        mGetFilterSpuByKeywordPresenter?.unBindView()
        mGetFilterSpuListPresenter?.unBindView()
        super.onDestroy()
    }

    override fun onGetFilterSpuByKeywordSuccess(response:FiterateResponse) {
        // A code matching either of the two HttpStatus codes counts as success. If data is null,
        // the empty text shows, but the adapter keeps the rows from the previous query. For
        // example, three items show three rows with the text hidden, while an empty list clears
        // the rows and shows the text. Any other code only shows the server's msg.
        if(response.code==HttpStatus.HTTP_STATUS_OK.getCode() || response.code ==HttpStatus.HTTP_STATUS_200.getCode()){
            response.data?.let{
            mAdapter?.setNewData(it)
            binding.txNothing.visibility = if(it.isNotEmpty()) View.GONE else View.VISIBLE
            }?:let{
                binding.txNothing.visibility = View.VISIBLE
            }
        }else {
            ToastUtils.showShort(response.msg)
        }
    }
    /**
     * Handles a filter response exactly as onGetFilterSpuByKeywordSuccess handles a keyword
     * response.
     */
    override fun onGetFilterSpuListSuccess(response:FiterateResponse) {
        if(response.code==HttpStatus.HTTP_STATUS_OK.getCode() || response.code ==HttpStatus.HTTP_STATUS_200.getCode()){
            response.data?.let{
            mAdapter?.setNewData(it)
            binding.txNothing.visibility = if(it.isNotEmpty()) View.GONE else View.VISIBLE
            }?:let{
                binding.txNothing.visibility = View.VISIBLE
            }
        }else {
            ToastUtils.showShort(response.msg)
        }
    }

    /**
     * Failure, begin and finish callbacks do nothing, so a failed request leaves the list and
     * empty text unchanged and shows no message.
     */
    override fun onFail(presenter: Any?, msg: String?, request: Any?) {
    }

    override fun onRequestBegin(presenter: Any?, request: Any?) {
    }

    override fun onRequestFinish(presenter: Any?, request: Any?) {
    }

}
