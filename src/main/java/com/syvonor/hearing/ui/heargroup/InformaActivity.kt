/*
 * Drives a report form: the screen reads a target id and category from its launch extras, lets the
 * user pick a reason in a DialogInform, type up to totalLength characters of detail and attach
 * photos, then submits everything through AddReportPresenter. Two flags, selectState from the
 * reason dialog and contentState from the text watcher, feed changemBtnState, which enables the
 * submit button only when both are true. Photo uploads come back through onUploadSuccess, which
 * appends each uploaded path to the adapter. A successful submit opens HearGroupInformBackActivity
 * and closes this screen.
 */
package com.syvonor.hearing.ui.heargroup

import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import cn.ralvefen.commonlibrary.utils.rv_tool.RecyclerViewUtil
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.commonlibrary.dialog.dpToPx
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.commonlibrary.dialog.setRadioCorner
import com.syvonor.hearing.adapter.AddAuthenticationAdater
import com.syvonor.hearing.base.BaseNewActivity
import com.syvonor.hearing.bean.PhotoManagerBean
import com.syvonor.hearing.presenter.AddReportPresenter
import com.syvonor.hearing.presenter.GetReportReasonPresenter
import com.syvonor.hearing.request.AddReportRequest
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.response.baseresponse.BaseResultResponse
import com.syvonor.hearing.util.DecorViewDialogHelper
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.TextViewUtil
import com.syvonor.hearing.view.dialog.DialogInform
import com.syvonor.hearing.view.dialog.DialogInformInterface
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityInformaBinding

