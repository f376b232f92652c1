/*
 * Collects a new product's details and up to the adapter's image limit of pictures, then sends
 * them through SaveSpuInfoPresenter when the title bar's right button is pressed. mPictures is one
 * list instance shared by the grid adapter and PictureSelectUtil, so every change to it is
 * followed by an adapter notification. On submit, any picture whose realPath does not start with
 * "http" makes the screen wait: waitingForPublish is set and the send continues only from
 * PictureSelectUtil's uploadListImagesSucces callback. On a success code the screen opens
 * AddProductSuccessActivity and finishes. The EventBus subscription lets the success screen close
 * this one.
 */
package com.syvonor.hearing.ui.home.fragment.products

import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import cn.ralvefen.commonlibrary.utils.rv_tool.RecyclerViewUtil
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.hearing.adapter.AddAuthenticationAdater
import com.syvonor.hearing.adapter.FeedbackImageAdapter
import com.syvonor.hearing.base.BaseNewActivity
import com.syvonor.hearing.event.AddProductSuccessClosePreviousActivityEvent
import com.syvonor.hearing.presenter.SaveSpuInfoPresenter
import com.syvonor.hearing.request.SaveSpuInfoRequest
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.util.GlideEngine
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.TextViewUtil
import com.syvonor.hearing.util.picture.PictureSelectUtil
import com.syvonor.hearing.util.picture.PictureSelectUtilInterface
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityAddProductBinding

class AddProductActivity : BaseNewActivity<ActivityAddProductBinding>(), SaveSpuInfoPresenter.Callback {
    /**
     * Created in initPicture and added as a lifecycle observer there, so it stays null until that
     * override has run.
     */
    private var mPictureSelectUtil: PictureSelectUtil? = null
    private var mFeedbackImageAdapter: FeedbackImageAdapter? = null
    private val mPictures: MutableList<LocalMedia> = ArrayList()
    private var mSaveSpuInfoPresenter : SaveSpuInfoPresenter? = null
    private var waitingForPublish: Boolean=false//等待图片上传完毕发布
    private lateinit var mAddAuthenticationAdater: AddAuthenticationAdater

    override fun getViewBinding(): ActivityAddProductBinding {
        setNeedUploadPicture(true)
        return ActivityAddProductBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Registration here is paired with the unregister in onDestroy. Without it,
        // isCloseActivity would never receive the close event.
        EventBus.getDefault().register(this);
        setViewMarginTopBarStatue(binding.bar)
        binding.edBrands.tvName.text = binding.edBrands.tvName.context.getString(R.string.brands1)
        // Only the brand label goes through setTextViewFirstRed, which matches brand being the
        // only field that uploadDataDetail requires.
        TextViewUtil.setTextViewFirstRed(binding.edBrands.tvName)
        binding.edBrands.edContent.hint = binding.edBrands.edContent.context.getString(R.string.please_input_brands)

        binding.edSeries.tvName.text="系列"
        binding.edSeries.edContent.hint= getString(R.string.please_input_series)


        binding.edLevel.tvName.text="等级"
        binding.edLevel.edContent.hint="请输入等级"

        binding.edModel.tvName.text="型号"
        binding.edModel.edContent.hint="请输入型号"

        binding.edCatalog.tvName.text="机型"
        binding.edCatalog.edContent.hint="请输入机型"

        binding.edContactInformation.tvName.text="联系方式"
        binding.edContactInformation.edContent.hint="微信/手机/QQ"

        // Add taps open the picker, image taps open the preview and delete taps remove the item.
        // The adapter is also kept in mFeedbackImageAdapter so that later list changes can notify
        // it.
        binding.recyclerView.adapter = FeedbackImageAdapter(this,mPictures,9).also {
            it.setOnAddClickListener { selectPicture() }
            it.setOnImageClickListener { position -> previewImage(position) } // 添加预览功能
            it.setOnImageDeleteListener { position -> removeImage(position) }
            mFeedbackImageAdapter=it
        }
        // This cast assumes the layout file gives the RecyclerView a GridLayoutManager. With any
        // other manager, or none, the cast throws.
        val layoutManager = binding.recyclerView.layoutManager as GridLayoutManager
        RecyclerViewUtil.addSpace(
            binding.recyclerView,
            layoutManager,
            resources.getDimensionPixelSize(cn.garnotia.commonsize.R.dimen.normal_22dp),
            resources.getDimensionPixelSize(cn.garnotia.commonsize.R.dimen.normal_14dp)
        )


        initClick()
    }

    private fun removeImage(position: Int) {
        Log.d(TAG, "position:$position")
        // The bounds check drops stale positions. For example, with three pictures, deleting
        // position 1 removes only that item, and the old item 2 animates into index 1.
        if (position in mPictures.indices) {
            mPictures.removeAt(position)
            mFeedbackImageAdapter!!.notifyItemRemoved(position)
        }
    }

    private fun previewImage(position: Int) {
        if (position in mPictures.indices) {
            PictureSelector.create(this)
                .openPreview()
                .setImageEngine(GlideEngine.createGlideEngine())
                .startActivityPreview(position, false, mPictures as ArrayList<LocalMedia>)
        }
    }

