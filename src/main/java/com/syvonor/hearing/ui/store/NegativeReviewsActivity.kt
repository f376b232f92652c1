/*
 * Lets a user file an appeal against a store review with a reason and up to nine pictures, or view
 * an existing appeal and resubmit it when it was rejected. initView sets up the picture grid, text
 * counter, clicks, intent extras and view-model observers, in that order. mPictures feeds the
 * adapter and holds everything shown. Newly picked images are also tracked in selectedImages, and
 * pictures echoed from the server in mPathPictures and mPathImages. Submitting either waits for
 * the picture helper's upload callback or publishes at once, and publishData sends the reason and
 * the URL list through the view model.
 */
package com.syvonor.hearing.ui.store

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import cn.ralvefen.commonlibrary.utils.rv_tool.RecyclerViewUtil
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.commonlibrary.dialog.dpToPx
import com.syvonor.commonlibrary.dialog.formatDisplayTime
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.adapter.FeedbackImageAdapter
import com.syvonor.hearing.base.BaseNewActivity
import com.syvonor.hearing.util.GlideEngine
import com.syvonor.hearing.util.TextViewUtil
import com.syvonor.hearing.util.picture.PictureSelectUtil
import com.syvonor.hearing.util.picture.PictureSelectUtilInterface
import com.syvonor.hearing.viewmodel.NegativeReviewsViewModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityNegativeReviewsBinding

class NegativeReviewsActivity : BaseNewActivity<ActivityNegativeReviewsBinding>() {
    private var storeId: String? = null
    /**
     * For type 0 this comes from the intent extras; for type 1 it is overwritten from the loaded
     * appeal detail.
     */
    private var mEvaluateId: String? = null

    //    0 新建申诉
//    1 查看申诉详情
    private var type: Int = 0

    //    申诉id
    private var appealsId = 0

    //    申诉审核状态 （0:待审核 1:审核通过 2:已驳回）
    private var auditStatus: Int? = null

    /**
     * Set only when a submit found local pictures; uploadListImagesSucces publishes only while
     * this is true, so uploads finished before a submit send nothing.
     */
    private var waitingForPublish = false

    // 本次选择的图片，交给PictureSelectUtil使用
    private val selectedImages: MutableList<LocalMedia> = mutableListOf()

    //    当前展示的全部图片
    private val mPictures: MutableList<LocalMedia> = mutableListOf()
    /**
     * Server pictures of the loaded appeal, wrapped as LocalMedia; removeImage drops entries here
     * as the user deletes them.
     */
    private var mPathPictures: MutableList<LocalMedia> = mutableListOf()

    // 仅用于回显数据时处理 images 字段
    private var mPathImages: List<String> = listOf()

    private var mPictureSelectUtil: PictureSelectUtil? = null
    private var mPictureAdapter: FeedbackImageAdapter? = null
    private val model: NegativeReviewsViewModel by viewModels()
    private var isChange: Boolean? = null

    override fun getViewBinding(): ActivityNegativeReviewsBinding {
        return ActivityNegativeReviewsBinding.inflate(layoutInflater)
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        setViewMarginTopBarStatue(binding.bar)
        initPictureRecyclerView()
        initDetailView()
        initClick()
        initData()
        addObserves()
        changeBtnState()
    }