class InformaActivity : BaseNewActivity<ActivityInformaBinding>(),
    GetReportReasonPresenter.Callback, AddReportPresenter.Callback {
    /**
     * Read from the "id" extra in initData and sent with the report and to DialogInform, so it
     * must be set before the reason dialog opens.
     */
    private var mId: String? = null

    private var mAdapter: AddAuthenticationAdater? = null
    /**
     * True once the reason dialog returns a non-empty reason.
     */
    private var selectState = false
    /**
     * True while the content is non-empty and within totalLength.
     */
    private var contentState = false

    /**
     * initData overwrites this default from the extras, where a missing key yields 0.
     */
    private var cateId = 1


    //获取举报原因
    private val mGetReportReasonPresenter: GetReportReasonPresenter = GetReportReasonPresenter()

    private var askType = 0


    //举报弹窗
    private var mDialogInform: DialogInform? = null

    private var mAddReportPresenter: AddReportPresenter? = null

    private var dataList = ArrayList<String>()

    private val totalLength = 200

    companion object {

        /**
         * Writes both values under the "id" and "cateId" keys that initData reads back.
         */
        fun startInformaActivity(mid: String, cateId: Int = 1) {
            ActivityUtils.startActivity(bundleOf("id" to mid, "cateId" to cateId), InformaActivity::class.java)
        }
    }

    override fun getViewBinding(): ActivityInformaBinding {
        setNeedUploadPicture(true)

        return ActivityInformaBinding.inflate(layoutInflater)
    }

    override fun initView() {

        binding.txSelect.setRadioCorner(dpToPx(6).toFloat())

        TextViewUtil.setTextViewFirstRed(binding.txSelect, "*请选择举报原因")




        binding.etContent.setRadioCorner(dpToPx(6).toFloat())

        TextViewUtil.setEditTextHintFirstRed(binding.etContent, binding.etContent.hint.toString())

        // Caps the text at totalLength by trimming each insert to the room that is left.
        binding.etContent.filters = arrayOf(object : InputFilter {
            private var lastLength = 0

            override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                //不让输入框的字数超过totalLength
                val keep: Int = totalLength - (dest?.length ?: 0) + (dend - dstart)
                // keep is totalLength minus the current length plus the span being replaced: with
                // 195 characters, pasting 8 gives 200 - 195 + 0 = 5, fewer than 8, so only the
                // first 5 are inserted with a toast; with 200 already present keep is 0, the
                // insert is dropped and no toast shows.
                return if (keep <= 0) {
                    //输入框未满时才提示
                    if ((dest?.length ?: 0) < totalLength) {
                        ToastUtils.showShort("最多只能输入" + totalLength + "个字")
                    }
                    ""
                } else if (keep >= end - start) {
                    null
                } else if (keep > 0) {
                    ToastUtils.showShort("最多只能输入" + totalLength + "个字")
                    source?.subSequence(start, start + keep)
                } else {
                    ToastUtils.showShort("最多只能输入" + totalLength + "个字")
                    ""
                }
            }
        })

        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs after each edit, including ones the filter trimmed, so the counter and
            // contentState follow the final text; reaching exactly totalLength also shows the
            // limit toast.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    contentState = s.isNotEmpty() && s.length <= totalLength
                    binding.txNum.text = "${s.length}/${totalLength}"
                    if (s.length >= totalLength) {
                        ToastUtils.showShort("最多只能输入" + totalLength + "个字")
                    }
                } else {
                    contentState = false
                    binding.txNum.text = "0/${totalLength}"
                }

                changemBtnState()

            }
        })



        initTopBar()


        RecyclerViewUtil.addSpace(
            binding.recyclerView,
            binding.recyclerView.layoutManager as GridLayoutManager,
            binding.recyclerView.resources.getDimensionPixelSize(cn.garnotia.commonsize.R.dimen.normal_22dp),
            binding.recyclerView.resources.getDimensionPixelSize(cn.garnotia.commonsize.R.dimen.normal_14dp)
        )
        //显示图片
        val imagePicker = getImagePicker()
        // The 3 matches the "/3" count that onUploadSuccess shows in txTip1; the non-null
        // assertion needs the base class to supply an image picker.
        mAdapter = AddAuthenticationAdater(this, imagePicker!!, 3)


        binding.recyclerView.adapter = mAdapter
        // Must run before initClick so mId is set before any click can open the reason dialog.
        initData()

        initClick()

        // Both flags start false, so this call gives the button its disabled look if the layout
        // left it enabled.
        changemBtnState()

    }

    private fun initData() {
        // The non-null assertion on extras means the screen must be started with a bundle, as
        // startInformaActivity does.
        mId = intent.extras!!.getString("id")
        cateId = intent.extras!!.getInt("cateId")
        mGetReportReasonPresenter.bindView(this)
        mGetReportReasonPresenter.getReportReason()
    }

    private fun initClick() {

        binding.txSelect.setOnGlobalSingleClickListener {
            showInformDialog("")
        }

        // The presenter is created and bound on the first submit only; the request carries the
        // shown reason text, the id, the uploaded photos (empty without an adapter) and the typed
        // content.
        binding.mbtn.setOnGlobalSingleClickListener {
            if (mAddReportPresenter == null) {

                mAddReportPresenter = AddReportPresenter()
                mAddReportPresenter!!.bindView(this)
            }
            mAddReportPresenter!!.addReport(
                AddReportRequest(
                    binding.txSelect.text.toString(),
                    mId,
                    mAdapter?.getListPhotos() ?: listOf(),
                    binding.etContent.text.toString(),
                    cateId
                )
            )

        }

    }


    private fun showInformDialog(content: String) {
        // Built once: content and mId are taken only at that first build, and later clicks show
        // the same instance.
        if (mDialogInform == null) {
            mDialogInform =
                DialogInform(this, mId!!, content, object : DialogInformInterface {

                    override fun onInformSuccessClick() {
                        DecorViewDialogHelper.removeDialog(this@InformaActivity, mDialogInform!!)
                    }

                    // Putting the reason into txSelect makes it the reason text sent on submit.
                    override fun onReasonSelected(reason: String) {

                        binding.txSelect.text = reason
                        selectState = reason.isNotEmpty()

                        changemBtnState()
                    }

                }, type = 2)
        }
        DecorViewDialogHelper.showCustomDialog(this, mDialogInform!!)
    }


    private fun changemBtnState() {
        val enabled = selectState && contentState
        // Colors and enabled state change only when the desired state differs.
        if (enabled != binding.mbtn.isEnabled) {
            binding.mbtn.isEnabled = enabled
            if (enabled) {

                binding.mbtn.setTextColor(getColor(R.color.white))
                binding.mbtn.backgroundTintList =
                    ColorStateList.valueOf(getColor(R.color.color_ffff9840))

            } else {

                binding.mbtn.setTextColor(getColor(R.color.color_ff8a8a8a))
                binding.mbtn.backgroundTintList =
                    ColorStateList.valueOf(getColor(R.color.color_fff3f4f9))

            }
        }

    }

    private fun initTopBar() {

        setViewMarginTopBarStatue(binding.bar)

        binding.bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }
        })
    }

    /**
     * On an OK code the server result becomes photoPath beside the adapter's selected Uri and the
     * tip shows the new count; otherwise the server message is shown. The loading dialog closes
     * either way.
     */
    override fun onUploadSuccess(data: BaseResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode()) {
            mAdapter?.let {
                var bean = PhotoManagerBean()

                bean.photoUri = it.selectUri
                bean.photoPath = data.result.toString()

                it.addData(bean)
                binding.txTip1.text = "辅助材料（${it.data.size}/3）"

            }

        } else {
            ToastUtils.showLong(data.msg)
        }
        dismissLoadingDialog()
    }

    override fun onAddReportSuccess(data: BaseResponse) {
        // Either status code counts as success; on any other the message is toasted and the form
        // stays open.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            HearGroupInformBackActivity.startHearGroupInformBackActivity()
            finish()
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    override fun onDestroy() {
        // The add presenter exists only if a submit was attempted.
        mGetReportReasonPresenter.unBindView()
        mAddReportPresenter?.unBindView()
        super.onDestroy()
    }

    override fun onGetReportReasonSuccess(data: BaseResultResponse<List<String>>) {
    }
}