    override fun initPicture() {
        mPictureSelectUtil = PictureSelectUtil(this, mPictures, object : PictureSelectUtilInterface {
            override fun uploadFinish() {
                super.uploadFinish()
            }

            override fun onCancle() {

            }

            // The picker result replaces the whole list rather than appending to it. The size can
            // change in any way, so the full dataset is refreshed.
            override fun selectImageResult(result: ArrayList<LocalMedia>) {
                mPictures.clear()
                mPictures.addAll(result)
                mFeedbackImageAdapter?.notifyDataSetChanged()

            }

            override fun uploadListImagesSucces(uploadedImageUrls: List<String>) {

                // Upload results are used only when a submit is waiting for them; otherwise this
                // callback discards the URLs.
                if (waitingForPublish){
                    dismissLoadingDialog()
                    uploadDataDetail(uploadedImageUrls)
                }

            }
        })
        lifecycle.addObserver(mPictureSelectUtil!!)
    }

    private fun selectPicture() {
        mPictureSelectUtil?.selectMultipleImages()
    }
    private fun initClick() {
        binding.bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }
            override fun onRightClick(titleBar: TitleBar?) {
                handleFinalSubmit()
            }
        })
    }

    /**
     * Example: with one path starting with "http" and one local file path, the second path sets
     * pendingUpload. A null realPath also counts as pending because of the ?: false. An empty list
     * is never pending, so it is sent as an empty URL list.
     */
    private fun handleFinalSubmit() {

        var pendingUpload=false

        for (media in mPictures){
            if (!(media.realPath?.startsWith("http") ?: false)){
                pendingUpload=true
                break
            }
        }

        // This branch sends nothing itself. The request goes out later, when
        // uploadListImagesSucces sees waitingForPublish.
        if (pendingUpload){
            waitingForPublish =true
            showLoadingDialog("图片上传中，请稍候...")
        }else{
            // Every path already starts with "http" here, so each realPath is sent unchanged as an
            // image URL.
            val imageUrls = mPictures.map {
                it.realPath
            }
            uploadDataDetail(imageUrls)
        }
    }

    private fun uploadDataDetail(imageUrls: List<String>) {

        val brands = binding.edBrands.edContent.text.toString()
        // Brand is the only required field. The other fields may be sent as empty strings.
        if (brands.isEmpty()) {
            ToastUtils.showShort("请输入品牌")
            return
        }
        val series = binding.edSeries.edContent.text.toString()
        val level = binding.edLevel.edContent.text.toString()
        val model = binding.edModel.edContent.text.toString()
        val catalog = binding.edCatalog.edContent.text.toString()
        val contactInformation = binding.edContactInformation.edContent.text.toString()

        // The presenter is created and bound lazily on the first send, then reused. onDestroy
        // unbinds it.
        if (mSaveSpuInfoPresenter == null){
            mSaveSpuInfoPresenter = SaveSpuInfoPresenter()
            mSaveSpuInfoPresenter!!.bindView(this)
        }
        showLoadingDialog("数据上传中...")
        mSaveSpuInfoPresenter?.saveSpuInfo(
            SaveSpuInfoRequest(
                brands,
                level,
                model,
                series,
                imageUrls,
                catalog,
                MMKV.defaultMMKV().getString("UID", "")!!,
                contactInformation
            )
        )
    }

    override fun onUploadSuccess(data: BaseResponse) {
        // Any code other than the two success codes shows the server message. The base handler
        // runs in both cases.
        if (data.code != HttpStatus.HTTP_STATUS_OK.getCode()
            && data.code != HttpStatus.HTTP_STATUS_200.getCode()
        ) {
            ToastUtils.showShort(data.msg)
        }
        super.onUploadSuccess(data)
    }
    /**
     * 关闭上级Activity
     * @param e AddProductSuccessClosePreviousActivityEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun isCloseActivity(e: AddProductSuccessClosePreviousActivityEvent) {
        // The activity closes only when the event carries true.
        if (e.state){
            finish()
        }
    }

    override fun onDestroy() {
        mSaveSpuInfoPresenter?.unBindView()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onSaveSpuInfoSuccess(data: BaseResponse) {
        if (data.code != HttpStatus.HTTP_STATUS_OK.getCode()
            && data.code != HttpStatus.HTTP_STATUS_200.getCode()
        ) {
            // The activity stays open on failure, so the user can correct the fields and submit
            // again.
            ToastUtils.showShort(data.msg)
        } else {
            //添加产品成功
            ActivityUtils.startActivity(AddProductSuccessActivity::class.java)
            finish()

        }
    }

    override fun onRequestFinish(presenter: Any?, request: Any?) {
        // The qualified super picks the Callback interface's implementation. The loading dialog
        // shown before sending is dismissed on every reported finish, whether or not the request
        // succeeded.
        super<SaveSpuInfoPresenter.Callback>.onRequestFinish(presenter, request)
        dismissLoadingDialog()
    }
}