    private fun addObserves() {
        // Only hides the loading dialog when the emitted state is true.
        model.closeLoadingState.observe(this) { data -> if (data.state) dismissLoadingDialog() }
        model.addOrChangeState.observe(this) { isSubmitSuccess ->
            dismissLoadingDialog()
            if (isSubmitSuccess) {
                ToastUtils.showShort("成功提交")
            }
        }
        // The detail request is issued in initData before this observer is attached, so the
        // observer relies on the view model's stream to deliver the result afterwards.
        if (type == 1) {
            model.appealDetail.observe(this) { appealDetail ->
                when (appealDetail.auditStatus) {
                    0 ->{
                        binding.txState.setTextColor(getColor(R.color.color_ffff9840))
                        justShowDetail()
                    }
                    1 ->{
                        binding.txState.setTextColor(getColor(R.color.color_ff43cf7c))
                        justShowDetail()
                    }
                    // A rejected appeal (2) skips justShowDetail, so the reason, pictures and
                    // submit button stay editable for the re-appeal labelled in initData.
                    2 ->{
                        binding.txState.setTextColor(getColor(R.color.coloor_ffff5733))
                    }
                    else -> {
                        binding.txState.setTextColor(getColor(R.color.color_ffff9840))
                        justShowDetail()
                    }
                }
                // Kept so that publishData resubmits against the same review.
                mEvaluateId = appealDetail.evaluateId.toString()
                binding.edReason.setText(appealDetail.appealReason ?: "")
                if (appealDetail.remark.isNullOrEmpty()) {
                    binding.replyCon.visibility =View.GONE
                } else {
                    binding.replyCon.visibility =View.VISIBLE
                    binding.txReplyTime.text = appealDetail.updateTime?.formatDisplayTime().toString()
                    binding.txReply.text = appealDetail.remark.toString()
                }

                // Server images are wrapped as LocalMedia with their http address as realPath, so
                // handleFinalSubmit treats them as already uploaded.
                if (!appealDetail.storeAppealImageList.isNullOrEmpty()) {
                    // 仅用于回显数据时处理 images 字段
                    mPictures.clear()
                    // Rebuilds the shown list from the server images only; previously selected
                    // local images are cleared from mPictures here but remain in selectedImages.
                    mPathPictures = appealDetail.storeAppealImageList.map {
                        LocalMedia.generateHttpAsLocalMedia(it.imgUrl).apply { realPath = it.imgUrl }
                    }.toMutableList()
                    // Plain URLs used by handleFinalSubmit to filter and by publishData to
                    // prepend; the non-null assertion means a missing imgUrl throws here.
                    mPathImages = appealDetail.storeAppealImageList.map { it.imgUrl!! }
                    mPictures.addAll(mPathPictures)
                    mPictureAdapter?.notifyDataSetChanged()
                    binding.txTip3Num.text = "(${mPictures.size}/9)"
                    changeBtnState()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun justShowDetail() {
        // Locks the form for pending (0), approved (1) and any unknown status.
        binding.edReason.isEnabled = false
        mPictureAdapter?.justShow = true
        binding.qBtnSubmit.visibility = View.GONE
    }

    private val totalLength: Int = 200
    private fun initDetailView() {

        TextViewUtil.setTextViewLastRed(binding.txTip1)
        TextViewUtil.setTextViewLastRed(binding.txTip3)

        binding.edReason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Deleting inside afterTextChanged fires the watcher again. For example, pasting up to
            // 230 characters cuts the text to 200, shows the toast once, and the second pass only
            // sets "200/200".
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    binding.txNum.text = "0/" + totalLength
                } else {
                    if (s.length > totalLength) {
                        s.delete(totalLength, s.length)  // 删除超出长度限制的部分
                        ToastUtils.showShort("内容不能超过${totalLength}个字")
                    }
                    binding.txNum.text = "${s.length}/$totalLength"
                }
                // The reason text is one of the two conditions for enabling submit, so every edit
                // re-evaluates the button.
                changeBtnState()
            }
        })
    }


    private fun initData() {
        intent.extras?.let {
            storeId = it.getString("storeId")
            // For type 1 the title-bar right view is hidden and the detail is fetched; auditStatus
            // 2 only relabels the submit button here, while the coloring and locking happen in the
            // detail observer.
            type = it.getInt("type")
            if (type == 1) {
                appealsId = it.getInt("appealsId")
                binding.bar.rightView.visibility = View.GONE
                binding.bar.title = "申诉详情"
                auditStatus = it.getInt("auditStatus")
                if (auditStatus == 2) {
                    binding.qBtnSubmit.text = "再次申诉"
                }
                model.getAppealDetail(appealsId.toString())
            } else {
                mEvaluateId = it.getString("evaluateId")
            }
        }
    }

    private fun initClick() {
        binding.qBtnSubmit.setOnGlobalSingleClickListener {
            handleFinalSubmit()
        }

        binding.bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }

            override fun onRightClick(titleBar: TitleBar?) {
                if (type == 0) {
                    // The right title-bar action opens the appeal list for this store, and only in
                    // create mode, since initData hides it in type 1.
                    AppealListActivity.startAppealListActivity(storeId!!)
                }
            }
        })
    }
    private fun handleFinalSubmit() {
        // Any picture whose realPath does not start with "http" counts as local; a null path
        // counts as local too.
        val needsUpload = mPictures.any {
            val path = it.realPath ?: ""
            !path.startsWith("http")
        }
        if (needsUpload) {
            waitingForPublish = true
            showLoadingDialog("图片上传中，请稍候...")
        } else {
            showLoadingDialog("数据上传中...")
            // publishData puts the echoed server pictures in front itself
            publishData(mPictures.map { it.realPath }.filterNot { it in mPathImages }.toMutableList())
        }
    }

    private fun changeBtnState() {
        val qbtn = binding.qBtnSubmit
        // Assumes the button's background is a QMUIRoundButtonDrawable; another background type
        // would make this cast throw.
        val drawable = qbtn.background as QMUIRoundButtonDrawable
        // Submitting needs non-empty reason text and at least one picture; otherwise the button is
        // disabled and greyed.
        if (binding.edReason.text.isNotEmpty() && mPictures.size > 0) {
//            可点击
            if (isChange == true) {
                return
            }
            qbtn.isEnabled = true
            qbtn.setTextColor(getColor(R.color.white))
            drawable.setBgData(ColorStateList.valueOf(getColor(R.color.color_ffff9840)))
        } else {
//            不可点击
            if (isChange == false) {
                return
            }
            qbtn.isEnabled = false
            qbtn.setTextColor(getColor(R.color.color_ffc7c3c3))
            drawable.setBgData(ColorStateList.valueOf(getColor(R.color.color_fff6f6f6)))
        }
    }

    companion object {

        /**
         * The bundle keys match those read in initData. Create callers pass storeId and
         * evaluateId; detail callers pass type 1, appealsId and auditStatus.
         */
        fun startNegativeReviewsActivity(
            storeId: String? = null,
            evaluateId: String? = null,
            type: Int = 0,
            appealsId: Int = 0,
            auditStatus: Int? = null
        ) {
            ActivityUtils.startActivity(
                bundleOf(
                    "storeId" to storeId,
                    "evaluateId" to evaluateId,
                    "type" to type,
                    "appealsId" to appealsId,
                    "auditStatus" to auditStatus
                ), NegativeReviewsActivity::class.java
            )
        }
    }

    private fun initPictureRecyclerView() {
        val reclView = binding.pictureRecyclerView

        RecyclerViewUtil.addSpace(
            reclView,
            reclView.layoutManager as GridLayoutManager,
            dpToPx(6),
            dpToPx(6)
        )

        // The adapter receives the same mPictures list, so each mutation here must be followed by
        // a notify call to keep the grid in sync; 9 is the picture limit also shown in txTip3Num.
        mPictureAdapter = FeedbackImageAdapter(this, mPictures, 9).apply {
            setOnAddClickListener {
                mPictureSelectUtil?.selectMultipleImages()
            }

            setOnImageClickListener { position -> previewImage(position) }
            setOnImageDeleteListener { position -> removeImage(position) }
        }
        reclView.adapter = mPictureAdapter
    }


    override fun initPicture() {
        // selectedImages is handed to the helper by reference, and the result callback below
        // refills that same list.
        mPictureSelectUtil = PictureSelectUtil(
            this,
            selectedImages,
            object : PictureSelectUtilInterface {
                override fun selectImageResult(selectedLocalMeadis: ArrayList<LocalMedia>) {
                    // 用本次选择的图片替换上次选择的图片
                    mPictures.removeAll(selectedImages)
                    selectedImages.clear()
                    selectedImages.addAll(selectedLocalMeadis)
                    mPictures.addAll(selectedImages)

                    binding.txTip3Num.text = "(${mPictures.size}/9)"

                    // 更新UI显示
                    mPictureAdapter?.notifyDataSetChanged()
                    changeBtnState()
                }

                override fun onCancle() {

                }

                //返回上传成功后的url列表
                override fun uploadListImagesSucces(uploadSuccessUrls: List<String>) {
                    // The loading dialog from handleFinalSubmit is closed here; publishData then
                    // opens no new one, and the add-or-change observer dismisses it again on its
                    // result.
                    if (waitingForPublish) {
                        dismissLoadingDialog()
                        publishData(uploadSuccessUrls.toMutableList())
                    }
                }

                //用于结束
                override fun uploadFinish() {
                    super.uploadFinish()
                }
            })
        //绑定生命周期
        lifecycle.addObserver(mPictureSelectUtil!!)
    }

    private fun publishData(uploadSuccessUrls: MutableList<String>) {
        if (type == 1) {
            // Echoed server URLs go first, ahead of the newly uploaded or remaining URLs.
            uploadSuccessUrls.addAll(0, mPathImages)
        }
        model.addOrChangeAppeal(
            storeId?.toInt() ?: 0,
            mEvaluateId?.toInt() ?: 0,
            binding.edReason.text.toString(),
            uploadSuccessUrls,
            appealsId
        )
    }


    private fun previewImage(position: Int) {
        // 预览图片
        if (position in 0 until mPictures.size) {
            PictureSelector.create(this)
                .openPreview()
                .setImageEngine(GlideEngine.createGlideEngine())
                .startActivityPreview(position, false, mPictures as ArrayList<LocalMedia>)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun removeImage(position: Int) {
        if (position in 0 until mPictures.size) {
            val removedPicture = mPictures.removeAt(position)
            // The picture is removed from every list that tracks it so that a later selection or
            // submit does not bring it back.
            selectedImages.remove(removedPicture)
            if (type == 1) {
                mPathPictures.remove(removedPicture)
                // Removing the URL here keeps publishData from prepending a deleted server
                // picture.
                mPathImages = mPathImages.filterNot { it == removedPicture.realPath }
            }
            mPictureAdapter!!.notifyItemRemoved(position)
            binding.txTip3Num.text = "(${mPictures.size}/9)"
            changeBtnState()
        }
    }

}
